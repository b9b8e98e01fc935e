/*
 * Builds the server URLs the app calls once per process, together with menu data, status names and
 * a few mutable global flags. When the class is first used, its static fields are set in source
 * order. The first four come from get* methods that test the app's version name for the letters L,
 * B, U and D, in that order. Every endpoint field after them is a base with a fixed path appended.
 * The menu titles read string resources through the application context, so App must already hold
 * that context when this class is first touched.
 */
package com.melmenex.b2c.nstoreb2c.search;

import android.content.Context;
import android.content.pm.PackageManager;

import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.App;
import com.melmenex.b2c.nstoreb2c.model2.StoreDetails;

import java.util.ArrayList;

public class ApiEndpoints {

    /**
     * Must stay above every field that appends to it: static fields are set in source order, and
     * calling concat on a base that is still null would throw a NullPointerException.
     */
    public static final String apiBaseUrl = getApiBaseUrl();
    /**
     * Set before paymentProcessUrl reads it; it is the same path for every version name and is
     * empty only if the version lookup fails.
     */
    public static final String processPaymentPath = getPaymentProcessPath();
    public static final String siteBaseUrl = getSiteBaseUrl();
    /**
     * getB2cBaseUrl returns the same value as getApiBaseUrl for every version name, so fields
     * built on either base share one host.
     */
    public static final String b2cBaseUrl = getB2cBaseUrl();
    /**
     * If the version lookup failed, apiBaseUrl is empty and this field holds only the relative
     * path auth/inviteuser.
     */
    public static final String inviteUserUrl = ApiEndpoints.apiBaseUrl.concat("auth/inviteuser");
    public static final String getUserStatusUrl = ApiEndpoints.apiBaseUrl.concat("auth/getuserstatus");
    public static final String validateOtpUrl = ApiEndpoints.apiBaseUrl.concat("auth/validateotp");
    public static final String userValidateUrl = ApiEndpoints.apiBaseUrl.concat("auth/uservalidate");
    /**
     * Built on b2cBaseUrl rather than apiBaseUrl; because the two getters pick the same host, the
     * resulting URL is the same either way.
     */
    public static final String forgotPasswordUrl = ApiEndpoints.b2cBaseUrl.concat("auth/forgotpassword");
    public static final String resetPinUrl = ApiEndpoints.b2cBaseUrl.concat("auth/resetpin");
    public static final String checkNewUserOtpUrl = ApiEndpoints.apiBaseUrl.concat("auth/checkNewUserOTP");
    public static final String updateNewUserPasswordUrl = ApiEndpoints.apiBaseUrl.concat("auth/updateNewUserPassword");
    public static final String updateRequiredProfileInfoUrl = ApiEndpoints.apiBaseUrl.concat("auth/updateRequiredProfileInfo");
    public static final String updateUserAddInfoUrl = ApiEndpoints.apiBaseUrl.concat("auth/updateUserAddInfo");
    public static final String getUserAddInfoUrl = ApiEndpoints.apiBaseUrl.concat("auth/getUserAddInfo");
    public static final String updateUserBankInfoUrl = ApiEndpoints.apiBaseUrl.concat("auth/updateUserBankInfo");
    public static final String getUserBankInfoUrl = ApiEndpoints.apiBaseUrl.concat("auth/getUserBankInfo");
    public static final String addKycFilesUrl = ApiEndpoints.apiBaseUrl.concat("auth/addKYCFiles");
    public static final String getKycFilesUrl = ApiEndpoints.apiBaseUrl.concat("auth/getKYCFiles");
    /**
     * The two literals are joined at compile time, giving the path orders/clearCart.
     */
    public static final String clearCartUrl = ApiEndpoints.apiBaseUrl.concat("orders/" + "clearCart");
    public static final String addOrderUrl = ApiEndpoints.apiBaseUrl.concat("orders/addorder");
    public static final String cancelOrderUrl = ApiEndpoints.apiBaseUrl.concat("orders/cancelorder");
    /**
     * Appended directly to the base with no folder segment, unlike most of the order endpoints
     * around it.
     */
    public static final String updateOrderUrl = ApiEndpoints.apiBaseUrl.concat("updateorder");
    public static final String deleteOrderUrl = ApiEndpoints.apiBaseUrl.concat("orders/deleteorder");
    public static final String viewCartUrl = ApiEndpoints.apiBaseUrl.concat("cart/viewcart");
    public static final String getAllTrendingUrl = ApiEndpoints.apiBaseUrl.concat("products/getalltrending");
    public static final String getProductDetailUrl = ApiEndpoints.apiBaseUrl.concat("getproductdetail");
    public static final String getPaymentDetailUrl = ApiEndpoints.apiBaseUrl.concat("payment/getpaymentdetail");
    /**
     * processPaymentPath ends in a question mark, so query parameters are appended directly to
     * this URL.
     */
    public static final String paymentProcessUrl = ApiEndpoints.apiBaseUrl.concat(ApiEndpoints.processPaymentPath);
    public static final String addCustomerCreditBookUrl = ApiEndpoints.siteBaseUrl.concat("addCustomerCreditBook");
    public static final String userRegistrationUrl = ApiEndpoints.apiBaseUrl.concat("userregistration");
    public static final String regCodeValidateUrl = ApiEndpoints.apiBaseUrl.concat("regcodevalidate");
    public static final String getItemOnCategoryUrl = ApiEndpoints.apiBaseUrl.concat("getitemoncategory");
    public static final String getMyOrderUrl = ApiEndpoints.apiBaseUrl.concat("orders/getmyorder");
    public static final String getOffersUrl = ApiEndpoints.apiBaseUrl.concat("offers/getoffers");
    public static final String profileUpdateUrl = ApiEndpoints.apiBaseUrl.concat("profile/profileupdate");
    /**
     * Unlike the other endpoints, this one ends with a slash, so a further path segment can follow
     * without adding one.
     */
    public static final String potentialSuppliersUrl = ApiEndpoints.siteBaseUrl.concat("b2c/v1/potentialSuppliers/");
    public static final String getPickupLocationUrl = ApiEndpoints.apiBaseUrl.concat("pickup/getpickuplocation");
    public static final String getDeliveryPointsUrl = ApiEndpoints.apiBaseUrl.concat("orders/getDeliveryPoints");
    public static final String getServiceableAreasUrl = ApiEndpoints.apiBaseUrl.concat("orders/getServiceableAreas");
    public static final String getAddressUrl = ApiEndpoints.apiBaseUrl.concat("address/getaddress");
    public static final String addAddressUrl = ApiEndpoints.apiBaseUrl.concat("address/addaddress");
    public static final String updateAddressUrl = ApiEndpoints.apiBaseUrl.concat("address/updateaddress");
    public static final String verifyOfferUrl = ApiEndpoints.apiBaseUrl.concat("offers/verifyoffer");
    public static final String getSuppliersUrl = ApiEndpoints.apiBaseUrl.concat("orders/getSuppliers");
    public static final String getDeliveryPriceUrl = ApiEndpoints.apiBaseUrl.concat("orders/getDeliveryPrice");
    public static final String getDacChargesUrl = ApiEndpoints.apiBaseUrl.concat("orders/getDACCharges");
    public static final String freebiesUrl = ApiEndpoints.apiBaseUrl.concat("products/freebies");
    public static final String getProductDistanceUrl = ApiEndpoints.apiBaseUrl.concat("products/getProductDistance");
    public static final String getDeepOrderDetailsUrl = ApiEndpoints.siteBaseUrl.concat("b2c/v1/getDeepOrderDetails");
    /**
     * Sits under mobile/v1 on the site base, while the nearby delivery PIN check uses b2c/v1.
     */
    public static final String resendDeliveryPinUrl = ApiEndpoints.siteBaseUrl.concat("mobile/v1/resendDeliveryPin");
    public static final String resendPayLinkUrl = ApiEndpoints.apiBaseUrl.concat("services/resendPayLink");
    public static final String deliveryPinVerificationUrl = ApiEndpoints.siteBaseUrl.concat("b2c/v1/deliveryPinVerification");
    public static final String myEarningUrl = ApiEndpoints.apiBaseUrl.concat("myearning");
    public static final String orderStatusUrl = ApiEndpoints.b2cBaseUrl.concat("orders/orderstatus");
    public static final String getNLiteLocationsUrl = ApiEndpoints.b2cBaseUrl.concat("auth/getNLiteLocations");
    public static final String addNLiteLocationsUrl = ApiEndpoints.b2cBaseUrl.concat("auth/addNLiteLocations");
    public static final String razorpaySuccessUrl = ApiEndpoints.apiBaseUrl.concat("transaction/pg/razorpay/success");
    public static final String revertPaymentUrl = ApiEndpoints.apiBaseUrl.concat("payment/revert");

