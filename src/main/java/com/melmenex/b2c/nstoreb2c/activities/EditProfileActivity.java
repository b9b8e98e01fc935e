/*
 * Lets a signed-in user edit their stored profile and send the changes to the server. onCreate
 * fills the form from the locally saved profile. A pin-code watcher then checks each six-character
 * pin code against a remote lookup, which sets the class-wide pincodeVerified flag and may fill in
 * the state. Tapping the address field's end icon opens MapsActivity once location services and
 * permission are in place, and the returned address is split into address, city, state, pin code,
 * country and coordinates. On update, the fields are validated in a fixed order and posted to the
 * profile endpoint, and on success they are written back to the local database before navigating
 * up.
 */
package com.melmenex.b2c.nstoreb2c.activities;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NavUtils;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.DatabaseHelper;
import com.melmenex.b2c.nstoreb2c.dialogs2.DialogHelper;
import com.melmenex.b2c.nstoreb2c.location.AddressInfo;
import com.melmenex.b2c.nstoreb2c.location.AddressMapFragment;
import com.melmenex.b2c.nstoreb2c.location.LocationUtils;
import com.melmenex.b2c.nstoreb2c.model2.UserDetails;
import com.melmenex.b2c.nstoreb2c.prefs.AppPreferences;
import com.melmenex.b2c.nstoreb2c.search.ApiClient;
import com.melmenex.b2c.nstoreb2c.search.ApiEndpoints;
import com.melmenex.b2c.nstoreb2c.utils.CommonUtils;
import com.melmenex.b2c.nstoreb2c.utils.CryptoUtils;
import com.melmenex.b2c.nstoreb2c.utils.JsonUtils;
import com.melmenex.b2c.nstoreb2c.utils.NetworkUtils;
import com.melmenex.b2c.nstoreb2c.utils.SnackbarUtils;
import com.melmenex.b2c.nstoreb2c.utils.ViewUtils2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for the update button and as the address-select callback, so both
 * the update flow and address picking run through this one activity.
 */
public class EditProfileActivity extends BaseActivity implements View.OnClickListener, TextView.OnEditorActionListener, AddressMapFragment.AddressSelectListener {
    /**
     * Shows the logout alert and the invalid-version dialog chosen from a failed update response.
     */
    final DialogHelper dialogHelper = new DialogHelper();
    /**
     * Coordinates sent with the update. loadProfileIntoForm fills them from the saved profile, and
     * a picked address resets them to 0.0 before parsing, then sets them from the location only if
     * parsing gets through.
     */
    double latitude = 0.0;
    double longitude = 0.0;
    private Toolbar toolbar2;
    private EditText firstNameInput;
    private EditText lastNameInput;
    private EditText emailInput;
    private EditText cityInput;
    private EditText stateInput;
    private EditText countryInput;
    private EditText pinCodeInput;
    private EditText addressInput;
    private Button updateButton;
    private ProgressDialog progressDialog;
    /**
     * Set just before the location-services dialog is shown, so onActivityResult can tell that a
     * result comes from that dialog and go on to ask for the location permission.
     */
    private boolean awaitingLocationPermission = false;
    /**
     * Profile read from the local database on load. It supplies the store ID, password, user type
     * and the fields this screen does not edit, so those keep their values through an update.
     */
    private UserDetails savedProfile;
    /**
     * Gate for submission: validateInputs refuses the update while it is false. The pin-code
     * lookup callbacks and the pin checks in validateInputs write it. Because it is static, one
     * value is shared by every instance of this activity and outlives any single one.
     */
    private static boolean pincodeVerified;
    private CoordinatorLayout snackbarContainer;
    /**
     * Last address returned from MapsActivity under request code 7000.
     */
    AddressInfo pickedLocation ;
    /**
     * Source of the logged-in contact number, which both selects the profile row to load and is
     * the number sent with the update.
     */
    private AppPreferences userPrefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        // initViews must run first, because setupScreen and loadProfileIntoForm use the toolbar,
        // inputs and userPrefs that it assigns.
        initViews();
        setupScreen();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Respond to the action bar's Up/Home button
        if (id == android.R.id.home) {
            // The Up arrow behaves exactly like the back key instead of using parent navigation.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        // Only the update button is bound to this listener, in bindClickListeners.
        switch (view.getId()) {
            case R.id.btn_update_profile:
                submitUpdate();
                break;

        }
    }

