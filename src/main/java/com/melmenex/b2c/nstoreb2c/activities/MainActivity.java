/*
 * Runs the store app's home screen: a banner carousel, a horizontal product strip, a category
 * strip, a local search popup and a navigation drawer, all drawn from the local DatabaseHelper
 * store. fetchUserStatus posts the stored credentials to the user-status endpoint on create, on
 * resume and on each refresh broadcast. A successful reply writes config into AppPreferences,
 * banners, products and categories into the database, and stock lists into the OutOfStockCache and
 * ItemCache singletons; setupProductLists and loadCategories then redraw from the database. The
 * order of calls matters: onCreate runs initViews before initUserData, which creates dataStore,
 * and onResume runs setupProductLists before it restores the scroll position, because that call
 * creates layoutManager. Static fields carry the scroll position, the category list and the
 * progress dialog across instances.
 */
package com.melmenex.b2c.nstoreb2c.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.google.android.material.navigation.NavigationView;
import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.DatabaseHelper;
import com.melmenex.b2c.nstoreb2c.adapters.CartAdapter;
import com.melmenex.b2c.nstoreb2c.adapters.CategoryListAdapter;
import com.melmenex.b2c.nstoreb2c.adapters.NameFilterAdapter;
import com.melmenex.b2c.nstoreb2c.adapters.NavigationAdapter;
import com.melmenex.b2c.nstoreb2c.callbacks.CompletionCallback;
import com.melmenex.b2c.nstoreb2c.callbacks.JsonSuccessCallback;
import com.melmenex.b2c.nstoreb2c.dialogs2.DialogHelper;
import com.melmenex.b2c.nstoreb2c.model2.BannerDetail;
import com.melmenex.b2c.nstoreb2c.model2.Category;
import com.melmenex.b2c.nstoreb2c.model2.CustomerAddress;
import com.melmenex.b2c.nstoreb2c.model2.ItemCache;
import com.melmenex.b2c.nstoreb2c.model2.ItemDetail;
import com.melmenex.b2c.nstoreb2c.model2.NavItem;
import com.melmenex.b2c.nstoreb2c.model2.OutOfStockCache;
import com.melmenex.b2c.nstoreb2c.model2.UserDetails;
import com.melmenex.b2c.nstoreb2c.prefs.AppPreferences;
import com.melmenex.b2c.nstoreb2c.prefs.SessionManager;
import com.melmenex.b2c.nstoreb2c.search.ApiClient;
import com.melmenex.b2c.nstoreb2c.search.ApiEndpoints;
import com.melmenex.b2c.nstoreb2c.services.ProductsFromServer;
import com.melmenex.b2c.nstoreb2c.utils.CommonUtils;
import com.melmenex.b2c.nstoreb2c.utils.CryptoUtils;
import com.melmenex.b2c.nstoreb2c.utils.JsonUtils;
import com.melmenex.b2c.nstoreb2c.utils.Logger;
import com.melmenex.b2c.nstoreb2c.utils.NetworkUtils;
import com.melmenex.b2c.nstoreb2c.utils.PermissionUtils;
import com.melmenex.b2c.nstoreb2c.utils.SnackbarUtils;
import com.melmenex.b2c.nstoreb2c.utils.UpdateUtils;
import com.melmenex.b2c.nstoreb2c.utils.ViewUtils2;
import com.onesignal.OneSignal;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageClickListener;
import com.synnapps.carouselview.ImageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the in-app update state listener, the cart, navigation, JSON-success and completion
 * callbacks so that adapters, the ProductsFromServer instance and the BaseActivity helper can call
 * back into this screen; onCreate hands this instance to the last two as their listener.
 */
