package com.melmenex.b2c.nstoreb2c.activities;

import static com.melmenex.b2c.nstoreb2c.Screens.clickText;
import static com.melmenex.b2c.nstoreb2c.Screens.find;
import static com.melmenex.b2c.nstoreb2c.Screens.follow;
import static com.melmenex.b2c.nstoreb2c.Screens.logIn;
import static com.melmenex.b2c.nstoreb2c.Screens.settle;
import static com.melmenex.b2c.nstoreb2c.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;
import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.DatabaseHelper;
import com.melmenex.b2c.nstoreb2c.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The cart and checkout as the home screen's cart icon opens it, after a login whose server cart holds 2 x 1001. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    private StubServer server;
    private MainActivity main;
    private DatabaseHelper db;

    @Before
    public void logInWithACart() throws Exception {
        server = Screens.server();
        main = (MainActivity) logIn("9876543210", "1234");
        db = new DatabaseHelper(main);
        // As the home list's add button does: one copy of 1002 (399, 5% GST) beside the 2 x 1001 (250, 5% GST).
        db.insertOrUpdateItem("9876543210", "1002", 1, 1, 0, 1);
    }

    private Activity openCart() throws Exception {
        main.onclick_card(null);
        return follow(main);
    }

    /** The row of the cart list showing the product name. */
    private static View row(Activity cart, String name) {
        View view = find(cart.findViewById(R.id.cart_list), name);
        while (view.getParent() != cart.findViewById(R.id.cart_list)) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void cartShowsItemsAndTotalsChangesQuantitiesAndEmpties() throws Exception {
        Activity cart = openCart();
        String shown = texts(cart);
        assertTrue(shown, shown.contains("The Silent River") && shown.contains("Stars Above"));
        assertTrue(shown, shown.contains("Sub Total : ₹ 899.00"));
        assertTrue(shown, shown.contains("GST : ₹ 44.95"));
        // Home delivery to pincode 560001 costs 30 below a purchase of 1000.
        assertTrue(shown, shown.contains("Delivery Charge : ₹ 30.00"));
        assertTrue(shown, shown.contains("Total : ₹ 973.95"));

        row(cart, "The Silent River").findViewById(R.id.add).performClick();
        settle();
        assertEquals(3, db.getCartItem("9876543210", "1001").getQuantity());
        shown = texts(cart);
        assertTrue(shown, shown.contains("Sub Total : ₹ 1149.00"));

        clickText(cart, "Clear Cart");
        assertEquals(0, db.getCartItemsWithPrice("9876543210").size());
        assertTrue(texts(cart).contains("Your cart is empty"));
        assertFalse(texts(cart).contains("Stars Above"));
        assertEquals("[]", server.user("9876543210").get("cart").toString());
    }
}
