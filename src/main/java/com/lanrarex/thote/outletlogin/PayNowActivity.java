/*
 * Shows the checkout for the locally stored order and sends it to the server paid by cash or by
 * wallet. onCreate reads the session contact, customer and order rows from DatabaseHandler, sums a
 * total from the first order's lines plus the first paan order's lines, and asks the
 * payment-details service for points and the wallet balance, which decides whether the wallet
 * button is shown. Each payment button records PaymentMode, serialises the order with
 * getItemsOrder and posts it in the background through SendPostRequestOrder. onPostExecute reads
 * PaymentMode and the server reply to open PurchaseResultActivity, so PaymentMode must be set
 * before the task starts. pDialog is shared by the Volley callbacks and the task and is closed by
 * hidePDialog.
 */
package com.lanrarex.thote.outletlogin;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.lanrarex.thote.outlet.PurchaseResultActivity;
import com.lanrarex.thote.outletlogin.app.AppController;
import com.lanrarex.thote.outletlogin.model.Contact;
import com.lanrarex.thote.outletlogin.model.Login;
import com.lanrarex.thote.outletlogin.model.OrderDetails;
import com.lanrarex.thote.outletlogin.model.Orders;
import com.lanrarex.thote.outletlogin.model.PaanOrderDetails;
import com.lanrarex.thote.outletlogin.model.PaanOrders;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayNowActivity extends AppCompatActivity {
    private static final String TAG = PayNowActivity.class.getSimpleName();
    DatabaseHandler db;
    /**
     * Values copied from the first stored contact and customer rows in onCreate; strCustomerId is
     * later posted to the payment-details service.
     */
    String strCustomerName, strMobileNumber, strCustomerId, UniqueId, strBusinessId, strBranchId, strUserId;
    /**
     * Order total built up in onCreate and sent as "Amount"; it starts at 0, so with no stored
     * order the request sends 0.0.
     */
    double Total = 0;
    private ProgressDialog pDialog;
    TextView txtEarnedpoints, txtWalletPoints,txtWalletNote;
    Button btnCashPayment,btnWalletPayment;

    /**
     * PaymentMode is set by a payment button right before the task runs and read in onPostExecute;
     * ServerOrderId keeps the OrderId from the last save reply.
     */
    String CustomerId = "", PaymentMode, ServerOrderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_now);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The unique id passed by the previous screen is shown next to the customer name.
        UniqueId = getIntent().getStringExtra("UniqueId");

        TextView TxtEmployeeName = (TextView) toolbar.findViewById(R.id.EmployeeName);
        TextView TxtCompanyName = (TextView) toolbar.findViewById(R.id.CompanyName);
        TextView TxtCustomerDetails = (TextView) findViewById(R.id.CustomerDetails);
        TextView TxtOrderDetails = (TextView) findViewById(R.id.OrderDetailsText);
        txtEarnedpoints = (TextView) findViewById(R.id.Earnedpoints);
        txtWalletPoints = (TextView) findViewById(R.id.WalletPoints);
        txtWalletNote = (TextView) findViewById(R.id.WalletNote);

        btnWalletPayment = (Button) findViewById(R.id.WalletPayment);
        btnCashPayment = (Button) findViewById(R.id.CashPayment);



        db = new DatabaseHandler(PayNowActivity.this);
        List<Contact> contactsBusiness = db.getAllContact();
        // Session details come from the single contact row written at login; if none exists the
        // business, branch and user ids stay null.
        if (contactsBusiness.size() > 0) {
            TxtCompanyName.setText(contactsBusiness.get(0).getCompanyName().toString());
            TxtEmployeeName.setText(contactsBusiness.get(0).getEmployeeName().toString());
            strBusinessId = contactsBusiness.get(0).getBusinessId().toString();
            strBranchId = contactsBusiness.get(0).getBranchId().toString();
            strUserId = contactsBusiness.get(0).getUserId().toString();
        }

        List<Login> contactsCustomer = db.getAllUser();
        // Customer fields stay null when no customer row exists, and "CustomerId" is then posted
        // without a value.
        if (contactsCustomer.size() > 0) {
            strCustomerId = contactsCustomer.get(0).getCustomerId().toString();
            strCustomerName = contactsCustomer.get(0).getCustomerName().toString();
            strMobileNumber = contactsCustomer.get(0).getMobileNo().toString();
            TxtCustomerDetails.setText(strCustomerName + " | " + UniqueId);
        }


        List<Orders> contactsOrders = db.getAllOrders();

        // Only the first stored order is priced. Example: lines of 50.0 x 2 and 30.0 x 1 add up to
        // 130.0, plus any lines of the first paan order.
        if (contactsOrders.size() > 0) {
            List<OrderDetails> ordedetails = db.getOrderDetailsWithOrderId(contactsOrders.get(0).get_order_id());
            if (ordedetails.size() > 0) {
                for (int i = 0; i < ordedetails.size(); i++) {
                    double offerPrice = ordedetails.get(i).getOfferPrice();
                    int quantity = ordedetails.get(i).getQuantity();
                    Total += (offerPrice * quantity);
                }
                // Paan order lines are added to the total only when the first normal order has
                // lines of its own.
                List<PaanOrders> contactsPaanOrders = db.getAllPaanOrders();
                if (contactsPaanOrders.size() > 0) {
                    List<PaanOrderDetails> paanorderDetails = db.getPaanOrderDetailsWithOrderId(contactsPaanOrders.get(0).get_order_id());
                    for (int i = 0; i < paanorderDetails.size(); i++) {
                        double offerPrice = paanorderDetails.get(i).getOfferPrice();
                        int quantity = paanorderDetails.get(i).getQuantity();
                        Total += (offerPrice * quantity);
                    }
                }

                // The item count covers only the normal order lines, while the rupee figure also
                // includes paan lines; for the example above it reads "2 Items | Rs.130.0".
                TxtOrderDetails.setText(ordedetails.size() + " Items | Rs." + Total);
            } else {
                // If the first order has no lines, all stored paan orders and their details are
                // cleared as well.
                db.deleteAllPaanOrders();
                db.deleteAllPaanOrderDetails();
            }
        }

        // The balance lookup runs only when the device is online; the payment buttons remain wired
        // either way.
        if (isNetworkAvailable()) {
            pDialog = new ProgressDialog(PayNowActivity.this);
            pDialog.setMessage("Loading...");
            // Showing progress dialog before making http request
            pDialog.show();
            // Creating volley request obj
            StringRequest jsonObjReq = new StringRequest(Request.Method.POST, "http://outlet-server.example/app9/getPaymenDetails.php", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.d("Response", response);

                    if (response != null) {
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            if (jsonObj != null) {

                                // The reply's first "Result" entry must carry Earnedpoints,
                                // WalletPoints and WalletAmount; a missing key or a non-numeric
                                // WalletAmount lands in the catch below.
                                JSONArray arrResult = jsonObj.getJSONArray("Result");
                                JSONObject arrObj = arrResult.getJSONObject(0);

                                final String strEarnedpoints = arrObj.getString("Earnedpoints");
                                final String strWalletPoints = arrObj.getString("WalletPoints");
                                final String strWalletAmount = arrObj.getString("WalletAmount");

                                txtEarnedpoints.setText(strEarnedpoints + " Points");
                                txtWalletPoints.setText(strWalletPoints + " Points");

                                // The wallet option shows only when the balance is strictly
                                // greater than the total, so a balance of 130 against a total of
                                // 130.0 hides it.
                                if((Double.parseDouble(strWalletAmount.toString()))>Total) {
                                    txtWalletNote.setVisibility(View.VISIBLE);
                                    btnWalletPayment.setVisibility(View.VISIBLE);
                                }else{
                                    txtWalletNote.setVisibility(View.GONE);
                                    btnWalletPayment.setVisibility(View.GONE);
                                }
                            }
                        } catch (Exception e) {
                            Toast.makeText(PayNowActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(PayNowActivity.this, "Result is null", Toast.LENGTH_SHORT).show();
                    }
                    hidePDialog();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A failed lookup only logs and closes the dialog, leaving the wallet button
                    // as the layout defines it.
                    Log.d("Error.Response", error.toString());
                    hidePDialog();
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    // Posting customer id and order total
                    Map<String, String> params = new HashMap<String, String>();
                    // Sends the customer id and the computed total, turned into text with
                    // String.valueOf, for example "130.0".
                    params.put("CustomerId", strCustomerId);
                    params.put("Amount", String.valueOf(Total));
                    return params;
                }

            };
            // Adding request to request queue
            AppController.getInstance().addToRequestQueue(jsonObjReq);
        } else {
            Toast.makeText(getApplicationContext(), "Please check your internet connection...", Toast.LENGTH_SHORT).show();
        }

        btnCashPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog stays open until onPostExecute dismisses it.
                pDialog = new ProgressDialog(PayNowActivity.this);
                pDialog.setMessage("Loading...");
                // Showing progress dialog before making http request
                pDialog.show();

                // The mode is recorded before the task starts because both getItemsOrder and
                // onPostExecute depend on it.
                PaymentMode="CASH_PAYMENT";
                new SendPostRequestOrder().execute(getItemsOrder(PaymentMode));
            }
        });

        btnWalletPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pDialog = new ProgressDialog(PayNowActivity.this);
                pDialog.setMessage("Loading...");
                // Showing progress dialog before making http request
                pDialog.show();

                PaymentMode="WALLET_PAYMENT";
                new SendPostRequestOrder().execute(getItemsOrder(PaymentMode));
            }
        });
    }

    /**
     * Builds a form-encoded body from a JSONObject: each key and each value's toString is
     * URL-encoded as UTF-8, and pairs are joined with "&". For example, {"DATA":"[x]"} becomes
     * "DATA=%5Bx%5D".
     */
    public String getPostDataString(JSONObject params) throws Exception {
        StringBuilder result = new StringBuilder();
        boolean first = true;

        Iterator<String> itr = params.keys();

        while (itr.hasNext()) {
            String key = itr.next();
            Object value = params.get(key);

            if (first)
                first = false;
            else
                result.append("&");

            result.append(URLEncoder.encode(key, "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(value.toString(), "UTF-8"));
        }
        return result.toString();
    }

    /**
     * Posts the order JSON off the main thread and handles the reply on the main thread in
     * onPostExecute.
     */
    public class SendPostRequestOrder extends AsyncTask<String, Void, String> {

        protected void onPreExecute() {
        }

        protected String doInBackground(String... arg0) {
            HttpURLConnection conn = null;
            try {
                URL url = new URL("https://outlet-server.example/app9/save_order.php");
                JSONObject postDataParams = new JSONObject();
                // The whole order array text travels as one form field named DATA.
                postDataParams.put("DATA", arg0[0]);
                Log.e("params", postDataParams.toString());
                conn = (HttpURLConnection) url.openConnection();
                // Both connecting and reading give up after 15 seconds, and the failure is
                // reported through the exception branch below.
                conn.setReadTimeout(15000 /* milliseconds */);
                conn.setConnectTimeout(15000 /* milliseconds */);
                conn.setRequestMethod("POST");
                conn.setDoInput(true);
                conn.setDoOutput(true);

                OutputStream os = conn.getOutputStream();
                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(os, "UTF-8"));
                writer.write(getPostDataStringOrder(postDataParams));
                writer.flush();
                writer.close();
                os.close();

                int responseCode = conn.getResponseCode();

                // Only HTTP 200 reads the body; any other status returns a plain "false : <code>"
                // string that is not JSON.
                if (responseCode == HttpURLConnection.HTTP_OK) {

                    BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    StringBuffer sb = new StringBuffer("");
                    String line = "";

                    while ((line = in.readLine()) != null) {

                        sb.append(line);
                    }
                    in.close();
                    return sb.toString();
                } else {
                    return "false : " + responseCode;
                }
            } catch (Exception e) {
                // Failures are returned as text rather than thrown so that onPostExecute always
                // receives a string.
                return "Exception: " + e.getMessage();
            } finally {
                // The connection is closed on every path, including the early returns.
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }

        @Override
        protected void onPostExecute(String result) {
            if (result != null) {
                hidePDialog();
                try {
                    // Non-JSON results such as "false : 500" or "Exception: ..." make this
                    // constructor throw, and the catch then shows the raw result in a toast.
                    JSONObject jsonObj = new JSONObject(result);
                    if (jsonObj != null) {
                        hidePDialog();
                        JSONArray arrResult = jsonObj.getJSONArray("Result");
                        JSONObject arrObj = arrResult.getJSONObject(0);

                        String strResult = arrObj.getString("Result");
                        String strResultMsg = arrObj.getString("ResultMsg");
                        final String strOrderId = arrObj.getString("OrderId");

                        // The server's OrderId is stored before the result code is checked.
                        ServerOrderId=strOrderId;

                        if (strResult.equals("S")) {

                            // Both modes open PurchaseResultActivity with the same extras except
                            // PaymentMode; any other mode value does nothing here.
                            if (PaymentMode.equals("CASH_PAYMENT")) {

                                Intent obj = new Intent(PayNowActivity.this, PurchaseResultActivity.class);
                                obj.putExtra("PaymentMode", "CASH_PAYMENT");

                                if (strResult.equals("S")) {
                                    obj.putExtra("Result", "Success");
                                    obj.putExtra("ResultMsg", "CONGRATULATION!<br>YOUR ORDER HAS BEEN PLACED<br>SUCCESSFULLY!");
                                } else {
                                    obj.putExtra("Result", "Failure");
                                    obj.putExtra("ResultMsg", "OPPS...!<br>ORDER FAILED");
                                }
                                obj.putExtra("OrderId", arrObj.getString("OrderId"));
                                obj.putExtra("EarnedPoints", arrObj.getString("EarnedPoints"));
                                startActivity(obj);
                                // finish() removes the payment screen from the back stack once the
                                // result screen opens.
                                finish();
                            }else if(PaymentMode.equals("WALLET_PAYMENT")){
                                Intent obj = new Intent(PayNowActivity.this, PurchaseResultActivity.class);
                                obj.putExtra("PaymentMode", "WALLET_PAYMENT");

                                if (strResult.equals("S")) {
                                    obj.putExtra("Result", "Success");
                                    obj.putExtra("ResultMsg", "CONGRATULATION!<br>YOUR ORDER HAS BEEN PLACED<br>SUCCESSFULLY!");
                                } else {
                                    obj.putExtra("Result", "Failure");
                                    obj.putExtra("ResultMsg", "OPPS...!<br>ORDER FAILED");
                                }
                                obj.putExtra("OrderId", arrObj.getString("OrderId"));
                                obj.putExtra("EarnedPoints", arrObj.getString("EarnedPoints"));
                                startActivity(obj);
                                finish();
                            }
                        } else {
                            Toast.makeText(PayNowActivity.this, "" + strResultMsg, Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    Toast.makeText(PayNowActivity.this, "" + result, Toast.LENGTH_SHORT).show();
                }
            }
            // This branch runs only when the whole body is the bare text SUCCESS rather than a
            // JSON reply; only then are the stored orders and order details deleted.
            if (result.equals("SUCCESS")) {
                db.deleteAllOrders();
                db.deleteAllOrderDetails();
                Toast.makeText(PayNowActivity.this, "Order successfully sent..", Toast.LENGTH_SHORT).show();
                Intent obj = new Intent(PayNowActivity.this, PurchaseResultActivity.class);
                startActivity(obj);
            }
        }
    }

    /**
     * Performs the same form encoding as getPostDataString and is the one that doInBackground
     * uses.
     */
    public String getPostDataStringOrder(JSONObject params) throws Exception {
        StringBuilder result = new StringBuilder();
        boolean first = true;
        Iterator<String> itr = params.keys();
        while (itr.hasNext()) {
            String key = itr.next();
            Object value = params.get(key);
            if (first)
                first = false;
            else
                result.append("&");
            result.append(URLEncoder.encode(key, "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(value.toString(), "UTF-8"));
        }
        return result.toString();
    }

    /**
     * Serialises the first stored order as a JSON array text holding one object with order ids,
     * the customer id, the payment type and a cartItems array of its lines.
     */
    private String getItemsOrder(String PaymentMode) {
        int index = 0;
        List<JSONObject> lstjsonOrders = new ArrayList<>();
        try {
            List<Orders> Order = new ArrayList<>();
            List<OrderDetails> orderDetails = new ArrayList<>();

            List<Orders> contacts = db.getAllOrders();
            // The loop runs once, for index 0 only; with no stored order, contacts.get(0) throws
            // IndexOutOfBoundsException, the catch handles it and the method returns "[]".
            for (int k = 0; k < 1; k++) {
                JSONObject jsonorder = new JSONObject();

                orderDetails = db.getOrderDetailsWithOrderId(contacts.get(k).get_order_id());
                List<Login> contactsCustomer = db.getAllUser();

                jsonorder.put("OrderId", contacts.get(k).get_order_id());
                // The customer id comes from the first stored customer row, not from
                // strCustomerId.
                jsonorder.put("CustomerId", contactsCustomer.get(0).getCustomerId());
                jsonorder.put("SellerId", contacts.get(k).get_seller_id());
                jsonorder.put("OrderFrom", contacts.get(k).get_order_from());
                jsonorder.put("PaymentType", PaymentMode);

                JSONArray arritems = new JSONArray();
                for (int i = 0; i < orderDetails.size(); i++) {
                    JSONObject jsondetails = new JSONObject();

                    // putOpt skips a key whose value is null, so lines with missing fields simply
                    // omit those keys.
                    jsondetails.putOpt("DetailId", orderDetails.get(i).get_DetailId());
                    jsondetails.putOpt("OrderId", orderDetails.get(i).get_order_id());
                    jsondetails.putOpt("ProductId", orderDetails.get(i).get_ProductId());
                    jsondetails.putOpt("GST", orderDetails.get(i).getGST());
                    jsondetails.putOpt("PackagingCharges", orderDetails.get(i).get_PackagingCharges());

                    jsondetails.putOpt("ProductName", orderDetails.get(i).getProductName());
                    jsondetails.putOpt("UnitId", orderDetails.get(i).getUnitId());
                    jsondetails.putOpt("UnitName", orderDetails.get(i).getUnitName());
                    jsondetails.putOpt("Quantity", orderDetails.get(i).getQuantity());
                    jsondetails.putOpt("Rate", orderDetails.get(i).getRate());
                    jsondetails.putOpt("OfferPrice", orderDetails.get(i).getOfferPrice());
                    jsondetails.putOpt("Amount", orderDetails.get(i).getAmount());

                    arritems.put(jsondetails);
                }
                jsonorder.put("cartItems", arritems);
                lstjsonOrders.add(index, jsonorder);
                index++;
            }
        } catch (JSONException | IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        // ArrayList.toString wraps the elements' JSON text in brackets, giving "[{...}]" for the
        // single order; a JSON error inside the loop leaves the list empty, giving "[]".
        String strjsonArr = lstjsonOrders.toString();
        return strjsonArr;
    }


    /**
     * Closes whichever dialog was opened last and clears the field; further calls then do nothing.
     */
    private void hidePDialog() {
        if (pDialog != null) {
            pDialog.dismiss();
            pDialog = null;
        }
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // if no network is available networkInfo will be null, otherwise check if we are connected
        return networkInfo != null && networkInfo.isConnected();
    }
}
