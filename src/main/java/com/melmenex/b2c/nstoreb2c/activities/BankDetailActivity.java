/*
 * Lets a signed-in user enter, save, edit and clear one set of bank account details, and attach
 * and upload KYC document images. onCreate builds the views, fills them from values cached in
 * AppPreferences, then asks the server for the saved account and for the keys of KYC files already
 * uploaded; those callbacks overwrite the fields and mark matching document slots as uploaded. The
 * documents list backs a three-column grid, and tapping a slot opens a camera-or-gallery chooser
 * whose result replaces that slot's path. Submitting copies the slots into pendingUploads and
 * sends them one at a time through a chain of multipart requests driven by the shared uploadIndex.
 * Bank details and document slots are both cached as Gson JSON in AppPreferences, so they survive
 * a restart.
 */
package com.melmenex.b2c.nstoreb2c.activities;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.adapters.KycImageAdapter;
import com.melmenex.b2c.nstoreb2c.dialogs2.DialogHelper;
import com.melmenex.b2c.nstoreb2c.model2.SessionData;
import com.melmenex.b2c.nstoreb2c.model2.TextPair;
import com.melmenex.b2c.nstoreb2c.prefs.AppPreferences;
import com.melmenex.b2c.nstoreb2c.prefs.SessionManager;
import com.melmenex.b2c.nstoreb2c.search.ApiClient;
import com.melmenex.b2c.nstoreb2c.search.ApiEndpoints;
import com.melmenex.b2c.nstoreb2c.utils.CommonUtils;
import com.melmenex.b2c.nstoreb2c.utils.JsonUtils;
import com.melmenex.b2c.nstoreb2c.utils.PermissionUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for all five buttons and as the adapter's ImageRemoveListener,
 * whose onRemove callback is how a tap on a grid slot starts picking an image for that slot.
 */
public class BankDetailActivity extends BaseActivity implements View.OnClickListener,KycImageAdapter.ImageRemoveListener {

    private Activity activity;
    /**
     * Position of the grid slot the user last tapped. onRemove sets it before the picker opens,
     * and onActivityResult uses it to choose which documents entry to replace.
     */
    private int selectedIndex;
    private Context context;
    EditText accountNumberField;
    EditText ifscField;
    EditText bankNameField;
    EditText branchNameField;
    EditText accountNameField;
    TextInputLayout branchLayout, accountNumberLayout, ifscLayout, bankNameLayout, accountNameLayout;
    AppPreferences prefs;
    LinearLayout submitHintLayout;
    Button saveButton, cancelButton, editButton, removeButton, submitButton;
    private ApiClient apiClient;
    private ProgressDialog progressDialog;

    SessionManager userSession;
    private RequestQueue requestQueue;
    /**
     * The same value is passed to requestPermissions and checked again in
     * onRequestPermissionsResult, so the two must stay equal.
     */
    private int permissionRequestCode = 45;
    private RecyclerView recyclerView;
    private KycImageAdapter documentAdapter;
    private ArrayList<String> documentTypes = new ArrayList<>();
    private ArrayList<String> selectedNames;
    private Bitmap pendingBitmap = null;

    private ArrayList<SessionData> bankDetailsList = new ArrayList<>();
    /**
     * The second value of each pair is "" for an empty slot, a file path once an image is picked,
     * "Uploaded" once the server has it, or null for an added "Others" card.
     */
    private ArrayList<TextPair> documents = new ArrayList<>(); // document name + image path
    /**
     * Indexes are stored as strings and turned back into ints with Integer.parseInt when they are
     * applied to documents after an upload response.
     */
    private ArrayList<String> uploadedIndexes = new ArrayList<>();    // to track uploaded item indexes
    /**
     * Entries are appended on each successful fetchBankDetails response and compared, ignoring
     * case, against the document names in documents.
     */
    private ArrayList<String> kycFileKeys = new ArrayList<>();        // keys returned from API
    /**
     * uploadIndex walks this list. Entries whose path is null are not copied in, so its positions
     * can differ from those in documents.
     */
    private ArrayList<TextPair> pendingUploads = new ArrayList<>();      // document name + image path to upload

