/*
 * Exercises the screens that depend on Play services maps, location and sign-in, under
 * Robolectric, with location and permissions switched through shadows. The shop map tests read the
 * first marker of the MapView's map as the device position. The driver map test builds an
 * OrderEntity from the server's stored orders and checks its markers and camera. The sign-in test
 * feeds a cancelled result back into the login screen.
 */
package com.velvoro.velvoro.standins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Marker;
import com.velvoro.velvoro.AppTest;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.OrderEntity;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.googleMapPoints.GoogleMapPointsActivity;
import com.velvoro.velvoro.food.googleMapPoints.GoogleMapPointsFragment;
import com.velvoro.velvoro.food.orderdetailnew.OrderDetailNewFragment;
import com.velvoro.velvoro.food.orderdetailnew.map.OrderDetailNewMapActivity;
import com.velvoro.velvoro.food.user.UserActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/** The app's jobs that rest on Google Play services: maps, the device location, sign-in, places. */
public class PlayServicesTest extends AppTest {

    /** Location services off: the shop map centres on the default city as the server places it. */
    @Test
    public void shopMapWithoutLocationCentresOnTheServersCity() {
        LocationManager manager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        // With location services off, the screen has no device fix and must take its centre from
        // somewhere else.
        shadowOf(manager).setLocationEnabled(false);
        Intent intent = new Intent(app(), GoogleMapPointsActivity.class);
        // The area id tells the screen which city to ask the server about.
        intent.putExtra(GoogleMapPointsFragment.AREA_ID, 3141);
        GoogleMapPointsActivity activity = launch(GoogleMapPointsActivity.class, intent);
        GoogleMap map = ((MapView) activity.findViewById(R.id.mapView)).map();
        // The marker appears only after the server answers, so it is polled.
        waitFor("the position marker", () -> !map.markers().isEmpty());
        Marker position = map.markers().get(0);
        assertEquals(app().getString(R.string.your_position), position.getTitle());
        assertEquals(43.589, position.getPosition().latitude, 1e-6);
        assertEquals(-79.6441, position.getPosition().longitude, 1e-6);
        // The map is centred: the camera target equals the marker's position, at a zoom of exactly
        // 13.
        assertEquals(position.getPosition(), map.getCameraPosition().target);
        assertEquals(13f, map.getCameraPosition().zoom, 0f);
        assertEquals(app().getString(R.string.location_service), lastToast());
    }

    /**
     * Location off and no longer permitted, after an earlier visit found the device's address:
     * the shop map centres on that address.
     */
    @Test
    public void shopMapWithoutLocationCentresOnTheAddressFoundBefore() {
        // The first visit has permission, so it finds the device's address.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Intent intent = new Intent(app(), GoogleMapPointsActivity.class);
        GoogleMap before = ((MapView) launch(GoogleMapPointsActivity.class, intent).findViewById(R.id.mapView)).map();
        waitFor("the device's address", () -> !before.markers().isEmpty());

        // The second visit has neither permission nor location, so only what the first visit left
        // behind can place the marker.
        shadowOf(app()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLocationEnabled(false);
        GoogleMap map = ((MapView) launch(GoogleMapPointsActivity.class, intent).findViewById(R.id.mapView)).map();
        waitFor("the position marker", () -> !map.markers().isEmpty());
        // The two marker positions must be equal, which proves the earlier address was reused.
        assertEquals(before.markers().get(0).getPosition(), map.markers().get(0).getPosition());
        assertEquals(app().getString(R.string.location_service), lastToast());
    }

    /** The driver map puts the order's shop and customer on the map and looks at the device. */
    @Test
    public void driverMapShowsTheOrderAndFollowsTheDevice() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The device fix is set before launch so the camera can move to it.
        deviceAt(43.6005, -79.6502);
        // The first stored order is turned into an OrderEntity by reading its toString as JSON
        // with the app's Gson.
        OrderEntity order = appComponent().getGson().fromJson(((java.util.List<?>) server().store().orders).get(0).toString(), OrderEntity.class);
        Intent intent = new Intent(app(), OrderDetailNewMapActivity.class);
        intent.putExtra(OrderDetailNewFragment.ARGUMENT_ORDER_ENTITY, order);
        OrderDetailNewMapActivity activity = launch(OrderDetailNewMapActivity.class, intent);
        GoogleMap map = ((MapView) activity.findViewById(R.id.mapViewDriver)).map();
        // A zoom of 15.5 marks the camera's move to the device, which comes later than the launch,
        // so it is polled.
        waitFor("the camera on the device", () -> map.getCameraPosition().zoom == 15.5f);
        assertEquals(43.6005, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(-79.6502, map.getCameraPosition().target.longitude, 1e-9);
        // Markers are taken in the order they were added: the shop first, the customer second.
        Marker shop = map.markers().get(0);
        Marker customer = map.markers().get(1);
        assertEquals("Lantern Noodle House", shop.getTitle());
        assertEquals(43.5932, shop.getPosition().latitude, 1e-9);
        // The customer marker is titled with the order's customer address.
        assertEquals(order.getmCaddress(), customer.getTitle());
        assertEquals(-79.6405, customer.getPosition().longitude, 1e-9);
    }

    /** Google sign-in answers cancelled: the login screen says so and nobody is logged in. */
    @Test
    public void cancelledGoogleSignInLeavesTheUserLoggedOut() {
        PreferenceEntity.setmLanguage("en");
        UserActivity activity = launch(UserActivity.class);
        activity.findViewById(R.id.iv_google_login_button).performClick();
        // The Google button starts sign-in for a result, and the intent must name Play services'
        // sign-in hub.
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity",
                signIn.intent.getComponent().getClassName());
        // A cancelled result with no data is fed back to the login screen.
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);
        // Idling the main looper runs the result callback and the toast it posts.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Google sign in failed", lastToast());
        // A user id of 0 and no Google login request on the server show that nobody was logged in.
        assertEquals(0, PreferenceEntity.getUserId());
        assertFalse(server().requests().contains("POST login/goole"));
    }
}
