/*
 * Shows a form for adding or editing one customer address of the type given by the "addressType"
 * extra, "delivery" or "billing", sends it to the server and then stores it in the local
 * DatabaseHelper. onCreate reads the extras, asks the server for the state list, binds and
 * prefills the views, and then decides whether the default-address switch is shown. A delivery
 * address gets its city and state from a pincode lookup, and either type can be filled from a map
 * screen whose returned address text is split into fields and coordinates. The latitude and
 * longitude fields are shared by these paths: a text watcher zeroes them on every edit, and each
 * fill done by code sets them again afterwards. Saving runs validateForm, builds the request body
 * with buildAddressJson, and calls the update or the add endpoint depending on the static
 * existingAddress flag.
 */
package com.melmenex.b2c.nstoreb2c.activities.customerAddressData;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.volley.VolleyError;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.DatabaseHelper;
import com.melmenex.b2c.nstoreb2c.activities.BaseActivity;
import com.melmenex.b2c.nstoreb2c.activities.MapsActivity;
import com.melmenex.b2c.nstoreb2c.activities.SearchFilterActivity;
import com.melmenex.b2c.nstoreb2c.device.DeviceInfo;
import com.melmenex.b2c.nstoreb2c.dialogs2.DialogHelper;
import com.melmenex.b2c.nstoreb2c.location.AddressInfo;
import com.melmenex.b2c.nstoreb2c.location.AddressMapFragment;
import com.melmenex.b2c.nstoreb2c.location.LocationPreferences;
import com.melmenex.b2c.nstoreb2c.location.LocationUtils;
import com.melmenex.b2c.nstoreb2c.model2.CustomerAddress;
import com.melmenex.b2c.nstoreb2c.model2.UserDetails;
import com.melmenex.b2c.nstoreb2c.prefs.AppPreferences;
import com.melmenex.b2c.nstoreb2c.prefs.SessionManager;
import com.melmenex.b2c.nstoreb2c.search.ApiClient;
import com.melmenex.b2c.nstoreb2c.search.ApiEndpoints;
import com.melmenex.b2c.nstoreb2c.utils.CommonUtils;
import com.melmenex.b2c.nstoreb2c.utils.Logger;
import com.melmenex.b2c.nstoreb2c.utils.NetworkUtils;
import com.melmenex.b2c.nstoreb2c.utils.SnackbarUtils;

import java.util.ArrayList;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener for the save button, handled in onClick, and
 * AddressMapFragment.AddressSelectListener, whose onAddressSelected parses a picked address the
 * same way onActivityResult parses the result of MapsActivity.
 */
public class CreateCustomerAddress extends BaseActivity implements View.OnClickListener, AddressMapFragment.AddressSelectListener {
    TextInputEditText nameInput;
    TextInputEditText mobileInput;
    TextInputEditText address1Input;
    TextInputEditText address2Input;
    TextInputEditText address3Input;
    TextInputEditText cityInput;
    AppCompatSpinner stateSpinner;
    TextInputEditText countryInput;
    Button saveButton;
    /**
     * Boxed coordinates of the address. When both are 0.0, validateForm treats the address as
     * having no chosen location. They come from the passed address or a map pick, or are zeroed by
     * coordinateResetWatcher.
     */
    Double latitude;
    Double longitude;
    /**
     * Holds the AddressInfo last returned by MapsActivity under request code 7000.
     */
    AddressInfo locationAddress;
    private CoordinatorLayout coordinatorLayout;
    DatabaseHelper addressDb;
    private LinearLayout defaultLayout;
    /**
     * The "isDefault" intent extra, false when absent. It hides the default switch, and for a new
     * address with no stored ones of this type it also locks the switch on.
     */
    private Boolean isDefault;
    SwitchCompat defaultSwitch;
    /**
     * The address passed in as "customerAddressData". onClick replaces it with a new
     * CustomerAddress unless existingAddress is set, so an edit keeps the passed object and its
     * address id for the update request.
     */
    CustomerAddress customerAddress;
    String addressType = "";
    String title = "";
    private AppPreferences session;
    private String screenName = "";
    private Logger logger = new Logger();
    /**
     * Shared dialog helper that both save callbacks use to log the user out on session failures or
     * to show the version dialog.
     */
    final DialogHelper errorHandler = new DialogHelper();
    ImageView locationIcon;

    private LocationPreferences locationFetcher;

    /**
     * Set just before the location-off dialog is shown from the map icon. onActivityResult clears
     * it and asks for permission with request code 45 if it is still not granted.
     */
    private boolean awaitingLocationPermission = false;
    private int retryCount = 0;

    //pincode and state and city
    private TextInputEditText pincodeInput;
    private TextInputEditText pincodeSearch;
    ArrayAdapter<String> stateAdapter;
    /**
     * Empty until the loadStates reply arrives. After that, index 0 is the "Please select state"
     * placeholder: the spinner listener greys that entry and validateForm refuses it.
     */
    ArrayList<String> states = new ArrayList<String>();
    private TextInputLayout cityLayout;
    private TextInputLayout stateLayout;
    private TextInputLayout pincodeLayout;
    TextView titleText2;
    TextView noteText;
    private TextInputLayout countryLayout;
    private TextInputLayout billingPincodeLayout;

    //Progressbar
    private ProgressDialog progressDialog;
    /**
     * A new dialog is created for each lookup and kept here so that the reply callbacks can
     * dismiss it.
     */
    ProgressDialog pincodeProgress;
    /**
     * Changed only in the lookupPincode callbacks. It becomes true after a reply that has at least
     * one data entry and false on every other reply or error. validateForm refuses any delivery
     * address while it is false, and editing the pincode to another length leaves it unchanged.
     */
    boolean pincodeValid = false;

    //For Server
    private ApiClient apiClient;
    private SessionManager backupSession;
    /**
     * Static, so the value outlives this instance and is seen by the next one. bindViews sets it
     * from the passed address's phone length. onClick and buildAddressJson read it to choose
     * update over insert and to add "addr_id", and a successful update clears it.
     */
    public static boolean existingAddress;

    private TextInputLayout nameLayout;
    private TextInputLayout mobileLayout;

