/*
 * Drives the cart and checkout under Robolectric against a stub server. Before each test, a login
 * brings a server cart of two copies of 1001, and one copy of 1002 is added to the local database;
 * most tests then open the cart from the home screen and tap through totals, deletions, supplier
 * choice, offers, delivery options, payment and attachments. Assertions compare what the screen
 * shows, the local cart in DatabaseHelper and what the stub server recorded. New orders are
 * counted against the number seeded before the test, and returnFrom hands a started screen's
 * result back to the cart by hand.
 */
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

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.DatabaseHelper;
import com.melmenex.b2c.nstoreb2c.Screens;
import com.melmenex.b2c.nstoreb2c.adapters.CartAdapter2;
import com.melmenex.b2c.nstoreb2c.prefs.AppPreferences;
import com.payu.custombrowser.CustomBrowser;

import org.json.JSONArray;
import androidx.appcompat.app.AppCompatActivity;

import org.junit.After;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.StubServer;

/** The cart and checkout as the home screen's cart icon opens it, after a login whose server cart holds 2 x 1001. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    /**
     * The stub server the app talks to; it holds each user's server cart and the orders placed,
     * and the asserts read both back.
     */
    private StubServer server;
    /** The orders the server holds before the test (its seeded ones). */
    private int seeded;
    private MainActivity main;
    private DatabaseHelper db;

    @Before
    public void logInWithACart() throws Exception {
        server = Screens.server();
        // Taken before the login so order() can demand exactly one new order, however many the
        // seed holds.
        seeded = server.orders().size();
        main = (MainActivity) logIn("9876543210", "1234");
        // Reads and writes the local cart that the assertions check.
        db = new DatabaseHelper(main);
        // As the home list's add button does: one copy of 1002 (399, 5% GST) beside the 2 x 1001 (250, 5% GST).
        db.insertOrUpdateItem("9876543210", "1002", 1, 1, 0, 1);
    }

    @After
    public void unpaid() {
        // CustomBrowser keeps its payment answer in a static switch; setting it back to unpaid
        // keeps one test's paid answer from leaking into the next.
        CustomBrowser.answerPaidForTests(false);
    }

    private Activity openCart() throws Exception {
        // The cart icon's handler, called with no view; follow then returns the screen it started.
        main.onclick_card(null);
        return follow(main);
    }

    /** The row of the cart list showing the product name. */
    private static View row(Activity cart, String name) {
        // Climbs from the text view up to the list's direct child, which is the row holding that
        // item's add, remove, delete and supplier controls.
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
        // 899 = 2 x 250 + 399, and GST at 5% of 899 is 44.95.
        assertTrue(shown, shown.contains("Sub Total : ₹ 899.00"));
        assertTrue(shown, shown.contains("GST : ₹ 44.95"));
        // Home delivery to pincode 560001 costs 30 below a purchase of 1000.
        assertTrue(shown, shown.contains("Delivery Charge : ₹ 30.00"));
        // 899 + 44.95 + 30 = 973.95.
        assertTrue(shown, shown.contains("Total : ₹ 973.95"));

        row(cart, "The Silent River").findViewById(R.id.add).performClick();
        // Lets the quantity change and its server call finish before the database and screen are
        // read.
        settle();
        assertEquals(3, db.getCartItem("9876543210", "1001").getQuantity());
        shown = texts(cart);
        // 3 x 250 + 399 = 1149.
        assertTrue(shown, shown.contains("Sub Total : ₹ 1149.00"));

        clickText(cart, "Clear Cart");
        assertEquals(0, db.getCartItemsWithPrice("9876543210").size());
        assertTrue(texts(cart).contains("Your cart is empty"));
        assertFalse(texts(cart).contains("Stars Above"));
        // Clearing also empties the user's cart on the stub server, not just the local rows.
        assertEquals("[]", server.user("9876543210").get("cart").toString());
    }

    @Test
    public void deleteControlAndMinusAtTheSmallestQuantityRemoveTheItemHereAndOnTheServer() throws Exception {
        Activity cart = openCart();
        row(cart, "The Silent River").findViewById(R.id.delete).performClick();
        // The item is removed only once the prompt is confirmed.
        Screens.confirm();
        assertNull(db.getCartItem("9876543210", "1001"));
        // Only 1001 was in the server cart, so deleting it leaves that cart empty, and only 1002
        // at 399 stays in the subtotal.
        assertEquals("[]", server.user("9876543210").get("cart").toString());
        String shown = texts(cart);
        assertTrue(shown, !shown.contains("The Silent River") && shown.contains("Sub Total : ₹ 399.00"));

        // 1002, only in the local cart, stands at the smallest quantity (1), so "-" asks to delete it too.
        row(cart, "Stars Above").findViewById(R.id.remove).performClick();
        Screens.confirm();
        // A delete request is still sent for 1002, carrying its product id.
        assertEquals("1002", server.lastRequest("orders/deleteorder").json().get("productid").getAsString());
        assertEquals(0, db.getCartItemsWithPrice("9876543210").size());
        shown = texts(cart);
        assertTrue(shown, shown.contains("Your cart is empty") && !shown.contains("Stars Above"));
    }

    /** Opens the screen the cart started for a result, lets the tap act on it and hands its result back to the cart. */
    private static Activity returnFrom(Activity cart, String tap) throws Exception {
        // Peeked, not taken, before follow so the same intent is still at hand to match when the
        // result is delivered.
        Intent request = shadowOf(cart).peekNextStartedActivityForResult().intent;
        Activity picker = follow(cart);
        // With no tap, the picker's result is whatever it has set by then.
        if (tap != null) {
            clickText(picker, tap);
        }
        shadowOf(cart).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();
        return picker;
    }

    private JsonObject order() {
        // Exactly one order must have been added; the seeded ones sit at indexes below seeded, so
        // the new order is at index seeded.
        assertEquals(seeded + 1, server.orders().size());
        return server.orders().get(seeded);
    }

    @Test
    public void chosenSupplierShowsOnTheRowAndCashOnDeliveryPlacesTheOrder() throws Exception {
        Activity cart = openCart();
        row(cart, "The Silent River").findViewById(R.id.txtChooseSupplier).performClick();
        settle();
        // The supplier list is a dialog, found as the latest one shown.
        Dialog suppliers = ShadowDialog.getLatestDialog();
        assertNotNull(find(suppliers.getWindow().getDecorView(), "Ravi Book Depot"));
        View supplier = find(suppliers.getWindow().getDecorView(), "City Stationers");
        ((View) supplier.getParent()).performClick();
        settle();
        // Picking a supplier closes the dialog, and the row shows the pick.
        assertFalse(CartAdapter2.supplierDialog.isShowing());
        assertEquals("City Stationers", ((TextView) row(cart, "The Silent River").findViewById(R.id.txtSupplierName)).getText().toString());
        // The picked supplier's key, S2, is stored on the local cart line and sent later with the
        // order.
        assertEquals("S2", db.getCartItem("9876543210", "1001").getSupKey());

        clickText(cart, "Place Order");
        JsonObject order = order();
        // With no payment mode picked, the order goes as cash: confirmed at once but unpaid, for
        // home delivery, with the 973.95 total shown.
        assertEquals("confirmed", order.get("status").getAsString());
        assertEquals("unpaid", order.get("payment_status").getAsString());
        assertEquals("cash", order.get("payment_mode").getAsString());
        assertEquals("Delivery", order.get("delivery_type").getAsString());
        assertEquals("560001", order.get("del_addr_pincode").getAsString());
        assertEquals(973.95, order.get("total").getAsDouble(), 0.001);
        for (com.google.gson.JsonElement line : order.getAsJsonArray("so_item")) {
            JsonObject l = line.getAsJsonObject();
            JsonObject supplierOfLine = l.getAsJsonArray("supplierDetails").get(0).getAsJsonObject();
            // Only 1001 was given a supplier; 1002's supplier entry carries no sup_key at all.
            assertEquals(l.get("productid").getAsString().equals("1001") ? "S2" : null,
                    supplierOfLine.has("sup_key") ? supplierOfLine.get("sup_key").getAsString() : null);
        }
        // A cash order empties the local cart straight away.
        assertEquals(0, db.getCartItemsWithPrice("9876543210").size());

        // After placing, the cart starts the payment status screen, which shows the new order SO1
        // as pending.
        Activity result = follow(cart);
        assertTrue(result instanceof PaymentTransactionStatus);
        String shown = texts(result);
        assertTrue(shown, shown.contains("SO1") && shown.contains("Cash on Delivery") && shown.contains("Pending"));
    }

    @Test
    public void validOfferCodeLowersTheTotalAndAnUnknownOneIsRefused() throws Exception {
        Activity cart = openCart();
        Screens.type(cart, R.id.et_offer_code, "NOPE");
        clickText(cart, "Apply");
        // An unknown code is refused with a toast, and the total stays at 973.95.
        assertEquals("Invalid offer code", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(cart).contains("Total : ₹ 973.95"));

        Screens.type(cart, R.id.et_offer_code, "BOOK10");
        clickText(cart, "Apply");
        String shown = texts(cart);
        // 10% of the 899 subtotal is 89.90; GST and delivery are left unchanged, so 973.95 - 89.90
        // = 884.05.
        assertTrue(shown, shown.contains("Offer : - ₹ 89.90") && shown.contains("Total : ₹ 884.05"));

        // One more copy crosses the free-delivery amount (1000); the offer is 10% of the new amount.
        row(cart, "The Silent River").findViewById(R.id.add).performClick();
        settle();
        shown = texts(cart);
        // 1149 + GST 57.45 + delivery 0 - offer 114.90 = 1091.55.
        assertTrue(shown, shown.contains("Delivery Charge : ₹ 0.00") && shown.contains("Offer : - ₹ 114.90")
                && shown.contains("Total : ₹ 1091.55"));
        clickText(cart, "Place Order");
        // The placed order carries the discounted total.
        assertEquals(1091.55, order().get("total").getAsDouble(), 0.001);
    }

    @Test
    public void pickupAtALocationOrDeliveryPointIsWhatTheOrderCarries() throws Exception {
        Activity cart = openCart();
        Screens.click(cart, R.id.rb_pickup);
        // The location is tapped by its whole shown entry, with name, address and hours on
        // separate lines; a pickup location charges no delivery.
        returnFrom(cart, "Books Lounge Church Street\n1 Church Street, Bangalore\nOpening: 10:00\nClosing: 20:00\nLeave: Sunday");
        String shown = texts(cart);
        assertTrue(shown, shown.contains("Books Lounge Church Street, 1 Church Street, Bangalore") && shown.contains("Delivery Charge : ₹ 0.00"));

        Screens.click(cart, R.id.rb_delivery_point);
        returnFrom(cart, "Koramangala Collection Point");
        shown = texts(cart);
        // A delivery point charges 10 for delivery.
        assertTrue(shown, shown.contains("Koramangala Collection Point, 5 80 Feet Road") && shown.contains("Delivery Charge : ₹ 10.00"));
        // Leaving the serviceable areas without a pick keeps the delivery point.
        Screens.click(cart, R.id.rb_service_area);
        returnFrom(cart, null);
        // The radio group goes back to the earlier choice when the area screen returns with
        // nothing picked.
        assertEquals(R.id.rb_delivery_point, ((android.widget.RadioGroup) cart.findViewById(R.id.rg_delivery)).getCheckedRadioButtonId());
        clickText(cart, "Place Order");
        JsonObject order = order();
        // A delivery point is sent as a Pickup order under the point's name, with its charge of
        // 10.
        assertEquals("Pickup", order.get("delivery_type").getAsString());
        assertEquals("Koramangala Collection Point", order.get("delivery_name").getAsString());
        assertEquals(10, order.get("total_delivery_charges").getAsDouble(), 0.001);
    }

    @Test
    public void potentialSuppliersAreListedByDistrict() throws Exception {
        // Opened directly with frommenu set to vpd, the screen lists potential suppliers for the
        // selected district.
        Activity list = Screens.launch(ViewProDetails.class, new Intent(main, ViewProDetails.class).putExtra("frommenu", "vpd"));
        assertTrue(texts(list).contains("Ravi Book Depot, Hosur Road, Bangalore Urban"));
        ((Spinner) list.findViewById(R.id.spinner)).setSelection(2);
        settle();
        String shown = texts(list);
        assertTrue(shown, shown.contains("Sri Print House, Sayyaji Rao Road, Mysore") && !shown.contains("Ravi Book Depot, Hosur Road, Bangalore Urban"));
    }

    @Test
    public void onlinePaymentAnsweredUnpaidLeavesTheOrderUnpaidAndTheCartForARetry() throws Exception {
        // Enables online payment in the stored modes before the cart is opened.
        new AppPreferences(main).setPaymentMode(new JSONArray("[{\"name\":\"cash\",\"status\":true},{\"name\":\"online\",\"status\":true}]"));
        Activity cart = openCart();
        Screens.click(cart, R.id.rb_online);
        clickText(cart, "Place Order");
        // The order is created first, and its number is then sent to fetch the payment details.
        assertEquals("SO1", server.lastRequest("payment/getpaymentdetail").json().get("orderid").getAsString());
        // CustomBrowser answers unpaid here, so the payment screen's result reports failure back
        // to the cart.
        returnFrom(cart, null);
        assertEquals("unpaid", order().get("payment_status").getAsString());
        assertEquals("pending", order().get("status").getAsString());
        // The cart is kept, with each line tagged SO1, so a retry pays that same order.
        assertEquals("SO1", db.getCartItem("9876543210", "1001").getOrderId());
        Activity result = follow(cart);
        String shown = texts(result);
        assertTrue(shown, shown.contains("SO1") && shown.contains("Failed"));

        // With the paid answer, the retry reuses SO1: order() still finds just one new order, now
        // paid, and the local cart is emptied.
        CustomBrowser.answerPaidForTests(true);
        cart = openCart();
        Screens.click(cart, R.id.rb_online);
        clickText(cart, "Place Order");
        returnFrom(cart, null);
        assertEquals("paid", order().get("payment_status").getAsString());
        assertEquals(0, db.getCartItemsWithPrice("9876543210").size());
        shown = texts(follow(cart));
        assertTrue(shown, shown.contains("SO1") && shown.contains("Success"));
    }

    @Test
    public void belowTheMinimumPurchaseCheckoutIsRefused() throws Exception {
        new AppPreferences(main).setOrderLimit("1000");
        Activity cart = openCart();
        clickText(cart, "Place Order");
        // The stored limit is shown with two decimals; the cart's 899 subtotal and 973.95 total
        // both fall short of it.
        assertEquals("Minimum purchase amount is ₹ 1000.00", ShadowToast.getTextOfLatestToast());
        // A refused checkout sends no order to the server.
        assertNull(server.lastRequest("orders/addorder"));
    }

    @Test
    public void photoTakenWithTheCameraIsAttachedViewedFullScreenAndRemoved() throws Exception {
        AppPreferences preferences = new AppPreferences(main);
        preferences.setFileAttachment(1);
        preferences.setFileSize(2);
        // Granted before the cart opens, so no permission request interrupts the camera path.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity cart = openCart();
        ((View) find(cart.findViewById(R.id.attachment_list), "Image 1").getParent()).performClick();
        // Peeked before follow so the cart can later be handed the attach screen's result for this
        // request; the slot is named by the imageHolderName extra.
        Intent attachRequest = shadowOf(cart).peekNextStartedActivityForResult().intent;
        assertEquals("Image 1", attachRequest.getStringExtra("imageHolderName"));
        Activity attach = follow(cart);

        // The camera, as Robolectric gives it: the photo is written where the app asked and the capture returns OK.
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        settle();
        // Taken rather than peeked so the capture request is consumed; it must be the standard
        // image-capture action.
        Intent capture = shadowOf(attach).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The photo is written as MyPhoto.jpg at the external storage root before RESULT_OK is
        // delivered, so the file is there when the capture returns.
        try (FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "MyPhoto.jpg"))) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(attach).receiveResult(capture, Activity.RESULT_OK, null);
        // Idles the main looper for 200 ms so that work posted after the result runs before Done
        // is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        clickText(attach, "Done");
        shadowOf(cart).receiveResult(attachRequest, shadowOf(attach).getResultCode(), shadowOf(attach).getResultIntent());
        settle();
        // The kept copy is named after the slot plus two digits, for example Image 112.jpg, and
        // exactly one such file must exist.
        File[] attached = Environment.getExternalStorageDirectory().listFiles((dir, name) -> name.matches("Image 1\\d{2}\\.jpg"));
        assertEquals(1, attached.length);
        assertTrue(texts(cart).contains("Image 1"));

        ((View) find(cart.findViewById(R.id.attachment_list), "Image 1").getParent()).performClick();
        settle();
        // Tapping an attached image shows it full screen in a fragment inside coordinate_layout;
        // popping the back stack closes it again.
        assertTrue(((AppCompatActivity) cart).getSupportFragmentManager().findFragmentById(R.id.coordinate_layout) instanceof FullscreenImageFragment);
        ((AppCompatActivity) cart).getSupportFragmentManager().popBackStackImmediate();

        cart.findViewById(R.id.tv_removeimage).performClick();
        Screens.confirm();
        // Removing the image after confirmation deletes the file itself, not just its list entry.
        assertFalse(attached[0].exists());
        assertFalse(texts(cart).contains("Image 1"));
    }

    @Test
    public void payUFormPostsTheOrderWithItsTransactionAndHash() throws Exception {
        // Builds the map that the PayU screen receives as its param extra.
        HashMap<String, String> param = new HashMap<>();
        String[][] values = {{"key", "mk10102"}, {"salt", "salt10102"}, {"paymenturl", "https://b2cdev.shopapi.example/Transaction/processPayment?orderid=SO1"},
                {"total", "973.95"}, {"productinfo", "SO1"}, {"email", "asha@example.com"}, {"surl", "https://s.example/ok"},
                {"furl", "https://s.example/no"}, {"conduct", "9876543210"}};
        for (String[] value : values) {
            param.put(value[0], value[1]);
        }
        Activity payU = Screens.launch(PayU.class, new Intent(main, PayU.class).putExtra("param", param));
        android.webkit.WebView page = (android.webkit.WebView) ((android.view.ViewGroup) payU.findViewById(android.R.id.content)).getChildAt(0);
        // The screen loads an HTML form as data into its WebView, and the shadow returns the last
        // markup loaded.
        String form = shadowOf(page).getLastLoadData().data;
        assertTrue(form, form.contains("action='https://b2cdev.shopapi.example/Transaction/processPayment?orderid=SO1' method='post'"));
        Map<String, String> fields = new HashMap<>();
        // Collects each hidden input's name and value from the form's single-quoted attributes.
        Matcher input = Pattern.compile("name='(\\w+)' type='hidden' value='([^']*)'").matcher(form);
        while (input.find()) {
            fields.put(input.group(1), input.group(2));
        }
        // The transaction id is generated at 20 characters and repeated inside productinfo as a
        // TxnId field.
        assertEquals(20, fields.get("txnid").length());
        assertTrue(fields.get("productinfo"), fields.get("productinfo").contains("{\"field\":\"TxnId\",\"value\":\"" + fields.get("txnid") + "\"}"));
        // The hash input joins key, txnid, amount, productinfo, the buyer's first name and email,
        // then eleven pipes around the empty fields, then the salt.
        String signed = "mk10102|" + fields.get("txnid") + "|973.95|" + fields.get("productinfo") + "|Asha|asha@example.com|||||||||||salt10102";
        // SHA-512 gives 64 bytes, and BigInteger drops leading zeros, so %0128x pads the result
        // back to the full 128 hex digits before comparing.
        assertEquals(String.format("%0128x", new BigInteger(1, MessageDigest.getInstance("SHA-512").digest(signed.getBytes()))), fields.get("hash"));
    }
}
