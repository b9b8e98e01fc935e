/*
 * Shows the products of one main category and, when the launching Intent names a sub-category,
 * lets the user step left and right through that category's sorted sub-category names. Products
 * are read from DatabaseHelper into the shared products list, which CartAdapter3 draws in a grid,
 * and the search box filters that list in place. onCreate must run setupViews before
 * setupUserAndGrid: the first creates the adapter and views, and the second attaches the layout
 * manager that onResume and onPause rely on. The navigation drawer is built from the menu arrays
 * in ApiEndpoints, with entries dropped by store code and user type. Sharing a product and sharing
 * the catalog each request runtime permissions, and both finish in onRequestPermissionsResult.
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
import android.view.Gravity;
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.DatabaseHelper;
import com.melmenex.b2c.nstoreb2c.adapters.CartAdapter3;
import com.melmenex.b2c.nstoreb2c.adapters.NavigationAdapter;
import com.melmenex.b2c.nstoreb2c.dialogs2.DialogHelper;
import com.melmenex.b2c.nstoreb2c.model2.Category;
import com.melmenex.b2c.nstoreb2c.model2.ItemDetail;
import com.melmenex.b2c.nstoreb2c.model2.NavItem;
import com.melmenex.b2c.nstoreb2c.model2.UserDetails;
import com.melmenex.b2c.nstoreb2c.prefs.AppPreferences;
import com.melmenex.b2c.nstoreb2c.search.ApiClient;
import com.melmenex.b2c.nstoreb2c.search.ApiEndpoints;
import com.melmenex.b2c.nstoreb2c.utils.CommonUtils;
import com.melmenex.b2c.nstoreb2c.utils.Logger;
import com.melmenex.b2c.nstoreb2c.utils.PermissionUtils;
import com.melmenex.b2c.nstoreb2c.utils.SnackbarUtils;
import com.melmenex.b2c.nstoreb2c.utils.ViewUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

/**
 * The adapter reports back through CartListener (onCartChanged, openProduct), and the drawer
 * through NavigationListener (closeDrawer, shareCatalog).
 */
public class SubCategoryActivity extends BaseActivity implements CartAdapter3.CartListener, NavigationAdapter.NavigationListener {

    // Static fields
    private static Logger logger = new Logger(SubCategoryActivity.class.getName());
    /**
     * Assigned by this instance in setupViews.
     */
    private CartAdapter3 productAdapter;
    /**
     * Scroll position saved in onPause and restored in onResume; -1 means nothing has been saved
     * yet. These fields are static, so a new instance of the activity can restore the position
     * left by an earlier one.
     */
    public static int savedFirstPosition = -1;
    public static int savedScrollOffset = -1;
    public static ArrayList<Category> storeList = new ArrayList<>();

    // UI elements
    private TextView cartCountView, categoryTitle, locationText, usernameView, usermobileView;
    TextView walletLimitView;
    private RecyclerView categoryRecyclerView;
    RecyclerView navRecyclerView;
    private EditText searchEditText;
    private ImageView searchIcon, clearSearchIcon, navIcon, leftArrow, rightArrow;
    private DrawerLayout drawerLayout;
    private CoordinatorLayout coordinatorLayout;
    LinearLayout searchLayout;

    // Data fields
    private ArrayList<ItemDetail> products = new ArrayList<>();
    /**
     * The order matters: the onclick_ handlers pick entries by index, 0 to 4, and each label is
     * matched against subCategoryNames ignoring case.
     */
    private String[] categoryNames = {"Confectionary", "Detergent & Toiletries", "Grocery", "BWS & Tobacco", "Others"};
    String mainCategory, subCategory;
    private String userPhone, userId;
    /**
     * Kept between openProduct and the permission callback, so the share dialog can still show the
     * product after the user answers the permission prompt.
     */
    private ItemDetail selectedProduct = new ItemDetail();
    private int currentPosition = 0;

    // Permission state
    private String pendingLabel;
    /**
     * These values must equal the case labels 45 and 50 in onRequestPermissionsResult, or the
     * results of the requests are ignored.
     */
    private int cameraRequestCode = 45;
    private int storageRequestCode = 50;

