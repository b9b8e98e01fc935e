/*
 * Drives the profile screens end to end under Robolectric. Each test starts from a fresh stub
 * server and a logged-in home screen set up in logInAsAsha. Tests tap through the screens and take
 * each started activity with follow. They then check what is shown, which request the stub server
 * received, what it now holds for the user, and what the local DatabaseHelper row and
 * AppPreferences contain. Saves are checked on both sides, so a change must reach both the server
 * record and the local login row. Photo work runs through started-for-result intents, whose
 * results the test hands back by hand through the activity shadow.
 */
package com.melmenex.b2c.nstoreb2c.activities;

import static com.melmenex.b2c.nstoreb2c.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.content.Intent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.DatabaseHelper;
import com.melmenex.b2c.nstoreb2c.activities.customerAddressData.CustomerAddressActivity;
import com.melmenex.b2c.nstoreb2c.cropper.CropImageActivity;
import com.melmenex.b2c.nstoreb2c.prefs.AppPreferences;
import com.melmenex.b2c.nstoreb2c.utils.DeleteProfileImage;
import com.melmenex.b2c.nstoreb2c.model2.UserDetails;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

/**
 * Jobs of "My Profile": the profile summaries, editing name and address with the pincode check, personal data, survey,
 * photo; the plain profile screen the address list's menu opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * The stub the app talks to in these tests; setup creates it, and tests read its recorded
     * requests and stored users.
     */
    private StubServer server;
    /**
     * Home screen after login; openProfile always taps from here, not from the screen currently on
     * top.
     */
    private Activity main;

    /**
     * Runs before each test, so every test begins logged in as 9876543210 with PIN 1234; the
     * assertion stops setup early if login lands anywhere but MainActivity.
     */
    @Before
    public void logInAsAsha() throws Exception {
        server = server();
        main = logIn("9876543210", "1234");
        assertTrue(main instanceof MainActivity);
    }

    /**
     * Can be called again after other screens were opened because it taps the saved home screen;
     * the cast fails with a ClassCastException if any other screen starts.
     */
    private ProfileActivity openProfile() throws Exception {
        clickText(main, "My Profile");
        return (ProfileActivity) follow(main);
    }

    @Test
    public void profileShowsTheLocalRecordAndTheSurveyFromTheServer() throws Exception {
        ProfileActivity profile = openProfile();
        String shown = texts(profile);
        // The expected strings are newline-joined, so each check pins the order of the values as
        // well as their presence.
        assertTrue(shown, shown.contains("Asha Rao\nEdit profile\n9876543210\n"));
        assertTrue(shown, shown.contains("12 MG Road\nBangalore\nKarnataka\nIndia\n560001\n"));
        // Survey answers such as the profession stay hidden until the arrow is tapped.
        assertFalse(shown.contains("Retailer"));

        // The survey answers shown here come from the auth/getUserAddInfo call, which carries user
        // id 501.
        click(profile, R.id.iv_arrow);
        shown = texts(profile);
        assertTrue(shown, shown.contains("Degree\nRetailer\n<5 Acres\nupto 25k\nGrocery,Agriculture\nSHG Leader\n"));
        assertEquals("501", server.lastRequest("auth/getUserAddInfo").json().get("user_id").getAsString());

        // Only the started intent is checked: its target is the address list, with the "type"
        // extra set to "billing".
        click(profile, R.id.iv_view_billingadd);
        Intent addresses = shadowOf(profile).getNextStartedActivity();
        assertEquals(CustomerAddressActivity.class.getName(), addresses.getComponent().getClassName());
        assertEquals("billing", addresses.getStringExtra("type"));
    }

    @Test
    public void myProfileFromTheAddressMenuOpensItsFieldsForEditing() throws Exception {
        // Opens the address list directly with type "delivery"; its myprofile menu item leads to
        // MyProfile, a different screen from ProfileActivity.
        Activity addresses = launch(CustomerAddressActivity.class, new Intent(main, CustomerAddressActivity.class).putExtra("type", "delivery"));
        shadowOf(addresses).clickMenuItem(R.id.myprofile);
        Activity profile = follow(addresses);
        assertTrue(profile instanceof MyProfile);
        // Fields start read-only; the edit action enables the name, keeps the locked email
        // disabled and shows the save button.
        assertFalse(profile.findViewById(R.id.et_profile_name).isEnabled());
        shadowOf(profile).clickMenuItem(R.id.action_edit);
        assertTrue(profile.findViewById(R.id.et_profile_name).isEnabled());
        assertFalse(profile.findViewById(R.id.et_profile_locked_email).isEnabled());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.btn_profile_save).getVisibility());
    }

    @Test
    public void anExpiredSessionOnTheProfileAsksOnceToLogInAgain() throws Exception {
        // With the stub server reset before the profile opens, the screen shows a "Session
        // Expired." notice.
        server.reset();
        ProfileActivity profile = openProfile();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals("Session Expired.", ((TextView) alert.findViewById(R.id.notification_text)).getText().toString());
        // Counts every shown dialog that has a notification_text view, so a second notice from the
        // same screen would fail the test.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.notification_text) != null).count());
        // Confirming the notice clears the logged-in flag in preferences.
        confirm();
        assertFalse(new AppPreferences(profile).isLoggedIn());
    }

    @Test
    public void editProfileChecksThePincodeAndSavesOnTheServerAndLocally() throws Exception {
        ProfileActivity profile = openProfile();
        clickText(profile, "Edit profile");
        EditProfileActivity edit = (EditProfileActivity) follow(profile);
        assertEquals("Asha", ((EditText) edit.findViewById(R.id.input_f_name)).getText().toString());
        // The stored pincode is checked as the edit screen opens, which is why a success toast is
        // already there.
        assertEquals("Pincode verified successfully", ShadowToast.getTextOfLatestToast());

        // An unknown pincode sets an error on the field and blocks the update, so no
        // profile/profileupdate request is recorded.
        type(edit, R.id.input_pin_code, "999999");
        assertNotNull(((EditText) edit.findViewById(R.id.input_pin_code)).getError());
        click(edit, R.id.btn_update_profile);
        assertNull(server.lastRequest("profile/profileupdate"));

        type(edit, R.id.input_city, "Mysore");
        // State is cleared first, so the check below shows that verifying pincode 570001 fills it
        // back in as "Karnataka".
        type(edit, R.id.input_state, "");
        type(edit, R.id.input_pin_code, "570001");
        assertEquals("Karnataka", ((EditText) edit.findViewById(R.id.input_state)).getText().toString());
        type(edit, R.id.input_address, "4 Palace Road");
        type(edit, R.id.input_email, "asha.rao@example.com");
        click(edit, R.id.btn_update_profile);

        assertEquals("Your Profile is updated successfully", ShadowToast.getTextOfLatestToast());
        // The server record now holds the new city, pincode and email.
        JsonObject user = server.user("9876543210");
        assertEquals("Mysore", user.get("city").getAsString());
        assertEquals("570001", user.get("pincode").getAsString());
        assertEquals("asha.rao@example.com", user.get("email").getAsString());
        UserDetails local = new DatabaseHelper(edit).getLogin("9876543210");
        assertEquals("4 Palace Road", local.getAddress());
        // Gender, education and profession are not on this form, yet the local row keeps them; the
        // update must not blank fields it does not edit.
        assertEquals("Female", local.getGender());
        assertEquals("Degree", local.getEducation());
        assertEquals("Retailer", local.getProfession());
        // Reopening from home shows the new address lines in order.
        profile = openProfile();
        assertTrue(texts(profile).contains("4 Palace Road\nMysore\nKarnataka\nIndia\n570001\n"));

        // A second edit through the personal-data screen must keep the city from the first edit,
        // and the stored education, on the server and locally.
        click(profile, R.id.iv_edit_personalinfo);
        PersonalDataToUpdate personal = (PersonalDataToUpdate) follow(profile);
        type(personal, R.id.et_whatsapp_no, "9123456780");
        click(personal, R.id.btn_save);
        assertEquals("Your Profile is updated successfully", ShadowToast.getTextOfLatestToast());
        user = server.user("9876543210");
        assertEquals("Mysore", user.get("city").getAsString());
        assertEquals("9123456780", user.get("whatsapp_number").getAsString());
        assertEquals("Degree", user.get("user_education").getAsString());
        local = new DatabaseHelper(personal).getLogin("9876543210");
        assertEquals("Degree", local.getEducation());
        assertEquals("Retailer", local.getProfession());
    }

    @Test
    public void personalDataUpdateFromTheProfileKeepsTheDateAndSavesTheAnswers() throws Exception {
        ProfileActivity profile = openProfile();
        click(profile, R.id.iv_edit_personalinfo);
        PersonalDataToUpdate personal = (PersonalDataToUpdate) follow(profile);
        // When opened from the profile, the button reads "Update", and the saved gender and date
        // of birth are filled in.
        assertEquals("Update", ((Button) personal.findViewById(R.id.btn_save)).getText().toString());
        assertTrue(((RadioButton) personal.findViewById(R.id.rb_female)).isChecked());
        assertEquals("1990-03-05", ((EditText) personal.findViewById(R.id.et_dob)).getText().toString());

        // A five-digit secondary number is refused with a toast before any request is sent; ten
        // digits pass.
        type(personal, R.id.et_secondaryconatct, "98765");
        click(personal, R.id.btn_save);
        assertEquals("Enter a Valid Secondary Contact Number", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastRequest("profile/profileupdate"));

        type(personal, R.id.et_secondaryconatct, "9988776655");
        type(personal, R.id.et_whatsapp_no, "9123456780");
        // Answering no to the smartphone question is sent to the server as "No".
        click(personal, R.id.rb_noforsmartphone);
        click(personal, R.id.btn_save);
        assertEquals("Your Profile is updated successfully", ShadowToast.getTextOfLatestToast());
        // A successful update finishes the screen.
        assertTrue(personal.isFinishing());
        JsonObject user = server.user("9876543210");
        assertEquals("9123456780", user.get("whatsapp_number").getAsString());
        assertEquals("No", user.get("have_a_smart_phone").getAsString());
        // The date of birth was only shown, not typed, yet it reaches the server and the local row
        // unchanged.
        assertEquals("1990-03-05", user.get("date_of_birth").getAsString());
        UserDetails local = new DatabaseHelper(personal).getLogin("9876543210");
        assertEquals("9988776655", local.getSecContactNumber());
        assertEquals("1990-03-05", local.getDateOfBirth());
    }

    @Test
    public void personalDataSaveSendsTheRequiredInfoAndOpensHome() throws Exception {
        // Launched with this screenname extra, the screen is the required-info form, whose button
        // reads "Save".
        PersonalDataToUpdate personal = launch(PersonalDataToUpdate.class,
                new Intent(main, PersonalDataToUpdate.class).putExtra("screenname", "main_foreducaionprofession"));
        assertEquals("Save", ((Button) personal.findViewById(R.id.btn_save)).getText().toString());
        ((Spinner) personal.findViewById(R.id.spinner_profession)).setSelection(2);
        // settle sits between the selection and the tap, so the selection is in place before
        // saving.
        settle();
        click(personal, R.id.rb_male);
        click(personal, R.id.btn_save);

        // The required-info call carries a device_type header of "android" and the stored date of
        // birth, and afterwards home opens.
        StubServer.Request sent = server.lastRequest("auth/updateRequiredProfileInfo");
        assertEquals("android", sent.headers.get("device_type"));
        assertEquals("1990-03-05", sent.json().get("date_of_birth").getAsString());
        assertEquals("Farming", server.user("9876543210").get("user_profession").getAsString());
        assertEquals("Male", new DatabaseHelper(personal).getLogin("9876543210").getGender());
        assertTrue(follow(personal) instanceof MainActivity);
        ProfileActivity profile = openProfile();
        click(profile, R.id.iv_arrow);
        // The profile's survey section shows the new profession right after the education.
        assertTrue(texts(profile).contains("Degree\nFarming\n"));
    }

    @Test
    public void surveyAnswersAreSavedAndShownAgain() throws Exception {
        ProfileActivity profile = openProfile();
        click(profile, R.id.iv_edit_education_n_profession);
        UpdateEducationProfessionActivity survey = (UpdateEducationProfessionActivity) follow(profile);
        // The survey screen opens prefilled from the saved answers.
        assertEquals("Degree", ((Spinner) survey.findViewById(R.id.spinner_education)).getSelectedItem());
        assertTrue(((CheckBox) survey.findViewById(R.id.chk_category4)).isChecked());

        ((Spinner) survey.findViewById(R.id.spinner_education)).setSelection(0);
        settle();
        click(survey, R.id.btnUpdate);
        assertEquals("Select your Education", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastRequest("auth/updateUserAddInfo"));

        ((Spinner) survey.findViewById(R.id.spinner_education)).setSelection(3);
        settle();
        click(survey, R.id.btnNext);
        click(survey, R.id.chk_category2);
        type(survey, R.id.et_noofvillage_tocover, "5");
        click(survey, R.id.btnUpdate);
        assertEquals("Education and profession updated successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(survey.isFinishing());

        profile = openProfile();
        click(profile, R.id.iv_arrow);
        String shown = texts(profile);
        // Categories are listed comma-joined in box order, so ticking chk_category2 puts
        // "Confectionary" between the two earlier ones.
        assertTrue(shown, shown.contains("Diploma\nRetailer\n<5 Acres\nupto 25k\nGrocery,Confectionary,Agriculture\n"));
        assertTrue(shown, shown.contains("Library drive\n5\n"));
    }

    @Test
    public void profilePhotoIsPickedCroppedUploadedShownFullScreenAndDeleted() throws Exception {
        BankDetailTest.offerPhotos(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
        Application app = RuntimeEnvironment.getApplication();
        // A real 60 by 40 JPEG is written to the cache directory, so the crop screen has an image
        // it can decode.
        File picked = new File(app.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        ProfileActivity profile = openProfile();
        click(profile, R.id.fab_edit);
        // The edit button starts a chooser for a result; answering it with the file's Uri makes
        // the profile start the crop screen next.
        Intent chooser = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        shadowOf(profile).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(profile).getNextStartedActivityForResult().intent;
        // The crop screen is built from that intent, and its result code and data are passed back
        // to the profile by hand.
        Activity cropped = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        shadowOf(profile).receiveResult(crop, shadowOf(cropped).getResultCode(), shadowOf(cropped).getResultIntent());
        settle();

        // The upload is keyed by the mobile number in the "id" parameter, and the avatar string it
        // sends is the same one kept in preferences.
        StubServer.Request upload = server.lastRequest("Prod/cus_profile_upload_s3/");
        assertEquals("9876543210", upload.param("id"));
        String photo = new AppPreferences(profile).getImageData();
        assertEquals(upload.json().get("user_avatar").getAsString(), photo);
        // Tapping the picture opens it full screen with a drawable set.
        click(profile, R.id.img_profile);
        ImageViewFullScreenActivity full = (ImageViewFullScreenActivity) follow(profile);
        assertNotNull(((ImageView) full.findViewById(R.id.offerimage)).getDrawable());

        // After the stored photo is cleared, reopening the profile puts the same data back into
        // preferences.
        new AppPreferences(profile).setImageData(null);
        profile = openProfile();
        assertEquals(photo, new AppPreferences(profile).getImageData());

        click(profile, R.id.fab_edit);
        chooser = shadowOf(profile).getNextStartedActivityForResult().intent;
        // The second chooser's first initial intent is the delete screen; passing back its result
        // clears the photo in preferences and sends the delete request.
        Parcelable[] others = chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
        assertEquals(DeleteProfileImage.class.getName(), ((Intent) others[0]).getComponent().getClassName());
        Activity remove = Robolectric.buildActivity(DeleteProfileImage.class, (Intent) others[0]).setup().get();
        shadowOf(profile).receiveResult(chooser, shadowOf(remove).getResultCode(), shadowOf(remove).getResultIntent());
        settle();
        assertNull(new AppPreferences(profile).getImageData());
        assertNotNull(server.lastRequest("Prod/cus_profile_delete_s3"));
        // Reopening afterwards does not bring the photo back.
        openProfile();
        assertNull(new AppPreferences(profile).getImageData());
    }
}
