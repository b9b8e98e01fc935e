/*
 * Robolectric tests drive the home screen (MainActivity) that a login against a StubServer opens,
 * and check what it shows and what its actions start. Each test builds the server, logs in, acts
 * on the resulting activity, and then reads started intents and services through Robolectric's
 * shadows and made calls through the server's request log. Some tests set the static
 * ApiEndpoints.requestCodeOne between building the server and logging in, which changes the store
 * code that appears in the asserted URLs. The @After method puts that static back. Three helpers
 * at the end read the drawer's rows, count requests to a path and register a WhatsApp package.
 */
package com.melmenex.b2c.nstoreb2c.activities;

import static com.melmenex.b2c.nstoreb2c.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.DatabaseHelper;
import com.melmenex.b2c.nstoreb2c.prefs.AppPreferences;
import com.melmenex.b2c.nstoreb2c.search.ApiEndpoints;
import com.melmenex.b2c.nstoreb2c.services.ProductsFromServer;
import com.synnapps.carouselview.CarouselView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import stubserver.StubServer;

/** Jobs on the home screen after a login: what it shows, its refresh, the store gates, the drawer and the catalogue sync. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class HomeTest {

    /** The store the app is built for lives in a static field; a new process starts it afresh. */
    @After
    public void freshProcess() {
        // 10102 is the code that tests which never set the field expect, as in the banner URL
        // .../10102/banners/new.png. Without this reset, a test that sets 10104 or 10105 would
        // change that code for every later test in the same run.
        ApiEndpoints.requestCodeOne = 10102;
    }

    /**
     * The expected strings put '\n' between neighbouring texts, so each contains() checks the
     * order of the texts as well as their presence.
     */
    @Test
    public void homeShowsBannersCategoriesTrendingAndCartBadgeFromLogin() throws Exception {
        server();
        Activity main = logIn("9876543210", "1234");
        assertTrue(main instanceof MainActivity);
        String texts = texts(main);
        assertTrue(texts, texts.contains("Books\nStationery"));
        // One product card in order: name, price, unit, the quantity stepper's "-", "0" and "+",
        // then its stock label.
        assertTrue(texts, texts.contains("Gel Pen Pack\n₹ 45.00\nNos\n-\n0\n+\nSold Out"));
        assertEquals(5, ((RecyclerView) main.findViewById(R.id.list)).getAdapter().getItemCount());
        // The cart badge takes its count from the cart that the login loaded.
        assertEquals("1", ((TextView) main.findViewById(R.id.card_count11)).getText().toString());
        CarouselView banners = main.findViewById(R.id.carouselView);
        assertEquals(2, banners.getPageCount());

        ((ViewGroup) banners.getChildAt(0)).getChildAt(1).performClick();
        Intent image = shadowOf(main).getNextStartedActivity();
        assertEquals(ImageViewActivity.class.getName(), image.getComponent().getClassName());
        assertEquals("https://assets.example/10102/banners/new.png", image.getStringExtra("loadimage"));
    }

    @Test
    public void refreshBroadcastFetchesTheUserStatusAgain() throws Exception {
        StubServer server = server();
        Activity main = logIn("9876543210", "1234");
        // The count taken before the broadcast makes the assertion check exactly one more status
        // call, however many the login itself made.
        int before = count(server, "auth/getuserstatus");
        // The intent is addressed to the app's own package so the app's refresh receiver gets it.
        main.sendBroadcast(new Intent("com.receiver.refresh").setPackage(main.getPackageName()));
        settle();
        assertEquals(before + 1, count(server, "auth/getuserstatus"));
        // The status reply also updates stock flags in the local item table: 1004 becomes
        // unavailable and 1003 stays available.
        assertFalse(new DatabaseHelper(main).getProduct("1004").isStockAvailable());
        assertTrue(new DatabaseHelper(main).getProduct("1003").isStockAvailable());
    }

    /**
     * After reset(), the test expects the server to answer the refresh's status call as an expired
     * session; the assertNotNull ties the dialog to that call rather than to the login.
     */
    @Test
    public void sessionExpiredOnRefreshShowsTheLogoutDialog() throws Exception {
        StubServer server = server();
        Activity main = logIn("9876543210", "1234");
        server.reset();
        main.sendBroadcast(new Intent("com.receiver.refresh").setPackage(main.getPackageName()));
        settle();
        assertNotNull(server.lastRequest("auth/getuserstatus"));
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.notification_text);
        assertNotNull("no logout dialog is showing", message);
        assertEquals("Session Expired.", message.getText().toString());
        // Confirming the dialog clears the stored login.
        confirm();
        assertFalse(new AppPreferences(main).isLoggedIn());
    }

    @Test
    public void closedStoreOpensStoreOpenStatusWithItsBanner() throws Exception {
        server();
        // This is set after server() and before logIn, so the login runs for store 10104, whose
        // closed-store reply sends the user to StoreOpenStatus with that store's banner in
        // "banner_url".
        ApiEndpoints.requestCodeOne = 10104;
        Activity main = logIn("9876543210", "1234");
        Intent closed = shadowOf(main).getNextStartedActivity();
        assertEquals(StoreOpenStatus.class.getName(), closed.getComponent().getClassName());
        assertEquals("https://assets.example/10104/closed.png", closed.getStringExtra("banner_url"));
    }

    @Test
    public void newerAppVersionShowsTheUpdatePrompt() throws Exception {
        server();
        // For store 10105 the update prompt's message must show the new version 65 over the
        // installed version 64.
        ApiEndpoints.requestCodeOne = 10105;
        logIn("9876543210", "1234");
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals("New Version :65\nOld Version :64",
                ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void drawerKeepsTheCustomersEntriesAndOpensTheirScreens() throws Exception {
        server();
        Activity main = logIn("9876543210", "1234");
        // The entries must appear in this order, each ending in '\n' as drawer() builds them, the
        // last one included.
        assertEquals("Home\nMy Orders\nMy Profile\nMy Offers\nStart Subscription\nSubscription Details\nAsk Help\nFAQ\nLogout\n",
                drawer(main));
        clickText(main, "My Orders");
        assertEquals(MyOrdersActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        clickText(main, "Ask Help");
        assertEquals(Ticket_Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        clickText(main, "FAQ");
        // FAQ opens a PDF URL whose path carries the store code 10102.
        assertEquals("https://assets-bucket.example/FAQ/10102/bookslounge.pdf", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void orderFromCatalogSharesTheServersShortLink() throws Exception {
        StubServer server = server();
        // This user's mobile and first name are expected in the catalogue link as cm= and cn=.
        Activity main = logIn("9876543215", "1357");
        // WhatsApp is registered before the flow starts, so the app finds it installed when the
        // send option is used.
        whatsAppInstalled();
        clickText(main, "Order from Catalog");
        ShadowDialog.getLatestDialog().findViewById(R.id.send_whatsapp_text).performClick();
        settle();
        StubServer.Request shorten = server.lastRequest("url/shortener");
        // The query's first two characters are skipped before URL-decoding; the rest must be the
        // store link with sender, contact number and name.
        assertEquals("https://live-store.example/m/10102?&sender=506&cm=9876543215&cn=Ravi",
                URLDecoder.decode(shorten.query.substring(2), StandardCharsets.UTF_8));
        // The started activity is a chooser; the share intent inside EXTRA_INTENT carries the
        // short link that the server returned.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://live-store.example/s/rs", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void catalogueSyncPagesTheServersCatalogueIntoTheItemTable() throws Exception {
        StubServer server = server();
        Activity main = logIn("9876543210", "1234");
        // The login starts ProductsFromServer as a service; Robolectric only records started
        // services, so the test runs this one itself.
        Intent sync = shadowOf(main).getNextStartedService();
        assertEquals(ProductsFromServer.class.getName(), sync.getComponent().getClassName());
        RecyclerView strip = main.findViewById(R.id.categoryListRecycler);
        // The adapter is kept so the test can later check that the sync replaced the category
        // strip's adapter.
        Object stripBefore = strip.getAdapter();

        // handleIntent() runs the IntentService's work on the test thread, so the requests it
        // makes are logged before the next line runs.
        Robolectric.buildIntentService(ProductsFromServer.class, sync).create().handleIntent();
        settle();
        // A single call covering rows 1 to 500 must be enough for the seeded catalogue: start 1,
        // end 500, one request.
        assertEquals(1, server.lastRequest("products/getalltrending").json().get("stlimit").getAsInt());
        assertEquals(500, server.lastRequest("products/getalltrending").json().get("endlimit").getAsInt());
        assertEquals(1, count(server, "products/getalltrending"));
        // The discount that the sync stored for item 1001 must be 16.67, allowing 0.01 for
        // rounding.
        assertEquals(16.67, new DatabaseHelper(main).getProduct("1001").getDiscount(), 0.01);
        assertNotSame(stripBefore, strip.getAdapter());
    }

    /** The drawer's entries, one a line. */
    static String drawer(Activity activity) {
        // Only rows that the RecyclerView has laid out as children are read, so entries scrolled
        // out of view would be missing.
        RecyclerView list = activity.findViewById(R.id.RecyclerView_navigation_with_userList);
        StringBuilder entries = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            entries.append(((TextView) list.getChildAt(i).findViewById(R.id.textView_navigation_items)).getText()).append('\n');
        }
        return entries.toString();
    }

    static int count(StubServer server, String path) {
        // Counts every logged request whose path equals the given one exactly; a path that was
        // never called gives 0.
        return (int) server.requests().stream().filter(r -> r.path.equals(path)).count();
    }

    static void whatsAppInstalled() {
        // Registering a package named com.whatsapp with the shadow package manager makes lookups
        // by that name find it.
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(whatsApp);
    }
}
