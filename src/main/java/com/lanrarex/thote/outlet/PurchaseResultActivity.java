/*
 * Shows the outcome of a purchase or voucher transaction. onCreate fills the toolbar from the
 * first stored Contact and reads Result, ResultMsg, OrderId and EarnedPoints from the Intent. It
 * shows an earned-points line and the HTML result message. Both the dashboard button and the back
 * key restart DashboardActivity as the only activity of the task.
 */
package com.lanrarex.thote.outlet;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanrarex.thote.outlet.model.Contact;
import com.lanrarex.thote.outletlogin.DashboardActivity;

import java.util.List;

public class PurchaseResultActivity extends AppCompatActivity {
    DatabaseHandler db;
    private static final String TAG = PurchaseResultActivity.class.getSimpleName();
    TextView txtCompanyName, txtResultMsg;
    Button btnGoDashboard;
    private ProgressDialog pDialog;
    String strBusinessId, strCustomerId, strUserId, strBranchId, strCustomerName;
    /**
     * Only ResultMsg and EarnedPoints are displayed; callers that omit EarnedPoints, such as
     * VoucherEntryActivity, get a blank points line.
     */
    String Result, ResultMsg, OrderId, CompanyName, CustomerId, EarnedPoints = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_result);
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
        Result = intent.getStringExtra("Result");
        ResultMsg = intent.getStringExtra("ResultMsg");
        OrderId = intent.getStringExtra("OrderId");
        EarnedPoints = intent.getStringExtra("EarnedPoints");

        txtCompanyName = (TextView) findViewById(R.id.txtCompanyName);
        // A null or "0" value blanks the line; EarnedPoints "25" shows "You Earned 25 Points".
        if (EarnedPoints != null && !EarnedPoints.equals("0")) {
            txtCompanyName.setText("You Earned " + EarnedPoints + " Points");
        } else {
            txtCompanyName.setText("");
        }
        txtResultMsg = (TextView) findViewById(R.id.txtResultMsg);
        // ResultMsg is rendered as HTML, so markup in the server message, such as bold tags, is
        // shown formatted rather than as literal text.
        txtResultMsg.setText(Html.fromHtml(ResultMsg));

        btnGoDashboard = (Button) findViewById(R.id.btnGoDashboard);
        btnGoDashboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PurchaseResultActivity.this, DashboardActivity.class);
                // NEW_TASK with CLEAR_TASK removes every activity of the task before the dashboard
                // starts, so back from the dashboard cannot return to the transaction screens.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });

    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, DashboardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private void hidePDialog() {
        if (pDialog != null) {
            pDialog.dismiss();
            pDialog = null;
        }
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
