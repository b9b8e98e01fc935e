package com.melmenex.b2c.nstoreb2c.activities;

import static com.melmenex.b2c.nstoreb2c.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.DatabaseHelper;
import com.melmenex.b2c.nstoreb2c.model2.UserDetails;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Jobs of "My Profile": the profile summaries, editing name and address with the pincode check. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private StubServer server;
    private Activity main;

    @Before
    public void logInAsAsha() throws Exception {
        server = server();
        main = logIn("9876543210", "1234");
    }

    private ProfileActivity openProfile() throws Exception {
        clickText(main, "My Profile");
        return (ProfileActivity) follow(main);
    }

    @Test
    public void profileShowsTheLocalRecordAndTheSurveyFromTheServer() throws Exception {
        ProfileActivity profile = openProfile();
        String shown = texts(profile);
        assertTrue(shown, shown.contains("Asha Rao\nEdit profile\n9876543210\n"));
        assertTrue(shown, shown.contains("12 MG Road\nBangalore\nKarnataka\nIndia\n560001\n"));
        assertFalse(shown.contains("Retailer"));

        click(profile, R.id.iv_arrow);
        shown = texts(profile);
        assertTrue(shown, shown.contains("Degree\nRetailer\n<5 Acres\nupto 25k\nGrocery,Agriculture\nSHG Leader\n"));
        assertEquals("501", server.lastRequest("auth/getUserAddInfo").json().get("user_id").getAsString());
    }

    @Test
    public void editProfileChecksThePincodeAndSavesOnTheServerAndLocally() throws Exception {
        ProfileActivity profile = openProfile();
        clickText(profile, "Edit profile");
        EditProfileActivity edit = (EditProfileActivity) follow(profile);
        assertEquals("Asha", ((EditText) edit.findViewById(R.id.input_f_name)).getText().toString());
        assertEquals("Pincode verified successfully", ShadowToast.getTextOfLatestToast());

        type(edit, R.id.input_pin_code, "999999");
        assertNotNull(((EditText) edit.findViewById(R.id.input_pin_code)).getError());
        click(edit, R.id.btn_update_profile);
        assertNull(server.lastRequest("profile/profileupdate"));

        type(edit, R.id.input_city, "Mysore");
        type(edit, R.id.input_state, "");
        type(edit, R.id.input_pin_code, "570001");
        assertEquals("Karnataka", ((EditText) edit.findViewById(R.id.input_state)).getText().toString());
        type(edit, R.id.input_address, "4 Palace Road");
        type(edit, R.id.input_email, "asha.rao@example.com");
        click(edit, R.id.btn_update_profile);

        assertEquals("Your Profile is updated successfully", ShadowToast.getTextOfLatestToast());
        JsonObject user = server.user("9876543210");
        assertEquals("Mysore", user.get("city").getAsString());
        assertEquals("570001", user.get("pincode").getAsString());
        assertEquals("asha.rao@example.com", user.get("email").getAsString());
        UserDetails local = new DatabaseHelper(edit).getLogin("9876543210");
        assertEquals("4 Palace Road", local.getAddress());
        assertEquals("Female", local.getGender());
        assertTrue(texts(openProfile()).contains("4 Palace Road\nMysore\nKarnataka\nIndia\n570001\n"));
    }
}
