/*
 * Redeems the promo code passed in by the launching Intent for a customer mobile number typed by
 * the user. Verify checks connectivity and that the number is not empty, then POSTs PromoCode and
 * MobileNumber as form fields through the shared Volley queue. The reply is a JSON object whose
 * "Result" array holds a status object. Status "S" opens PurchaseResultActivity with the server
 * message, and any other status shows the message as a toast. A progress dialog covers the request
 * and is dismissed through hidePDialog on every outcome.
 */
package com.lanrarex.thote.outlet;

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
import com.lanrarex.thote.outletlogin.app.AppController;
import com.lanrarex.thote.outlet.model.Contact;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class VoucherEntryActivity extends AppCompatActivity {

    EditText edtMobileNumber;
    TextView txtMobileNumber, txtCustomerId, txtCustomerName, txtAddress;
    Button btnVerify;
    DatabaseHandler db;
    private static final String TAG = VoucherEntryActivity.class.getSimpleName();
    /**
     * PromoCode is fixed from the Intent for the screen's lifetime, while MobileNumber is set on
     * each Verify press and read when the request body is built.
     */
    String PromoCode = "", MobileNumber, strUserId, strBranchId;
    String CustomerId = "", strCustomerId, strAddress, strMobileNumber, strCustomerName, strURL;
    boolean isAllright = false;
    String strBusinessId;
    GridView grdBusiness;
    ImageView PhotoPath;
    private ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voucher_entry);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        TextView EmployeeName = (TextView) toolbar.findViewById(R.id.EmployeeName);
        TextView CompanyName = (TextView) toolbar.findViewById(R.id.CompanyName);

        db = new DatabaseHandler(this);
        List<Contact> contacts = db.getAllContact();
        if (contacts.size() > 0) {
            CompanyName.setText(contacts.get(0).getCompanyName().toString());
            EmployeeName.setText(contacts.get(0).getEmployeeName().toString());
            strBusinessId = contacts.get(0).getBusinessId().toString();
            strBranchId = contacts.get(0).getBranchId().toString();
            strUserId = contacts.get(0).getUserId().toString();
        }

        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent; the value is shown and later sent
        // as it is.
        PromoCode = intent.getStringExtra("PromoCode");

        TextView txtPromoCode = (TextView) findViewById(R.id.PromoCode);
        txtPromoCode.setText(PromoCode);

        btnVerify = (Button) findViewById(R.id.btnVerify);
        edtMobileNumber = (EditText) findViewById(R.id.edtMobileNumber);

        btnVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkAvailable()) {

                    // Only an empty field is rejected; the text is not trimmed or checked for
                    // length, so a single space is accepted as a number.
                    if (!edtMobileNumber.getText().toString().equals("")) {
                        MobileNumber = edtMobileNumber.getText().toString();
                        isAllright = true;
                    } else {
                        isAllright = false;
                        // The error marks the field itself, and the toast further down repeats the
                        // message for the same case.
                        edtMobileNumber.setError("Compulsary");
                    }

                    if (isAllright) {

                        pDialog = new ProgressDialog(VoucherEntryActivity.this);
                        pDialog.setMessage("Loading...");
                        pDialog.show();

                        // Volley runs both listeners on the main thread, so they can update views
                        // and start activities directly.
                        StringRequest postRequest = new StringRequest(Request.Method.POST, "https://vendor-host.example/resources/app9/save_voucher_transaction.php",
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        Log.d("Response", response);

                                        if (response != null) {
                                            try {
                                                // A reply that is not a JSON object throws here and
                                                // lands in the catch, which shows the exception text
                                                // as a toast.
                                                JSONObject obj = new JSONObject(response);
                                                if (obj != null) {
                                                    hidePDialog();
                                                    // A reply such as
                                                    // {"Result":[{"Result":"S","ResultMsg":"Done"}]} is
                                                    // expected; only the first element is read, and an
                                                    // empty array throws into the catch.
                                                    JSONArray details = obj.getJSONArray("Result");
                                                    JSONObject c = (JSONObject) details.get(0);

                                                    String Result = c.getString("Result");
                                                    String ResultMsg = c.getString("ResultMsg");

                                                    // Any status other than "S" counts as failure; the
                                                    // user stays on this screen and can retry with
                                                    // another number.
                                                    if (Result.equals("S")) {
                                                        Intent intent = new Intent(VoucherEntryActivity.this, PurchaseResultActivity.class);
                                                        intent.putExtra("ResultMsg", ResultMsg);
                                                        // The number goes under the key CustomerName, which
                                                        // PurchaseResultActivity does not read, and no
                                                        // EarnedPoints extra is sent, so the result screen
                                                        // shows a blank points line.
                                                        intent.putExtra("CustomerName", MobileNumber);
                                                        startActivity(intent);
                                                        finish();
                                                    } else {
                                                        Toast.makeText(VoucherEntryActivity.this, ResultMsg, Toast.LENGTH_SHORT).show();
                                                    }
                                                }

                                            } catch (Exception e) {
                                                Toast.makeText(VoucherEntryActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                                            }

                                        } else {
                                            Toast.makeText(VoucherEntryActivity.this, "Result is null", Toast.LENGTH_SHORT).show();
                                        }
                                        // Runs on every path after the response is handled; the
                                        // null check inside hidePDialog makes the earlier call on
                                        // the success path harmless.
                                        hidePDialog();
                                    }
                                },
                                new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        Log.d("Error.Response", error.toString());
                                        hidePDialog();
                                        // Network failures, timeouts and HTTP error statuses all
                                        // arrive here and are shown as the error's text.
                                        Toast.makeText(VoucherEntryActivity.this, error.toString(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                        ) {

                            @Override
                            protected Map<String, String> getParams() {
                                Map<String, String> params = new HashMap<String, String>();
                                params.put("PromoCode", PromoCode);
                                params.put("MobileNumber", MobileNumber);
                                return params;
                            }
                        };
                        AppController.getInstance().addToRequestQueue(postRequest);
                    } else {
                        Toast.makeText(VoucherEntryActivity.this, "All fields are mendetory..!", Toast.LENGTH_SHORT).show();
                    }


                } else {
                    Toast.makeText(getApplicationContext(), "Please check your internet connection...", Toast.LENGTH_SHORT).show();
                }
            }
        });


    }

    /**
     * Setting the field to null lets the response handler call this twice without dismissing a
     * dialog that is already gone.
     */
    private void hidePDialog() {
        if (pDialog != null) {
            pDialog.dismiss();
            pDialog = null;
        }
    }

    /**
     * False when there is no active network, otherwise the connected state of the active network.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