    //Subscription
    public static final String addSubscriptionOrderUrl = ApiEndpoints.apiBaseUrl.concat("subscription/addSubscriptionOrder");
    public static final String getSubscriptionPaymentDetailsUrl = ApiEndpoints.apiBaseUrl.concat("subscription/getSubscriptionPaymentdetails");
    /**
     * Ends in a question mark, like paymentProcessUrl, so a query string follows it directly.
     */
    public static final String processSubscriptionPaymentUrl = ApiEndpoints.apiBaseUrl.concat("subscription/processPayment?");
    public static final String deleteSubscriptionOrderUrl = ApiEndpoints.apiBaseUrl.concat("subscription/deleteSubscriptionOrder");
    /**
     * From here on, the subscription endpoints use siteBaseUrl, while the four subscription fields
     * above use apiBaseUrl.
     */
    public static final String subscriptionDeliveryCalculationUrl = ApiEndpoints.siteBaseUrl.concat("subscription/subscriptionDeliveryCalculation");
    public static final String getNoDeliveryDateUrl = ApiEndpoints.siteBaseUrl.concat("subscription/getNoDeliveryDateForACustomer");
    public static final String getCustomerSubscriptionDetailsUrl = ApiEndpoints.siteBaseUrl.concat("subscription/getCustomerSubscriptionDetails");
    public static final String closeSubscriptionUrl = ApiEndpoints.siteBaseUrl.concat("subscription/closeSubscription");
    public static final String addSubscriptionCancelsUrl = ApiEndpoints.siteBaseUrl.concat("subscription/addSubscriptionCancels");
    public static final String removeSubscriptionCancelsUrl = ApiEndpoints.siteBaseUrl.concat("subscription/removeSubscriptionCancels");
    public static final String addNoDeliveryDateUrl = ApiEndpoints.siteBaseUrl.concat("subscription/addNoDeliveryDateForACustomer");
    public static final String addProductSubscriptionUrl = ApiEndpoints.siteBaseUrl.concat("subscription/addProductSubscription");
    public static final String saveSubscriptionSalesOrderDetailsUrl = ApiEndpoints.siteBaseUrl.concat("subscription/saveSubscriptionSalesOrderDetails");
    public static final String deactivateNoDeliveryDateUrl = ApiEndpoints.siteBaseUrl.concat("subscription/deactivateNoDeliveryDateForACustomer");
    /**
     * The extra parentheses around the literal have no effect on the value.
     */
    public static final String canceledInvoiceUrl = ApiEndpoints.siteBaseUrl.concat(("order_cancel/canceledInvoice"));
    /**
     * loginUrl and logoutUrl follow the subscription block but are plain auth paths on the API
     * base.
     */
    public static final String loginUrl = ApiEndpoints.apiBaseUrl.concat("auth/login");
    public static final String logoutUrl = ApiEndpoints.apiBaseUrl.concat("auth/logout");
    public static final String imageUploadUrl = ApiEndpoints.apiBaseUrl.concat("upload/imageUpload");

