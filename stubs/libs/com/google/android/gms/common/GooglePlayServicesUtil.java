// Stand-in for play-services-base's GooglePlayServicesUtil (the served class is left out of the
// build): the app asks it whether the Google Play services app is there before it shows a map.
// That app is missing here and the maps and fused location of stubs/libs stand in for it, so the
// answer is SUCCESS. Sign-in and Firebase ask GoogleApiAvailability, which still finds no Play
// services. Only the members the app calls; the rest comes from GooglePlayServicesUtilLight.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

public final class GooglePlayServicesUtil extends GooglePlayServicesUtilLight {

    private GooglePlayServicesUtil() {
    }

    public static int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }

    public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) {
        return GoogleApiAvailability.getInstance().getErrorDialog(activity, errorCode, requestCode);
    }
}
