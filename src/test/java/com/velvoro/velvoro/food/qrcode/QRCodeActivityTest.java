package com.velvoro.velvoro.food.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;

import com.google.gson.JsonObject;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.main.MainActivity;
import com.velvoro.velvoro.food.shopdetail.ShopDetailActivity;
import com.velvoro.velvoro.food.user.UserActivity;
import com.velvoro.velvoro.food.user.UserAreaTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowCamera;

public class QRCodeActivityTest extends UserAreaTest {

    /** The camera is a device: the test hands the scanned text to the scanner's callback. */
    private static void scan(Activity qr, String text) {
        QRCodeFragment scanner = (QRCodeFragment) ((QRCodeActivity) qr).getSupportFragmentManager().findFragmentById(R.id.fl_content);
        scanner.onQRCodeRead(text, null);
    }

    /** The device has a back camera. */
    @Before
    public void backCamera() {
        shadowOf(app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
    }

    /** A guest is sent to log in; a scanned short link is expanded by the server and opens its shop; other text is refused. */
    @Test
    public void scannedShortLinkOpensItsScreen() {
        Activity guest = launch(QRCodeActivity.class);
        assertEquals(UserActivity.class.getName(), nextStarted(guest).getComponent().getClassName());
        assertEquals(app().getString(R.string.hint_login), lastToast());

        signIn();
        Activity qr = launch(QRCodeActivity.class);
        scan(qr, "hello");
        assertEquals(app().getString(R.string.hint_invalid_qr_code), lastToast());
        scan(qr, "http://velvoro.page.link/lantern");
        Intent shop = nextStarted(qr);
        assertEquals(ShopDetailActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals(1001, shop.getIntExtra("SHOP_ID", 0));
    }

    /** The home's scan button scans the text; the home gets the scanner's result back. */
    private static void scanFromHome(MainActivity main, String text) {
        main.findViewById(R.id.img_home_top_qr).performClick();
        Activity qr = follow(nextStarted(main));
        scan(qr, text);
        back(qr);
    }

    /** A scanned package's link redeems it for the user and the home shows its message; a second scan shows the refusal. */
    @Test
    public void scannedEventPackageIsRedeemedOnce() {
        JsonObject pack = server().store().seed("coupon_packages").get(0);
        signIn();
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = startHome();
        scanFromHome(main, pack.get("url").getAsString());
        waitFor("the package's message", () -> pack.get("message").getAsString().equals(lastToast()));
        assertTrue(server().store().packageClaims.get(1001).contains(pack.get("card_setting_id").getAsInt()));

        scanFromHome(main, pack.get("url").getAsString());
        waitFor("the refusal", () -> "You have already claimed this pack".equals(lastToast()));
    }
}
