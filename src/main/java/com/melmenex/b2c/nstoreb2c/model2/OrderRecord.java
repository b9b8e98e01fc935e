package com.melmenex.b2c.nstoreb2c.model2;

import com.google.gson.annotations.SerializedName;

/**
 * One supplier of a product from the getSuppliers reply, read by gson. The getter names are those
 * the cart adapters call; each field says which supplier key it holds.
 */
public class OrderRecord {
    @SerializedName("productid")
    private String orderId = "";
    @SerializedName("sup_key")
    private String paymentMode = "";
    @SerializedName("sup_name")
    private String customerName = "";
    @SerializedName("item_code")
    private String deliveryAddress = "";
    @SerializedName("rating")
    private String invoiceNumber = "";
    @SerializedName("supply_capability")
    private String deliveryStatus = "";
    @SerializedName("delivery_in_days")
    private int totalItems;
    @SerializedName("is_routing_enabled")
    private int totalQuantity;
    @SerializedName("image")
    private String remarks = "";

    /** The product code this supplier serves. */
    public String getOrderId() {
        return orderId;
    }

    /** The supplier key. */
    public String getPaymentMode() {
        return paymentMode;
    }

    /** The supplier name. */
    public String getCustomerName() {
        return customerName;
    }

    /** The supplier's own item code. */
    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    /** The supplier's rating text. */
    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public String getDeliveryStatus() {
        return deliveryStatus;
    }

    /** Delivery in days. */
    public int getTotalItems() {
        return totalItems;
    }

    /** 1 when routing is enabled. */
    public int getTotalQuantity() {
        return totalQuantity;
    }

    /** The supplier's image URL. */
    public String getRemarks() {
        return remarks;
    }
}
