/*
 * Lists wallet entries passed in by the launching screen in a vertical RecyclerView with dividers,
 * under a toolbar title taken from the same intent bundle. onCreate sets up the toolbar, builds
 * the list, measures the screen into the static size fields and then probes the network once
 * through onRefresh. Both the toolbar's up arrow and the back key start WalletActivity and finish
 * this screen rather than simply returning to the previous one.
 */
package com.melmenex.b2c.nstoreb2c.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.DatabaseHelper;
import com.melmenex.b2c.nstoreb2c.adapters.WalletAdapter;
import com.melmenex.b2c.nstoreb2c.search.ApiClient;
import com.melmenex.b2c.nstoreb2c.search.ApiEndpoints;
import com.melmenex.b2c.nstoreb2c.utils.NetworkUtils;

import java.util.ArrayList;

public class WalletDetailActivity extends BaseActivity implements View.OnClickListener ,SwipeRefreshLayout.OnRefreshListener {
    /**
     * Screen size in pixels, filled by computeLayoutSizes; because the fields are static, other
     * classes read the last measured values.
     */
    public static double screenWidth,screenHeight;
    RecyclerView walletDetailsList;
    TextView titleView;
    private ApiClient appSettings;
    private DatabaseHelper cartDatabase;
    Toolbar toolbar4;
    /**
     * Field selector read from the bundle and passed to WalletAdapter.
     */
    int walletField=0;
    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallet_details);
        toolbar4= (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar4);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // When requestCodeOne is 10218, the up arrow is tinted with the primary colour.
        if( ApiEndpoints.requestCodeOne==10218){
            toolbar4.getNavigationIcon().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        }
        appSettings = ApiClient.getInstance(this);
        cartDatabase = new DatabaseHelper(this);
        setupWalletList();
        computeLayoutSizes();
        // Called once directly, as WalletActivity does: it only probes the network.
        onRefresh();
    }
    /* * This method sets the data to the  Recycler View.*/
    void setupWalletList() {
        walletDetailsList =  findViewById(R.id.walletDetailsList);
        titleView=findViewById(R.id.toolbar_title);
        // Expects a "WalletData" bundle holding the list under "walletDetails", an int under
        // "walletField" and the title under "fromWallet". The bundle is a precondition, since data
        // is dereferenced without a null check.
        Bundle data=getIntent().getBundleExtra("WalletData");
        ArrayList walletDetailsArrayList = (ArrayList) data.getSerializable("walletDetails"); // Receive the passed ArrayList
        walletField=data.getInt("walletField"); // Receive the passed field
        titleView.setText(data.getString("fromWallet"));
        WalletAdapter walletAdapter= new WalletAdapter(this,walletDetailsArrayList,walletField);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        walletDetailsList.setLayoutManager(layoutManager);
        walletDetailsList.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration dividerItemDecoration = new
                DividerItemDecoration(getApplicationContext(), LinearLayout.VERTICAL);
        walletDetailsList.addItemDecoration(dividerItemDecoration);
        walletDetailsList.setAdapter(walletAdapter);
        // An empty list still gets the adapter; the user is told by a long toast that no data is
        // available.
        if(walletDetailsArrayList.size()<=0){
            Toast.makeText(getApplicationContext(),"No Data Available",Toast.LENGTH_LONG).show();
        }
        applyThemeColors();
    }

    void computeLayoutSizes(){
        DisplayMetrics displayMetrics =new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;
        LinearLayout.LayoutParams params_productImageList = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // On a 1080 x 2340 screen this gives a width of 1015, a height of 444 and a left margin of
        // 32. The cast applies before multiplying, so the arithmetic is integer and truncates.
        params_productImageList.width = (int) screenWidth * 94 / 100;
        params_productImageList.height = (int) screenHeight * 19 / 100;
        params_productImageList.leftMargin = (int) screenWidth * 3 / 100;
        params_productImageList.gravity = Gravity.CENTER_VERTICAL;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Starts a fresh WalletActivity and finishes this screen, matching onBackPressed.
                Intent walllet =new Intent(this,WalletActivity.class);
                startActivity(walllet);
                this.finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    @Override
    public void onRefresh() {
        NetworkUtils.isNetworkAvailable(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * Hides the soft keyboard for the window that holds the given view.
     */
    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager)getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the toolbar shows no menu items.
        return true;
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        Intent walllet =new Intent(this,WalletActivity.class);
        startActivity(walllet);
        this.finish();
    }

}
