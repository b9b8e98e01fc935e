/*
 * Hosts the address screen for the address type given in the "type" extra. It uses a locked pager
 * holding one AddressListFragment each for billing and delivery; the tab strip is hidden, and the
 * page is chosen from that type. The toolbar title comes from the type, and the toolbar colour
 * comes from the stored colour config when ApiEndpoints.isOffline is set. setupToolbar runs from
 * both onCreate and onResume, so the title and colour are rebuilt every time the activity resumes.
 * The options menu opens the profile, the store-switch dialog, or a help ticket with a screenshot,
 * and the help ticket needs storage permission.
 */
package com.melmenex.b2c.nstoreb2c.activities.customerAddressData;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.activities.MyProfile;
import com.melmenex.b2c.nstoreb2c.activities.Ticket_Activity;
import com.melmenex.b2c.nstoreb2c.dialogs2.DialogHelper;
import com.melmenex.b2c.nstoreb2c.prefs.AppPreferences;
import com.melmenex.b2c.nstoreb2c.search.ApiEndpoints;
import com.melmenex.b2c.nstoreb2c.utils.PermissionUtils;
import com.melmenex.b2c.nstoreb2c.utils.SnackbarUtils;
import com.melmenex.b2c.nstoreb2c.utils.ViewUtils2;

import java.util.Map;

public class CustomerAddressActivity extends AppCompatActivity {
    /**
     * onCreate replaces this value with the "type" extra. That extra must be present and
     * non-empty, because initViews calls equalsIgnoreCase on it and setupToolbar calls substring
     * on it.
     */
    private String type = "";

