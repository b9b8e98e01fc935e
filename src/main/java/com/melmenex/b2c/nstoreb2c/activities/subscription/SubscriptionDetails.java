/*
 * Holds one subscription's details as plain fields with getters and setters and no logic. Every
 * value except the selected flag and the two id lists is a String, so dates, quantity and price
 * are stored as given, without parsing or checks. Fields stay null, and selected stays false,
 * until their setter runs.
 */
package com.melmenex.b2c.nstoreb2c.activities.subscription;

import java.util.ArrayList;

public class SubscriptionDetails {

    private String name;
    private String code;
    private String status;
    private String reason;
    /**
     * Written only through setSelected and starts as false.
     */
    private boolean selected;
    private String address;
    private String frequency;
    private String startDate;
    /**
     * Stored as a String, so values such as "05" and "5" stay distinct and any arithmetic needs
     * the caller to parse it first.
     */
    private String quantity;
    private String price;
    private String paymentType;
    private String lastDelivery;
    private String nextDelivery;
    private String endDate;
    private String phone;
    private String email;
    private String notes;
    /**
     * setFilterIds keeps the caller's list itself, not a copy, so later changes to that list show
     * through getFilterIds and the reverse.
     */
    private ArrayList<Integer> filterIds;
    /**
     * Shares the same way as filterIds: the list passed to setSkipIds is the one getSkipIds
     * returns, and it is null until set.
     */
    private ArrayList<Integer> skipIds;

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setSelected(boolean selected) {
        this.selected=selected;
    }

    public void setName(String name) {
        this.name=name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code=code;
    }

    public void setReason(String reason) {
        this.reason=reason;
    }
    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency=frequency;
    }
    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate=endDate;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity=quantity;
    }

    public void setPrice(String price) {
        this.price=price;
    }

    public void setAddress(String address) {
        this.address=address;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status=status;
    }

    public String getNotes() {
        return notes;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType=paymentType;
    }

    public void setLastDelivery(String lastDelivery) {
        this.lastDelivery=lastDelivery;
    }

    public void setNextDelivery(String nextDelivery) {
        this.nextDelivery=nextDelivery;
    }

    public void setPhone(String phone) {
        this.phone=phone;
    }

    public void setEmail(String email) {
        this.email=email;
    }

    public String getPrice() {
        return price;
    }

    public String getLastDelivery() {
        return lastDelivery;
    }

    public String getNextDelivery() {
        return nextDelivery;
    }

    public String getEmail() {
        return email;
    }

    public void setNotes(String notes) {
        this.notes=notes;
    }

    public ArrayList<Integer> getFilterIds() {
        return filterIds;
    }

    public void setFilterIds(ArrayList<Integer> filterIds) {
        this.filterIds=filterIds;
    }

    public ArrayList<Integer> getSkipIds() {
        return skipIds;
    }

    public void setSkipIds(ArrayList<Integer> skipIds) {
        this.skipIds=skipIds;
    }
}
