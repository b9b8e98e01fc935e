/*
 * Drives BankDetailActivity through the Screens helpers against the StubServer, which server()
 * resets to its seed data before each test. The tests check toasts, field contents and the
 * requests the server recorded. Each test logs in first and opens the screen with an intent from
 * the home screen it lands on. A photo is taken by answering the activity's started-for-result
 * intent with a 40 by 30 bitmap in the "data" extra. AppPreferences is cleared in places, so the
 * reopened screen has to rebuild its state from the server.
 */
package com.melmenex.b2c.nstoreb2c.activities;

import static com.melmenex.b2c.nstoreb2c.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.prefs.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Jobs of "My Bank Details & KYC": the account saved, shown and edited; document photos attached, removed, uploaded. */
@RunWith(RobolectricTestRunner.class)
public class BankDetailTest {

    private StubServer server;
    private Activity main;

    @Before
    public void logInAsAsha() throws Exception {
        // Clears FileProvider's folder cache and resets the server, so requests and saved details
        // start from the seed data.
        server = server();
        main = logIn("9876543210", "1234");
        // The tests open the bank screen from the home screen, so a login that lands anywhere else
        // stops them here.
        assertTrue(main instanceof MainActivity);
    }

    /** The screen as the drawer's "My Bank Details & KYC" (shown to VSO users) opens it. */
    private BankDetailActivity openBankDetails() {
        return launch(BankDetailActivity.class, new Intent(main, BankDetailActivity.class));
    }

    private static String text(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    /** Camera and storage granted, and an app installed that answers the photo intent. */
    static void offerPhotos(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        // Grants camera and storage and registers one activity for the given intent, so the
        // package manager resolves that intent to an app.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ResolveInfo photos = new ResolveInfo();
        photos.activityInfo = new ActivityInfo();
        photos.activityInfo.packageName = "com.example.photos";
        photos.activityInfo.name = "Photos";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, photos);
    }

    private static void fillAccount(Activity bank, String ifsc) {
        type(bank, R.id.et_account_no, "12345678901");
        type(bank, R.id.et_accountholder_name, "Asha Rao");
        type(bank, R.id.et_ifsccode, ifsc);
        type(bank, R.id.et_bankname, "State Bank");
        type(bank, R.id.et_branchname, "MG Road");
    }

    /** The KYC card showing the document name; an uploaded one is disabled. */
    private static View card(Activity activity, String name) {
        // find returns the text view whose text equals the name, and its parent is taken as the
        // card; a name that is not shown throws NullPointerException here.
        return (View) find(activity.findViewById(R.id.recylerview), name).getParent();
    }

    @Test
    public void bankDetailsAreSavedShownAgainAndEdited() throws Exception {
        BankDetailActivity bank = openBankDetails();
        // Edit stays hidden until details have been saved.
        assertEquals(View.GONE, bank.findViewById(R.id.btn_edit).getVisibility());
        fillAccount(bank, "sbin0001234");
        click(bank, R.id.btn_save);
        // A lowercase IFSC is refused before any request is made: a toast appears and nothing is
        // recorded for updateUserBankInfo.
        assertEquals("Enter Proper IFSC Code", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastRequest("auth/updateUserBankInfo"));

        type(bank, R.id.et_ifsccode, "SBIN0001234");
        click(bank, R.id.btn_save);
        assertEquals("Bank details saved successfully.", ShadowToast.getTextOfLatestToast());
        // After a save the account number is masked: its 11 digits become seven stars plus the
        // last four, 8901.
        assertEquals("*******8901", text(bank, R.id.et_account_no));

        bank = openBankDetails();
        assertEquals("*******8901", text(bank, R.id.et_account_no));
        assertEquals("SBIN0001234", text(bank, R.id.et_ifsccode));
        assertFalse(bank.findViewById(R.id.et_bankname).isEnabled());
        // The first edit tap clears the masked number for new input; the second sends the update,
        // whose JSON account_number is the typed value.
        click(bank, R.id.btn_edit);
        assertEquals("", text(bank, R.id.et_account_no));
        type(bank, R.id.et_account_no, "99988877766");
        click(bank, R.id.btn_edit);
        assertEquals("99988877766", server.lastRequest("auth/updateUserBankInfo").json().get("account_number").getAsString());

        // With the saved details cleared from preferences, the screen takes them from the server,
        // so the new number shows masked as *******7766.
        new AppPreferences(bank).setBankDetails(null);
        assertEquals("*******7766", text(openBankDetails(), R.id.et_account_no));
    }

    @Test
    public void kycPhotoIsUploadedToItsCardAndListedBackByTheServer() throws Exception {
        offerPhotos(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));

        BankDetailActivity bank = openBankDetails();
        for (String document : new String[]{"BANK PROOF", "AADHAR CARD"}) {
            clickText(bank, document);
            // This is the chooser that the card tap started for a result; receiveResult answers it
            // with OK and a bitmap in "data", as a camera thumbnail is returned.
            Intent chooser = shadowOf(bank).getNextStartedActivityForResult().intent;
            shadowOf(bank).receiveResult(chooser, Activity.RESULT_OK,
                    new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
            settle();
        }
        card(bank, "BANK PROOF").findViewById(R.id.tv_removeimage).performClick();
        settle();
        confirm();
        click(bank, R.id.btn_submit);
        // Submitting before the bank details are saved is refused, and no upload request is made.
        assertEquals("Save the bank details first to upload KYC", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastRequest("auth/addKYCFiles"));

        fillAccount(bank, "SBIN0001234");
        click(bank, R.id.btn_save);
        click(bank, R.id.btn_submit);

        StubServer.Request upload = server.lastRequest("auth/addKYCFiles");
        // There is only one request, and it names AADHAR CARD in the multipart file_key part, so
        // the removed BANK PROOF is not sent. The sent card is then disabled.
        assertEquals(1, server.requests().stream().filter(r -> r.path.equals("auth/addKYCFiles")).count());
        assertTrue(upload.body, upload.body.contains("name=\"file_key\"\r\n\r\nAADHAR CARD\r\n"));
        assertFalse(card(bank, "AADHAR CARD").isEnabled());

        // With the KYC details cleared locally, the reopened screen takes them from the server:
        // AADHAR CARD is still uploaded and BANK PROOF is still open.
        new AppPreferences(bank).setKycDetails(null);
        bank = openBankDetails();
        assertFalse(card(bank, "AADHAR CARD").isEnabled());
        assertTrue(card(bank, "BANK PROOF").isEnabled());
    }

    @Test
    public void kycPhotoTheServerRefusesStaysToUpload() throws Exception {
        offerPhotos(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
        BankDetailActivity bank = openBankDetails();
        clickText(bank, "PAN / OTHERS");
        Intent chooser = shadowOf(bank).getNextStartedActivityForResult().intent;
        shadowOf(bank).receiveResult(chooser, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        settle();
        fillAccount(bank, "SBIN0001234");
        click(bank, R.id.btn_save);

        // Resetting the server between the save and the upload makes it answer the upload with
        // what the app shows as "Session Expired.". The request is still sent, and the card stays
        // enabled.
        server.reset();
        click(bank, R.id.btn_submit);
        assertNotNull(server.lastRequest("auth/addKYCFiles"));
        assertEquals("Session Expired.", ShadowToast.getTextOfLatestToast());
        assertTrue("the refused document can be sent again", card(bank, "PAN / OTHERS").isEnabled());
    }
}
