/*
 * Runs the outlet login screen: a saved session skips straight to WelcomeActivity, and otherwise
 * the entered user id and password are posted to the login service. The click handler checks
 * connectivity, validates both fields, shows a progress dialog and queues a Volley StringRequest
 * through the AppController singleton. On a reply whose first "Result" entry has Result "S", the
 * stored contacts are replaced by one Contact built from the reply, and the names are handed to
 * WelcomeActivity. The fields pDialog, strUserId and strPassword carry state from the click into
 * the asynchronous callbacks, and hidePDialog clears the dialog on every exit path.
 */
package com.lanrarex.thote.outletlogin;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.StringRequest;
import com.lanrarex.thote.outletlogin.app.AppController;
import com.lanrarex.thote.outletlogin.model.Contact;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity
{
    private static final String TAG = MainActivity.class.getSimpleName();
    /**
     * strUserId and strPassword are filled on click and read again later by getParams when Volley
     * builds the request body; strDeviceName is stored with the saved Contact.
     */
    String strURL, strUserId, strPassword, strDeviceName;
    /**
     * One dialog at a time is tracked here so that hidePDialog, called from either Volley
     * callback, can dismiss whichever dialog the last click opened.
     */
    private ProgressDialog pDialog;
    EditText UserId, Password;
    Button btnLogin;
    /**
     * Validation flag: only a non-empty user id sets it to true, and an empty password can then
     * only clear it.
     */
    boolean isAllright = false;
    DatabaseHandler db;

    /**
     * Taken from the application singleton when the activity is constructed, so the logo shares
     * the app-wide image cache.
     */
    ImageLoader imageLoader = AppController.getInstance().getImageLoader();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The device brand is saved with the logged-in Contact on success.
        strDeviceName = Build.BRAND;

        db = new DatabaseHandler(MainActivity.this);
        List<Contact> contacts = db.getAllContact();

        // Any stored contact counts as a session; only the first row's company, branch and
        // employee names are forwarded.
        if(contacts.size()>0){
            Intent obj = new Intent(MainActivity.this, WelcomeActivity.class);
            obj.putExtra("CompanyName",contacts.get(0).getCompanyName().toString());
            obj.putExtra("BranchName",contacts.get(0).getBranchName().toString());
            obj.putExtra("EmployeeName",contacts.get(0).getEmployeeName().toString());
            startActivity(obj);
            finish();
        }

        NetworkImageView img = (NetworkImageView) findViewById(R.id.logo);
        // NetworkImageView fetches and caches the logo through the shared ImageLoader.
        img.setImageUrl("http://outlet-server.example/Logo.png", imageLoader);

        UserId = (EditText) findViewById(R.id.UserId);
        Password = (EditText) findViewById(R.id.Password);

        btnLogin = (Button) findViewById(R.id.btnLogin);

        // Login button Click Event
        btnLogin.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                //Connection Availability check
                if (isNetworkAvailable())
                {
                    // The user id is checked first because it is the only step that can set
                    // isAllright to true. For example, user id "a" with an empty password sets
                    // true, then false, and the "All fields" toast appears.
                    if(!UserId.getText().toString().equals(""))
                    {
                        strUserId = UserId.getText().toString();
                        isAllright = true;
                    }else{
                        isAllright = false;
                        UserId.setError("Compulsary");
                    }
                    if(!Password.getText().toString().equals("")){
                        strPassword = Password.getText().toString();
                    }else{
                        isAllright = false;
                        Password.setError("Compulsary");
                    }
                    if (isAllright)
                    {
                        // A new dialog is created for each attempt; the previous one was nulled by
                        // hidePDialog.
                        pDialog = new ProgressDialog(MainActivity.this);
                        pDialog.setMessage("Loading...");
                        // Showing progress dialog before making http request
                        pDialog.show();

                        // Creating volley request obj
                        StringRequest jsonObjReq = new StringRequest(Request.Method.POST, "https://outlet-server.example/app9/OutletLogin.php", new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                Log.d("Response", response);

                                // The body must be a JSON object whose "Result" array holds at
                                // least one object with every key read below; a missing key throws
                                // JSONException and the catch shows the exception text.
                                if (response != null) {
                                    try {
                                        JSONObject jsonObj = new JSONObject(response);

                                        if (jsonObj != null) {
                                            // The dialog is hidden before parsing the fields so
                                            // that it also disappears when a key is missing.
                                            hidePDialog();

                                            JSONArray arrResult = jsonObj.getJSONArray("Result");
                                            JSONObject arrObj = arrResult.getJSONObject(0);

                                            String strResult = arrObj.getString("Result");
                                            String strResultMsg = arrObj.getString("ResultMsg");
                                            final String strEmployeeId = arrObj.getString("EmployeeId");
                                            final String strEmployeeName = arrObj.getString("EmployeeName");
                                            final String strBusinessId = arrObj.getString("BusinessId");
                                            final String strCompanyName = arrObj.getString("CompanyName");
                                            final String strBranchId = arrObj.getString("BranchId");
                                            final String strBranchName = arrObj.getString("BranchName");
                                            // Only the code "S" counts as a successful login; any
                                            // other code just shows the server's ResultMsg.
                                            if (strResult.equals("S")) {

                                                // Clearing the table before adding keeps exactly one
                                                // session row, always with id 1, which onCreate and
                                                // other screens read as the first contact.
                                                db.deleteAllContact();
                                                db.addContact(new Contact(1, strEmployeeId, strEmployeeName, strBusinessId, strCompanyName, strBranchId, strBranchName, strUserId, strDeviceName));

                                                Intent obj = new Intent(MainActivity.this, WelcomeActivity.class);
                                                obj.putExtra("CompanyName",strCompanyName);
                                                obj.putExtra("BranchName",strBranchName);
                                                obj.putExtra("EmployeeName",strEmployeeName);
                                                startActivity(obj);
                                                // finish() removes the login screen from the back
                                                // stack, so Back from the welcome screen does not
                                                // return here.
                                                finish();
                                                Toast.makeText(MainActivity.this, "" + strResultMsg, Toast.LENGTH_SHORT).show();
                                            } else {
                                                Toast.makeText(MainActivity.this, "" + strResultMsg, Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    } catch (Exception e) {
                                        Toast.makeText(MainActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                                    }

                                } else {
                                    Toast.makeText(MainActivity.this, "Result is null", Toast.LENGTH_SHORT).show();
                                }
                                // hidePDialog was already called on the JSON path, but its null
                                // check makes this second call do nothing there; it still closes
                                // the dialog on the null-response and exception paths.
                                hidePDialog();
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // A network or HTTP failure reaches only this listener, which
                                // closes the dialog and shows Volley's error text.
                                Log.d("Error.Response", error.toString());
                                hidePDialog();
                                Toast.makeText(MainActivity.this, error.toString(), Toast.LENGTH_SHORT).show();
                            }
                        }) {
                            // Volley calls getParams when it writes the POST body, so the values
                            // sent are the ones the fields hold at that moment.
                            @Override
                            protected Map<String, String> getParams() {
                                // Posting login credentials
                                Map<String, String> params = new HashMap<String, String>();

                                params.put("UserId", strUserId);
                                params.put("Password", strPassword);
                                return params;
                            }
                        };
                        // Adding request to request queue
                        AppController.getInstance().addToRequestQueue(jsonObjReq);
                    }
                    else
                    {
                        Toast.makeText(MainActivity.this, "All fields are mendetory..!", Toast.LENGTH_SHORT).show();
                    }
                } else
                    {
                    Toast.makeText(getApplicationContext(),
                            "Please check your internet connection...", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Dismisses and forgets the current dialog; with no dialog open it does nothing, so it can be
     * called several times.
     */
    private void hidePDialog()
    {
        if (pDialog != null)
        {
            pDialog.dismiss();
            pDialog = null;
        }
    }

    /**
     * Returns true only when an active network exists and reports itself connected;
     * getActiveNetworkInfo gives null when no network is up.
     */
    public boolean isNetworkAvailable()
    {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return  networkInfo != null && networkInfo.isConnected();
    }
}
