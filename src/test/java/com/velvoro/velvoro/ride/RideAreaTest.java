/*
 * Walks the ride screens the way a user reaches them, starting from the food home's Ride button,
 * while the test's server() records requests and hands out verification codes. Private helpers
 * open the ride home, move on to the map ads once the signed-in label shows, read markers, ad rows
 * and field texts, and wait for toasts. The tests chain these helpers in the order the screens
 * open. Results that arrive asynchronously are polled with waitFor, while taps with a synchronous
 * effect are asserted right after them.
 */
package com.velvoro.velvoro.ride;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Marker;
import com.velvoro.velvoro.AppTest;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.common.utils.retrofit.ApiException;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.webview.WebViewActivity;
import com.velvoro.velvoro.ride.address.RideAddressActivity;
import com.velvoro.velvoro.ride.carontheway.CarOnTheWayActivity;
import com.velvoro.velvoro.ride.carselection.CarSelectionActivity;
import com.velvoro.velvoro.ride.confirmation.RideConfirmationActivity;
import com.velvoro.velvoro.ride.coupons.RideCouponsActivity;
import com.velvoro.velvoro.ride.findingrides.RideFindingRidesActivity;
import com.velvoro.velvoro.ride.history.RideHistoryActivity;
import com.velvoro.velvoro.ride.home.RideHomeActivity;
import com.velvoro.velvoro.ride.mapads.RideMapAdsActivity;
import com.velvoro.velvoro.ride.mycards.RideMyCardsActivity;
import com.velvoro.velvoro.ride.payment.RidePaymentActivity;
import com.velvoro.velvoro.ride.settings.RideSettingsActivity;
import com.velvoro.velvoro.ride.user.RideUserActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Ride hailing, opened from the food app's home: the ride home, its map ads, the ride login. */
public class RideAreaTest extends AppTest {

    /** The home tab's Ride button opens the ride home. */
    private Activity rideHome() {
        Activity main = startHome();
        main.findViewById(R.id.btn_ride).performClick();
        // The Intent started by the Ride tap is followed into a running activity, which must be
        // the ride home.
        Activity ride = follow(nextStarted(main));
        assertTrue(ride instanceof RideHomeActivity);
        return ride;
    }

    /** "Where to now?" once the ride home knows the user: the map ads. */
    private static Activity whereTo(Activity ride) {
        // The tap waits for "Order", which the tests expect only once the ride home knows the
        // user; rideLoginByPhoneAndCode relies on this after its login.
        waitFor("the signed-in label", () -> visibleTexts(ride).contains("Order"));
        clickText(ride, "Where to now?");
        Activity ads = follow(nextStarted(ride));
        assertTrue(ads instanceof RideMapAdsActivity);
        return ads;
    }

    private static GoogleMap map(Activity a, int id) {
        return ((MapView) a.findViewById(id)).map();
    }

    /** The position marker, once the map shows one. */
    private static Marker position(GoogleMap map) {
        // Markers appear only after the location arrives, so the list is polled, and the first
        // marker added is taken as the position.
        waitFor("the position marker", () -> !map.markers().isEmpty());
        return map.markers().get(0);
    }

    private static int adRows(Activity ads) {
        return ((RecyclerView) ads.findViewById(R.id.recycler_ride_map_ads)).getAdapter().getItemCount();
    }

