/*
 * Lets the user search customers by text, with the prompt asking for a mobile number, and shows
 * the matches in a list. onCreate fills the toolbar from the first locally stored contact and
 * binds an adapter to an empty list; the search button's listener does the rest. A non-empty
 * search text is URL-encoded into the request, a progress dialog is shown and a Volley array
 * request is queued; a non-empty response replaces the list contents and refreshes the adapter,
 * while an empty one only shows a toast. The dialog lives in a field shared by the listeners and
 * onDestroy, and hidePDialog closes it.
 */
package com.lanrarex.thote.outletlogin;

import android.app.ProgressDialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonArrayRequest;
import com.lanrarex.thote.outletlogin.adapter.CustomerListAdapter;
import com.lanrarex.thote.outletlogin.app.AppController;
import com.lanrarex.thote.outletlogin.model.Contact;
import com.lanrarex.thote.outletlogin.model.CustomerList;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustmerSearchActivity extends AppCompatActivity {
    private static final String TAG = CustmerSearchActivity.class.getSimpleName();
    private ProgressDialog pDialog;
    DatabaseHandler db;
    /**
     * Same list instance the adapter shows; it is cleared and refilled in place so the adapter
     * keeps reading it.
     */
    ArrayList<CustomerList> customer_list = new ArrayList<CustomerList>();
    CustomerListAdapter adapter;
    ListView lstShops;
    CustomerList Customer_List;
    String strURL;
    String strBusinessId;
    String strBranchId;
    String CustomerId="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_list);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        TextView EmployeeName = (TextView)toolbar.findViewById(R.id.EmployeeName);
        TextView CompanyName=(TextView)toolbar.findViewById(R.id.CompanyName);

        db =new DatabaseHandler(this);
        List<Contact> contacts = db.getAllContact();

        // Only the first stored contact counts; with none, the toolbar keeps its layout text.
        if (contacts.size()>0){
            CompanyName.setText(contacts.get(0).getCompanyName().toString());
            EmployeeName.setText(contacts.get(0).getEmployeeName().toString());
            strBusinessId=contacts.get(0).getBusinessId().toString();
        }

        lstShops=(ListView)findViewById(R.id.lstShops);

        adapter = new CustomerListAdapter(CustmerSearchActivity.this, customer_list);
        lstShops.setAdapter(adapter);

        // Declared final so the click listener's anonymous class can read them.
        final EditText searchText = (EditText)findViewById(R.id.searchText);
        final LinearLayout btnSearch = (LinearLayout)findViewById(R.id.btnSearch);

        btnSearch.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                String strSearchText = searchText.getText().toString();

                // Only an exactly empty string is refused; text made of spaces passes and is sent
                // encoded, so one space becomes %20.
                if(strSearchText.equals("")) {
                    Toast.makeText(getApplicationContext(), "Please Enter Mobile Number First..!", Toast.LENGTH_SHORT).show();
                }
                else
                {

                    // Uri.encode escapes characters that would break the query, so a search like
                    // 98 76+1 is sent as 98%2076%2B1.
                    strURL ="https://shop-backend.example/app9/getCustomerList.php?SearchText="+Uri.encode(strSearchText);
                    if(isNetworkAvailable()) {

                        // Built per search with the activity as context; a fresh dialog is created
                        // each time the button passes both checks.
                        pDialog = new ProgressDialog(CustmerSearchActivity.this);
                        pDialog.setMessage("Loading...");
                        pDialog.show();

                        JsonArrayRequest req = new JsonArrayRequest(strURL,
                                new Response.Listener<JSONArray>() {
                                    @Override
                                    public void onResponse(JSONArray response) {
                                        Log.d(TAG, response.toString());
                                        hidePDialog();

                                        // An empty array leaves the previous results on screen and
                                        // only reports that nothing was found.
                                        if(response.length()>0){
                                            // Clearing waits for a non-empty response, so an empty
                                            // search does not wipe earlier results.
                                            customer_list.clear();

                                            // Parsing json
                                            for (int i = 0; i < response.length(); i++) {
                                                // Per-element try: a malformed element is skipped
                                                // while later ones are still added, so if the second
                                                // of three lacks UniqueId, rows one and three
                                                // appear.
                                                try {
                                                    JSONObject obj = response.getJSONObject(i);

                                                    // A new object per element is needed because the
                                                    // list holds references; it is added only after all
                                                    // three keys are read.
                                                    Customer_List = new CustomerList();
                                                    Customer_List.setCustomerId((obj.getString("CustomerId")));
                                                    Customer_List.setCustomerName((obj.getString("CustomerName")));
                                                    Customer_List.setUniqueId((obj.getString("UniqueId")));

                                                    // adding customer to the list
                                                    customer_list.add(Customer_List);

                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }

                                            }

                                            // notifying list adapter about data changes
                                            // so that it renders the list view with updated data
                                            adapter.notifyDataSetChanged();
                                        }
                                        else{

                                            Toast.makeText(getApplicationContext(), "No Result Found..!", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                VolleyLog.d(TAG, "Error: " + error.getMessage());
                                // On error the previous results stay on screen under the error
                                // message.
                                hidePDialog();
                                // error.toString gives the exception class name with its message,
                                // shown as is to the user.
                                Toast.makeText(getApplicationContext(), error.toString(), Toast.LENGTH_SHORT).show();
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
            }
        });

    }

    @Override
    protected void onDestroy() {
        // A search still pending when the screen goes must not leave its dialog behind.
        hidePDialog();
        super.onDestroy();
    }

    /**
     * Does nothing when no dialog is open, so the response, error and onDestroy paths can all call
     * it.
     */
    private void hidePDialog() {
        if (pDialog != null) {
            pDialog.dismiss();
            pDialog = null;
        }
    }
    /**
     * Reports a connected active network only; whether the server answers is learned from the
     * request's listeners.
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
