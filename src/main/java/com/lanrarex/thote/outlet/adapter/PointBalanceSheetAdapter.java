/*
 * Shows a points balance sheet (customer name, earned, redeemed, balance) and lets the user search
 * by name through Filterable. getView and getCount read List, while the filter searches
 * filterList, the list given to the constructor. publishResults swaps List for the filtered result
 * and refreshes the view. An empty or null query restores the constructor's list.
 */
package com.lanrarex.thote.outlet.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.lanrarex.thote.outlet.R;
import com.lanrarex.thote.outlet.model.BalanceSheetList;

import java.util.ArrayList;

public class PointBalanceSheetAdapter extends BaseAdapter implements Filterable {
    /**
     * Created on the first getFilter call and reused afterwards.
     */
    CustomFilter filter;
    private Activity activity;
    private LayoutInflater inflater;
    /**
     * publishResults replaces List, so positions in getView and getItem index the current filtered
     * list.
     */
    private ArrayList<BalanceSheetList> List;
    ArrayList<BalanceSheetList> filterList;

    public PointBalanceSheetAdapter(Activity activity, ArrayList<BalanceSheetList> List)
    {
        this.activity = activity;
        this.List = List;
        // Both start as the same list object, so before any filtering the adapter shows the whole
        // constructor list.
        this.filterList = List;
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
        // Recycled rows get all four texts rebound for the current position.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.points_list_item, null);

        TextView CustomerName=(TextView)convertView.findViewById(R.id.CustomerName);
        TextView EarnedPoints=(TextView)convertView.findViewById(R.id.EarnedPoints);
        TextView ReedimPoints=(TextView)convertView.findViewById(R.id.ReedimPoints);
        TextView Balance=(TextView)convertView.findViewById(R.id.Balance);

        BalanceSheetList m = List.get(position);

        // Setting row data
        CustomerName.setText(m.getCustomerName());
        EarnedPoints.setText(m.getEarnedPoints());
        ReedimPoints.setText(m.getReedimPoints());
        Balance.setText(m.getBalance());

        return convertView;
    }
    @Override
    public Filter getFilter() {
        if (filter == null)
        {
            filter=new CustomFilter();
        }

        return filter;
    }

    //INNER CLASS
    class CustomFilter extends Filter
    {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            // A non-empty query matches customer names case-insensitively, by upper-casing both
            // sides and checking for a substring. For example, "ash" becomes "ASH" and matches
            // "Cash Counter". Android runs performFiltering on a worker thread.
            if (constraint != null && constraint.length() > 0)
            {
                constraint = constraint.toString().toUpperCase();
                ArrayList<BalanceSheetList> filters = new ArrayList<BalanceSheetList>();

                for (int i = 0; i<filterList.size(); i++)
                {
                    if (filterList.get(i).getCustomerName().toUpperCase().contains(constraint))
                    {
                        // Each match is copied into a new BalanceSheetList with the same four
                        // fields, so the filtered list holds copies rather than the original
                        // entries.
                        BalanceSheetList p = new BalanceSheetList(filterList.get(i).getCustomerName(),
                                filterList.get(i).getEarnedPoints(),
                                filterList.get(i).getReedimPoints(),
                                filterList.get(i).getBalance());
                        filters.add(p);
                    }
                }
                results.count = filters.size();
                results.values = filters;
            }
            else
            {
                results.count = filterList.size();
                // An empty query returns filterList itself, which puts back the full, unfiltered
                // list.
                results.values = filterList;
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread. Replacing List and then notifying makes the list redraw from
            // the new results.
            List = (ArrayList<BalanceSheetList>) results.values;
            notifyDataSetChanged();
        }
    }
}