    /**
     * Holds seven names, against five in orderStatusNames; the arrays share pending and billed but
     * at different positions, so an index into one is not valid for the other.
     */
    public static final String[] itemStatusNames = {"pending", "paid", "shipped", "delivered", "entered", "ready_to_ship","billed"};
    public static final String[] orderStatusNames = {"pending", "billed", "completed","part_billed","part_completed"};
    public static final String getProductVariantUrl = ApiEndpoints.b2cBaseUrl.concat("products/getProductVarient");
    /**
     * Read from App during class initialisation and must stay above menuTitles, which calls
     * getString on it; a null context there makes initialisation fail. Those resource titles are
     * resolved only once, so a later locale change does not update them.
     */
    static Context appContext = App.getAppContext();
    /**
     * Starts null; nothing in this class assigns it.
     */
    public static ArrayList<StoreDetails> items;
    /**
     * The literals are joined at compile time, giving api/getVsoEarning under the site base.
     */
    public static final String getVsoEarningUrl = ApiEndpoints.siteBaseUrl.concat("api/" + "getVsoEarning");
    public static final String getClimeEarningUrl = ApiEndpoints.siteBaseUrl.concat("api/" + "climeEarning");

    public static final String createRatingUrl = ApiEndpoints.apiBaseUrl.concat("productRating/createRating");
    public static final String getProductReviewUrl = ApiEndpoints.apiBaseUrl.concat("productRating/getProductReview");
    public static final String shareCatalogUrl = ApiEndpoints.apiBaseUrl.concat("products/shareCatalog");
    public static final String getStatesUrl = ApiEndpoints.apiBaseUrl.concat("orders/getStates");

