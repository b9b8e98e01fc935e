/*
 * Wraps one order detail found under the JSON key "so". getSaleOrder returns null when that key is
 * absent.
 */
package com.melmenex.b2c.nstoreb2c.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaleOrderResponse {

    @SerializedName("so")
    @Expose
    private SaleOrderDetail saleOrder;

    public SaleOrderDetail getSaleOrder() {
        return saleOrder;
    }
}
