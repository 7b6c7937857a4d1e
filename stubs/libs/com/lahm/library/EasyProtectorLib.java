// Stand-in for EasyProtector (com.lahm.library), not served in this API; only the members the app
// calls.
package com.lahm.library;

import android.content.Context;
import android.os.Build;

/**
 * Emulator detection from the device's build properties.
 */
public final class EasyProtectorLib {

    private EasyProtectorLib() {
    }

    /**
     * Returns true when a build property shows an emulator, and then passes the callback (when not
     * null) the property that matched, e.g. "Build.HARDWARE=ranchu".
     */
    public static boolean checkIsRunningInEmulator(Context context, EmulatorCheckCallback callback) {
        String sign = emulatorSign();
        if (sign == null) {
            return false;
        }
        if (callback != null) {
            callback.findEmulator(sign);
        }
        return true;
    }

    private static String emulatorSign() {
        String fingerprint = String.valueOf(Build.FINGERPRINT);
        if (fingerprint.startsWith("generic") || fingerprint.startsWith("unknown")) {
            return "Build.FINGERPRINT=" + fingerprint;
        }
        String model = String.valueOf(Build.MODEL);
        if (model.contains("google_sdk") || model.contains("Emulator")
                || model.contains("Android SDK built for")) {
            return "Build.MODEL=" + model;
        }
        String hardware = String.valueOf(Build.HARDWARE);
        if (hardware.contains("goldfish") || hardware.contains("ranchu")) {
            return "Build.HARDWARE=" + hardware;
        }
        String product = String.valueOf(Build.PRODUCT);
        if (product.startsWith("sdk") || product.contains("_sdk") || product.contains("emulator")
                || product.contains("simulator")) {
            return "Build.PRODUCT=" + product;
        }
        String manufacturer = String.valueOf(Build.MANUFACTURER);
        if (manufacturer.contains("Genymotion")) {
            return "Build.MANUFACTURER=" + manufacturer;
        }
        if (String.valueOf(Build.BRAND).startsWith("generic")
                && String.valueOf(Build.DEVICE).startsWith("generic")) {
            return "Build.BRAND/DEVICE=" + Build.BRAND + "/" + Build.DEVICE;
        }
        return null;
    }
}
