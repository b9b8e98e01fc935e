/*
 * Lists the products the local database reports as active through a name-filtering adapter, and
 * opens the product detail screen for a tapped row, passing its item code as the "productid"
 * extra.
 */
package com.melmenex.b2c.nstoreb2c.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.DatabaseHelper;
import com.melmenex.b2c.nstoreb2c.adapters.NameFilterAdapter;
import com.melmenex.b2c.nstoreb2c.model2.ItemDetail;

import java.util.ArrayList;

/**
 * Order from the catalogue: the store's active products; a tap opens the product to add it.
 */
public class CatalogOrder_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catalog_order);
        // Declared final so the anonymous click listener below can read it; it is loaded once,
        // when the screen is created.
        final ArrayList<ItemDetail> products = new DatabaseHelper(this).getActiveProducts();
        ListView productList = (ListView) findViewById(R.id.product_list);
        productList.setAdapter(new NameFilterAdapter(this, products));
        productList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent item = new Intent(CatalogOrder_Activity.this, Item_Based_activity_With_Type.class);
                // The detail screen reads this code back with getStringExtra("productid") as the
                // product to show.
                item.putExtra("productid", products.get(position).getItemCode());
                startActivity(item);
            }
        });
    }
}