    /** A tap that ends in a new toast with the given text. */
    private static void clickForToast(View button, String toast) {
        // The count is read before the tap so that an older toast with the same text cannot
        // satisfy the wait; the wait needs both a new toast and the matching text.
        int shown = ShadowToast.shownToastCount();
        button.performClick();
        waitFor("the toast " + toast, () -> ShadowToast.shownToastCount() > shown && toast.equals(lastToast()));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Signed in: the city's ride banners, the user's recent trips and the device on the map. */
    @Test
    public void rideHomeShowsTheCitysBannersTripsAndPosition() {
        signIn();
        Activity ride = rideHome();
        Marker me = position(map(ride, R.id.mv_map));
        assertEquals(app().getString(R.string.your_position), me.getTitle());
        // Both coordinates must match to within 1e-9, so the marker sits on the expected point
        // itself.
        assertEquals(43.5921, me.getPosition().latitude, 1e-9);
        assertEquals(-79.6405, me.getPosition().longitude, 1e-9);
        // A delta of 0 requires the camera zoom to be exactly 13.
        assertEquals(13f, map(ride, R.id.mv_map).getCameraPosition().zoom, 0f);

        // The wait needs both a trip and the signed-in label before the list below is read.
        waitFor("the trips and the user", () -> visibleTexts(ride).containsAll(List.of("Harbourfront", "Order")));
        List<String> texts = visibleTexts(ride);
        // Order matters here: this trip must come first, and the next check requires it to appear
        // only once.
        assertTrue(texts.indexOf("Square One") < texts.indexOf("Harbourfront"));
        assertEquals(texts.indexOf("Square One"), texts.lastIndexOf("Square One"));
        assertTrue(texts.contains("100 City Centre Dr, Mississauga"));
        assertFalse(texts.contains("Orchard Rd"));

        // The banner widget's first child is taken as the ViewPager that pages the banners.
        ViewPager banners = (ViewPager) ((ViewGroup) ride.findViewById(R.id.xbanner_ride_home)).getChildAt(0);
        assertEquals(View.VISIBLE, ride.findViewById(R.id.cv_ride_home_banner).getVisibility());
        assertEquals(2, banners.getAdapter().getCount());
        // Tapping the first page opens WebViewActivity on that banner's link.
        banners.getChildAt(0).performClick();
        Intent web = nextStarted(ride);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://www.app-host.example/events/ride-airport", web.getStringExtra("url"));

        clickText(ride, "Food");
        assertTrue(ride.isFinishing());
    }

    /** The map ads: the pick-up field holds the device's address; the ad sheet opens and closes. */
    @Test
    public void mapAdsShowThePickUpAndTheCitysAds() {
        signIn();
        Activity ads = whereTo(rideHome());
        // The map ads place the device at the same latitude as the ride home did.
        assertEquals(43.5921, position(map(ads, R.id.mv_ride_map)).getPosition().latitude, 1e-9);
        assertEquals("120 Lantern Ave, Mississauga", text(ads, R.id.edt_ride_map_origin));
        // The ad list starts with one row once it has loaded, and each tap on the bottom view
        // toggles it between one row and two.
        waitFor("the first ad", () -> adRows(ads) == 1);
        ads.findViewById(R.id.linOut_ride_bottom_view).performClick();
        assertEquals(2, adRows(ads));
        ads.findViewById(R.id.linOut_ride_bottom_view).performClick();
        assertEquals(1, adRows(ads));
        ads.findViewById(R.id.img_ride_map_close).performClick();
        assertTrue(ads.isFinishing());
    }

    /** A device in another city: the ride screens place the pick-up there and make it the near city. */
    @Test
    public void pickUpAddressIsGeocodedToItsCity() {
        signIn();
        Activity main = startHome();
        // The device moves before the Ride tap, so the ride home sees the new fix when it opens.
        deviceAt(43.729, -79.758); // 45 Orchard Rd, Brampton
        main.findViewById(R.id.btn_ride).performClick();
        Activity ride = follow(nextStarted(main));
        assertEquals(-79.758, position(map(ride, R.id.mv_map)).getPosition().longitude, 1e-9);
        // Geocoding runs asynchronously; the wait ends when the saved near-area id becomes the one
        // expected for the new city.
        waitFor("Brampton as the near area", () -> PreferenceEntity.getNearAreaId() == 3142);

        Activity ads = whereTo(ride);
        // The pick-up field fills only after the screen has opened, so it is polled.
        waitFor("the pick-up", () -> text(ads, R.id.edt_ride_map_origin).equals("45 Orchard Rd, Brampton"));
        assertEquals(43.729, position(map(ads, R.id.mv_ride_map)).getPosition().latitude, 1e-9);
    }

    /** Location off and a chosen address nobody can place: the server answers city 0, nothing moves. */
    @Test
    public void unknownAddressLeavesTheMapAndCityAlone() {
        Activity main = startHome();
        // The near area is read before the tap so the end of the test can prove the ride screens
        // left it unchanged.
        int city = PreferenceEntity.getNearAreaId();
        // Location is turned off and the saved delivery address is set to one the server cannot
        // place, so the lookup has nothing to use.
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
        PreferenceEntity.setCurrentDeliveryAddress("1 Nowhere Lane, Springfield");
        main.findViewById(R.id.btn_ride).performClick();
        Activity ride = follow(nextStarted(main));
        // The request log proves the address lookup was sent; its handling can't be waited for
        // directly because nothing is meant to change.
        waitFor("the address lookup", () -> server().requests().contains("GET area/customer_latlng"));
        // A fixed second then passes so the answer can arrive and be handled before the checks
        // run.
        long until = System.currentTimeMillis() + 1000;
        waitFor("the answer", () -> System.currentTimeMillis() > until);
        assertTrue(map(ride, R.id.mv_map).markers().isEmpty());
        assertEquals(city, PreferenceEntity.getNearAreaId());
        assertEquals(app().getString(R.string.location_service), lastToast());
    }

    /** Signed out, the ride entries lead to the ride login; phone and code log in, then rides open. */
    @Test
    public void rideLoginByPhoneAndCode() {
        // There is no signIn here, so the ride home opens signed out and offers Sign-in.
        Activity ride = rideHome();
        clickText(ride, "Sign-in");
        Activity user = follow(nextStarted(ride));
        assertTrue(user instanceof RideUserActivity);
        ((TextView) user.findViewById(R.id.et_phone_number)).setText("4165550100");
        // The phone field formats the ten digits as they are set, in the (NNN) NNN-NNNN form.
        assertEquals("(416) 555-0100", text(user, R.id.et_phone_number));
        user.findViewById(R.id.ride_send_again_button).performClick();
        // The resend label leaves its default text once the countdown starts, which shows the code
        // request was sent.
        waitFor("the countdown", () -> !text(user, R.id.tv_ride_send_again).equals(app().getString(R.string.fragment_user_resend_verify_code)));
        ((TextView) user.findViewById(R.id.et_phone_password)).setText(server().verificationCodeFor("4165550100"));
        // The code typed in is the one the server holds for this number, so the login must
        // succeed.
        user.findViewById(R.id.ride_login_button).performClick();
        // After going back from the login screen, the saved login type and user id show who is
        // logged in.
        back(user);
        assertEquals(2, appComponent().getPreferenceRepository().getLoginType());
        assertEquals(1001, PreferenceEntity.getUserId());
        // whereTo succeeds only once the ride home shows the signed-in label, so it also proves
        // that rides now open.
        whereTo(ride);
    }

    /** A malformed number gets no code, and a wrong code logs nobody in: the server's refusal is shown. */
    @Test
    public void rideLoginRefusesMalformedNumberAndWrongCode() {
        // English is set so that the expected refusal message is the English one.
        PreferenceEntity.setmLanguage("en");
        Activity user = launch(RideUserActivity.class);
        // The expected text comes from the app's own ApiException for that error code, so the test
        // does not depend on its wording.
        String invalid = new ApiException("ERR0020").getErrorMessage();
        ((TextView) user.findViewById(R.id.et_phone_number)).setText("12345");
        clickForToast(user.findViewById(R.id.ride_send_again_button), invalid);
        assertNull(server().verificationCodeFor("12345"));
        // The resend label keeps its default text, so no countdown started.
        assertEquals(app().getString(R.string.fragment_user_resend_verify_code), text(user, R.id.tv_ride_send_again));

        ((TextView) user.findViewById(R.id.et_phone_number)).setText("4165550100");
        user.findViewById(R.id.ride_send_again_button).performClick();
        waitFor("the code", () -> server().verificationCodeFor("4165550100") != null);
        String code = server().verificationCodeFor("4165550100");
        ((TextView) user.findViewById(R.id.et_phone_password)).setText(code.equals("1111") ? "2222" : "1111");
        clickForToast(user.findViewById(R.id.ride_login_button), invalid);
        // The refusal happens without any "POST login" request reaching the server's log.
        assertFalse(server().requests().contains("POST login"));
        assertFalse(user.isFinishing());
    }

    /** The booking screens that nothing starts yet open on their own layout under their toolbar. */
    @Test
    public void placeholderScreensOpenWithTheirToolbar() {
        // Each row pairs a screen with the string resource its toolbar title must show.
        Object[][] screens = {
                {RideAddressActivity.class, R.string.lbl_where_to},
                {CarSelectionActivity.class, R.string.lbl_choose_a_car},
                {RideConfirmationActivity.class, R.string.lbl_choose_a_car},
                {RideFindingRidesActivity.class, R.string.lbl_finding_a_ride},
                {CarOnTheWayActivity.class, R.string.lbl_your_car_is_on_the},
                {RideHistoryActivity.class, R.string.lbl_my_trips},
                {RideCouponsActivity.class, R.string.fragment_coupon_title},
                {RideMyCardsActivity.class, R.string.fragment_my_card},
                {RidePaymentActivity.class, R.string.fragment_payment_title},
                {RideSettingsActivity.class, R.string.setting},
        };
        for (Object[] s : screens) {
            @SuppressWarnings("unchecked")
            Activity a = launch((Class<? extends Activity>) s[0]);
            View title = a.findViewById(R.id.tv_title);
            assertTrue(title.getParent() instanceof Toolbar);
            // The screen's simple name is the failure message, so a failing row names its screen.
            assertEquals(a.getClass().getSimpleName(), app().getString((int) s[1]), ((TextView) title).getText().toString());
            // The title must also be among the visible texts, not just set on a hidden view.
            assertTrue(visibleTexts(a).contains(app().getString((int) s[1])));
        }
    }
}
