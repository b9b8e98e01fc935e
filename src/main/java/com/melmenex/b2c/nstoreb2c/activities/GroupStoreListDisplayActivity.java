/*
 * Shows a scrollable list of stores taken from ApiEndpoints.items and lets the user narrow it by
 * typing a store name or a six-digit pincode. The search icon and the keyboard Done action both
 * send the typed text to searchByPincode or searchByName. Each of these builds a new filtered list
 * from the full stores list and hands it to displayFilteredStores. Clearing the text, with the
 * clear icon or by deleting it, puts the full list back through displayStores. Every display call
 * builds a new StoreListAdapter with the mobile number and PIN read from the launching intent in
 * onCreate, before the first display.
 */
package com.melmenex.b2c.nstoreb2c.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.adapters.StoreListAdapter;
import com.melmenex.b2c.nstoreb2c.dialogs2.DialogHelper;
import com.melmenex.b2c.nstoreb2c.model2.StoreDetails;
import com.melmenex.b2c.nstoreb2c.prefs.AppPreferences;
import com.melmenex.b2c.nstoreb2c.search.ApiClient;
import com.melmenex.b2c.nstoreb2c.search.ApiEndpoints;
import com.melmenex.b2c.nstoreb2c.utils.CommonUtils;
import com.melmenex.b2c.nstoreb2c.DatabaseHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class GroupStoreListDisplayActivity extends AppCompatActivity {


    private AppPreferences appPreferences;
    private ApiClient sessionManager;
    private Toolbar toolbar;
    private DatabaseHelper storeApi;
    private RecyclerView storeRecycler;
    StoreListAdapter storeAdapter;
    EditText searchInput;
    ImageView clearSearchIcon;
    ImageView searchIcon;
    private String mobileNo, pinNo,primaryTag,secondaryTag;
    private int pageSize = 5;
    Calendar calendar = Calendar.getInstance();
    CoordinatorLayout coordinatorLayout;

    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");

    /**
     * Holds the unfiltered list, and every search filters this list rather than the one currently
     * shown, so successive searches never narrow each other.
     */
    ArrayList<StoreDetails> stores=new ArrayList<>();

    final DialogHelper storeHolder = new DialogHelper();
    /**
     * Static, so it is shared by all instances of this activity; onBackPressed cancels it when one
     * is set.
     */
    public static ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_newstorelist);
        sessionManager = ApiClient.getInstance(this);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        storeApi = new DatabaseHelper(this);
        // Both extras are passed to every StoreListAdapter built on this screen; a missing extra
        // gives null.
        mobileNo = getIntent().getStringExtra("mobileNo");
        pinNo = getIntent().getStringExtra("pinNo");

        // Takes the reference held in ApiEndpoints.items without copying or reloading it, so the
        // full list shown is whatever that list holds.
        stores = ApiEndpoints.items;
        // initViews must run before displayStores, since displayStores uses storeRecycler, which
        // is looked up there.
        initViews();
        displayStores(stores);

    }

    @Override
    protected void onStart() {
        super.onStart();

    }



    private void initViews() {
        searchInput = findViewById(R.id.edt_searchstore);
        searchIcon = findViewById(R.id.search_icon);
        clearSearchIcon = findViewById(R.id.clear_search);
        storeRecycler = findViewById(R.id.storelistRecycler);
        coordinatorLayout = findViewById(R.id.coorlayout);
        // Done as the IME action is what the editor action listener below waits for; the raw text
        // input type keeps the keyboard a plain text one.
        searchInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchInput.setRawInputType(InputType.TYPE_CLASS_TEXT);
        searchInput.setHint("Search by Storename / Pincode");
        appPreferences = new AppPreferences(this);
        searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!searchInput.getText().toString().trim().isEmpty()) {
                    hideKeyboard(searchInput);
                    String keyword = searchInput.getText().toString();
                    // Only an all-digit keyword of exactly six characters counts as a pincode:
                    // "560001" goes to searchByPincode, while "56000", "5600011" or "Store 7" go
                    // to searchByName. The untrimmed text is tested, so " 560001" with a leading
                    // space is searched as a name.
                    if (keyword.matches("[0-9]+") && keyword.length() == 6) {
                        searchByPincode(keyword);
                    } else {
                        searchByName(keyword);
                    }
                } else {
                    Toast.makeText(GroupStoreListDisplayActivity.this, "Enter Store name/pincode to search", Toast.LENGTH_SHORT).show();
                }
            }
        });
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Same routing as the search icon; returning true marks Done as handled, and any
                // other action returns false so the default handling applies.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (!searchInput.getText().toString().trim().isEmpty()) {
                        hideKeyboard(searchInput);
                        String keyword = searchInput.getText().toString();
                        if (keyword.matches("[0-9]+") && keyword.length() == 6) {
                            searchByPincode(keyword);
                        } else {
                            searchByName(keyword);
                        }
                    } else {
                        Toast.makeText(GroupStoreListDisplayActivity.this, "Enter Store name/Pincode to search", Toast.LENGTH_SHORT).show();
                    }
                    return true;
                }
                return false;
            }
        });
        clearSearchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!searchInput.getText().toString().isEmpty()) {
                    // Setting empty text also fires onTextChanged below with length 0, which shows
                    // the full list as well.
                    searchInput.setText("");
                    displayStores(stores);
                } else {
                    Toast.makeText(GroupStoreListDisplayActivity.this, "Enter Storename or Pincode to search", Toast.LENGTH_SHORT).show();
                }
            }
        });
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any edit that leaves the box empty, including deleting the last character by
                // hand, restores the unfiltered list without a search press.
                if(charSequence.length()==0){
                    displayStores(stores);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateClearButton();
            }
        });
    }

    /**
     * The flag is true when the text length is above zero, so the clear icon is enabled exactly
     * while the box holds text.
     */
    public void updateClearButton() {
        boolean isEmpty = searchInput.getText().toString().length() > 0;
        clearSearchIcon.setEnabled(isEmpty);
    }

    /**
     * Builds a new adapter over the given list instead of updating the existing one, so each call
     * starts the list again from its first item.
     */
    private void displayStores(ArrayList<StoreDetails> storesResp) {
        storeAdapter = new StoreListAdapter(this, storesResp,primaryTag,secondaryTag,mobileNo,pinNo);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        storeRecycler.setLayoutManager(layoutManager);
        storeRecycler.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(storeRecycler.getContext(), layoutManager.getOrientation());
        // The divider is added only once; without this check every display call would stack
        // another divider decoration on the recycler.
        if (storeRecycler.getItemDecorationCount() == 0) {
            storeRecycler.addItemDecoration(dividerItemDecoration);
        }
        // Replaces the layout manager set above; the divider orientation was already taken from
        // the first one, and both are vertical, so they agree.
        storeRecycler.setLayoutManager(new LinearLayoutManager(this));
        storeRecycler.setAdapter(storeAdapter);
    }





    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        MenuItem help = menu.findItem(R.id.help);
        MenuItem switchstore = menu.findItem(R.id.switchstore);
        // The shared main menu is inflated, but its help and switch-store entries are hidden on
        // this screen.
        help.setVisible(false);
        switchstore.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow, enabled in onCreate, takes the same path as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }




    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onBackPressed() {
        if (progressDialog != null) {
            progressDialog.cancel();
        }
        // finishAffinity closes this activity together with the activities below it in the task
        // that share its affinity, so backing out does not return to an earlier screen of that
        // group.
        finishAffinity();
    }

    public void hideKeyboard(View view)
    {
        InputMethodManager imm =(InputMethodManager)getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Uses the view's window token, so the view passed in must be attached to this activity's
        // window.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void searchByPincode(String keyword) {
        ArrayList<StoreDetails> filtered = new ArrayList<>();
        String word = CommonUtils.capitalizeWords(keyword.trim());
        if (stores.size() > 0) {
            for (int n = 0; n < stores.size(); n++) {
                // Substring match on the pincode text, so a six-digit keyword keeps stores whose
                // pincode contains it. An empty result still replaces the shown list and leaves it
                // blank.
                if (stores.get(n).getPincode().toString().contains(word)) {
                    filtered.add(stores.get(n));
                }
            }
        }
        displayFilteredStores(filtered);

    }

    private void searchByName(String keyword) {
        ArrayList<StoreDetails> filtered = new ArrayList<>();
        // Both sides are lower-cased before the substring test, so "book" matches a store named
        // "City Books".
        String word = keyword.trim().toLowerCase();
        if (stores.size() > 0) {
            for (int n = 0; n < stores.size(); n++) {
                if (stores.get(n).getName().toString().toLowerCase().contains(word)) {
                    filtered.add(stores.get(n));
                }
            }
        }
        displayFilteredStores(filtered);

    }

    /**
     * Builds the view exactly as displayStores does; only the list passed in differs.
     */
    private void displayFilteredStores(ArrayList<StoreDetails> storesResp) {
        storeAdapter = new StoreListAdapter(this, storesResp,primaryTag,secondaryTag,mobileNo,pinNo);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        storeRecycler.setLayoutManager(layoutManager);
        storeRecycler.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(storeRecycler.getContext(), layoutManager.getOrientation());
        if (storeRecycler.getItemDecorationCount() == 0) {
            storeRecycler.addItemDecoration(dividerItemDecoration);
        }
        storeRecycler.setLayoutManager(new LinearLayoutManager(this));
        storeRecycler.setAdapter(storeAdapter);
    }
}