    // Misc/Utility
    TextWatcher searchWatcher;
    Context context;
    private DatabaseHelper dataHelper;
    private AppPreferences prefsManager;

    public ApiClient appState;

    /**
     * subCategoryNames stays null until loadCategoryData first runs, so selectSubCategory and the
     * arrow handlers depend on onResume having run.
     */
    ArrayList<String> breadcrumbs = new ArrayList<>(), tempNames = new ArrayList<>(), subCategoryNames;
    ArrayList<Category> storeItems = new ArrayList<>();
    ArrayList<NavItem> navItems;
    NavigationAdapter navAdapter;
    /**
     * Assigned in setupUserAndGrid. onResume and onPause call methods on it, so it must be set
     * before the first resume.
     */
    LinearLayoutManager layoutManager;
    ArrayList<String> names = new ArrayList<>();


    @Override
    protected void onStart() {
        super.onStart();
        // Runs the preferences login check each time the activity becomes visible, before onResume
        // loads any data.
        prefsManager.ensureLoggedIn();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subcategory);

        context = this;

        // Puts the installed versionName in the footer. If the package lookup fails, the trace is
        // printed and the footer keeps its layout text.
        try {
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            TextView versionName = (TextView) findViewById(R.id.footer_item_1);
            // A versionName X is shown as " V X".
            versionName.setText(" V ".concat(version));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        toolbar = (Toolbar) findViewById(R.id.tool);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Categories Products");
        categoryTitle = (TextView) findViewById(R.id.txtcategory);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);

        //intialization for common variables
        appState = ApiClient.getInstance(this);

        // prefsManager must exist before setupViews, because the wallet dialog, the location check
        // and setupNavigation all read it.
        dataHelper = new DatabaseHelper(this);
        prefsManager=new AppPreferences(this);
        navIcon = findViewById(R.id.nav_icon);
        userPhone = new AppPreferences(getBaseContext()).getContactNo();
        userId = new AppPreferences(getBaseContext()).getUsername();

