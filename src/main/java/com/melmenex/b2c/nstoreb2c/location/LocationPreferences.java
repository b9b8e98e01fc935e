/*
 * Keeps one LocationPoint as JSON under "AGEO" in the private "runtimeDataPreference" file.
 * LocationTracker writes each fix, and AddressMapFragment reads it as a fallback start point.
 */
package com.melmenex.b2c.nstoreb2c.location;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public class LocationPreferences {
    SharedPreferences prefs;

    SharedPreferences.Editor editor;

    public LocationPreferences(Context context) {
        prefs = context.getSharedPreferences("runtimeDataPreference", Context.MODE_PRIVATE);
        editor = prefs.edit();

    }

    /**
     * Returns null when nothing is stored, because Gson parses a null string to null.
     */
    public LocationPoint getSavedLocation() {
        if (prefs != null) {
            String geoPoint = prefs.getString("AGEO", null);
            Gson gson = new Gson();
            return gson.fromJson(geoPoint, LocationPoint.class);
        }
        return null;
    }

    /**
     * Overwrites the single stored point; apply writes it asynchronously.
     */
    public void saveLocation(LocationPoint location) {
        if (prefs != null) {
            Gson gson = new Gson();
            String areaGeo = gson.toJson(location);
            editor.putString("AGEO", areaGeo);
            editor.apply();
        }
    }

}
