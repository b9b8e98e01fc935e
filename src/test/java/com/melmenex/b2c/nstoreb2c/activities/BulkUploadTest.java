/*
 * Drives ProductBulkUploadActivity from the file pick to the catalogue. open resets the server,
 * logs in, mounts external storage and grants access to it. pick answers the screen's file-picker
 * request with a FileProvider uri for a file in external storage. uploaded then waits until the
 * app has requested fetchAllRecords and returns the rows it sent to saveProductFromB2C. The tests
 * check the listing's texts and the rows DatabaseHelper keeps with the server's error per row.
 * After a save, they also check the catalogue filled by the ProductsFromServer service.
 */
package com.melmenex.b2c.nstoreb2c.activities;

import static com.melmenex.b2c.nstoreb2c.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.google.gson.JsonArray;
import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.DatabaseHelper;
import com.melmenex.b2c.nstoreb2c.model2.ProductItem;
import com.melmenex.b2c.nstoreb2c.services.ProductsFromServer;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Job: a seller's bulk product upload from a CSV or Excel file, checked by the server and saved to the catalogue. */
@RunWith(RobolectricTestRunner.class)
public class BulkUploadTest {

    private StubServer server;

    /**
     * Logs in, with storage mounted and allowed as on the user's phone, and opens the upload screen as the drawer entry
     * does.
     */
    private ProductBulkUploadActivity open() throws Exception {
        server = server();
        logIn("9876543210", "1234");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Empties the started-service list, so getNextStartedService later returns one that the
        // upload screen started.
        shadowOf(app()).clearStartedServices();
        return launch(ProductBulkUploadActivity.class, new Intent());
    }

    /** Taps "upload" in the screen's dialog and picks the file in the system's file picker. */
    private void pick(ProductBulkUploadActivity upload, File file) {
        // The upload button sits in the dialog the screen shows once it is open; tapping it starts
        // the picker for a result.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnUploadProduct).performClick();
        Intent picker = shadowOf(upload).getNextStartedActivityForResult().intent;
        // The uri is built under the app's provider authority, and server() has emptied
        // FileProvider's cache, so the external-storage folder is looked up afresh.
        Uri uri = FileProvider.getUriForFile(upload, "com.melmenex.b2c.bookslounge.provider", file);
        shadowOf(upload).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** Picks the file and waits until the server's copy of its rows is listed; gives the rows the app sent. */
    private JsonArray uploaded(ProductBulkUploadActivity upload, File file) {
        pick(upload, file);
        // The import runs in the background. Once fetchAllRecords has been requested, the server's
        // copy of the rows is being listed, and the rows sent to saveProductFromB2C can be read.
        until(() -> server.lastRequest("fetchAllRecords") != null);
        return server.lastRequest("saveProductFromB2C").json().getAsJsonArray("data");
    }

    /** Idles the main looper until the import task, which runs in the background, and the server's answers are done. */
    private static void until(BooleanSupplier done) {
        // This makes up to 50 calls of settle, each idling the main looper at least 30 times with
        // 30 ms sleeps, so a wait can last about 45 s or more before the timeout assertion.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            settle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void excelFromTheTemplateIsCheckedByTheServerAndItsValidRowsSavedToTheCatalogue() throws Exception {
        ProductBulkUploadActivity upload = open();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.txtDownloadTemplate).performClick();
        // The template tap writes the file to the external storage root as background work, so the
        // test waits for the file to exist.
        File template = new File(Environment.getExternalStorageDirectory(), "ProductuploadTemplete.xlsx");
        until(template::exists);
        try (XSSFWorkbook book = new XSSFWorkbook(new FileInputStream(template))) {
            Sheet sheet = book.getSheetAt(0);
            Row header = sheet.getRow(0);
            // The header cells must read Product Name, Price, GST and Qty in that order, which row
            // follows below.
            assertEquals("Product Name Price GST Qty", header.getCell(0) + " " + header.getCell(1) + " "
                    + header.getCell(2) + " " + header.getCell(3));
            row(sheet, 1, "Garden Notebook", 120, 12, 10);
            row(sheet, 2, "Desk Lamp", 900, 7, 3);
            try (FileOutputStream out = new FileOutputStream(template)) {
                book.write(out);
            }
        }

        // Both rows reach the server. The listing shows the name, the assigned code, then price
        // and quantity as doubles, then GST, so the file's GST and Qty columns appear swapped.
        assertEquals(2, uploaded(upload, template).size());
        assertTrue(texts(upload).contains("Garden Notebook\n100001\n120.0\n10.0\n12"));
        assertTrue(texts(upload).contains("Desk Lamp\n100002\n900.0\n3.0\n7"));
        List<String> errors = new ArrayList<>();
        for (ProductItem row : new DatabaseHelper(upload).getMyProducts()) {
            errors.add(row.getProductName() + ":" + row.getErrorMsg());
        }
        // The server's verdict is kept per row: Garden Notebook has an empty message, and Desk
        // Lamp's GST of 7 is refused.
        assertEquals("[Garden Notebook:, Desk Lamp:Invalid GST percentage]", errors.toString());

        click(upload, R.id.btnSaveProduct);
        // The screen finishes after the save, and saveProduct still carries both rows, including
        // the refused one.
        until(upload::isFinishing);
        assertEquals(2, server.lastRequest("saveProduct").json().getAsJsonArray("data").size());
        assertEquals("Data uploded sucessfully", ShadowToast.getTextOfLatestToast());
        Intent sync = shadowOf(app()).getNextStartedService();
        assertEquals(ProductsFromServer.class.getName(), sync.getComponent().getClassName());
        // Robolectric does not run started services, so the sync intent is run by hand, and the
        // test waits for the catalogue row with code 100001.
        Robolectric.buildIntentService(ProductsFromServer.class, sync).create().startCommand(0, 1);
        DatabaseHelper db = new DatabaseHelper(upload);
        until(() -> db.getProductWithPrice("100001") != null);
        // Only the accepted row reaches the catalogue, under the category My Products.
        assertEquals("Garden Notebook", db.getProductWithPrice("100001").getItemName());
        assertEquals("My Products", db.getProductWithPrice("100001").getCategory());
        assertNull("the row the server refused is not in the catalogue", db.getProductWithPrice("100002"));
    }

