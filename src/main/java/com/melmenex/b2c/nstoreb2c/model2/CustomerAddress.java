/*
 * Mutable, serializable holder of one address row with no logic of its own. Every String field
 * starts as "" rather than null, so getters return non-null text unless a setter was passed null,
 * while addressId, the two flags and the coordinates start at 0. CustomerAddressDao takes and
 * returns whole instances of it.
 */
package com.melmenex.b2c.nstoreb2c.model2;

import java.io.Serializable;

/**
 * A delivery or billing address of the customer: a row of the `customer_address` table.
 */
public class CustomerAddress implements Serializable {
    /**
     * addressId stays 0 until set; the DAO's getById and deactivate take this int, while its
     * insert returns a Long.
     */
    private int addressId; // column addr_id
    /**
     * No serialVersionUID is declared, so Java derives one from the class shape, and adding or
     * renaming fields breaks reading copies serialized before the change.
     */
    private String name = "";
    private String phone = "";
    /**
     * isDefault and isActive are ints, not booleans, stored as given; the DAO's clearDefault and
     * countActiveDefault take an address type string, which matches addressType here.
     */
    private int isDefault; // column is_default
    private String customerType = ""; // column cus_type
    private String addressType = ""; // column addr_type
    private String address1 = ""; // column addr1
    private String address2 = ""; // column addr2
    private String address3 = ""; // column addr3
    private String city = "";
    private String state = "";
    private String pincode = "";
    private String country = "";
    private int isActive; // column is_active
    /**
     * latitude and longitude default to 0.0, so an address never given coordinates reads as point
     * 0,0 and cannot be told apart from a real location there.
     */
    private double latitude;
    private double longitude;

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getAddressType() {
        return addressType;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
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

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
