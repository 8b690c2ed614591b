/*
 * Lets the user choose how to identify a customer before a transaction: search by name or scan a
 * QR code. onCreate fills the toolbar from the first stored Contact and warns when offline. It
 * then wires two buttons, each of which starts the chosen screen and finishes this one.
 */
package com.lanrarex.thote.outlet;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.lanrarex.thote.outlet.model.Contact;
import com.lanrarex.thote.outletlogin.CustmerSearchActivity;

import java.util.List;

public class TransactionOptionActivity extends AppCompatActivity {

    private static final String TAG = TransactionOptionActivity.class.getSimpleName();
    private ProgressDialog pDialog;
    DatabaseHandler db;
    Button byName, byQr;
    String strBusinessId, strBranchId, CustomerId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trans_opt);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        TextView EmployeeName = (TextView) toolbar.findViewById(R.id.EmployeeName);
        TextView CompanyName = (TextView) toolbar.findViewById(R.id.CompanyName);

        db = new DatabaseHandler(this);
        List<Contact> contacts = db.getAllContact();
        // With no stored Contact the toolbar keeps its layout text and strBusinessId stays null.
        if (contacts.size() > 0) {
            CompanyName.setText(contacts.get(0).getCompanyName().toString());
            EmployeeName.setText(contacts.get(0).getEmployeeName().toString());
            strBusinessId = contacts.get(0).getBusinessId().toString();
        }

        // The offline check only shows a toast; both buttons are still wired and usable.
        if (!isNetworkAvailable()) {
            Toast.makeText(getApplicationContext(), "Please check your internet connection...", Toast.LENGTH_SHORT).show();
        }

        byName = (Button) findViewById(R.id.byName);
        byQr = (Button) findViewById(R.id.byQr);

        byName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish after startActivity removes this chooser from the back stack, so back
                // from the search screen does not return here.
                Intent intent = new Intent(TransactionOptionActivity.this, CustmerSearchActivity.class);
                startActivity(intent);
                finish();
            }
        });

        byQr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // As with the name button, the QR scanner replaces this screen rather than
                // stacking on top of it.
                Intent intent = new Intent(TransactionOptionActivity.this, QrCodeScanningActivity.class);
                startActivity(intent);
                finish();
            }
        });

    }

    private void hidePDialog() {
        if (pDialog != null) {
            pDialog.dismiss();
            pDialog = null;
        }
    }

    /**
     * Returns false when there is no active network, because getActiveNetworkInfo then gives null,
     * and otherwise reports whether that network is connected.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
