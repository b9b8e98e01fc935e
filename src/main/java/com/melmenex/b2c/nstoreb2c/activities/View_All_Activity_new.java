/*
 * Shows every product from the cart database in a two-column grid, loads it 20 items at a time as
 * the user scrolls, filters it by name from a search box, and hosts a navigation drawer that links
 * to the app's other screens. onCreate builds the views once. Each onResume then rebuilds the
 * product list and its layout manager, refreshes the cart badge and restores the scroll spot that
 * onPause stored in static fields. allProducts holds the full result and displayedProducts the
 * paged prefix given to the adapter. isLoading gates the scroll listener so only one page load is
 * pending at a time, and the activity is registered as the adapter's CartChangeListener.
 */
package com.melmenex.b2c.nstoreb2c.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.DatabaseHelper;
import com.melmenex.b2c.nstoreb2c.activities.offers.StandardOffersActivity;
import com.melmenex.b2c.nstoreb2c.adapters.ProductCartAdapter;
import com.melmenex.b2c.nstoreb2c.dialogs2.DialogHelper;
import com.melmenex.b2c.nstoreb2c.model2.ItemDetail;
import com.melmenex.b2c.nstoreb2c.model2.UserDetails;
import com.melmenex.b2c.nstoreb2c.prefs.AppPreferences;
import com.melmenex.b2c.nstoreb2c.search.ApiClient;
import com.melmenex.b2c.nstoreb2c.search.ApiEndpoints;
import com.melmenex.b2c.nstoreb2c.utils.ViewUtils2;

import java.util.ArrayList;

