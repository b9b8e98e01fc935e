/*
 * Callback that receives a list of TextRecord items together with a View.
 */
package com.melmenex.b2c.nstoreb2c.callbacks;

import android.view.View;

import com.melmenex.b2c.nstoreb2c.model2.TextRecord;

import java.util.ArrayList;

public interface ItemsCallback {
    void onItemsReady(ArrayList<TextRecord> items, View view);
}
