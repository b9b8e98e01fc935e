package com.melmenex.b2c.nstoreb2c.model2;

import com.google.gson.annotations.SerializedName;

/**
 * One cancelled line of a cancellation note, read by gson from a cancel request's
 * "canceled_items" list. The quantity arrives as an integer string.
 */
public class CanceledItem {
    @SerializedName("item_code")
    private String itemCode;
    @SerializedName("item_name")
    private String itemName;
    @SerializedName("quantity")
    private String quantity;
    @SerializedName("price")
    private double price;
    @SerializedName("tax_amount")
    private Double taxAmount;
    @SerializedName("tax_percent")
    private Double taxPercent;

    public String getItemCode() {
        return itemCode;
    }

    public String getItemName() {
        return itemName;
    }

    public String getQuantity() {
        return quantity;
    }

    public double getPrice() {
        return price;
    }

    public Double getTaxAmount() {
        return taxAmount;
    }

    public Double getTaxPercent() {
        return taxPercent;
    }
}
