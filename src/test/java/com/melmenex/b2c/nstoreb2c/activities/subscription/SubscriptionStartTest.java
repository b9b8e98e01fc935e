/*
 * Drives the drawer's "Start Subscription" form under Robolectric against a stub server and checks
 * the server's delivery count and total, the checkout summary and what gets stored. The form
 * helpers must run in order: form() opens the screen and turns on automatic time, product() picks
 * from the search popup, the quantity is typed, then frequency and dates are set, and calculatesub
 * or paysub moves the form on. Payment answers come from the CustomBrowser stub's static flag,
 * which unpaid() resets after each test. Whether a subscription was saved is read back through the
 * calendar screen's count for tomorrow.
 */
package com.melmenex.b2c.nstoreb2c.activities.subscription;

import static com.melmenex.b2c.nstoreb2c.Screens.*;
import static com.melmenex.b2c.nstoreb2c.activities.subscription.SubscriptionCalendarTest.day;
import static com.melmenex.b2c.nstoreb2c.activities.subscription.SubscriptionCalendarTest.fromDrawer;
import static com.melmenex.b2c.nstoreb2c.activities.subscription.SubscriptionCalendarTest.pick;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.DatabaseHelper;
import com.melmenex.b2c.nstoreb2c.PaymentActivity;
import com.melmenex.b2c.nstoreb2c.activities.Product_to_Checkout;
import com.melmenex.b2c.nstoreb2c.activities.View_All_Activity;
import com.melmenex.b2c.nstoreb2c.activities.customerAddressData.CreateCustomerAddress;
import com.payu.custombrowser.CustomBrowser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import stubserver.StubServer;

