/*
 * Shows a map on which the user locates an address by typed search, by current position or by
 * dragging a marker, and returns the resolved AddressInfo as the activity result. onCreate reads
 * the "geopoint" and "addressToShow" extras, requests the map asynchronously and sets up the
 * views. Once onMapReady has the map and a location permission, it calls searchAddress. Typed
 * searches, marker drags and camera moves all reverse geocode a position into selectedAddress and
 * write its text into the search field. The OK button returns that shared selectedAddress. All
 * Geocoder lookups here are synchronous calls made from UI callbacks.
 */
package com.melmenex.b2c.nstoreb2c.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.location.AddressInfo;
import com.melmenex.b2c.nstoreb2c.location.LocationPoint;
import com.melmenex.b2c.nstoreb2c.location.LocationPreferences;
import com.melmenex.b2c.nstoreb2c.location.LocationTracker;
import com.melmenex.b2c.nstoreb2c.location.LocationUtils;
import com.melmenex.b2c.nstoreb2c.prefs.AppPreferences;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * The class registers itself both as the map-ready callback and as the marker drag listener, so a
 * drag end re-runs reverse geocoding.
 */
public class MapsActivity extends FragmentActivity implements GoogleMap.OnMarkerDragListener, OnMapReadyCallback {

    /**
     * Null until onMapReady assigns it. searchAddress and the listeners assume it is set.
     */
    private GoogleMap googleMap;

