/*
 * Exercises listing and search from home: the view-all list and its filter, the home search popup,
 * the search screen with its empty state and add button, and sharing the store picture and the
 * catalogue PDF. The class runs with a 1600dp screen height. The share tests log in with another
 * account and grant storage access. For the PDF they also register a resolve entry, so the share
 * has a target. sharesTheCataloguePdf is reused on the home, category and view-all screens, and
 * ApiEndpoints.requestCodeOne is reset after each test because one test changes it.
 */
package com.melmenex.b2c.nstoreb2c.activities;

import static com.melmenex.b2c.nstoreb2c.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.DatabaseHelper;
import com.melmenex.b2c.nstoreb2c.search.ApiEndpoints;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubserver.StubServer;

/** Jobs: view all, the three searches, and sharing the catalogue (its picture and its PDF). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ViewAllAndSearchTest {

    /** The store the app is built for lives in a static field; a new process starts it afresh. */
    @After
    public void freshProcess() {
        // Restores the store id that homeShareIconSharesTheStorePicture changes.
        ApiEndpoints.requestCodeOne = 10102;
    }

    @Test
    public void viewAllListsEveryItemAndItsSearchNarrowsThemToNoneWhenNothingMatches() throws Exception {
        server();
        Activity main = logIn("9876543210", "1234");
        click(main, R.id.txt_viewall);
        Activity all = follow(main);
        assertTrue(all instanceof View_All_Activity);
        RecyclerView list = all.findViewById(R.id.recyclerViewUsers);
        // Five items unfiltered; "ar" leaves one and "atlas" leaves none, so the filter can reach
        // zero rather than fall back to every item.
        assertEquals(5, list.getAdapter().getItemCount());

        type(all, R.id.search_edittext, "ar");
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(texts(all).contains("Stars Above"));
        type(all, R.id.search_edittext, "atlas");
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void homeSearchSuggestsMatchesAndOpensTheChosenProduct() throws Exception {
        server();
        Activity main = logIn("9876543210", "1234");
        // Typing shows a suggestion popup, found through the application shadow; "a5" matches one
        // product, and choosing it starts the product screen with productid 1003.
        type(main, R.id.search_edittext, "a5");
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView suggestions = popup.getContentView().findViewById(R.id.popup_list);
        assertEquals(1, suggestions.getAdapter().getCount());
        suggestions.performItemClick(null, 0, 0);
        Intent product = shadowOf(main).getNextStartedActivity();
        assertEquals(Item_Based_activity_With_Type.class.getName(), product.getComponent().getClassName());
        assertEquals("1003", product.getStringExtra("productid"));
    }

    @Test
    public void searchScreenListsMatchesWithQuantitiesAndSaysSoWhenNothingMatches() throws Exception {
        server();
        Activity main = logIn("9876543210", "1234");
        click(main, R.id.iv_gosearch);
        Activity search = follow(main);
        assertTrue(search instanceof SearchFilterActivity);
        type(search, R.id.search_edittext, "note");
        // Matches appear, and the empty message stays gone.
        assertTrue(texts(search).contains("Notebook A5"));
        assertEquals(View.GONE, search.findViewById(R.id.search_empty).getVisibility());
        // Tapping add on the matching row puts one of product 1003 in the local cart.
        CatalogueTest.row(search.findViewById(R.id.search_result_list), "Notebook A5").findViewById(R.id.add).performClick();
        settle();
        assertEquals(1, new DatabaseHelper(search).getCartItem("9876543210", "1003").getQuantity());
        // With no match, the empty message shows and the static loadState reads 0.
        type(search, R.id.search_edittext, "atlas");
        assertEquals(View.VISIBLE, search.findViewById(R.id.search_empty).getVisibility());
        assertEquals(0, SearchFilterActivity.loadState);
    }

    @Test
    public void homeShareIconSharesTheStorePicture() throws Exception {
        server();
        logIn("9876543215", "1357");
        storageGranted();
        // Setting the store id before home is launched makes the new home screen use store 10041.
        ApiEndpoints.requestCodeOne = 10041;
        Activity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        click(main, R.id.ivShareIcon);
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share goes straight to one named package, and its stream Uri points to a file that
        // is not empty.
        assertEquals("com.whatsapp", share.getPackage());
        Uri picture = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(new File(picture.getPath()).length() > 0);
    }

    @Test
    public void shareCatalogOnHomeCategoryAndViewAllSavesAndSharesTheServersCataloguePdf() throws Exception {
        StubServer server = server();
        Activity main = logIn("9876543215", "1357");
        storageGranted();
        // Registers a resolve entry for a PDF send to that same package, so the share finds a
        // target on the device.
        Intent send = new Intent(Intent.ACTION_SEND).setType("application/pdf").setPackage("com.whatsapp");
        ResolveInfo whatsApp = new ResolveInfo();
        whatsApp.activityInfo = new ActivityInfo();
        whatsApp.activityInfo.packageName = "com.whatsapp";
        whatsApp.activityInfo.name = "com.whatsapp.ContactPicker";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(send, whatsApp);
        // The drawer lists "Share Catalog" directly before "Order from Catalog".
        assertTrue(HomeTest.drawer(main).contains("Share Catalog\nOrder from Catalog\n"));
        sharesTheCataloguePdf(server, main);
        clickText(main, "Books");
        // The same drawer item is checked on the category screen reached through "Books", and then
        // on view all.
        sharesTheCataloguePdf(server, follow(main));
        click(main, R.id.txt_viewall);
        sharesTheCataloguePdf(server, follow(main));
    }

    /** Taps the drawer's "Share Catalog": the store's catalogue PDF is saved and handed to the share chooser. */
    private static void sharesTheCataloguePdf(StubServer server, Activity screen) throws Exception {
        // The file is deleted first, so the read below proves that this tap wrote it.
        File pdf = new File(Environment.getExternalStorageDirectory(), "demostore_Product_Catalog.pdf");
        pdf.delete();
        clickText(screen, "Share Catalog");
        // The request body carries unit_key=10102, the store id that is reset after each test.
        assertTrue(server.lastRequest("products/shareCatalog").body.contains("unit_key=10102"));
        // The saved file counts as a PDF by its "%PDF" start, and its drawn text holds the title
        // and one line per product with code, name and price.
        String content = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.US_ASCII);
        assertTrue(content.startsWith("%PDF"));
        assertTrue(content.contains("(Books Lounge - Product Catalog) '"));
        assertTrue(content.contains("(1003  Notebook A5  Rs. 60) '"));
        // The PDF goes out through a chooser, whose wrapped intent has the PDF type and a stream.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", share.getType());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /**
     * Grants both storage permissions through the application shadow; both share tests call it
     * before a file is saved.
     */
    static void storageGranted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }
}
