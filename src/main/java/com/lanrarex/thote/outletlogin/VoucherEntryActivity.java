/*
 * Redeems a promo code against a customer's mobile number. onCreate fills the toolbar and the
 * user, business and branch IDs from the first locally stored contact, shows the PromoCode extra
 * and wires the Verify button. A click checks connectivity, requires a mobile number, shows a
 * progress dialog and POSTs PromoCode and MobileNumber through the AppController queue. The reply
 * is read as an object whose "Result" array holds one object with "Result" and "ResultMsg"; "S"
 * moves on to PurchaseResultActivity and closes this screen, while any other code shows the
 * message. The dialog is kept in a field that hidePDialog clears, so both the reply handler and
 * the error handler can close it.
 */
package com.lanrarex.thote.outletlogin;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.lanrarex.thote.outlet.PurchaseResultActivity;
import com.lanrarex.thote.outletlogin.app.AppController;
import com.lanrarex.thote.outletlogin.model.Contact;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class VoucherEntryActivity extends AppCompatActivity {

    /**
     * strBusinessId, strBranchId and strUserId are set from the first stored contact in onCreate
     * and stay null when no contact is stored.
     */
    String strCustomerName,strAddress,strMobileNumber,strCustomerId,strUserId,strBusinessId,strBranchId;
    /**
     * MobileNumber is set on each valid Verify click and read later by getParams and the success
     * handler, so it holds the number most recently submitted.
     */
    String strURL,MobileNumber;
    ImageView PhotoPath;
    TextView txtCustomerName,txtAddress,txtMobileNumber,txtCustomerId;
    DatabaseHandler db;
    /**
     * onCreate replaces this with the PromoCode extra, which becomes null if the launching intent
     * carries none.
     */
    String PromoCode="";
    GridView grdBusiness;
    String CustomerId ="";

    EditText edtMobileNumber;
    Button btnVerify;

    private static final String TAG = "VoucherEntryActivity";
    private ProgressDialog pDialog;
    /**
     * Recomputed on every Verify click from whether the mobile field is empty, and gates sending
     * the request.
     */
    boolean isAllright = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voucher_entry);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        TextView EmployeeName = (TextView)toolbar.findViewById(R.id.EmployeeName);
        TextView CompanyName = (TextView)toolbar.findViewById(R.id.CompanyName);

        db = new DatabaseHandler(this);
        List<Contact> contacts = db.getAllContact();
        // Only the first stored contact is used; with none stored, the toolbar keeps its layout
        // text and the IDs stay null.
        if (contacts.size() > 0) {
            CompanyName.setText(contacts.get(0).getCompanyName().toString());
            EmployeeName.setText(contacts.get(0).getEmployeeName().toString());
            strBusinessId = contacts.get(0).getBusinessId().toString();
            strBranchId = contacts.get(0).getBranchId().toString();
            strUserId = contacts.get(0).getUserId().toString();
        }

        Intent intent = getIntent();
        PromoCode = intent.getStringExtra("PromoCode");
        TextView txtPromoCode = (TextView)findViewById(R.id.PromoCode);
        txtPromoCode.setText(PromoCode);

        btnVerify = (Button)findViewById(R.id.btnVerify);

        edtMobileNumber = (EditText)findViewById(R.id.edtMobileNumber);

        btnVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked first; without a connected network nothing is validated
                // or sent and only a toast appears.
                if (isNetworkAvailable()) {

                    // Only an exactly empty field fails here; for example a field holding only
                    // spaces passes and is submitted as typed.
                    if (!edtMobileNumber.getText().toString().equals("")) {
                        MobileNumber = edtMobileNumber.getText().toString();
                        isAllright = true;
                    } else {
                        isAllright = false;
                        edtMobileNumber.setError("Compulsary");
                    }
                    if (isAllright) {
                        pDialog = new ProgressDialog(VoucherEntryActivity.this);
                        pDialog.setMessage("Loading...");
                        pDialog.show();

                        // Volley delivers both listeners on the main thread, so they can show
                        // toasts and start activities directly.
                        StringRequest jsonReq = new StringRequest(Request.Method.POST,
                                "https://app-backend.example/resources/app9/save_voucher_transaction.php", new Response.Listener<String>() {

                            @Override
                            public void onResponse(String response) {
                                Log.d("Response", response);
                                if (response != null) {
                                    try {
                                        JSONObject jObj = new JSONObject(response);
                                        if (jObj != null) {
                                            // Dismissed before parsing the array, so a missing
                                            // key, an empty array or a wrong type still leaves no
                                            // dialog showing.
                                            hidePDialog();
                                            JSONArray jsonArray = jObj.getJSONArray("Result");
                                            JSONObject obj = (JSONObject) jsonArray.get(0);
                                            String Result = obj.getString("Result");
                                            String ResultMsg = obj.getString("ResultMsg");
                                            // Only the exact code "S" counts as success; the
                                            // mobile number is passed on under the "CustomerName"
                                            // key and this screen is finished so Back does not
                                            // return to it.
                                            if (Result.equals("S")) {
                                                Intent intent = new Intent(VoucherEntryActivity.this, PurchaseResultActivity.class);
                                                intent.putExtra("ResultMsg", ResultMsg);
                                                intent.putExtra("CustomerName", MobileNumber);
                                                startActivity(intent);
                                                finish();
                                            } else {
                                                Toast.makeText(VoucherEntryActivity.this, ResultMsg, Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    } catch (Exception ex) {
                                        // Parse failures, a missing key, an empty array
                                        // (JSONException) and a non-object first element
                                        // (ClassCastException) all land here and show the
                                        // exception text.
                                        Toast.makeText(VoucherEntryActivity.this, ex.toString(), Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(VoucherEntryActivity.this, "Result is null", Toast.LENGTH_SHORT).show();
                                }
                                // Closes the dialog when parsing threw before the early
                                // hidePDialog call; after that call the null check makes this a
                                // no-op.
                                hidePDialog();
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                Log.d("Error.Response", error.toString());
                                hidePDialog();
                                Toast.makeText(VoucherEntryActivity.this, error.toString(), Toast.LENGTH_SHORT).show();
                            }
                        }) {
                            @Override
                            protected Map<String, String> getParams() {
                                Map<String, String> params = new HashMap<String, String>();
                                params.put("PromoCode", PromoCode);
                                params.put("MobileNumber", MobileNumber);
                                return params;
                            }
                        };
                        AppController.getInstance().addToRequestQueue(jsonReq);
                    } else {
                        Toast.makeText(VoucherEntryActivity.this, "All fields are mendetory..!", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(getApplicationContext(),
                            "Please check your internet connection...", Toast.LENGTH_SHORT)
                            .show();
                }


            }
        });
    }

    /**
     * The null check plus reset lets callers invoke this more than once per request without
     * dismissing twice.
     */
    private void hidePDialog() {
        if (pDialog != null) {
            pDialog.dismiss();
            pDialog = null;
        }
    }
    /**
     * Reports only whether an active network is connected, not whether the server can be reached.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

}
