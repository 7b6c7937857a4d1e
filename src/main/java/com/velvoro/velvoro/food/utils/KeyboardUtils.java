/*
 * Hides the soft keyboard for an activity, and does nothing when the activity is null or the input
 * method service is missing.
 */
package com.velvoro.velvoro.food.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard helpers.
 */
public class KeyboardUtils {

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager imm =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // With no focused view, the decor view's window token is used, because hiding the keyboard
        // needs a token from the activity's window.
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
