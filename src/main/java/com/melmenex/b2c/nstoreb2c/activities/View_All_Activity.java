/*
 * Shows the store's products in a scrolling grid with a search box, a cart count badge and a
 * navigation drawer, reading rows from the local DatabaseHelper. onCreate reads the "screen" extra
 * to choose subscription mode, then initViews wires the views. Each onResume refreshes the badge,
 * reloads the first 500 rows through loadProducts and restores the scroll position that onPause
 * saved. Scrolling near the end calls loadPage, which appends the next 500 rows until the list
 * comes within 20 rows of totalCount. Product sharing and catalog download wait on runtime
 * permission requests whose answers arrive in onRequestPermissionsResult, and stock flags are
 * refreshed from OutOfStockCache whenever onJsonSuccess fires.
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
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.DatabaseHelper;
import com.melmenex.b2c.nstoreb2c.adapters.NavigationAdapter;
import com.melmenex.b2c.nstoreb2c.adapters.ViewAllAdapter;
import com.melmenex.b2c.nstoreb2c.callbacks.JsonSuccessCallback;
import com.melmenex.b2c.nstoreb2c.dialogs2.DialogHelper;
import com.melmenex.b2c.nstoreb2c.model2.ItemDetail;
import com.melmenex.b2c.nstoreb2c.model2.NavItem;
import com.melmenex.b2c.nstoreb2c.model2.OutOfStockCache;
import com.melmenex.b2c.nstoreb2c.model2.UserDetails;
import com.melmenex.b2c.nstoreb2c.prefs.AppPreferences;
import com.melmenex.b2c.nstoreb2c.search.ApiClient;
import com.melmenex.b2c.nstoreb2c.search.ApiEndpoints;
import com.melmenex.b2c.nstoreb2c.utils.CommonUtils;
import com.melmenex.b2c.nstoreb2c.utils.PermissionUtils;
import com.melmenex.b2c.nstoreb2c.utils.SnackbarUtils;
import com.melmenex.b2c.nstoreb2c.utils.ViewUtils2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

/**
 * Serves as the product adapter's cart and item listener, the drawer adapter's listener and the
 * JSON callback, so those objects call back into this instance.
 */
public class View_All_Activity extends BaseActivity implements ViewAllAdapter.CartListener, NavigationAdapter.NavigationListener, JsonSuccessCallback {

    Context context;
    /**
     * Static, so the saved scroll position outlives this instance and is shared by every instance
     * of the activity; -1 means nothing is saved yet, and onResume then skips the restore.
     */
    public static int lastPosition = -1, lastOffset = -1;

    BaseActivity baseActivity;
    /**
     * Holds a copy of the first page only; later page loads append to productsPage, not here.
     */
    private ArrayList<ItemDetail> productsAll = new ArrayList<>();
    /**
     * The list handed to the adapter; loadPage appends further pages to this same list, and
     * applyResponseStates edits its stock flags in place.
     */
    private ArrayList<ItemDetail> productsPage = new ArrayList<>();
    /**
     * Scratch set for one page load, cleared before each read; as a HashSet it keeps no row order
     * and keeps one copy of any rows that ItemDetail's equals treats as equal.
     */
    private Set<ItemDetail> pendingProducts = new HashSet<>();
    private DatabaseHelper dataManager;
    private ViewAllAdapter productAdapter;
    private TextView cartCountView;
    private RecyclerView productList;
    private AppPreferences prefs;
    private EditText searchEditText;
    private ImageView clearSearchIcon, goSearchIcon;
    private LinearLayout goSearchLayout;
    private RelativeLayout cartLayout;
    /**
     * Current query, kept in step by the search watcher and read by both the first-page query and
     * the later-page queries.
     */
    public String searchText = "";
    /**
     * Set once in onCreate before initViews. It picks getProductsPaged over searchProductsPaged,
     * the subscription adapter constructor, and a hidden cart layout.
     */
    private Boolean subscriptionMode = false;
    TextWatcher searchWatcher;
    private String userMobile, userId, permissionSubject;
    private TextView usernameView, usermobileView, limitView, locationView;
    private DrawerLayout drawerLayout;
    public ApiClient session;
    ArrayList<ItemDetail> filteredProducts = new ArrayList<>();
    String filterText = "";
    /**
     * Blocks further page loads while true: it is set as soon as a page is requested and stays
     * true once the list is within 20 rows of totalCount.
     */
    boolean loading;
    /**
     * pageIndex is the next page passed to loadPage and restarts at 1, because loadProducts has
     * already fetched rows 1 to 500; totalCount is counted once in initViews.
     */
    int pageIndex, pageSize, totalCount;
    /**
     * Matches case 111 in onRequestPermissionsResult, whose parameter of the same name shadows
     * this field.
     */
    final int requestCode = 111;
    /**
     * Together with permissionSubject, carries the item from onItemSelected to the share dialog,
     * which may open only later from a permission result.
     */
    private ItemDetail selectedProduct = new ItemDetail();
    RecyclerView navRecyclerView;
    ArrayList<NavItem> navItems;
    NavigationAdapter navAdapter;
    CoordinatorLayout coordinatorLayout;
    /**
     * 45 is also the request code for the app settings screen; 50 is used for the catalog's
     * storage request.
     */
    private int cameraPermissionCode = 45, storagePermissionCode = 50;
    private LinearLayoutManager layoutManager;

