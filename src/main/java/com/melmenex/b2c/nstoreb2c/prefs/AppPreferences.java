/*
 * Keeps the app's login state, store profile, feature flags, theme colours and cached lists in one
 * Android SharedPreferences file, with a getter and a setter per key. Plain values are stored as
 * strings, ints or booleans. Lists and maps are turned into JSON with Gson on write and rebuilt
 * with a TypeToken on read, so each read returns a new object and any change must be saved again
 * through the matching setter. Most getters return a fixed default when the key is absent: null,
 * "", 0, 1, -1, "0" or "250". ensureLoggedIn links isLoggedIn, clearLoginData and the login
 * screen.
 */
package com.melmenex.b2c.nstoreb2c.prefs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melmenex.b2c.nstoreb2c.App;
import com.melmenex.b2c.nstoreb2c.activities.LoginActivity_new;
import com.melmenex.b2c.nstoreb2c.model2.CartItem;
import com.melmenex.b2c.nstoreb2c.model2.StoreDetails;
import com.melmenex.b2c.nstoreb2c.utils.Logger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;

/**
 * Reads and writes the "name" preference file, the same file SessionManager uses, so clearLoginData
 * here and the clear methods of SessionManager erase both sets of values. Each key must keep one type: reading it with
 * the wrong getter throws ClassCastException.
 */
public class AppPreferences {

    /**
     * Every getter reads this object directly, so values that SessionManager writes to the same
     * file show up here too.
     */
    private SharedPreferences prefs;
    /**
     * One Editor is reused by every setter, and each setter ends with apply() or commit(), which
     * writes its put along with anything still pending on this editor. clearColorConfig and
     * clearLoginData take a fresh editor instead.
     */
    private SharedPreferences.Editor editor;
    /**
     * ensureLoggedIn uses this to build and start the login Intent, and also casts it to Activity.
     */
    private Context context;
    /**
     * Only ensureLoggedIn logs through this.
     */
    private Logger logger = new Logger();

    /**
     * Key names are public per-instance fields, read on every call. Two fields holding the same
     * string would share one stored value.
     */
    public String usernameKey="username";
    public String passwordKey="password";
    public String contactNoKey="contactNo";
    public String registerIdKey="registerid";
    public String isLoginKey="isLogin";
    public String storeIdKey="storeid";
    public String userKeyName="userKey";

    public String userTypeKey="userType";

    public String priceIncGstKey="isPriceIncGST";
    public String unitIncrementKey="unit_increment";
    public String defaultUnitCountKey="default_unit_count";
    public String paymentModeKey="payment_mode";
    public String allowedCityKey="allowed_city";
    public String allowedLocationKey="allowed_location";
    public String allowedPincodeKey="allowed_pincode";

    public String fileAttachmentKey="fileAttachment";
    public String fileSizeKey="fileSize";
    public String gstInclusiveKey="gst_inclusive";

    public String smsForBillingPhoneKey="sms_for_billingphone";
    public String locationOnMapKey="location_on_map";
    public String zoneBasedDeliveryPriceKey="zone_based_deliveryprice";
    public String isVsoKey="is_vso";

    public String icon1Key="icon1";
    public String icon2Key="icon2";
    public String icon3Key="icon3";

    public String colorPrimaryKey="colorPrimary";
    public String colorPrimaryDarkKey="colorPrimaryDark";
    public String darkBlueKey="darkblue";
    public String colorAccentKey="colorAccent";
    public String colorHighlightKey="color_highlight";
    public String loginDarkBlueKey="logindarkblue";
    public String colorPrimaryLightKey="colorPrimaryLight";
    public String offerColor1Key="offerColor1";
    public String offerColor2Key="offerColor2";
    public String offerColor3Key="offerColor3";

    public String nliteLocationCityKey="nlite_location_city";
    public String nliteLocationStateKey="nlite_location_state";
    public String nliteLocationCountryKey="nlite_location_country";
    public String nliteLocationIdKey="nlite_location_id";

    public String storeNameKey="storeName";
    public String storeEmailKey="storeEmail";
    public String storePhoneKey="storePhone";
    public String storeAddressKey="storeAddress";
    public String storeGstKey="storeGst";
    public String trendingItemsKey="Trending_items";
    public String storeStateKey="storeState";
    public String storeDisplayNameKey="storeDisplayName";
    public String cat2Key="cat2";

