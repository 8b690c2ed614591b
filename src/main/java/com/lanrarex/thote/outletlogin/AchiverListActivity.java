/*
 * Shows a list of achiever records fetched from the backend for the logged-in business. onCreate
 * reads the first locally stored contact to fill the toolbar and the business id, builds the
 * request URL from that id, and binds an adapter to an initially empty list. If a network is
 * connected it shows a progress dialog and queues a Volley array request; the response listener
 * turns each JSON object into an AchiverList, appends it to the list the adapter reads, and
 * refreshes the view, while both listeners close the dialog through hidePDialog.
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
import com.lanrarex.thote.outletlogin.adapter.AchiverListAdapter;
import com.lanrarex.thote.outletlogin.app.AppController;
import com.lanrarex.thote.outletlogin.model.AchiverList;
import com.lanrarex.thote.outletlogin.model.Contact;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AchiverListActivity  extends AppCompatActivity {
    private static final String TAG = AchiverListActivity.class.getSimpleName();
    private ProgressDialog pDialog;
    DatabaseHandler db;
    /**
     * Backs the adapter directly: rows are added here and appear on screen only after
     * notifyDataSetChanged.
     */
    ArrayList<AchiverList> achiver_list = new ArrayList<AchiverList>();
    AchiverListAdapter adapter;
    ListView LstAchiverList;
    AchiverList Achiver_List;
    String strURL;
    String strBusinessId;
    String strBranchId;
    String CategoryId="";
    String CustomerId;
    String strUserId="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_achiver_list);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        TextView EmployeeName = (TextView)toolbar.findViewById(R.id.EmployeeName);
        TextView CompanyName=(TextView)toolbar.findViewById(R.id.CompanyName);

        db =new DatabaseHandler(this);
        List<Contact> contacts = db.getAllContact();

        // Only the first stored contact is used; with none, the toolbar keeps its layout text and
        // the ids keep their field values, so strBusinessId is still null when the URL below is
        // built.
        if (contacts.size()>0){
            CompanyName.setText(contacts.get(0).getCompanyName().toString());
            EmployeeName.setText(contacts.get(0).getEmployeeName().toString());
            strBusinessId=contacts.get(0).getBusinessId().toString();
            strBranchId=contacts.get(0).getBranchId().toString();
            strUserId=contacts.get(0).getUserId().toString();
        }

        strURL ="http://shop-backend.example/app9/getAchiverList.php?DistributorId="+strBusinessId;

        // The adapter is attached before any request, so the list shows empty until the response
        // arrives.
        adapter = new AchiverListAdapter(AchiverListActivity.this, achiver_list);
        LstAchiverList=(ListView)findViewById(R.id.LstAchiverList);
        LstAchiverList.setAdapter(adapter);

        // Without a connection no request is queued and no dialog is shown; the user only sees a
        // toast.
        if(isNetworkAvailable()) {

            pDialog = new ProgressDialog(this);
            pDialog.setMessage("Loading...");
            pDialog.show();

            JsonArrayRequest req = new JsonArrayRequest(strURL,
                    new Response.Listener<JSONArray>() {
                        @Override
                        public void onResponse(JSONArray response) {
                            Log.d(TAG, response.toString());
                            hidePDialog();

                            // Parsing json
                            for (int i = 0; i < response.length(); i++) {
                                // Each element is parsed in its own try, so a bad element is
                                // skipped and the loop goes on: for three objects where the second
                                // lacks Points, the first and third are added and the second is
                                // dropped.
                                try {
                                    JSONObject obj = response.getJSONObject(i);

                                    // A fresh object per element is needed because the list keeps
                                    // references; it is appended only after all seven keys are
                                    // read, so a half-filled record never reaches the list.
                                    Achiver_List = new AchiverList();
                                    Achiver_List.setRewardId((obj.getString("RewardId")));
                                    Achiver_List.setCustomerId((obj.getString("CustomerId")));
                                    Achiver_List.setCustomerName((obj.getString("CustomerName")));
                                    Achiver_List.setMobileNumber((obj.getString("MobileNumber")));
                                    Achiver_List.setPhotoPath(obj.getString("PhotoPath"));
                                    Achiver_List.setPoints(obj.getString("Points"));
                                    Achiver_List.setStatus(obj.getString("Status"));
                                    // adding achiever to the list
                                    achiver_list.add(Achiver_List);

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
                    // Failures are only logged; the user gets no message and the list stays empty.
                    VolleyLog.d(TAG, "Error: " + error.getMessage());
                    hidePDialog();
                }
            });

            // Adding request to request queue
            AppController.getInstance().addToRequestQueue(req);
        }
        else
        {
            Toast.makeText(getApplicationContext(), "Please check your internet connection...", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Clearing the field after dismiss makes repeated calls harmless, since each path that ends a
     * request calls this.
     */
    private void hidePDialog() {
        if (pDialog != null) {
            pDialog.dismiss();
            pDialog = null;
        }
    }

    /**
     * Answers whether a connected network exists, not whether the server responds; a queued
     * request can still end in the error listener.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // if no network is available networkInfo will be null
        // otherwise check if we are connected
        if (networkInfo != null && networkInfo.isConnected()) {
            return true;
        }
        return false;
    }
}
