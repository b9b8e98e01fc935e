/*
 * Holds one invoice decoded by Gson from JSON, with each field bound to the key named in its
 * @SerializedName rather than to its Java name. SaleOrderDetail carries a list of these under
 * "di", and each one carries its lines as InvoiceItem objects under "di_items". Status and status
 * message are the only values with setters; everything else is read-only after decoding.
 */
package com.melmenex.b2c.nstoreb2c.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Not Serializable, unlike InvoiceItem, so it cannot go into an Intent or Bundle as a Serializable
 * extra.
 */
public class Invoice {

    /**
     * Boxed numbers such as this stay null when the key is absent, so unboxing them without a
     * check throws NullPointerException.
     */
    @SerializedName("di_key")
    @Expose
    private Integer diKey;
    @SerializedName("invoice_no")
    @Expose
    private String invoiceNo;
    @SerializedName("client_code")
    @Expose
    private Integer clientCode;
    @SerializedName("so_key")
    @Expose
    private Integer soKey;
    @SerializedName("inv_date")
    @Expose
    private String invDate;
    @SerializedName("inv_type")
    @Expose
    private String invType;
    @SerializedName("sub_total")
    @Expose
    private Double subTotal;
    @SerializedName("total_amount")
    @Expose
    private Double totalAmount;
    @SerializedName("unit_key")
    @Expose
    private Integer unitKey;
    /**
     * Object-typed fields take whatever JSON type arrives. Gson gives a String for text, a Double
     * for any number, a map for an object and null for JSON null, so readers must check the type
     * before casting.
     */
    @SerializedName("delivery_partner_name")
    @Expose
    private Object deliveryPartnerName;
    @SerializedName("delivery_partner_phone")
    @Expose
    private Object deliveryPartnerPhone;
    @SerializedName("delivery_partner_location")
    @Expose
    private Object deliveryPartnerLocation;
    @SerializedName("pin_to_delivery_partner")
    @Expose
    private Object pinToDeliveryPartner;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("offer_amount")
    @Expose
    private Double offerAmount;
    @SerializedName("discount_amount")
    @Expose
    private Double discountAmount;
    @SerializedName("invoice_time")
    @Expose
    private String invoiceTime;
    @SerializedName("gst_amount")
    @Expose
    private Double gstAmount;
    @SerializedName("unit_name")
    @Expose
    private String unitName;
    @SerializedName("gst_no")
    @Expose
    private String gstNo;
    @SerializedName("address1")
    @Expose
    private String address1;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * A primitive double, so an absent key reads as 0.0, unlike the boxed amounts above, which
     * read as null.
     */
    @SerializedName("total_delivery_charges")
    @Expose
    private double totalDeliveryCharges;
    /**
     * Stays null, not empty, when the key is missing.
     */
    @SerializedName("di_items")
    @Expose
    private List<InvoiceItem> diItems = null;
    /**
     * Fields with initializers keep them when the key is absent, because Gson builds the object
     * through the implicit no-argument constructor. An explicit JSON null still overwrites them
     * with null.
     */
    @SerializedName("unit_display_name")
    @Expose
    private String unitDisplayName = "";

    /**
     * The JSON key and the Java name differ here; the key alone decides the binding.
     */
    @SerializedName("di_status_message")
    @Expose
    private String statusMessage;

    /**
     * Defaults to an empty String but, being Object, may hold a Double or a map after decoding.
     */
    @SerializedName("tax")
    @Expose
    private Object tax = "";

    public String getUnitDisplayName() {
        return unitDisplayName;
    }

    public double getTotalDeliveryCharges() {
        return totalDeliveryCharges;
    }

    @SerializedName("cus_name")
    @Expose
    private String cusName;
    @SerializedName("staff")
    @Expose
    private String staff;
    @SerializedName("bill_img")
    @Expose
    private String billImg = "";

    @SerializedName("bill_footer1")
    @Expose
    private String billFooter1 = "";

    /**
     * Bound to the key exactly as written. The field is a String, so a JSON true arrives as the
     * text "true".
     */
    @SerializedName("isIGSTavialable")
    @Expose
    private String isIgstAvailable = "";

    public Integer getDiKey() {
        return diKey;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public Integer getClientCode() {
        return clientCode;
    }

    public Integer getSoKey() {
        return soKey;
    }

    public String getInvDate() {
        return invDate;
    }

    public String getInvType() {
        return invType;
    }

    public Double getSubTotal() {
        return subTotal;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public Integer getUnitKey() {
        return unitKey;
    }

    public Object getDeliveryPartnerName() {
        return deliveryPartnerName;
    }

    public Object getDeliveryPartnerPhone() {
        return deliveryPartnerPhone;
    }

    public Object getDeliveryPartnerLocation() {
        return deliveryPartnerLocation;
    }

    public Object getPinToDeliveryPartner() {
        return pinToDeliveryPartner;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Double getOfferAmount() {
        return offerAmount;
    }

    public Double getDiscountAmount() {
        return discountAmount;
    }

    public String getInvoiceTime() {
        return invoiceTime;
    }

    public Double getGstAmount() {
        return gstAmount;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getGstNo() {
        return gstNo;
    }

    public String getAddress1() {
        return address1;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public List<InvoiceItem> getDiItems() {
        return diItems;
    }

    public String getStaff() {
        return staff;
    }

    public String getCusName() {
        return cusName;
    }

    public String getBillImg() {
        return billImg;
    }

    public String getBillFooter1() {
        return billFooter1;
    }

    public String getIsIgstAvailable() {
        return isIgstAvailable;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }


}
