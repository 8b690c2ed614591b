/*
 * Checks the screen shown after a paid order. It shows the earned points and an HTML message from
 * its intent. Both its button and the back key clear the task and open the dashboard. Each test
 * builds the screen straight from an intent, so no login or network is involved.
 */
package com.lanrarex.thote.outlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.lanrarex.thote.outletlogin.DashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PurchaseResultTest {

    private static PurchaseResultActivity result(String earnedPoints) {
        // The <br> in ResultMsg is shown as a line break, as the first test expects.
        Intent intent = new Intent().putExtra("Result", "Success").putExtra("OrderId", "9001")
                .putExtra("EarnedPoints", earnedPoints)
                .putExtra("ResultMsg", "CONGRATULATION!<br>YOUR ORDER HAS BEEN PLACED");
        return Robolectric.buildActivity(PurchaseResultActivity.class, intent).setup().get();
    }

    private static void assertOpensDashboard(PurchaseResultActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        // The flags must equal exactly NEW_TASK | CLEAR_TASK, so the dashboard starts a fresh task
        // with nothing behind it to go back to.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showsEarnedPointsAndMessageAndButtonOpensDashboard() {
        PurchaseResultActivity activity = result("10");

        assertEquals("You Earned 10 Points", ((TextView) activity.findViewById(R.id.txtCompanyName)).getText().toString());
        assertEquals("CONGRATULATION!\nYOUR ORDER HAS BEEN PLACED",
                ((TextView) activity.findViewById(R.id.txtResultMsg)).getText().toString());
        activity.findViewById(R.id.btnGoDashboard).performClick();
        assertOpensDashboard(activity);
    }

    @Test
    public void noPointsShowNoLineAndBackOpensDashboard() {
        PurchaseResultActivity activity = result("0");

        // With "0" earned points, the points line is left empty instead of reading 0 Points.
        assertEquals("", ((TextView) activity.findViewById(R.id.txtCompanyName)).getText().toString());
        activity.onBackPressed();
        assertOpensDashboard(activity);
    }
}