    public static final String fetchDistrictAndStateUrl = ApiEndpoints.siteBaseUrl.concat("core/v1/fetchDistrictAndState");
    /**
     * Each web admin field calls getWebAdminBaseUrl again, so the version name is read once per
     * field instead of being kept in a field like the other bases.
     */
    public static final String uploadXlsUrl = ApiEndpoints.getWebAdminBaseUrl().concat("uploadXls");
    public static final String fetchAllRecordsUrl = ApiEndpoints.getWebAdminBaseUrl().concat("fetchAllRecords");
    public static final String saveProductUrl = ApiEndpoints.getWebAdminBaseUrl().concat("saveProduct");
    public static final String saveProductFromB2cUrl = ApiEndpoints.getWebAdminBaseUrl().concat("saveProductFromB2C");
    public static final String downloadExcelTemplateUrl = ApiEndpoints.getWebAdminBaseUrl().concat("downloadExcelTemplete");

    /* Navigation menu titles and their icons */
    public static final String[] menuTitles = {"Home", "My Orders", "My Profile", appContext.getString(R.string.collect_data), "View Pickup Locations",
            "My Offers",appContext.getString(R.string.my_bank_details), appContext.getString(R.string.start_subscription), appContext.getString(R.string.start_details),
            appContext.getString(R.string.my_earnings), appContext.getString(R.string.share_catlog), "Order from Catalog",
            appContext.getString(R.string.upload_my_products), "Webinar Videos", "Tutorial Videos", "Ask Help", "FAQ", "Logout"
    };
    /**
     * Parallel to menuTitles: entry i is the icon for title i, and both arrays hold 18 entries.
     * Adding, removing or moving an item means changing both arrays at the same index.
     */
    public static final int[] menuIcons =
            {R.drawable.home_outline, R.drawable.cart_outline,
                    R.drawable.account_outline, R.drawable.collect_data, R.drawable.billing, R.drawable.ic_offericon,
                    R.drawable.ic_offericon, R.drawable.ic_offericon, R.drawable.ic_offericon, R.drawable.ic_money,
                    R.drawable.ic_order_fromcatalog, R.drawable.ic_order_fromcatalog, R.drawable.upload_product, R.drawable.ic_laptop, R.drawable.ic_laptop,
                    R.drawable.ic_askhelp, R.drawable.ic_askhelp, R.drawable.logout};
    /* PAYMENT TYPES*/
    public static final String paymentModes[] = {"swipe", "cash", "online", "credit", "paylink"};
    public static final String statusLabels[] = {"Submitted", "Processed", "Shipped", "Completed"};
    /**
     * Not final, so any class can change it; requestCodeTwo starts with the same value.
     */
    public static int requestCodeOne = 10102;
    public static int requestCodeTwo = 10102;
    /**
     * isOffline, separator, selectedIds and isEnabled are plain static fields, not final, shared
     * by every part of the process that reads this class.
     */
    public static boolean isOffline = false;
    public static String separator = " ";
    /**
     * Entries remain until a caller removes them.
     */
    public static ArrayList<String> selectedIds = new ArrayList<>();
    public static boolean isEnabled = true;

