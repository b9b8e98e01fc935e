/*
 * Drives the wallet, bill-points and offers screens through Robolectric against a stub server, and
 * checks both the amounts shown and the JSON bodies the app sends. Each test gets a fresh stub
 * server in freshServer and reaches a store's home through home(): log in, pick the store, then
 * follow the screen that starts. Tests then click and read views by id. The chosen store is kept
 * in static fields of ApiEndpoints, so freshProcess resets them after every test so that each
 * test's store choice starts from the same values.
 */
package com.melmenex.b2c.nstoreb2c.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.Screens;
import com.melmenex.b2c.nstoreb2c.activities.offers.StandardOffersActivity;
import com.melmenex.b2c.nstoreb2c.search.ApiEndpoints;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Jobs: the wallet from the drawer's "My Earnings" (totals, card lists, claim), bill points from the catalogue
 * menu's "myearning" entry, and the drawer's "My Offers". The wallet user is a VSO selling in two group stores.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    private StubServer server;

    @Before
    public void freshServer() {
        server = Screens.server();
    }

    /** The store choice lives in static fields; a new process starts them afresh. */
    @After
    public void freshProcess() {
        // Without this reset, a test that runs after one that chose a store could start from the
        // earlier store's values instead of a new process's.
        ApiEndpoints.requestCodeOne = 10102;
        ApiEndpoints.isOffline = false;
    }

    /** Home after the VSO logged into the store. */
    private static Activity home(String store) throws Exception {
        // The VSO login lands on the store list, so a store must be clicked before the home screen
        // exists; follow returns the activity that click started.
        Activity stores = Screens.logIn("9876543213", "1357");
        Screens.clickText(stores, store);
        return Screens.follow(stores);
    }

    private static Activity wallet(Activity home) throws Exception {
        Screens.clickText(home, "My Earnings");
        Activity wallet = Screens.follow(home);
        // Fails here if the drawer entry opened some other screen, rather than later with a
        // missing view in text().
        assertTrue(wallet instanceof WalletActivity);
        return wallet;
    }

    private static String text(Activity activity, int id) {
        // A missing id gives null and a non-TextView id gives a ClassCastException, so each id
        // passed must name a TextView on that screen.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void walletTotalsForThisStoreOrAllStores() throws Exception {
        Activity wallet = wallet(home("BOOKS LOUNGE INDIRANAGAR - Bangalore"));
        // The first load asks only for the store picked in home(), identified by storeId.
        assertEquals("10103", server.lastRequest("api/getVsoEarning").json().get("storeId").getAsString());
        assertEquals("₹25", text(wallet, R.id.earningTxtValue));
        assertEquals("₹144.90", text(wallet, R.id.commisionTxtValue));
        assertEquals("₹15.00", text(wallet, R.id.returnTxtValue));
        assertEquals("₹95.00", text(wallet, R.id.climableTxtValue));
        assertEquals("₹39.90", text(wallet, R.id.pendingTxtValue));

        // Switching to all stores sends a new request with storeFilterType "allStore", and the
        // totals are redrawn from its reply: commission goes from ₹144.90 to ₹160.40 and claimable
        // from ₹95.00 to ₹110.50.
        Screens.click(wallet, R.id.allStoreRadioBtn);
        assertEquals("allStore", server.lastRequest("api/getVsoEarning").json().get("storeFilterType").getAsString());
        assertEquals("₹160.40", text(wallet, R.id.commisionTxtValue));
        assertEquals("₹110.50", text(wallet, R.id.climableTxtValue));
    }

    @Test
    public void eachCardListsItsRowsAndARowOpensTheOrder() throws Exception {
        Activity home = home("BOOKS LOUNGE INDIRANAGAR - Bangalore");
        int[] cards = {R.id.earningBtn, R.id.returnBtn, R.id.pendingBtn, R.id.climableBtn};
        // title, row count, then the order ids of the rows on screen
        String[] lists = {"claimed 1: SO-W4", "Return 1: SO-W3", "Pending 1: SO-W2", "Claimable 3: SO-W1 SO-W1"};
        Activity detail = null;
        for (int i = 0; i < cards.length; i++) {
            // A card click finishes the wallet, as the assertion below checks, so each card starts
            // from a freshly launched wallet instead of returning to the old one.
            Activity wallet = Screens.launch(WalletActivity.class, new Intent(home, WalletActivity.class));
            Screens.click(wallet, cards[i]);
            detail = Screens.follow(wallet);
            assertTrue(wallet.isFinishing());
            StringBuilder shown = new StringBuilder(text(detail, R.id.toolbar_title) + " "
                    + ((RecyclerView) detail.findViewById(R.id.walletDetailsList)).getAdapter().getItemCount() + ":");
            // Only lines that begin with the "Order Id : " label count; substring(11) drops that
            // 11-character label, so "Order Id : SO-W4" gives "SO-W4".
            for (String line : Screens.texts(detail).split("\n")) {
                if (line.startsWith("Order Id : ")) {
                    shown.append(' ').append(line.substring(11));
                }
            }
            // The count is the adapter's and covers every row, while the ids are read only from
            // text on screen, so the two can differ, as in the claimable entry.
            assertEquals(lists[i], shown.toString());
        }
        // After the loop, detail is the last card's screen, the claimable list, whose rows include
        // both an order credit and an offer under the same order id.
        String claimable = Screens.texts(detail);
        assertTrue(claimable.contains("Order Id : SO-W1\nOrder Date : 02-11-2026\nOrder Amt : 1300.00\nCredit Amt : 65.00\n"
                + "Customer Name : Kiran Das\n"));
        assertTrue(claimable.contains("Order Id : SO-W1\nOffered Date : 03-11-2026\nOffered Amt : 30.00\nOffer Type : Cash Back\n"));

        RecyclerView rows = detail.findViewById(R.id.walletDetailsList);
        // Tapping the first row's card asks the server for that order's full details, keyed by
        // ord_no.
        rows.getChildAt(0).findViewById(R.id.cardView).performClick();
        Screens.settle();
        assertEquals("SO-W1", server.lastRequest("b2c/v1/getDeepOrderDetails").json().get("ord_no").getAsString());
    }

    @Test
    public void claimMovesTheClaimableAmountToClaimed() throws Exception {
        Activity wallet = wallet(home("BOOKS LOUNGE INDIRANAGAR - Bangalore"));
        // Claimable ₹95.00 equals the list's 65.00 credit plus its 30.00 offer; after the claim,
        // earnings go from ₹25 to ₹90 (+65), commission from ₹144.90 to ₹174.90 (+30) and
        // claimable to ₹0.00.
        Screens.click(wallet, R.id.climeAmtBtn);
        assertEquals("Successfully Claimed", ShadowToast.getTextOfLatestToast());
        assertEquals("₹90", text(wallet, R.id.earningTxtValue));
        assertEquals("₹0.00", text(wallet, R.id.climableTxtValue));
        assertEquals("₹174.90", text(wallet, R.id.commisionTxtValue));

        // Counting the claim requests before the second tap shows that the zero-balance refusal
        // happens in the app: the tap shows its toast and sends nothing.
        int claims = (int) server.requests().stream().filter(r -> r.path.equals("api/climeEarning")).count();
        Screens.click(wallet, R.id.climeAmtBtn);
        assertEquals("No amount to claim", ShadowToast.getTextOfLatestToast());
        assertEquals(claims, server.requests().stream().filter(r -> r.path.equals("api/climeEarning")).count());
    }

    @Test
    public void refusedClaimShowsTheServersMessage() throws Exception {
        // The other group store has only ₹15.50 claimable; the server turns the claim down, the
        // app shows the server's message as given, and the amount stays unchanged.
        Activity wallet = wallet(home("BOOKS LOUNGE - Bangalore"));
        assertEquals("₹15.50", text(wallet, R.id.climableTxtValue));
        Screens.click(wallet, R.id.climeAmtBtn);
        assertEquals("Minimum claim amount is 50.00", ShadowToast.getTextOfLatestToast());
        assertEquals("₹15.50", text(wallet, R.id.climableTxtValue));
    }

    @Test
    public void billPointsListNewestFirst() throws Exception {
        Activity home = home("BOOKS LOUNGE INDIRANAGAR - Bangalore");
        // as View_All_Activity_new's "myearning" menu entry starts it
        Activity earnings = Screens.launch(MyEarning.class, new Intent(home, MyEarning.class));
        // The bill-points request carries only the login's contact number and the chosen store's
        // id.
        assertEquals("{\"contactnumber\":\"9876543213\",\"storeid\":\"10103\"}",
                server.lastRequest("myearning").json().toString());
        // The later entry comes before the earlier one in screen order; each row shows its date,
        // its label, the bill amount and then the points.
        assertTrue(Screens.texts(earnings).contains("02-11-2026\nDP Price Applied\n1300.00\n13.00\n"
                + "11-10-2026\nDP Price Applied\n500.00\n5.00\n"));
    }

    @Test
    public void offersOfTheStoreWithCodeValidityAndTerms() throws Exception {
        // This login reaches a home with the drawer directly, with no store choice, unlike the VSO
        // in home().
        Activity home = Screens.logIn("9876543210", "1234");
        Screens.clickText(home, "My Offers");
        Activity offers = Screens.follow(home);
        assertTrue(offers instanceof StandardOffersActivity);
        String shown = Screens.texts(offers);
        assertTrue(shown, shown.contains("Festive Saver\n"));
        assertTrue(shown.contains("Code : FEST10\n"));
        assertTrue(shown.contains("Once per order; not on sale items.\n"));
        assertTrue(shown.contains("Dec \n 01\n"));
        assertTrue(shown.contains("Code : FLAT50\n"));
        assertFalse(shown.contains("RAIN15"));
    }

    @Test
    public void noOffersShowsTheEmptyState() throws Exception {
        Activity home = home("BOOKS LOUNGE INDIRANAGAR - Bangalore");
        Activity offers = Screens.launch(StandardOffersActivity.class, new Intent(home, StandardOffersActivity.class));
        // The store the VSO picked has no offers, so the screen shows a toast and lays out no
        // rows.
        assertEquals("No offers found", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) offers.findViewById(R.id.storeOfferRecycler)).getChildCount());
    }
}
