/*
 * Shows the dashboard: it reads the first stored contact into the toolbar and header, builds a
 * menu grid from two fixed arrays, and loads account counters from the server on start.
 * getAccountActivity posts the distributor id. It fills the upload, reward and points views from
 * the first object of the reply's "Result" array. When the reply marks the account inactive, it
 * clears the local contacts and opens MainActivity. A progress dialog held in pDialog covers the
 * request and is dismissed from the callbacks.
 */
package com.lanrarex.thote.outletlogin;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.lanrarex.thote.outlet.adapter.MenuAdapter;
import com.lanrarex.thote.outletlogin.app.AppController;
import com.lanrarex.thote.outletlogin.model.Contact;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class DashboardActivity extends AppCompatActivity{
    private static final String TAG = DashboardActivity.class.getSimpleName();

    ExpandableHeightGridView GrdMenus;
    private ProgressDialog pDialog;
    DatabaseHandler db;
    String strURL,strBusinessId,strBranchId,strUserId;
   /**
    * Both arrays hold five entries in matching order and are passed together to the menu adapter.
    * Adding a menu item means extending both at the same position.
    */
   public static String[] prgmNameList={"UPLOAD BILL","REWARDS","HISTORY","REGISTRATION","POINTS"};
   public static int[] prgmImages={R.drawable.shopping_cart,R.drawable.rewards,R.drawable.history,R.drawable.male_inactive,R.drawable.star};



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //Extract Username and Companyname  from Toolbar
        TextView EmployeeName = (TextView) toolbar.findViewById(R.id.EmployeeName);
        TextView CompanyName = (TextView) toolbar.findViewById(R.id.CompanyName);

        TextView DistributerName = (TextView) findViewById(R.id.strCompanyName);
        TextView BranchName = (TextView) findViewById(R.id.strBranchName);

        db = new DatabaseHandler(this);
        List<Contact> contacts = db.getAllContact();
        // Only the first stored contact is read. With none stored, strBusinessId stays null and is
        // still sent as the distributor id below.
        if (contacts.size() > 0) {
            CompanyName.setText(contacts.get(0).getCompanyName().toString() );
            EmployeeName.setText(contacts.get(0).getEmployeeName().toString() );
            strBusinessId=contacts.get(0).getBusinessId().toString() ;
            strBranchId=contacts.get(0).getBranchId().toString() ;
            strUserId=contacts.get(0).getUserId().toString() ;
            // The header's distributor name shows the same company name as the toolbar.
            DistributerName.setText(contacts.get(0).getCompanyName().toString() );
            BranchName.setText(contacts.get(0).getBranchName().toString() );
        }



        GrdMenus=(ExpandableHeightGridView)findViewById(R.id.GrdMenus);
        MenuAdapter adapter = new MenuAdapter(DashboardActivity.this, prgmNameList,prgmImages);
        GrdMenus.setAdapter(adapter);



        // The counters are fetched on every onCreate, so each new dashboard instance, such as the
        // one opened after registration, reloads them.
        getAccountActivity();
    }

    /**
     * This requires strBusinessId to be set beforehand by onCreate. Without a connection it only
     * shows a toast and leaves the views unchanged.
     */
    public void getAccountActivity(){
        if (isNetworkAvailable()) {

            pDialog = new ProgressDialog(DashboardActivity.this);
            pDialog.setMessage("Loading...");
            pDialog.show();

            final StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://outlet-api.example/app9/getAccountActivity.php",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.d("Response", response);
                            if (response != null) {
                                try {
                                    JSONObject jo = new JSONObject(response);
                                    if (jo != null) {
                                        // The reply must have a "Result" array whose first object
                                        // holds all five keys read here. Any missing key throws,
                                        // the catch shows the exception text, and the dialog is
                                        // then hidden by the call after the try.
                                        JSONObject obj = jo.getJSONArray("Result").getJSONObject(0);

                                        String strTotalUploads= obj.getString("TotalUploads");
                                        String strRewards=obj.getString("Rewards");
                                        String StrDistributedPionts=obj.getString("DistributedPionts");
                                        String StrPointsRule=obj.getString("PointsRule");

                                        // "N" clears the stored contacts and returns to
                                        // MainActivity. There is no return here, so the code below
                                        // still fills this screen's views before it closes.
                                        if(obj.getString("IsActive").equals("N")){
                                            //Remove All rows
                                            db.deleteAllContact();
                                            Intent i = new Intent(DashboardActivity.this, MainActivity.class);
                                            startActivity(i);
                                            finish();
                                        }



                                        TextView TotalUploads = (TextView)findViewById(R.id.TotalBillUploads);
                                        TextView Rewards=(TextView)findViewById(R.id.TotalRewards);
                                        TextView DistributedPionts=(TextView)findViewById(R.id.DistributedPionts);
                                        TextView PointsRule=(TextView)findViewById(R.id.PointsRule);
                                        LinearLayout layoutPointSetting = (LinearLayout)findViewById(R.id.PointSettingText);
                                        // A rule of "0" hides the whole point-setting block. Any
                                        // other value shows it, with the text rendered as HTML.
                                        if(StrPointsRule.equals("0")){
                                            layoutPointSetting.setVisibility(LinearLayout.GONE);

                                        }else{
                                            layoutPointSetting.setVisibility(LinearLayout.VISIBLE);
                                        }
                                        TotalUploads.setText(strTotalUploads);
                                        Rewards.setText(strRewards);
                                        DistributedPionts.setText(StrDistributedPionts);

                                        PointsRule.setText(Html.fromHtml(StrPointsRule));
                                        hidePDialog();

                                    }
                                } catch (Exception e) {
                                    Toast.makeText(DashboardActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(DashboardActivity.this, "Result is null", Toast.LENGTH_SHORT).show();
                            }
                            // This dismisses the dialog on the null and exception paths. After a
                            // successful parse it does nothing, because pDialog is already null.
                            hidePDialog();
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.d("Error.Response", error.toString());
                    // Errors only log and dismiss the dialog, so the counters keep their layout
                    // values with no message to the user.
                    hidePDialog();
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();

                    // The distributor id is the only field posted.
                    params.put("DistributorId", strBusinessId);

                    return params;
                }

            };

            AppController.getInstance().addToRequestQueue(stringRequest);

        } else {
            Toast.makeText(getApplicationContext(), "Please check your internet connection...", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Nulling the field lets the response handler call this more than once without dismissing
     * twice.
     */
    private void hidePDialog() {
        if (pDialog != null) {
            pDialog.dismiss();
            pDialog = null;
        }
    }
    // Checks whether an active network connection exists
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

}
