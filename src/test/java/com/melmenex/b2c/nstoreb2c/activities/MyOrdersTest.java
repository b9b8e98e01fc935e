/*
 * Robolectric tests of MyOrdersActivity, opened the way a user reaches it. open() logs in against
 * a fresh StubServer, picks a store when the login lands on the group store list, applies store
 * settings through AppPreferences, and then opens My Orders from the drawer. The list is an
 * ExpandableListView whose groups are orders and whose children are invoices or cancel notes; the
 * helpers read order ids from the adapter and find a row's view from its group and child. Tests
 * act on rows and check toasts, dialogs, the server's request log and stored orders, and the
 * screen each action starts. The tall screen qualifier lets rows lower in the list be laid out as
 * views.
 */
package com.melmenex.b2c.nstoreb2c.activities;

import static com.melmenex.b2c.nstoreb2c.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.JsonObject;
import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.DatabaseHelper;
import com.melmenex.b2c.nstoreb2c.adapters.OrderListAdapter;
import com.melmenex.b2c.nstoreb2c.model2.ImageItem;
import com.melmenex.b2c.nstoreb2c.model2.Product;
import com.melmenex.b2c.nstoreb2c.prefs.AppPreferences;
import com.melmenex.b2c.nstoreb2c.search.ApiClient;
import com.melmenex.b2c.nstoreb2c.search.ApiEndpoints;
import com.melmenex.b2c.nstoreb2c.utils.CommonUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

import stubserver.StubServer;

