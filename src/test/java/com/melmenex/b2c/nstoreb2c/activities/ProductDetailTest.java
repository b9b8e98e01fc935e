/*
 * Checks the product detail screen against the stub server, with each test starting from the home
 * screen reached by the login in @Before. Most tests open the screen from an intent carrying a
 * productid extra, read rows of its lists through the layout manager, and check both what is shown
 * and the JSON of the last request the server got on a path. The cart test instead reaches the
 * screen from the home strip, then checks the home badge and the local database. The video test
 * follows the screen on to the video activity.
 */
package com.melmenex.b2c.nstoreb2c.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.DatabaseHelper;
import com.melmenex.b2c.nstoreb2c.Screens;
import com.melmenex.b2c.nstoreb2c.prefs.AppPreferences;
import com.melmenex.b2c.nstoreb2c.ui_utils.CustomRatingBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Product detail jobs, on the screen a product tapped in a list opens: detail, variants, cart, reviews, video. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest {

    private StubServer server;
    /**
     * The screen the login lands on; the cart test uses its badge and product strip, and the
     * virtual unit test uses it as the context for preferences.
     */
    private Activity home;

    @Before
    public void logIn() throws Exception {
        server = Screens.server();
        home = Screens.logIn("9876543210", "1234");
    }

    /**
     * Opens the detail screen for one product code, passed in the productid extra; each call gives
     * a new screen.
     */
    private Item_Based_activity_With_Type open(String code) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Item_Based_activity_With_Type.class);
        intent.putExtra("productid", code);
        return Screens.launch(Item_Based_activity_With_Type.class, intent);
    }

    /**
     * Gives the view at an adapter position, or null when the layout manager has not laid that
     * position out.
     */
    private static View row(Activity screen, int listId, int position) {
        return ((RecyclerView) screen.findViewById(listId)).getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void detailShowsPricesImagesAndFreebies() {
        Item_Based_activity_With_Type detail = open("1001");
        // The expected blocks below include their line breaks, so name, price, MRP and saving are
        // matched together and in that order.
        String texts = Screens.texts(detail);

        // Saving is MRP minus price: 300.00 minus 250.00 gives 50.00.
        assertTrue(texts, texts.contains("The Silent River\n₹ 250.00\nMRP ₹ 300.00\nYou save ₹ 50.00\n"));
        assertTrue(texts, texts.contains("Free with this product\n1 × Notebook A5\n"));
        assertTrue(texts, texts.contains("A novel"));
        assertEquals(View.GONE, detail.findViewById(R.id.lay_variants).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.btn_video).getVisibility());

        // Tapping the first image opens a dialog holding the larger picture.
        row(detail, R.id.rv_images, 0).performClick();
        Screens.settle();
        Dialog picture = ShadowDialog.getLatestDialog();
        assertTrue(picture.isShowing());
        assertNotNull(picture.findViewById(R.id.pdt_pic));

        // Product 1003 has two images, and neither a freebies section nor a saving line.
        Item_Based_activity_With_Type notebook = open("1003");
        assertEquals(2, ((RecyclerView) notebook.findViewById(R.id.rv_images)).getAdapter().getItemCount());
        assertEquals(View.GONE, notebook.findViewById(R.id.lay_freebies).getVisibility());
        assertEquals(View.GONE, notebook.findViewById(R.id.tv_saving).getVisibility());
    }

    @Test
    public void virtualUnitShowsTheDistanceToTheUser() {
        // Without the virtual unit setting the distance is hidden and never asked of the server.
        assertEquals(View.GONE, open("1001").findViewById(R.id.tv_distance).getVisibility());
        assertNull(server.lastRequest("products/getProductDistance"));

        // Set on the preferences before the second open, and the newly opened screen then shows
        // the distance.
        new AppPreferences(home).setVirtualUnit(true);
        TextView distance = (TextView) open("1001").findViewById(R.id.tv_distance);
        assertEquals(View.VISIBLE, distance.getVisibility());
        assertEquals("1.2 km away", distance.getText().toString());
    }

    @Test
    public void choosingAVariantShowsItsPriceAndImages() {
        Item_Based_activity_With_Type detail = open("1003");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.lay_variants).getVisibility());
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.rv_variant_images)).getAdapter().getItemCount());

        // Choosing A4 fetches that variant's detail, product 1005, and shows its price: 100.00
        // minus 90.00 saves 10.00.
        Screens.clickText(detail, "A4");

        String texts = Screens.texts(detail);
        assertTrue(texts, texts.contains("Notebook A4\n₹ 90.00\nMRP ₹ 100.00\nYou save ₹ 10.00\n"));
        assertEquals("1005", server.lastRequest("getproductdetail").json().get("productid").getAsString());

        // Tapping the first variant image goes back to the A5 notebook at 60.00.
        row(detail, R.id.rv_variant_images, 0).performClick();
        Screens.settle();
        assertTrue(Screens.texts(detail).contains("Notebook A5\n₹ 60.00\n"));
    }

    @Test
    public void cartQuantityChangesAndHomeBadgeFollows() throws Exception {
        TextView badge = (TextView) home.findViewById(R.id.card_count11);
        // The badge reads 1 before this test adds anything.
        assertEquals("1", badge.getText().toString());

        // The strip is sorted by name: the user swipes to the fourth product.
        ((RecyclerView) home.findViewById(R.id.list)).scrollToPosition(3);
        Screens.settle();
        Screens.clickText(home, "Stars Above");
        Activity detail = Screens.follow(home);
        assertTrue(detail instanceof Item_Based_activity_With_Type);
        // Two adds and one remove leave a quantity of 1.
        Screens.click(detail, R.id.btn_add_to_cart);
        Screens.click(detail, R.id.btn_add_to_cart);
        assertEquals("In cart: 2", ((TextView) detail.findViewById(R.id.tv_cart_qty)).getText().toString());
        Screens.click(detail, R.id.btn_remove);
        assertEquals("In cart: 1", ((TextView) detail.findViewById(R.id.tv_cart_qty)).getText().toString());

        detail.finish();
        // Home is paused and resumed, as when detail closes; after that the badge reads 2, one
        // more than before.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        Screens.settle();
        assertEquals("2", badge.getText().toString());

        ((RecyclerView) home.findViewById(R.id.list)).scrollToPosition(3);
        Screens.settle();
        Screens.clickText(home, "Stars Above");
        detail = Screens.follow(home);
        // Removing at quantity 1 deletes the cart row for this user and product 1002 instead of
        // keeping it at zero.
        Screens.click(detail, R.id.btn_remove);
        assertNull(new DatabaseHelper(detail).getCartItem("9876543210", "1002"));
    }

    @Test
    public void reviewsListedWithEditingOnlyOnOwn() {
        Item_Based_activity_With_Type detail = open("1001");

        // Product 1001 has two reviews: the user's own first, with its edit controls shown, and
        // another user's without them.
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.rv_reviews)).getAdapter().getItemCount());
        View own = row(detail, R.id.rv_reviews, 0);
        View other = row(detail, R.id.rv_reviews, 1);
        assertEquals("Asha Rao", ((TextView) own.findViewById(R.id.txtUserName)).getText().toString());
        assertEquals("Loved the river scenes.", ((TextView) own.findViewById(R.id.read_more_review)).getText().toString());
        assertEquals(5, ((CustomRatingBar) own.findViewById(R.id.item_rating)).getRating());
        assertEquals(View.VISIBLE, own.findViewById(R.id.layEditing).getVisibility());
        assertEquals("Vikram Shah", ((TextView) other.findViewById(R.id.txtUserName)).getText().toString());
        assertEquals(View.GONE, other.findViewById(R.id.layEditing).getVisibility());
    }

    @Test
    public void reviewsComeAPageAtATimeUntilAllAreListed() {
        Item_Based_activity_With_Type detail = open("1004");

        RecyclerView list = (RecyclerView) detail.findViewById(R.id.rv_reviews);
        // The eleven reviews come from more than one call, the last asking for page 2; row 10, the
        // eleventh, holds the last review.
        assertEquals(11, list.getAdapter().getItemCount());
        assertEquals("2", server.lastRequest("productRating/getProductReview").json().get("page").getAsString());
        assertEquals("Smooth ink.", ((TextView) row(detail, R.id.rv_reviews, 10).findViewById(R.id.read_more_review)).getText().toString());
    }

    @Test
    public void writeAReviewWithARating() {
        Item_Based_activity_With_Type detail = open("1002");
        CustomRatingBar stars = (CustomRatingBar) detail.findViewById(R.id.rating_write);
        // Child 3 is the fourth star, so the rating sent is 4.
        stars.getChildAt(3).performClick();
        Screens.type(detail, R.id.edt_review, "Clear star maps");
        Screens.click(detail, R.id.btn_submit_review);

        JsonObject sent = server.lastRequest("productRating/createRating").json();
        assertEquals("create", sent.get("process").getAsString());
        assertEquals("4", sent.get("rating").getAsString());
        assertEquals("501", sent.get("userId").getAsString());
        // The new review comes first in the list with the chosen text and rating.
        View row = row(detail, R.id.rv_reviews, 0);
        assertEquals("Clear star maps", ((TextView) row.findViewById(R.id.read_more_review)).getText().toString());
        assertEquals(4, ((CustomRatingBar) row.findViewById(R.id.item_rating)).getRating());
        // Once the review is posted the write form is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.lay_write_review).getVisibility());

        // Deleting today's review opens the form again.
        row.findViewById(R.id.imgDeleteRate).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.lay_write_review).getVisibility());
    }

    @Test
    public void reviewWithoutRatingIsRefusedByTheServer() {
        Item_Based_activity_With_Type detail = open("1002");
        Screens.type(detail, R.id.edt_review, "No stars given");
        Screens.click(detail, R.id.btn_submit_review);
        // The refusal is shown as a toast, and the write form stays open.
        assertEquals("Rating must be from 1 to 5", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.lay_write_review).getVisibility());
    }

    /** Opens the edit form of the user's own review, the first row, and gives that row. */
    private static View editOwnReview(Item_Based_activity_With_Type detail) {
        // Clicking edit asks for confirmation; the positive button opens the inline form in the
        // row, and settle lets it show.
        View own = row(detail, R.id.rv_reviews, 0);
        own.findViewById(R.id.imgEditRate).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle();
        return own;
    }

    @Test
    public void editAndDeleteOwnReview() {
        Item_Based_activity_With_Type detail = open("1001");
        View own = editOwnReview(detail);
        // The inline form is open; child 2 is the third star, so the update sends rating 3.
        assertEquals(View.VISIBLE, own.findViewById(R.id.lin_review).getVisibility());
        ((ViewGroup) own.findViewById(R.id.item_rating)).getChildAt(2).performClick();
        ((TextView) own.findViewById(R.id.editReview)).setText("Good, slow in the middle.");
        own.findViewById(R.id.btnUpdate).performClick();
        Screens.settle();

        JsonObject sent = server.lastRequest("productRating/createRating").json();
        assertEquals("update", sent.get("process").getAsString());
        // ratingId 2 names the own review being changed, sent with process update rather than
        // create.
        assertEquals("2", sent.get("ratingId").getAsString());
        assertEquals("3", sent.get("rating").getAsString());
        assertEquals("Good, slow in the middle.", ((TextView) own.findViewById(R.id.read_more_review)).getText().toString());
        // After the update the row shows the new text and closes its form.
        assertEquals(View.GONE, own.findViewById(R.id.lin_review).getVisibility());

        own.findViewById(R.id.imgDeleteRate).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle();
        // Delete uses the same createRating path with process delete. The list drops to one row,
        // and a freshly opened screen also lists one, so the removal reached the server.
        assertEquals("delete", server.lastRequest("productRating/createRating").json().get("process").getAsString());
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rv_reviews)).getAdapter().getItemCount());
        assertEquals(1, open("1001").<RecyclerView>findViewById(R.id.rv_reviews).getAdapter().getItemCount());
    }

    @Test
    public void editingOnlyTheTextKeepsTheOwnReviewsRating() {
        Item_Based_activity_With_Type detail = open("1001");
        View own = editOwnReview(detail);
        ((TextView) own.findViewById(R.id.editReview)).setText("Loved the river scenes, and the end.");
        own.findViewById(R.id.btnUpdate).performClick();
        Screens.settle();

        // Only the text changed, yet the update still sends the rating 5 the review already had,
        // and the row keeps five stars.
        JsonObject sent = server.lastRequest("productRating/createRating").json();
        assertEquals("2", sent.get("ratingId").getAsString());
        assertEquals("5", sent.get("rating").getAsString());
        assertEquals("Loved the river scenes, and the end.", sent.get("review").getAsString());
        assertEquals(5, ((CustomRatingBar) own.findViewById(R.id.item_rating)).getRating());
    }

    @Test
    public void productVideoListsLanguagesAndPlaysTheChosenOne() throws Exception {
        Item_Based_activity_With_Type detail = open("1002");
        // Product 1002 has a video, so its button is shown, unlike on 1001.
        Screens.click(detail, R.id.btn_video);
        Activity video = Screens.follow(detail);
        assertTrue(video instanceof Product_Video_Activity);

        String texts = Screens.texts(video);
        // A bar follows every language but the last, and the first language's video plays without
        // any choice made.
        assertTrue(texts, texts.contains("Select Language: \nEnglish|\nKannada\n"));
        assertTrue(texts, texts.contains("\u25B6 StarsAbove1"));

        // Choosing Kannada switches the video that plays.
        Screens.clickText(video, "Kannada");
        assertTrue(Screens.texts(video).contains("\u25B6 StarsAboveK"));
    }
}
