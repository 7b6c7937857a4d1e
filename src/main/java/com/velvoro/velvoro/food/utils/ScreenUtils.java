/*
 * Static helpers that read display metrics from the given context's resources on each call.
 */
package com.velvoro.velvoro.food.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Screen size and unit conversion, from the context's display metrics.
 */
public class ScreenUtils {

    public static int dpTopx(Context context, int dp) {
        // applyDimension multiplies dp by the density and Math.round rounds to whole pixels: 3 dp
        // at density 2.75 is 8.25, which becomes 8.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
