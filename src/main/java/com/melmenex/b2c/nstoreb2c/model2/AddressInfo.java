/*
 * Plain mutable holder of fourteen text fields with no logic: each getter returns what its setter
 * stored, and an unset field stays null. Nothing carries @SerializedName, so Gson uses the field
 * names themselves as JSON keys, and renaming a field changes the JSON produced.
 */
package com.melmenex.b2c.nstoreb2c.model2;

/**
 * A store address (pickup store, delivery point or service location) as the server lists it;
 * handed back to the caller as Gson JSON.
 */
public class AddressInfo {
    private String storeName;
    /**
     * address1 to address3 are separate lines and are never joined here; a reader must combine
     * them and skip nulls.
     */
    private String address1;
    private String address2;
    private String address3;
    private String city;
    private String state;
    /**
     * The pincode is kept as text and is not checked here; DeviceInfo.isValidPincode holds the
     * six-digit rule for callers that need it.
     */
    private String pincode;
    private String contactPerson;
    /**
     * email and phone are stored exactly as given, with no format checks.
     */
    private String email;
    private String phone;
    /**
     * opening and closing are free text; nothing here parses them or checks that one comes before
     * the other.
     */
    private String opening;
    private String closing;
    private String leaveType;
    private String country;

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getAddress3() {
        return address3;
    }

    public void setAddress3(String address3) {
        this.address3 = address3;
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

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getOpening() {
        return opening;
    }

    public void setOpening(String opening) {
        this.opening = opening;
    }

    public String getClosing() {
        return closing;
    }

    public void setClosing(String closing) {
        this.closing = closing;
    }

    public String getLeaveType() {
        return leaveType;
    }

    public void setLeaveType(String leaveType) {
        this.leaveType = leaveType;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
