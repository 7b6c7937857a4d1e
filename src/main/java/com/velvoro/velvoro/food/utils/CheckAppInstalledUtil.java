/*
 * Reports whether the package named by WEIXIN_PACKAGE is installed by asking PackageManager for
 * its package info and treating NameNotFoundException as absent.
 */
package com.velvoro.velvoro.food.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Checks through the PackageManager whether other apps are installed.
 */
public class CheckAppInstalledUtil {

    private static final String WEIXIN_PACKAGE = "com.tencent.mm";

    public static boolean isWeixinAvilible(Context context) {
        // A null context gives false rather than throwing.
        if (context == null) {
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        try {
            // Flags 0 asks for basic info only; success alone means installed.
            packageManager.getPackageInfo(WEIXIN_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
