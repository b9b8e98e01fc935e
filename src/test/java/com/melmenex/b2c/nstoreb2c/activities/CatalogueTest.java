/*
 * Drives the catalogue screens under Robolectric against the stub server. Each test logs in, taps
 * a home category or list, and then taps rows, checking the local cart in DatabaseHelper, the cart
 * badge and the requests the server recorded. The static helpers category, list, row, tap and text
 * are package-visible. row scrolls a RecyclerView until the wanted row is laid out, and tap climbs
 * to the nearest clickable parent. One test switches the store code in
 * ApiEndpoints.requestCodeOne, and the @After hook sets it back.
 */
package com.melmenex.b2c.nstoreb2c.activities;

import static com.melmenex.b2c.nstoreb2c.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.DatabaseHelper;
import com.melmenex.b2c.nstoreb2c.search.ApiEndpoints;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Jobs of the catalogue lists: a category and its sub-categories, quantities, pictures and sharing a product. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {

    /** The store the app is built for lives in a static field; a new process starts it afresh. */
    @After
    public void freshProcess() {
        // 10102 is the store the other tests expect; the step-and-minimum test switches to 10105.
        ApiEndpoints.requestCodeOne = 10102;
    }

    /** The category screen, opened from the home strip's category. */
    static Activity category(String mobile, String pin, String name) throws Exception {
        // Clicks the named category on the main screen, and the screen it starts must be
        // CategoryActivty.
        Activity main = logIn(mobile, pin);
        clickText(main, name);
        Activity category = follow(main);
        assertTrue(category instanceof CategoryActivty);
        return category;
    }

    @Test
    public void categoryListsItsItemsAndTheStripAndArrowsSwitchCategory() throws Exception {
        server();
        Activity category = category("9876543210", "1234", "Books");
        assertEquals("Books", text(category, R.id.txtcategory));
        // Books holds two items.
        assertEquals(2, list(category).getAdapter().getItemCount());
        assertTrue(texts(category).contains("The Silent River"));

        // The right arrow moves to the next category; on the last one, Stationery, the arrow is
        // hidden.
        click(category, R.id.right);
        assertEquals("Stationery", text(category, R.id.txtcategory));
        assertTrue(texts(category).contains("Notebook A5"));
        assertEquals(View.GONE, category.findViewById(R.id.right).getVisibility());
        click(category, R.id.left);
        assertEquals("Books", text(category, R.id.txtcategory));

        // A strip tap switches to that category and also opens a sheet of its sub-categories.
        clickText(category, "Stationery");
        assertEquals("Stationery", text(category, R.id.txtcategory));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // Picking a sub-category closes the sheet and starts the sub-category screen, where Pens
        // holds one item.
        tap(sheet.getWindow().getDecorView(), "Pens");
        assertFalse(sheet.isShowing());
        Activity sub = follow(category);
        assertTrue(sub instanceof SubCategoryActivity);
        assertEquals("Pens", text(sub, R.id.txtcategory));
        assertEquals(1, list(sub).getAdapter().getItemCount());
        assertTrue(texts(sub).contains("Gel Pen Pack"));
        // The left arrow steps to the neighbouring sub-category, Notebooks.
        click(sub, R.id.left);
        assertEquals("Notebooks", text(sub, R.id.txtcategory));
        assertTrue(texts(sub).contains("Notebook A5"));
    }

    @Test
    public void plusMinusAndThePopupChangeTheCartAndBadgeAndTheLastUnitLeavesTheServerCart() throws Exception {
        StubServer server = server();
        Activity category = category("9876543210", "1234", "Books");
        DatabaseHelper db = new DatabaseHelper(category);
        RecyclerView list = list(category);
        View silentRiver = row(list, "The Silent River");
        // The row shows the two copies of 1001 already in the server cart.
        assertEquals("2", ((TextView) silentRiver.findViewById(R.id.textnumber)).getText().toString());

        silentRiver.findViewById(R.id.add).performClick();
        settle();
        assertEquals(3, db.getCartItem("9876543210", "1001").getQuantity());
        // Buy now on an item not yet in the cart adds one copy.
        row(list, "Stars Above").findViewById(R.id.tv_buy_now).performClick();
        settle();
        assertEquals(1, db.getCartItem("9876543210", "1002").getQuantity());
        // The badge counts distinct items, 1001 and 1002, not the 4 units.
        assertEquals("2", text(category, R.id.card_count11));

        row(list, "The Silent River").findViewById(R.id.textnumber).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        ((TextView) popup.findViewById(R.id.txtquantity)).setText("7");
        popup.findViewById(R.id.btnUpdate).performClick();
        settle();
        assertEquals(7, db.getCartItem("9876543210", "1001").getQuantity());

        // Minus at one unit asks first; after confirming, the item leaves the local cart, the
        // badge drops to 1 and a delete request for 1002 reaches the server.
        row(list, "Stars Above").findViewById(R.id.remove).performClick();
        confirm();
        assertNull(db.getCartItem("9876543210", "1002"));
        assertEquals("1", text(category, R.id.card_count11));
        assertEquals("1002", server.lastRequest("orders/deleteorder").json().get("productid").getAsString());

        // At this point only 1001 is in the server cart.
        assertEquals(1, server.user("9876543210").getAsJsonArray("cart").size());
        row(list, "The Silent River").findViewById(R.id.textnumber).performClick();
        popup = ShadowDialog.getLatestDialog();
        ((TextView) popup.findViewById(R.id.txtquantity)).setText("0");
        popup.findViewById(R.id.btnUpdate).performClick();
        settle();
        assertNull(db.getCartItem("9876543210", "1001"));
        assertEquals(new JsonArray(), server.user("9876543210").getAsJsonArray("cart"));
        assertEquals(View.GONE, category.findViewById(R.id.card_count11).getVisibility());
    }

    @Test
    public void plusAndMinusOnTheHomeAndViewAllListsChangeTheCartAndBadge() throws Exception {
        StubServer server = server();
        Activity main = logIn("9876543210", "1234");
        DatabaseHelper db = new DatabaseHelper(main);
        RecyclerView home = main.findViewById(R.id.list);
        // Brings the lower rows of the home list into layout before searching.
        home.scrollToPosition(1);
        settle();
        row(home, "Notebook A5").findViewById(R.id.add).performClick();
        settle();
        assertEquals(1, db.getCartItem("9876543210", "1003").getQuantity());
        // Badge of 2: 1001 and the newly added 1003.
        assertEquals("2", text(main, R.id.card_count11));

        click(main, R.id.txt_viewall);
        Activity all = follow(main);
        RecyclerView list = all.findViewById(R.id.recyclerViewUsers);
        list.scrollToPosition(2);
        settle();
        // The view-all list reads the same cart and shows the one copy added on the home screen.
        assertEquals("1", ((TextView) row(list, "Notebook A5").findViewById(R.id.textnumber)).getText().toString());
        row(list, "Notebook A5").findViewById(R.id.add).performClick();
        settle();
        assertEquals(2, db.getCartItem("9876543210", "1003").getQuantity());
        list.scrollToPosition(0);
        settle();
        row(list, "Stars Above").findViewById(R.id.tv_buy_now).performClick();
        settle();
        // Badge of 3: 1001, 1002 and 1003.
        assertEquals("3", text(all, R.id.card_count11));

        // At one unit, minus asks to delete; after confirming, 1002 leaves both carts and the
        // badge drops to 2.
        row(list, "Stars Above").findViewById(R.id.remove).performClick();
        confirm();
        assertNull(db.getCartItem("9876543210", "1002"));
        assertEquals("1002", server.lastRequest("orders/deleteorder").json().get("productid").getAsString());
        assertEquals("2", text(all, R.id.card_count11));
    }

    @Test
    public void plusAndMinusKeepToTheStoresStepAndMinimum() throws Exception {
        server();
        // Under store 10105 the list keeps quantities to a step and a minimum, as the numbers
        // below show.
        ApiEndpoints.requestCodeOne = 10105;
        Activity category = category("9876543210", "1234", "Stationery");
        DatabaseHelper db = new DatabaseHelper(category);
        RecyclerView list = list(category);
        View notebook = row(list, "Notebook A5");

        notebook.findViewById(R.id.add).performClick();
        settle();
        // 1003 was not in the cart, so the first plus jumps straight to 3.
        assertEquals(3, db.getCartItem("9876543210", "1003").getQuantity());
        row(list, "Notebook A5").findViewById(R.id.add).performClick();
        settle();
        // Each further plus adds 2, and minus takes 2 off again.
        assertEquals(5, db.getCartItem("9876543210", "1003").getQuantity());
        row(list, "Notebook A5").findViewById(R.id.remove).performClick();
        settle();
        assertEquals(3, db.getCartItem("9876543210", "1003").getQuantity());
        row(list, "Notebook A5").findViewById(R.id.remove).performClick();
        // At 3, a further minus would go below the minimum, so it asks to delete instead, and
        // until that is answered the quantity stays at 3.
        assertEquals("Do you want to Delete this Item ?",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.notification_text)).getText().toString());
        assertEquals(3, db.getCartItem("9876543210", "1003").getQuantity());
    }

    @Test
    public void productPictureOpensFullScreenAndShareShowsNamePriceAndPicture() throws Exception {
        server();
        Activity category = category("9876543210", "1234", "Books");
        row(list(category), "Stars Above").findViewById(R.id.image1).performClick();
        settle();
        Dialog picture = ShadowDialog.getLatestDialog();
        assertTrue(picture.isShowing());
        // A tap on the product picture opens a dialog holding the picture.
        assertNotNull(picture.findViewById(R.id.pdt_pic));
        picture.dismiss();

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        row(list(category), "Stars Above").findViewById(R.id.img_share).performClick();
        settle();
        Dialog share = ShadowDialog.getLatestDialog();
        assertEquals("Stars Above", ((TextView) share.findViewById(R.id.tv_product_name)).getText().toString());
        // Sharing shows the product's name, its price in rupees with two decimals, and its
        // picture.
        assertEquals("₹ 399.00", ((TextView) share.findViewById(R.id.tv_price)).getText().toString());
        assertNotNull(share.findViewById(R.id.img_product));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.categoryMainlist);
    }

    /** The list row that shows the text, scrolled into view where it is not laid out yet. */
    static View row(RecyclerView list, String text) {
        // Each round checks the laid-out children and then scrolls one position further; the <=
        // bound gives one more look after the scroll to the last position.
        for (int position = 0; position <= list.getAdapter().getItemCount(); position++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (find(list.getChildAt(i), text) != null) {
                    return list.getChildAt(i);
                }
            }
            list.scrollToPosition(position);
            settle();
        }
        // Reached only when no laid-out row ever showed the text.
        throw new AssertionError("no row shows " + text);
    }

    /** Taps the view showing the text, or the nearest parent that listens for taps. */
    static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull(text, view);
        // Text views often carry no listener of their own, so the tap goes to the nearest ancestor
        // that has one.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Lets the tap's effects finish before the caller asserts.
        settle();
    }
}
