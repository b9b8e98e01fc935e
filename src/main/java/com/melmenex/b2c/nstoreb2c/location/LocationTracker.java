/*
 * Listens for device location through LocationManager and keeps the latest fix for callers. The
 * constructor runs getLocation, which registers for network updates and, only if that gives no
 * last known fix, for GPS updates, at most once a minute and after 10 m of movement. Each
 * onLocationChanged replaces the fix and saves it through LocationPreferences with a millisecond
 * timestamp. Callers read the getters and must call stopUpdates to unregister.
 */
package com.melmenex.b2c.nstoreb2c.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import com.melmenex.b2c.nstoreb2c.App;
import com.melmenex.b2c.nstoreb2c.utils.Logger;

public class LocationTracker implements LocationListener {

    // Flag for GPS status
    boolean gpsEnabled = false;
    // Flag for network status
    boolean networkEnabled = false;
    // Flag for whether any location provider is enabled
    boolean locationAvailable = false;
    private Logger logger = new Logger();
    // The minimum distance to change Updates in meters
    private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 10; // 10 meters

    // The minimum time between updates in milliseconds
    private static final long MIN_TIME_BW_UPDATES = 1000 * 60 * 1; // 1 minute

    // Declaring a Location Manager
    protected LocationManager locationManager;

    protected LocationPreferences locationStore;

    // Location variables
    Location lastLocation;
    /**
     * Cached coordinates, which stay 0.0 until a fix arrives.
     */
    double latitude;
    double longitude;

    protected Context context;


    /**
     * Registration happens here, so location permission must already be granted; without it the
     * SecurityException is caught and no fix is held.
     */
    public LocationTracker(Context context) {
        this.context = context;
        getLocation(context);
    }

    /**
     * Returns lastLocation, which is null when no provider has a last known fix. Calling it again
     * re-reads which providers are on and registers again.
     */
    public Location getLocation(final Context context) {
        try {
            locationManager = (LocationManager) context
                    .getSystemService(Context.LOCATION_SERVICE);

            // getting GPS status
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

            // getting network status
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            if (gpsEnabled || networkEnabled) {
                // try the network provider first, then fall back to GPS
                locationAvailable = true;
                // The network provider is registered first, and its last known fix, if any, fills
                // the cached coordinates.
                if (networkEnabled) {
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
                    Log.d("GPS Tracker Network ", "Network");
                    if (locationManager != null) {
                        lastLocation = locationManager
                                .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        if (lastLocation != null) {
                            latitude = lastLocation.getLatitude();
                            longitude = lastLocation.getLongitude();
                        }
                    }
                }
                if (gpsEnabled) {
                    // GPS is registered only when the network gave no last known fix. For example,
                    // with both providers on and a cached network fix, only the network provider
                    // is registered.
                    if (lastLocation == null) {
                        locationManager.requestLocationUpdates(
                                LocationManager.GPS_PROVIDER,
                                MIN_TIME_BW_UPDATES,
                                MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
                        Log.d("GPS Tracker Enabled", "GPS Enabled");
                        if (locationManager != null) {
                            lastLocation = locationManager
                                    .getLastKnownLocation(LocationManager.GPS_PROVIDER);
                            if (lastLocation != null) {
                                latitude = lastLocation.getLatitude();
                                longitude = lastLocation.getLongitude();
                            }
                        }
                    }
                }
            }
        } catch (SecurityException | NullPointerException e) {
            // SecurityException covers missing permission and NullPointerException covers a
            // missing LocationManager; values set before the throw are kept.
            e.printStackTrace();
        }

        return lastLocation;
    }

    /**
     * Ends the updates getLocation registered, so the screen that made this tracker is let go.
     */
    public void stopUpdates() {
        if (locationManager != null) {
            // removeUpdates removes this listener from every provider it was registered with.
            locationManager.removeUpdates(this);
        }
    }

    /**
     * lastLocation holds the most recent fix, from startup or from onLocationChanged. With
     * neither set, this returns 0.0.
     */
    public double getLatitude() {
        if (lastLocation != null) {
            latitude = lastLocation.getLatitude();
        }

        // return latitude
        return latitude;
    }

    /**
     * Refreshes the cached longitude from lastLocation, as getLatitude does for latitude.
     */
    public double getLongitude() {
        if (lastLocation != null) {
            longitude = lastLocation.getLongitude();
        }
        // return longitude
        return longitude;
    }

    /**
     * LOCATION LISTENER METHODS
     */
    @Override
    public void onLocationChanged(final Location newLocation) {
        // Null updates are ignored. Otherwise the new fix replaces lastLocation, so the getters
        // return it, and it overwrites the stored point.
        if (newLocation != null) {
            lastLocation = newLocation;
            latitude = newLocation.getLatitude();
            longitude = newLocation.getLongitude();
            logger.debug("GPS Tracker LOCATION RECEIVED : Lon - "
                    + newLocation.getLongitude() + ",Lat - "
                    + newLocation.getLatitude());
            if (locationStore == null) {
                locationStore = new LocationPreferences(App.getAppContext());
            }
            if (locationStore != null)
                locationStore.saveLocation(new LocationPoint(latitude, longitude, getCurrentTimestamp()));
        }
    }

    /**
     * Milliseconds since the epoch as decimal text, used as the tsp value of saved points.
     */
    public static String getCurrentTimestamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * Provider changes are only logged; a provider turned on later is not registered until
     * getLocation runs again.
     */
    @Override
    public void onProviderDisabled(String provider) {
        logger.debug("GPS Tracker LOCATION Provider Disabled ");
    }

    @Override
    public void onProviderEnabled(String provider) {
        logger.debug("GPS Tracker LOCATION Provider Enabled " + provider);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        logger.debug("GPS Tracker Status Changed  provider - " + provider + " status - " + status);
    }
}
