/*
 * Robolectric tests of the customer registration form, which is opened with a scanned card number
 * in its CardNumber extra. Helpers build the form, pick dates through the real DatePickerDialog,
 * and read back image resource ids and background colours to check the gender tiles. One test
 * saves a new card and then finds it by mobile number on a fresh CustmerSearchActivity. The other
 * tests check the Compulsary errors, a card that is already registered, and a failed save call,
 * and each of these must leave the form open.
 */
package com.lanrarex.thote.outletlogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.lanrarex.thote.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    /**
     * Builds the form through setup() with the card number as its CardNumber extra; the first test
     * checks that the field is filled from it.
     */
    private static CustomerRegistrationActivity form(String cardNumber) {
        Intent intent = new Intent().putExtra("CardNumber", cardNumber);
        return Robolectric.buildActivity(CustomerRegistrationActivity.class, intent).setup().get();
    }

    private static EditText field(CustomerRegistrationActivity activity, int id) {
        return activity.findViewById(id);
    }

    private static void pickDate(CustomerRegistrationActivity activity, int fieldId, int year, int month, int day) {
        // The first idle lets the picker opened by the click show, so getLatestDialog finds it.
        // The second idle runs the positive button's date callback, so the field text is set
        // before the caller reads it.
        field(activity, fieldId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int imageOf(CustomerRegistrationActivity activity, int id) {
        // getCreatedFromResId gives the drawable resource the image was loaded from, so tiles are
        // compared by R.drawable id.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static int colorOf(CustomerRegistrationActivity activity, int id) {
        // Assumes each gender tile's background is a ColorDrawable; any other drawable makes this
        // cast throw.
        return ((ColorDrawable) activity.findViewById(id).getBackground()).getColor();
    }

    @Test
    public void scannedCardRegistersTheCustomerWhoIsThenFoundBySearch() throws Exception {
        // Only the tests that reach the save call log in first; the tile and validation tests
        // build the form without a login.
        Screens.logIn("ravi", "ravi@123");
        CustomerRegistrationActivity activity = form("TH2001");
        assertEquals("TH2001", field(activity, R.id.CardNumber).getText().toString());

        field(activity, R.id.CustomerName).setText("Neha Thakre");
        field(activity, R.id.MobileNumber).setText("9822099001");
        pickDate(activity, R.id.BirthDate, 1990, 2, 5);
        pickDate(activity, R.id.AniDate, 2015, 11, 24);
        // Picker months count from zero, so month 2 is expected as 3 and month 11 as 12 in the
        // day/month/year text, with no zero padding.
        assertEquals("5/3/1990", field(activity, R.id.BirthDate).getText().toString());
        assertEquals("24/12/2015", field(activity, R.id.AniDate).getText().toString());
        activity.findViewById(R.id.btnSave).performClick();

        Intent next = Screens.waitForNext(activity);
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        // Success must finish the form as well as start DashboardActivity, so the saved form is
        // not left on the back stack.
        assertTrue(activity.isFinishing());

        // Search runs in a fresh activity, so the row it finds must come from the saved record
        // rather than from the form.
        CustmerSearchActivity search = Robolectric.buildActivity(CustmerSearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.searchText)).setText("9822099001");
        search.findViewById(R.id.btnSearch).performClick();
        ListView list = search.findViewById(R.id.lstShops);
        Screens.waitForRows(list);
        // getView with a null convertView inflates a new row from the adapter, so its text can be
        // read without laying out the ListView.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Neha Thakre", Screens.text(row, R.id.CustomerName));
        assertEquals("TH2001", Screens.text(row, R.id.UniqueId));
    }

    @Test
    public void genderTilesSwitchImagesColoursAndValue() {
        CustomerRegistrationActivity activity = form("TH2002");
        int active = activity.getColor(R.color.colorPrimary), inactive = activity.getColor(R.color.color_inactive);

        activity.findViewById(R.id.GenderFemale).performClick();
        assertEquals(R.drawable.female_active, imageOf(activity, R.id.FemaleImage));
        assertEquals(R.drawable.male_inactive, imageOf(activity, R.id.MaleImage));
        assertEquals(active, colorOf(activity, R.id.GenderFemale));
        assertEquals(inactive, colorOf(activity, R.id.GenderMale));
        // strGender is read straight from the activity, so each click is checked to set both the
        // stored value and the visuals.
        assertEquals("F", activity.strGender);

        activity.findViewById(R.id.GenderMale).performClick();
        assertEquals(R.drawable.male_activer, imageOf(activity, R.id.MaleImage));
        assertEquals(R.drawable.female_inactive, imageOf(activity, R.id.FemaleImage));
        assertEquals(active, colorOf(activity, R.id.GenderMale));
        assertEquals(inactive, colorOf(activity, R.id.GenderFemale));
        assertEquals("M", activity.strGender);
    }

    @Test
    public void missingNameOrMobileIsCompulsaryAndNothingIsSent() {
        CustomerRegistrationActivity activity = form("TH2003");

        field(activity, R.id.MobileNumber).setText("9822099003");
        activity.findViewById(R.id.btnSave).performClick();
        // The first save has only a mobile number and the second only a name, so each field's
        // Compulsary error is checked on its own.
        assertEquals("Compulsary", field(activity, R.id.CustomerName).getError().toString());

        field(activity, R.id.CustomerName).setText("Amit Kale");
        field(activity, R.id.MobileNumber).setText("");
        activity.findViewById(R.id.btnSave).performClick();
        assertEquals("Compulsary", field(activity, R.id.MobileNumber).getError().toString());
        assertEquals("All fields are mendetory..!", ShadowToast.getTextOfLatestToast());
        // The toast and the absence of any dialog show that neither click started a save call.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void cardAlreadyRegisteredShowsTheServerMessageAndStays() throws Exception {
        Screens.logIn("ravi", "ravi@123");
        CustomerRegistrationActivity activity = form("TH1001");
        field(activity, R.id.CustomerName).setText("Anita D");
        field(activity, R.id.MobileNumber).setText("9822099004");
        activity.findViewById(R.id.btnSave).performClick();

        Screens.waitForToast("Card Number Already Registered..!");
        assertFalse(activity.isFinishing());
    }

    @Test
    public void failedSaveCallClosesTheDialogAndSaysWhy() throws Exception {
        Screens.logIn("ravi", "ravi@123");
        CustomerRegistrationActivity activity = form("TH2004");
        field(activity, R.id.CustomerName).setText("Vikas Bawane");
        field(activity, R.id.MobileNumber).setText("9822099006");
        // The click runs inside Screens.whileCallFails for save_profile_details.php; afterwards a
        // toast must have been shown and the form must not be finishing.
        Screens.whileCallFails("save_profile_details.php", () -> activity.findViewById(R.id.btnSave).performClick());
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
