/*
 * Runs a sign-in screen for a phone number and PIN. The current step is picked from the submit
 * button's text (Submit, Continue, Update or Login) together with the otpAllowed and
 * registrationPending flags. Typing ten digits asks the server about the number: new numbers go
 * through OTP entry and PIN setup, known numbers go straight to PIN entry, and unknown numbers are
 * sent to SignupActivity. A separate forgot-PIN path requests an OTP, checks it and stores a new
 * PIN. A successful login either passes a non-empty group-store list to DialogHelper, or chains
 * fetchUserStatus, loadCartItems and then goToMain, which opens MainActivity. Several responses
 * overwrite the static ApiEndpoints.requestCodeOne, so later requests use the new store id, and
 * when requestCodeTwo is 10293 with no stored location name, a location picker must be completed
 * before the login request goes out.
 */
package com.melmenex.b2c.nstoreb2c.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.App;
import com.melmenex.b2c.nstoreb2c.DatabaseHelper;
import com.melmenex.b2c.nstoreb2c.adapters.LocationAdapter;
import com.melmenex.b2c.nstoreb2c.device.DeviceInfo;
import com.melmenex.b2c.nstoreb2c.dialogs.PdfViewerFragment;
import com.melmenex.b2c.nstoreb2c.dialogs2.DialogHelper;
import com.melmenex.b2c.nstoreb2c.model2.BannerDetail;
import com.melmenex.b2c.nstoreb2c.model2.CartItem2;
import com.melmenex.b2c.nstoreb2c.model2.Category;
import com.melmenex.b2c.nstoreb2c.model2.ItemDetail;
import com.melmenex.b2c.nstoreb2c.model2.StoreDetails;
import com.melmenex.b2c.nstoreb2c.model2.StoreLocation;
import com.melmenex.b2c.nstoreb2c.model2.UnitOfMeasure;
import com.melmenex.b2c.nstoreb2c.model2.UserDetails;
import com.melmenex.b2c.nstoreb2c.prefs.AppPreferences;
import com.melmenex.b2c.nstoreb2c.prefs.SessionManager;
import com.melmenex.b2c.nstoreb2c.receiver.SMSReceiver;
import com.melmenex.b2c.nstoreb2c.search.ApiClient;
import com.melmenex.b2c.nstoreb2c.search.ApiEndpoints;
import com.melmenex.b2c.nstoreb2c.utils.CommonUtils;
import com.melmenex.b2c.nstoreb2c.utils.CryptoUtils;
import com.melmenex.b2c.nstoreb2c.utils.FontUtils;
import com.melmenex.b2c.nstoreb2c.utils.JsonUtils;
import com.melmenex.b2c.nstoreb2c.utils.Logger;
import com.melmenex.b2c.nstoreb2c.utils.NetworkUtils;
import com.melmenex.b2c.nstoreb2c.utils.PermissionUtils;
import com.melmenex.b2c.nstoreb2c.utils.SnackbarUtils;
import com.onesignal.OneSignal;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements TextWatcher for the confirm-PIN field, LocationAdapter.LocationSelectionListener for
 * the picker rows, and SMSReceiver.OtpListener for codes captured from SMS. All three callbacks
 * change the same view visibilities, field text and flags that the button handlers read, so their
 * effects depend on which step is showing.
 */
public class LoginActivity_new extends AppCompatActivity implements TextWatcher, LocationAdapter.LocationSelectionListener, SMSReceiver.OtpListener {

    private static Logger logger = new Logger("LoginActivity");
    /**
     * Visibility of these sections, together with the submit text, is how each callback works out
     * the current step. For example, the Login branch demands matching PINs only when pinLayout
     * and confirmPinLayout are both visible.
     */
    private LinearLayout mobileLayout, otpLayout, confirmPinLayout, pinLayout, errorLayout, termsLayout;
    private TextView forgotPasswordText, termsText, termsPdfText;
    private ImageView profileImage;
    private ApiClient apiClient;
    private AppPreferences appPreferences;
    private RelativeLayout profileLayout;
    /**
     * Asset name passed to PdfViewerFragment under the key pdfFile; onCreate chooses it once from
     * requestCodeOne.
     */
    private String termsPdfFile;
    /**
     * Stays null until the terms PDF is first opened; onBackPressed pops the PDF fragment only
     * when this is set and has back-stack entries.
     */
    private FragmentManager fragmentManager;
    /**
     * Preferences named userInfo with one shared editor. checkUserRegistration puts status strings
     * on it and fetchUserStatus puts profile strings on it. All of these pending edits reach
     * storage through the single commit in fetchUserStatus.
     */
    SharedPreferences userPrefs;
     SharedPreferences.Editor prefsEditor;
    TextInputEditText mobileInput, pinInput, otpInput, confirmPinInput;
    TextView welcomeText;
    ProgressDialog progressDialog;
    private Button submitButton;
    TextView signUpText;
    DatabaseHelper appCache;
    /**
     * Copies of the field text, refreshed by the text watchers. goToMain saves mobileNumber, and
     * fetchUserStatus forwards otp, which stays null if neither the OTP watcher nor the
     * confirm-PIN watcher has run yet.
     */
    String mobileNumber, otp;
    ImageView welcomeImage;
    CoordinatorLayout coordinatorLayout;
    /**
     * Filled from the user-status response; goToMain stores firstName along with the login
     * details.
     */
    String firstName, contactNumber;
    SessionManager sessionManager;
    private boolean otpSent = false;
    private boolean pinVisible = false;
    /**
     * The banners list is replaced on each user-status parse, while cartItems and categories are
     * only ever appended to.
     */
    List<BannerDetail> banners = new ArrayList<>();
    ArrayList<ItemDetail> cartItems = new ArrayList<>();
    ArrayList<Category> categories = new ArrayList<>();
    /**
     * Receiver for SMS retriever broadcasts. smsReceiverRegistered stops registerSmsReceiver from
     * registering twice, and every unregister path resets both fields together.
     */
    private SMSReceiver smsReceiver;
    private boolean smsReceiverRegistered;
    String categoryNames[] = {"grocery", "toileteries", "grocery"};
    /**
     * True only after checkUserRegistration gets RegistrationSuccess, until a later check or edit
     * resets it. Together with otpAllowed it lets the OTP and confirm-PIN watchers fire new-user
     * requests without a button press.
     */
    private boolean registrationPending = false;
	private boolean blockedFlag = false;
    /**
     * Shared DialogHelper used for the invalid-version dialog on statuscode 5 and for logout
     * alerts on session or account messages.
     */
    final DialogHelper errorHandler = new DialogHelper();
    ImageView arkaImage;
    LinearLayout arkaLayout;
	/**
	 * A string rather than a boolean, passed to MainActivity as isFirstTimeLogin. loginWithPin
	 * sets it to "true" when Login is pressed while both PIN sections are showing.
	 */
	String firstTimeLogin = "false";
    /**
     * Location choices loaded by fetchLocations and kept sorted by name for the picker dialog.
     */
    ArrayList<StoreLocation> locations = new ArrayList<>();
    ArrayList<String> storeNames =  new ArrayList<>();
    /**
     * Watches the OTP field. At exactly four characters it hides the OTP section unless the button
     * reads Continue (the forgot-PIN step). During new-user registration it also sends the code
     * straight to validateOtp with "yes".
     */
    private TextWatcher otpWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            otp = otpInput.getText().toString();

