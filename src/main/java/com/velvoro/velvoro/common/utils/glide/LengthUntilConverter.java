package com.velvoro.velvoro.common.utils.glide;

import android.content.Context;
import android.util.TypedValue;

/**
 * Converts lengths in dp to pixels for the device's display density.
 */
public class LengthUntilConverter {

    public static int convertDpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }
}
