/*
 * Lists customer search results, showing each row's customer id, name and unique id. Tapping a row
 * opens PurchaseEntryActivity with that row's unique id in the "UniqueId" extra and finishes the
 * current activity. Rows are read from the list passed to the constructor on each getView call.
 */
package com.lanrarex.thote.outlet.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanrarex.thote.outletlogin.CustmerSearchActivity;
import com.lanrarex.thote.outlet.PurchaseEntryActivity;
import com.lanrarex.thote.outlet.R;
import com.lanrarex.thote.outlet.model.CustomerList;

import java.util.List;

public class CustomerListAdapter extends BaseAdapter {
    private static final String TAG = CustmerSearchActivity.class.getSimpleName();
    private ProgressDialog pDialog;
    private Activity activity;
    private LayoutInflater inflater;
    private List<CustomerList> List;
    Context context;

    public CustomerListAdapter(Activity activity, List<CustomerList> List) {
        this.activity = activity;
        this.List = List;
    }
    @Override
    public int getCount() {
        return List.size();
    }
    @Override
    public Object getItem(int location) {
        return List.get(location);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (inflater == null)
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Recycled rows are rebound below, including a fresh click listener that replaces the one
        // set for an earlier position.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.customer_list_item, null);

        TextView CustomerId = (TextView) convertView.findViewById(R.id.CustomerId);
        TextView CustomerName = (TextView) convertView.findViewById(R.id.CustomerName);
        // UniqueId is final so the listener can read it. At tap time it holds the value bound just
        // below for this position.
        final TextView UniqueId = (TextView) convertView.findViewById(R.id.UniqueId);

        CustomerList m = List.get(position);

        // Setting row data
        CustomerId.setText(m.getCustomerId());
        CustomerName.setText(m.getCustomerName());
        UniqueId.setText(m.getUniqueId());

        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent iin= new Intent(activity, PurchaseEntryActivity.class);
                // The extra is sent as the displayed text, so an empty unique id is passed as an
                // empty string.
                iin.putExtra("UniqueId",UniqueId.getText().toString());
                activity.startActivity(iin);
                // Finishing removes the search screen, so pressing Back on purchase entry does not
                // return to it.
                activity.finish();
            }
        });

        return convertView;
    }
}
