package com.lanrarex.thote.outlet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.zxing.Result;
import com.lanrarex.thote.outletlogin.CustomerRegistrationActivity;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Scans a new card and opens customer registration with the decoded card number.
 */
public class CardScanningActivity extends AppCompatActivity implements ZXingScannerView.ResultHandler {

    private ZXingScannerView mScannerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mScannerView = new ZXingScannerView(this);
        setContentView(mScannerView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mScannerView.setResultHandler(this);
        mScannerView.startCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mScannerView.stopCamera();
    }

    @Override
    public void handleResult(Result rawResult) {
        Intent intent = new Intent(CardScanningActivity.this, CustomerRegistrationActivity.class);
        intent.putExtra("CardNumber", rawResult.getText());
        startActivity(intent);
        finish();
    }
}
