/*
 * Loads one customer, identified by the scanned UniqueId extra, together with the distributor's
 * product list, then passes the customer on to checkout. onCreate reads the first stored Contact
 * for the toolbar and for the business, branch and user ids, then empties the local order and user
 * tables. When a network is up it queues two Volley requests that share one progress dialog. The
 * customer response either records the customer and fills the header or sends the user back to QR
 * scanning, while the product response fills product_list for ProductListAdapter. The checkout
 * button forwards UniqueId to PayNowActivity.
 */
package com.lanrarex.thote.outlet;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonArrayRequest;
import com.lanrarex.thote.outlet.adapter.ProductListAdapter;
import com.lanrarex.thote.outletlogin.app.AppController;
import com.lanrarex.thote.outlet.model.Contact;
import com.lanrarex.thote.outlet.model.Login;
import com.lanrarex.thote.outlet.model.ProductList;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseEntryActivity extends AppCompatActivity {

    TextView CustomerDetails, OrderDetailsText;
    LinearLayout CartContainer;
    DatabaseHandler db;
    private static final String TAG = PurchaseEntryActivity.class.getSimpleName();
    String strUserId, strBranchId;
    /**
     * UniqueId comes from the launching Intent and is reused in the customer URL, the header text
     * and the checkout Intent.
     */
    String strCustomerId, strAddress, strMobileNumber, strCustomerName, strURL, UniqueId = "", strCardNumber, strAmount;
    boolean isAllright = false;
    /**
     * Filled from the customer response's ConPoint and ConINR strings; both stay 0.0 until that
     * response arrives.
     */
    Double ConPoint_val = 0.0, ConINR_val = 0.0;
    /**
     * Static, so one value is shared by every instance and reachable from other classes; it holds
     * the business id from the last onCreate that found a Contact.
     */
    public static String strBusinessId;
    GridView grdBusiness;
    ListView LstProductList;
    /**
     * Backing list handed to the adapter; rows are only appended, so the adapter has to be told
     * with notifyDataSetChanged after each batch.
     */
    ArrayList<ProductList> product_list = new ArrayList<ProductList>();
    private ProgressDialog pDialog;
    ProductListAdapter adapter;
    /**
     * Scratch reference reused while each product row is built; every iteration assigns a new
     * object, so the rows in product_list are distinct.
     */
    ProductList ProductList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_entry);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        TextView EmployeeName = (TextView) toolbar.findViewById(R.id.EmployeeName);
        TextView CompanyName = (TextView) toolbar.findViewById(R.id.CompanyName);
        CartContainer = (LinearLayout) findViewById(R.id.CartContainer);
        OrderDetailsText = (TextView) findViewById(R.id.OrderDetailsText);
        CustomerDetails = (TextView) findViewById(R.id.CustomerDetails);

        db = new DatabaseHandler(this);
        List<Contact> contacts = db.getAllContact();
        // With no stored Contact the ids stay null, and strBusinessId keeps whatever a previous
        // instance set, which then goes into both URLs.
        if (contacts.size() > 0) {
            CompanyName.setText(contacts.get(0).getCompanyName().toString());
            EmployeeName.setText(contacts.get(0).getEmployeeName().toString());
            strBusinessId = contacts.get(0).getBusinessId().toString();
            strBranchId = contacts.get(0).getBranchId().toString();
            strUserId = contacts.get(0).getUserId().toString();
        }

        Intent intent = getIntent();
        UniqueId = intent.getStringExtra("UniqueId");

        // Both values are percent-encoded with Uri.encode so characters such as & or spaces in a
        // card number cannot split the query string.
        strURL = "https://outlet-api.example/app9/getCustomerDetails.php?CardNumber=" + Uri.encode(UniqueId) + "&DistributorId=" + Uri.encode(strBusinessId);

        String urlJsonObj = "http://outlet-api.example/app9/getProductList.php?DistributorId=" + Uri.encode(strBusinessId);

        LstProductList = (ListView) findViewById(R.id.LstProductList);
        adapter = new ProductListAdapter(PurchaseEntryActivity.this, product_list);
        LstProductList.setAdapter(adapter);

        // The tables are emptied before the requests are queued, so the login-user row written by
        // the customer response is not removed afterwards and the cart starts with no items.
        db.deleteAllOrderDetails();
        db.deleteAllPaanOrderDetails();
        db.deleteAllOrders();
        db.deleteAllPaanOrders();

        db.deleteAllUser();

        // Without a connection nothing is requested and the list and header stay empty, but the
        // checkout button below is still wired.
        if (isNetworkAvailable()) {
            pDialog = new ProgressDialog(this);
            pDialog.setMessage("Loading...");
            // One dialog covers both requests; the customer response never dismisses it on a
            // match, so it stays up until the product response or either error callback calls
            // hidePDialog.
            pDialog.show();

            JsonArrayRequest req = new JsonArrayRequest(strURL,
                    new Response.Listener<JSONArray>() {
                        @Override
                        public void onResponse(JSONArray response) {
                            Log.d(TAG, response.toString());
                            // Volley delivers on the main thread, so views are updated here
                            // directly; each array element overwrites the same fields, leaving the
                            // last element's values.
                            for (int i = 0; i < response.length(); i++) {
                                try {
                                    JSONObject obj = response.getJSONObject(i);
                                    strCustomerId = obj.getString("CustomerId");
                                    strCustomerName = obj.getString("CustomerName");
                                    strMobileNumber = obj.getString("MobileNumber");
                                    strAddress = obj.getString("Address");
                                    ConPoint_val = Double.parseDouble(obj.getString("ConPoint"));
                                    ConINR_val = Double.parseDouble(obj.getString("ConINR"));

                                    // A non-empty CustomerId is treated as a match; for example
                                    // CustomerName X and UniqueId 42 give the header "X / 42".
                                    if (!strCustomerId.toString().equals("")) {
                                        // Stored with the fixed id 1 along with mobile number,
                                        // customer id and name, so later screens can read the
                                        // current customer from the database.
                                        db.addLoginUser(new Login(1, strMobileNumber, strCustomerId, strCustomerName));
                                        // The cart summary starts at zero items and zero rupees
                                        // because every product row is created with quantity "0".
                                        OrderDetailsText.setText("0 Items | Rs.0.00/-");
                                        CustomerDetails.setText(strCustomerName + " / " + UniqueId);

                                    } else {
                                        // On an unmatched code the user is sent back to scanning
                                        // and this activity finishes, so it is not left in the
                                        // back stack.
                                        Toast.makeText(PurchaseEntryActivity.this, "QR Code Id Not Valid..!", Toast.LENGTH_SHORT).show();
                                        Intent intent = new Intent(PurchaseEntryActivity.this, QrCodeScanningActivity.class);
                                        startActivity(intent);
                                        hidePDialog();
                                        finish();
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    VolleyLog.d(TAG, "Error: " + error.getMessage());
                    hidePDialog();
                }
            });
            // Adding request to request queue
            AppController.getInstance().addToRequestQueue(req);


            JsonArrayRequest req1 = new JsonArrayRequest(urlJsonObj,
                    new Response.Listener<JSONArray>() {
                        @Override
                        public void onResponse(JSONArray response) {
                            Log.d(TAG, response.toString());
                            // The dialog is hidden as soon as products arrive, even if the
                            // customer response is still pending.
                            hidePDialog();
                            for (int i = 0; i < response.length(); i++) {
                                try {
                                    JSONObject obj = response.getJSONObject(i);

                                    ProductList = new ProductList();
                                    ProductList.setProductId(obj.getString("ProductId"));
                                    ProductList.setProductName(obj.getString("ProductName"));
                                    ProductList.setMRP(obj.getString("MRP"));
                                    ProductList.setOfferPrice(obj.getString("OfferPrice"));
                                    ProductList.setPhotoPath(obj.getString("PhotoPath"));
                                    ProductList.setOtherUnits(obj.getString("OtherUnits"));
                                    ProductList.setOtherUnitIds(obj.getString("OtherUnitIds"));
                                    // These two values are not read from the response; every row
                                    // gets the same defaults.
                                    ProductList.setVegNonVeg("X");
                                    ProductList.setQty("0");
                                    product_list.add(ProductList);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            // Called once after the loop so the ListView redraws all appended rows
                            // in a single pass.
                            adapter.notifyDataSetChanged();
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    VolleyLog.d(TAG, "Error: " + error.getMessage());
                    hidePDialog();
                }
            });
            // Adding request to request queue
            AppController.getInstance().addToRequestQueue(req1);

        } else {
            Toast.makeText(getApplicationContext(), "Please check your internet connection...", Toast.LENGTH_SHORT).show();
        }

        // Only UniqueId travels in the checkout Intent, and finishing here drops this screen from
        // the back stack.
        LinearLayout btnSubmit = (LinearLayout) findViewById(R.id.btnCheckOut);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(PurchaseEntryActivity.this, PayNowActivity.class);
                intent.putExtra("UniqueId", UniqueId);
                startActivity(intent);
                finish();

            }
        });
    }

    /**
     * Setting the field to null makes repeated calls harmless, which matters because callbacks of
     * both requests may call this.
     */
    private void hidePDialog() {
        if (pDialog != null) {
            pDialog.dismiss();
            pDialog = null;
        }
    }

    /**
     * getActiveNetworkInfo returns null when no network is active, so that check comes first; the
     * result is true only for a connected network.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
