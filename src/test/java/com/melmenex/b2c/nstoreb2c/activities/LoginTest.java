/*
 * Tests of LoginActivity_new, which is launched fresh with a new StubServer before each test. Each
 * test types into fields and clicks buttons through Screens helpers. The checks read the server's
 * request log and user records, the local DatabaseHelper tables, AppPreferences, toasts and the
 * activity that follows. The OTP tests read the code the server generated through lastOtp, so no
 * fixed code is assumed.
 */
package com.melmenex.b2c.nstoreb2c.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.DatabaseHelper;
import com.melmenex.b2c.nstoreb2c.Screens;
import com.melmenex.b2c.nstoreb2c.prefs.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Sign-in jobs on the login screen as the launcher opens it: PIN login, first PIN by OTP, forgot PIN. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Set again by openLogin before every test, so no server state or screen state carries over
     * between tests.
     */
    private StubServer server;
    private LoginActivity_new login;

    @Before
    public void openLogin() {
        // The server is built before the launch so it is in place once the screen starts making
        // calls.
        server = Screens.server();
        login = Screens.launch(LoginActivity_new.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity_new.class));
    }

    @Test
    public void logInWithMobileAndPin() throws Exception {
        Screens.type(login, R.id.edt_user, "9876543210");
        Screens.type(login, R.id.edt_pass, "1234");
        Screens.click(login, R.id.submit);

        // The PIN travels in the login body's "password" field.
        assertEquals("1234", server.lastRequest("auth/login").json().get("password").getAsString());
        // A successful login goes on to fetch the user status and the cart.
        assertNotNull(server.lastRequest("auth/getuserstatus"));
        assertNotNull(server.lastRequest("cart/viewcart"));
        // The login replies fill the local tables: the user's name, 2 categories, 2 tickets,
        // product units and the cart, where 1001 has quantity 2.
        DatabaseHelper db = new DatabaseHelper(login);
        assertEquals("Asha", db.getLogin("9876543210").getFirstName());
        assertEquals(2, db.getCategories().size());
        assertEquals(2, db.getTickets().size());
        assertEquals("Nos", db.getProduct("1002").getUom());
        assertEquals(2, db.getCartItem("9876543210", "1001").getQuantity());
        assertTrue(new AppPreferences(login).isLoggedIn());
        assertEquals("9876543210", new AppPreferences(login).getContactNo());
        assertTrue(Screens.follow(login) instanceof MainActivity);
    }

    @Test
    public void wrongPinStaysOnLoginWithServersMessage() throws Exception {
        Screens.type(login, R.id.edt_user, "9876543210");
        Screens.type(login, R.id.edt_pass, "9999");
        Screens.click(login, R.id.submit);

        // A wrong PIN shows the server's message as a toast, resets the button label to "Login"
        // and starts no next screen.
        assertEquals("Invalid PIN", ShadowToast.getTextOfLatestToast());
        assertEquals("Login", ((Button) login.findViewById(R.id.submit)).getText().toString());
        assertNull(Screens.follow(login));

        // A retry on the same screen with the right PIN logs in, so a failed attempt leaves the
        // form usable.
        Screens.type(login, R.id.edt_pass, "1234");
        Screens.click(login, R.id.submit);
        assertTrue(Screens.follow(login) instanceof MainActivity);
    }

    @Test
    public void firstPinByOtpLogsIn() throws Exception {
        Screens.type(login, R.id.edt_user, "9876543212");
        // Typing the OTP alone moves the form on, with no click; lay4 is the PIN-setting step.
        Screens.type(login, R.id.et_otp, server.lastOtp("9876543212"));
        assertEquals(View.VISIBLE, login.findViewById(R.id.lay4).getVisibility());
        Screens.type(login, R.id.edt_pass, "4321");
        Screens.type(login, R.id.et_mpin2, "4321");
        // The PIN is checked on the server before submit is clicked: entering it twice alike is
        // enough for the server to store it.
        assertEquals("4321", server.user("9876543212").get("pin").getAsString());
        Screens.click(login, R.id.submit);

        assertTrue(Screens.follow(login) instanceof MainActivity);
    }

    @Test
    public void wrongOtpShowsInvalidOtp() {
        Screens.type(login, R.id.edt_user, "9876543212");
        // Picks a code that cannot be the real one: "4321" if the server's OTP is "1234",
        // otherwise "1234".
        String wrong = "1234".equals(server.lastOtp("9876543212")) ? "4321" : "1234";
        Screens.type(login, R.id.et_otp, wrong);

        assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast());
        // After a wrong code the form stays on the OTP step (lay2) and the server has stored no
        // PIN.
        assertEquals(View.VISIBLE, login.findViewById(R.id.lay2).getVisibility());
        assertFalse(server.user("9876543212").has("pin"));

        // A right code after a wrong one still moves the form to the PIN step.
        Screens.type(login, R.id.et_otp, server.lastOtp("9876543212"));
        assertEquals(View.VISIBLE, login.findViewById(R.id.lay4).getVisibility());
    }

    @Test
    public void forgotPinResetsIt() throws Exception {
        Screens.type(login, R.id.edt_user, "9876543210");
        // Forgot-PIN order: the forgot link, submit to request an OTP, the OTP, submit, the new
        // PIN twice, then submit.
        Screens.click(login, R.id.forgotpwd);
        Screens.click(login, R.id.submit);
        Screens.type(login, R.id.et_otp, server.lastOtp("9876543210"));
        Screens.click(login, R.id.submit);
        assertEquals(View.VISIBLE, login.findViewById(R.id.lay4).getVisibility());
        Screens.type(login, R.id.edt_pass, "5678");
        Screens.type(login, R.id.et_mpin2, "5678");
        Screens.click(login, R.id.submit);

        // The new PIN is stored on the server and is the password of the login that follows.
        assertEquals("5678", server.user("9876543210").get("pin").getAsString());
        assertEquals("5678", server.lastRequest("auth/login").json().get("password").getAsString());
        assertTrue(Screens.follow(login) instanceof MainActivity);
    }
}
