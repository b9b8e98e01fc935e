/*
 * Holds the full detail of one sale order, decoded by Gson from the "so" object that
 * SaleOrderResponse wraps. It covers customer contact data, order and payment status, delivery and
 * billing addresses, delivery counts, requested pickup and delivery slots, and comments. Nested
 * under it are the ordered lines as SaleOrderItem, the invoices as Invoice, cancellation entries
 * as CancelRequest and the totals as OrderTotals. Only the order status and the invoice list have
 * setters, so everything else is fixed once decoded.
 */
package com.melmenex.b2c.nstoreb2c.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melmenex.b2c.nstoreb2c.model2.CancelRequest;

import java.util.List;

public class SaleOrderDetail {

    @SerializedName("cus_name")
    @Expose
    private String cusName;
    @SerializedName("cus_phone")
    @Expose
    private String cusPhone;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("ord_date")
    @Expose
    private String ordDate;
    @SerializedName("ord_time")
    @Expose
    private String ordTime;
    @SerializedName("order_status")
    @Expose
    private String orderStatus;
    @SerializedName("payment_status")
    @Expose
    private String paymentStatus;
    /**
     * Boxed, so null when missing, unlike the primitive payment amount in OrderTotals, which reads
     * 0.0.
     */
    @SerializedName("payment_amount")
    @Expose
    private Double paymentAmount;
    @SerializedName("total_delivery_charges")
    @Expose
    private Double totalDeliveryCharges;
    @SerializedName("payment_mode")
    @Expose
    private String paymentMode;
    @SerializedName("payment_transaction_ref_no")
    @Expose
    private String paymentTransactionRefNo;
    @SerializedName("del_addr1")
    @Expose
    private String delAddr1;
    @SerializedName("del_addr2")
    @Expose
    private String delAddr2;
    @SerializedName("del_addr3")
    @Expose
    private String delAddr3;
    @SerializedName("del_addr_city")
    @Expose
    private String delAddrCity;
    @SerializedName("del_addr_state")
    @Expose
    private String delAddrState;
    @SerializedName("del_addr_country")
    @Expose
    private String delAddrCountry;
    @SerializedName("del_addr_pincode")
    @Expose
    private String delAddrPincode;
    @SerializedName("delivery_type")
    @Expose
    private String deliveryType;
    @SerializedName("billing_name")
    @Expose
    private String billingName;
    @SerializedName("billing_addr1")
    @Expose
    private String billingAddr1;
    @SerializedName("billing_addr2")
    @Expose
    private String billingAddr2;
    @SerializedName("billing_addr3")
    @Expose
    private String billingAddr3;
    /**
     * Billing city, state, pincode, contact and country, and the tax id, start as empty strings,
     * so their getters return "" when the key is absent. The other address fields return null in
     * that case. A JSON null still sets these to null.
     */
    @SerializedName("billing_addr_city")
    @Expose
    private String billingAddrCity = "";
    @SerializedName("billing_addr_state")
    @Expose
    private String billingAddrState = "";
    @SerializedName("billing_addr_pincode")
    @Expose
    private String billingAddrPincode = "";
    /**
     * Delivery counts arrive as strings, so comparing or adding them needs parsing first. A null
     * or non-numeric value makes Integer.parseInt throw.
     */
    @SerializedName("no_of_deliveries_reqd")
    @Expose
    private String noOfDeliveriesReqd;
    @SerializedName("no_of_deliveries_completed")
    @Expose
    private String noOfDeliveriesCompleted;
    @SerializedName("delivery_name")
    @Expose
    private String deliveryName;
    @SerializedName("delivery_phone")
    @Expose
    private String deliveryPhone;
    @SerializedName("external_order_no")
    @Expose
    private String externalOrderNo;
    /**
     * Dates and times stay as the raw JSON strings, with date and time kept separately; nothing
     * here parses them.
     */
    @SerializedName("requested_pickup_date")
    @Expose
    private String requestedPickupDate;
    @SerializedName("requested_pickup_time")
    @Expose
    private String requestedPickupTime;
    @SerializedName("requested_delivery_date")
    @Expose
    private String requestedDeliveryDate;
    @SerializedName("requested_delivery_time")
    @Expose
    private String requestedDeliveryTime;
    @SerializedName("comments")
    @Expose
    private String comments;
    @SerializedName("billing_contact")
    @Expose
    private String billingContact = "";
    @SerializedName("billing_country")
    @Expose
    private String billingCountry = "";
    @SerializedName("tax_id")
    @Expose
    private String taxId = "";
    /**
     * Lists and the totals object start as null and stay null when their key is missing, so
     * callers must check before iterating.
     */
    @SerializedName("so_items")
    @Expose
    private List<SaleOrderItem> soItems = null;
    /**
     * Invoices raised against this order, each with its own line list.
     */
    @SerializedName("di")
    @Expose
    private List<Invoice> di = null;

