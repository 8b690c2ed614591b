/*
 * Lists the distributor's history entries. The activity reads the business id from the first
 * stored contact, builds a query URL from it, and fetches a JSON array with Volley. Each array
 * element is turned into a HistoryList item and appended to the list held by the ListView's
 * adapter, and the adapter is notified once after the loop. A progress dialog covers the request
 * and is dismissed when either callback runs.
 */
package com.lanrarex.thote.outletlogin;

import android.app.ProgressDialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonArrayRequest;
import com.lanrarex.thote.outletlogin.adapter.HistoryListAdapter;
import com.lanrarex.thote.outletlogin.app.AppController;
import com.lanrarex.thote.outletlogin.model.Contact;
import com.lanrarex.thote.outletlogin.model.HistoryList;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HistoryListActivity  extends AppCompatActivity{

    DatabaseHandler db;
    private static final String TAG = HistoryListActivity.class.getSimpleName();
    private ProgressDialog pDialog;
    ListView LstHistoryList;
    HistoryListAdapter adapter;
    HistoryList History_List;
    /**
     * The list is created empty with the activity and passed to the adapter. The response handler
     * appends to this same list object.
     */
    ArrayList<HistoryList> history_list = new ArrayList<HistoryList>();
    String strBusinessId, strURL,CategoryId="",strUserId="";
    String CustomerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_list);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //Extract Username and Companyname  from Toolbar
        TextView EmployeeName = (TextView) toolbar.findViewById(R.id.EmployeeName);
        TextView CompanyName = (TextView) toolbar.findViewById(R.id.CompanyName);
        db = new DatabaseHandler(this);
        List<Contact> contacts = db.getAllContact();
        // Only the first stored contact supplies the business id used in the URL below.
        if (contacts.size() > 0) {
            CompanyName.setText(contacts.get(0).getCompanyName().toString() );
            EmployeeName.setText(contacts.get(0).getEmployeeName().toString() );
            strBusinessId=contacts.get(0).getBusinessId().toString() ;
            strUserId=contacts.get(0).getUserId().toString() ;
        }
        // The distributor id is sent as a query parameter, so this request carries no body, unlike
        // the POST requests on the other screens.
        strURL = "https://outlet-api.example/app9/getHistoryList.php?DistributorId="+strBusinessId;

        // The adapter is attached before the request, so the list shows empty until the response
        // arrives.
        adapter = new HistoryListAdapter(this, history_list);
        LstHistoryList = (ListView) findViewById(R.id.LstHistoryList);
        LstHistoryList.setAdapter(adapter);

        if (isNetworkAvailable()) {
            pDialog = new ProgressDialog(HistoryListActivity.this);
            pDialog.setMessage("Loading...");
            pDialog.show();

            // With only a URL and two listeners, Volley's JsonArrayRequest sends a GET and expects
            // the whole reply to be a JSON array.
            JsonArrayRequest jsonArrayReq = new JsonArrayRequest(strURL,
                    new Response.Listener<JSONArray>() {
                        @Override
                        public void onResponse(JSONArray response) {
                            Log.d(TAG, response.toString());
                            // The dialog is dismissed before parsing, since the parse loop has no
                            // failure path that needs the dialog kept open.
                            hidePDialog();
                            // Parsing json array response
                            // loop through each json object
                            for (int i = 0; i < response.length(); i++) {
                                // Each element is parsed in its own try, so an element missing any
                                // of the seven keys is skipped and the rest are still added. For
                                // example, if element 2 of 5 lacks "Status", four items are shown.
                                try {
                                    JSONObject json = (JSONObject) response
                                            .getJSONObject(i);
                                    History_List = new HistoryList();
                                    History_List.setId(json.getString("Id"));
                                    History_List.setCompanyName(json.getString("CompanyName"));
                                    History_List.setBranchName(json.getString("BranchName"));
                                    History_List.setAmount(json.getString("Amount"));
                                    History_List.setPioints(json.getString("Points"));
                                    History_List.setInsertionDate(json.getString("InsertionDate"));
                                    History_List.setStatus(json.getString("Status"));


                                    // Items are appended in the order the server returns them. The
                                    // adapter is notified once after the loop, so the list redraws
                                    // a single time.
                                    history_list.add(History_List);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            // notifying list adapter about data changes
                            // so that it renders the list view with updated data
                            adapter.notifyDataSetChanged();

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    VolleyLog.d(TAG, "Error: " + error.getMessage());
                    // On failure the error is only logged and the dialog dismissed, leaving the
                    // list empty with no message to the user.
                    hidePDialog();

                }
            });

            // Adding request to request queue
            AppController.getInstance().addToRequestQueue(jsonArrayReq);

        }else {
            Toast.makeText(getApplicationContext(), "Please check your internet connection...", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Nulling pDialog makes a second call a no-op.
     */
    private void hidePDialog() {
        if (pDialog != null) {
            pDialog.dismiss();
            pDialog = null;
        }
    }

    /**
     * Returns true only when an active network exists and is connected. Otherwise onCreate shows a
     * toast and sends no request.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
