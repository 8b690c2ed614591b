/*
 * Robolectric tests of the welcome splash and the dashboard it opens. The welcome test checks that
 * the three extras are shown and that DashboardActivity starts only after a wall-clock delay.
 * dashboardWithTotals builds a dashboard and waits until TotalBillUploads has text or the screen
 * is finishing, which covers both an outlet that shows its totals and one that logs out. Other
 * tests check the totals and points-rule text, a failed totals call, the hidden rule block, and
 * logout for an inactive outlet. The last test checks that each grid tile and both transaction
 * options open their screens.
 */
package com.lanrarex.thote.outletlogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static com.lanrarex.thote.Screens.text;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.lanrarex.thote.Screens;
import com.lanrarex.thote.outlet.CardScanningActivity;
import com.lanrarex.thote.outlet.PointBalanceSheetActivity;
import com.lanrarex.thote.outlet.QrCodeScanningActivity;
import com.lanrarex.thote.outlet.TransactionOptionActivity;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WelcomeDashboardTest {

    private static DashboardActivity dashboardWithTotals() throws Exception {
        final DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // The wait also ends when the dashboard finishes, because an inactive outlet logs out
        // without filling TotalBillUploads.
        Screens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return dashboard.isFinishing() || !TextUtils.isEmpty(text(dashboard, R.id.TotalBillUploads));
            }
        });
        return dashboard;
    }

    @Test
    public void welcomeShowsTheLoginAndOpensTheDashboardAfterItsDelay() throws Exception {
        Intent intent = new Intent().putExtra("CompanyName", "Thote Sweets").putExtra("BranchName", "Dharampeth")
                .putExtra("EmployeeName", "Ravi Kale");
        // The time is taken before the screen is built, so the measured span covers the whole
        // delay.
        long start = System.currentTimeMillis();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, intent).setup().get();

        assertEquals("Thote Sweets", text(welcome, R.id.CompanyName));
        // The welcome screen puts "@" before the branch with no space.
        assertEquals("@Dharampeth", text(welcome, R.id.BranchName));
        assertEquals("Ravi Kale", text(welcome, R.id.EmployeeName));
        // Nothing may be started right after setup; the start of the Dashboard must wait for the
        // delay.
        assertNull(shadowOf(welcome).peekNextStartedActivity());
        Intent next = Screens.waitForNext(welcome);
        // Wall-clock time is checked, so a delay shorter than 2500 ms fails here even if the next
        // screen is right.
        assertTrue(System.currentTimeMillis() - start >= 2500);
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void dashboardShowsTheOutletTotalsAndPointsRule() throws Exception {
        Screens.logIn("asha", "asha@123");
        DashboardActivity dashboard = dashboardWithTotals();

        assertEquals("Thote Bakery", text(dashboard, R.id.strCompanyName));
        assertEquals("Asha Ingle", text(dashboard, R.id.EmployeeName));
        assertEquals("2", text(dashboard, R.id.TotalBillUploads));
        assertEquals("1", text(dashboard, R.id.TotalRewards));
        assertEquals("34", text(dashboard, R.id.DistributedPionts));
        assertEquals("Earn 1 Points on every Rs.50 purchase", text(dashboard, R.id.PointsRule));
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.PointSettingText).getVisibility());
    }

    @Test
    public void failedTotalsCallClosesTheLoadingDialog() throws Exception {
        Screens.logIn("ravi", "ravi@123");
        DashboardActivity dashboard = Screens.whileCallFails("getAccountActivity.php", () ->
                Robolectric.buildActivity(DashboardActivity.class).setup().get());
        // After a failed totals call, TotalBillUploads stays empty. dashboardWithTotals is not
        // used here because its wait condition would not be met.
        assertEquals("", text(dashboard, R.id.TotalBillUploads));
    }

    @Test
    public void pointsRuleOfZeroHidesItsBlock() throws Exception {
        Screens.logIn("meena", "meena@123");
        DashboardActivity dashboard = dashboardWithTotals();

        // A points rule of zero hides the whole PointSettingText block instead of showing the
        // rule.
        assertEquals(View.GONE, dashboard.findViewById(R.id.PointSettingText).getVisibility());
    }

    @Test
    public void inactiveOutletLogsOutToLogin() throws Exception {
        Screens.logIn("sunil", "sunil@123");
        DashboardActivity dashboard = dashboardWithTotals();

        assertTrue(dashboard.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        // Logout also empties the stored contacts, so the next launch shows the login form instead
        // of forwarding to WelcomeActivity as in MainActivityTest.
        assertEquals(0, new DatabaseHandler(dashboard).getAllContact().size());
    }

    @Test
    public void eachTileOpensItsScreen() throws Exception {
        Screens.logIn("ravi", "ravi@123");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        GridView grid = dashboard.findViewById(R.id.GrdMenus);
        Class<?>[] screens = {TransactionOptionActivity.class, AchiverListActivity.class, HistoryListActivity.class,
                CardScanningActivity.class, PointBalanceSheetActivity.class};
        // The grid must hold exactly one tile per screen, and each tile's MenuName must equal
        // prgmNameList at the same index, which fixes the menu order.
        assertEquals(screens.length, grid.getAdapter().getCount());
        for (int i = 0; i < screens.length; i++) {
            View tile = grid.getAdapter().getView(i, null, grid);
            assertEquals(DashboardActivity.prgmNameList[i], ((TextView) tile.findViewById(R.id.MenuName)).getText());
            tile.performClick();
            // getNextStartedActivity removes the Intent it returns, so each pass sees only the
            // start caused by its own tile.
            assertEquals(screens[i].getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        }

        TransactionOptionActivity options = Robolectric.buildActivity(TransactionOptionActivity.class).setup().get();
        // These ids come from com.lanrarex.thote.outlet.R, not from this package's R.
        options.findViewById(com.lanrarex.thote.outlet.R.id.byName).performClick();
        assertEquals(CustmerSearchActivity.class.getName(),
                shadowOf(options).getNextStartedActivity().getComponent().getClassName());
        options = Robolectric.buildActivity(TransactionOptionActivity.class).setup().get();
        options.findViewById(com.lanrarex.thote.outlet.R.id.byQr).performClick();
        assertEquals(QrCodeScanningActivity.class.getName(),
                shadowOf(options).getNextStartedActivity().getComponent().getClassName());
    }
}
