/*
 * Shows the unit choices of one product in the popup list that ProductListAdapter.LoadUnit opens,
 * one unit_item row per UnitList entry with its id and name. The adapter keeps the list reference
 * it is given, and row ids are plain positions.
 */
package com.lanrarex.thote.outlet.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.lanrarex.thote.outlet.R;
import com.lanrarex.thote.outletlogin.app.AppController;

import java.util.List;

public class UnitListAdapter extends BaseAdapter {

    private Activity activity;
    private LayoutInflater inflater;
    List<UnitList> unit_list;
    ImageLoader imageLoader = AppController.getInstance().getImageLoader();

    Context context;
    public UnitListAdapter(Activity activity, List<UnitList> unit_list){
        this.activity = activity;
        this.unit_list = unit_list;
    }
    @Override
    public int getCount() {
        return unit_list.size();
    }

    @Override
    public Object getItem(int location) {
        return unit_list.get(location);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (inflater == null)
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Rows are recycled, so both texts are set again on every bind.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.unit_item, null);

        // ProductListAdapter's item click reads unit_id and unit_name back from this row's views,
        // so these two view ids must match the ones it looks up.
        final TextView UnitId = (TextView) convertView.findViewById(R.id.unit_id);
        final TextView UnitName = (TextView) convertView.findViewById(R.id.unit_name);
        // getting unit data for the row
        UnitList Ul = unit_list.get(position);

        // Unit id
        UnitId.setText(Ul.getUnitId());

        // Unit Name
        UnitName.setText(Ul.getUnitName());
        return convertView;
    }
}
