/*
 * Holds an order's offer, payment, subtotal, CGST and SGST amounts, decoded by Gson from the
 * "so_data" object of SaleOrderDetail.
 */
package com.melmenex.b2c.nstoreb2c.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderTotals {
    /**
     * All fields are primitive doubles, so an absent key reads as 0.0 rather than null. Sums need
     * no null checks, but a missing amount cannot be told apart from a zero one.
     */
    @SerializedName("offer_amount")
    @Expose
    private double offerAmount;
    @SerializedName("payment_amount")
    @Expose
    private double paymentAmount ;
    @SerializedName("sub_total")
    @Expose
    private double subTotal;

    @SerializedName("cgst_amount")
    @Expose
    private double cgstAmount;
    @SerializedName("sgst_amount")
    @Expose
    private double sgstAmount;

    public double getOfferAmount() {
        return offerAmount;
    }

    public double getPaymentAmount() {
        return paymentAmount;
    }

    public double getSubTotal() {
        return subTotal;
    }

    public double getCgstAmount() {
        return cgstAmount;
    }

    public double getSgstAmount() {
        return sgstAmount;
    }
}
