/*
 * Runs a signup form: onCreate reads the phone number passed in as the "mobileNo" extra, binds and
 * hides views, wires listeners, requests the state list and attaches the error-clearing watchers,
 * in that order. Typing a six-character pincode starts a lookup that fills the city and selects
 * the matching state in the spinner, whose entries loadStates fills with a placeholder at index 0.
 * The save button validates the fields one at a time, then either forwards them to
 * LocationForVSOActivity or posts them to the invite endpoint and returns to the login screen on
 * success. The static request codes in ApiEndpoints decide which fields, links, terms file and
 * button label appear.
 */
package com.melmenex.b2c.nstoreb2c.activities;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Scroller;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.DatabaseHelper;
import com.melmenex.b2c.nstoreb2c.dialogs.PdfViewerFragment;
import com.melmenex.b2c.nstoreb2c.dialogs2.DialogHelper;
import com.melmenex.b2c.nstoreb2c.device.DeviceInfo;
import com.melmenex.b2c.nstoreb2c.prefs.AppPreferences;
import com.melmenex.b2c.nstoreb2c.search.ApiClient;
import com.melmenex.b2c.nstoreb2c.search.ApiEndpoints;
import com.melmenex.b2c.nstoreb2c.utils.CommonUtils;
import com.melmenex.b2c.nstoreb2c.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SignupActivity extends AppCompatActivity {

    // ----------  layout Views  ----------
    private EditText firstNameEdit,emailEdit, address1Edit,address2Edit,address3Edit, cityEdit,pincodeEdit,countryEdit;
    /**
     * Lists the placeholder entry followed by the server's state names; position 0 always means no
     * state chosen.
     */
    private AppCompatSpinner stateSpinner ;
    /**
     * Holds the city field and the state spinner; bindViews hides it and it only reappears once a
     * pincode lookup finishes.
     */
    private LinearLayout cityStateLayout;
    /**
     * Its label is read back in the click handler: the text "Next" switches the save action from
     * submitting to forwarding.
     */
    private Button saveButton;
    /**
     * The error TextViews are shown by showFieldError and hidden again by clearFieldError; the
     * label views are only toggled for visibility.
     */
    private TextView loginLink,termsLink,termsText,phoneNumberText,firstNameError,emailError,cityError,stateError,pincodeError,
    emailLabel,address1Label,address2Label,address3Label,pincodeLabel,countryLabel;
    // ----------  layout Views  ----------

    // ----------  API Access classes  ----------
    private DatabaseHelper sessionStore;
    /**
     * Created in setupListeners, so loadStates and fetchLocationByPincode can only run after it.
     */
    private ApiClient apiService;        //used to access server api
    /**
     * Used only to show the invalid-version dialog when the signup response carries status code 5.
     */
    final DialogHelper sessionHandler = new DialogHelper();//used to display dialogs
    // ----------  API Access classes  ----------

    private boolean isSubmitting= false;

    // ---------- other views ----------
    CoordinatorLayout coordinatorLayout;
    ImageView emoImage;
    TextView dummyText;
    /**
     * Stays null until the terms PDF is opened; onBackPressed uses null to mean no fragment was
     * ever shown.
     */
    FragmentManager fragmentManager;
    /**
     * Created anew for each pincode lookup and dismissed on every response path of that lookup.
     */
    ProgressDialog progressDialog;
    LinearLayout logoLayout;
    // ----------  other views ----------

    String mobileNumber;
    /**
     * Chosen in setupListeners from requestCodeOne and passed to PdfViewerFragment under the key
     * "pdfFile".
     */
    private String pdfFileName;
    RelativeLayout contentLayout;
    ScrollView scrollView;
    /**
     * loadStates replaces this field with a new list rather than filling the one given to the
     * first adapter, and fetchLocationByPincode searches whichever list the field holds at the
     * time.
     */
    ArrayList<String> stateNames = new ArrayList<>();
    /**
     * Starts out wrapping the empty list and is replaced by a new adapter once the states arrive.
     */
    ArrayAdapter<String> stateAdapter;
    /**
     * Updated on every spinner selection; the save handler rejects the form while it is 0, the
     * placeholder.
     */
    private int selectedStateIndex = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The view, listener and network set-up below all rely on the layout having been inflated
        // first.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        // Read before bindViews because bindViews writes it into the phone text; it is also passed
        // on to the login screen after a successful signup.
        mobileNumber = getIntent().getStringExtra("mobileNo");
        bindViews();
        setupListeners();
        // Must follow setupListeners, which creates apiService, the client this request is sent
        // through.
        loadStates();
        // Attached last, so the text set during set-up does not trigger the error-clearing
        // callbacks.
        addTextWatchers();
    }

    /**
     * Adds nothing to the superclass behaviour.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }
    /**
     * Marks a field invalid: it shows the message under it, swaps in the error background and
     * moves focus to it so the user lands on the first failing field.
     */
    private void showFieldError(EditText field, String message, TextView errorText) {
        errorText.setVisibility(View.VISIBLE);
        errorText.setText(message);
        // setBackground needs API 16; older devices fall back to the deprecated
        // setBackgroundDrawable, which has the same effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            field.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.reg_edittext_error));
        } else {
            field.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.reg_edittext_error));
        }
        // Called from a chain of else-if checks, so at most one field receives focus per save
        // attempt.
        field.requestFocus();
    }

    /**
     * Undoes showFieldError by hiding the message and restoring the normal background; focus is
     * left where it is.
     */
    private void clearFieldError(EditText field, TextView errorText) {
        errorText.setVisibility(View.GONE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            field.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.reg_edittextbg_normal));
        } else {
            field.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.reg_edittextbg_normal));
        }
    }

    /**
     * Clears each field's error as soon as the user starts editing it, so a stale message never
     * stays beside new input.
     */
    private void addTextWatchers() {
        firstNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Runs before the edit is applied, so the error goes away on the first keystroke,
                // deletions included.
                clearFieldError(firstNameEdit,firstNameError);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        cityEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                clearFieldError(cityEdit,cityError);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        emailEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                clearFieldError(emailEdit,emailError);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Both this watcher and the one added in bindViews react to the same edit; Android calls
        // every beforeTextChanged before any onTextChanged, so an error the bindViews watcher
        // shows for the new text is not cleared by this one.
        pincodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                clearFieldError(pincodeEdit,pincodeError);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    /**
     * Looks up every view and fixes the initial visibility for the request codes in ApiEndpoints;
     * mobileNumber must already be set when this runs.
     */
    private void bindViews() {
        firstNameEdit = findViewById(R.id.edtFirstName);
        phoneNumberText = findViewById(R.id.txtPhoneNumber);
        emailEdit= findViewById(R.id.edtEmail);
        address1Edit = findViewById(R.id.edtAddress);
        address2Edit = findViewById(R.id.edtAddress2);
        address3Edit = findViewById(R.id.edtAddress3);
        cityEdit = findViewById(R.id.edtCity);
        stateSpinner = findViewById(R.id.spinnerState);
        cityStateLayout = findViewById(R.id.lay_citystate);
        pincodeEdit = findViewById(R.id.edtPincode);
        countryEdit = findViewById(R.id.edtCountry);
        saveButton = findViewById(R.id.btn_save);
        firstNameError=findViewById(R.id.errfnameTxt);
        emailError=findViewById(R.id.erremailTxt);
        cityError=findViewById(R.id.errcityTxt);
        stateError=findViewById(R.id.errstateTxt);
        pincodeError=findViewById(R.id.errpincodeTxt);
        termsLink=findViewById(R.id.regTermscond);
        termsText=findViewById(R.id.txtTermsAndConditionNew);
        loginLink=findViewById(R.id.loginpage);
        contentLayout = findViewById(R.id.rellay1);
        scrollView=findViewById(R.id.scrollView);
        dummyText=findViewById(R.id.txtarkadummy);
        logoLayout = findViewById(R.id.logo);
        emoImage = findViewById(R.id.img_emoimgonly);
        coordinatorLayout = findViewById(R.id.container);
        // With requestCodeOne at 10450 the scroll view stays visible but cannot be scrolled, and
        // the relative layout is hidden; any other value hides the scroll view and shows the
        // relative layout instead.
        if(ApiEndpoints.requestCodeOne == 10450)
        {
            contentLayout.setVisibility(View.GONE);
            scrollView.setEnabled(false);
            dummyText.setVisibility(View.GONE);
            coordinatorLayout.setBackgroundColor(Color.WHITE);
        }
        else {
            scrollView.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            emoImage.setVisibility(View.GONE);
        }
        emailLabel=(TextView)findViewById(R.id.txtLabelEmail);
        address1Label=(TextView)findViewById(R.id.txtLabelAddress1);
        address2Label = findViewById(R.id.txtLabelAddress2);
        address3Label = findViewById(R.id.txtLabelAddress3);
        pincodeLabel=(TextView)findViewById(R.id.txtLabelPincode);
        countryLabel=(TextView)findViewById(R.id.txtLabelCountry);
        // The email row is shown only for 10218, which matches the two email checks in the save
        // handler that apply only to that code.
        if(ApiEndpoints.requestCodeOne != 10218)
        {
            emailLabel.setVisibility(View.GONE);
            emailEdit.setVisibility(View.GONE);
        }
        else
        {
            emailLabel.setVisibility(View.VISIBLE);
            emailEdit.setVisibility(View.VISIBLE);
        }
        // Changing the label is what routes a valid form to LocationForVSOActivity instead of
        // submitSignup, because the click handler compares the text with "Next".
        if(ApiEndpoints.requestCodeTwo == 10293)
        {
            saveButton.setText("Next");

        }
        // The address and country inputs start hidden and nothing in this class shows them again;
        // the city and state row is shown later by the pincode lookup.
        address1Edit.setVisibility(View.GONE);
        address2Edit.setVisibility(View.GONE);
        address3Edit.setVisibility(View.GONE);
        cityStateLayout.setVisibility(View.GONE);
        address1Label.setVisibility(View.GONE);
        address2Label.setVisibility(View.GONE);
        address3Label.setVisibility(View.GONE);
        countryEdit.setVisibility(View.GONE);
        countryLabel.setVisibility(View.GONE);
        phoneNumberText.setText(mobileNumber);
        pincodeEdit.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

                // Triggers only when the trimmed length is exactly 6: typing the sixth character
                // of a six-digit code starts a lookup, while a seventh character makes the length
                // 7 and starts nothing.
                if (s.toString().trim().length() == 6) {
                    if (DeviceInfo.isValidPincode(s.toString())) {
                        fetchLocationByPincode(s.toString());
                    }
                    else {
                        // A six-character value that DeviceInfo.isValidPincode rejects is flagged
                        // at once and no lookup is sent.
                        showFieldError(pincodeEdit, "Pincode should be minimum 6 letters",pincodeError);
                    }
                }
            }
        });
    }

    /**
     * Sets up the state spinner and adapter, the address scrolling, the API client and the click
     * handlers for login, terms and save; loadStates depends on the apiService created here.
     */
    private void setupListeners() {
        sessionStore = new DatabaseHelper(this);
        // The adapter first wraps the empty list, so until loadStates swaps in a filled adapter
        // the spinner has no items and getSelectedItem returns null.
        stateAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,stateNames);
        stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        stateSpinner.setAdapter(stateAdapter);
        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int index, long l) {
                // The view can be null, which is why it is only cast here and checked before any
                // colour change.
                TextView selectedText = (TextView) view;
                selectedStateIndex = index;
                if (selectedText == null) {
                    // No view is passed when the selection is restored
                } else if (index == 0) {
                    // Grey marks the placeholder at index 0, and black marks a real state.
                    selectedText.setTextColor(Color.GRAY);
                } else {
                    selectedText.setTextColor(Color.BLACK);
                }
                adapterView.getItemAtPosition(index).toString();
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Each address field is limited to one visible line and scrolls vertically when its text
        // is longer.
        address1Edit.setScroller(new Scroller(this));
        address1Edit.setMaxLines(1);
        address1Edit.setVerticalScrollBarEnabled(true);
        address1Edit.setMovementMethod(new ScrollingMovementMethod());

        address2Edit.setScroller(new Scroller(this));
        address2Edit.setMaxLines(1);
        address2Edit.setVerticalScrollBarEnabled(true);
        address2Edit.setMovementMethod(new ScrollingMovementMethod());

        address3Edit.setScroller(new Scroller(this));
        address3Edit.setMaxLines(1);
        address3Edit.setVerticalScrollBarEnabled(true);
        address3Edit.setMovementMethod(new ScrollingMovementMethod());

        // instance of class which handles API calls
        apiService = ApiClient.getInstance(this);
        // onClick listener for login link
        loginLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the login screen and finishes this one, so Back from login does not return
                // to the form.
                Intent myIntent = new Intent(SignupActivity.this, LoginActivity_new.class);
                startActivity(myIntent);
                finish();
            }
        });

        //click listener for showing terms
        termsLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtils.isNetworkAvailable(getBaseContext())) {
                    Intent termsIntent = new Intent(Intent.ACTION_VIEW);
                    // The page opened in the browser depends on requestCodeOne: one address for
                    // 10055, another for 10102, and a default for every other value.
                    if(ApiEndpoints.requestCodeOne == 10055) {
                        termsIntent.setData(Uri.parse("http://www.greenleaf.example/privacy.html"));
                        startActivity(termsIntent);
                    }else if(ApiEndpoints.requestCodeOne == 10102){
                        termsIntent.setData(Uri.parse("http://www.readingroom.example/terms.php"));
                        startActivity(termsIntent);
                    }
                    else{
                        termsIntent.setData(Uri.parse("https://www.storefront.example/privacy-policy/"));
                        startActivity(termsIntent);
                    }
                } else {
                    Toast.makeText(SignupActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });

        AppPreferences prefs = new AppPreferences(this);
        String phone = prefs.getContactNo();
        sessionStore.getLoginDetail(phone);
        // Codes 10293 and 10333 use a separate terms PDF; every other code uses
        // "terms_and_condition.pdf".
        if(ApiEndpoints.requestCodeOne == 10293 || ApiEndpoints.requestCodeOne == 10333)
        {
            pdfFileName = "termsandconditions_nlitevso.pdf";//for vso pdf
        }
        else
        {
            pdfFileName = "terms_and_condition.pdf";
        }
        termsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtils.isNetworkAvailable(getBaseContext())) {
                    // The PDF viewer is only offered from API 21 on; older devices get a "Not
                    // supported" toast.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // Assigning this field is what changes onBackPressed from the exit dialog
                        // to back-stack handling.
                        fragmentManager = getSupportFragmentManager();
                        FragmentTransaction writePdf = getSupportFragmentManager().beginTransaction();
                        Bundle pdfArgument = new Bundle();
                        pdfArgument.putString("pdfFile",pdfFileName);
                        PdfViewerFragment pdfFragObj = new PdfViewerFragment();
                        pdfFragObj.setArguments(pdfArgument);
                        // Replaces whatever sits in the root container with the viewer;
                        // addToBackStack lets Back pop it and return to the form.
                        writePdf.replace(R.id.container, pdfFragObj, "pdf_renderer_basic");
                        writePdf.addToBackStack(null);
                        writePdf.commit();

                    }
                    else {
                        Toast.makeText(SignupActivity.this, "Not supported", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(SignupActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                String phone = phoneNumberText.getText().toString();
                String firstName = firstNameEdit.getText().toString();
                String email = emailEdit.getText().toString();
                address1Edit.getText().toString();
                String city = cityEdit.getText().toString();
                // no item is selected while the state list has not been loaded
                Object selectedState = stateSpinner.getSelectedItem();
                String state = selectedState != null ? selectedState.toString() : "";
                String pincode = pincodeEdit.getText().toString();
                countryEdit.getText().toString();
                // The checks run in order and stop at the first failure, so only one message shows
                // per tap: name, then pincode, then email when applicable, then city, then state.
                if (TextUtils.isEmpty(firstName)) {
                    showFieldError(firstNameEdit, "Enter Name",firstNameError);
                } else if (firstName.trim().matches("")) {
                    showFieldError(firstNameEdit, "Enter Name",firstNameError);
                }
                else if (firstName.length() < 3) {
                    showFieldError(firstNameEdit, "Name should be minimum 3 letters",firstNameError);
                }
                else if (pincode.length() < 6) {
                    showFieldError(pincodeEdit, "Pincode should be minimum 6 letters",pincodeError);
                }
                else if(ApiEndpoints.requestCodeOne ==10218 && email.equals(""))
                {
                    showFieldError(emailEdit, "Enter email", emailError);
                }
                else if(ApiEndpoints.requestCodeOne ==10218 && !Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches())
                {
                    showFieldError(emailEdit, "Enter valid email", emailError);
                }
                else if (TextUtils.isEmpty(city)) {
                    showFieldError(cityEdit, "Enter City Name",cityError);
                } else if (!city.trim().matches("[a-zA-Z ]+")) {//allow only alphabets and space
                    showFieldError(cityEdit, "Enter Valid City Name",cityError);
                }
                else if(selectedStateIndex == 0) {
                    Toast.makeText(SignupActivity.this, "Select state", Toast.LENGTH_SHORT).show();
                }
                else{
                    // The label set in bindViews decides the route: "Next" hands the validated
                    // values to LocationForVSOActivity without contacting the server, and any
                    // other label sends the signup request.
                    if(saveButton.getText().toString().equalsIgnoreCase("Next"))
                    {
                        Intent nextPage = new Intent(SignupActivity.this, LocationForVSOActivity.class);
                        nextPage.putExtra("mobile", phone);
                        nextPage.putExtra("fname", firstName);
                        nextPage.putExtra("city", city);
                        nextPage.putExtra("state", state);
                        nextPage.putExtra("pincode", pincode);
                        startActivity(nextPage);
                    }
                    else
                    {
                        submitSignup();
                    }
                }
            }
        });
    }

    // function to display messages on screen using toast
    private void showMessage(String message) {
        // A null or empty message is ignored, so no blank toast appears.
        if (!TextUtils.isEmpty(message))
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }


    /**
     * Rejects a value made only of letters or shorter than 10 characters: "9876543210" passes,
     * while "abcdefghij" and "12345" fail.
     */
    private boolean isValidPhoneNumber(String number) {
        String reg = "[a-zA-Z]+";
        return !Pattern.matches(reg, number) && number.length() >= 10;
    }

    @Override
    public void onBackPressed() {
        // A non-null manager means the terms PDF was opened at least once during this session.
        if(fragmentManager!= null) {
            // Closes the open PDF viewer first; only a later Back with an empty stack leaves for
            // the login screen.
            if (fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStack();
            }
            else {
                Intent myIntent = new Intent(this, LoginActivity_new.class);
                // CLEAR_TOP reuses a login activity already in the task and removes the screens
                // above it, including this one.
                myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(myIntent);
                finish();
            }
        }
        else{
            AlertDialog.Builder signupAlert = new AlertDialog.Builder(this);
            // The dialog cannot be dismissed by touching outside it; the user must pick Yes or No.
            signupAlert.setCancelable(false);
            signupAlert.setMessage("Do you want to Exit without Register?");
            signupAlert.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent loginAcc = new Intent(SignupActivity.this, LoginActivity_new.class);
                    loginAcc.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(loginAcc);
                    finish();
                }
            });

            signupAlert.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            AlertDialog alertDialog = signupAlert.create();
            alertDialog.show();
        }
    }

    /*Signup for new user */
    private void submitSignup() {
        // get the data from view elements
        String phone = phoneNumberText.getText().toString();
        String firstName = firstNameEdit.getText().toString();
        String city = cityEdit.getText().toString();
        // Assumes the spinner has an item; the save handler only gets here once a non-placeholder
        // state is selected.
        String state = stateSpinner.getSelectedItem().toString();
        String email = emailEdit.getText().toString();
        String pincode = pincodeEdit.getText().toString();
        //validate user inputs
        boolean isValidPhone = isValidPhoneNumber(phone);
        boolean isValidPincode = DeviceInfo.isValidPincode(pincode);

        //remove surrounding whitespace from name
        String trimFirstName = firstName.trim();

        // check if valid phone number is entered
        if (!isValidPhone) {
            showMessage("Enter a valid phone number");
        }
        else if(!isValidPincode)
        {
            showMessage("Enter a valid pincode");
            pincodeEdit.requestFocus();
        }
        // proceed only if all details are valid
        else if (isValidPhone && isValidPincode) {
            // prepare params to be sent for signup
            Map<String, Object> params = new HashMap<String, Object>();
            // Only the trimmed name is sent, while the city, state and pincode go exactly as
            // entered.
            params.put("customer_phone", phone);
            params.put("first_name", trimFirstName);
            params.put("city", city);
            params.put("state", state);
            params.put("pincode", pincode);
            // The email key is left out entirely when the field is empty, which it always is while
            // the email row is hidden.
            if(!email.isEmpty()) {
                params.put("email", email);
            }
            params.put("senderid","12345");
            // Sends the same static code that drives the visibility rules in bindViews.
            params.put("parentsenderid", ApiEndpoints.requestCodeOne);
            // The store type follows the application's package name: "vso" when it contains that
            // text, "customer" otherwise.
            if(getApplicationContext().getPackageName().contains("vso"))
                params.put("storeType","vso");
            else
                params.put("storeType","customer");
            params.put("is_new_signup", true);
            // log the prepared signup JSON object
            Log.d("param",new JSONObject(params).toString());
            Log.d("param", CommonUtils.buildVersionControlJson().toString());
            // send the signup request to server
            if (NetworkUtils.isNetworkAvailable(getBaseContext())) {
                // Posts the signup body to inviteUserUrl and sends the version-control JSON along
                // as the extra JSON argument; the callback runs once the server replies or the
                // request fails.
                apiService.sendJsonRequestWithHeaders(Request.Method.POST, ApiEndpoints.inviteUserUrl,
                        new JSONObject(params),CommonUtils.buildVersionControlJson(), new ApiClient.JsonCallback() {

                            @Override
                            public void onSuccess(JSONObject response) {
                                try {
                                    String status = response.getString("status");
                                    // "Success" is compared ignoring case, but "Failure" below
                                    // must match exactly; any other status makes no visible
                                    // change.
                                    if (status.equalsIgnoreCase("Success")) {
                                        String statusMessage = response.getString("statusmessage");
                                        Toast serverMessage = Toast.makeText(SignupActivity.this, statusMessage, Toast.LENGTH_SHORT);
                                        serverMessage.setGravity(Gravity.CENTER, 0, 0);
                                        serverMessage.show();
                                        Intent loginPage = new Intent(SignupActivity.this, LoginActivity_new.class);
                                        // Passes on the number this screen received rather than
                                        // the text read from the phone field, although the two
                                        // start out equal.
                                        loginPage.putExtra("mobileNo", mobileNumber);
                                        startActivity(loginPage);
                                        finish();

                                    }
                                    else if (status.equals("Failure"))
                                    {
                                        // A Failure response with status code 5 opens the
                                        // invalid-version dialog, and any other code shows
                                        // nothing; without a code, the server's statusmessage is
                                        // shown instead.
                                        if(response.has("statuscode")){
                                            int statuscode = response.getInt("statuscode");
                                            if (statuscode == 5) {
                                                sessionHandler.showInvalidVersionDialog(SignupActivity.this);
                                            }
                                        }
                                        else {
                                            String statusMessage = response.getString("statusmessage");
                                            Toast serverMessage = Toast.makeText(SignupActivity.this, statusMessage, Toast.LENGTH_SHORT);
                                            serverMessage.setGravity(Gravity.CENTER, 0, 0);
                                            serverMessage.show(); //show message from server

                                        }

                                    }
                                }
                                catch (JSONException e) {
                                    // A missing status or statusmessage ends up here and leaves
                                    // the user on the form without a message.
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(VolleyError error) {
                                // Shown for any Volley failure, such as a timeout or an error
                                // response.
                                Toast.makeText(SignupActivity.this, "Server Problem", Toast.LENGTH_SHORT).show();
                            }
                        });
            } else {
                Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
            }


        }
    }

    /**
     * Fetches the state names with a GET that carries the session JSON and rebuilds the spinner
     * adapter from the reply; on error only a toast appears and the spinner stays empty.
     */
    private void loadStates() {
        apiService.sendJsonRequestWithHeaders(Request.Method.GET,ApiEndpoints.getStatesUrl,new JSONObject(),CommonUtils.buildSessionJson(this), new ApiClient.JsonCallback() {
            @Override
            public void onSuccess(JSONObject object) {
                try {
                    String status_code = object.getString("status");
                    if (status_code.equalsIgnoreCase("success")) {
                        if(object.has("states")) {
                             JSONArray states = object.getJSONArray("states");
                             stateNames = new ArrayList<String>();
                             // The placeholder is added first so it takes index 0, which both the
                             // grey text colour and the save check depend on.
                             stateNames.add("Please select state");
                            for(int i=0;i<states.length();i++)
                            {
                                JSONObject state = states.getJSONObject(i);
                                // Entries without "state_name" are skipped, so the list holds only
                                // the placeholder and the named states.
                                if(state.has("state_name"))
                                {
                                    stateNames.add(state.getString("state_name"));
                                }
                            }
                            // A fresh adapter is needed because stateNames now points to a new
                            // list that the old adapter does not hold.
                            stateAdapter = new ArrayAdapter<String>(getApplicationContext(),android.R.layout.simple_spinner_item,stateNames);
                            stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            stateSpinner.setAdapter(stateAdapter);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                Toast.makeText(getApplicationContext(), "States not found.", Toast.LENGTH_LONG).show();

            }
        });
    }

    /**
     * Sends the pincode to fetchDistrictAndStateUrl behind a progress dialog, then fills the city
     * and selects the state from the reply; failures clear the city and reset the state to the
     * placeholder.
     */
    private void fetchLocationByPincode(String pincode) {
        progressDialog = new ProgressDialog(SignupActivity.this);
        progressDialog.setMessage("Please wait... ");
        progressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pin_code",pincode);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        apiService.sendJsonRequestWithHeaders(Request.Method.POST, ApiEndpoints.fetchDistrictAndStateUrl,
                jsonObject ,CommonUtils.buildVersionControlJson(), new ApiClient.JsonCallback() {

                    @Override
                    public void onSuccess(JSONObject response) {
                        try {
                            response.getString("status");
                            // Read before the status check, so a reply without "msg" goes straight
                            // to the catch block and resets city and state, even if its status is
                            // "1".
                            String msg = response.getString("msg");

                            // Only the string "1" counts as success; any other status shows msg
                            // and clears the fields.
                            if (response.getString("status").equalsIgnoreCase("1"))
                            {

                                if(response.has("data"))
                                {
                                    JSONArray jArray = new JSONArray();
                                    jArray = response.getJSONArray("data");
                                    if(jArray.length()>0)
                                    {
                                        String statename = "",district="";
                                        // Takes the district and state from the last entry that
                                        // has a "state" key; if no entry has one, both stay empty
                                        // and the city field is set to "".
                                        for(int i=0;i<jArray.length();i++)
                                        {
                                            JSONObject object = jArray.getJSONObject(i);
                                            if(object.has("state"))
                                            {
                                                // An entry that has "state" but no "district" throws
                                                // here, which also lands in the catch block.
                                                district = object.getString("district");
                                                statename = object.getString("state");
                                            }
                                        }
                                        cityEdit.setText(district);
                                        // Looks for the state name ignoring case; each entry that
                                        // does not match resets the selection to 0 until a match
                                        // selects its index and stops the loop, so an unknown
                                        // state leaves the placeholder selected.
                                        for(int i =0;i<stateNames.size();i++)
                                        {
                                            if(statename.equalsIgnoreCase(stateNames.get(i).toString()))
                                            {
                                                stateSpinner.setSelection(i);
                                                break;
                                            }
                                            else
                                            {
                                                stateSpinner.setSelection(0);
                                            }
                                        }
                                    }
                                }
                                // City and state stay hidden until a pincode lookup returns.
                                // Every outcome (success with or without data, failure, parse
                                // error, network error) makes them visible.
                                cityStateLayout.setVisibility(View.VISIBLE);
                                // Dismissed on this path and in the failure, parse-error and
                                // network-error paths alike, so the dialog never stays on screen.
                                progressDialog.dismiss();



                            }

                            else
                            {

                                Toast successMessage = Toast.makeText(SignupActivity.this, msg, Toast.LENGTH_SHORT);
                                successMessage.setGravity(Gravity.CENTER, 0, 0);
                                successMessage.show();
                                cityStateLayout.setVisibility(View.VISIBLE);
                                // Clears any district left over from an earlier lookup so the city
                                // cannot disagree with the rejected pincode.
                                cityEdit.setText("");
                                stateSpinner.setSelection(0);
                                progressDialog.dismiss();
                            }




                        }

                        catch (JSONException e)

                        {  e.printStackTrace();

                            cityStateLayout.setVisibility(View.VISIBLE);
                            cityEdit.setText("");
                            stateSpinner.setSelection(0);
                            progressDialog.dismiss();
                        }
                    }



                    @Override
                    public void onError(VolleyError error) {

                        // A network failure takes the same reset path as a rejected pincode, but
                        // without a toast.
                        cityStateLayout.setVisibility(View.VISIBLE);
                        cityEdit.setText("");
                        stateSpinner.setSelection(0);
                        progressDialog.dismiss();

                    }

                });
    }


}
