/*
 * Collects the second page of a sign-up form and sends the whole registration to the server. The
 * address and contact values arrive as intent extras from the screen that launches it. The answers
 * come from radio groups, two hint-first spinners and a date-picker field. Pressing save copies
 * the checked radio labels into fields and runs validateForm. Only if every check passes does
 * submitRegistration merge everything into one JSON POST. A successful reply opens the login
 * screen with the mobile number and closes this one; a failure shows either the server message or
 * a version dialog.
 */
package com.melmenex.b2c.nstoreb2c.activities;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.dialogs2.DialogHelper;
import com.melmenex.b2c.nstoreb2c.model2.StoreLocation;
import com.melmenex.b2c.nstoreb2c.search.ApiClient;
import com.melmenex.b2c.nstoreb2c.search.ApiEndpoints;
import com.melmenex.b2c.nstoreb2c.utils.CommonUtils;
import com.melmenex.b2c.nstoreb2c.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalDataForRegister extends AppCompatActivity {

    RadioButton maleRadio, femaleRadio, transgenderRadio, singleRadio, marriedRadio;
    RadioButton smartphoneYesRadio, smartphoneNoRadio, twoWheelerYesRadio, twoWheelerNoRadio;

    ArrayList<StoreLocation> items=new ArrayList<>();
    Button saveButton;
    EditText dobField;
    RadioGroup genderGroup,maritalStatusGroup,smartphoneGroup,twoWheelerGroup;

    EditText secondaryContactField,whatsappField;

    /**
     * Values handed over by the previous screen through intent extras. They are forwarded
     * unchanged in the request, except firstName, which is trimmed first.
     */
    String mobile="",firstName="",city="", state="",pincode="",address1="",address2="",address3="";

    String email="";


    /**
     * Answers gathered on this screen. They start empty, so any that is never set is sent as an
     * empty string. The save handler sets the radio answers, the date picker sets dateOfBirth, and
     * validateForm sets whatsappNumber.
     */
    String gender="",dateOfBirth="",maritalStatus="", whatsappNumber="",twoWheeler="",smartphone="";

    AppCompatSpinner educationSpinner, professionSpinner;
    private ApiClient apiClient;
    /**
     * Used only to show the invalid-version dialog when the server replies with status code 5.
     */
    final DialogHelper sessionManager = new DialogHelper();


    ArrayList<String> educationOptions= new ArrayList<>();
    /**
     * Each holds the label chosen in its spinner. The selection listeners set it to "" while the
     * hint row at position 0 is selected, and validateForm rejects that value.
     */
    String education , profession;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_personal_data);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The extras are read once, here. The keys must match the ones the launching activity puts
        // on the intent.
        mobile = getIntent().getStringExtra("mobile");
        firstName = getIntent().getStringExtra("fname");
        city = getIntent().getStringExtra("city");
        state = getIntent().getStringExtra("state");
        pincode = getIntent().getStringExtra("pincode");
        address1 = getIntent().getStringExtra("address1");
        address2 = getIntent().getStringExtra("address2");
        address3 = getIntent().getStringExtra("address3");
        email = getIntent().getStringExtra("email");
        initViews();
    }

    /**
     * Looks up views, fills both spinners and attaches every listener. It must run after
     * setContentView in onCreate, since each findViewById depends on the inflated layout.
     */
    private void initViews() {
        apiClient = ApiClient.getInstance(this);
        saveButton = findViewById(R.id.btn_save);
        dobField = findViewById(R.id.et_dob);
        genderGroup = findViewById(R.id.rg_gender);
        maritalStatusGroup = findViewById(R.id.rg_maritalstatus);
        smartphoneGroup = findViewById(R.id.rg_smartphone);
        twoWheelerGroup = findViewById(R.id.rg_twowheeler);

        maleRadio = findViewById(R.id.rb_male);
        femaleRadio = findViewById(R.id.rb_female);
        transgenderRadio = findViewById(R.id.rb_transgender);
        singleRadio = findViewById(R.id.rb_single);
        marriedRadio = findViewById(R.id.rb_double);


        secondaryContactField = findViewById(R.id.et_secondaryconatct);

        whatsappField = findViewById(R.id.et_whatsapp_no);

        smartphoneYesRadio = findViewById(R.id.rb_yesforsmartphone);
        smartphoneNoRadio = findViewById(R.id.rb_noforsmartphone);

        educationSpinner = findViewById(R.id.spinner_education);
        ArrayList<String> educationList = new ArrayList<>();
        // Row 0 is a prompt, not a choice. The listener below greys it out and stores it as an
        // empty education value.
        educationList.add("Select your Education");
        educationList.add("Schooling");
        educationList.add("Degree");
        educationList.add("Diploma");
        educationList.add("Others");
        ArrayAdapter<String> educationAdapter = new ArrayAdapter<>(getApplicationContext(), android.R.layout.simple_spinner_item, educationList);
        educationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        educationSpinner.setAdapter(educationAdapter);
        educationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner passes the row's view, which the standard simple_spinner_item layout
                // makes a TextView, so the cast only recolours the shown label.
                TextView selectedText = (TextView) view;

                // The first entry is only a hint
                if (selectedText == null) {
                    // No view is passed when the selection is restored
                } else if (position == 0) {
                    selectedText.setTextColor(Color.GRAY);
                } else {
                    selectedText.setTextColor(Color.BLACK);
                }

                // The stored value follows the row position, not the text colour. Picking "Degree"
                // at position 2 stores "Degree", and going back to position 0 stores "".
                if (position > 0) {
                    education = parent.getItemAtPosition(position).toString();

                } else {
                    education = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });

        // Works the same way as the education spinner: row 0 is the hint, and the other ten labels
        // are stored as the profession as they stand.
        professionSpinner = findViewById(R.id.spinner_profession);
        ArrayList<String> proferssionList = new ArrayList<>();
        proferssionList.add("Select your Profession");
        proferssionList.add("Agriculture");
        proferssionList.add("Farming");
        proferssionList.add("Fishing");
        proferssionList.add("Dairy");
        proferssionList.add("Transport");
        proferssionList.add("Education");
        proferssionList.add("Social Activities");
        proferssionList.add("Real Estate");
        proferssionList.add("Retailer");
        proferssionList.add("Others");
        ArrayAdapter<String> proferssionAdapter = new ArrayAdapter<>(getApplicationContext(), android.R.layout.simple_spinner_item, proferssionList);
        proferssionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        professionSpinner.setAdapter(proferssionAdapter);
        professionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TextView selectedText = (TextView) view;

                if (selectedText == null) {
                    // No view is passed when the selection is restored
                } else if (position == 0) {
                    selectedText.setTextColor(Color.GRAY);
                } else {
                    selectedText.setTextColor(Color.BLACK);
                }

                if (position > 0) {
                    profession = parent.getItemAtPosition(position).toString();

                } else {
                    profession = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });

        twoWheelerYesRadio = findViewById(R.id.rb_yes_twowheeler);
        twoWheelerNoRadio = findViewById(R.id.rb_no_twowheeler);


        // Turning off focus stops the keyboard from opening, so a tap only triggers the click
        // listener and the date picker.
        dobField.setFocusable(false);
        dobField.setClickable(true);
        dobField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The visible text is cleared before the picker opens. It is filled again only
                // when the user confirms a date.
                dobField.setText("");
               showDatePicker();
            }
        });


        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // getCheckedRadioButtonId returns -1 when nothing in the group is checked, and the
                // field then keeps its earlier value. The button's visible label is what gets
                // sent, so renaming a radio text in the layout changes the request payload.
                int selectedId = genderGroup.getCheckedRadioButtonId();

                if (selectedId != -1) {
                    RadioButton selectedButton = findViewById(selectedId);
                    gender = selectedButton.getText().toString();
                }

                int selectedMaritalId = maritalStatusGroup.getCheckedRadioButtonId();

                if (selectedMaritalId != -1) {
                    RadioButton selectedButton = findViewById(selectedMaritalId);
                    maritalStatus = selectedButton.getText().toString();
                }

                int selectedSmartPhoneId = smartphoneGroup.getCheckedRadioButtonId();

                if (selectedSmartPhoneId != -1) {
                    RadioButton selectedButton = findViewById(selectedSmartPhoneId);
                    smartphone = selectedButton.getText().toString();
                }

                int selectedTwoWheelerId = twoWheelerGroup.getCheckedRadioButtonId();

                if (selectedTwoWheelerId != -1) {
                    RadioButton selectedButton = findViewById(selectedTwoWheelerId);
                    twoWheeler = selectedButton.getText().toString();
                }

                // The radio answers are read before validation but are never checked by it, so a
                // request can go out with any of them empty.
                if (validateForm()) {
                    submitRegistration();
                }
            }
        });
    }


    /**
     * Runs its checks in a fixed order and stops at the first failure, which shows a toast and
     * moves focus to the bad field. It also stores the trimmed WhatsApp number, which
     * submitRegistration then sends. The secondary contact is optional. If filled, it must be at
     * least 10 characters after trimming, but its digits are not checked.
     */
    private boolean validateForm() {
        boolean valid = true;

        whatsappNumber = whatsappField.getText().toString().trim();
        if(!TextUtils.isEmpty(secondaryContactField.getText().toString()))
        {
            if(secondaryContactField.getText().toString().trim().length()<10)
            {
                Toast.makeText(PersonalDataForRegister.this,"Enter a Valid Secondary Contact Number",Toast.LENGTH_SHORT).show();
                secondaryContactField.requestFocus();
                valid = false;
                return valid;
            }
        }
        // The WhatsApp number must be non-empty, at least 10 characters long and digits only. For
        // example, "98765 4321" passes the length check but fails the digit check because of its
        // space.
        if (TextUtils.isEmpty(whatsappNumber)) {
            Toast.makeText(PersonalDataForRegister.this,"Enter your Whats app Number",Toast.LENGTH_SHORT).show();
            whatsappField.requestFocus();
            valid = false;
            return valid;
        }

        if (whatsappNumber.length()<10) {
            Toast.makeText(PersonalDataForRegister.this,"Enter proper whatsapp number",Toast.LENGTH_SHORT).show();
            whatsappField.requestFocus();
            valid = false;
            return valid;
        }

        if (!whatsappNumber.matches("^[0-9]*$")) {
            Toast.makeText(PersonalDataForRegister.this,"Enter proper whatsapp number",Toast.LENGTH_SHORT).show();
            whatsappField.requestFocus();
            valid = false;
            return valid;
        }


        // The spinner listeners store "" for the hint row, so this catches a form left at "Select
        // your Education".
        if (education.equalsIgnoreCase("")) {
            Toast.makeText(PersonalDataForRegister.this,"Select your Education",Toast.LENGTH_SHORT).show();
            educationSpinner.requestFocus();
            valid = false;
            return valid;
        }


        // As the last check, this one does not return early; it falls through to the shared return
        // with valid set to false.
        if (profession.equalsIgnoreCase("")) {
            Toast.makeText(PersonalDataForRegister.this,"Select your Profession",Toast.LENGTH_SHORT).show();
            professionSpinner.requestFocus();
            valid = false;
        }

        return valid;
    }

    /**
     * Opens a date dialog that starts at today. Its latest selectable date is 1 January of the
     * year 17 years before the current one. For a current year Y, the newest allowed birth date is
     * 1 January of Y−17.
     */
    public void showDatePicker() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.DatePickerDialog, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are zero-based, hence month + 1. Month index 2 and day 5 give
                // "-03-05" in the server string.
                String date = String.format("%02d",dayOfMonth) + "-" + String.format("%02d",(month + 1)) + "-" + year;
                // The server format is year-month-day with two-digit month and day. The same
                // string is shown in the field and stored as dateOfBirth.
                String server_date = year+ "-" + String.format("%02d",(month + 1)) + "-" + String.format("%02d",dayOfMonth);
                dobField.setText(server_date);
                dateOfBirth = server_date;
            }
        }, year, month, day);

        // Latest selectable date is January 1st, 17 years back
        calendar.set(calendar.get(Calendar.YEAR) - 17, Calendar.JANUARY, 1);
        datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());

        datePickerDialog.show();
    }

    /**
     * Builds the request body from the carried-over extras and this screen's answers, then posts
     * it only if a network is available. Nothing is sent otherwise.
     */
    private void submitRegistration() {


        String secondaryContact = secondaryContactField.getText().toString();

        firstName = firstName.trim();

        Map<String, Object> params = new HashMap<>();
        params.put("customer_phone", mobile);
        params.put("first_name", firstName);
        params.put("city",city);
        params.put("state",state);
        params.put("pincode",pincode);
        params.put("address1",address1);
        params.put("address2",address2);
        params.put("address3",address3);
        params.put("email",email);
        params.put("senderid", "12345");
        params.put("parentsenderid", ApiEndpoints.requestCodeOne);

        String packageName = getApplicationContext().getPackageName();
        // The storeType is chosen from the application package name: "vso" if the name contains
        // that text, otherwise "customer".
        if (packageName.contains("vso")) {
            params.put("storeType", "vso");
        } else {
            params.put("storeType", "customer");
        }
        // The value is stored as a Boolean, so JSONObject writes it as JSON true rather than as a
        // string.
        params.put("is_new_signup",true);
        params.put("gender", gender);
        params.put("date_of_birth", dateOfBirth);
        params.put("marital_status", maritalStatus);
        params.put("sec_contact_number",secondaryContact);
        params.put("whatsapp_number", whatsappNumber);
        params.put("education", education);
        params.put("profession", profession);
        params.put("have_a_two_wheeler", twoWheeler);
        params.put("have_a_smart_phone", smartphone);

        if (NetworkUtils.isNetworkAvailable(getBaseContext())) {
            // The map becomes the JSON body, and CommonUtils.buildVersionControlJson supplies the
            // headers. The server's version check is reported back through statuscode 5.
            apiClient.sendJsonRequestWithHeaders(Request.Method.POST, ApiEndpoints.inviteUserUrl, new JSONObject(params), CommonUtils.buildVersionControlJson(),
                    new ApiClient.JsonCallback() {
                        @Override
                        public void onSuccess(JSONObject response) {

                            String status;
                            try {
                                // Success is matched ignoring case, but Failure must match
                                // exactly. Any other status value leaves the screen unchanged.
                                status = response.getString("status");

                                if (status.equalsIgnoreCase("Success")) {

                                    String msg = response.getString("statusmessage");
                                    Toast postToast = Toast.makeText(PersonalDataForRegister.this, msg, Toast.LENGTH_SHORT);
                                    postToast.setGravity(Gravity.CENTER, 0, 0);
                                    postToast.show();

                                    Intent intent_loginscreen = new Intent(PersonalDataForRegister.this, LoginActivity_new.class);
                                    intent_loginscreen.putExtra("mobileNo", mobile);
                                    // CLEAR_TOP removes activities above an existing login screen
                                    // in the back stack. Calling finish also removes this form, so
                                    // Back does not return to it.
                                    intent_loginscreen.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent_loginscreen);
                                    finish();

                                } else if (response.getString("status").equals("Failure")) {

                                    // When a statuscode is present, only code 5 gets a reaction
                                    // (the version dialog). Any other code shows nothing, and the
                                    // statusmessage toast is used only when the reply has no
                                    // statuscode.
                                    if (response.has("statuscode")) {

                                        if (response.getInt("statuscode") == 5) {
                                            sessionManager.showInvalidVersionDialog(PersonalDataForRegister.this);
                                        }

                                    } else {

                                        String msg = response.getString("statusmessage");
                                        Toast postToast = Toast.makeText(PersonalDataForRegister.this, msg, Toast.LENGTH_SHORT);
                                        postToast.setGravity(Gravity.CENTER, 0, 0);
                                        postToast.show();

                                    }


                                }

                            } catch (JSONException e) {
                                // A missing or mistyped key in the reply lands here and is only
                                // logged, so the user sees no message.
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onError(VolleyError error) {

                            // Every transport or HTTP error from Volley produces the same generic
                            // toast.
                            Toast.makeText(PersonalDataForRegister.this, "Server Problem", Toast.LENGTH_SHORT).show();

                        }


                    });
        } else {
            Toast.makeText(PersonalDataForRegister.this, "No Internet Connection", Toast.LENGTH_SHORT).show();

        }

    }

}
