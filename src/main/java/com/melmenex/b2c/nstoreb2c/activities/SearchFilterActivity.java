package com.melmenex.b2c.nstoreb2c.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.DatabaseHelper;
import com.melmenex.b2c.nstoreb2c.adapters.CartAdapter4;
import com.melmenex.b2c.nstoreb2c.model2.ItemDetail;

import java.util.ArrayList;

/**
 * Product search over the local catalogue, listed with quantity controls (CartAdapter4). Callers
 * reset loadState to -1 before starting it and reload their lists and cart badge when it returns
 * (request code 2). A tapped name opens the product screen.
 */
public class SearchFilterActivity extends AppCompatActivity implements CartAdapter4.CartListener {

    /**
     * -1 until a search has run on this screen; then the number of results last shown.
     */
    public static int loadState = -1;

    private DatabaseHelper dataStore;
    private CartAdapter4 resultAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_filter);
        dataStore = new DatabaseHelper(this);
        RecyclerView resultList = (RecyclerView) findViewById(R.id.search_result_list);
        resultList.setLayoutManager(new LinearLayoutManager(this));
        resultAdapter = new CartAdapter4(new ArrayList<ItemDetail>(), this, this);
        resultList.setAdapter(resultAdapter);
        EditText searchText = (EditText) findViewById(R.id.search_edittext);

        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showResults(s.toString().trim());
            }
        });
    }

    private void showResults(String text) {
        ArrayList<ItemDetail> results = text.length() == 0 ? new ArrayList<ItemDetail>() : dataStore.searchProductsPaged(text, 1, 500);
        loadState = results.size();
        resultAdapter.setItems(results);
        findViewById(R.id.search_empty).setVisibility(text.length() > 0 && results.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * The calling screen shows the cart badge; it reloads it when this screen returns.
     */
    @Override
    public void onCartChanged() {
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        super.onBackPressed();
    }
}