    public String groupStoresKey="groupstores";
    public String smsHeaderKey="smsHeader";
    public String todayReviewKey="today_review";
    public String imageDataKey = "image_data";
    private String orderLimitKey = "order_limit";

    public String pickupRestKey="pickup_rest";
    public String deliveryPickupRestKey="delivery_pickup_rest";
    /**
     * Wallet amounts are kept as text. getUserWallet and getAvailableWallet return "0" when the
     * key is unset, so any numeric use must parse the string.
     */
    public String userWalletKey="user_wallet";
    public String availableWalletKey = "available_wallet";

    private String displayDeliveryDateConfigKey = "display_delivery_date_config";
    private String pickupDateConfigKey="isplay_pickup_date_config";
    private String availableLimitKey = "available_limit";
    private String walletLimitKey = "wallet_limit";
    private String playStoreVersionKey="playstorev";
    private String faqKey="faq";
    private String vpaKey="vpa";
    private String supplierUnitKey="supplier_unit_key";
    private String isToggleDisplayKey="is_toggle_display";
    private String formUrlKey="form_url";
    private String webinarUrlKey="webinar_url";
    private String tutorialUrlKey="tutorial_url";
    private String isVirtualUnitKey="is_virtual_unit";
    private String isBillingViewConfigKey="is_billing_view_config";
    public String bankDetailEnabledKey="bank_detail_enabled";
    public String groupOfStoreListKey="groupofstorelist";
    public String hsnDisplayConfigKey="hsn_display_config";
    public String locationNameKey="location_name";
    public String locationAddressKey="location_address";

