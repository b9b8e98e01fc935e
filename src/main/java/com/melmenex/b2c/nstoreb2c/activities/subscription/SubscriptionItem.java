/*
 * Carries one subscription row as Strings plus status flags, and implements Serializable so an
 * item can go through Java serialization, for example as an Intent extra. Setter and getter names
 * do not always pair up, so the getter that returns a value is the guide to which setter fills it.
 * SubscriptionItemAdapter reads the customer name, code, frequency, quantity, from and to dates,
 * payment method, reason, next delivery and the active, paused and skipped flags.
 */
package com.melmenex.b2c.nstoreb2c.activities.subscription;

import java.io.Serializable;
import java.util.ArrayList;

public class SubscriptionItem implements Serializable {

    private String productName;
    private String productId;
    private String status;
    private String type;
    private String unitPrice;
    private String quantity;
    private String customerName;
    private String code;
    private String frequency;
    private String startDate;
    private String endDate;
    private String address;
    private String deliveryDay;
    String orderNo;
    private String fromDate;
    private String toDate;
    private String total;
    private String subtotal;
    private String time;
    private String id;
    private String paymentMethod;
    private String discountCode;
    private String nextDeliveryDate;
    private String reason;
    private String phone;
    private String email;

    /**
     * SubscriptionItemAdapter tests active before paused and skipped, so an item with more than
     * one flag set is shown as active.
     */
    private boolean active;

    private boolean paused;
    private boolean skipped;

    private String discount;
    private String note;
    private boolean cancelled;

    /**
     * Start empty rather than null; package-private, so code in this package reads and changes
     * them directly.
     */
    ArrayList<Integer> dayIds = new ArrayList<>();
    ArrayList<Integer> skipDayIds = new ArrayList<>();


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isPaused() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public boolean isSkipped() {
        return skipped;
    }

    public void setSkipped(boolean skipped) {
        this.skipped = skipped;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public void setProductName(String productnameVal) {
        this.productName = productnameVal;
    }

    public void setProductId(String productidVal) {
        this.productId = productidVal;
    }

    public void setDiscountCodeValue(String discountcodeVal) {
        this.discountCode = discountcodeVal;
    }

    public String getDiscountCode() {
        return discountCode;
    }

    /**
     * Fills nextDeliveryDate, which the adapter shows in place of the name for skipped deliveries.
     */
    public void setNextDelivery(String deliverydateVal) {
        this.nextDeliveryDate = deliverydateVal;
    }

    public String getNextDelivery() {
        return nextDeliveryDate;
    }

    /**
     * Stores into discount, so the value comes back from getDiscount; getSubtotal is filled by
     * setNote.
     */
    public void setSubtotal(String Subtotal) {
        this.discount = Subtotal;
    }

    public String getDiscount() {
        return this.discount;
    }

    public void setEmailValue(String email) {
        this.email = email;
    }

    public String getEmail() {
        return this.email;
    }

    public void setPhone(String phoneVal) {
        this.phone = phoneVal;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequencyVal) {
        this.frequency = frequencyVal;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startdateValue) {
        this.startDate = startdateValue;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String enddateVal) {
        this.endDate = enddateVal;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String addressVal) {
        this.address = addressVal;
    }

    public String getDeliveryDay() {
        return deliveryDay;
    }

    public void setDeliveryDay(String deliveryDayVal) {
        this.deliveryDay = deliveryDayVal;
    }

    public String getOrderNo() {
        return orderNo;
    }

    /**
     * Stores into orderNo, read by getOrderNo; getPaymentMethod is filled by setDiscountCode.
     */
    public void setPaymentMethod(String orderNoValue) {
        this.orderNo = orderNoValue;
    }

    public String getSubtotal() {
        return subtotal;
    }

    /**
     * Stores into subtotal, read by getSubtotal; getNote is filled by setProductNameValue.
     */
    public void setNote(String subtotalValue) {
        this.subtotal = subtotalValue;
    }

    public String getQuantity() {
        return quantity;
    }

    /**
     * Stores into quantity, read by getQuantity; getReason is filled by setReasonValue.
     */
    public void setReason(String quantityValue) {
        this.quantity = quantityValue;
    }

    public String getCustomerName() {
        return customerName;
    }

    /**
     * Stores the customer name returned by getCustomerName, which SubscriptionItemAdapter needs to
     * be non-null.
     */
    public void setStartDate2(String customername) {
        this.customerName = customername;
    }

    public String getCode() {
        return code;
    }

    /**
     * Stores into code, read by getCode.
     */
    public void setEndDate2(String code2) {
        this.code = code2;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromdateValue) {
        this.fromDate = fromdateValue;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String todateValue) {
        this.toDate = todateValue;
    }

    public String getTotal() {
        return total;
    }

    public void setTotalValue(String totalvalue) {
        this.total = totalvalue;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String price) {
        this.unitPrice = price;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String statusvalue) {
        this.status = statusvalue;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String timeValue) {
        this.time = timeValue;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    /**
     * Stores into paymentMethod, read by getPaymentMethod; getDiscountCode is filled by
     * setDiscountCodeValue.
     */
    public void setDiscountCode(String paymentvalue) {
        this.paymentMethod = paymentvalue;
    }

    public String getNote() {
        return note;
    }

    /**
     * Stores into note, read by getNote; the product name is set by setProductName.
     */
    public void setProductNameValue(String notevalue) {
        this.note = notevalue;
    }

    public String getReason() {
        return reason;
    }

    public void setReasonValue(String reasonValue) {
        this.reason = reasonValue;
    }
}
