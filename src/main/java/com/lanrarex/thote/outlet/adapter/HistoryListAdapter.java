/*
 * Binds transaction history rows from a list given at construction: id, company, branch, amount,
 * points, insertion date and status. Values are shown as received, with fixed prefixes and
 * suffixes added. The points label is hidden when the points value is exactly "0".
 */
package com.lanrarex.thote.outlet.adapter;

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
import com.lanrarex.thote.outlet.R;
import com.lanrarex.thote.outletlogin.app.AppController;
import com.lanrarex.thote.outlet.model.HistoryList;

import java.util.List;

public class HistoryListAdapter extends BaseAdapter {
    private static final String TAG = HistoryListActivity.class.getSimpleName();
    private ProgressDialog pDialog;
    ImageLoader imageLoader = AppController.getInstance().getImageLoader();
    private Activity activity;
    private LayoutInflater inflater;
    private List<HistoryList> List;
    Context context;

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
        if (inflater == null)
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Rows are recycled. Every field, and the points visibility, is set again for the current
        // position.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.history_list_item, null);

        TextView txtId = (TextView) convertView.findViewById(R.id.Id);
        TextView txtCompanyName = (TextView) convertView.findViewById(R.id.CompanyName);
        TextView txtBranchName = (TextView) convertView.findViewById(R.id.BranchName);
        TextView txtAmount = (TextView) convertView.findViewById(R.id.amount);
        TextView txtPoints = (TextView) convertView.findViewById(R.id.Points);
        TextView txtInsertionDate = (TextView) convertView.findViewById(R.id.InsertionDate);
        TextView txtStatus = (TextView) convertView.findViewById(R.id.Status);

        HistoryList m = List.get(position);

        // Setting row data
        txtId.setText(m.getId());
        txtCompanyName.setText(m.getCompanyName());
        // Branch "Main" shows as "@ Main", amount "250" as "Rs. 250", and points "10" as "10pts".
        txtBranchName.setText("@ "+m.getBranchName());
        txtAmount.setText("Rs. "+m.getAmount());
        txtPoints.setText(m.getPioints()+"pts");
        // This is a string comparison, so only the exact text "0" hides the label, while "0.0" or
        // "00" would still show it.
        if (m.getPioints().equals("0"))
        {
            txtPoints.setVisibility(View.GONE);
        }
        else
        {
            // Visibility is reset explicitly because a recycled row may have been hidden for an
            // earlier zero-point entry.
            txtPoints.setVisibility(View.VISIBLE);
        }
        txtInsertionDate.setText(m.getInsertionDate());
        txtStatus.setText(m.getStatus());

        return convertView;
    }
}
