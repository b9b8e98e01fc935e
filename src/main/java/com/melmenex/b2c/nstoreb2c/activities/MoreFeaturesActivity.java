/*
 * Shows the account menu screen: the stored billing and delivery address, the app version, and
 * entries for help, privacy and logout, plus a popup for each address kind to view, edit or create
 * addresses. On create it builds the views, then posts the user's contact number and store id to
 * the address endpoint. A success reply replaces every locally stored address and redraws both
 * address views, while a failure reply about the session or app version is handed to DialogHelper
 * dialogs. The address views are also reloaded from the local store on each resume, and the
 * addressType field, set by an icon tap before the popup opens, decides which kind each later menu
 * action works on.
 */
package com.melmenex.b2c.nstoreb2c.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.DatabaseHelper;
import com.melmenex.b2c.nstoreb2c.activities.customerAddressData.CreateCustomerAddress;
import com.melmenex.b2c.nstoreb2c.activities.customerAddressData.CustomerAddressActivity;
import com.melmenex.b2c.nstoreb2c.dialogs2.DialogHelper;
import com.melmenex.b2c.nstoreb2c.model2.CustomerAddress;
import com.melmenex.b2c.nstoreb2c.model2.UserDetails;
import com.melmenex.b2c.nstoreb2c.prefs.AppPreferences;
import com.melmenex.b2c.nstoreb2c.search.ApiClient;
import com.melmenex.b2c.nstoreb2c.search.ApiEndpoints;
import com.melmenex.b2c.nstoreb2c.utils.CommonUtils;
import com.melmenex.b2c.nstoreb2c.utils.JsonUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoreFeaturesActivity extends AppCompatActivity implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {

    private CardView askHelpCard, logoutCard;
    TextView billingIconView;
    TextView deliveryIconView;

    TextView billingAddressView;
    TextView deliveryAddressView;
    /**
     * addressType holds "Delivery" or "Billing". onClick sets it just before the popup shows, and
     * updateMenuItems, onMenuItemClick and openCreateAddress all read it, so it stays null until
     * an address icon has been tapped.
     */
    private ApiClient apiClient; String addressType;
    private DatabaseHelper addressStore; private android.content.Context context; private TextView versionView;
    /**
     * Filled by refreshAddressViews from the local store. Null means no record of that kind, which
     * keeps edit and view hidden in the popup and marks a newly created address of that kind as
     * default.
     */
    CustomerAddress billingAddress = null;
    CustomerAddress deliveryAddress = null;

    /**
     * One DialogHelper shared by the address callback for the session-end and version dialogs.
     */
    final DialogHelper sessionHandler = new DialogHelper();
    private CoordinatorLayout coordinateLayout;
    private RelativeLayout referFriendLayout;
    private Toolbar toolbar;
    private boolean hideReferFriend;
    private TextView privacyView;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_menu);
        // Kept so showAddressMenu can build its PopupMenu against this activity.
        context = this;
        // instantiate db handler
        addressStore = new DatabaseHelper(this);
        apiClient = ApiClient.getInstance(this);
        // Views must exist before fetchAddresses, because its reply callback writes into the
        // address TextViews.
        initViews();
        fetchAddresses();

    }

    private void initViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so getSupportActionBar returns it
        // here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        referFriendLayout = (RelativeLayout) findViewById(R.id.refferfriend);
        if(hideReferFriend) {
            referFriendLayout.setVisibility(View.GONE);
        }
        privacyView = (TextView) findViewById(R.id.privacy_item);
        privacyView.setOnClickListener(this);
        askHelpCard = (CardView) findViewById(R.id.cardView_askhelp_title_layout);
        logoutCard = (CardView) findViewById(R.id.cardView_logout_title_layout);
        deliveryIconView = (TextView) findViewById(R.id.iv_more);
        billingIconView = (TextView) findViewById(R.id.iv_more_billing);
        deliveryAddressView = (TextView) findViewById(R.id.tv_delivery_address);
        billingAddressView = (TextView) findViewById(R.id.tv_billing_address);
        referFriendLayout.setOnClickListener(this);
        // The refer-friend row ends up hidden whatever hideReferFriend holds, though it still
        // keeps its click listener.
        referFriendLayout.setVisibility(View.GONE);
        versionView = (TextView) findViewById(R.id.version);
        coordinateLayout = (CoordinatorLayout) findViewById(R.id.coordinate_layout);
        askHelpCard.setOnClickListener(this);
        logoutCard.setOnClickListener(this);
        deliveryIconView.setOnClickListener(this);
        billingIconView.setOnClickListener(this);
        // shows the app version on the more screen
        showAppVersion();

    }

    @Override
    public void onClick(View v) {

        // Dispatch is by view id. Both address icons open the same popup and differ only in the
        // addressType set first.
        if (v.getId() == R.id.cardView_askhelp_title_layout) {
            Intent intent = new Intent(this, Ticket_Activity.class);
            intent.putExtra("screen", "More Features");
            startActivity(intent);
        } else if (v.getId() == R.id.cardView_logout_title_layout) {
            logout(this);
        } else if (v.getId() == R.id.iv_more) {
            addressType = "Delivery";
            showAddressMenu(v);
        } else if (v.getId() == R.id.iv_more_billing) {
            addressType = "Billing";
            showAddressMenu(v);

        } else if(v.getId() == R.id.privacy_item){
            openPrivacyPolicy();
        }
    }

    /**
     * Builds the label as app name, " V " and versionName, e.g. name "Store" with versionName
     * "2.1" gives "Store V 2.1". If the package lookup fails, the label keeps its layout text.
     */
    private void showAppVersion(){

        PackageInfo pInfo = null;
        try {
            pInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
            String versionName = pInfo.versionName;
            versionView.setText(getString(R.string.app_name).concat(" V ").concat(versionName));
        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();
        }
    }

    /**
     * The popup is anchored to the tapped icon. Its item visibility is fixed from the current
     * records before show() is called.
     */
    private void showAddressMenu(View view) {
        PopupMenu popupMenu = new PopupMenu(context,view);
        popupMenu.setOnMenuItemClickListener(this);
        popupMenu.inflate(R.menu.popup_moremenu_address);
        updateMenuItems(popupMenu);
        popupMenu.show();
    }



    /**
     * Edit and view are hidden first and shown again only when a record of the chosen kind is
     * loaded. The create item is left as the menu resource defines it.
     */
    private void updateMenuItems(PopupMenu popupMenu) {
        Menu menu = popupMenu.getMenu();

        menu.findItem(R.id.edit_item).setVisible(false);
        menu.findItem(R.id.view_item).setVisible(false);
        if(addressType.equalsIgnoreCase("Delivery")) {
            if(deliveryAddress!=null) {
                menu.findItem(R.id.edit_item).setVisible(true);
                menu.findItem(R.id.view_item).setVisible(true);
            }
        }
        if(addressType.equalsIgnoreCase("Billing")) {
            if(billingAddress!=null) {
                menu.findItem(R.id.edit_item).setVisible(true);
                menu.findItem(R.id.view_item).setVisible(true);
            }
        }
    }

    private void openPrivacyPolicy(){

        String privacyUrl = null;
        // When ApiEndpoints.requestCodeOne equals 10055, a fixed address is used. Otherwise the
        // string resource is used, and an empty resource opens nothing.
        if(ApiEndpoints.requestCodeOne==10055){
            privacyUrl = "http://www.shop.example/privacy.html";
        }else {
            privacyUrl = getString(R.string.privacy_policy_link);
        }
        if (!TextUtils.isEmpty(privacyUrl)) {
            // ACTION_VIEW with the parsed address hands the page to whatever app on the device
            // handles it.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(privacyUrl));
            startActivity(intent);
        }
    }

    /**
     * Reads one billing and one delivery record through getProductVariant, keyed by the lower-case
     * kind. Each view gets the name on its first line, then the non-empty address parts, city,
     * state and country each followed by a comma, and the pincode followed by a period. If a
     * record is null, that view keeps its previous text.
     */
    public void refreshAddressViews() {

        billingAddress = addressStore.getProductVariant("billing");
        deliveryAddress = addressStore.getProductVariant("delivery");

        if (billingAddress != null) {
            String billAddrLine3 = "";
            String billAddrLine2 = "";
            String billAddrLine1 = "";
            // City, state, country and pincode get concat called on them with no empty check, so
            // they must be non-null. Empty values still add a lone comma.
            String billCity = billingAddress.getCity().concat(",");
            String billState = billingAddress.getState().concat(",");
            String billCountry = billingAddress.getCountry().concat(",");
            String billPincode = billingAddress.getPincode().concat(".");

            // Example: address1 "12 Main St", empty address2, address3 "Block B", city "Pune",
            // state "MH", country "India", pincode "411001". These give the second line "12 Main
            // St,Block B,Pune,MH,India,411001.".
            if (!TextUtils.isEmpty(billingAddress.getAddress1()))
                billAddrLine3 =  billingAddress.getAddress1().concat(",");
            if (!TextUtils.isEmpty(billingAddress.getAddress2()))
                billAddrLine2 = billingAddress.getAddress2().concat(",");
            if (!TextUtils.isEmpty(billingAddress.getAddress3()))
                billAddrLine1 = billingAddress.getAddress3().concat(",");

            billingAddressView.setText(billingAddress.getName() + "\n" + billAddrLine3.concat(billAddrLine2).concat(billAddrLine1).concat(billCity)
                    .concat(billState).concat(billCountry).concat(billPincode));
        }

        if(deliveryAddress != null) {
            String deliverAddrLine3 = "";
            String deliverAddrLine2 = "";
            String deliverAddrLine1 = "";

            String deliverCity = deliveryAddress.getCity().concat(",");
            String deliverState = deliveryAddress.getState().concat(",");
            String deliverCountry = deliveryAddress.getCountry().concat(",");
            String deliverPincode = deliveryAddress.getPincode().concat(".");

            if (!TextUtils.isEmpty(deliveryAddress.getAddress1()))
                deliverAddrLine3 = deliveryAddress.getAddress1().concat(",");
            if (!TextUtils.isEmpty(deliveryAddress.getAddress2()))
                deliverAddrLine2 = deliveryAddress.getAddress2().concat(",");
            if (!TextUtils.isEmpty(deliveryAddress.getAddress3()))
                deliverAddrLine1 = deliveryAddress.getAddress3().concat(",");
            // Newlines inside delivery address parts become spaces, so the name remains the only
            // separate line. The billing parts are not rewritten this way.
            deliverAddrLine3 = deliverAddrLine3.replace("\n", " ");
            deliverAddrLine2 = deliverAddrLine2.replace("\n", " ");
            deliverAddrLine1 = deliverAddrLine1.replace("\n", " ");

            deliveryAddressView.setText(deliveryAddress.getName() + "\n" + deliverAddrLine3.concat(deliverAddrLine2)
                    .concat(deliverAddrLine1).concat(deliverCity).concat(deliverState).concat(deliverCountry).concat(deliverPincode));
        }
    }


    /**
     * Sends the lookup for the logged-in user and, on success, makes the local address store match
     * the server's list before redrawing.
     */
    private void fetchAddresses() {
        addressStore.hasProductVariants();

        final AppPreferences appPreferences = new AppPreferences(this);
        String userPhoneNo = appPreferences.getContactNo();
        // The login record is looked up by the phone number held in AppPreferences. With no
        // record, both contactNumber and Storeid stay null.
        UserDetails login = addressStore.getLogin(userPhoneNo);
        String contactNumber = null;
        String Storeid = null;
        if (login != null) {
            contactNumber = login.getContactNumber();
        }
        if (login != null) {

            Storeid = login.getStoreId();
        }

        JSONObject requestObject = new JSONObject();
        try {
            // On Android, JSONObject.put with a null value leaves that key out, so a missing login
            // sends a body without these fields.
            requestObject.put("contactnumber", contactNumber);
            requestObject.put("store_id", Storeid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        apiClient = ApiClient.getInstance(this);
        Log.e("url for profile : ", ApiEndpoints.getAddressUrl);

        Log.e("url for profile : ", String.valueOf(requestObject));

        // Session details from CommonUtils.buildSessionJson go along as headers. The callback
        // later runs with this activity as context for dialogs.
        apiClient.sendJsonRequestWithHeaders(Request.Method.POST, ApiEndpoints.getAddressUrl, requestObject, CommonUtils.buildSessionJson(this), new ApiClient.JsonCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    Log.e("list of address : ", String.valueOf(response));

                    String status = response.getString("status");
                    String statusCode = response.getString("statusmessage");
                    if (status.equalsIgnoreCase("success")) {
                        // The store is cleared before parsing begins, so a JSONException partway
                        // through the loop leaves only the entries saved up to that point.
                        addressStore.clearProductVariants();
                        JSONArray custArrayJos = response.getJSONArray("cus_addr");
                        for (int _i = 0; _i < custArrayJos.length(); _i++) {
                            JSONObject productObjJsonObject = custArrayJos.getJSONObject(_i);
                            // individual objects
                            CustomerAddress variant = new CustomerAddress();
                            variant.setAddressId(JsonUtils.getInt(productObjJsonObject, "addr_id"));
                            variant.setName(JsonUtils.getString(productObjJsonObject, "name"));
                            variant.setPhone(JsonUtils.getString(productObjJsonObject, "phone"));
                            variant.setAddress1(JsonUtils.getString(productObjJsonObject, "addr1"));
                            variant.setAddress2(JsonUtils.getString(productObjJsonObject, "addr2"));
                            variant.setAddress3(JsonUtils.getString(productObjJsonObject, "addr3"));
                            variant.setAddressType(JsonUtils.getString(productObjJsonObject, "addr_type"));
                            variant.setCustomerType(JsonUtils.getString(productObjJsonObject, "cus_type"));
                            variant.setCity(JsonUtils.getString(productObjJsonObject, "city"));
                            variant.setState(JsonUtils.getString(productObjJsonObject, "state"));
                            variant.setCountry(JsonUtils.getString(productObjJsonObject, "country"));
                            variant.setPincode(JsonUtils.getString(productObjJsonObject, "pincode"));
                            // getBoolean throws when is_default or is_active is missing, which
                            // ends parsing through the catch below. The flags are kept as 1 or 0.
                            boolean is_default = productObjJsonObject.getBoolean("is_default");
                            if (is_default) {
                                variant.setIsDefault(1);
                            } else {
                                variant.setIsDefault(0);
                            }
                            boolean is_active = productObjJsonObject.getBoolean("is_active");
                            if (is_active) {
                                variant.setIsActive(1);
                            } else {
                                variant.setIsActive(0);
                            }
                            // The parsed entry is saved on each pass, so every stored address
                            // comes from this reply after the clear above.
                            addressStore.saveProductVariant(variant);
                        }

                        // The views are redrawn only for a non-empty list. An empty list clears
                        // the store and leaves both views unchanged.
                        if (custArrayJos != null) {
                            if (custArrayJos.length() > 0) {
                                refreshAddressViews();
                            }
                        }

                    } else if (status.trim().equalsIgnoreCase("Failure")) {
                        // Three exact status messages go to showAlertAndLogout. Any other failure
                        // is checked for a numeric statuscode, and only 5 leads to
                        // showInvalidVersionDialog. Everything else is ignored.
                        if (statusCode.equalsIgnoreCase("Session Expired.") || statusCode.equalsIgnoreCase("User does not exist") || statusCode.equalsIgnoreCase("Not an active user.")) {
                            sessionHandler.showAlertAndLogout(MoreFeaturesActivity.this, statusCode);
                        } else if(response.has("statuscode")){
                        int statusCode1 = response.getInt("statuscode");
                            if(statusCode1==5){
                                sessionHandler.showInvalidVersionDialog(MoreFeaturesActivity.this);
                            }
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A network error leaves the screen and the local store as they were.
            @Override
            public void onError(VolleyError error) {
            }
        });
    }

    /**
     * Returns true for the three popup items it handles and false for any other id. Every branch
     * uses addressType, and any value other than "Delivery" is treated as billing.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {

        switch (menuItem.getItemId()) {
            // Edit passes the record currently shown for the chosen kind as customerAddressData,
            // along with the lower-case kind and the "profile screen" origin.
            case R.id.edit_item:
                Intent editIntent = new Intent(this, CreateCustomerAddress.class);
                if(addressType.equalsIgnoreCase("Delivery")) {
                    editIntent.putExtra("addressType", "delivery");
                    editIntent.putExtra("title", "Edit Address");
                    editIntent.putExtra("customerAddressData", deliveryAddress);
                    editIntent.putExtra("scrName", "profile screen");
                    startActivity(editIntent);
                }else {
                    editIntent.putExtra("addressType", "billing");
                    editIntent.putExtra("title", "Edit Address");
                    editIntent.putExtra("customerAddressData", billingAddress);
                    editIntent.putExtra("scrName", "profile screen");
                    startActivity(editIntent);
                }
                return true;
            // View opens the address list filtered by the lower-case kind passed as "type".
            case R.id.view_item:
                Intent addressView = new Intent(this, CustomerAddressActivity.class);
                if(addressType.equalsIgnoreCase("Delivery")) {
                    addressView.putExtra("type", "delivery");
                }else {
                    addressView.putExtra("type", "billing");
                }
                startActivity(addressView);
                return true;
            case R.id.create_item:
                openCreateAddress();
                return true;
        }

        return false;
    }

    /**
     * Counts the stored addresses of the chosen kind: with 19 or fewer the create screen opens,
     * and at 20 or more a toast is shown instead. isDefault is true only when no record of that
     * kind is loaded, so the first address created becomes the default. An empty CustomerAddress
     * is passed for the form to fill.
     */
    private void openCreateAddress(){
        int countAddress=0;
        if(addressType.equalsIgnoreCase("Delivery")) {
           countAddress = addressStore.countProductVariants("delivery");
           }else {
            countAddress = addressStore.countProductVariants("billing");
        }
        if(countAddress<20) {
            Intent createIntent = new Intent(this, CreateCustomerAddress.class);
            if(addressType.equalsIgnoreCase("Delivery")) {
                createIntent.putExtra("addressType", "delivery");
                createIntent.putExtra("title", "Create Delivery Address");
            }else {
                createIntent.putExtra("addressType", "billing");
                createIntent.putExtra("title", "Create Billing Address");
            }

            if(addressType.equalsIgnoreCase("Delivery")) {
                if(deliveryAddress!=null) {
                    createIntent.putExtra("isDefault", false);
                }else{

                    createIntent.putExtra("isDefault", true);
                }
                createIntent.putExtra("customerAddressData",new CustomerAddress());
                startActivity(createIntent);
            }else {
                if(billingAddress!=null) {
                    createIntent.putExtra("isDefault", false);
                }else{
                    createIntent.putExtra("isDefault", true);
                }
                createIntent.putExtra("customerAddressData",new CustomerAddress());
                startActivity(createIntent);
        }
        }else{
            Toast.makeText(this,"You already reached your maximum address limit",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Logout is handed to DialogHelper.confirmAndSubmitOrder with "Logout" as the title.
     */
    private void logout(Activity activity) {
        DialogHelper dialogHelper = new DialogHelper();
        dialogHelper.confirmAndSubmitOrder(activity, "Logout");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * onResume also runs right after onCreate, so the views show stored addresses before the
     * network reply arrives. They are also reloaded when returning from the address screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshAddressViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow acts like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }


}
