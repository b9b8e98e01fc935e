/*
 * Latitude and longitude with an optional timestamp. The point travels as the "areaGeo" fragment
 * argument through Parcelable, and LocationPreferences stores it as JSON under the keys lat, lng
 * and tsp. In the parcel the fields go in the order latitude, longitude, timestamp.
 */
package com.melmenex.b2c.nstoreb2c.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LocationPoint implements Parcelable {
    public static final Creator<LocationPoint> CREATOR = new Creator<LocationPoint>() {
        @Override
        public LocationPoint createFromParcel(Parcel in) {
            return new LocationPoint(in);
        }

        @Override
        public LocationPoint[] newArray(int size) {
            return new LocationPoint[size];
        }
    };
    @Expose
    @SerializedName("lat")
    private Double latitude;
    @Expose
    @SerializedName("lng")
    private Double longitude;
    @Expose
    @SerializedName("tsp")
    private String timestamp;

    public LocationPoint(Double latitude, Double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public LocationPoint(Double latitude, Double longitude, String timestamp) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.timestamp = timestamp;
    }

    /**
     * Reads fields in the same order writeToParcel writes them; changing one order without the
     * other shifts values into the wrong fields.
     */
    private LocationPoint(Parcel in) {
        latitude = in.readDouble();
        longitude = in.readDouble();
        timestamp = in.readString();
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Unboxes both Doubles, so a null coordinate throws NullPointerException; a null timestamp is
     * still written.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeDouble(latitude);
        parcel.writeDouble(longitude);
        parcel.writeString(timestamp);
    }
}
