/*
 * Collects a user's personal details (gender, date of birth, marital status, secondary and
 * WhatsApp numbers, education, profession, smartphone and two-wheeler ownership) and posts them to
 * the server. The "screenname" intent extra picks one of three modes. From ProfileActivity, the
 * address, email, education and profession fields are hidden, the form is prefilled from the local
 * login record, and a full profile update is sent. In "main_foreducaionprofession" mode,
 * everything shown is prefilled and the required-info request is used. Any other mode starts
 * blank. The save button's label ("Save" or "Update") decides which request runs. Form values live
 * in String fields shared by the listeners, validateFields and both request builders, and after a
 * success response they are written back into the DatabaseHelper record.
 */
package com.melmenex.b2c.nstoreb2c.activities;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.DatabaseHelper;
import com.melmenex.b2c.nstoreb2c.dialogs2.DialogHelper;
import com.melmenex.b2c.nstoreb2c.model2.StoreLocation;
import com.melmenex.b2c.nstoreb2c.model2.UserDetails;
import com.melmenex.b2c.nstoreb2c.prefs.AppPreferences;
import com.melmenex.b2c.nstoreb2c.prefs.SessionManager;
import com.melmenex.b2c.nstoreb2c.search.ApiClient;
import com.melmenex.b2c.nstoreb2c.search.ApiEndpoints;
import com.melmenex.b2c.nstoreb2c.utils.CommonUtils;
import com.melmenex.b2c.nstoreb2c.utils.CryptoUtils;
import com.melmenex.b2c.nstoreb2c.utils.NetworkUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalDataToUpdate extends AppCompatActivity {
    private ApiClient apiClient;
    SessionManager sessionManager;
    private ProgressDialog progressDialog;
    private DatabaseHelper databaseHelper;
    private TextView address3Label, address2Label, address1Label, emailLabel;
    EditText emailInput, address1Input, address2Input, address3Input;
    EditText dobInput;
    RadioGroup genderGroup, maritalGroup, smartphoneGroup, twoWheelerGroup;
    RadioButton maleRadio, femaleRadio, transgenderRadio, singleRadio, doubleRadio, smartphoneYesRadio, smartphoneNoRadio, twoWheelerYesRadio, twoWheelerNoRadio;
    EditText secondaryContactInput, whatsappInput;
    Button saveButton;
    private LinearLayout educationLayout, professionLayout, updationTextLayout;
    AppCompatSpinner educationSpinner, professionSpinner;

    ArrayList<StoreLocation> storeLocations = new ArrayList<>();
    /**
     * Form state shared by the prefill code, the listeners, validateFields and both request maps;
     * most fields start as "" so an untouched field is sent as an empty string.
     */
    String email="", address1="", address2="", address3="", pincode="", state="", country="", city="", storeToken="";
    String gender="", dateOfBirth="", maritalStatus="", secondaryContact="", whatsappNumber="";
    /**
     * education and profession have no initial value; they are set by the spinner listeners (empty
     * string for the prompt row) or by the prefill loops.
     */
    String education, profession, twoWheeler="", smartphone="";
    /**
     * Read once in onCreate; initViews, validateFields and onBackPressed all compare it
     * case-insensitively to pick behaviour.
     */
    String screenName="";

    /**
     * Shows the invalid-version and logout dialogs from inside the response callbacks of both
     * requests.
     */
    final DialogHelper dialogHelper=new DialogHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initViews runs, because every findViewById there
        // depends on it.
        setContentView(R.layout.layout_personaldata_update);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Must be read before initViews, which branches on screenName to decide visibility,
        // prefill and the button label.
        screenName=getIntent().getStringExtra("screenname");

       initViews();
    }

    private void initViews() {
        // One shared client instance; updateProfile fetches the same instance again rather than
        // using this field.
        apiClient= ApiClient.getInstance(this);
        sessionManager = new SessionManager(this);
        databaseHelper=new DatabaseHelper(this);

        // One dialog is reused for both requests; showProgress and hideProgress guard it so
        // repeated calls neither double-show nor dismiss an unshown dialog.
        progressDialog = new ProgressDialog(this);

        address3Label = (TextView) findViewById(R.id.txtLabelAddress3);

        address2Label = (TextView) findViewById(R.id.txtLabelAddress2);

        address1Label = (TextView) findViewById(R.id.txtLabelAddress1);

        emailLabel = (TextView) findViewById(R.id.txtLabelEmail);

        emailInput=(EditText)findViewById(R.id.edtEmail);

        address1Input=(EditText) findViewById(R.id.edt_address1);

        address2Input=(EditText) findViewById(R.id.edt_address2);

        address3Input=(EditText) findViewById(R.id.edt_address3);

        dobInput=(EditText) findViewById(R.id.et_dob);

        genderGroup=(RadioGroup)findViewById(R.id.rg_gender);

        maritalGroup=(RadioGroup)findViewById(R.id.rg_maritalstatus);

        smartphoneGroup=(RadioGroup)findViewById(R.id.rg_smartphone);

        twoWheelerGroup=(RadioGroup)findViewById(R.id.rg_twowheeler);

        maleRadio=(RadioButton)findViewById(R.id.rb_male);

        femaleRadio=(RadioButton)findViewById(R.id.rb_female);

        transgenderRadio=(RadioButton)findViewById(R.id.rb_transgender);

        singleRadio=(RadioButton)findViewById(R.id.rb_single);

        doubleRadio=(RadioButton)findViewById(R.id.rb_double);

        secondaryContactInput=(EditText)findViewById(R.id.et_secondaryconatct);

        whatsappInput=(EditText)findViewById(R.id.et_whatsapp_no);

        educationLayout = (LinearLayout)findViewById(R.id.lay_foreducation);

        professionLayout = (LinearLayout)findViewById(R.id.lay_forprofession);

        educationSpinner = (AppCompatSpinner)findViewById(R.id.spinner_education);

        // Index 0 is a prompt, not a value. The remaining entries are also the strings matched
        // case-insensitively against the stored education during prefill.
        ArrayList<String>educationArr = new ArrayList<String>();
        educationArr.add("Select your Education");
        educationArr.add("Schooling");
        educationArr.add("Degree");
        educationArr.add("Diploma");
        educationArr.add("Others");

        ArrayAdapter<String>educationAdapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, educationArr);
        educationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        educationSpinner.setAdapter(educationAdapter);

        educationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The listener receives a null view in some callbacks, so colouring is skipped
                // then, while the value below is still updated.
                TextView selectedText = (TextView) view;
                if (selectedText == null) {
                    // No view is passed when the selection is restored
                } else if (position == 0) {
                    // Set the hint text color gray
                    selectedText.setTextColor(Color.GRAY);
                } else {
                    selectedText.setTextColor(Color.BLACK);
                }

                // Position 0 maps to an empty string, which validateFields rejects outside
                // ProfileActivity mode. For example, picking "Degree" at position 2 stores
                // "Degree".
                if (position > 0) {
                    // Keep the selected item text
                    education= parent.getItemAtPosition(position).toString();
                } else {
                    education="";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });

        professionSpinner = (AppCompatSpinner)findViewById(R.id.spinner_profession);

        // Same scheme as education: index 0 is the prompt, and the other labels are both what is
        // sent and what the stored profession is matched against.
        ArrayList<String>professionArr = new ArrayList<String>();
        professionArr.add("Select your Profession");
        professionArr.add("Agriculture");
        professionArr.add("Farming");
        professionArr.add("Fishing");
        professionArr.add("Dairy");
        professionArr.add("Transport");
        professionArr.add("Education");
        professionArr.add("Social Activities");
        professionArr.add("Real Estate");
        professionArr.add("Retailer");
        professionArr.add("Others");

        ArrayAdapter<String>professionAdapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, professionArr);
        professionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        professionSpinner.setAdapter(professionAdapter);

        professionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TextView selectedText = (TextView) view;
                if (selectedText == null) {
                    // No view is passed when the selection is restored
                } else if (position == 0) {
                    // Set the hint text color gray
                    selectedText.setTextColor(Color.GRAY);
                } else {
                    selectedText.setTextColor(Color.BLACK);
                }

                // Position 0 clears profession so the prompt text is never sent as a value.
                if (position > 0) {
                    // Keep the selected item text

                    profession=parent.getItemAtPosition(position).toString();

                } else {
                    profession="";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });

        smartphoneYesRadio=(RadioButton)findViewById(R.id.rb_yesforsmartphone);

        smartphoneNoRadio=(RadioButton)findViewById(R.id.rb_noforsmartphone);

        twoWheelerYesRadio=(RadioButton)findViewById(R.id.rb_yes_twowheeler);

        twoWheelerNoRadio=(RadioButton)findViewById(R.id.rb_no_twowheeler);

        updationTextLayout = (LinearLayout)findViewById(R.id.layoutForUpdationtext);

        // The date field cannot take keyboard focus, so the only way to fill it is the picker
        // opened on click.
        dobInput.setFocusable(false);
        dobInput.setClickable(true);
        dobInput.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Clearing the text first means a cancelled picker leaves the field empty, while
                // dateOfBirth only changes when a date is actually set in the picker.
                dobInput.setText("");
                showDatePicker();
            }
        });

        saveButton=(Button)findViewById(R.id.btn_save);


        // Profile mode hides email, address, education and profession. The "Update" label makes
        // the click handler call updateProfile instead of onSaveClicked.
        if (screenName.equalsIgnoreCase("ProfileActivity"))
        {
            emailLabel.setVisibility(View.GONE);
            emailInput.setVisibility(View.GONE);

            address1Label.setVisibility(View.GONE);
            address1Input.setVisibility(View.GONE);

            address2Label.setVisibility(View.GONE);
            address2Input.setVisibility(View.GONE);

            address3Label.setVisibility(View.GONE);
            address3Input.setVisibility(View.GONE);

            updationTextLayout.setVisibility(View.GONE);

            educationSpinner.setVisibility(View.GONE);
            educationLayout.setVisibility(View.GONE);

            professionLayout.setVisibility(View.GONE);
            professionSpinner.setVisibility(View.GONE);

            saveButton.setText("Update");

            AppPreferences appPreferences=new AppPreferences(PersonalDataToUpdate.this);

            String conatctNumber=appPreferences.getContactNo();

            // The local record is looked up by the contact number kept in AppPreferences; the code
            // below uses it without a null check.
            UserDetails userDetails=databaseHelper.getLogin(conatctNumber);

            gender=userDetails.getGender();
            RadioButton radioButtonGender;
            // Checks whichever radio button's text equals the stored value, ignoring case. If no
            // label matches, nothing is checked, but gender still holds the stored value and is
            // sent unless the user picks a button.
            int genderCount=genderGroup.getChildCount();
            for (int g = 0; g<genderCount; g++){
                View o = genderGroup.getChildAt(g);
                if (o instanceof RadioButton){
                    radioButtonGender = (RadioButton) o;
                    if (radioButtonGender.getText().toString().equalsIgnoreCase(gender)){
                        radioButtonGender.setChecked(true);
                    }
                }
            }

            // Same label-matching prefill as gender, for marital status.
            maritalStatus=userDetails.getMaritalStatus();
            RadioButton radioButtonMarital;
            int maritalCount=maritalGroup.getChildCount();
            for (int g = 0; g<maritalCount; g++){
                View o = maritalGroup.getChildAt(g);
                if (o instanceof RadioButton){
                    radioButtonMarital = (RadioButton) o;
                    if (radioButtonMarital.getText().toString().equalsIgnoreCase(maritalStatus)){
                        radioButtonMarital.setChecked(true);
                    }
                }
            }

            // Same label-matching prefill, for smartphone ownership.
            smartphone=userDetails.getHaveSmartPhone();
            RadioButton radioButtonsmartPhone;
            int smartphoneCount=smartphoneGroup.getChildCount();
            for (int g = 0; g<smartphoneCount; g++){
                View o = smartphoneGroup.getChildAt(g);
                if (o instanceof RadioButton){
                    radioButtonsmartPhone = (RadioButton) o;
                    if (radioButtonsmartPhone.getText().toString().equalsIgnoreCase(smartphone)){
                        radioButtonsmartPhone.setChecked(true);
                    }
                }
            }

            // Same label-matching prefill, for two-wheeler ownership.
            twoWheeler=userDetails.getHaveTwoWheeler();
            RadioButton radioButtontwoWheeler;
            int twoWheelerCount=twoWheelerGroup.getChildCount();
            for (int g = 0; g<twoWheelerCount; g++){
                View o = twoWheelerGroup.getChildAt(g);
                if (o instanceof RadioButton){
                    radioButtontwoWheeler = (RadioButton) o;
                    if (radioButtontwoWheeler.getText().toString().equalsIgnoreCase(twoWheeler)){
                        radioButtontwoWheeler.setChecked(true);
                    }
                }
            }

            // An empty stored date and "0000-00-00" both leave the field blank. Any other value is
            // parsed as yyyy-MM-dd and formatted back with the same pattern, which normalises it;
            // for example, "1990-1-5" becomes "1990-01-05".
            if (!userDetails.getDateOfBirth().equalsIgnoreCase(""))
            {
                SimpleDateFormat formatterQuery = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat formatterToDisplay = new SimpleDateFormat("dd-MM-yyyy");

                try {
                    if (!(userDetails.getDateOfBirth().equalsIgnoreCase("0000-00-00")))
                    {
                        Date fromParsedDate = formatterQuery.parse(userDetails.getDateOfBirth());
                        String qfromDate= formatterQuery.format(fromParsedDate);
                        String dbfromDate= formatterToDisplay.format(fromParsedDate);

                        dobInput.setText(qfromDate);
                        dateOfBirth = qfromDate;
                    }
                    else
                    {
                        dobInput.setText("");
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
            else
            {
                dobInput.setText("");
                dateOfBirth="";
            }

            // Contact numbers are shown as stored. validateFields re-reads them from the inputs on
            // save, so edits here take effect.
            secondaryContactInput.setText(userDetails.getSecContactNumber());
            whatsappInput.setText(userDetails.getWhatsappNumber());

            // Picks the first spinner row whose text equals the stored education, ignoring case.
            // The field is assigned directly as well, so it holds the value even before the
            // listener runs for the new selection.
            if (userDetails.getEducation()!=null)
            {
                for (int e=0;e<educationArr.size(); e++)
                {
                    if (userDetails.getEducation().equalsIgnoreCase(educationArr.get(e).toString()))
                    {
                        educationSpinner.setSelection(e);
                        education=educationArr.get(e).toString();
                        break;
                    }
                }
            }

            // Same first-match selection for profession against professionArr.
            if (userDetails.getProfession()!=null)
            {
                for (int e=0;e<professionArr.size(); e++)
                {
                    if (userDetails.getProfession().equalsIgnoreCase(professionArr.get(e).toString()))
                    {
                        professionSpinner.setSelection(e);
                        profession=professionArr.get(e).toString();
                        break;
                    }
                }
            }



        }
        else if(screenName.equalsIgnoreCase("main_foreducaionprofession"))
        {
            // This mode hides email and address but keeps the education and profession spinners
            // visible. It prefills the same values as profile mode, and the "Save" label routes to
            // onSaveClicked.
            emailLabel.setVisibility(View.GONE);
            emailInput.setVisibility(View.GONE);

            address1Label.setVisibility(View.GONE);
            address1Input.setVisibility(View.GONE);

            address2Label.setVisibility(View.GONE);
            address2Input.setVisibility(View.GONE);

            address3Label.setVisibility(View.GONE);
            address3Input.setVisibility(View.GONE);

            updationTextLayout.setVisibility(View.GONE);

            AppPreferences appPreferences=new AppPreferences(PersonalDataToUpdate.this);

            String conatctNumber=appPreferences.getContactNo();

            UserDetails userDetails=databaseHelper.getLogin(conatctNumber);

            gender=userDetails.getGender();
            RadioButton radioButtonGender;
            int genderCount=genderGroup.getChildCount();
            for (int g = 0; g<genderCount; g++){
                View o = genderGroup.getChildAt(g);
                if (o instanceof RadioButton){
                    radioButtonGender = (RadioButton) o;
                    if (radioButtonGender.getText().toString().equalsIgnoreCase(gender)){
                        radioButtonGender.setChecked(true);
                    }
                }
            }

            maritalStatus=userDetails.getMaritalStatus();
            RadioButton radioButtonMarital;
            int maritalCount=maritalGroup.getChildCount();
            for (int g = 0; g<maritalCount; g++){
                View o = maritalGroup.getChildAt(g);
                if (o instanceof RadioButton){
                    radioButtonMarital = (RadioButton) o;
                    if (radioButtonMarital.getText().toString().equalsIgnoreCase(maritalStatus)){
                        radioButtonMarital.setChecked(true);
                    }
                }
            }

            smartphone=userDetails.getHaveSmartPhone();
            RadioButton radioButtonsmartPhone;
            int smartphoneCount=smartphoneGroup.getChildCount();
            for (int g = 0; g<smartphoneCount; g++){
                View o = smartphoneGroup.getChildAt(g);
                if (o instanceof RadioButton){
                    radioButtonsmartPhone = (RadioButton) o;
                    if (radioButtonsmartPhone.getText().toString().equalsIgnoreCase(smartphone)){
                        radioButtonsmartPhone.setChecked(true);
                    }
                }
            }

            twoWheeler=userDetails.getHaveTwoWheeler();
            RadioButton radioButtontwoWheeler;
            int twoWheelerCount=twoWheelerGroup.getChildCount();
            for (int g = 0; g<twoWheelerCount; g++){
                View o = twoWheelerGroup.getChildAt(g);
                if (o instanceof RadioButton){
                    radioButtontwoWheeler = (RadioButton) o;
                    if (radioButtontwoWheeler.getText().toString().equalsIgnoreCase(twoWheeler)){
                        radioButtontwoWheeler.setChecked(true);
                    }
                }
            }

            // Same date handling as profile mode: blank for "" or "0000-00-00", otherwise
            // normalised through yyyy-MM-dd.
            if (!userDetails.getDateOfBirth().equalsIgnoreCase(""))
            {
                SimpleDateFormat formatterQuery = new SimpleDateFormat("yyyy-MM-dd");

                try {
                    if (!(userDetails.getDateOfBirth().equalsIgnoreCase("0000-00-00")))
                    {
                        Date fromParsedDate = formatterQuery.parse(userDetails.getDateOfBirth());
                        String qfromDate= formatterQuery.format(fromParsedDate);

                        dobInput.setText(qfromDate);
                        dateOfBirth = qfromDate;
                    }
                    else
                    {
                        dobInput.setText("");
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
            else
            {
                dobInput.setText("");
                dateOfBirth="";
            }

            secondaryContactInput.setText(userDetails.getSecContactNumber());
            whatsappInput.setText(userDetails.getWhatsappNumber());

            // Prefills the education spinner by case-insensitive match, since this mode shows and
            // validates it.
            if (userDetails.getEducation()!=null)
            {
                for (int e=0;e<educationArr.size(); e++)
                {
                    if (userDetails.getEducation().equalsIgnoreCase(educationArr.get(e).toString()))
                    {
                        educationSpinner.setSelection(e);
                        education=educationArr.get(e).toString();
                        break;
                    }
                }
            }

            if (userDetails.getProfession()!=null)
            {
                for (int e=0;e<professionArr.size(); e++)
                {
                    if (userDetails.getProfession().equalsIgnoreCase(professionArr.get(e).toString()))
                    {
                        professionSpinner.setSelection(e);
                        profession=professionArr.get(e).toString();
                        break;
                    }
                }
            }

            // The label set here is what the click handler tests, so it selects the required-info
            // request.
            saveButton.setText("Save");
        }
        else
        {
            // Any other screen name keeps every field visible and unfilled and uses the
            // required-info request.
            saveButton.setText("Save");
        }

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The button label is the mode switch. Renaming either label without changing
                // these comparisons would make a click do nothing.
                if (saveButton.getText().toString().equalsIgnoreCase("Save"))
                {
                    onSaveClicked();
                }
                else if (saveButton.getText().toString().equalsIgnoreCase("Update"))
                {
                    updateProfile();
                }

            }
        });


    }

    /**
     * Checks run in a fixed order, and the first failure shows a toast, focuses that field and
     * returns false. Gender, marital status, date of birth and the ownership answers are not
     * checked here.
     */
    private boolean validateFields() {

        // whatsappNumber is captured here and read afterwards by both saveUserDetails and
        // updateProfile, so validation must run before either request is built.
        whatsappNumber = whatsappInput.getText().toString().trim();

        // The secondary number is optional, but if entered, its trimmed length must be at least
        // 10. No digit check is made, so "98765 4321" (10 characters with a space) passes.
        if (!TextUtils.isEmpty(secondaryContactInput.getText().toString())) {
            if (secondaryContactInput.getText().toString().trim().length() < 10) {
                Toast.makeText(this, "Enter a Valid Secondary Contact Number",Toast.LENGTH_SHORT).show();
                secondaryContactInput.requestFocus();
                return false;
            }

        }

        // The empty check comes first so an empty field gets the "Enter your WhatsApp Number"
        // message rather than the length message.
        if (TextUtils.isEmpty(whatsappNumber)) {
            Toast.makeText(this, "Enter your WhatsApp Number",Toast.LENGTH_SHORT).show();
            whatsappInput.requestFocus();
            return false;
        }
        if (whatsappNumber.length() < 10) {
            Toast.makeText(this, "Enter proper WhatsApp Number",Toast.LENGTH_SHORT).show();
            whatsappInput.requestFocus();
            return false;
        }
        // Digits only, with no upper length limit; for example, a 12-digit number passes all three
        // WhatsApp checks.
        if (!whatsappNumber.matches("^[0-9]*$")) {

            Toast.makeText(this, "Enter proper whatsapp number",Toast.LENGTH_SHORT).show();
            whatsappInput.requestFocus();
            return false;
        }
        // In the ProfileActivity layout both spinners are hidden, so these two checks are skipped
        // there.
        if (!screenName.equalsIgnoreCase("ProfileActivity") && TextUtils.isEmpty(education)) {
            Toast.makeText(this, "Select your Education",Toast.LENGTH_SHORT).show();
            educationSpinner.requestFocus();
            return false;
        }
        if (!screenName.equalsIgnoreCase("ProfileActivity") && TextUtils.isEmpty(profession)) {
            Toast.makeText(this, "Select your Profession",Toast.LENGTH_SHORT).show();
            professionSpinner.requestFocus();
            return false;
        }

        return true;
    }


    /**
     * Opens the picker on today's date and caps selection at 1 January of the year 17 years back.
     * A chosen date is stored in both the field text and dateOfBirth.
     */
    public void showDatePicker() {
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.DatePickerDialog, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                String displayDate = String.format("%02d", day) + "-" + String.format("%02d", (month + 1)) + "-" + year;

                // The picker's month is zero-based, hence month + 1, and day and month are
                // zero-padded. For example, year 1995, month 2, day 7 gives "1995-03-07", the same
                // yyyy-MM-dd form the prefill produces.
                String num = year + "-" + String.format("%02d", (month + 1))+"-"+ String.format("%02d", (day));

                dobInput.setText(num);

                dateOfBirth = num;
            }
        }, year, month, day);

        // Latest selectable date is 1 January, 17 years before the current year
        c.set(Calendar.YEAR,c.get(Calendar.YEAR)-17);
        c.set(Calendar.MONTH,0);
        c.set(Calendar.DAY_OF_MONTH,1);

        // c is moved back only after its year, month and day were read for the initial date, so
        // this order keeps the picker opening on today while bounding the maximum.
        datePickerDialog.getDatePicker().setMaxDate(c.getTimeInMillis());

        datePickerDialog.show();

    }


    /**
     * Sends the required-info fields with version-control headers after a network check. On
     * success it writes the same values into the local login record and returns to MainActivity.
     * On failure it shows either the invalid-version dialog or the server's message.
     */
    private void saveUserDetails() {

        // Read untrimmed into a final local so the success callback stores exactly the value that
        // was sent.
        final String secondaryContactNumber = secondaryContactInput.getText().toString();

        Map<String, String> map = new HashMap<String, String>();

        // The user id comes from the session, not from the local login record used elsewhere.
        map.put("user_id",sessionManager.getUserId());
        map.put("gender",gender);
        map.put("date_of_birth",dateOfBirth);
        map.put("marital_status",maritalStatus);
        map.put("sec_contact_number",secondaryContactNumber);
        map.put("whatsapp_number",whatsappNumber);
        map.put("education",education);
        map.put("profession",profession);
        map.put("have_a_two_wheeler",twoWheeler);
        map.put("have_a_smart_phone",smartphone);

        // Without a connection no request is made; hideProgress is safe to call because it only
        // dismisses a showing dialog.
        if (NetworkUtils.isNetworkAvailable(getBaseContext())) {

            progressDialog.setMessage("Updating profile..");
            showProgress();
        apiClient.sendJsonRequestWithHeaders(Request.Method.POST,
                ApiEndpoints.updateRequiredProfileInfoUrl,
                new JSONObject(map), CommonUtils.buildVersionControlJson(), new ApiClient.JsonCallback() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        try {
                            // Success is matched case-insensitively, while "Failure" below must
                            // match exactly; any other status leaves the progress dialog showing.
                            if (response.getString("status").equalsIgnoreCase("Success"))
                            {
                                AppPreferences appPreferences=new AppPreferences(PersonalDataToUpdate.this);

                                String conatctNumber=appPreferences.getContactNo();

                                // The record is re-read at response time and only the submitted
                                // fields are overwritten, so the local copy matches what the
                                // server accepted.
                                UserDetails userDetails=databaseHelper.getLogin(conatctNumber);

                                userDetails.setGender(gender);
                                userDetails.setDateOfBirth(dateOfBirth);
                                userDetails.setMaritalStatus(maritalStatus);
                                userDetails.setSecContactNumber(secondaryContactNumber);
                                userDetails.setWhatsappNumber(whatsappNumber);
                                userDetails.setHaveSmartPhone(smartphone);
                                userDetails.setHaveTwoWheeler(twoWheeler);
                                userDetails.setEducation(education);
                                userDetails.setProfession(profession);

                                databaseHelper.saveLogin(userDetails);

                                String statusMessage = response.getString("statusmessage");

                                Toast toast = Toast.makeText(PersonalDataToUpdate.this, statusMessage, Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();

                                // CLEAR_TOP drops any activities above an existing MainActivity in
                                // the stack, and finish removes this screen.
                                Intent intent = new Intent(PersonalDataToUpdate.this, MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();

                                hideProgress();

                            }
                            else if (response.getString("status").equals("Failure"))
                            {

                                // When a statuscode is present, only code 5 triggers the
                                // invalid-version dialog and the status message is not shown.
                                // Without a statuscode, the message is shown as a centred toast.
                                if(response.has("statuscode"))
                                {
                                    if (response.getInt("statuscode") == 5)
                                    {
                                        dialogHelper.showInvalidVersionDialog(PersonalDataToUpdate.this);
                                    }
                                }
                                else
                                {
                                    String statusMessage = response.getString("statusmessage");

                                    Toast toast = Toast.makeText(PersonalDataToUpdate.this, statusMessage, Toast.LENGTH_SHORT);
                                    toast.setGravity(Gravity.CENTER, 0, 0);
                                    toast.show();
                                }

                                hideProgress();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            hideProgress();
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        // Any transport or HTTP error from Volley ends here with a generic toast.
                        Toast.makeText(PersonalDataToUpdate.this,"Server Problem",Toast.LENGTH_SHORT).show();

                        hideProgress();
                    }

                });
        }
        else {
            hideProgress();
            Toast.makeText(PersonalDataToUpdate.this,"No Internet Connection",Toast.LENGTH_SHORT).show();
        }

    }

    private void onSaveClicked() {

        // A result of -1 means no button in the group is checked; the matching field then keeps
        // its earlier value (prefilled or empty) rather than being cleared.
        int selectedId_1 = genderGroup.getCheckedRadioButtonId();

        // find the radiobutton by returned id
        if(selectedId_1 != -1)
        {
            RadioButton radioButton = (RadioButton) findViewById(selectedId_1);
            gender=radioButton.getText().toString();
        }

        int selectedId_2 = maritalGroup.getCheckedRadioButtonId();

        // find the radiobutton by returned id
        if(selectedId_2 != -1)
        {
            RadioButton radioButton1 = (RadioButton) findViewById(selectedId_2);
            maritalStatus=radioButton1.getText().toString();
        }


        int selectedId_3 = smartphoneGroup.getCheckedRadioButtonId();

        // find the radiobutton by returned id
        if(selectedId_3 != -1)
        {
            RadioButton radioButton2 = (RadioButton) findViewById(selectedId_3);
            smartphone=radioButton2.getText().toString();
        }

        int selectedId_4 = twoWheelerGroup.getCheckedRadioButtonId();

        // find the radiobutton by returned id
        if(selectedId_4 != -1)
        {
            RadioButton radioButton3 = (RadioButton) findViewById(selectedId_4);
            twoWheeler=radioButton3.getText().toString();
        }

        // The request is only sent when every validation check passes, so an invalid form never
        // reaches the network.
        if (validateFields()) {

            saveUserDetails();

        }

    }

    // region updating profile
    private void updateProfile() {

        // Same radio-to-field copying as onSaveClicked, then validation, then a full profile POST
        // that sends the account fields from the local record along with the edited personal
        // fields. On success, only those personal fields are written back locally before the
        // screen closes.
        int selectedGenderId = genderGroup.getCheckedRadioButtonId();

        // find the radiobutton by returned id
        if(selectedGenderId != -1)
        {
            RadioButton radioButton_gender = (RadioButton) findViewById(selectedGenderId);
            gender=radioButton_gender.getText().toString();
        }

        int selectedMaritalStatusId = maritalGroup.getCheckedRadioButtonId();

        // find the radiobutton by returned id
        if(selectedMaritalStatusId != -1)
        {
            RadioButton radioButton_marital = (RadioButton) findViewById(selectedMaritalStatusId);
            maritalStatus=radioButton_marital.getText().toString();
        }


        int selectedSmartPhoneId = smartphoneGroup.getCheckedRadioButtonId();

        // find the radiobutton by returned id
        if(selectedSmartPhoneId != -1)
        {
            RadioButton radioButton_smartphone = (RadioButton) findViewById(selectedSmartPhoneId);
            smartphone=radioButton_smartphone.getText().toString();
        }

        int selectedTwoWheelerId = twoWheelerGroup.getCheckedRadioButtonId();

        // find the radiobutton by returned id
        if(selectedTwoWheelerId != -1)
        {
            RadioButton radioButton_twowheeler = (RadioButton) findViewById(selectedTwoWheelerId);
            twoWheeler=radioButton_twowheeler.getText().toString();
        }

        if (validateFields()) {

            // The profile endpoint receives the whole profile, so name, password, address and
            // location are taken from the local record because this screen does not show them.
            AppPreferences appPreferences = new AppPreferences(PersonalDataToUpdate.this);
            String conatctNumber = appPreferences.getContactNo();

            UserDetails userDetails = databaseHelper.getLogin(conatctNumber);

            // The token is the comma-joined request code, storeToken and contact number, encrypted
            // by CryptoUtils.encrypt.
            String vashCode=conatctNumber;
            String requestCodeToEncrypt = "" + ApiEndpoints.requestCodeOne
                    + "," + storeToken + "," + vashCode;

            String token = CryptoUtils.encrypt(requestCodeToEncrypt,
                    "SECRET_KEY_PLACEHOLDER");

            // Kept in a field so the success callback writes back the same value that was posted.
            secondaryContact = secondaryContactInput.getText().toString();

            Map<String, String> postMapDetails = new HashMap<String, String>();

            postMapDetails.put("firstname", userDetails.getFirstName());
            postMapDetails.put("lastname", userDetails.getLastName());
            postMapDetails.put("passcode", userDetails.getStoreId());
            postMapDetails.put("password", userDetails.getPassword());
            postMapDetails.put("contactnumber", userDetails.getContactNumber());
            postMapDetails.put("emailid", userDetails.getEmail());
            // An empty address is sent as a default value
            postMapDetails.put("address", userDetails.getAddress().equalsIgnoreCase("")?"address 1":userDetails.getAddress());
            postMapDetails.put("address2", userDetails.getAddress2());
            postMapDetails.put("address3", userDetails.getAddress3());
            postMapDetails.put("pincode", userDetails.getPincode());
            postMapDetails.put("state", userDetails.getState());
            postMapDetails.put("country", userDetails.getCountry());
            postMapDetails.put("city", userDetails.getCity());
            postMapDetails.put("token", token);
            // The same request code that begins the token string is also sent as storeid.
            postMapDetails.put("storeid", "" + ApiEndpoints.requestCodeOne);
            postMapDetails.put("latitude", String.valueOf(userDetails.getLatitude()));
            postMapDetails.put("longitude", String.valueOf(userDetails.getLongitude()));

            postMapDetails.put("gender",gender);
            postMapDetails.put("date_of_birth",dateOfBirth);
            postMapDetails.put("marital_status",maritalStatus);
            postMapDetails.put("sec_contact_number",secondaryContact);
            postMapDetails.put("whatsapp_number",whatsappNumber);
            postMapDetails.put("have_a_two_wheeler",twoWheeler);
            postMapDetails.put("have_a_smart_phone",smartphone);

            progressDialog.setMessage("Updating profile..");
            showProgress();
            // This request carries session headers from buildSessionJson, unlike the
            // version-control headers used by saveUserDetails.
            ApiClient.getInstance(this).sendJsonRequestWithHeaders(Request.Method.POST,
                    ApiEndpoints.profileUpdateUrl,
                    new JSONObject(postMapDetails), CommonUtils.buildSessionJson(this), new ApiClient.JsonCallback() {
                        @Override
                        public void onSuccess(JSONObject response) {
                            try {
                                String status = response.getString("status");
                                String statusMessage = response.getString("statusmessage");

                                if (status.trim().equalsIgnoreCase("Success")) {
                                    AppPreferences appPreferences = new AppPreferences(PersonalDataToUpdate.this);
                                    String conatctNumber = appPreferences.getContactNo();

                                    // Education and profession are neither sent nor written back
                                    // here, matching the hidden spinners in profile mode.
                                    UserDetails userDetails1 = databaseHelper.getLogin(conatctNumber);

                                    userDetails1.setGender(gender);
                                    userDetails1.setDateOfBirth(dateOfBirth);
                                    userDetails1.setMaritalStatus(maritalStatus);
                                    userDetails1.setSecContactNumber(secondaryContact);
                                    userDetails1.setWhatsappNumber(whatsappNumber);
                                    userDetails1.setHaveSmartPhone(smartphone);
                                    userDetails1.setHaveTwoWheeler(twoWheeler);

                                    databaseHelper.saveLogin(userDetails1);

                                    Toast.makeText(PersonalDataToUpdate.this, "Your Profile is updated successfully", Toast.LENGTH_SHORT).show();
                                    hideProgress();
                                    // finish returns to the calling screen, unlike
                                    // saveUserDetails, which navigates to MainActivity.
                                    finish();


                                } else if (status.trim().equalsIgnoreCase("Failure")) {

                                    // These three exact messages are checked before the
                                    // statuscode, so a session or account problem leads to the
                                    // logout dialog even if a statuscode is present.
                                    if (statusMessage.equalsIgnoreCase("Session Expired.") || statusMessage.equalsIgnoreCase("User does not exist") || statusMessage.equalsIgnoreCase("Not an active user.")) {

                                        dialogHelper.showAlertAndLogout(PersonalDataToUpdate.this, statusMessage);


                                    } else if(response.has("statuscode"))
                                    {
                                        if (response.getInt("statuscode") == 5)
                                        {
                                            dialogHelper.showInvalidVersionDialog(PersonalDataToUpdate.this);
                                        }
                                    }

                                    hideProgress();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                hideProgress();
                            }

                        }

                        @Override
                        public void onError(VolleyError error) {
                            // Failures keep the screen open with the user's edits still in the
                            // form.
                            hideProgress();
                            Toast.makeText(getApplicationContext(), "My Profile not updated.", Toast.LENGTH_LONG).show();
                        }

                    });
        }
    }

    private void showProgress() {
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    private void hideProgress() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    // endregion

    @Override
    public void onBackPressed() {
        // Outside profile mode, leaving is only possible through the dialog. "Yes" just closes it
        // so the user can keep filling the form, while "Exit" goes to LoginActivity_new with
        // CLEAR_TOP and finishes this screen.
        if (screenName.equalsIgnoreCase("ProfileActivity")) {
            super.onBackPressed();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Not cancelable, so touching outside or pressing back does not dismiss the prompt;
            // one of the two buttons must be chosen.
            builder.setCancelable(false);
            builder.setMessage("Fill the mandatory fields to proceed further. Do you want to proceed?");
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });


            builder.setNegativeButton("Exit", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog,
                                    int id) {
                    Intent intent = new Intent(PersonalDataToUpdate.this, LoginActivity_new.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }

            });

            builder.create().show();
        }
    }
}
