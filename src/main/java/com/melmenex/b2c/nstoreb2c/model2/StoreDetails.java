/*
 * A plain bean whose field names double as the JSON keys when Gson writes it to prefs and reads it
 * back, since no field carries a @SerializedName. Every field has a setter except comments, so
 * that value can only arrive through deserialization and reads null on an object built in code.
 */
package com.melmenex.b2c.nstoreb2c.model2;

/**
 * One store of a group login ("groupStores" in the login reply); kept in prefs as Gson JSON.
 */
public class StoreDetails {
    private String name;
    private String storeCode; // unit_key
    /**
     * Defaults to 0 when the key is absent, which reads as closed.
     */
    private int storeActiveStatus; // 1 open, else closed
    private String storeIcon;
    private String city;
    private String state;
    private String unitType;
    private String pincode;
    /**
     * No setter exists, so copying a store field by field leaves this null in the copy.
     */
    private String comments;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public int getStoreActiveStatus() {
        return storeActiveStatus;
    }

    public void setStoreActiveStatus(int storeActiveStatus) {
        this.storeActiveStatus = storeActiveStatus;
    }

    public String getStoreIcon() {
        return storeIcon;
    }

    public void setStoreIcon(String storeIcon) {
        this.storeIcon = storeIcon;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getUnitType() {
        return unitType;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getComments() {
        return comments;
    }
}
