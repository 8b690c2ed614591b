/*
 * Registers a customer for the outlet. The activity fills the toolbar from the first locally
 * stored contact and pre-fills the card number passed in the launching intent. It lets the user
 * pick a gender and two dates, then sends the form as a POST through the shared Volley queue. The
 * save button checks the network and two required fields before posting. On a success flag it
 * opens the dashboard and closes itself; otherwise it shows the server message. The progress
 * dialog is shown before the request and dismissed on every response path.
 */
package com.lanrarex.thote.outletlogin;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.lanrarex.thote.outletlogin.app.AppController;
import com.lanrarex.thote.outletlogin.model.Contact;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CustomerRegistrationActivity extends AppCompatActivity {

    private static final String TAG = CustomerRegistrationActivity.class.getSimpleName();
    DatabaseHandler db;
    String strCardNumber,strBirthDate,strURL,strBranchId,strUserId,strBusinessId;
    EditText EdtCardNumber,EdtCustomerName,EdtAddress,EdtCity,EdtMobileNumber,EdtWatsappNumber,EdtAadharNumber;
    /**
     * These two fields are static so that the static nested date-picker fragments, which hold no
     * reference to this activity, can write the chosen date into them. They point at the views of
     * whichever instance last ran onCreate.
     */
    static EditText EdtBirthDate,EdtAniDate;
    String strCustomerName,strAddress,strCity,strMobileNumber,strWatsappNumber,strGender;
    LinearLayout GenderMale,GenderFemale;
    ImageView MaleImage,FemaleImage;
    Button btnSave;
    private ProgressDialog pDialog;
    /**
     * Set by the save handler on each tap and read right after validation to decide whether the
     * request is sent.
     */
    boolean isAllright=false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_registration);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //Extract Username and Companyname  from Toolbar
        TextView EmployeeName = (TextView) toolbar.findViewById(R.id.EmployeeName);
        TextView CompanyName = (TextView) toolbar.findViewById(R.id.CompanyName);
        db = new DatabaseHandler(this);
        // Only the first stored contact is used. If the table is empty, the toolbar keeps its
        // layout text and the business, branch and user ids stay null.
        List<Contact> contacts = db.getAllContact();
        if (contacts.size() > 0) {
            CompanyName.setText(contacts.get(0).getCompanyName().toString() );
            EmployeeName.setText(contacts.get(0).getEmployeeName().toString() );
            strBusinessId=contacts.get(0).getBusinessId().toString() ;
            strBranchId=contacts.get(0).getBranchId().toString() ;
            strUserId=contacts.get(0).getUserId().toString() ;
        }
        //CardNumber from intent
        Intent mainIntent = getIntent();
        // The card number comes from the launching intent, is shown in the card field below, and
        // is later sent as-is from this field rather than from the edit box.
        strCardNumber=mainIntent.getStringExtra("CardNumber");

        EdtCardNumber=(EditText)findViewById(R.id.CardNumber);
        EdtCustomerName=(EditText)findViewById(R.id.CustomerName);
        EdtAddress=(EditText)findViewById(R.id.Address);
        EdtCity=(EditText)findViewById(R.id.City);
        EdtMobileNumber=(EditText)findViewById(R.id.MobileNumber);
        EdtWatsappNumber=(EditText)findViewById(R.id.WatsappNumber);
        EdtAadharNumber=(EditText)findViewById(R.id.AadharNumber);
        EdtBirthDate=(EditText)findViewById(R.id.BirthDate);
        EdtAniDate=(EditText)findViewById(R.id.AniDate);

        // The date fields open a picker instead of taking typed input. The picked value is written
        // back by the fragment's onDateSet.
        EdtBirthDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePickerDialog(v);
            }
        });
        EdtAniDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAniDatePickerDialog(v);
            }
        });

        GenderMale=(LinearLayout)findViewById(R.id.GenderMale);
        GenderFemale=(LinearLayout)findViewById(R.id.GenderFemale);
        MaleImage=(ImageView)findViewById(R.id.MaleImage);
        FemaleImage=(ImageView)findViewById(R.id.FemaleImage);

        EdtCardNumber.setText(strCardNumber);
        // Gender starts as M, so a value is always sent even if neither gender block is tapped.
        strGender="M";
        // Each gender handler highlights its own block and icon, dims the other one, and stores
        // the matching code, so exactly one of M or F is selected at a time.
        GenderMale.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                GenderMale.setBackgroundColor(ContextCompat.getColor(CustomerRegistrationActivity.this, R.color.colorPrimary));
                MaleImage.setImageResource(R.drawable.male_activer);

                GenderFemale.setBackgroundColor(ContextCompat.getColor(CustomerRegistrationActivity.this, R.color.color_inactive));
                FemaleImage.setImageResource(R.drawable.female_inactive);
                strGender="M";
            }
        });
        GenderFemale.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                GenderFemale.setBackgroundColor(ContextCompat.getColor(CustomerRegistrationActivity.this, R.color.colorPrimary));
                FemaleImage.setImageResource(R.drawable.female_active);

                GenderMale.setBackgroundColor(ContextCompat.getColor(CustomerRegistrationActivity.this, R.color.color_inactive));
                MaleImage.setImageResource(R.drawable.male_inactive);
                strGender="F";
            }
        });

        //save registration api call
        btnSave=(Button)findViewById(R.id.btnSave);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The network check runs first. Without a connection, nothing is validated and no
                // request is made.
                if (isNetworkAvailable()) {
                    // Validation trace: the name check sets the flag true only when the name is
                    // filled, and the mobile check can only clear it, never set it. With name "A"
                    // and an empty mobile, the flag goes true then false and the request is
                    // skipped. Both fields must be non-empty to pass.
                    if(EdtCustomerName.getText().toString().equals("")){
                        isAllright=false;
                        EdtCustomerName.setError("Compulsary");
                    }else {
                        isAllright=true;
                        strCustomerName=EdtCustomerName.getText().toString();

                    }if(EdtMobileNumber.getText().toString().equals("")){
                        isAllright=false;
                        EdtMobileNumber.setError("Compulsary");
                    }else {
                        strMobileNumber=EdtMobileNumber.getText().toString();
                    }
                    // Only the name and mobile number are required. The other fields are sent even
                    // when blank.
                    if (isAllright) {

                        // A new progress dialog is stored in pDialog so that hidePDialog can
                        // dismiss it from the response callbacks.
                        pDialog = new ProgressDialog(CustomerRegistrationActivity.this);
                        pDialog.setMessage("Loading...");
                        pDialog.show();

                        // The POST carries form fields built in getParams. The reply is read as a
                        // plain string and parsed as JSON by hand.
                        final StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://outlet-api.example/app9/save_profile_details.php",
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        Log.d("Response", response);
                                        if (response != null) {
                                            try {
                                                JSONObject jo = new JSONObject(response);
                                                if (jo != null) {
                                                    // The dialog is hidden as soon as the JSON parses.
                                                    // The later hidePDialog call then does nothing
                                                    // because pDialog is already null.
                                                    hidePDialog();
                                                    // The reply is expected to hold a "Result" array
                                                    // whose first object has a "Result" flag and a
                                                    // "ResultMsg" text. A missing key or an empty array
                                                    // throws and lands in the catch, which shows the
                                                    // exception text.
                                                    JSONObject obj = jo.getJSONArray("Result").getJSONObject(0);
                                                    String Flag = obj.getString("Result");
                                                    String ResultMsg = obj.getString("ResultMsg");
                                                    // Only the flag "S" counts as success. It shows the
                                                    // message, opens the dashboard and finishes this
                                                    // screen, so Back does not return to the filled
                                                    // form. Any other flag keeps the form open with the
                                                    // server message.
                                                    if (Flag.equals("S")) {
                                                        Toast.makeText(CustomerRegistrationActivity.this, ResultMsg, Toast.LENGTH_SHORT).show();

                                                        Intent intent = new Intent(CustomerRegistrationActivity.this, DashboardActivity.class);
                                                        startActivity(intent);
                                                        finish();
                                                    } else {
                                                        Toast.makeText(CustomerRegistrationActivity.this, ResultMsg, Toast.LENGTH_SHORT).show();
                                                    }

                                                }
                                            } catch (Exception e) {
                                                Toast.makeText(CustomerRegistrationActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                                            }
                                        } else {
                                            Toast.makeText(CustomerRegistrationActivity.this, "Result is null", Toast.LENGTH_SHORT).show();
                                        }
                                        // This covers the catch path, where the dialog was not yet
                                        // dismissed.
                                        hidePDialog();
                                    }
                                }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                Log.d("Error.Response", error.toString());
                                // Network or HTTP failures dismiss the dialog and show the Volley
                                // error text to the user.
                                hidePDialog();
                                Toast.makeText(CustomerRegistrationActivity.this, error.toString(), Toast.LENGTH_SHORT).show();
                            }
                        }) {
                            @Override
                            protected Map<String, String> getParams() {

                                Map<String, String> params = new HashMap<>();
                                params.put("CardNumber", strCardNumber);
                                params.put("CustomerName", EdtCustomerName.getText().toString());
                                params.put("Address", EdtAddress.getText().toString());
                                params.put("City", EdtCity.getText().toString());
                                params.put("MobileNumber", EdtMobileNumber.getText().toString());
                                params.put("WatsappNumber", EdtWatsappNumber.getText().toString());
                                params.put("BirthDate", EdtBirthDate.getText().toString());
                                params.put("AnniversaryDate", EdtAniDate.getText().toString());
                                params.put("Gender", strGender.toString());
                                params.put("DistributorId", strBusinessId);
                                params.put("AadharNo", EdtAadharNumber.getText().toString());


                                return params;
                            }

                        };

                        AppController.getInstance().addToRequestQueue(stringRequest);
                    }else {
                        // Reached when the name or mobile number is empty. The fields already
                        // carry their error markers from the checks above.
                        Toast.makeText(CustomerRegistrationActivity.this,"All fields are mendetory..!", Toast.LENGTH_SHORT).show();

                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Please check your internet connection...", Toast.LENGTH_SHORT).show();
                }
            }

        });
    }
    //birth date fragment
    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

        /**
         * The picker opens on today's date each time, not on any date already in the field.
         */
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            // Create a new instance of DatePickerDialog and return it
            return new DatePickerDialog(getActivity(), this, year, month, day);
        }

        public void onDateSet(DatePicker view, int year, int month, int day) {
            // The picker gives a zero-based month, so one is added. For example, day 7 with month
            // index 0 is written as "7/1/" followed by the year, with no zero padding.
            EdtBirthDate.setText(day+"/"+(month+1)+"/"+year);}
    }

    //ani date fragment
    public static class AniDatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            // Create a new instance of DatePickerDialog and return it
            return new DatePickerDialog(getActivity(), this, year, month, day);
        }

        public void onDateSet(DatePicker view, int year, int month, int day) {
            // Same day/month/year format as the birth date, but written to the anniversary field.
            EdtAniDate.setText(day+"/"+(month+1)+"/"+year);
        }
    }

    public void showDatePickerDialog(View v) {
        DialogFragment newFragment = new DatePickerFragment();
        // Each tap creates a new fragment. The result reaches the form only through the static
        // EditText field.
        newFragment.show(getSupportFragmentManager(), "datePicker");
    }
    public void showAniDatePickerDialog(View v) {
        DialogFragment newFragment = new AniDatePickerFragment();
        // This uses the same fragment tag as the birth-date picker, so the tag does not tell the
        // two apart.
        newFragment.show(getSupportFragmentManager(), "datePicker");
    }

    /**
     * Setting pDialog to null after dismissing makes repeated calls harmless, since the response
     * handler may call this twice.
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
        // Returns false when there is no active network, or when one exists but is not connected,
        // for example while it is still connecting.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

}
