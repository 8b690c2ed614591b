/*
 * Checks customer search. Part of a mobile number lists the matching customers, fetched over
 * HTTPS, and tapping a row opens purchase entry with that customer's card and closes the search.
 * It also checks that leaving mid-search closes the loading dialog, and that empty text and an
 * unmatched number each give their own toast.
 */
package com.lanrarex.thote.outletlogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.lanrarex.thote.Screens;
import com.lanrarex.thote.outlet.PurchaseEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CustomerSearchTest {

    /**
     * Types the text and taps search, which shows a loading dialog while the call runs.
     */
    private static void search(CustmerSearchActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.searchText)).setText(text);
        activity.findViewById(R.id.btnSearch).performClick();
    }

    @Test
    public void searchByPartOfMobileListsCustomersAndRowOpensPurchaseEntry() throws Exception {
        Screens.logIn("ravi", "ravi@123");
        CustmerSearchActivity activity = Robolectric.buildActivity(CustmerSearchActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lstShops);

        // Part of a number is enough: this prefix matches four customers.
        search(activity, "98220110");
        Screens.waitForRows(list);
        assertTrue(Screens.lastCall("getCustomerList.php").startsWith("https://"));
        assertEquals(4, list.getAdapter().getCount());
        android.view.View row = list.getAdapter().getView(2, null, list);
        assertEquals("Pooja Bhoyar", Screens.text(row, R.id.CustomerName));

        // The row's own click starts purchase entry with the customer's card as UniqueId and
        // finishes the search.
        row.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PurchaseEntryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("TH1003", next.getStringExtra("UniqueId"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingDuringASearchClosesItsDialog() throws Exception {
        // No login is needed here, because only the dialog matters and it shows as soon as search
        // is tapped.
        ActivityController<CustmerSearchActivity> screen = Robolectric.buildActivity(CustmerSearchActivity.class).setup();
        search(screen.get(), "98220110");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Tearing the screen down must dismiss the dialog. The answer still arrives afterwards and
        // fills the list, as the next wait shows.
        screen.pause().stop().destroy();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Screens.waitForRows((ListView) screen.get().findViewById(R.id.lstShops));
    }

    @Test
    public void emptyTextAndNoMatchGiveToasts() throws Exception {
        CustmerSearchActivity activity = Robolectric.buildActivity(CustmerSearchActivity.class).setup().get();

        // An empty field is caught before any call, so its toast is already there.
        search(activity, "");
        assertEquals("Please Enter Mobile Number First..!", ShadowToast.getTextOfLatestToast());

        search(activity, "0000000");
        // An unmatched number needs the call's answer, so this waits for the toast; the list then
        // stays empty.
        Screens.waitForToast("No Result Found..!");
        assertEquals(0, ((ListView) activity.findViewById(R.id.lstShops)).getAdapter().getCount());
    }
}
