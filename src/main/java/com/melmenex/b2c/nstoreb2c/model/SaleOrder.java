/*
 * Holds one row of an order list decoded by Gson; SaleOrderListResponse wraps an array of these
 * under "data". Only the order status can be changed after decoding.
 */
package com.melmenex.b2c.nstoreb2c.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaleOrder {

    /**
     * Keys mix forms such as "orderID" and "paymentstatus" and must match the incoming JSON
     * spelling exactly. The Java names can change, but the annotation strings cannot.
     */
    @SerializedName("orderID")
    @Expose
    private String orderId;
    @SerializedName("payment_transaction_ref_no")
    @Expose
    private String paymentTransactionRefNo;
    @SerializedName("orderdate")
    @Expose
    private String orderDate;
    @SerializedName("orderStatus")
    @Expose
    private String orderStatus;
    @SerializedName("paymentstatus")
    @Expose
    private String paymentStatus;
    /**
     * Boxed Double, null when absent, so formatting or arithmetic needs a null check.
     */
    @SerializedName("total")
    @Expose
    private Double total;
    @SerializedName("total_delivery_charges")
    @Expose
    private Double totalDeliveryCharges;
    @SerializedName("attachment")
    @Expose
    private String attachment;

    public String getOrderId() {
        return orderId;
    }

    public String getPaymentTransactionRefNo() {
        return paymentTransactionRefNo;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Double getTotal() {
        return total;
    }

    public Double getTotalDeliveryCharges() {
        return totalDeliveryCharges;
    }

    public String getAttachment() {
        return attachment;
    }

    /**
     * Labels each value with its JSON key rather than its field name and leaves out delivery
     * charges and attachment. Null fields print as "null".
     */
    @Override
    public String toString() {
        return "SaleOrder{" +
                "orderID='" + orderId + '\'' +
                ", paymentTransactionRefNo='" + paymentTransactionRefNo + '\'' +
                ", orderdate='" + orderDate + '\'' +
                ", orderStatus='" + orderStatus + '\'' +
                ", paymentstatus='" + paymentStatus + '\'' +
                ", total=" + total +
                '}';
    }
}
