/*
 * Wraps the order list found under the JSON key "data". The list is null, not empty, when that key
 * is absent.
 */
package com.melmenex.b2c.nstoreb2c.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SaleOrderListResponse {

    @SerializedName("data")
    @Expose
    private ArrayList<SaleOrder> data = null;

    public ArrayList<SaleOrder> getData() {
        return data;
    }
}