    private void initViews() {
        toolbar2 = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar2);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);


        firstNameInput = (EditText) findViewById(R.id.input_f_name);
        lastNameInput = (EditText) findViewById(R.id.input_l_name);
        emailInput = (EditText) findViewById(R.id.input_email);
        cityInput = (EditText) findViewById(R.id.input_city);
        stateInput = (EditText) findViewById(R.id.input_state);
        countryInput = (EditText) findViewById(R.id.input_country);
        pinCodeInput = (EditText) findViewById(R.id.input_pin_code);
        addressInput = (EditText) findViewById(R.id.input_address);
        updateButton = (Button) findViewById(R.id.btn_update_profile);
        coordinatorRoot = (CoordinatorLayout) findViewById(R.id.container_editprofile);
        // snackbarContainer hosts the permission snackbars shown from onRequestPermissionsResult.
        snackbarContainer = (CoordinatorLayout) findViewById(R.id.container);



        userPrefs = new AppPreferences(this);
        // One progress dialog is shared by the pin-code lookup and the update, and its message is
        // set before each show.
        progressDialog = new ProgressDialog(this);

        //lets show location selection on location button tap
        addressInput.setLongClickable(false);
        // An ACTION_UP whose raw x lands within the width of the right-hand compound drawable
        // (index 2 in left, top, right, bottom order) counts as a tap on the location icon. Any
        // other touch returns false, so the field keeps its normal editing behaviour.
        addressInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (event.getRawX() >= (addressInput.getRight() - addressInput.getCompoundDrawables()[2].getBounds().width())) {
                        hideKeyboard(v);
                        // When location is ready, MapsActivity opens with an empty address under
                        // request code 7000, which onActivityResult matches in order to parse the
                        // returned address.
                        if (LocationUtils.isLocationReady(EditProfileActivity.this)) {
                            Intent i = new Intent(EditProfileActivity.this, MapsActivity.class);
                            i.putExtra("addressToShow", "");
                            startActivityForResult(i, 7000);
                        } else {
                            // If location services are off, the flag records the pending dialog so
                            // onActivityResult can follow up with the permission request. If
                            // services are on but permission is missing, both coarse and fine
                            // location are requested under code 45, which
                            // onRequestPermissionsResult handles.
                            if (!LocationUtils.isLocationEnabled()) {
                                awaitingLocationPermission = true;
                                LocationUtils.showLocationDialog(EditProfileActivity.this);
                            } else if (!LocationUtils.isLocationPermissionGranted(EditProfileActivity.this)) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                                    ActivityCompat.requestPermissions(EditProfileActivity.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 45);
                                else
                                    LocationUtils.showLocationDialog(EditProfileActivity.this);
                            }
                        }

                        // Returning true consumes this up event, so the EditText's own touch
                        // handling does not see the icon tap.
                        return true;
                    }
                }
                return false;
            }
        });

        applyThemeColors();
    }

    private void setupScreen() {
        setSupportActionBar(toolbar2);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The click listener and the form data are set up only after initViews has bound the
        // views.
        bindClickListeners();
        loadProfileIntoForm();
    }

    private void bindClickListeners() {
        updateButton.setOnClickListener(this);
    }

    /**
     * Fills every input from the stored profile, checks the saved pin code once, then starts
     * watching the pin field for further edits.
     */
    private void loadProfileIntoForm() {

        //lets load data from db
        DatabaseHelper db = new DatabaseHelper(EditProfileActivity.this);
        // The profile row is looked up by the contact number held in preferences. The result is
        // kept in savedProfile for submitUpdate and saveProfile.
        savedProfile = db.getLogin(userPrefs.getContactNo());

        String firstName = savedProfile.getFirstName();
        String lastName = savedProfile.getLastName();
        String email = savedProfile.getEmail();
        String address = savedProfile.getAddress();
        String city = savedProfile.getCity();
        String state = savedProfile.getState();
        String country = savedProfile.getCountry();
        String pin_code = savedProfile.getPincode();

        firstNameInput.setText(firstName);
        lastNameInput.setText(lastName);
        // Only email and address are guarded against null. The other fields go to setText exactly
        // as read.
        if (email != null)
            emailInput.setText(email);
        cityInput.setText(city);
        stateInput.setText(state);
        countryInput.setText(country);
        if (address != null)
            addressInput.setText(address);
        pinCodeInput.setText(pin_code);

        // The saved coordinates are kept, so an update made without picking a new address sends
        // them unchanged.
        latitude = savedProfile.getLatitude();
        longitude = savedProfile.getLongitude();

        //lets start monitoring pin code change
        if (!TextUtils.isEmpty(pin_code) && (pin_code.length() == 6)) {
            //lets verify the pin code
            verifyPinCode(pin_code);
        } else {
            // A missing saved pin code, or one that is not six characters, flags the field at once
            // with a shake and a 100 ms vibration. pincodeVerified keeps whatever value it already
            // held.
            pinCodeInput.setError(getString(R.string.error_invalid_pin_code));
            ViewUtils2.shakeView(this, pinCodeInput);
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(100);
        }

        //add text changed listener
        pinCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // This fires on every edit, so each change that leaves exactly six characters
                // starts a new lookup, including text set by onAddressSelected or
                // onActivityResult. The watcher is attached after the setText calls above, so
                // loading the form does not trigger a second lookup.
                String pinCode = charSequence.toString();
                if (!TextUtils.isEmpty(pinCode) && (pinCode.length() == 6)) {
                    //lets verify the pin code
                    verifyPinCode(pinCode);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    private void verifyPinCode(String pinCode) {
        //validating pin code
        if (NetworkUtils.isNetworkAvailable(EditProfileActivity.this)) {
            // With a connection the pin is checked remotely. Without one it is marked unverified,
            // so validateInputs blocks the update until a later lookup succeeds.
            lookupPincode(pinCode);
        } else {
            pincodeVerified = false;
            Toast.makeText(EditProfileActivity.this, R.string.er_no_internet, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Queries a public pincode lookup by GET and records the outcome in pincodeVerified. A match
     * also fills in the state field.
     */
    private void lookupPincode(String pincode) {
        progressDialog.setMessage("validating pincode..");
        // The progress dialog stays up until one of the callbacks below hides it.
        showProgress();
        JSONObject params = new JSONObject();
        // The pin code is appended to the lookup path as typed, and the request carries an empty
        // JSON body.
        String url = "http://postalpincode.in/api/pincode/".concat(pincode);
        ApiClient.getInstance(EditProfileActivity.this).sendJsonRequest(Request.Method.GET, url, params, new ApiClient.JsonCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                String status = JsonUtils.getString(response, "Status");
                JSONArray pincodeArray = JsonUtils.getJsonArray(response, "PostOffice");
                // A non-empty PostOffice array counts as a valid pin code. When the first post
                // office has a State value, it overwrites the state field.
                if (pincodeArray.length() > 0) {
                    //lets obtain the first object for the state details
                    pincodeVerified = true;
                    JSONObject pcode = JsonUtils.getJsonObject(pincodeArray, 0);
                    String state = JsonUtils.getString(pcode, "State");
                    if (!TextUtils.isEmpty(state)) {
                        stateInput.setText(state);
                    }
                    Toast.makeText(getApplicationContext(), "Pincode verified successfully", Toast.LENGTH_SHORT).show();
                    hideProgress();
                } else {
                    // An empty array marks the pin unverified and flags the field the same way the
                    // load path does.
                    pincodeVerified = false;
                    hideProgress();
                    pinCodeInput.setError(getString(R.string.error_invalid_pin_code));
                    ViewUtils2.shakeView(EditProfileActivity.this, pinCodeInput);
                    Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    v.vibrate(100);
                }
            }

            @Override
            public void onError(VolleyError error) {
                pincodeVerified = true;
                hideProgress();
                Toast.makeText(getApplicationContext(), "Pincode not found.", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Reads the trimmed form values plus identity fields that this screen does not show. It saves
     * only when validation passes and a network is available.
     */
    private void submitUpdate() {
        String fName = firstNameInput.getText().toString().trim();
        String LName = lastNameInput.getText().toString().trim();
        // storeID and storeid both come from savedProfile.getStoreId(). The first reaches
        // saveProfile as passCode and the second as storeid, so the passcode and storeid
        // parameters carry the same value.
        String storeID = savedProfile.getStoreId();
        String password = savedProfile.getPassword();
        String email = emailInput.getText().toString().trim();
        String city = cityInput.getText().toString().trim();
        String state = stateInput.getText().toString().trim();
        String country = countryInput.getText().toString().trim();
        String pinCode = pinCodeInput.getText().toString().trim();
        String address = addressInput.getText().toString().trim();
        // The contact number comes from preferences, not from an input, so it cannot be changed on
        // this screen.
        String number = userPrefs.getContactNo();
        String storeid = savedProfile.getStoreId();
        String userType = savedProfile.getUserType();

        // The network is checked only after the form passes validation, so an offline user still
        // sees field errors first.
        if (validateInputs(fName, LName, email, city, state, country, pinCode, address))
            if (NetworkUtils.isNetworkAvailable(getBaseContext()))
                saveProfile(fName, LName, storeID, password, number, email, city, state, country, pinCode, address, storeid, userType, latitude, longitude);
            else
                Toast.makeText(EditProfileActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, which gets an error
     * message, focus, a shake and a 100 ms vibration. Email may be empty but otherwise must match
     * Patterns.EMAIL_ADDRESS. Country is not checked. For example, a pin code of '5600' fails the
     * length check before pincodeVerified is looked at.
     */
    private boolean validateInputs(String fName, String lName, String email, String city, String state, String country, String pinCode, String address) {
        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (TextUtils.isEmpty(fName)) {
            firstNameInput.setError(getString(R.string.error_empty));
            firstNameInput.requestFocus();
            ViewUtils2.shakeView(this, firstNameInput);
            v.vibrate(100);
            return false;
        } else if (!CommonUtils.isValidName(fName)) {
            firstNameInput.setError(getString(R.string.error_fName));
            firstNameInput.requestFocus();
            ViewUtils2.shakeView(this, firstNameInput);
            v.vibrate(100);
            return false;
        } else if (TextUtils.isEmpty(lName)) {
            lastNameInput.setError(getString(R.string.error_empty));
            lastNameInput.requestFocus();
            ViewUtils2.shakeView(this, lastNameInput);
            v.vibrate(100);
            return false;
        } else if (!CommonUtils.isValidName(lName)) {
            lastNameInput.setError(getString(R.string.error_lName));
            lastNameInput.requestFocus();
            ViewUtils2.shakeView(this, lastNameInput);
            v.vibrate(100);
            return false;
        } else if (!(email.equals("")) && !(Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches())) {
            emailInput.setError(getString(R.string.error_email));
            emailInput.requestFocus();
            ViewUtils2.shakeView(this, emailInput);
            v.vibrate(100);
            return false;
        } else if (TextUtils.isEmpty(city)) {
            cityInput.setError(getString(R.string.error_empty));
            cityInput.requestFocus();
            ViewUtils2.shakeView(this, cityInput);
            v.vibrate(100);
            return false;
        } else if (!CommonUtils.isValidName(city)) {
            cityInput.setError(getString(R.string.error_city));
            cityInput.requestFocus();
            ViewUtils2.shakeView(this, cityInput);
            v.vibrate(100);
            return false;
        } else if (!state.trim().matches("[a-zA-Z ]+")) {
            stateInput.setError(getString(R.string.error_invalid_state));
            stateInput.requestFocus();
            ViewUtils2.shakeView(this, stateInput);
            v.vibrate(100);
            return false;
        } else if (TextUtils.isEmpty(pinCode)) {
            pincodeVerified = false;
            pinCodeInput.setError(getString(R.string.error_empty));
            pinCodeInput.requestFocus();
            ViewUtils2.shakeView(this, pinCodeInput);
            v.vibrate(100);
            return false;
        } else if (pinCode.length() < 6) {
            pincodeVerified = false;
            pinCodeInput.setError(getString(R.string.error_pin_code_length));
            pinCodeInput.requestFocus();
            ViewUtils2.shakeView(this, pinCodeInput);
            v.vibrate(100);
            return false;
        } else if (!pincodeVerified) {
            pincodeVerified = false;
            pinCodeInput.setError(getString(R.string.error_invalid_pin_code));
            pinCodeInput.requestFocus();
            ViewUtils2.shakeView(this, pinCodeInput);
            v.vibrate(100);
            return false;
        } else if (TextUtils.isEmpty(address)) {
            addressInput.setError(getString(R.string.error_empty));
            addressInput.requestFocus();
            ViewUtils2.shakeView(this, addressInput);
            v.vibrate(100);
            return false;
        }
        return true;
    }

    /**
     * Shows progress and builds two things: a UserDetails copy for the local database and the
     * request body. Both are sent with the session headers from CommonUtils.buildSessionJson.
     */
    private void saveProfile(String fName, String lName, String passCode, String password, String number, String email, String city, String state, String country, String pinCode, String address, String storeid, String userType, double latitude, double longitude) {
        progressDialog.setMessage("Updating profile..");
        showProgress();
        //encrypt parms
        String tokenStr = storeid + "," + email + "," + number;
        // The token is the store ID, email and contact number joined by commas, then passed
        // through CryptoUtils.encrypt. An empty email still leaves its comma, as in
        // 'S1,,9876543210'.
        final String token = CryptoUtils.encrypt(tokenStr, "YOUR_TOKEN_KEY");

        // details is final so the success callback can save exactly what was sent. Fields this
        // screen does not edit are copied from savedProfile, so the saved row keeps their current
        // values.
        final UserDetails details = new UserDetails();
        details.setFirstName(fName);
        details.setLastName(lName);
        details.setStoreId(storeid);
        details.setPassword(password);
        details.setContactNumber(number);
        details.setEmail(email);
        details.setAddress(address);
        // address2 and address3 are always sent and saved empty, and the whole address text goes
        // in address.
        details.setAddress2("");
        details.setAddress3("");
        details.setPincode(pinCode);
        details.setState(state);
        details.setCountry(country);
        details.setCity(city);
        details.setUserType(userType);
        details.setLatitude(latitude);
        details.setLongitude(longitude);
        details.setGender(savedProfile.getGender());
        details.setDateOfBirth(savedProfile.getDateOfBirth());
        details.setMaritalStatus(savedProfile.getMaritalStatus());
        details.setSecContactNumber(savedProfile.getSecContactNumber());
        details.setWhatsappNumber(savedProfile.getWhatsappNumber());
        details.setHaveTwoWheeler(savedProfile.getHaveTwoWheeler());
        details.setHaveSmartPhone(savedProfile.getHaveSmartPhone());
        details.setEducation(savedProfile.getEducation());
        details.setProfession(savedProfile.getProfession());

        // latitude and longitude are boxed as doubles, so the JSON body carries them as numbers,
        // not strings.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("firstname", fName);
        params.put("lastname", lName);
        params.put("passcode", passCode);
        params.put("password", password);
        params.put("contactnumber", number);
        params.put("emailid", email);
        params.put("address", address);
        params.put("address2", "");
        params.put("address3", "");
        params.put("pincode", pinCode);
        params.put("state", state);
        params.put("country", country);
        params.put("city", city);
        params.put("token", token);
        params.put("storeid", storeid);
        params.put("latitude", latitude);
        params.put("longitude", longitude);

        ApiClient.getInstance(EditProfileActivity.this).sendJsonRequestWithHeaders(Request.Method.POST,
                ApiEndpoints.profileUpdateUrl, new JSONObject(params), CommonUtils.buildSessionJson(this), new ApiClient.JsonCallback() {
                    @Override
                    public void onSuccess(final JSONObject object) {
                        try {
                            // getString throws JSONException when status or statusmessage is
                            // missing. That lands in the catch below, which shows the generic
                            // failure toast.
                            String status = object.getString("status");
                            String statusMessage = object.getString("statusmessage");
                            if (status.trim().equalsIgnoreCase("Success")) {
                                //Upon Success save data to db
                                DatabaseHelper db = new DatabaseHelper(EditProfileActivity.this);
                                // The local row is updated only after the server reports Success
                                // (trimmed, case ignored), so a failed request leaves the stored
                                // profile unchanged.
                                db.saveLogin(details);

                                hideProgress();
                                Toast.makeText(EditProfileActivity.this, "Your Profile is updated successfully", Toast.LENGTH_SHORT).show();
                                onProfileSaved(object);

                            } else if (status.trim().equalsIgnoreCase("Failure")) {
                                hideProgress();
                                // These three server messages end the session through the logout
                                // alert. Otherwise a statuscode of 5 shows the invalid-version
                                // dialog, and any other failure just shows a toast.
                                if (statusMessage.equalsIgnoreCase("Session Expired.") || statusMessage.equalsIgnoreCase("User does not exist") || statusMessage.equalsIgnoreCase("Not an active user.")) {
                                    dialogHelper.showAlertAndLogout(EditProfileActivity.this, statusMessage);
                                } else if (object.has("statuscode") && (object.getInt("statuscode") == 5)) {
                                    dialogHelper.showInvalidVersionDialog(EditProfileActivity.this);
                                } else {
                                    Toast.makeText(getApplicationContext(), "My Profile not updated.", Toast.LENGTH_LONG).show();
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            hideProgress();
                            Toast.makeText(getApplicationContext(), "My Profile not updated.", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        // On a network or server error, both the form and the local profile stay
                        // as they were.
                        hideProgress();
                        Toast.makeText(getApplicationContext(), "My Profile not updated.", Toast.LENGTH_LONG).show();
                    }
                }
        );
    }

    private void onProfileSaved(JSONObject object) {
        // Finishes this screen and navigates to the parent activity declared for it, within the
        // same task.
        NavUtils.navigateUpFromSameTask(this);
    }

    private void showProgress() {
        // The guards keep overlapping uses of the shared dialog, such as a pin lookup during an
        // update, from showing or dismissing it twice.
        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    private void hideProgress() {
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }
    /**
     * Sets the action bar title when an action bar is attached.
     */
    public void setToolbarTitle(String title) {
        try {
            ActionBar actionBar = getSupportActionBar();

            if (actionBar != null) {
                actionBar.setTitle(title);
            }

        } catch (NullPointerException ex) {

        }
    }

    //lets update the location here
    @Override
    public void onAddressSelected(AddressInfo addressInfo) {
        // Parses the comma-separated address from its end: the last section is the country, the
        // second-to-last is the state followed by a six-character pin, and the third-to-last is
        // the city. Everything before goes into the address field. The coordinates are zeroed
        // first and set from addressInfo only when parsing succeeds, so a null addressInfo just
        // zeroes them.
        setToolbarTitle("Edit Profile");
        String address1 = "";
        String address2 = "";
        String address3 = "";
        String city = "";
        String state = "";
        String country = "";
        String pinCode = "";

        latitude = 0.0;
        longitude = 0.0;

        if (addressInfo != null) {
            String addressToSplit = addressInfo.getAddress();
            if (!TextUtils.isEmpty(addressToSplit)) {
                // For '12 Lake Rd, Block B, Sector 9, Pune, Maharashtra 411001, India' the split
                // gives six sections: country ' India', pinAndState ' Maharashtra 411001' and city
                // ' Pune'. split does not trim, so the leading spaces stay.
                String[] sections = addressToSplit.split(",");
                int len = sections.length;
                // At least three sections are needed for country, pin-and-state and city. With
                // exactly three, the loop body never runs and address1 stays empty.
                if (len > 2) {
                    country = sections[len - 1];
                    String pinAndState = sections[len - 2];
                    city = sections[len - 3];
                    StringBuilder address1Builder = new StringBuilder("");
                    StringBuilder address2Builder = new StringBuilder("");
                    StringBuilder address3Builder = new StringBuilder("");

                    // Indexes 0 and 1 go into address1 and every later index before the city goes
                    // into address2. In the example, address1 is '12 Lake Rd ,  Block B' and
                    // address2 is ' Sector 9'. address3Builder is never appended to, so address3
                    // is always empty.
                    for (int i = 0; i < (sections.length - 3); i++) {
                        if (i < 2) {
                            if (address1Builder.length() > 0)
                                address1Builder.append(" , ");
                            address1Builder.append(sections[i]);
                        } else if (i >= 2) {
                            if (address2Builder.length() > 0)
                                address2Builder.append(" , ");
                            address2Builder.append(sections[i]);
                        }
                    }

                    //Set address 1
                    address1 = address1Builder.toString();
                    //set address 2
                    address2 = address2Builder.toString();
                    //set address 3  - does not exist
                    address3 = address3Builder.toString();
                    //set city, state and pin code
                    final int pinLen = pinAndState.length();
                    // The pin is the last six characters and the state is everything before them.
                    // ' Maharashtra 411001' (19 characters) gives pin '411001' and state '
                    // Maharashtra ', spaces included. Five or fewer characters return without
                    // touching the form.
                    if (pinLen > 5) {
                        pinCode = pinAndState.substring(pinLen - 6, pinLen);
                        state = pinAndState.substring(0, pinLen - 6);
                    } else {
                        //unable to apply the location address to the user details
                        return;
                    }
                } else {
                    return;
                }
            } else {
                return;
            }

            StringBuilder addressBuilder = new StringBuilder(address1);
            // Because address3 is always empty, only the second branch can run, appending address2
            // after ' , ' when address2 is non-empty.
            if (!TextUtils.isEmpty(address2) && !TextUtils.isEmpty(address3)) {
                addressBuilder.append(" , ");
                addressBuilder.append(address2);
                addressBuilder.append(" , ");
                addressBuilder.append(address3);
            } else if (!TextUtils.isEmpty(address2)) {
                addressBuilder.append(" , ");
                addressBuilder.append(address2);
            }

            //lets update the views
            addressInput.setText(addressBuilder.toString());
            cityInput.setText(city);
            stateInput.setText(state);
            countryInput.setText(country);
            // Setting the pin text fires the watcher, which starts a lookup when the parsed pin
            // has six characters.
            pinCodeInput.setText(pinCode);
            latitude = addressInfo.getLatitude();
            longitude = addressInfo.getLongitude();

        }
    }

    /**
     * Hides the soft keyboard for the view's window. Any exception is logged and ignored, so the
     * icon tap still goes on to the location checks.
     */
    public void hideKeyboard(View view) {
        try {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) this.getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            Log.i("EditProfile", "No Keyboard available. " + e.getLocalizedMessage());
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 45 with a non-empty result is handled, and only the first entry,
        // coarse location, is examined.
        if (requestCode == 45 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // When permission is granted, the map picker opens straight away under the same
                // request code the touch listener uses.
                Intent i = new Intent(EditProfileActivity.this, MapsActivity.class);
                i.putExtra("addressToShow", "");
                startActivityForResult(i, 7000);
            } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                // When a rationale is due, a snackbar linking to location settings appears only if
                // location services are off, and nothing is shown otherwise. When no rationale is
                // due, such as after the user chose not to be asked again, a snackbar always
                // points to location settings.
                if (ActivityCompat.shouldShowRequestPermissionRationale(EditProfileActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    if (!LocationUtils.isLocationEnabled()) {
                        SnackbarUtils.showSnackbar(snackbarContainer, "XPress location access required.", "APP SETTINGS", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                LocationUtils.openLocationSettings(EditProfileActivity.this);
                            }
                        });

                    }
                } else {
                    SnackbarUtils.showSnackbar(snackbarContainer, "Allow App to access device location.", "PROCEED", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            LocationUtils.openLocationSettings(EditProfileActivity.this);
                        }
                    });
                }
            }
        }
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // On the Next action, the cursor of the field that follows view is moved to the end of its
        // text. Returning false lets the default Next handling still move focus.
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            switch (view.getId()) {
                case R.id.input_f_name:
                    EditText lName = ((EditText) findViewById(R.id.input_l_name));
                    lName.setSelection(lName.getText().length());
                    break;
                case R.id.input_l_name:
                    EditText emailInput = ((EditText) findViewById(R.id.input_email));
                    emailInput.setSelection(emailInput.getText().length());
                    break;
                case R.id.input_email:
                    EditText cityInput = ((EditText) findViewById(R.id.input_city));
                    cityInput.setSelection(cityInput.getText().length());
                    break;
                case R.id.input_city:
                    EditText stateInput = ((EditText) findViewById(R.id.input_state));
                    stateInput.setSelection(stateInput.getText().length());
                    break;
                case R.id.input_state:
                    EditText countryInput = ((EditText) findViewById(R.id.input_country));
                    countryInput.setSelection(countryInput.getText().length());
                    break;
                case R.id.input_country:
                    EditText pin_codeInput = ((EditText) findViewById(R.id.input_pin_code));
                    pin_codeInput.setSelection(pin_codeInput.getText().length());
                    break;
                case R.id.input_pin_code:
                    EditText addressInput = ((EditText) findViewById(R.id.input_address));
                    addressInput.setSelection(addressInput.getText().length());
                    break;
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("SignupActivity", "request code " + requestCode + " resultcode " + resultCode);
        // Request code 7000 is the map picker. A pick that does not return RESULT_OK changes
        // nothing.
        if (requestCode == 7000) {
            //lets use the returned address as complete address for the profile
            if ((requestCode == 7000) && (resultCode == RESULT_OK)) {
                String address1 = "";
                String address2 = "";
                String address3 = "";
                String city = "";
                String state = "";
                String country = "";
                String pinCode = "";
                // locationAddress holds a serialized AddressInfo. Parsing follows the same rules
                // as onAddressSelected, and the coordinates are zeroed only when a location came
                // back.
                pickedLocation = (AddressInfo) data.getSerializableExtra("locationAddress");
                if (pickedLocation != null) {
                    latitude = 0.0;
                    longitude = 0.0;
                    String addressToSplit = pickedLocation.getAddress();
                    //lets parse the address to set actual values
                    if (!TextUtils.isEmpty(addressToSplit)) {
                        String[] sections = addressToSplit.split(",");
                        int len = sections.length;
                        if (len > 2) {
                            country = sections[len - 1];
                            String pinAndState = sections[len - 2];
                            city = sections[len - 3];
                            StringBuilder address1Builder = new StringBuilder("");
                            StringBuilder address2Builder = new StringBuilder("");
                            StringBuilder address3Builder = new StringBuilder("");

                            for (int i = 0; i < (sections.length - 3); i++) {
                                if (i < 2) {
                                    if (address1Builder.length() > 0)
                                        address1Builder.append(" , ");
                                    address1Builder.append(sections[i]);
                                } else if (i >= 2) {
                                    if (address2Builder.length() > 0)
                                        address2Builder.append(" , ");
                                    address2Builder.append(sections[i]);
                                }
                            }

                            //Set address 1
                            address1 = address1Builder.toString();
                            //set address 2
                            address2 = address2Builder.toString();
                            //set address 3  - does not exist
                            address3 = address3Builder.toString();
                            //set city, state and pin code
                            final int pinLen = pinAndState.length();
                            if (pinLen > 5) {
                                pinCode = pinAndState.substring(pinLen - 6, pinLen);
                                state = pinAndState.substring(0, pinLen - 6);
                            } else {
                                //unable to apply the location address to the user details
                                return;
                            }
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }

                    //lets update the views
                    addressInput.setText(address1+","+address2+","+address3);
                    cityInput.setText(city);
                    stateInput.setText(state);
                    countryInput.setText(country);
                    // As in onAddressSelected, this setText fires the pin watcher, which starts a
                    // fresh lookup for a six-character pin.
                    pinCodeInput.setText(pinCode);
                    latitude = pickedLocation.getLatitude();
                    longitude = pickedLocation.getLongitude();

                }
            }
        }
        else if (!awaitingLocationPermission) {
            // Any other request code, when no location-services prompt is pending, closes this
            // screen and opens Card_View_Activity.
            Toast.makeText(EditProfileActivity.this, "Order not Placed successfully", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(EditProfileActivity.this, Card_View_Activity.class));
            this.finish();
        } else {
            //we need to ensure location is available
            awaitingLocationPermission = false;
            // This is the return from the location-services prompt. The flag is cleared first so a
            // later result is not treated as this one, then the location permission is requested
            // if it is still missing.
            if (!LocationUtils.isLocationPermissionGranted(EditProfileActivity.this)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                    ActivityCompat.requestPermissions(EditProfileActivity.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 45);
                else
                    LocationUtils.showLocationDialog(EditProfileActivity.this);
            }
        }
    }

}