    /**
     * Recreates prefs and calls ensureLoggedIn on every start, including returns from other
     * screens, not only on creation.
     */
    @Override
    protected void onStart() {

        super.onStart();
        prefs = new AppPreferences(this);
        prefs.ensureLoggedIn();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart_list);

        prefs = new AppPreferences(this);
        context = this;
        // subscriptionMode must be set before initViews, which hides the cart layout based on it;
        // an extra equal to Subscription in any letter case selects subscription mode.
        if (getIntent().getStringExtra("screen").equalsIgnoreCase("Subscription")) {
            subscriptionMode = true;
        } else {
            subscriptionMode = false;
        }
        initViews();
        try {
            // The footer shows the installed version name after " V "; if the package lookup
            // fails, only the stack trace is printed and the footer keeps its layout text.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.footer_item_1)).setText(" V ".concat(versionName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // A separate BaseActivity instance is created only so this activity can be passed to its
        // setDataListener.
        baseActivity = new BaseActivity();
        baseActivity.setDataListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        closeDrawerIfOpen();
        onCartChanged();
        // loadProducts replaces layoutManager, so the saved position has to be restored after it
        // runs, on the new manager.
        loadProducts();
        // Restore the scroll position
        if (lastPosition != -1) {
            layoutManager.scrollToPositionWithOffset(lastPosition, lastOffset);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Save the current scroll position
        lastPosition = layoutManager.findFirstVisibleItemPosition();
        View firstVisibleItem = productList.getChildAt(0);
        // The offset is the first child's top minus the list's top padding. A row scrolled 30
        // pixels out of a list with no padding gives -30, which scrollToPositionWithOffset puts
        // back on resume. With no child showing, the offset is 0.
        lastOffset = (firstVisibleItem == null) ? 0 : firstVisibleItem.getTop() - productList.getPaddingTop();

    }

    private void closeDrawerIfOpen() {
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu to add items to the action bar if present.
        getMenuInflater().inflate(R.menu.main, menu);
        // The switch store entry stays visible only while ApiEndpoints.isOffline is true.
        if (!ApiEndpoints.isOffline) {
            MenuItem item = menu.findItem(R.id.switchstore);
            item.setVisible(false);
        }
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id_ = item.getItemId();

        // Up goes through onBackPressed, which pops a stacked fragment or sets result code 2 and
        // finishes.
        if (id_ == android.R.id.home) {
            onBackPressed();
            finish();
            return true;

        } else if (id_ == R.id.help) {

            // skipRationale is true when Android advises no explanation, which holds both before
            // the first request and after the user has chosen not to be asked again.
            boolean skipRationale = !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

            if (skipRationale) {
                if (PermissionUtils.hasStoragePermission()) {
                    // The ticket screen opens only when the screenshot capture reports success;
                    // the item counts as handled either way.
                    if (ViewUtils2.captureScreenshot(getWindow().getDecorView().getRootView(), this)) {
                        openTicketScreen();
                    }
                    return true;
                } else {
                    // Any snackbar already showing is dismissed first, so only this one, with its
                    // settings action, remains.
                    SnackbarUtils.dismissSnackbar();
                    SnackbarUtils.showSnackbar(coordinatorLayout, "Storage permission access required.", "APP SETTINGS", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            PermissionUtils.openAppSettings(View_All_Activity.this);
                        }
                    });
                    return false;
                }
            } else {
                // When a rationale is due and storage is missing, the same settings snackbar is
                // shown and the item is reported as not handled.
                if (!PermissionUtils.hasStoragePermission()) {
                    SnackbarUtils.dismissSnackbar();
                    SnackbarUtils.showSnackbar(coordinatorLayout, "Storage permission access required.", "APP SETTINGS", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            PermissionUtils.openAppSettings(View_All_Activity.this);
                        }
                    });
                    return false;
                }
            }
        } else if (id_ == R.id.switchstore) {
            // Opens the confirmation dialog with Switch Store as its subject.
            openStoreSwitch("Switch Store");
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void openTicketScreen() {
        // The captured extra is true because the screenshot was just taken in
        // onOptionsItemSelected.
        Intent intent = new Intent(this, Ticket_Activity.class);
        intent.putExtra("captured", true);
        intent.putExtra("screen", "Products Screen");
        startActivity(intent);
    }

    public void onclick_card(View view) {

        // Opens the card screen for a result with request code 5, the same code the search screen
        // uses.
        Intent pickOrderClass = new Intent(getApplicationContext(), Card_View_Activity.class);
        startActivityForResult(pickOrderClass, 5);
    }

    private void initViews() {
        // toolbar, navigationView and cartIcon are fields inherited from BaseActivity that this
        // method fills.
        toolbar = (Toolbar) findViewById(R.id.tool);
        setSupportActionBar(toolbar);
        navigationView = (NavigationView) findViewById(R.id.nav_view);
        dataManager = new DatabaseHelper(this);
        // Counted once here. loadPage compares the list size with this value to stop paging, so
        // rows added to the database later are not counted.
        totalCount = dataManager.countAllProducts();
        session = ApiClient.getInstance(this);
        // userId takes the contact number and userMobile takes the username; the contact number is
        // the key for the login lookup and also fills the mobile view.
        userId = new AppPreferences(getBaseContext()).getContactNo();
        userMobile = new AppPreferences(getBaseContext()).getUsername();
        UserDetails users = dataManager.getLogin(userId);
        usernameView = (TextView) findViewById(R.id.username);
        usermobileView = (TextView) findViewById(R.id.usermobile);
        usernameView.setText(users.getFirstName());
        usermobileView.setText(userId);
        searchEditText = (EditText) findViewById(R.id.search_edittext);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinate_layout);
        limitView = (TextView) findViewById(R.id.txtLimit);

        cartLayout = (RelativeLayout) findViewById(R.id.lay_cart);
        // In subscription mode the cart badge and its layout are hidden.
        if (subscriptionMode) {
            cartLayout.setVisibility(View.GONE);
        } else {
            cartLayout.setVisibility(View.VISIBLE);
        }
        navRecyclerView = (RecyclerView) findViewById(R.id.RecyclerView_navigation_with_userList);
        navRecyclerView.setHasFixedSize(false);
        navRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        setupNavigationList();
        // Store-specific tweaks test ApiEndpoints.requestCodeOne; a value of 10450 tints the
        // search icon dark grey.
        if (ApiEndpoints.requestCodeOne == 10450) {
            Resources res = context.getResources();
            ImageView mImageDrawable = (ImageView) findViewById(R.id.search_icon);
            mImageDrawable.setColorFilter(res.getColor(R.color.dark_grey), PorterDuff.Mode.SRC_ATOP);
        }
        if (ApiEndpoints.requestCodeOne == 10282) {
            limitView.setVisibility(View.VISIBLE);
            limitView.setSelected(true);
            // The note places the order limit from preferences between two string resources.
            limitView.setText(getResources().getString(R.string.golden_chest_limit_note1) + prefs.getOrderLimit() + getResources().getString(R.string.golden_chest_limit_note2));
        }

        // The location line is shown only when the saved location name is not empty and
        // requestCodeTwo is 10293; the store lookup further down can overwrite its text.
        if (prefs.getLocationName() != null && !prefs.getLocationName().equalsIgnoreCase("") && ApiEndpoints.requestCodeTwo == 10293) {
            locationView = (TextView) findViewById(R.id.txt_nlitelocation);
            locationView.setText(prefs.getLocationName());
            locationView.setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.txt_locationofvso)).setText(prefs.getLocationName());
        }
        searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including clearing the field, reloads the first page, which rebuilds
                // the adapter and resets paging to page 1.
                searchText = searchEditText.getText().toString();
                loadProducts();
                // Text made only of spaces hides the search icons without showing the clear icon.
                if (s.length() != 0) {
                    if (s.toString().trim().length() != 0) {
                        clearSearchIcon.setVisibility(View.VISIBLE);
                    }
                    goSearchIcon.setVisibility(View.GONE);
                    goSearchLayout.setVisibility(View.GONE);
                } else {
                    // The watcher is detached while the icons are restored and then attached
                    // again.
                    searchEditText.removeTextChangedListener(searchWatcher);
                    clearSearchIcon.setVisibility(View.GONE);
                    goSearchIcon.setVisibility(View.VISIBLE);
                    goSearchLayout.setVisibility(View.VISIBLE);
                    searchEditText.addTextChangedListener(searchWatcher);
                }
            }
        };
        searchEditText.addTextChangedListener(searchWatcher);
        clearSearchIcon = (ImageView) findViewById(R.id.clear_search);
        clearSearchIcon.setVisibility(View.GONE);
        goSearchIcon = (ImageView) findViewById(R.id.iv_gosearch);
        goSearchLayout = (LinearLayout) findViewById(R.id.lay_gosearch);
        goSearchIcon.setVisibility(View.VISIBLE);
        goSearchLayout.setVisibility(View.VISIBLE);
        goSearchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // loadState is reset to -1 before the filter screen starts; the screen extra Main
                // and request code 5 go with the launch.
                SearchFilterActivity.loadState = -1;
                Intent farmerClass = new Intent(View_All_Activity.this, SearchFilterActivity.class);
                farmerClass.putExtra("screen", "Main");
                startActivityForResult(farmerClass, 5);
            }
        });
        cartCountView = (TextView) findViewById(R.id.card_count11);
        cartIcon = (ImageView) findViewById(R.id.nav_icon);
        drawerLayout = (DrawerLayout) findViewById(R.id.nav_drawer);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        productList = (RecyclerView) findViewById(R.id.recyclerViewUsers);

        clearSearchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires the watcher, which reloads all products and brings back
                // the search icons.
                searchEditText.setText("");
            }
        });

        cartIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The nav icon toggles the drawer and hides the soft keyboard before opening it.
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {

                    drawerLayout.closeDrawers();

                } else {
                    hideKeyboard();
                    drawerLayout.openDrawer(GravityCompat.START);
                }
            }
        });

        // applyThemeColors runs only in offline mode.
        if (ApiEndpoints.isOffline) {
            applyThemeColors();
        }
        // Looks up the store whose code equals requestCodeOne written as text, ignoring case. The
        // first match sets the location line and ends the loop; with no match, the line stays as
        // set above.
        if (ApiEndpoints.items != null) {
            if (ApiEndpoints.items.size() > 0) {
                locationView = (TextView) findViewById(R.id.txt_nlitelocation);
                for (int i = 0; i < ApiEndpoints.items.size(); i++) {
                    if (ApiEndpoints.items.get(i).getStoreCode().equalsIgnoreCase("" + ApiEndpoints.requestCodeOne)) {
                        locationView.setText(ApiEndpoints.items.get(i).getName());
                        locationView.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }
        }
        final TextView mailBtn = (TextView) findViewById(R.id.walletlimit);
        // The wallet line is hidden for store 10281 and for any user whose type is not vso;
        // otherwise it shows the available limit and opens a dialog with both limits.
        if (ApiEndpoints.requestCodeOne == 10281) {
            mailBtn.setVisibility(View.GONE);
        }
        mailBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String usr = "Your Wallet Limit : " + prefs.getUserWallet() + " \n" + "Available Wallet Limit : " + prefs.getAvailableWallet() + " ";
                AlertDialog.Builder builder = new AlertDialog.Builder(View_All_Activity.this);
                // The dialog is not cancelable, so only its Ok button closes it.
                builder.setMessage(usr)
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
        mailBtn.setText("Available Wallet Limit : " + prefs.getAvailableWallet());
        // The login row is read again here to check that the user type is vso, ignoring case.
        if (!new DatabaseHelper(this).getLogin(new AppPreferences(getApplicationContext()).getContactNo()).getUserType().equalsIgnoreCase("vso")) {
            mailBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // A stacked fragment is popped first; only when the back stack is empty does the activity
        // finish, with result code 2 and an empty intent.
        if (getSupportFragmentManager().getBackStackEntryCount() >= 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            Intent localIntent = new Intent();
            setResult(2, localIntent);
            finish();
        }
    }


    @Override
    public void onCartChanged() {
        // The badge shows the count only when it is above zero; zero clears the text and hides the
        // badge.
        int count = dataManager.countCartItems(null);
        if (count > 0) {
            cartCountView.setText(String.valueOf(count));
            cartCountView.setVisibility(View.VISIBLE);
        } else {
            cartCountView.setText("");
            cartCountView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemSelected(final ItemDetail product, String screen) {

        // The item and the screen label are kept in fields because the share dialog may open
        // later, from the permission result.
        selectedProduct = new ItemDetail();
        selectedProduct = product;
        permissionSubject = screen;
        // Before API 23, permissions are granted at install time, so the dialog opens at once.
        if (Build.VERSION.SDK_INT >= 23) {
            requestCameraPermissions();
        } else {
            new DialogHelper().setDialogCancelable(true);
            DialogHelper.showProductShareDialog(View_All_Activity.this, selectedProduct, permissionSubject);
        }
    }

    private void requestCameraPermissions() {
        // The share dialog needs both camera and storage. If either is missing, both are requested
        // under code 45, and the answer arrives in onRequestPermissionsResult.
        boolean hasPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if (hasPermission) {
            new DialogHelper().setDialogCancelable(true);
            DialogHelper.showProductShareDialog(View_All_Activity.this, selectedProduct, permissionSubject);
        } else {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA) &&
                    !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, cameraPermissionCode);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, cameraPermissionCode);
            }
        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // The cases match cameraPermissionCode 45, storagePermissionCode 50 and the requestCode
        // field 111; this parameter shadows that field.
        switch (requestCode) {
            case 45:
                // CAMERA, the first result, and storage, which counts as held from Android 11 on,
                // must both be granted.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && PermissionUtils.hasStoragePermission()) {
                    new DialogHelper().setDialogCancelable(true);
                    DialogHelper.showProductShareDialog(View_All_Activity.this, selectedProduct, permissionSubject);

                } else {
                    // A settings snackbar appears only when no rationale is due for either
                    // permission, as after a permanent refusal; otherwise the denial shows
                    // nothing.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA) &&
                            !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        SnackbarUtils.showSnackbar(coordinatorLayout, "Allow App to access device.", "PROCEED", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openAppSettings();
                            }
                        });
                    }
                }
                break;

            case 50:
                // A granted storage request continues the catalog download started from the
                // drawer's share action.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    CommonUtils.downloadProductCatalog(this);
                } else {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        SnackbarUtils.showSnackbar(drawerLayout, "Allow App to access device.", "PROCEED", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openAppSettings();
                            }
                        });
                    }
                }
                break;

            case 111:
                // For code 111, a grant opens the share dialog for the stored item and a denial
                // shows a short toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    new DialogHelper().setDialogCancelable(true);
                    DialogHelper.showProductShareDialog(View_All_Activity.this, selectedProduct, permissionSubject);
                } else {
                    Toast.makeText(this, "Contact permission was denied,Kindly enable it", Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }

    // Open application settings
    private void openAppSettings() {
        // The package URI opens this app's page in system settings, started for a result with code
        // 45.
        Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:"+getPackageName()));
        i.addCategory(Intent.CATEGORY_DEFAULT);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityForResult(i, cameraPermissionCode);
    }

    private void loadProducts() {
        // The first page always covers rows 1 to 500; later rows come from loadPage as the user
        // scrolls.
        pageIndex = 1;
        pageSize = 500;

        if (subscriptionMode) {
            // Subscription mode reads through getProductsPaged, and the normal mode through
            // searchProductsPaged, both filtered by searchText.
            productsPage = dataManager.getProductsPaged(searchText, pageIndex, pageSize);
        } else {
            productsPage = dataManager.searchProductsPaged(searchText, pageIndex, pageSize);
        }
        // productsAll is rebuilt on every call, and that includes every resume and keystroke.
        productsAll.clear();
        productsAll.addAll(productsPage);

        // Stores 10218 and 10236 get a one-column grid; every other store gets two columns.
        if (ApiEndpoints.requestCodeOne == 10218 || ApiEndpoints.requestCodeOne == 10236) {
            layoutManager = new GridLayoutManager(getApplicationContext(), 1);
        } else {
            layoutManager = new GridLayoutManager(getApplicationContext(), 2);
        }
        layoutManager.setReverseLayout(false);
        // A new adapter is built on every call and replaces the previous one on the list.
        if (!subscriptionMode) {
            productAdapter = new ViewAllAdapter(productsPage, this, this);
        } else {
            productAdapter = new ViewAllAdapter(productsPage, this, this, subscriptionMode);
        }
        // The listener is set only when the query returns rows. An empty result attaches the
        // empty adapter so earlier rows are no longer shown.
        if (productsPage.size() > 0) {
            productAdapter.setListener(this);
            productList.setHasFixedSize(true);
            productList.setLayoutManager(layoutManager);
            productList.setAdapter(productAdapter);
        } else {
            productList.setLayoutManager(layoutManager);
            productList.setAdapter(productAdapter);
            if (subscriptionMode && searchText.length() == 0) {
                Toast.makeText(getApplicationContext(), "There is no subscription product available for this store", Toast.LENGTH_SHORT).show();
            }
        }
        // Old scroll listeners are removed so that repeated loads leave exactly one pager on the
        // list.
        productList.clearOnScrollListeners();
        productList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Load the next page once the end of the list comes within 100 items
                if ((layoutManager.getItemCount() <= (100 + layoutManager.findLastVisibleItemPosition()) && !loading)) {
                    // With 500 rows, the trigger fires once row 400 is the last one visible, since
                    // 500 <= 100 + 400. pageIndex is passed before it is increased: the first
                    // trigger asks for page 1 (rows 501 to 1000) and the next for page 2 (rows
                    // 1001 to 1500). loading is set at once, so further scroll events do nothing
                    // until the posted read has run.
                    loadPage(pageIndex, pageSize);
                    pageIndex++;
                    loading = true;
                }
            }
        });
    }

    @Override
    public void closeDrawer() {
        // Called by the navigation adapter to close the drawer.
        drawerLayout.closeDrawers();
    }

    @Override
    public void shareCatalog() {
        // The drawer's share catalog entry goes through the storage permission check before
        // downloading.
        requestStoragePermission();
    }

    private void requestStoragePermission() {
        // With storage already granted, the catalog downloads at once; otherwise both branches
        // request it under code 50, and the download continues in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        storagePermissionCode);
            } else {
                // Storage permission has not been granted yet. Request it directly.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        storagePermissionCode);
            }
        } else {
            CommonUtils.downloadProductCatalog(View_All_Activity.this);
        }
    }

    /**
     * Entries are filtered by comparing titles with string resources. The comparison is exact and
     * case-sensitive, so renaming a resource changes which entries are removed. menuIcons must
     * be at least as long as menuTitles.
     */
    private void setupNavigationList() {
        // Builds one entry per title, using the icon at the same index and an empty third value.
        navItems = new ArrayList<>();
        for (int i = 0; i < ApiEndpoints.menuTitles.length; i++) {
            navItems.add(new NavItem(ApiEndpoints.menuIcons[i], ApiEndpoints.menuTitles[i], ""));
        }

        // The login row supplies the user type that several of the rules below test.
        UserDetails users = new DatabaseHelper(this).getLogin(new AppPreferences(getApplicationContext()).getContactNo());
        ArrayList<NavItem> tempNavigationArray = new ArrayList<>();
        // The loop runs over a copy, so removals from navItems don't shift it. j is the entry's
        // current index in navItems found by indexOf, so remove(j) and remove(navItem) drop the
        // same entry.
        tempNavigationArray.addAll(navItems);
        for (int i = 0; i < tempNavigationArray.size(); i++) {
            NavItem navItem = tempNavigationArray.get(i);
            String label = navItem.getLabel();
            int j = navItems.indexOf(navItem);
            // The pickup location entry is kept only for stores 10055 and 10078.
            if (ApiEndpoints.requestCodeOne != 10055 && ApiEndpoints.requestCodeOne != 10078
                    && j != -1 && label.equals(getString(R.string.view_pickup_location))) {
                navItems.remove(navItem);
            }
            // The collect data entry is removed for every store and user.
            if (j != -1 && label.equals(getString(R.string.collect_data))) {
                navItems.remove(j);
            }

            // The webinar and tutorial video entries are kept only for store 10450.
            if (ApiEndpoints.requestCodeOne != 10450) {
                if (j != -1 && label.equals(getString(R.string.webinar_videos))) {
                    navItems.remove(j);
                }
                if (j != -1 && label.equals(getString(R.string.tutorial_videos))) {
                    navItems.remove(j);
                }
            }
            // Share catalog and my earnings stay only for a user whose type is vso and whose isVso
            // preference is 1, and only when the app's package name is not the one named here.
            if ((!users.getUserType().equalsIgnoreCase("vso") || prefs.getIsVso() != 1) || getApplicationContext().getPackageName().equalsIgnoreCase("com.melmenex.b2c.nlitecustomer")) {
                if (j != -1 && label.equals(getString(R.string.share_catlog))) {
                    navItems.remove(j);
                } else if (j != -1 && label.equals(getString(R.string.my_earnings))) {
                    navItems.remove(j);
                }
            }

            // The upload products entry is removed in every case.
            if (label.equals(getString(R.string.upload_my_products))) {
                navItems.remove(j);
            }

            // When the isVso preference is 0, the catalog order and bank details entries are
            // removed.
            if (prefs.getIsVso() == 0) {
                if (j != -1 && label.equals(getString(R.string.catalog_order))) {
                    navItems.remove(j);
                }
                if (j != -1 && label.equals(getString(R.string.my_bank_details))) {
                    navItems.remove(j);
                }
            }

            // The offers entry is removed when requestCodeTwo is 10412.
            if (ApiEndpoints.requestCodeTwo == 10412 && label.equals(getString(R.string.my_offers))) {
                navItems.remove(j);
            }

            // The start subscription and start details entries are removed for vso users, when the
            // isVso flag is 1, and for stores 10218, 10450 and 10461.
            if (prefs.getIsVso() == 1 || users.getUserType().equalsIgnoreCase("vso") || ApiEndpoints.requestCodeOne == 10218
                    || ApiEndpoints.requestCodeOne == 10450 || ApiEndpoints.requestCodeOne == 10461) {
                if (label.equals(getString(R.string.start_subscription))) {
                    Log.e("nav sub position", String.valueOf(j));
                    navItems.remove(navItem);
                } else if (label.equals(getString(R.string.start_details))) {
                    Log.e("nav details position", String.valueOf(navItem));
                    navItems.remove(navItem);
                }
            }
        }
        // The adapter receives the list that remains after all removals.
        navAdapter = new NavigationAdapter(this, navItems);
        navRecyclerView.setAdapter(navAdapter);
    }

    private void loadPage(final int firstResult, final int maxResults) {
        final int start, end;
        // Only the pair (0, 0) starts at 0 and ends at 500. Any other call starts at firstResult
        // pages of maxResults and ends maxResults past it. The scroll listener first passes
        // (1, 500), which gives 500 to 1000, and advances the page after each call.
        if (firstResult == 0 && maxResults == 0) {
            start = 0;
            end = 500;
        } else {
            start = firstResult * maxResults;
            end = start + maxResults;
        }

        // Handler() binds to the calling thread's looper, which here is the main thread of the
        // scroll callback, so the read runs on that thread right after the callback returns.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // limit equals totalCount once the list, before this read, is within 20 rows of
                // it. With totalCount 1010 and 1000 rows listed, 1010 <= 1020 gives limit 1010,
                // and loading stays true. With totalCount 1200, limit is 1020, and loading turns
                // false so that scrolling can fetch again.
                final int limit = (totalCount <= (productsPage.size() + 20) ? totalCount : (20 + productsPage.size()));
                // The database pages from a 1-based row position and a row count.
                pendingProducts.clear();
                if (subscriptionMode) {
                    pendingProducts.addAll(dataManager.getProductsPaged(searchText, start + 1, end - start));
                } else {
                    pendingProducts.addAll(dataManager.searchProductsPaged(searchText, start + 1, end - start));
                }

                // The new rows are appended to productsPage, the adapter's own list, and
                // updateItems receives the stop flag together with the full list.
                productsPage.addAll(pendingProducts);
                loading = (totalCount == limit);
                productAdapter.updateItems(loading, productsPage);
            }
        }, 0);
    }


    private void hideKeyboard() {
        // The keyboard is hidden using the search field's window token.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
    }

    private void openStoreSwitch(String subject) {
        // Opens the store switch confirmation through DialogHelper with the given subject.
        new DialogHelper().confirmAndSubmitOrder(this, subject);
    }

    @Override
    public void onJsonSuccess(JSONObject jsonObject) {
        // Each JSON success reapplies the stock flags from the out-of-stock cache.
        applyResponseStates(jsonObject);
    }

    public void applyResponseStates(final JSONObject jsonObject) {
        // runOnUiThread runs the body at once when called on the main thread, or posts it there
        // from any other thread; the adapter must only be touched on the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // The cache returns item codes that are out of stock, compared exactly and
                // case-sensitively with each product's item code.
                List<String> hidddenProducts = OutOfStockCache.getInstance().getOutOfStockItems();

                Log.e("from view", hidddenProducts.toString());
                // With no filter text, the flags are set on productsPage and the adapter is
                // refreshed; otherwise only filteredProducts gets its flags, and the adapter is
                // not refreshed.
                if (filterText.isEmpty()) {
                    if (hidddenProducts.size() != 0) {
                        for (int i = 0; i < productsPage.size(); i++) {
                            ItemDetail product = productsPage.get(i);
                            // An item is out of stock only when its code is in the cache list;
                            // every other item is marked available, so flags left by an earlier
                            // response are cleared.
                            if (hidddenProducts.contains(product.getItemCode())) {
                                product.setStockAvailable(false);
                            } else {
                                product.setStockAvailable(true);
                            }
                        }
                    } else {
                        // An empty cache list marks every listed product as available.
                        for (int l = 0; l < productsPage.size(); l++) {
                            ItemDetail product = productsPage.get(l);
                            product.setStockAvailable(true);
                        }
                    }

                    productAdapter.replaceItems(productsPage);
                    productAdapter.notifyDataSetChanged();
                } else {
                    if (hidddenProducts.size() != 0) {
                        for (int i = 0; i < filteredProducts.size(); i++) {
                            ItemDetail product = filteredProducts.get(i);
                            if (hidddenProducts.contains(product.getItemCode())) {
                                product.setStockAvailable(false);
                            } else {
                                product.setStockAvailable(true);
                            }
                        }
                    } else {
                        for (int l = 0; l < filteredProducts.size(); l++) {
                            ItemDetail product = filteredProducts.get(l);
                            product.setStockAvailable(true);
                        }
                    }
                }
            }
        });
    }
}
