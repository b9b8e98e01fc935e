/*
 * Mutable bean for one user's login profile, filled field by field through setters and read back
 * through the matching getters. Every value is held as a String except latitude and longitude,
 * which are doubles. No setter checks, trims or converts its input, so a field keeps whatever text
 * the caller passes, including null. There is no constructor beyond the default one, so every
 * String reads null and both coordinates read 0.0 until they are set.
 */
package com.melmenex.b2c.nstoreb2c.model2;

/**
 * The offline login record: one row of the `login` table, keyed by contact number.
 */
public class UserDetails {
    /**
     * The contact number is the record's key, so two instances with the same number describe the
     * same login row.
     */
    private String contactNumber; // column contactnumber
    private String firstName; // column firstname
    private String lastName; // column lastname
    private String email;
    private String address;
    /**
     * address, address2 and address3 are three separate lines; nothing joins them, so callers
     * build the full address themselves.
     */
    private String address2;
    private String address3;
    /**
     * The store id is kept as text, so any numeric comparison must parse it first.
     */
    private String storeId; // column storeid
    /**
     * status and statusMessage are independent fields; setting one leaves the other unchanged.
     */
    private String status;
    private String city;
    private String pincode;
    private String state;
    private String country;
    private String statusMessage; // column statusmessage
    private String userType; // column usertype
    /**
     * Holds the value of the pass column as given; this class neither hashes nor masks it.
     */
    private String password; // column pass
    /**
     * Kept as a String, so a caller comparing prices against it must parse it and handle an empty
     * or null value.
     */
    private String dpPriceThreshold; // column dp_price_threshold
    /**
     * The coordinates default to 0.0, which cannot be told apart from a real reading of zero.
     */
    private double latitude;
    private double longitude;
    private String gender;
    /**
     * The date of birth is plain text; no date format is imposed or checked here.
     */
    private String dateOfBirth; // column date_of_birth
    private String maritalStatus; // column marital_status
    private String secContactNumber; // column sec_contact_number
    private String whatsappNumber; // column whatsapp_number
    /**
     * haveTwoWheeler and haveSmartPhone are Strings rather than booleans, so whatever flag text
     * the columns hold is passed through unchanged.
     */
    private String haveTwoWheeler; // column have_a_two_wheeler
    private String haveSmartPhone; // column have_a_smart_phone
    /**
     * education and profession are also carried by VillageSurveyProfile; the two classes hold
     * separate copies.
     */
    private String education;
    private String profession;

    /**
     * Returns null until setContactNumber has been called, since nothing else fills this field.
     */
    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getDpPriceThreshold() {
        return dpPriceThreshold;
    }

    public void setDpPriceThreshold(String dpPriceThreshold) {
        this.dpPriceThreshold = dpPriceThreshold;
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

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public String getSecContactNumber() {
        return secContactNumber;
    }

    public void setSecContactNumber(String secContactNumber) {
        this.secContactNumber = secContactNumber;
    }

    public String getWhatsappNumber() {
        return whatsappNumber;
    }

    public void setWhatsappNumber(String whatsappNumber) {
        this.whatsappNumber = whatsappNumber;
    }

    public String getHaveTwoWheeler() {
        return haveTwoWheeler;
    }

    public void setHaveTwoWheeler(String haveTwoWheeler) {
        this.haveTwoWheeler = haveTwoWheeler;
    }

    public String getHaveSmartPhone() {
        return haveSmartPhone;
    }

    public void setHaveSmartPhone(String haveSmartPhone) {
        this.haveSmartPhone = haveSmartPhone;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }
}
