/*
 * Shows the signed-in customer's profile as a form of text fields and lets the user unlock it for
 * editing from the options menu. onStart checks the login state each time the screen becomes
 * visible, while onCreate only binds the views. The menu handlers rely on those view references
 * being set before any item is chosen. The help action captures the screen and hands it to the
 * ticket screen once storage permission is held. The logout and store-switch actions both go
 * through DialogHelper.
 */
package com.melmenex.b2c.nstoreb2c.activities;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;

import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.dialogs2.DialogHelper;
import com.melmenex.b2c.nstoreb2c.model2.CustomerAddress;
import com.melmenex.b2c.nstoreb2c.prefs.AppPreferences;
import com.melmenex.b2c.nstoreb2c.search.ApiEndpoints;
import com.melmenex.b2c.nstoreb2c.utils.PermissionUtils;
import com.melmenex.b2c.nstoreb2c.utils.SnackbarUtils;
import com.melmenex.b2c.nstoreb2c.utils.ViewUtils2;

public class MyProfile extends BaseActivity {

    /**
     * Views bound in onCreate; lockedEmailField, lockedIdField and idField stay disabled even in
     * edit mode.
     */
    private EditText nameField,surnameField,addressField,idField,emailField,cityField,stateField,pincodeField,countryField,mobileField,
            secondaryPhoneField,alternatePhoneField,lockedEmailField,lockedIdField;

    private TextView hintLabelOne;
    private TextView hintLabelTwo;
    private Button saveButton;
    private CoordinatorLayout coordinatorLayout;
    /**
     * Null until the first onStart, which rebuilds it each time.
     */
    private AppPreferences profileLoader;


    @Override
    protected void onStart() {
        super.onStart();
        // Created here rather than in onCreate so the login check reruns each time the activity
        // comes back to the foreground, not only on creation.
        profileLoader = new AppPreferences(this);
        profileLoader.ensureLoggedIn();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myprofile);
        nameField = (EditText) findViewById(R.id.et_profile_name);
        surnameField = (EditText) findViewById(R.id.et_profile_surname);
        addressField = (EditText) findViewById(R.id.et_profile_address);
        idField = (EditText) findViewById(R.id.et_profile_id);
        emailField = (EditText) findViewById(R.id.et_profile_email);
        cityField = (EditText) findViewById(R.id.et_profile_city);
        stateField = (EditText) findViewById(R.id.et_profile_state);
        pincodeField = (EditText) findViewById(R.id.et_profile_pincode);
        countryField = (EditText) findViewById(R.id.et_profile_country);
        mobileField = (EditText) findViewById(R.id.et_profile_mobile);
        secondaryPhoneField = (EditText) findViewById(R.id.et_profile_secondary_phone);
        alternatePhoneField = (EditText) findViewById(R.id.et_profile_alternate_phone);
        lockedEmailField = (EditText) findViewById(R.id.et_profile_locked_email);
        lockedIdField = (EditText) findViewById(R.id.et_profile_locked_id);
        hintLabelOne = (TextView) findViewById(R.id.tv_profile_hint_one);
        hintLabelTwo = (TextView) findViewById(R.id.tv_profile_hint_two);
        saveButton = (Button) findViewById(R.id.btn_profile_save);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.profile_coordinator);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater=getMenuInflater();
        menuInflater.inflate(R.menu.hamburger_menu,menu);
        // The store-switch item is shown only in offline mode; otherwise it is hidden.
        if(!ApiEndpoints.isOffline) {
            menu.findItem(R.id.switchstore).setVisible(false);
        }
        return true;
    }

    CustomerAddress currentProfile = null;

    CustomerAddress savedProfile = null;


    final DialogHelper messenger = new DialogHelper();


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        switch (id) {

            // Calls onBackPressed and then finish, so the activity is closed whatever the back
            // handling does.
            case android.R.id.home:
                // app icon in action bar clicked; go home
                onBackPressed();
                finish();

                return true;

            case R.id.action_edit:

                // Unlocks the editable fields and shows the save button; the two hint labels are
                // hidden while editing.
                setFieldsEditable(true);
                hintLabelOne.setVisibility(View.GONE);
                hintLabelTwo.setVisibility(View.GONE);

                return true;


            case R.id.help:

                // Both branches show the same snackbar when storage permission is missing and
                // return false, so the item counts as not handled; the snackbar's action button
                // opens this app's settings page, where the permission can be granted.
                if(ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)){

                    if(!PermissionUtils.hasStoragePermission()){

                        SnackbarUtils.dismissSnackbar();
                        SnackbarUtils.showSnackbar(coordinatorLayout, "Storage permission access required.", "APP SETTINGS", new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                PermissionUtils.openAppSettings(MyProfile.this);
                            }
                        });

                        return false;
                    }

                    break;
                }


                else{

                    if(!PermissionUtils.hasStoragePermission()){

                        SnackbarUtils.dismissSnackbar();
                        SnackbarUtils.showSnackbar(coordinatorLayout, "Storage permission access required.", "APP SETTINGS", new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                PermissionUtils.openAppSettings(MyProfile.this);
                            }
                        });

                        return false;
                    }


                }

                // Reached when permission is held; the ticket screen opens only if capturing the
                // root view succeeds.
                if(ViewUtils2.captureScreenshot(getWindow().getDecorView().getRootView(),this)){

                    openTicketScreen();
                }



                return true;

            case R.id.logout:

                // The logout confirmation uses the same DialogHelper call as showMessage, with
                // "Logout" as its message.
                final DialogHelper messenger = new DialogHelper();

                messenger.confirmAndSubmitOrder(this,"Logout");

                return true;


            case R.id.switchstore:


                showMessage("Switch Store");

                return true;

        }


        // Items not matched above go to the superclass handler.
        return super.onOptionsItemSelected(item);
    }


    /**
     * Starts the ticket screen with extras marking that a screenshot was captured and naming this
     * screen as "My Profile".
     */
    private void openTicketScreen(){

        Intent intent = new Intent(this,Ticket_Activity.class);
        intent.putExtra("captured",true);
        intent.putExtra("screen","My Profile");
        startActivity(intent);
    }




    /**
     * Enables or disables the user-editable fields together. The id field and the two locked
     * fields are forced off. The save button is made visible whatever the argument, so calling
     * this with false still shows it.
     */
    private void setFieldsEditable(boolean editable){

        nameField.setEnabled(editable);
        surnameField.setEnabled(editable);
        addressField.setEnabled(editable);
        lockedIdField.setEnabled(false);
        idField.setEnabled(false);
        emailField.setEnabled(editable);
        cityField.setEnabled(editable);
        stateField.setEnabled(editable);
        pincodeField.setEnabled(editable);
        countryField.setEnabled(editable);
        secondaryPhoneField.setEnabled(editable);
        mobileField.setEnabled(editable);
        alternatePhoneField.setEnabled(editable);
        lockedEmailField.setEnabled(false);

        saveButton.setVisibility(View.VISIBLE);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Shows the message through a fresh DialogHelper on each call, using the same dialog call as
     * the logout confirmation.
     */
    private void showMessage(String message){

        final DialogHelper messenger = new DialogHelper();

        messenger.confirmAndSubmitOrder(this,message);

    }

}
