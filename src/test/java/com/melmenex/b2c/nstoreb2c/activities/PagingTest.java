/*
 * Runs the app against a stub server whose catalogue is the usual seed plus 600 generated books,
 * so the catalogue spans more than one page. Before each test that catalogue is written to a
 * temporary copy of the stubs layout, and the stubserver.seed property is pointed at it before the
 * server is fetched. After each test the property is cleared and the server reset, so later tests
 * see the plain seed. One test runs the product sync by hand and checks its request windows and
 * saved rows; the other checks that view all grows by a page when scrolled.
 */
package com.melmenex.b2c.nstoreb2c.activities;

import static com.melmenex.b2c.nstoreb2c.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.DatabaseHelper;
import com.melmenex.b2c.nstoreb2c.services.ProductsFromServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;

import stubserver.StubServer;

/** The paging rules with a catalogue larger than a page: the sync's windows of 500 and view all's next page. */
@RunWith(RobolectricTestRunner.class)
public class PagingTest {

    private StubServer server;

    /** The seed with 600 more books (each 10% under its MRP), in a copy of the seed folder. */
    @Before
    public void bigCatalogue() throws Exception {
        // A fresh temporary directory, so the copies below never meet an existing file, which
        // Files.copy without options would refuse.
        Path dir = Files.createTempDirectory("seed");
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/seed.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray items = seed.getAsJsonArray("items");
        // Codes run 2000 to 2599 and names Volume 000 to Volume 599. Price 90 against MRP 100
        // gives each a 10% discount, so a non-zero discount on 2599 shows the last book was saved.
        for (int i = 0; i < 600; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("itemcode", String.valueOf(2000 + i));
            item.addProperty("itemname", String.format("Volume %03d", i));
            item.addProperty("category", "Books");
            item.addProperty("price", 90);
            item.addProperty("mrp_price", 100);
            item.addProperty("qty", 5);
            items.add(item);
        }
        Files.write(dir.resolve("seed.json"), seed.toString().getBytes(StandardCharsets.UTF_8));
        // The seed folder is copied beside the new seed.json, keeping the layout of stubs; if the
        // folder is absent nothing is copied and the new one stays empty.
        File areas = new File("stubs/seed");
        Files.createDirectories(dir.resolve("seed"));
        for (File f : areas.exists() ? areas.listFiles() : new File[0]) {
            Files.copy(f.toPath(), dir.resolve("seed").resolve(f.getName()));
        }
        // Set before server() is called, and cleared again in plainSeed.
        System.setProperty("stubserver.seed", dir.resolve("seed.json").toString());
        server = server();
    }

    @After
    public void plainSeed() {
        System.clearProperty("stubserver.seed");
        server.reset();
    }

    /** Logs in as the login screen does; the big catalogue takes longer to arrive than a plain settle. */
    private Activity home() throws Exception {
        Activity login = launch(LoginActivity_new.class, new Intent());
        type(login, R.id.edt_user, "9876543210");
        type(login, R.id.edt_pass, "1234");
        click(login, R.id.submit);
        // Up to 20 settles, stopping as soon as login has started its next screen.
        for (int i = 0; i < 20 && shadowOf(login).peekNextStartedActivity() == null; i++) {
            settle();
        }
        return follow(login);
    }

    @Test
    public void syncAsksWindowsOf500UntilTheServersTotalAndSavesEachWindow() throws Exception {
        Activity main = home();
        Intent sync = shadowOf(main).getNextStartedService();
        // Robolectric only records a started service, so the sync intent is run here directly and
        // synchronously.
        Robolectric.buildIntentService(ProductsFromServer.class, sync).create().handleIntent();
        // Waits up to 20 settles for the last generated book to appear with its discount.
        for (int i = 0; i < 20 && new DatabaseHelper(main).getProduct("2599").getDiscount() == 0; i++) {
            settle();
        }
        // Each limit is joined through its JsonElement's toString, so numeric limits render bare,
        // as 1-500; the list keeps request order.
        List<String> windows = server.requests().stream().filter(r -> r.path.equals("products/getalltrending"))
                .map(r -> r.json().get("stlimit") + "-" + r.json().get("endlimit")).collect(Collectors.toList());
        // Each window spans 500 codes and no third window is asked, so the sync stops once past
        // the server's total.
        assertEquals(List.of("1-500", "501-1000"), windows);
        assertEquals(10.0, new DatabaseHelper(main).getProduct("2599").getDiscount(), 0.001);
    }

    @Test
    public void viewAllLoadsTheNextPageWhenScrolledNearTheEndWithoutRepeats() throws Exception {
        Activity main = home();
        click(main, R.id.txt_viewall);
        Activity all = follow(main);
        RecyclerView list = all.findViewById(R.id.recyclerViewUsers);
        assertEquals(501, list.getAdapter().getItemCount());
        list.scrollToPosition(450);
        settle();
        // An exact count after the next page arrives is what checks that no row of the first page
        // comes back twice.
        assertEquals(605, list.getAdapter().getItemCount());
    }
}
