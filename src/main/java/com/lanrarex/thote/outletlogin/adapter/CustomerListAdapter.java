/*
 * Lists customer search results and turns a tapped row into the start of a purchase entry. getView
 * binds the CustomerList at each position to three TextViews and sets a row click listener. That
 * listener opens PurchaseEntryActivity with the row's UniqueId as an extra and finishes the
 * hosting activity.
 */
package com.lanrarex.thote.outletlogin.adapter;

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
import com.lanrarex.thote.outletlogin.R;
import com.lanrarex.thote.outletlogin.model.CustomerList;

import java.util.List;

public class CustomerListAdapter extends BaseAdapter {

    Context context;
    private Activity activity;
    private LayoutInflater inflater;
    private List<CustomerList> List;

    private static final String TAG = CustmerSearchActivity.class.getSimpleName();
    private ProgressDialog pDialog;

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

        // The inflater is fetched on the first row and kept for later rows.
        if (inflater == null)
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // convertView is reused when non-null, so the texts and the click listener are rebound
        // here for the current position.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.customer_list_item, null);

        TextView CustomerId = (TextView) convertView.findViewById(R.id.CustomerId);
        TextView CustomerName = (TextView) convertView.findViewById(R.id.CustomerName);
        final TextView UniqueId = (TextView) convertView.findViewById(R.id.UniqueId);

        // getting customer data for the row
        CustomerList m = List.get(position);
        CustomerId.setText(m.getCustomerId());
        CustomerName.setText(m.getCustomerName());
        UniqueId.setText(m.getUniqueId());

        // The listener reads UniqueId from the row's TextView at click time, so a recycled row
        // sends the ID it currently shows rather than the one it was first built for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, PurchaseEntryActivity.class);
                intent.putExtra("UniqueId", UniqueId.getText().toString());
                activity.startActivity(intent);
                // Finishing the hosting activity means Back from the purchase screen does not
                // return to this list.
                activity.finish();
            }
        });

        return convertView;
    }

}