/**
 * Job: starting a subscription (drawer "Start Subscription"): product, quantity, frequency, dates and payment type,
 * the server's count of deliveries and cost, and the checkout that stores it or goes through payment.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SubscriptionStartTest {

    /**
     * Indexed by Calendar.DAY_OF_WEEK - 1, because Calendar numbers SUNDAY as 1 through SATURDAY
     * as 7; for example, Wednesday (4) gives index 3, which is R.id.W.
     */
    private static final int[] DAY_CHIPS = {R.id.Su, R.id.M, R.id.Tu, R.id.W, R.id.Th, R.id.F, R.id.Sa};
    /**
     * Indexed directly by Calendar.MONTH, which is zero-based, so JANUARY (0) gives R.id.jan and
     * DECEMBER (11) gives R.id.dec.
     */
    private static final int[] MONTH_CHIPS = {R.id.jan, R.id.feb, R.id.mar, R.id.apr, R.id.may, R.id.jun, R.id.jul,
            R.id.aug, R.id.sep, R.id.oct, R.id.nov, R.id.dec};

    /**
     * The paid flag is static in the payment stub and outlives this test instance, so a test that
     * turned it on must not leak paid answers into the next test.
     */
    @After
    public void unpaid() {
        CustomBrowser.answerPaidForTests(false);
    }

    /**
     * Keeps the current time of day, and Calendar.add rolls across months and years; for example,
     * 30 January plus 3 gives 2 February.
     */
    static Calendar inDays(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        return c;
    }

    /** The subscription form, with the device's automatic time on, as its date fields require. */
    private static Activity form() throws Exception {
        Activity form = fromDrawer("Start Subscription");
        assertTrue(form instanceof AddSubscribers);
        // The setting is written after the form exists but before any date field is tapped, which
        // is when the form reads it.
        Settings.Global.putInt(form.getContentResolver(), Settings.Global.AUTO_TIME, 1);
        return form;
    }

    /** The form with the product picked by name and the quantity typed. */
    private static Activity form(String name, String quantity) throws Exception {
        Activity form = form();
        product(form, name);
        type(form, R.id.qauntityvalue, quantity);
        return form;
    }

    /** Searches the product by name and taps the first suggestion. */
    private static void product(Activity form, String name) {
        type(form, R.id.itemproductde, name);
        // The product search shows its suggestions in a popup window, so the list is found through
        // the latest popup Robolectric recorded rather than in the activity's views.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = popup.getContentView().findViewById(R.id.popup_list);
        // Row 0 is built fresh from the adapter and clicked, so no layout pass is needed for the
        // popup list.
        list.getAdapter().getView(0, null, list).performClick();
        settle();
    }

    private static void dates(Activity form, Calendar from, Calendar to) {
        // The start date is picked before the end date; the end picker's minimum date depends on
        // the chosen start, as the cut-off test shows.
        click(form, R.id.fromdate);
        pick(from);
        click(form, R.id.todate);
        pick(to);
    }

    private static String text(Activity form, int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    /** Starts the payment screen the checkout asked for and hands its answer back. */
    private static void pay(Activity checkout) {
        // Takes the request the checkout queued, launches PaymentActivity with that same intent,
        // then feeds its result code and result intent back through receiveResult. The checkout's
        // result handling then runs as if the payment screen had returned.
        ShadowActivity.IntentForResult asked = shadowOf(checkout).getNextStartedActivityForResult();
        assertEquals(PaymentActivity.class.getName(), asked.intent.getComponent().getClassName());
        Activity payment = launch(PaymentActivity.class, asked.intent);
        shadowOf(checkout).receiveResult(asked.intent, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
        settle();
    }

    private static int notebooksTomorrow() {
        // A fresh calendar screen, so the count reflects what the stub server now holds rather
        // than anything cached on the form.
        Activity calendar = launch(SubscriptionDetailsActivity.class, new Intent());
        click(calendar, R.id.tomorrowsub);
        // Counts the "Notebook A5" rows on the tomorrow tab. It is 1 when nothing new was stored
        // (see the failed payment in the prepaid test), so 2 means the new subscription was added.
        return SubscriptionCalendarTest.count(texts(calendar), "Notebook A5");
    }

    @Test
    public void aDailyPostpaidSubscriptionIsCountedByTheServerAndStoredAtCheckout() throws Exception {
        StubServer server = server();
        Activity form = form();
        product(form, "Note");
        assertEquals("1003", text(form, R.id.itemcode));
        assertEquals("60.00", text(form, R.id.rprice));
        type(form, R.id.qauntityvalue, "2");
        // Chips for the weekdays of tomorrow and of three days on. Over the dates +1 to +7 each
        // weekday occurs once, so the server counts 2 deliveries, and 2 deliveries × quantity 2 ×
        // 60.00 = 240.00.
        click(form, DAY_CHIPS[inDays(1).get(Calendar.DAY_OF_WEEK) - 1]);
        click(form, DAY_CHIPS[inDays(3).get(Calendar.DAY_OF_WEEK) - 1]);
        dates(form, inDays(1), inDays(7));
        click(form, R.id.postpaidpay);
        click(form, R.id.calculatesub);
        assertEquals("2", text(form, R.id.totaldel));
        assertEquals("240.00", text(form, R.id.totalvalue));
        // Although single weekdays were chosen, the frequency sent to the server is still "Daily".
        assertEquals("Daily", server.lastRequest("subscription/subscriptionDeliveryCalculation").json().get("del_frequency").getAsString());

        click(form, R.id.paysub);
        Activity checkout = follow(form);
        assertTrue(checkout instanceof Product_to_Checkout);
        // The checkout shows the subscription as one multi-line row, so the whole text is matched
        // at once.
        assertTrue(texts(checkout).contains("Notebook A5\nQuantity per delivery : 2\nFrequency : Daily\nFrom " + day(1)
                + " to " + day(7) + "\nDeliveries : 2\nPayment : Postpaid"));
        clickText(checkout, "Place Order");
        assertEquals("Subscription added successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(checkout.isFinishing());
        // Placing the order closes the form as well as the checkout.
        assertTrue(form.isFinishing());
        assertEquals(2, notebooksTomorrow());
    }

    @Test
    public void aPrepaidSubscriptionIsStoredOnlyOnceThePaymentAnswersPaid() throws Exception {
        StubServer server = server();
        Activity form = form("Note", "1");
        click(form, R.id.weeklysub);
        // Weekly from +1 to +15 gives deliveries on days 1, 8 and 15, so 3 × 1 × 60.00 = 180.00.
        dates(form, inDays(1), inDays(15));
        click(form, R.id.paysub);
        Activity checkout = follow(form);
        assertTrue(texts(checkout).contains("Deliveries : 3\nPayment : Prepaid\n₹ 180.00"));

        clickText(checkout, "Place Order");
        pay(checkout);
        // The first attempt is answered as failed: the app shows the stub's error, asks the server
        // to delete the pending order, and keeps the checkout open, so the count stays at 1.
        assertEquals("Payment failed: Online payment is not available", ShadowToast.getTextOfLatestToast());
        assertNotNull(server.lastRequest("subscription/deleteSubscriptionOrder"));
        assertFalse(checkout.isFinishing());
        assertEquals(1, notebooksTomorrow());

        // Later payments are reported as paid; unpaid() turns this off after the test.
        CustomBrowser.answerPaidForTests(true);
        clickText(checkout, "Place Order");
        pay(checkout);
        // The paid answer is reported to the server with the status "success".
        assertEquals("success", server.lastRequest("subscription/processPayment").param("status"));
        assertEquals("Subscription added successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(checkout.isFinishing());
        assertEquals(2, notebooksTomorrow());
    }

    @Test
    public void aPriceOrDiscountBegunWithADecimalPointIsWorkedOutOnceTyped() throws Exception {
        server();
        Activity form = form("Note", "2");
        type(form, R.id.dprice, "");
        // A lone decimal point is typed first and must be accepted without breaking the
        // calculation before a real number replaces it.
        type(form, R.id.dprice, ".");
        type(form, R.id.dprice, "45");
        // The discount is a percentage of the list price 60.00: (60 − 45) / 60 = 25%, and the
        // amount is 45 × 2 = 90.00.
        assertEquals("25.00", text(form, R.id.discountvalue));
        assertEquals("90.00", text(form, R.id.amountet));

        type(form, R.id.discountvalue, ".");
        type(form, R.id.discountvalue, "10");
        // Working back from a 10% discount: 60 × 0.9 = 54.00 each, and 54 × 2 = 108.00.
        assertEquals("54.00", text(form, R.id.dprice));
        assertEquals("108.00", text(form, R.id.amountet));
    }

    @Test
    public void monthlyAndYearlyDeliveriesFollowTheChosenMonthsAndTheStartDate() throws Exception {
        StubServer server = server();
        Activity form = form("Note", "1");
        click(form, R.id.monthlysub);
        // All three Calendars start tomorrow; the second moves two months on, and the third, three
        // months on, is the end date.
        Calendar from = inDays(1), inTwoMonths = inDays(1), to = inDays(1);
        inTwoMonths.add(Calendar.MONTH, 2);
        to.add(Calendar.MONTH, 3);
        // The chips for the start month and the month two later both fall within the three-month
        // range, so there are 2 deliveries and 2 × 60.00 = 120.00.
        click(form, MONTH_CHIPS[from.get(Calendar.MONTH)]);
        click(form, MONTH_CHIPS[inTwoMonths.get(Calendar.MONTH)]);
        dates(form, from, to);
        click(form, R.id.calculatesub);
        assertEquals("2", text(form, R.id.totaldel));
        assertEquals("120.00", text(form, R.id.totalvalue));
        // The chosen months go to the server as one JSON primitive, not as an array.
        assertTrue(server.lastRequest("subscription/subscriptionDeliveryCalculation").json().get("months").isJsonPrimitive());

        click(form, R.id.annulysub);
        // Yearly from tomorrow to two years on gives deliveries at the start and at +1 and +2
        // years: 3 deliveries, 3 × 60.00 = 180.00.
        to = inDays(1);
        to.add(Calendar.YEAR, 2);
        dates(form, from, to);
        click(form, R.id.calculatesub);
        assertEquals("Yearly", server.lastRequest("subscription/subscriptionDeliveryCalculation").json().get("del_frequency").getAsString());
        assertEquals("3", text(form, R.id.totaldel));
        assertEquals("180.00", text(form, R.id.totalvalue));
    }

    @Test
    public void subscribeOnTheSubscribableProductsListOpensTheFormWithTheProduct() throws Exception {
        server();
        Activity form = form();
        click(form, R.id.addsub);
        ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        // Request code 2 is the one the form uses for choosing from the subscribable products
        // list.
        assertEquals(2, asked.requestCode);
        Activity list = launch(View_All_Activity.class, asked.intent);
        assertTrue(texts(list).contains("Notebook A5"));
        // Only subscribable products are listed: the notebook is shown and The Silent River is
        // not.
        assertFalse(texts(list).contains("The Silent River"));
        View row = find(list.getWindow().getDecorView(), "Notebook A5");
        // The matched text view sits inside its row, so the loop climbs parent views until it
        // reaches the one holding the row's buy-now button.
        while (row.findViewById(R.id.tv_buy_now) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.tv_buy_now).performClick();
        Activity subscribe = follow(list);
        assertTrue(subscribe instanceof AddSubscribers);
        assertEquals("1003", text(subscribe, R.id.itemcode));
        assertEquals("Notebook A5", text(subscribe, R.id.itemproductde));
    }

    @Test
    public void aCustomerWithNoAddressIsAskedForOneBeforeCheckout() throws Exception {
        server();
        Activity form = form();
        // Removes the stored delivery address, the one getProductVariant("delivery") reads back
        // below, so checkout must first ask for one.
        new DatabaseHelper(form).clearProductVariants();
        product(form, "Note");
        type(form, R.id.qauntityvalue, "1");
        click(form, R.id.weeklysub);
        dates(form, inDays(1), inDays(8));
        click(form, R.id.paysub);

        ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(CreateCustomerAddress.class.getName(), asked.intent.getComponent().getClassName());
        // Request code 6000 with addressType "delivery" is how the form asks for a delivery
        // address.
        assertEquals(6000, asked.requestCode);
        assertEquals("delivery", asked.intent.getStringExtra("addressType"));
        Activity address = launch(CreateCustomerAddress.class, asked.intent);
        type(address, R.id.et_del_cus_name, "Asha Rao");
        type(address, R.id.et_del_cus_mobile, "9876543210");
        type(address, R.id.et_delivery_address1, "4 Park Street");
        type(address, R.id.edtSearchPincode, "570001");
        click(address, R.id.btn_save_address);
        assertEquals("4 Park Street", new DatabaseHelper(form).getProductVariant("delivery").getAddress1());
        // The address screen's result is fed back to the form, which then goes on to the checkout
        // on its own.
        shadowOf(form).receiveResult(asked.intent, shadowOf(address).getResultCode(), shadowOf(address).getResultIntent());
        settle();
        Activity checkout = follow(form);
        assertTrue(checkout instanceof Product_to_Checkout);
        // Weekly from +1 to +8 gives days 1 and 8, so 2 × 60.00 = 120.00; Prepaid is the payment
        // type when none was chosen.
        assertTrue(texts(checkout).contains("Deliveries : 2\nPayment : Prepaid\n₹ 120.00"));
    }

    @Test
    public void aPassedCutOffStartsTomorrowAndTheEndDateCannotPrecedeTheStart() throws Exception {
        StubServer server = server();
        Activity form = form("Stars", "1");
        click(form, R.id.weeklysub);
        click(form, R.id.fromdate);
        // For this product the order cut-off has already passed, so tapping the start date warns
        // and moves the earliest start to tomorrow.
        assertEquals("Cut off Time crossed.Your subscription will start from Tomorrow", ShadowToast.getTextOfLatestToast());
        assertEquals(day(1), minDate());
        pick(inDays(3));
        click(form, R.id.todate);
        // After a start of +3, the earliest end is six days later (+9), a full week counting the
        // start day.
        assertEquals(day(9), minDate());

        // The picked end date lies before the picker's minimum, yet it is still sent to the
        // server; no count is shown and the results layout stays hidden.
        pick(inDays(1));
        click(form, R.id.calculatesub);
        assertEquals(day(1), server.lastRequest("subscription/subscriptionDeliveryCalculation").json().get("sub_end_date").getAsString());
        assertEquals("", text(form, R.id.totaldel));
        assertEquals(View.GONE, form.findViewById(R.id.secondlayout).getVisibility());
    }

    /** The earliest date the date picker showing lets the user choose. */
    private static String minDate() {
        // Reads the latest dialog, formats its minimum date in the default time zone as
        // yyyy-MM-dd, and returns it for comparison with day(n).
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(picker.getDatePicker().getMinDate()));
    }
}
