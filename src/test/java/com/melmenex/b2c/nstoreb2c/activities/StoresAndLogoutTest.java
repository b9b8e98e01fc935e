/*
 * Logs in with a group-store account, which lands on a store list rather than home. The tests then
 * search that list, pick an open store, switch stores from the home toolbar and log out from the
 * drawer. The picked store id is followed through the requests the app sends after the pick. The
 * logout test checks both the stub server (one new order, an empty cart, no open session) and the
 * local database and preferences. Static fields in ApiEndpoints hold the store choice across
 * screens, so they are put back after each test.
 */
package com.melmenex.b2c.nstoreb2c.activities;

import static com.melmenex.b2c.nstoreb2c.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.DatabaseHelper;
import com.melmenex.b2c.nstoreb2c.prefs.AppPreferences;
import com.melmenex.b2c.nstoreb2c.search.ApiEndpoints;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Jobs: a group-store login with its store list, switching store from the home menu, and logging out. */
@RunWith(RobolectricTestRunner.class)
public class StoresAndLogoutTest {

    /** The store choice lives in static fields; a new process starts them afresh. */
    @After
    public void freshProcess() {
        // These are the values a new process starts with; without them, a store picked here would
        // leak into the next test's requests.
        ApiEndpoints.requestCodeOne = 10102;
        ApiEndpoints.isOffline = false;
    }

    @Test
    public void groupLoginListsStoresThatSearchAndLogIntoTheOpenOnePicked() throws Exception {
        StubServer server = server();
        Activity list = logIn("9876543211", "2468");
        assertTrue(list instanceof GroupStoreListDisplayActivity);
        // Each row shows the name and city, a "Store" label and whether the store is open, in that
        // order.
        assertTrue(texts(list).contains("BOOKS LOUNGE MYSURU - Mysore\nStore\nClosed"));

        // The search matches part of a store name regardless of case, and also a pincode, and
        // narrows the list to the matches.
        type(list, R.id.edt_searchstore, "indira");
        click(list, R.id.search_icon);
        assertTrue(texts(list).contains("BOOKS LOUNGE INDIRANAGAR"));
        assertFalse(texts(list).contains("MYSURU"));
        type(list, R.id.edt_searchstore, "570001");
        click(list, R.id.search_icon);
        assertTrue(texts(list).contains("MYSURU"));
        assertFalse(texts(list).contains("INDIRANAGAR"));

        // Tapping a closed store only gives a toast; nothing is started.
        clickText(list, "BOOKS LOUNGE MYSURU - Mysore");
        assertEquals("Store is closed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivity());
        // Clearing the search brings every store back, so the other row can be tapped.
        type(list, R.id.edt_searchstore, "");
        clickText(list, "BOOKS LOUNGE INDIRANAGAR - Bangalore");
        Activity main = follow(list);
        assertTrue(main instanceof MainActivity);
        assertTrue(texts(main).contains("Books Lounge Indiranagar"));
        // After the pick, the login body, the status-call header and the cart body all carry the
        // picked store id 10103.
        assertEquals("10103", server.lastRequest("auth/login").json().get("store_id").getAsString());
        assertEquals("10103", server.lastRequest("auth/getuserstatus").headers.get("store_id"));
        assertEquals("10103", server.lastRequest("cart/viewcart").json().get("storeid").getAsString());
    }

    @Test
    public void switchStoreFromTheHomeMenuReturnsToTheStoreList() throws Exception {
        StubServer server = server();
        Activity list = logIn("9876543211", "2468");
        clickText(list, "BOOKS LOUNGE INDIRANAGAR - Bangalore");
        Activity main = follow(list);
        // Requests are counted before the switch, so the first request the switch sends can be
        // found at that index.
        int before = server.requests().size();

        Menu menu = ((Toolbar) main.findViewById(R.id.tool)).getMenu();
        assertTrue(menu.findItem(R.id.switchstore).isVisible());
        assertTrue(menu.performIdentifierAction(R.id.switchstore, 0));
        confirm();
        Activity again = follow(main);
        assertTrue(again instanceof GroupStoreListDisplayActivity);
        // The switch first logs out with the same session the cart used, and an empty cart posts
        // no order.
        assertEquals("auth/logout", server.requests().get(before).path);
        assertEquals(server.lastRequest("cart/viewcart").headers.get("session_id"), server.requests().get(before).headers.get("session_id"));
        assertNull("an empty cart posts no order", server.lastRequest("orders/addorder"));
        clickText(again, "BOOKS LOUNGE - Bangalore");
        Activity home = follow(again);
        assertTrue(home instanceof MainActivity);
        // Picking another store sends that store's own id, 10102, with the cart.
        assertEquals("10102", server.lastRequest("cart/viewcart").json().get("storeid").getAsString());
    }

    @Test
    public void logoutPostsTheCartAsAnOrderEndsTheSessionAndWipesLocalData() throws Exception {
        StubServer server = server();
        Activity main = logIn("9876543210", "1234");
        assertTrue(main instanceof MainActivity);
        DatabaseHelper db = new DatabaseHelper(main);
        // This single-store user starts with one cart line and has no switch-store item.
        assertEquals(1, db.getCartItemsWithPrice("9876543210").size());
        assertFalse(((Toolbar) main.findViewById(R.id.tool)).getMenu().findItem(R.id.switchstore).isVisible());

        int orders = server.orders().size();
        click(main, R.id.nav_icon);
        RecyclerView drawer = main.findViewById(R.id.RecyclerView_navigation_with_userList);
        // The logout row sits at the drawer's end, so the list is scrolled there and settled
        // before its text is clicked.
        drawer.scrollToPosition(drawer.getAdapter().getItemCount() - 1);
        settle();
        clickText(main, "Logout");
        confirm();
        // Logout turns the cart into exactly one new order, whose first line is product 1001 with
        // quantity 2, and empties the server cart.
        assertEquals(orders + 1, server.orders().size());
        JsonObject line = server.orders().get(orders).getAsJsonArray("so_item").get(0).getAsJsonObject();
        assertEquals("1001", line.get("productid").getAsString());
        assertEquals(2, line.get("qty").getAsInt());
        assertEquals("[]", server.user("9876543210").get("cart").toString());
        // The session is closed on the server, and the local login row, cart, logged-in flag and
        // contact number are all cleared before login is shown.
        assertEquals(0, server.openSessions("9876543210"));
        assertNull(db.getLogin("9876543210"));
        assertEquals(0, db.getCartItemsWithPrice("9876543210").size());
        assertFalse(new AppPreferences(main).isLoggedIn());
        assertNull(new AppPreferences(main).getContactNo());
        assertTrue(main.isFinishing());
        assertTrue(follow(main) instanceof LoginActivity_new);
    }
}
