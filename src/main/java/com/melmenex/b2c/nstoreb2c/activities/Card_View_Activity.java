package com.melmenex.b2c.nstoreb2c.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.DatabaseHelper;
import com.melmenex.b2c.nstoreb2c.model2.CartItem2;
import com.melmenex.b2c.nstoreb2c.prefs.AppPreferences;

import java.util.ArrayList;

/**
 * The cart: one line per cart row (name, quantity, amount) and the total. Callers start it for a
 * result and reload their lists and cart badge when it returns.
 */
public class Card_View_Activity extends AppCompatActivity {

    private DatabaseHelper dataStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_view);
        dataStore = new DatabaseHelper(this);
        reloadAttachments();
    }

    /**
     * Re-reads the cart and redraws the lines and the total; AttachmentImageAdapter calls it after
     * an attachment changes.
     */
    public void reloadAttachments() {
        ArrayList<CartItem2> cartItems = dataStore.getCartItemsWithPrice(new AppPreferences(this).getContactNo());
        ArrayList<String> lines = new ArrayList<>();
        double total = 0;
        for (CartItem2 item : cartItems) {
            double amount = item.getQuantity() * (item.getPrice() == null ? 0 : item.getPrice());
            total += amount;
            lines.add(item.getItemName() + "  x " + item.getQuantity() + "  " + getString(R.string.rupee_value, String.format("%.2f", amount)));
        }
        ((ListView) findViewById(R.id.cart_list)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lines));
        ((TextView) findViewById(R.id.tv_cart_total)).setText(getString(R.string.rupee_value, String.format("%.2f", total)));
        findViewById(R.id.tv_cart_empty).setVisibility(cartItems.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        super.onBackPressed();
    }
}
