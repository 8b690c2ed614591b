/*
 * Checks the point balance sheet after a login. The list first shows four customers with earned,
 * redeemed and balance points, and the search box narrows it regardless of letter case. The screen
 * fills its adapter from a network answer, so each step waits for an exact row count instead of
 * reading at once.
 */
package com.lanrarex.thote.outlet;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;

import com.lanrarex.thote.Screens;

import static com.lanrarex.thote.Screens.text;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PointBalanceSheetTest {

    /**
     * Polls until the adapter holds exactly this many rows; waitFor fails the test if that never
     * happens.
     */
    private static void waitForCount(final ListView list, final int count) throws Exception {
        Screens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getCount() == count;
            }
        });
    }

    @Test
    public void balancesShowAndTheSearchBoxFiltersByCustomerName() throws Exception {
        Screens.logIn("ravi", "ravi@123");
        PointBalanceSheetActivity activity = Robolectric.buildActivity(PointBalanceSheetActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.LstBalnaceSheetList);
        waitForCount(list, 4);
        View anita = list.getAdapter().getView(0, null, list);
        assertEquals("Anita Deshmukh", text(anita, R.id.CustomerName));
        assertEquals("60", text(anita, R.id.EarnedPoints));
        assertEquals("50", text(anita, R.id.ReedimPoints));
        // The row's figures agree: 60 earned less 50 redeemed leaves the balance of 10.
        assertEquals("10", text(anita, R.id.Balance));

        SearchView search = activity.findViewById(R.id.searchView1);
        // Mixed case and only part of a surname still match one row, so the filter ignores case
        // and matches inside the name.
        search.setQuery("wANKh", false);
        waitForCount(list, 1);
        View rahul = list.getAdapter().getView(0, null, list);
        assertEquals("Rahul Wankhede", text(rahul, R.id.CustomerName));
        assertEquals("55", text(rahul, R.id.Balance));

        // Clearing the query brings all four rows back.
        search.setQuery("", false);
        waitForCount(list, 4);
    }
}
