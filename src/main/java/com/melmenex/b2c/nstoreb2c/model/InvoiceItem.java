/*
 * Holds one invoice line decoded by Gson from an entry of an invoice's "di_items" array: item
 * code, quantity, discounted rate, GST percentage and value, line total, product name and HSN
 * number. Every field is boxed or a String, so any missing key reads back as null.
 */
package com.melmenex.b2c.nstoreb2c.model;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Implements Serializable, and every field type here is itself serializable, so lists of these can
 * travel in Intents or Bundles.
 */
public class InvoiceItem implements Serializable {

    /**
     * The getter and setter say UItemCode while the JSON key is u_item_code; only the annotation
     * ties them together.
     */
    @SerializedName("u_item_code")
    @Expose
    private String uItemCode;
    @SerializedName("qty")
    @Expose
    private Integer qty;
    @SerializedName("discounted_rate")
    @Expose
    private Double discountedRate;
    @SerializedName("gst_percentage")
    @Expose
    private Double gstPercentage;
    @SerializedName("gst_value")
    @Expose
    private Double gstValue;
    @SerializedName("item_total")
    @Expose
    private Double itemTotal;
    @SerializedName("product_name")
    @Expose
    private String productName;
    /**
     * Has no setter, unlike every other field here.
     */
    @SerializedName("hsn_no")
    @Expose
    private String hsnNo;

    public String getUItemCode() {
        return uItemCode;
    }

    public void setUItemCode(String uItemCode) {
        this.uItemCode = uItemCode;
    }

    public Integer getQty() {
        return qty;
    }

    public void setQty(Integer qty) {
        this.qty = qty;
    }

    public Double getDiscountedRate() {
        return discountedRate;
    }

    public void setDiscountedRate(Double discountedRate) {
        this.discountedRate = discountedRate;
    }

    public Double getGstPercentage() {
        return gstPercentage;
    }

    public void setGstPercentage(Double gstPercentage) {
        this.gstPercentage = gstPercentage;
    }

    public Double getGstValue() {
        return gstValue;
    }

    public void setGstValue(Double gstValue) {
        this.gstValue = gstValue;
    }

    public Double getItemTotal() {
        return itemTotal;
    }

    public void setItemTotal(Double itemTotal) {
        this.itemTotal = itemTotal;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getHsnNo() {
        return hsnNo;
    }

}
