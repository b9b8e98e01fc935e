/*
 * Holds one ordered product line from a sale order's "so_items" array: product code, name, unit
 * rate and quantity.
 */
package com.melmenex.b2c.nstoreb2c.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaleOrderItem {

    @SerializedName("product_code")
    @Expose
    private String productCode;
    @SerializedName("product_name")
    @Expose
    private String productName;
    /**
     * Rate and quantity are boxed, so getRate() * getSoItemQty() throws NullPointerException if
     * either key was missing. With rate 12.5 and quantity 4, it gives 50.0.
     */
    @SerializedName("rate")
    @Expose
    private Double rate;
    @SerializedName("so_item_qty")
    @Expose
    private Integer soItemQty;

    public Integer getSoItemQty() {
        return soItemQty;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductCode() {
        return productCode;
    }

    public Double getRate() {
        return rate;
    }
}