    ImageView clearButton;
    private EditText searchEdit;
    private FloatingActionButton fabOk;
    private LinearLayout headerLayout;
    /**
     * Assigned only in searchAddress. reverseGeocodeMarker and the camera listener both use it, so
     * searchAddress must run before either of them.
     */
    private Geocoder geocoder;
    /**
     * Holds the most recent reverse geocode result. reverseGeocodeMarker and the camera listener
     * both overwrite it.
     */
    private List<Address> addresses;
    /**
     * The value the OK button returns. It is set to null whenever a lookup finds nothing or fails.
     */
    private AddressInfo selectedAddress;
    private String addressToShow;
    /**
     * Starts from the intent. searchAddress may replace it with the saved location or the
     * tracker's live position.
     */
    private LocationPoint geoPoint;
    private LocationPreferences locator;
    private LocationTracker locationTracker;
    AppPreferences mapPreferences;
    /**
     * Mirrors the search field text after a search, or after a reverse geocode that produced a
     * non-empty address.
     */
    String searchText;
    Marker marker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);

        geoPoint = (LocationPoint) getIntent().getExtras().getParcelable("geopoint");
        addressToShow = getIntent().getStringExtra("addressToShow");

        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The map arrives later in onMapReady, so initViews below must not touch googleMap.
        mapFragment.getMapAsync(this);
        locator = new LocationPreferences(this);
        initViews();
    }

    private void initViews() {
        searchEdit = (EditText) findViewById(R.id.edtSearch);
        headerLayout = (LinearLayout) findViewById(R.id.layHeader);
        clearButton = (ImageView) findViewById(R.id.ivClear);
        fabOk = (FloatingActionButton) findViewById(R.id.fabOk);
        // Pre-filling the field matters: when the first searchAddress call from onMapReady finds
        // this text non-empty, it geocodes the text instead of using the current position.
        searchEdit.setText(addressToShow);
        searchEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchEdit.setRawInputType(InputType.TYPE_CLASS_TEXT);

        // locationTracker is created here when location is ready, and otherwise stays null until
        // searchAddress finds location ready.
        if (LocationUtils.isLocationReady(this))
            locationTracker = new LocationTracker(this);

        clearButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                searchEdit.setText("");
                searchEdit.requestFocus();
            }
        });

        searchEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 is the right drawable, since getCompoundDrawables returns drawables in
                // left, top, right, bottom order.
                final int DRAWABLE_RIGHT = 2;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Touch released on the right drawable of the search field
                    if (event.getRawX() >= (searchEdit.getRight() - searchEdit.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                        if (!searchEdit.getText().toString().trim().isEmpty()) {
                            hideKeyboard(searchEdit);
                            searchAddress();
                        } else {
                            Toast.makeText(MapsActivity.this, "Enter the address to search", Toast.LENGTH_SHORT).show();
                        }
                        return true;
                    }
                }
                return false;
            }
        });

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the DONE action is consumed. Other actions fall through to the default
                // handling.
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {

                    if (!searchEdit.getText().toString().trim().isEmpty()) {
                        hideKeyboard(searchEdit);
                        searchAddress();
                    } else {
                        Toast.makeText(MapsActivity.this, "Enter the address to search", Toast.LENGTH_SHORT).show();
                    }

                    handled = true;
                }
                return handled;
            }
        });

        fabOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no resolved address the activity stays open. Otherwise the AddressInfo goes
                // back under "locationAddress" with RESULT_OK.
                if (selectedAddress != null) {
                    Intent intent = new Intent();
                    intent.putExtra("locationAddress", selectedAddress);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Toast.makeText(MapsActivity.this, "Locate address", Toast.LENGTH_SHORT).show();
                }

            }
        });

        mapPreferences = new AppPreferences(this);
        // An optional theme color from preferences tints the header and the OK button.
        // Color.parseColor throws on a string it cannot parse.
        Map<String, String> appColorsMap = mapPreferences.getColorConfig();
        if (appColorsMap != null) {
            String colorPrimary = appColorsMap.get(mapPreferences.colorPrimaryKey);
            if (!TextUtils.isEmpty(colorPrimary)) {
                headerLayout.setBackgroundColor(Color.parseColor(colorPrimary));
                if (fabOk.getBackground() != null)
                    fabOk.getBackground().setColorFilter(Color.parseColor(colorPrimary), PorterDuff.Mode.SRC);
            }
        }
    }

    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The tracker exists only if location was ready in initViews or in searchAddress, hence
        // the null check before stopping updates.
        if (locationTracker != null) {
            locationTracker.stopUpdates();
        }
    }

    /**
     * Non-empty text is geocoded to a marker. Empty text places the marker at the tracker's
     * current position, or at the resolved geoPoint when location is not ready. Both paths then
     * reverse geocode the marker and install the camera
     * listener.
     */
    public void searchAddress() {
        // Earlier markers are removed before a new search result or position is drawn.
        googleMap.clear();
        searchText = searchEdit.getText().toString();
        if (searchText != null && !searchText.isEmpty()) {
            geocoder = new Geocoder(this);
            List<Address> addressList = null;

            try {
                // Getting at most one Address that matches the input
                // text
                addressList = geocoder.getFromLocationName(searchText, 1);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (addressList != null && addressList.size() > 0) {
                Address address = addressList.get(0);
                LatLng latLng = new LatLng(address.getLatitude(), address.getLongitude());
                // The marker is draggable, so the user can refine the spot, and onMarkerDragEnd
                // then re-resolves it.
                marker = googleMap.addMarker(new MarkerOptions()
                        .position(latLng).title("Address")
                        .snippet(searchText).draggable(true).icon(BitmapDescriptorFactory.fromResource(R.mipmap.pickup_location)));

                // Zoom 18 frames the street around the found point.
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, (float) 18));
                // 1 is GoogleMap.MAP_TYPE_NORMAL.
                googleMap.setMapType(1);
                googleMap.getUiSettings().setZoomControlsEnabled(false);
                googleMap.getUiSettings().setCompassEnabled(false);

                MapStyleOptions mapStyleOptions =
                        MapStyleOptions.loadRawResourceStyle(this, R.raw.style_json);
                googleMap.setMapStyle(mapStyleOptions);

                if (googleMap != null)
                    googleMap.setOnMarkerDragListener(this);

                // Replaces the typed text with the geocoder's full address for the marker and sets
                // selectedAddress.
                reverseGeocodeMarker(marker);
            } else {
                googleMap.clear();
                selectedAddress = null;
                Toast.makeText(this, "Enter a valid address", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Both search handlers require non-empty text, so this branch is reached only from
            // onMapReady, after its permission check.
            googleMap.setMyLocationEnabled(true);
            geocoder = new Geocoder(this);
            // Position priority: the intent's geopoint, else the saved location. A ready location
            // service then overrides either with the tracker's live coordinates.
            if (geoPoint == null)
                geoPoint = locator.getSavedLocation();

            if (LocationUtils.isLocationReady(this)) {
                if (locationTracker == null)
                    locationTracker = new LocationTracker(this);
                geoPoint = new LocationPoint(locationTracker.getLatitude(), locationTracker.getLongitude());
            }
            // With no position at all the method returns here, so no marker and no camera listener
            // are installed.
            if (geoPoint == null)
                return;

            LatLng latLng = new LatLng(geoPoint.getLatitude(), geoPoint.getLongitude());
            marker = googleMap.addMarker(new MarkerOptions()
                    .position(latLng).title("Address")
                    .draggable(true).icon(BitmapDescriptorFactory.fromResource(R.mipmap.pickup_location)));

            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, (float) 18));
            googleMap.setMapType(1);
            googleMap.getUiSettings().setZoomControlsEnabled(false);
            googleMap.getUiSettings().setCompassEnabled(false);

            MapStyleOptions mapStyleOptions =
                    MapStyleOptions.loadRawResourceStyle(this, R.raw.style_json);
            googleMap.setMapStyle(mapStyleOptions);

            if (googleMap != null)
                googleMap.setOnMarkerDragListener(this);

            reverseGeocodeMarker(marker);
        }

        // This listener is installed after the marker is placed. From then on, each camera move
        // clears the map, reverse geocodes the camera target, and redraws the marker at the
        // geocoded address.
        googleMap.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                googleMap.clear();
                try {
                    addresses = geocoder.getFromLocation(cameraPosition.target.latitude,
                            cameraPosition.target.longitude, 1);

                    if (addresses != null && addresses.size() > 0) {
                        Address address = addresses.get(0);
                        String completeAddress = "";

                        // Address lines are joined with ", ". For example, lines "12 Main Rd" and
                        // "Pune 411001" become "12 Main Rd, Pune 411001". getMaxAddressLineIndex
                        // is -1 when there are no lines, which leaves the text empty and shows
                        // "Unknown".
                        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                            if (i > 0)
                                completeAddress = completeAddress.concat(", ").concat(address.getAddressLine(i));
                            else
                                completeAddress = completeAddress.concat(address.getAddressLine(i));
                        }

                        selectedAddress = new AddressInfo();
                        selectedAddress.setAddress(completeAddress);
                        selectedAddress.setLocality(address.getLocality());
                        selectedAddress.setPostalCode(address.getPostalCode());
                        selectedAddress.setCountryCode(address.getCountryCode());
                        selectedAddress.setCountryName(address.getCountryName());
                        selectedAddress.setHasLatitude(address.hasLatitude());
                        selectedAddress.setLatitude(address.getLatitude());
                        selectedAddress.setHasLongitude(address.hasLongitude());
                        selectedAddress.setLongitude(address.getLongitude());

                        if (!TextUtils.isEmpty(completeAddress)) {
                            searchEdit.setText(completeAddress);
                            searchText = completeAddress;

                            // The marker goes to the geocoded address coordinates, which can
                            // differ slightly from the camera target.
                            LatLng latLng = new LatLng(address.getLatitude(), address.getLongitude());
                            marker = googleMap.addMarker(new MarkerOptions()
                                    .position(latLng).title("Address")
                                    .draggable(true).icon(BitmapDescriptorFactory.fromResource(R.mipmap.pickup_location)));

                        } else {
                            searchEdit.setText("Unknown");
                        }
                    } else {
                        selectedAddress = null;
                        searchEdit.setText("Unknown");
                    }
                } catch (IOException e) {
                    selectedAddress = null;
                    e.printStackTrace();
                }
            }
        });

        // This step runs only when location is ready. The camera then recenters on the resolved
        // address at zoom 16, or the user is told no address was found.
        if (LocationUtils.isLocationReady(this)) {
            if (selectedAddress != null) {
                geoPoint = new LocationPoint(selectedAddress.getLatitude(), selectedAddress.getLongitude());
                showLocation(geoPoint);
            } else {
                googleMap.clear();
                selectedAddress = null;
                Toast.makeText(this, "Enter a valid address", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void showLocation(LocationPoint addressLocation) {
        if (addressLocation != null) {
            // Both coordinates are converted to strings and range-checked, so a point outside ±90
            // or ±180 moves nothing.
            if (isValidLatitude(addressLocation.getLatitude().toString()) && isValidLongitude(addressLocation.getLongitude().toString())) {
                LatLng latLng = new LatLng((double) addressLocation.getLatitude(), (double) addressLocation.getLongitude());

                googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                // moveCamera first jumps to the point, then the animation zooms to level 16 there.
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, (float) 16));

                if (LocationUtils.isLocationReady(this)) {
                    try {
                        googleMap.setMyLocationEnabled(true);
                    } catch (SecurityException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            Log.e("GeoPoint", "null");
        }

    }

    @Override
    public void onMapReady(GoogleMap mMap) {
        googleMap = mMap;

        int per = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        int per1 = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        // With neither fine nor coarse permission the method returns early, so searchAddress never
        // runs and the map stays empty.
        if (per != PackageManager.PERMISSION_GRANTED && per1 != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        googleMap.setMyLocationEnabled(true);

        googleMap.setOnMyLocationButtonClickListener(new GoogleMap.OnMyLocationButtonClickListener() {
            @Override
            public boolean onMyLocationButtonClick() {
                if (googleMap != null)
                    googleMap.setOnMarkerDragListener(MapsActivity.this);
                return false;
            }
        });

        searchAddress();
    }

    @Override
    public void onMarkerDragStart(Marker marker) {

    }

    @Override
    public void onMarkerDrag(Marker marker) {

    }

    @Override
    public void onMarkerDragEnd(Marker marker) {
        // Re-resolves the address at the marker's new position, so selectedAddress and the search
        // text follow the drag.
        reverseGeocodeMarker(marker);
    }

    public static boolean isValidLatitude(String latitude) {
        // parseDouble throws NumberFormatException for text that is not a number. For example,
        // "91.0" parses but fails the range check.
        Double lat = Double.parseDouble(latitude);
        return (lat != null && lat >= -90 && lat <= 90);
    }

    public static boolean isValidLongitude(String longitude) {
        Double lng = Double.parseDouble(longitude);
        // Accepts -180 through 180 inclusive. For example, "-180" is valid and "180.5" is not.
        return (lng != null && lng >= -180 && lng <= 180);
    }

    /**
     * This needs the geocoder assigned in searchAddress. After an IOException, selectedAddress
     * is cleared and the search text is kept.
     */
    private void reverseGeocodeMarker(Marker marker) {
        LatLng latLng = marker.getPosition();

        try {
            addresses = geocoder.getFromLocation(latLng.latitude,
                    latLng.longitude, 1);

            // No result clears selectedAddress and shows "Unknown". Unlike the camera listener,
            // this adds no marker, because the marker passed in already sits on the map.
            if (addresses != null && addresses.size() > 0) {
                Address address = addresses.get(0);
                String completeAddress = "";

                for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                    if (i > 0)
                        completeAddress = completeAddress.concat(", ").concat(address.getAddressLine(i));
                    else
                        completeAddress = completeAddress.concat(address.getAddressLine(i));
                }

                selectedAddress = new AddressInfo();
                selectedAddress.setAddress(completeAddress);
                selectedAddress.setLocality(address.getLocality());
                selectedAddress.setPostalCode(address.getPostalCode());
                selectedAddress.setCountryCode(address.getCountryCode());
                selectedAddress.setCountryName(address.getCountryName());
                selectedAddress.setHasLatitude(address.hasLatitude());
                selectedAddress.setLatitude(address.getLatitude());
                selectedAddress.setHasLongitude(address.hasLongitude());
                selectedAddress.setLongitude(address.getLongitude());

                if (!TextUtils.isEmpty(completeAddress)) {
                    searchEdit.setText(completeAddress);
                    searchText = completeAddress;
                } else {
                    searchEdit.setText("Unknown");
                }
            } else {
                selectedAddress = null;
                searchEdit.setText("Unknown");
            }
        } catch (IOException e) {
            selectedAddress = null;
            e.printStackTrace();
        }
    }
}