        // setupViews creates productAdapter and finds the search views. setupUserAndGrid then
        // attaches that adapter and adds click listeners to those views, so swapping these calls
        // would attach a null adapter and dereference null views.
        setupViews();
        setupUserAndGrid();
    }


    private void setupViews() {
        appState = ApiClient.getInstance(this);
        cartCountView = findViewById(R.id.card_count11);
        // The adapter is given the products list itself, so loadProducts can refill that list and
        // call notifyDataSetChanged to update the grid.
        productAdapter = new CartAdapter3(this, products);
        productAdapter.setListener(this);

        navigationView = findViewById(R.id.nav_view);
        drawerLayout = findViewById(R.id.nav_drawer);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        categoryRecyclerView = findViewById(R.id.categoryMainlist);
        searchEditText = findViewById(R.id.search_edittext);
        searchEditText.setHint(R.string.search_category);
        clearSearchIcon = findViewById(R.id.clear_search);
        clearSearchIcon.setVisibility(View.GONE);
        searchLayout=findViewById(R.id.lay_gosearch);
        searchIcon=findViewById(R.id.iv_gosearch);
        searchIcon.setVisibility(View.VISIBLE);
        searchLayout.setVisibility(View.VISIBLE);
        searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets SearchFilterActivity.loadState to -1 before launching the search screen,
                // which is tagged with screen "Main" and started with request code 3.
                SearchFilterActivity.loadState=-1;
                Intent searchIntent=new Intent(SubCategoryActivity.this, SearchFilterActivity.class);
                searchIntent.putExtra("screen","Main");
                startActivityForResult(searchIntent,3);
            }
        });
        leftArrow = findViewById(R.id.left);
        rightArrow = findViewById(R.id.right);
        navRecyclerView = findViewById(R.id.RecyclerView_navigation_with_userList);
        navRecyclerView.setHasFixedSize(false);
        navRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        setupNavigation();

        // Only when requestCodeOne equals 10450 is the search icon tinted dark grey.
        if(ApiEndpoints.requestCodeOne==10450){
            Resources res =   context.getResources();
            ImageView searchicon=(ImageView)findViewById(R.id.search_icon);
            searchicon.setColorFilter(res.getColor(R.color.dark_grey), PorterDuff.Mode.SRC_ATOP);
        }
        // A non-empty field shows the clear icon and hides the search button. Only a query that is
        // still non-empty after trimming filters, so text made only of spaces changes the icons
        // but leaves the list as it is. An empty field restores the icons and shows the full list.
        searchWatcher = new TextWatcher() {
            public void afterTextChanged(Editable searchText) {
                if (searchText.length() != 0) {
                    String query = searchText.toString().trim();
                    if (query.length() != 0) filterProducts(query);
                    clearSearchIcon.setVisibility(View.VISIBLE);

                    searchIcon.setVisibility(View.GONE);
                    searchLayout.setVisibility(View.GONE);
                } else {
                    // The watcher is detached while the views are changed and attached again
                    // before filterProducts("") runs.
                    searchEditText.removeTextChangedListener(searchWatcher);
                    clearSearchIcon.setVisibility(View.GONE);

                    searchIcon.setVisibility(View.VISIBLE);
                    searchLayout.setVisibility(View.VISIBLE);

                    searchEditText.addTextChangedListener(searchWatcher);
                    filterProducts("");
                }
            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        };
        searchEditText.addTextChangedListener(searchWatcher);
        walletLimitView=(TextView)findViewById(R.id.walletlimit);
        // The wallet limit can only be hidden here: once when requestCodeOne is 10281, and again
        // further down for any user whose type is not "vso".
        if(ApiEndpoints.requestCodeOne==10281){
            walletLimitView.setVisibility(View.GONE);
        }
        walletLimitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(SubCategoryActivity.this);

                // Reads both wallet figures from preferences at click time, so the dialog shows
                // the values stored when it opens, not when the activity was created.
                builder.setMessage("Your Wallet Limit : "+prefsManager.getUserWallet()+" \nAvailable Wallet Limit : "+prefsManager.getAvailableWallet()+" ")
                        .setCancelable(false)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

                AlertDialog alert = builder.create();
                alert.setTitle("Wallet Details");

                alert.show();
            }
        });
        // Looks up the stored login by the saved contact number; the user type is compared to
        // "vso" ignoring case.
        UserDetails userDetails = new DatabaseHelper(SubCategoryActivity.this)
                .getLogin(new AppPreferences(getApplicationContext()).getContactNo());
        String userType=userDetails.getUserType();
        if(!userType.equalsIgnoreCase("vso")){
            walletLimitView.setVisibility(View.GONE);
        }

        coordinatorLayout=(CoordinatorLayout)findViewById(R.id.coordinate_layout);
        // The NLite city is shown only when it is set, not empty, and requestCodeTwo equals 10293.
        if(prefsManager.getNliteLocationCity()!=null && !prefsManager.getNliteLocationCity().equalsIgnoreCase("") && ApiEndpoints.requestCodeTwo==10293){
            locationText=(TextView)findViewById(R.id.txt_nlitelocation);
            locationText.setText(prefsManager.getNliteLocationCity());
            locationText.setVisibility(View.VISIBLE);

            TextView txt_locationofvso=(TextView)findViewById(R.id.txt_locationofvso);
            txt_locationofvso.setText(prefsManager.getNliteLocationCity());
        }

        if (ApiEndpoints.isOffline) {
            applyThemeColors();
        }
        // Finds the first store whose code, compared as text ignoring case, equals requestCodeOne;
        // for example, 10218 matches the code "10218". That store's name then replaces any city
        // text set above.
        if(ApiEndpoints.items!=null && ApiEndpoints.items.size()>0){
            locationText = (TextView) findViewById(R.id.txt_nlitelocation);
            for(int i=0;i<ApiEndpoints.items.size();i++){
                if(ApiEndpoints.items.get(i).getStoreCode().equalsIgnoreCase(ApiEndpoints.requestCodeOne+"")){
                    locationText.setText(ApiEndpoints.items.get(i).getName());
                    locationText.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }
    }


    private void closeDrawerIfOpen() {
        if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawers();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the cart badge and reloads the category on every resume, so changes made on
        // other screens show up. The scroll position is restored only after the list has been
        // refilled.
        closeDrawerIfOpen();
        onCartChanged();
        loadCategoryData();
        if (savedFirstPosition != -1) {
            layoutManager.scrollToPositionWithOffset(savedFirstPosition, savedScrollOffset);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // For example, if the first visible row is 6 and its top is 20 px with 8 px of top
        // padding, this saves 6 and 12. If the list has no children, the offset is saved as 0.
        savedFirstPosition = layoutManager.findFirstVisibleItemPosition();
        View itemView = categoryRecyclerView.getChildAt(0);
        savedScrollOffset = (itemView == null) ? 0 : itemView.getTop() - categoryRecyclerView.getPaddingTop();
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        // Stores the layout manager's state under this key; onResume restores scrolling from the
        // static fields instead.
        state.putParcelable("classname.recycler.layout", categoryRecyclerView.getLayoutManager().onSaveInstanceState());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // The help item is hidden when requestCodeTwo is 10293, and the switch-store item is shown
        // only in offline mode.
        if(ApiEndpoints.requestCodeTwo==10293){
            MenuItem menuItem=menu.findItem(R.id.help);
            menuItem.setVisible(false);
        }
        if(!ApiEndpoints.isOffline){
            MenuItem menuItem=menu.findItem(R.id.switchstore);
            menuItem.setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // onBackPressed may already finish or pop a fragment; finish is then called anyway.
        if (id == android.R.id.home) {
            onBackPressed();
            finish();
            return true;
        } else if (id == R.id.help) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                if (!PermissionUtils.hasStoragePermission()) {
                    SnackbarUtils.dismissSnackbar();
                    SnackbarUtils.showSnackbar(
                            coordinatorLayout,
                            "Storage permission access required.",
                            "APP SETTINGS",
                            new View.OnClickListener() {
                                public void onClick(View v) {
                                    PermissionUtils.openAppSettings(SubCategoryActivity.this);
                                }
                            }
                    );
                    return false;
                } else {
                    if (ViewUtils2.captureScreenshot(getWindow().getDecorView().getRootView(), SubCategoryActivity.this)) {
                        openTicketScreen();
                    }
                    return true;
                }
            } else {
                if (!PermissionUtils.hasStoragePermission()) {
                    SnackbarUtils.dismissSnackbar();
                    SnackbarUtils.showSnackbar(
                            coordinatorLayout,
                            "Storage permission access required.",
                            "APP SETTINGS",
                            new View.OnClickListener() {
                                public void onClick(View v) {
                                    PermissionUtils.openAppSettings(SubCategoryActivity.this);
                                }
                            }
                    );
                    return false;
                }
            }
        } else if (id == R.id.switchstore) {
            openStoreScreen("Switch Store");
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Tells the ticket screen that a screenshot was captured and which screen it came from.
     */
    private void openTicketScreen() {
        Intent helpIntent = new Intent(this, Ticket_Activity.class);
        helpIntent.putExtra("captured", true);
        helpIntent.putExtra("screen", "Product Categories");
        startActivity(helpIntent);
    }

    /**
     * Opens the cart view with request code 3, the same code the search launch uses.
     */
    public void onclick_card(View view) {
        Intent cardIntent = new Intent(getApplicationContext(), Card_View_Activity.class);
        startActivityForResult(cardIntent, 3);
    }

    @Override
    public void onCartChanged() {
        // When the count is 0 or less, the badge is cleared and hidden instead of showing "0".
        int itemCount = dataHelper.countCartItems(null);
        if (itemCount > 0) {
            cartCountView.setText(String.valueOf(itemCount));
            cartCountView.setVisibility(View.VISIBLE);
        } else {
            cartCountView.setText("");
            cartCountView.setVisibility(View.GONE);
        }
    }

    /**
     * Saves the product and label first, so the share dialog can show them later from the
     * permission callback. On API 23 and up, runtime permissions must be checked first; below that
     * level the dialog opens at once.
     */
    @Override
    public void openProduct(ItemDetail product, String screenLabel) {
        // The new ItemDetail is replaced on the next line; only the product passed in is kept.
        selectedProduct = new ItemDetail();
        selectedProduct = product;
        pendingLabel = screenLabel;
        if (Build.VERSION.SDK_INT >= 23) {
            requestCameraAndStoragePermissions();
        } else {
            DialogHelper dialog = new DialogHelper();
            dialog.setDialogCancelable(true);
            dialog.showProductShareDialog(this, selectedProduct, pendingLabel);
        }
    }

    /**
     * When both CAMERA and storage are already granted, the dialog opens here. Otherwise a request
     * goes out under cameraRequestCode, and the dialog is shown from case 45 of the result
     * callback.
     */
    private void requestCameraAndStoragePermissions() {

        // Check if permission has been granted
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {

            DialogHelper dialog = new DialogHelper();
            dialog.setDialogCancelable(true);
            dialog.showProductShareDialog(this, selectedProduct, pendingLabel);

            return;
        }

        // Both branches request the same permissions
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA) || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    cameraRequestCode);

        } else {

            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    cameraRequestCode);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // grantResults[0] is the CAMERA result, because CAMERA is first in the requested
            // array; storage is checked again through PermissionUtils. An empty result array
            // counts as a denial.
            case 45: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && PermissionUtils.hasStoragePermission()) {

                    DialogHelper dialog = new DialogHelper();
                    dialog.setDialogCancelable(true);
                    dialog.showProductShareDialog(this, selectedProduct, pendingLabel);

                } else {

                    // The settings snackbar appears only when neither permission would show a
                    // rationale any more; if a rationale is still due, nothing is shown.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)
                            && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    {
                        SnackbarUtils.showSnackbar(
                                coordinatorLayout,
                                "Allow App to access device.",
                                "PROCEED",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        openAppSettings();
                                    }
                                }
                        );
                    }
                }
                return;
            }
            // Result for the storage-only request from ensureStoragePermission; when it is
            // granted, the catalog download starts here.
            case 50: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    CommonUtils.downloadProductCatalog(this);

                } else {

                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    {
                        // This snackbar is anchored to the drawer layout, while case 45 uses the
                        // coordinator layout.
                        SnackbarUtils.showSnackbar(
                                drawerLayout,
                                "Allow App to access device.",
                                "PROCEED",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        openAppSettings();
                                    }
                                }
                        );
                    }
                }
                return;
            }
        }
    }

    /**
     * Opens the system details page for this app so the user can grant the permissions there,
     * using the camera request code.
     */
    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityForResult(intent, cameraRequestCode);
    }

    @Override
    public void onBackPressed() {
        // Pops a fragment off the back stack first, if there is one. Otherwise the activity
        // finishes with result code 2 and an empty Intent.
        if (getSupportFragmentManager().getBackStackEntryCount() >= 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            setResult(2, new Intent());
            finish();
        }
    }

    /**
     * A null or empty query gives the adapter the whole products list back and notifies it.
     * Otherwise a new list holds each product whose name contains the query, ignoring case; for
     * example, "tea" matches "Green Tea". products itself is never changed, and the adapter's
     * setItems is relied on to redraw.
     */
    private void filterProducts(String query) {
        if (query == null || TextUtils.isEmpty(query)) {
            productAdapter.setItems(products);
            productAdapter.notifyDataSetChanged();
            return;
        }

        ArrayList<ItemDetail> filtered = new ArrayList<>();
        for (ItemDetail product : products) {
            if (product.getItemName().toLowerCase().contains(query.toLowerCase())) {
                filtered.add(product);
            }
        }
        productAdapter.setItems(filtered);
    }


    /**
     * Loads the same contact and username as onCreate and shows the user's first name and phone in
     * the drawer header.
     */
    private void setupUserAndGrid() {
        dataHelper = new DatabaseHelper(this);
        userPhone = new AppPreferences(getBaseContext()).getContactNo();
        userId = new AppPreferences(getBaseContext()).getUsername();

        UserDetails user = dataHelper.getLogin(userPhone);
        usernameView = findViewById(R.id.username);
        usermobileView = findViewById(R.id.usermobile);
        usernameView.setText(user.getFirstName());
        usermobileView.setText(userPhone);

        // The grid has one column when requestCodeOne is 10218 or 10236, and two columns
        // otherwise.
        if(ApiEndpoints.requestCodeOne==10218 || ApiEndpoints.requestCodeOne==10236){
            layoutManager=new GridLayoutManager(getApplicationContext(), 1);
        }else{
            layoutManager=new GridLayoutManager(getApplicationContext(), 2);
        }
        categoryRecyclerView.setHasFixedSize(true);
        categoryRecyclerView.setLayoutManager(layoutManager);
        categoryRecyclerView.setAdapter(productAdapter);

        // Toggles the drawer, hiding the keyboard before it opens so the drawer is not covered.
        navIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawerLayout.isDrawerOpen(Gravity.START)) {
                    drawerLayout.closeDrawers();
                } else {
                    hideKeyboard();
                    drawerLayout.openDrawer(Gravity.START);
                }
            }
        });
        clearSearchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text already makes the watcher call filterProducts(""); the
                // explicit call runs the same reset again.
                searchEditText.setText("");
                filterProducts("");
            }
        });
    }


    /**
     * Reads the category extras again on every call, and onResume calls this each time.
     */
    public void loadCategoryData() {
        mainCategory = getIntent().getStringExtra("maincategory");
        subCategory = getIntent().getStringExtra("subcategory");

        HashMap<String, Set<String>> categories = new HashMap<>();
        categories = prefsManager.getCat2Map();
        subCategoryNames = new ArrayList<>();
        breadcrumbs = new ArrayList<>();

        // Without a sub-category, the title is the main category, the arrows are hidden and all of
        // its products are loaded. subCategoryNames stays empty, so the loop below does nothing.
        if (subCategory == null || subCategory.matches("")) {
            breadcrumbs.add(mainCategory);
            categoryTitle.setText(mainCategory);
            leftArrow.setVisibility(View.GONE);
            rightArrow.setVisibility(View.GONE);
            loadProducts(0);
        } else {
            // The names come from the preferences map entry for mainCategory, which must exist,
            // because copying a null set throws. They are sorted unless requestCodeOne is 10293.
            subCategoryNames = new ArrayList<>(categories.get(mainCategory));
            if (ApiEndpoints.requestCodeOne != 10293) {
                ArrayList<String> names = new ArrayList<>();
                names.addAll(sortNames(subCategoryNames));
                subCategoryNames.clear();
                subCategoryNames.addAll(names);
            }
            breadcrumbs.toArray(new String[breadcrumbs.size()]);
        }

        // Opens the sub-category named in the Intent, ignoring case. If no name matches, nothing
        // is reloaded and the grid keeps what products already held.
        for (int i = 0; i < subCategoryNames.size(); i++) {
            if (subCategoryNames.get(i).equalsIgnoreCase(subCategory)) {
                showSubCategory(i);
                break;
            }
        }
    }

    /**
     * Sorts the list passed in and returns that same list. The order is String natural order, so
     * "Zinc" comes before "apple".
     */
    public ArrayList<String> sortNames(ArrayList<String> orderNames) {
        Collections.sort(orderNames);
        return orderNames;
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
    }

    /**
     * Layout click handlers pass fixed labels from categoryNames. A label that is not among the
     * current sub-category names does nothing.
     */
    public void onclick_confectionary(View view) {
        String confectionaryLabel = getString(R.string.confectionary);
        selectSubCategory(categoryNames[0]);
    }

    public void onclick_detergent_toiletories(View view) {
        String toiletriesLabel = getString(R.string.glitter);
        selectSubCategory(categoryNames[1]);
    }

    public void onclick_grocery(View view) {
        String groceryLabel = getString(R.string.grocery);
        selectSubCategory(categoryNames[2]);
    }

    public void onclick_bws_tobacco(View view) {
        selectSubCategory(categoryNames[3]);
    }

    public void onclick_others(View view) {
        String othersLabel = getString(R.string.others);
        selectSubCategory(categoryNames[4]);
    }

    /**
     * Uses the first case-insensitive match; duplicate names after the first are never reached.
     */
    private void selectSubCategory(String categoryName) {
        for (int i = 0; i < subCategoryNames.size(); i++) {
            if (subCategoryNames.get(i).equalsIgnoreCase(categoryName)) {
                showSubCategory(i);
                break;
            }
        }
    }

    /**
     * In sub-category mode, the search text is cleared first, which makes the watcher point the
     * adapter back at products before that list is refilled.
     */
    private void loadProducts(int position) {
        if (subCategory != null && !subCategory.matches("")) {
            String selectedSubCategory = subCategoryNames.get(position);
            searchEditText.setText("");
            products.clear();

            // The entry "All <category>" loads the whole main category. For mainCategory
            // "Grocery", the name "All Grocery" matches "all grocery" ignoring case, and any other
            // name is loaded through the range filter, lowercased.
            if (!selectedSubCategory.equalsIgnoreCase(("All " + mainCategory.toLowerCase()).trim())) {
                products.addAll(dataHelper.filterProductsByRange(mainCategory.toLowerCase(), selectedSubCategory.toLowerCase()));
            } else {
                products.addAll(dataHelper.getProductsByCategory(mainCategory.toLowerCase()));
            }
            productAdapter.notifyDataSetChanged();
        } else {
            products.clear();
            products.addAll(dataHelper.getProductsByCategory(mainCategory.toLowerCase()));
            productAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The arrows stay within the list. With three names and currentPosition at 2, right does
     * nothing; at 0, left does nothing.
     */
    public void onRight(View v) {
        if (currentPosition < subCategoryNames.size() - 1) {
            currentPosition++;
            showSubCategory(currentPosition);
        }
    }

    public void onLeft(View v) {
        if (currentPosition > 0) {
            currentPosition--;
            showSubCategory(currentPosition);
        }
    }

    /**
     * Arrow visibility follows the index: with a single name both arrows are hidden, the first
     * name shows only right, the last shows only left, and any name in between shows both.
     */
    private void showSubCategory(int index) {
        if (index >= 0 && index <= subCategoryNames.size()) {
            if (subCategoryNames.size() == 1) {
                leftArrow.setVisibility(View.GONE);
                rightArrow.setVisibility(View.GONE);
            } else if (index == 0) {
                leftArrow.setVisibility(View.GONE);
                rightArrow.setVisibility(View.VISIBLE);
            } else if (index == subCategoryNames.size() - 1) {
                leftArrow.setVisibility(View.VISIBLE);
                rightArrow.setVisibility(View.GONE);
            } else {
                leftArrow.setVisibility(View.VISIBLE);
                rightArrow.setVisibility(View.VISIBLE);
            }

            String label = subCategoryNames.get(index);
            categoryTitle.setText(label);
            loadProducts(index);
            // currentPosition is updated last, so onLeft and onRight step from the sub-category
            // just shown.
            currentPosition = index;
        }
    }


    /**
     * Hands the mode label, here "Switch Store", to DialogHelper's confirm flow.
     */
    private void openStoreScreen(String mode) {
        new DialogHelper().confirmAndSubmitOrder(this, mode);
    }



    @Override
    public void closeDrawer() {
        drawerLayout.closeDrawers();
    }

    @Override
    public void shareCatalog() {
        ensureStoragePermission();
    }

    /**
     * Builds one NavItem for each entry of menuTitles, taking the icon at the same index from
     * menuIcons, so menuIcons must be at least as long as menuTitles.
     */
    private void setupNavigation() {
        navItems = new ArrayList<>();
        for (int i = 0; i < ApiEndpoints.menuTitles.length; i++) {
            navItems.add(new NavItem(ApiEndpoints.menuIcons[i], ApiEndpoints.menuTitles[i], ""));
        }
        UserDetails userDetails = new DatabaseHelper(SubCategoryActivity.this)
                .getLogin(new AppPreferences(getApplicationContext()).getContactNo());
        // The loop walks a copy of the list so that removing items from navItems does not skip or
        // shift the items still to be checked.
        ArrayList<NavItem> navArrList=new ArrayList<>();
        navArrList.addAll(navItems);
        for (int i = 0; i < navArrList.size(); i++) {
            NavItem navItem=navArrList.get(i);
            String title = navItem.getLabel();
            // The index in the live navItems list at this point in the loop, which earlier
            // removals may have shifted from the index in the copy.
            int position = navItems.indexOf(navItem);
            // The pickup-location item is kept only when requestCodeOne is 10055 or 10078.
            if((ApiEndpoints.requestCodeOne!=10055 && ApiEndpoints.requestCodeOne!=10078) && position!=-1){
                if(title.equals(getString(R.string.view_pickup_location))) {
                    navItems.remove(navItem);
                }
            }
            if (position != -1) {
                if(title.equals(getString(R.string.collect_data))){
                    navItems.remove(position);
                }
            }
            // Webinar and tutorial video items are kept only when requestCodeOne is 10450.
            if(ApiEndpoints.requestCodeOne!=10450) {
                if (position != -1) {
                    if(title.equals(getString(R.string.webinar_videos))){
                        navItems.remove(position);
                    }
                }
                if (position != -1) {
                    if(title.equals(getString(R.string.tutorial_videos))){
                        navItems.remove(position);
                    }
                }
            }

            // The empty branch keeps share catalog and my earnings only for a "vso" user with the
            // isVso flag at 1 whose package name differs from the one listed; every other user
            // loses both items.
            if(userDetails.getUserType().equalsIgnoreCase("vso") && prefsManager.getIsVso()==1 && !getApplicationContext().getPackageName().equalsIgnoreCase("com.melmenex.b2c.nlitecustomer")){

            }else{
                if (position != -1) {
                    if(title.equals(getString(R.string.share_catlog))){
                        navItems.remove(position);
                    }else if(title.equals(getString(R.string.my_earnings))){
                        navItems.remove(position);
                    }
                }
            }

            // Upload-my-products is removed for everyone, by the index found above.
            if(title.equals(getString(R.string.upload_my_products))){
                navItems.remove(position);
            }
            if(ApiEndpoints.requestCodeTwo==10412 && title.equals(getString(R.string.my_offers))){//Hide offers Navigation Item
                navItems.remove(position);
            }


            // Catalog order and bank details are removed when the isVso flag is 0.
            if(prefsManager.getIsVso()==0){
                if (position != -1) {
                    if (title.equals(getString(R.string.catalog_order))) {
                        navItems.remove(position);
                    }
                }
                if (position != -1) {
                    if (title.equals(getString(R.string.my_bank_details))) {
                        navItems.remove(position);
                    }
                }
            }

            // Subscription start and start details are removed when the user is a VSO by flag or
            // by type, or when requestCodeOne is 10218, 10450 or 10461.
            if(prefsManager.getIsVso()==1 || userDetails.getUserType().equalsIgnoreCase("vso") || ApiEndpoints.requestCodeOne==10218 ||
                    ApiEndpoints.requestCodeOne==10450 || ApiEndpoints.requestCodeOne==10461){
                if(title.equals(getString(R.string.start_subscription))){
                    Log.e("nav sub position",String.valueOf( position));
                    navItems.remove(navItem);
                }else if(title.equals(getString(R.string.start_details))){
                    Log.e("nav details position",String.valueOf( navItem));
                    navItems.remove(navItem);
                }
            }

        }

        navAdapter = new NavigationAdapter(this, navItems);
        navRecyclerView.setAdapter(navAdapter);
    }


    /**
     * If storage permission is already granted, the catalog downloads at once. Otherwise both
     * branches send the same request, and the download is left to case 50 of the result callback.
     */
    private void ensureStoragePermission() {
        int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, storageRequestCode);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, storageRequestCode);
            }
        } else {
            CommonUtils.downloadProductCatalog(this);
        }
    }
}
