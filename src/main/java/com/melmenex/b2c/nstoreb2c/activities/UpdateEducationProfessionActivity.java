/*
 * Edits a village-survey profile whose form is split over two tabbed panels, prefilling spinners,
 * text boxes and category checkboxes from a VillageSurveyProfile passed in the launching intent
 * under "eduinfo". Each spinner listener copies the chosen row's label into a matching selected*
 * field, or "" when the prompt row at position 0 is chosen. Tapping update runs hasAnyInput, then
 * validateSelections, then submitUpdate, which joins the ticked categories and POSTs every value
 * as JSON through ApiClient. A "Success" status closes the screen, and a back press asks for
 * confirmation before leaving.
 */
package com.melmenex.b2c.nstoreb2c.activities;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.DatabaseHelper;
import com.melmenex.b2c.nstoreb2c.dialogs2.DialogHelper;
import com.melmenex.b2c.nstoreb2c.model2.VillageSurveyProfile;
import com.melmenex.b2c.nstoreb2c.prefs.SessionManager;
import com.melmenex.b2c.nstoreb2c.search.ApiClient;
import com.melmenex.b2c.nstoreb2c.search.ApiEndpoints;
import com.melmenex.b2c.nstoreb2c.utils.CommonUtils;
import com.melmenex.b2c.nstoreb2c.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All form state lives in fields shared by initViews, the anonymous listeners it installs and
 * submitUpdate. Nothing here is written to or read from the saved-instance Bundle.
 */
public class UpdateEducationProfessionActivity extends androidx.appcompat.app.AppCompatActivity {
    /**
     * Obtained once in initViews and used only by submitUpdate to send the update request.
     */
    private ApiClient apiClient;
    private DatabaseHelper activityHelper;
    /**
     * A single dialog is reused for every request. showProgress and hideProgress check isShowing,
     * so repeated calls neither stack dialogs nor dismiss one twice.
     */
    private ProgressDialog progressDialog;

