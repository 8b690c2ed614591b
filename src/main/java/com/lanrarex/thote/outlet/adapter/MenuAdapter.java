/*
 * Backs the dashboard menu. Two parallel arrays give each item's label and icon, and tapping an
 * item starts the activity matched to its label text. Because the target is chosen by label,
 * renaming a label without changing the switch leaves that item doing nothing when tapped.
 */
package com.lanrarex.thote.outlet.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrarex.thote.outletlogin.AchiverListActivity;
import com.lanrarex.thote.outlet.CardScanningActivity;
import com.lanrarex.thote.outletlogin.DashboardActivity;
import com.lanrarex.thote.outletlogin.HistoryListActivity;
import com.lanrarex.thote.outlet.PointBalanceSheetActivity;
import com.lanrarex.thote.outlet.R;
import com.lanrarex.thote.outlet.TransactionOptionActivity;

public class MenuAdapter extends BaseAdapter {
    Context context;
    /**
     * imageId and result are parallel arrays indexed by the same position. The count comes from
     * result, so imageId must be at least as long as result.
     */
    int[] imageId;
    String[] result;
    private LayoutInflater inflater=null;
    public MenuAdapter(DashboardActivity dashboardActivity, String[] prgmNameList, int[] prgmImages) {
        result = prgmNameList;
        context = dashboardActivity;
        imageId = prgmImages;
        inflater = (LayoutInflater) context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public int getCount() {
        return result.length;
    }
    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the label.
        return position;
    }
    @Override
    public long getItemId(int position) {
        return position;
    }

    public class Holder {
        TextView tv;
        ImageView img;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on each call rather than reusing convertView. The holder only
        // groups this row's two views while they are bound.
        Holder holder = new Holder();
        View rowView = inflater.inflate(R.layout.menu_item, null);
        holder.tv = (TextView) rowView.findViewById(R.id.MenuName);
        holder.img = (ImageView) rowView.findViewById(R.id.MenuImage);
        holder.tv.setText(result[position]);
        holder.img.setImageResource(imageId[position]);
        rowView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The string switch compares by equals, so labels must match exactly, including
                // case. Any other label matches no case and does nothing. The dashboard stays on
                // the back stack under the started activity.
                switch (result[position]) {
                    case "UPLOAD BILL":
                        Intent iinUploadBill= new Intent(context, TransactionOptionActivity.class);
                        context.startActivity(iinUploadBill);
                        break;
                    case "REWARDS":
                        Intent iinRewards= new Intent(context, AchiverListActivity.class);
                        context.startActivity(iinRewards);
                        break;
                    case "HISTORY":
                        Intent iinHistory= new Intent(context, HistoryListActivity.class);
                        context.startActivity(iinHistory);
                        break;
                    case "REGISTRATION":
                        Intent iinRegistration= new Intent(context, CardScanningActivity.class);
                        context.startActivity(iinRegistration);
                        break;
                    case "POINTS":
                        Intent iinPointSheet= new Intent(context, PointBalanceSheetActivity.class);
                        context.startActivity(iinPointSheet);
                        break;
                }
            }
        });
        return rowView;
    }
}