public class View_All_Activity_new extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener,
        ProductCartAdapter.CartChangeListener {
    private RecyclerView recyclerView;
    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private ProductCartAdapter productAdapter;
    private ArrayList<ItemDetail> productList;
    private EditText searchEditText;
    private ImageView clearSearchButton;
    private ImageView navIcon;
    private TextView cartCountText;
    private DatabaseHelper cartDatabase;
    private String userMobile;
    private LinearLayoutManager layoutManager;
    public ApiClient appSettings;
    private String userEmail;
    private AppPreferences session;
    private TextView usernameView;
    private TextView userMobileView;


    /**
     * Static, so the saved position outlives this instance and is shared by every instance in the
     * process; -1 means nothing is saved yet, and onResume then skips the restore.
     */
    public static int savedScrollPosition= -1;
    public static int savedScrollOffset   = -1;
    /**
     * Prefix of allProducts that is actually handed to the adapter; loadMore relies on its size
     * being the next index to copy from allProducts.
     */
    private ArrayList<ItemDetail> displayedProducts = new ArrayList<>();
    private ArrayList<ItemDetail> allProducts = new ArrayList<>();
    /**
     * Written by the scroll listener: firstVisibleItem receives the layout manager's item count
     * and lastVisibleItem the last visible adapter position.
     */
    int lastVisibleItem;
    int firstVisibleItem;
    /**
     * True while a page load is pending or once every product is shown; while true, the scroll
     * listener makes no further loadMore calls.
     */
    boolean isLoading;
    /**
     * Number of items left below the last visible one at which the next page is requested.
     */
    private int visibleThreshold = 5;

    @Override
    protected void onStart() {
        super.onStart();
        session = new AppPreferences(this);
        // Runs on every start, not only on creation, so coming back to this screen repeats the
        // login check.
        session.ensureLoggedIn();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart_list_new);

        // initViews must run first, because onResume uses cartDatabase, recyclerView and
        // searchEditText, which it sets.
        initViews();
        // Footer version//
        try {
            // The package's version name is shown in the footer; a NameNotFoundException is only
            // logged and leaves the footer text as it is.
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            TextView tx = (TextView) findViewById(R.id.footer_item_1);
            tx.setText(" V "+version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Closes a drawer left open when another screen was launched from it.
        closeDrawer();
        onCartChanged();
        // setupProductList replaces layoutManager, so the scroll restore below must come after it.
        setupProductList();

        if (savedScrollPosition != -1) {
            layoutManager.scrollToPositionWithOffset(savedScrollPosition, savedScrollOffset);
        }

    }

    @Override
    public void onPause() {
        super.onPause();

        // The offset is the first child's top minus the top padding; for example, a child scrolled
        // 120 px off the top with no padding saves -120, which scrollToPositionWithOffset applies
        // back. With no child attached, 0 is saved.
        savedScrollPosition = layoutManager.findFirstVisibleItemPosition();
        View firstView = recyclerView.getChildAt(0);
        savedScrollOffset = (firstView != null) ? (firstView.getTop() - recyclerView.getPaddingTop()) : 0;
    }


    private void closeDrawer() {
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // onBackPressed pops a fragment if one is stacked; finish then closes the activity
                // in either case.
                onBackPressed();
                finish();
                return true;
            case R.id.switchstore:
                showMessage("Switch Store");
                return true;
            case R.id.help:
                // The boolean from the screenshot helper gates the ticket screen, which opens only
                // when it is true.
                boolean hasValidRoot = ViewUtils2.captureScreenshot(getWindow().getDecorView().getRootView(), this);
                if (hasValidRoot) {
                    openTicket();
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void openTicket() {
        Intent intent = new Intent(this, Ticket_Activity.class);
        // Tells the ticket screen that a capture was taken and which screen it came from.
        intent.putExtra("captured", true);
        intent.putExtra("screen", "Products Screen");
        startActivity(intent);
    }
    /**
     * Opens the cart screen with request code 5; it is public and takes a View, so it can serve as
     * an XML onClick handler.
     */
    public void onclick_card(View v) {
        Intent goTocart = new Intent(getApplicationContext(), Card_View_Activity.class);
        startActivityForResult(goTocart, 5);

    }
    /**
     * Looks up the views and wires their listeners; the drawer header is filled from the login row
     * found by the stored contact number.
     */
    private void initViews() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool);
        setSupportActionBar(toolbar);
        navigationView = (NavigationView) findViewById(R.id.nav_view);
        cartDatabase = new DatabaseHelper(this);
        appSettings = ApiClient.getInstance(this);
        userMobile = new AppPreferences(getBaseContext()).getContactNo();
        userEmail = new AppPreferences(getBaseContext()).getUsername();
        UserDetails user = cartDatabase.getLogin(userMobile);
        //----user mobile no
        usernameView = (TextView) navigationView.getHeaderView(0).findViewById(R.id.username);
        userMobileView = (TextView) navigationView.getHeaderView(0).findViewById(R.id.usermobile);
        usernameView.setText(user.getFirstName());
        userMobileView.setText(userMobile);

        searchEditText = (EditText) findViewById(R.id.search_edittext);
        // Filtering runs after every edit, including the empty text set by the clear button, which
        // brings back the full list.
        searchEditText.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                String text = s.toString();
                filterProducts(text);

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        clearSearchButton = (ImageView) findViewById(R.id.clear_search);
        cartCountText = (TextView) findViewById(R.id.card_count11);
        navIcon = (ImageView) findViewById(R.id.nav_icon);
        drawerLayout = (DrawerLayout) findViewById(R.id.nav_drawer);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

        // This registration is replaced by the anonymous listener set below, so drawer taps go
        // there and not to this class's onNavigationItemSelected.
        navigationView.setNavigationItemSelectedListener(this);
        navigationView = (NavigationView) findViewById(R.id.nav_view);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerViewUsers);
        configureMenu();


        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                switch (item.getItemId()) {

                    case R.id.vpd:
                        Intent drawerintent = new Intent(View_All_Activity_new.this, ViewProDetails.class);
                        drawerintent.putExtra("frommenu", "vpd");
                        startActivity(drawerintent);
                        break;
                    case R.id.vpl:
                        Intent intent = new Intent(View_All_Activity_new.this, ViewProDetails.class);
                        intent.putExtra("frommenu", "vpl");
                        startActivity(intent);
                        break;
                    case R.id.ordList:
                        Intent intent2 = new Intent(View_All_Activity_new.this, MyOrdersActivity.class);
                        startActivity(intent2);
                        // Unlike most entries, opening the orders screen also finishes this one.
                        finish();
                        break;
                    case R.id.myearning:
                        Intent intent5 = new Intent(View_All_Activity_new.this, MyEarning.class);
                        startActivity(intent5);
                        break;
                    case R.id.home:
                        Intent intent6 = new Intent(getApplicationContext(), MainActivity.class);
                        // These flags clear the existing task so MainActivity starts as the root
                        // of a new one.
                        intent6.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent6.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent6.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent6);
                        finish();
                        break;
                    case R.id.myprofile:
                        Intent myprofile = new Intent(View_All_Activity_new.this, MyProfile.class);
                        startActivity(myprofile);
                        break;
                    case R.id.offers:
                        Intent offers = new Intent(View_All_Activity_new.this, StandardOffersActivity.class);
                        startActivity(offers);
                        break;
                    case R.id.ticket:
                        Intent ticket = new Intent(View_All_Activity_new.this, Ticket_Activity.class);
                        startActivity(ticket);
                        break;
                    case R.id.logout:
                        showMessage("Logout");

                        break;
                }
                //close navigation drawer
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawers();
                }
                // Returning false keeps the tapped item from being shown as selected in the
                // drawer.
                return false;
            }
        });

        clearSearchButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                searchEditText.setText("");
            }
        });

        navIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawers();
                } else {
                    drawerLayout.openDrawer(GravityCompat.START);
                }
            }
        });
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // The drawer's listener is replaced in initViews, so drawer taps do not reach this method.
        return false;
    }

    @Override
    public void onBackPressed() {
        // Pops a fragment if one is stacked; otherwise it hands result code 2 back to the caller
        // and closes.
        if (getSupportFragmentManager().getBackStackEntryCount() >= 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            setResult(2, new Intent());
            finish();
        }
    }

    @Override
    public void onCartChanged() {
        // Shows the cart row count as a badge, so 3 items shows "3"; zero clears the text and
        // hides the badge with GONE so it takes no space.
        int totalItems = cartDatabase.countCartItems(null);

        if (totalItems > 0) {
            cartCountText.setText(String.valueOf(totalItems));
            cartCountText.setVisibility(View.VISIBLE);
        } else {
            cartCountText.setText("");
            cartCountText.setVisibility(View.GONE);
        }
    }

    private void setupProductList() {
        // The full list is reloaded on each resume, so it reflects the database every time the
        // screen returns.
        allProducts = cartDatabase.searchProductsPaged("", 0, 0);

        Log.e("Cart_Activity1", "View_All_Activity_size: " + allProducts.size());

        productList = allProducts;
        layoutManager = new GridLayoutManager(getApplicationContext(), 2);

        // first page of up to 20 products
        displayedProducts.clear();
        isLoading = false;
        // The first page holds at most 20 items, or fewer if the database returns fewer: 7
        // products give 7.
        for (int i = 0; i < 20 && i < allProducts.size(); i++) {

            displayedProducts.add(allProducts.get(i));
        }
        productAdapter = new ProductCartAdapter(displayedProducts, this);
        productAdapter.setUpdateListener(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(productAdapter);
        productAdapter.notifyDataSetChanged();

        // This method runs on every resume, so old listeners are dropped first; otherwise several
        // listeners would each call loadMore for one scroll.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // With 20 items loaded and last visible position 15, 20 <= 15 + 5 holds and the
                // next page is requested; any text in the search box stops paging.
                firstVisibleItem = layoutManager.getItemCount();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                if (!isLoading && searchEditText.getText().toString().trim().isEmpty()
                        && firstVisibleItem <= (lastVisibleItem + visibleThreshold)) {
                    loadMore();
                    // Set after loadMore returns. The page itself is appended by a posted runnable
                    // that runs later on the main thread and then sets isLoading to its final
                    // value.
                    isLoading = true;
                }
            }
        });
    }

    private void loadMore() {
        // placeholder item shown while the next page is appended
        displayedProducts.add(null);
        // Notifies the insertion at the new last index so the adapter binds the null entry.
        productAdapter.notifyItemInserted(displayedProducts.size() - 1);

        // A zero delay still defers the work to a later pass of the main thread's message queue,
        // after the current scroll callback has finished.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The placeholder is removed first so that displayPointer counts only real
                // products.
                displayedProducts.remove(displayedProducts.size() - 1);
                productAdapter.notifyItemRemoved(displayedProducts.size());

                int allSize = allProducts.size();
                int displayPointer = displayedProducts.size();
                int nextLimit = displayPointer + 20;

                // With 45 products and 40 shown, nextLimit 60 is clamped to 45 and five items are
                // appended; allSize then equals nextLimit, so isLoading stays true and no further
                // page is requested.
                if (allSize <= nextLimit) {
                    nextLimit = allSize;
                }

                for (int i = displayPointer; i < nextLimit; i++) {
                    displayedProducts.add(allProducts.get(i));
                }
                if (allSize == nextLimit) {
                    isLoading = true;
                } else {
                    isLoading = false;
                }
                // Passes the adapter the loading flag together with the grown list.
                productAdapter.setProductsWithLoading(isLoading, displayedProducts);
            }
        }, 0);
    }

    private void filterProducts(String name) {
        // Blank or whitespace-only text restores the full product list, not the paged one.
        // Otherwise names are matched case-insensitively by substring, so "cook" matches "Cookbook
        // Basics".
        if (name != null && !TextUtils.isEmpty(name) && !name.trim().equalsIgnoreCase("")) {
            ArrayList<ItemDetail> filteredProducts = new ArrayList<>();
            for (ItemDetail product : allProducts) {
                if (product.getItemName().toLowerCase().contains(name.toLowerCase())) {
                    filteredProducts.add(product);
                }
            }
            productAdapter.setProducts(filteredProducts);
        } else {
            productAdapter.setProducts(allProducts);
        }
    }

    /**
     * Used by the switch-store menu entry and by logout; both pass their text to
     * DialogHelper.confirmAndSubmitOrder.
     */
    private void showMessage(String msg) {
        DialogHelper dialogHelper = new DialogHelper();
        dialogHelper.confirmAndSubmitOrder(this, msg);
    }

    private void configureMenu() {
        final android.view.Menu menu = navigationView.getMenu();
        // The vpl drawer entry is made visible when requestCodeOne is 10055.
        if (ApiEndpoints.requestCodeOne == 10055) {
            MenuItem vplItem = menu.findItem(R.id.vpl);
            vplItem.setVisible(true);
        } else if (ApiEndpoints.requestCodeOne == 10076) {
            if (ApiEndpoints.requestCodeOne == 10098) {
                MenuItem vplItem = menu.findItem(R.id.vpl);
                vplItem.setVisible(false);
            }
        }
    }
}
