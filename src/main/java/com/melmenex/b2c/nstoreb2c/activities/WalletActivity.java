/*
 * Shows a wallet summary with five rupee totals (commission, claimed, returns, claimable and
 * pending). It fetches them with a POST and sorts the returned records into four Product lists,
 * which a detail screen receives when one of the card buttons is tapped. The storeFilterType field
 * is set by the two radio buttons and read by both the load and claim requests. claimableAmount is
 * written by each successful load and read by the claim button. initViews must run after appHelper
 * is created and before setLayoutSizes and the listener wiring, because all of them use the views
 * it looks up.
 */
package com.melmenex.b2c.nstoreb2c.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.celebrate.anim.effects.ColorBurst;
import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.model2.Product;
import com.melmenex.b2c.nstoreb2c.utils.NetworkUtils;
import com.melmenex.b2c.nstoreb2c.utils.CommonUtils;
import com.melmenex.b2c.nstoreb2c.search.ApiClient;
import com.melmenex.b2c.nstoreb2c.search.ApiEndpoints;
import com.melmenex.b2c.nstoreb2c.prefs.AppPreferences;
import com.melmenex.b2c.nstoreb2c.prefs.SessionManager;
import com.melmenex.b2c.nstoreb2c.DatabaseHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The activity implements the click and refresh interfaces, but its own onClick and onRefresh do
 * no work. The swipe gesture and every button are served by anonymous listeners set up in onCreate
 * and initViews.
 */
