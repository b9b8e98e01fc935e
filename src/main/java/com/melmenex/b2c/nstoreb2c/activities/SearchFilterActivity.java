package com.melmenex.b2c.nstoreb2c.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.DatabaseHelper;
import com.melmenex.b2c.nstoreb2c.adapters.NameFilterAdapter;
import com.melmenex.b2c.nstoreb2c.model2.ItemDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Product search over the local catalogue. Callers reset loadState to -1 before starting it and
 * reload their lists when it returns (request code 2). A tapped result opens the product screen.
 */
public class SearchFilterActivity extends AppCompatActivity {

    /**
     * -1 until a search has run on this screen; then the number of results last shown.
     */
    public static int loadState = -1;

    private DatabaseHelper dataStore;
    private ListView resultList;
    private List<ItemDetail> results = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_filter);
        dataStore = new DatabaseHelper(this);
        resultList = (ListView) findViewById(R.id.search_result_list);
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

        resultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent item = new Intent(SearchFilterActivity.this, Item_Based_activity_With_Type.class);
                item.putExtra("productid", results.get(position).getItemCode());
                startActivity(item);
            }
        });
    }

    private void showResults(String text) {
        results = text.length() == 0 ? new ArrayList<ItemDetail>() : dataStore.searchProductsRaw(text);
        loadState = results.size();
        resultList.setAdapter(results.isEmpty() ? null : new NameFilterAdapter(this, results));
        findViewById(R.id.search_empty).setVisibility(text.length() > 0 && results.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        super.onBackPressed();
    }
}
