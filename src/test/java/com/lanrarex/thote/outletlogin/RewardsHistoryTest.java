/*
 * Robolectric tests of the achiever list and the upload history, two screens that fill a ListView
 * after start-up. withRows builds a screen and waits until its list has rows. row scans the
 * adapter for the row whose given view shows a value. settle taps a row button, expects the screen
 * to restart as a new AchiverListActivity, and returns that reloaded screen. The achiever test
 * first makes both row buttons fail, then settles two pending achievers and checks their new
 * Status text.
 */
package com.lanrarex.thote.outletlogin;

import static org.junit.Assert.assertEquals;
import static com.lanrarex.thote.Screens.text;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.lanrarex.thote.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RewardsHistoryTest {

    /** Starts the screen and waits for its list to fill from the stand-in. */
    static <T extends Activity> T withRows(Class<T> screen, int listId) throws Exception {
        T activity = Robolectric.buildActivity(screen).setup().get();
        Screens.waitForRows((ListView) activity.findViewById(listId));
        return activity;
    }

    /** The row of the list whose view with the given id shows the text. */
    static View row(Activity activity, int listId, int id, String value) {
        ListView list = activity.findViewById(listId);
        // Each row is inflated fresh through getView, and the first row whose given view shows the
        // value is returned. When nothing matches, an AssertionError naming the value is thrown
        // instead of returning null.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (text(row, id).equals(value)) {
                return row;
            }
        }
        throw new AssertionError("no row with " + value);
    }

    private static View achiever(AchiverListActivity activity, String name) {
        return row(activity, R.id.LstAchiverList, R.id.CustomerName, name);
    }

    /** Taps the row's button and returns the reloaded list the screen opens on success. */
    private static AchiverListActivity settle(AchiverListActivity activity, String name, int button) throws Exception {
        achiever(activity, name).findViewById(button).performClick();
        // A successful tap starts a new AchiverListActivity and finishes this one, so callers
        // continue with the returned screen, whose rows are loaded after the change.
        Intent reload = Screens.waitForNext(activity);
        assertEquals(AchiverListActivity.class.getName(), reload.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        return withRows(AchiverListActivity.class, R.id.LstAchiverList);
    }

    @Test
    public void achieversShowTheirStatusAndVerifyOrNotInterestedSettleThem() throws Exception {
        Screens.logIn("ravi", "ravi@123");
        AchiverListActivity activity = withRows(AchiverListActivity.class, R.id.LstAchiverList);

        View anita = achiever(activity, "Anita Deshmukh");
        assertEquals("60 Points Reached..!", text(anita, R.id.Points));
        assertEquals("REWARDED", text(anita, R.id.Status));
        // A settled achiever shows its Status text and hides btnVerify; a pending one hides Status
        // and shows both buttons.
        assertEquals(View.GONE, anita.findViewById(R.id.btnVerify).getVisibility());
        assertEquals("NOT INTRESTED", text(achiever(activity, "Rahul Wankhede"), R.id.Status));
        View pooja = achiever(activity, "Pooja Bhoyar");
        assertEquals(View.GONE, pooja.findViewById(R.id.Status).getVisibility());
        assertEquals(View.VISIBLE, pooja.findViewById(R.id.btnVerify).getVisibility());
        assertEquals(View.VISIBLE, pooja.findViewById(R.id.btnNotIntrested).getVisibility());

        int[] buttons = {R.id.btnVerify, R.id.btnNotIntrested};
        // The count is taken before the failing taps, so each tap must add exactly one toast:
        // after the first the total is toasts + 1, after the second toasts + 2.
        int toasts = ShadowToast.shownToastCount();
        for (int i = 0; i < buttons.length; i++) {
            // Copied into a local that the lambda can capture, since i changes between passes.
            int button = buttons[i];
            Screens.whileCallFails("save_reward_transaction.php", () -> pooja.findViewById(button).performClick());
            assertEquals(toasts + i + 1, ShadowToast.shownToastCount());
        }
        // Neither failed tap may finish the screen, because finishing is how a success reloads the
        // list.
        assertFalse(activity.isFinishing());

        // The same pending row then settles for real, so the failed attempts must have left it
        // pending.
        activity = settle(activity, "Pooja Bhoyar", R.id.btnVerify);
        assertEquals("REWARDED", text(achiever(activity, "Pooja Bhoyar"), R.id.Status));
        activity = settle(activity, "Sneha Gawande", R.id.btnNotIntrested);
        assertEquals("NOT INTRESTED", text(achiever(activity, "Sneha Gawande"), R.id.Status));
    }

    @Test
    public void historyShowsTheOutletsUploads() throws Exception {
        Screens.logIn("ravi", "ravi@123");
        HistoryListActivity activity = withRows(HistoryListActivity.class, R.id.LstHistoryList);

        View first = row(activity, R.id.LstHistoryList, R.id.Id, "5001");
        assertEquals("Thote Sweets", text(first, R.id.CompanyName));
        // History rows add text around their values: "@ " before the branch, "Rs. " before the
        // amount and "pts" after the points.
        assertEquals("@ Dharampeth", text(first, R.id.BranchName));
        assertEquals("Rs. 1200", text(first, R.id.amount));
        assertEquals("60pts", text(first, R.id.Points));
        assertEquals("2026-11-02", text(first, R.id.InsertionDate));
    }

    @Test
    public void uploadWithoutPointsHidesThem() throws Exception {
        Screens.logIn("meena", "meena@123");
        HistoryListActivity activity = withRows(HistoryListActivity.class, R.id.LstHistoryList);

        // For this upload the Points view must be GONE, not merely empty.
        assertEquals(View.GONE, row(activity, R.id.LstHistoryList, R.id.Id, "5009").findViewById(R.id.Points).getVisibility());
    }
}
