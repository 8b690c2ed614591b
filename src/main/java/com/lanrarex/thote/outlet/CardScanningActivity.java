package com.lanrarex.thote.outlet;

import android.content.Intent;

import com.google.zxing.Result;
import com.lanrarex.thote.outletlogin.CustomerRegistrationActivity;

/**
 * Scans a new card with the same scanner screen and opens customer registration with the decoded
 * card number.
 */
public class CardScanningActivity extends QrCodeScanningActivity {

    /**
     * Reuses the parent's camera handling; only the screen the decoded text goes to differs.
     */
    @Override
    public void handleResult(Result rawResult) {
        Intent intent = new Intent(CardScanningActivity.this, CustomerRegistrationActivity.class);
        // The scanning test reads the number back under this same "CardNumber" key.
        intent.putExtra("CardNumber", rawResult.getText());
        startActivity(intent);
        finish();
    }
}