    @Test
    public void csvRowsAreImportedAndListedFromTheServersCopy() throws Exception {
        ProductBulkUploadActivity upload = open();
        File csv = new File(Environment.getExternalStorageDirectory(), "products.csv");
        Files.write(csv.toPath(), "Product Name,Price,GST,Qty\nPencil Box,45,18,30\nInk Bottle,60.5,12,5\n".getBytes(StandardCharsets.UTF_8));

        // CSV codes come out as 10001 and 10002, and the price 60.5 keeps its fraction.
        assertEquals(2, uploaded(upload, csv).size());
        assertTrue(texts(upload).contains("Pencil Box\n10001\n45.0\n30.0\n18"));
        assertTrue(texts(upload).contains("Ink Bottle\n10002\n60.5\n5.0\n12"));
    }

    @Test
    public void csvWithABlankFirstLineAndColumnsInAnotherOrderIsReadByItsHeaderNames() throws Exception {
        ProductBulkUploadActivity upload = open();
        File csv = new File(Environment.getExternalStorageDirectory(), "reordered.csv");
        // A blank line and a 1,2,3 line come before the header. The header is found by its names,
        // only the Pencil Box row is sent, and its columns are mapped despite the new order.
        Files.write(csv.toPath(), "\n1,2,3\nPrice,Product Name,Qty,GST\n45,Pencil Box,30,18\n".getBytes(StandardCharsets.UTF_8));

        JsonArray rows = uploaded(upload, csv);
        assertEquals(rows.toString(), 1, rows.size());
        assertTrue(texts(upload), texts(upload).contains("Pencil Box\n10001\n45.0\n30.0\n18"));
    }

    @Test
    public void aFileWithoutAMandatoryColumnIsRefusedBeforeAnyUpload() throws Exception {
        ProductBulkUploadActivity upload = open();
        File csv = new File(Environment.getExternalStorageDirectory(), "no-gst.csv");
        Files.write(csv.toPath(), "Product Name,Price,Qty\nPencil Box,45,30\n".getBytes(StandardCharsets.UTF_8));

        // Without a GST column, the file is refused with a toast before any upload, and no rows
        // are stored locally.
        pick(upload, csv);
        until(() -> "Mandatory columns are missing in the file".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(server.lastRequest("saveProductFromB2C"));
        assertTrue(new DatabaseHelper(upload).getMyProducts().isEmpty());
    }

    /**
     * Strings become text cells and every other value a numeric cell through doubleValue; index 0
     * is the header, so data rows start at 1.
     */
    private static void row(Sheet sheet, int index, Object... cells) {
        Row row = sheet.createRow(index);
        for (int i = 0; i < cells.length; i++) {
            if (cells[i] instanceof String) {
                row.createCell(i).setCellValue((String) cells[i]);
            } else {
                row.createCell(i).setCellValue(((Number) cells[i]).doubleValue());
            }
        }
    }
}