    /**
     * Android caches SharedPreferences per file name within a process. This instance and any
     * SessionManager therefore share one in-memory object and see each other's writes as soon as
     * apply() or commit() returns.
     */
    public AppPreferences(Context context) {
        this.context = context;
        prefs = this.context.getSharedPreferences("name", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * The four credential strings and isLogin=true go out in one apply(), so isLoggedIn reports
     * true as soon as this returns.
     */
    public void saveLoginDetails(String username, String name, String password, String contactNo, String registerid) {

        editor.putString(usernameKey, username);
        editor.putString(passwordKey, password);
        editor.putString(contactNoKey, contactNo);
        editor.putString(registerIdKey, registerid);
        editor.putBoolean(isLoginKey, true);
        editor.apply();
    }

    /**
     * Serialises the map with its full generic type into cat2; an empty map is stored as "{}". A
     * null map becomes the text "null", which is stored too, and getCat2Map then returns null.
     */
    public void setCat2Map(HashMap<String, Set<String>> map){
        Type cat2MapType = new TypeToken<HashMap<String,Set<String>>>(){}.getType();
        Gson gson = new Gson();
        String catNodeJson = gson.toJson(map, cat2MapType);

        if (catNodeJson != null && !TextUtils.isEmpty(catNodeJson)) {
            editor.putString(cat2Key, catNodeJson);
            editor.apply();
        }

    }

    /**
     * Starts from an empty map, so a missing or empty cat2 value yields {} rather than null.
     * Otherwise Gson rebuilds the map of sets from the stored JSON.
     */
    public HashMap<String, Set<String>> getCat2Map(){
        HashMap<String, Set<String>> objectMap = new HashMap<>();
        Type cat2MapType = new TypeToken<HashMap<String,Set<String>>>(){}.getType();
        String catNodeJson = prefs.getString(cat2Key, null);
        if (catNodeJson != null && !TextUtils.isEmpty(catNodeJson)) {
            Gson gson = new Gson();
            objectMap = gson.fromJson(catNodeJson, cat2MapType);
        }

        return objectMap;
    }

    /**
     * Stores the list as a JSON array under "groupstores" with commit(), which blocks until
     * written. A null list is stored as "null".
     */
    public void setGroupStores(ArrayList<StoreDetails> groupStores){
        Gson gson=new Gson();
        String jsonObj=gson.toJson(groupStores);
        editor.putString(groupStoresKey, jsonObj);
        editor.commit();
    }

    /**
     * With nothing saved, the "" default makes Gson return null, and so does a stored "null".
     * Callers then get null, not an empty list.
     */
    public ArrayList<StoreDetails> getGroupStores(){
        Gson gson=new Gson();
        ArrayList<StoreDetails> groupStores=(ArrayList<StoreDetails>) gson.fromJson(prefs.getString(groupStoresKey, ""), new TypeToken<ArrayList<StoreDetails>>() {
        }.getType());
       return groupStores;
    }

    public void setSmsHeader(String smsHeader) {
        editor.putString(smsHeaderKey, smsHeader);
        editor.apply();
    }

    public void setStoreId(String storeid) {

        editor.putString(storeIdKey, storeid);
        editor.apply();
    }

    public void setUnitIncrement(String unitIncrement) {
        editor.putString(unitIncrementKey, unitIncrement);
        editor.apply();
    }

    public void setDefaultUnitCount(String defaultUnitCount) {
        editor.putString(defaultUnitCountKey, defaultUnitCount);
        editor.apply();
    }

    /**
     * This setter and the three allowed-* setters below store the array's JSON text, for example
     * "[1,2]". Their getters return that text, or null if unset, and a null array throws
     * NullPointerException here.
     */
    public void setPaymentMode(JSONArray paymentMode) {
        editor.putString(paymentModeKey, paymentMode.toString());
        editor.apply();
    }

    public void setAllowedCity(JSONArray allowedCity) {
        editor.putString(allowedCityKey, allowedCity.toString());
        editor.apply();
    }

    public void setAllowedLocation(JSONArray allowedLocation) {
        editor.putString(allowedLocationKey, allowedLocation.toString());
        editor.apply();
    }

    public void setAllowedPincode(JSONArray allowedPincode){
        editor.putString(allowedPincodeKey, allowedPincode.toString());
        editor.apply();
    }

    public void setFileAttachment(int fileAttachment){
        editor.putInt(fileAttachmentKey, fileAttachment);
        editor.apply();
    }

    public void setSmsForBillingPhone(int smsForBillingPhone){
        editor.putInt(smsForBillingPhoneKey, smsForBillingPhone);
        editor.apply();
    }

    public void setFileSize(int fileSize){
        editor.putInt(fileSizeKey, fileSize);
        editor.apply();
    }

    public void setLocationOnMap(int locationOnMap){
        editor.putInt(locationOnMapKey, locationOnMap);
        editor.apply();
    }

    //Save the color config.
    public void saveColorConfig(String icon1,String icon2,String icon3, String colorPrimary,String colorPrimaryDark,String darkBlue,
          String colorAccent,  String colorHighlight,  String loginDarkBlue,String colorPrimaryLight, String offerColor1, 
          String offerColor2, String offerColor3){

        // All thirteen values go into one apply(). A null argument acts as remove() for that key,
        // so getColorConfig then reports null for it.
        editor.putString(icon1Key,icon1);
        editor.putString(icon2Key,icon2);
        editor.putString(icon3Key,icon3);
        editor.putString(colorPrimaryKey,colorPrimary);
        editor.putString(colorPrimaryDarkKey,colorPrimaryDark);
        editor.putString(darkBlueKey,darkBlue);
        editor.putString(colorAccentKey,colorAccent);
        editor.putString(colorHighlightKey,colorHighlight);
        editor.putString(loginDarkBlueKey,loginDarkBlue);
        editor.putString(colorPrimaryLightKey, colorPrimaryLight);
        editor.putString(offerColor1Key,offerColor1);
        editor.putString(offerColor2Key,offerColor2);
        editor.putString(offerColor3Key,offerColor3);
        editor.apply();
    }

    //Read the saved color config.
    public Map<String, String> getColorConfig(){

        // The map always holds all thirteen key strings, such as "colorPrimary", with null for a
        // colour that was never saved.
        Map<String ,String > colorMap=new HashMap<>();
        colorMap.put(icon1Key,prefs.getString(icon1Key,null));
        colorMap.put(icon2Key,prefs.getString(icon2Key,null));
        colorMap.put(icon3Key,prefs.getString(icon3Key,null));
        colorMap.put(colorPrimaryKey,prefs.getString(colorPrimaryKey,null));
        colorMap.put(colorPrimaryDarkKey,prefs.getString(colorPrimaryDarkKey,null));
        colorMap.put(darkBlueKey,prefs.getString(darkBlueKey,null));
        colorMap.put(colorAccentKey,prefs.getString(colorAccentKey,null));
        colorMap.put(colorHighlightKey,prefs.getString(colorHighlightKey,null));
        colorMap.put(loginDarkBlueKey,prefs.getString(loginDarkBlueKey,null));
        colorMap.put(colorPrimaryLightKey,prefs.getString(colorPrimaryLightKey,null));
        colorMap.put(offerColor1Key,prefs.getString(offerColor1Key,null));
        colorMap.put(offerColor2Key,prefs.getString(offerColor2Key,null));
        colorMap.put(offerColor3Key,prefs.getString(offerColor3Key,null));

        return  colorMap;

    }

    //Clear color config.
    public void clearColorConfig(){

        SharedPreferences.Editor _prefEditor = prefs.edit();
        _prefEditor.putString(icon1Key,"");
        _prefEditor.putString(icon2Key,"");
        _prefEditor.putString(icon3Key,"");
        _prefEditor.putString(colorPrimaryKey,"");
        _prefEditor.putString(colorPrimaryDarkKey,"");
        _prefEditor.putString(darkBlueKey,"");
        _prefEditor.putString(colorAccentKey,"");
        _prefEditor.putString(colorHighlightKey,"");
        _prefEditor.putString(loginDarkBlueKey,"");
        _prefEditor.putString(colorPrimaryLightKey, "");
        _prefEditor.putString(offerColor1Key,"");
        _prefEditor.putString(offerColor2Key,"");
        _prefEditor.putString(offerColor3Key,"");
        // Only the thirteen colour keys change, each set to "". After this,
        // getColorConfig returns "" rather than null for them.
        _prefEditor.apply();
        _prefEditor.commit();

    }


    public void setZoneBasedDeliveryPrice(int zoneBasedDeliveryPrice){
        editor.putInt(zoneBasedDeliveryPriceKey,zoneBasedDeliveryPrice);
        editor.apply();

    }
    public void setIsVso(int isVso){
        editor.putInt(isVsoKey,isVso);
        editor.apply();

    }

    public void setNliteLocationCity(String nliteLocationCity){
        editor.putString(nliteLocationCityKey,nliteLocationCity);
        editor.apply();
    }
    public String getNliteLocationCity(){
        return prefs.getString(nliteLocationCityKey,null);
    }

    public void setNliteLocationState(String nliteLocationState){
        editor.putString(nliteLocationStateKey,nliteLocationState);
        editor.apply();
    }
    public String getNliteLocationState(){
        return prefs.getString(nliteLocationStateKey,null);
    }
    public void setNliteLocationCountry(String nliteLocationCountry){
        editor.putString(nliteLocationCountryKey,nliteLocationCountry);
        editor.apply();
    }
    public String getNliteLocationCountry(){
        return prefs.getString(nliteLocationCountryKey,null);
    }
    /**
     * getNliteLocationId returns -1 when no id is stored, so a stored id can be told from an unset
     * one only while real ids are never -1.
     */
    public void setNliteLocationId(int nliteLocationId){
        editor.putInt(nliteLocationIdKey,nliteLocationId);
        editor.apply();
    }
    /** The chosen nLite location's name; "" until one is chosen. */
    public String getLocationName(){
        return prefs.getString(locationNameKey, "");
    }
    public void setLocationName(String locationName){
        editor.putString(locationNameKey, locationName);
        editor.apply();
    }
    public void setLocationAddress(String locationAddress){
        editor.putString(locationAddressKey, locationAddress);
        editor.apply();
    }
    public int getNliteLocationId(){
        return prefs.getInt(nliteLocationIdKey,-1);
    }

    /**
     * File attachment and file size read 0 when unset, including after clearLoginData.
     */
    public int getFileAttachment(){

        return  prefs.getInt(fileAttachmentKey,0);
    }

    public int getFileSize(){

        return  prefs.getInt(fileSizeKey,0);
    }

    public int getLocationOnMap(){
        return  prefs.getInt(locationOnMapKey,0);
    }

    public int getZoneBasedDeliveryPrice(){
        return  prefs.getInt(zoneBasedDeliveryPriceKey,0);
    }

    public int getIsVso(){
        return  prefs.getInt(isVsoKey,0);
    }


    /**
     * Leaves everything as it is while isLogin is true. Otherwise it empties the preference file,
     * starts LoginActivity_new and finishes the caller. Any exception on the way is only logged,
     * so the method returns normally and the caller cannot tell whether the redirect happened.
     */
    public void ensureLoggedIn() {
        try {
            if (!isLoggedIn()) {
                // Runs before the redirect, so the login screen starts from a near-empty file.
                // Because SessionManager uses the same file, this also erases its user and session
                // ids.
                clearLoginData();
                Intent intent;
                if(context==null){
                    App.getInstance();
                    context= App.getAppContext();
                }

                intent = new Intent(context, LoginActivity_new.class);
                // CLEAR_TOP drops any activities above an existing login screen in the task.
                // NEW_TASK lets the start work from a non-Activity context. EXCLUDE_FROM_RECENTS
                // keeps the started task out of the recents list.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                // The following line casts context to Activity to finish the current screen. For a
                // non-Activity context that cast throws ClassCastException after the login screen
                // has already been started, and the catch handles it.
                context.startActivity(intent);
                ((Activity) context).finish();
            }
        } catch (Exception e) {
            logger.error("Session got exception. " + e.getMessage());
        }
    }

    /**
     * Reads the flag set by saveLoginDetails. It is false when absent and false after
     * clearLoginData, which writes false explicitly.
     */
    public boolean isLoggedIn() {
        return prefs.getBoolean(isLoginKey, false);
    }

    public String getContactNo() {
        return prefs.getString(contactNoKey, null);
    }

    public String getUsername() {
        return prefs.getString(usernameKey, null);
    }

    public String getUnitIncrement() {
        return prefs.getString(unitIncrementKey, null);
    }

    public String getDefaultUnitCount() {
        return prefs.getString(defaultUnitCountKey, null);
    }

    public String getPaymentMode() {
        return prefs.getString(paymentModeKey, null);
    }

    public String getAllowedCity() {
        return prefs.getString(allowedCityKey, null);
    }

    public String getAllowedLocation() {
        return prefs.getString(allowedLocationKey, null);
    }
    public String getAllowedPincode() {
        return prefs.getString(allowedPincodeKey, null);
    }


    /**
     * The contains check avoids a write when the key is already gone, and commit() writes
     * synchronously on the calling thread.
     */
    public void removeAllowedLocationConfig() {
        if (prefs.contains(allowedLocationKey)) {
            editor.remove(allowedLocationKey).commit();
        }
    }

    public void removeAllowedPincodeConfig() {
        if (prefs.contains(allowedPincodeKey)) {
            editor.remove(allowedPincodeKey).commit();
        }
    }

    /**
     * Keys of the result are the key strings username, password, contactNo, registerid and
     * storeid. After clearLoginData the first four map to "" but storeid maps to null, because
     * clear() removes it and no empty value is put back.
     */
    public Map<String, String> getLoginDetails() {
        Map<String, String> loginDet = new HashMap<String, String>();
        loginDet.put(usernameKey,prefs.getString(usernameKey, null));
        loginDet.put(passwordKey,prefs.getString(passwordKey, null));
        loginDet.put(contactNoKey,prefs.getString(contactNoKey, null));
        loginDet.put(registerIdKey,prefs.getString(registerIdKey, null));
        loginDet.put(storeIdKey,prefs.getString(storeIdKey, null));

        return loginDet;
    }

    public String getUserKey() {
        return prefs.getString(userKeyName, "");

    }

    public void setStoreName(String storeName){
        editor.putString(storeNameKey,storeName);
        editor.apply();
    }

    public void setStoreAddress(String storeAddress){
        editor.putString(storeAddressKey,storeAddress);
        editor.apply();
    }
    public void setStoreState(String storeState){
        editor.putString(storeStateKey,storeState);
        editor.apply();
    }
    /**
     * The store profile getters return "" when unset, whereas getUsername and getContactNo return
     * null.
     */
    public String getStoreState(){
        return prefs.getString(storeStateKey,"");
    }

    public void setStoreDisplayName(String storeDisplayName){
        editor.putString(storeDisplayNameKey,storeDisplayName);
        editor.apply();
    }

    public String getStoreDisplayName(){
        return prefs.getString(storeDisplayNameKey,"");
    }

    public String getStoreAddress(){
        return prefs.getString(storeAddressKey,"");
    }
    public void setStorePhone(String storePhone){
        editor.putString(storePhoneKey,storePhone);
        editor.apply();
    }
    public String getStorePhone(){
        return prefs.getString(storePhoneKey,"");
    }

    public void setStoreEmail(String storeEmail){
        editor.putString(storeEmailKey,storeEmail);
        editor.apply();
    }
    public String getStoreEmail(){
        return prefs.getString(storeEmailKey,"");
    }


    public void setStoreGst(String storeGst){
        editor.putString(storeGstKey,storeGst);
        editor.apply();
    }
    public String getStoreGst(){

        return prefs.getString(storeGstKey,"");
    }

    public void clearLoginData() {
        SharedPreferences.Editor _prefEditor = prefs.edit();
        _prefEditor.putString(passwordKey, "");
        _prefEditor.putString(usernameKey, "");
        _prefEditor.putString(contactNoKey, "");
        _prefEditor.putString(registerIdKey, "");
        _prefEditor.putBoolean(isLoginKey, false);
        _prefEditor.putString(storeNameKey, "");
        _prefEditor.putString(storeAddressKey, "");
        _prefEditor.putString(storePhoneKey, "");
        _prefEditor.putString(storeEmailKey, "");
        _prefEditor.putString(storeGstKey, "");
        _prefEditor.putString(storeStateKey, "");
        _prefEditor.putString(pickupRestKey, "");
        _prefEditor.putInt(gstInclusiveKey,0);

        // Editor.clear() takes effect first at write time, wherever it is called, so the puts
        // above survive. The file ends up holding only those thirteen keys: "" for the strings,
        // false for isLogin and 0 for gst_inclusive. Every other key is removed, including
        // colours, wallet values and SessionManager's entries. For example, getPickupRest then
        // reads "" and returns an empty map.
        _prefEditor.clear();
        _prefEditor.apply();
        _prefEditor.commit();
    }

    /**
     * Returns "" when unset, while getLoginDetails reports the same key as null.
     */
    public String getStoreIdValue() {
        return prefs.getString(storeIdKey, "");
    }

    /**
     * Serialises the whole map on every call, keyed by sku, so each single-review change rewrites
     * the entire stored value.
     */
    public void setTodayReviews(HashMap<String, CartItem> reviews) {
        Gson gson = new Gson();
        String catNodeJson = gson.toJson(reviews);
        editor.putString(todayReviewKey, catNodeJson);
        editor.apply();
        editor.commit();
    }

    /**
     * A missing or empty value yields a new empty map instead of null, which is why putTodayReview
     * can put into the result directly.
     */
    public HashMap<String, CartItem> getTodayReviews() {
        HashMap<String, CartItem> objectMap = new HashMap<>();
        String catNodeJson = prefs.getString(todayReviewKey, null);
        Type catNodeType = new
                TypeToken<HashMap<String, CartItem>>() {
                }.getType();
        if (catNodeJson != null && !TextUtils.isEmpty(catNodeJson)) {
            Gson gson = new Gson();
            objectMap = gson.fromJson(catNodeJson, catNodeType);
        } else {
            objectMap = new HashMap<String, CartItem>();
        }
        return objectMap;
    }

    /**
     * Reads the map, drops the sku and saves it back. If the sku is absent, the unchanged map is
     * still rewritten.
     */
    public void removeTodayReview(String sku) {
        HashMap<String, CartItem> reviews = getTodayReviews();
        if(reviews!=null) {
            reviews.remove(sku);
            setTodayReviews(reviews);
        }
    }

    /**
     * Same read-modify-write. An existing entry for the sku is replaced, so at most one review per
     * sku is kept.
     */
    public void putTodayReview(CartItem cartItem,String sku) {
        HashMap<String, CartItem> reviews = getTodayReviews();
        reviews.put(sku, cartItem);
        setTodayReviews(reviews);
    }


    /**
     * Returns null when the sku has no stored review.
     */
    public CartItem getTodayReview(String sku) {
        CartItem cartItem = new CartItem();
        HashMap<String, CartItem> reviews = getTodayReviews();
        return reviews.get(sku);
    }

    public void setImageData(String image_data){
        editor.putString(imageDataKey, image_data);
        editor.apply();
    }
    public String getImageData(){
        return prefs.getString(imageDataKey, null);
    }

    /**
     * Gson writes Integer map keys as JSON field names, so key 1 with list ["x"] is stored as
     * {"1":["x"]}. The TypeToken in getPickupRest turns "1" back into Integer 1.
     */
    public void setPickupRest(HashMap<Integer, ArrayList<String>> pickupRest) {
        Gson gson = new Gson();
        String restTiming = gson.toJson(pickupRest);
        editor.putString(pickupRestKey, restTiming);
        editor.apply();
        editor.commit();
    }

    /**
     * A missing or empty value, such as the "" left by clearLoginData, gives a new empty map.
     */
    public HashMap<Integer, ArrayList<String>> getPickupRest() {
        HashMap<Integer, ArrayList<String>> objectMap = new HashMap<>();
        String pickupRest = prefs.getString(pickupRestKey, null);
        Type catNodeType = new
                TypeToken<HashMap<Integer, ArrayList<String>>>() {
                }.getType();
        if (pickupRest != null && !TextUtils.isEmpty(pickupRest)) {
            Gson gson = new Gson();
            objectMap = gson.fromJson(pickupRest, catNodeType);
        } else {
            objectMap = new HashMap<Integer, ArrayList<String>>();
        }
        return objectMap;
    }

    public void setDeliveryPickupRest(HashMap<Integer, ArrayList<String>> deliveryPickupRest) {
        Gson gson = new Gson();
        String restTiming = gson.toJson(deliveryPickupRest);
        editor.putString(deliveryPickupRestKey, restTiming);
        editor.apply();
        editor.commit();
    }

    public void setOrderLimit(String value) {
        editor.putString(orderLimitKey, value);
        editor.apply();
    }

    public String getOrderLimit() {
        // Returns "250" until setOrderLimit has run, and again after clearLoginData empties
        // the file.
        return prefs.getString(orderLimitKey, "250");
    }

    /**
     * Decodes like getPickupRest. clearLoginData does not keep this key, so afterwards it is
     * absent and an empty map comes back.
     */
    public HashMap<Integer, ArrayList<String>> getDeliveryPickupRest() {
        HashMap<Integer, ArrayList<String>> objectMap = new HashMap<>();
        String deliveryPickupRest = prefs.getString(deliveryPickupRestKey, null);
        Type catNodeType = new
                TypeToken<HashMap<Integer, ArrayList<String>>>() {
                }.getType();
        if (deliveryPickupRest != null && !TextUtils.isEmpty(deliveryPickupRest)) {
            Gson gson = new Gson();
            objectMap = gson.fromJson(deliveryPickupRest, catNodeType);
        } else {
            objectMap = new HashMap<Integer, ArrayList<String>>();
        }
        return objectMap;
    }

    public void setUserType(String userType){
        editor.putString(userTypeKey,userType);
        editor.apply();
        editor.commit();
    }

    /**
     * Wraps getInt, so the result is never null; it is 0 when unset. getPickupDateConfig behaves
     * the same way.
     */
    public Integer getDisplayDeliveryDateConfig(){
        return prefs.getInt(displayDeliveryDateConfigKey,0);
    }

    public String getUserWallet(){
        return prefs.getString(userWalletKey,"0");
    }

    public void setUserWallet(String wallet){
        editor.putString(userWalletKey, wallet);
        editor.apply();
        editor.commit();
    }

    public String getAvailableWallet(){
        return prefs.getString(availableWalletKey,"0");
    }

    public void setAvailableWallet(String availableWallet) {
        editor.putString(availableWalletKey, availableWallet);
        editor.apply();
        editor.commit();
    }

    /**
     * A null Integer is unboxed for putInt and throws NullPointerException.
     * setDisplayDeliveryDateConfig behaves the same way.
     */
    public void setPickupDateConfig(Integer pickupDateConfig) {
        editor.putInt(pickupDateConfigKey, pickupDateConfig);
        editor.apply();
        editor.commit();
    }

    public Integer getPickupDateConfig(){
        return prefs.getInt(pickupDateConfigKey,0);
    }


    public void setDisplayDeliveryDateConfig(Integer displayDeliveryDateConfig){
        editor.putInt(displayDeliveryDateConfigKey,displayDeliveryDateConfig);
        editor.apply();
        editor.commit();
    }

    public void setPlayStoreVersion(int storeVerision){
        editor.putInt(playStoreVersionKey, storeVerision);
        editor.apply();
        editor.commit();
    }

    public int getPlayStoreVersion(){
        return prefs.getInt(playStoreVersionKey,0);
    }

    public void setFaq(int faq) {
        editor.putInt(faqKey, faq);
        editor.apply();
        editor.commit();
    }

    public int getFaq(){
        return prefs.getInt(faqKey,0);
    }

    public void setVirtualUnit(boolean isVirtualUnit) {
        editor.putBoolean(isVirtualUnitKey, isVirtualUnit);
        editor.apply();
        editor.commit();
    }

    public boolean isVirtualUnit(){
        return prefs.getBoolean(isVirtualUnitKey,false);
    }

    public void setVpa(String vpa) {
        editor.putString(vpaKey, vpa);
        editor.apply();
        editor.commit();
    }

    public String getVpa(){
        return prefs.getString(vpaKey,"");
    }

    public void setSupplierUnitKey(String unit) {
        editor.putString(supplierUnitKey, unit);
        editor.apply();
        editor.commit();
    }

    /** The supplier unit key from the user status, sent as the push "unit_key" tag. */
    public String getUnitKey() {
        return prefs.getString(supplierUnitKey, "");
    }

    public void setToggleDisplay(String toggle){
        editor.putString(isToggleDisplayKey, toggle);
        editor.apply();
        editor.commit();
    }

    public String getToggleDisplay(){
        return prefs.getString(isToggleDisplayKey,"");
    }

    public void setFormUrl(String formUrl) {
        editor.putString(formUrlKey, formUrl);
        editor.apply();
        editor.commit();
    }

    public String getFormUrl(){
        return prefs.getString(formUrlKey,"");
    }

    public void setWebinarUrl(String webinarUrl) {
        editor.putString(webinarUrlKey, webinarUrl);
        editor.apply();
        editor.commit();
    }

    public String getWebinarUrl(){
        return prefs.getString(webinarUrlKey,"");
    }

    public void setTutorialUrl(String tutorialUrl) {
        editor.putString(tutorialUrlKey, tutorialUrl);
        editor.apply();
        editor.commit();
    }

    public String getTutorialUrl(){
        return prefs.getString(tutorialUrlKey,"");
    }

    public void setBillingViewConfig(int billingViewConfig) {
        editor.putInt(isBillingViewConfigKey, billingViewConfig);
        editor.apply();
        editor.commit();
    }

    /**
     * Defaults to 1, unlike the other int flags in this class, which default to 0.
     */
    public int getBillingViewConfig(){
        return prefs.getInt(isBillingViewConfigKey,1);
    }

    public void setBankDetailEnabled(int isBankdetailEnabled) {
        editor.putInt(bankDetailEnabledKey, isBankdetailEnabled);
        editor.apply();
        editor.commit();
    }

    /**
     * Uses the literal key "bank_details" rather than a key field, and the kyc pair below does the
     * same with "kyc_details". Both getters return null when unset.
     */
    public String getBankDetails(){
        return prefs.getString("bank_details",null);
    }
    public void setBankDetails(String details) {
        editor.putString("bank_details", details);
        editor.apply();
        editor.commit();
    }

    public String getKycDetails(){
        return prefs.getString("kyc_details",null);
    }
    public void setKycDetails(String details) {
        editor.putString("kyc_details", details);
        editor.apply();
        editor.commit();
    }

    public String getGroupOfStoreList(){
        return prefs.getString(groupOfStoreListKey,"");
    }
    /**
     * "groupofstorelist" differs from "groupstores" and from SessionManager's "groupstorelist", so
     * these three values are stored separately.
     */
    public void setGroupOfStoreList(String groupOfStoreList){
        editor.putString(groupOfStoreListKey, groupOfStoreList);
        editor.commit();
    }

    public int getHsnDisplayConfig(){
        return this.prefs.getInt(this.hsnDisplayConfigKey, 0);
    }
    public void setHsnDisplayConfig(int hsnDisplayConfig) {
        editor.putInt(hsnDisplayConfigKey, hsnDisplayConfig);
        editor.commit();

    }

    /**
     * clearLoginData puts 0 here, matching the getter's default, so a cleared value reads the same
     * as one never set.
     */
    public void setGstInclusive(int isGstInclusive) {
        editor.putInt(gstInclusiveKey,isGstInclusive);
        editor.apply();
    }
    public int getGstInclusiveValue(){
        return prefs.getInt(gstInclusiveKey,0);
    }
}
