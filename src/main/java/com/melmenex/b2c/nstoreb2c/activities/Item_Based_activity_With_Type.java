package com.melmenex.b2c.nstoreb2c.activities;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.DatabaseHelper;
import com.melmenex.b2c.nstoreb2c.model2.CartItem2;
import com.melmenex.b2c.nstoreb2c.model2.ItemDetail;
import com.melmenex.b2c.nstoreb2c.prefs.AppPreferences;
import com.melmenex.b2c.nstoreb2c.utils.CommonUtils;

/**
 * Product detail for the "productid" extra (the item code): image, name, price and description
 * from the local catalogue, the quantity already in the cart, and a button that adds one more.
 */
public class Item_Based_activity_With_Type extends AppCompatActivity {

    private DatabaseHelper dataStore;
    private ItemDetail product;
    private String contactNo;
    private TextView quantityText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_based_with_type);
        dataStore = new DatabaseHelper(this);
        contactNo = new AppPreferences(this).getContactNo();
        product = dataStore.getProduct(getIntent().getStringExtra("productid"));

        ((TextView) findViewById(R.id.tv_product_name)).setText(product.getItemName());
        ((TextView) findViewById(R.id.tv_price)).setText(getString(R.string.rupee_value, String.format("%.2f", product.getPrice())));
        ((TextView) findViewById(R.id.tv_description)).setText(Html.fromHtml(String.valueOf(product.getDescription())));
        CommonUtils.loadImage(this, product.getImage(), (ImageView) findViewById(R.id.img_product));
        quantityText = (TextView) findViewById(R.id.tv_cart_qty);
        showCartQuantity();

        Button addButton = (Button) findViewById(R.id.btn_add_to_cart);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataStore.insertOrUpdateItem(contactNo, product.getItemCode(), cartQuantity() + 1,
                        product.getUomId(), product.getDeliveryPurchaseDuration(), product.getDisplayInApp());
                showCartQuantity();
            }
        });
    }

    private int cartQuantity() {
        CartItem2 cartItem = dataStore.getCartItem(contactNo, product.getItemCode());
        return cartItem == null ? 0 : cartItem.getQuantity();
    }

    private void showCartQuantity() {
        quantityText.setText(getString(R.string.in_cart, cartQuantity()));
    }
}