    /**
     * Returns the API base for the build's version name. The first of L, B, U and D found, tested
     * in that order, picks the live, beta, UAT or dev host, and any other name also gets dev. For
     * example, a name containing both B and D gets beta, because B is tested first.
     */
    public static String getApiBaseUrl() {
        String apiBaseUrlValue = "";
        String productFlavor = "";
        try {
            // getVersionName can throw NameNotFoundException; the catch below then leaves the
            // result empty, so every URL built on it is only its relative path.
            productFlavor = App.getInstance().getVersionName();
            // contains matches the letter anywhere in the name and is case-sensitive, so a
            // lowercase l does not select live.
            if (productFlavor.contains("L")) {
                apiBaseUrlValue = "https://b2clive.shopapi.example/";
            } else if (productFlavor.contains("B")) {
                apiBaseUrlValue = "https://b2cbeta.shopapi.example/";
            } else if (productFlavor.contains("U")) {
                apiBaseUrlValue = "https://b2cuat.shopapi.example/";
            } else if (productFlavor.contains("D")) {
                apiBaseUrlValue = "https://b2cdev.shopapi.example/";
            } else {
                // Names with none of the four letters use the same dev host as D.
                apiBaseUrlValue = "https://b2cdev.shopapi.example/";
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return apiBaseUrlValue;
    }

    /**
     * Tests the letters in the same order as getApiBaseUrl, but a name with none of the four
     * letters falls back to a partner dev host instead of the D host.
     */
    public static String getWebAdminBaseUrl() {
        String apiBaseUrlValue = "";
        String productFlavor = "";
        try {
            productFlavor = App.getInstance().getVersionName();
            if (productFlavor.contains("L")) {
                apiBaseUrlValue = "https://webadminlive.shopapi.example/";
            } else if (productFlavor.contains("B")) {
                apiBaseUrlValue = "https://webadminbeta.shopapi.example/";
            } else if (productFlavor.contains("U")) {
                apiBaseUrlValue = "https://webadminuat.shopapi.example/";
            } else if (productFlavor.contains("D")) {
                apiBaseUrlValue = "https://webadmindev.shopapi.example/";
            } else {
                apiBaseUrlValue = "https://b2cpartnerdev.shopapi.example/";
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return apiBaseUrlValue;
    }

    /**
     * Site base for the subscription, b2c/v1, mobile/v1 and core endpoints; it tests the letters
     * in the same order as getApiBaseUrl, with dev as the fallback.
     */
    public static String getSiteBaseUrl() {
        String siteBaseUrlValue = "";
        String productFlavor = "";
        try {
            productFlavor = App.getInstance().getVersionName();
            if (productFlavor.contains("L")) {
                siteBaseUrlValue = "https://live.shopapi.example/";
            } else if (productFlavor.contains("B")) {
                siteBaseUrlValue = "https://beta.shopapi.example/";
            } else if (productFlavor.contains("U")) {
                siteBaseUrlValue = "https://uat.shopapi.example/";
            } else if (productFlavor.contains("D")) {
                siteBaseUrlValue = "https://dev.shopapi.example/";
            } else {
                siteBaseUrlValue = "https://dev.shopapi.example/";
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return siteBaseUrlValue;
    }

    /**
     * Every branch yields the same path, so the version name matters only in that a failed lookup
     * returns an empty path.
     */
    public static String getPaymentProcessPath() {
        String processPaymentURL = "";
        String productFlavor = "";
        try {
            productFlavor = App.getInstance().getVersionName();
            if (productFlavor.contains("L")) {
                processPaymentURL = "Transaction/processPayment?";
            } else if (productFlavor.contains("B")) {
                processPaymentURL = "Transaction/processPayment?";
            } else if (productFlavor.contains("U")) {
                processPaymentURL = "Transaction/processPayment?";
            } else if (productFlavor.contains("D")) {
                processPaymentURL = "Transaction/processPayment?";
            } else {
                processPaymentURL = "Transaction/processPayment?";
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return processPaymentURL;
    }

    /**
     * Picks the same host as getApiBaseUrl for each letter, including the dev fallback.
     */
    public static String getB2cBaseUrl() {
        String apiBaseUrlValue = "";
        String productFlavor = "";
        try {
            productFlavor = App.getInstance().getVersionName();
            if (productFlavor.contains("L")) {
                apiBaseUrlValue = "https://b2clive.shopapi.example/";
            } else if (productFlavor.contains("B")) {
                apiBaseUrlValue = "https://b2cbeta.shopapi.example/";
            } else if (productFlavor.contains("U")) {
                apiBaseUrlValue = "https://b2cuat.shopapi.example/";
            } else if (productFlavor.contains("D")) {
                apiBaseUrlValue = "https://b2cdev.shopapi.example/";
            } else {
                apiBaseUrlValue = "https://b2cdev.shopapi.example/";
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return apiBaseUrlValue;
    }
}
