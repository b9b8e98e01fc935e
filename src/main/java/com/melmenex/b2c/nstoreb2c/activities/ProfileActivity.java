/*
 * Runs the customer profile screen: it shows name and contact details from the local login
 * database, a profile photo kept on a remote image service, the saved billing and delivery
 * addresses, and an education and profession block. onCreate binds views and then loads addresses,
 * profile details and the photo. onResume fetches addresses and the education data again each time
 * the screen comes back. Changing the photo goes from the edit button through a permission check,
 * a chooser of gallery, camera or delete, onActivityResult and the cropper, then a base64 JPEG
 * upload. AppPreferences holds the base64 image and is the shared record of whether a photo
 * exists.
 */
package com.melmenex.b2c.nstoreb2c.activities;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.App;
import com.melmenex.b2c.nstoreb2c.DatabaseHelper;
import com.melmenex.b2c.nstoreb2c.activities.customerAddressData.CreateCustomerAddress;
import com.melmenex.b2c.nstoreb2c.activities.customerAddressData.CustomerAddressActivity;
import com.melmenex.b2c.nstoreb2c.cropper.ImageCropper;
import com.melmenex.b2c.nstoreb2c.dialogs2.DialogHelper;
import com.melmenex.b2c.nstoreb2c.model2.CustomerAddress;
import com.melmenex.b2c.nstoreb2c.model2.UserDetails;
import com.melmenex.b2c.nstoreb2c.model2.VillageSurveyProfile;
import com.melmenex.b2c.nstoreb2c.prefs.AppPreferences;
import com.melmenex.b2c.nstoreb2c.prefs.SessionManager;
import com.melmenex.b2c.nstoreb2c.search.ApiClient;
import com.melmenex.b2c.nstoreb2c.search.ApiEndpoints;
import de.hdodenhof.circleimageview.CircleImageView;
import com.melmenex.b2c.nstoreb2c.utils.PermissionUtils;
import com.melmenex.b2c.nstoreb2c.utils.CommonUtils;
import com.melmenex.b2c.nstoreb2c.utils.DeleteProfileImage;
import com.melmenex.b2c.nstoreb2c.utils.JsonUtils;
import com.melmenex.b2c.nstoreb2c.utils.NetworkUtils;
import com.melmenex.b2c.nstoreb2c.utils.SnackbarUtils;
import com.melmenex.b2c.nstoreb2c.utils.TextDrawable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileActivity extends BaseActivity {

    private ImageView backgroundImage;
    private CircleImageView profileImage;
    private ImageView editFab;
    private TextView nameView;
    private TextView emailView;
    private TextView phoneView;
    private TextView addressView;
    private TextView cityView;
    private TextView stateView;
    private TextView countryView;
    private TextView userTypeView;
    private TextView pinCodeView;
    private TextView profileAddressView;
    private TextView profileCityView;
    private TextView profileStateView;
    private TextView profileCountryView;
    private TextView profilePinCodeView;

    /**
     * Supplies the contact number used in every image URL and stores the base64 avatar; a null
     * image here means no photo, which hides the full-screen view and the delete choice.
     */
    private AppPreferences userPreferences;
    /**
     * Local address table: loadAddresses clears and refills it from the server, and
     * refreshAddressViews and openAddressForm read from it.
     */
    private DatabaseHelper addressDatabase;
    private CoordinatorLayout rootLayout;
    /**
     * One dialog is shared by loadAddresses and loadEducationProfile; each shows it before sending
     * and cancels it in every callback path it handles, so whichever request ends first closes it
     * for both.
     */
    private ProgressDialog progressDialog;
    /**
     * Null until loadAddresses or loadEducationProfile assigns it from ApiClient.getInstance;
     * loadProfileImage and uploadProfileImage rely on one of them having run first.
     */
    private ApiClient volleyClient;

    private LinearLayout deliveryAddressLayout;

    private LinearLayout personalInfoLayout;
    private TextView genderView;
    private TextView dobView;
    private TextView maritalStatusView;
    private TextView secondaryContactView;
    private TextView whatsappView;
    private TextView smartphoneView;
    private TextView twoWheelerView;
    LinearLayout educationLayout;
    LinearLayout professionLayout;
    private TextView educationView;
    private TextView professionView;
    private TextView agriLandView;
    private TextView monthlyIncomeView;
    private TextView categorySegmentsView;
    private TextView associationNatureView;
    private TextView associationReasonView;
    private TextView yearsResidentView;
    private TextView socialActivitiesView;
    private TextView villagesCoveredView;
    private TextView avgPopulationView;
    private TextView primaryOccupationView;
    private TextView incomePerHhView;

    private TextView billAddressView;
    private TextView billCityView;
    private TextView billStateView;
    private TextView billCountryView;
    private TextView billPinCodeView;

    /**
     * Replaced on each refreshAddressViews with the stored billing entries; only the first entry
     * is used, as billingAddress.
     */
    ArrayList<CustomerAddress> addressList = new ArrayList<>();
    /**
     * Null when no billing address is stored; the billing edit icon then does nothing.
     */
    CustomerAddress billingAddress = null;
    /**
     * Null until a delivery address is read from the local table; the delivery edit icon checks
     * this before opening the form.
     */
    CustomerAddress deliveryAddress = null;

    /**
     * One helper is shared by both network loaders, so its isDialogShowing check stops a second
     * logout or version dialog when both requests fail together.
     */
    final DialogHelper sessionHandler = new DialogHelper();
    /**
     * Null until fillEducationProfile runs; because shareIcon is shown even when the education
     * request fails, the update screen can receive null here.
     */
    private VillageSurveyProfile eduProfile;
    private TextView locationVsoView;
    private LinearLayout nliteLocationLayout;

    /**
     * Gives the user id sent in the education request body.
     */
    SessionManager storeHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The steps below must keep their order: initViews creates progressDialog and
        // userPreferences, which loadAddresses uses at once.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        initViews();
        // Besides loading addresses, this assigns volleyClient, which loadProfileImage below
        // needs; calling loadProfileImage first would use a null client.
        loadAddresses();
        setupProfileSection();
        loadProfileImage();

    }

    /**
     * Fetches the stored avatar with a GET through ApiClient's plain JSON call, with no session
     * headers, unlike the address and education requests. loadProfileDetails has already shown the
     * cached image or an initials avatar, and a good response replaces it. onError is empty, so a
     * failed fetch leaves that earlier image in place.
     */
    private void loadProfileImage() {

        ///Load profile image
        JSONObject jsonObject = new JSONObject();
        volleyClient.sendJsonRequest(Request.Method.GET, buildProfileUrl(), jsonObject, new ApiClient.JsonCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // A missing "Body" key throws JSONException before anything is stored, so the
                    // preferences keep their previous image.
                    String AvatarImageBase64 = response.getString("Body");
                    // The string is saved before decoding, so it is stored even if it does not
                    // decode to a bitmap.
                    userPreferences.setImageData(AvatarImageBase64);
                    Bitmap image = CommonUtils.decodeBase64ToBitmap(AvatarImageBase64);
                                if (image != null) {
                                    profileImage.setImageBitmap(image);
                                    // Mirrors the decoded image into the private profile.jpg file
                                    // that deleteCachedProfileImage removes later.
                                    saveBitmapToCache(image);
                                }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {

            }
        });
    }

    // The store type picks the folder prefix of the stored image
    private String buildProfileUrl() {
        // Letters are tested in the order L, B, U, D and the first one contained in the store type
        // wins: a type of "BL" contains L, so it gets the L folder. Any type without these letters
        // uses the D folder. If getStoreType throws NameNotFoundException, the empty string is
        // returned and used as the request URL.
        String finalUrl="";
        try {
            if (App.getInstance().getStoreType().contains("L")) {
                finalUrl = "https://profile-api.example/Prod/cus_profile_view_s3?key=nstore/L/"+ApiEndpoints.requestCodeOne+"/" + userPreferences.getContactNo() + ".jpg";
            } else if (App.getInstance().getStoreType().contains("B")) {
                finalUrl = "https://profile-api.example/Prod/cus_profile_view_s3?key=nstore/B/"+ApiEndpoints.requestCodeOne+"/" + userPreferences.getContactNo() + ".jpg";
            } else if (App.getInstance().getStoreType().contains("U")) {
                finalUrl = "https://profile-api.example/Prod/cus_profile_view_s3?key=nstore/U/"+ ApiEndpoints.requestCodeOne+"/"+ userPreferences.getContactNo() + ".jpg";
            } else if (App.getInstance().getStoreType().contains("D")) {
                finalUrl = "https://profile-api.example/Prod/cus_profile_view_s3?key=nstore/D/" + ApiEndpoints.requestCodeOne+"/"+userPreferences.getContactNo() + ".jpg";
            } else {
                finalUrl = "https://profile-api.example/Prod/cus_profile_view_s3?key=nstore/D/" + ApiEndpoints.requestCodeOne+"/"+userPreferences.getContactNo() + ".jpg";
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return finalUrl;
    }

    /**
     * Binds every view and creates the dialog, preferences and database helpers, then attaches the
     * click handlers; it must run before any loader touches these fields.
     */
    private void initViews() {

        storeHelper = new SessionManager(this);

        backgroundImage = findViewById(R.id.img_bg_profile);
        profileImage = findViewById(R.id.img_profile);
        editFab = findViewById(R.id.fab_edit);
        nameView = findViewById(R.id.txt_name);
        emailView = findViewById(R.id.txt_email);
        phoneView = findViewById(R.id.txt_phone);
        addressView = findViewById(R.id.txt_address);
        cityView = findViewById(R.id.txt_city);
        stateView = findViewById(R.id.txt_state);
        countryView = findViewById(R.id.txt_country);
        pinCodeView = findViewById(R.id.txt_pin_code);
        userTypeView=findViewById(R.id.txt_user_type);
        divider = findViewById(R.id.view_ProfileBg);
        titleText = findViewById(R.id.txtHeadingDeliveryAddress);
        subtitleText = findViewById(R.id.txtHeadingBillingAddress);
        priceText=findViewById(R.id.txt_myaddress);
        descriptionText=findViewById(R.id.txt_educaionprofession);
        detailText=findViewById(R.id.txt_personaldetails);
        profileAddressView=findViewById(R.id.txt_profileaddress);
        profileCityView=findViewById(R.id.txt_profilecity);
        profileStateView=findViewById(R.id.txt_profilestate);
        profileCountryView=findViewById(R.id.txt_profilecountry);
        profilePinCodeView=findViewById(R.id.txt_profilepin_code);

        personalInfoLayout=findViewById(R.id.lay_personalinfo);
        mailIcon=findViewById(R.id.iv_edit_personalinfo);

        genderView=findViewById(R.id.txt_gender);
        dobView=findViewById(R.id.txt_dob);
        maritalStatusView=findViewById(R.id.txt_maritalstatus);
        secondaryContactView=findViewById(R.id.txt_sec_contactno);
        whatsappView=findViewById(R.id.txt_whatsapp_no);
        smartphoneView=findViewById(R.id.txt_havesmartphone);
        twoWheelerView=findViewById(R.id.txt_have_twowheeler);

        professionLayout = findViewById(R.id.layProfessiontab);
        educationLayout = findViewById(R.id.lay_educationprofession);
        shareIcon = findViewById(R.id.iv_edit_education_n_profession);
        chatIcon = findViewById(R.id.iv_arrow);
        // Kept hidden until loadEducationProfile finishes, which shows it whether or not the
        // request succeeded.
        shareIcon.setVisibility(View.GONE);

        educationView = findViewById(R.id.txt_education);
        professionView = findViewById(R.id.txt_profession);
        agriLandView = findViewById(R.id.txt_acres_details);
        monthlyIncomeView = findViewById(R.id.txt_monthlyincome);
        categorySegmentsView = findViewById(R.id.txt_category_segments);
        associationNatureView = findViewById(R.id.txt_associationnature);
        associationReasonView = findViewById(R.id.txt_reason_for_association);
        yearsResidentView = findViewById(R.id.txt_years_in_resident);
        socialActivitiesView = findViewById(R.id.txt_social_activities_done);
        villagesCoveredView = findViewById(R.id.txt_noofvillages_cover);
        avgPopulationView = findViewById(R.id.txt_avg_population);
        primaryOccupationView = findViewById(R.id.txt_primaryoccupation);
        incomePerHhView = findViewById(R.id.txt_income_per_hh);

        rootLayout = findViewById(R.id.activity_profile);
        deliveryAddressLayout = findViewById(R.id.layDeliveryaddress);

        profileIcon = findViewById(R.id.iv_add_deliveryadd);
        homeIcon = findViewById(R.id.iv_edit_deliveryadd);
        ordersIcon = findViewById(R.id.iv_view_deliveryadd);
        helpIcon = findViewById(R.id.iv_add_billingadd);
        supportIcon = findViewById(R.id.iv_edit_billingadd);
        callIcon = findViewById(R.id.iv_view_billingadd);

        billAddressView = findViewById(R.id.txt_bill_address);
        billCityView = findViewById(R.id.txt_bill_city);
        billStateView = findViewById(R.id.txt_bill_state);
        billCountryView = findViewById(R.id.txt_bill_country);
        billPinCodeView = findViewById(R.id.txt_bill_pin_code);
        nliteLocationLayout = findViewById(R.id.lay_nlitelocation);

        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        userPreferences = new AppPreferences(this);
        addressDatabase = new DatabaseHelper(this);

        // Both education sections start collapsed; the arrow handler below toggles only
        // professionLayout.
        professionLayout.setVisibility(View.GONE);
        educationLayout.setVisibility(View.GONE);

        // The location row is shown only when requestCodeTwo has this exact value; for any other
        // value the row keeps its layout visibility and locationVsoView stays unbound.
        if (ApiEndpoints.requestCodeTwo == 10293) {
            nliteLocationLayout.setVisibility(View.VISIBLE);
            locationVsoView = findViewById(R.id.tv_location_vso);
            String city = userPreferences.getNliteLocationCity();
            String state = userPreferences.getNliteLocationState();
            locationVsoView.setText(city + " , ".concat(state));
        }

        // Adds a new delivery address
        profileIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAddressForm("Delivery");
            }
        });

        // Opens the full-screen image only when an image string is stored; on API 21 and later the
        // avatar is used as a shared element under the transition name given, and earlier versions
        // use a plain start.
        profileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (userPreferences.getImageData() != null) {
                    Intent imageViewIntent = new Intent(ProfileActivity.this, ImageViewFullScreenActivity.class);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(ProfileActivity.this, profileImage, "simple_activity_transition");
                        startActivity(imageViewIntent, options.toBundle());
                    } else {
                        startActivity(imageViewIntent);

                    }

                }
            }
        });


        // Editing needs a delivery address already loaded into deliveryAddress; the form gets that
        // object along with a screen name so it knows where it was opened from.
        homeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deliveryAddress != null) {
                    Intent intent = new Intent(ProfileActivity.this, CreateCustomerAddress.class);
                    intent.putExtra("addressType", "delivery");
                    intent.putExtra("title", "Edit Delivery Address");
                    intent.putExtra("customerAddressData", deliveryAddress);
                    intent.putExtra("scrName","profile screen");
                    startActivity(intent);
                }
            }
        });

        // Opens the delivery address list; the "type" extra picks which address kind it shows.
        ordersIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ProfileActivity.this, CustomerAddressActivity.class);
                intent.putExtra("type", "delivery");
                startActivity(intent);
            }
        });

        // Goes through openAddressForm, which enforces the per-type limit of 20 saved addresses.
        helpIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAddressForm("Billing");
            }
        });

        // Same as delivery editing, but for the first stored billing address; nothing happens if
        // none was loaded.
        supportIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(billingAddress!=null){
                    Intent intent = new Intent(ProfileActivity.this, CreateCustomerAddress.class);
                    intent.putExtra("addressType", "billing");
                    intent.putExtra("title", "Edit Address");
                    intent.putExtra("customerAddressData", billingAddress);
                    intent.putExtra("scrName","profile screen");
                    startActivity(intent);
                }
            }
        });

        // Opens the address list filtered to billing entries.
        callIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(ProfileActivity.this, CustomerAddressActivity.class);
                intent.putExtra("type", "billing");
                startActivity(intent);
            }
        });

        applyThemeColors();


        // Toggles the profession block and turns the arrow to match: 90 degrees while the block is
        // open, back to 0 when it closes.
        chatIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (professionLayout.getVisibility() == View.VISIBLE) {
                    professionLayout.setVisibility(View.GONE);
                    rotateArrow(0);

                } else {
                    professionLayout.setVisibility(View.VISIBLE);
                    rotateArrow(90);

                }
            }
        });


        // Passes the last parsed education profile so the update screen can prefill it; it may be
        // null if the fetch failed.
        shareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ProfileActivity.this, UpdateEducationProfessionActivity.class);
                intent.putExtra("eduinfo", eduProfile);
                startActivity(intent);
            }
        });

    }

    /**
     * Fills the header from the local login row first, then wires the edit button that begins the
     * photo change flow.
     */
    private void setupProfileSection() {
        // Load profile details
        loadProfileDetails();

        // Edit button listener
        editFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Take a new photo or choose one from the gallery
                startImageCapture();
            }
        });
    }

    /**
     * Also re-entered from onRequestPermissionsResult after a grant, so the chooser opens without
     * a second tap.
     */
    private void startImageCapture() {
        // Start the image capture flow
        checkCameraPermissions();
    }

    /**
     * The chooser opens only when the camera permission is granted and PermissionUtils reports
     * storage access. Otherwise both permissions are requested with code 45; the rationale check
     * picks between two branches that make the same request. If no app can handle any of the
     * intents, the chooser is null and nothing starts. Code 7460 is the one onActivityResult
     * matches for the picked image.
     */
    private void checkCameraPermissions() {
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || !PermissionUtils.hasStoragePermission()) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.CAMERA) && !ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
            }
        } else {
            Intent i = createImageChooserIntent();
            if (i != null) {
                startActivityForResult(i, 7460);
            }
        }
    }

    /**
     * Builds one chooser whose entries are ordered as delete (only when an image is stored), then
     * every gallery app, then every camera app. The last entry becomes the chooser's main target
     * and the rest go in EXTRA_INITIAL_INTENTS. Example: delete plus one gallery app and one
     * camera app makes the camera app the main target and lists delete and gallery first.
     */
    private Intent createImageChooserIntent() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // Determine Uri of camera image to save.
        List<Intent> allIntents = new ArrayList<>();
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        captureIntent.putExtra("return-data", true);
        Uri outputFileUri = createCaptureOutputUri();
        if (outputFileUri != null) {
            // The camera writes the full image to profile.png in the external cache;
            // onActivityResult reads that file when the camera returns no data Intent.
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
        }

        if (userPreferences.getImageData() != null) {
            // The delete entry is added only if this explicit component resolves through the
            // package manager.
            allIntents = addResolvingIntents(allIntents, new Intent(this, DeleteProfileImage.class));
        }
        allIntents = addResolvingIntents(allIntents, galleryIntent);
        allIntents = addResolvingIntents(allIntents, captureIntent);


        // Create a chooser from the main  intent
        Intent chooserIntent = null;
        if (allIntents.size() > 0) {
            // remove takes the last entry out of the list, so it is not offered twice once the
            // remaining entries become the initial intents.
            chooserIntent = Intent.createChooser(allIntents.remove(allIntents.size() - 1), "Select source");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, allIntents.toArray(new Parcelable[0]));
        }

        return chooserIntent;
    }

    /**
     * Adds one copy of the intent for each activity that can handle it, each pinned to that
     * activity's package with setPackage so the chooser lists every app separately. It appends to
     * the list it was given and returns that same list.
     */
    private List<Intent> addResolvingIntents(List<Intent> allIntents, Intent intent) {
        List<ResolveInfo> resolveInfos = getPackageManager().queryIntentActivities(intent, 0);
        for (ResolveInfo resInfo : resolveInfos) {
            String packageName = resInfo.activityInfo.packageName;
            Intent targetedIntent = new Intent(intent);
            targetedIntent.setPackage(packageName);
            allIntents.add(targetedIntent);
        }

        return allIntents;
    }

    private Uri createCaptureOutputUri() {
        File path = getExternalCacheDir();
        // Returns null when external storage has no cache directory; the capture intent then
        // carries no output Uri.
        return (path != null) ? Uri.fromFile(new File(path.getPath(), "profile.png")) : null;
    }

    /**
     * Matches the first case in onRequestPermissionsResult.
     */
    private static final int permissionRequestCode = 45;

    /**
     * Opens this app's system details page so permissions can be granted by hand. The result comes
     * back with request code 45, which none of the onActivityResult branches test for.
     */
    private void openAppSettings() {
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityForResult(intent, permissionRequestCode);
    }

    private boolean profileLoaded = false;

    /**
     * Builds the header from the login row for the saved contact number using its own
     * DatabaseHelper. First name, last name and email equal to the text "null", in any case,
     * become empty; address, city, state and pincode are shown as stored. A stored image is shown
     * first; otherwise a round avatar with the name's initials is drawn, but only when the joined
     * name is non-empty and not "null".
     */
    private void loadProfileDetails() {
        DatabaseHelper databaseHelper = new DatabaseHelper(this);
        String contactNumber = userPreferences.getContactNo();
        UserDetails contact = databaseHelper.getLogin(contactNumber);
        String firstName = contact.getFirstName();
        if (firstName != null && firstName.equalsIgnoreCase("null")) {
            firstName = "";
        }
        String lastName = contact.getLastName();
        if (lastName != null && lastName.equalsIgnoreCase("null")) {
            lastName = "";
        }
        String name = CommonUtils.joinAndCapitalize(firstName, lastName);

        String email = contact.getEmail();
        if (email != null && email.equalsIgnoreCase("null")) {
            email = "";
        }
        String phone = contactNumber;
        String address = contact.getAddress();
        String city = contact.getCity();
        String state = contact.getState();
        // The country text is fixed here and does not come from the login row.
        String country = "India";
        String pincode = contact.getPincode();
        contact.getUserType();




        if (userPreferences.getImageData() != null) {
            Bitmap image = CommonUtils.decodeBase64ToBitmap(userPreferences.getImageData());
            if (image != null) {
                profileImage.setImageBitmap(image);
            }
        } else {
            if (name != null && !TextUtils.isEmpty(name) && !name.equalsIgnoreCase("null")) {
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 2.1311657E09F, getResources().getDisplayMetrics());
                String initials = CommonUtils.getInitials(name);
                // The circle colour is derived from the initials through
                // CommonUtils.getGradeColor, and the initials are drawn bold, upper-case and white
                // at size 40.
                int bgColor = CommonUtils.getGradeColor(initials);
                TextDrawable drawable = TextDrawable.builder()
                        .round()
                        .textColor(getResources().getColor(R.color.white))
                        .useFont(Typeface.SANS_SERIF)
                        .fontSize(40f)
                        .bold()
                        .toUpperCase()
                        .buildRound(initials, (int) bgColor);
                if (drawable != null) {
                    Bitmap bitmap = CommonUtils.drawableToBitmap(drawable);
                    profileImage.setImageBitmap(bitmap);
                }
            }
        }

        nameView.setText(name);
        emailView.setText(email);
        phoneView.setText(phone);
        profileAddressView.setText(address);
        profileCityView.setText(city);
        profileStateView.setText(state);
        profileCountryView.setText(country);
        profilePinCodeView.setText(pincode);
        // The user-type view is given the email text, and the email view is then hidden, so the
        // email appears only in the user-type slot.
        userTypeView.setText(email);
        emailView.setVisibility(View.GONE);

        // Opens the personal data form and passes this screen's name so the form can tell which
        // screen opened it.
        mailIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(ProfileActivity.this,PersonalDataToUpdate.class);
                intent.putExtra("screenname","ProfileActivity");
                startActivity(intent);

            }
        });
    }

    public void onBack(View view) {
        super.onBackPressed();
    }

    public void onEdit(View view) {
        startActivity(new Intent(this, EditProfileActivity.class));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Runs after onCreate on first launch too, so addresses are fetched twice at startup. Each
     * return to the screen refreshes addresses and the education block.
     */
    @Override
    protected void onResume() {
        super.onResume();

        loadAddresses();

        loadEducationProfile();
        // Runs straight after both requests are queued, before either callback, so the loading
        // dialog is closed while they are still in flight.
        progressDialog.dismiss();

    }

    /**
     * Three separate checks run in turn rather than one chain, so a single result can match more
     * than one. The remove_image check ignores the request code; the crop check runs on result
     * code 99 whatever request produced it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null && data.hasExtra("remove_image")) {
            // The server delete is asynchronous, but the initials avatar and the private file
            // removal below happen at once; if the delete fails, its error handler puts back the
            // image still held in preferences.
            deleteProfilePhoto();
            // Uses the stored username, not the login row name, so the initials here can differ
            // from the ones drawn in loadProfileDetails.
            String name = userPreferences.getUsername();
            String initials = CommonUtils.getInitials(name);
            int bgColor = CommonUtils.getGradeColor(initials);
            TextDrawable drawable = TextDrawable.builder()
                    .round()
                    .textColor(getResources().getColor(R.color.white))
                    .useFont(Typeface.SANS_SERIF)
                    .fontSize(40f)
                    .bold()
                    .toUpperCase()
                    .buildRound(initials, (int) bgColor);
            if (drawable != null) {
                Bitmap bitmap = CommonUtils.drawableToBitmap(drawable);
                profileImage.setImageBitmap(bitmap);
            }

            deleteCachedProfileImage();

        }

        // Gallery apps return the picked Uri in data. Camera apps given EXTRA_OUTPUT often return
        // no Intent, so the image is read from profile.png in the external cache. If data exists
        // but carries no Uri, nothing is cropped.
        if (requestCode == 7460 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Uri imageUri = data.getData();
                if (imageUri != null) {
                    ImageCropper.of(imageUri).start(this);
                }
            } else {
                File file = new File(getExternalCacheDir().getPath(), "profile.png");
                Uri imageUri = Uri.fromFile(file);
                ImageCropper.of(imageUri).start(this);

            }
        }
        // A cropped image is uploaded only when the network is reachable; otherwise a toast is
        // shown and the image is dropped.
        if (resultCode == 99) {
            if (data != null) {
                Uri uri = data.getData();
                if (NetworkUtils.isNetworkAvailable(this)) {
                    uploadProfileImage(uri);
                } else {
                    Toast.makeText(this, R.string.no_internet, Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Sends the delete as a GET on a new RequestQueue made for this call, and stops that queue in
     * both callbacks. The local dialog hides the shared field dialog of the same name. Only
     * success clears the stored image, which also removes the delete choice and the full-screen
     * tap.
     */
    private void deleteProfilePhoto() {

        ProgressDialog progressDialog;
        progressDialog = new ProgressDialog(ProfileActivity.this);
        progressDialog.setMessage("Deleting...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();


        RequestQueue requestQueue = Volley.newRequestQueue(this);
        String url = buildDeleteUrl();

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("Photo deleted");
                userPreferences.setImageData(null);
                progressDialog.dismiss();
                requestQueue.stop();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The stored image was not cleared, so it can be decoded again to undo the
                // initials avatar that onActivityResult already drew.
                Log.d("error", error.toString());
                progressDialog.dismiss();
                String storedImage = userPreferences.getImageData();
                if (storedImage != null) {
                    Bitmap image = CommonUtils.decodeBase64ToBitmap(storedImage);
                    if (image != null) {
                        profileImage.setImageBitmap(image);
                        saveBitmapToCache(image);
                    }
                }
                Toast.makeText(ProfileActivity.this, "Unable to delete photo,Try again later", Toast.LENGTH_LONG).show();
                requestQueue.stop();
            }
        });

        requestQueue.add(stringRequest);


    }

    /**
     * Uses the same letter order as buildProfileUrl: a store type of "U" gives the U folder, and a
     * type with none of L, B, U or D gives D. The empty string is returned if the store type
     * lookup throws.
     */
    private String buildDeleteUrl() {
        String finalUrl ="";
        try {
            if (App.getInstance().getStoreType().contains("L")) {
                finalUrl = "https://profile-api.example/Prod/cus_profile_delete_s3?key=nstore/L/" +ApiEndpoints.requestCodeOne+
                        "/"+userPreferences.getContactNo() + ".jpg";
            } else if (App.getInstance().getStoreType().contains("B")) {
                finalUrl = "https://profile-api.example/Prod/cus_profile_delete_s3?key=nstore/B/"+ApiEndpoints.requestCodeOne+"/" + userPreferences.getContactNo() + ".jpg";
            } else if (App.getInstance().getStoreType().contains("U")) {
                finalUrl = "https://profile-api.example/Prod/cus_profile_delete_s3?key=nstore/U/" +ApiEndpoints.requestCodeOne+
                        "/"+ userPreferences.getContactNo() + ".jpg";
            } else if (App.getInstance().getStoreType().contains("D")) {
                finalUrl = "https://profile-api.example/Prod/cus_profile_delete_s3?key=nstore/D/" +ApiEndpoints.requestCodeOne+
                        "/"+userPreferences.getContactNo() + ".jpg";
            } else {
                finalUrl = "https://profile-api.example/Prod/cus_profile_delete_s3?key=nstore/D/"+ApiEndpoints.requestCodeOne+"/" + userPreferences.getContactNo() + ".jpg";
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return finalUrl;
    }

    /**
     * Reads the cropped Uri as a bitmap, encodes it as base64 JPEG and posts it as "user_avatar".
     * If reading the Uri throws IOException, the bitmap stays null. The dialog is shown only after
     * reading and encoding are done. On success the same encoded string is stored, decoded,
     * mirrored into the private file and shown, so the screen displays exactly what was sent.
     */
    private void uploadProfileImage(Uri imageUri) {
        ProgressDialog progressDialog;
        progressDialog = new ProgressDialog(ProfileActivity.this);

        Bitmap imageBitmap = null;
        try {
            imageBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), imageUri);
        } catch (IOException e) {
            e.printStackTrace();
        }


        String imgSend = CommonUtils.encodeBitmapToJpegBase64(imageBitmap);

        progressDialog.setMessage("uploading...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        // Create request body with base64 image
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("user_avatar", imgSend);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Send POST request using ApiClient
        volleyClient.sendJsonRequest(Request.Method.POST, buildUploadUrl(), jsonBody, new ApiClient.JsonCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                // Handle successful response
                try {

                    // The stored value ends as imgSend; the empty string is overwritten by the
                    // next line.
                    userPreferences.setImageData("");
                    userPreferences.setImageData(imgSend);
                    if (imgSend != null) {
                        Bitmap image = CommonUtils.decodeBase64ToBitmap(imgSend);
                        saveBitmapToCache(image);
                        if (image != null) {
                            profileImage.setImageBitmap(image);

                        }
                    }
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }


                } catch (Exception e) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                // Show error message
                if (ProfileActivity.this.progressDialog.isShowing()) {
                    ProfileActivity.this.progressDialog.dismiss();
                }
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Toast.makeText(ProfileActivity.this, "Unable to upload photo,Try again later", Toast.LENGTH_LONG).show();
            }
        });

    }



    /**
     * The contact number goes in the id parameter and the folder in path: a store type of "D"
     * gives path=nstore/D/ followed by requestCodeOne and a slash. The letter order and fallback
     * match the other two URL builders.
     */
    private String buildUploadUrl() {
        String finalUrl ="";
        try {
            if (App.getInstance().getStoreType().contains("L")) {
                finalUrl = "https://profile-api.example/Prod/cus_profile_upload_s3/?id=" + userPreferences.getContactNo() + "&path=nstore/L/"+ApiEndpoints.requestCodeOne+"/";
            } else if (App.getInstance().getStoreType().contains("B")) {
                finalUrl = "https://profile-api.example/Prod/cus_profile_upload_s3/?id=" + userPreferences.getContactNo() + "&path=nstore/B/"+ApiEndpoints.requestCodeOne+"/";
            } else if (App.getInstance().getStoreType().contains("U")) {
                finalUrl = "https://profile-api.example/Prod/cus_profile_upload_s3/?id=" + userPreferences.getContactNo() + "&path=nstore/U/"+ApiEndpoints.requestCodeOne+"/";
            } else if (App.getInstance().getStoreType().contains("D")) {
                finalUrl = "https://profile-api.example/Prod/cus_profile_upload_s3/?id=" + userPreferences.getContactNo() + "&path=nstore/D/"+ApiEndpoints.requestCodeOne+"/";
            } else {
                finalUrl = "https://profile-api.example/Prod/cus_profile_upload_s3/?id=" + userPreferences.getContactNo() + "&path=nstore/D/"+ApiEndpoints.requestCodeOne+"/";
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return finalUrl;
    }

    /**
     * Only grantResults[0], the camera result since camera comes first in the requested array, is
     * checked; storage is re-checked through PermissionUtils. When both pass, startImageCapture
     * runs the permission check again and opens the chooser.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 45:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && PermissionUtils.hasStoragePermission()) {
                    startImageCapture();
                } else {
                    // The snackbar that links to settings appears only when neither permission may
                    // show a rationale; when a rationale is allowed, nothing is shown and the user
                    // has to tap edit again.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.CAMERA) && !ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        SnackbarUtils.showSnackbar(rootLayout, "Allow App to access device.", "PROCEED", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                openAppSettings();
                            }
                        });
                    }
                }
                break;
            // Code 4 gets the same handling as code 45.
            case 4:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && PermissionUtils.hasStoragePermission()) {
                    startImageCapture();
                } else {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.CAMERA) && !ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        SnackbarUtils.showSnackbar(rootLayout, "Allow App to access device.", "PROCEED", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                openAppSettings();
                            }
                        });
                    }
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);


                break;

        }
    }

    /**
     * Posts the contact number and store id from the local login row, with session headers, and on
     * success replaces the local address table with the server list. If no login row is found,
     * both values stay null, and org.json's put with a null value removes the key, so the body is
     * sent as {}. This method also assigns volleyClient for the rest of the screen.
     */
    private void loadAddresses() {

        addressDatabase.hasProductVariants();
        AppPreferences appPreferences = new AppPreferences(this);
        String customerId = appPreferences.getContactNo();
        UserDetails customerDetails = addressDatabase.getLogin(customerId);
        String storeId = null;
        String contactNumber = null;
        if (customerDetails != null) {
            contactNumber = customerDetails.getContactNumber();
        }
        if (customerDetails != null) {
            storeId = customerDetails.getStoreId();
        }
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("contactnumber", contactNumber);
            jsonBody.put("store_id", storeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        volleyClient = ApiClient.getInstance(this);
        Log.e("url for profile : ", ApiEndpoints.getAddressUrl);
        Log.e("url for profile : ", "" + jsonBody);
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        volleyClient.sendJsonRequestWithHeaders(Request.Method.POST, ApiEndpoints.getAddressUrl, jsonBody, CommonUtils.buildSessionJson(this), new ApiClient.JsonCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    Log.e("list of address : ", "" + response);
                    String status = response.getString("status");
                    String message = response.getString("statusmessage");
                    if (status.equalsIgnoreCase("success")) {

                        // The table is cleared before parsing, so a parse failure partway through
                        // leaves only the rows already saved.
                        addressDatabase.clearProductVariants();
                        JSONArray dataArray = response.getJSONArray("cus_addr");

                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject addressObject = dataArray.getJSONObject(i);

                            // Extract values using dedicated JSON helper methods
                            CustomerAddress address = new CustomerAddress();
                            address.setAddressId(JsonUtils.getInt(addressObject, "addr_id"));
                            address.setName(JsonUtils.getString(addressObject, "name"));
                            address.setPhone(JsonUtils.getString(addressObject, "phone"));
                            address.setAddress1(JsonUtils.getString(addressObject, "addr1"));
                            address.setAddress2(JsonUtils.getString(addressObject, "addr2"));
                            address.setAddress3(JsonUtils.getString(addressObject, "addr3"));
                            address.setAddressType(JsonUtils.getString(addressObject, "addr_type"));
                            address.setCustomerType(JsonUtils.getString(addressObject, "cus_type"));
                            address.setCity(JsonUtils.getString(addressObject, "city"));
                            address.setState(JsonUtils.getString(addressObject, "state"));
                            address.setCountry(JsonUtils.getString(addressObject, "country"));
                            address.setPincode(JsonUtils.getString(addressObject, "pincode"));

                            // getBoolean throws when is_default or is_active is missing, which
                            // ends the loop in the catch block below with the dialog cancelled.
                            if (addressObject.getBoolean("is_default")) {
                                address.setIsDefault(1);
                            } else {
                                address.setIsDefault(0);
                            }

                            if (addressObject.getBoolean("is_active")) {
                                address.setIsActive(1);
                            } else {
                                address.setIsActive(0);
                            }

                            addressDatabase.saveProductVariant(address);


                        }
                        // The views refresh only for a non-empty list; an empty list leaves the
                        // earlier address text and the billingAddress and deliveryAddress fields
                        // unchanged while the table is now empty.
                        if (dataArray != null && dataArray.length() > 0) {
                            refreshAddressViews();
                        }

                        if (progressDialog != null) {
                            progressDialog.cancel();
                        }


                    } else if (status.trim().equalsIgnoreCase("Failure")) {


                        // These three exact messages end the session through a logout dialog; any
                        // other failure shows the version dialog only when statuscode is 5.
                        if (message.equalsIgnoreCase("Session Expired.") || message.equalsIgnoreCase("User does not exist") || message.equalsIgnoreCase("Not an active user.")) {

                            if (!sessionHandler.isDialogShowing()) {
                                sessionHandler.showAlertAndLogout(ProfileActivity.this, message);
                            }
                        } else {

                            if (response.has("statuscode")) {
                                if (response.getInt("statuscode") == 5) {
                                    if (!sessionHandler.isDialogShowing()) {
                                        sessionHandler.showInvalidVersionDialog(ProfileActivity.this);
                                    }

                                }
                            }
                        }

                        if (progressDialog != null) {
                            progressDialog.cancel();
                        }

                    }


                } catch (JSONException e) {
                    if (progressDialog != null) {
                        progressDialog.cancel();
                    }
                    e.printStackTrace();
                }


            }

            @Override
            public void onError(VolleyError error) {

                if (progressDialog != null) {
                    progressDialog.cancel();
                }


            }
        });
    }

    public void refreshAddressViews() {

        String billingTitle = "";



        addressList = addressDatabase.getProductVariants("billing");

        if (addressList.size() > 0) {
            billingAddress = addressList.get(0);
        } else {
            billingAddress = null;
        }

        deliveryAddress = addressDatabase.getProductVariant("delivery");

        if (billingAddress != null) {
            billingTitle = "";
            String billingCity = billingAddress.getCity();
            String billingstate = billingAddress.getState();
            String billingcountry = billingAddress.getCountry();
            String billingcode = billingAddress.getPincode();


            if (!TextUtils.isEmpty(billingAddress.getAddress1())) {
                billingTitle = billingAddress.getAddress1();
            }

            if (!TextUtils.isEmpty(billingAddress.getAddress2())) {
                billingAddress.getAddress2();
            }

            if (!TextUtils.isEmpty(billingAddress.getAddress3())) {
                billingAddress.getAddress3();
            }


            supportIcon.setVisibility(View.VISIBLE);
            callIcon.setVisibility(View.VISIBLE);
            billAddressView.setText(billingTitle);
            billCityView.setText(billingCity);
            billStateView.setText(billingstate);
            billCountryView.setText(billingcountry);
            billPinCodeView.setText(billingcode);
        } else {

            supportIcon.setVisibility(View.INVISIBLE);
            callIcon.setVisibility(View.INVISIBLE);
            billAddressView.setText("");
            billCityView.setText("");
            billStateView.setText("");
            billCountryView.setText("");
            billPinCodeView.setText("");
        }

        if (deliveryAddress != null) {
            String deliveryTitle = "";
            String deliveryAddr2 = "";
            String deliveryAddr3 = "";

            String delCity = deliveryAddress.getCity();
            String delState = deliveryAddress.getState();
            String delCode = deliveryAddress.getPincode();
            String delCountry = deliveryAddress.getCountry();



            if (!TextUtils.isEmpty(deliveryAddress.getAddress1())) {
                deliveryTitle = deliveryAddress.getAddress1();
            }

            if (!TextUtils.isEmpty(deliveryAddress.getAddress2())) {
                deliveryAddr2 = deliveryAddress.getAddress2();
            }

            if (!TextUtils.isEmpty(deliveryAddress.getAddress3())) {
                deliveryAddr3 = deliveryAddress.getAddress3();
            }

            // Newlines in delivery lines become spaces so the text fits one line; billing text is
            // shown without this step.
            deliveryTitle = deliveryTitle.replace("\n", " ");
            deliveryAddr2 = deliveryAddr2.replace("\n", " ");
            deliveryAddr3 = deliveryAddr3.replace("\n", " ");

            addressView.setText(deliveryTitle);
            cityView.setText(delCity);
            stateView.setText(delState);
            countryView.setText(delCountry);
            pinCodeView.setText(delCode);
        }
    }

    /**
     * Counts saved addresses of the requested type in the local table and opens a blank create
     * form only while fewer than 20 exist. A delivery form is marked default only when it will be
     * the first: with 0 saved it gets isDefault true, with 3 saved false, and at 20 the toast is
     * shown instead. A billing form gets isDefault false for any count of zero or more.
     */
    private void openAddressForm(String addressType) {
        int savedAddressCount;

        if (addressType.equalsIgnoreCase("Delivery")) {
            savedAddressCount = addressDatabase.countProductVariants("delivery");
        } else {
            savedAddressCount = addressDatabase.countProductVariants("billing");
        }


        if (savedAddressCount < 20) {
            Intent intent = new Intent(this, CreateCustomerAddress.class);
            if (addressType.equalsIgnoreCase("Delivery")) {
                intent.putExtra("addressType", "delivery");
                intent.putExtra("title", "Create Delivery Address");
            } else {
                intent.putExtra("addressType", "billing");
                intent.putExtra("title", "Create Billing Address");
            }

            if (addressType.equalsIgnoreCase("Delivery")) {
                if (savedAddressCount > 0) {
                    intent.putExtra("isDefault", false);
                } else {
                    intent.putExtra("isDefault", true);
                }
                intent.putExtra("customerAddressData", new CustomerAddress());
                startActivity(intent);
            } else {
                if (savedAddressCount >= 0) {
                    intent.putExtra("isDefault", false);
                }
                intent.putExtra("customerAddressData", new CustomerAddress());
                startActivity(intent);
            }


        } else {

            Toast.makeText(this, "You already reached your maximum address limit", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Writes the bitmap to profile.jpg in the app-private "imageDir" directory, replacing any
     * earlier copy. The data is PNG despite the file name, and PNG ignores the quality value of
     * 100. The returned directory path is not used by either caller.
     */
    private String saveBitmapToCache(Bitmap bitmapImage) {
        ContextWrapper cw = new ContextWrapper(getApplicationContext());

        File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
        File myPath = new File(directory, "profile.jpg");

        FileOutputStream fos = null;

        try {
            fos = new
                    FileOutputStream(myPath);

            bitmapImage.compress
                    (Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {

            e.printStackTrace();
        } finally {
            try {

                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        return directory.getAbsolutePath();
    }

    /**
     * Removes the private copy written by saveBitmapToCache; a missing file is skipped, and the
     * result of delete is not checked.
     */
    private void deleteCachedProfileImage() {
        ContextWrapper cw = new ContextWrapper(getApplicationContext());

        File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
        File file = new File(directory, "profile.jpg");
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Posts the user id with session headers and fills the education block on success, sharing the
     * dialog and the session and version checks with loadAddresses. shareIcon is shown on success,
     * on failure status, on parse errors and on network errors, so the edit entry appears once the
     * request finishes, whatever the outcome.
     */
    private void loadEducationProfile() {

        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("user_id", storeHelper.getUserId());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        volleyClient = ApiClient.getInstance(this);
        Log.e("education profession : ", ApiEndpoints.getUserAddInfoUrl);

        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        volleyClient.sendJsonRequestWithHeaders(Request.Method.POST, ApiEndpoints.getUserAddInfoUrl, jsonBody, CommonUtils.buildSessionJson(this), new ApiClient.JsonCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    String status = response.getString("status");
                    String message = response.getString("statusmessage");
                    if (status.equalsIgnoreCase("success")) {

                        fillEducationProfile(response);


                        if (progressDialog != null) {
                            progressDialog.cancel();
                        }

                        shareIcon.setVisibility(View.VISIBLE);


                    } else if (status.trim().equalsIgnoreCase("Failure")) {


                        if (message.equalsIgnoreCase("Session Expired.") || message.equalsIgnoreCase("User does not exist") || message.equalsIgnoreCase("Not an active user.")) {

                            if (!sessionHandler.isDialogShowing()) {
                                sessionHandler.showAlertAndLogout(ProfileActivity.this, message);
                            }
                        } else {

                            if (response.has("statuscode")) {
                                if (response.getInt("statuscode") == 5) {
                                    if (!sessionHandler.isDialogShowing()) {
                                        sessionHandler.showInvalidVersionDialog(ProfileActivity.this);
                                    }

                                }
                            }
                        }

                        if (progressDialog != null) {
                            progressDialog.cancel();
                        }


                        shareIcon.setVisibility(View.VISIBLE);
                    }


                } catch (JSONException e) {
                    if (progressDialog != null) {
                        progressDialog.cancel();
                    }
                    e.printStackTrace();
                    shareIcon.setVisibility(View.VISIBLE);

                }


            }

            @Override
            public void onError(VolleyError error) {
                if (progressDialog != null) {
                    progressDialog.cancel();
                }
                shareIcon.setVisibility(View.VISIBLE);


            }
        });
    }

    /**
     * Every key is read with getString while building eduProfile, and the has checks come later,
     * so one missing key throws before any view is set. The log then records it and eduProfile is
     * left as a partly filled new object. The views are filled only when all thirteen keys are
     * present.
     */
    private void fillEducationProfile(JSONObject response) {
        try {
            JSONObject dataArray = response.getJSONObject("data");
            eduProfile = new VillageSurveyProfile();
            eduProfile.setEducation(dataArray.getString("education"));
            eduProfile.setProfession(dataArray.getString("profession"));
            eduProfile.setHaveAgriculturalLand(dataArray.getString("have_agricultural_land"));
            eduProfile.setMonthlyIncome(dataArray.getString("monthly_income"));
            eduProfile.setCategoryInterestedIn(dataArray.getString("category_intrested_in"));
            eduProfile.setAssociationNature(dataArray.getString("association_nature"));
            eduProfile.setAssociationReason(dataArray.getString("association_reason"));
            eduProfile.setNoOfYearsAsVillageResident(dataArray.getString("no_of_years_as_village_resident"));
            eduProfile.setKeySocialActivitiesList(dataArray.getString("key_social_activities_list"));
            eduProfile.setNoOfVillagesCovered(dataArray.getString("no_of_villages_covered"));
            eduProfile.setAveragePopulationPerVillage(dataArray.getString("average_population_per_village"));
            eduProfile.setPrimaryOccupation(dataArray.getString("primary_occupation"));
            eduProfile.setHhIncomePerMonth(dataArray.getString("hh_income_per_month"));


            if (dataArray.has("education")) {
                educationView.setText(dataArray.getString("education"));
            }
            if (dataArray.has("profession")) {
                professionView.setText(dataArray.getString("profession"));
            }
            if (dataArray.has("have_agricultural_land")) {
                agriLandView.setText(dataArray.getString("have_agricultural_land"));
            }
            if (dataArray.has("monthly_income")) {
                monthlyIncomeView.setText(dataArray.getString("monthly_income"));
            }
            if (dataArray.has("category_intrested_in")) {
                categorySegmentsView.setText(dataArray.getString("category_intrested_in"));
            }
            if (dataArray.has("association_nature")) {
                associationNatureView.setText(dataArray.getString("association_nature"));
            }
            if (dataArray.has("association_reason")) {
                associationReasonView.setText(dataArray.getString("association_reason"));
            }
            if (dataArray.has("no_of_years_as_village_resident")) {
                yearsResidentView.setText(dataArray.getString("no_of_years_as_village_resident"));
            }
            if (dataArray.has("key_social_activities_list")) {
                socialActivitiesView.setText(dataArray.getString("key_social_activities_list"));
            }
            if (dataArray.has("no_of_villages_covered")) {
                villagesCoveredView.setText(dataArray.getString("no_of_villages_covered"));
            }
            if (dataArray.has("average_population_per_village")) {
                avgPopulationView.setText(dataArray.getString("average_population_per_village"));
            }
            if (dataArray.has("primary_occupation")) {
                primaryOccupationView.setText(dataArray.getString("primary_occupation"));
            }
            if (dataArray.has("hh_income_per_month")) {
                incomePerHhView.setText(dataArray.getString("hh_income_per_month"));
            }

        } catch (JSONException e) {
            Log.e("profile Activity", e.toString());
        }


    }

    /**
     * Each call animates from 0 to the target with zero duration, and fillAfter keeps the end
     * state. So rotateArrow(90) shows the arrow turned 90 degrees and rotateArrow(0) puts it back,
     * whatever its angle was before.
     */
    private void rotateArrow(float degrees) {
        RotateAnimation rotateAnimation = new RotateAnimation(0, degrees,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(0);
        rotateAnimation.setFillAfter(true);
        chatIcon.startAnimation(rotateAnimation);
    }


}