public class WalletActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    private ApiClient apiRequestManager;
    TextView earningLabel;
    TextView commissionLabel;
    TextView returnLabel;
    TextView claimableLabel;
    TextView pendingLabel;
    TextView earningValue;
    TextView commissionValue;
    TextView returnValue;
    TextView claimableValue;
    TextView pendingValue;
    RadioButton thisStoreRadioBtn;
    RadioButton allStoreRadioBtn;
    Button claimAmountBtn;
    Button earningBtn;
    Button commissionBtn;
    Button returnBtn;
    Button claimableBtn;
    Button pendingBtn;
    /**
     * Holds either "currentStore" or "allStore", as set by the radio buttons. It is sent unchanged
     * as storeFilterType in both the wallet and claim requests.
     */
    String storeFilterType = "currentStore";
    SwipeRefreshLayout swipeRefresh ;
    CardView totalEarningsCard;
    CardView totalClaimedCard;
    CardView totalReturnCard;
    CardView totalPendingCard;
    CardView totalUnclaimedCard;
    ImageView earningImage;
    ImageView commissionImage;
    ImageView returnImage;
    ImageView climableImage;
    ImageView pendingImage;
    /**
     * Raw string from the last successful load. The claim button compares it as text, so only "0"
     * and "0.00" count as nothing to claim; any other spelling, such as "0.0", goes on to
     * claimAmount.
     */
    String  claimableAmount = "0";
    /**
     * Pixel size of the default display, written each time setLayoutSizes runs. Being static,
     * these hold the values from the most recent activity that measured.
     */
    public static double screenWidth;
    public static double screenHeight;
    FrameLayout walletContainer;
    /**
     * Reassigned on every loadWalletData and claimAmount call. Callbacks dismiss whichever dialog
     * the field refers to at the moment they run.
     */
    ProgressDialog progressDialog;
    private DatabaseHelper appHelper;
    /**
     * The four lists are replaced with new instances on each successful load and serialized into
     * the detail screen's Bundle. earningList is shared by both the commission and earnings
     * buttons.
     */
    ArrayList<Product> earningList = new ArrayList<Product>();
    ArrayList<Product> returnList = new ArrayList<Product>();
    ArrayList<Product> pendingList = new ArrayList<Product>();
    ArrayList<Product> claimableList = new ArrayList<Product>();
    /**
     * Raw arrays from the last successful response, kept after the lists are built from them.
     */
    public JSONArray earningData;
    public JSONArray earningWithReturnData;
    /**
     * Set by each card button just before it is sent as fromWallet. It only matters inside that
     * click.
     */
    String walletType = "";
    Toolbar toolbar3;

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before findViewById calls in initViews can return the
        // layout's widgets.
        setContentView(R.layout.wallet_layout);

        toolbar3 = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar3);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Only when the store code equals this one value is the up arrow tinted with the primary
        // color. Otherwise it keeps the toolbar's default tint.
        if(ApiEndpoints.requestCodeOne == 10218) {
            toolbar3.getNavigationIcon().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        }
        apiRequestManager = ApiClient.getInstance(this);
        // Created before initViews, which calls getCategories on it.
        appHelper =  new DatabaseHelper(this);
        initViews();
        // Sizes are applied after initViews, because every view it resizes comes from there.
        setLayoutSizes();
        // This only runs the network check inside onRefresh. The actual first data load is the
        // loadWalletData call at the end of onCreate.
        onRefresh();
        claimAmountBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println(claimableAmount);
                // Blocks a claim request when the last loaded amount is literally zero. If no load
                // has succeeded yet, the field still holds its initial "0".
                if(claimableAmount.equalsIgnoreCase("0") || claimableAmount.equalsIgnoreCase("0.00")) {
                    Toast.makeText(getApplicationContext(),"No amount to claim",Toast.LENGTH_SHORT).show();
                } else {
                    claimAmount();
                }
            }
        });
        // Reloads only on the transition to checked. A callback with isChecked false does nothing,
        // so a switch between the two radios causes a single reload with the new filter.
        thisStoreRadioBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    storeFilterType = "currentStore";
                    loadWalletData();
                }
            }
        });
        allStoreRadioBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    storeFilterType = "allStore";
                    loadWalletData();
                }
            }
        });
        // Opens the detail screen with earningList and walletField 1. Calling finish() removes
        // this screen, so the wallet is rebuilt and reloaded from scratch if it is opened again.
        commissionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                walletType = "Commission";
                Intent i = new Intent(WalletActivity.this,WalletDetailActivity.class);
                Bundle b = new Bundle();
                b.putString("fromWallet",walletType);
                b.putSerializable("walletDetails", earningList);
                b.putInt("walletField",1);
                i.putExtra("WalletData",b);
                startActivity(i);
                finish();

            }
        });
        // Sends the same earningList as the commission button. Only fromWallet "claimed" and
        // walletField 2 tell the detail screen which view to show.
        earningBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                walletType = "claimed";
                Intent i = new Intent(WalletActivity.this,WalletDetailActivity.class);
                Bundle b = new Bundle();
                b.putString("fromWallet",walletType);
                b.putSerializable("walletDetails", earningList);
                b.putInt("walletField",2);
                i.putExtra("WalletData",b);
                startActivity(i);
                finish();
            }
        });
        // Passes returnList, which holds canceled offers and records with a positive debit_amount,
        // with walletField 3.
        returnBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                walletType = "Return";
                Intent i = new Intent(WalletActivity.this,WalletDetailActivity.class);
                Bundle b = new Bundle();
                b.putString("fromWallet",walletType);
                b.putSerializable("walletDetails", returnList);
                b.putInt("walletField",3);
                i.putExtra("WalletData",b);
                startActivity(i);
                finish();
            }
        });
        // Passes pendingList with walletField 4.
        pendingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                walletType = "Pending";
                Intent i = new Intent(WalletActivity.this,WalletDetailActivity.class);
                Bundle b = new Bundle();
                b.putString("fromWallet",walletType);
                b.putSerializable("walletDetails", pendingList);
                b.putInt("walletField",4);
                i.putExtra("WalletData",b);
                startActivity(i);
                finish();
            }
        });
        // Uses walletField 4, the same as the pending button, so only fromWallet "Claimable"
        // separates the two on the detail side.
        claimableBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                walletType = "Claimable";
                Intent i = new Intent(WalletActivity.this,WalletDetailActivity.class);
                Bundle b = new Bundle();
                b.putString("fromWallet",walletType);
                b.putSerializable("walletDetails", claimableList);
                b.putInt("walletField",4);
                i.putExtra("WalletData",b);
                startActivity(i);
                finish();
            }
        });
        // Initial load, run with the default "currentStore" filter unless a radio listener has
        // already fired during setup.
        loadWalletData();

    }
    /**
     * Looks up every widget by id and wires the swipe gesture. The returned views are cast
     * directly, so each id must exist in wallet_layout.
     */
    void initViews(){
        earningLabel = (TextView)findViewById(R.id.earningTxt);
        returnLabel = (TextView)findViewById(R.id.returnTxt);
        claimableLabel = (TextView)findViewById(R.id.climableTxt);
        pendingLabel = (TextView)findViewById(R.id.pendingTxt);
        commissionLabel = (TextView)findViewById(R.id.commisionTxt);
        earningValue = (TextView)findViewById(R.id.earningTxtValue);
        commissionValue = (TextView)findViewById(R.id.commisionTxtValue);
        returnValue = (TextView)findViewById(R.id.returnTxtValue);
        claimableValue = (TextView)findViewById(R.id.climableTxtValue);
        pendingValue = (TextView)findViewById(R.id.pendingTxtValue);
        thisStoreRadioBtn = (RadioButton)findViewById(R.id.thisStoreRadioBtn);
        allStoreRadioBtn = (RadioButton)findViewById(R.id.allStoreRadioBtn);
        claimAmountBtn = (Button)findViewById(R.id.climeAmtBtn);
        earningBtn = (Button)findViewById(R.id.earningBtn);
        commissionBtn = (Button)findViewById(R.id.commisionBtn);
        returnBtn = (Button)findViewById(R.id.returnBtn);
        claimableBtn = (Button)findViewById(R.id.climableBtn);
        pendingBtn = (Button)findViewById(R.id.pendingBtn);
        claimableBtn.setVisibility(View.VISIBLE);
        totalEarningsCard = (CardView)findViewById(R.id.totalEarningsCard);
        totalClaimedCard = (CardView)findViewById(R.id.totalClimedCard);
        totalReturnCard = (CardView)findViewById(R.id.totalReturnCard);
        totalPendingCard = (CardView)findViewById(R.id.totalPndingCard);
        totalUnclaimedCard = (CardView)findViewById(R.id.totalUnclimedCard);
        earningImage = (ImageView)findViewById(R.id.earningImg);
        commissionImage = (ImageView)findViewById(R.id.commisionImg);
        returnImage = (ImageView)findViewById(R.id.returnImg);
        climableImage = (ImageView)findViewById(R.id.climableImg);
        pendingImage = (ImageView)findViewById(R.id.pendingImg);
        walletContainer = (FrameLayout)findViewById(R.id.walletContainer);
        swipeRefresh=(SwipeRefreshLayout)findViewById(R.id.swipe_to_refresh);
        // Starts the refresh spinner so it stays visible until the first load's callback, or the
        // offline branch, clears it.
        swipeRefresh.setRefreshing(true);
        // This anonymous listener, not the activity's own onRefresh, is what a swipe triggers. It
        // performs a full reload with the current filter.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadWalletData();
            }
        });
        // The return value is not kept. The call is made for whatever the helper does internally.
        appHelper.getCategories();
    }
    /**
     * Sizes cards, icons and buttons as percentages of the screen in pixels, and then picks text
     * sizes from the width. For example, on a 1080x1920 display the top cards become 1015x326 with
     * a 32 left margin. The icons become 129 square, the small buttons 162x75 at left margin 788,
     * and the claim button 324x97.
     */
    void setLayoutSizes() {

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        screenHeight = displaymetrics.heightPixels;
        screenWidth = displaymetrics.widthPixels;
        // One LayoutParams instance is shared by the four top cards, so changing it later changes
        // all four.
        LinearLayout.LayoutParams card = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The cast binds to screenWidth before the multiply, so the percentage is taken in integer
        // arithmetic. For example, 1080*94/100 gives 1015, with the fraction dropped.
        card.width = (int) screenWidth * 94 / 100;
        card.height = (int) screenHeight * 17 / 100;
        card.leftMargin = (int) screenWidth * 3 / 100;
        card.gravity = Gravity.CENTER_VERTICAL;
        totalEarningsCard.setLayoutParams(card);
        totalClaimedCard.setLayoutParams(card);
        totalReturnCard.setLayoutParams(card);
        totalPendingCard.setLayoutParams(card);

        // The claimable card is 20% of the height rather than 17%, presumably to leave room for
        // the claim button laid out with it.
        LinearLayout.LayoutParams cardBottom = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cardBottom.width = (int) screenWidth * 94 / 100;
        cardBottom.height = (int) screenHeight * 20 / 100;
        cardBottom.leftMargin = (int) screenWidth * 3 / 100;
        cardBottom.gravity = Gravity.CENTER_VERTICAL;
        totalUnclaimedCard.setLayoutParams(cardBottom);

        FrameLayout.LayoutParams imageParam = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Icon height also uses screen width, so the icons stay square whatever the aspect ratio.
        imageParam.width = (int) screenWidth * 12 / 100;
        imageParam.height = (int) screenWidth * 12 / 100;
        imageParam.leftMargin = (int) screenWidth * 5 / 100;
        imageParam.gravity = Gravity.CENTER_VERTICAL;
        earningImage.setLayoutParams(imageParam);
        commissionImage.setLayoutParams(imageParam);
        returnImage.setLayoutParams(imageParam);
        climableImage.setLayoutParams(imageParam);
        pendingImage.setLayoutParams(imageParam);

        FrameLayout.LayoutParams btn = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        btn.width = (int) screenWidth * 15 / 100;
        btn.height = (int) screenWidth * 7 / 100;
        btn.leftMargin = (int) screenWidth * 73 / 100;
        btn.bottomMargin = (int) screenHeight * 1 / 100;
        btn.gravity = Gravity.BOTTOM;
        earningBtn.setLayoutParams(btn);
        commissionBtn.setLayoutParams(btn);
        returnBtn.setLayoutParams(btn);
        claimableBtn.setLayoutParams(btn);
        pendingBtn.setLayoutParams(btn);

        LinearLayout.LayoutParams btnClaim = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        btnClaim.width = (int) screenWidth * 30 / 100;
        btnClaim.height = (int) screenWidth * 9 / 100;
        btnClaim.topMargin = (int) screenHeight * 1 / 100;
        claimAmountBtn.setLayoutParams(btnClaim);

        // The buckets use raw pixel width, and setTextSize(float) takes scaled pixels. For
        // example, a 1080 wide screen gets 15 for labels and buttons and 25 for values. Widths of
        // exactly 500 or 501 match no branch and keep the layout's own text sizes.
        if (screenWidth >= 600) {
            earningLabel.setTextSize(15f);
            commissionLabel.setTextSize(15f);
            returnLabel.setTextSize(15f);
            claimableLabel.setTextSize(15f);
            pendingLabel.setTextSize(15f);
            earningValue.setTextSize(25f);
            commissionValue.setTextSize(25f);
            returnValue.setTextSize(25f);
            claimableValue.setTextSize(25f);
            pendingValue.setTextSize(25f);
            claimAmountBtn.setTextSize(15f);
            earningBtn.setTextSize(15f);
            commissionBtn.setTextSize(15f);
            returnBtn.setTextSize(15f);
            claimableBtn.setTextSize(15f);
            pendingBtn.setTextSize(15f);
        } else if (screenWidth > 501 && screenWidth < 600) {
            earningLabel.setTextSize(13f);
            commissionLabel.setTextSize(13f);
            returnLabel.setTextSize(13f);
            claimableLabel.setTextSize(13f);
            pendingLabel.setTextSize(13f);
            earningValue.setTextSize(22f);
            commissionValue.setTextSize(22f);
            returnValue.setTextSize(22f);
            claimableValue.setTextSize(22f);
            pendingValue.setTextSize(22f);
            claimAmountBtn.setTextSize(13f);
            earningBtn.setTextSize(13f);
            commissionBtn.setTextSize(13f);
            returnBtn.setTextSize(13f);
            claimableBtn.setTextSize(13f);
            pendingBtn.setTextSize(13f);
        } else if (screenWidth > 260 && screenWidth < 500) {
            earningLabel.setTextSize(11f);
            commissionLabel.setTextSize(11f);
            returnLabel.setTextSize(11f);
            claimableLabel.setTextSize(11f);
            pendingLabel.setTextSize(11f);
            earningValue.setTextSize(19f);
            commissionValue.setTextSize(19f);
            returnValue.setTextSize(19f);
            claimableValue.setTextSize(19f);
            pendingValue.setTextSize(19f);
            claimAmountBtn.setTextSize(11f);
            earningBtn.setTextSize(11f);
            commissionBtn.setTextSize(11f);
            returnBtn.setTextSize(11f);
            claimableBtn.setTextSize(11f);
            pendingBtn.setTextSize(11f);
        } else if (screenWidth <= 260) {
            earningLabel.setTextSize(10f);
            commissionLabel.setTextSize(10f);
            returnLabel.setTextSize(10f);
            claimableLabel.setTextSize(10f);
            pendingLabel.setTextSize(10f);
            earningValue.setTextSize(17f);
            commissionValue.setTextSize(17f);
            returnValue.setTextSize(17f);
            claimableValue.setTextSize(17f);
            pendingValue.setTextSize(17f);
            claimAmountBtn.setTextSize(10f);
            earningBtn.setTextSize(10f);
            commissionBtn.setTextSize(10f);
            returnBtn.setTextSize(10f);
            claimableBtn.setTextSize(10f);
            pendingBtn.setTextSize(10f);
        }
    }
    /**
     * Shows a spinner and posts user, phone, store and filter to the earnings endpoint. On success
     * it sets the five labels and rebuilds the four detail lists from three arrays. Every exit
     * path dismisses the dialog and stops the swipe spinner, whether the request succeeds, fails
     * or is skipped offline.
     */
    void loadWalletData() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(true);
        progressDialog.setProgress(0);
        progressDialog.show();
        // Phone number comes from app preferences and user id from the session. Either may be
        // whatever those classes return when nothing is stored.
        AppPreferences preferences = new AppPreferences(getBaseContext());
        String phoneNumber = preferences.getContactNo();
        SessionManager session = new SessionManager(getApplicationContext());
        String userId = session.getUserId();
        JSONObject jsonRequest = null;
        try {
            jsonRequest = new JSONObject();
            // The numeric store code is sent as a string by concatenating it onto an empty string.
            jsonRequest.put("storeId", ""+ApiEndpoints.requestCodeOne);
            jsonRequest.put("phoneNumber", phoneNumber);
            jsonRequest.put("userId", userId);
            jsonRequest.put("storeFilterType",storeFilterType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println("sdfsfsffs"+jsonRequest.toString());
        // The offline branch never sends anything. It just clears both spinners and shows a toast.
        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {

            // A POST with the version control headers from CommonUtils. Results arrive only
            // through the callback below.
            apiRequestManager.sendJsonRequestWithHeaders(Request.Method.POST,
                    ApiEndpoints.getVsoEarningUrl, jsonRequest,CommonUtils.buildVersionControlJson(),
                    new ApiClient.JsonCallback() {

                        @Override
                        public void onSuccess(final JSONObject response) {
                            try {
                                System.out.println(response.toString());
                                // New lists are created rather than cleared, so a Bundle already
                                // built from the old lists keeps its contents.
                                earningList = new ArrayList<Product>();
                                returnList = new ArrayList<Product>();
                                pendingList = new ArrayList<Product>();
                                claimableList = new ArrayList<Product>();
                                // Each sum is seeded with the server's total below, and then offer
                                // amounts are added on top.
                                Double pendingSum = 0.0,claimSum = 0.0,earnedSum = 0.0,returnSum = 0.0;
                                    claimableAmount = response.getString("claimableAmount");
                                    // The label names do not match the keys. commissionValue shows
                                    // totalEarning, earningValue shows totalClaimedAmount, and
                                    // returnValue shows totalDeduction. earningValue is the only
                                    // one of the five not overwritten by the formatted sums later.
                                    commissionValue.setText("₹" + response.getString("totalEarning"));
                                    earningValue.setText("₹" + response.getString("totalClaimedAmount"));
                                    returnValue.setText("₹" + response.getString("totalDeduction"));
                                    claimableValue.setText("₹" + response.getString("claimableAmount"));
                                    pendingValue.setText("₹" + response.getString("totalUnprocessedAmount"));
                                    // getDouble throws if a total is missing or not numeric. That
                                    // jumps to the outer catch, leaving the rest of the parse
                                    // undone, while finally still clears the spinners.
                                    pendingSum = response.getDouble("totalUnprocessedAmount");
                                    earnedSum = response.getDouble("totalEarning");
                                    claimSum = response.getDouble("claimableAmount");
                                    returnSum = response.getDouble("totalDeduction");
                                    earningData = response.getJSONArray("earningData");
                                    earningWithReturnData = response.getJSONArray("earningWithReturnData");
                                    // The toast is based on earningData alone. Offers and
                                    // earningWithReturnData may still have entries.
                                    if(earningData.length() <= 0) {
                                        Toast.makeText(getApplicationContext(),"No data available",Toast.LENGTH_SHORT).show();
                                    }
                                    // Each offer is mapped to a Product and added to one or more
                                    // buckets by its is_claimed and claim_status. Its offer_amt is
                                    // also added to the matching sum.
                                    JSONArray offersDataArray = response.getJSONArray("offersData");
                                    if (offersDataArray.length() != 0) {
                                        JSONObject offersObj;
                                        String customerName,orderAmount,creditAmt,debitAmt,climeStatus,orderId,isClime,claimStatus,date;
                                        Double offerAmount;
                                        for (int k = 0; k < offersDataArray.length(); k++) {
                                            offersObj = offersDataArray.getJSONObject(k);
                                            date = offersObj.getString("created_date");
                                            // The pattern expects a timestamp with six fraction
                                            // digits and a literal Z, giving output such as
                                            // 05-03-2024 for an input in that shape.
                                            date = CommonUtils.reformatDate(date, "yyyy-MM-dd'T'hh:mm:ss.SSSSSS'Z'", "dd-MM-yyyy");
                                            customerName = offersObj.getString("user_name");
                                            orderAmount = offersObj.getString("offer_amt");
                                            creditAmt = offersObj.getString("offer_type");
                                            debitAmt = "";
                                            climeStatus = offersObj.getString("claim_status");
                                            orderId = offersObj.getString("order_id");
                                            isClime = offersObj.getString("is_claimed");
                                            claimStatus = offersObj.getString("claim_status");
                                            JSONObject obj = new JSONObject();
                                            obj.put("customer_name",offersObj.getString("user_name"));
                                            obj.put("order_amt",offersObj.getString("offer_amt"));
                                            obj.put("credit_amount",offersObj.getString("offer_type"));
                                            obj.put("debit_amount","");
                                            obj.put("clime_status",offersObj.getString("claim_status"));
                                            obj.put("order_id",offersObj.getString("order_id"));
                                            obj.put("created_date",offersObj.getString("created_date"));
                                            obj.put("is_climed",offersObj.getString("is_claimed"));
                                            // getDouble throws on a non-numeric amount. Inside
                                            // this loop there is no per-item catch, so one bad
                                            // offer aborts the whole remaining parse.
                                            offerAmount = offersObj.getDouble("offer_amt");
                                            // Product fields are reused for wallet data: name
                                            // holds the date, price the customer, number the
                                            // amount, title the offer type, quantity the claim
                                            // status and status the order id.
                                            Product p = new Product();
                                            p.setName(date);
                                            p.setPrice(customerName);
                                            p.setNumber(orderAmount);
                                            p.setTitle(creditAmt);
                                            p.setDescription(" ");
                                            p.setQuantity(climeStatus);
                                            p.setStatus(orderId);
                                            p.setCategory("No");
                                            // For example, with a server totalUnprocessedAmount of
                                            // 100 and one offer of 50 that is not claimed and
                                            // pending, pendingSum becomes 150 and the label shows
                                            // ₹150.00. A claimed offer with status canceled goes
                                            // only to returns. An unclaimed offer with any other
                                            // status, such as processing, is counted nowhere.
                                            if (isClime.equalsIgnoreCase("no") && claimStatus.equalsIgnoreCase("pending")) {
                                                pendingSum = pendingSum + offerAmount;
                                                pendingList.add(p);
                                            }
                                            if (isClime.equalsIgnoreCase("no") && claimStatus.equalsIgnoreCase("completed")) {
                                                claimSum = claimSum + offerAmount;
                                                claimableList.add(p);
                                            }
                                            if(isClime.equalsIgnoreCase("yes") && !claimStatus.equalsIgnoreCase("canceled")) {
                                                earnedSum = earnedSum + offerAmount;
                                                earningList.add(p);
                                            }
                                            if (claimStatus.equalsIgnoreCase("canceled")) {
                                                returnSum = returnSum + offerAmount;
                                                returnList.add(p);
                                            }
                                        }
                                    }
                                    // The four recomputed sums replace the raw server strings set
                                    // above, with two decimals formatted in the default locale.
                                    pendingValue.setText("₹" + String.format("%.2f", pendingSum));
                                    claimableValue.setText("₹" + String.format("%.2f", claimSum));
                                    commissionValue.setText("₹" + String.format("%.2f", earnedSum));
                                    returnValue.setText("₹" + String.format("%.2f", returnSum));
                                    // Earning records only add to pendingList, and never change
                                    // any sum or label. Each item has its own try, so a record
                                    // missing a key such as balance_amt is skipped and the loop
                                    // continues.
                                    for (int i = 0; i < earningData.length(); i++) {
                                        try {
                                            JSONObject jObj = earningData.getJSONObject(i);
                                            String customerName = jObj.getString("customer_name");
                                            String orderAmount = jObj.getString("order_amt");
                                            String creditAmt = jObj.getString("credit_amount");
                                            String debitAmt = jObj.getString("debit_amount");
                                            String climeStatus = jObj.getString("clime_status");
                                            String orderId = jObj.getString("order_id");
                                            String stockStatus = jObj.getString("balance_amt");
                                            String date = jObj.getString("created_date");
                                            date = CommonUtils.reformatDate(date, "yyyy-MM-dd'T'hh:mm:ss.SSSSSS'Z'", "dd-MM-yyyy");
                                            Product p = new Product();
                                            p.setName(date);
                                            p.setPrice(customerName);
                                            p.setNumber(orderAmount);
                                            p.setTitle(creditAmt);
                                            p.setDescription(debitAmt);
                                            p.setQuantity(climeStatus);
                                            p.setImage(stockStatus);
                                            p.setStatus(orderId);
                                            p.setCategory("No");
                                            if(jObj.has("debit_amount") == true) {
                                                // A record is pending only when nothing was debited,
                                                // it is unclaimed, and its status is "Order Placed"
                                                // or "Part Processed". For example, debit 0,
                                                // is_climed "No" and "Part Processed" qualifies, but
                                                // debit 0 with "Delivered" does not.
                                                if (jObj.getDouble("debit_amount") == 0 && jObj.getString("is_climed").equalsIgnoreCase("no") && (jObj.getString("clime_status").equalsIgnoreCase("Order Placed") || jObj.getString("clime_status").equalsIgnoreCase("Part Processed"))) {
                                                    pendingList.add(p);
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    // Records here can land in more than one list. For example,
                                    // is_climed "yes", status "Delivered" and debit_amount "20" go
                                    // into both earningList and returnList.
                                    for (int j = 0; j < earningWithReturnData.length(); j++) {
                                        try {
                                            JSONObject jObjOne = earningWithReturnData.getJSONObject(j);
                                            String customerNameOne = jObjOne.getString("customer_name");
                                            String orderAmountOne = jObjOne.getString("order_amt");
                                            String creditAmtOne = jObjOne.getString("credit_amount");
                                            String debitAmtOne = jObjOne.getString("debit_amount");
                                            String climeStatusOne = jObjOne.getString("clime_status");
                                            String orderIdOne = jObjOne.getString("order_id");
                                            String date = jObjOne.getString("created_date");
                                            date = CommonUtils.reformatDate(date, "yyyy-MM-dd'T'hh:mm:ss.SSSSSS'Z'", "dd-MM-yyyy");
                                            Product p = new Product();
                                            p.setName(date);
                                            p.setPrice(customerNameOne);
                                            p.setNumber(orderAmountOne);
                                            p.setTitle(creditAmtOne);
                                            p.setDescription(debitAmtOne);
                                            p.setQuantity(climeStatusOne);
                                            p.setStatus(orderIdOne);
                                            p.setCategory("No");

                                            // Claimed records count as earnings unless their
                                            // status is "Credit Returned" or "Returned", compared
                                            // without regard to case.
                                            if (jObjOne.getString("is_climed").toLowerCase().equalsIgnoreCase("yes")) {
                                                if(!jObjOne.getString("clime_status").equalsIgnoreCase("Credit Returned")) {
                                                    if(!jObjOne.getString("clime_status").equalsIgnoreCase("Returned")) {
                                                        earningList.add(p);
                                                    }
                                                }

                                            }
                                            if (jObjOne.getString("is_climed").toLowerCase().equalsIgnoreCase("no")) {
                                                if(!jObjOne.getString("clime_status").equalsIgnoreCase("Credit Returned")) {
                                                    // This compares the debit as text, so only an exact
                                                    // "0" qualifies for claimable. A value such as "0.0"
                                                    // leaves the record out.
                                                    if(jObjOne.getString("debit_amount").equalsIgnoreCase("0")) {
                                                        claimableList.add(p);
                                                    }
                                                }
                                            }
                                            // Double.valueOf throws on non-numeric text. The
                                            // item's earlier list additions remain, and only the
                                            // returns check is skipped.
                                            if (Double.valueOf(jObjOne.getString("debit_amount")) > 0) {
                                                returnList.add(p);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                // Runs after success, a parse failure or an exception, so the
                                // spinners never stay up after a response arrives.
                                progressDialog.dismiss();
                                swipeRefresh.setRefreshing(false);
                            }
                        }

                        @Override
                        public void onError(final VolleyError error) {
                            // dissmiss progress
                            progressDialog.dismiss();
                            // No message is shown on a failed request. The labels and lists keep
                            // the values from the previous successful load.
                            swipeRefresh.setRefreshing(false);
                        }
                    });
        }else {
            // Clears the initial swipe spinner as well, since no callback will run to do it.
            progressDialog.dismiss();
            swipeRefresh.setRefreshing(false);
            Toast.makeText(this,"No Internet connection",Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Sends the same body as loadWalletData to the claim endpoint. A status of 1 plays a
     * four-second color burst over walletContainer and shows a success toast. Otherwise the
     * server's errorMessage is shown when present.
     */
    private void claimAmount() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(true);
        progressDialog.setProgress(0);
        progressDialog.show();
        AppPreferences preferences = new AppPreferences(getBaseContext());
        String phoneNumber = preferences.getContactNo();
        SessionManager session = new SessionManager(getApplicationContext());
        String userId = session.getUserId();
        JSONObject jsonRequest = null;
        try {
            jsonRequest = new JSONObject();
            jsonRequest.put("storeId", ""+ApiEndpoints.requestCodeOne);
            jsonRequest.put("phoneNumber", phoneNumber);
            jsonRequest.put("userId", userId);
            jsonRequest.put("storeFilterType",storeFilterType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The request body is written to the error log stream under a fixed tag.
        Log.e("sdfsfsffs ", jsonRequest.toString());
        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {

            apiRequestManager.sendJsonRequestWithHeaders(Request.Method.POST,
                    ApiEndpoints.getClimeEarningUrl, jsonRequest, CommonUtils.buildVersionControlJson(),
                    new ApiClient.JsonCallback() {

                        @Override
                        public void onSuccess(final JSONObject response) {
                            try {
                                // A missing status is read as 0, so such a response is treated as
                                // not successful.
                                if ((response.has("status") ? response.getInt("status") : 0) == 1) {
                                    System.out.println(response.toString());
                                    int colorPrimary = getResources().getColor(R.color.colorPrimary);
                                    int colorPrimaryDark = getResources().getColor(R.color.colorPrimaryDark);
                                    int colorAccent = getResources().getColor(R.color.orioncolor);
                                    int loginBackground = getResources().getColor(R.color.loginBackground);
                                    ColorBurst.create(walletContainer,
                                            new int[] { Color.BLACK, Color.GREEN, colorPrimary, colorPrimaryDark, colorAccent}).play(4000L);
                                    Toast.makeText(getApplicationContext(), "Successfully Claimed", Toast.LENGTH_LONG).show();
                                } else if (response.has("errorMessage")) {
                                    String strMsg = response.getString("errorMessage");
                                    Toast.makeText(WalletActivity.this,strMsg.toString(),Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }finally {
                                progressDialog.dismiss();
                                // Reloads after every response, whether the claim succeeded or
                                // not. This refreshes claimableAmount, so a second tap checks the
                                // new balance. A network error takes onError instead and does not
                                // reload.
                                loadWalletData();
                            }
                        }


                        @Override
                        public void onError(final VolleyError error) {

                            // Only the dialog is dismissed here. No message is shown and no reload
                            // follows a failed claim.
                            progressDialog.dismiss();
                        }
                    });
        }else {
            // No request is sent when offline. The dialog is closed immediately and a toast is
            // shown.
            progressDialog.dismiss();
            Toast.makeText(this,"No Internet connection",Toast.LENGTH_SHORT).show();
        }


    }
    /**
     * Returns true without inflating any items, so the options menu is empty. The toolbar's up
     * button is still delivered to onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return true;
    }

    /**
     * Up navigation runs the back handling and then calls finish() explicitly, returning true so
     * the event is not passed on.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Runs the network check and discards its result. Swipes are handled by the listener set in
     * initViews, so this method only runs from onCreate.
     */
    @Override
    public void onRefresh() {
        NetworkUtils.isNetworkAvailable(this);
    }

    /**
     * Has no cases. Nothing in this class registers the activity itself as a click listener; each
     * button uses its own anonymous listener.
     */
    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }


    /**
     * Hides the soft keyboard using the window token of the given view, with no extra flags.
     */
    public void hideKeyboard(final View v) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Default back handling. onOptionsItemSelected calls this before its own finish().
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