    private CoordinatorLayout coordinatorLayout;
    /**
     * The order is relied on: index 0 is billing and index 1 is delivery, matching the page
     * numbers passed to setupPager.
     */
    private static final String[] addressTypes = {
            "billing",
            "delivery"
    };
    private HackyViewPager viewPager;
    private TabLayout tabLayout;
    AddressPagerAdapter pagerAdapter;
    private int selectedAddressId = 0;
    AppPreferences sessionHelper;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_address);
        type = getIntent().getStringExtra("type");
        selectedAddressId = getIntent().getIntExtra("selectedAddressId",0);
        initViews();
        setupToolbar();
    }


    private void initViews()
    {
        viewPager = (HackyViewPager)findViewById(R.id.viewpager);
        tabLayout = (TabLayout)findViewById(R.id.tabs);
        tabLayout.setVisibility(View.GONE);
        coordinatorLayout = (CoordinatorLayout)findViewById(R.id.coorLayout);


        // Any type other than "billing" opens the delivery page.
        if(type.equalsIgnoreCase("billing")){
            setupPager(viewPager,0);

        }else{
            setupPager(viewPager,1);

        }
        viewPager.setLocked(true);
        tabLayout.setupWithViewPager(viewPager);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // switch store stays visible only when isOffline is set
        if(!ApiEndpoints.isOffline) {
            menu.findItem(R.id.switchstore).setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                onBackPressed();
                finish();
                return true;
            case R.id.help:
                // In both branches, missing storage permission shows a snackbar linking to the app
                // settings and returns false. A screenshot and ticket follow only when no
                // rationale is due and permission is held. When a rationale is due but permission
                // is held, the item falls through to the break and is passed to super.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this,Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    if(!PermissionUtils.hasStoragePermission()) {
                        SnackbarUtils.dismissSnackbar();
                        SnackbarUtils.showSnackbar(coordinatorLayout, "Storage permission access required.", "APP SETTINGS", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                PermissionUtils.openAppSettings(CustomerAddressActivity.this);
                            }
                        });
                        return false;
                    } else{
                        // capture the current screen before opening a ticket
                        if(ViewUtils2.captureScreenshot(
                                getWindow().getDecorView().getRootView(),
                                this
                        )){
                            openTicketScreen();
                        }

                        return true;

                    }

                } else {
                    if(!PermissionUtils.hasStoragePermission()) {
                        SnackbarUtils.dismissSnackbar();
                        SnackbarUtils.showSnackbar(coordinatorLayout, "Storage permission access required.", "APP SETTINGS", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                PermissionUtils.openAppSettings(CustomerAddressActivity.this);
                            }
                        });
                        return false;
                    }
                }
                break;
            case R.id.myprofile:
                startActivity(new Intent(this, MyProfile.class));
                return true;
            case R.id.switchstore:
                openSwitchStoreDialog("Switch Store");
                return true;
        }

        return super.onOptionsItemSelected(item);
    }


  /**
   * Passes "captured" true and a screen label to the ticket screen, matching the screenshot just
   * taken.
   */
  private void openTicketScreen(){
      Intent intent = new Intent(this, Ticket_Activity.class);
      intent.putExtra("captured", true);
      intent.putExtra("screen","Address Screen");
      startActivity(intent);
  }

    public void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The extra is read again because this method also runs from onResume. The local variable
        // then shadows the field, so "delivery" becomes the title "Delivery Addresses".
        type = getIntent().getStringExtra("type");

        String type = this.type.substring(0, 1).toUpperCase() + this.type.substring(1);
        type.equalsIgnoreCase("Billing");

        toolbar.setTitle( type+ " Addresses");
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));

        sessionHelper = new AppPreferences(this);

        Map<String, String> colorMap = sessionHelper.getColorConfig();
        // The stored primary colour is applied only when a colour map exists, isOffline is set and
        // the colour value is non-empty.
        if(colorMap != null && ApiEndpoints.isOffline){
            String primaryColor = colorMap.get(sessionHelper.colorPrimaryKey);
            if(!TextUtils.isEmpty(primaryColor)) {
                toolbar.setBackgroundColor(Color.parseColor(primaryColor));
            }
        }

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if(ApiEndpoints.requestCodeOne == 10218)
            toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);


    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * The offscreen limit of 3 is larger than the two pages, so both fragments stay created while
     * the other page is shown.
     */
    private void setupPager(ViewPager viewPager,int num) {
      pagerAdapter = new AddressPagerAdapter(getSupportFragmentManager());
         viewPager.setAdapter(pagerAdapter);
         viewPager.setCurrentItem(num);
        viewPager.setOffscreenPageLimit(3);
    }

    public class AddressPagerAdapter extends FragmentPagerAdapter
    {

        public AddressPagerAdapter(FragmentManager fm)
        {
            super(fm);
        }

        /**
         * Each page gets the activity's type as selectedType and its own entry of addressTypes as
         * type. AddressListFragment compares these two values to decide whether to start automatic
         * address creation.
         */
        @Override
        public Fragment getItem(int num)
        {
            Fragment fragment = new Fragment();
            Bundle bundle = new Bundle();
            fragment = new AddressListFragment();
            bundle.putString("selectedType", type);
            bundle.putString("type",addressTypes[num]);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            // Gives "BILLING" or "DELIVERY", although the tab strip that would show these titles
            // is hidden.
            return addressTypes[position].toUpperCase();
        }

        @Override
        public int getCount() {
            return addressTypes.length;
        }
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    /**
     * A fragment back-stack entry, if there is one, is popped first. Otherwise the activity
     * finishes.
     */
    public void handleBackPress()
    {
        if(getSupportFragmentManager().getBackStackEntryCount() >= 1)
            getSupportFragmentManager().popBackStack();
        else{
            finish();
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        setupToolbar();
    }

    /**
     * Uses DialogHelper.confirmAndSubmitOrder with the message as given; no other state is changed
     * here.
     */
    private void openSwitchStoreDialog(String msg)
    {
        DialogHelper dialogHelper = new DialogHelper();
        dialogHelper.confirmAndSubmitOrder(this,msg);
    }


}
