/*
 * Serializable holder for one reverse-geocoded address: the coordinates with their has-flags, the
 * country, postal code and locality, and the joined address text. AddressMapFragment fills a new
 * instance on each camera lookup that finds a result, and passes it to the hosting activity when
 * the user confirms. Only latitude, longitude and address have getters, so the other fields are
 * written but never read back through this class.
 */
package com.melmenex.b2c.nstoreb2c.location;

import java.io.Serializable;

public class AddressInfo implements Serializable {

    private boolean hasLongitude;
    private double longitude;
    private boolean hasLatitude;
    private double latitude;
    private String countryName;
    private String countryCode;
    private String postalCode;
    private static String locality;
    private String address;

    public AddressInfo() {

    }

    public static void setLocality(String locality) {
        AddressInfo.locality = locality;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setHasLatitude(boolean hasLatitude) {
        this.hasLatitude = hasLatitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setHasLongitude(boolean hasLongitude) {
        this.hasLongitude = hasLongitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Returns the joined address text, which is null when setAddress was never called.
     */
    @Override
    public String toString() {
        return address;
    }
}
