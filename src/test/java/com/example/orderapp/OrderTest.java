/*
 * Drives ordering through real screens. placeorder lists the two stock items of the test data, and
 * checkout moves the chosen quantities through the cart dialog into cart. cart then places the
 * order that viewOrder lists. Every test runs as user 3 against a server that AppHarness restarts
 * from the same data file.
 */
package com.example.orderapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import java.time.LocalDate;
import java.util.List;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class OrderTest extends AppHarness {

    @Before
    public void user() {
        // Session 2 is not 1, so this user counts as one who has already changed the password.
        signIn(3, "Ravi Kumar", 2);
    }

    static String qty(Activity screen, int position) throws InterruptedException {
        return ((TextView) row(screen, position, R.id.idtxtQty)).getText().toString();
    }

    /** Taps + on each row as often as its count says, then checks out into the cart. */
    static cart checkout(placeorder order, int... adds) throws InterruptedException {
        // checkout(order, 2, 1) taps + twice on Rice 5kg and once on Toor Dal 1kg; rows beyond the
        // counts keep their quantity.
        for (int position = 0; position < adds.length; position++) {
            for (int n = 0; n < adds[position]; n++) {
                row(order, position, R.id.idAddItem).performClick();
            }
        }
        order.findViewById(R.id.idbtnplaceorder).performClick();
        assertTrue(order.dialogcart.isShowing());
        order.dialogcart.findViewById(R.id.idDialogcheckOut).performClick();
        // open checks that cart was the screen started last and builds it from that intent, extras
        // included.
        return open(order, cart.class);
    }

    @Test
    public void placeOrderListsItemsAndHandsOnlyOrderedOnesToCart() throws Exception {
        placeorder order = start(placeorder.class);
        assertEquals(List.of("Rice 5kg", "Toor Dal 1kg"), column(order, R.id.idTextStkName));
        assertEquals(List.of("345.00", "160.00"), column(order, R.id.idTextStkRate));
        // Two adds and one remove leave Rice at 1, while a remove on Toor Dal at 0 must leave it
        // at 0.
        row(order, 0, R.id.idAddItem).performClick();
        row(order, 0, R.id.idAddItem).performClick();
        row(order, 0, R.id.idRemoveItem).performClick();
        row(order, 1, R.id.idRemoveItem).performClick();
        assertEquals("1", qty(order, 0));
        assertEquals("0", qty(order, 1));

        order.findViewById(R.id.idbtnplaceorder).performClick();
        order.dialogcart.findViewById(R.id.idDialogcheckOut).performClick();
        // The cart gets a JSON array string in the jsonArrayGot extra, holding only the lines with
        // a quantity above 0.
        JSONArray handed = new JSONArray(started(order, cart.class).getStringExtra("jsonArrayGot"));
        assertEquals(1, handed.length());
        assertEquals("Rice 5kg", handed.getJSONObject(0).getString("stockitemname"));
        assertEquals("345.00", handed.getJSONObject(0).getString("rate"));
        assertEquals(1, handed.getJSONObject(0).getInt("quantity"));
        assertFalse(order.dialog.isShowing());
    }

    @Test
    public void searchFiltersByNameAndSaysWhenNothingMatches() throws Exception {
        placeorder order = start(placeorder.class);
        column(order, R.id.idTextStkName);
        SearchView search = order.findViewById(R.id.searchView);
        // Matching ignores case, so "DAL" finds "Toor Dal 1kg".
        search.setQuery("DAL", false);
        assertEquals(List.of("Toor Dal 1kg"), column(order, R.id.idTextStkName));
        search.setQuery("sugar", false);
        // The toast is read without waiting, so a query with no match must post it during
        // setQuery.
        assertEquals("Data Not Matched", ShadowToast.getTextOfLatestToast());

        cart cart = checkout(start(placeorder.class), 2, 1);
        search = cart.findViewById(R.id.searchView);
        search.setQuery("rice", false);
        assertEquals(List.of("Rice 5kg"), column(cart, R.id.idTextStkName));
        search.setQuery("dal", false);
        assertEquals(List.of("Toor Dal 1kg"), column(cart, R.id.idTextStkName));
        // An empty query restores both rows, with the 2 and 1 set by checkout.
        search.setQuery("", false);
        assertEquals(List.of("2", "1"), column(cart, R.id.idtxtQty));
    }

    @Test
    public void cartPlacesOrderThatViewOrdersLists() throws Exception {
        cart cart = checkout(start(placeorder.class), 2, 1);
        assertEquals(List.of("Rice 5kg", "Toor Dal 1kg"), column(cart, R.id.idTextStkName));
        assertEquals("2", qty(cart, 0));
        cart.findViewById(R.id.idbtnPlaceOrder).performClick();
        cart.dialog.findViewById(R.id.idDialogviewBtn).performClick();
        // On a fresh server the first order is numbered 1.
        waitForToast("Order 1 placed");

        viewOrder orders = open(cart, viewOrder.class);
        // Both items of that order are separate rows, each carrying orderid 1.
        assertEquals(List.of("Order 1", "Order 1"), column(orders, R.id.idvchNo));
        assertEquals(List.of("Rice 5kg", "Toor Dal 1kg"), column(orders, R.id.idTextStkName));
        assertEquals(List.of("Qty: 2", "Qty: 1"), column(orders, R.id.idTextStkQty));
        assertEquals(List.of("₹345.00", "₹160.00"), column(orders, R.id.idTextStkRate));
    }

    @Test
    public void cartBackKeepsQuantitiesAndCancelOpensDashboard() throws Exception {
        cart cart = checkout(start(placeorder.class), 2);
        row(cart, 0, R.id.idAddItem).performClick();
        // Back from cart must carry its quantities into a new placeorder: 2 from checkout plus the
        // 1 added here gives 3.
        cart.onBackPressed();
        placeorder order = open(cart, placeorder.class);
        assertEquals("3", qty(order, 0));
        assertEquals("0", qty(order, 1));

        cart = checkout(order);
        cart.findViewById(R.id.idbtnPlaceOrder).performClick();
        // Cancelling the confirm dialog leads to DashBoard without placing the order.
        cart.dialog.findViewById(R.id.idDialogcheckOutCancel).performClick();
        started(cart, DashBoard.class);
    }

    @Test
    public void viewOrdersWithoutOrdersShowsServerMessage() throws Exception {
        start(viewOrder.class);
        waitForToast("No orders found");
    }

    @Test
    public void leaveClosesOrderingForTodayOnce() throws Exception {
        leave leave = start(leave.class);
        leave.findViewById(R.id.idleavebtn).performClick();
        // The expected text uses the test machine's date, so it matches only when the server marks
        // leave for the same local date. A second tap on that day gets the refusal.
        waitForToast("Leave marked for " + LocalDate.now());
        leave.findViewById(R.id.idleavebtn).performClick();
        waitForToast("Leave is already marked for " + LocalDate.now());

        placeorder order = start(placeorder.class);
        // With today on leave, placeorder shows its dialog once the server answers, and that
        // dialog's back button goes to DashBoard.
        waitFor(order.dialog::isShowing);
        assertTrue(order.dialog.isShowing());
        order.dialog.findViewById(R.id.idDialogBackBtn).performClick();
        started(order, DashBoard.class);
    }
}
