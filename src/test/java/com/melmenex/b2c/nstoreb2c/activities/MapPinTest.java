/*
 * One test takes a profile address through the map picker from end to end. It logs in, grants
 * location permissions and gives the shadow LocationManager an enabled network provider with a
 * last known location, then opens EditProfileActivity. A touch on the address field starts
 * MapsActivity for a result, and the test drives that screen by hand. The Google map SDK's
 * factories and map delegate are replaced by dynamic proxies from fake(), and the screen's private
 * geocoder field is reached by reflection to set the address it returns. The map screen's result
 * goes back into the edit screen, and its update is checked on the server.
 */
package com.melmenex.b2c.nstoreb2c.activities;

import static com.melmenex.b2c.nstoreb2c.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.MotionEvent;
import android.widget.EditText;

import com.google.android.gms.internal.maps.zze;
import com.google.android.gms.internal.maps.zzt;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.melmenex.b2c.bookslounge.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Locale;

import stubserver.StubServer;

/**
 * Job: a map pin picked on the edit-profile screen fills its address from the geocoder's answer for the point; the
 * closed map screen stops its location updates.
 */
@RunWith(RobolectricTestRunner.class)
public class MapPinTest {

    /**
     * The address the geocoder returns; the city and PIN code asserted later come from this line.
     */
    private static final String PICKED = "7 Residency Road, Shanthala Nagar, Bengaluru, Karnataka 560001, India";

    @Test
    public void mapPinReturnsTheGeocodedAddressIntoTheProfileForm() throws Exception {
        StubServer server = server();
        assertTrue(logIn("9876543210", "1234") instanceof MainActivity);
        Application app = RuntimeEnvironment.getApplication();
        // Permissions, the location setting and an enabled network provider are all set before the
        // map screen starts, so it can request location updates.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = app.getSystemService(LocationManager.class);
        shadowOf(locations).setLocationEnabled(true);
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // The last known location uses the same coordinates as the geocoded address below.
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(12.9716);
        here.setLongitude(77.5946);
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);

        EditProfileActivity edit = launch(EditProfileActivity.class, new Intent(app, EditProfileActivity.class));
        EditText address = edit.findViewById(R.id.input_address);
        // Drains the activities that earlier screens started for a result, so the next one read is
        // the map's.
        while (shadowOf(edit).getNextStartedActivityForResult() != null) {
            // screens the login started; the map is the next one
        }
        // An ACTION_UP event placed one pixel inside the field's right edge is what starts the map
        // screen.
        address.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, address.getRight() - 1, 1, 0));
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        // The edit screen later gets its result back under this request code.
        assertEquals(7000, pick.requestCode);
        ActivityController<MapsActivity> mapScreen = Robolectric.buildActivity(MapsActivity.class, pick.intent).setup();
        MapsActivity maps = mapScreen.get();
        settle();
        // Once set up, the map screen has registered at least one location update listener.
        assertFalse(shadowOf(locations).getLocationUpdateListeners().isEmpty());
        click(maps, R.id.fabOk);
        // OK before any point is picked only toasts "Locate address".
        assertEquals("Locate address", ShadowToast.getTextOfLatestToast());

        // Google's map cannot load here: its service is stood in for, and the SDK's callbacks are made as the map would
        BitmapDescriptorFactory.zza(fake(zze.class, null));
        CameraUpdateFactory.zza(fake(ICameraUpdateFactoryDelegate.class, null));
        maps.onMapReady(new GoogleMap(fake(IGoogleMapDelegate.class, null)));
        Address found = new Address(Locale.ENGLISH);
        found.setAddressLine(0, PICKED);
        found.setLatitude(12.9716);
        found.setLongitude(77.5946);
        // The geocoder is a private field, so reflection reaches it and its shadow is given the
        // one address to return.
        Field geocoder = MapsActivity.class.getDeclaredField("geocoder");
        geocoder.setAccessible(true);
        shadowOf((Geocoder) geocoder.get(maps)).setFromLocation(List.of(found));
        // The marker here is the proxy that addMarker returned, holding the position from its
        // MarkerOptions; ending the drag looks up that position and fills the search field with
        // PICKED.
        maps.onMarkerDragEnd(maps.marker);
        assertEquals(PICKED, ((EditText) maps.findViewById(R.id.edtSearch)).getText().toString());
        click(maps, R.id.fabOk);
        // Pausing, stopping and destroying the screen must remove every location update listener
        // it registered.
        mapScreen.pause().stop().destroy();
        assertTrue(shadowOf(locations).getLocationUpdateListeners().isEmpty());

        // Hands the map's result code and data to the edit screen as if the map had finished.
        shadowOf(edit).receiveResult(pick.intent, shadowOf(maps).getResultCode(), shadowOf(maps).getResultIntent());
        settle();
        // The city keeps the space that follows a comma in the address line, while the server
        // stores it as "Bengaluru"; the latitude must arrive unchanged.
        assertEquals(" Bengaluru", ((EditText) edit.findViewById(R.id.input_city)).getText().toString());
        assertEquals("560001", ((EditText) edit.findViewById(R.id.input_pin_code)).getText().toString());
        click(edit, R.id.btn_update_profile);
        assertEquals("Bengaluru", server.user("9876543210").get("city").getAsString());
        assertEquals(12.9716, server.user("9876543210").get("latitude").getAsDouble(), 1e-9);
    }

    /** A stand-in for one of the map service's interfaces: markers keep the position they were added at. */
    private static <T> T fake(Class<T> type, LatLng at) {
        // The proxy implements only the given interface. equals and hashCode use identity, so the
        // SDK can compare and hash these objects. addMarker returns a new marker proxy that keeps
        // the position from its options, so a later getPosition returns it. Any other method
        // returns false, 0 or 0f for boolean, int or float, a fresh proxy with no position when
        // the return type is an interface, and null otherwise.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            Class<?> out = method.getReturnType();
            switch (method.getName()) {
                case "equals": return proxy == args[0];
                case "hashCode": return System.identityHashCode(proxy);
                case "toString": return type.getSimpleName();
                case "getPosition": return at;
                case "addMarker": return fake(zzt.class, ((MarkerOptions) args[0]).getPosition());
                default:
                    return out == boolean.class ? Boolean.FALSE : out == int.class ? Integer.valueOf(0)
                            : out == float.class ? Float.valueOf(0) : out.isInterface() ? fake(out, null) : null;
            }
        }));
    }
}