@SuppressWarnings("ALL")
public class MainActivity extends BaseActivity implements com.google.android.play.core.install.InstallStateUpdatedListener,
        CartAdapter.CartChangeListener, NavigationAdapter.NavigationListener, JsonSuccessCallback, CompletionCallback {

    public static String sessionKey;
    public static String emptyText = "";
    /**
     * Static, so it outlives one instance; initUserData replaces it on every create, and onDestroy
     * only dismisses and nulls it when the dialog's context wraps this activity, leaving a newer
     * instance's dialog alone.
     */
    public static ProgressDialog progressDialog;
    /**
     * Written by onPause from the product strip's first visible row and its pixel offset, and read
     * back by onResume; -1 means nothing has been saved yet. Being static, a fresh instance of the
     * activity restores the last saved position.
     */
    public static int savedScrollPosition = -1, savedScrollOffset = -1;
    /**
     * Rebuilt from the database by loadCategories and from the server reply by fetchUserStatus;
     * onComplete prunes it on the UI thread, so every access stays on the main thread.
     */
    public static ArrayList<Category> categoryList = new ArrayList<>(),
            cachedCategories = new ArrayList<>();
    public static boolean showWelcome = true;

    private com.google.android.play.core.appupdate.AppUpdateManager appUpdateManager;
    /**
     * The info request made once in onCreate. onResume attaches another listener to this same
     * task, and a completed task hands new listeners its stored result, so that check reuses the
     * first answer rather than asking again.
     */
    private com.google.android.gms.tasks.Task<com.google.android.play.core.appupdate.AppUpdateInfo> updateTask;
    List<BannerDetail> bannerList;
    private Logger logger = new Logger(MainActivity.class.getSimpleName());
    private CoordinatorLayout coordinatorLayout;
    /**
     * Used only by the category scroll listener, which stores the item count in lastVisibleItem
     * and the last visible position in firstVisibleItem, then hides the more icon once the count
     * is no more than that position plus loadMoreThreshold.
     */
    private int loadMoreThreshold = 5, firstVisibleItem, lastVisibleItem;
    /**
     * Only ever set to true and never reset by this class, so the more icon is hidden at most once
     * for the life of the instance, even though loadCategories swaps in fresh scroll listeners.
     */
    private boolean loadMoreTriggered;
    private String logTag = MainActivity.class.getSimpleName();
    private ImageView logoImage, shareIcon2, bestSellingImage, moreIcon;
    /**
     * Replaced from dataStore.getActiveProducts by onResume and setupProductLists and sorted by
     * name; fetchUserStatus and updateStockStatus change its items' stock flags in place and push
     * the same list to productAdapter.
     */
    private ArrayList<ItemDetail> productList = new ArrayList<>();
    private CartAdapter productAdapter;
    private RecyclerView listRecycler, categoryRecycler;
    private DrawerLayout drawerLayout;
    private RelativeLayout idoroSpreadLayout;
    private TextView trendingText, limitText, viewAllText, categoryLabel;
    private EditText searchEditText;
    /**
     * At most one popup lives at a time: showSearchPopup dismisses the previous one before
     * building a new one, and touches outside the search field or a cleared query dismiss it.
     */
    PopupWindow searchPopup;
    NameFilterAdapter searchAdapter;
    TextWatcher searchWatcher;
    private String customerId, unitId;
    String firstTimeLoginFlag = "false";
    private Context appContext;
    private ApiClient networkClient;
    private SessionManager loadingState;
    private DatabaseHelper dataStore;
    private AppPreferences preferences;
    private TextView usernameText, usermobileText;
    private BroadcastReceiver refreshReceiver;
    LinearLayoutManager layoutManager;
    private CategoryListAdapter categoryAdapter;
    private RecyclerView.OnScrollListener categoryScrollListener;
    ArrayList<Category> categories = new ArrayList<>();
    ArrayList<String> pendingNames = new ArrayList<>();
    ArrayList<String> pendingValues = new ArrayList<>();
    /**
     * Request code for the in-app update flow; onActivityResult matches it to show the outcome
     * toast.
     */
    private int updateRequestCode = 63;

    RecyclerView navigationRecycler;
    ArrayList<NavItem> navigationItems;
    NavigationAdapter navigationAdapter;
    TextView walletLimitText;
    /**
     * Request code for the combined read and write storage request made before sharing the banner
     * image; being a compile-time constant it can serve as a case label in
     * onRequestPermissionsResult.
     */
    final int storagePermissionRequest = 111;
    ImageView clearSearchButton;
    LinearLayout goSearchLayout;
    private ImageView searchIcon;
    ImageView idoraImage, leftArrow, rightArrow;
    TextView locationText;

    BaseActivity baseActivityHelper;
    ProductsFromServer productsService;
    private CarouselView carouselView;
    private ArrayList<BannerDetail> bannerItems;
    /**
     * Fallback carousel pages used when the database holds no banners; the page count and the
     * click handler both index this array by carousel position.
     */
    int[] bannerDrawables = new int[]{
            R.drawable.one,
            R.drawable.two,
            R.drawable.three
    };

    final DialogHelper dialogHelper = new DialogHelper();
    /**
     * Kept as the server's text and shown unchanged in the wallet dialog; both stay at "0.00"
     * until a status reply carries the keys.
     */
    public String walletLimit = "0.00";
    public String availableWalletLimit = "0.00";
    /**
     * Request code for the catalog storage request and the app settings screen;
     * onRequestPermissionsResult matches the literal 45, so changing this value alone breaks that
     * match.
     */
    private int readCallLogRequest = 45;

    /**
     * preferences is set in onCreate, which always runs before onStart. Each start checks the
     * login, starts the ProductsFromServer service again and reloads the saved addresses from the
     * server.
     */
    @Override
    protected void onStart() {
        super.onStart();
        preferences.ensureLoggedIn();
        startService(new Intent(MainActivity.this, ProductsFromServer.class));
        fetchCustomerAddresses();
    }

    /**
     * Asks OneSignal for the device IDs and logs them; when a user ID comes back it tags the
     * device with that ID, the stored contact number and unit key, and turns the subscription on.
     * The token argument is not read.
     */
    private void registerPushNotifications(String token) {
        OneSignal.idsAvailable(new OneSignal.IdsAvailableHandler() {
            @Override
            public void idsAvailable(String userId, String registrationId) {
                String status;
                status = "OneSignal UserID:\n" + userId + "\n\n";
                String n = status;
                // A null registration ID only changes the logged text; it does not stop the tags
                // below from being sent.
                if (registrationId != null)
                    n += "Google Registration Id:\n" + registrationId;
                else
                    n += "Google Registration Id:\n" + "Could not subscribe for push";

                logger.log("OneSignal : Example OneSignal Device Registered. " + n);
                logger.log("OneSignal : userId : " + userId + ", registrationId : " + registrationId);

                // With no OneSignal user ID nothing is tagged and the subscription is left as it
                // was.
                if (TextUtils.isEmpty(userId))
                    return;

                OneSignal.sendTag("onesignal_user_id", userId);
                OneSignal.sendTag("cus_key", preferences.getContactNo());
                OneSignal.sendTag("unit_key", preferences.getUnitKey());
                OneSignal.setSubscription(true);
                logger.log("OneSignal : cus_key : " + preferences.getContactNo() + ", unit_key : " + preferences.getUnitKey());
            }
        });
    }

    /**
     * Order matters here: preferences and appContext must exist before initViews, initViews must
     * find the drawer and cart icon before initUserData wires them, and initUserData must create
     * dataStore before loadCategories reads it.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // initViews reads order limits, location names and isVso from this object, so it has to be
        // created first.
        preferences = new AppPreferences(MainActivity.this);
        // Set before initViews because the branch for store code 10450 reads colour resources
        // through it.
        appContext = this;
        baseActivityHelper = new BaseActivity();
        baseActivityHelper.setDataListener(this);
        productsService = new ProductsFromServer();
        productsService.setListener(this);

        // Null when the extra is absent; the welcome dialogs at the end of onCreate are then
        // skipped.
        firstTimeLoginFlag = getIntent().getStringExtra("isFirstTimeLogin");

        initViews();
        initUserData();

        appUpdateManager = com.google.android.play.core.appupdate.AppUpdateManagerFactory.create(this);
        appUpdateManager.registerListener(this);
        // Kept in a field so that onResume can attach its own listener to the same request.
        updateTask = appUpdateManager.getAppUpdateInfo();
        updateTask.addOnSuccessListener(new com.google.android.gms.tasks.OnSuccessListener<com.google.android.play.core.appupdate.AppUpdateInfo>() {
            @Override
            public void onSuccess(com.google.android.play.core.appupdate.AppUpdateInfo appUpdateInfo) {
                // Compares the availability and allowed-type results against fixed library codes;
                // when both match it starts the update flow with updateRequestCode, so the outcome
                // comes back to onActivityResult.
                if (appUpdateInfo.updateAvailability() == 2 && appUpdateInfo.isUpdateTypeAllowed(1)) {
                    try {
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, 1, MainActivity.this, updateRequestCode);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // Refresh the user status whenever a refresh broadcast arrives
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.receiver.refresh");
        // On the refresh action it marks the session logged in and fetches the status again;
        // fetchUserStatus sets the flag back to false as soon as any reply arrives.
        refreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("com.receiver.refresh")) {
                    System.out.println("----------refresh working-----------");
                    loadingState.setLoggedIn(true);
                    fetchUserStatus();
                }
            }
        };

        loadCategories();
        // From API 33 a runtime receiver must say whether it is exported; RECEIVER_NOT_EXPORTED
        // accepts only broadcasts from this app. onDestroy unregisters it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            registerReceiver(refreshReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        else
            registerReceiver(refreshReceiver, filter);
        // Push registration is attempted only when a network is available at create time; it is
        // not retried later.
        if (NetworkUtils.isNetworkAvailable(getBaseContext()))
            registerPushNotifications("");

        // Puts the installed version name, prefixed with " V ", in the drawer footer; a lookup
        // failure leaves the footer as laid out.
        try {
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.footer_item_1)).setText(" V ".concat(versionName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // First login: show a welcome dialog
        if (firstTimeLoginFlag != null) {
            DatabaseHelper db = new DatabaseHelper(MainActivity.this);
            UserDetails userLogin = db.getLogin(new AppPreferences(getApplicationContext()).getContactNo());

            // The dialog text depends on the stored isVso value: 1 gets the virtual store text,
            // any other value gets a greeting with the stored login's first name. Both need the
            // extra to be "true", ignoring case.
            if (firstTimeLoginFlag.toString().equalsIgnoreCase("true")
                    && preferences.getIsVso() == 1) {
                DialogHelper.showSingleButtonDialog(MainActivity.this, "Welcome to your own virtual store!", "Place orders and start earning right away", "Ok", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogHelper.dismissDialog();
                    }
                });
            } else if (firstTimeLoginFlag.toString().equalsIgnoreCase("true")
                    && preferences.getIsVso() != 1) {
                String title = "Welcome ".concat(userLogin.getFirstName().concat("!"));
                DialogHelper.showSingleButtonDialog(MainActivity.this, title, "We are eager to service your Orders! Place your Orders right away!", "Ok", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogHelper.dismissDialog();
                    }
                });
            }
        }
    }

    /**
     * Finds the views, switches layout pieces on or off by the store codes in ApiEndpoints, and
     * wires the wallet, share, search and clear listeners.
     */
    private void initViews() {
        toolbar = (Toolbar) findViewById(R.id.tool);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(false);

        cartIcon = (ImageView) findViewById(R.id.nav_icon);

        searchBar = (RelativeLayout) findViewById(R.id.lr1);
        drawerLayout = (DrawerLayout) findViewById(R.id.nav_drawer);
        navigationView = (NavigationView) findViewById(R.id.nav_view);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinate_layout);
        logoImage = (ImageView) findViewById(R.id.img_logo);

        trendingText = (TextView) findViewById(R.id.txt_trending);
        categoryLabel = (TextView) findViewById(R.id.tvLabelCategory);
        bestSellingImage = (ImageView) findViewById(R.id.ivbest_selling);
        carouselView = (CarouselView) findViewById(R.id.carouselView);
        listRecycler = (RecyclerView) findViewById(R.id.list);
        categoryRecycler = (RecyclerView) findViewById(R.id.categoryListRecycler);
        moreIcon = (ImageView) findViewById(R.id.more_icon);

        // The navigation list lives inside navigationView, so that lookup must come first, and
        // setupNavigationMenu needs the recycler and its layout manager before it sets the
        // adapter.
        navigationRecycler = (RecyclerView) navigationView.findViewById(R.id.RecyclerView_navigation_with_userList);
        navigationRecycler.setHasFixedSize(false);
        navigationRecycler.setLayoutManager(new LinearLayoutManager(this));
        setupNavigationMenu();
        viewAllText = (TextView) findViewById(R.id.txt_viewall);
        searchEditText = (EditText) findViewById(R.id.search_edittext);

        idoraImage = (ImageView) findViewById(R.id.img_idora);
        leftArrow = (ImageView) findViewById(R.id.ivLeftArrow);
        rightArrow = (ImageView) findViewById(R.id.ivRightArrow);
        shareIcon2 = (ImageView) findViewById(R.id.ivShareIcon);
        idoroSpreadLayout = (RelativeLayout) findViewById(R.id.lay_idoro_spread);

        limitText = (TextView) findViewById(R.id.txtLimit);
        // Only for store code 10282, the order limit from preferences is shown between two string
        // resources, e.g. note1 + limit + note2; other codes keep the view as laid out.
        if (ApiEndpoints.requestCodeOne == 10282) {
            limitText.setVisibility(View.VISIBLE);
            limitText.setSelected(true);
            limitText.setText(getResources().getString(R.string.golden_chest_limit_note1) +
                    preferences.getOrderLimit() +
                    getResources().getString(R.string.golden_chest_limit_note2));
        }

        walletLimitText = (TextView) findViewById(R.id.walletlimit);
        // Store code 10281 hides the wallet label; every other code keeps it, and fetchUserStatus
        // fills its text.
        if (ApiEndpoints.requestCodeOne == 10281)
            walletLimitText.setVisibility(View.GONE);

        // place location
        if (preferences.getLocationName() != null && !preferences.getLocationName().equalsIgnoreCase("") && ApiEndpoints.requestCodeTwo == 10293) {
            locationText = (TextView) findViewById(R.id.txt_nlitelocation);
            locationText.setText(preferences.getLocationName());
            locationText.setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.txt_locationofvso)).setText(preferences.getLocationName());
        }

        // Exactly one of the two headings shows: the best-selling image for store code 10282, the
        // trending text for any other code.
        if (ApiEndpoints.requestCodeOne == 10282) {
            trendingText.setVisibility(View.GONE);
            bestSellingImage.setVisibility(View.VISIBLE);
        } else {
            trendingText.setVisibility(View.VISIBLE);
            bestSellingImage.setVisibility(View.GONE);
        }

        // Store code 10450 tints the search icon dark grey and relabels the category heading as
        // brands.
        if (ApiEndpoints.requestCodeOne == 10450) {
            Resources res = appContext.getResources();
            ((ImageView) findViewById(R.id.search_icon)).setColorFilter(res.getColor(R.color.dark_grey),
                    PorterDuff.Mode.SRC_ATOP);
            categoryLabel.setText("Brands");
        }

        // wallet limit display listener
        walletLimitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setMessage("Your Wallet Limit : " + walletLimit + " \n" + "Available Wallet Limit : " + availableWalletLimit + " ").setCancelable(false)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.setTitle("Wallet Details");
                alert.show();
            }
        });

        shareIcon2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareHomeImage();
            }
        });

        // In offline mode the theme colours are applied and the location label takes the name of
        // the first item whose store code equals requestCodeOne as text; the loop stops at the
        // first match.
        if (ApiEndpoints.isOffline) {
            applyThemeColors();
            if (ApiEndpoints.items != null) {
                if (ApiEndpoints.items.size() > 0) {
                    locationText = (TextView) findViewById(R.id.txt_nlitelocation);
                    for (int i = 0; i < ApiEndpoints.items.size(); i++) {
                        if (ApiEndpoints.items.get(i).getStoreCode().equalsIgnoreCase("" + ApiEndpoints.requestCodeOne)) {
                            locationText.setText(ApiEndpoints.items.get(i).getName());
                            locationText.setVisibility(View.VISIBLE);
                            break;
                        }
                    }
                }
            }
        }

        if ("storefront".equals("storetwo"))
            viewAllText.setVisibility(View.GONE);

        // Store code 10041 replaces the category strip with a share banner and arrow; the banner
        // image is loaded by Picasso from a fixed remote address, skips the memory cache so it is
        // fetched on each load, and falls back to the app icon on error.
        if (ApiEndpoints.requestCodeOne == 10041) {
            trendingText.setText("Gift for a cause");
            categoryLabel.setText("Spread the word");
            categoryRecycler.setVisibility(View.GONE);
            idoraImage.setVisibility(View.VISIBLE);
            leftArrow.setVisibility(View.GONE);
            rightArrow.setVisibility(View.VISIBLE);
            shareIcon2.setVisibility(View.VISIBLE);
            idoroSpreadLayout.setVisibility(View.VISIBLE);

            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Picasso.with(getApplicationContext())
                            .load("https://s3.amazonaws.com/nstoreassets/NS_Banner/category_banner1.jpg")
                            .error(R.drawable.appicon).skipMemoryCache().into(idoraImage, new Callback() {
                        @Override
                        public void onSuccess() {
                            Log.i("Image Download", "bitmap loaded Success");
                        }

                        @Override
                        public void onError() {
                            Log.i("Image Download", "bitmap loaded fail");
                        }
                    });
                }
            });

        }

        // An empty field restores the search icon and go-search layout and hides the clear button.
        // Otherwise the trimmed text is searched: typing "  " trims to nothing, so no search runs,
        // but the clear button still shows.
        searchWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    searchEditText.removeTextChangedListener(searchWatcher);
                    clearSearchButton.setVisibility(View.GONE);
                    searchIcon.setVisibility(View.VISIBLE);
                    goSearchLayout.setVisibility(View.VISIBLE);
                    searchEditText.addTextChangedListener(searchWatcher);
                    return;
                }

                String item = s.toString().trim();
                if (item.length() != 0) {
                    searchProducts(item);
                }
                clearSearchButton.setVisibility(View.VISIBLE);
                searchIcon.setVisibility(View.GONE);
                goSearchLayout.setVisibility(View.GONE);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        };
        // The watcher is attached before clearSearchButton, goSearchLayout and searchIcon are
        // looked up below. It only fires on later text changes, such as setText("") in onResume,
        // by which time all three are set.
        searchEditText.addTextChangedListener(searchWatcher);

        clearSearchButton = (ImageView) findViewById(R.id.clear_search);
        clearSearchButton.setVisibility(View.GONE);
        // Emptying the text fires the watcher's empty branch, which restores the icons; the popup
        // is dismissed here as well because the watcher does not close it.
        clearSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEditText.setText("");
                searchEditText.setHint("What are you looking for?");
                if (searchPopup != null) {
                    searchPopup.dismiss();
                }
            }
        });

        goSearchLayout = (LinearLayout) findViewById(R.id.lay_gosearch);
        searchIcon = (ImageView) findViewById(R.id.iv_gosearch);


        goSearchLayout.setVisibility(View.VISIBLE);
        searchIcon.setVisibility(View.VISIBLE);
        // Resets SearchFilterActivity's static loadState before opening it with request code 2,
        // which onActivityResult answers by reloading the products.
        searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchFilterActivity.loadState = -1;
                Intent intent = new Intent(MainActivity.this, SearchFilterActivity.class);
                intent.putExtra("screen", "Main");
                startActivityForResult(intent, 2);
            }
        });


        if ("storefront".equals("storethree")) {
            // Show the announcement only until the given timestamp, on splash or first login
            if (getIntent().getStringExtra("Loginseq") != null && ((getIntent().getStringExtra("Loginseq").equals("splash")) || (getIntent().getStringExtra("Loginseq").equals("firsttime")))) {
                Long tsLong = System.currentTimeMillis() / 1000;
                if (tsLong <= 1534098600) {
                    final AnnouncementDialog dialog = new AnnouncementDialog(this);
                    dialog.show();
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                }
            }

        }
    }

    @Override
    public void onStateUpdate(com.google.android.play.core.install.InstallState state) {
        // Compares the install status against a fixed library code; on a match the downloaded
        // update is completed through onAppUpdated.
        if (state.installStatus() == 11) {
            onAppUpdated();
        }
    }

    /**
     * Completes the installed update and stops listening; onDestroy unregisters the listener
     * again, which also covers the case where no update ever finished.
     */
    private void onAppUpdated() {
        SnackbarUtils.showSnackbar(coordinatorLayout, "App updated sucessfully!!");
        appUpdateManager.completeUpdate();
        appUpdateManager.unregisterListener(this);
    }

    @Override
    public void onComplete() {
        // Called from outside the UI thread, so the category list and views are touched only
        // inside runOnUiThread; loadCategories then rebuilds the strip from the database.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DatabaseHelper db = new DatabaseHelper(getApplicationContext());
                if (db.filterProductsByRange(
                        "My Products".toLowerCase(),
                        "My Products".toLowerCase()).size() == 0) {
                    for (int i = 0; i < categoryList.size(); i++) {
                        Category category = categoryList.get(i);
                        if (category.getCategory().equalsIgnoreCase("My Products"))
                            categoryList.remove(category);
                    }
                }
                loadCategories();
            }
        });
    }

    /**
     * On a touch down outside the focused search field, a showing popup is dismissed; if no popup
     * was ever made, the current text is searched instead. A popup that exists but is already
     * hidden is left alone. With the field unfocused, any showing popup closes. The event always
     * continues to normal dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View focusedView = getCurrentFocus();
            if (searchEditText.isFocused()) {
                Rect outRect = new Rect();
                searchEditText.getGlobalVisibleRect(outRect);

                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {

                    if (searchPopup != null) {
                        if (searchPopup.isShowing()) {
                            searchPopup.dismiss();
                        }
                    } else {
                        String searchItem = searchEditText.getText().toString();
                        if (searchItem.length() != 0) {
                            searchProducts(searchItem.toString());
                        }
                    }
                }
            } else {
                if (searchPopup != null)
                    if (searchPopup.isShowing())
                        searchPopup.dismiss();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Looks up matches in the local database only. Both callers in this class pass non-empty text,
     * so they always reach the query; any match opens the popup under searchBar, and no match
     * closes an open one.
     */
    private void searchProducts(String text) {
        if (text.length() == 0) {
            searchEditText.removeTextChangedListener(searchWatcher);
            searchEditText.addTextChangedListener(searchWatcher);
            searchPopup.dismiss();
        } else {
            ArrayList<ItemDetail> temp = new ArrayList<>();

            List<ItemDetail> data = dataStore.searchProductsRaw(text);
            if (data.size() > 0) {
                showSearchPopup(searchBar, data);
            } else {
                if (searchPopup != null) {
                    searchPopup.dismiss();
                }
            }
        }
    }

    /**
     * The popup is as wide as the anchor and one third of the screen tall, e.g. a screen 1920
     * pixels high gives a 640 pixel list. It is created non-focusable, so the search field keeps
     * keyboard input while the list shows.
     */
    private void showSearchPopup(final View anchorView, final List<ItemDetail> data) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        final View layout = inflater.inflate(R.layout.ist_popup_list, (ViewGroup) findViewById(R.id.rootLayout));

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;
        int width = anchorView.getWidth();

        // Creating a PopupWindow
        if (searchPopup != null)
            searchPopup.dismiss();
        // Any earlier popup has just been dismissed, so replacing the field does not leave a
        // second window on screen.
        searchPopup = new PopupWindow(layout, width, (height / 3), false);
        ListView listText = (ListView) layout.findViewById(R.id.popup_list);

        searchPopup.setOutsideTouchable(true);
        searchPopup.showAsDropDown(anchorView);
        // Outside touches are consumed here and do not close the popup; dispatchTouchEvent does
        // that instead.
        searchPopup.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    if (searchPopup != null) {
                        searchPopup.isShowing();
                    }
                    return true;
                }
                return false;
            }
        });
        searchAdapter = new NameFilterAdapter(this, data);

        listText.setAdapter(searchAdapter);
        // The click handler reads from the same list the adapter shows, so position maps straight
        // to the clicked item's code for the product screen.
        listText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                Intent item = new Intent(MainActivity.this, Item_Based_activity_With_Type.class);
                item.putExtra("productid", data.get(position).getItemCode());
                startActivity(item);

            }
        });
    }

    /**
     * Creates the database, session and network objects that the other methods rely on. If the
     * stored login cannot fill the drawer header, for example because no login exists for the
     * contact number, the exception sends the user to the login screen with a cleared task and
     * finishes this one.
     */
    private void initUserData() {
        dataStore = new DatabaseHelper(this);
        loadingState = new SessionManager(this);
        // The drawer is unlocked so that both swipes and the cart icon's toggle can open it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        networkClient = ApiClient.getInstance(this);
        preferences = new AppPreferences(MainActivity.this);
        progressDialog = new ProgressDialog(MainActivity.this, R.style.MyAlertDialogStyle);

        customerId = (new AppPreferences(getBaseContext())).getContactNo();
        unitId = (new AppPreferences(getBaseContext())).getUsername();
        UserDetails userLogin = dataStore.getLogin(customerId);

        usernameText = (TextView) findViewById(R.id.username);
        usermobileText = (TextView) findViewById(R.id.usermobile);

        try {
            usernameText.setText(userLogin.getFirstName());
            usermobileText.setText(customerId);
        } catch (Exception e) {
            e.printStackTrace();
            Intent i = new Intent(MainActivity.this, LoginActivity_new.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            startActivity(i);
            finish();
        }

        // The icon toggles the drawer, hiding the keyboard before opening it so it does not cover
        // the menu.
        cartIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawerLayout.isDrawerOpen(Gravity.START))
                    drawerLayout.closeDrawers();
                else {
                    hideKeyboard();
                    drawerLayout.openDrawer(Gravity.START);
                }
            }
        });
        // Loads the server state and sets the cart badge as soon as the objects above exist.
        fetchUserStatus();
        onCartChanged();
    }

    /**
     * Opens the view-all screen with request code 2, so returning from it reloads the product
     * strip and cart badge.
     */
    public void ViewAll(View view) {
        Intent ite = new Intent(MainActivity.this, View_All_Activity.class);
        ite.putExtra("screen", "Main");
        startActivityForResult(ite, 2);
    }

    /**
     * Uses the search field's window token, which closes the keyboard whichever view has focus in
     * this window.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
    }

    /**
     * Help is hidden when requestCodeTwo is 10293, and switch store shows only in offline mode.
     */
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        if (ApiEndpoints.requestCodeTwo == 10293)
            menu.findItem(R.id.help).setVisible(false);
        if (!ApiEndpoints.isOffline)
            menu.findItem(R.id.switchstore).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home calls onBackPressed and then finish. Help needs storage permission: without it a
        // snackbar leads to app settings and false is returned; with it and no rationale due, a
        // screenshot of the root view is taken and the ticket screen opens only if capture
        // succeeded. With permission granted and a rationale due, control falls through to the
        // superclass.
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                finish();
                return true;
            case R.id.help:
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    if (!PermissionUtils.hasStoragePermission()) {
                        SnackbarUtils.dismissSnackbar();
                        SnackbarUtils.showSnackbar(coordinatorLayout,
                                "Storage permission access required.", "APP SETTINGS", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        PermissionUtils.openAppSettings((Context) MainActivity.this);
                                    }
                                });
                        return false;
                    }
                    if (ViewUtils2.captureScreenshot(getWindow().getDecorView().getRootView(), this)) {
                        openTicketActivity();
                    }
                    return true;
                }
                if (!PermissionUtils.hasStoragePermission()) {
                    SnackbarUtils.dismissSnackbar();
                    SnackbarUtils.showSnackbar(coordinatorLayout,
                            "Storage permission access required.", "APP SETTINGS", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    PermissionUtils.openAppSettings((Context) MainActivity.this);
                                }
                            });
                    return false;
                }
                break;
            // Routes through DialogHelper.confirmAndSubmitOrder with the "Switch Store" message as
            // its text.
            case R.id.switchstore:
                String msg = "Switch Store";
                showSwitchStore(msg);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Tells the ticket screen that a screenshot was captured and which screen it came from.
     */
    private void openTicketActivity() {
        Intent itemMain = new Intent(MainActivity.this, Ticket_Activity.class);
        itemMain.putExtra("captured", true);
        itemMain.putExtra("screen", "Home Screen");
        startActivity(itemMain);
    }

    /**
     * Null-safe, because onResume can call it before the drawer is known to exist and it closes
     * nothing when the drawer is shut.
     */
    public void closeDrawer() {
        if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.START))
            drawerLayout.closeDrawers();
    }

    @Override
    public void onBackPressed() {
        // With an empty fragment back stack the activity finishes. Otherwise, for each of the
        // first size fragments, cast to FullscreenImageFragment, one back stack entry is popped
        // when the fragment is not null.
        int size = getSupportFragmentManager().getBackStackEntryCount();

        if (size >= 1) {
            for (int i = 1; i <= size; i++) {
                FullscreenImageFragment fullscreenImageFragment = (FullscreenImageFragment) getSupportFragmentManager().getFragments()
                        .get(i - 1);
                if (fullscreenImageFragment != null) {
                    getSupportFragmentManager().popBackStack();
                }
            }
        } else {
            finish();
        }
    }

    /**
     * Reloads the sorted products, refreshes the server state, clears the search, rebuilds the
     * product and category strips, updates the badge and stock flags, then restores the scroll
     * position.
     */
    @Override
    protected void onResume() {
        super.onResume();
        dataStore = new DatabaseHelper(MainActivity.this);

        // A new DatabaseHelper was made just above, so this read sees what other screens wrote
        // while this one was paused.
        productList = dataStore.getActiveProducts();

        if (productList.size() > 0)
            Collections.sort(productList, new ProductNameComparator());

        if (productAdapter != null) {
            productAdapter.setItems(productList);
            productAdapter.notifyDataSetChanged();
        }

        fetchUserStatus();

        if (searchPopup != null && searchPopup.isShowing()) {
            searchPopup.dismiss();
        }
        // Clearing the text fires the watcher's empty branch, which resets the search icons.
        searchEditText.setText("");
        closeDrawer();
        // Must run before the scroll restore below, because it creates the layoutManager that
        // scrollToPositionWithOffset uses, and before updateStockStatus, which needs
        // productAdapter.
        setupProductLists();
        loadCategories();
        onCartChanged();
        updateStockStatus();

        // Example: onPause saved row 7 with offset -40, so row 7 is put at the start with 40
        // pixels scrolled past its edge.
        if (savedScrollPosition != -1) {
            layoutManager.scrollToPositionWithOffset(savedScrollPosition, savedScrollOffset);
        }

        if (searchEditText.getText().toString() != null && searchEditText.getText().toString().length() > 0) {
            searchEditText.setSelection(searchEditText.getText().toString().length());
        }

        refreshUserHeader();
        // Re-checks the result of the request made in onCreate; when an update is available and
        // allowed, the update flow starts again.
        updateTask.addOnSuccessListener(new com.google.android.gms.tasks.OnSuccessListener<com.google.android.play.core.appupdate.AppUpdateInfo>() {
            @Override
            public void onSuccess(com.google.android.play.core.appupdate.AppUpdateInfo appUpdateInfo) {
                if (appUpdateInfo.updateAvailability() == 2 && appUpdateInfo.isUpdateTypeAllowed(1)) {
                    try {
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, 1, MainActivity.this, updateRequestCode);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // A fresh info request: if an update has already downloaded, it is completed through
        // onAppUpdated.
        appUpdateManager.getAppUpdateInfo()
                .addOnSuccessListener(new com.google.android.gms.tasks.OnSuccessListener<com.google.android.play.core.appupdate.AppUpdateInfo>() {
                    @Override
                    public void onSuccess(com.google.android.play.core.appupdate.AppUpdateInfo appUpdateInfo) {
                        if (appUpdateInfo.installStatus() == 11) {
                            onAppUpdated();
                        }
                    }
                });

    }

    /**
     * Same header fill as initUserData, but a failure here is only logged and does not send the
     * user back to login.
     */
    private void refreshUserHeader() {
        UserDetails userLogin = dataStore.getLogin(customerId);
        try {
            usernameText.setText(userLogin.getFirstName());
            usermobileText.setText(customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stores the first visible row and how far its top sits from the padded top edge, e.g. a
        // child top of 12 with padding 8 gives 4; with no children the offset is 0.
        savedScrollPosition = layoutManager.findFirstVisibleItemPosition();
        View v = listRecycler.getChildAt(0);
        savedScrollOffset = (v == null) ? 0
                : (v.getTop() - listRecycler.getPaddingTop());
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putParcelable("classname.recycler.layout",
                listRecycler.getLayoutManager().onSaveInstanceState());
    }

    /**
     * Rebuilds the banner carousel and the product strip from the database. Banners come from
     * dataStore.getCategories, which holds what fetchUserStatus stored with saveCategories. Each
     * call makes a new layout manager and CartAdapter, so onPause and onResume always work with
     * the latest pair.
     */
    public void setupProductLists() {
        bannerItems = new ArrayList<BannerDetail>();
        bannerItems = dataStore.getCategories();
        productList = dataStore.getActiveProducts();

        if (productList.size() > 0)
            Collections.sort(productList, new ProductNameComparator());

        if (productAdapter != null)
            productAdapter.setItems(productList);

        // Pages are set up only when the page count changes, so later calls with the same count
        // do not reset it. With no stored banners it falls back to the three bundled drawables.
        if ((carouselView != null) && (carouselView.getPageCount()
                != (bannerItems.size() > 0 ? bannerItems.size() : bannerDrawables.length))) {
            carouselView.setImageListener(bannerImageListener);
            if (bannerItems.size() > 0)
                carouselView.setPageCount(bannerItems.size());
            else
                carouselView.setPageCount(bannerDrawables.length);

        }
        // Opens the clicked page full screen, passing the banner URL when stored banners exist or
        // the bundled drawable's resource id when the fallback pages are showing.
        carouselView.setImageClickListener(new ImageClickListener() {
            @Override
            public void onClick(int position) {
                Intent i = new Intent(MainActivity.this, ImageViewActivity.class);

                if (bannerItems.size() > 0)
                    i.putExtra("loadimage", bannerItems.get(position).getBannerUrl().toString());
                else
                    i.putExtra("loadimage", bannerDrawables[position]);
                startActivity(i);
            }
        });
        // Replaces the previous layout manager and adapter each call; the adapter gets this
        // activity as its cart listener, which is how onCartChanged hears about cart edits.
        layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        productAdapter = new CartAdapter(this, productList);
        productAdapter.setListener(this);
        listRecycler.setLayoutManager(layoutManager);
        listRecycler.setAdapter(productAdapter);

    }

    /**
     * Loads the saved categories from the database, drops "My Products" when there are no banners
     * and no products in that range, and binds a fresh adapter and scroll listener to the category
     * strip.
     */
    private void loadCategories() {
        categoryList = new ArrayList<>();
        categoryList = dataStore.getTickets();

        // remove the "My Products" category when it has no items
        DatabaseHelper db = new DatabaseHelper(getApplicationContext());
        if (db.countBanners() == 0 && db.filterProductsByRange(
                "My Products".toLowerCase(),
                "My Products".toLowerCase()).size() == 0) {
            for (int i = 0; i < categoryList.size(); i++) {
                Category category = categoryList.get(i);
                if (category.getCategory().equalsIgnoreCase("My Products"))
                    categoryList.remove(category);
            }
        }

        // A new adapter and layout manager replace the old ones on each call, and the old scroll
        // listener is removed first so that only one listener stays attached.
        final LinearLayoutManager categoryLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        categoryAdapter = new CategoryListAdapter(this, categoryList, "mainscr");
        categoryRecycler.setLayoutManager(categoryLayoutManager);
        categoryRecycler.setAdapter(categoryAdapter);
        if (categoryScrollListener != null)
            categoryRecycler.removeOnScrollListener(categoryScrollListener);
        categoryScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Example: with 20 categories and position 15 last visible, 20 ≤ 15 + 5 holds, so
                // the more icon is hidden; at position 14 it stays.
                lastVisibleItem = categoryLayoutManager.getItemCount();
                firstVisibleItem = categoryLayoutManager.findLastVisibleItemPosition();

                // hide the "more" hint once the end of the list is near
                if (!loadMoreTriggered && lastVisibleItem <= (firstVisibleItem + loadMoreThreshold)) {
                    loadMoreTriggered = true;
                    moreIcon.setVisibility(View.GONE);
                }
            }
        };
        categoryRecycler.addOnScrollListener(categoryScrollListener);


    }

    /**
     * Opens the card screen with request code 2, so returning reloads the products and the cart
     * badge.
     */
    public void onclick_card(View view) {
        Intent intent1 = new Intent(getApplicationContext(), Card_View_Activity.class);
        startActivityForResult(intent1, 2);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 comes back from the search, view-all and card screens; their cart edits
        // are picked up by rebuilding the strip and badge.
        if (requestCode == 2) {
            reloadProducts();
        }
        if (requestCode == updateRequestCode) {
            // Results for the update flow started with updateRequestCode only show a toast; no
            // other step depends on them.
            switch (resultCode) {
                case RESULT_OK:
                    Toast.makeText(appContext, "App updated Sucessfully", Toast.LENGTH_SHORT).show();
                    break;
                case RESULT_CANCELED:
                    Toast.makeText(appContext, "Please update app to get new features!!", Toast.LENGTH_SHORT).show();
                    break;
                case 1: // in-app update failed
                    Toast.makeText(appContext, "Try again later!!!", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    /**
     * Redraws the product strip and carousel from the database, then recounts the cart badge.
     */
    private void reloadProducts() {
        setupProductLists();
        onCartChanged();
    }

    @Override
    public void onCartChanged() {
        // A null filter counts every cart row; the badge shows the count and is hidden at zero.
        int cCount = dataStore.countCartItems((String) null);
        TextView add = (TextView) findViewById(R.id.card_count11);
        if (cCount > 0) {
            add.setVisibility(View.VISIBLE);
            add.setText(String.valueOf(cCount));
        } else {
            add.setVisibility(View.GONE);
        }

    }

    /**
     * Fetches the user status, configuration, banners, items and categories from the server.
     */
    private void fetchUserStatus() {
        // The stored login supplies username, password and register id; both username and password
        // must be present, otherwise only a toast shows and nothing is sent.
        Map<String, String> userMap = preferences.getLoginDetails();
        final String username = userMap.get(preferences.contactNoKey);
        final String password = userMap.get(preferences.passwordKey);
        final String otp = userMap.get(preferences.registerIdKey);
        if ((username != null) && (password != null)) {
            progressDialog.setMessage("Loading");
            progressDialog.setCancelable(false);

            // The blocking dialog is shown only when the launch extra marks a first-time login; on
            // every other path it may be cancelled without having been shown.
            if ((getIntent().getStringExtra("Loginseq") != null) && (getIntent().getStringExtra("Loginseq").equals("firsttime")))
                progressDialog.show();

            // The token is "username,password" encrypted by CryptoUtils under a fixed key string,
            // and it is sent alongside the plain fields.
            String requestBody = username + "," + password;

            String token = CryptoUtils.encrypt(requestBody, "TOKEN_KEY_PLACEHOLDER");

            Map<String, String> params = new HashMap<String, String>();
            params.put("username", username);
            params.put("password", password);
            params.put("otp", otp);
            params.put("token", token);
            params.put("current_screen", "main");

            // The app type sent depends on whether the package name contains "vso".
            if (getApplicationContext().getPackageName().contains("vso"))
                params.put("appType", "vso");
            else
                params.put("appType", "customer");
            if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                // The session JSON from CommonUtils.buildSessionJson is passed as the request
                // headers.
                Log.e("getuserstatus", CommonUtils.buildSessionJson(this).toString());

                networkClient.sendJsonRequestWithHeaders(1, ApiEndpoints.getUserStatusUrl,
                        new JSONObject(params), CommonUtils.buildSessionJson(this),
                        new ApiClient.JsonCallback() {
                            @Override
                            public void onSuccess(JSONObject response) {
                                Log.e(logTag, "MainActivity onSuccess: " + response.toString());
                                JSONObject jsonObject = null;
                                String status = "";
                                String statusmessage = "", activeStatus = "";
                                Log.i("checkInMain", response.toString());

                                // Any reply clears the logged-in flag; the refresh receiver sets
                                // it true again just before calling here.
                                loadingState.setLoggedIn(false);
                                try {

                                    status = response.getString("status");

                                    // Only "success" or "Failure", ignoring case, is handled; any
                                    // other status leaves the screen as it was.
                                    if (status.toLowerCase().equalsIgnoreCase("success") || status.trim().equalsIgnoreCase("Failure")) {
                                        Log.e("vvvvvvvvvvv", String.valueOf(response.optInt("playstorev")));
                                        // The reported store version is saved; above 64 an update
                                        // dialog offers the store page, e.g. 65 shows it and 64
                                        // does not.
                                        if (response.has("playstorev")) {
                                            if (response.has("playstorev") && !response.isNull("playstorev"))
                                                preferences.setPlayStoreVersion(response.getInt("playstorev"));
                                            if (response.getInt("playstorev") > 64) {
                                                UpdateUtils.showUpdateDialog(MainActivity.this, getApplicationContext().getString(R.string.app_name), "" + response.getInt("playstorev"), "Old Version :64", getString(R.string.btn_update), getString(R.string.btn_later), new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        UpdateUtils.openPlayStore(MainActivity.this);
                                                    }
                                                });
                                            }
                                        }

                                        if (response.has("faq") && !response.isNull("faq")) {
                                            preferences.setFaq(response.getInt("faq"));
                                            Log.e("fffffffff", "" + preferences.getFaq());
                                        }

                                        if (response.has("supplier_unit_key") && !response.isNull("supplier_unit_key")) {
                                            preferences.setSupplierUnitKey(response.getString("supplier_unit_key"));
                                            Log.e("fffffffff", "" + preferences.getFaq());
                                        }

                                        if (response.has("is_virtual_unit") && !response.isNull("is_virtual_unit")) {
                                            preferences.setVirtualUnit(response.getBoolean("is_virtual_unit"));
                                        }

                                        // The wallet fields are updated on Failure too, but they
                                        // are written to preferences only in the Success branch
                                        // further down.
                                        if (response.has("walletLimit"))
                                            walletLimit = response.getString("walletLimit");
                                        if (response.has("availableWalletLimit"))
                                            availableWalletLimit = response.getString("availableWalletLimit");
                                        walletLimitText.setText("Available Wallet Limit : " + availableWalletLimit);

                                        if (response.has("activeStatus"))
                                            activeStatus = response.getString("activeStatus");

                                        statusmessage = "";
                                        status = response.getString("status");

                                        if (response.has("statusmessage"))
                                            statusmessage = response.getString("statusmessage");
                                        // Success parses, in order, banners, config, flags, stock
                                        // lists, items and categories, then redraws. A required
                                        // key that is missing throws JSONException, which is only
                                        // logged at the end, so every later step, including the
                                        // redraw and the dialog cancel, is skipped.
                                        if (status.trim().equalsIgnoreCase("Success")) {
                                            int minPurchaseValuee = 0;

                                            if (response.has("minimum_purchase_amount")) {
                                                minPurchaseValuee = response.getInt("minimum_purchase_amount");
                                            }

                                            // The banners go into the database through
                                            // saveCategories; setupProductLists reads them back
                                            // with getCategories for the carousel.
                                            JSONArray bannerArray = JsonUtils.getJsonArray(response, "bannerdetail");
                                            Log.e(logTag, "bannerdetail: " + bannerArray);
                                            bannerList = new ArrayList<>();

                                            for (int i = 0; i < bannerArray.length(); i++) {
                                                JSONObject objv = bannerArray.getJSONObject(i);
                                                BannerDetail bncDet = new BannerDetail();

                                                bncDet.setBannerName(objv.getString("bannername"));
                                                bncDet.setActivityName(objv.getString("activityname"));
                                                bncDet.setExternalUrl(objv.getString("extrenalurl"));
                                                bncDet.setBannerUrl(objv.getString("bannerurl"));

                                                bannerList.add(bncDet);
                                            }

                                            // Store the banners into the Database
                                            dataStore.saveCategories(bannerList);

                                            JSONObject jObject = null;
                                            if (response.has("config"))
                                                jObject = response.getJSONObject("config");

                                            // Both config keys are required; a missing config
                                            // object or key stops the rest of the Success
                                            // handling.
                                            String update = jObject.getString("unit_increment");
                                            String defaultUnitCount = jObject.getString("default_unit_count");

                                            Log.e(logTag, "config details: : " + update + " :" +
                                                    defaultUnitCount);
                                            logger.log("config details : : " + update + " :" +
                                                    defaultUnitCount);

                                            preferences.setUnitIncrement(update);
                                            preferences.setDefaultUnitCount(defaultUnitCount);

                                            // Each optional integer flag defaults to 0 when the
                                            // key is absent, so an older stored value is
                                            // overwritten with 0.
                                            int fileAttachment = 0;
                                            fileAttachment = response.has("fileAttachment") ? response.getInt("fileAttachment") : 0;
                                            int fileSize = 0;
                                            fileSize = response.has("fileSize") ? response.getInt("fileSize") : 0;
                                            preferences.setFileAttachment(fileAttachment);
                                            preferences.setFileSize(fileSize);

                                            int billingPhoneSms = 0;
                                            billingPhoneSms = response.has("billing_phone_sms") ? response.getInt("billing_phone_sms") : 0;
                                            preferences.setSmsForBillingPhone(billingPhoneSms);

                                            int isBankDetailEnabled = 0;
                                            isBankDetailEnabled = response.has("bankdetail_enabled") ? response.getInt("bankdetail_enabled") : 0;
                                            preferences.setBankDetailEnabled(isBankDetailEnabled);

                                            // Unlike the flags above, these two are only written
                                            // when present, so an absent key keeps the previously
                                            // stored value.
                                            if (response.has("display_pickup_date_config"))
                                                preferences.setPickupDateConfig(Integer.valueOf(response.getInt("display_pickup_date_config")));

                                            if (response.has("display_delivery_date_config"))
                                                preferences.setDisplayDeliveryDateConfig(Integer.valueOf(response.getInt("display_delivery_date_config")));

                                            //get unit_config
                                            if (response.has("unit_config")) {
                                                JSONObject unitConfigObject = response.getJSONObject("unit_config");
                                                if (unitConfigObject.has("is_billing_view_config"))
                                                    preferences.setBillingViewConfig(unitConfigObject.getInt("is_billing_view_config"));
                                                if (unitConfigObject.has("hsn_display_config"))
                                                    preferences.setHsnDisplayConfig(unitConfigObject.getInt("hsn_display_config"));
                                            }

                                            int locationOnMap = 0;
                                            locationOnMap = response.has("location_on_map") ? response.getInt("location_on_map") : 0;
                                            preferences.setLocationOnMap(locationOnMap);

                                            int isZoneBasedDeliveryCharge = 0;
                                            isZoneBasedDeliveryCharge = response.has("zone_based_delivery_charge") ? response.getInt("zone_based_delivery_charge") : 0;
                                            preferences.setZoneBasedDeliveryPrice(isZoneBasedDeliveryCharge);

                                            int isVso = 0;
                                            isVso = response.has("is_vso") ? response.getInt("is_vso") : 0;
                                            preferences.setIsVso(isVso);

                                            //feedback form url
                                            if (response.has("feedback_url")) {
                                                String url = response.getString("feedback_url");
                                                preferences.setFormUrl(url);
                                            }

                                            //webinar video url
                                            if (response.has("webinar_videos")) {
                                                String webinarUrl = response.getString("webinar_videos");
                                                preferences.setWebinarUrl(webinarUrl);
                                            }

                                            //tutorial video url
                                            if (response.has("tutorial_url")) {
                                                String tutorialUrl = response.getString("tutorial_url");
                                                preferences.setTutorialUrl(tutorialUrl);
                                            }

                                            // An empty display name is ignored, keeping the one
                                            // already stored.
                                            if (response.has("storeDisplayName")) {
                                                String storeDisplayName = response.getString("storeDisplayName");
                                                if (!TextUtils.isEmpty(storeDisplayName))
                                                    preferences.setStoreDisplayName(storeDisplayName);
                                            }

                                            //payment mode json array
                                            JSONArray paymentModeArray = JsonUtils.getJsonArray(jObject,
                                                    "payment_mode");
                                            JSONArray editedPayment = new JSONArray();
                                            for (int i = 0; i < paymentModeArray.length(); i++) {
                                                JSONObject paymentModeObject = JsonUtils.getJsonObject(
                                                        paymentModeArray, i);
                                                String paymentName = JsonUtils.getString(paymentModeObject,
                                                        "name");
                                                logger.log("Payment type : " + paymentName);
                                                boolean paymentModeStatus = paymentModeObject.getBoolean("status");
                                                JSONObject newObj = new JSONObject();
                                                newObj.put("name", paymentName);
                                                newObj.put("status", paymentModeStatus);
                                                editedPayment.put(newObj);
                                            }

                                            logger.log("Edited PaymentMode : " + editedPayment);
                                            if (editedPayment.length() != 0)
                                                preferences.setPaymentMode(editedPayment);

                                            // allowed cities json array
                                            JSONArray citiesArray = JsonUtils.getJsonArray(response,
                                                    "allowedCities");
                                            // Cities are saved only when the array is not empty,
                                            // so an empty list keeps the old cities. Locations and
                                            // pincodes are cleared instead when missing or empty.
                                            if (citiesArray != null && citiesArray.length() != 0) {
                                                preferences.setAllowedCity(citiesArray);
                                            }

                                            // allowed location json array
                                            JSONArray locationArray = JsonUtils.getJsonArray(response,
                                                    "allowed_location");
                                            if (locationArray == null || locationArray.length() == 0) {
                                                preferences.removeAllowedLocationConfig();
                                            } else {
                                                preferences.setAllowedLocation(locationArray);
                                            }

                                            // allowed pincode json array
                                            JSONArray pincodeArray = JsonUtils.getJsonArray(response, "allowed_pincode");
                                            if (pincodeArray == null || pincodeArray.length() == 0) {
                                                preferences.removeAllowedPincodeConfig();
                                            } else {
                                                preferences.setAllowedPincode(pincodeArray);
                                            }

                                            String is_toggle_display = "0";
                                            if (response.has("is_toggle_display")) {
                                                is_toggle_display = response.getString("is_toggle_display");
                                                preferences.setToggleDisplay(is_toggle_display);
                                            }

                                            if (response.has("walletLimit")) {
                                                String walletlimitValue = response.getString("walletLimit");
                                                preferences.setUserWallet(walletlimitValue);
                                            }

                                            if (response.has("availableWalletLimit")) {
                                                String availableWalletLimitValue = response.getString("availableWalletLimit");
                                                preferences.setAvailableWallet(availableWalletLimitValue);
                                            }

                                            // When the key is present, each product on screen is
                                            // flagged by membership, e.g. ids ["A1"] mark A1 out
                                            // of stock and every other product in stock, and the
                                            // ids go into the shared OutOfStockCache marked as
                                            // updated. Without the key the cache keeps its earlier
                                            // ids.
                                            ArrayList<String> outOfStockIds = new ArrayList<>();
                                            if (response.has("outOfStockItems")) {
                                                JSONArray array = response.getJSONArray("outOfStockItems");
                                                for (int i = 0; i < array.length(); i++) {
                                                    outOfStockIds.add(array.getString(i));
                                                }
                                                for (int i = 0; i < productList.size(); i++) {
                                                    ItemDetail product = productList.get(i);
                                                    if (outOfStockIds.contains(product.getItemCode()))
                                                        product.setStockAvailable(false);
                                                    else
                                                        product.setStockAvailable(true);
                                                }
                                                productAdapter.setItems(productList);
                                                OutOfStockCache stockCache = OutOfStockCache.getInstance();
                                                stockCache.setItems(outOfStockIds);
                                                stockCache.setUpdated(true);
                                            }

                                            // The not-displayed list is always replaced, with an
                                            // empty list when the key is absent, so stale entries
                                            // are cleared.
                                            ArrayList<String> displayInAPPItems = new ArrayList<>();
                                            ItemCache cache = ItemCache.getInstance();
                                            if (response.has("non_display_in_app")) {
                                                JSONArray displayInApp = response.getJSONArray("non_display_in_app");
                                                for (int i = 0; i < displayInApp.length(); i++) {
                                                    displayInAPPItems.add(displayInApp.getString(i));
                                                }
                                                Log.i("displayin\u00a0app server", displayInAPPItems.toString());
                                                cache.setNonDisplayInApp(displayInAPPItems);
                                            } else {
                                                cache.setNonDisplayInApp(displayInAPPItems);
                                            }

                                            // Every key read with a plain getter is required for
                                            // every item. The price is stored twice: as a double,
                                            // and through getInt, which truncates, e.g. 12.75
                                            // becomes 12 for the purchased price.
                                            JSONArray itemArray = JsonUtils.getJsonArray(response, "itemdetail");
                                            Log.e(logTag, "itemdetail: " + itemArray);
                                            List<ItemDetail> items = new ArrayList<>();

                                            for (int i = 0; i < itemArray.length(); i++) {
                                                JSONObject obj = itemArray.getJSONObject(i);
                                                ItemDetail item = new ItemDetail();
                                                item.setItemName(obj.getString("itemname"));
                                                item.setItemCode(obj.getString("itemcode"));
                                                item.setDescription(obj.getString("description"));
                                                item.setImage(obj.getString("image"));
                                                item.setCategory(obj.getString("category"));
                                                item.setPrice(obj.getDouble("price"));
                                                item.setPurchasedPrice(obj.getInt("price"));
                                                item.setValueFromFlag(true);
                                                item.setQty(obj.getInt("qty"));
                                                item.setCategory2(obj.getString("category2"));
                                                item.setCategory3(obj.getString("category3"));
                                                item.setCategory4(obj.getString("category4"));
                                                item.setDisplayInApp(obj.getInt("display_in_app"));

                                                if (obj.has("product_images"))
                                                    item.setProductImages(obj.getString("product_images"));

                                                item.setVideoLink(obj.getString("videolink"));
                                                item.setRate(obj.getString("rate"));
                                                item.setReview(obj.getString("review"));
                                                item.setBv(Double.valueOf(obj.getDouble("bv")));
                                                item.setDp(Double.valueOf(obj.getDouble("dp")));
                                                item.setIndianPv(Double.valueOf(obj.getDouble("indian_pv")));
                                                item.setGstPercentage(Double.valueOf(obj.getDouble("gst_percentage")));
                                                item.setDiscount(Double.valueOf(obj.getDouble("discount")));

                                                // A positive server quantity marks the item as
                                                // already added.
                                                if (obj.getInt("qty") > 0)
                                                    item.setAdded(true);
                                                if (obj.has("uomid"))
                                                    item.setUomId(obj.getInt("uomid"));
                                                if (obj.has("mrp_price"))
                                                    item.setMrpPrice(obj.getDouble("mrp_price"));
                                                if (obj.has("subscription_cut_off_time"))
                                                    item.setSubscriptionCutOffTime(obj.getString("subscription_cut_off_time"));
                                                if (obj.has("is_subscribable"))
                                                    item.setIsSubscribable(obj.getString("is_subscribable"));

                                                // Stock comes from the ids parsed above; when the
                                                // reply has no stock list every item is marked
                                                // available.
                                                if (outOfStockIds.contains(obj.getString("itemcode")))
                                                    item.setStockAvailable(false);
                                                else
                                                    item.setStockAvailable(true);
                                                items.add(item);
                                            }
                                            // The current products are reset to status 0 before
                                            // the new items are saved. Then, if the cache has ever
                                            // been updated, including by an earlier reply, its ids
                                            // are marked through setProductsActive and
                                            // setProductsInactive.
                                            dataStore.resetProductStatus(productList, 0);
                                            dataStore.saveProducts(items);
                                            OutOfStockCache stockCache = OutOfStockCache.getInstance();
                                            if (stockCache.isUpdated()) {
                                                dataStore.setProductsActive(false, stockCache.getOutOfStockItems());
                                                dataStore.setProductsInactive(true, stockCache.getOutOfStockItems());
                                            }

                                            if ("storefront".equals("storethree") && response.getInt("playstorev") > 64) {
                                                UpdateUtils.showUpdateDialog(MainActivity.this, getApplicationContext().getString(R.string.app_name), "" + response.getInt("playstorev"), "Old Version :64", getString(R.string.btn_update), getString(R.string.btn_later), new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        UpdateUtils.openPlayStore(MainActivity.this);
                                                    }
                                                });
                                            }

                                            // The saved categories are deleted even when the reply
                                            // has none; the strip is rebuilt only when categories
                                            // arrived, so an empty reply leaves the database
                                            // without categories.
                                            JSONArray categoryArray = null;
                                            if (response.has("categorydetail"))
                                                categoryArray = response.getJSONArray("categorydetail");
                                            Log.e(logTag, "login category details : : " +
                                                    categoryArray);
                                            logger.log("login category details : : " +
                                                    categoryArray);

                                            categoryList = new ArrayList<>();

                                            dataStore.deleteTickets();


                                            if (categoryArray != null && categoryArray.length() != 0) {
                                                for (int i = 0; i < categoryArray.length(); i++) {
                                                    JSONObject objec = categoryArray.getJSONObject(i);
                                                    String category = JsonUtils.getString(objec,
                                                            "category_name");
                                                    String categoryPath = JsonUtils.getString(objec,
                                                            "category_path");
                                                    String category2 = JsonUtils.getString(objec, "category2");
                                                    String category3 = JsonUtils.getString(objec, "category3");
                                                    String category4 = JsonUtils.getString(objec, "category4");

                                                    Category cat = new Category();
                                                    cat.setCategory(category);
                                                    cat.setCategoryPath(categoryPath);
                                                    // A missing or empty category2 falls back to the
                                                    // category name, e.g. "Books" with no category2 gets
                                                    // category2 "Books".
                                                    if (!TextUtils.isEmpty(category2))
                                                        cat.setCategory2(category2);
                                                    else
                                                        cat.setCategory2(category);
                                                    cat.setCategory3(category3);
                                                    cat.setCategory4(category4);
                                                    categoryList.add(cat);
                                                }

                                                // map each category to the set of its category2 values
                                                ArrayList<Category> categories = new ArrayList<>();
                                                // Each category name maps to the set of category2
                                                // values of every row with that name, an empty value
                                                // counting as the name itself. Rows (Books,
                                                // Fiction), (Books, "") and (Toys, "") give Books →
                                                // {Fiction, Books} and Toys → {Toys}. Repeated names
                                                // recompute the same set.
                                                HashMap<String, Set<String>> mapping = new HashMap<String, Set<String>>();
                                                String key;
                                                for (int i = 0; i < categoryArray.length(); i++) {

                                                    JSONObject objec = categoryArray.getJSONObject(i);
                                                    key = JsonUtils.getString(objec, "category_name");
                                                    String cat1 = JsonUtils.getString(objec, "category_path");
                                                    Category cat = new Category();
                                                    cat.setCategory(key);
                                                    cat.setCategoryPath(cat1);
                                                    categories.add(cat);

                                                    HashSet<String> category_set = new HashSet<String>();

                                                    for (int j = 0; j < categoryArray.length(); j++) {

                                                        JSONObject inObjec = categoryArray.getJSONObject(j);
                                                        String catName = JsonUtils.getString(inObjec, "category_name");
                                                        // a category without category2 maps to itself
                                                        if (TextUtils.equals(catName, key)) {
                                                            String sub_cat = JsonUtils.getString(inObjec, "category2");
                                                            if (TextUtils.isEmpty(sub_cat)) {
                                                                category_set.add(key);
                                                            } else {
                                                                category_set.add(sub_cat);
                                                            }
                                                        }
                                                    }

                                                    mapping.put(key, category_set);
                                                }

                                                logger.log("category2 SIZE : " + mapping.size());

                                                preferences.setCat2Map(mapping);

                                                // The vpa value is read only in this branch, so a
                                                // reply without categories leaves the stored vpa
                                                // unchanged.
                                                String vpa = JsonUtils.getString(response, "vpa");
                                                preferences.setVpa(vpa);

                                                // Categories are saved before loadCategories, which
                                                // reads them back with getTickets.
                                                dataStore.saveTickets(categoryList);

                                                loadCategories();
                                            }

                                            // Redraws the carousel and products from what was just
                                            // stored, then releases the loading dialog.
                                            setupProductLists();
                                            if (progressDialog != null)
                                                progressDialog.cancel();

                                            if ((firstTimeLoginFlag != null) && (firstTimeLoginFlag.toString()
                                                    .equalsIgnoreCase("false") || showWelcome)) {
                                            }
                                            // An activeStatus of "0" opens the store-closed
                                            // screen; its bannerUrl key is required at that point.
                                            if (activeStatus.equalsIgnoreCase("0")) {
                                                System.out.println("***************Store Closed************************");
                                                Intent in = new Intent(MainActivity.this, StoreOpenStatus.class);
                                                in.putExtra("banner_url", response.getString("bannerUrl"));
                                                startActivity(in);
                                            }
                                        } else if (status.trim().equalsIgnoreCase("Failure")) {
                                            if (progressDialog != null)
                                                progressDialog.cancel();
                                            if (statusmessage.equalsIgnoreCase("Session Expired.") ||
                                                    statusmessage.equalsIgnoreCase("User does not exist") ||
                                                    statusmessage.equalsIgnoreCase("Not an active user.")) {
                                                dialogHelper.showAlertAndLogout(MainActivity.this, statusmessage);
                                            } else {
                                                if (response.has("statuscode") && response.getInt("statuscode") == 5) {
                                                    dialogHelper.showInvalidVersionDialog(MainActivity.this);
                                                }
                                            }
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }

                            // Network failures still redraw the strips from the database, so the
                            // last stored data remains on screen.
                            @Override
                            public void onError(VolleyError error) {
                                Log.e(logTag, "MainActivity onError: " + error.toString());
                                setupProductLists();
                                if (progressDialog != null)
                                    progressDialog.cancel();
                            }
                        });
                // Runs right after the request is queued, before any reply, so the badge reflects
                // the local cart only.
                onCartChanged();
            } else {
                if (progressDialog != null)
                    progressDialog.cancel();
                Toast.makeText(this, "No Internet connection", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Invalid username and Password", Toast.LENGTH_SHORT).show();
        }

    }

    private void showSwitchStore(String message) {
        new DialogHelper().confirmAndSubmitOrder(MainActivity.this, message);
    }

    /**
     * Unregisters the receiver that onCreate registered and removes the update listener.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(refreshReceiver);
        appUpdateManager.unregisterListener(this);
        // A dialog built with a theme wraps its context in a theme wrapper, so comparing the base
        // context with this activity confirms the static dialog belongs to this instance before it
        // is nulled.
        if (progressDialog != null && progressDialog.getContext() instanceof ContextWrapper
                && ((ContextWrapper) progressDialog.getContext()).getBaseContext() == this) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * A plain announcement dialog with a fixed title whose Ok button dismisses it.
     */
    class AnnouncementDialog extends Dialog {

        public AnnouncementDialog(Context context) {
            super(context);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The no-title feature has to be requested before setContentView, or the window
            // rejects it.
            this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.dialog_notification);
            ImageView imageView = (ImageView) findViewById(R.id.imageView);
            Button btnOkay = (Button) findViewById(R.id.btn_dialog_ok);
            ((TextView) findViewById(R.id.dialog_title)).setText("Announcement");
            btnOkay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    /**
     * Sorts products by raw name comparison, which is case-sensitive, so "Zebra" comes before
     * "apple" because upper-case letters sort first.
     */
    public class ProductNameComparator implements Comparator {
        @Override
        public int compare(Object arg0, Object arg1) {
            return compareProductNames((ItemDetail) arg0, (ItemDetail) arg1);
        }

        public int compareProductNames(ItemDetail lhs, ItemDetail rhs) {
            return lhs.getItemName().compareTo(rhs.getItemName());
        }
    }

    /**
     * Navigation adapter callback that closes the drawer, without the null check that closeDrawer
     * makes.
     */
    public void onCloseDrawer() {
        drawerLayout.closeDrawers();
    }

    /**
     * Navigation callback; the catalog download goes through the storage permission check first.
     */
    @Override
    public void shareCatalog() {
        requestStoragePermission();
    }

    /**
     * With write permission already granted the catalog downloads at once; otherwise permission is
     * requested with readCallLogRequest, and the download resumes in onRequestPermissionsResult.
     */
    private void requestStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, readCallLogRequest);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, readCallLogRequest);
            }
        } else {
            CommonUtils.downloadProductCatalog(this);
        }
    }

    private void setupNavigationMenu() {
        navigationItems = new ArrayList<>();
        // The icon and title arrays in ApiEndpoints are parallel: entry i pairs menuIcons[i] with
        // menuTitles[i].
        for (int i = 0; i < ApiEndpoints.menuTitles.length; i++) {
            navigationItems.add(new NavItem(ApiEndpoints.menuIcons[i], ApiEndpoints.menuTitles[i], ""));
        }

        DatabaseHelper db = new DatabaseHelper(MainActivity.this);
        // userLogin is null when no login is stored for the contact number; it then counts as a
        // non-vso user.
        UserDetails userLogin = db.getLogin(new AppPreferences(getApplicationContext()).getContactNo());

        // remove the menu entries that do not apply to this store or user
        ArrayList<NavItem> tempList = new ArrayList<>();
        tempList.addAll(navigationItems);
        for (int i = 0; i < tempList.size(); i++) {
            NavItem navItem = tempList.get(i);
            String title = navItem.getLabel();
            int position = navigationItems.indexOf(navItem);

            // Pickup location is kept only for store codes 10055 and 10078, collect data is always
            // removed, and the webinar and tutorial entries stay only for store code 10450.
            if ((ApiEndpoints.requestCodeOne != 10055 && ApiEndpoints.requestCodeOne != 10078) && position != -1
                    && title.equals(getString(R.string.view_pickup_location))) {
                navigationItems.remove(position);
            }
            if (position != -1 && title.equals(getString(R.string.collect_data))) {
                navigationItems.remove(position);
            }
            if (ApiEndpoints.requestCodeOne != 10450) {
                if (position != -1 && title.equals(getString(R.string.webinar_videos))) {
                    navigationItems.remove(position);
                }
                if (position != -1 && title.equals(getString(R.string.tutorial_videos))) {
                    navigationItems.remove(position);
                }
            }

            // share catalog option
            if (userLogin != null && userLogin.getUserType().equalsIgnoreCase("vso") && preferences.getIsVso() == 1 && !getApplicationContext().getPackageName().equalsIgnoreCase("com.melmenex.b2c.nlitecustomer")) {

            } else {
                if (position != -1 && title.equals(getString(R.string.share_catlog))) {
                    navigationItems.remove(position);
                } else if (position != -1 && title.equals(getString(R.string.my_earnings))) {
                    navigationItems.remove(position);
                }
            }

            if (title.equals(getString(R.string.upload_my_products))) {
                navigationItems.remove(position);
            }
            if (ApiEndpoints.requestCodeTwo == 10412) {
                if (title.equals(getString(R.string.my_offers)))
                    navigationItems.remove(position);
            }

            // A stored isVso of 0 removes catalog order and bank details.
            if (preferences.getIsVso() == 0) {
                if (position != -1 && title.equals(getString(R.string.catalog_order))) {
                    navigationItems.remove(position);
                }
                if (position != -1 && title.equals(getString(R.string.my_bank_details))) {
                    navigationItems.remove(position);
                }
            }

            // Subscription entries are removed for vso users and for store codes 10218, 10450 and
            // 10461; these removals go by object, not by the position looked up above.
            if (preferences.getIsVso() == 1 || (userLogin != null && userLogin.getUserType().equalsIgnoreCase("vso")) || ApiEndpoints.requestCodeOne == 10218 || ApiEndpoints.requestCodeOne == 10450 || ApiEndpoints.requestCodeOne == 10461) {
                if (title.equals(getString(R.string.start_subscription))) {
                    Log.e("nav sub position", String.valueOf(position));
                    navigationItems.remove(navItem);
                } else if (title.equals(getString(R.string.start_details))) {
                    Log.e("nav details position", String.valueOf(navItem));
                    navigationItems.remove(navItem);
                }
            }

        }

        // The filtered list is what the drawer shows; its adapter reports clicks back through the
        // NavigationListener methods.
        navigationAdapter = new NavigationAdapter(this, navigationItems);
        navigationRecycler.setAdapter(navigationAdapter);
    }


    /**
     * From API 23 both read and write storage must be granted before the banner view is captured
     * to a file and that path handed to the share helper; otherwise both permissions are requested
     * with storagePermissionRequest. Older versions share straight away.
     */
    private void shareHomeImage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (hasWriteStoragePermission() && hasReadStoragePermission()) {
                String urlofRequiredImage = CommonUtils.captureViewToFile(this, idoraImage, shareIcon2, "", "");
                Log.e("share path", "" + urlofRequiredImage);
                CommonUtils.shareImageToWhatsApp(MainActivity.this, urlofRequiredImage, "Spread a word", shareIcon2);
            } else {
                requestSharePermissions();
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Toast.makeText(this, "Whats app share needs image access permission", Toast.LENGTH_SHORT).show();
        } else {
            String urlofRequiredImage = CommonUtils.captureViewToFile(this, idoraImage, shareIcon2, "", "");
            Log.e("share path", "" + urlofRequiredImage);
            CommonUtils.shareImageToWhatsApp(MainActivity.this, urlofRequiredImage, "Spread a word", shareIcon2);
        }
    }

    /**
     * Both checks compare the runtime grant state of one permission; shareHomeImage needs both to
     * be true.
     */
    private boolean hasReadStoragePermission() {
        int permissionCheck = ContextCompat.checkSelfPermission(MainActivity.this,
                Manifest.permission.READ_EXTERNAL_STORAGE);

        return permissionCheck == PackageManager.PERMISSION_GRANTED;
    }

    private boolean hasWriteStoragePermission() {
        int permissionCheck = ContextCompat.checkSelfPermission(MainActivity.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        return permissionCheck == PackageManager.PERMISSION_GRANTED;
    }

    private void requestSharePermissions() {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                storagePermissionRequest);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {

        // Case 45 answers the catalog request from requestStoragePermission: a grant starts the
        // download, while a denial with no rationale due offers a snackbar to app settings. Only
        // the first result is checked in both cases.
        switch (requestCode) {
            case 45:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    CommonUtils.downloadProductCatalog(MainActivity.this);
                } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                    SnackbarUtils.showSnackbar(drawerLayout,
                            "Allow App to access device.", "PROCEED", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    openAppSettings();
                                }
                            });
                }
                break;

            // Only the first result, the write permission, is checked before the capture and share
            // run again.
            case storagePermissionRequest:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    String urlofRequiredImage = CommonUtils.captureViewToFile(this, idoraImage, shareIcon2, "", "");
                    Log.e("share path", "" + urlofRequiredImage);
                    CommonUtils.shareImageToWhatsApp(MainActivity.this, urlofRequiredImage, "Spread a word", shareIcon2);
                } else {

                    Toast.makeText(this, "Storage permission was denied,Kindly enable it", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Opens this app's details page in system settings; the result returns with request code 45,
     * which onActivityResult does not handle.
     */
    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + this.getPackageName()));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.startActivityForResult(intent, readCallLogRequest);
    }

    /**
     * Callback from the products service: re-applies the cached out-of-stock ids to the products
     * on screen.
     */
    @Override
    public void onJsonSuccess(JSONObject response) {

        updateStockStatus();
    }

    /**
     * Marks each product on screen out of stock when its code is in the shared cache and in stock
     * otherwise, so an empty cache marks all available. It runs on the UI thread and needs
     * productAdapter, which setupProductLists creates.
     */
    public void updateStockStatus() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                List<String> outOfStockIds = OutOfStockCache.getInstance().getOutOfStockItems();
                Log.e("from main activity", outOfStockIds.toString());
                if (outOfStockIds.size() != 0) {
                    for (int i = 0; i < productList.size(); i++) {
                        ItemDetail product = productList.get(i);
                        if (outOfStockIds.contains(product.getItemCode()))
                            product.setStockAvailable(false);
                        else
                            product.setStockAvailable(true);
                    }
                } else {
                    for (int i = 0; i < productList.size(); i++) {
                        ItemDetail product = productList.get(i);
                        if (outOfStockIds.contains(product.getItemCode()))
                            product.setStockAvailable(false);
                        else
                            product.setStockAvailable(true);
                    }
                }
                productAdapter.setItems(productList);
                productAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Fills a carousel page: with stored banners it loads the trimmed URL through Picasso, showing
     * the app icon while loading and on error; otherwise it shows the bundled drawable at that
     * position.
     */
    ImageListener bannerImageListener = new ImageListener() {
        @Override
        public void setImageForPosition(int position, final ImageView imageView) {
            if (bannerItems.size() > 0) {
                final BannerDetail item = bannerItems.get(position);
                Uri uri = Uri.parse(item.getBannerUrl());
                WindowManager wm = getWindowManager();
                Display display = wm.getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);
                int width = size.x;
                final String url = "" + item.getBannerUrl().trim();
                Log.d("Images from banner url", item.getBannerUrl());
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Picasso.with(getApplicationContext())
                                .load(url)
                                .placeholder(R.drawable.appicon)
                                .error(R.drawable.appicon)
                                .into(imageView, new Callback() {
                                    @Override
                                    public void onSuccess() {
                                        Log.i("Image Download",
                                                "bitmap loaded Success");
                                    }

                                    @Override
                                    public void onError() {
                                        Log.i("Image Download",
                                                "bitmap loaded fail");
                                    }
                                });
                    }
                });

            } else {
                imageView.setImageResource(bannerDrawables[position]);
            }
            // The scale type is set at once, before the posted Picasso load completes.
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
    };

    /**
     * Fetches the customer's saved addresses for the stored login's contact number and store id.
     * When no login is stored both values are null, and putting null into a JSONObject drops the
     * key, so the request goes out without them.
     */
    private void fetchCustomerAddresses() {
        String phoneNumber = (new AppPreferences(this)).getContactNo();
        UserDetails userLogin = dataStore.getLogin(phoneNumber);
        String contactNo = userLogin != null ? userLogin.getContactNumber() : null;
        String storeId = userLogin != null ? userLogin.getStoreId() : null;

        JSONObject inputParam = new JSONObject();
        try {
            inputParam.put("contactnumber", contactNo);
            inputParam.put("store_id", storeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.i("URL: ", ApiEndpoints.getAddressUrl);
        Log.i("INPUT: ", inputParam.toString());

        ApiClient.getInstance(this).sendJsonRequestWithHeaders(1, ApiEndpoints.getAddressUrl, inputParam,
                CommonUtils.buildSessionJson(this), new ApiClient.JsonCallback() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        try {
                            String status = response.getString("status");
                            // statusmessage is required even on success; a missing key throws and
                            // the reply is ignored after the log.
                            String statusMessage = response.getString("statusmessage");
                            if (status.equalsIgnoreCase("success")) {
                                // The stored addresses are cleared first, so the server's list
                                // replaces them; each address is then saved through
                                // saveProductVariant.
                                dataStore.clearProductVariants();
                                JSONArray arr = response.getJSONArray("cus_addr");

                                for (int i = 0; i < arr.length(); i++) {
                                    JSONObject obj = arr.getJSONObject(i);
                                    CustomerAddress customerAddress = new CustomerAddress();
                                    customerAddress.setAddressId(JsonUtils.getInt(obj, "addr_id"));
                                    customerAddress.setName(JsonUtils.getString(obj, "name"));
                                    customerAddress.setPhone(JsonUtils.getString(obj, "phone"));
                                    customerAddress.setAddress1(JsonUtils.getString(obj, "addr1"));
                                    customerAddress.setAddress2(JsonUtils.getString(obj, "addr2"));
                                    customerAddress.setAddress3(JsonUtils.getString(obj, "addr3"));
                                    customerAddress.setAddressType(JsonUtils.getString(obj, "addr_type"));
                                    customerAddress.setCustomerType(JsonUtils.getString(obj, "cus_type"));
                                    customerAddress.setCity(JsonUtils.getString(obj, "city"));
                                    customerAddress.setState(JsonUtils.getString(obj, "state"));
                                    customerAddress.setCountry(JsonUtils.getString(obj, "country"));
                                    customerAddress.setPincode(JsonUtils.getString(obj, "pincode"));

                                    // The server's booleans are stored as 1 or 0, e.g. is_default
                                    // true becomes 1.
                                    boolean isDefault = obj.getBoolean("is_default");
                                    if (isDefault)
                                        customerAddress.setIsDefault(1);
                                    else
                                        customerAddress.setIsDefault(0);

                                    boolean isActive = obj.getBoolean("is_active");
                                    if (isActive)
                                        customerAddress.setIsActive(1);
                                    else
                                        customerAddress.setIsActive(0);

                                    // Coordinates are set only when present and not null,
                                    // otherwise the address keeps its defaults.
                                    if (obj.has("latitude") && (!obj.isNull("latitude")))
                                        customerAddress.setLatitude(JsonUtils.getDouble(obj, "latitude"));
                                    if (obj.has("longitude") && (!obj.isNull("longitude")))
                                        customerAddress.setLongitude(JsonUtils.getDouble(obj, "longitude"));

                                    dataStore.saveProductVariant(customerAddress);
                                }
                            } else if (status.trim().equalsIgnoreCase("Failure")) {
                                // Same failure handling as fetchUserStatus: the three exact
                                // messages log out, and statuscode 5 shows the version dialog.
                                if (statusMessage.equalsIgnoreCase("Session Expired.") ||
                                        statusMessage.equalsIgnoreCase("User does not exist") ||
                                        statusMessage.equalsIgnoreCase("Not an active user.")) {
                                    dialogHelper.showAlertAndLogout(MainActivity.this, statusMessage);
                                } else {
                                    if (response.has("statuscode") && response.getInt("statuscode") == 5) {
                                        dialogHelper.showInvalidVersionDialog(MainActivity.this);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Network errors are ignored, leaving the stored addresses unchanged.
                    @Override
                    public void onError(VolleyError error) {

                    }
                });
    }

}
