package com.melmenex.b2c.nstoreb2c.model2;

/**
 * An nLite store location, read with Gson from "nlite_location"/"data" arrays; the JSON keys are
 * these field names.
 */
public class StoreLocation {
    private int locationId;
    private String storeId;
    private String locationName;
    private String locationAddress;
    private String locationCity;
    private String city;
    private String state;

    public int getLocationId() {
        return locationId;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getLocationAddress() {
        return locationAddress;
    }

    public String getLocationCity() {
        return locationCity;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }
}