    /**
     * When non-empty, it becomes the name of the picked document and causes an "Others" card to be
     * added. onRemove resets it to "" before each pick.
     */
    private String customDocumentName = "";
    /**
     * collectPendingUploads sets it to true when any slot holds a real path, and only the upload
     * response handler sets it back to false.
     */
    private boolean hasPendingUploads = false;
    /**
     * Starts true. collectPendingUploads can only set it to false, while markKycUploaded first
     * sets it to true and then rechecks every slot.
     */
    private boolean allUploaded = true;
    /**
     * Position in pendingUploads of the upload in flight. The submit handler sets the starting
     * point, and every upload response moves it forward.
     */
    int uploadIndex = 0;
    final DialogHelper errorHandler = new DialogHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_bankdetail);
        activity = this;
        context = this;
        // prefs has to exist before initViews, which reads the cached bank details and documents
        // from it.
        prefs =new AppPreferences(this);
        progressDialog = new ProgressDialog(this);
        apiClient = ApiClient.getInstance(this);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // These three names seed the slots when nothing is cached, and their order sets the order
        // of the grid.
        documentTypes.add("BANK PROOF");
        documentTypes.add("AADHAR CARD");
        documentTypes.add("PAN / OTHERS");


        // initViews must run before the two fetches, because it creates userSession, which they
        // read for user_id, and their callbacks write into the views it binds.
        initViews();
        // Both requests are asynchronous, so their responses can arrive in either order. Each
        // response updates different state: the fields here, the document slots in
        // fetchBankDetails.
        fetchAccountDetails();
        fetchBankDetails();
    }

    @Override
    protected void onDestroy() {
        // The upload queue is created lazily in uploadKycFile, so it is null if nothing was ever
        // uploaded. Stopping it halts its dispatch threads when the screen goes away.
        if (requestQueue != null)
            requestQueue.stop();
        super.onDestroy();
    }

    /**
     * Binds the views, wires the buttons, shows the cached bank details in read-only or entry
     * mode, loads or seeds the document slots, and attaches them to the grid.
     */
    private void initViews() {
        userSession =new SessionManager(this);
        accountNumberField = findViewById(R.id.et_account_no);
        accountNameField = findViewById(R.id.et_accountholder_name);
        ifscField = findViewById(R.id.et_ifsccode);
        bankNameField = findViewById(R.id.et_bankname);
        branchNameField = findViewById(R.id.et_branchname);
        branchLayout = findViewById(R.id.txt_branchname);
        accountNumberLayout = findViewById(R.id.txt_accountno);
        accountNameLayout = findViewById(R.id.txt_accountholder_name);
        ifscLayout = findViewById(R.id.txt_ifsc_code);
        bankNameLayout = findViewById(R.id.txt_bank);

        saveButton = findViewById(R.id.btn_save);
        cancelButton = findViewById(R.id.btn_cancel);
        editButton = findViewById(R.id.btn_edit);
        removeButton = findViewById(R.id.btn_remove);
        submitButton = findViewById(R.id.btn_submit);
        submitHintLayout= findViewById(R.id.laySubmitHint);

        recyclerView = findViewById(R.id.recylerview);


        saveButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        editButton.setOnClickListener(this);
        removeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        removeButton.setVisibility(View.GONE);
        Gson gson = new Gson();
        Type typedetails = new TypeToken<List<SessionData>>() {}.getType();
        Type typeDoc = new TypeToken<List<TextPair>>() {}.getType();
        // With nothing cached, bankDetailsList keeps its empty initial list and the block below is
        // skipped.
        if(prefs.getBankDetails()!=null)
            bankDetailsList = gson.fromJson(prefs.getBankDetails(),typedetails);
        if(bankDetailsList!=null && bankDetailsList.size()>0){
            if(bankDetailsList.get(0).getToken()!=null){
                String strDetails = bankDetailsList.get(0).getToken();
                // Replaces every word character that has at least four more word characters after
                // it, which masks all but the last four. For example, "123456789" becomes
                // "*****6789".
                strDetails = strDetails.replaceAll("\\w(?=\\w{4})", "*");
                accountNumberField.setText(strDetails);
            }
            if(bankDetailsList.get(0).getUserName()!=null)
                accountNameField.setText(bankDetailsList.get(0).getUserName());
            if(bankDetailsList.get(0).getRole()!=null)
                ifscField.setText(bankDetailsList.get(0).getRole());
            if(bankDetailsList.get(0).getSessionId()!=null)
                bankNameField.setText(bankDetailsList.get(0).getSessionId());
            if(bankDetailsList.get(0).getDeviceId()!=null)
                branchNameField.setText(bankDetailsList.get(0).getDeviceId());

            // An empty cached account number leaves the screen in entry mode, with Save and Cancel
            // shown and Edit hidden.
            if(accountNumberField.getText().toString().equalsIgnoreCase("")){
                editButton.setVisibility(View.GONE);
                saveButton.setVisibility(View.VISIBLE);
                cancelButton.setVisibility(View.VISIBLE);
            }
            else{
                // A saved account exists, so every field and its layout is locked, and Edit is the
                // only way back to entry mode.
                String strBankNo = bankDetailsList.get(0).getToken();
                strBankNo = strBankNo.replaceAll("\\w(?=\\w{4})", "*");
                accountNumberField.setText(strBankNo);
                accountNumberField.setEnabled(false);
                accountNameField.setEnabled(false);
                ifscField.setEnabled(false);
                bankNameField.setEnabled(false);
                branchNameField.setEnabled(false);
                branchLayout.setEnabled(false);
                accountNumberLayout.setEnabled(false);
                accountNameLayout.setEnabled(false);
                ifscLayout.setEnabled(false);
                bankNameLayout.setEnabled(false);
                editButton.setVisibility(View.VISIBLE);
                saveButton.setVisibility(View.GONE);
                // Cancel is shown only when the Edit button already reads UPDATE, that is, while
                // an edit is in progress.
                if(editButton.getText().toString().equalsIgnoreCase("UPDATE"))
                    cancelButton.setVisibility(View.VISIBLE);
                else
                    cancelButton.setVisibility(View.GONE);
            }
        }
        // If nothing is cached, documents keeps its empty initial list, which the next check then
        // seeds.
        if(prefs.getKycDetails()!=null)
            documents= gson.fromJson(prefs.getKycDetails(), typeDoc);
        // Each seeded slot starts with an empty path, so collectPendingUploads treats it as having
        // nothing to upload.
        if(documents.size()==0) {
            documents = new ArrayList<>();
            for (int i = 0; i < documentTypes.size(); i++) {
                TextPair pair = new TextPair();
                pair.setFirst(documentTypes.get(i));

                pair.setSecond("");
                documents.add(pair);

            }
        }

        // Setup RecyclerView
        documentAdapter = new KycImageAdapter(activity, documents, this);
        // The grid lays the slots out three per row, so the three seeded slots fill one row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(documentAdapter);


        // Calls applyThemeColors only when the ApiEndpoints.isOffline flag is set.
        if (com.melmenex.b2c.nstoreb2c.search.ApiEndpoints.isOffline) {
            applyThemeColors();
        }
    }


    @Override
    public void onClick(View view) {

        // The Edit button's text works as the edit state: "EDIT" means the fields are locked, and
        // "UPDATE" means they are open and the next tap saves.
        switch (view.getId()){

            case R.id.btn_save:
                // saveBankDetails checks validateInputs again, so invalid input shows its message
                // a single time and sends nothing.
                if (validateInputs()) {
                    saveBankDetails();
                }
                break;

            case R.id.btn_edit:
                // Clears the account number first because the field holds the masked value, and
                // saving that would send asterisks to the server.
                if(editButton.getText().toString().equalsIgnoreCase("EDIT")){
                    accountNumberField.setText("");
                    accountNumberField.setEnabled(true);
                    accountNameField.setEnabled(true);
                    ifscField.setEnabled(true);
                    bankNameField.setEnabled(true);
                    branchNameField.setEnabled(true);
                    branchLayout.setEnabled(true);
                    accountNumberLayout.setEnabled(true);
                    accountNameLayout.setEnabled(true);
                    ifscLayout.setEnabled(true);
                    bankNameLayout.setEnabled(true);
                    editButton.setText("UPDATE");
                    accountNumberField.requestFocus();
                    cancelButton.setVisibility(View.VISIBLE);
                }
                else if(editButton.getText().toString().equalsIgnoreCase("UPDATE")){
                    // Cancel is hidden as soon as the request is sent, before any response. Edit
                    // switches back to "EDIT" only inside the success callback.
                    if (validateInputs()) {
                        saveBankDetails();
                        cancelButton.setVisibility(View.GONE);
                    }
                }
                break;

            case R.id.btn_cancel:
                // Save being visible means nothing has been saved yet, so Cancel empties the form.
                // Otherwise it reloads the cached details and locks the form again.
                if(saveButton.getVisibility()==View.VISIBLE){
                    clearFields();
                }
                else {
                    restoreSavedDetails();
                }

                break;

            case R.id.btn_remove:
                // Delete runs only after the user confirms with OK, and Cancel only closes the
                // dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder((BankDetailActivity.this));
                builder.setTitle("Alert");
                builder.setMessage("Do you want to Delete this account details?");
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteBankDetails();

                    }
                });

                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.show();
                break;


            case R.id.btn_submit:
                // Uploading is blocked until all five fields are filled and a cached copy of the
                // bank details exists. A masked account number counts as filled.
                if(!isBankFormFilled()||prefs.getBankDetails()==null) {

                    Toast.makeText(BankDetailActivity.this, "Save the bank details first to upload KYC", Toast.LENGTH_SHORT).show();

                    break;
                }
                // Rebuilds pendingUploads from the current slots and updates hasPendingUploads and
                // allUploaded, which the checks below depend on.
                collectPendingUploads();

                if(hasPendingUploads){

                    if(pendingUploads.size()>0) {
                        // Finds the first slot with a real path. If none is found, uploadIndex
                        // keeps whatever value it held before.
                        for(int i=0;i<pendingUploads.size();i++){
                            if(!pendingUploads.get(i).getSecond().equalsIgnoreCase("")&&!pendingUploads.get(i).getSecond().equalsIgnoreCase("Uploaded")){
                                uploadIndex=i;
                                break;
                            }
                        }
                        if (uploadIndex != 3) {
                            progressDialog.setMessage("Please wait...");
                            progressDialog.show();
                            // Starts the upload chain. The response handler then moves through the
                            // rest of pendingUploads and dismisses the progress dialog at the end.
                            uploadKycFile(
                                    loadBitmap(pendingUploads.get(uploadIndex).getSecond()),
                                    pendingUploads.get(uploadIndex).getFirst(),
                                    pendingUploads.get(uploadIndex).getSecond()
                            );
                        }


                    }
                }
                else{
                    // There is nothing to send. The message depends on whether every slot is
                    // already marked Uploaded or some slot is still empty.
                    if(allUploaded)
                        Toast.makeText(BankDetailActivity.this, "Already all files are uploaded", Toast.LENGTH_SHORT).show();
                    else
                        Toast.makeText(BankDetailActivity.this, "Attach file to upload", Toast.LENGTH_SHORT).show();

                }

                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow takes the same path as the back key, so the unsaved-work prompts
        // in onBackPressed apply to it too.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Collects the five field values into the request body. account_name is sent untrimmed and the
     * others are trimmed. A JSONException is only logged, and whatever was built so far is
     * returned.
     */
    private JSONObject buildBankJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", userSession.getUserId());
            json.put("account_number", accountNumberField.getText().toString().trim());
            json.put("account_name", accountNameField.getText().toString());
            json.put("ifsc_code", ifscField.getText().toString().trim());
            json.put("bank_name", bankNameField.getText().toString().trim());
            json.put("branch_name",branchNameField.getText().toString().trim());
            json.put("comment", "");

        }catch (JSONException e){
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Validates again, posts the fields, and on success caches them and switches the screen to
     * read-only mode with the account number masked.
     */
    private void saveBankDetails() {

        if(validateInputs()){
            apiClient.sendJsonRequestWithHeaders(Request.Method.POST, ApiEndpoints.updateUserBankInfoUrl,
                    buildBankJson(), CommonUtils.buildSessionJson(this), new ApiClient.JsonCallback() {
                        @Override
                        public void onSuccess(JSONObject response) {
                            Log.e("insert address : ", "" + response);
                            try {
                                String status =response.getString("status");
                                String message=response.getString("statusmessage");
                                if(status.equalsIgnoreCase("success")) {
                                    Toast.makeText(BankDetailActivity.this, "Bank details saved successfully.", Toast.LENGTH_SHORT).show();
                                    // Caches before the field is masked below, so the stored copy
                                    // keeps the full account number that later reloads mask again.
                                    saveLocalBankDetails();
                                    saveButton.setVisibility(View.GONE);
                                    cancelButton.setVisibility(View.GONE);
                                    editButton.setText("EDIT");
                                    editButton.setVisibility(View.VISIBLE);
                                    String strAccountNo = accountNumberField.getText().toString();
                                    strAccountNo = strAccountNo.replaceAll("\\w(?=\\w{4})", "*");
                                    accountNumberField.setText(strAccountNo);
                                    accountNumberField.setEnabled(false);
                                    accountNameField.setEnabled(false);
                                    ifscField.setEnabled(false);
                                    bankNameField.setEnabled(false);
                                    branchNameField.setEnabled(false);
                                    branchLayout.setEnabled(false);
                                    accountNumberLayout.setEnabled(false);
                                    accountNameLayout.setEnabled(false);
                                    ifscLayout.setEnabled(false);
                                    bankNameLayout.setEnabled(false);


                                }
                                else if (status.trim().equalsIgnoreCase("Failure")) {
                                    if(message.equalsIgnoreCase("Session Expired.")||message.equalsIgnoreCase("User does not exist")||
                                            message.equalsIgnoreCase("Not an active user.")) {
                                        errorHandler.showAlertAndLogout(BankDetailActivity.this, message);
                                    }
                                    else {
                                        if (response.has("statuscode")) {
                                            int statuscode = response.getInt("statuscode");
                                            if (statuscode == 5) {
                                                errorHandler.showInvalidVersionDialog(BankDetailActivity.this);
                                            }
                                        }
                                    }

                                }
                            }catch (JSONException e){
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(VolleyError error) {
                            // Any network error shows a message and closes the whole screen, not
                            // just the request.
                            Toast.makeText(BankDetailActivity.this, "There is some internet problem.Try again after sometimes.", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    });
        }
    }

    /**
     * Asks the KYC files endpoint which documents this user has already uploaded, collects their
     * kyc_file_key values, and passes them to markKycUploaded.
     */
    private void fetchBankDetails() {
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", userSession.getUserId());

        }catch (Exception e){

        }
        apiClient.sendJsonRequestWithHeaders(Request.Method.POST, ApiEndpoints.getKycFilesUrl,
                json, CommonUtils.buildSessionJson(this),  new ApiClient.JsonCallback() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        try {
                            String status =response.getString("status");
                            String message=response.getString("statusmessage");
                            if(status.equalsIgnoreCase("success")) {
                                JSONArray jsonarray = JsonUtils.getJsonArray(response, "data");
                                // Objects without a kyc_file_key are skipped, so only named keys
                                // take part in the match.
                                for (int i = 0; i < jsonarray.length(); i++) {
                                    JSONObject jsonobject = jsonarray.getJSONObject(i);
                                    if(jsonobject.has("kyc_file_key"))
                                        kycFileKeys.add(jsonobject.getString("kyc_file_key"));
                                }
                                // Runs after all keys are collected, so every slot match is made
                                // against the complete list.
                                markKycUploaded();
                            }
                            else if (status.trim().equalsIgnoreCase("Failure")) {
                                if(message.equalsIgnoreCase("Session Expired.")||message.equalsIgnoreCase("User does not exist")||
                                        message.equalsIgnoreCase("Not an active user.")) {
                                    errorHandler.showAlertAndLogout(BankDetailActivity.this, message);
                                }
                                else {
                                    if (response.has("statuscode")) {
                                        int statuscode = response.getInt("statuscode");
                                        if (statuscode == 5) {
                                            errorHandler.showInvalidVersionDialog(BankDetailActivity.this);
                                        }
                                    }
                                }

                            }
                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        Toast.makeText(BankDetailActivity.this, "There is some internet problem.Try again after sometimes.", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
    }

    /**
     * Marks every slot whose name matches a server key as Uploaded, caches the slots, refreshes
     * the grid, and hides the submit controls once every slot is uploaded. It does nothing when no
     * keys have arrived.
     */
    private void markKycUploaded() {
        if(kycFileKeys.size()>0) {
            for (int i = 0; i < kycFileKeys.size(); i++) {
                for (int j = 0; j < documents.size(); j++) {
                    // Matching ignores case, so a key of "bank proof" marks the slot named "BANK
                    // PROOF".
                    if (kycFileKeys.get(i).toString().equalsIgnoreCase(documents.get(j).getFirst())) {
                        documents.get(j).setSecond("Uploaded");
                    }
                }
            }
            Gson gson = new Gson();
            String json = gson.toJson(documents);

            // The updated slots are cached straight away, so a restart shows the Uploaded state
            // before the next fetch returns.
            prefs.setKycDetails(json);
            documentAdapter.notifyDataSetChanged();
            allUploaded = true;
            // A single slot that is not Uploaded, including an empty one, keeps allUploaded false
            // and the submit button visible.
            for (int i = 0; i < documents.size(); i++) {
                if (!documents.get(i).getSecond().toString().equalsIgnoreCase("Uploaded")) {
                    allUploaded = false;
                    break;
                }
            }
            if (allUploaded) {
                submitButton.setVisibility(View.GONE);
                submitHintLayout.setVisibility(View.GONE);

            }
        }
    }

    /**
     * Loads the user's saved bank account from the server into the fields, caches it, and sets
     * read-only or entry mode depending on whether an account number came back.
     */
    private void fetchAccountDetails() {
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", userSession.getUserId());

        }catch (Exception e){

        }
        apiClient.sendJsonRequestWithHeaders(Request.Method.POST, ApiEndpoints.getUserBankInfoUrl,
                json, CommonUtils.buildSessionJson(this), new ApiClient.JsonCallback() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        try {

                            String status =response.getString("status");
                            String message=response.getString("statusmessage");
                            // optJSONObject gives null when "data" is missing, so the success
                            // branch then does not run.
                            JSONObject     data =response.optJSONObject("data");
                            if(status.equalsIgnoreCase("success")&&data!=null){
                                // Each key is applied only if present, so a missing key leaves the
                                // value already shown from the cache.
                                if(data.has("account_name"))
                                    accountNameField.setText(data.getString("account_name"));
                                if(data.has("account_number"))
                                    accountNumberField.setText(data.getString("account_number"));
                                if(data.has("ifsc_code"))
                                    ifscField.setText(data.getString("ifsc_code"));
                                if(data.has("bank_name"))
                                    bankNameField.setText(data.getString("bank_name"));
                                if(data.has("branch_name"))
                                    branchNameField.setText(data.getString("branch_name"));
                                // Caches the unmasked values before masking, the same order that
                                // saveBankDetails uses.
                                saveLocalBankDetails();

                                // A non-empty account number means an account is on file, so the
                                // form is locked and masked. Otherwise the form stays in entry
                                // mode with Save and Cancel.
                                if(accountNumberField.getText().toString().trim().length()>0){
                                    accountNumberField.setEnabled(false);
                                    accountNameField.setEnabled(false);
                                    ifscField.setEnabled(false);
                                    bankNameField.setEnabled(false);
                                    branchNameField.setEnabled(false);
                                    branchLayout.setEnabled(false);
                                    accountNumberLayout.setEnabled(false);
                                    accountNameLayout.setEnabled(false);
                                    ifscLayout.setEnabled(false);
                                    bankNameLayout.setEnabled(false);

                                    String strAccountNo = accountNumberField.getText().toString();
                                    strAccountNo = strAccountNo.replaceAll("\\w(?=\\w{4})", "*");
                                    accountNumberField.setText(strAccountNo);
                                    editButton.setVisibility(View.VISIBLE);
                                    saveButton.setVisibility(View.GONE);
                                if(editButton.getText().toString().equalsIgnoreCase("UPDATE"))
                                    cancelButton.setVisibility(View.VISIBLE);
                                else
                                    cancelButton.setVisibility(View.GONE);
                                }
                                else {
                                    saveButton.setVisibility(View.VISIBLE);
                                    cancelButton.setVisibility(View.VISIBLE);
                                    editButton.setVisibility(View.GONE);
                                }

                            }
                            else if (status.trim().equalsIgnoreCase("Failure")) {
                                if(message.equalsIgnoreCase("Session Expired.")||message.equalsIgnoreCase("User does not exist")||
                                        message.equalsIgnoreCase("Not an active user.")) {
                                    errorHandler.showAlertAndLogout(BankDetailActivity.this, message);
                                }
                                else {
                                    // Unlike the other response handlers, this one reads
                                    // statuscode from inside data, and only when data exists.
                                    if (data != null && data.has("statuscode")) {
                                        int statuscode = data.getInt("statuscode");
                                        if (statuscode == 5) {
                                            errorHandler.showInvalidVersionDialog(BankDetailActivity.this);
                                        }
                                    }
                                }

                            }
                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        Toast.makeText(BankDetailActivity.this, "There is some internet problem.Try again after sometimes.", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
    }

    /**
     * Checks the fields in form order and stops at the first failure, showing its message and
     * focusing that field. For example, account "12345678" fails because it is shorter than 9
     * characters, while name "Al " passes because the empty check trims and the length check does
     * not.
     */
    private boolean validateInputs() {
        // The IFSC pattern is checked up front, but its result is used only after the empty and
        // length checks have passed.
        boolean isValidIfsc = isValidIfsc(ifscField.getText().toString());

        if (accountNumberField.getText().length()==0) {
            Toast.makeText(context, "Enter Account Number", Toast.LENGTH_SHORT).show();
            accountNumberField.requestFocus();
            return false;
        }
        else if (accountNumberField.getText().length()<9) {
            Toast.makeText(context, "Enter Proper Account number", Toast.LENGTH_SHORT).show();
            accountNumberField.requestFocus();
            return false;
        }
        else if (accountNameField.getText().toString().trim().length()==0) {
            Toast.makeText(context, "Enter Account Holder Name", Toast.LENGTH_SHORT).show();
            accountNameField.requestFocus();
            return false;
        }
        else if (accountNameField.getText().toString().length()<3) {
            Toast.makeText(context, "Name should be minimum 3 letters", Toast.LENGTH_SHORT).show();
            accountNameField.requestFocus();
            return false;
        }
        else if (ifscField.getText().toString().trim().length() == 0) {
            Toast.makeText(context, "Enter IFSC Code", Toast.LENGTH_SHORT).show();
            ifscField.requestFocus();
            return false;
        }
        else if(ifscField.getText().length()<11) {
            Toast.makeText(context, "Enter Proper IFSC Code", Toast.LENGTH_SHORT).show();
            ifscField.requestFocus();
            return false;
        }
        else if(!isValidIfsc) {
            Toast.makeText(context, "Enter Proper IFSC Code", Toast.LENGTH_SHORT).show();
            ifscField.requestFocus();
            return false;
        }
        else if ((bankNameField.getText().length() == 0)) {
            Toast.makeText(context, "Enter Bank Name", Toast.LENGTH_SHORT).show();
            bankNameField.requestFocus();
            return false;
        }
        else if (bankNameField.getText().toString().length() < 3) {
            Toast.makeText(context, "Bank name should be minimum 3 letters", Toast.LENGTH_SHORT).show();
            bankNameField.requestFocus();
            return false;
        }
        else if ((branchNameField.getText().length() == 0)) {
            Toast.makeText(context, "Enter Branch Name", Toast.LENGTH_SHORT).show();
            branchNameField.requestFocus();
            return false;
        }
        else if (branchNameField.getText().toString().length() < 3) {
            Toast.makeText(context, "Branch name should be minimum 3 letters", Toast.LENGTH_SHORT).show();
            branchNameField.requestFocus();
            return false;
        }
        else
            return true;
    }


    /**
     * Permission checks come first. The chooser opens right away only when they are already
     * granted.
     */
    private void openImagePicker() {

        requestCameraPermissions();
    }

    /**
     * Opens the chooser if camera and storage access are both held. Otherwise it requests both,
     * and the picker is opened later from onRequestPermissionsResult.
     */
    private void requestCameraPermissions() {
        int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);

        if (cameraPermission == PackageManager.PERMISSION_GRANTED &&
                PermissionUtils.hasStoragePermission()) {

            Intent intent = buildPickerIntent();
            if (intent != null)
                startActivityForResult(intent, 7460);
        } else {
            // Both branches make the same request, so the rationale check does not change what the
            // user sees.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA) ||
                    ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        permissionRequestCode);

            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        permissionRequestCode);
            }
        }

    }

    /**
     * Checks the live permission state instead of grantResults, and opens the picker with the same
     * request code that onActivityResult expects.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == permissionRequestCode
                && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && PermissionUtils.hasStoragePermission()) {
            Intent intent = buildPickerIntent();
            if (intent != null)
                startActivityForResult(intent, 7460);
        }
    }

    /**
     * Gathers every app that can either pick a gallery image or take a photo into one chooser. It
     * returns null when no app handles either action, and callers then skip the launch.
     */
    private Intent buildPickerIntent() {
        // Installs a VM policy with no checks enabled, which replaces any VM policy set earlier
        // for the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        List<Intent> cameraIntents = new ArrayList();
        Intent captureIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        Intent cameraintent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Each resolved activity gets its own copy of the intent, pinned to that app's package, so
        // each appears as a separate chooser entry.
        List<Intent> listIntents = addResolvedIntents(cameraIntents, captureIntent);

        listIntents = addResolvedIntents(listIntents, cameraintent);

        Intent chooser = null;
        if (listIntents.size() > 0) {
            // The last collected intent becomes the chooser's main target, and the rest go into
            // EXTRA_INITIAL_INTENTS as extra entries.
            chooser = Intent.createChooser(listIntents.remove(listIntents.size() - 1),
                    "Select source");

            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, listIntents.toArray(new Parcelable[listIntents.size()]));

        }
        return chooser;
    }

    /**
     * Adds one package-pinned copy of setIntent for each activity that can handle it to the given
     * list, and returns that same list.
     */
    private List<Intent> addResolvedIntents(List<Intent> intents, Intent setIntent) {
        List<ResolveInfo> resolves = getPackageManager().queryIntentActivities(
                setIntent, 0);

        for (ResolveInfo resolve : resolves) {
            String packageName = resolve.activityInfo.packageName;
            Intent intent = new Intent(setIntent);
            intent.setPackage(packageName);
            intents.add(intent);
        }
        return intents;
    }

    /**
     * Turns the chosen image into a file path and stores it in the tapped slot. Results with other
     * request codes, cancelled results and null data change nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 7460 && resultCode == Activity.RESULT_OK) {
            pendingBitmap = null;
            if (data != null) {
                String filePath = null;
                // A gallery pick returns a content URI, which is resolved to a file path through
                // MediaStore.
                if (data.getData() != null) {
                    Uri uri = data.getData();
                    filePath = getFilePathFromUri(context, uri);
                    Log.e("TAG","pathhhh "+filePath);
                } else {
                    // A camera capture with no URI is read from the "data" extra as a Bitmap and
                    // written to a private file, so both routes end with a file path.
                    Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                    String path = saveBitmapToFile(bitmap);
                    Log.e("TAG","pathhhh "+path);
                    filePath=path;

                }

                // Replace the selected slot with the picked file
                TextPair pair = new TextPair();
                // The slot keeps its existing name unless a custom document name is set.
                if (!TextUtils.isEmpty(customDocumentName)) {
                    pair.setFirst(customDocumentName);
                } else {
                    pair.setFirst(documents.get(selectedIndex).getFirst());
                }
                pair.setSecond(filePath);

                // Removing and then adding at the same index replaces the entry in place, so the
                // grid order stays the same.
                documents.remove(selectedIndex);
                documents.add(selectedIndex, pair);

                // Add an "Others" card only when a custom document was inserted
                if (!TextUtils.isEmpty(customDocumentName)&&filePath!=null) {
                    // The size limit keeps the grid from growing past seven cards.
                    if (documents.size() < 7) {
                        TextPair othersCard = new TextPair();
                        othersCard.setFirst("Others");
                        othersCard.setSecond(null);

                        // Insert "Others" card at the NEXT position
                        documents.add(selectedIndex + 1, othersCard);
                    }
                }
                documentAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Looks up the file path in the MediaStore DATA column of the first row for the URI. It
     * returns "Not found" when the query returns no cursor, no rows or a null value, and
     * getColumnIndexOrThrow throws if the column is missing.
     */
    public static String getFilePathFromUri(Context context, Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};

        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);

        String filePath = null;

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(projection[0]);
                filePath = cursor.getString(columnIndex);
            }
            cursor.close();
        }

        // A "Not found" result is still stored as the slot's path. loadBitmap then cannot open it,
        // and uploadKycFile reports that the image could not be read.
        return filePath != null ? filePath : "Not found";
    }


    /**
     * Copies each slot that has a non-null path into pendingUploads and sets the upload flags from
     * the slots. It also hides the submit controls when every slot is Uploaded.
     */
    private void collectPendingUploads() {
        pendingUploads.clear();
        uploadedIndexes.clear();

        for (int i = 0; i < documents.size(); i++) {
            if(documents.get(i).getSecond()!=null){
                String path = documents.get(i).getSecond();
                TextPair pair = new TextPair();
                pair.setFirst(documents.get(i).getFirst());
                pair.setSecond(path);
                pendingUploads.add(pair);
                // Empty paths and "Uploaded" are not new files, so only real paths make the submit
                // handler start uploading.
                if (!documents.get(i).getSecond().equalsIgnoreCase("")&&!documents.get(i).getSecond().equalsIgnoreCase("Uploaded")) {
                    hasPendingUploads = true;
                }
            }
        }
        // Stops at the first slot not marked Uploaded. allUploaded is only ever set false here,
        // never back to true.
        for(int i=0;i<documents.size();i++){
            if(!documents.get(i).getSecond().toString().equalsIgnoreCase("Uploaded")) {
                allUploaded=false;
                break;
            }
        }
        if (allUploaded) {
            submitButton.setVisibility(View.GONE);
            submitHintLayout.setVisibility(View.GONE);

        }

    }

    /**
     * Sends one image as a multipart POST. The response handler moves uploadIndex along
     * pendingUploads and starts the next upload itself, so only one request is in flight at a
     * time.
     */
    private void uploadKycFile(final Bitmap selectedImage, final String fileKey, String filepath) {
        // A file that could not be decoded stops the chain here and dismisses the progress dialog
        // that the submit handler showed.
        if (selectedImage == null) {
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            Toast.makeText(BankDetailActivity.this, "Unable to read the selected image.", Toast.LENGTH_SHORT).show();
            return;
        }
        com.melmenex.b2c.nstoreb2c.search.MultipartRequest multipartRequest = new com.melmenex.b2c.nstoreb2c.search.MultipartRequest(Request.Method.POST, com.melmenex.b2c.nstoreb2c.search.ApiEndpoints.addKycFilesUrl,
                new Response.Listener<NetworkResponse>() {
                    @Override
                    public void onResponse(NetworkResponse response) {
                        Log.e("response : ", new String(response.data));
                        // Clears the cache of the queue this request was sent on, so later
                        // responses are not served from cache.
                        requestQueue.getCache().clear();
                        try {
                            JSONObject jObj = new JSONObject(new String(response.data));
                            if (jObj.getString("status") != null) {
                                boolean status = jObj.getString("status").equals("1");


                            }
                            Object message = jObj.get("msg");

                            // Only this exact msg counts as a successful upload. Any other msg
                            // goes to the failure branch, which moves on without recording an
                            // index.
                            if (message.toString().equalsIgnoreCase("Added KYC details successfully")) {
                                // Records the index just sent, then moves past it.
                                uploadedIndexes.add(uploadIndex + "");
                                uploadIndex++;
                                // Trace with paths ["/a.jpg", "", "/b.jpg"]: submit sends index 0.
                                // After that success uploadIndex is 1, which holds "" and is
                                // skipped to 2, and 2 is sent. After its success uploadIndex is 3,
                                // which equals the size, so the dialog is dismissed and "KYC
                                // Uploaded" is shown.
                                if (uploadIndex == pendingUploads.size()) {
                                    if (progressDialog.isShowing())
                                        progressDialog.dismiss();
                                    Toast.makeText(context,"KYC Uploaded",Toast.LENGTH_SHORT).show();

                                    documents.get(uploadIndex - 1).setSecond("Uploaded");
                                } else {
                                    documents.get(uploadIndex - 1).setSecond("Uploaded");
                                    if(!pendingUploads.get(uploadIndex).getSecond().equalsIgnoreCase("")&&!pendingUploads.get(uploadIndex).getSecond().equalsIgnoreCase("Uploaded"))
                                        uploadKycFile(
                                                loadBitmap(pendingUploads.get(uploadIndex).getSecond()),
                                                pendingUploads.get(uploadIndex).getFirst(),
                                                pendingUploads.get(uploadIndex).getSecond()
                                        );
                                    else {
                                        uploadIndex++;
                                        if(uploadIndex!=pendingUploads.size()) {
                                            if(!pendingUploads.get(uploadIndex).getSecond().equalsIgnoreCase("")&&!pendingUploads.get(uploadIndex).getSecond().equalsIgnoreCase("Uploaded"))
                                                uploadKycFile(
                                                        loadBitmap(pendingUploads.get(uploadIndex).getSecond()),
                                                        pendingUploads.get(uploadIndex).getFirst(),
                                                        pendingUploads.get(uploadIndex).getSecond()
                                                );
                                            else {
                                                if (progressDialog.isShowing())
                                                    progressDialog.dismiss();
                                            }
                                        }
                                        else{
                                                if (progressDialog.isShowing())
                                                    progressDialog.dismiss();
                                        }

                                    }
                                }
                            }
                            else {
                                uploadIndex++;
                                if (uploadIndex == pendingUploads.size()) {
                                    if (progressDialog.isShowing())
                                        progressDialog.dismiss();

                                    Toast.makeText(context,message.toString(),Toast.LENGTH_SHORT).show();
                                } else {
                                    if(!pendingUploads.get(uploadIndex).getSecond().equalsIgnoreCase("")&&!pendingUploads.get(uploadIndex).getSecond().equalsIgnoreCase("Uploaded"))
                                        uploadKycFile(
                                                loadBitmap(pendingUploads.get(uploadIndex).getSecond()),
                                                pendingUploads.get(uploadIndex).getFirst(),
                                                pendingUploads.get(uploadIndex).getSecond()
                                        );
                                    else {
                                        uploadIndex++;
                                        if(uploadIndex!=pendingUploads.size()) {
                                            if(!pendingUploads.get(uploadIndex).getSecond().equalsIgnoreCase("")&&!pendingUploads.get(uploadIndex).getSecond().equalsIgnoreCase("Uploaded"))
                                                uploadKycFile(
                                                        loadBitmap(pendingUploads.get(uploadIndex).getSecond()),
                                                        pendingUploads.get(uploadIndex).getFirst(),
                                                        pendingUploads.get(uploadIndex).getSecond()
                                                );
                                            else {
                                                if (progressDialog.isShowing())
                                                    progressDialog.dismiss();
                                            }
                                        }
                                        else{
                                            if (progressDialog.isShowing())
                                                progressDialog.dismiss();
                                        }

                                    }
                                }
                            }



                            // Marks every index recorded so far as Uploaded, not only the current
                            // one, so repeating the step keeps the earlier marks.
                            if (uploadedIndexes.size() > 0) {
                                for (int j = 0; j < uploadedIndexes.size(); j++) {
                                    documents.get(Integer.parseInt(uploadedIndexes.get(j).toString())).setSecond("Uploaded");

                                }
                            }

                            // Runs after every response in the chain, so the cache and grid are
                            // updated after each file.
                            Gson gson = new Gson();
                            String json = gson.toJson(documents);

                            prefs.setKycDetails(json);
                            documentAdapter.notifyDataSetChanged();
                            hasPendingUploads = false;
                            // Fetches the uploaded keys from the server after each response, so
                            // markKycUploaded can confirm the slots against the server's list.
                            fetchBankDetails();



                        } catch (JSONException e) {
                            // A response that is not valid JSON stops the chain and dismisses the
                            // dialog.
                            if (progressDialog.isShowing())
                                progressDialog.dismiss();
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure dismisses the dialog and does not continue to later files.
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                Toast.makeText(BankDetailActivity.this, "There is some internet problem.Try again after sometimes.", Toast.LENGTH_SHORT).show();
            }
        }) {
            // Reads the session id from a new SessionManager each time headers are built.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                SessionManager userSession = new SessionManager(getApplicationContext());
                Map<String, String> headers = new HashMap<>();
                headers.put("session_id", userSession.getSessionId());
                return headers;
            }

            // file_key is the slot's document name, and unit_key comes from
            // ApiEndpoints.requestCodeOne.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("user_id", userSession.getUserId());
                params.put("unit_key", ""+ com.melmenex.b2c.nstoreb2c.search.ApiEndpoints.requestCodeOne);
                params.put("file_key", fileKey);

                return params;
            }

            // The file is named with the current time in milliseconds plus ".jpg", and its body is
            // the JPEG produced by bitmapToBytes.
            @Override
            protected Map<String,
                    com.melmenex.b2c.nstoreb2c.search.MultipartRequest.FilePart> getFileParams() throws
                    AuthFailureError {
                Map<String, com.melmenex.b2c.nstoreb2c.search.MultipartRequest.FilePart> params = new HashMap<>();

                long imageName = System.currentTimeMillis();
                params.put("file", new com.melmenex.b2c.nstoreb2c.search.MultipartRequest
                        .FilePart(imageName + ".jpg", bitmapToBytes(selectedImage)));
                return params;
            }
        };

        // Each attempt waits up to 8000 ms, with Volley's default retry count and backoff.
        multipartRequest.setRetryPolicy(new DefaultRetryPolicy(8000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The queue is assigned before the request is queued because the response handler clears
        // this same queue's cache. The queue is created once and reused by later uploads.
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(context);
        requestQueue.add(multipartRequest);
    }

    /**
     * Compresses the bitmap to JPEG at quality 70 and returns the resulting bytes.
     */
    public byte[] bitmapToBytes(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, byteArrayOutputStream);

         byte[] temp = byteArrayOutputStream.toByteArray();
         int bytes = temp.length;
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Records which slot was tapped and clears any custom name, so the picked image lands in this
     * slot under its current name.
     */
    @Override
    public void onRemove(int position) {
        this.selectedIndex = position;
        customDocumentName="";

        selectedNames = new ArrayList<>();
         for (int i = 0; i < documents.size(); i++) {
             selectedNames.add(documents.get(i).getFirst());
         }

        openImagePicker();


    }

    /**
     * Collects the pending uploads first, then asks for confirmation if an upload, an unsaved
     * entry or an unfinished edit would be lost. Only when none applies does it cache the slots
     * and close the screen.
     */
    @Override
    public void onBackPressed() {

        collectPendingUploads();

        if (hasPendingUploads) {
                        showConfirmDialog("KYC not submitted. Exit without submitting?");
                    } else {
                        // Text in a field while Save is visible means the entry was never saved.
                        // Masked text from a saved account also counts as input.
                        if(hasAnyInput()&&saveButton.getVisibility()==View.VISIBLE){
                            showConfirmDialog("Bank details not saved. Exit without saving?");
                        }
                        else if(hasAnyInput()&&editButton.getText().toString().equalsIgnoreCase("Update"))
                            showConfirmDialog("Do you want to exit without update your bank details?");
                        else {


                            // The slots are cached only on this route. Leaving through the confirm
                            // dialog's Yes closes the screen without caching them.
                            Gson gson = new Gson();
                            String json = gson.toJson(documents);
                            prefs.setKycDetails(json);
                            finish();

                        }


                    }


    }
    /**
     * The dialog cannot be dismissed by tapping outside it. Yes closes the screen, and No just
     * closes the dialog.
     */
    private void showConfirmDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setMessage(message);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                BankDetailActivity.this.finish();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();

    }

    /**
     * Replaces the cache with a single SessionData holding the current field text: the account
     * number in token, the holder name in userName, the IFSC in role, the bank in sessionId and
     * the branch in deviceId. initViews and restoreSavedDetails read it back the same way.
     */
    private void saveLocalBankDetails() {
        bankDetailsList = new ArrayList<>();
        SessionData data = new SessionData();
        data.setToken(accountNumberField.getText().toString());
        data.setUserName(accountNameField.getText().toString());
        data.setRole(ifscField.getText().toString());
        data.setSessionId(bankNameField.getText().toString());
        data.setDeviceId(branchNameField.getText().toString());
        bankDetailsList.add(data);

        Gson gson = new Gson();
        String jsonData = gson.toJson(bankDetailsList);
        prefs.setBankDetails(jsonData);
    }

    /**
     * Empties the fields and then sends the empty values through the same update endpoint used for
     * saving.
     */
    private void deleteBankDetails() {

        accountNumberField.setText("");
        accountNameField.setText("");
        ifscField.setText("");
        bankNameField.setText("");
        branchNameField.setText("");
        // buildBankJson runs after the fields are cleared, so every account value in the request
        // body is an empty string.
        apiClient.sendJsonRequestWithHeaders(Request.Method.POST, ApiEndpoints.updateUserBankInfoUrl,
                buildBankJson(), CommonUtils.buildSessionJson(this), new ApiClient.JsonCallback() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        try {
                            String status =response.getString("status");
                            String message=response.getString("statusmessage");
                            if(status.equalsIgnoreCase("success")) {
                                Toast.makeText(BankDetailActivity.this, "Account details removed.", Toast.LENGTH_SHORT).show();
                                // Caches the now-empty fields. On the next launch the empty token
                                // leaves the account field empty, and initViews opens in entry
                                // mode.
                                saveLocalBankDetails();
                                saveButton.setVisibility(View.VISIBLE);
                                cancelButton.setVisibility(View.VISIBLE);
                                editButton.setVisibility(View.GONE);
                                accountNumberField.requestFocus();
                                accountNumberField.setEnabled(false);
                                accountNameField.setEnabled(false);
                                ifscField.setEnabled(false);
                                bankNameField.setEnabled(false);
                                branchNameField.setEnabled(false);
                                branchLayout.setEnabled(false);
                                accountNumberLayout.setEnabled(false);
                                accountNameLayout.setEnabled(false);
                                ifscLayout.setEnabled(false);
                                bankNameLayout.setEnabled(false);


                            }
                            else if (status.trim().equalsIgnoreCase("Failure")) {
                                if(message.equalsIgnoreCase("Session Expired.")||message.equalsIgnoreCase("User does not exist")||
                                        message.equalsIgnoreCase("Not an active user.")) {
                                    errorHandler.showAlertAndLogout(BankDetailActivity.this, message);
                                }
                                else {
                                    if (response.has("statuscode")) {
                                        int statuscode = response.getInt("statuscode");
                                        if (statuscode == 5) {
                                            errorHandler.showInvalidVersionDialog(BankDetailActivity.this);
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
                        Toast.makeText(BankDetailActivity.this, "There is some internet problem.Try again after sometimes.", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
    }

    /**
     * Writes the bitmap as a PNG into the app's private "imageDir" directory under a name based on
     * the current time. PNG is lossless, so the quality value of 90 has no effect.
     */
    private String saveBitmapToFile(Bitmap bitmap) {
        ContextWrapper cw = new ContextWrapper(getApplicationContext());
        File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
        File path = new File(directory, "mSwipe_" + System.currentTimeMillis()); // give unique name

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(path);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The path is returned even when the write failed, and a later loadBitmap on that path
        // returns null.
        return directory.getAbsolutePath() + "/" + path.getName(); // return file path
    }

    /**
     * Decodes the file at the path into a Bitmap. It returns null when the file cannot be opened
     * or does not decode as an image.
     */
    private Bitmap loadBitmap(String filePath) {
        Bitmap bitmap = null;
        try {
            File f = new File(filePath);
            try (FileInputStream in = new FileInputStream(f)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Unlike validateInputs, this only checks that all five trimmed fields are non-empty. There
     * are no length or format rules.
     */
    private Boolean isBankFormFilled() {
        if (accountNumberField.getText().toString().trim().length() > 0 &&
                accountNameField.getText().toString().trim().length() > 0 &&
                ifscField.getText().toString().trim().length() > 0 &&
                bankNameField.getText().toString().trim().length() > 0 &&
                branchNameField.getText().toString().trim().length() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Empties all five fields and puts the cursor back in the account number field.
     */
    private void clearFields() {
        accountNumberField.setText("");
        accountNameField.setText("");
        ifscField.setText("");
        bankNameField.setText("");
        branchNameField.setText("");
        accountNumberField.requestFocus();
    }

    /**
     * Reloads the cached details into the fields with the account number masked, then locks the
     * form and leaves edit mode. If nothing is cached, the fields keep their current text but are
     * still locked.
     */
    private void restoreSavedDetails(){
        Gson gson = new Gson();
        Type typedetails = new TypeToken<List<SessionData>>() {}.getType();
        Type typeDoc = new TypeToken<List<TextPair>>() {}.getType();
        if(prefs.getBankDetails()!=null)
            bankDetailsList = gson.fromJson(prefs.getBankDetails(),typedetails);
        if(bankDetailsList!=null && bankDetailsList.size()>0){
            if(bankDetailsList.get(0).getToken()!=null){
                String strDetails = bankDetailsList.get(0).getToken();
                strDetails = strDetails.replaceAll("\\w(?=\\w{4})", "*");
                accountNumberField.setText(strDetails);
            }
            if(bankDetailsList.get(0).getUserName()!=null)
                accountNameField.setText(bankDetailsList.get(0).getUserName());
            if(bankDetailsList.get(0).getRole()!=null)
                ifscField.setText(bankDetailsList.get(0).getRole());
            if(bankDetailsList.get(0).getSessionId()!=null)
                bankNameField.setText(bankDetailsList.get(0).getSessionId());
            if(bankDetailsList.get(0).getDeviceId()!=null)
                branchNameField.setText(bankDetailsList.get(0).getDeviceId());
        }
        accountNumberField.setEnabled(false);
        accountNameField.setEnabled(false);
        ifscField.setEnabled(false);
        bankNameField.setEnabled(false);
        branchNameField.setEnabled(false);
        branchLayout.setEnabled(false);
        accountNumberLayout.setEnabled(false);
        accountNameLayout.setEnabled(false);
        ifscLayout.setEnabled(false);
        bankNameLayout.setEnabled(false);
        // Resetting the text to "EDIT" means the next tap on Edit opens the form again instead of
        // saving.
        editButton.setText("EDIT");
        cancelButton.setVisibility(View.GONE);

    }


    /**
     * Counts raw length, so a field holding only spaces, or a masked account number, counts as
     * input.
     */
    private boolean hasAnyInput() {
        return accountNumberField.getText().toString().length() > 0 ||
                accountNameField.getText().toString().length() > 0 ||
                ifscField.getText().toString().length() > 0 ||
                bankNameField.getText().toString().length() > 0 ||
                branchNameField.getText().toString().length() > 0;
    }

    /**
     * The lookaheads require at least one uppercase letter and at least one digit, and the body
     * allows only A-Z and 0-9. "ABCD0123456" matches, while "ABCDEFGHIJK" fails because it has no
     * digit.
     */
    public boolean isValidIfsc(String code) {
        return code.matches("^(?=.*[A-Z])(?=.*[0-9])[A-Z0-9]+$");
    }
}
