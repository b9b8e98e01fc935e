/*
 * Covers the path from the launcher through the splash screen, the mobile-number check on the
 * login screen, sign-up and OTP autofill, against a stub server created fresh for each test. A
 * number the server knows shows the PIN field, an unknown number opens sign-up, and a finished
 * sign-up returns to login with the number filled in. The OTP test sends two kinds of broadcast:
 * one in the SMS Retriever form, and one as a raw SMS_RECEIVED intent built from a hand-made PDU.
 * Each time it checks that the code the server issued appears in the OTP field.
 */
package com.melmenex.b2c.nstoreb2c.activities;

import static com.melmenex.b2c.nstoreb2c.Screens.click;
import static com.melmenex.b2c.nstoreb2c.Screens.follow;
import static com.melmenex.b2c.nstoreb2c.Screens.launch;
import static com.melmenex.b2c.nstoreb2c.Screens.texts;
import static com.melmenex.b2c.nstoreb2c.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.Status;
import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import stubserver.StubServer;

/** The start, checking a mobile number, and sign-up, from the launcher on. */
@RunWith(RobolectricTestRunner.class)
public class StartAndSignUpTest {
    /**
     * Fresh per test; tests read its requests, its users and the OTPs it issued.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = Screens.server();
    }

    /**
     * Asks the package manager for this package's launch intent, so the splash screen starts with
     * the intent the home launcher would use.
     */
    private static Intent launcher() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        return RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
    }

    @Test
    public void newUserLandsOnLoginAndLoggedInUserOnHome() throws Exception {
        // With no one logged in, the splash screen hands on to the login screen, which offers
        // sign-up.
        Activity first = follow(launch(SplashActivity.class, launcher()));
        assertTrue(first instanceof LoginActivity_new);
        assertTrue(texts(first).contains("Sign Up"));

        type(first, R.id.edt_user, "9876543210");
        type(first, R.id.edt_pass, "1234");
        click(first, R.id.submit);

        // After a login, the same launch goes straight to home, and the intent home received
        // carries Loginseq "splash".
        Activity home = follow(launch(SplashActivity.class, launcher()));
        assertTrue(home instanceof MainActivity);
        assertEquals("splash", home.getIntent().getStringExtra("Loginseq"));
        assertTrue(texts(home), texts(home).contains("Trending") && texts(home).contains("Stationery"));
    }

    @Test
    public void unregisteredNumberOpensSignUpAndRegisteredAsksForPin() throws Exception {
        LoginActivity_new login = launch(LoginActivity_new.class, new Intent());
        type(login, R.id.edt_user, "9876543210");
        // A registered number shows the PIN area lay3, and the button reads "Login" without
        // leaving the screen.
        assertEquals(View.VISIBLE, login.findViewById(R.id.lay3).getVisibility());
        assertEquals("Login", ((TextView) login.findViewById(R.id.submit)).getText().toString());

        LoginActivity_new other = launch(LoginActivity_new.class, new Intent());
        // A number the server does not know opens sign-up by itself, and the number is shown
        // there.
        type(other, R.id.edt_user, "9000000001");
        Activity signup = follow(other);
        assertTrue(signup instanceof SignupActivity);
        assertTrue(texts(signup), texts(signup).contains("9000000001"));
    }

    @Test
    public void signUpSendsTheInviteAndReturnsToLogin() throws Exception {
        Activity signup = launch(SignupActivity.class, new Intent().putExtra("mobileNo", "9000000001"));
        Spinner states = signup.findViewById(R.id.spinnerState);
        // The state list has five entries, with "Kerala" at position 2.
        assertEquals(5, states.getCount());
        assertEquals("Kerala", states.getItemAtPosition(2));
        type(signup, R.id.edtFirstName, "Ravi Kumar");
        // A known pincode fills the city and selects the matching state in the spinner.
        type(signup, R.id.edtPincode, "682001");
        assertEquals("Ernakulam", ((TextView) signup.findViewById(R.id.edtCity)).getText().toString());
        assertEquals("Kerala", states.getSelectedItem());
        click(signup, R.id.btn_save);
        // Sign-up posts auth/inviteuser, and the server's new user keeps the chosen state; the
        // next screen is login, with the number filled in and area lay2 visible.
        assertEquals("Ravi Kumar", server.lastRequest("auth/inviteuser").json().get("first_name").getAsString());
        assertEquals("Kerala", server.user("9000000001").get("state").getAsString());
        Activity login = follow(signup);
        assertTrue(login instanceof LoginActivity_new);
        assertEquals("9000000001", ((TextView) login.findViewById(R.id.edt_user)).getText().toString());
        assertEquals(View.VISIBLE, login.findViewById(R.id.lay2).getVisibility());
    }

    @Test
    public void signUpStaysWhenThePincodeIsUnknownOrTheNumberIsRegistered() throws Exception {
        Activity signup = launch(SignupActivity.class, new Intent().putExtra("mobileNo", "9876543210"));
        type(signup, R.id.edtFirstName, "Asha Rao");
        // An unknown pincode gives a toast and leaves the city empty, so saving stops at the city
        // error and sends nothing.
        type(signup, R.id.edtPincode, "110001");
        assertEquals("Invalid pincode", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) signup.findViewById(R.id.edtCity)).getText().toString());
        click(signup, R.id.btn_save);
        assertEquals("Enter City Name", ((TextView) signup.findViewById(R.id.errcityTxt)).getText().toString());
        assertNull(server.lastRequest("auth/inviteuser"));

        // With a valid pincode the request goes out, but the server refuses the registered number,
        // and the screen starts nothing.
        type(signup, R.id.edtPincode, "560001");
        click(signup, R.id.btn_save);
        assertEquals("User already registered", ShadowToast.getTextOfLatestToast());
        assertNull(follow(signup));
    }

    @Test
    public void incomingOtpSmsFillsTheOtpFieldThroughBothReceivers() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // the SMS Retriever's broadcast reaches the receiver.SMSReceiver that the login screen registered
        LoginActivity_new login = launch(LoginActivity_new.class, new Intent());
        type(login, R.id.edt_user, "9876543212");
        // Read after the number is typed, because the message must carry the OTP the server issued
        // for it.
        String otp = server.lastOtp("9876543212");
        // The message has the SMS Retriever shape, with a leading "<#>" and a trailing app hash,
        // and comes with a success status.
        app.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtra(SmsRetriever.EXTRA_STATUS, Status.RESULT_SUCCESS)
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> Your Books Lounge OTP is " + otp + " FA+9qCX9VSu"));
        // settle lets the broadcast be delivered and handled before the field is read.
        Screens.settle();
        assertEquals(otp, ((TextView) login.findViewById(R.id.et_otp)).getText().toString());
        assertEquals(View.VISIBLE, login.findViewById(R.id.lay4).getVisibility());

        // a plain SMS: SMS_RECEIVED reaches activities.SmsReceiver (from the manifest), which hands on to the last login screen
        LoginActivity_new again = launch(LoginActivity_new.class, new Intent());
        type(again, R.id.edt_user, "9876543212");
        otp = server.lastOtp("9876543212");
        // The pdus extra holds one PDU and the format extra names 3GPP, the two extras
        // SMS_RECEIVED carries and SmsMessage.createFromPdu reads.
        app.sendBroadcast(new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[]{deliverPdu("Your Books Lounge OTP is " + otp)}).putExtra("format", "3gpp"));
        Screens.settle();
        assertEquals(otp, ((TextView) again.findViewById(R.id.et_otp)).getText().toString());
        assertEquals(View.VISIBLE, again.findViewById(R.id.lay4).getVisibility());
    }

    /** A GSM SMS-DELIVER PDU (no service centre, UCS-2 text) as the radio hands it on. */
    private static byte[] deliverPdu(String text) {
        // UTF-16BE gives two bytes per character, which matches the UCS-2 text the header
        // declares.
        byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        // Fixed header bytes come first, and the last one is the body length in bytes, cast to a
        // byte, so it holds at most 255; a 31-character text, for example, gives 62 body bytes and
        // a length byte of 62.
        pdu.writeBytes(new byte[]{0x00, 0x04, 0x0A, (byte) 0x81, 0x21, 0x43, 0x65, (byte) 0x87, 0x09, 0x00, 0x08,
                0x52, 0x10, 0x21, 0x11, 0x00, 0x00, 0x00, (byte) body.length});
        pdu.writeBytes(body);
        return pdu.toByteArray();
    }
}
