/*
 * Drives a form for creating or renewing a product delivery subscription. A product is chosen from
 * a local search popup, from the view-all screen or from the launching intent, and four text
 * watchers keep quantity, discounted price, discount and amount consistent with the unit price.
 * The user picks a delivery frequency, weekdays or months, and a date range whose earliest dates
 * follow the product's cut-off time and the frequency's day step. Calculate and Pay both validate
 * the form, show a progress dialog and post the form to the delivery-calculation endpoint, whose
 * reply fills the total cost and delivery count. Pay then goes on to the checkout screen, first
 * through address creation when needed, and hands over the request through static fields. Opening
 * the screen with an existing subscription prefills it and locks the payment, frequency, day,
 * month and customer inputs.
 */
package com.melmenex.b2c.nstoreb2c.activities.subscription;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.android.volley.VolleyError;
import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.DatabaseHelper;
import com.melmenex.b2c.nstoreb2c.activities.BaseActivity;
import com.melmenex.b2c.nstoreb2c.activities.Product_to_Checkout;
import com.melmenex.b2c.nstoreb2c.activities.View_All_Activity;
import com.melmenex.b2c.nstoreb2c.activities.customerAddressData.CreateCustomerAddress;
import com.melmenex.b2c.nstoreb2c.model2.CustomerAddress;
import com.melmenex.b2c.nstoreb2c.model2.ItemDetail;
import com.melmenex.b2c.nstoreb2c.prefs.AppPreferences;
import com.melmenex.b2c.nstoreb2c.prefs.SessionManager;
import com.melmenex.b2c.nstoreb2c.search.ApiClient;
import com.melmenex.b2c.nstoreb2c.search.ApiEndpoints;
import com.melmenex.b2c.nstoreb2c.utils.CommonUtils;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener for buttons, radios, date fields and the day and month
 * toggles, and its own touch listener for the name and mobile fields, so onClick and onTouch
 * dispatch on the view id.
 */
public class AddSubscribers extends BaseActivity implements View.OnClickListener, View.OnTouchListener {
    private ApiClient apiClient;
    private RadioButton dailyRadio, weeklyRadio, monthlyRadio, annualRadio;
    private LinearLayout weekSelectionLayout, monthlySelection1Layout, monthlySelection2Layout;
    private TextView janView, febView, marView, aprView, mayView, junView, julView, augView, sepView, octView, novView, decView;
    private TextView mondayView, tuesdayView, wednesdayView, thursdayView, fridayView, saturdayView, sundayView;
    /**
     * Static, so their values are shared by every instance of this screen; this class only reads
     * them, copying billNo into bill_no and txnRef into both txn_ref and bill_key of the checkout
     * request.
     */
    public static String billNo = "", txnRef = "";
    /**
     * Set to true once the screen is opened with an existing subscription in the "addnewsub"
     * extra.
     */
    public static boolean isEditing;
    /**
     * Stays null until the address screen started with request code 6000 returns an address; while
     * null, that screen is asked to make its new address the default.
     */
    CustomerAddress selectedAddress = null;
    private ImageView backImage;
    private EditText totalValueField;
    private String todayDate = "";
    private DatePickerDialog datePicker;
    private TextView clearButton, addButton, cancelButton;
    /**
     * Days added to the from date to get the earliest allowed to date: 0 for daily, 6 for weekly,
     * 31 for monthly, 366 for annual. For example, a weekly plan starting on the 10th cannot end
     * before the 16th.
     */
    int dayStep = 0;

    private TextView paySubButton;

    private TextView calculateButton;
    private String subscriptionType = "";
    private String paymentMethod = "";
    private EditText mobileField, nameField, emailField, addressField, taxIdField, commentsField;
    private LinearLayout postpaidAddressLayout, paymentTypeLayout, summaryLayout;
    private RadioButton prepaidRadio, postpaidRadio, cashRadio, onlineRadio;
    private RadioGroup paymentGroup;
    /**
     * True when the calculation was started from Pay, false from Calculate; the success callback
     * reads it to decide whether to go on to address creation or checkout.
     */
    private boolean proceedToCheckout = false;
    /**
     * Static flag set by the prepaid and postpaid radio clicks, shared across instances of this
     * screen.
     */
    public static boolean isPostpaid;
    private TextView descriptionText;

    private EditText fromDateField, toDateField, cutOffTimeField, deliveriesField;
    private EditText productSearchField, quantityField, discountedPriceField, discountField;
    private EditText amountField;
    private EditText itemCodeField;
    private TextView unitPriceView;

    private String productImageUrl;
    private ImageView productImageView;

    private List<ItemDetail> productSuggestions = new ArrayList<>();
    private PopupWindow productPopup;
    private ItemFilterAdapter suggestionAdapter;

    private TextWatcher productWatcher, quantityWatcher, priceWatcher, discountWatcher;

    /**
     * Formats prices with at least one integer digit and exactly two decimals, so 12.5 becomes
     * "12.50" and 0.333 becomes "0.33".
     */
    private DecimalFormat priceFormat = new DecimalFormat("####0.00");
    private String productCode = "";

    /**
     * Marks edit mode, in which the clear button keeps the customer fields, the to-date picker is
     * bounded by the old subscription's dates, and the request carries the old subscription
     * reference.
     */
    private boolean isExistingSubscription = false;
    private SubscriptionItem existingSubscription;
    private List<ItemDetail> matchingProducts;
    private boolean customerEdited = false;
    private AppPreferences addressHelper;
    /**
     * Default cut-off used until a product is chosen; only its hour is compared, so before 23:00
     * today is still a valid start date. A selected product replaces it with its own value, which
     * may be the text "null".
     */
    private String cutOffTime = "23:00:00";
    /**
     * Dates as yyyyMMdd integers, so a later day always compares larger; they are set by the date
     * picker callback.
     */
    private int fromDateValue, toDateValue;
    private double lastAmount = 0.0;
    /**
     * Static so the checkout screen can be handed it; every call to buildSubscriptionJson replaces
     * it with a new object.
     */
    public static SubscriptionDetails subscriptionRequest;

    /**
     * Created anew by each click that starts a calculation; both calculation callbacks dismiss it,
     * so calculateSubscription must only run after one has been created.
     */
    private ProgressDialog progressDialog;
    public DatabaseHelper authManager;
    LinearLayout mainLayout;
    private String frequency = "";