    /**
     * Attached in bindViews to the three address lines, city, country and both pincode fields,
     * after their prefill. Every change, typed or set by code, zeroes the coordinates, so any code
     * that sets these fields must assign latitude and longitude after its last setText.
     */
    private TextWatcher coordinateResetWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reset the coordinates to "not found"
            latitude = 0.0;
            longitude = 0.0;
        }
    };

    /**
     * Keeps only letters, digits, underscores and, once such a character has been seen,
     * whitespace. For example, typing "  ab c" one key at a time leaves "ab c". The flag belongs
     * to this filter object, so it carries across calls, and it is reset only when the inserted
     * source equals the empty string.
     */
    InputFilter allowedCharsFilter = new InputFilter() {
        boolean hasLetterOrDigit = false;

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (source.equals("")) {
                hasLetterOrDigit = false;
            }
            StringBuilder filtered = new StringBuilder();
            for (int i = start; i < end; i++) {
                char ch = source.charAt(i);
                // An underscore counts like a letter or digit, so it also allows the whitespace
                // typed after it.
                if (Character.isLetterOrDigit(ch) || ch == '_') {
                    filtered.append(ch);
                    hasLetterOrDigit = true;
                }
                // Whitespace is kept only once a letter, digit or underscore has been entered
                if (Character.isWhitespace(ch) && hasLetterOrDigit) {
                    filtered.append(ch);
                }
            }
            // The filtered text is returned even when nothing was removed, so it always replaces
            // the inserted range. An empty result discards the input.
            return filtered.toString();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_create_customer_address);

        addressType = getIntent().getStringExtra("addressType");
        title = getIntent().getStringExtra("title");
        customerAddress = (CustomerAddress) getIntent().getSerializableExtra("customerAddressData");
        isDefault = getIntent().getBooleanExtra("isDefault", false);
        screenName = getIntent().getStringExtra("scrName");
        apiClient = ApiClient.getInstance(this);

        // Load States from Server
        loadStates();

        initObjects();
        bindViews();

        // The stored count for this address type drives the default-switch rules below. With zero
        // stored addresses the switch row is hidden.
        int addressCount = addressDb.countProductVariants(addressType);
        // A new address, passed with an empty address type, that the caller flags as default while
        // none of this type is stored gets the switch checked and disabled. onClick then sends it
        // with isDefault 1.
        if (customerAddress.getAddressType().equalsIgnoreCase("") && isDefault && addressCount == 0) {
            defaultSwitch.setChecked(true);
            defaultSwitch.setEnabled(false);
        }
        // The default row is hidden when the caller flags the address as default or none is
        // stored. Otherwise, editing the only stored address changes the title from the address
        // type and also hides the row. For example, "delivery" gives "Edit Delivery Address".
        if (isDefault || addressCount == 0) {
            defaultLayout.setVisibility(View.GONE);
        } else {
            if ((addressCount == 1) && title.equalsIgnoreCase("Edit Address")) {
                String str = addressType.substring(0, 1).toUpperCase() + addressType.substring(1);
                title = "Edit " + str + " Address";
                defaultLayout.setVisibility(View.GONE);
            }
        }
        // Billing addresses never show the default row, and neither does an address that is
        // already the default. These checks only hide the row and never show it again.
        if (addressType.equalsIgnoreCase("billing")) {
            defaultLayout.setVisibility(View.GONE);
        }

        if ((customerAddress != null) && (customerAddress.getIsDefault() == 1)) {
            defaultLayout.setVisibility(View.GONE);
        }

        // Set after the rename above so that the edited title is the one shown. onResume sets it
        // again.
        setToolbarTitle(title);

        // These two checks compare static ApiEndpoints values with fixed codes. Only when they
        // match is the toolbar title tinted with the primary colour and the form prefilled from
        // the session.
        if (ApiEndpoints.requestCodeOne == 10218) {
            toolbar.setTitleTextColor(getApplicationContext().getResources().getColor(R.color.colorPrimary));
        }
        if (ApiEndpoints.requestCodeTwo == 10293) {
            prefillFromSession();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Restores the toolbar title, including an "Edit ... Address" title built in onCreate,
        // each time the screen comes back to the foreground.
        setToolbarTitle(title);
    }

    /**
     * Copies the city and country stored in AppPreferences into the form and, when a city is
     * known, shows a red note that names it. bindViews has already attached
     * coordinateResetWatcher, so these setText calls also zero latitude and longitude.
     */
    private void prefillFromSession() {
        String cityName = "";
        if (session.getNliteLocationCity() != null) {
            cityInput.setText(session.getNliteLocationCity());
            cityName = session.getNliteLocationCity();
        }

        if (session.getNliteLocationCountry() != null) {
            countryInput.setText(session.getNliteLocationCountry());
        }

        if (cityName != null && !cityName.equalsIgnoreCase("")) {
            noteText.setText("Note : Delivery address in ".concat(cityName).concat(" is preferred. For other places, nLite team will contact you."));
            noteText.setVisibility(View.VISIBLE);
            noteText.setTextColor(Color.RED);
        }
    }

    /**
     * Registers the toolbar as the action bar again on each call, sets the title in white and
     * turns on the up button. onSupportNavigateUp sends that button to onBackPressed.
     */
    public void setToolbarTitle(String str) {
        setSupportActionBar(toolbar);
        toolbar.setTitle(str);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (ApiEndpoints.requestCodeOne == 10218) {
            toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * Finds every view, shows the pincode and region fields that fit the address type, prefills
     * them from the passed address and attaches the listeners. The coordinate watchers are added
     * only after the prefill, so loading an existing address keeps its stored coordinates.
     */
    private void bindViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        titleText2 = (TextView) findViewById(R.id.txt_title);

        nameInput = (TextInputEditText) findViewById(R.id.et_del_cus_name);
        mobileInput = (TextInputEditText) findViewById(R.id.et_del_cus_mobile);
        address1Input = (TextInputEditText) findViewById(R.id.et_delivery_address1);
        address2Input = (TextInputEditText) findViewById(R.id.et_delivery_address2);
        address3Input = (TextInputEditText) findViewById(R.id.et_delivery_address3);
        cityInput = (TextInputEditText) findViewById(R.id.et_delivery_city);
        stateSpinner = (AppCompatSpinner) findViewById(R.id.spinner_delivery_state);
        noteText = (TextView) findViewById(R.id.tv_note_for_vsolocation);

        countryInput = (TextInputEditText) findViewById(R.id.et_delivery_country);
        saveButton = (Button) findViewById(R.id.btn_save_address);
        locationIcon = (ImageView) findViewById(R.id.iv_location);
        saveButton.setOnClickListener(this);
        defaultLayout = (LinearLayout) findViewById(R.id.layoutForDefault);

        defaultSwitch = (SwitchCompat) findViewById(R.id.switch_default_address);

        countryLayout = (TextInputLayout) findViewById(R.id.txtLayCountry);
        cityLayout = (TextInputLayout) findViewById(R.id.txtLayCity);
        stateLayout = (TextInputLayout) findViewById(R.id.txtLayState);
        pincodeLayout = (TextInputLayout) findViewById(R.id.txtLayPincode);
        billingPincodeLayout = (TextInputLayout) findViewById(R.id.txtLayBillingPincode);

        // A delivery form starts with only the pincode search visible. City, state and country
        // appear when lookupPincode finds a match. A billing form shows its own pincode field and
        // the country field from the start.
        if (addressType.equalsIgnoreCase("delivery")) {
            stateLayout.setVisibility(View.GONE);
            cityLayout.setVisibility(View.GONE);
            countryLayout.setVisibility(View.GONE);
            pincodeLayout.setVisibility(View.VISIBLE);
            billingPincodeLayout.setVisibility(View.GONE);
        } else {
            pincodeLayout.setVisibility(View.GONE);
            billingPincodeLayout.setVisibility(View.VISIBLE);
            countryLayout.setVisibility(View.VISIBLE);
        }

        // Delivery addresses are validated and saved from pincodeSearch, and billing addresses
        // from pincodeInput. A map result puts the same value into both.
        pincodeInput = (TextInputEditText) findViewById(R.id.et_delivery_pincode);
        pincodeSearch = (TextInputEditText) findViewById(R.id.edtSearchPincode);
        pincodeSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For a delivery form, text whose trimmed length is six and which
                // DeviceInfo.isValidPincode accepts, such as "400001", starts a server lookup. Any
                // other length hides city, state and country again. Text set by code, such as the
                // map result, also starts the lookup.
                if (s.toString().trim().length() == 6) {
                    if (DeviceInfo.isValidPincode(s.toString()) && addressType.equalsIgnoreCase("delivery")) {
                        lookupPincode(s.toString());
                    }
                } else {
                    if (addressType.equalsIgnoreCase("delivery")) {
                        cityLayout.setVisibility(View.GONE);
                        countryLayout.setVisibility(View.GONE);
                        stateLayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Colours the shown selection grey for the placeholder at position 0 and black for
                // a real state.
                TextView changedText = (TextView) view;
                if (changedText == null) {
                    // No view is passed when the selection is restored
                } else if (position == 0) {
                    changedText.setTextColor(Color.GRAY);
                } else {
                    changedText.setTextColor(Color.BLACK);
                }
                parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        if (customerAddress != null) {
            // A stored phone shorter than 10 characters makes the address count as new, so saving
            // inserts it instead of updating it. For example, a 9-digit phone leads to an add
            // request without "addr_id".
            if (customerAddress.getPhone().length() < 10) {
                existingAddress = false;
            } else {
                existingAddress = true;
            }
            nameInput.setText(customerAddress.getName());
            mobileInput.setText(customerAddress.getPhone());
            address1Input.setText(customerAddress.getAddress1());
            address2Input.setText(customerAddress.getAddress2());
            address3Input.setText(customerAddress.getAddress3());
            cityInput.setText(customerAddress.getCity());

            // Each mismatch selects the placeholder and the first match ends the loop, so the
            // spinner ends on the matching state or on index 0. While the states list is still
            // empty the loop selects nothing, and the loadStates callback repeats the match after
            // filling the list.
            for (int ls = 0; ls < states.size(); ls++) {
                if (customerAddress.getState().equalsIgnoreCase(states.get(ls).toString())) {
                    stateSpinner.setSelection(ls);
                    break;
                } else {
                    stateSpinner.setSelection(0);
                }
            }

            countryInput.setText(customerAddress.getCountry());

            pincodeSearch.setText(customerAddress.getPincode());
            pincodeInput.setText(customerAddress.getPincode());
            if (customerAddress.getIsDefault() == 1) {
                defaultSwitch.setChecked(true);
            } else {
                defaultSwitch.setChecked(false);
            }

            // Assigned after the prefill and before the watchers are attached, so the stored
            // coordinates survive binding.
            latitude = customerAddress.getLatitude();
            longitude = customerAddress.getLongitude();
        }

        if (addressType.equalsIgnoreCase("billing")) {
            titleText2.setText("Make this as default billing address for your orders.");
        } else {
            titleText2.setText("Make this as default delivery address for your orders.");
        }

        defaultSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Sets the switch to the state it already has. CompoundButton only notifies on an
                // actual change, so this does not call the listener again.
                if (isChecked) {
                    defaultSwitch.setChecked(true);
                } else {
                    defaultSwitch.setChecked(false);
                }
            }
        });

        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.container);

        // Tints the compound drawables of the first address line with the primary colour.
        tintDrawables(address1Input, R.color.colorPrimary);

        // Pick the address location on a map
        locationIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the keyboard. When location is ready it opens MapsActivity under request
                // code 7000. Otherwise it first shows the location-off dialog or requests both
                // location permissions with code 45.
                hideKeyboard(view);
                if (LocationUtils.isLocationReady(CreateCustomerAddress.this)) {
                    String existingAddress = "";

                    // The local string hides the static flag of the same name, so the flag is read
                    // through the class name. For an existing address the map gets the form text:
                    // for example, lines "12 Main" and "Block A", city "Pune" and state
                    // "Maharashtra" give "12 MainBlock A,Pune,Maharashtra". A new address sends an
                    // empty string.
                    if (CreateCustomerAddress.existingAddress) {
                        existingAddress = address1Input.getText().toString()
                                + address2Input.getText().toString()
                                + address3Input.getText().toString()
                                + ","
                                + cityInput.getText().toString()
                                + ","
                                + stateSpinner.getSelectedItem().toString();
                    }

                    Intent mapIntent = new Intent(CreateCustomerAddress.this, MapsActivity.class);
                    mapIntent.putExtra("addressToShow", existingAddress);
                    startActivityForResult(mapIntent, 7000);
                } else {
                    if (!LocationUtils.isLocationEnabled()) {
                        awaitingLocationPermission = true;
                        LocationUtils.showLocationDialog(CreateCustomerAddress.this);

                    } else if (!LocationUtils.isLocationPermissionGranted(CreateCustomerAddress.this)) {
                        // On API 19 and above both location permissions are requested together,
                        // and onRequestPermissionsResult handles code 45. Below that, the location
                        // dialog is shown instead.
                        if (Build.VERSION.SDK_INT >= 19) {
                            ActivityCompat.requestPermissions(CreateCustomerAddress.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 45);
                        } else {
                            LocationUtils.showLocationDialog(CreateCustomerAddress.this);
                        }
                    }
                }
            }
        });
        locationFetcher = new LocationPreferences(getBaseContext());

        address1Input.addTextChangedListener(coordinateResetWatcher);
        address2Input.addTextChangedListener(coordinateResetWatcher);
        address3Input.addTextChangedListener(coordinateResetWatcher);
        cityInput.addTextChangedListener(coordinateResetWatcher);
        countryInput.addTextChangedListener(coordinateResetWatcher);
        pincodeSearch.addTextChangedListener(coordinateResetWatcher);
        pincodeInput.addTextChangedListener(coordinateResetWatcher);

        mobileLayout = (TextInputLayout) findViewById(R.id.txtInLayMobile);
        nameLayout = (TextInputLayout) findViewById(R.id.txtInLayName);

        // The hints name the address type. Any other type keeps the layout's own hints.
        if (addressType.equalsIgnoreCase("delivery")) {
            nameLayout.setHint("Delivery Name");
            mobileLayout.setHint("Delivery Mobile");

        } else if (addressType.equalsIgnoreCase("billing")) {
            nameLayout.setHint("Billing Name");
            mobileLayout.setHint("Billing Mobile");
        }
        applyThemeColors();
    }

    // initialise objects from classes
    private void initObjects() {
        // Creates the database helper, the two session helpers and the progress dialog. It must
        // run before onCreate reads addressDb and before prefillFromSession and validateForm read
        // session.
        addressDb = new DatabaseHelper(this);
        backupSession = new SessionManager(this);
        progressDialog = new ProgressDialog(this);
        session = new AppPreferences(this);
    }

    /**
     * Applies the colour to each compound drawable that is set, and skips empty positions. SRC_IN
     * keeps each drawable's shape and replaces its colour.
     */
    private void tintDrawables(TextView tv, int color) {
        Drawable[] drawables = tv.getCompoundDrawables();
        for (Drawable d : drawables) {
            if (d != null) d.setColorFilter(new PorterDuffColorFilter(getResources().getColor(color), PorterDuff.Mode.SRC_IN));
        }
    }

    /**
     * Any exception from the input method service is logged and ignored, so failing to hide the
     * keyboard does not stop the map from opening.
     */
    public void hideKeyboard(View view) {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            Log.i("CreateCustomerAddress", "No Keyboard available. " + e.getLocalizedMessage());
        }
    }

    @Override
    public void onAddressSelected(AddressInfo locationAddress) {
        if (locationAddress != null) {
            latitude = 0.0;
            longitude = 0.0;
            String address = locationAddress.getAddress();
            if (!TextUtils.isEmpty(address)) {

                String[] arr = address.split(",");
                int arrayLength = arr.length;
                // Three parts are enough. With "Pune, Maharashtra 411001, India" the loop below
                // runs zero times and both address lines become empty.
                if (arrayLength > 2) {
                    String country = arr[arrayLength - 1];
                    String state = arr[arrayLength - 2];
                    String city = arr[arrayLength - 3];
                    String addrLine1 = "";
                    String addrLine2 = "";
                    String addrLine3 = "";

                    StringBuilder commaSepAddressLine1 = new StringBuilder("");
                    StringBuilder commaSepAddressLine2 = new StringBuilder("");
                    StringBuilder commaSepAddressLine3 = new StringBuilder("");

                    for (int i = 0; i < arr.length - 3; i++) {

                        if (i < 2) {
                            if (commaSepAddressLine1.length() > 0) {
                                commaSepAddressLine1.append(" , ");
                            }
                            commaSepAddressLine1.append(arr[i]);
                        } else if (i >= 2) {
                            if (commaSepAddressLine2.length() > 0) {
                                commaSepAddressLine2.append(" , ");
                            }
                            commaSepAddressLine2.append(arr[i]);
                        }
                    }
                    addrLine1 = commaSepAddressLine1.toString();
                    addrLine2 = commaSepAddressLine2.toString();
                    addrLine3 = commaSepAddressLine3.toString();

                    // A state part of five characters or fewer cannot hold a six-character
                    // pincode. The method then stops with the form unchanged and the coordinates
                    // already zeroed.
                    int stateLength = state.length();

                    if (stateLength <= 5) {
                        //Too short to contain a pincode
                        return;
                    }

                    // The last six characters are taken as the pincode. " Maharashtra 400001" has
                    // 19 characters, so the start is 13, giving pincode "400001" and state text "
                    // Maharashtra ". That state text is trimmed before the spinner match.
                    int postalCodeStart = stateLength - 6;//Start index of pincode ..

                    String pincode = state.substring(postalCodeStart, stateLength);
                    String stateName = state.substring(0, postalCodeStart);

                    // Each setText below fires coordinateResetWatcher, which is why the
                    // coordinates are copied from the pick only after the last field is set.
                    address1Input.setText(addrLine1);
                    address2Input.setText(addrLine2);
                    address3Input.setText(addrLine3);
                    cityInput.setText(city);

                    for (int ls = 0; ls < states.size(); ls++) {
                        if (stateName.trim().equalsIgnoreCase(states.get(ls).toString())) {
                            stateSpinner.setSelection(ls);
                            break;
                        } else {
                            stateSpinner.setSelection(0);
                        }
                    }

                    countryInput.setText(country);
                    // For a delivery form, a six-digit pincode set here also starts lookupPincode.
                    // Its reply saves and restores the coordinates, so the picked ones are kept.
                    pincodeSearch.setText(pincode);
                    pincodeInput.setText(pincode);

                    latitude = locationAddress.getLatitude();
                    longitude = locationAddress.getLongitude();
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 45) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent mapIntent = new Intent(CreateCustomerAddress.this, MapsActivity.class);
                mapIntent.putExtra("addressToShow", "");
                startActivityForResult(mapIntent, 7000);
            } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                // The rationale check returns false, for example after the user chose not to be
                // asked again, and the second snackbar is then shown. When the rationale is
                // available, a snackbar appears only if location services are off.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    if (!LocationUtils.isLocationEnabled()) {
                        SnackbarUtils.showSnackbar(coordinatorLayout, "XPress location access denied.", "APP SETTINGS", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                LocationUtils.openLocationSettings(CreateCustomerAddress.this);
                            }
                        });
                    }
                } else {
                    SnackbarUtils.showSnackbar(coordinatorLayout, "Allow App to access device location.", "PROCEED", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            LocationUtils.openLocationSettings(CreateCustomerAddress.this);
                        }
                    });
                }
            }
        }
    }

    // Validate and save the entered address
    @Override
    public void onClick(View v) {
        // Only the save button is routed here. With no network a toast is shown and nothing else
        // happens. A failed validation returns with the button still enabled.
        if (v.getId() == R.id.btn_save_address) {
            if (NetworkUtils.isNetworkAvailable(getBaseContext())) {

                boolean checkValidlity = validateForm();

                if (checkValidlity) {
                    // The button stays disabled while a request is in flight, so the same address
                    // is not sent twice. The error callbacks, a JSON parse failure, a refusal other
                    // than a logout and the "one default" refusal enable it again.
                    saveButton.setEnabled(false);
                    // An edit keeps the passed object, so its address id reaches buildAddressJson.
                    // A new address starts from an empty CustomerAddress.
                    if (!existingAddress) {
                        customerAddress = new CustomerAddress();
                    }

                    // Turning the switch on makes this the default, and the stored default of this
                    // type is cleared once the server accepts it. With the switch off and no stored
                    // default of this type, a delivery address is refused so that one default always
                    // exists. A billing address goes on with its isDefault value unchanged.
                    if (defaultSwitch.isChecked()) {

                        customerAddress.setIsDefault(1);
                    } else {

                        int count = addressDb.countVariantsByGroup(addressType);

                        if (count > 0) {
                            customerAddress.setIsDefault(0);
                        } else {
                            if (addressType.equalsIgnoreCase("delivery")) {
                                Toast.makeText(this, "Please maintain one default address.", Toast.LENGTH_SHORT).show();
                                saveButton.setEnabled(true);
                                return;
                            }
                        }
                    }

                    // The form values are copied into the address. Name, address and region fields
                    // are trimmed, but the phone is not. A delivery address takes its pincode from
                    // pincodeSearch without trimming.
                    customerAddress.setAddressType(addressType);
                    customerAddress.setCustomerType("");
                    customerAddress.setName(nameInput.getText().toString().trim());
                    customerAddress.setPhone(mobileInput.getText().toString());
                    customerAddress.setAddress1(address1Input.getText().toString().trim());
                    customerAddress.setAddress2(address2Input.getText().toString().trim());
                    customerAddress.setAddress3(address3Input.getText().toString().trim());
                    customerAddress.setCity(cityInput.getText().toString().trim());
                    customerAddress.setState(stateSpinner.getSelectedItem().toString().trim());
                    customerAddress.setCountry(countryInput.getText().toString().trim());
                    if (addressType.equalsIgnoreCase("delivery")) {
                        customerAddress.setPincode(pincodeSearch.getText().toString());
                    } else {
                        customerAddress.setPincode(pincodeInput.getText().toString().trim());
                    }
                    customerAddress.setIsActive(1);

                    // The default flag and the form values are applied a second time under the
                    // same rules as above, and then the coordinates are added.
                    if (defaultSwitch.isChecked()) {

                        customerAddress.setIsDefault(1);
                    } else {

                        int count = addressDb.countVariantsByGroup(addressType);

                        if (count > 0) {
                            customerAddress.setIsDefault(0);
                        } else {
                            if (addressType.equalsIgnoreCase("delivery")) {
                                Toast.makeText(this, "Please maintain one default address.", Toast.LENGTH_SHORT).show();
                                saveButton.setEnabled(true);
                                return;
                            }
                        }
                    }

                    customerAddress.setAddressType(addressType);
                    customerAddress.setCustomerType("");
                    customerAddress.setName(nameInput.getText().toString().trim());
                    customerAddress.setPhone(mobileInput.getText().toString());
                    customerAddress.setAddress1(address1Input.getText().toString().trim());
                    customerAddress.setAddress2(address2Input.getText().toString().trim());
                    customerAddress.setAddress3(address3Input.getText().toString().trim());
                    customerAddress.setCity(cityInput.getText().toString().trim());
                    customerAddress.setState(stateSpinner.getSelectedItem().toString().trim());
                    customerAddress.setCountry(countryInput.getText().toString().trim());
                    if (addressType.equalsIgnoreCase("delivery")) {
                        customerAddress.setPincode(pincodeSearch.getText().toString());
                    } else {
                        customerAddress.setPincode(pincodeInput.getText().toString().trim());
                    }
                    customerAddress.setIsActive(1);
                    // The coordinates come from the shared fields. They are 0.0 unless a map pick
                    // or the passed address supplied them and no watched field has been edited
                    // since.
                    customerAddress.setLatitude(latitude);
                    customerAddress.setLongitude(longitude);
                    SearchFilterActivity.loadState = -1;

                    // Invoke add or update address API
                    ApiClient apiClient = ApiClient.getInstance(this);

                    // Both branches send the body from buildAddressJson with method code 1 and the
                    // session headers from CommonUtils. Only the endpoint and the success handling
                    // differ.
                    if (existingAddress) {
                        apiClient.sendJsonRequestWithHeaders(1, ApiEndpoints.updateAddressUrl, buildAddressJson(customerAddress), CommonUtils.buildSessionJson(this), new ApiClient.JsonCallback() {
                            @Override
                            public void onSuccess(JSONObject response) {
                                Log.e("update address : ", "" + response);
                                try {
                                    // getString throws JSONException when "status" or
                                    // "statusmessage" is absent. Control then goes to the catch,
                                    // which enables save again.
                                    String status = response.getString("status");
                                    String msg = response.getString("statusmessage");

                                    if (status.equalsIgnoreCase("success")) {
                                        // Cleared before the local write, so the static flag
                                        // starts as false for the next screen.
                                        existingAddress = false; // reset to default value

                                        if (customerAddress.getIsDefault() == 1) {
                                            addressDb.deleteProductVariantsByGroup(addressType);
                                        }
                                        // The local write happens only after the server reports
                                        // success. The result carries the edited address itself,
                                        // while the add branch returns the stored delivery address
                                        // instead.
                                        addressDb.updateProductVariant(customerAddress);

                                        Intent intent = new Intent();
                                        intent.putExtra("customerAddressData", customerAddress);
                                        setResult(RESULT_OK, intent);
                                        finish();
                                    } else if (status.trim().equalsIgnoreCase("Failure")) {
                                        // These three messages are compared exactly, ignoring
                                        // case, and log the user out. Any other failure shows its
                                        // message, enables save again, and with statuscode 5 also
                                        // shows the version dialog.
                                        if (msg.equalsIgnoreCase("Session Expired.")
                                                || msg.equalsIgnoreCase("User does not exist")
                                                || msg.equalsIgnoreCase("Not an active user.")) {
                                            errorHandler.showAlertAndLogout(CreateCustomerAddress.this, msg);
                                        } else {
                                            saveButton.setEnabled(true);
                                            Toast.makeText(CreateCustomerAddress.this, msg, Toast.LENGTH_SHORT).show();
                                            if (response.has("statuscode")) {
                                                if (response.getInt("statuscode") == 5) {
                                                    errorHandler.showInvalidVersionDialog(CreateCustomerAddress.this);
                                                }
                                            }
                                        }
                                    }
                                } catch (JSONException e) {
                                    saveButton.setEnabled(true);
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(VolleyError error) {
                                // A request error enables save, shows a toast and finishes without
                                // calling setResult, so the caller receives RESULT_CANCELED with
                                // no data.
                                saveButton.setEnabled(true);

                                // Inform the error to user
                                Toast.makeText(CreateCustomerAddress.this, "There is some internet problem.Try again after sometimes.", Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        });
                    } else { // Perform insertAddress operation from server
                        apiClient.sendJsonRequestWithHeaders(1, ApiEndpoints.addAddressUrl, buildAddressJson(customerAddress), CommonUtils.buildSessionJson(this), new ApiClient.JsonCallback() {
                            @Override
                            public void onSuccess(JSONObject response) {
                                Log.e("insert address : ", "" + response);
                                try {
                                    String status = response.getString("status");
                                    String msg = response.getString("statusmessage");

                                    if (status.equalsIgnoreCase("success")) {
                                        // The server's "addr_id" becomes the new address's id
                                        // before the local save. A reply without it throws
                                        // JSONException, which leaves nothing saved locally and
                                        // save enabled again.
                                        int addressId = response.getInt("addr_id");
                                        customerAddress.setAddressId(addressId);

                                        if (customerAddress.getIsDefault() == 1) {
                                            addressDb.deleteProductVariantsByGroup(addressType);
                                        }
                                        addressDb.saveProductVariant(customerAddress);

                                        // The result carries the stored delivery address read back
                                        // from the database, even when a billing address was just
                                        // added.
                                        CustomerAddress deliveryAddress = addressDb.getProductVariant("delivery");

                                        Intent intent = new Intent();
                                        intent.putExtra("customerAddressData", deliveryAddress);
                                        setResult(RESULT_OK, intent);
                                        finish();
                                    } else if (status.trim().equalsIgnoreCase("Failure")) {
                                        if (msg.equalsIgnoreCase("Session Expired.")
                                                || msg.equalsIgnoreCase("User does not exist")
                                                || msg.equalsIgnoreCase("Not an active user.")) {
                                            errorHandler.showAlertAndLogout(CreateCustomerAddress.this, msg);
                                        } else {
                                            saveButton.setEnabled(true);
                                            Toast.makeText(CreateCustomerAddress.this, msg, Toast.LENGTH_SHORT).show();
                                            if (response.has("statuscode")) {
                                                if (response.getInt("statuscode") == 5) {
                                                    errorHandler.showInvalidVersionDialog(CreateCustomerAddress.this);
                                                }
                                            }
                                        }
                                    }
                                } catch (JSONException e) {
                                    saveButton.setEnabled(true);
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(VolleyError error) {
                                // Same handling as the update error: save is enabled, a toast is
                                // shown and the activity finishes with RESULT_CANCELED.
                                saveButton.setEnabled(true);

                                // Inform the error to user
                                Toast.makeText(CreateCustomerAddress.this, "There is some internet problem.Try again after sometimes.", Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        });
                    }
                }
            } else {
                Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Sends the toolbar up button through the same fragment and result handling as the back
        // key.
        onBackPressed();
        return true;
    }

    // Validate entered field
    public boolean validateForm() {
        // Checks run in order and stop at the first failure, which shows a toast and focuses that
        // field. The name must be non-blank and at least two characters long, counted before
        // trimming.
        if (nameInput.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, "Enter customer name", Toast.LENGTH_SHORT).show();
            nameInput.requestFocus();
            return false;
        }
        if (nameInput.getText().toString().length() < 2) {
            Toast.makeText(this, "Enter correct customer name", Toast.LENGTH_SHORT).show();
            nameInput.requestFocus();
            return false;
        }

        if (mobileInput.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, "Enter customer mobile number", Toast.LENGTH_SHORT).show();
            mobileInput.requestFocus();
            return false;
        }
        // The mobile number needs ten characters after trimming. isValidPhone then refuses text
        // made only of letters.
        if (mobileInput.getText().toString().trim().length() < 10) {
            Toast.makeText(this, "Enter correct customer mobile number", Toast.LENGTH_SHORT).show();
            mobileInput.requestFocus();
            return false;
        }
        if (!isValidPhone(mobileInput.getText().toString())) {
            Toast.makeText(this, "Enter valid phone number", Toast.LENGTH_SHORT).show();
            mobileInput.requestFocus();
            return false;
        }

        if (address1Input.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, "Enter address", Toast.LENGTH_SHORT).show();
            address1Input.requestFocus();
            return false;
        }
        // The first address line needs five characters, counted before trimming. The second and
        // third address lines are not checked.
        if (address1Input.getText().toString().length() < 5) {
            Toast.makeText(this, "Enter correct address", Toast.LENGTH_SHORT).show();
            address1Input.requestFocus();
            return false;
        }

        // Delivery fields are checked only after lookupPincode has marked the pincode valid.
        // Otherwise the form is refused with "Invalid Pincode" before any other delivery check.
        if (addressType.equalsIgnoreCase("delivery")) {

            if (pincodeValid) {
                if (pincodeSearch.getText().toString().trim().isEmpty()) {
                    Toast.makeText(this, "Enter pincode", Toast.LENGTH_SHORT).show();
                    pincodeSearch.requestFocus();
                    return false;
                }

                if (pincodeSearch.getText().toString().trim().length() < 6) {
                    Toast.makeText(this, "Enter correct pincode", Toast.LENGTH_SHORT).show();
                    pincodeSearch.requestFocus();
                    return false;
                }

                // A pincode made of one digit repeated six times, such as "111111", is refused.
                if (pincodeSearch.getText().toString().trim().equals("000000") || pincodeSearch.getText().toString().equals("111111") || pincodeSearch.getText().toString().equals("222222") || pincodeSearch.getText().toString().equals("333333") || pincodeSearch.getText().toString().equals("444444") || pincodeSearch.getText().toString().equals("555555") || pincodeSearch.getText().toString().equals("666666") || pincodeSearch.getText().toString().equals("777777") || pincodeSearch.getText().toString().equals("888888") || pincodeSearch.getText().toString().equals("999999")) {
                    pincodeSearch.requestFocus();
                    Toast.makeText(this, "Enter correct Pin Code", Toast.LENGTH_SHORT).show();
                    return false;
                }

                if (cityInput.getText().toString().trim().isEmpty()) {
                    Toast.makeText(this, "Enter city", Toast.LENGTH_SHORT).show();
                    cityInput.requestFocus();
                    return false;
                }
                if (cityInput.getText().toString().length() < 2) {
                    Toast.makeText(this, "Enter correct city", Toast.LENGTH_SHORT).show();
                    cityInput.requestFocus();
                    return false;
                }

                // The city must contain only letters and spaces, so "Navi-Mumbai" or a name with
                // digits is refused. The country check below uses the same rule.
                if (!cityInput.getText().toString().trim().matches("[a-zA-Z ]+")) {
                    Toast.makeText(this, "Enter correct city", Toast.LENGTH_SHORT).show();
                    cityInput.requestFocus();
                    return false;
                }

                // The placeholder at index 0 counts as no state chosen.
                if (stateSpinner.getSelectedItem().toString().equalsIgnoreCase("Please select state")) {
                    Toast.makeText(this, "Please Select state", Toast.LENGTH_SHORT).show();
                    stateSpinner.requestFocus();
                    return false;
                }

                if (countryInput.getText().toString().trim().isEmpty()) {
                    Toast.makeText(this, "Enter country", Toast.LENGTH_SHORT).show();
                    countryInput.requestFocus();
                    return false;
                }
                if (countryInput.getText().toString().length() < 2) {
                    Toast.makeText(this, "Enter correct country", Toast.LENGTH_SHORT).show();
                    countryInput.requestFocus();
                    return false;
                }
                if (!countryInput.getText().toString().trim().matches("[a-zA-Z ]+")) {
                    Toast.makeText(this, "Enter correct country", Toast.LENGTH_SHORT).show();
                    countryInput.requestFocus();
                    return false;
                }
            } else if (!pincodeValid) {
                Toast.makeText(this, "Invalid Pincode", Toast.LENGTH_SHORT).show();
                return false;
            }

        } else if (addressType.equalsIgnoreCase("billing")) {

            // Billing checks read pincodeInput, and its length and repeated-digit checks run after
            // the city, state and country checks. Any other address type skips all region checks.
            if (pincodeInput.getText().toString().trim().isEmpty()) {
                Toast.makeText(this, "Enter pincode", Toast.LENGTH_SHORT).show();
                pincodeInput.requestFocus();
                return false;
            }
            if (cityInput.getText().toString().trim().isEmpty()) {
                Toast.makeText(this, "Enter city", Toast.LENGTH_SHORT).show();
                cityInput.requestFocus();
                return false;
            }
            if (cityInput.getText().toString().length() < 2) {
                Toast.makeText(this, "Enter correct city", Toast.LENGTH_SHORT).show();
                cityInput.requestFocus();
                return false;
            }

            if (!cityInput.getText().toString().trim().matches("[a-zA-Z ]+")) {
                Toast.makeText(this, "Enter correct city", Toast.LENGTH_SHORT).show();
                cityInput.requestFocus();
                return false;
            }

            if (stateSpinner.getSelectedItem().toString().equalsIgnoreCase("Please select state")) {
                Toast.makeText(this, "Please Select state", Toast.LENGTH_SHORT).show();
                stateSpinner.requestFocus();
                return false;
            }
            if (countryInput.getText().toString().trim().isEmpty()) {
                Toast.makeText(this, "Enter country", Toast.LENGTH_SHORT).show();
                countryInput.requestFocus();
                return false;
            }
            if (countryInput.getText().toString().length() < 2) {
                Toast.makeText(this, "Enter correct country", Toast.LENGTH_SHORT).show();
                countryInput.requestFocus();
                return false;
            }
            if (!countryInput.getText().toString().trim().matches("[a-zA-Z ]+")) {
                Toast.makeText(this, "Enter correct country", Toast.LENGTH_SHORT).show();
                countryInput.requestFocus();
                return false;
            }
            if (pincodeInput.getText().toString().trim().length() < 6) {
                Toast.makeText(this, "Enter correct pincode", Toast.LENGTH_SHORT).show();
                pincodeInput.requestFocus();
                return false;
            }

            if (pincodeInput.getText().toString().trim().equals("000000") || pincodeInput.getText().toString().equals("111111") || pincodeInput.getText().toString().equals("222222") || pincodeInput.getText().toString().equals("333333") || pincodeInput.getText().toString().equals("444444") || pincodeInput.getText().toString().equals("555555") || pincodeInput.getText().toString().equals("666666") || pincodeInput.getText().toString().equals("777777") || pincodeInput.getText().toString().equals("888888") || pincodeInput.getText().toString().equals("999999")) {
                pincodeInput.requestFocus();
                Toast.makeText(this, "Enter correct Pin Code", Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        // When the session's map setting equals 1, an address whose coordinates are both zero is
        // refused with an error on the first line. A successful map pick in onActivityResult
        // clears that error.
        if (latitude == 0 && longitude == 0 && session.getLocationOnMap() == 1) {
            address1Input.setError("Kindly locate your address on map");
            address1Input.requestFocus();
            return false;
        }

        return true;
    }

    private boolean isValidPhone(String phone) {
        // Returns true for text of ten or more characters that is not all letters. For example,
        // "98765abcde" passes, "abcdefghij" fails, and "+91 98765" fails on length.
        return !Pattern.matches("[a-zA-Z]+", phone) && phone.length() >= 10;
    }

    /**
     * Builds the add or update request body from the address, plus the logged-in user's contact
     * number and store id. Both are read from the login row that matches the stored contact
     * number.
     */
    public JSONObject buildAddressJson(CustomerAddress address) {
        JSONObject addressObj = new JSONObject();

        try {
            // A new AppPreferences is used here rather than the session field.
            AppPreferences session = new AppPreferences(this);
            String contactno = session.getContactNo();

            UserDetails user = addressDb.getLogin(contactno);

            // With no login row both values stay null, and JSONObject.put with a null value leaves
            // those keys out of the body.
            String contactNumber = null, storeId = null;

            if (user != null) {
                contactNumber = user.getContactNumber();
            }

            if (user != null) {
                storeId = user.getStoreId();
            }

            // Only an update carries "addr_id", so the static flag must still hold its value when
            // onClick calls this method.
            if (existingAddress) {
                addressObj.put("addr_id", address.getAddressId()); // Required for update api call
            }

            addressObj.put("addr_type", address.getAddressType());
            addressObj.put("name", address.getName());
            addressObj.put("phone", address.getPhone());
            addressObj.put("addr1", address.getAddress1());
            addressObj.put("addr2", address.getAddress2());
            addressObj.put("addr3", address.getAddress3());
            addressObj.put("city", address.getCity());
            addressObj.put("state", address.getState());
            addressObj.put("country", address.getCountry());
            addressObj.put("pincode", address.getPincode());
            addressObj.put("is_default", address.getIsDefault());
            addressObj.put("is_active", address.getIsActive());
            addressObj.put("contactnumber", contactNumber);
            addressObj.put("store_id", storeId);
            addressObj.put("latitude", address.getLatitude());
            addressObj.put("longitude", address.getLongitude());

        } catch (JSONException e) {
            // A JSONException stops the filling, and the object is returned with only the keys put
            // so far.
            e.printStackTrace();
        }
        return addressObj;
    }

    @Override
    public void onBackPressed() {

        // Reads the activity's fragment back stack. With exactly one entry, the map fragment's
        // child stack is popped first if it has entries, and otherwise the activity stack is
        // popped. With any other count the activity finishes with RESULT_CANCELED and the stored
        // delivery address.
        int count = getSupportFragmentManager().getBackStackEntryCount();
        logger.log("Count : " + count);
        if (count == 1) {
            // Let the map fragment pop its own back stack first
            Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.container);
            if (currentFragment instanceof AddressMapFragment) {
                FragmentManager additionalFM = currentFragment.getChildFragmentManager();
                if (additionalFM.getBackStackEntryCount() > 0) {
                    additionalFM.popBackStack();
                    return;
                }
            }
            getSupportFragmentManager().popBackStack();
        } else {
            // get selected delivery address and proceed
            CustomerAddress deliveryAddress = addressDb.getProductVariant("delivery");

            Intent intent = new Intent();
            intent.putExtra("customerAddressData", deliveryAddress);
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    /**
     * Dismisses the shared progress dialog only when it is showing, so calling it at other times
     * does nothing.
     */
    private void dismissProgress() {
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("CreateCustomerAddress", "request code " + requestCode + " resultcode " + resultCode);
        // Two cases are handled. Any request code other than 7000 is taken as the return from the
        // location dialog, and 7000 with RESULT_OK is the MapsActivity pick. Any other result for
        // 7000 is ignored.
        if (requestCode != 7000) {
            // Runs only when the location-off dialog was opened from the map icon. If permission
            // is still not granted it is requested with code 45, and that result opens the map.
            if (awaitingLocationPermission) {
                awaitingLocationPermission = false;
                if (!LocationUtils.isLocationPermissionGranted(CreateCustomerAddress.this)) {
                    if (Build.VERSION.SDK_INT >= 19) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 45);
                    } else {
                        LocationUtils.showLocationDialog(CreateCustomerAddress.this);
                    }
                }
            }
        } else if (requestCode == 7000 && resultCode == RESULT_OK) {
            locationAddress = (AddressInfo) data.getSerializableExtra("locationAddress");
            if (locationAddress != null) {
                latitude = 0.0;
                longitude = 0.0;
                String address = locationAddress.getAddress();
                if (!TextUtils.isEmpty(address)) {

                    String[] arr = address.split(",");
                    int arrayLength = arr.length;
                    if (arrayLength > 2) {
                        String country = arr[arrayLength - 1];
                        String state = arr[arrayLength - 2];
                        String city = arr[arrayLength - 3];
                        String addrLine1 = "";
                        String addrLine2 = "";
                        String addrLine3 = "";

                        StringBuilder commaSepAddressLine1 = new StringBuilder("");
                        StringBuilder commaSepAddressLine2 = new StringBuilder("");
                        StringBuilder commaSepAddressLine3 = new StringBuilder("");

                        for (int i = 0; i < arr.length - 3; i++) {

                            if (i < 2) {
                                if (commaSepAddressLine1.length() > 0) {
                                    commaSepAddressLine1.append(" , ");
                                }
                                commaSepAddressLine1.append(arr[i]);
                            } else if (i >= 2) {
                                if (commaSepAddressLine2.length() > 0) {
                                    commaSepAddressLine2.append(" , ");
                                }
                                commaSepAddressLine2.append(arr[i]);
                            }

                        }
                        addrLine1 = commaSepAddressLine1.toString();
                        addrLine2 = commaSepAddressLine2.toString();
                        addrLine3 = commaSepAddressLine3.toString();

                        int stateLength = state.length();

                        // Same stop as in onAddressSelected: five characters or fewer leaves the
                        // fields unchanged and the coordinates zeroed.
                        if (stateLength <= 5) {
                            //Too short to contain a pincode
                            return;
                        }

                        int postalCodeStart = stateLength - 6;//Start index of pincode ..

                        String pincode = state.substring(postalCodeStart, stateLength);
                        String stateName = state.substring(0, postalCodeStart);

                        address1Input.setText(addrLine1);
                        address2Input.setText(addrLine2);
                        address3Input.setText(addrLine3);
                        cityInput.setText(city);

                        for (int ls = 0; ls < states.size(); ls++) {
                            if (stateName.trim().equalsIgnoreCase(states.get(ls).toString())) {
                                stateSpinner.setSelection(ls);
                                break;
                            } else {
                                stateSpinner.setSelection(0);
                            }
                        }

                        countryInput.setText(country);
                        pincodeSearch.setText(pincode);
                        pincodeInput.setText(pincode);

                        // The coordinates are copied after every setText above has fired the reset
                        // watcher, and the map error set by validateForm is then cleared.
                        latitude = locationAddress.getLatitude();
                        longitude = locationAddress.getLongitude();
                        address1Input.setError(null);

                    }
                }
            }
        }
    }

    // Api call to get state list and provide it to spinner

    private void loadStates() {
        // Requests the states with method code 0 and an empty body. On success the spinner is
        // rebuilt with the placeholder first, the passed address's state is selected again, and
        // the session state can override it. A reply whose status is not "success", or which has
        // no "states", leaves the spinner as it was.
        apiClient.sendJsonRequestWithHeaders(0, ApiEndpoints.getStatesUrl, new JSONObject(), CommonUtils.buildSessionJson(this), new ApiClient.JsonCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    String status = result.getString("status");
                    if (status.equalsIgnoreCase("success")) {
                        if (result.has("states")) {
                            JSONArray stateArr = result.getJSONArray("states");

                            states = new ArrayList<String>();
                            states.add("Please select state");
                            for ( int i = 0; i < stateArr.length(); i++) {
                                JSONObject obj = stateArr.getJSONObject(i);
                                // Entries without "state_name" are skipped, so spinner positions
                                // follow only the named states.
                                if (obj.has("state_name")) {
                                    states.add(obj.getString("state_name"));
                                }
                            }
                            stateAdapter = new ArrayAdapter<>(getApplicationContext(), android.R.layout.simple_spinner_item, states);
                            stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            stateSpinner.setAdapter(stateAdapter);

                            // Repeats the match from bindViews on the new list, so a stored state
                            // is selected once the names exist.
                            if (customerAddress != null) {
                                for (int ls = 0; ls < states.size(); ls++) {
                                    if (customerAddress.getState().equalsIgnoreCase(states.get(ls).toString())) {
                                        stateSpinner.setSelection(ls);
                                        break;
                                    } else {
                                        stateSpinner.setSelection(0);
                                    }
                                }
                            }

                            // Overrides the selection with the session state, matched by exact
                            // text. ArrayAdapter.getPosition gives -1 when that text is not in the
                            // list, and the selection then stays.
                            if (ApiEndpoints.requestCodeTwo == 10293) {
                                int spinnerPosition = stateAdapter.getPosition(session.getNliteLocationState());
                                if (spinnerPosition >= 0) {
                                    stateSpinner.setSelection(spinnerPosition);
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                // On a request error the shared progress dialog is dismissed if it is showing, and
                // a long toast says that no states were found.
                dismissProgress();
                Toast.makeText(getApplicationContext(), "States not found.", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Shows a new progress dialog and sends the pincode. On a match the reply fills the city from
     * the district and selects the state. Every reply path, the parse failure and the error path
     * dismiss the dialog and set pincodeValid.
     */
    private void lookupPincode(String pincode) {
        pincodeProgress = new ProgressDialog(this);
        pincodeProgress.setMessage("Please wait... ");
        pincodeProgress.show();

        JSONObject obj = new JSONObject();
        try {
            obj.put("pin_code", pincode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Look up district and state for the pincode
        apiClient.sendJsonRequestWithHeaders(1, ApiEndpoints.fetchDistrictAndStateUrl, obj, CommonUtils.buildVersionControlJson(), new ApiClient.JsonCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    String status = response.getString("status");
                    String msg = response.getString("msg");
                    // The status is compared with the text "1". Any other value shows the server
                    // message in the centre of the screen, clears the city and resets the state to
                    // the placeholder.
                    if (status.equalsIgnoreCase("1")) {
                        if (response.has("data")) {

                            JSONArray jsonArray = new JSONArray();
                            jsonArray = response.getJSONArray("data");
                            if (jsonArray.length() > 0) {
                                String state_name = "";
                                String district_name = "";
                                // When several entries carry "state", the last one is used. An
                                // entry without "state" is skipped even if it has a district.
                                for (int i =0 ; i < jsonArray.length(); i++) {
                                    JSONObject stateObj = jsonArray.getJSONObject(i);
                                    if (stateObj.has("state")) {
                                        district_name = stateObj.getString("district");
                                        state_name = stateObj.getString("state");
                                    }
                                }
                                // The reply fills fields derived from the pincode, so the
                                // coordinates the reset watcher clears are kept.
                                double pickedLatitude = latitude, pickedLongitude = longitude;
                                // The district becomes the city. The state text is matched against
                                // the loaded list ignoring case, and falls back to the placeholder
                                // when it is not found.
                                cityInput.setText(district_name);
                                for (int ls = 0; ls < states.size(); ls++) {
                                    if (state_name.equalsIgnoreCase(states.get(ls).toString())) {
                                        stateSpinner.setSelection(ls);
                                        break;
                                    } else {
                                        stateSpinner.setSelection(0);
                                    }
                                }

                                // The hidden delivery fields are shown and the country gets a
                                // fixed value. The saved coordinates are then put back, because
                                // the setText calls zeroed them through the reset watcher.
                                cityLayout.setVisibility(View.VISIBLE);
                                countryLayout.setVisibility(View.VISIBLE);
                                stateLayout.setVisibility(View.VISIBLE);
                                countryInput.setText("India");
                                latitude = pickedLatitude;
                                longitude = pickedLongitude;
                                pincodeProgress.dismiss();
                                pincodeValid = true;
                            } else {
                                pincodeProgress.dismiss();
                                pincodeValid = false;
                                Toast.makeText(CreateCustomerAddress.this, "Invalid Pincode", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            pincodeProgress.dismiss();
                            pincodeValid = false;
                        }
                    } else {
                        Toast toast = Toast.makeText(CreateCustomerAddress.this, msg, Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        cityInput.setText("");
                        stateSpinner.setSelection(0);
                        pincodeValid = false;
                        pincodeProgress.dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    cityInput.setText("");
                    stateSpinner.setSelection(0);
                    pincodeProgress.dismiss();
                    pincodeValid = false;
                }
            }

            @Override
            public void onError(VolleyError error) {
                // On a request error the pincode search is cleared, which fires its watchers. The
                // length is no longer six, so city, state and country are hidden again and the
                // coordinates are zeroed.
                pincodeSearch.setText("");
                stateSpinner.setSelection(0);
                pincodeProgress.dismiss();
                pincodeValid = false;
            }
        });

    }

}
