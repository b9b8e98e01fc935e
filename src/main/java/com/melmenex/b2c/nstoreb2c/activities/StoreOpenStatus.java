package com.melmenex.b2c.nstoreb2c.activities;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.utils.CommonUtils;

/**
 * Shown when the user status reports the store as closed (activeStatus "0"): the store's banner
 * from the "banner_url" extra and a closed notice.
 */
public class StoreOpenStatus extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_open_status);
        ImageView banner = (ImageView) findViewById(R.id.img_store_banner);
        CommonUtils.loadImage(this, getIntent().getStringExtra("banner_url"), banner);
    }
}
