/*
 * Shows the payment screen for the locally stored cart and sends the order to the server. onCreate
 * reads the first stored contact, the logged-in customer and the first stored order from
 * DatabaseHandler. It adds offer price times quantity over that order's detail rows, plus the
 * first paan order's rows, into Total. It then posts the customer id and Total with Volley to
 * fetch points and wallet amount, and shows the wallet button only when the returned wallet amount
 * exceeds Total. Either button sets PaymentMode, builds the order JSON with getItemsOrder and runs
 * SendPostRequestOrder, whose onPostExecute reads PaymentMode to fill the result screen's extras.
 */
package com.lanrarex.thote.outlet;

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
import com.lanrarex.thote.outletlogin.app.AppController;
import com.lanrarex.thote.outlet.model.Contact;
import com.lanrarex.thote.outlet.model.Login;
import com.lanrarex.thote.outlet.model.OrderDetails;
import com.lanrarex.thote.outlet.model.Orders;
import com.lanrarex.thote.outlet.model.PaanOrderDetails;
import com.lanrarex.thote.outlet.model.PaanOrders;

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

    Button btnCashPayment,btnWalletPayment;
    /**
     * Shared by the payment-details request and both button handlers; each handler replaces it
     * with a new dialog, and hidePDialog dismisses and clears whichever one is current.
     */
    private ProgressDialog pDialog;
    DatabaseHandler db;
    String CustomerId="";
    /**
     * Sum of offer price times quantity built in onCreate; e.g. rows 50.0×2 and 20.0×1 give 120.0.
     * It is sent as Amount and compared with the returned WalletAmount.
     */
    double Total=0;
    String UniqueId;
    String strBusinessId;
    String strBranchId;
    String strCustomerId;
    String strCustomerName;
    String strMobileNumber;
    TextView txtEarnedpoints,txtWalletPoints;
    TextView txtWalletNote;
    /**
     * Set from the OrderId in the save-order response.
     */
    String ServerOrderId;
    /**
     * Set by a click handler before the task starts, then read in onPostExecute to choose which
     * result intent to build.
     */
    String PaymentMode;
    String strUserId;
    private static final String TAG = PayNowActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_now);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Passed in by the launching activity and shown after the customer name.
        UniqueId= getIntent().getStringExtra("UniqueId");

        TextView txtEmployeeName = toolbar.findViewById(R.id.EmployeeName);
        TextView txtCompanyName = toolbar.findViewById(R.id.CompanyName);
        TextView txtCustomerDetails = (TextView)findViewById(R.id.CustomerDetails) ;
        TextView txtOrderDetailsText =(TextView)findViewById(R.id.OrderDetailsText) ;
        txtEarnedpoints = (TextView)findViewById(R.id.Earnedpoints) ;
        txtWalletPoints = (TextView)findViewById(R.id.WalletPoints) ;
        txtWalletNote = (TextView)findViewById(R.id.WalletNote) ;
        btnWalletPayment =(Button)findViewById(R.id.WalletPayment);
        btnCashPayment =(Button)findViewById(R.id.CashPayment);
        db = new DatabaseHandler(this);

        // Only the first contact row is used; if the table is empty, strBusinessId, strBranchId
        // and strUserId stay null.
        List<Contact> lstContact = db.getAllContact(); //get all records

        if(lstContact.size()>0) {

            txtCompanyName.setText(lstContact.get(0).getCompanyName().toString());
            txtEmployeeName.setText(lstContact.get(0).getEmployeeName().toString());
            strBusinessId = lstContact.get(0).getBusinessId().toString();
            strBranchId = lstContact.get(0).getBranchId().toString();
            strUserId= lstContact.get(0).getUserId().toString();
        }

        List<Login> lstLogin = db.getAllUser(); //get all records

        // The first login row supplies strCustomerId, which is sent as CustomerId in the
        // payment-details request.
        if(lstLogin.size()>0) {

            strCustomerId = lstLogin.get(0).getCustomerId().toString();
            strCustomerName= lstLogin.get(0).getCustomerName().toString();
            strMobileNumber=lstLogin.get(0).getMobileNo().toString();

            txtCustomerDetails.setText(strCustomerName + " | " + UniqueId);
        }

        List<Orders> lstOrders = db.getAllOrders(); //get all records

        if(lstOrders.size()>0) {

            // Only the first stored order's detail rows are added to Total.
            List<OrderDetails> lstOrderDetails = db.getOrderDetailsWithOrderId(lstOrders.get(0).get_order_id());

            if(lstOrderDetails.size()>0) {

                for (int i = 0; i < lstOrderDetails.size(); i++) {
                    double price = lstOrderDetails.get(i).getOfferPrice();
                    int quantity = lstOrderDetails.get(i).getQuantity();
                    Total = Total + (price * quantity);
                }

                // Paan rows are added to Total only when the main order has detail rows.
                List<PaanOrders> lstOrdersPaan = db.getAllPaanOrders(); //get all records

                if (lstOrdersPaan.size() > 0) {
                    List<PaanOrderDetails> lstOrderDetailsPaan = db.getPaanOrderDetailsWithOrderId(lstOrdersPaan.get(0).get_order_id());

                    for (int i = 0; i < lstOrderDetailsPaan.size(); i++) {
                        double price = lstOrderDetailsPaan.get(i).getOfferPrice();
                        int quantity = lstOrderDetailsPaan.get(i).getQuantity();
                        Total = Total + (price * quantity);
                    }
                }

                // The item count covers only the main order's rows, not paan rows; e.g. 3 rows
                // totalling 240.0 show "3 Items | Rs.240.0".
                txtOrderDetailsText.setText(lstOrderDetails.size() + " Items" + " | " + "Rs." + Total);
            }
            else{
                // When the first order has no detail rows, every paan order and paan detail is
                // deleted and Total stays 0.
                db.deleteAllPaanOrders();
                db.deleteAllPaanOrderDetails();
            }
        }

        // Without a connection only a toast appears; the points and wallet views keep their layout
        // state.
        if(isNetworkAvailable()) {
            pDialog = new ProgressDialog(this);
            pDialog.setMessage("Loading...");
            pDialog.show();

            StringRequest strReq = new StringRequest(Request.Method.POST,
                    "http://outlet-server.example/app9/getPaymenDetails.php", new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {

                    Log.d("Response", response);
                    if (response != null) {

                        try {

                            // The response is expected to hold a "Result" array, and only its
                            // first element is read. Any parse failure, including a WalletAmount
                            // that is not a number, is shown as a toast with the exception text.
                            JSONObject jObject = new JSONObject(response);
                            if (jObject != null) {

                                JSONArray jArray = jObject.getJSONArray("Result");
                                JSONObject json = jArray.getJSONObject(0);

                                String Earnedpoints = json.getString("Earnedpoints");
                                String WalletPoints = json.getString("WalletPoints");
                                String WalletAmount = json.getString("WalletAmount");

                                txtEarnedpoints.setText(Earnedpoints + " "+"Points");
                                txtWalletPoints.setText(WalletPoints + " " + "Points");

                                // The comparison is strict, so a wallet amount equal to Total
                                // hides the wallet option; e.g. "120" against 120.0 hides it.
                                if (Double.parseDouble(WalletAmount.toString()) > Total) {

                                    txtWalletNote.setVisibility(View.VISIBLE);
                                    btnWalletPayment.setVisibility(View.VISIBLE);
                                }
                                else {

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
                    // Runs after a parsed response, a caught failure or a null response, so the
                    // dialog closes in each of these cases.
                    hidePDialog();
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network and server errors are only logged, with no message to the user.
                    Log.d("Error.Response", error.toString());
                    hidePDialog();
                }
            }) {

                @Override
                protected Map<String, String> getParams() {

                    Map<String, String> params = new HashMap<String, String>();

                    params.put("CustomerId", strCustomerId);
                    params.put("Amount", String.valueOf(Total));

                    return params;
                }
            };
            AppController.getInstance().addToRequestQueue(strReq);

        }
        else{

            Toast.makeText(getApplicationContext(), "Please check your internet connection...",Toast.LENGTH_SHORT).show();
        }

        btnCashPayment.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                pDialog = new ProgressDialog(PayNowActivity.this);
                pDialog.setMessage("Loading...");
                pDialog.show();

                PaymentMode="CASH_PAYMENT";
                // getItemsOrder reads the database on the UI thread before the background task
                // starts.
                new SendPostRequestOrder().execute(getItemsOrder("CASH_PAYMENT"));
            }
        });

        btnWalletPayment.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                pDialog = new ProgressDialog(PayNowActivity.this);
                pDialog.setMessage("Loading...");
                pDialog.show();

                PaymentMode="WALLET_PAYMENT";
                new SendPostRequestOrder().execute(getItemsOrder("WALLET_PAYMENT"));
            }
        });
    }

    /**
     * Joins every key of params as key=value, both URL-encoded in UTF-8 and separated by "&"; e.g.
     * {"a":"x y"} gives "a=x+y". Pairs follow the JSONObject's key iteration order. It encodes the
     * same way as getPostDataStringOrder.
     */
    public String getPostDataString(JSONObject params) throws Exception {

        StringBuilder result = new StringBuilder();
        // Makes sure no "&" comes before the first pair.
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
     * Takes the order JSON string as its one argument and posts it off the UI thread. It returns
     * the response body, or an error string, for onPostExecute to parse.
     */
    public class SendPostRequestOrder extends AsyncTask<String, Void, String> {

        protected void onPreExecute(){}

        protected String doInBackground(String... arg0) {

            HttpURLConnection conn = null;
            try{
                URL url = new URL("https://outlet-server.example/app9/save_order.php");

                JSONObject postDataParams = new JSONObject();
                // The whole order JSON is wrapped in one DATA field, so the body is "DATA="
                // followed by the URL-encoded JSON.
                postDataParams.put("DATA",arg0[0]);

                Log.e("params",postDataParams.toString());

                conn = (HttpURLConnection) url.openConnection();
                // Both the read and connect timeouts are 15 seconds; a timeout ends in the catch
                // block as an "Exception: ..." string.
                conn.setReadTimeout(15000 /* milliseconds */);
                conn.setConnectTimeout(15000 /* milliseconds */);
                conn.setRequestMethod("POST");
                conn.setDoInput(true);
                conn.setDoOutput(true);

                // The body is written and the stream closed before getResponseCode, which is the
                // call that waits for the server's reply.
                OutputStream os = conn.getOutputStream();
                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(os, "UTF-8"));
                writer.write(getPostDataStringOrder(postDataParams));

                writer.flush();
                writer.close();
                os.close();

                int responseCode=conn.getResponseCode();

                // Any other status returns text such as "false : 500", which fails JSON parsing
                // later and is then shown as a toast.
                if (responseCode == HttpURLConnection.HTTP_OK) {

                    BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));

                    StringBuffer sb = new StringBuffer("");
                    String line;
                    // readLine drops line breaks, so a multi-line body is joined into one string.
                    while ((line = in.readLine()) != null) {
                        sb.append(line);
                    }

                    in.close();
                    return sb.toString();

                }
                else
                {
                    return "false : "+responseCode;
                }
            }
            catch(Exception e){
                // Errors are returned as text instead of thrown, so onPostExecute always gets a
                // string.
                return "Exception: " + e.getMessage();
            }
            finally {
                // Runs on every path, so the connection is released after success, error status or
                // exception.
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }

        @Override
        protected void onPostExecute(String result) {

            if(result!=null){

                // Dismissed before parsing so the dialog closes even when the body is not JSON.
                hidePDialog();

                try {

                    JSONObject jObject = new JSONObject(result);
                    if (jObject != null) {

                        hidePDialog();

                        // Expects {"Result":[{"Result","ResultMsg","OrderId","EarnedPoints"}]} and
                        // reads only the first element.
                        JSONArray jArray = jObject.getJSONArray("Result");
                        JSONObject json = jArray.getJSONObject(0);

                        String strResult= json.getString("Result");
                        String strResultMsg= json.getString("ResultMsg");
                        ServerOrderId = json.getString("OrderId");

                        // "S" means the order was saved. Any other value shows ResultMsg as a
                        // toast and keeps this screen open, so the user can press a payment button
                        // again.
                        if(strResult.equals("S")){

                            // The cash and wallet branches build the same intent and differ only
                            // in the PaymentMode extra.
                            if(PaymentMode.equals("CASH_PAYMENT")){

                                Intent intent = new Intent(PayNowActivity.this, PurchaseResultActivity.class);
                                intent.putExtra("PaymentMode","CASH_PAYMENT");

                                if(strResult.equals("S")) {

                                    intent.putExtra("Result", "Success");
                                    // The message lines are separated by "<br>" tags.
                                    intent.putExtra("ResultMsg", "CONGRATULATION!" + "<br>" + "YOUR ORDER HAS BEEN PLACED" + "<br>" + "SUCCESSFULLY!");
                                }
                                else{

                                    intent.putExtra("Result", "Failure");
                                    intent.putExtra("ResultMsg", "OPPS...!" + "<br>" + "ORDER FAILED");
                                }

                                intent.putExtra("OrderId",json.getString("OrderId"));
                                intent.putExtra("EarnedPoints",json.getString("EarnedPoints"));

                                startActivity(intent);
                                // Finishing removes this payment screen from the back stack once
                                // the result screen opens.
                                finish();
                            }
                            else if(PaymentMode.equals("WALLET_PAYMENT")){

                                Intent intent = new Intent(PayNowActivity.this, PurchaseResultActivity.class);
                                intent.putExtra("PaymentMode","WALLET_PAYMENT");

                                if(strResult.equals("S")) {

                                    intent.putExtra("Result", "Success");
                                    intent.putExtra("ResultMsg", "CONGRATULATION!" + "<br>" + "YOUR ORDER HAS BEEN PLACED" + "<br>" + "SUCCESSFULLY!");
                                }
                                else{

                                    intent.putExtra("Result", "Failure");
                                    intent.putExtra("ResultMsg", "OPPS...!" + "<br>" + "ORDER FAILED");
                                }

                                intent.putExtra("OrderId",json.getString("OrderId"));
                                intent.putExtra("EarnedPoints",json.getString("EarnedPoints"));

                                startActivity(intent);
                                finish();
                            }
                        }
                        else{

                            Toast.makeText(PayNowActivity.this, "" + strResultMsg, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                catch(Exception e){
                    // A parse failure shows the raw result, e.g. "false : 500" or "Exception: ..."
                    // from doInBackground.
                    Toast.makeText(PayNowActivity.this, "" + result, Toast.LENGTH_SHORT).show();
                }

            }

            // A separate check: only when the whole body is exactly "SUCCESS" are the stored
            // orders and order details deleted and the result screen opened with no extras. Paan
            // tables are not deleted here.
            if(result.equals("SUCCESS")){

                db.deleteAllOrders();
                db.deleteAllOrderDetails();

                Toast.makeText(PayNowActivity.this, "Order successfully sent..", Toast.LENGTH_SHORT).show();
                Intent i = new Intent(PayNowActivity.this, PurchaseResultActivity.class);
                startActivity(i);
            }
        }
    }

    /**
     * Used by doInBackground; with the single DATA key it yields "DATA=" plus the UTF-8
     * URL-encoded order JSON.
     */
    public String getPostDataStringOrder(JSONObject params) throws Exception {

        StringBuilder result = new StringBuilder();
        boolean first = true;

        Iterator<String> itr = params.keys();

        while(itr.hasNext()){

            String key= itr.next();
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
     * Builds a JSON array holding one object for the first stored order. The object has the first
     * login's customer id, the seller, the order source, pType and a cartItems array of the
     * order's detail rows; paan items are not included. If there is no stored order or login, the
     * IndexOutOfBoundsException is printed and the array built so far is returned, e.g. "[]".
     */
    private String getItemsOrder(String pType) {

        JSONArray resultSet = new JSONArray();

        try {

            ArrayList<JSONObject> mJsons = new ArrayList();

            List<Orders> lstOrder = db.getAllOrders(); //get all records

            // The loop runs exactly once, for index 0.
            for (int i = 0; i < 1; i++) {

                JSONObject rowObject = new JSONObject();

                List<OrderDetails> lstOrderDetails = db.getOrderDetailsWithOrderId(lstOrder.get(i).get_order_id()); //get all records
                List<Login> lstLogin = db.getAllUser(); //get all records

                rowObject.put("OrderId", lstOrder.get(i).get_order_id());
                rowObject.put("CustomerId", lstLogin.get(0).getCustomerId() );
                rowObject.put("SellerId", lstOrder.get(i).get_seller_id() );
                rowObject.put("OrderFrom", lstOrder.get(i).get_order_from() );
                rowObject.put("PaymentType", pType);

                JSONArray Items = new JSONArray();

                for (int j = 0; j < lstOrderDetails.size(); j++) {

                    JSONObject rowObjectDetails = new JSONObject();

                    // putOpt leaves out a key whose value is null instead of writing a JSON null.
                    rowObjectDetails.putOpt("DetailId", lstOrderDetails.get(j).get_DetailId());
                    rowObjectDetails.putOpt("OrderId", lstOrderDetails.get(j).get_order_id());
                    rowObjectDetails.putOpt("ProductId", lstOrderDetails.get(j).get_ProductId());
                    rowObjectDetails.putOpt("GST", lstOrderDetails.get(j).getGST());
                    rowObjectDetails.putOpt("PackagingCharges", lstOrderDetails.get(j).get_PackagingCharges());
                    rowObjectDetails.putOpt("ProductName", lstOrderDetails.get(j).getProductName());
                    rowObjectDetails.putOpt("UnitId", lstOrderDetails.get(j).getUnitId());
                    rowObjectDetails.putOpt("UnitName", lstOrderDetails.get(j).getUnitName());
                    rowObjectDetails.putOpt("Quantity", lstOrderDetails.get(j).getQuantity());
                    rowObjectDetails.putOpt("Rate", lstOrderDetails.get(j).getRate());
                    rowObjectDetails.putOpt("OfferPrice", lstOrderDetails.get(j).getOfferPrice());
                    rowObjectDetails.putOpt("Amount", lstOrderDetails.get(j).getAmount());

                    Items.put(rowObjectDetails);
                }

                rowObject.put("cartItems",Items);
                resultSet.put(rowObject);
            }
        } catch (JSONException | IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return resultSet.toString();
    }

    /**
     * Clearing the field after dismissing makes a second call do nothing; onPostExecute calls this
     * twice on a successful parse.
     */
    private void hidePDialog() {

        if (pDialog != null) {

            pDialog.dismiss();
            pDialog = null;
        }
    }

    /**
     * True only when an active network exists and reports itself connected; the check runs once,
     * when a request is about to start.
     */
    public boolean isNetworkAvailable() {

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();

        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
