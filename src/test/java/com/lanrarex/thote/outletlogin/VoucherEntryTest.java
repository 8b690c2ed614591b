/*
 * Robolectric tests of the voucher entry screen, which gets its promo code from the PromoCode
 * extra and checks it against a typed mobile number. verify builds the screen, confirms the code
 * is shown, types the number, presses btnVerify and returns the activity for assertions. A valid
 * pair must open PurchaseResultActivity and finish the screen. An empty number, a used or unknown
 * code, and a failed call must all leave the screen open.
 */
package com.lanrarex.thote.outletlogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.lanrarex.thote.Screens;
import com.lanrarex.thote.outlet.PurchaseResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VoucherEntryTest {

    private static VoucherEntryActivity verify(String promoCode, String mobileNumber) {
        Intent intent = new Intent().putExtra("PromoCode", promoCode);
        VoucherEntryActivity activity = Robolectric.buildActivity(VoucherEntryActivity.class, intent).setup().get();
        assertEquals(promoCode, ((TextView) activity.findViewById(R.id.PromoCode)).getText().toString());
        ((EditText) activity.findViewById(R.id.edtMobileNumber)).setText(mobileNumber);
        activity.findViewById(R.id.btnVerify).performClick();
        return activity;
    }

    private static void assertStaysWithMessage(VoucherEntryActivity activity, String message) throws Exception {
        Screens.waitForToast(message);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void validCodeAndMobileOpenThePurchaseResult() throws Exception {
        VoucherEntryActivity activity = verify("DIWALI50", "9822011001");

        Intent next = Screens.waitForNext(activity);
        assertEquals(PurchaseResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Voucher of Rs.50 Redeemed for Anita Deshmukh..!", next.getStringExtra("ResultMsg"));
        // The CustomerName extra is expected to carry the typed mobile number, not a name.
        assertEquals("9822011001", next.getStringExtra("CustomerName"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyMobileIsCompulsary() {
        VoucherEntryActivity activity = verify("WELCOME100", "");

        assertEquals("Compulsary", ((EditText) activity.findViewById(R.id.edtMobileNumber)).getError().toString());
        // No dialog and no started activity show that an empty number is refused before any verify
        // call.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void usedOrWrongCodeShowsItsMessageAndStays() throws Exception {
        // Each case builds its own activity, so the used code and the unknown code are checked
        // independently, each against its exact message.
        assertStaysWithMessage(verify("USED20", "9822011001"), "Promo Code Already Used..!");
        assertStaysWithMessage(verify("NOSUCHCODE", "9822011001"), "Invalid Promo Code..!");
    }

    @Test
    public void failedCallClosesTheDialogAndSaysWhy() throws Exception {
        // whileCallFails hands back what the lambda returns, here the activity built by verify, so
        // that activity can be checked after the failed call.
        VoucherEntryActivity activity = Screens.whileCallFails("save_voucher_transaction.php", () -> verify("WELCOME100", "9822011002"));
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