            // Runs on every edit, so deleting one digit from a full code and typing it again sends
            // another validation request.
            if (otp.length() == 4) {
                if(!submitButton.getText().equals("Continue")){
                    otpLayout.setVisibility(View.GONE);
                }
                if(otpAllowed && registrationPending)
                validateOtp(mobileInput.getText().toString(), otpInput.getText().toString(), "yes");
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
    /**
     * Gates OTP-driven requests. It is true after an OTP is requested or a new number is found,
     * and false once the number is known or a PIN reset has completed. The PIN watcher also reads
     * it to decide whether to open the confirmation field.
     */
    private boolean otpAllowed = true;
    private boolean pinAllowed = true;
    /**
     * Recreated by every showLocationDialog call; its submit button and back-key handler dismiss
     * it.
     */
    static Dialog _locationDialog;
    /**
     * Adapter for the picker rows, built with this activity as its selection listener.
     */
    LocationAdapter _locationAdapter;
    /**
     * Binds the views, applies per-store branding from ApiEndpoints.requestCodeOne, and installs
     * every listener. The only request that can start from here is the registration check, run by
     * the mobile watcher when a mobileNo extra prefills the number.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);

        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinate_layout);
        sessionManager = new SessionManager(this);
        appCache = new DatabaseHelper(this);
        // Every request in this screen goes through this shared client's
        // sendJsonRequestWithHeaders with a JsonCallback.
        apiClient = ApiClient.getInstance(this);
        appPreferences = new AppPreferences(this);

        mobileLayout = (LinearLayout) findViewById(R.id.lay1);
        otpLayout = (LinearLayout) findViewById(R.id.lay2);
        forgotPasswordText = (TextView) findViewById(R.id.forgotpwd);
        submitButton = (Button) findViewById(R.id.submit);
        confirmPinLayout = (LinearLayout) findViewById(R.id.lay4);
        pinLayout = (LinearLayout) findViewById(R.id.lay3);
        errorLayout = (LinearLayout) findViewById(R.id.lay6);
        termsLayout = (LinearLayout) findViewById(R.id.layTermsNCondition);
        termsText = (TextView) findViewById(R.id.regTermscond);
        termsPdfText = (TextView) findViewById(R.id.txtTermsAndConditionNew);
        profileLayout = (RelativeLayout) findViewById(R.id.profile_layout);
        profileImage = (ImageView) findViewById(R.id.img_profile);
        mobileInput = (TextInputEditText) findViewById(R.id.edt_user);
        otpInput = (TextInputEditText) findViewById(R.id.et_otp);
        pinInput = (TextInputEditText) findViewById(R.id.edt_pass);
        confirmPinInput = (TextInputEditText) findViewById(R.id.et_mpin2);
        signUpText = (TextView) findViewById(R.id.txtSignIn);
        // The profile picture appears only for store code 10281; loadProfileImage hides the
        // section again if no saved image can be read.
        if( String.valueOf(ApiEndpoints.requestCodeOne).equalsIgnoreCase("10281")){
            profileLayout.setVisibility(View.VISIBLE);
            loadProfileImage("");
        } else {
            profileLayout.setVisibility(View.GONE);
        }
        // Underlined with a span that covers all seven characters of "Sign Up".
        SpannableString spanString = new SpannableString("Sign Up");
        spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
        signUpText.setText(spanString);

        welcomeImage = (ImageView) findViewById(R.id.welcome);
        welcomeText = (TextView) findViewById(R.id.txtWelcomeScreen);
        if(ApiEndpoints.requestCodeOne == 10218){
            welcomeImage.setVisibility(View.GONE);
            welcomeText.setText("WELCOME TO GREEN \u2013 FARMS");
            FontUtils.applyFont(getApplicationContext(), welcomeText);
        }

        arkaImage = (ImageView) findViewById(R.id.iv_arka);
        arkaLayout = (LinearLayout) findViewById(R.id.layarka);
        // For store code 10450 the arka image shows on a white background with no welcome text;
        // for every other code the whole arka layout is hidden.
        if(ApiEndpoints.requestCodeOne == 10450){
            arkaImage.setVisibility(View.VISIBLE);
            coordinatorLayout.setBackgroundColor(Color.WHITE);
            welcomeText.setVisibility(View.GONE);
        }
        else{
            arkaLayout.setVisibility(View.GONE);
        }
        if("northshop".equals("eastshop")) {
            signUpText.setVisibility(View.GONE);
        }

        // The code and PIN fields start disabled. The registration check, the forgot-PIN response,
        // validateOtp and the watchers enable each one as its step is reached.
        otpInput.setEnabled(false);
        pinInput.setEnabled(false);
        confirmPinInput.setEnabled(false);

        // Shared progress dialog. loginWithPin replaces it with a new instance, and later
        // callbacks dismiss whichever instance the field holds at that moment.
        progressDialog = new ProgressDialog(this);
        userPrefs = getApplicationContext().getSharedPreferences("userInfo", MODE_PRIVATE);
        prefsEditor = userPrefs.edit();
        // Switches to the forgot-PIN request view. Only the mobile field and a button reading
        // Submit stay visible, so the next press falls to the final else branch, which asks the
        // server for an OTP.
        forgotPasswordText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitButton.setVisibility(View.VISIBLE);
                mobileLayout.setVisibility(View.VISIBLE);
                otpLayout.setVisibility(View.GONE);
                confirmPinLayout.setVisibility(View.GONE);
                pinLayout.setVisibility(View.GONE);
                errorLayout.setVisibility(View.GONE);
                submitButton.setText("Submit");
            }
        });

        // One button serves four steps, chosen by its text. Continue resets the PIN, Login signs
        // in, Update saves a new PIN, and any other text (Submit) requests a forgot-PIN OTP. Every
        // step first needs a ten-character number and a network connection.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logger.info("***********Submit button clicked**********");
                // The length must be exactly 10. isValidMobileNumber adds only that the text must
                // not be made wholly of letters, so "abcdefghij" is rejected here.
                if ((mobileInput.getText().length() == 10) && isValidMobileNumber(mobileInput.getText().toString())) {
                    if (NetworkUtils.isNetworkAvailable(getBaseContext())) {
                        Map<String, Object> params = new HashMap<>();
                        if (submitButton.getText().equals("Continue")) {
                            resetPassword();
                        } else if (submitButton.getText().toString().equalsIgnoreCase("Login")) {
                            // Checks run in order: an empty PIN gets "Enter PIN", and a
                            // three-digit PIN gets the 4-digit message before any comparison is
                            // made.
                            if(pinInput.getText().toString().isEmpty()) {
                                Toast.makeText(LoginActivity_new.this, "Enter PIN ", Toast.LENGTH_SHORT).show();
                            } else if (pinInput.getText().toString().length() < 4) {
                                Toast.makeText(LoginActivity_new.this, "Enter 4-digit PIN ", Toast.LENGTH_SHORT).show();
                            } else if ((pinLayout.getVisibility() == View.VISIBLE && confirmPinLayout.getVisibility() == View.VISIBLE) && (!(pinInput.getText().toString().length() == 4 && confirmPinInput.getText().toString().length() == 4 && pinInput.getText().toString().equals(confirmPinInput.getText().toString())))) {
                                Toast.makeText(LoginActivity_new.this, "Enter same 4-digit PIN to confirm", Toast.LENGTH_SHORT).show();
                            } else {
                                loginWithPin(mobileInput.getText().toString(), pinInput.getText().toString());
                            }
                        } else if(submitButton.getText().toString().equalsIgnoreCase("Update")) {
                            // Accepts only a four-character PIN that equals the confirmation and
                            // has no spaces. For example, "12 4" fails on the space, and "1234"
                            // with confirm "1243" fails on equality. Either failure clears both
                            // fields and returns focus to the PIN.
                            if (pinInput.getText().toString().equals(confirmPinInput.getText().toString())
                                    && !pinInput.getText().toString().contains(" ")
                                    && !confirmPinInput.getText().toString().equals(" ") && pinInput.getText().toString().length() == 4) {
                                verifyPin(mobileInput.getText().toString(), pinInput.getText().toString());
                            } else {
                                pinInput.setText("");
                                confirmPinInput.setText("");
                                Toast.makeText(LoginActivity_new.this, "Enter same 4-digit PIN to confirm", Toast.LENGTH_SHORT).show();
                                pinInput.setSelection(0);
                                pinInput.requestFocus();
                            }
                        } else {
                            // Forgot-PIN OTP request: sends the number and store id, with the
                            // version header plus an app_sig entry.
                            progressDialog.setMessage("Please wait, OTP will be sent to your registered mobile number ");
                            progressDialog.show();
                            params.put("mobile_number", mobileInput.getText().toString());
                            params.put("storeid", ApiEndpoints.requestCodeOne);
                            JSONObject header = CommonUtils.buildVersionControlJson();
                            try{
                                // If adding app_sig fails, the exception is only printed and the
                                // request still goes out without that entry.
                                header.put("app_sig",  CommonUtils.getLastAccountName(LoginActivity_new.this));
                            }
                            catch (Exception e){
                                e.printStackTrace();
                            }
                            logger.info(" Forgot Password Header " +header);

                            logger.info(" Forgot Password param " +new JSONObject(params));
                            apiClient.sendJsonRequestWithHeaders(Request.Method.POST, ApiEndpoints.forgotPasswordUrl,
                                    new JSONObject(params), header, new ApiClient.JsonCallback() {
                                        @Override
                                        public void onError(VolleyError e) {
                                            // Both callbacks re-enable the button so the same
                                            // press can be repeated after either outcome.
                                            submitButton.setEnabled(true);
                                            submitButton.setClickable(true);
                                            submitButton.setFocusable(true);
                                            if(progressDialog != null)
                                            progressDialog.dismiss();
                                            // Network or server errors only show a toast; the form
                                            // stays as it was.
                                            Toast.makeText(LoginActivity_new.this, "Something went wrong, Kindly try after sometime...", Toast.LENGTH_SHORT).show();
                                        }
                                        @Override
                                        public void onSuccess(JSONObject response) {
                                            submitButton.setEnabled(true);
                                            submitButton.setClickable(true);
                                            submitButton.setFocusable(true);
                                            if(progressDialog != null)
                                            progressDialog.dismiss();
                                            try {
                                                // On Success the button becomes Continue, the mobile
                                                // section hides, and the OTP and both PIN fields are
                                                // emptied and enabled. The next press therefore runs
                                                // resetPassword.
                                                if (response.getString("status").equalsIgnoreCase("Success")) {
                                                    // Started before the fields change, so an incoming
                                                    // SMS can fill the OTP through onOtpReceived.
                                                    registerSmsReceiver();

                                                    submitButton.setText("Continue");
                                                    mobileLayout.setVisibility(View.GONE);
                                                    otpLayout.setVisibility(View.VISIBLE);
                                                    confirmPinLayout.setVisibility(View.GONE);
                                                    pinLayout.setVisibility(View.GONE);
                                                    pinInput.setText("");
                                                    pinInput.setEnabled(true);
                                                    confirmPinInput.setText("");
                                                    confirmPinInput.setEnabled(true);
                                                    otpInput.setText("");
                                                    otpInput.setEnabled(true);
                                                    otpInput.requestFocus();
                                                    otpAllowed = true;
                                                } else if (response.getString("status").equals("Failure")) {
                                                    // When a statuscode is present, only 5 triggers a
                                                    // reaction, the invalid-version dialog. Any other
                                                    // code leaves the screen unchanged and shows no
                                                    // message.
                                                    if (response.has("statuscode")) {
                                                        if (response.getInt("statuscode") == 5) {
                                                            errorHandler.showInvalidVersionDialog(LoginActivity_new.this);
                                                        }
                                                    } else {
                                                        Toast.makeText(LoginActivity_new.this, response.getString("statusmessage"), Toast.LENGTH_SHORT).show();
                                                    }
                                                } else {
                                                    Toast.makeText(LoginActivity_new.this, response.getString("statusmessage"), Toast.LENGTH_SHORT).show();
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                        }
                    } else {
                        Toast.makeText(LoginActivity_new.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(LoginActivity_new.this, "Enter valid 10 digits number", Toast.LENGTH_LONG).show();
                }
            }
        });

        // A second path for SMS codes: codes delivered through SmsReceiver fill the OTP field,
        // which runs otpWatcher exactly as typed input does.
        SmsReceiver.setActivity(new SmsReceiver.SmsCodeListener() {
            @Override
            public void onCodeReceived(String otp) {
                pinInput.requestFocus();
                otpInput.setText(otp);
            }
        });

        // Store codes 10293 and 10333 use their own terms PDF; every other code uses the default
        // file.
        if (ApiEndpoints.requestCodeOne == 10293 || ApiEndpoints.requestCodeOne == 10333) {
            termsPdfFile = "termsandconditions_nlitevso.pdf";
        } else {
            termsPdfFile = "terms_and_condition.pdf";
        }

        // Opens the store's terms or privacy page in an external viewer. Codes 10055 and 10102
        // have their own pages, and all other codes share one page.
        termsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtils.isNetworkAvailable(getBaseContext())) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    if (ApiEndpoints.requestCodeOne == 10055) {
                        i.setData(Uri.parse("http://www.store-one.example/privacy.html"));
                        startActivity(i);
                    } else if (ApiEndpoints.requestCodeOne == 10102) {
                            i.setData(Uri.parse("http://www.store-two.example/terms.php"));
                            startActivity(i);
                    } else {
                        i.setData(Uri.parse("https://www.vendor.example/privacy-policy/"));
                        startActivity(i);
                    }
                } else {
                    Toast.makeText(LoginActivity_new.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });

        termsPdfText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtils.isNetworkAvailable(getBaseContext())) {
                    // PdfViewerFragment is shown only from Lollipop on; older versions get a "Not
                    // supported" toast.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // Kept in the field so onBackPressed can pop this fragment before applying
                        // its own back rules.
                        fragmentManager = getSupportFragmentManager();
                        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
                        Bundle bundle = new Bundle();
                        bundle.putString("pdfFile",termsPdfFile );
                        PdfViewerFragment pmf = new PdfViewerFragment();
                        pmf.setArguments(bundle);
                        // Replaces what sits in coordinate_layout and adds the change to the back
                        // stack, so Back returns to the login form.
                        t.replace(R.id.coordinate_layout, pmf, "pdf_renderer_basic");
                        t.addToBackStack(null);
                        t.commit();
                    } else {
                        Toast.makeText(LoginActivity_new.this, "Not supported", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(LoginActivity_new.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });

        signUpText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing here means Back from the sign-up screen does not return to this
                // instance.
                Intent signUpIntent = new Intent(LoginActivity_new.this, SignupActivity.class);
                startActivity(signUpIntent);
                finish();
            }
        });


        // Reacts to every edit of the number in four cases. Ten digits with the button hidden
        // starts checkUserRegistration. Ten digits during a Continue step reopens the OTP and both
        // PIN fields, emptied and enabled. Any other length with the button hidden clears the
        // new-user flags and disables all code fields. Any other length during Continue hides and
        // empties those fields.
        mobileInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String mobile = mobileInput.getText().toString();
                String pin = pinInput.getText().toString();
                mobileNumber = mobile;
                // Example: with the button hidden, the tenth digit calls checkUserRegistration.
                // Removing a digit then clears otpAllowed and registrationPending, so no OTP
                // reaches validateOtp until a new check succeeds.
                if (mobileNumber.length() == 10 && submitButton.getVisibility() ==  View.GONE ) {
                    checkUserRegistration();
                } else if(mobileNumber.length() == 10 && submitButton.getVisibility() == View.VISIBLE && submitButton.getText().equals("Continue")){
                    otpLayout.setVisibility(View.VISIBLE);
                    confirmPinLayout.setVisibility(View.VISIBLE);
                    pinLayout.setVisibility(View.VISIBLE);
                    pinInput.setText("");
                    pinInput.setEnabled(true);
                    confirmPinInput.setText("");
                    confirmPinInput.setEnabled(true);
                    otpInput.setText("");
                    otpInput.setEnabled(true);
                    otpInput.requestFocus();
                    otpAllowed = true;
                }else if(submitButton.getVisibility() == View.GONE ){
                    otpAllowed = false;
					registrationPending = false;
                    otpLayout.setVisibility(View.GONE);
                    pinLayout.setVisibility(View.GONE);
                    confirmPinLayout.setVisibility(View.GONE);
                    pinInput.setText("");
                    pinInput.setEnabled(false);
                    confirmPinInput.setText("");
                    confirmPinInput.setEnabled(false);
                    otpInput.setText("");
                    otpInput.setEnabled(false);
                }else if(submitButton.getVisibility() == View.VISIBLE && submitButton.getText().equals("Continue")){
                    otpLayout.setVisibility(View.GONE);
                    pinLayout.setVisibility(View.GONE);
                    confirmPinLayout.setVisibility(View.GONE);
                    pinInput.setText("");
                    pinInput.setEnabled(false);
                    confirmPinInput.setText("");
                    confirmPinInput.setEnabled(false);
                    otpInput.setText("");
                    otpInput.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // When started with a mobileNo extra, the field is filled, which runs the mobile watcher,
        // and the screen jumps straight to OTP entry.
        if(getIntent().getStringExtra("mobileNo") != null){
            mobileInput.setText(getIntent().getStringExtra("mobileNo"));
            mobileLayout.setVisibility(View.GONE);
            otpLayout.setVisibility(View.VISIBLE);
        }
        otpInput.addTextChangedListener(otpWatcher);

        // Every PIN edit empties the confirmation field. At four characters, while otpAllowed is
        // true, the confirmation is also enabled and focused. With otpAllowed false, as for a
        // returning user, typing never opens the confirmation.
        pinInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String mobile = mobileInput.getText().toString();
                String pin = pinInput.getText().toString();
                mobileNumber = mobile;

                if (pinInput.length() == 4 && otpAllowed) {
                    confirmPinInput.setText("");
                    confirmPinInput.setEnabled(true);
                    confirmPinInput.requestFocus();
                } else {
                    confirmPinInput.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The activity's own onTextChanged watches the confirmation, so confirming a new user's
        // PIN sends it without a button press.
        confirmPinInput.addTextChangedListener( this);
        // Turns OneSignal push subscription off while this screen is in use.
        OneSignal.setSubscription(false);
    }

    /**
     * Handles a Continue press in the forgot-PIN flow. A four-character OTP with a matching
     * four-digit PIN posts the number, OTP, new PIN and store id to the reset endpoint. With both
     * PIN fields empty it only validates the OTP. Any other PIN input clears both fields with a
     * mismatch message. An OTP that is not four characters is rejected before any of this.
     */
    private void resetPassword() {
        Map<String, Object> params = new HashMap<>();
        if (otpInput.getText().toString().length() == 4) {

            // Example: OTP "4821" with PIN and confirm both "1357" sends the reset request; OTP
            // "4821" with both PINs empty takes the validate-only branch.
            if (pinInput.getText().toString().equals(confirmPinInput.getText().toString())
                    && !pinInput.getText().toString().contains(" ")
                    && !confirmPinInput.getText().toString().equals(" ") && pinInput.getText().toString().length() == 4) {
                params.put("mobile_number", mobileInput.getText().toString());
                params.put("otp", otpInput.getText().toString());
                params.put("password", pinInput.getText().toString());
                params.put("storeid", ApiEndpoints.requestCodeOne);
                progressDialog.setMessage("Please wait,your password will reset.... ");
                progressDialog.show();

                // Only the version header goes with this request, without the app_sig entry used
                // for the OTP request.
                apiClient.sendJsonRequestWithHeaders(Request.Method.POST, ApiEndpoints.resetPinUrl,
                        new JSONObject(params), CommonUtils.buildVersionControlJson(), new ApiClient.JsonCallback() {
                            @Override
                            public void onError(VolleyError e) {
                                if(progressDialog != null)
                                progressDialog.dismiss();
                                Toast.makeText(LoginActivity_new.this, "Something went wrong, Kindly try after sometime...", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onSuccess(JSONObject response) {
                                if(progressDialog != null)
                                progressDialog.dismiss();
                                try {
                                    if (response.getString("status").equalsIgnoreCase("Success")) {
                                        // Once the PIN is reset, SMS capture is no longer needed.
                                        // The receiver is dropped and its flag cleared, so a later
                                        // OTP request can register again.
                                        if(smsReceiver != null){
                                            try {
                                                unregisterReceiver(smsReceiver);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            logger.error("Unregistered SMS Receiver");
                                            smsReceiver = null;
                                            smsReceiverRegistered = false;
                                        }
                                        // Leaves only the PIN section visible, with the button
                                        // hidden and otpAllowed false, so the OTP and PIN watchers
                                        // stop driving requests.
                                        otpLayout.setVisibility(View.GONE);
                                        confirmPinLayout.setVisibility(View.GONE);
                                        pinLayout.setVisibility(View.VISIBLE);
                                        submitButton.setVisibility(View.GONE);
                                        otpAllowed = false;
                                        // Setting the same text fires the PIN watcher, which
                                        // empties the confirmation field because otpAllowed is
                                        // already false. Run before that change, the watcher would
                                        // instead enable and focus the confirmation.
                                        pinInput.setText(pinInput.getText().toString());
                                    } else if (response.getString("status").equals("Failure")) {
                                        // A Failure carrying statuscode 5 shows the version
                                        // dialog. Without a statuscode the message is shown as a
                                        // toast, and a message containing "Invalid" returns to OTP
                                        // entry with the button visible.
                                        if (response.has("statuscode")) {
                                            if (response.getInt("statuscode") == 5) {
                                                errorHandler.showInvalidVersionDialog(LoginActivity_new.this);
                                            }
                                        } else {
                                            Toast.makeText(LoginActivity_new.this, response.getString("statusmessage"), Toast.LENGTH_SHORT).show();
                                            if(response.getString("statusmessage").contains("Invalid")) {
                                                otpLayout.setVisibility(View.VISIBLE);

                                                pinLayout.setVisibility(View.GONE);
                                                confirmPinLayout.setVisibility(View.GONE);
                                                submitButton.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            } else {
                // Both PIN fields empty means only the OTP has been entered. validateOtp is called
                // with "no", which on success opens both PIN fields with the button reading
                // Update.
                if (pinInput.getText().toString().isEmpty() && confirmPinInput.getText().toString().isEmpty()) {
                    validateOtp(mobileInput.getText().toString(), otpInput.getText().toString(), "no");
                } else {
                    pinInput.setText("");
                    confirmPinInput.setText("");
                    Toast.makeText(LoginActivity_new.this, "Enter same 4-digit PIN to confirm", Toast.LENGTH_SHORT).show();
                    pinInput.setSelection(0);
                    pinInput.requestFocus();
                }
            }
        } else {
            // Any OTP length other than four stops here; a three-digit code, for example, only
            // gets this toast.
            Toast.makeText(LoginActivity_new.this, "OTP Pin is not Valid.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Registers an SMSReceiver for the SMS retriever action, with this activity as its
     * OtpListener, then starts the Play services SmsRetriever client. Because of the flag, repeat
     * calls from the forgot-PIN and registration paths do nothing until an unregister path clears
     * it. Exceptions from setup are caught, so the login flow continues without SMS capture, and
     * the retriever's start result is only logged.
     */
    private void registerSmsReceiver() {
        try {
            logger.info("isSMSReceiverRegistered : " + smsReceiverRegistered);
            if (!smsReceiverRegistered) {
                smsReceiver = new SMSReceiver();
                smsReceiver.setListener( this);
                smsReceiverRegistered = true;

                IntentFilter filter = new IntentFilter();
                filter.addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
                try {
                    // From API 33 a receiver of another app's broadcast must be registered as exported
                    if (Build.VERSION.SDK_INT >= 33) registerReceiver(smsReceiver, filter, Context.RECEIVER_EXPORTED);
                    else registerReceiver(smsReceiver, filter);
                } catch (Exception e) {
                }

                // SmsRetriever waits a limited time for a matching message and reports it through
                // a broadcast with the SMS_RETRIEVED action registered above.
                Task<Void> task = SmsRetriever.getClient(this)
                        .startSmsRetriever();
                task.addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        logger.error("SMS API Successfully started.");
                    }
                });

                task.addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        logger.error("Fail to start SMS API");
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the code that SMSReceiver passes on. Setting the text runs otpWatcher, and the
     * cursor moves to the end. In the forgot-PIN step (button reads Continue), a code of four or
     * more characters runs resetPassword at once, which validates the OTP only while the PIN
     * fields are empty.
     */
    @Override
    public void onOtpReceived(String otpMsg) {
        otpInput.setText(otpMsg);
        otpInput.setSelection(otpInput.getText().toString().length());
        if (otpMsg != null) {
            // A five-character code passes this check, but resetPassword then answers "OTP Pin is
            // not Valid." because it requires exactly four characters.
            if (otpMsg.length() >= 4)
                if (submitButton.getText().equals("Continue")) {
                    Toast.makeText(this, "OTP is Valid", Toast.LENGTH_SHORT).show();
                    resetPassword();
                }
        }
    }

    /**
     * Back has three outcomes. An open PDF fragment is popped. Otherwise, with the submit button
     * visible, the SMS receiver is dropped and this screen restarts fresh. With the button hidden,
     * the home screen is shown and this activity finishes.
     */
    @Override
    public void onBackPressed() {
        if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
            if (fragmentManager.getBackStackEntryCount() > 0)
                fragmentManager.popBackStack();
        } else if(submitButton.getVisibility() == View.VISIBLE){
            if(smsReceiver != null){
                try {
                    unregisterReceiver(smsReceiver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                logger.error("Unregistered SMS Receiver");
                smsReceiver = null;
                smsReceiverRegistered = false;
            }
            // Starting a new instance of this activity with FLAG_ACTIVITY_NEW_TASK returns every
            // flag, layout and button text to its onCreate state.
            Intent startMain = new Intent(this, LoginActivity_new.class);
            startMain.addCategory(Intent.CATEGORY_HOME);
            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(startMain);
            finish();
        } else {
            // With the button hidden, Back leaves to the launcher's home screen rather than to an
            // earlier activity.
            Intent startMain = new Intent(Intent.ACTION_MAIN);
            startMain.addCategory(Intent.CATEGORY_HOME);
            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(startMain);
            finish();
        }
    }

    /**
     * Rejects text made entirely of letters and anything under ten characters. For example,
     * "12345" fails on length and "abcdefghij" fails on the pattern.
     */
    private boolean isValidMobileNumber(String number) {
        return !Pattern.matches("[a-zA-Z]+", number) && number.length() >= 10;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Runs on each confirmation edit, but acts only for a new user mid-registration, with
     * otpAllowed and registrationPending both true. It also needs the number, OTP and confirmation
     * to have 10, 4 and 4 characters. With both PIN sections shown, a matching PIN goes to
     * verifyPin; otherwise it only reveals the Login button and the terms section.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String mobile = mobileInput.getText().toString();
        String pin = pinInput.getText().toString();
        otp = otpInput.getText().toString();
        String confirmPin = confirmPinInput.getText().toString();
        mobileNumber = mobile;
        // Example: number "9876543210", OTP "4821", PIN "1357" and confirm "1357" call verifyPin
        // with "1357"; confirm "1358" only shows a toast.
        if ((mobile.length() == 10) && otp.length() == 4 && confirmPin.length() == 4 && (otpAllowed && registrationPending)) {
            if (pinLayout.getVisibility() == View.VISIBLE && confirmPinLayout.getVisibility() == View.VISIBLE) {
                if (pin.length() == 4 && confirmPin.length() == 4) {
                    submitButton.setEnabled(false);
                    if (pin.equalsIgnoreCase(confirmPin)) {
                        // verifyPin's callbacks enable the button again after the request
                        // finishes.
                        verifyPin(mobile, confirmPin);
                    } else {
                        Toast.makeText(this, "Enter the same 4-digit PIN", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "Enter the 4-digit PIN", Toast.LENGTH_SHORT).show();
                }
            } else {
                submitButton.setText("Login");
                submitButton.setVisibility(View.VISIBLE);
                termsLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Saves the chosen PIN for the number at the update-password endpoint. On success it may adopt
     * a store location and reveals both PIN sections. The button is then labelled Login, or, if it
     * already reads Update, loginWithPin runs straight away with the new PIN. A failure without a
     * statuscode returns to PIN entry with an "Invalid PIN" toast.
     */
    private void verifyPin(final String mobile, final String pin) {
        Map<String, Object> params = new HashMap<>();

            params.put("username", mobile);
            params.put("password", pin);
        // Only the parameter names are logged, not their values.
        Log.e("LoginActivity", "verifyPINForSimpleLogin param: "+params.keySet());
            Log.i("LoginActivity", ApiEndpoints.updateNewUserPasswordUrl);
            if (NetworkUtils.isNetworkAvailable(getBaseContext())) {
                apiClient.sendJsonRequestWithHeaders(Request.Method.POST, ApiEndpoints.updateNewUserPasswordUrl,
                        new JSONObject(params), CommonUtils.buildVersionControlJson(), new ApiClient.JsonCallback() {
                            @Override
                            public void onError(VolleyError e) {
                                submitButton.setEnabled(true);
                                if(progressDialog != null && progressDialog.isShowing()){
                                    progressDialog.dismiss();
                                }
                            }

                            @Override
                            public void onSuccess(JSONObject response) {
                                Log.e("LoginActivity", "verifyPINForSimpleLogin onsuccess: "+response);
                                try {
                                    if (response.getString("status").equalsIgnoreCase("Success")) {
                                        // When requestCodeTwo is 10293, the first returned
                                        // location becomes the active store. Its id overwrites the
                                        // static requestCodeOne used by later requests, and its
                                        // name, address and city go to AppPreferences.
                                        if(ApiEndpoints.requestCodeTwo == 10293  && response.has("nlite_location")){
                                            JSONArray nliteLocationsArray = response.getJSONArray("nlite_location");
                                            if (nliteLocationsArray.length() > 0) {
                                                Gson gson = new Gson();
                                                StoreLocation _location = gson.fromJson(nliteLocationsArray.get(0).toString(), StoreLocation.class);
                                                ApiEndpoints.requestCodeOne = Integer.parseInt(_location.getStoreId());
                                                appPreferences.setStoreId(_location.getStoreId());
                                                appPreferences.setLocationName(_location.getLocationName());
                                                appPreferences.setLocationAddress(_location.getLocationAddress());
                                                appPreferences.setNliteLocationCity(_location.getLocationCity());
                                            }
                                        }
                                        pinLayout.setVisibility(View.VISIBLE);
                                        confirmPinLayout.setVisibility(View.VISIBLE);
                                        submitButton.setEnabled(true);
                                        // In the forgot-PIN path the button still reads Update, so
                                        // loginWithPin runs at once. Because loginWithPin
                                        // recomputes firstTimeLogin only when the text is Login,
                                        // that flag is left as it was on this path.
                                        if (!submitButton.getText().toString().equalsIgnoreCase("Update")) {
                                            submitButton.setText("Login");
                                        } else {
                                            loginWithPin(mobileInput.getText().toString(), pin);
                                        }
                                        submitButton.setVisibility(View.VISIBLE);
                                        if(submitButton.getText().toString().equalsIgnoreCase("Login")) {
                                            termsLayout.setVisibility(View.VISIBLE);
                                        }
                                    } else if (response.getString("status").equals("Failure")) {

                                        submitButton.setEnabled(true);
                                        if (response.has("statuscode")) {
                                            if (response.getInt("statuscode") == 5) {
                                                errorHandler.showInvalidVersionDialog(LoginActivity_new.this);
                                            }
                                        } else {

                                            otpLayout.setVisibility(View.GONE);
                                            pinLayout.setVisibility(View.VISIBLE);
                                            confirmPinLayout.setVisibility(View.VISIBLE);
                                            Toast toast = Toast.makeText(LoginActivity_new.this, "Invalid PIN", Toast.LENGTH_SHORT);
                                            if (progressDialog != null && progressDialog.isShowing())
                                                progressDialog.dismiss();
                                            toast.setGravity(Gravity.CENTER, 0, 0);
                                            toast.show();
                                        }
                                    }
                                } catch (JSONException e) {
                                    submitButton.setEnabled(true);
                                    e.printStackTrace();
                                    if (progressDialog != null && progressDialog.isShowing()){
                                        progressDialog.dismiss();
                                    }
                                }
                            }
                        });
            } else {
                Toast.makeText(LoginActivity_new.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
            }

    }

    /**
     * Checks an OTP for the number at the new-user OTP endpoint, with a token made by
     * CryptoUtils.encrypt from the number and a constant key. On success the OTP section gives way
     * to both PIN sections with the PIN field enabled and focused. On failure without a statuscode
     * the OTP section returns, focus goes back to the code, and the button reads Continue.
     */
    private void validateOtp(final String mobile, final String otp, final String isForgotPin) {
        String genToken = CryptoUtils.encrypt(mobile, "YOUR_TOKEN_KEY");
        Map<String, Object> params = new HashMap<>();
        params.put("username", mobile);
        params.put("otp", otp);
        params.put("token", genToken);


       Log.e("LoginActivity" , "validateOtpForSimpleLogin validateLoginnnnnnnnnnnnnnn: "+params.keySet());
        Log.i("LoginActivity", ApiEndpoints.checkNewUserOtpUrl);

        if (NetworkUtils.isNetworkAvailable(getBaseContext())) {
            apiClient.sendJsonRequestWithHeaders(Request.Method.POST, ApiEndpoints.checkNewUserOtpUrl,
                    new JSONObject(params), CommonUtils.buildVersionControlJson(), new ApiClient.JsonCallback() {
                        @Override
                        public void onError(VolleyError e) {
                            if (progressDialog != null && progressDialog.isShowing())
                                progressDialog.dismiss();
                        }

                        @Override
                        public void onSuccess(JSONObject response) {
                            Log.e("LoginActivity", "validateOtpForSimpleLogin_onSuccess: "+response);
                            try {
                                if (response.getString("status").equalsIgnoreCase("Success")) {

                                    otpLayout.setVisibility(View.GONE);
                                    pinLayout.setVisibility(View.VISIBLE);
                                    confirmPinLayout.setVisibility(View.VISIBLE);

                                    pinInput.setEnabled(true);
                                    pinInput.requestFocus();
                                    // "yes" arrives from otpWatcher during registration, so a new
                                    // user ends at Login. "no" arrives from resetPassword, so the
                                    // forgot-PIN user gets Update, which routes the next press to
                                    // verifyPin.
                                    if(isForgotPin.equalsIgnoreCase("yes")){
                                        submitButton.setText("Login");
                                    } else {
                                        submitButton.setText("Update");
                                    }
                                    submitButton.setVisibility(View.VISIBLE);
                                    if(submitButton.getText().toString().equalsIgnoreCase("Login")) {
                                        termsLayout.setVisibility(View.VISIBLE);
                                    }
                                    Toast.makeText(LoginActivity_new.this, "OTP is Valid",Toast.LENGTH_SHORT).show();
                                } else if (response.getString("status").equals("Failure")) {
                                    if (response.has("statuscode")) {
                                        if (response.getInt("statuscode") == 5) {
                                            errorHandler.showInvalidVersionDialog(LoginActivity_new.this);
                                        }
                                    } else {
                                        otpLayout.setVisibility(View.VISIBLE);
                                        pinLayout.setVisibility(View.GONE);
                                        confirmPinLayout.setVisibility(View.GONE);
                                        if(!TextUtils.isEmpty(otpInput.getText())) {
                                            otpInput.requestFocus();
                                            otpInput.setSelection(otpInput.getText().length());
                                        }
                                        Toast toast = Toast.makeText(LoginActivity_new.this, "Invalid OTP", Toast.LENGTH_SHORT);
                                        submitButton.setText("Continue");
                                        if (progressDialog != null && progressDialog.isShowing())
                                            progressDialog.dismiss();
                                        toast.setGravity(Gravity.CENTER, 0, 0);
                                        toast.show();
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                if (progressDialog != null && progressDialog.isShowing())
                                    progressDialog.dismiss();
                            }
                        }
                    });
        } else {
            Toast.makeText(LoginActivity_new.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Sends the login request, unless a location must be chosen first. It records whether this is
     * a first login, hides the button while the request runs, and posts the number, PIN, device
     * details, store id and app type. On success it stores the session, then either passes a
     * non-empty groupStores list to switchStore or sets requestCodeOne to 10102 and continues with
     * fetchUserStatus. Failures bring the Login button back.
     */
    private void loginWithPin(final String mobile, final String pass) {
    	if(submitButton.getText().toString().equalsIgnoreCase("Login")) {
			// Both PIN sections visible at a Login press, as right after new-user PIN setup, gives
			// "true"; a returning user who sees only pinLayout gets "false".
			if (pinLayout.getVisibility() == View.VISIBLE && confirmPinLayout.getVisibility() == View.VISIBLE && submitButton.getText().toString().equalsIgnoreCase("Login")) {
				firstTimeLogin = "true";
			} else {
				firstTimeLogin = "false";
			}
		}

        // A location has to be chosen before this store can log in
        if(ApiEndpoints.requestCodeTwo == 10293  && appPreferences.getLocationName().equalsIgnoreCase("")){
            // The picker's submit leads to updateNliteLocation, whose success calls this method
            // again. By then a location name is stored, so the second pass skips this branch.
            fetchLocations();
        } else {
            // Hiding the button blocks a second press while the request is in flight; each failure
            // path shows it again as Login.
            submitButton.setText("Submit");
            submitButton.setVisibility(View.GONE);
            if (NetworkUtils.isNetworkAvailable(getBaseContext())) {
                String phone_model = DeviceInfo.getModel();
                // The IMEI comes from App, and the model and OS version from DeviceInfo.
                String imie_no = App.getInstance().getImei();
                String os_version = DeviceInfo.getOsVersion();

                HashMap<String, String> params = new HashMap<String, String>();

                params.put("mobile_number", mobile);
                params.put("password", pass);

                params.put("imei", imie_no);
                params.put("model", phone_model);
                params.put("os", os_version);
                params.put("network", "");
                params.put("ip_address", "ip_address");
                params.put("store_id", String.valueOf(ApiEndpoints.requestCodeOne));
                // Any package name containing "vso" is sent as appType vso; every other package is
                // sent as customer.
                if((getApplicationContext().getPackageName().contains("vso"))){
                    params.put("appType", "vso");
                } else {
                    params.put("appType", "customer");
                }

                // A fresh ProgressDialog replaces the field, so later callbacks dismiss this
                // instance; touches outside it do not cancel it.
                progressDialog = new ProgressDialog(LoginActivity_new.this);
                progressDialog.setMessage("Logging In.....");
                progressDialog.show();
                progressDialog.setCanceledOnTouchOutside(false);
                Log.e("LoginActivity", "login input: "+ params.keySet());
                Log.i("LoginActivity", ApiEndpoints.loginUrl);
                apiClient.sendJsonRequestWithHeaders(Request.Method.POST, ApiEndpoints.loginUrl,
                        new JSONObject(params), CommonUtils.buildVersionControlJson(), new ApiClient.JsonCallback() {
                            @Override
                            public void onError(VolleyError e) {
                                if (progressDialog != null && progressDialog.isShowing())
                                    progressDialog.dismiss();
                                submitButton.setText("Login");
                                submitButton.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onSuccess(JSONObject response) {
                                logger.info("login Response : " + response);
                                try {

                                    String status = response.getString("status");
                                    String statusMessage = "";
                                    if (response.has("statusmessage"))
                                        statusMessage = response.getString("statusmessage");
                                    // Only an exact "Success" or "Failure", after trimming spaces,
                                    // is acted on.
                                    if (status.trim().equals("Success")) {

                                        String userId = response.getString("user_id");
                                        String sessionId = response.getString("session_id");
                                        // The session user id and session id are stored before the
                                        // follow-up requests, which send buildSessionJson headers.
                                        sessionManager.setLoggedIn(true);
                                        sessionManager.setUserSession(userId, sessionId);
                                        termsLayout.setVisibility(View.GONE);

                                        JSONArray groupData;
                                        // groupStores is parsed into a new static
                                        // ApiEndpoints.items list. An entry missing any of its
                                        // eight keys is logged and skipped, and the remaining
                                        // entries are still added.
                                        if(response.has("groupStores")){
                                            groupData=response.getJSONArray("groupStores");
                                            ApiEndpoints.items= new ArrayList<StoreDetails>();
                                            // A non-empty list is saved, the group-store flags are
                                            // set, isOffline becomes true and switchStore takes
                                            // over. The progress dialog is cancelled first because
                                            // no fetchUserStatus follows. An empty list falls to
                                            // the else branch, like an absent key.
                                            if(groupData.length()>0){
                                                for(int i=0;i<groupData.length();i++){
                                                    try{
                                                        JSONObject jsonObj = groupData.getJSONObject(i);
                                                        StoreDetails item=new StoreDetails();
                                                        item.setName(jsonObj.getString("name"));
                                                        item.setStoreCode(jsonObj.getString("unit_key"));
                                                        item.setStoreActiveStatus(Integer.parseInt(jsonObj.getString("activeStatus")));
                                                        item.setStoreIcon(jsonObj.getString("store_icon"));
                                                        item.setCity(jsonObj.getString("city"));
                                                        item.setState(jsonObj.getString("state"));
                                                        item.setUnitType(jsonObj.getString("unit_type"));
                                                        item.setPincode(jsonObj.getString("pincode"));
                                                        ApiEndpoints.items.add(item);
                                                    }
                                                    catch (JSONException e) {
                                                        Log.d("Exception in groupdata", e.toString());
                                                    }
                                                }

                    							progressDialog.cancel();

                                                appPreferences.setGroupStores(ApiEndpoints.items);
                                                sessionManager.setGroupStoreList("true");
                                                appPreferences.setGroupOfStoreList("true");
                                                ApiEndpoints.isOffline=true;

                                                switchStore("Switch Store", mobileInput.getText().toString(), pass);
                                            } else {
                                                ApiEndpoints.requestCodeOne=10102;
                                                ApiEndpoints.isOffline=false;
                                                fetchUserStatus(mobile, pass);
                                            }
                                        } else {
                    						ApiEndpoints.requestCodeOne=10102;
                                            ApiEndpoints.isOffline=false;
                    						fetchUserStatus(mobile, pass);
                    					}


                                    } else if(status.trim().equals("Failure")) {
                                        // These three messages end the session through
                                        // showAlertAndLogout, and statuscode 5 shows the version
                                        // dialog. Any other failure without a statuscode is shown
                                        // as "Invalid PIN" with the error layout, the terms
                                        // section and a Login button.
                                        if (statusMessage.equalsIgnoreCase("Session Expired.")||
                                                statusMessage.equalsIgnoreCase("User does not exist") ||
                                                statusMessage.equalsIgnoreCase("Not an active user.") ) {
                                            errorHandler.showAlertAndLogout(LoginActivity_new.this, statusMessage);
                                        }else{
                                            if (response.has("statuscode")) {
                                                if (response.getInt("statuscode") == 5) {
                                                    errorHandler.showInvalidVersionDialog(LoginActivity_new.this);
                                                }
                                            } else {
                                                pinAllowed = true;
                                                Toast toast = Toast.makeText(getApplicationContext(), "Invalid PIN", Toast.LENGTH_SHORT);
                                                errorLayout.setVisibility(View.VISIBLE);

                                                if (progressDialog != null && progressDialog.isShowing()) {
                                                    progressDialog.dismiss();
                                                }
                                                toast.setGravity(Gravity.CENTER, 0, 0);
                                                toast.show();
                                                submitButton.setText("Login");
                                                submitButton.setVisibility(View.VISIBLE);
                                                termsLayout.setVisibility(View.VISIBLE);
                                            }

                                        }

                                    }

                                    // smsHeader is read after both branches. If the key is absent,
                                    // getString throws and the catch below runs.
                                    String smsHeader1 = response.getString("smsHeader");
                                    appPreferences.setSmsHeader(smsHeader1);
                                } catch (JSONException e) {
                                    if (progressDialog != null && progressDialog.isShowing())
                                        Log.d("Error ", e.toString());
                                    progressDialog.dismiss();
                                    submitButton.setText("Login");
                                    submitButton.setVisibility(View.VISIBLE);
                                }

                            }
                        });
            } else {
                Toast.makeText(getApplicationContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Loads the logged-in user's profile and the store's settings, then calls loadCartItems. The
     * token is CryptoUtils.encrypt of "number,PIN" (for example "9876543210,1357") under the
     * constant key, and the headers come from buildSessionJson. On Success it saves the user
     * record, weekly pickup and delivery slots, banners, units, products, categories, colours,
     * feature flags, allowed areas, payment modes and store contact data.
     */
    private void fetchUserStatus(final String loginUserId, final String loginPassword) {

        if (NetworkUtils.isNetworkAvailable(getBaseContext())) {
            String genToken = CryptoUtils.encrypt(loginUserId + "," + loginPassword, "YOUR_TOKEN_KEY");
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("username", loginUserId);
            params.put("password", loginPassword);
            params.put("token", genToken);
            params.put("current_screen", "login");
            if((getApplicationContext().getPackageName().contains("vso"))){
                params.put("appType", "vso");
            }else{
                params.put("appType", "customer");
            }
            Log.e("LoginActivity", "Header"+CommonUtils.buildSessionJson(this));
            Log.e("LoginActivity", "getuserstatus Params: "+params.keySet());
            Log.e("LoginActivity", ApiEndpoints.getUserStatusUrl);
            apiClient.sendJsonRequestWithHeaders(Request.Method.POST, ApiEndpoints.getUserStatusUrl,
                    new JSONObject(params), CommonUtils.buildSessionJson(this), new ApiClient.JsonCallback() {
                        @Override
                        public void onError(VolleyError e) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            submitButton.setText("Login");
                            submitButton.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onSuccess(JSONObject response) {
                            logger.info("User Status Response : " + response);
                            Log.e("User Status Response :", ""+response);
                            try {
                                String status = response.getString("status");

                                // statusmessage is required; a response without it throws before
                                // any branch runs.
                                String statuscode = response.getString("statusmessage");

                                if (status.trim().equals("Success")) {
                                    // Optional settings are written only when their key is
                                    // present, so absent keys leave previously stored values in
                                    // place.
                                    if(response.has("minimum_purchase_amount")) {
                                        int minimumPurchaseAmount=response.getInt("minimum_purchase_amount");
                                        appPreferences.setOrderLimit(String.valueOf(minimumPurchaseAmount));
                                    }

									// faq is skipped when its value is JSON null as well as when
									// the key is missing.
									if(response.has("faq") && !response.isNull("faq")) {
										appPreferences.setFaq(response.getInt("faq"));
                                        Log.e("fffffffff", "" + appPreferences.getFaq());
                                    }
                                    if(response.has("display_pickup_date_config")) {
                                        appPreferences.setPickupDateConfig(Integer.valueOf(response.getInt("display_pickup_date_config")));
                                    }
                                    if(response.has("display_delivery_date_config")) {
                                        appPreferences.setDisplayDeliveryDateConfig(Integer.valueOf(response.getInt("display_delivery_date_config")));
                                    }
                                    if(response.has("hsn_display_config")) {
                                        appPreferences.setHsnDisplayConfig(response.getInt("hsn_display_config"));
                                    }

                                    // Fields read with plain getString are required. If one is
                                    // missing, JSONException goes to the catch, which dismisses
                                    // the dialog, and nothing from here on is stored. Fields
                                    // guarded by has() fall back to an empty string, and latitude
                                    // and longitude fall back to 0.0 when missing or null.
                                    UserDetails user = new UserDetails();
                                    firstName = response.getString("firstname");
                                    String dpPriceThreshold = response.getString("dp_price_threshold");
                                    String lastName = response.getString("lastname");
                                    contactNumber = response.getString("contactnumber");
                                    String email = response.getString("email");
                                    String address = response.getString("address");
                                    String address2 = response.getString("address2");
                                    String address3 = response.getString("address3");
                                    String storeId = response.getString("storeid");
                                    String city = response.getString("city");
                                    String pincode = response.getString("pincode");
                                    String loyalityPoint = response.getString("point");
                                    String state = response.getString("state");
                                    String country = response.getString("country");
                                    String userType = response.getString("user_type");
                                    String gender = response.has("gender") ? response.getString("gender") : "";
                                    String dateOfBirth = response.has("date_of_birth") ? response.getString("date_of_birth") : "";
                                    String maritalStatus = response.has("marital_status") ? response.getString("marital_status") : "";
                                    String secContactNumber = response.has("sec_contact_number") ? response.getString("sec_contact_number") : "";
                                    String whatsappNumber = response.has("whatsapp_number") ? response.getString("whatsapp_number") : "";
                                    String haveTwoWheeler = response.has("have_a_two_wheeler") ? response.getString("have_a_two_wheeler") : "";
                                    String haveSmartPhone = response.has("have_a_smart_phone") ? response.getString("have_a_smart_phone") : "";
                                    String userEducation = response.has("user_education") ? response.getString("user_education") : "";
                                    String userProfession = response.has("user_profession") ? response.getString("user_profession") : "";
                                    double latitude = response.has("latitude") && !response.isNull("latitude") ? response.getDouble("latitude") : 0.0;
                                    double longitude = response.has("longitude") && !response.isNull("longitude") ? response.getDouble("longitude") : 0.0;

                                    appPreferences.setUserType(userType);
                                    user.setFirstName(firstName);
                                    user.setDpPriceThreshold(dpPriceThreshold);
                                    user.setLastName(lastName);
                                    // The stored password is the current PIN field text, not the
                                    // loginPassword argument.
                                    user.setPassword(pinInput.getText().toString());
                                    user.setContactNumber(contactNumber);
                                    user.setStoreId(storeId);
                                    user.setEmail(email);
                                    user.setAddress(address);
                                    user.setAddress2(address2);
                                    user.setAddress3(address3);
                                    user.setCity(city);
                                    user.setPincode(pincode);
                                    user.setState(state);
                                    user.setCountry(country);
                                    user.setUserType(userType);
                                    user.setLatitude(latitude);
                                    user.setLongitude(longitude);
                                    user.setGender(gender);
                                    user.setDateOfBirth(dateOfBirth);
                                    user.setMaritalStatus(maritalStatus);
                                    user.setSecContactNumber(secContactNumber);
                                    user.setWhatsappNumber(whatsappNumber);
                                    user.setHaveTwoWheeler(haveTwoWheeler);
                                    user.setHaveSmartPhone(haveSmartPhone);
                                    user.setEducation(userEducation);
                                    user.setProfession(userProfession);

                                    appCache.saveLogin(user);

                                    // Pickup slots are grouped by weekday. Each of the seven keys
                                    // MON to SUN is read only when its status is 1, and each slot
                                    // becomes from + "TO" + to. Example:
                                    // {"MON":{"status":1,"time_slots":[{"from":"09:00","to":"11:00"}]}}
                                    // gives {Calendar.MONDAY (2): ["09:00TO11:00"]}. A day with
                                    // status 0 is left out, and a slot without "to" gives
                                    // "09:00TO".
                                    if (!response.isNull("pickup_config_date_time") && response.has("pickup_config_date_time")) {
                                        JSONObject pickup_config = response.getJSONObject("pickup_config_date_time");
                                        HashMap<Integer, ArrayList<String>> pickupDateTimeMap = new HashMap<>();
                                        if (pickup_config.has("FRI")) {
                                            JSONObject friObject = pickup_config.getJSONObject("FRI");
                                            if (friObject.has("status") && friObject.getInt("status") == 1) {
                                                ArrayList<String> timeSlot = new ArrayList<>();
                                                if (friObject.has("time_slots")) {
                                                    JSONArray time = friObject.getJSONArray("time_slots");
                                                    for (int days = 0; days < time.length(); days++) {
                                                        JSONObject timeObj = time.getJSONObject(days);
                                                        String from = "", to = "";
                                                        if (timeObj.has("from")) {
                                                            from = timeObj.getString("from");
                                                        }
                                                        if (timeObj.has("to")) {
                                                            to = timeObj.getString("to");
                                                        }
                                                        timeSlot.add(from + "TO" + to);
                                                    }
                                                }
                                                pickupDateTimeMap.put(Calendar.FRIDAY, timeSlot);
                                            }
                                        }
                                        if (pickup_config.has("MON")) {
                                            JSONObject friObject = pickup_config.getJSONObject("MON");
                                            if (friObject.has("status") && friObject.getInt("status") == 1) {
                                                ArrayList<String> timeSlot = new ArrayList<>();
                                                if (friObject.has("time_slots")) {
                                                    JSONArray time = friObject.getJSONArray("time_slots");
                                                    for (int days = 0; days < time.length(); days++) {
                                                        JSONObject timeObj = time.getJSONObject(days);
                                                        String from = "", to = "";
                                                        if (timeObj.has("from")) {
                                                            from = timeObj.getString("from");
                                                        }
                                                        if (timeObj.has("to")) {
                                                            to = timeObj.getString("to");
                                                        }
                                                        timeSlot.add(from + "TO" + to);
                                                    }
                                                }
                                                pickupDateTimeMap.put(Calendar.MONDAY, timeSlot);
                                            }
                                        }
                                        if (pickup_config.has("SAT")) {
                                            JSONObject friObject = pickup_config.getJSONObject("SAT");
                                            if (friObject.has("status") && friObject.getInt("status") == 1) {
                                                ArrayList<String> timeSlot = new ArrayList<>();
                                                if (friObject.has("time_slots")) {
                                                    JSONArray time = friObject.getJSONArray("time_slots");
                                                    for (int days = 0; days < time.length(); days++) {
                                                        JSONObject timeObj = time.getJSONObject(days);
                                                        String from = "", to = "";
                                                        if (timeObj.has("from")) {
                                                            from = timeObj.getString("from");
                                                        }
                                                        if (timeObj.has("to")) {
                                                            to = timeObj.getString("to");
                                                        }
                                                        timeSlot.add(from + "TO" + to);
                                                    }
                                                }
                                                pickupDateTimeMap.put(Calendar.SATURDAY, timeSlot);
                                            }
                                        }
                                        if (pickup_config.has("SUN")) {
                                            JSONObject friObject = pickup_config.getJSONObject("SUN");
                                            if (friObject.has("status") && friObject.getInt("status") == 1) {
                                                ArrayList<String> timeSlot = new ArrayList<>();
                                                if (friObject.has("time_slots")) {
                                                    JSONArray time = friObject.getJSONArray("time_slots");
                                                    for (int days = 0; days < time.length(); days++) {
                                                        JSONObject timeObj = time.getJSONObject(days);
                                                        String from = "", to = "";
                                                        if (timeObj.has("from")) {
                                                            from = timeObj.getString("from");
                                                        }
                                                        if (timeObj.has("to")) {
                                                            to = timeObj.getString("to");
                                                        }
                                                        timeSlot.add(from + "TO" + to);
                                                    }
                                                }
                                                pickupDateTimeMap.put(Calendar.SUNDAY, timeSlot);
                                            }
                                        }
                                        if (pickup_config.has("THU")) {
                                            JSONObject friObject = pickup_config.getJSONObject("THU");
                                            if (friObject.has("status") && friObject.getInt("status") == 1) {
                                                ArrayList<String> timeSlot = new ArrayList<>();
                                                if (friObject.has("time_slots")) {
                                                    JSONArray time = friObject.getJSONArray("time_slots");
                                                    for (int days = 0; days < time.length(); days++) {
                                                        JSONObject timeObj = time.getJSONObject(days);
                                                        String from = "", to = "";
                                                        if (timeObj.has("from")) {
                                                            from = timeObj.getString("from");
                                                        }
                                                        if (timeObj.has("to")) {
                                                            to = timeObj.getString("to");
                                                        }
                                                        timeSlot.add(from + "TO" + to);
                                                    }
                                                }
                                                pickupDateTimeMap.put(Calendar.THURSDAY, timeSlot);
                                            }
                                        }

                                        if (pickup_config.has("TUE")) {
                                            JSONObject friObject = pickup_config.getJSONObject("TUE");
                                            if (friObject.has("status") && friObject.getInt("status") == 1) {
                                                ArrayList<String> timeSlot = new ArrayList<>();

                                                if (friObject.has("time_slots")) {
                                                    JSONArray time = friObject.getJSONArray("time_slots");

                                                    for (int days = 0; days < time.length(); days++) {
                                                        JSONObject timeObj = time.getJSONObject(days);
                                                        String from = "", to = "";
                                                        if (timeObj.has("from")) {
                                                            from = timeObj.getString("from");
                                                        }
                                                        if (timeObj.has("to")) {
                                                            to = timeObj.getString("to");
                                                        }
                                                        timeSlot.add(from + "TO" + to);
                                                    }

                                                }

                                                pickupDateTimeMap.put(Calendar.TUESDAY, timeSlot);
                                            }
                                        }

                                        if (pickup_config.has("WED")) {
                                            JSONObject friObject = pickup_config.getJSONObject("WED");
                                            if (friObject.has("status") && friObject.getInt("status") == 1) {
                                                ArrayList<String> timeSlot = new ArrayList<>();

                                                if (friObject.has("time_slots")) {
                                                    JSONArray time = friObject.getJSONArray("time_slots");

                                                    for (int days = 0; days < time.length(); days++) {
                                                        JSONObject timeObj = time.getJSONObject(days);
                                                        String from = "", to = "";
                                                        if (timeObj.has("from")) {
                                                            from = timeObj.getString("from");
                                                        }
                                                        if (timeObj.has("to")) {
                                                            to = timeObj.getString("to");
                                                        }
                                                        timeSlot.add(from + "TO" + to);
                                                    }
                                                }

                                                pickupDateTimeMap.put(Calendar.WEDNESDAY, timeSlot);
                                            }
                                        }
                                        // Written only when the key is present and not null;
                                        // otherwise the previously stored pickup map stays.
                                        appPreferences.setPickupRest(pickupDateTimeMap);
                                    }

                                    // Delivery slots follow the same per-day rule as pickup. For
                                    // example, a TUE entry with status 1 and no time_slots stores
                                    // an empty list under Calendar.TUESDAY.
                                    if (!response.isNull("delivery_config_date_time") && response.has("delivery_config_date_time")) {
                                        JSONObject delivery_config = response.getJSONObject("delivery_config_date_time");
                                        HashMap<Integer, ArrayList<String>> deliveryDatetimeMap = new HashMap<>();

                                        if (delivery_config.has("FRI")) {
                                            JSONObject friObject = delivery_config.getJSONObject("FRI");
                                            if (friObject.has("status") && friObject.getInt("status") == 1) {
                                                ArrayList<String> timeSlot = new ArrayList<>();

                                                if (friObject.has("time_slots")) {
                                                    JSONArray time = friObject.getJSONArray("time_slots");

                                                    for (int days = 0; days < time.length(); days++) {
                                                        JSONObject timeObj = time.getJSONObject(days);
                                                        String from = "", to = "";
                                                        if (timeObj.has("from")) {
                                                            from = timeObj.getString("from");
                                                        }
                                                        if (timeObj.has("to")) {
                                                            to = timeObj.getString("to");
                                                        }
                                                        timeSlot.add(from + "TO" + to);
                                                    }
                                                }

                                                deliveryDatetimeMap.put(Calendar.FRIDAY, timeSlot);
                                            }
                                        }

                                        if (delivery_config.has("MON")) {
                                            JSONObject friObject = delivery_config.getJSONObject("MON");
                                            if (friObject.has("status") && friObject.getInt("status") == 1) {
                                                ArrayList<String> timeSlot = new ArrayList<>();

                                                if (friObject.has("time_slots")) {
                                                    JSONArray time = friObject.getJSONArray("time_slots");

                                                    for (int days = 0; days < time.length(); days++) {
                                                        JSONObject timeObj = time.getJSONObject(days);
                                                        String from = "", to = "";
                                                        if (timeObj.has("from")) {
                                                            from = timeObj.getString("from");
                                                        }
                                                        if (timeObj.has("to")) {
                                                            to = timeObj.getString("to");
                                                        }
                                                        timeSlot.add(from + "TO" + to);
                                                    }
                                                }

                                                deliveryDatetimeMap.put(Calendar.MONDAY, timeSlot);
                                            }
                                        }

                                        if (delivery_config.has("SAT")) {
                                            JSONObject friObject = delivery_config.getJSONObject("SAT");
                                            if (friObject.has("status") && friObject.getInt("status") == 1) {
                                                ArrayList<String> timeSlot = new ArrayList<>();

                                                if (friObject.has("time_slots")) {
                                                    JSONArray time = friObject.getJSONArray("time_slots");

                                                    for (int days = 0; days < time.length(); days++) {
                                                        JSONObject timeObj = time.getJSONObject(days);
                                                        String from = "", to = "";
                                                        if (timeObj.has("from")) {
                                                            from = timeObj.getString("from");
                                                        }
                                                        if (timeObj.has("to")) {
                                                            to = timeObj.getString("to");
                                                        }
                                                        timeSlot.add(from + "TO" + to);
                                                    }
                                                }

                                                deliveryDatetimeMap.put(Calendar.SATURDAY, timeSlot);
                                            }
                                        }

                                        if (delivery_config.has("SUN")) {
                                            JSONObject friObject = delivery_config.getJSONObject("SUN");
                                            if (friObject.has("status") && friObject.getInt("status") == 1) {
                                                ArrayList<String> timeSlot = new ArrayList<>();

                                                if (friObject.has("time_slots")) {
                                                    JSONArray time = friObject.getJSONArray("time_slots");

                                                    for (int days = 0; days < time.length(); days++) {
                                                        JSONObject timeObj = time.getJSONObject(days);
                                                        String from = "", to = "";
                                                        if (timeObj.has("from")) {
                                                            from = timeObj.getString("from");
                                                        }
                                                        if (timeObj.has("to")) {
                                                            to = timeObj.getString("to");
                                                        }
                                                        timeSlot.add(from + "TO" + to);
                                                    }
                                                }

                                                deliveryDatetimeMap.put(Calendar.SUNDAY, timeSlot);
                                            }
                                        }

                                        if (delivery_config.has("THU")) {
                                            JSONObject friObject = delivery_config.getJSONObject("THU");
                                            if (friObject.has("status") && friObject.getInt("status") == 1) {
                                                ArrayList<String> timeSlot = new ArrayList<>();

                                                if (friObject.has("time_slots")) {
                                                    JSONArray time = friObject.getJSONArray("time_slots");

                                                    for (int days = 0; days < time.length(); days++) {
                                                        JSONObject timeObj = time.getJSONObject(days);
                                                        String from = "", to = "";
                                                        if (timeObj.has("from")) {
                                                            from = timeObj.getString("from");
                                                        }
                                                        if (timeObj.has("to")) {
                                                            to = timeObj.getString("to");
                                                        }
                                                        timeSlot.add(from + "TO" + to);
                                                    }
                                                }

                                                deliveryDatetimeMap.put(Calendar.THURSDAY, timeSlot);
                                            }
                                        }

                                        if (delivery_config.has("TUE")) {
                                            JSONObject friObject = delivery_config.getJSONObject("TUE");
                                            if (friObject.has("status") && friObject.getInt("status") == 1) {
                                                ArrayList<String> timeSlot = new ArrayList<>();

                                                if (friObject.has("time_slots")) {
                                                    JSONArray time = friObject.getJSONArray("time_slots");

                                                    for (int days = 0; days < time.length(); days++) {
                                                        JSONObject timeObj = time.getJSONObject(days);
                                                        String from = "", to = "";
                                                        if (timeObj.has("from")) {
                                                            from = timeObj.getString("from");
                                                        }
                                                        if (timeObj.has("to")) {
                                                            to = timeObj.getString("to");
                                                        }
                                                        timeSlot.add(from + "TO" + to);
                                                    }
                                                }

                                                deliveryDatetimeMap.put(Calendar.TUESDAY, timeSlot);
                                            }
                                        }

                                        if (delivery_config.has("WED")) {
                                            JSONObject friObject = delivery_config.getJSONObject("WED");
                                            if (friObject.has("status") && friObject.getInt("status") == 1) {
                                                ArrayList<String> timeSlot = new ArrayList<>();

                                                if (friObject.has("time_slots")) {
                                                    JSONArray time = friObject.getJSONArray("time_slots");

                                                    for (int days = 0; days < time.length(); days++) {
                                                        JSONObject timeObj = time.getJSONObject(days);
                                                        String from = "", to = "";
                                                        if (timeObj.has("from")) {
                                                            from = timeObj.getString("from");
                                                        }
                                                        if (timeObj.has("to")) {
                                                            to = timeObj.getString("to");
                                                        }
                                                        timeSlot.add(from + "TO" + to);
                                                    }
                                                }

                                                deliveryDatetimeMap.put(Calendar.WEDNESDAY, timeSlot);
                                            }
                                        }
                                        // Written only when delivery_config_date_time is present
                                        // and not null.
                                        appPreferences.setDeliveryPickupRest(deliveryDatetimeMap);
                                    }


                                    // The store id from this response overwrites the saved store
                                    // id, including one set from a chosen location.
                                    appPreferences.setStoreId(storeId);

                                    // Each banner needs bannername, activityname, extrenalurl and
                                    // bannerurl. The list goes to appCache.saveCategories only
                                    // when the array is non-empty.
                                    JSONArray bannerDetails = null;
                                    if (response.has("bannerdetail")) {
                                        bannerDetails = response.getJSONArray("bannerdetail");
                                    }
                                    banners = new ArrayList<>();
                                    if (!(bannerDetails == null || bannerDetails.length() == 0)) {
                                        for (int i = 0; i < bannerDetails.length(); i++) {
                                            JSONObject obj = bannerDetails.getJSONObject(i);
                                            BannerDetail banner = new BannerDetail();
                                            banner.setBannerName(obj.getString("bannername"));
                                            banner.setActivityName(obj.getString("activityname"));
                                            banner.setExternalUrl(obj.getString("extrenalurl"));
                                            banner.setBannerUrl(obj.getString("bannerurl"));
                                            banners.add(banner);
                                        }
                                        appCache.saveCategories(banners);
                                    }

                                    // Units of measure are parsed only from a non-empty uomdetail
                                    // array. Each entry needs uomid, uom, type, min, max and incr,
                                    // and the list is handed to appCache.saveCustomerAddresses.
                                    if (response.has("uomdetail") && response.getJSONArray("uomdetail") != null && response.getJSONArray("uomdetail").length() != 0) {
                                        ArrayList<UnitOfMeasure> uomddtls = new ArrayList<>();
                                        JSONArray uomArray = null;

                                        if (response.has("uomdetail")) {
                                            uomArray = response.getJSONArray("uomdetail");
                                        }

                                        for (int i = 0; i < uomArray.length(); i++) {
                                            UnitOfMeasure uomddtl = new UnitOfMeasure();
                                            JSONObject obj = uomArray.getJSONObject(i);
                                            uomddtl.setUomId(obj.getInt("uomid"));
                                            uomddtl.setUom(obj.getString("uom"));
                                            uomddtl.setType(obj.getString("type"));
                                            uomddtl.setMin(obj.getDouble("min"));
                                            uomddtl.setMax(obj.getDouble("max"));
                                            uomddtl.setIncr(obj.getDouble("incr"));
                                            uomddtls.add(uomddtl);
                                            appCache.saveCustomerAddresses(uomddtls);
                                        }

                                    }

                                    JSONArray itemDetails = null;
                                    if (response.has("itemdetail")) {
                                        itemDetails = response.getJSONArray("itemdetail");
                                    }
									Log.e("LoginActivity", "login item details : : "+itemDetails);
                                    // Each product needs string keys itemname, itemcode,
                                    // description, image, category, videolink, rate, review and
                                    // category2 to category4, plus an int qty. The numeric extras
                                    // bv, dp, indian_pv, gst_percentage and discount default to
                                    // 0.0 when null. Items with qty above 0 are marked added
                                    // before appCache.saveProducts stores the list.
                                    if (!(itemDetails == null || itemDetails.length() == 0)) {
                                        for (int i = 0; i < itemDetails.length(); i++) {
                                            JSONObject item = itemDetails.getJSONObject(i);
                                            ItemDetail cartItem = new ItemDetail();
                                            cartItem.setItemName(item.getString("itemname"));
                                            cartItem.setItemCode(item.getString("itemcode"));
                                            cartItem.setDescription(item.getString("description"));
                                            cartItem.setImage(item.getString("image"));
                                            cartItem.setCategory(item.getString("category"));

                                            // getInt truncates, so a price of 49.99 is stored as
                                            // 49.99 in price and 49 in purchasedPrice.
                                            if (!item.isNull("price")) {
                                                cartItem.setPrice(item.getDouble("price"));
                                                cartItem.setPurchasedPrice(item.getInt("price"));
                                            } else {
                                                cartItem.setPrice(0.0);
                                                cartItem.setPurchasedPrice(0);
                                            }
                                            cartItem.setQty(item.getInt("qty"));
                                            if(item.has("product_images")) {
                                                cartItem.setProductImages(item.getString("product_images"));
                                            }
                                            cartItem.setVideoLink(item.getString("videolink"));
                                            cartItem.setRate(item.getString("rate"));
                                            cartItem.setReview(item.getString("review"));
                                            if (!item.isNull("bv")) {
                                                cartItem.setBv(Double.valueOf(item.getDouble("bv")));
                                            } else {
                                                cartItem.setBv(Double.valueOf(0.0));
                                            }
                                            if (!item.isNull("dp")) {
                                                cartItem.setDp(Double.valueOf(item.getDouble("dp")));
                                            } else {
                                                cartItem.setDp(Double.valueOf(0.0));
                                            }
                                            if (!item.isNull("indian_pv")) {
                                                cartItem.setIndianPv(Double.valueOf(item.getDouble("indian_pv")));
                                            } else {
                                                cartItem.setIndianPv(Double.valueOf(0.0));
                                            }
                                            if (!item.isNull("gst_percentage")) {
                                                cartItem.setGstPercentage(Double.valueOf(item.getDouble("gst_percentage")));
                                            } else {
                                                cartItem.setGstPercentage(Double.valueOf(0.0));
                                            }
                                            if (!item.isNull("discount")) {
                                                cartItem.setDiscount(Double.valueOf(item.getDouble("discount")));
                                            } else {
                                                cartItem.setDiscount(Double.valueOf(0.0));
                                            }
                                            cartItem.setCategory2(item.getString("category2"));
                                            cartItem.setCategory3(item.getString("category3"));
                                            cartItem.setCategory4(item.getString("category4"));

                                            // delivery_purchase_duration is read, and required,
                                            // only when requestCodeOne is 10282.
                                            if("northshop".equals("westshop") || ApiEndpoints.requestCodeOne == 10282){
                                                cartItem.setDeliveryPurchaseDuration(item.getInt("delivery_purchase_duration"));
                                            }
                                            // uomid and display_in_app are optional. A key that is
                                            // present but null sets 0; an absent key leaves
                                            // ItemDetail's default.
                                            if(item.has("uomid")){
                                                if(!item.isNull("uomid"))
                                                    cartItem.setUomId(item.getInt("uomid"));
                                                else cartItem.setUomId(0);
                                            }

                                            if (item.getInt("qty") > 0) {
                                                cartItem.setAdded(true);
                                            }
                                            
                                            if( item.has("subscription_cut_off_time")){
                                                cartItem.setSubscriptionCutOffTime(item.getString("subscription_cut_off_time"));
                                            }
                                            if( item.has("is_subscribable")){
                                                cartItem.setIsSubscribable(item.getString("is_subscribable"));
                                            }

                                            if(item.has("display_in_app")){
                                                if(!item.isNull("display_in_app"))
                                                    cartItem.setDisplayInApp(item.getInt("display_in_app"));
                                                else cartItem.setDisplayInApp(0);
                                            }

                                            cartItem.setValueFromFlag(true);
                                            cartItems.add(cartItem);
                                        }
                                        appCache.saveProducts(cartItems);
                                    }

                                    JSONArray categoryDetails = null;

                                    if (response.has("categorydetail")) {
                                        categoryDetails = response.getJSONArray("categorydetail");
                                    }

                                    Log.e("LoginActivity", "login category details : : "+categoryDetails);
                                    logger.info("login category details : : "+categoryDetails);
                                    // Two passes over categorydetail. The first builds Category
                                    // rows, using category_name as category2 when category2 is
                                    // empty. The second maps each category_name to the set of its
                                    // category2 values. For example, rows (Fruits, Fresh),
                                    // (Fruits, empty) and (Dairy, empty) give {Fruits: {Fresh,
                                    // Fruits}, Dairy: {Dairy}}.
                                    if (!(categoryDetails == null || categoryDetails.length() == 0)) {

                                        for (int i = 0; i < categoryDetails.length(); i++) {
                                            JSONObject obj = categoryDetails.getJSONObject(i);
                                            String categoryName = JsonUtils.getString(obj, "category_name");
                                            String categoryPath = JsonUtils.getString(obj, "category_path");
                                            String category2 = JsonUtils.getString(obj, "category2");
                                            String category3 = JsonUtils.getString(obj, "category3");
                                            String category4 = JsonUtils.getString(obj, "category4");

                                            Category category = new Category();
                                            category.setCategory(categoryName);
                                            category.setCategoryPath(categoryPath);
                                            if (!TextUtils.isEmpty(category2))
                                                category.setCategory2(category2);
                                            else category.setCategory2(categoryName);

                                            category.setCategory3(category3);
                                            category.setCategory4(category4);
                                            categories.add(category);
                                        }

                                        ArrayList<Category> categoryList = new ArrayList<>();
                                        HashMap<String, Set<String>> category2Map = new HashMap<>();
                                        // The inner scan repeats for every row, so n rows cost n×n
                                        // lookups. A category name that appears twice simply
                                        // rebuilds and replaces the same set.
                                        for (int i = 0; i < categoryDetails.length(); i++) {
                                            JSONObject obj = categoryDetails.getJSONObject(i);
                                            String categoryName = JsonUtils.getString(obj, "category_name");
                                            String categoryPath = JsonUtils.getString(obj, "category_path");

                                            Category category = new Category();
                                            category.setCategory(categoryName);
                                            category.setCategoryPath(categoryPath);
                                            categoryList.add(category);
                                            Set<String> category2Set = new HashSet<>();
                                            for (int j = 0; j < categoryDetails.length(); j++) {
                                                JSONObject inner = categoryDetails.getJSONObject(j);
                                                String categoryName1 = JsonUtils.getString(inner, "category_name");
                                                if (TextUtils.equals(categoryName1, categoryName)) {
                                                    String category2 = JsonUtils.getString(inner, "category2");
                                                    if (TextUtils.isEmpty(category2))
                                                        category2 = categoryName;
                                                    category2Set.add(category2);
                                                }
                                            }
                                            category2Map.put(categoryName, category2Set);
                                        }

                                        logger.info("category2 SIZE : "+category2Map.size());
                                        appPreferences.setCat2Map(category2Map);
                                        // The Category rows from the first pass go to
                                        // appCache.saveTickets.
                                        appCache.saveTickets(categories);
                                    }

                                    JSONObject appConfig = null;
                                    if (response.has("app_config")) {
                                        appConfig = response.getJSONObject("app_config");
                                    }

                                    // Each of the thirteen colour and icon entries falls back to
                                    // an empty string when missing or null, since isNull is true
                                    // in both cases. A JSONException here is shown as a toast and
                                    // skips saveColorConfig.
                                    if (appConfig != null) {

                                        String icon1 = "", icon2 = "", icon3 = "",
                                                colorPrimary = "", colorPrimaryDark = "", darkblue = "", colorAccent = "", highlight = "", logindarkblue = "",
                                                colorPrimaryLight = "", offerColor1 = "", offerColor2 = "", offerColor3 = "";
                                        try {
                                            Log.d("app_config", appConfig.toString());
                                            icon1 = (!appConfig.isNull("icon1")) ? appConfig.getString("icon1") : "";
                                            icon2 = (!appConfig.isNull("icon2")) ? appConfig.getString("icon2") : "";
                                            icon3 = (!appConfig.isNull("icon3")) ? appConfig.getString("icon3") : "";
                                            colorPrimary = (!appConfig.isNull("colorPrimary")) ? appConfig.getString("colorPrimary") : "";
                                            colorPrimaryDark = (!appConfig.isNull("colorPrimaryDark")) ? appConfig.getString("colorPrimaryDark") : "";
                                            darkblue = (!appConfig.isNull("darkblue")) ? appConfig.getString("darkblue") : "";
                                            colorAccent = (!appConfig.isNull("colorAccent")) ? appConfig.getString("colorAccent") : "";
                                            highlight = (!appConfig.isNull("color_highlight")) ? appConfig.getString("color_highlight") : "";
                                            logindarkblue = (!appConfig.isNull("logindarkblue")) ? appConfig.getString("logindarkblue") : "";
                                            colorPrimaryLight = (!appConfig.isNull("colorPrimaryLight")) ? appConfig.getString("colorPrimaryLight") : "";
                                            offerColor1 = (!appConfig.isNull("offerColor1")) ? appConfig.getString("offerColor1") : "";
                                            offerColor2 = (!appConfig.isNull("offerColor2")) ? appConfig.getString("offerColor2") : "";
                                            offerColor3 = (!appConfig.isNull("offerColor3")) ? appConfig.getString("offerColor3") : "";

                                            appPreferences.saveColorConfig(icon1, icon2, icon3,
                                                    colorPrimary, colorPrimaryDark, darkblue, colorAccent, highlight, logindarkblue, colorPrimaryLight,
                                                    offerColor1, offerColor2, offerColor3);
                                        } catch (JSONException e) {
                                            Toast.makeText(LoginActivity_new.this, e.toString(), Toast.LENGTH_SHORT).show();
                                        }


                                    }


                                    JSONObject config = null;
                                    if (response.has("config")) {
                                        config = response.getJSONObject("config");
                                    }

                                    // When config is present, unit_increment and
                                    // default_unit_count are both required.
                                    if (config != null) {
                                    String increment = config.getString("unit_increment");
                                    String default_unit_count = config.getString("default_unit_count");
									Log.e("LoginActivity", "config details: : "+increment+" :"+default_unit_count);
                                    logger.info("config details : : "+increment+" :"+default_unit_count);
                                    appPreferences.setUnitIncrement(increment);
                                    appPreferences.setDefaultUnitCount(default_unit_count);
                                    }

                                    // These flags default to 0 and are always written, so a
                                    // missing key resets the stored value to 0.
                                    int fileAttachment = response.has("fileAttachment") ? response.getInt("fileAttachment") : 0;
                                    int fileSize = response.has("fileSize") ? response.getInt("fileSize") : 0;

                                    appPreferences.setFileAttachment(fileAttachment);
                                    appPreferences.setFileSize(fileSize);

                                    int billing_phone_sms = response.has("billing_phone_sms") ? response.getInt("billing_phone_sms") : 0;
                                    appPreferences.setSmsForBillingPhone(billing_phone_sms);

                                    int location_on_map = response.has("location_on_map") ? response.getInt("location_on_map") : 0;
                                    appPreferences.setLocationOnMap(location_on_map);

                                    // Allowed cities are written only when the list is non-empty,
                                    // so an empty list keeps the previous cities. Allowed
                                    // locations and pincodes, by contrast, are removed when the
                                    // response has none.
                                    JSONArray cities = null;
                                    cities = JsonUtils.getJsonArray(response, "allowedCities");
                                    if (!(cities == null || cities.length() == 0)) {
                                        appPreferences.setAllowedCity(cities);
                                    }

                                    JSONArray areas = null;
                                    areas = JsonUtils.getJsonArray(response, "allowed_location");
                                    if (!(areas == null || areas.length() == 0)) {
                                        appPreferences.setAllowedLocation(areas);
                                    } else {
                                        appPreferences.removeAllowedLocationConfig();
                                    }

                                    JSONArray pincodes = null;
                                    pincodes = JsonUtils.getJsonArray(response, "allowed_pincode");
                                    if (!(pincodes == null || pincodes.length() == 0)) {
                                        appPreferences.setAllowedPincode(pincodes);
                                    } else {
                                        appPreferences.removeAllowedPincodeConfig();
                                    }

                                    int zone_based_delivery_charge = response.has("zone_based_delivery_charge") ? response.getInt("zone_based_delivery_charge") : 0;
                                    appPreferences.setZoneBasedDeliveryPrice(zone_based_delivery_charge);

                                    int isVso = response.has("is_vso") ? response.getInt("is_vso") : 0;
                                    appPreferences.setIsVso(isVso);

                                    // Payment modes come from config.payment_mode, each copied as
                                    // a name and a boolean status, such as
                                    // {"name":"COD","status":true}. An absent or empty list leaves
                                    // the previously stored modes untouched.
                                    JSONArray paymentMode = null;
                                    if (config != null) paymentMode = JsonUtils.getJsonArray(config, "payment_mode");

                                    JSONArray paymentObjArray = new JSONArray();
                                    for (int pos = 0; paymentMode != null && pos < paymentMode.length(); pos++) {
                                        JSONObject obj = JsonUtils.getJsonObject(paymentMode, pos);
                                        String modeName = JsonUtils.getString(obj, "name");
                                        boolean modeStatus = obj.getBoolean("status");

                                        JSONObject modeObj = new JSONObject();
                                        modeObj.put("name", modeName);
                                        modeObj.put("status", modeStatus);

                                        paymentObjArray.put(modeObj);
                                    }
                                    logger.info("Edited PaymentMode : "+paymentObjArray);
                                    if (paymentObjArray.length() != 0) {
                                        appPreferences.setPaymentMode(paymentObjArray);
                                    }

                                    // Profile strings are read again for the userInfo preferences,
                                    // with email and address reusing the earlier locals. commit
                                    // writes synchronously, including the status strings that
                                    // checkUserRegistration put on the same editor.
                                    String firstname = response.getString("firstname");
                                    String lastname = response.getString("lastname");
                                    email = response.getString("email");
                                    String contactnumber = response.getString("contactnumber");
                                    address = response.getString("address");
                                    String id = response.getString("storeid");
                                    String success = response.getString("status");
                                    String message = response.getString("statusmessage");

                                    prefsEditor.putString("firstname", firstname);
                                    prefsEditor.putString("lastname", lastname);
                                    prefsEditor.putString("email", email);
                                    prefsEditor.putString("contactnumber", contactnumber);
                                    prefsEditor.putString("address", address);
                                    prefsEditor.putString("storeid", id);
                                    prefsEditor.putString("Success", success);
                                    prefsEditor.putString("Login Success", message);
                                    logger.info("categoryDetails Arraylist size : "+ categories);
                                    prefsEditor.commit();

                                    // Store details are read with JsonUtils.getString. Each
                                    // preference except vpa is overwritten only when the new value
                                    // is non-empty.
                                    String storeName = JsonUtils.getString(response, "storename");
                                    String storeDisplayName = JsonUtils.getString(response, "storeDisplayName");
                                    String storeEmail = JsonUtils.getString(response, "storeemail");
                                    String storeNumber = JsonUtils.getString(response, "storecontact");
                                    String storeL1 = JsonUtils.getString(response, "storeaddr1");
                                    String storeL2 = JsonUtils.getString(response, "storeaddr2");
                                    String storeL3 = JsonUtils.getString(response, "storeaddr3");
                                    String storeCity = JsonUtils.getString(response, "storecity");
                                    String storeState = JsonUtils.getString(response, "storestate");
                                    String storePincode = JsonUtils.getString(response, "storepincode");
                                    String storeCountry = JsonUtils.getString(response, "storecountry");

                                    String address1 = CommonUtils.formatAddress(storeL1, storeL2, storeL3, storeCity, storeState, storeCountry, storePincode);

                                    String gst = JsonUtils.getString(response, "store_gst_tin_number");
                                    String vpa = JsonUtils.getString(response, "vpa");

                                    if (!TextUtils.isEmpty(storeName))
                                        appPreferences.setStoreName(storeName);
                                    if (!TextUtils.isEmpty(address1))
                                        appPreferences.setStoreAddress(address1);
                                    if (!TextUtils.isEmpty(storeEmail))
                                        appPreferences.setStoreEmail(storeEmail);
                                    if (!TextUtils.isEmpty(storeNumber))
                                        appPreferences.setStorePhone(storeNumber);
                                    if (!TextUtils.isEmpty(gst))
                                        appPreferences.setStoreGst(gst);
                                    if (!TextUtils.isEmpty(storeState))
                                        appPreferences.setStoreState(storeState);
                                    if (!TextUtils.isEmpty(storeDisplayName))
                                        appPreferences.setStoreDisplayName(storeDisplayName);

                                    appPreferences.setVpa(vpa);
                                    // Passes the login id, the PIN, the last OTP text and the
                                    // store id from the response; loadCartItems always ends in
                                    // goToMain.
                                    loadCartItems(loginUserId, loginPassword, otp, id);

                                } else if (status.trim().equalsIgnoreCase("Failure")) {
                                    // Failure handling matches loginWithPin's, except that the
                                    // button is not shown again here.
                                    if (statuscode.equalsIgnoreCase("Session Expired.")||
                                            statuscode.equalsIgnoreCase("User does not exist") ||
                                            statuscode.equalsIgnoreCase("Not an active user.") ) {
                                        errorHandler.showAlertAndLogout(LoginActivity_new.this, statuscode);
                                    }else{
                                        if (response.has("statuscode")) {
                                            if (response.getInt("statuscode") == 5) {
                                                errorHandler.showInvalidVersionDialog(LoginActivity_new.this);
                                            }
                                        } else {
                                            pinAllowed = true;
                                            Toast toast = Toast.makeText(getApplicationContext(), "Invalid PIN", Toast.LENGTH_SHORT);
                                            errorLayout.setVisibility(View.VISIBLE);

                                            if (progressDialog != null && progressDialog.isShowing()) {
                                                progressDialog.dismiss();
                                            }
                                            toast.setGravity(Gravity.CENTER, 0, 0);
                                            toast.show();
                                        }
                                    }
                                }
                                String smsHeader = response.getString("smsHeader");
                                appPreferences.setSmsHeader(smsHeader);
                            } catch (JSONException e) {
                                if (progressDialog != null && progressDialog.isShowing())
                                    Log.d("Error ", e.toString());
                                progressDialog.dismiss();
                            }
                        }
                    });
        } else {
            Toast.makeText(getApplicationContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Syncs the server's cart for the number into appCache, then opens the main screen. It first
     * calls updateStockStatus with "deleteall", then posts the number, a token and the store id to
     * the view-cart endpoint. Each active entry is saved as a product and as a cart line whose
     * count is quantity plus requested quantity, and its supplier key is attached. Error, failure
     * and success all end in goToMain.
     */
    private void loadCartItems(final String mobileNumber, final String loginPassword, final String otp, final String storeID) {
        String genToken = CryptoUtils.encrypt(mobileNumber, "YOUR_TOKEN_KEY");
        Map<String, Object> params = new HashMap<>();
        params.put("contactnumber", mobileNumber);
        params.put("token", genToken);
        params.put("storeid", storeID);

        SessionManager sessionManager = new SessionManager(getApplicationContext());
        appCache.updateStockStatus(mobileNumber, "deleteall");

        apiClient.sendJsonRequestWithHeaders(Request.Method.POST, ApiEndpoints.viewCartUrl,
                new JSONObject(params), CommonUtils.buildSessionJson(this), new ApiClient.JsonCallback() {
                    String status = "", statusMessage = "";
                    @Override
                    public void onError(VolleyError e) {
                        // A failed cart request still opens the main screen.
                        goToMain(mobileNumber, loginPassword, otp);
                    }

                    @Override
                    public void onSuccess(JSONObject jsonObject) {
						Log.e("LoginActivity", "jsonObjectttttttttttttttttttttt cart "+jsonObject);
                        try {
                            status = jsonObject.getString("status");
                            statusMessage = jsonObject.getString("statusmessage");
                            if (status.equalsIgnoreCase("Success")) {
                                JSONArray dataArray = jsonObject.getJSONArray("data");
                                for (int i = 0; i < dataArray.length(); i++) {
                                    JSONObject data = dataArray.getJSONObject(i);
                                    // Entries without a status key count as active (1); any other
                                    // value skips the entry.
                                    int dataStatus = 1;
                                    if (data.has("status")) {
                                        dataStatus = JsonUtils.getInt(data, "status");
                                    }

                                    if (dataStatus == 1) {
                                        ItemDetail item = parseCartItem(data);
                                        appCache.saveProduct(mobileNumber, item);

                                        CartItem2 cartItem = parseOrderLine(data);
                                        int count = cartItem.getQuantity() + cartItem.getRequestedQuantity();

                                        // insertOrUpdateItem gets the summed count with the unit
                                        // id, duration and display flag; updateCartRecord then
                                        // attaches the supplier key.
                                        appCache.insertOrUpdateItem(mobileNumber, cartItem.getItemCode(), count, cartItem.getUomId(), cartItem.getDeliveryPurchaseDuration(), cartItem.getDisplayInApp());

                                        appCache.updateCartRecord(mobileNumber, cartItem.getItemCode(), cartItem.getSupKey());
                                    }
                                }
                            } else if (status.trim().equalsIgnoreCase("Failure")) {
                                if (statusMessage.equalsIgnoreCase("Session Expired.") ||
                                        statusMessage.equalsIgnoreCase("User does not exist") ||
                                        statusMessage.equalsIgnoreCase("Not an active user.")) {
                                    errorHandler.showAlertAndLogout(LoginActivity_new.this, statusMessage);
                                } else {
                                    if (jsonObject.has("statuscode")) {
                                        if (jsonObject.getInt("statuscode") == 5) {
                                            errorHandler.showInvalidVersionDialog(LoginActivity_new.this);
                                        }
                                    }
                                }
                            }
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        } finally {
                            // The main screen opens whether or not the cart could be synced
                            goToMain(mobileNumber, loginPassword, otp);
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    }
                });
    }

    /**
     * Maps a cart entry to ItemDetail through the JsonUtils getters; productid fills both
     * productId and itemCode.
     */
    private ItemDetail parseCartItem(JSONObject obj) {
        ItemDetail item = new ItemDetail();
        item.setProductId(JsonUtils.getString(obj, "productid"));
        item.setItemCode(JsonUtils.getString(obj, "productid"));
        item.setItemName(JsonUtils.getString(obj, "itemname"));
        item.setDescription(JsonUtils.getString(obj, "description"));
        item.setCategory(JsonUtils.getString(obj, "category"));
        item.setCategory2(JsonUtils.getString(obj, "category2"));
        item.setCategory3(JsonUtils.getString(obj, "category3"));
        item.setCategory4(JsonUtils.getString(obj, "category4"));
        item.setDeliveryPurchaseDuration(JsonUtils.getInt(obj, "delivery_purchase_duration"));
        item.setImage(JsonUtils.getString(obj, "image"));
        item.setTotal(JsonUtils.getDouble(obj, "total"));
        item.setPrice(JsonUtils.getDouble(obj, "price"));
        item.setDp(Double.valueOf(JsonUtils.getDouble(obj, "dp")));
        item.setQty(JsonUtils.getInt(obj, "qty"));
        item.setUomId(JsonUtils.getInt(obj, "uomid"));

        return item;
    }

    /**
     * Maps the same entry to CartItem2 for the cart table. sup_key and sup_name are set only when
     * present, so updateCartRecord otherwise receives CartItem2's own value.
     */
    private CartItem2 parseOrderLine(JSONObject obj) {
        CartItem2 item = new CartItem2();
        item.setItemCode(JsonUtils.getString(obj, "productid"));
        item.setItemCode(JsonUtils.getString(obj, "productid"));
        item.setItemName(JsonUtils.getString(obj, "itemname"));
        item.setCategory2(JsonUtils.getString(obj, "category2"));
        item.setCategory3(JsonUtils.getString(obj, "category3"));
        item.setCategory4(JsonUtils.getString(obj, "category4"));
        item.setDeliveryPurchaseDuration(JsonUtils.getInt(obj, "delivery_purchase_duration"));
        item.setImage(JsonUtils.getString(obj, "image"));
        item.setTotal(Double.valueOf(JsonUtils.getDouble(obj, "total")));
        item.setPrice(Double.valueOf(JsonUtils.getDouble(obj, "price")));
        item.setDistributorPrice(JsonUtils.getDouble(obj, "dp"));
        item.setQuantity(JsonUtils.getInt(obj, "qty"));
        item.setUomId(JsonUtils.getInt(obj, "uomid"));
        if(obj.has("sup_key"))
        item.setSupKey(JsonUtils.getString(obj,"sup_key"));
        if(obj.has("sup_name"))
        item.setSupName(JsonUtils.getString(obj,"sup_name"));

        return item;
    }

    /**
     * Saves the login details, opens MainActivity and finishes this screen, so Back cannot return
     * to it. The saved mobile number is the mobileNumber field, the last text a watcher saw, while
     * loginUserId is passed separately.
     */
    private void goToMain(String loginUserId, String loginPassword, String otpPin) {
        appPreferences.saveLoginDetails(firstName, mobileNumber, loginPassword, loginUserId, otpPin);

        pinAllowed = false;
        InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's current state rather than forcing it to a fixed
        // state.
        im.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        Intent mainIntent = new Intent(LoginActivity_new.this, MainActivity.class);
		// The extras tell MainActivity this is a fresh login and, as the string "true" or "false",
		// whether a PIN was just set up.
		mainIntent.putExtra("Loginseq", "firsttime");
        mainIntent.putExtra("isFirstTimeLogin",firstTimeLogin);

        startActivity(mainIntent);
        finish();

    }

    /**
     * Asks the server what to do with the typed number. RegistrationSuccess opens OTP entry for a
     * new user and starts SMS capture. Success opens PIN entry with a Login button for an existing
     * user. Failure without a statuscode clears the code fields and flags before leaving the
     * screen. An invalid number or no network clears the OTP and PIN fields and shows a toast.
     */
    private void checkUserRegistration() {
        if (isValidMobileNumber(mobileInput.getText().toString())) {
            if (NetworkUtils.isNetworkAvailable(getBaseContext())) {
                String genToken;
                // The token is CryptoUtils.encrypt of the mobileNumber field under the constant
                // key.
                genToken = CryptoUtils.encrypt(mobileNumber, "YOUR_TOKEN_KEY");
                HashMap<String, String> params = new HashMap<>();
                params.put("username", mobileNumber);
                params.put("token", genToken);
                params.put("storeid", "" + ApiEndpoints.requestCodeOne);

                JSONObject header = CommonUtils.buildVersionControlJson();
                try{
					header.put("app_sig",  CommonUtils.getLastAccountName(this));
                }
                catch (Exception e){
                    e.printStackTrace();
                }
				Log.i("LoginActivity", ApiEndpoints.userValidateUrl+"");
                apiClient.sendJsonRequestWithHeaders(Request.Method.POST, ApiEndpoints.userValidateUrl, new JSONObject(params), header, new ApiClient.JsonCallback() {
                    @Override
                    public void onError(VolleyError e) {
                        logger.info("Volley Error : " + e.toString());
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                    }

                    @Override
                    public void onSuccess(JSONObject response) {
                        logger.info("uservalidate Response : " + response);
                        try {
                            String status = response.getString("status");
                            String statusMessage = response.getString("statusmessage");

                            prefsEditor.putString("Status", status);
                            prefsEditor.putString("Status message", statusMessage);
                            // New number: both flags become true, so otpWatcher validates a
                            // four-digit code and the confirm watcher sends the chosen PIN.
                            if (response.getString("status").equalsIgnoreCase("RegistrationSuccess")) {
                                Log.e("LoginActivity", "Login_RegistrationSuccess: ");
                                otpAllowed = true;
                                registrationPending = true;
                                otpInput.requestFocus();
                                otpInput.setEnabled(true);

                                pinInput.setText("");
                                confirmPinInput.setText("");
                                mobileLayout.setVisibility(View.GONE);
                                otpLayout.setVisibility(View.VISIBLE);
                                Toast.makeText(LoginActivity_new.this, "OTP will be sent", Toast.LENGTH_SHORT).show();
                                registerSmsReceiver();
                            } else if (response.getString("status").equalsIgnoreCase("Success")) {
                                SnackbarUtils.dismissSnackbar();
                                Log.e("LoginActivity", "Login_Success: ");
                                registrationPending = false;
                                otpAllowed = false;
                                otpLayout.setVisibility(View.GONE);
                                confirmPinLayout.setVisibility(View.GONE);
                                mobileLayout.setVisibility(View.GONE);
                                pinLayout.setVisibility(View.VISIBLE);
                                pinInput.setText("");
                                pinInput.setEnabled(true);
                                pinInput.requestFocus();

                                submitButton.setText("Login");
                                submitButton.setVisibility(View.VISIBLE);
                                errorLayout.setVisibility(View.VISIBLE);
                                if (submitButton.getText().toString().equalsIgnoreCase("Login")) {
                                    termsLayout.setVisibility(View.VISIBLE);
                                }
                                // A non-empty nlite_location sets the active store, as verifyPin
                                // does, but only when requestCodeTwo is 10293. An empty array
                                // clears the saved location for any store, which makes
                                // loginWithPin open the picker when requestCodeTwo is 10293.
                                if(response.has("nlite_location")){
                                    JSONArray nliteLocationsArray = response.getJSONArray("nlite_location");
                                    if (nliteLocationsArray.length() > 0) {
                                        Gson gson = new Gson();
                                        StoreLocation _location = gson.fromJson(nliteLocationsArray.get(0).toString(), StoreLocation.class);
                                        if(ApiEndpoints.requestCodeTwo == 10293){
                                            ApiEndpoints.requestCodeOne = Integer.parseInt(_location.getStoreId());
                                            appPreferences.setStoreId(_location.getStoreId());
                                            appPreferences.setLocationName(_location.getLocationName());
                                            appPreferences.setLocationAddress(_location.getLocationAddress());
                                            appPreferences.setNliteLocationCity(_location.getLocationCity());
                                        }
                                    }  else {
                                        appPreferences.setLocationName("");
                                        appPreferences.setLocationAddress("");
                                        appPreferences.setNliteLocationCity("");
                                    }
                                }
                            } else if (response.getString("status").equalsIgnoreCase("Failure")) {

                                // Only statuscode 5 reacts. Without a statuscode the flow resets,
                                // and in the else branch the keyboard is hidden and SignupActivity
                                // opens with the trimmed number.
                                if (response.has("statuscode")) {
                                    if (response.getInt("statuscode") == 5) {
                                        errorHandler.showInvalidVersionDialog(LoginActivity_new.this);
                                    }
                                } else {
                                    Log.e("LoginActivity", "Login_Failure: ");
                                    registrationPending = false;
                                    otpAllowed = false;
                                    pinInput.setText("");
                                    confirmPinInput.setText("");
                                    otpInput.setText("");
                                    pinInput.setEnabled(false);
                                    confirmPinInput.setEnabled(false);
                                    otpInput.setEnabled(false);
                                    if ("northshop".equals("eastshop")) {
                                        Toast toast = Toast.makeText(LoginActivity_new.this, "User does not exist", Toast.LENGTH_SHORT);
                                        toast.setGravity(Gravity.CENTER, 0, 0);
                                        toast.show();
                                    } else {
                                        hideKeyboard();
                                        Intent signUpIntent = new Intent(LoginActivity_new.this, SignupActivity.class);
                                        signUpIntent.putExtra("mobileNo", mobileInput.getText().toString().trim());
                                        startActivity(signUpIntent);
                                        finish();
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(LoginActivity_new.this, "Something went wrong, Kindly try after sometime...", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            } else {
                // Offline and invalid-number cases both empty the code fields, so no half-entered
                // OTP or PIN carries over.
                pinInput.setText("");
                confirmPinInput.setText("");
                otpInput.setText("");
                Toast.makeText(getApplicationContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

            }
        } else {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            pinInput.setText("");
            confirmPinInput.setText("");
            otpInput.setText("");
            Toast toast = Toast.makeText(getApplicationContext(), "Invalid Mobile number", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    /**
     * Uses the mobile field's window token to hide the keyboard before leaving for SignupActivity.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mobileInput.getWindowToken(),0);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Handles request code 200. When the first result is a denial, Android would still show a
     * storage rationale, and PermissionUtils reports no storage access, a snackbar offers APP
     * SETTINGS. Any other request code just dismisses the current snackbar.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        logger.info("Request Code : " + requestCode);
        if (requestCode == 200) {
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        if (!PermissionUtils.hasStoragePermission()) {
                            SnackbarUtils.dismissSnackbar();
                            SnackbarUtils.showSnackbar(coordinatorLayout, "Storage permission access required.", "APP SETTINGS", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    PermissionUtils.openAppSettings(LoginActivity_new.this);
                                }
                            });
                        }
                    }
                }
            }
        } else {
            SnackbarUtils.dismissSnackbar();
        }
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Unregisters the SMS receiver if one is held. An exception from unregistering is only
     * printed, and the fields are reset either way.
     */
    @Override
    protected void onDestroy() {
        if (smsReceiver != null) {
            try {
                unregisterReceiver(smsReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            smsReceiver = null;
            smsReceiverRegistered = false;
        }
        super.onDestroy();
    }

    /**
     * Reads profile.jpg from the app-private imageDir directory, which getDir creates if absent,
     * and shows it. A missing file or an image that does not decode hides the profile section.
     */
    private void loadProfileImage(String img) {
        String IMAGE_DIR = "imageDir";
        ContextWrapper cw = new ContextWrapper(getApplicationContext());
        File directory = cw.getDir(IMAGE_DIR, Context.MODE_PRIVATE);

        File file = new File(directory,"profile.jpg");

        try {
            File f=new File(directory.getAbsolutePath(), "profile.jpg");
            FileInputStream in = new FileInputStream(f);
            Bitmap b = BitmapFactory.decodeStream(in);
            if(b != null){
                profileImage.setImageBitmap(b);
            } else {
                profileLayout.setVisibility(View.GONE);
            }
            in.close();
        }
        catch (FileNotFoundException e) {
            e.printStackTrace();
            profileLayout.setVisibility(View.GONE);
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads location choices with a GET carrying JSON content-type and app-version headers. Each
     * data entry is parsed into a StoreLocation with Gson, the list is sorted by name, and the
     * picker opens. Network errors are only printed; session messages log the user out, and
     * statuscode 5 shows the version dialog.
     */
    private void fetchLocations() {

        final JSONObject headers = new JSONObject();
        try {
            headers.put("Content-Type", "application/json");
            headers.put("app_version", CommonUtils.getAppVersion());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject jsonRequest = new JSONObject();
            apiClient.sendJsonRequestWithHeaders(Request.Method.GET, ApiEndpoints.getNLiteLocationsUrl,
                    jsonRequest, headers,
                    new ApiClient.JsonCallback() {
                        @Override
                        public void onError(VolleyError e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onSuccess(JSONObject response) {
                            Log.d("RESPONSE: ", response.toString());
                            String statusMessage = "";
                            try {
                                if (response.has("statusmessage")) {
                                    statusMessage = response.getString("statusmessage");
                                }

                                if (response.getString("status").equalsIgnoreCase("Success")) {
                                    if (response.has("data")) {
                                        JSONArray locations = response.getJSONArray("data");
                                        LoginActivity_new.this.locations = new ArrayList<>();


                                        for (int i = 0; i < locations.length(); i++) {
                                            JSONObject locationObj = locations.getJSONObject(i);
                                            Gson gson = new Gson();
                                            StoreLocation location = gson.fromJson(locationObj.toString(), StoreLocation.class);
                                            LoginActivity_new.this.locations.add(location);
                                        }

                                        // sortLocations sorts in place; copying out and adding
                                        // back leaves the same field list holding the sorted
                                        // entries.
                                        ArrayList<StoreLocation> copyLocations = new ArrayList<>();
                                        copyLocations.addAll(sortLocations(LoginActivity_new.this.locations));
                                        LoginActivity_new.this.locations.clear();
                                        LoginActivity_new.this.locations.addAll(copyLocations);

                                        showLocationDialog(LoginActivity_new.this.locations);
                                    }
                                } else if (response.getString("status").equals("Failure")) {
                                    if (statusMessage.equalsIgnoreCase("Session Expired.") ||
                                            statusMessage.equalsIgnoreCase("User does not exist") ||
                                            statusMessage.equalsIgnoreCase("Not an active user.")) {
                                        errorHandler.showAlertAndLogout(LoginActivity_new.this, statusMessage);
                                    } else {
                                        if (response.has("statuscode")) {
                                            if (response.getInt("statuscode") == 5) {
                                                errorHandler.showInvalidVersionDialog(LoginActivity_new.this);
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
    }

    /**
     * Shows a picker that cannot be cancelled by touch. Its layout, adapter and buttons are set in
     * a block given to runOnUiThread, which runs immediately when already on the main thread, and
     * show() follows. Submit goes on only after onLocationSelected has stored a location name: it
     * sets requestCodeOne from the stored store id, closes the dialog and calls
     * updateNliteLocation with the stored location id.
     */
    public void showLocationDialog(final ArrayList<StoreLocation> locations) {
        _locationDialog = new Dialog(LoginActivity_new.this);
        _locationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Skipped while the activity is finishing, because showing a dialog on a finishing
        // activity's window can fail.
        if (!LoginActivity_new.this.isFinishing()) {
            LoginActivity_new.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    _locationDialog.setContentView(R.layout.custom_loc_vsolist_recycler);
                    _locationDialog.setCancelable(false);
                    TextView textTitle = (TextView) _locationDialog.findViewById(R.id.title_text);

                    RecyclerView imageListView = (RecyclerView) _locationDialog.findViewById(R.id.recyclerList);
                    TextView submitButton = (TextView) _locationDialog.findViewById(R.id.primary_action);

                    RecyclerView locationRecyclerView = (RecyclerView) _locationDialog.findViewById(R.id.recyclerList);
                    LinearLayoutManager recyclerLayoutManager = new LinearLayoutManager(getApplicationContext());
                    recyclerLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    locationRecyclerView.setLayoutManager(recyclerLayoutManager);

                    _locationAdapter = new LocationAdapter( LoginActivity_new.this, locations);
                    locationRecyclerView.setAdapter(_locationAdapter);

                    submitButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(!appPreferences.getLocationName().isEmpty() &&
                                    !appPreferences.getLocationName().equalsIgnoreCase(""))
                            {
                                // parseInt throws NumberFormatException if the stored store id is
                                // not numeric.
                                ApiEndpoints.requestCodeOne = Integer.parseInt(appPreferences.getStoreIdValue());
                                _locationDialog.dismiss();
                                updateNliteLocation(appPreferences.getNliteLocationId());
                            }
                        }
                    });

                    // Returning true consumes every key; Back is the only key that acts, closing
                    // the picker without a choice.
                    _locationDialog.setOnKeyListener(
                            new DialogInterface.OnKeyListener() {
                                @Override
                                public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                                        _locationDialog.dismiss();
                                    }
                                    return true;
                                }
                            });
                }
            });
            _locationDialog.show();
        }
    }

    /**
     * Sorts the given list in place by location name and returns the same list. String.compareTo
     * is case-sensitive, so "Zeta" sorts before "alpha". A null name makes the comparison throw,
     * which is caught and counted as equal.
     */
    private ArrayList<StoreLocation> sortLocations(ArrayList<StoreLocation> _storeLocations) {

        Collections.sort(_storeLocations, new Comparator<StoreLocation>() {
            @Override
            public int compare(StoreLocation itemName, StoreLocation t1) {
                int count = 0;
                try {
                    count = itemName.getLocationName().compareTo(t1.getLocationName());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return count;
            }
        });

        return _storeLocations;
    }

    /**
     * Only records the tapped location's name, address, city, store id and location id in
     * AppPreferences and shows its name; nothing is sent until the picker's submit.
     */
    @Override
    public void onLocationSelected(StoreLocation location, int position) {
        Toast.makeText(LoginActivity_new.this, location.getLocationName(), Toast.LENGTH_SHORT).show();
        appPreferences.setLocationName(location.getLocationName());
        appPreferences.setLocationAddress(location.getLocationAddress());
        appPreferences.setNliteLocationCity(location.getLocationCity());
        appPreferences.setStoreId(location.getStoreId());
        appPreferences.setNliteLocationId(location.getLocationId());
    }

    /**
     * Posts the typed number and the chosen location id, as a string, to the add-location
     * endpoint. On Success it shows a toast and calls loginWithPin again with the current fields,
     * which now pass the location gate. The listed failure messages are shown as toasts, logout
     * messages end the session, and statuscode 5 shows the version dialog.
     */
    private void updateNliteLocation(final int nliteStoreLocationId) {

        final JSONObject headers = new JSONObject();
        try {
            headers.put("Content-Type", "application/json");
            headers.put("app_version", CommonUtils.getAppVersion());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("mobile_number", mobileInput.getText().toString());
        params.put("nlite_store_location_id", nliteStoreLocationId+"");

        apiClient.sendJsonRequestWithHeaders(Request.Method.POST, ApiEndpoints.addNLiteLocationsUrl,
                new JSONObject(params), CommonUtils.buildVersionControlJson(),
                new ApiClient.JsonCallback() {
                    @Override
                    public void onError(VolleyError e) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onSuccess(JSONObject response) {
                        Log.d("RESPONSE: ", response.toString());
                        String statusMessage = "";
                        try {
                            if (response.has("statusmessage")) {
                                statusMessage = response.getString("statusmessage");
                            }

                            if (response.getString("status").equalsIgnoreCase("Success")) {
                                Toast.makeText(LoginActivity_new.this, "nLite Location Updated", Toast.LENGTH_SHORT).show();

                                loginWithPin(mobileInput.getText().toString(), pinInput.getText().toString());
                            } else if (response.getString("status").equals("Failure")) {
                                if (statusMessage.equalsIgnoreCase("Session Expired.") ||
                                        statusMessage.equalsIgnoreCase("User does not exist") ||
                                        statusMessage.equalsIgnoreCase("Not an active user.")) {
                                    errorHandler.showAlertAndLogout(LoginActivity_new.this, statusMessage);
                                } else if (statusMessage.equalsIgnoreCase("Missing mandatory fields")) {
                                    Toast.makeText(LoginActivity_new.this, statusMessage.toString(), Toast.LENGTH_SHORT).show();
                                } else if (statusMessage.equalsIgnoreCase("Server error")) {
                                    Toast.makeText(LoginActivity_new.this, statusMessage.toString(), Toast.LENGTH_SHORT).show();
                                } else if (statusMessage.equalsIgnoreCase("Already has a nlite store location id")) {
                                    Toast.makeText(LoginActivity_new.this, statusMessage.toString(), Toast.LENGTH_SHORT).show();
                                } else {
                                    if (response.has("statuscode")) {
                                        if (response.getInt("statuscode") == 5) {
                                            errorHandler.showInvalidVersionDialog(LoginActivity_new.this);
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Delegates to DialogHelper.retryWithSession with the label "switch store", the credentials
     * and the "LoginActivity" tag.
     */
    private void switchStore(String screenName, String username, String password) {
        DialogHelper dh = new DialogHelper();
        dh.retryWithSession(this, "switch store", username, password, "LoginActivity");
    }
}
