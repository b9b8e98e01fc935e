/*
 * Shows one product category at a time from the local database, with a horizontal list of
 * categories, a product grid, a search box and a navigation drawer. onResume reads the categories
 * into names, re-selects the category stored in MainActivity.sessionKey and loads its products
 * into the shared products list behind productAdapter. Arrow buttons, fixed-title handlers and
 * selectCategory all go through setCarouselIndex, which loads products for an index into names.
 * Search text filters products by name, and out-of-stock callbacks set stock flags on the same
 * list. The product grid's scroll position is kept in static fields between onPause and onResume,
 * and runtime permissions gate product sharing, catalogue download and the help screenshot.
 */
package com.melmenex.b2c.nstoreb2c.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.DatabaseHelper;
import com.melmenex.b2c.nstoreb2c.adapters.CartAdapter3;
import com.melmenex.b2c.nstoreb2c.adapters.CategoryListAdapter;
import com.melmenex.b2c.nstoreb2c.adapters.NavigationAdapter;
import com.melmenex.b2c.nstoreb2c.callbacks.JsonSuccessCallback;
import com.melmenex.b2c.nstoreb2c.dialogs2.DialogHelper;
import com.melmenex.b2c.nstoreb2c.model2.Category;
import com.melmenex.b2c.nstoreb2c.model2.ItemDetail;
import com.melmenex.b2c.nstoreb2c.model2.NavItem;
import com.melmenex.b2c.nstoreb2c.model2.OutOfStockCache;
import com.melmenex.b2c.nstoreb2c.model2.UserDetails;
import com.melmenex.b2c.nstoreb2c.prefs.AppPreferences;
import com.melmenex.b2c.nstoreb2c.search.ApiClient;
import com.melmenex.b2c.nstoreb2c.search.ApiEndpoints;
import com.melmenex.b2c.nstoreb2c.utils.Logger;
import com.melmenex.b2c.nstoreb2c.utils.CommonUtils;
import com.melmenex.b2c.nstoreb2c.utils.PermissionUtils;
import com.melmenex.b2c.nstoreb2c.utils.SnackbarUtils;
import com.melmenex.b2c.nstoreb2c.utils.ViewUtils2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 * Implements the cart, navigation and JSON callbacks below; onCartChanged, openProduct,
 * closeDrawer and onJsonSuccess are invoked by those collaborators.
 */
public class CategoryActivty extends BaseActivity implements CartAdapter3.CartListener, NavigationAdapter.NavigationListener, JsonSuccessCallback {
    private static Logger logger = new Logger(CategoryActivty.class.getName());
    /**
     * Static, so the value outlives this activity instance; -1 means nothing saved, and onResume
     * then skips the scroll. onPause overwrites both fields on every pause.
     */
    public static int savedPosition = -1;
    /**
     * Pixel offset of the first visible product row from the grid's top padding, written together
     * with savedPosition.
     */
    public static int savedOffset = -1;
    private CartAdapter3 productAdapter;
    TextWatcher searchTextWatcher;
    public static ArrayList<Category> cachedCategories = new ArrayList<>();
    ArrayList<NavItem> navItems;
    String[] names;
    RecyclerView navigationList;
    NavigationAdapter navigationAdapter;
    LinearLayoutManager mLayoutManager;
    private String userName;
    public ApiClient cartSyncManager;
    private String userMob;
    private AppPreferences session;
    private Context context;
    private DatabaseHelper db;
    private TextView txt_NliteLocation;
    private TextView cartCount;
    private RecyclerView rvCatCarousel;
    private DrawerLayout drawerLayout;
    private ImageView ivClearSearch;
    private ImageView ivSearchIcon;
    private LinearLayout gosearchLayout;
    private CoordinatorLayout coordinatorLayout;
    private TextView txtLimit;
    /**
     * Replaced by a new list on every non-empty search, so products itself is never narrowed by
     * filtering.
     */
    private ArrayList<ItemDetail> filteredProducts = new ArrayList<>();

    @Override
    protected void onStart() {
        super.onStart();
        session = new AppPreferences(this);
        // Runs on every start, not only on creation, so returning to the screen repeats the login
        // check.
        session.ensureLoggedIn();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_activty);
        session = new AppPreferences(this);
        context = this;