/**
 * My orders from the drawer: the list with its filters and refresh, an order's view, reorder, pay link, deliveries
 * with their PINs, attachments, the invoice and the cancellation note, against the seeded orders of 9876543210.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class MyOrdersTest {

    /**
     * Set by open(); the list helpers read orders, so they work only after open() or a test's own
     * assignment.
     */
    private StubServer server;
    private MyOrdersActivity orders;

    /**
     * Uses the default store and changes no settings.
     */
    private MyOrdersActivity open(String mobile, String pin) throws Exception {
        return open(mobile, pin, store -> { });
    }

    private MyOrdersActivity open(String mobile, String pin, Consumer<AppPreferences> settings) throws Exception {
        // The store name is used only when the login lands on the group store list.
        return open(mobile, pin, "BOOKS LOUNGE INDIRANAGAR - Bangalore", settings);
    }

    /**
     * Logs in (a group user picks the store from the list), sets the store's settings as its configuration would, and
     * opens My Orders from the drawer.
     */
    private MyOrdersActivity open(String mobile, String pin, String store, Consumer<AppPreferences> settings) throws Exception {
        server = server();
        Activity main = logIn(mobile, pin);
        // A group user's login lands on the store list; clicking the store opens that store's home
        // screen.
        if (main instanceof GroupStoreListDisplayActivity) {
            clickText(main, store);
            main = follow(main);
        }
        // Settings are applied on the home screen so they are in place before My Orders opens.
        settings.accept(new AppPreferences(main));
        click(main, R.id.nav_icon);
        clickText(main, "My Orders");
        orders = (MyOrdersActivity) follow(main);
        return orders;
    }

    private ExpandableListView list() {
        return orders.findViewById(R.id.orderlist_recycle);
    }

    private OrderListAdapter adapter() {
        return (OrderListAdapter) list().getExpandableListAdapter();
    }

    private List<String> shownOrders() {
        List<String> ids = new ArrayList<>();
        // Ids come in the adapter's group order after any filter, so list comparisons check order
        // as well as content.
        for (int g = 0; g < adapter().getGroupCount(); g++) {
            ids.add(adapter().getOrder(g).getOrderId());
        }
        return ids;
    }

    /** The row of the order (child -1) or of one of its invoices and notes, as the list shows it. */
    private View row(String orderId, int child) {
        // The order must be shown: an unknown id gives group -1.
        int group = shownOrders().indexOf(orderId);
        // The packed position becomes a flat position counting every header and expanded child,
        // and subtracting the first visible position gives the child view's index. For example,
        // with SO9004 collapsed as group 0 and SO9002 as group 1, SO9002's header is flat 1 and
        // its first invoice is flat 2. A row scrolled out of view gives null.
        long packed = child < 0 ? ExpandableListView.getPackedPositionForGroup(group)
                : ExpandableListView.getPackedPositionForChild(group, child);
        return list().getChildAt(list().getFlatListPosition(packed) - list().getFirstVisiblePosition());
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private void expand(String orderId) {
        // Child rows exist only after the group is expanded; settle() lets the list lay them out.
        list().expandGroup(shownOrders().indexOf(orderId));
        settle();
    }

    private Activity openChild(String orderId, int child) throws Exception {
        expand(orderId);
        // The invoice number in a child row opens the invoice or cancel-note screen.
        row(orderId, child).findViewById(R.id.invoiceNo).performClick();
        return follow(orders);
    }

    @Test
    public void listsMyOrdersNewestFirstWithStatusAndAmount() throws Exception {
        open("9876543210", "1234");

        // The order request carries the user's number and the store code 10102.
        JsonObject sent = server.lastRequest("orders/getmyorder").json();
        assertEquals("9876543210", sent.get("contactnumber").getAsString());
        assertEquals("10102", sent.get("storeid").getAsString());
        // Newest first; the cancelled SO9003 comes last.
        assertEquals(List.of("SO9004", "SO9002", "SO9001", "SO9003"), shownOrders());
        assertEquals("Status : Unpaid", text(row("SO9004", -1), R.id.order_status));
        assertEquals("336.00", text(row("SO9004", -1), R.id.order_amount));
        assertEquals("Status : Confirmed", text(row("SO9002", -1), R.id.order_status));
        assertEquals("458.95", text(row("SO9002", -1), R.id.order_amount));
        assertEquals("Status : Delivered", text(row("SO9001", -1), R.id.order_status));
        assertEquals("Status : Cancelled", text(row("SO9003", -1), R.id.order_status));
        // A cancelled order's tap label reads "Cancel note" instead of the invoice prompt.
        assertEquals("Cancel note", text(row("SO9003", -1), R.id.txt_tapforinvoice));
    }

    @Test
    public void filtersByStatusTextAndByPickedDate() throws Exception {
        open("9876543210", "1234");

        // "deliver" matches only "Delivered", so the status filter matches part of a word
        // regardless of case; an empty filter shows all 4 again.
        type(orders, R.id.et_orderlist_status, "deliver");
        assertEquals(List.of("SO9001"), shownOrders());
        type(orders, R.id.et_orderlist_status, "");
        assertEquals(4, shownOrders().size());

        click(orders, R.id.et_Date);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months start at 0, so 10 is November and the field reads 20-11-2026.
        picker.updateDate(2026, 10, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("20-11-2026", ((EditText) orders.findViewById(R.id.et_Date)).getText().toString());
        assertEquals(List.of("SO9002"), shownOrders());

        // A future date is refused with a toast, and the list shows all 4 orders again.
        picker.updateDate(2099, 0, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(orders.getString(R.string.err_entered_future_dt), ShadowToast.getTextOfLatestToast());
        assertEquals(4, shownOrders().size());
    }

    @Test
    public void salesOfficerSeesAndFiltersOrdersByDeliveryNameAndPhone() throws Exception {
        // A sales officer's filter hint names name and phone, and rows show the delivery
        // customer's name and phone.
        open("9876543214", "1357");
        assertEquals("Name / Phone / Status", ((EditText) orders.findViewById(R.id.et_orderlist_status)).getHint().toString());
        assertEquals("Sita Devi", text(row("SO9007", -1), R.id.txtcus_name));
        assertEquals("9845000022", text(row("SO9007", -1), R.id.txtcus_phone));

        // Name, part of a phone number and status text each filter the list: "984500002" matches
        // 9845000022 on SO9007.
        type(orders, R.id.et_orderlist_status, "ramesh");
        assertEquals(List.of("SO9006"), shownOrders());
        type(orders, R.id.et_orderlist_status, "984500002");
        assertEquals(List.of("SO9007"), shownOrders());
        type(orders, R.id.et_orderlist_status, "confirm");
        assertEquals(List.of("SO9007"), shownOrders());
    }

    @Test
    public void pullToRefreshShowsAnOrderPlacedMeanwhile() throws Exception {
        open("9876543210", "1234");
        // The order is placed straight through ApiClient with the session headers, not through the
        // screens; the empty callbacks ignore the reply.
        JSONObject line = new JSONObject().put("productid", "1002").put("qty", 3);
        JSONObject order = new JSONObject().put("contactnumber", "9876543210").put("storeid", "10102")
                .put("so_item", new JSONArray().put(line));
        ApiClient.getInstance(orders).sendJsonRequestWithHeaders(Request.Method.POST, ApiEndpoints.addOrderUrl, order,
                CommonUtils.buildSessionJson(orders), new ApiClient.JsonCallback() {
                    public void onSuccess(JSONObject response) {
                    }

                    public void onError(VolleyError error) {
                    }
                });
        settle();
        // The last order the server stored is the one just placed.
        String placed = server.orders().get(server.orders().size() - 1).get("orderid").getAsString();

        // onRefresh is called directly, as a swipe would call it.
        orders.onRefresh();
        settle();
        assertEquals(5, shownOrders().size());
        assertTrue(shownOrders().contains(placed));
    }

    @Test
    public void noOrdersInTheStoreShowsNoOrderFound() throws Exception {
        open("9876543211", "2468");

        // This user's store has no orders, so a toast replaces the list.
        assertEquals("No order Found", ShadowToast.getTextOfLatestToast());
        assertEquals(0, adapter().getGroupCount());
    }

    @Test
    public void viewShowsTheOrdersItemsTotalsDeliveryAndBilling() throws Exception {
        // Billing view config 1 shows the billing section.
        open("9876543210", "1234", store -> store.setBillingViewConfig(1));
        row("SO9002", -1).findViewById(R.id.viewTxt).performClick();
        Activity view = follow(orders);
        assertTrue(view instanceof PaymentTransactionStatus);
        // The orders, delivery and billing sections are each clicked before the texts are read.
        click(view, R.id.li_view_orders);
        click(view, R.id.li_view_delivery);
        click(view, R.id.li_view_billing);

        String shown = texts(view);
        assertEquals("SO9002", server.lastRequest("orders/orderstatus").json().get("orderid").getAsString());
        assertTrue(shown, shown.contains("SO9002\n"));
        assertTrue(shown, shown.contains("Stars Above"));
        assertTrue(shown, shown.contains("Success"));
        // Subtotal 399.00 plus IGST 19.95 plus delivery 40.00 gives 458.95, the amount the list
        // shows for SO9002.
        assertEquals(view.getString(R.string.rupee_value, "399.00"), text(view.getWindow().getDecorView(), R.id.txt_subtotal));
        assertEquals(view.getString(R.string.rupee_value, "19.95"), text(view.getWindow().getDecorView(), R.id.txt_igst));
        assertEquals(view.getString(R.string.rupee_value, "40.00"), text(view.getWindow().getDecorView(), R.id.tv_del_charge));
        assertEquals(view.getString(R.string.rupee_value, "458.95"), text(view.getWindow().getDecorView(), R.id.txt_total));
        assertTrue(shown, shown.contains("Name : Leela Rao") && shown.contains("Kochi") && shown.contains("Kerala"));
        assertTrue(shown, shown.contains("Name : Asha Rao") && shown.contains("Address : 12 MG Road"));
    }

    @Test
    public void viewOfANoonOrderShowsItsTimeAsTwelveAndOpensWithoutAnItemsList() throws Exception {
        // This group user picks the other store, whose SO9005 was placed at noon.
        open("9876543211", "2468", "BOOKS LOUNGE - Bangalore", store -> { });
        row("SO9005", -1).findViewById(R.id.viewTxt).performClick();
        Activity view = follow(orders);
        // Noon shows as 12:00 PM.
        assertEquals("15-Nov-2026 12:00 PM", text(view.getWindow().getDecorView(), R.id.orderdate));

        // The order travels as JSON in the "So" extra; relaunching with "so_items" removed checks
        // that the screen still opens and shows the order id.
        JSONObject noItems = new JSONObject(view.getIntent().getStringExtra("So"));
        noItems.remove("so_items");
        view = launch(PaymentTransactionStatus.class, new Intent(view.getIntent()).putExtra("So", noItems.toString()));
        assertTrue(texts(view).contains("SO9005\n"));
    }

    @Test
    public void reorderAddsTheOrdersItemsToTheCartAndOpensIt() throws Exception {
        open("9876543210", "1234");
        DatabaseHelper db = new DatabaseHelper(orders);
        // Item 1001 starts at 2 in the cart.
        assertEquals(2, db.getCartItem("9876543210", "1001").getQuantity());

        row("SO9001", -1).findViewById(R.id.reorder_text).performClick();
        settle();
        // The dialog's secondary action is the one that goes on to add the items.
        ShadowDialog.getLatestDialog().findViewById(R.id.secondary_action).performClick();
        settle();
        // Reorder adds to the existing line, 2 becoming 3, and adds 1003 with quantity 2, then
        // opens the cart.
        assertEquals(3, db.getCartItem("9876543210", "1001").getQuantity());
        assertEquals(2, db.getCartItem("9876543210", "1003").getQuantity());
        assertTrue(follow(orders) instanceof Card_View_Activity);
    }

    @Test
    public void resendsThePaymentLinkOfAnUnpaidOrderOnly() throws Exception {
        open("9876543210", "1234");
        // The resend link is hidden on the delivered SO9001.
        assertEquals(View.GONE, row("SO9001", -1).findViewById(R.id.txtResendLink).getVisibility());

        row("SO9004", -1).findViewById(R.id.txtResendLink).performClick();
        settle();
        assertEquals("Payment link resent successfully", ShadowToast.getTextOfLatestToast());
        JsonObject sent = server.lastRequest("services/resendPayLink").json();
        assertEquals("SO9004", sent.get("order_id").getAsString());
        assertEquals("9876543210", sent.get("to").getAsString());
        // The server counts one pay link sent for SO9004.
        assertEquals(1, server.orders().stream().filter(o -> o.get("orderid").getAsString().equals("SO9004"))
                .findFirst().get().get("paylinks_sent").getAsInt());
    }

    @Test
    public void deliveryIsConfirmedWithItsPinAfterAWrongOneIsRefused() throws Exception {
        open("9876543210", "1234");
        expand("SO9002");
        View invoice = row("SO9002", 0);
        // An invoice row shows its number, delivery status, date and amount.
        assertEquals("INV-102", text(invoice, R.id.invoiceNo));
        assertEquals("Ready To Ship", text(invoice, R.id.bill_sataus));
        assertEquals("21-11-2026", text(invoice, R.id.invDate));
        assertEquals("458.95", text(invoice, R.id.invAmount));

        // Tapping the status resends the delivery PIN for this invoice's delivery key 7002.
        invoice.findViewById(R.id.bill_sataus).performClick();
        settle();
        assertEquals("Delivery PIN  resent successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("7002", server.lastRequest("mobile/v1/resendDeliveryPin").json().get("di_key").getAsString());

        EditText pin = invoice.findViewById(R.id.et_pin);
        // Setting the whole PIN checks it without any submit; a wrong PIN toasts "Invalid PIN "
        // with its trailing space and leaves the field enabled.
        pin.setText("4F7K2A");
        settle();
        assertEquals("Invalid PIN ", ShadowToast.getTextOfLatestToast());
        assertTrue(pin.isEnabled());
        // The right PIN confirms the delivery: the order and invoice rows change to Delivered in
        // place, and the server stores "delivered".
        pin.setText("4F7K2Q");
        settle();
        assertEquals("Order delivery confirmed", ShadowToast.getTextOfLatestToast());
        assertEquals("9876543210", server.lastRequest("b2c/v1/deliveryPinVerification").json().get("cus_phone").getAsString());
        assertEquals("Status : Delivered", text(row("SO9002", -1), R.id.order_status));
        assertEquals("Delivered", text(row("SO9002", 0), R.id.bill_sataus));
        assertEquals("delivered", server.orders().stream().filter(o -> o.get("orderid").getAsString().equals("SO9002"))
                .findFirst().get().get("status").getAsString());
    }

    @Test
    public void storeWithTheDeliverySwitchConfirmsWithTheInvoicesOwnPin() throws Exception {
        // With the toggle setting "1" the PIN field is hidden and a switch takes its place;
        // checking it asks for confirmation naming "Invoice 1".
        open("9876543210", "1234", store -> store.setToggleDisplay("1"));
        expand("SO9002");
        View invoice = row("SO9002", 0);
        assertEquals(View.GONE, invoice.findViewById(R.id.et_pin).getVisibility());

        ((CompoundButton) invoice.findViewById(R.id.switchOrderClose)).setChecked(true);
        settle();
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.notification_text)).getText().toString().contains("Invoice 1"));
        ShadowDialog.getLatestDialog().findViewById(R.id.primary_action).performClick();
        settle();
        assertEquals("Order delivery confirmed", ShadowToast.getTextOfLatestToast());
        // The app sends the invoice's own PIN, the same one typed in the test above.
        assertEquals("4F7K2Q", server.lastRequest("b2c/v1/deliveryPinVerification").json().get("pin_to_delivery_partner").getAsString());
        assertEquals("Status : Delivered", text(row("SO9002", -1), R.id.order_status));
    }

    @Test
    public void anExpiredSessionLogsOutFromMyOrders() throws Exception {
        server = server();
        Activity main = logIn("9876543210", "1234");
        // Reset comes after login and before My Orders opens, so the orders request meets an
        // expired session.
        server.reset();
        click(main, R.id.nav_icon);
        clickText(main, "My Orders");
        orders = (MyOrdersActivity) follow(main);

        assertEquals("Session Expired.", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.notification_text)).getText().toString());
        confirm();
        assertFalse(new AppPreferences(orders).isLoggedIn());
        assertTrue(follow(orders) instanceof LoginActivity_new);
    }

    @Test
    public void attachedImagesOpenPagedFullScreen() throws Exception {
        open("9876543210", "1234", store -> store.setFileAttachment(1));
        // SO9004 has no attachments, so its button is invisible while keeping its space.
        assertEquals(View.INVISIBLE, row("SO9004", -1).findViewById(R.id.btnLinkForAttachment).getVisibility());

        row("SO9001", -1).findViewById(R.id.btnLinkForAttachment).performClick();
        settle();
        RecyclerView thumbnails = ShadowDialog.getLatestDialog().findViewById(R.id.imageAttachmentRecycler);
        assertEquals(2, thumbnails.getAdapter().getItemCount());
        // The second thumbnail opens the pager at position 1 with both images in the "imageinfo"
        // extra.
        thumbnails.getChildAt(1).findViewById(R.id.layHitareaImage).performClick();
        Activity pager = follow(orders);
        assertTrue(pager instanceof Attached_ImageRecyclerActivity);
        ArrayList<ImageItem> images = (ArrayList<ImageItem>) pager.getIntent().getSerializableExtra("imageinfo");
        assertEquals("https://assets.example/10102/orders/SO9001/2.png", images.get(1).getImage());
        assertEquals(1, pager.getIntent().getIntExtra("position", -1));
        RecyclerView pages = pager.findViewById(R.id.zoomedImageRecycler);
        assertEquals(2, pages.getAdapter().getItemCount());
        // settle() lets the page load its image before the bitmap's width is read.
        settle();
        ImageView shown = pages.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_attachment);
        assertEquals(64, ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void taxInvoiceShowsStoreBuyerLinesCgstSgstAndAmountInWords() throws Exception {
        open("9876543210", "1234");
        // Child 0 of SO9001 is its invoice.
        Activity invoice = openChild("SO9001", 0);
        assertTrue(invoice instanceof DisplayInvoiceDetails);

        String shown = texts(invoice);
        assertTrue(shown, shown.contains("Tax Invoice"));
        assertTrue(shown, shown.contains("Books Lounge\n"));
        assertTrue(shown, shown.contains("INV-101"));
        assertTrue(shown, shown.contains("Asha Rao 9876543210"));
        assertTrue(shown, shown.contains("The Silent River") && shown.contains("Notebook A5"));
        assertEquals(View.VISIBLE, invoice.findViewById(R.id.layoutWithoutHSN).getVisibility());
        // The invoice shows equal CGST and SGST of 13.45 each, and a total of 396.90 that is also
        // given in words.
        assertEquals("13.45", text(invoice.getWindow().getDecorView(), R.id.txt_cgst));
        assertEquals("13.45", text(invoice.getWindow().getDecorView(), R.id.txt_sgst));
        assertEquals("396.90", text(invoice.getWindow().getDecorView(), R.id.txt_total));
        assertEquals("Rupees Three Hundred Ninety Six and Ninety Paise Only", text(invoice.getWindow().getDecorView(), R.id.txt_total_words));
    }

    @Test
    public void interStateInvoiceShowsIgstAndHsnLinesWhenTheStoreShowsHsn() throws Exception {
        // With HSN display on, the invoice shows HSN codes; SO9002 shows no CGST, IGST of 19.95
        // and delivery of 40.00, the figures on its view screen.
        open("9876543210", "1234", store -> store.setHsnDisplayConfig(1));
        Activity invoice = openChild("SO9002", 0);

        String shown = texts(invoice);
        assertEquals(View.VISIBLE, invoice.findViewById(R.id.layoutWithHSN).getVisibility());
        assertTrue(shown, shown.contains("4901"));
        assertTrue(shown, shown.contains("Leela Rao 9876500001"));
        assertEquals("0.00", text(invoice.getWindow().getDecorView(), R.id.txt_cgst));
        assertEquals("19.95", text(invoice.getWindow().getDecorView(), R.id.igst_amount));
        assertEquals("40.00", text(invoice.getWindow().getDecorView(), R.id.txtDeliveryCharge));
    }

    @Test
    public void cancelledOrdersNoteShowsRefundAndAmountInWords() throws Exception {
        open("9876543210", "1234");
        expand("SO9003");
        // trim() drops the spaces around the row labels.
        assertEquals("Cancel note", text(row("SO9003", 0), R.id.invoiceNo).trim());
        assertEquals("Refunded", text(row("SO9003", 0), R.id.bill_sataus).trim());
        Activity note = openChild("SO9003", 0);
        assertTrue(note instanceof DisplayCancelledInvoice);

        String shown = texts(note);
        assertTrue(shown, shown.contains("Cancel Note"));
        assertTrue(shown, shown.contains("CR-11"));
        assertTrue(shown, shown.contains("Out of stock"));
        assertTrue(shown, shown.contains("UPI - Refunded"));
        // The delivery address starts with a space, then the buyer's name and number.
        assertTrue(text(note.getWindow().getDecorView(), R.id.txt_delivery_address).startsWith(" Asha Rao 9876543210\n"));
        assertEquals("837.90", text(note.getWindow().getDecorView(), R.id.txt_total));
        assertEquals("Rupees Eight Hundred Thirty Seven and Ninety Paise Only", text(note.getWindow().getDecorView(), R.id.txt_total_words));
    }

    @Test
    public void cancelNoteOpensWhereDecimalsAreWrittenWithAComma() throws Exception {
        open("9876543210", "1234");
        // The default locale is saved and restored in finally so other tests keep theirs; under
        // GERMANY the total is written 837,90.
        Locale locale = Locale.getDefault();
        try {
            Locale.setDefault(Locale.GERMANY);
            Activity note = openChild("SO9003", 0);
            assertTrue(note instanceof DisplayCancelledInvoice);
            assertTrue(texts(note), texts(note).contains("CR-11"));
            assertEquals("837,90", text(note.getWindow().getDecorView(), R.id.txt_total));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void walletRowOpensItsOrder() throws Exception {
        server = server();
        logIn("9876543210", "1234");
        // Reflection sets each of these six string fields to "" so none stays null; the order id
        // goes in Status and the amount in Number.
        Product row = new Product();
        for (String field : new String[]{"Name", "Price", "Quantity", "Image", "Category", "Description"}) {
            Product.class.getMethod("set" + field, String.class).invoke(row, "");
        }
        row.setStatus("SO9001");
        row.setNumber("396.90");
        row.setTitle("20");
        Bundle data = new Bundle();
        data.putSerializable("walletDetails", new ArrayList<>(List.of(row)));
        data.putString("fromWallet", "Credits");
        Activity wallet = launch(WalletDetailActivity.class, new Intent().putExtra("WalletData", data));

        // Tapping the row fetches the order's details by its number and opens its view.
        clickText(wallet, "Order Id : SO9001");
        assertEquals("SO9001", server.lastRequest("b2c/v1/getDeepOrderDetails").json().get("ord_no").getAsString());
        Activity view = follow(wallet);
        assertTrue(view instanceof PaymentTransactionStatus);
        assertTrue(texts(view).contains("SO9001\n"));
    }

    /**
     * Robolectric on SDK 35 cannot open android.graphics.pdf.PdfRenderer (its libcore file descriptor calls fail), so
     * the pages are counted in the copy that the screen hands to the renderer; on a device they are drawn one by one.
     */
    @Test
    public void termsPdfIsHandedToTheRendererPageByPage() throws Exception {
        server();
        // Either the screen adds one view per page, 2 in all, or the renderer's constructor
        // throws; the catch passes only when the failure comes from PdfRenderer's constructor.
        try {
            LinearLayout pages = launch(OpenPdfActivity.class, new Intent()).findViewById(R.id.pdf_pages);
            assertEquals(2, pages.getChildCount());
        } catch (RuntimeException | LinkageError hostCannotRender) {
            assertTrue(Arrays.toString(hostCannotRender.getStackTrace()).contains("PdfRenderer.<init>"));
        }
        // The PDF copied into the cache is checked instead: a 1.4 header and /Count 2.
        File copy = new File(RuntimeEnvironment.getApplication().getCacheDir(), "supplier_termsandconditions.pdf");
        String pdf = new String(Files.readAllBytes(copy.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF-1.4") && pdf.contains("/Count 2"));
        // \b keeps "/Type /Pages" from matching, so 2 page objects split the text into 3 parts.
        assertEquals(3, pdf.split("/Type /Page\\b").length);
    }
}
