/*
 * Read-only view of one cancellation entry. Gson fills every field by reflection through the
 * @SerializedName keys, and only getters are exposed, so values cannot change after parsing. Any
 * key absent from the JSON leaves its field at the Java default: null for objects and boxed
 * numbers, 0.0 for the primitive amount.
 */
package com.melmenex.b2c.nstoreb2c.model2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One cancellation of a sale order, read by gson from the order's cancelled-orders list. Dates are
 * yyyyMMdd and the time hh:mm.
 */
public class CancelRequest {
    @SerializedName("cr_no")
    private String crNo;
    @SerializedName("date")
    private String date;
    @SerializedName("time")
    private String time;
    @SerializedName("cancel_date")
    private String cancelDate;
    /**
     * cancelAmount is a boxed Double, so a missing or JSON-null amount reads as null, unlike
     * totalAmount.
     */
    @SerializedName("cancel_amount")
    private Double cancelAmount;
    /**
     * totalAmount is a primitive, so a missing or null key leaves 0.0, which cannot be told apart
     * from a real zero total.
     */
    @SerializedName("total_amount")
    private double totalAmount;
    @SerializedName("payment_status")
    private String paymentStatus;
    @SerializedName("payment_mode")
    private String paymentMode;
    @SerializedName("refund_status")
    private String refundStatus;
    @SerializedName("refund_mode")
    private String refundMode;
    @SerializedName("customer_mode")
    private String customerMode;
    @SerializedName("cancelled_by")
    private String cancelledBy;
    @SerializedName("reason")
    private String reason;
    @SerializedName("comment")
    private String comment;
    /**
     * The delivery address arrives as seven flat keys (lines one to three, city, state, pincode
     * and country) rather than a nested object; the billing keys below mirror them.
     */
    @SerializedName("delivery_line_one")
    private String deliveryLineOne;
    @SerializedName("delivery_line_two")
    private String deliveryLineTwo;
    @SerializedName("delivery_line_three")
    private String deliveryLineThree;
    @SerializedName("delivery_city")
    private String deliveryCity;
    @SerializedName("delivery_state")
    private String deliveryState;
    @SerializedName("delivery_pincode")
    private String deliveryPinCode;
    @SerializedName("delivery_country")
    private String deliveryCountry;
    @SerializedName("billing_line_one")
    private String billingLineOne;
    @SerializedName("billing_line_two")
    private String billingLineTwo;
    @SerializedName("billing_line_three")
    private String billingLineThree;
    @SerializedName("billing_city")
    private String billingCity;
    @SerializedName("billing_state")
    private String billingState;
    @SerializedName("billing_pincode")
    private String billingPinCode;
    @SerializedName("billing_country")
    private String billingCountry;
    /**
     * canceledItems is null, not an empty list, when the key is absent, so loops over it need a
     * null check.
     */
    @SerializedName("canceled_items")
    private List<CanceledItem> canceledItems;

    /**
     * Getters return the parsed fields directly; getCanceledItems hands out the field's own list,
     * so a caller that edits it changes this object.
     */
    public String getCrNo() {
        return crNo;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getCancelDate() {
        return cancelDate;
    }

    /**
     * Auto-unboxing the result into a double throws NullPointerException when the amount was
     * absent.
     */
    public Double getCancelAmount() {
        return cancelAmount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public String getRefundMode() {
        return refundMode;
    }

    public String getCustomerMode() {
        return customerMode;
    }

    public String getCancelledBy() {
        return cancelledBy;
    }

    public String getReason() {
        return reason;
    }

    public String getComment() {
        return comment;
    }

    public String getDeliveryLineOne() {
        return deliveryLineOne;
    }

    public String getDeliveryLineTwo() {
        return deliveryLineTwo;
    }

    public String getDeliveryLineThree() {
        return deliveryLineThree;
    }

    public String getDeliveryCity() {
        return deliveryCity;
    }

    public String getDeliveryState() {
        return deliveryState;
    }

    public String getDeliveryPinCode() {
        return deliveryPinCode;
    }

    public String getDeliveryCountry() {
        return deliveryCountry;
    }

    public String getBillingLineOne() {
        return billingLineOne;
    }

    public String getBillingLineTwo() {
        return billingLineTwo;
    }

    public String getBillingLineThree() {
        return billingLineThree;
    }

    public String getBillingCity() {
        return billingCity;
    }

    public String getBillingState() {
        return billingState;
    }

    public String getBillingPinCode() {
        return billingPinCode;
    }

    public String getBillingCountry() {
        return billingCountry;
    }

    public List<CanceledItem> getCanceledItems() {
        return canceledItems;
    }
}