        // The footer shows " V " plus the installed versionName, e.g. " V 2.1"; if the package
        // lookup fails, the footer is left unchanged and only a stack trace is printed.
        try {
            String version = getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
            TextView text = (TextView) findViewById(R.id.footer_item_1);
            text.setText(" V ".concat(version));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Categories Products");
        // txtcategory must be bound here because setCarouselIndex writes the category title into
        // it during onResume.
        txtcategory = (TextView) findViewById(R.id.txtcategory);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        cartSyncManager = ApiClient.getInstance(this);
        TextView txt_walletLimit = (TextView) findViewById(R.id.walletlimit);
        // For this store code the wallet line is hidden outright; later code still sets its text
        // and listener.
        if (ApiEndpoints.requestCodeOne == 10281)
            txt_walletLimit.setVisibility(View.GONE);
        // The location label and the second location field appear only when a non-empty city is
        // stored and requestCodeTwo matches; otherwise txt_NliteLocation stays unassigned here.
        if (session.getNliteLocationCity() != null && !session.getNliteLocationCity().equalsIgnoreCase("") && ApiEndpoints.requestCodeTwo == 10293) {
            txt_NliteLocation = (TextView) findViewById(R.id.txt_nlitelocation);
            txt_NliteLocation.setText(session.getNliteLocationCity());
            txt_NliteLocation.setVisibility(View.VISIBLE);
            TextView txtLocationofVSO = (TextView) findViewById(R.id.txt_locationofvso);
            txtLocationofVSO.setText(session.getNliteLocationCity());
        }
        txt_walletLimit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(CategoryActivty.this);
                // Both figures are read from preferences each time the label is clicked, so the
                // dialog shows current values rather than those from creation.
                builder.setMessage("Your Wallet Limit : " + session.getUserWallet() + " \n" + "Available Wallet Limit : " + session.getAvailableWallet() + " ")
                        .setCancelable(false)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, @SuppressWarnings("unused") int id) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.setTitle("Wallet Details");
                alert.show();
            }
        });
        txt_walletLimit.setText("Available Wallet Limit : " + session.getAvailableWallet());
        // Any user whose stored login type is not "vso" (case ignored) gets the wallet line
        // hidden; the lookup uses the contact number saved in preferences.
        if (!new DatabaseHelper(this).getLogin(new AppPreferences(getApplicationContext()).getContactNo()).getUserType().equalsIgnoreCase("vso")) {
            txt_walletLimit.setVisibility(View.GONE);
        }
        new DatabaseHelper(this);
        cartIcon = (ImageView) findViewById(R.id.nav_icon);
        userMob = new AppPreferences(getBaseContext()).getContactNo();
        userName = new AppPreferences(getBaseContext()).getUsername();
        navigationView = (NavigationView) findViewById(R.id.nav_view);
        TextView username = (TextView) findViewById(R.id.username);
        TextView usermobile = (TextView) findViewById(R.id.usermobile);
        username.setText(userName);
        usermobile.setText(userMob);
        // setupViews must run first: it creates productAdapter and binds rvCatCarousel and
        // edtSearch, which initListeners then attaches and wires.
        setupViews();
        initListeners();


    }

    private void setupViews() {

        cartSyncManager = ApiClient.getInstance(this);

        cartCount = (TextView) findViewById(R.id.card_count11);
        // The adapter is built on the products field itself; loadProducts clears and refills that
        // same list, so the adapter keeps a valid reference.
        productAdapter = new CartAdapter3(this, products);
        productAdapter.setListener(this);

        rvCatCategoryList = (RecyclerView) findViewById(R.id.categoryListRecycler);

        drawerLayout = (DrawerLayout) findViewById(R.id.nav_drawer);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

        rvCatCarousel = (RecyclerView) findViewById(R.id.categoryMainlist);

        edtSearch = (EditText) findViewById(R.id.search_edittext);
        edtSearch.setHint(R.string.search_category);

        ivClearSearch = (ImageView) findViewById(R.id.clear_search);
        ivClearSearch.setVisibility(View.GONE);

        ivSearchIcon = (ImageView) findViewById(R.id.iv_gosearch);
        gosearchLayout = (LinearLayout) findViewById(R.id.lay_gosearch);
        ivSearchIcon.setVisibility(View.VISIBLE);
        gosearchLayout.setVisibility(View.VISIBLE);
        // The search icon opens the full search screen instead of filtering locally; loadState is
        // reset to -1 first and the result comes back under request code 3.
        ivSearchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    SearchFilterActivity.loadState = -1;
                    Intent in = new Intent(context, SearchFilterActivity.class);
                    in.putExtra("screen","Main");
                CategoryActivty.this.startActivityForResult(in, 3);
            }
        });
        navigationList = (RecyclerView) findViewById(R.id.RecyclerView_navigation_with_userList);
        navigationList.setHasFixedSize(false);
        navigationList.setLayoutManager(new LinearLayoutManager(CategoryActivty.this));
        setupNavigationList();
        txtLimit = (TextView) findViewById(R.id.txtLimit);
        // setSelected(true) lets a TextView scroll as a marquee if its layout sets marquee
        // ellipsizing; the text is note1 + order limit + note2.
        if (ApiEndpoints.requestCodeOne == 10282) {
            txtLimit.setVisibility(View.VISIBLE);
            txtLimit.setSelected(true);
            txtLimit.setText(getResources().getString(R.string.golden_chest_limit_note1) + session.getOrderLimit() + getResources().getString(R.string.golden_chest_limit_note2));
        } else if (ApiEndpoints.requestCodeOne == 10450) {
            Resources res = context.getResources();
            ImageView imageView = findViewById(R.id.search_icon);
            imageView.setColorFilter(res.getColor(R.color.dark_grey), PorterDuff.Mode.SRC_ATOP);
        }
        searchTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            // Any non-blank text filters the grid and swaps the search icon for the clear icon.
            // Whitespace-only text such as "  " trims to empty, so no filter runs, but the clear
            // icon still shows.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() != 0) {
                    String sequence = s.toString().trim();
                    if (sequence.length() != 0) {
                        filterProducts(sequence);
                    }
                    ivClearSearch.setVisibility(View.VISIBLE);
                    ivSearchIcon.setVisibility(View.GONE);
                    gosearchLayout.setVisibility(View.GONE);
                } else {
                    // The watcher is detached while the icons are reset and attached again before
                    // filterProducts("") puts the full category list back.
                    edtSearch.removeTextChangedListener(searchTextWatcher);
                    ivClearSearch.setVisibility(View.GONE);
                    ivSearchIcon.setVisibility(View.VISIBLE);
                    gosearchLayout.setVisibility(View.VISIBLE);
                    edtSearch.addTextChangedListener(searchTextWatcher);
                    filterProducts("");
                }
            }
        };
        edtSearch.addTextChangedListener(searchTextWatcher);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinate_layout);

        // Offline mode recolours the screen through applyThemeColors.
        if (ApiEndpoints.isOffline) {
            applyThemeColors();
        }

        // Shows the name of the first configured store whose store code, as text, equals
        // requestCodeOne (code "123" matches 123), replacing any city set in onCreate.
        if (ApiEndpoints.items != null && ApiEndpoints.items.size() > 0){
            txt_NliteLocation = (TextView) findViewById(R.id.txt_nlitelocation);
        for (int i = 0; i < ApiEndpoints.items.size(); i++){

                if (ApiEndpoints.items.get(i).getStoreCode().equalsIgnoreCase("" + ApiEndpoints.requestCodeOne)) {
                    txt_NliteLocation.setText(ApiEndpoints.items.get(i).getName());
                    txt_NliteLocation.setVisibility(View.VISIBLE);
                    break;
                }

            }
        }
    }

    private void closeDrawerIfOpen() {
        // The null check allows this to be called before setupViews has bound the drawer.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Order matters: loadCategories rebuilds names, restoreSelectedCategory needs names to
        // pick and load a category, and the saved scroll is applied only after products are
        // loaded.
        closeDrawerIfOpen();
        onCartChanged();
        loadCategories();
        restoreSelectedCategory();

            // Skipped until onPause has saved a position; a grid that was empty at pause also
            // stores -1, because findFirstVisibleItemPosition returns NO_POSITION (-1).
            if (savedPosition != -1){
                ((LinearLayoutManager) rvCatCarousel.getLayoutManager()).scrollToPositionWithOffset(savedPosition, savedOffset);
            }
    }


    @Override
    public void onPause() {
        super.onPause();
       // The grid's layout manager is set as a LinearLayoutManager subclass in initListeners, so
       // the cast holds.
       savedPosition = ((LinearLayoutManager) rvCatCarousel.getLayoutManager()).findFirstVisibleItemPosition();
       View view = rvCatCarousel.getChildAt(0);
       if (view != null){
           // Offset is the child's top minus the top padding, e.g. top 40 with padding 16 saves
           // 24, so onResume restores the same partial row.
           savedOffset = view.getTop() - rvCatCarousel.getPaddingTop();}
       else {
           savedOffset = 0;
       }
    }


    // As the Activity is recreated or oriented the below method is called
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The grid layout manager's own state is stored under this key in the bundle.
        super.onSaveInstanceState(outState);

        outState.putParcelable("classname.recycler.layout", rvCatCarousel
                .getLayoutManager().onSaveInstanceState());
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);

        // For this requestCodeTwo value the help item is hidden; switch store is offered only in
        // offline mode.
        if (ApiEndpoints.requestCodeTwo == 10293){
            MenuItem item = menu.findItem(R.id.help);
            item.setVisible(false);
        }
        if (!ApiEndpoints.isOffline){
            MenuItem item = menu.findItem(R.id.switchstore);
            item.setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle presses on the action bar items
        switch (item.getItemId()) {
            case android.R.id.home:
                // Back handling may already call finish; the explicit finish makes sure the screen
                // closes either way.
                onBackPressed();
                finish();
                return true;
            case R.id.help:
                // When no rationale is pending, storage must be held; then the whole window is
                // captured and the ticket screen opens only if the capture reports success. When a
                // rationale is pending and storage is held, the press goes to the superclass
                // without a capture.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(CategoryActivty.this, WRITE_EXTERNAL_STORAGE)) {
                    if (!PermissionUtils.hasStoragePermission()) {
                        // Any snackbar already on screen is dismissed first, so repeated presses
                        // show only one.
                        SnackbarUtils.dismissSnackbar();
                        SnackbarUtils.showSnackbar(coordinatorLayout, "Storage permission access required.", "APP SETTINGS", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PermissionUtils.openAppSettings(CategoryActivty.this);
                            }
                        });
                        // Returning false leaves the menu press unconsumed while the user is sent
                        // toward app settings.
                        return false;
                    }
                    if (ViewUtils2.captureScreenshot(getWindow().getDecorView().getRootView(), CategoryActivty.this)) {
                        openTicketScreen();
                    }
                    return true;
                }
                if (!PermissionUtils.hasStoragePermission()) {
                    SnackbarUtils.dismissSnackbar();
                    SnackbarUtils.showSnackbar(coordinatorLayout, "Storage permission access required.", "APP SETTINGS", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PermissionUtils.openAppSettings(CategoryActivty.this);
                        }
                    });
                    return false;
                }
                return super.onOptionsItemSelected(item);
            case R.id.switchstore:
                openStoreSwitch("Switch Store");
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void openTicketScreen() {
        Intent activity = new Intent(CategoryActivty.this, Ticket_Activity.class);
        // Tells the ticket screen a capture was taken and labels the screen it came from.
        activity.putExtra("captured", true);
        activity.putExtra("screen", "Product Categories");
        startActivity(activity);
    }

    public void onclick_card(View v) {
        Intent in = new Intent(getApplicationContext(), Card_View_Activity.class);
        // Opens the cart view under request code 3, the same code the search screen uses.
        startActivityForResult(in, 3);
    }

    @Override
    public void onCartChanged() {

        // get the cart count from the local database
        int count = db.countCartItems((String) null);
        // Zero clears and hides the badge; any positive count, e.g. 3, is shown as "3".
        if (count > 0) {
            cartCount.setText(String.valueOf(count));
            cartCount.setVisibility(View.VISIBLE);
        } else {
            cartCount.setText("");
            cartCount.setVisibility(View.GONE);
        }
    }

    private ItemDetail selectedProduct = new ItemDetail();
    private String selectedScreenName;
    private int permissionRequest = 45;

    @Override
    public void openProduct(ItemDetail product, String screenName) {
        selectedProduct = new ItemDetail();
        // The product and screen name are stored in fields because the dialog may open later, from
        // onRequestPermissionsResult, after the permission prompt.
        selectedProduct = product;
        selectedScreenName = screenName;
        // Below Marshmallow, permissions are granted at install time, so the share dialog opens
        // directly.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkStoragePermissions();
        } else {
            new DialogHelper().setDialogCancelable(true);
            DialogHelper.showProductShareDialog(this, selectedProduct, selectedScreenName);
        }
    }

    private void checkStoragePermissions() {
        int cameraPermission = ContextCompat.checkSelfPermission(CategoryActivty.this, CAMERA);
        int locationPermission = ContextCompat.checkSelfPermission(CategoryActivty.this, WRITE_EXTERNAL_STORAGE);
        // The dialog opens at once only when both CAMERA and storage are already granted.
        if (cameraPermission == PackageManager.PERMISSION_GRANTED && locationPermission == PackageManager.PERMISSION_GRANTED) {
            new DialogHelper().setDialogCancelable(true);
            DialogHelper.showProductShareDialog(this, selectedProduct, selectedScreenName);
        } else if (!ActivityCompat.shouldShowRequestPermissionRationale(CategoryActivty.this, CAMERA) && !ActivityCompat.shouldShowRequestPermissionRationale(CategoryActivty.this, WRITE_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(CategoryActivty.this,
                    new String[]{CAMERA, WRITE_EXTERNAL_STORAGE},
                    permissionRequest);
        } else {
            ActivityCompat.requestPermissions(CategoryActivty.this,
                    new String[]{CAMERA, WRITE_EXTERNAL_STORAGE},
                    permissionRequest);
        }
    }

    @Override
    public void onBackPressed() {
        // Open fragments are popped one at a time before the activity itself closes.
        if (getSupportFragmentManager().getBackStackEntryCount() >= 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            Intent i = new Intent();
            // With no fragments left, the caller receives result code 2 with an empty intent.
            setResult(2, i);
            finish();
        }
    }

    private void filterProducts(String text) {

        // Null or empty text restores the full category list and refreshes the grid.
        if (text == null || TextUtils.isEmpty(text)) {

            productAdapter.setItems(products);
            productAdapter.notifyDataSetChanged();
            return;
        }
        //new filter list
        filteredProducts = new ArrayList<ItemDetail>();
        // looping through existing elements
        for (ItemDetail item : products) {
            // if the existing elements contains the search input
            if (item.getItemName().toLowerCase().contains(text.toLowerCase())) {
                // adding the element to filtered list
                filteredProducts.add(item);
            }
        }
        // refresh the list with filtered data
        productAdapter.setItems(filteredProducts);

    }

    private EditText edtSearch;

    private void initListeners() {
        BaseActivity baseActivity = new BaseActivity();
        // Registers this activity through setDataListener called on a separately created
        // BaseActivity object.
        baseActivity.setDataListener(this);
        // db is assigned here and nowhere else in the activity, so cart counts, categories and
        // products all read through this helper.
        db = new DatabaseHelper(this);
        userMob = new AppPreferences(getBaseContext()).getContactNo();
        userName = new AppPreferences(getBaseContext()).getUsername();
        db.getLogin(userMob);

        // Two store codes get a single-column product grid; every other code gets two columns.
        if (ApiEndpoints.requestCodeOne == 10218 || ApiEndpoints.requestCodeOne == 10236) {
            mLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        } else {
            mLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        }
        rvCatCarousel.setItemAnimator(new DefaultItemAnimator());
        rvCatCarousel.setHasFixedSize(true);

// Setting the layout Manager
        rvCatCarousel.setLayoutManager(mLayoutManager);
// Setting the adapter
        rvCatCarousel.setAdapter(productAdapter);
        // The toolbar icon toggles the drawer; the keyboard is hidden before opening so it doesn't
        // cover the drawer.
        cartIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawers();
                } else {
                    hideKeyboard();
                    drawerLayout.openDrawer(GravityCompat.START);
                }
            }
        });
        ivClearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text also fires the watcher's empty branch, which restores the full
                // list; the following call does the same directly.
                edtSearch.setText("");
                filterProducts("");
            }
        });
    }

    /**
     * 45 must match permissionRequest, which checkStoragePermissions passes with the request. CAMERA,
     * the first result, and storage, which counts as held from Android 11 on, must both be granted
     * for the share dialog to open.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 45:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && PermissionUtils.hasStoragePermission()) {
                    new DialogHelper().setDialogCancelable(true);
                    DialogHelper.showProductShareDialog(this, selectedProduct, selectedScreenName);
                } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, CAMERA)
                        && !ActivityCompat.shouldShowRequestPermissionRationale(this, WRITE_EXTERNAL_STORAGE)) {
                    SnackbarUtils.showSnackbar(coordinatorLayout, "Allow App to access device.", "PROCEED", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openAppSettings();
                        }
                    });
                }
                return;
            case 50:
                // Only the first result is checked, which matches the single permission requested
                // with code 50.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    CommonUtils.downloadProductCatalog(this);
                }
                return;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    // navigate to app settings
    private void openAppSettings() {
        // Opens this app's detail page in system settings, using the permission request code 45 as
        // the activity request code.
        Intent intent = new Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + getPackageName()));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityForResult(intent, permissionRequest);
    }

    public void restoreSelectedCategory() {


        // The category chosen on MainActivity is matched case-insensitively against names; with no
        // match, the carousel and products are left as they were.
        String selectedCategoryFromMainActivity = MainActivity.sessionKey;

        for (int i = 0; i < names.length; i++) {

            if (names[i].equalsIgnoreCase(selectedCategoryFromMainActivity)) {
             setCarouselIndex(i);
                break;
            }
        }
    }


    private void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(edtSearch.getWindowToken(), 0);
    }

    private RecyclerView rvCatCategoryList;
    private CategoryListAdapter catCategoryListAdapter;
    public static ArrayList<Category> catTickets = new ArrayList<>();
    ArrayList<String> categoryList = new ArrayList<>();
    ArrayList<String> catSubCategoryList = new ArrayList<>();
    ArrayList<Category> catList = new ArrayList<>();

    private int lastOrderFromPos;
    private int lastOrderToPos;
    private boolean orderComplete;
    private int thresholdMin = 5;

    // load the categories from the database into the horizontal category list
    private void loadCategories() {

        // Categories are reloaded from the database on every resume, so names always follows the
        // current ticket table.
        catTickets = db.getTickets();
        categoryList.clear();
        catSubCategoryList.clear();
        // categoryList and catSubCategoryList are rebuilt in parallel, so index i in names is the
        // same category as catTickets.get(i).
        for (int i = 0; i < catTickets.size(); i++) {
            categoryList.add(catTickets.get(i).getCategory());
            catSubCategoryList.add(catTickets.get(i).getCategoryPath());
        }

        names = categoryList.toArray(new String[categoryList.size()]);

        // mLayoutManager now holds the horizontal category manager; the grid keeps the manager it
        // was given in initListeners.
        mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        catCategoryListAdapter = new CategoryListAdapter(CategoryActivty.this, catTickets, "categoryScreen");

        rvCatCategoryList.setLayoutManager(mLayoutManager);
        rvCatCategoryList.setAdapter(catCategoryListAdapter);

        // pagination handler
rvCatCategoryList.clearOnScrollListeners();
rvCatCategoryList.addOnScrollListener(new RecyclerView.OnScrollListener() {
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        lastOrderToPos = mLayoutManager.getItemCount();
        lastOrderFromPos = mLayoutManager.findLastVisibleItemPosition();

        // Fires once the last visible category is within thresholdMin of the end, e.g. 20 items
        // with position 15 visible gives 20 <= 20; orderComplete then stays true.
        if (!orderComplete && lastOrderToPos <= lastOrderFromPos + thresholdMin) {
            orderComplete = true;

        }
    }
});

    }



    @SuppressWarnings("unused")
    public void onclick_confectionary(View v) {
        String confectionary = this.getString(R.string.confectionary);
        // Selects the first fixed title; nothing loads if no category in names matches it.
        String name = categoryTitles[0];
        selectCategory(name);
    }

    @SuppressWarnings("unused")
    public void onclick_detergent_toiletories(View v) {
        String grooming = this.getString(R.string.glitter);
        // Selects the second fixed title through the same name match.
        String name = categoryTitles[1];
        selectCategory(name);
    }

    @SuppressWarnings("unused")
    public void onclick_grocery(View v) {
        String food = this.getString(R.string.grocery);
        // Selects the third fixed title through the same name match.
        String name = categoryTitles[2];
        selectCategory(name);
    }

    @SuppressWarnings("unused")
    public void onclick_bws_tobacco(View v) {
        // Selects the fourth fixed title through the same name match.
        String name = categoryTitles[3];
        selectCategory(name);
    }

    @SuppressWarnings("unused")
    public void onclick_others(View v) {
        String others = this.getString(R.string.others);
        // Selects the fifth fixed title through the same name match.
        String name = categoryTitles[4];
        selectCategory(name);
    }

    /**
     * Fixed titles for the five click handlers, indexed 0 to 4 in handler order.
     */
    private String categoryTitles[] = {"Confectionary", "Detergent & Toiletries", "Grocery", "BWS & Tobacco", "Others"};
    private TextView txtcategory;
    /**
     * Shared list behind productAdapter; loadProducts refills it in place, and
     * updateSubCategoryStatus changes its items' stock flags.
     */
    private ArrayList<ItemDetail> products = new ArrayList<>();
    /**
     * Index of the shown category in names; starts at 0 and is updated by setCarouselIndex.
     */
    private int idx = 0;


    public void selectCategory(String categoryName) {

            // Takes the first case-insensitive match in names; later duplicates are never chosen.
            for (int i = 0; i < names.length; i++) {

                if (names[i].equalsIgnoreCase(categoryName)) {
                    setCarouselIndex(i);
                    break;
                }
            }
    }

    private void loadProducts(int index) {

        String category = names[index];
        // Clearing the search first brings the adapter back to the full products list through the
        // watcher before the list is refilled.
        edtSearch.setText("");

        products.clear();

        // The category name is lowercased for the query, e.g. "Grocery" becomes "grocery".
        products.addAll(db.getProductsByCategory(category.toLowerCase()));

        productAdapter.setItems(products);
        // notifying the adapter
        productAdapter.notifyDataSetChanged();
    }


    public void onRight(View v) {

        // With 4 categories, idx 3 is the last one, so a right press there does nothing.
        if (idx < names.length - 1) {
            setCarouselIndex(++idx);
        }
    }

    public void onLeft(View v) {

        // At idx 0 a left press does nothing.
        if (idx > 0) {
            setCarouselIndex(--idx);
        }
    }


    private ImageView leftArrow, rightArrow;

    private void setCarouselIndex(int indx) {

        // The arrow views are looked up again on each call.
        leftArrow = findViewById(R.id.left);
        rightArrow = findViewById(R.id.right);

        // check the indx boundary
        if (indx >= 0 && indx <= names.length) {
            // hide and show the naviagation buttons
            if (indx == 0) {
                // The first category hides the left arrow; with only one category it also shows
                // the right arrow, because this branch is checked first.
                leftArrow.setVisibility(View.GONE);
                rightArrow.setVisibility(View.VISIBLE);
            } else if (indx == names.length - 1) {
                leftArrow.setVisibility(View.VISIBLE);
                rightArrow.setVisibility(View.GONE);
            } else {
                leftArrow.setVisibility(View.VISIBLE);
                rightArrow.setVisibility(View.VISIBLE);
            }
            String name = names[indx];
            txtcategory.setText(name);
            loadProducts(indx);
            // idx is updated only after the products load, so onLeft and onRight step from the
            // category now shown.
            idx = indx;
        }
    }


    private void openStoreSwitch(String msg) {

        // The store switch goes through the DialogHelper confirmation flow, with the message as
        // its text.
        new DialogHelper().confirmAndSubmitOrder(CategoryActivty.this, msg);

    }


    @Override
    public void closeDrawer() {
        // Called by the navigation adapter through NavigationListener.
        drawerLayout.closeDrawers();
    }

    private void setupNavigationList() {

        // adding navigation items to the list
        navItems = new ArrayList<>();

        // Pairs menuIcons[i] with menuTitles[i], so menuIcons must be at least as long as
        // menuTitles.
        for (int i = 0; i < ApiEndpoints.menuTitles.length; i++) {
            navItems.add(new NavItem(ApiEndpoints.menuIcons[i], ApiEndpoints.menuTitles[i], ""));
        }


        DatabaseHelper db = new DatabaseHelper(this);
        UserDetails user = db.getLogin(new AppPreferences(getApplicationContext()).getContactNo());
            // The loop runs over a copy so removals from navItems do not skip entries; the copy
            // holds the same NavItem objects, so indexOf finds each one in navItems until it is
            // removed.
            ArrayList<NavItem> navItemsCopy = new ArrayList<NavItem>();
            navItemsCopy.addAll(navItems);

            for (int j = 0; j < navItemsCopy.size(); j++) {

                NavItem items = navItemsCopy.get(j);
                String temp = items.getLabel();
                // pos is taken before any removal for this item and is -1 once the item is gone.
                int pos = navItems.indexOf(items);

                // The pickup-location entry is kept only for these two store codes.
                if ((!(ApiEndpoints.requestCodeOne == 10055 || ApiEndpoints.requestCodeOne == 10078)) &&
                        pos != -1 && temp.equals(getString(R.string.view_pickup_location))) {

                    navItems.remove(items);
                }
                if (pos != -1) {

                    // The collect-data entry is removed whenever it is present.
                    if (temp.equals(getString(R.string.collect_data)))
                        navItems.remove(pos);
                }

                // Webinar and tutorial entries remain only for store code 10450.
                if (ApiEndpoints.requestCodeOne != 10450) {
                    if (pos != -1) {
                        if (temp.equals(getString(R.string.webinar_videos)))
                            navItems.remove(pos);
                        else if (temp.equals(getString(R.string.tutorial_videos)))
                            navItems.remove(pos);
                    }
                }

                // Share-catalogue and earnings entries are kept only for a "vso" login with isVso
                // 1 and a package name other than the one listed.
                if ((!user.getUserType().equalsIgnoreCase("vso") || session.getIsVso() != 1
                        || getApplicationContext().getPackageName().equalsIgnoreCase("com.melmenex.b2c.nlitecustomer"))
                        && pos != -1) {
                    if (temp.equals(getString(R.string.share_catlog)))
                        navItems.remove(pos);
                    else if (temp.equals(getString(R.string.my_earnings)))
                        navItems.remove(pos);
                }


                if (temp.equals(getString(R.string.upload_my_products))) {
                    navItems.remove(pos);
                }

                // Catalogue-order and bank-details entries are removed when the session is not
                // flagged as VSO.
                if (session.getIsVso() == 0) {
                    if (pos != -1) {
                        if (temp.equals(getString(R.string.catalog_order)))
                            navItems.remove(pos);
                        else if (temp.equals(getString(R.string.my_bank_details)))
                            navItems.remove(pos);
                    }
                }

                // The offers entry is removed for this requestCodeTwo value.
                if (ApiEndpoints.requestCodeTwo == 10412) {
                    if (temp.equals(getString(R.string.my_offers)))
                        navItems.remove(pos);
                }


                // Subscription and details entries are always removed, by object rather than by
                // index.
                if (temp.equals(getString(R.string.start_subscription))) {
                    Log.e("nav sub position", String.valueOf(pos));
                    navItems.remove(items);
                } else if (temp.equals(getString(R.string.start_details))) {
                    Log.e("nav details position", String.valueOf(items));
                    navItems.remove(items);
                }


            }
        navigationAdapter = new NavigationAdapter(CategoryActivty.this, navItems);
        navigationList.setAdapter(navigationAdapter);
    }

    @Override
    public void onJsonSuccess(JSONObject result) {

        // UI UPDATION
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                updateSubCategoryStatus();

            }
        });
    }

    /**
     * Items whose code is in the OutOfStockCache list are marked out of stock and every
     * other item is marked in stock. An empty list marks every item in stock.
     */
    public void updateSubCategoryStatus() {

        List<String> restrictedItems = OutOfStockCache.getInstance().getOutOfStockItems();
        // The out-of-stock codes are logged before they are applied.
        Log.e("from sub category", restrictedItems.toString());
        if (restrictedItems.size() != 0) {


            for (int i = 0; i < products.size(); i++) {
                ItemDetail item = products.get(i);

                // The match is on item code, not name; every loaded product has its flag reset, so
                // stale out-of-stock marks are cleared.
                if (restrictedItems.contains(item.getItemCode())) {

                    Log.e("item name", item.getItemName() + " item code----->" + item.getItemCode());

                    item.setStockAvailable(false);

                } else {
                    item.setStockAvailable(true);
                }
            }


        } else {

            for (int i = 0; i < products.size(); i++) {

                ItemDetail item = products.get(i);

                item.setStockAvailable(true);
            }

        }

        // The adapter is pointed back at the full products list, which replaces any
        // search-filtered view.
        productAdapter.setItems(products);
        productAdapter.notifyDataSetChanged();

    }

    /** The catalogue PDF is downloaded and shared once storage may be written; the grant arrives as case 50. */
    @Override
    public void shareCatalog() {
        if (ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            CommonUtils.downloadProductCatalog(this);
        } else {
            // Request code 50 matches case 50 in onRequestPermissionsResult, which starts the
            // download once storage is granted.
            ActivityCompat.requestPermissions(this, new String[]{WRITE_EXTERNAL_STORAGE}, 50);
        }
    }


}
