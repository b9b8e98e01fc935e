/*
 * Lets the user pick an address by moving a map. Each camera move is reverse-geocoded into an
 * AddressInfo and shown in a label, and the options view hands the last result to the hosting
 * activity and pops the back stack. onAttach takes the activity as the AddressSelectListener, and
 * onCreateView reads the optional "areaGeo" LocationPoint. initViews and initMap then start the
 * MapView and request the map asynchronously. onMapReady picks the start point, styles the map,
 * installs the camera listener and moves the camera. Every lifecycle event is relayed to the
 * MapView, and the LocationTracker is stopped when the view is destroyed.
 */
package com.melmenex.b2c.nstoreb2c.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.utils.Logger;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class AddressMapFragment extends Fragment implements OnMapReadyCallback {
    /**
     * Set by initViews, because onCreateView inflates the layout into a local variable of the same
     * name.
     */
    private View rootView;
    private Logger logger = new Logger();
    private TextView optionsView;
    public TextView profileName;
    private CoordinatorLayout coordinatorLayout;
    private GoogleMap map;
    private MapView mapView;
    /**
     * Start point for the camera: the "areaGeo" argument, else the saved point, and replaced by
     * the tracker's reading whenever location is ready.
     */
    private LocationPoint location;
    private List<Address> addresses;
    private Geocoder geocoder;
    /**
     * Built in initMap only when LocationUtils.isLocationReady holds; onMapReady reads it under
     * the same test.
     */
    private LocationTracker gpsTracker;

    private LocationPreferences preferences;
    private AddressSelectListener listener;
    /**
     * Result of the latest reverse-geocode, or null after an empty lookup or a failed one;
     * confirmAddress forwards it only when it is non-null.
     */
    private AddressInfo addressInfo;

    /**
     * Parses the text and accepts -90 to 90 inclusive, so "90" passes and "90.5" fails. NaN fails
     * both comparisons, and non-numeric text throws NumberFormatException.
     */
    public static boolean isValidLatitude(String latitude) {
        Double lat = Double.parseDouble(latitude);
        return lat != null && lat >= -90 && lat <= 90;
    }

    /**
     * Same test for longitude over -180 to 180 inclusive: "-180" passes and "180.1" fails.
     */
    public static boolean isValidLongitude(String longitude) {
        Double lng = Double.parseDouble(longitude);
        return lng != null && lng >= -180 && lng <= 180;
    }

    /**
     * Forwards the address only when one exists but pops the back stack either way, so with a null
     * addressInfo the screen closes without a callback.
     */
    public void confirmAddress() {
        if (addressInfo != null) {
            listener.onAddressSelected(addressInfo);
        }

        ((AppCompatActivity) getActivity()).getSupportFragmentManager().popBackStack();
    }

    /**
     * The host context must implement AddressSelectListener, or attaching fails with a
     * ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The hosting activity receives the selected address
            listener = (AddressSelectListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnHeadlineSelectedListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * getArguments() must be non-null here. A missing "areaGeo" entry leaves location null, and
     * onMapReady then falls back to the saved point.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_address_map, container, false);
        location = getArguments().getParcelable("areaGeo");
        preferences = new LocationPreferences(getContext());
        initViews(rootView, savedInstanceState);
        return rootView;
    }

    /**
     * The layout must contain coordinate_layout, profile_name, options and map; findViewById
     * returns null for a missing id, and the next call on that view throws.
     */
    private void initViews(View view, Bundle savedInstance) {
        rootView = view;
        coordinatorLayout = (CoordinatorLayout) view.findViewById(R.id.coordinate_layout);
        profileName = (TextView) view.findViewById(R.id.profile_name);
        optionsView = (TextView) view.findViewById(R.id.options);
        optionsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // confirm only when an address was resolved
                if (!profileName.getText().toString().equalsIgnoreCase("Unknown"))
                    confirmAddress();
            }
        });
        mapView = (MapView) view.findViewById(R.id.map);
        initMap(savedInstance);
    }

    /**
     * onCreate is relayed to the MapView before getMapAsync, as MapView requires. The tracker is
     * built only when location is on and permitted, so listening for location starts here, before
     * the map is ready. Only InflateException is caught; any other setup failure propagates.
     */
    private void initMap(Bundle savedInstance) {
        geocoder = new Geocoder(getContext(), Locale.getDefault());
        try {
            MapsInitializer.initialize(getActivity());
            mapView.onCreate(savedInstance);
            mapView.getMapAsync(this);
            if (LocationUtils.isLocationReady(getContext())) {
                gpsTracker = new LocationTracker(getContext());
            }
        } catch (InflateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        // Order of precedence: the argument, then the saved point if there is no argument, and the
        // tracker's reading overrides both when location is ready. Before its first fix the
        // tracker reports 0.0, 0.0, which passes validation, so the camera moves there.
        if (location == null) {
            location = preferences.getSavedLocation();
        }
        if (LocationUtils.isLocationReady(getContext())) {
            location = new LocationPoint(gpsTracker.getLatitude(), gpsTracker.getLongitude());
            logger.debug("GPS Lat : " + gpsTracker.getLatitude() + ", Lon " + gpsTracker.getLongitude());
        }
        map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        map.getUiSettings().setZoomControlsEnabled(false);
        map.getUiSettings().setCompassEnabled(false);
        MapStyleOptions style = MapStyleOptions.loadRawResourceStyle(getContext(), R.raw.style_json);
        // Customize the styling of the base map using a JSON object defined
        // in a raw resource file.
        map.setMapStyle(style);

        // Fires on every camera change, including the moves made by showLocation, and calls the
        // Geocoder synchronously for at most one result at the camera target.
        map.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition position) {
                try {
                    addresses = geocoder.getFromLocation(position.target.latitude, position.target.longitude, 1);
                    if (addresses != null && addresses.size() > 0) {
                        Address address = addresses.get(0);
                        String strAddress = "";
                        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++)
                            strAddress = strAddress.concat(i > 0 ? ", " + address.getAddressLine(i) : address.getAddressLine(i));
                        // Replaced when a result exists. An empty result or a failure clears it.
                        addressInfo = new AddressInfo();
                        addressInfo.setAddress(strAddress);
                        addressInfo.setLocality(address.getLocality());
                        addressInfo.setPostalCode(address.getPostalCode());
                        addressInfo.setCountryCode(address.getCountryCode());
                        addressInfo.setCountryName(address.getCountryName());

                        addressInfo.setHasLatitude(address.hasLatitude());
                        addressInfo.setLatitude(address.getLatitude());
                        addressInfo.setHasLongitude(address.hasLongitude());
                        addressInfo.setLongitude(address.getLongitude());

                        // With an empty joined string, addressInfo stays set but the label shows
                        // "Unknown", and that label blocks the confirm click.
                        if (!TextUtils.isEmpty(strAddress))
                            profileName.setText(strAddress);
                        else
                            profileName.setText("Unknown");

                    } else {
                        addressInfo = null;
                        profileName.setText("Unknown");
                    }
                } catch (IOException ignored) {
                    // On a geocoder I/O failure, the label keeps its previous value.
                    addressInfo = null;
                    ignored.printStackTrace();

                }
            }
        });
        // Runs after the listener is installed, so the first camera move is reverse-geocoded as
        // well.
        showLocation(location);
    }

    /**
     * A null point or invalid coordinates move nothing. The coordinates pass through their string
     * form to reuse the validators, so a null latitude or longitude inside the point throws here.
     */
    private void showLocation(LocationPoint point) {
        if (point != null) {
            if (isValidLatitude(point.getLatitude().toString())
                    && isValidLongitude(point.getLongitude().toString())) {
                LatLng latLng = new LatLng(point.getLatitude(), point.getLongitude());
                // Jumps to the target, then animates to zoom 16 at the same spot; both moves fire
                // the camera listener.
                map.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
                // The my-location layer is turned on only when location is on and permitted; a
                // SecurityException is logged and the map stays in use.
                if (LocationUtils.isLocationReady(getContext())) {
                    try {
                        map.setMyLocationEnabled(true);
                    } catch (SecurityException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            logger.debug("GeoPoint : null");
        }
    }

    /**
     * From here through onStop, each callback is relayed to the MapView, which needs these events
     * from its host; onDestroy is relayed from onDestroyView instead.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        // Set on every resume, so the title comes back when the user returns to this screen.
        setActionBarTitle("Select Location");
    }

    @Override
    public void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        mapView.onStop();
    }

    /**
     * Destroys the MapView together with the view and unregisters the tracker from
     * LocationManager, if initMap built one.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mapView.onDestroy();
        if (gpsTracker != null) {
            gpsTracker.stopUpdates();
        }
    }

    public void setActionBarTitle(String title) {
        try {
            // Assumes the activity is an AppCompatActivity. Only a NullPointerException,
            // such as a detached fragment, is caught here.
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(title);
            }
        } catch (NullPointerException e) {
            logger.error("ActionBar was not getting which returns null. " + e.getMessage());
        }
    }

    /**
     * Container Activity must implement this interface
     */
    public interface AddressSelectListener {
        /**
         * Receives the AddressInfo from the last lookup that found a result before the user
         * confirmed.
         */
        public void onAddressSelected(AddressInfo address);
    }

}