    /**
     * These two labels act as tab headers. Clicking one shows its own border strip and panel and
     * hides the other pair.
     */
    TextView educationText,professionText;
    /**
     * The border layouts mark the selected tab, and educationLayout and professionLayout are the
     * two panels. After any tab click, Next click or failed validation, exactly one border and one
     * panel are visible.
     */
    LinearLayout educationBorderLayout,professionBorderLayout,professionLayout,educationLayout;
    AppCompatSpinner educationSpinner,professionSpinner,acresSpinner,monthlyIncomeSpinner,associationNatureSpinner,yearsResidenceSpinner,
            avgPopulationSpinner,primaryOccupationSpinner,householdIncomeSpinner;
    EditText reasonEditText,keySocialActivityEditText,villagesCoveredEditText;
    CheckBox category1CheckBox,category2CheckBox,category3CheckBox,category4CheckBox,category5CheckBox;
    Button updateButton,nextButton;
    /**
     * Used only when the server replies with status "Failure" and statuscode 5, to show the
     * invalid-version dialog.
     */
    final DialogHelper sessionHandler = new DialogHelper();
    SessionManager userSession;
    /**
     * Each selected* string holds the exact label text of the chosen spinner row, or "" while the
     * prompt row is selected. selectedCategories is different: submitUpdate builds it from the
     * ticked checkboxes as comma-joined labels.
     */
    private String selectedEducation = "",selectedProfession = "",selectedAcres = "",
            selectedMonthlyIncome = "",selectedCategories = "",selectedAssociationNature = "",one = "",
            selectedYearsResidence = "",selectedKeySocial = "",
            two = "";
    private String selectedAvgPopulation = "";
    private String selectedPrimaryOccupation = "";
    private String selectedHouseholdIncome = "";
    /**
     * This default instance is replaced in onCreate by the intent extra. If the caller sent no
     * "eduinfo", it becomes null and every prefill block in initViews is skipped.
     */
    VillageSurveyProfile education=new VillageSurveyProfile();
    /**
     * Holds the saved category labels split on commas. It stays null when the saved string is
     * empty, and the checkbox loop tests for that before using it.
     */
    String[] splitArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_edit_educationprofession);
        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        // This must run before initViews, because every prefill block there reads education.
        education = (VillageSurveyProfile) getIntent().getSerializableExtra("eduinfo");
        initViews();
    }

    /**
     * Binds the views, then fills each spinner with a prompt row at index 0 followed by fixed
     * labels, preselects the row matching the saved profile, and attaches a listener. It ends by
     * wiring the tabs and buttons. Listeners are attached after setSelection, and the selected*
     * fields are written only by those listeners, never by the prefill loops.
     */
    private void initViews() {
        apiClient = ApiClient.getInstance(this);
        userSession = new SessionManager(this);
        activityHelper =new DatabaseHelper(this);
        progressDialog =new ProgressDialog(this);
        educationText=findViewById(R.id.txt_education);
        educationBorderLayout=findViewById(R.id.layborder_education);
        educationLayout=findViewById(R.id.lay_foreducation);
        professionLayout=findViewById(R.id.lay_forprofession);
        professionText=findViewById(R.id.txt_profession);
        professionBorderLayout=findViewById(R.id.layborder_professoin);
        reasonEditText = (EditText) findViewById(R.id.et_reasonfor_association);
        keySocialActivityEditText =(EditText)findViewById(R.id.et_keysocial_activity);
        villagesCoveredEditText =(EditText)findViewById(R.id.et_noofvillage_tocover);
        category1CheckBox =(CheckBox)findViewById(R.id.chk_category1);
        category2CheckBox =(CheckBox)findViewById(R.id.chk_category2);
        category3CheckBox =(CheckBox)findViewById(R.id.chk_category3);
        category4CheckBox =(CheckBox)findViewById(R.id.chk_category4);
        category5CheckBox =(CheckBox)findViewById(R.id.chk_category5);
        // The screen opens on the education tab, with the profession border and panel hidden.
        // educationBorderLayout keeps whatever visibility the layout file declares.
        professionBorderLayout.setVisibility(View.GONE);
        educationLayout.setVisibility(View.VISIBLE);
        professionLayout.setVisibility(View.GONE);
        updateButton = (Button) findViewById(R.id.btnUpdate);
        nextButton = (Button) findViewById(R.id.btnNext);
        educationSpinner = (AppCompatSpinner) findViewById(R.id.spinner_education);
        // List order sets spinner positions, and index 0 is the prompt, which the listener treats
        // as "nothing chosen". Prefill matches saved values by label text, not index, so
        // reordering rows keeps saved answers matching as long as the labels stay the same.
        List<String> educationFill = new ArrayList<String>();
        educationFill.add("Select your Education");
        educationFill.add("Schooling");
        educationFill.add("Degree");
        educationFill.add("Diploma");
        educationFill.add("Others");
        ArrayAdapter<String> educationAdapter = new ArrayAdapter<String>(getApplicationContext(),
                android.R.layout.simple_spinner_item, educationFill);
        educationAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        educationSpinner.setAdapter(educationAdapter);
        // Compares labels without regard to case. For example, a saved "degree" matches "Degree"
        // at index 2, so row 2 is selected. With no match the loop sets nothing, leaving the
        // adapter's first row, the prompt.
        if (education!=null){
            for (int j = 0; j < educationFill.size(); j++) {
                if(education.getEducation().equalsIgnoreCase(educationFill.get(j).toString())){
                    educationSpinner.setSelection(j);
                    break;
                }
            }
        }

        educationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // simple_spinner_item inflates a TextView, so the cast holds. Gray marks the
                // prompt row and black marks a real choice, so the closed spinner reads like a
                // hint until something is picked.
                TextView tv = (TextView)view; //to change the color of select the spinner
                if (tv == null) {
                    // No view is passed when the selection is restored
                } else if (position == 0) {
                    tv.setTextColor(Color.GRAY);
                } else {
                    tv.setTextColor(Color.BLACK);
                }
                // Stores the label text rather than the index. Position 0 maps to "", which both
                // hasAnyInput and validateSelections read as "not answered".
                if (position > 0) {
                    // Store the selected item text
                    selectedEducation = parent.getItemAtPosition(position).toString();
                }else {
                    selectedEducation="";
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
        /** Spinner Profession*/
        professionSpinner = (AppCompatSpinner) findViewById(R.id.spinner_profession);
        List<String> professionFill = new ArrayList<String>();
        professionFill.add("Select your Profession");
        professionFill.add("Agriculture");
        professionFill.add("Farming");
        professionFill.add("Fishing");
        professionFill.add("Dairy");
        professionFill.add("Transport");
        professionFill.add("Education");
        professionFill.add("Social Activities");
        professionFill.add("Real Estate");
        professionFill.add("Retailer");
        professionFill.add("Others");
        ArrayAdapter<String> professionAdapter = new ArrayAdapter<String>(getApplicationContext(),
                android.R.layout.simple_spinner_item, professionFill);
        professionAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        professionSpinner.setAdapter(professionAdapter);
        // Same label match as for education, this time against the saved profession. Without a
        // match the spinner stays on its prompt row.
        if (education!=null){
            for (int j = 0; j < professionFill.size(); j++) {
                if(education.getProfession().equalsIgnoreCase(professionFill.get(j).toString())){
                    professionSpinner.setSelection(j);
                    break;
                }
            }
        }

        professionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                TextView tv = (TextView)view; //to change the color of select the spinner
                if (tv == null) {
                    // No view is passed when the selection is restored
                } else if (position == 0) {
                    tv.setTextColor(Color.GRAY);
                } else {
                    tv.setTextColor(Color.BLACK);
                }
                // The profession value is kept apart from the education value. validateSelections
                // checks it second, so it is reported only once education is set.
                if (position > 0) {
                    // Store the selected item text
                    selectedProfession = parent.getItemAtPosition(position).toString();
                }else {
                    selectedProfession="";
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        /*Select acres of land*/
        acresSpinner = (AppCompatSpinner) findViewById(R.id.spinner_noof_acres);
        List<String> acresFill = new ArrayList<String>();
        acresFill.add("Select Acres of land");
        acresFill.add("<5 Acres");
        acresFill.add("5-25 Acres");
        acresFill.add("25-50 Acres");
        acresFill.add("50-100 Acres");
        acresFill.add("More than 100 Acres");
        ArrayAdapter<String> acresAdapter = new ArrayAdapter<String>(getApplicationContext(),
                android.R.layout.simple_spinner_item, acresFill);
        acresAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        acresSpinner.setAdapter(acresAdapter);
        // Each mismatch resets the selection to 0, and a match selects its row and stops. Trace
        // for a saved "5-25 Acres": j=0 and j=1 mismatch and set 0, then j=2 matches and selects
        // 2. With no match the final state is 0, the prompt.
        if (education!=null){
            for (int j = 0; j < acresFill.size(); j++) {
                if(education.getHaveAgriculturalLand().equalsIgnoreCase(acresFill.get(j).toString())){
                    acresSpinner.setSelection(j);
                    break;
                }else {
                    acresSpinner.setSelection(0);
                }
            }
        }
        acresSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TextView tv = (TextView)view; //to change the color of select the spinner
                if (tv == null) {
                    // No view is passed when the selection is restored
                } else if (position == 0) {
                    tv.setTextColor(Color.GRAY);
                } else {
                    tv.setTextColor(Color.BLACK);
                }
                // An empty selectedAcres is still sent, as an empty have_agricultural_land value,
                // because this field is optional.
                if (position > 0) {
                    // Store the selected item text
                    selectedAcres = parent.getItemAtPosition(position).toString();
                }else {
                    selectedAcres="";
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
        /*monthlyIncome*/
        monthlyIncomeSpinner = (AppCompatSpinner) findViewById(R.id.spinner_monthlyincome);
        List<String> monthlyFill = new ArrayList<String>();
        monthlyFill.add("Select your income");
        monthlyFill.add("10k below");
        monthlyFill.add("upto 25k");
        monthlyFill.add("upto 50k");
        monthlyFill.add("more than 50k");

        ArrayAdapter<String> monthlyAdapter = new ArrayAdapter<String>(getApplicationContext(),
                android.R.layout.simple_spinner_item, monthlyFill);
        monthlyAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        monthlyIncomeSpinner.setAdapter(monthlyAdapter);
        // Same reset-then-match loop as the acres spinner, compared against the saved monthly
        // income label.
        if (education!=null){
            for (int k=0;k<monthlyFill.size();k++){
                if (education.getMonthlyIncome().equalsIgnoreCase(monthlyFill.get(k).toString())){
                    monthlyIncomeSpinner.setSelection(k);
                    break;
                }else {
                    monthlyIncomeSpinner.setSelection(0);
                }
            }
        }

        monthlyIncomeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TextView tv = (TextView)view; //to change the color of select the spinner
                if (tv == null) {
                    // No view is passed when the selection is restored
                } else if (position == 0) {
                    tv.setTextColor(Color.GRAY);
                } else {
                    tv.setTextColor(Color.BLACK);
                }
                if (position > 0) {
                    // Store the selected item text
                    selectedMonthlyIncome = parent.getItemAtPosition(position).toString();
                }else {
                    selectedMonthlyIncome="";
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
        /*Select Association Nature*/
        associationNatureSpinner = (AppCompatSpinner) findViewById(R.id.spinner_natureassoctn);
        List<String> natureFill = new ArrayList<String>();
        natureFill.add("Select your nature of association");
        natureFill.add("Lead Farmer");
        natureFill.add("SHG Leader");
        natureFill.add("NGO");
        natureFill.add("Trust");
        natureFill.add("Welfare Group");
        natureFill.add("Volunteer");
        natureFill.add("Others");
        ArrayAdapter<String> natureAdapter = new ArrayAdapter<String>(getApplicationContext(),
                android.R.layout.simple_spinner_item, natureFill);
        natureAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        associationNatureSpinner.setAdapter(natureAdapter);
        // Saved association nature is matched the same way. Only a label spelled like one of these
        // rows, ignoring case, is preselected.
        if (education!=null){
            for (int k=0;k<natureFill.size();k++){
                if (education.getAssociationNature().equalsIgnoreCase(natureFill.get(k).toString())){
                    associationNatureSpinner.setSelection(k);
                    break;
                }else {
                    associationNatureSpinner.setSelection(0);
                }
            } }
        associationNatureSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TextView tv = (TextView)view; //to change the color of select the spinner
                if (tv == null) {
                    // No view is passed when the selection is restored
                } else if (position == 0) {
                    tv.setTextColor(Color.GRAY);
                } else {
                    tv.setTextColor(Color.BLACK);
                }
                if (position > 0) {
                    // Store the selected item text
                    selectedAssociationNature = parent.getItemAtPosition(position).toString();
                }else {
                    selectedAssociationNature="";
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
        /*Select years spinner*/
        yearsResidenceSpinner = (AppCompatSpinner) findViewById(R.id.spinner_years_inresidence);
        List<String> yearsFill = new ArrayList<String>();
        yearsFill.add("Select no of years");
        yearsFill.add("0-2 years");
        yearsFill.add("Less than 5 years");
        yearsFill.add("Less than 10 years");
        yearsFill.add("More than 10 years");
        ArrayAdapter<String> yearsAdapter = new ArrayAdapter<String>(getApplicationContext(),
                android.R.layout.simple_spinner_item, yearsFill);
        yearsAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        yearsResidenceSpinner.setAdapter(yearsAdapter);
        // The saved years-of-residence value must equal one of these labels, ignoring case.
        // Otherwise the prompt stays selected, and selectedYearsResidence is sent as "" unless the
        // user picks again.
        if (education!=null){
            for (int k=0;k<yearsFill.size();k++){
                if (education.getNoOfYearsAsVillageResident().equalsIgnoreCase(yearsFill.get(k).toString())){
                    yearsResidenceSpinner.setSelection(k);
                    break;
                }else {
                    yearsResidenceSpinner.setSelection(0);
                }
            }
        }
        yearsResidenceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TextView tv = (TextView)view; //to change the color of select the spinner
                if (tv == null) {
                    // No view is passed when the selection is restored
                } else if (position == 0) {
                    tv.setTextColor(Color.GRAY);
                } else {
                    tv.setTextColor(Color.BLACK);
                }
                if (position > 0) {
                    // Store the selected item text
                    selectedYearsResidence = parent.getItemAtPosition(position).toString();
                }else {
                    selectedYearsResidence="";
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
        /*Select avgpopulation*/
        avgPopulationSpinner = (AppCompatSpinner) findViewById(R.id.spinner_avgpopulation);
        final List<String> avgpopulationFill = new ArrayList<String>();
        avgpopulationFill.add("Select your avg population");
        avgpopulationFill.add("below 1000");
        avgpopulationFill.add("1000-1500");
        avgpopulationFill.add("1500-2000");
        avgpopulationFill.add("2000+");
        ArrayAdapter<String> avgpopulationAdapter = new ArrayAdapter<String>(getApplicationContext(),
                android.R.layout.simple_spinner_item, avgpopulationFill);
        avgpopulationAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        avgPopulationSpinner.setAdapter(avgpopulationAdapter);
        // Preselects the saved average-population label using the same reset-then-match loop.
        if (education!=null){
            for (int k=0;k<avgpopulationFill.size();k++){
                if (education.getAveragePopulationPerVillage().equalsIgnoreCase(avgpopulationFill.get(k).toString())){
                    avgPopulationSpinner.setSelection(k);
                    break;
                }else {
                    avgPopulationSpinner.setSelection(0);
                }
            }
        }
        avgPopulationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TextView tv = (TextView)view; //to change the color of select the spinner
                if (tv == null) {
                    // No view is passed when the selection is restored
                } else if (position == 0) {
                    tv.setTextColor(Color.GRAY);
                } else {
                    tv.setTextColor(Color.BLACK);
                }

                if (position > 0) {
                    // Store the selected item text
                    selectedAvgPopulation = parent.getItemAtPosition(position).toString();
                }else {
                    selectedAvgPopulation="";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        /*Primary occupation spinner*/
        primaryOccupationSpinner = (AppCompatSpinner) findViewById(R.id.spinner_primaryoccupation);
        // Uses the same labels as the profession list but fills a separate field, sent as
        // primary_occupation.
        final List<String> occupationFill = new ArrayList<String>();
        occupationFill.add("Select your occupation");
        occupationFill.add("Agriculture");
        occupationFill.add("Farming");
        occupationFill.add("Fishing");
        occupationFill.add("Dairy");
        occupationFill.add("Transport");
        occupationFill.add("Education");
        occupationFill.add("Social Activities");
        occupationFill.add("Real Estate");
        occupationFill.add("Retailer");
        occupationFill.add("Others");
        ArrayAdapter<String> occupationAdapter = new ArrayAdapter<String>(getApplicationContext(),
                android.R.layout.simple_spinner_item, occupationFill);
        occupationAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        primaryOccupationSpinner.setAdapter(occupationAdapter);
        // Preselects the saved primary occupation. A value saved in a different spelling falls
        // back to the prompt row.
        if (education!=null){
            for (int k=0;k<occupationFill.size();k++){
                if (education.getPrimaryOccupation().equalsIgnoreCase(occupationFill.get(k).toString())){
                    primaryOccupationSpinner.setSelection(k);
                    break;
                }else {
                    primaryOccupationSpinner.setSelection(0);
                }
            }
        }

        primaryOccupationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TextView tv = (TextView)view; //to change the color of select the spinner
                if (tv == null) {
                    // No view is passed when the selection is restored
                } else if (position == 0) {
                    tv.setTextColor(Color.GRAY);
                } else {
                    tv.setTextColor(Color.BLACK);
                }

                if (position > 0) {
                    // Store the selected item text
                    selectedPrimaryOccupation = parent.getItemAtPosition(position).toString();
                }else {
                    selectedPrimaryOccupation="";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        /*Income*/
        householdIncomeSpinner = (AppCompatSpinner) findViewById(R.id.spinnerincome_per_hh);
        final List<String> incomeFill = new ArrayList<String>();
        incomeFill.add("Select income per HH");
        incomeFill.add("5k below");
        incomeFill.add("upto 10k");
        incomeFill.add("upto 25k");
        incomeFill.add("more than 25k");
        ArrayAdapter<String> incomeAdapter = new ArrayAdapter<String>(getApplicationContext(),
                android.R.layout.simple_spinner_item, incomeFill);
        incomeAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        householdIncomeSpinner.setAdapter(incomeAdapter);
        // Household income per month is matched like the other optional spinners, and its listener
        // fills selectedHouseholdIncome.
        if (education!=null){
            for (int k=0;k<incomeFill.size();k++){
                if (education.getHhIncomePerMonth().equalsIgnoreCase(incomeFill.get(k).toString())){
                    householdIncomeSpinner.setSelection(k);
                    break;
                }else {
                    householdIncomeSpinner.setSelection(0);
                }
            }

        }

        householdIncomeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TextView tv = (TextView)view;//to change the color of select the spinner
                if (tv == null) {
                    // No view is passed when the selection is restored
                } else if (position == 0) {
                    tv.setTextColor(Color.GRAY);
                } else {
                    tv.setTextColor(Color.BLACK);
                }

                if (position > 0) {
                    // Store the selected item text
                    selectedHouseholdIncome = parent.getItemAtPosition(position).toString();
                }else {
                    selectedHouseholdIncome="";
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Text boxes are filled straight from the profile. Categories are restored by splitting
        // the saved comma-joined string and ticking matching boxes.
        if(education!=null){
            keySocialActivityEditText.setText(education.getKeySocialActivitiesList());
            reasonEditText.setText(education.getAssociationReason());
            villagesCoveredEditText.setText(education.getNoOfVillagesCovered());
            // Example: a saved "A,C" splits into ["A","C"]. split does not trim, so a saved "A, C"
            // yields " C", which matches no checkbox text.
            if (!education.getCategoryInterestedIn().equalsIgnoreCase("")){
                splitArray = education.getCategoryInterestedIn().split(",");
            }
            // The order here doesn't matter for restoring, because every box is compared with
            // every saved label.
            final List<CheckBox> categoryCheckFill = new ArrayList<CheckBox>();
            categoryCheckFill.add(category1CheckBox);
            categoryCheckFill.add(category2CheckBox);
            categoryCheckFill.add(category3CheckBox);
            categoryCheckFill.add(category4CheckBox);
            categoryCheckFill.add(category5CheckBox);
            // Check every category whose label is in the saved list
            if (splitArray!=null){
            for(int j=0;j<splitArray.length;j++){
                for (CheckBox checkBox: categoryCheckFill){
                    // A box is ticked when its label equals a saved entry, ignoring case. Boxes
                    // with no matching entry keep the checked state the layout gives them, and
                    // duplicate entries just tick the same box again.
                    if(checkBox.getText().toString().equalsIgnoreCase(splitArray[j].toString())){
                        checkBox.setChecked(true);
                    }
                }
            } }
        }
        // Selects the education tab by showing its border and panel and hiding the profession
        // pair.
        educationText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                professionBorderLayout.setVisibility(View.GONE);
                educationBorderLayout.setVisibility(View.VISIBLE);
                educationLayout.setVisibility(View.VISIBLE);
                professionLayout.setVisibility(View.GONE);
            }
        });
        // Mirror of the education tab handler.
        professionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                educationBorderLayout.setVisibility(View.GONE);
                professionBorderLayout.setVisibility(View.VISIBLE);
                professionLayout.setVisibility(View.VISIBLE);
                educationLayout.setVisibility(View.GONE);
            }
        });
        // Has the same effect as tapping the profession tab. It does not validate the education
        // panel first.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                educationBorderLayout.setVisibility(View.GONE);
                professionBorderLayout.setVisibility(View.VISIBLE);
                professionLayout.setVisibility(View.VISIBLE);
                educationLayout.setVisibility(View.GONE);
            }
        });
        // Order matters: an entirely empty form gets a "No data to update" toast and no validation
        // messages. A non-empty form must then pass validateSelections before anything is sent.
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Check if any input provided..
                if (hasAnyInput()) {
                    // Validate user input
                    boolean valid = validateSelections();
                    if (valid) {
                        // Submit user details
                        submitUpdate();
                    }
                } else {
                    Toast.makeText(UpdateEducationProfessionActivity.this, "No data to update", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Returns true if any spinner field or any text box is non-empty. Length is not trimmed, so a
     * box holding only spaces counts as input. Ticked checkboxes enter this test only through
     * selectedCategories, which submitUpdate assigns.
     */
    private boolean hasAnyInput() {
        return (selectedEducation.length() > 0 || selectedProfession.length() > 0 || selectedAcres.length() > 0 ||
                selectedMonthlyIncome.length() > 0 || selectedCategories.length() > 0 || selectedAssociationNature.length() > 0 ||
                reasonEditText.getText().toString().length() > 0 || selectedYearsResidence.length() >0 ||
                keySocialActivityEditText.getText().toString().length() > 0 || villagesCoveredEditText.getText().toString().length() > 0 ||
                selectedAvgPopulation.length() > 0 || selectedPrimaryOccupation.length() > 0 || selectedHouseholdIncome.length() > 0);
    }

    /**
     * Show progress
     */
    private void showProgress() {
        // The guard keeps a second call from re-showing a dialog that is already visible.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Hide progress
     */
    private void hideProgress() {
        // Called on every response path and on the offline path. The guard makes it harmless when
        // the dialog was never shown.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Validate to process the entered values.
     *
     * @return valid True if all the values entered are valid
     */
    private boolean validateSelections() {
        // Only education and profession are required, checked in that order, so the first missing
        // one is reported. Both failure branches switch the view to the education tab before
        // focusing the spinner. Every other field may be left empty.
        if (selectedEducation.equalsIgnoreCase("")) {
            Toast.makeText(this,"Select your Education",Toast.LENGTH_SHORT).show();
            educationBorderLayout.setVisibility(View.VISIBLE);
            professionBorderLayout.setVisibility(View.GONE);
            professionLayout.setVisibility(View.GONE);
            educationLayout.setVisibility(View.VISIBLE);
            educationSpinner.requestFocus();
            return false;
        }else if (selectedProfession.equalsIgnoreCase("")) {
            Toast.makeText(this,"Select your Profession",Toast.LENGTH_SHORT).show();
            educationBorderLayout.setVisibility(View.VISIBLE);
            professionBorderLayout.setVisibility(View.GONE);
            professionLayout.setVisibility(View.GONE);
            educationLayout.setVisibility(View.VISIBLE);
            professionSpinner.requestFocus();
            return false;
        }
        return true;
    }

    /***
     * Constructs request and submit to update the user details
     */
    private void submitUpdate() {

        // The order of this list sets the order of labels in the joined category string.
        final List<CheckBox> checkboxList = new ArrayList<CheckBox>();
        checkboxList.add(category1CheckBox);
        checkboxList.add(category2CheckBox);
        checkboxList.add(category3CheckBox);
        checkboxList.add(category4CheckBox);
        checkboxList.add(category5CheckBox);

        // Each ticked box's label is appended followed by a comma.
        StringBuilder categoryInterested = new StringBuilder();
        for (CheckBox checkBox: checkboxList) {
            if(checkBox.isChecked()){
                categoryInterested.append(checkBox.getText().toString());
                categoryInterested.append(',');
            }

        }
        // When no box is checked, selectedCategories is cleared to "".
        if (categoryInterested.toString().trim().length() > 0) {
            // Drops the trailing comma. Example: boxes labelled "A" and "C" ticked gives "A,C,"
            // and then "A,C". This is the format the prefill code splits on comma.
            selectedCategories = categoryInterested.substring(0, categoryInterested.length()-1);
        } else {
            selectedCategories = "";
        }

        // Every key is always present. Unanswered spinners and empty boxes are sent as "", so the
        // request carries the full field set each time.
        Map<String, String> requestParams = new HashMap();
        // The user id comes from the stored session, not from the profile passed in the intent.
        requestParams.put("user_id", userSession.getUserId());
        requestParams.put("education", selectedEducation);
        requestParams.put("profession", selectedProfession);
        requestParams.put("have_agricultural_land", selectedAcres);
        requestParams.put("monthly_income", selectedMonthlyIncome);
        requestParams.put("category_intrested_in", selectedCategories);
        requestParams.put("association_nature",selectedAssociationNature);
        requestParams.put("association_reason",reasonEditText.getText().toString());
        requestParams.put("no_of_years_as_village_resident",selectedYearsResidence);
        requestParams.put("key_social_activities_list",keySocialActivityEditText.getText().toString());
        requestParams.put("no_of_villages_covered",villagesCoveredEditText.getText().toString());
        requestParams.put("average_population_per_village",selectedAvgPopulation);
        requestParams.put("primary_occupation",selectedPrimaryOccupation);
        requestParams.put("hh_income_per_month",selectedHouseholdIncome);

        // Process the updation process.
        if (NetworkUtils.isNetworkAvailable(this.getBaseContext())) {
            // Show progress
            progressDialog.setMessage("Updating Education and Profession..");
            showProgress();
            // The map is wrapped in a JSONObject as the POST body. Session values from
            // CommonUtils.buildSessionJson are passed as headers, and the callbacks below handle
            // the reply.
            apiClient.sendJsonRequestWithHeaders(Request.Method.POST, ApiEndpoints.updateUserAddInfoUrl,
                    new JSONObject(requestParams), CommonUtils.buildSessionJson(this),
                    new ApiClient.JsonCallback() {
                        @Override
                        public void onSuccess(JSONObject response) {
                            try {
                                // "Success" is matched ignoring case, but "Failure" below is
                                // matched exactly. A missing "status" key throws JSONException and
                                // lands in the catch.
                                if (response.getString("status").equalsIgnoreCase("Success")) {
                                    String statusMessage = response.getString("statusmessage");
                                    Toast toast = Toast.makeText(UpdateEducationProfessionActivity.this, statusMessage, Toast.LENGTH_SHORT);
                                    toast.setGravity(Gravity.CENTER, 0, 0);
                                    toast.show();
                                    // finish closes the screen right after the success toast. The
                                    // progress dialog is dismissed after finish is requested.
                                    finish();
                                    hideProgress();
                                } else if (response.getString("status").equals("Failure")) {
                                    // When statuscode is present, only 5 produces visible
                                    // feedback, the invalid-version dialog. Any other code just
                                    // hides the progress. Without statuscode, the server's
                                    // statusmessage is shown centred.
                                    if (response.has("statuscode")) {
                                        int statuscode = response.getInt("statuscode");
                                        if (statuscode == 5) {
                                            sessionHandler.showInvalidVersionDialog(UpdateEducationProfessionActivity.this);
                                        }
                                    } else {
                                        String statusMessage = response.getString("statusmessage");
                                        Toast toast = Toast.makeText(UpdateEducationProfessionActivity.this,statusMessage, Toast.LENGTH_SHORT);
                                        toast.setGravity(Gravity.CENTER, 0, 0);
                                        toast.show();
                                    }
                                    hideProgress();
                                }
                            } catch (JSONException e) {
                                // Reached when an expected key such as "status" or "statusmessage"
                                // is absent or mistyped. The trace is logged, the progress hidden,
                                // and the screen stays open so the user can retry.
                                e.printStackTrace();
                                hideProgress();
                            }
                        }
                        @Override
                        public void onError(VolleyError error) {
                            // Volley reports transport or HTTP errors here. A generic toast is
                            // shown and the form is kept as entered.
                            Toast.makeText(UpdateEducationProfessionActivity.this, "Server Problem", Toast.LENGTH_SHORT).show();
                            hideProgress();
                        }
                    });
        } else {
            // The dialog was never shown on this path, so this call finds it not showing and does
            // nothing. Only the offline toast is visible.
            hideProgress();
            Toast.makeText(UpdateEducationProfessionActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Does not call the superclass, so a back press never closes the screen directly. Only the
     * dialog's Yes button calls finish, which discards any unsent edits.
     */
    @Override
    public void onBackPressed() {
        final androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this);
        // The dialog cannot be dismissed by touching outside it or by pressing back, so the user
        // must choose Yes or No.
        dialogBuilder.setCancelable(false);
        dialogBuilder.setMessage("Do you want to exit without update?");
        dialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        dialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface popDialog, int which) {
                // Closes only the dialog and leaves the activity and its entered values in place.
                popDialog.cancel();
            }
        });
        androidx.appcompat.app.AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
    }

}
