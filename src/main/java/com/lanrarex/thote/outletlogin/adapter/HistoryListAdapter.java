/*
 * Shows past transactions in a read-only list. Each row gets id, company, branch, amount, points,
 * insertion date and status from the HistoryList at its position, with small text formatting added
 * and no click handling.
 */
package com.lanrarex.thote.outletlogin.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.lanrarex.thote.outletlogin.HistoryListActivity;
import com.lanrarex.thote.outletlogin.R;
import com.lanrarex.thote.outletlogin.app.AppController;
import com.lanrarex.thote.outletlogin.model.HistoryList;

import java.util.List;

public class HistoryListAdapter extends BaseAdapter {

    Context context;
    private Activity activity;
    private LayoutInflater inflater;
    ImageLoader imageLoader = AppController.getInstance().getImageLoader();
    private List<HistoryList> List;

    private static final String TAG = HistoryListActivity.class.getSimpleName();
    private ProgressDialog pDialog;

    public HistoryListAdapter(Activity activity, List<HistoryList> List) {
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

        // The inflater is fetched once and reused; a non-null convertView is a recycled row, and
        // its texts and points visibility are all reset below.
        if (inflater == null)
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null)
            convertView = inflater.inflate(R.layout.history_list_item, null);

        TextView Id = (TextView) convertView.findViewById(R.id.Id);
        TextView CompanyName = (TextView) convertView.findViewById(R.id.CompanyName);
        TextView BranchName = (TextView) convertView.findViewById(R.id.BranchName);
        TextView amount = (TextView) convertView.findViewById(R.id.amount);
        TextView Points = (TextView) convertView.findViewById(R.id.Points);
        TextView InsertionDate = (TextView) convertView.findViewById(R.id.InsertionDate);
        TextView Status = (TextView) convertView.findViewById(R.id.Status);

        // getting history data for the row
        HistoryList m = List.get(position);

        Id.setText(m.getId());

        CompanyName.setText(m.getCompanyName());

        // The branch gets an "@ " prefix and the amount a "Rs. " prefix, e.g. "250" becomes "Rs.
        // 250".
        BranchName.setText("@ " + m.getBranchName());

        amount.setText("Rs. " + m.getAmount());

        // Points gain a "pts" suffix with no space, e.g. "15" becomes "15pts".
        Points.setText(m.getPioints() + "pts");
        // Points are hidden only when the value is exactly the string "0"; values such as "0.0" or
        // "00" still show. Both branches set visibility so that a recycled row that was hidden
        // reappears for a non-zero value.
        if (m.getPioints().equals("0")){
            Points.setVisibility(View.GONE);
        }else {
            Points.setVisibility(View.VISIBLE);
        }
        InsertionDate.setText(m.getInsertionDate());

        Status.setText(m.getStatus());

        return convertView;
    }

}
