/*
 * Lists each customer's earned, redeemed and balance points for the current business, with live
 * filtering. onCreate takes the business id from the first stored contact, builds a GET URL with
 * it as DistributorId, and binds an empty list to PointBalanceSheetAdapter. The Volley response
 * adds one BalanceSheetList per array element and then notifies the adapter. Each change in the
 * search text is passed to the adapter's filter.
 */
package com.lanrarex.thote.outlet;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonArrayRequest;
import com.lanrarex.thote.outlet.adapter.PointBalanceSheetAdapter;
import com.lanrarex.thote.outletlogin.app.AppController;
import com.lanrarex.thote.outlet.model.BalanceSheetList;
import com.lanrarex.thote.outlet.model.Contact;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PointBalanceSheetActivity extends AppCompatActivity{

    private static final String TAG = PointBalanceSheetActivity.class.getSimpleName();
    ListView LstBalnaceSheetList;

    /**
     * The adapter holds this same list, so rows added here appear after notifyDataSetChanged.
     */
    ArrayList<BalanceSheetList> balancesheet_list = new ArrayList<BalanceSheetList>();

    PointBalanceSheetAdapter adapter;
    String strURL;

    /**
     * Reassigned for every response element; each one added to the list is a new object.
     */
    BalanceSheetList Balance_Sheet_List;
    String CategoryId = "";

    String strUserId ="";

    private ProgressDialog pDialog;
    DatabaseHandler db;
    String CustomerId;
    SearchView sv;
    String strBusinessId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_balance_sheet);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        TextView txtEmployeeName = toolbar.findViewById(R.id.EmployeeName);
        TextView txtCompanyName = toolbar.findViewById(R.id.CompanyName);

        db = new DatabaseHandler(this);

        List<Contact> lstContact = db.getAllContact(); //get all records

        if(lstContact.size() > 0){

            txtCompanyName.setText(lstContact.get(0).getCompanyName().toString());
            txtEmployeeName.setText(lstContact.get(0).getEmployeeName().toString());
            strBusinessId = lstContact.get(0).getBusinessId().toString();
            strUserId= lstContact.get(0).getUserId().toString();
        }

        // String concatenation turns a missing business id into the text "null" in the query.
        strURL = "http://outlet-server.example/app9/getPointBalanceSheet.php" + "?DistributorId=" + strBusinessId;

        adapter = new PointBalanceSheetAdapter(PointBalanceSheetActivity.this, balancesheet_list);
        LstBalnaceSheetList = (ListView) findViewById(R.id.LstBalnaceSheetList);
        LstBalnaceSheetList.setAdapter(adapter);

        if(isNetworkAvailable()) {

            pDialog = new ProgressDialog(this);
            pDialog.setMessage("Loading...");
            pDialog.show();

            // This constructor issues a GET with no body, so the id travels only in the query
            // string.
            JsonArrayRequest jArrReq = new JsonArrayRequest(strURL,
                    new Response.Listener<JSONArray>() {

                        @Override
                        public void onResponse(JSONArray response) {
                            Log.d(TAG, response.toString());

                            // Parsing json
                            hidePDialog();

                            for (int i = 0; i < response.length(); i++) {

                                // Each element is parsed in its own try, so a bad element is
                                // skipped and logged while the others still load; e.g. 3 elements
                                // with the second missing "Balance" give 2 rows.
                                try {

                                    JSONObject jObj = response.getJSONObject(i);

                                    Balance_Sheet_List = new BalanceSheetList();

                                    Balance_Sheet_List.setCustomerName(jObj.getString("CustomerName"));
                                    Balance_Sheet_List.setEarnedPoints(jObj.getString("EarnedPoints"));
                                    Balance_Sheet_List.setReedimPoints(jObj.getString("ReedimPoints"));
                                    Balance_Sheet_List.setBalance(jObj.getString("Balance"));

                                    balancesheet_list.add(Balance_Sheet_List);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            // Called once after all rows are added, so the list redraws a single
                            // time.
                            adapter.notifyDataSetChanged();
                        }
                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    // Errors are only logged, and the list stays empty.
                    VolleyLog.d(TAG, "Error: " + error.getMessage());

                    hidePDialog();
                }
            });

            // Adding request to request queue
            AppController.getInstance().addToRequestQueue(jArrReq);

        }
        else{

            Toast.makeText(getApplicationContext(), "Please check your internet connection...",Toast.LENGTH_SHORT).show();
        }

        sv = (SearchView)findViewById(R.id.searchView1);

        sv.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // Filtering is left to the adapter; returning false lets the SearchView keep its
                // default handling.
                adapter.getFilter().filter(newText);

                return false;
            }
        });

    }

    private void hidePDialog() {

        if (pDialog != null) {

            pDialog.dismiss();
            pDialog = null;
        }
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
