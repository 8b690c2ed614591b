/*
 * Fills the unit picker dialog opened by ProductListAdapter.LoadUnit with one row per UnitList
 * entry. Each row writes the unit id and name into the unit_id and unit_name views, and the
 * picker's item listener reads those views back to learn which unit was chosen, so the two view
 * ids must stay in step with that listener.
 */
package com.lanrarex.thote.outletlogin.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.lanrarex.thote.outletlogin.R;
import com.lanrarex.thote.outletlogin.app.AppController;

import java.util.List;

public class UnitListAdapter extends BaseAdapter{

    private Activity activity;
    private LayoutInflater inflater;
    List<UnitList> unit_list;
    Context context;

    ImageLoader imageLoader = AppController.getInstance().getImageLoader();

    public UnitListAdapter(Activity activity, List<UnitList> unitlist)
    {
        this.activity = activity;
        this.unit_list = unitlist;
    }

    @Override
    public int getCount() {
        return unit_list.size();
    }

    @Override
    public Object getItem(int i) {
        return unit_list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the item id, since units have no numeric key here.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // The inflater is created on the first row and reused for later rows.
        if (inflater == null)
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A recycled row keeps the previous unit's texts until both setText calls below replace
        // them.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.unit_item, null);

        final TextView txt_unit_id = (TextView) convertView.findViewById(R.id.unit_id);
        final TextView txt_unit_name = (TextView) convertView.findViewById(R.id.unit_name);

        // getting Unit data for the row
        UnitList m = unit_list.get(i);
        txt_unit_id.setText(m.getUnitId());
        txt_unit_name.setText(m.getUnitName());

        return convertView;
    }
}