    /**
     * The key is camelCase "canceledOrders", unlike the snake_case keys around it, and the binding
     * uses it exactly.
     */
    @SerializedName("canceledOrders")
    @Expose
    private List<CancelRequest> canceledOrders = null;
    /**
     * getSoData returns null when "so_data" is absent, so the zero defaults of OrderTotals only
     * apply once that object exists.
     */
    @SerializedName("so_data")
    @Expose
    private OrderTotals soData = null;

    public String getBillingName() {
        return billingName;
    }

    public String getBillingContact() {
        return billingContact;
    }

    public String getBillingCountry() {
        return billingCountry;
    }

    public String getNoOfDeliveriesReqd() {
        return noOfDeliveriesReqd;
    }

    public String getNoOfDeliveriesCompleted() {
        return noOfDeliveriesCompleted;
    }

    public String getDeliveryName() {
        return deliveryName;
    }

    public String getDeliveryPhone() {
        return deliveryPhone;
    }

    public String getExternalOrderNo() {
        return externalOrderNo;
    }

    public String getCusPhone() {
        return cusPhone;
    }

    public String getCusName() {
        return cusName;
    }

    public String getOrdDate() {
        return ordDate;
    }

    public String getOrdTime() {
        return ordTime;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public Double getPaymentAmount() {
        return paymentAmount;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getPaymentTransactionRefNo() {
        return paymentTransactionRefNo;
    }

    public String getDelAddr1() {
        return delAddr1;
    }

    public String getDelAddr2() {
        return delAddr2;
    }

    public String getDelAddr3() {
        return delAddr3;
    }

    public String getDelAddrCity() {
        return delAddrCity;
    }

    public String getDelAddrState() {
        return delAddrState;
    }

    public String getDelAddrPincode() {
        return delAddrPincode;
    }

    public String getBillingAddr1() {
        return billingAddr1;
    }

    public String getBillingAddr2() {
        return billingAddr2;
    }

    public String getBillingAddr3() {
        return billingAddr3;
    }

    public String getBillingAddrCity() {
        return billingAddrCity;
    }

    public String getBillingAddrState() {
        return billingAddrState;
    }

    public String getBillingAddrPincode() {
        return billingAddrPincode;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public String getEmail() {
        return email;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public List<SaleOrderItem> getSoItems() {
        return soItems;
    }

    public List<Invoice> getDi() {
        return di;
    }

    /**
     * Stores the given list reference itself; no copy is made, so later changes to that list show
     * through getDi.
     */
    public void setDi(List<Invoice> di) {
        this.di = di;
    }

    public String getComments() {
        return comments;
    }

    public OrderTotals getSoData() {
        return soData;
    }

    public String getRequestedPickupTime() {
        return requestedPickupTime;
    }

    public String getRequestedPickupDate() {
        return requestedPickupDate;
    }

    public String getRequestedDeliveryTime() {
        return requestedDeliveryTime;
    }

    public String getRequestedDeliveryDate() {
        return requestedDeliveryDate;
    }

    public String getTaxId() {
        return taxId;
    }

    public String getDelAddrCountry() {
        return delAddrCountry;
    }

    public List<CancelRequest> getCanceledOrders() {
        return canceledOrders;
    }

    public Double getTotalDeliveryCharges() {
        return totalDeliveryCharges;
    }
}
