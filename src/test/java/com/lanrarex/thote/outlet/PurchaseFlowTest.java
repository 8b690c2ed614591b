/*
 * Drives the purchase path screen by screen against the backend the tests run on. Purchase entry
 * loads a customer and product rows for a card, plus and minus taps change a cart kept in
 * DatabaseHandler, checkout opens pay now, and cash or wallet payment opens the purchase result.
 * Robolectric only records each started intent, so the helpers build the next screen from it and
 * poll the main looper for network answers. Tests log in first so the screens can read the
 * employee. Unit changes, order history, failed calls and an empty cart are covered too.
 */
package com.lanrarex.thote.outlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.lanrarex.thote.Screens.text;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.lanrarex.thote.Screens;
import com.lanrarex.thote.outlet.model.OrderDetails;
import com.lanrarex.thote.outletlogin.HistoryListActivity;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PurchaseFlowTest {

    /** Opens purchase entry for the card and waits for the customer and the product rows. */
    static PurchaseEntryActivity purchaseEntry(String card) throws Exception {
        // This is the same extra that the QR scanner and customer search send.
        Intent intent = new Intent().putExtra("UniqueId", card);
        final PurchaseEntryActivity activity = Robolectric.buildActivity(PurchaseEntryActivity.class, intent).setup().get();
        final ListView list = activity.findViewById(R.id.LstProductList);
        Screens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // An unknown card makes the screen finish instead of filling in, so finishing also
                // ends the wait; the caller then checks which case it got.
                return activity.isFinishing() || (list.getChildCount() > 0 && text(activity, R.id.CustomerDetails).length() > 0);
            }
        });
        return activity;
    }

    /** The row of the named product: the one on screen, or the adapter's for a row below it. */
    static View row(PurchaseEntryActivity activity, String productName) {
        ListView list = activity.findViewById(R.id.LstProductList);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Only rows on screen exist as children; for later positions the adapter builds a
            // detached view, which is read only for its text.
            View row = i < list.getChildCount() ? list.getChildAt(i) : list.getAdapter().getView(i, null, list);
            if (text(row, R.id.ProductName).equals(productName)) {
                return row;
            }
        }
        throw new AssertionError("no row for " + productName);
    }

    /**
     * The tests read totals straight after tapping, without waiting, so each click's cart change
     * is done inside performClick.
     */
    static void tap(View row, int id, int times) {
        for (int i = 0; i < times; i++) {
            row.findViewById(id).performClick();
        }
    }

    /** Checks the cart out from purchase entry and waits for pay now's points from the stand-in. */
    static PayNowActivity checkOut(PurchaseEntryActivity entry) throws Exception {
        entry.findViewById(R.id.btnCheckOut).performClick();
        // The intent is only recorded; pay now is built from it by hand below.
        Intent next = shadowOf(entry).getNextStartedActivity();
        assertEquals(PayNowActivity.class.getName(), next.getComponent().getClassName());
        // Purchase entry closes on checkout, so going back from pay now does not return to it.
        assertTrue(entry.isFinishing());
        final PayNowActivity pay = Robolectric.buildActivity(PayNowActivity.class, next).setup().get();
        Screens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Pay now's points come from a network call, so an empty text means the answer has
                // not arrived yet.
                return text(pay, R.id.Earnedpoints).length() > 0;
            }
        });
        return pay;
    }

    /** Pays in cash and returns the purchase result intent. */
    static Intent payCash(PayNowActivity pay) throws Exception {
        pay.findViewById(R.id.CashPayment).performClick();
        // Cash payment waits on the order call, so this polls for the next intent instead of
        // reading it at once.
        Intent result = Screens.waitForNext(pay);
        assertEquals(PurchaseResultActivity.class.getName(), result.getComponent().getClassName());
        return result;
    }

    @Test
    public void purchaseEntryShowsCustomerAndProductsKeepsTheCartAndChecksOut() throws Exception {
        Screens.logIn("ravi", "ravi@123");
        // TH1003 is a card the backend knows; the customer, the three products and the prices
        // below all come from that data.
        PurchaseEntryActivity entry = purchaseEntry("TH1003");

        assertEquals("Pooja Bhoyar / TH1003", text(entry, R.id.CustomerDetails));
        // The customer lookup goes out over HTTPS.
        assertTrue(Screens.lastCall("getCustomerDetails.php").startsWith("https://"));
        assertEquals("0 Items | Rs.0.00/-", text(entry, R.id.OrderDetailsText));
        assertEquals(3, ((ListView) entry.findViewById(R.id.LstProductList)).getAdapter().getCount());
        View kaju = row(entry, "Kaju Katli");
        assertEquals("250 g", text(kaju, R.id.UnitName));

        tap(kaju, R.id.btnPlus, 1);

        // An empty cart reads "Rs.0.00/-", while a filled one shows the plain double total, here
        // one 250 g pack at 280.
        assertEquals("1 Items | Rs.280.0", text(entry, R.id.OrderDetailsText));
        assertEquals("1", text(kaju, R.id.Qty));
        // The saved cart line holds 300.0 while the header shows 280.0, so the two figures come
        // from different prices.
        OrderDetails line = new DatabaseHandler(entry).getDetailsWithProductId(1, 1).get(0);
        assertEquals(1, line.getQuantity());
        assertEquals(300.0, line.getAmount(), 0.001);
        checkOut(entry);
    }

    @Test
    public void unknownCardReturnsToQrScanning() throws Exception {
        Screens.logIn("ravi", "ravi@123");
        PurchaseEntryActivity entry = purchaseEntry("NOCARD");

        // A card the backend does not know closes purchase entry, shows a toast and sends the user
        // back to scanning.
        assertTrue(entry.isFinishing());
        assertEquals("QR Code Id Not Valid..!", ShadowToast.getTextOfLatestToast());
        assertEquals(QrCodeScanningActivity.class.getName(),
                shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cartCountsAndTotalsFollowPlusMinusAcrossTwoProductsAndAUnitChange() throws Exception {
        Screens.logIn("ravi", "ravi@123");
        PurchaseEntryActivity entry = purchaseEntry("TH1003");
        View kaju = row(entry, "Kaju Katli");
        View ladoo = row(entry, "Motichoor Ladoo");

        tap(kaju, R.id.btnPlus, 1);
        tap(ladoo, R.id.btnPlus, 2);
        // The count is of cart lines, not pieces. One Kaju Katli at 280 plus two ladoos make 2
        // Items, and 580 - 280 = 300 puts a ladoo at 150.
        assertEquals("2 Items | Rs.580.0", text(entry, R.id.OrderDetailsText));
        tap(ladoo, R.id.btnMinus, 1);
        // With one ladoo removed, the total is 280 + 150 = 430.
        assertEquals("2 Items | Rs.430.0", text(entry, R.id.OrderDetailsText));
        assertEquals("1", text(ladoo, R.id.Qty));

        chooseUnit(kaju, 1, "Rs.540");
        assertEquals("500 g", text(kaju, R.id.UnitName));
        assertEquals("MRP : Rs.580", text(kaju, R.id.MRP));
        // After a unit change the row shows that unit's own quantity, 0 here, and the 250 g line
        // stays in the cart.
        assertEquals("0", text(kaju, R.id.Qty));

        tap(kaju, R.id.btnPlus, 1);
        // The 500 g pack becomes a third line, 430 + 540 = 970, and each Kaju Katli unit now holds
        // quantity 1 in the local database.
        assertEquals("3 Items | Rs.970.0", text(entry, R.id.OrderDetailsText));
        assertEquals(1, new DatabaseHandler(entry).getDetailsWithProductId(1, 1).get(0).getQuantity());
        assertEquals(1, new DatabaseHandler(entry).getDetailsWithProductId(1, 2).get(0).getQuantity());

        tap(ladoo, R.id.btnMinus, 1);
        tap(kaju, R.id.btnMinus, 1);
        // Removing the ladoo and the 500 g pack leaves only the 250 g line at 280.
        assertEquals("1 Items | Rs.280.0", text(entry, R.id.OrderDetailsText));
        chooseUnit(kaju, 0, "Rs.280");
        // Back on the first unit, the row shows the quantity still saved for that unit.
        assertEquals("1", text(kaju, R.id.Qty));
        tap(kaju, R.id.btnMinus, 1);
        // With the last line gone, the total falls back to the empty-cart format.
        assertEquals("0 Items | Rs.0.00/-", text(entry, R.id.OrderDetailsText));
    }

    /** Picks the unit at the position in the row's unit picker. */
    static void pickUnit(View row, int position) {
        // Tapping the unit name opens a dialog that lists the units; this does not wait for the
        // chosen unit's prices.
        row.findViewById(R.id.UnitName).performClick();
        ListView units = ShadowDialog.getLatestDialog().findViewById(R.id.lst_units);
        // The looper is idled so the dialog's list has its rows before an item is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(units).performItemClick(position);
    }

    /** Picks the unit at the position in the row's unit picker and waits for its offer price. */
    static void chooseUnit(final View row, int position, final String offerPrice) throws Exception {
        pickUnit(row, position);
        Screens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The offer price changes only once the unit's answer has been shown, so it marks
                // the new unit as loaded.
                return text(row, R.id.OfferPrice).equals(offerPrice);
            }
        });
    }

    @Test
    public void payNowShowsTheCartAndPointsAndCashPaymentOpensTheResult() throws Exception {
        Screens.logIn("ravi", "ravi@123");
        PurchaseEntryActivity entry = purchaseEntry("TH1005");
        tap(row(entry, "Kaju Katli"), R.id.btnPlus, 1);
        PayNowActivity pay = checkOut(entry);

        assertEquals("Sneha Gawande | TH1005", text(pay, R.id.CustomerDetails));
        assertEquals("1 Items | Rs.280.0", text(pay, R.id.OrderDetailsText));
        // This card earns 10 points on a 280 cart and holds 50 wallet points, and the wallet
        // option stays hidden.
        assertEquals("10 Points", text(pay, R.id.Earnedpoints));
        assertEquals("50 Points", text(pay, R.id.WalletPoints));
        assertEquals(View.GONE, pay.findViewById(R.id.WalletPayment).getVisibility());

        Intent result = payCash(pay);
        // Saving the order also goes over HTTPS.
        assertTrue(Screens.lastCall("save_order.php").startsWith("https://"));
        // The result carries the new order's id and the same earned points that pay now showed.
        assertTrue(result.getStringExtra("OrderId").length() > 0);
        assertEquals("10", result.getStringExtra("EarnedPoints"));
        assertTrue(pay.isFinishing());
    }

    @Test
    public void orderSentToTheServerCarriesEachItem() throws Exception {
        Screens.logIn("ravi", "ravi@123");
        PurchaseEntryActivity entry = purchaseEntry("TH1003");
        tap(row(entry, "Kaju Katli"), R.id.btnPlus, 1);
        tap(row(entry, "Motichoor Ladoo"), R.id.btnPlus, 2);
        String orderId = payCash(checkOut(entry)).getStringExtra("OrderId");

        // History is opened on its own; the test expects its first row to be the order just saved.
        final HistoryListActivity history = Robolectric.buildActivity(HistoryListActivity.class).setup().get();
        final ListView list = history.findViewById(com.lanrarex.thote.outletlogin.R.id.LstHistoryList);
        Screens.waitForRows(list);
        View newest = list.getAdapter().getView(0, null, list);
        // The newest row is this order: 280 + 2 × 150 = 580, so both products reached the server.
        // The order earned 25 points.
        assertEquals(orderId, text(newest, R.id.Id));
        assertEquals("Rs. 580.0", text(newest, R.id.amount));
        assertEquals("25pts", text(newest, R.id.Points));
    }

    @Test
    public void walletWorthMoreThanTheCartIsOfferedAndPays() throws Exception {
        Screens.logIn("ravi", "ravi@123");
        PurchaseEntryActivity entry = purchaseEntry("TH1003");
        // Eight 250 g packs, 8 × 280 = 2240, are paid first for the same card.
        tap(row(entry, "Kaju Katli"), R.id.btnPlus, 8);
        payCash(checkOut(entry));

        entry = purchaseEntry("TH1003");
        // A single Samosa now costs less than the wallet is worth, so pay now offers wallet
        // payment.
        tap(row(entry, "Samosa"), R.id.btnPlus, 1);
        PayNowActivity pay = checkOut(entry);
        assertEquals(View.VISIBLE, pay.findViewById(R.id.WalletPayment).getVisibility());

        pay.findViewById(R.id.WalletPayment).performClick();
        // The wallet choice is passed on as the PaymentMode extra.
        assertEquals("WALLET_PAYMENT", Screens.waitForNext(pay).getStringExtra("PaymentMode"));
    }

    @Test
    public void failedProductCallsCloseTheLoadingDialogAndKeepTheRow() throws Exception {
        Screens.logIn("ravi", "ravi@123");
        // The screen built while the product list call fails is then dropped; whileCallFails
        // returns only after its loading dialog has closed.
        Screens.whileCallFails("getProductList.php", () ->
                Robolectric.buildActivity(PurchaseEntryActivity.class, new Intent().putExtra("UniqueId", "TH1003")).setup());

        // A fresh screen, built after calls work again, loads normally.
        PurchaseEntryActivity entry = purchaseEntry("TH1003");
        View kaju = row(entry, "Kaju Katli");
        Screens.whileCallFails("getProductUnitPhotoMRP.php", () -> {
            pickUnit(kaju, 1);
            return null;
        });
        // A failed unit-details call leaves the row on its first unit and price, and the cart
        // still works.
        assertEquals("250 g", text(kaju, R.id.UnitName));
        tap(kaju, R.id.btnPlus, 1);
        assertEquals("1 Items | Rs.280.0", text(entry, R.id.OrderDetailsText));
    }

    @Test
    public void emptyCartOrAFailedOrderCallSaysWhyAndStays() throws Exception {
        Screens.logIn("ravi", "ravi@123");
        // This card checks out with nothing in the cart; cash payment then refuses with a toast
        // and pay now stays open.
        PayNowActivity pay = checkOut(purchaseEntry("TH1002"));
        pay.findViewById(R.id.CashPayment).performClick();
        Screens.waitForToast("Invalid order data");
        assertFalse(pay.isFinishing());

        PurchaseEntryActivity entry = purchaseEntry("TH1002");
        tap(row(entry, "Samosa"), R.id.btnPlus, 1);
        PayNowActivity cartPay = checkOut(entry);
        // With the order call failing, the error comes back as a toast starting "Exception: ", and
        // pay now stays open for another try.
        Screens.whileCallFails("save_order.php", () -> cartPay.findViewById(R.id.CashPayment).performClick());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Exception: "));
        assertFalse(cartPay.isFinishing());
    }
}