    private Context context;
    private Activity activity;
    /**
     * Any broadcast with the action "finish_activity" closes this screen; it is registered in
     * onCreate and unregistered in onDestroy.
     */
    BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("finish_activity")) {
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews looks up its views, and initViews must run
        // before a preselected product is written into those views.
        setContentView(R.layout.activity_list_of_subscribers);
        registerReceiver(finishReceiver, new IntentFilter("finish_activity"));
        apiClient = ApiClient.getInstance(this);
        authManager = new DatabaseHelper(this);
        addressHelper = new AppPreferences(this);
        activity = this;
        context = this;
        initViews();
        // A product passed in the "itemlist" extra is selected straight away, filling the name,
        // code, prices, cut-off time and image.
        ItemDetail item = (ItemDetail) getIntent().getSerializableExtra("itemlist");
        if (item != null) {
            selectProductItem(0, item);
        }

    }

    /**
     * Binds every view, wires listeners, sets the default daily and prepaid choices, installs the
     * text watchers and, when the intent carries an existing subscription, prefills and locks the
     * form.
     */
    private void initViews() {
        fromDateField = findViewById(R.id.fromdate);
        cutOffTimeField = findViewById(R.id.cutoftime);
        toDateField = findViewById(R.id.todate);
        deliveriesField = findViewById(R.id.totaldel);
        totalValueField = findViewById(R.id.totalvalue);
        backImage = findViewById(R.id.img_back);
        backImage.setOnClickListener(this);

        toDateField.setOnClickListener(this);
        fromDateField.setOnClickListener(this);
        cutOffTimeField.setOnClickListener(this);
        // Delivery count and total value are only filled from the server's calculation reply, so
        // the user cannot type into them.
        deliveriesField.setEnabled(false);
        totalValueField.setEnabled(false);

        dailyRadio = findViewById(R.id.dailysub);
        weeklyRadio = findViewById(R.id.weeklysub);
        monthlyRadio = findViewById(R.id.monthlysub);
        annualRadio = findViewById(R.id.annulysub);
        prepaidRadio = findViewById(R.id.prepaidpay);
        postpaidRadio = findViewById(R.id.postpaidpay);
        cashRadio = findViewById(R.id.cash);
        onlineRadio = findViewById(R.id.online);
        cashRadio.setOnClickListener(this);
        onlineRadio.setOnClickListener(this);

        mainLayout = findViewById(R.id._li_grn2);
        paymentGroup = findViewById(R.id.radiogrouppay);
        // When the checked id is one of the four frequency buttons, this records the frequency
        // string used by the request, clears both dates because their limits depend on dayStep,
        // and hides the description text.
        paymentGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    // Daily deliveries may end on the start day itself, so dayStep is 0; the
                    // weekday summary is refreshed even though the text stays hidden.
                    case R.id.dailysub:
                        frequency = "Daily";
                        fromDateField.setText("");
                        toDateField.setText("");
                        dayStep = 0;
                        descriptionText.setVisibility(View.GONE);
                        descriptionText.setText(describeWeekdays());
                        break;
                    case R.id.weeklysub:
                        frequency = "Weekly";
                        fromDateField.setText("");
                        toDateField.setText("");
                        dayStep = 6;
                        descriptionText.setVisibility(View.GONE);
                        break;
                    case R.id.monthlysub:
                        frequency = "Monthly";
                        fromDateField.setText("");
                        toDateField.setText("");
                        dayStep = 31;
                        descriptionText.setVisibility(View.GONE);
                        descriptionText.setText(describeWeekdays());
                        break;
                    case R.id.annulysub:
                        frequency = "Annualy";
                        fromDateField.setText("");
                        toDateField.setText("");
                        dayStep = 366;
                        descriptionText.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        });

        // Handle subscription type selection
        RadioGroup subscriptionTypeGroup = findViewById(R.id.subtype);
        // The checked button's label becomes subscriptionType, which buildSubscriptionJson
        // compares with "Prepaid" to split the amount into paid and pending; it stays empty until
        // a button in this group is checked.
        subscriptionTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                RadioButton rb = findViewById(i);
                subscriptionType = rb.getText().toString();
            }
        });

        prepaidRadio.setOnClickListener(this);
        postpaidRadio.setOnClickListener(this);
        dailyRadio.setOnClickListener(this);
        weeklyRadio.setOnClickListener(this);
        monthlyRadio.setOnClickListener(this);
        annualRadio.setOnClickListener(this);

        clearButton = findViewById(R.id.clearbill);
        addButton = findViewById(R.id.addsub);
        cancelButton = findViewById(R.id.cancelsub);
        calculateButton = findViewById(R.id.calculatesub);
        calculateButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        addButton.setOnClickListener(this);

        productImageView = findViewById(R.id.productimage);
        postpaidAddressLayout = findViewById(R.id.postpaidaddress);
        paymentTypeLayout = findViewById(R.id.typepayment);
        summaryLayout = findViewById(R.id.secondlayout);
        descriptionText = findViewById(R.id.description_text);
        weekSelectionLayout = findViewById(R.id.weekselection);
        monthlySelection1Layout = findViewById(R.id.monthlyselection1);
        monthlySelection2Layout = findViewById(R.id.monthlyselection2);

        mondayView = findViewById(R.id.M);
        tuesdayView = findViewById(R.id.Tu);
        wednesdayView = findViewById(R.id.W);
        thursdayView = findViewById(R.id.Th);
        fridayView = findViewById(R.id.F);
        saturdayView = findViewById(R.id.Sa);
        sundayView = findViewById(R.id.Su);
        mondayView.setOnClickListener(this);
        tuesdayView.setOnClickListener(this);
        wednesdayView.setOnClickListener(this);
        thursdayView.setOnClickListener(this);
        fridayView.setOnClickListener(this);
        saturdayView.setOnClickListener(this);
        sundayView.setOnClickListener(this);

        janView = findViewById(R.id.jan);
        febView = findViewById(R.id.feb);
        marView = findViewById(R.id.mar);
        aprView = findViewById(R.id.apr);
        mayView = findViewById(R.id.may);
        junView = findViewById(R.id.jun);
        julView = findViewById(R.id.jul);
        augView = findViewById(R.id.aug);
        sepView = findViewById(R.id.sep);
        octView = findViewById(R.id.oct);
        novView = findViewById(R.id.nov);
        decView = findViewById(R.id.dec);
        janView.setOnClickListener(this);
        febView.setOnClickListener(this);
        marView.setOnClickListener(this);
        aprView.setOnClickListener(this);
        mayView.setOnClickListener(this);
        junView.setOnClickListener(this);
        julView.setOnClickListener(this);
        augView.setOnClickListener(this);
        sepView.setOnClickListener(this);
        octView.setOnClickListener(this);
        novView.setOnClickListener(this);
        decView.setOnClickListener(this);


        // Daily and prepaid are preselected, so the weekday row is shown to match the daily
        // choice.
        dailyRadio.setChecked(true);
        prepaidRadio.setChecked(true);
        weekSelectionLayout.setVisibility(View.VISIBLE);

        discountedPriceField = findViewById(R.id.dprice);
        discountField = findViewById(R.id.discountvalue);
        productSearchField = findViewById(R.id.itemproductde);
        quantityField = findViewById(R.id.qauntityvalue);
        amountField = findViewById(R.id.amountet);
        itemCodeField = findViewById(R.id.itemcode);
        unitPriceView = findViewById(R.id.rprice);
        paySubButton = findViewById(R.id.paysub);

        paySubButton.setOnClickListener(this);


        mobileField = findViewById(R.id.edt_mobile);
        nameField = findViewById(R.id.edt_name);
        emailField = findViewById(R.id.edt_email);
        addressField = findViewById(R.id.edt_address);
        taxIdField = findViewById(R.id.edt_tax_id);
        commentsField = findViewById(R.id.edt_comments);

        addressField.setOnClickListener(this);
        nameField.setOnTouchListener(this);
        mobileField.setOnTouchListener(this);

        // Touching the search field reattaches the product and quantity watchers, which edit mode
        // detaches while prefilling; returning false lets the touch still reach the field.
        productSearchField.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                productSearchField.addTextChangedListener(productWatcher);
                quantityField.addTextChangedListener(quantityWatcher);
                return false;
            }
        });
        applyThemeColors();
        setupTextWatchers();
        // Edit mode: the "addnewsub" extra holds the subscription whose values fill and lock the
        // form.
        if (getIntent().getExtras() != null) {
            if ((SubscriptionItem) getIntent().getSerializableExtra("addnewsub") != null) {
                existingSubscription = (SubscriptionItem) getIntent().getSerializableExtra("addnewsub");
                isEditing = true;
                // Detaching these watchers first keeps the prefilled product name from opening the
                // search popup and the prefilled quantity from recomputing the amount.
                productSearchField.removeTextChangedListener(productWatcher);
                quantityField.removeTextChangedListener(quantityWatcher);
                productSearchField.setText(existingSubscription.getCustomerName().trim());
                itemCodeField.setText(existingSubscription.getCode());
                quantityField.setText(existingSubscription.getQuantity());
                unitPriceView.setText(existingSubscription.getOrderNo());
                discountedPriceField.setText(existingSubscription.getOrderNo());
                productCode = existingSubscription.getTotal();
                // The amount is unit price times quantity, written without priceFormat, so 12.5
                // and 2 give "25.0" rather than "25.00".
                Double unitprice = Double.parseDouble(existingSubscription.getOrderNo());
                Double qty = Double.parseDouble(existingSubscription.getQuantity());
                Double finalprice = unitprice * qty;
                amountField.setText(finalprice + "");
                isExistingSubscription = true;
                matchingProducts = findMatchingProducts(existingSubscription.getCode().trim());
                disableFieldsForExisting();
                customerEdited = true;
                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
                String date = CommonUtils.getTodayDate();
                try {
                    inputFormat.parse(existingSubscription.getFromDate());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // A start date that is not after today is replaced by the default start date
                if (Integer.parseInt(CommonUtils.parseAndFormatDate(existingSubscription.getFromDate(), "yyyy-MM-dd",
                        "yyyyMMdd")) <= Integer.parseInt(CommonUtils.parseAndFormatDate(date, "yyyy-MM-dd",
                        "yyyyMMdd"))) {
                    fromDateField.setText(CommonUtils.getTomorrowDate());
                } else {
                    fromDateField.setText(existingSubscription.getFromDate());
                }


                // The old end date is copied unchanged, while the start date is moved when it is
                // not in the future.
                toDateField.setText(existingSubscription.getToDate());
            }
        }
    }

    /*
     * Disables the inputs that cannot be changed
     * for an existing subscription.
     * */
    private void disableFieldsForExisting() {
        prepaidRadio.setEnabled(false);
        postpaidRadio.setEnabled(false);
        // The payment radios are matched case-insensitively; any other stored value leaves both
        // unchecked, and both are disabled either way.
        if (existingSubscription.getPaymentMethod().equalsIgnoreCase("Prepaid")) {
            prepaidRadio.setChecked(true);
        } else if (existingSubscription.getPaymentMethod().equalsIgnoreCase("Postpaid")) {
            postpaidRadio.setChecked(true);
        }
        // Every child of the group is cast to RadioButton, so a child of any other view type would
        // throw a ClassCastException here.
        for (int i = 0; i < paymentGroup.getChildCount(); i++) {
            ((RadioButton) paymentGroup.getChildAt(i)).setEnabled(false);
        }
        // Shows the same selection rows as onClick does for the chosen frequency, so the locked
        // form still displays the stored weekday or month choice.
        if (existingSubscription.getFrequency().equalsIgnoreCase("Daily")) {
            dailyRadio.setChecked(true);
            weekSelectionLayout.setVisibility(View.VISIBLE);
            monthlySelection1Layout.setVisibility(View.GONE);
            monthlySelection2Layout.setVisibility(View.GONE);
        } else if (existingSubscription.getFrequency().equalsIgnoreCase("Weekly")) {
            weeklyRadio.setChecked(true);
            weekSelectionLayout.setVisibility(View.GONE);
            monthlySelection1Layout.setVisibility(View.GONE);
            monthlySelection2Layout.setVisibility(View.GONE);
        } else if (existingSubscription.getFrequency().equalsIgnoreCase("Monthly")) {
            monthlyRadio.setChecked(true);
            weekSelectionLayout.setVisibility(View.GONE);
            monthlySelection1Layout.setVisibility(View.VISIBLE);
            monthlySelection2Layout.setVisibility(View.VISIBLE);
        } else if (existingSubscription.getFrequency().equalsIgnoreCase("Annualy")) {
            annualRadio.setChecked(true);
            weekSelectionLayout.setVisibility(View.GONE);
            monthlySelection1Layout.setVisibility(View.GONE);
            monthlySelection2Layout.setVisibility(View.GONE);
        }
        // The day and month toggles and all customer fields are disabled, so only product,
        // quantity, price and dates remain editable for an existing subscription.
        mondayView.setEnabled(false);
        tuesdayView.setEnabled(false);
        wednesdayView.setEnabled(false);
        thursdayView.setEnabled(false);
        fridayView.setEnabled(false);
        saturdayView.setEnabled(false);
        sundayView.setEnabled(false);
        janView.setEnabled(false);
        febView.setEnabled(false);
        marView.setEnabled(false);
        aprView.setEnabled(false);
        mayView.setEnabled(false);
        junView.setEnabled(false);
        julView.setEnabled(false);
        augView.setEnabled(false);
        sepView.setEnabled(false);
        octView.setEnabled(false);
        novView.setEnabled(false);
        decView.setEnabled(false);
        mobileField.setEnabled(false);
        nameField.setEnabled(false);
        emailField.setEnabled(false);
        addressField.setEnabled(false);
        taxIdField.setEnabled(false);
        commentsField.setEnabled(false);
    }

    /**
     * Creates the four watchers and attaches each to its field. Whenever one watcher writes into a
     * field that another watches, it detaches the affected watchers first and reattaches them
     * afterwards, so that price and discount do not keep recalculating each other. Must run after
     * the views are bound.
     */
    public void setupTextWatchers() {
        productWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Before the first character arrives in an empty search field, focus is moved to
                // it.
                if (productSearchField.getText().length() < 1)
                    productSearchField.requestFocus();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // An empty search disables the quantity and pricing inputs and closes any
                // suggestion popup.
                if (productSearchField.getText().length() < 1) {
                    quantityField.setEnabled(false);
                    discountField.setEnabled(false);
                    discountedPriceField.setEnabled(false);
                    if (productPopup != null && productPopup.isShowing()) {
                        productPopup.dismiss();
                    }
                } else {
                    // Enabling the quantity field between detaching and reattaching the watcher
                    // does not touch the search text, so no extra search runs here.
                    productSearchField.removeTextChangedListener(productWatcher);
                    quantityField.setEnabled(true);
                    productSearchField.addTextChangedListener(productWatcher);
                    // Each keystroke queries the local database with the full current text; the
                    // popup opens only when there are matches and is closed when a search returns
                    // none.
                    productSuggestions = searchProducts(productSearchField.getText().toString());
                    if (productSuggestions.size() > 0)
                        showProductPopup(productSearchField, productSuggestions);
                    if (productSuggestions.size() < 1 && productPopup != null && productPopup.isShowing()) {
                        productPopup.dismiss();

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        productSearchField.addTextChangedListener(productWatcher);

        quantityWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty or non-numeric quantity text fails this parse and lands in the catch, so
                // clearing the field is handled by afterTextChanged instead.
                try {
                    double quantity = Double.parseDouble(quantityField.getText().toString());

                    // Without either a product name or an item code there is no price to multiply,
                    // so nothing is recalculated.
                    if (productSearchField.getText().length() < 1 && itemCodeField.getText().length() < 1) {
                        return;
                    }

                    // A zero quantity wipes the pricing fields. Clearing the discounted price runs
                    // priceWatcher at once, which can refill the amount and enable the discount
                    // field, so the clearing and disabling steps after it must stay in this order.
                    if (quantityField.getText().length() == 0 || quantity == 0) {
                        discountedPriceField.setText("");
                        discountedPriceField.getText().clear();
                        amountField.setText("");
                        discountField.removeTextChangedListener(discountWatcher);
                        discountField.setText("");
                        discountField.addTextChangedListener(discountWatcher);

                        discountField.setEnabled(false);
                        amountField.setEnabled(false);
                    } else if (quantityField.getText().length() > 0 && quantity != 0) {
                        // The amount is quantity times the catalogue unit price, for example 3 ×
                        // 12.50 = 37.50. If the unit price is empty, the parse throws and the
                        // catch leaves the amount as it was.
                        if (unitPriceView.getText().length() > 0) {
                            double unitPrice = Double.parseDouble(unitPriceView.getText().toString());
                            double amount = quantity * unitPrice;
                            amountField.setText("" + priceFormat.format(amount));
                        } else {
                            double unitPrice = Double.parseDouble(unitPriceView.getText().toString());
                            double amount = quantity * unitPrice;
                            amountField.setText("" + priceFormat.format(amount));
                        }
                    } else {
                        discountField.setEnabled(false);
                        discountedPriceField.setEnabled(false);

                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Runs after onTextChanged, so an emptied quantity always ends with a blank,
                // disabled amount field.
                if (quantityField.getText().length() == 0) {
                    amountField.setText("");
                    amountField.setEnabled(false);
                    return;
                }
            }
        };
        quantityField.addTextChangedListener(quantityWatcher);

        priceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing a discounted price derives the discount percentage from the unit price
                // and sets the amount to quantity times the typed price.
                if (s.length() > 0) {
                    double enteredPrice;
                    try {
                        enteredPrice = Double.parseDouble(s.toString());
                    } catch (NumberFormatException e) {
                        // Text that is not yet a number, such as a lone "." or "-", is ignored
                        // until it parses.
                        return;
                    }
                    if (enteredPrice > 0) {
                        if (quantityField.getText().length() > 0) {
                            if (unitPriceView.length() > 0) {
                                DecimalFormat df = new DecimalFormat("###0.00");
                                double quantity = Double.parseDouble(quantityField.getText().toString());
                                double unitPrice = Double.parseDouble(unitPriceView.getText().toString());
                                // The typed price as a percentage of the unit price gives the
                                // discount: unit 50.00 and typed 40.00 give 80, so the discount
                                // shown is 20.00 and 3 units cost 120.00.
                                double diff = enteredPrice / unitPrice * 100;
                                double discount = 100 - diff;
                                // A typed price at or above the unit price yields no positive
                                // discount, so the discount field is cleared instead of showing
                                // zero or a negative value.
                                if (discount > 0D) {
                                    discountField.removeTextChangedListener(discountWatcher);
                                    discountField.setText(df.format(discount));
                                    discountField.addTextChangedListener(discountWatcher);
                                } else {
                                    discountField.removeTextChangedListener(discountWatcher);
                                    discountField.setText("");
                                    discountField.addTextChangedListener(discountWatcher);
                                }
                                double amount = quantity * enteredPrice;
                                amountField.setText(df.format(amount));
                            }
                        }
                    } else {
                        // A zero or negative price disables the discount, writes 0.00 into it and
                        // bills the quantity at the full unit price.
                        discountField.setEnabled(false);
                        if (quantityField.getText().length() > 0) {
                            if (unitPriceView.getText().length() <= 0) {
                                return;
                            }
                            DecimalFormat df = new DecimalFormat("###0.00");
                            double quantity = Double.parseDouble(quantityField.getText().toString());
                            double unitPrice = Double.parseDouble(unitPriceView.getText().toString());
                            double discount = 0;
                            discountField.removeTextChangedListener(discountWatcher);
                            discountField.setText(df.format(discount));
                            discountField.addTextChangedListener(discountWatcher);
                            double amount = quantity * unitPrice;
                            amountField.setText(df.format(amount));
                        } else {
                            Toast.makeText(AddSubscribers.this, "Enter Qty", Toast.LENGTH_SHORT).show();
                        }
                    }

                } else {
                    // Erasing the discounted price re-enables the discount field, clears it and
                    // bills the quantity at the full unit price; with no quantity entered nothing
                    // changes.
                    if (quantityField.getText().length() > 0) {
                        DecimalFormat df = new DecimalFormat("###0.00");
                        discountField.setEnabled(true);
                        discountField.removeTextChangedListener(discountWatcher);
                        discountField.setText("");
                        discountField.addTextChangedListener(discountWatcher);
                        double quantity = Double.parseDouble(quantityField.getText().toString());
                        double unitPrice = Double.parseDouble(unitPriceView.getText().toString());
                        double amount = quantity * unitPrice;
                        amountField.setText(df.format(amount));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        discountedPriceField.addTextChangedListener(priceWatcher);

        discountWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing a discount percentage derives the discounted unit price and the amount;
                // it is the reverse of priceWatcher.
                if (discountField.getText().length() > 0) {
                    double discount;
                    try {
                        discount = Double.parseDouble(discountField.getText().toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    if (discount > 0) {
                        if (quantityField.getText().length() > 0) {
                            if (unitPriceView.length() > 0) {
                                DecimalFormat df = new DecimalFormat("###0.00");
                                double quantity = Double.parseDouble(quantityField.getText().toString());
                                double unitPrice = Double.parseDouble(unitPriceView.getText().toString());
                                // The discounted price is the unit price reduced by the
                                // percentage: unit 50.00 with 20 gives 80 × 50 / 100 = 40.00, and
                                // 3 units then cost 120.00.
                                double discountAmount = (100 - discount) * unitPrice / 100;
                                // Both watchers are detached while the discounted price is
                                // written, otherwise priceWatcher would recompute the discount
                                // from the rounded price and write back into this field.
                                discountField.removeTextChangedListener(discountWatcher);
                                discountedPriceField.removeTextChangedListener(priceWatcher);
                                discountedPriceField.setText(df.format(discountAmount));
                                discountedPriceField.addTextChangedListener(priceWatcher);
                                discountField.addTextChangedListener(discountWatcher);

                                double amount = quantity * discountAmount;
                                amountField.setText(df.format(amount));
                            }
                        } else {
                            // A discount without a quantity is rejected: the field is cleared
                            // through a detached watcher so this branch does not run again, then
                            // disabled.
                            Toast.makeText(AddSubscribers.this, "Enter Qty", Toast.LENGTH_SHORT).show();
                            discountField.removeTextChangedListener(discountWatcher);
                            discountField.setText("");
                            discountField.addTextChangedListener(discountWatcher);
                            discountField.setEnabled(false);
                        }
                    } else {
                        // A discount of zero or below restores the full unit price as the
                        // discounted price and bills the quantity at that price.
                        discountedPriceField.setEnabled(true);
                        if (quantityField.getText().length() > 0) {
                            if (unitPriceView.length() > 0) {
                                DecimalFormat df = new DecimalFormat("###0.00");
                                double quantity = Double.parseDouble(quantityField.getText().toString());
                                double unitPrice = Double.parseDouble(unitPriceView.getText().toString());
                                discountField.removeTextChangedListener(discountWatcher);
                                discountedPriceField.removeTextChangedListener(priceWatcher);
                                discountedPriceField.setText("" + df.format(unitPrice));
                                discountedPriceField.addTextChangedListener(priceWatcher);
                                discountField.addTextChangedListener(discountWatcher);

                                double amount = quantity * unitPrice;
                                amountField.setText(df.format(amount));
                            }
                        } else {
                            Toast.makeText(AddSubscribers.this, "Enter Qty", Toast.LENGTH_SHORT).show();
                        }

                    }
                } else {
                    // Clearing the discount restores the unit price and full amount, but only when
                    // both a quantity and a unit price exist.
                    if (quantityField.getText().length() > 0 && unitPriceView.length() > 0) {
                        DecimalFormat df = new DecimalFormat("###0.00");
                        discountedPriceField.setEnabled(true);
                        discountField.removeTextChangedListener(discountWatcher);
                        double quantity = Double.parseDouble(quantityField.getText().toString());
                        double unitPrice = Double.parseDouble(unitPriceView.getText().toString());
                        double amount = quantity * unitPrice;
                        amountField.setText(df.format(amount));
                        discountedPriceField.removeTextChangedListener(priceWatcher);
                        discountedPriceField.setText("" + df.format(unitPrice));
                        discountedPriceField.addTextChangedListener(priceWatcher);
                        discountField.addTextChangedListener(discountWatcher);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        discountField.addTextChangedListener(discountWatcher);

    }

    /**
     * An exception stops filling the headers, and whatever was already put is still returned.
     */
    private JSONObject buildRequestHeaders() {
        JSONObject header = new JSONObject();
        SessionManager sessionManager = new SessionManager(getApplicationContext());
        try {

            header.put("unit_key", String.valueOf(ApiEndpoints.requestCodeOne));
            header.put("session_id", sessionManager.getSessionId());
            header.put("user_id", sessionManager.getUserId());
            header.put("app_version", CommonUtils.getAppVersion());
            header.put("device_type", "android");
            header.put("Accept", "http/https");
            header.put("b2c", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return header;
    }

    /**
     * Posts the calculation payload with the session headers. On success it shows the server's
     * total cost and delivery count and, when Pay started it, goes on to address creation or
     * checkout. On error it only dismisses the progress dialog and shows a toast.
     */
    private void calculateSubscription() {
        // The payload is built twice, once for the log and once for the request, and each build
        // replaces subscriptionRequest.
        Log.d("TAG", "called subscription calculation :" + buildSubscriptionJson(1).toString());
        apiClient.sendJsonRequestWithHeaders(1, ApiEndpoints.subscriptionDeliveryCalculationUrl,
                buildSubscriptionJson(1), buildRequestHeaders(), new ApiClient.JsonCallback() {
                    @Override
                    public void onSuccess(JSONObject jsonResponse) {
                        Log.e("subscription : ", "" + jsonResponse.toString());
                        progressDialog.dismiss();
                        try {
                            // Only status "1" fills the summary; any other status leaves the
                            // fields and the dialog state as they were, apart from the dismissal
                            // above.
                            if (jsonResponse.getString("status").equalsIgnoreCase("1")) {
                                Double totalCost = jsonResponse.getDouble("total_cost");
                                // Formats the total to two decimals using the device's default
                                // locale, so the decimal separator can differ between devices.
                                totalValueField.setText(String.format("%.2f", totalCost));
                                deliveriesField.setText("" + jsonResponse.getInt("total_del"));
                                summaryLayout.setVisibility(View.VISIBLE);
                                hideKeyboard();
                                // scroll down
                                summaryLayout.getParent().requestChildFocus(summaryLayout, summaryLayout);

                                if (proceedToCheckout) {
                                    // When authManager.hasProductVariants() returns false, the
                                    // address screen is opened first and its result (request 6000)
                                    // resumes the checkout in onActivityResult; otherwise checkout
                                    // opens directly.
                                    if (!authManager.hasProductVariants()) {
                                        Intent addressIntent = new Intent(AddSubscribers.this, CreateCustomerAddress.class);
                                        // The new address is made the default only when no address
                                        // has been returned by an earlier round trip.
                                        if (selectedAddress != null) {
                                            addressIntent.putExtra("isDefault", false);
                                        } else {
                                            addressIntent.putExtra("isDefault", true);
                                        }
                                        addressIntent.putExtra("addressType", "delivery");
                                        addressIntent.putExtra("customerAddressData", new CustomerAddress());
                                        addressIntent.putExtra("title", "Create Address");

                                        startActivityForResult(addressIntent, 6000);
                                    } else {
                                        openCheckout();
                                    }
                                }
                            } else {
                                jsonResponse.getString("status").equals("0");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        Log.e("errorrrr :", "" + error.toString());
                        progressDialog.dismiss();
                        Toast.makeText(AddSubscribers.this, "Unable to calculate subscription. Please try again.", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Goes to checkout only when the last calculation reported at least one delivery. The
     * deliveries field must hold an integer, which only a successful calculation writes.
     */
    private void openCheckout() {
        if (hasDeliveries()) {
            // The returned JSON is not needed; the call is made because it rebuilds the static
            // subscriptionRequest, and it must come before that object is handed to the checkout
            // screen.
            buildSubscriptionJson(0);
            Product_to_Checkout.isFromSubscription = true;
            Product_to_Checkout.subscriptionDetails = subscriptionRequest;
            Intent checkoutIntent = new Intent(AddSubscribers.this, Product_to_Checkout.class);
            checkoutIntent.putExtra("frompage", "subscription");
            startActivity(checkoutIntent);
        }
    }

    /**
     * A product picked on the view-all screen (request 2) fills the form; the address created for
     * a customer with none (request 6000) is kept and the checkout goes on.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && data != null && data.getSerializableExtra("itemlist") != null) {
            selectProductItem(0, (ItemDetail) data.getSerializableExtra("itemlist"));
        } else if (requestCode == 6000 && resultCode == RESULT_OK && data != null) {
            selectedAddress = (CustomerAddress) data.getSerializableExtra("customerAddressData");
            openCheckout();
        }
    }

    /**
     * Touching the name or mobile field clears customerEdited; returning false lets the touch go
     * on to the field so it still gains focus and the keyboard.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (view.getId()) {
            case R.id.edt_mobile:
                customerEdited = false;
                break;
            case R.id.edt_name:
                customerEdited = false;
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        // Dispatches every click wired in initViews by view id; ids not listed fall through
        // without effect.
        switch (view.getId()) {
            // The frequency buttons only switch which selection rows are visible; the frequency
            // value and dayStep are set by the group's change listener.
            case R.id.dailysub:
                weekSelectionLayout.setVisibility(View.VISIBLE);
                monthlySelection1Layout.setVisibility(View.GONE);
                monthlySelection2Layout.setVisibility(View.GONE);
                break;

            case R.id.weeklysub:
                // INVISIBLE keeps the weekday row's space in the layout, while the monthly rows
                // are removed with GONE.
                weekSelectionLayout.setVisibility(View.INVISIBLE);
                monthlySelection1Layout.setVisibility(View.GONE);
                monthlySelection2Layout.setVisibility(View.GONE);
                break;

            case R.id.monthlysub:
                weekSelectionLayout.setVisibility(View.GONE);
                monthlySelection1Layout.setVisibility(View.VISIBLE);
                monthlySelection2Layout.setVisibility(View.VISIBLE);
                break;

            case R.id.annulysub:
                weekSelectionLayout.setVisibility(View.INVISIBLE);
                monthlySelection1Layout.setVisibility(View.GONE);
                monthlySelection2Layout.setVisibility(View.GONE);
                break;

            // Pay validates the form, marks that checkout should follow, and creates the dialog
            // before starting the calculation, whose callbacks dismiss it.
            case R.id.paysub:
                if (validateInputs()) {
                    proceedToCheckout = true;
                    progressDialog = new ProgressDialog(this);
                    progressDialog.setMessage("Calculating Subscription.");
                    progressDialog.show();
                    calculateSubscription();
                }
                break;

            // Clearing resets product, pricing and dates; in edit mode the locked customer fields
            // keep their values.
            case R.id.clearbill:
                if (productPopup != null) {
                    productPopup.dismiss();
                }
                resetForm();
                if (isExistingSubscription == false) {
                    clearCustomerFields();
                }
                break;

            // Opens the full product list; a product chosen there comes back under request code 2
            // and fills the form.
            case R.id.addsub:
                Intent filterIntent = new Intent(AddSubscribers.this, View_All_Activity.class);
                filterIntent.putExtra("screen", "Subscription");
                startActivityForResult(filterIntent, 2);
                break;

            // Resets the same fields as resetForm but does not reattach the product and quantity
            // watchers; those are reattached by the next touch on the search field.
            case R.id.cancelsub:
                productSearchField.setEnabled(true);
                quantityField.setEnabled(true);
                fromDateField.setOnClickListener(this);
                toDateField.setOnClickListener(this);
                clearButton.setOnClickListener(this);
                if (!isExistingSubscription) {
                    dailyRadio.setEnabled(true);
                    weeklyRadio.setEnabled(true);
                    monthlyRadio.setEnabled(true);
                    annualRadio.setEnabled(true);
                }
                if (productPopup != null) {
                    productPopup.dismiss();
                }
                productSearchField.setText("");
                discountedPriceField.setText("");
                quantityField.setText("");
                productImageView.setImageDrawable(null);
                amountField.setText("");
                unitPriceView.setText("");
                fromDateField.setText("");
                toDateField.setText("");
                itemCodeField.setText("");
                deliveriesField.setText("");
                totalValueField.setText("");
                productSearchField.requestFocus();
                (findViewById(R.id.secondlayout)).setVisibility(View.VISIBLE);
                InputMethodManager imm = (InputMethodManager) this.getSystemService(AddSubscribers.INPUT_METHOD_SERVICE);
                imm.showSoftInput(productSearchField, InputMethodManager.SHOW_IMPLICIT);
                break;

            // Both payment-plan choices hide the payment-type layout and record the plan in the
            // static isPostpaid flag.
            case R.id.postpaidpay:
                paymentTypeLayout.setVisibility(View.GONE);
                isPostpaid = true;
                break;

            case R.id.prepaidpay:
                paymentTypeLayout.setVisibility(View.GONE);
                isPostpaid = false;
                break;

            // Records the chosen payment method; the request built by buildSubscriptionJson does
            // not include it.
            case R.id.cash:
                paymentMethod = "cash";
                break;

            case R.id.online:
                paymentMethod = "online";
                break;

            case R.id.img_back:
                finish();
                break;

            // Dates are only picked while automatic date and time is on, so the cut-off comparison
            // uses the network time; otherwise the system date settings open.
            case R.id.todate:
                if (CommonUtils.isAutoTimeEnabled(getApplicationContext())) {
                    showDatePicker(toDateField);
                } else {
                    // The result of the settings screen (request code 0) matches no branch in
                    // onActivityResult, so returning from it changes nothing.
                    startActivityForResult(new
                            Intent(Settings.ACTION_DATE_SETTINGS), 0);
                    Toast.makeText(getApplicationContext(), "Please enable the Automatic date & time", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.fromdate:
                if (CommonUtils.isAutoTimeEnabled(getApplicationContext())) {
                    showDatePicker(fromDateField);
                } else {
                    startActivityForResult(new
                            Intent(Settings.ACTION_DATE_SETTINGS), 0);
                    Toast.makeText(getApplicationContext(), "Please enable the Automatic date & time", Toast.LENGTH_SHORT).show();
                }
                break;

            // Each weekday toggle flips its tag and colours, then the description lists the
            // weekdays left unselected.
            case R.id.M:
                toggleSelection(mondayView);
                descriptionText.setText(describeWeekdays());
                break;
            case R.id.Tu:
                toggleSelection(tuesdayView);
                descriptionText.setText(describeWeekdays());
                break;
            case R.id.W:
                toggleSelection(wednesdayView);
                descriptionText.setText(describeWeekdays());
                break;
            case R.id.Th:
                toggleSelection(thursdayView);
                descriptionText.setText(describeWeekdays());
                break;
            case R.id.F:
                toggleSelection(fridayView);
                descriptionText.setText(describeWeekdays());
                break;
            case R.id.Sa:
                toggleSelection(saturdayView);
                descriptionText.setText(describeWeekdays());
                break;
            case R.id.Su:
                toggleSelection(sundayView);
                descriptionText.setText(describeWeekdays());
                break;


            // Each month toggle flips its tag and colours, then the description lists the months
            // left unselected.
            case R.id.jan:
                toggleSelection(janView);
                descriptionText.setText(describeMonths());
                break;
            case R.id.feb:
                toggleSelection(febView);
                descriptionText.setText(describeMonths());
                break;
            case R.id.mar:
                toggleSelection(marView);
                descriptionText.setText(describeMonths());
                break;
            case R.id.apr:
                toggleSelection(aprView);
                descriptionText.setText(describeMonths());
                break;
            case R.id.may:
                toggleSelection(mayView);
                descriptionText.setText(describeMonths());
                break;
            case R.id.jun:
                toggleSelection(junView);
                descriptionText.setText(describeMonths());
                break;


            case R.id.jul:
                toggleSelection(julView);
                descriptionText.setText(describeMonths());
                break;
            case R.id.aug:
                toggleSelection(augView);
                descriptionText.setText(describeMonths());
                break;
            case R.id.sep:
                toggleSelection(sepView);
                descriptionText.setText(describeMonths());
                break;
            case R.id.oct:
                toggleSelection(octView);
                descriptionText.setText(describeMonths());
                break;
            case R.id.nov:
                toggleSelection(novView);
                descriptionText.setText(describeMonths());
                break;
            case R.id.dec:
                toggleSelection(decView);
                descriptionText.setText(describeMonths());
                break;
            // Calculate runs the same request as Pay but with proceedToCheckout false, so it only
            // fills the total cost and delivery count.
            case R.id.calculatesub:
                if (validateInputs()) {
                    proceedToCheckout = false;
                    progressDialog = new ProgressDialog(this);
                    progressDialog.setMessage("Calculating Subscription.");
                    progressDialog.show();
                    calculateSubscription();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the server payload and, as a side effect, the static subscriptionRequest. A frompage
     * of 1 gives the calculation fields only; 0 adds the customer, payment and bill fields needed
     * for checkout. The day and month views must already carry a "0" or "1" tag, since
     * toggleSelection only replaces an existing tag and a missing one would throw here.
     */
    private JSONObject buildSubscriptionJson(int frompage) {
        SubscriptionDetails details = new SubscriptionDetails();
        subscriptionRequest = new SubscriptionDetails();
        SessionManager sessionManager = new SessionManager(getApplicationContext());
        JSONObject request = new JSONObject();
        try {
            // The details object is filled from the form through the setters shown and is the copy
            // the checkout screen later reads.
            details.setName(String.valueOf(ApiEndpoints.requestCodeOne));
            details.setCode(itemCodeField.getText().toString().trim());
            if (deliveriesField.getText().length() > 0) {
                int totaldel = Integer.valueOf(quantityField.getText().toString());
                int delivered = Integer.valueOf(deliveriesField.getText().toString());
                details.setFrequency(quantityField.getText().toString());
            }
            details.setEndDate(fromDateField.getText().toString());
            details.setQuantity(toDateField.getText().toString());
            details.setPrice(subscriptionType);
            details.setAddress("" + sessionManager.getUserId());
            details.setReason("");
            details.setStatus(totalValueField.getText().toString());
            details.setPaymentType(deliveriesField.getText().toString());
            details.setPhone("0");
            details.setStartDate(unitPriceView.getText().toString().trim());

            // Unit key, item code, quantity and the two dates are sent for both the calculation
            // and the checkout payloads.
            request.put("unit_key", String.valueOf(ApiEndpoints.requestCodeOne));
            request.put("mi_key", itemCodeField.getText().toString().trim());
            request.put("product_qty", quantityField.getText().toString());
            request.put("sub_start_date", fromDateField.getText().toString());
            request.put("sub_end_date", toDateField.getText().toString());

            // These fields are only needed to create the subscription, so the calculation request
            // omits them.
            if (frompage == 0) {
                request.put("sub_type", subscriptionType);
                request.put("user_id", "" + sessionManager.getUserId());
                request.put("cust_mobile", mobileField.getText().toString());
                request.put("cust_name", nameField.getText().toString());
                request.put("cust_add", addressField.getText().toString());
                request.put("cust_email", emailField.getText().toString());
                request.put("cust_comment", commentsField.getText().toString());
                request.put("txn_ref", txnRef);
                request.put("cust_tax_id", taxIdField.getText().toString());
                request.put("cut_off_time", "");
                request.put("sub_amt", totalValueField.getText().toString());
                request.put("no_of_deliveries_reqd", deliveriesField.getText().toString());
                // A subscription type of "Prepaid" counts the whole total as paid; any other type
                // counts it as pending. A total of 450.00 gives paid 450.00 and pending 0 when
                // prepaid, and the reverse otherwise.
                if (subscriptionType.equals("Prepaid")) {
                    details.setLastDelivery(totalValueField.getText().toString());
                    details.setNextDelivery("0");
                    request.put("sub_amt_paid", totalValueField.getText().toString());
                    request.put("sub_amt_pending", "0");
                } else {
                    request.put("sub_amt_paid", "0");
                    request.put("sub_amt_pending", totalValueField.getText().toString());
                    details.setLastDelivery("0");
                    details.setNextDelivery(totalValueField.getText().toString());
                }
                request.put("no_of_deliveries_completed", "0");
                // A renewal refers to the old subscription through its getDiscountCode value; a
                // new subscription sends "0".
                if (isExistingSubscription) {
                    request.put("sub_master_ref", existingSubscription.getDiscountCode());
                    details.setSelected(true);
                    details.setEmail(existingSubscription.getDiscountCode());
                } else {
                    details.setSelected(false);
                    request.put("sub_master_ref", "0");
                    details.setEmail("0");
                }
                request.put("bill_no", billNo);
                request.put("bill_key", txnRef);
                request.put("collection_ref_key", "");
                request.put("collection_type", "");

                request.put("collection_status", "");
                request.put("entered_machine_ip", "");
            }

            // An empty frequency matches no branch, so del_frequency and its day or month list are
            // left out of the request.
            if (frequency.equals("Daily")) {
                request.put("del_frequency", "Daily");
                // Days are numbered Monday 1 to Saturday 6 and Sunday 0, and only views tagged "1"
                // are included, so Monday and Friday give [1, 5].
                ArrayList<Integer> days = new ArrayList<>();
                if (mondayView.getTag().equals("1")) {

                    days.add(1);
                }
                if (tuesdayView.getTag().equals("1")) {

                    days.add(2);
                }
                if (wednesdayView.getTag().equals("1")) {

                    days.add(3);
                }
                if (thursdayView.getTag().equals("1")) {

                    days.add(4);
                }
                if (fridayView.getTag().equals("1")) {

                    days.add(5);
                }
                if (saturdayView.getTag().equals("1")) {

                    days.add(6);
                }
                if (sundayView.getTag().equals("1")) {

                    days.add(0);
                }
                request.put("days_of_the_week", days);
                details.setNotes("Daily");
                details.setFilterIds(days);
            } else if (frequency.equals("Weekly")) {
                details.setNotes("Weekly");
                request.put("del_frequency", "Weekly");
            } else if (frequency.equals("Monthly")) {
                request.put("del_frequency", "Monthly");
                // Months are numbered 1 to 12 from January, and only views tagged "1" are
                // included, so March and October give [3, 10].
                ArrayList<Integer> months = new ArrayList<>();
                if (janView.getTag().equals("1")) {
                    months.add(1);
                }
                if (febView.getTag().equals("1")) {
                    months.add(2);
                }
                if (marView.getTag().equals("1")) {
                    months.add(3);
                }
                if (aprView.getTag().equals("1")) {
                    months.add(4);
                }
                if (mayView.getTag().equals("1")) {
                    months.add(5);
                }
                if (junView.getTag().equals("1")) {
                    months.add(6);
                }
                if (julView.getTag().equals("1")) {
                    months.add(7);
                }
                if (augView.getTag().equals("1")) {
                    months.add(8);
                }
                if (sepView.getTag().equals("1")) {
                    months.add(9);
                }
                if (octView.getTag().equals("1")) {
                    months.add(10);
                }
                if (novView.getTag().equals("1")) {
                    months.add(11);
                }
                if (decView.getTag().equals("1")) {
                    months.add(12);
                }
                request.put("months", months);
                details.setNotes("Monthly");
                details.setSkipIds(months);
            } else if (frequency.equals("Annualy")) {
                // The annual choice is stored internally as "Annualy" but sent to the server as
                // "Yearly".
                request.put("del_frequency", "Yearly");
                details.setNotes("Yearly");
            }
            // Assigned only when the try block completes; after a JSONException the static field
            // keeps the blank object created at the start.
            subscriptionRequest = details;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return request;
    }

    /**
     * Rejects checkout when the calculated delivery count is zero or negative, showing a toast;
     * non-integer text in the field throws instead of returning.
     */
    private boolean hasDeliveries() {
        int delivered = Integer.valueOf(deliveriesField.getText().toString());
        if (delivered <= 0) {
            Toast.makeText(AddSubscribers.this, "Sorry! There is no deliveries between the selected date", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }

    }

    /**
     * Checks the fields in this order and stops at the first failure: product name, quantity
     * present, quantity at least 1, amount, unit price, from date, to date. Only some failures
     * show a toast; empty amount and unit price just move focus.
     */
    private boolean validateInputs() {
        if (productSearchField.getText().length() <= 0) {
            Toast.makeText(AddSubscribers.this, "No Products Selected", Toast.LENGTH_SHORT).show();
            productSearchField.requestFocus();
            return false;
        } else if (quantityField.getText().length() <= 0) {
            quantityField.requestFocus();
            Toast.makeText(AddSubscribers.this, "Enter Qty", Toast.LENGTH_SHORT).show();
            return false;
        } else if (quantityField.getText().length() > 0 && Integer.valueOf(quantityField.getText().toString()) < 1) {
            quantityField.requestFocus();
            Toast.makeText(AddSubscribers.this, "Enter correct Qty", Toast.LENGTH_SHORT).show();

            return false;
        } else if (amountField.getText().length() <= 0) {
            amountField.requestFocus();
            return false;
        } else if (unitPriceView.getText().length() <= 0) {
            unitPriceView.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(fromDateField.getText())) {
            Toast.makeText(AddSubscribers.this, "Enter From Date", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(toDateField.getText())) {
            Toast.makeText(AddSubscribers.this, "Enter To Date", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Returns whatever authManager.findProductsWithCartCount gives for the typed text; the empty
     * list created first is replaced by that result.
     */
    private List<ItemDetail> searchProducts(String filterText) {
        List<ItemDetail> filteredProducts = new ArrayList<>();
        filteredProducts = authManager.findProductsWithCartCount(filterText);
        return filteredProducts;
    }

    /**
     * Replaces any open suggestion popup with a new one anchored below the given view and filled
     * from productList; choosing a row fills the form through selectProductFromList.
     */
    private void showProductPopup(View parentView, List<ItemDetail> productList) {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View customPopupView = inflater.inflate(R.layout.ist_popup_list, (ViewGroup) parentView.findViewById(R.id.rootLayout));
        // The popup spans the full screen width and a quarter of its height, so a 2000-pixel-tall
        // screen gets a 500-pixel list.
        int height = metrics.heightPixels;
        int width = metrics.widthPixels;
        if (productPopup != null) {
            productPopup.dismiss();
        }
        // The popup is created non-focusable, so the search field keeps focus and the keyboard
        // while suggestions are shown.
        productPopup = new PopupWindow(customPopupView, width, height / 4, false);
        ListView suggestionsListView = (ListView) customPopupView.findViewById(R.id.popup_list);
        productPopup.setOutsideTouchable(true);
        try {
            productPopup.showAsDropDown(parentView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A touch outside the popup closes it and is consumed; touches inside go on to the list.
        productPopup.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    if (productPopup != null) {
                        productPopup.dismiss();
                    }
                    return true;
                }
                return false;
            }
        });

        try {
            // The listener receives a row position, which is resolved against the same list the
            // adapter was built from.
            suggestionAdapter = new ItemFilterAdapter(this, productList, 103, new ItemFilterAdapter.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int position) {
                    selectProductFromList(position, productList);

                }
            });
            suggestionsListView.setAdapter(suggestionAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the form from the chosen suggestion and closes the popup. The search watcher is
     * detached while the name is written, so the new text does not trigger another search, and
     * reattached at the end.
     */
    private void selectProductFromList(int position, List<ItemDetail> productList) {
        productSearchField.removeTextChangedListener(productWatcher);
        itemCodeField.setText(productList.get(position).getItemCode());
        productList.get(position).getItemCode();
        productSearchField.setText("" + productList.get(position).getItemName());
        // Unit price and discounted price both start at the catalogue price formatted with
        // priceFormat; the discounted-price write runs priceWatcher, which changes nothing until a
        // quantity exists.
        unitPriceView.setText("" + priceFormat.format(productList.get(position).getPrice()));
        discountedPriceField.setText("" + priceFormat.format(productList.get(position).getPrice()));
        productCode = "" + productList.get(position).getItemCode();
        // A null cut-off time from the item becomes the text "null" here, which the from-date
        // picker treats as having no cut-off.
        cutOffTime = "" + productList.get(position).getSubscriptionCutOffTime();
        if (!TextUtils.isEmpty(productList.get(position).getImage())) {
            productImageUrl = productList.get(position).getImage();
            // An image path loads into the product view with the app logo as placeholder; an empty
            // path shows the logo itself.
            Picasso.with(this).load(productList.get(position).getImage())
                    .placeholder(R.drawable.app_logo).into(productImageView);
        } else {
            Picasso.with(getBaseContext()).load(R.drawable.app_logo).into(productImageView);
        }
        if (productPopup != null) {
            productPopup.dismiss();
        }
        quantityField.requestFocus();
        productSearchField.addTextChangedListener(productWatcher);
    }

    /**
     * Same steps as selectProductFromList for a single product passed in directly, used for the
     * launching intent and the view-all result.
     */
    private void selectProductItem(int position, ItemDetail productList) {
        productSearchField.removeTextChangedListener(productWatcher);
        itemCodeField.setText(productList.getItemCode());
        productList.getItemCode();
        productSearchField.setText("" + productList.getItemName());
        unitPriceView.setText("" + priceFormat.format(productList.getPrice()));
        discountedPriceField.setText("" + priceFormat.format(productList.getPrice()));
        productCode = "" + productList.getItemCode();
        cutOffTime = "" + productList.getSubscriptionCutOffTime();
        if (!TextUtils.isEmpty(productList.getImage())) {
            productImageUrl = productList.getImage();
            Picasso.with(this).load(productList.getImage())
                    .placeholder(R.drawable.app_logo).into(productImageView);
        } else {
            Picasso.with(getBaseContext()).load(R.drawable.app_logo).into(productImageView);
        }
        if (productPopup != null) {
            productPopup.dismiss();
        }
        quantityField.requestFocus();
        productSearchField.addTextChangedListener(productWatcher);
    }

    /**
     * Opens a date picker for the given field, with its earliest selectable date set by the
     * field's rules. The from date starts today, or tomorrow once the cut-off hour has passed; the
     * to date starts at the from date plus dayStep. In edit mode the latest date is the old
     * subscription's end date.
     */
    private void showDatePicker(final EditText field) {
        final Calendar calendar = Calendar.getInstance();
        // Today's date as yyyyMMdd is kept in todayDate for the from-date callback.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        todayDate = sdf.format(calendar.getTime());
        if (field.getId() == R.id.todate) {
            try {

                SimpleDateFormat sdfff = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                // A renewal may end as early as its start day, so dayStep is not added.
                if (isExistingSubscription) {
                    Date fromDate = sdfff.parse(fromDateField.getText().toString());
                    calendar.setTime(fromDate);
                    calendar.add(Calendar.DAY_OF_MONTH, 0);
                } else {
                    // An empty or unparsable from date makes the parse throw, and the minimum then
                    // stays at the current moment.
                    Date fromDate = sdfff.parse(fromDateField.getText().toString());
                    calendar.setTime(fromDate);
                    // Adds the frequency's day step: a monthly plan starting on the 5th cannot end
                    // before 31 days later, on the 5th of the next month.
                    calendar.add(Calendar.DAY_OF_MONTH, dayStep);
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            // Only hours are compared: with a cut-off of "18:30:00", 17:59 still allows today,
            // while 18:05 pushes the earliest start to tomorrow. A product without a cut-off time
            // ("null") always allows today.
            if ("null".equals(cutOffTime) || currentHour() < parseHour(cutOffTime)) {
                calendar.add(Calendar.DAY_OF_MONTH, 0);
            } else {
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                Toast.makeText(this, "Cut off Time crossed." +
                        "Your subscription will start from Tomorrow", Toast.LENGTH_SHORT).show();
            }
        }
        // The picker always opens on today's date; the minimum and maximum set below limit which
        // days can be chosen.
        final Calendar onlyDate = Calendar.getInstance();
        int year = onlyDate.get(Calendar.YEAR);
        int month = onlyDate.get(Calendar.MONTH);
        int day = onlyDate.get(Calendar.DAY_OF_MONTH);

        datePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year1, int month1, int dayOfMonth) {
                // DatePicker months are zero-based, so month index 2 and day 5 become "03" and
                // "05", giving a date in yyyy-MM-dd form.
                month1 = month1 + 1;
                String formattedMonth = month1 > 9 ? String.valueOf(month1) : ("0" + String.valueOf(month1));
                String formattedDayOfMonth = dayOfMonth > 9 ? String.valueOf(dayOfMonth) : ("0" + String.valueOf(dayOfMonth));
                String date = "" + year1 + "-" + formattedMonth + "-" + formattedDayOfMonth;
                if (field.getId() == R.id.fromdate) {
                    int d = Integer.parseInt(todayDate);
                    int tomorrowDate = Integer.parseInt(CommonUtils.parseAndFormatDate(date, "yyyy-MM-dd",
                            "yyyyMMdd"));
                    fromDateValue = tomorrowDate;
                    // Picking a new from date when a to date exists clears the to date, whose
                    // earliest allowed day depended on the old from date.
                    if (toDateField.getText().toString().length() > 0) {
                        if (isDateRangeValid(tomorrowDate, toDateValue)) {
                            field.setText(date);
                            toDateField.getText().clear();
                        } else {
                            field.setText("");
                            toDateField.getText().clear();
                            Toast.makeText(AddSubscribers.this, "Invalid date", Toast.LENGTH_SHORT).show();
                            field.requestFocus();
                        }
                    } else {
                        field.setText(date);
                    }
                }
                // A to date can only be chosen once a from date exists; otherwise focus moves to
                // the from-date field.
                if (field.getId() == R.id.todate) {
                    if (fromDateField.getText().toString().length() != 0) {
                        int todate = Integer.parseInt(CommonUtils.parseAndFormatDate(date, "yyyy-MM-dd",
                                "yyyyMMdd"));
                        int fromdate = Integer.parseInt(CommonUtils.parseAndFormatDate(fromDateField.getText().toString(), "yyyy-MM-dd", "yyyyMMSSdd"));
                        toDateValue = todate;
                        if (isDateRangeValid(fromdate, toDateValue)) {
                            field.setText(date);
                        } else {
                            field.setText("");
                            Toast.makeText(AddSubscribers.this, "Invalid date", Toast.LENGTH_SHORT).show();
                            field.requestFocus();
                        }
                    } else {
                        Toast.makeText(AddSubscribers.this, "Please enter From date", Toast.LENGTH_SHORT).show();
                        fromDateField.requestFocus();
                    }
                }
            }
        }, year, month, day);
        // The minimum is computed from the field's rules above, not from the date the picker opens
        // on.
        datePicker.getDatePicker().setMinDate(calendar.getTimeInMillis());
        // In edit mode the latest selectable day is the old subscription's end date; if that date
        // fails to parse, calendar keeps the minimum computed above.
        if (isExistingSubscription) {
            try {
                SimpleDateFormat stdInp = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                calendar.setTime(stdInp.parse(existingSubscription.getToDate()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            datePicker.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        }
        datePicker.show();
    }

    /**
     * Flips a day or month toggle between selected (tag "1", white text on the filled rectangle)
     * and unselected (tag "0", black text on white). The tag drives both the request's day and
     * month lists and the description text.
     */
    private void toggleSelection(TextView view) {
        if (view.getTag().equals("1")) {
            view.setTextColor(getResources().getColor(R.color.black));
            // setBackground exists from API 16; older versions need the deprecated
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= 16) {
                view.setBackground(ContextCompat.getDrawable(getApplicationContext(),
                        R.drawable.bg_white));
            } else {
                view.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(),
                        R.drawable.bg_white));
            }
            view.setTag("0");
        } else {
            view.setTextColor(getResources().getColor(R.color.white));
            if (Build.VERSION.SDK_INT >= 16) {
                view.setBackground(ContextCompat.getDrawable(getApplicationContext(),
                        R.drawable.bg_emptyrect));
            } else {
                view.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(),
                        R.drawable.bg_emptyrect));
            }
            view.setTag("1");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Clears the product, pricing, date and summary fields, re-enables product and quantity input,
     * re-enables the frequency radios only for a new subscription, and reattaches the product and
     * quantity watchers before showing the keyboard.
     */
    private void resetForm() {
        productSearchField.setEnabled(true);
        quantityField.setEnabled(true);
        fromDateField.setOnClickListener(this);
        toDateField.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        if (!isExistingSubscription) {
            dailyRadio.setEnabled(true);
            weeklyRadio.setEnabled(true);
            monthlyRadio.setEnabled(true);
            annualRadio.setEnabled(true);
        }
        if (productPopup != null) {
            productPopup.dismiss();
        }
        // These clears run while the watchers are still attached, so the product watcher disables
        // the pricing inputs and closes the popup as the name empties.
        productSearchField.setText("");
        discountedPriceField.setText("");
        quantityField.setText("");
        productImageView.setImageDrawable(null);
        amountField.setText("");
        unitPriceView.setText("");
        fromDateField.setText("");
        toDateField.setText("");
        itemCodeField.setText("");
        deliveriesField.setText("");
        totalValueField.setText("");
        productSearchField.requestFocus();
        (findViewById(R.id.secondlayout)).setVisibility(View.VISIBLE);
        productSearchField.addTextChangedListener(productWatcher);
        quantityField.addTextChangedListener(quantityWatcher);
        InputMethodManager imm = (InputMethodManager) this.getSystemService(AddSubscribers.INPUT_METHOD_SERVICE);
        imm.showSoftInput(productSearchField, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Empties all six customer inputs; the clear button skips this in edit mode, where these
     * fields are locked.
     */
    private void clearCustomerFields() {
        mobileField.setText("");
        nameField.setText("");
        commentsField.setText("");
        addressField.setText("");
        taxIdField.setText("");
        emailField.setText("");
    }

    private int currentHour() {
        Calendar cal = Calendar.getInstance();
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        return hour;
    }

    /**
     * Takes the text before the first colon as the hour, so "18:30:00" gives 18; minutes are
     * ignored, and text without a leading number throws NumberFormatException.
     */
    private int parseHour(String time) {
        String hourPart = time.split(":")[0];
        return Integer.parseInt(hourPart);
    }

    /**
     * Looks up products matching the existing subscription's item code through the same database
     * query as the search field.
     */
    private List<ItemDetail> findMatchingProducts(String productName) {
        List<ItemDetail> matchingList = new ArrayList<>();
        matchingList = authManager.findProductsWithCartCount(productName);
        return matchingList;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the receiver does not outlive this activity.
        unregisterReceiver(finishReceiver);
    }

    private boolean isDateRangeValid(int fromDateValue, int toDateValue) {
        return true;
    }

    /**
     * Hides the keyboard using the focused view's window token; when nothing has focus, a new View
     * is used so there is still an object to read a token from.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    /**
     * Builds the weekday summary from the toggles tagged "0", Sunday first. With none unselected
     * it returns "All days"; with Sunday and Wednesday unselected it returns "Except SUN, WED".
     */
    private String describeWeekdays() {
        String result = "All days";

        // Check Sunday
        if (sundayView.getTag().equals("0")) {
            // The first unselected day replaces the "All days" placeholder; later ones are
            // appended after a comma.
            if (result.contains("All days")) {
                result = "SUN";
            } else {
                result = result + ", SUN";
            }
        }

        // Check Monday
        if (mondayView.getTag().equals("0")) {
            if (result.contains("All days")) {
                result = "MON";
            } else {
                result = result + ", MON";
            }
        }

        // Check Tuesday
        if (tuesdayView.getTag().equals("0")) {
            if (result.contains("All days")) {
                result = "TUE";
            } else {
                result = result + ", TUE";
            }
        }

        // Check Wednesday
        if (wednesdayView.getTag().equals("0")) {
            if (result.contains("All days")) {
                result = "WED";
            } else {
                result = result + ", WED";
            }
        }

        // Check Thursday
        if (thursdayView.getTag().equals("0")) {
            if (result.contains("All days")) {
                result = "THU";
            } else {
                result = result + ", THU";
            }
        }

        // Check Friday
        if (fridayView.getTag().equals("0")) {
            if (result.contains("All days")) {
                result = "FRI";
            } else {
                result = result + ", FRI";
            }
        }

        // Check Saturday
        if (saturdayView.getTag().equals("0")) {
            if (result.contains("All days")) {
                result = "SAT";
            } else {
                result = result + ", SAT";
            }
        }

        // Final formatting
        if (result.equalsIgnoreCase("All days")) {
            return result;
        }
        return "Except " + result;
    }

    /**
     * Builds the month summary from the toggles tagged "0", January first. With none unselected it
     * returns "All Months"; with February and December unselected it returns "Except FEB, DEC".
     */
    private String describeMonths() {
        String result = "All Months";

        // Check January
        if (janView.getTag().equals("0")) {
            if (result.contains("All Months")) {
                result = "JAN";
            } else {
                result = result + " JAN";
            }
        }

        // Check February
        if (febView.getTag().equals("0")) {
            if (result.contains("All Months")) {
                result = "FEB";
            } else {
                result = result + ", FEB";
            }
        }

        // Check March
        if (marView.getTag().equals("0")) {
            if (result.contains("All Months")) {
                result = "MAR";
            } else {
                result = result + ", MAR";
            }
        }

        // Check April
        if (aprView.getTag().equals("0")) {
            if (result.contains("All Months")) {
                result = "APR";
            } else {
                result = result + ", APR";
            }
        }

        // Check May
        if (mayView.getTag().equals("0")) {
            if (result.contains("All Months")) {
                result = "MAY";
            } else {
                result = result + ", MAY";
            }
        }

        // Check June
        if (junView.getTag().equals("0")) {
            if (result.contains("All Months")) {
                result = "JUN";
            } else {
                result = result + ", JUN";
            }
        }

        // Check July
        if (julView.getTag().equals("0")) {
            if (result.contains("All Months")) {
                result = "JUL";
            } else {
                result = result + ", JUL";
            }
        }

        // Check August
        if (augView.getTag().equals("0")) {
            if (result.contains("All Months")) {
                result = "AUG";
            } else {
                result = result + ", AUG";
            }
        }

        // Check September
        if (sepView.getTag().equals("0")) {
            if (result.contains("All Months")) {
                result = "SEP";
            } else {
                result = result + ", SEP";
            }
        }

        // Check October
        if (octView.getTag().equals("0")) {
            if (result.contains("All Months")) {
                result = "OCT";
            } else {
                result = result + ", OCT";
            }
        }

        // Check November
        if (novView.getTag().equals("0")) {
            if (result.contains("All Months")) {
                result = "NOV";
            } else {
                result = result + ", NOV";
            }
        }

        // Check December
        if (decView.getTag().equals("0")) {
            if (result.contains("All Months")) {
                result = "DEC";
            } else {
                result = result + ", DEC";
            }
        }

        // Final formatting
        if (result.equalsIgnoreCase("All Months")) {
            return result;
        }
        return "Except " + result;
    }


}
