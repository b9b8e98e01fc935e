/*
 * Walks the subscription calendar through Robolectric against a stub server, checking the sections
 * drawn for a date and the JSON that each change sends. calendar() logs in, reaches the drawer
 * entry through fromDrawer and waits for the first load; tomorrow() then switches to the next
 * day's list. Tests act on rows through tapRow, answer date pickers with pick and the app's
 * dialogs with done, then read the reloaded screen text. day() writes dates in the yyyy-MM-dd form
 * used by the requests and the date label.
 */
package com.melmenex.b2c.nstoreb2c.activities.subscription;

import static com.melmenex.b2c.nstoreb2c.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.activities.Product_to_Checkout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import stubserver.StubServer;

/**
 * Jobs of the subscription calendar (drawer "Subscription Details"): the deliveries of a day, skipping a day,
 * cancelling a delivery, adding deliveries and closing a subscription, each read back from the server. The screen
 * is tall enough for every section to be laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SubscriptionCalendarTest {

    /** The date the app's clock gives, days from today, as the screens write it. */
    static String day(int fromToday) {
        // Built from Calendar.getInstance in the default time zone, so day(0) is today's date and
        // day(1) tomorrow's.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, fromToday);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /** Logs in, opens the drawer entry and returns the screen it starts. */
    static Activity fromDrawer(String entry) throws Exception {
        Activity main = logIn("9876543210", "1234");
        click(main, R.id.nav_icon);
        RecyclerView drawer = main.findViewById(R.id.RecyclerView_navigation_with_userList);
        // The drawer is a RecyclerView, so an entry far down is not laid out and find returns
        // null; scrolling four positions at a time brings it on screen, and the loop stops once
        // the entry is found or the list end is passed.
        for (int i = 0; find(main.getWindow().getDecorView(), entry) == null && i < drawer.getAdapter().getItemCount(); i += 4) {
            drawer.scrollToPosition(i);
            settle();
        }
        clickText(main, entry);
        return follow(main);
    }

    /** The calendar from the drawer, once its first load (skipped dates, then subscriptions) has arrived. */
    static Activity calendar() throws Exception {
        Activity calendar = fromDrawer("Subscription Details");
        // The first load needs two server replies, skipped dates and then subscriptions; up to 20
        // settles wait for the "Main Subscription" heading, and the screen is returned even if it
        // never appears, leaving the test's own checks to fail.
        for (int i = 0; i < 20 && !texts(calendar).contains("Main Subscription"); i++) {
            settle();
        }
        return calendar;
    }

    /** The calendar, showing tomorrow's deliveries. */
    private static Activity tomorrow() throws Exception {
        Activity calendar = calendar();
        click(calendar, R.id.tomorrowsub);
        return calendar;
    }

    /** Sets the date picker that is showing and taps OK. */
    static void pick(Calendar date) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate only sets the picker; the OK button is what passes the date to the screen's
        // listener.
        picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** Taps a button of the row whose title is the text (the first such row on the screen). */
    static void tapRow(Activity screen, String title, int button) {
        View row = find(screen.getWindow().getDecorView(), title);
        // Climbs from the title text to the row container with id parent_layout; when button is
        // parent_layout itself, findViewById returns the container, so the whole row is tapped.
        while (row.getId() != R.id.parent_layout) {
            row = (View) row.getParent();
        }
        row.findViewById(button).performClick();
        settle();
    }

    /** Types into the dialog showing (when a field is given) and taps its "done" button. */
    static void done(int field, String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A field of 0 means a plain confirmation with nothing to type; the app's changes ask for
        // confirmation first and then, where one is needed, for a reason.
        if (field != 0) {
            ((TextView) dialog.findViewById(field)).setText(text);
        }
        dialog.findViewById(R.id.done).performClick();
        settle();
    }

    static int count(String texts, String text) {
        // With limit -1 the trailing empty piece is kept, so a match at the very end still counts:
        // "A x B x" split on "x" gives three pieces, so 2. The text is used as a regex, so it must
        // hold no special characters.
        return texts.split(text, -1).length - 1;
    }

    @Test
    public void todayTomorrowAndAPickedDayListTheCustomersDeliveries() throws Exception {
        StubServer server = server();
        Activity calendar = calendar();
        assertTrue(calendar instanceof SubscriptionDetailsActivity);
        String today = texts(calendar);
        // Today's list shows each row's fields line by line, and the request carries today's date
        // and the logged-in customer's mobile.
        assertTrue(today, today.contains("Notebook A5\nCode: 1003\nFreq: Daily\nFrom: 2025-01-01\nQty: 2\nTo: 2035-12-31\nPostpaid"));
        assertTrue(today.contains("Stars Above\nCode: 1002"));
        assertTrue(today.contains("No Cancelled Delivery\n"));
        assertEquals(day(0), server.lastRequest("subscription/getCustomerSubscriptionDetails").json().get("date").getAsString());
        assertEquals("9876543210", server.lastRequest("subscription/getCustomerSubscriptionDetails").json().get("cust_mobile").getAsString());
        // Passing parent_layout taps the row itself, which opens a details dialog with the name,
        // subscription id and price.
        tapRow(calendar, "Notebook A5", R.id.parent_layout);
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("Product Name : Notebook A5", ((TextView) details.findViewById(R.id.u_item_code)).getText().toString());
        assertEquals("Sub ID: 1", ((TextView) details.findViewById(R.id.start_date)).getText().toString());
        assertEquals("Price : 60", ((TextView) details.findViewById(R.id.mode)).getText().toString());
        details.dismiss();

        click(calendar, R.id.tomorrowsub);
        assertEquals(day(1), ((TextView) calendar.findViewById(R.id.date_text)).getText().toString());
        assertEquals(day(1), server.lastRequest("subscription/getCustomerSubscriptionDetails").json().get("date").getAsString());
        assertTrue(texts(calendar).contains("Notebook A5"));

        // From the week view, tapping the date label opens a picker, and picking five days ahead
        // reloads the list for that date.
        click(calendar, R.id.weeksub);
        click(calendar, R.id.date_text);
        Calendar inFiveDays = Calendar.getInstance();
        inFiveDays.add(Calendar.DATE, 5);
        pick(inFiveDays);
        assertEquals(day(5), server.lastRequest("subscription/getCustomerSubscriptionDetails").json().get("date").getAsString());
        assertTrue(texts(calendar).contains("Stars Above"));
    }

    @Test
    public void skippingADayAndUndoingItAreOnTheServerAfterTheRefresh() throws Exception {
        StubServer server = server();
        Activity calendar = tomorrow();
        click(calendar, R.id.cancel_delivery_text);
        // Skipping asks for confirmation and then for a reason; the reason then appears under the
        // skipped section of the reloaded list.
        done(0, null);
        done(R.id.reason_edit, "Out of town");
        assertEquals("Skipped Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(day(1), server.lastRequest("subscription/addNoDeliveryDateForACustomer").json().get("date").getAsString());
        assertTrue(texts(calendar), texts(calendar).contains("Skipped Delivery\n" + day(1) + "\nReason: Out of town"));

        click(calendar, R.id.cancel_delivery_text);
        // The same control on an already skipped day asks only for confirmation and removes the
        // skip.
        done(0, null);
        assertNotNull(server.lastRequest("subscription/deactivateNoDeliveryDateForACustomer"));
        assertTrue(texts(calendar), texts(calendar).contains("No Skipped Delivery"));
    }

    @Test
    public void cancellingADeliveryAndUndoingItMoveTheRowBetweenSections() throws Exception {
        StubServer server = server();
        Activity calendar = tomorrow();
        tapRow(calendar, "Notebook A5", R.id.cancel_btn);
        done(0, null);
        done(R.id.reason_edit, "Holiday");
        assertEquals("Cancelled Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("1", server.lastRequest("subscription/addSubscriptionCancels").json().get("sub_id").getAsString());
        String texts = texts(calendar);
        // A cancelled row is drawn below the "Cancelled Delivery" heading; undoing it with the
        // row's cancel_delivery_btn asks only for confirmation and brings it back above "No
        // Cancelled Delivery".
        assertTrue(texts, texts.indexOf("Notebook A5") > texts.indexOf("Cancelled Delivery"));

        tapRow(calendar, "Notebook A5", R.id.cancel_delivery_btn);
        done(0, null);
        assertNotNull(server.lastRequest("subscription/removeSubscriptionCancels"));
        texts = texts(calendar);
        assertTrue(texts, texts.indexOf("Notebook A5") < texts.indexOf("No Cancelled Delivery"));
    }

    @Test
    public void addingDeliveriesChecksOutAnAddToTheSubscription() throws Exception {
        StubServer server = server();
        Activity calendar = tomorrow();
        tapRow(calendar, "Notebook A5", R.id.add_btn);
        Dialog add = ShadowDialog.getLatestDialog();
        assertEquals(day(1), ((TextView) add.findViewById(R.id.adds_fromdate)).getText().toString());
        // The add dialog starts at the shown day; plus_text raises the count, and the to-date is
        // picked three days ahead, so the range covers three dates starting tomorrow.
        add.findViewById(R.id.plus_text).performClick();
        add.findViewById(R.id.adds_todate).performClick();
        Calendar inThreeDays = Calendar.getInstance();
        inThreeDays.add(Calendar.DATE, 3);
        pick(inThreeDays);
        add.findViewById(R.id.done).performClick();
        settle();

        // Done leaves the calendar for checkout, and placing the order sends addSubscriptionOrder
        // against subscription 1.
        Activity checkout = follow(calendar);
        assertTrue(checkout instanceof Product_to_Checkout);
        assertTrue(texts(checkout), texts(checkout).contains("Deliveries : 3"));
        clickText(checkout, "Place Order");
        assertEquals("Subscription added successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("1", server.lastRequest("subscription/addSubscriptionOrder").json().get("sub_master_ref").getAsString());
        assertEquals("3", server.lastRequest("subscription/addSubscriptionOrder").json().get("product_qty").getAsString());

        // Switching to today and back reloads tomorrow, which now lists both the subscription and
        // the added delivery, hence two Notebook A5 rows and a quantity of 3.
        click(calendar, R.id.todaysub);
        click(calendar, R.id.tomorrowsub);
        assertEquals(2, count(texts(calendar), "Notebook A5"));
        assertTrue(texts(calendar).contains("Qty: 3"));
    }

    @Test
    public void closingASubscriptionEndsItsDeliveriesFromThatDay() throws Exception {
        StubServer server = server();
        Activity calendar = tomorrow();
        // On a row in the active list, the same cancel_delivery_btn closes the subscription
        // instead, after a confirmation and a reason.
        tapRow(calendar, "Notebook A5", R.id.cancel_delivery_btn);
        done(0, null);
        done(R.id.reason_edit, "Moving away");
        assertEquals("Subscription closed", ShadowToast.getTextOfLatestToast());
        // Closing from tomorrow removes that product's rows but leaves the other subscription's.
        assertEquals(day(1), server.lastRequest("subscription/closeSubscription").json().get("close_date").getAsString());
        assertFalse(texts(calendar).contains("Notebook A5"));
        assertTrue(texts(calendar).contains("Stars Above"));
    }

    @Test
    public void aPastCutOffTimeRefusesChangesToTodaysDelivery() throws Exception {
        StubServer server = server();
        Activity calendar = calendar();
        // Today's Stars Above row is past its cut-off, so both taps are refused in the app: the
        // request count stays the same and no checkout screen starts.
        int before = server.requests().size();
        tapRow(calendar, "Stars Above", R.id.cancel_btn);
        assertEquals("Cut off time has been crossed for this product.So,You can't cancel the delivery today",
                ShadowToast.getTextOfLatestToast());
        tapRow(calendar, "Stars Above", R.id.add_btn);
        assertEquals("Cut off time has been crossed for this product.So, You can't add delivery today",
                ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.requests().size());
        assertNull(shadowOf(calendar).getNextStartedActivity());
    }
}
