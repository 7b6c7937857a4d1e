/*
 * Shows every message through one shared Toast instance stored statically. init must run first,
 * since each setter and show call goes through checkInit, which throws IllegalStateException while
 * the Toast is null.
 */
package com.velvoro.velvoro.food.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

/**
 * Utility methods for Toast
 */

@SuppressLint("ShowToast")
public class ToastMgr {
    private static Toast toast;

    private ToastMgr() {}

    public static void init(Context context) {
        // Borrows the default view from makeText so the new Toast has the standard message view
        // for setText to fill.
        init(context, Toast.makeText(context, "", Toast.LENGTH_SHORT).getView());
    }

    public static void init(Context context, View backgroundView) {
        // Each init replaces the shared Toast, so a background view set earlier is lost.
        toast = new Toast(context);
        toast.setView(backgroundView);
    }

    public static void setBackgroundView(View view) {
        checkInit();
        toast.setView(view);
    }

    public static void show(CharSequence msg, int duration) {
        checkInit();
        toast.setText(msg);
        toast.setDuration(duration);
        toast.show();
    }

    public static void show(int msgId, int duration) {
        checkInit();
        // msgId is a string resource id, looked up by Toast.
        toast.setText(msgId);
        toast.setDuration(duration);
        toast.show();
    }

    public static void show(CharSequence msg) {
        // 0 is Toast.LENGTH_SHORT, so these overloads show a short toast.
        show(msg, 0);
    }

    public static void show(int msgId) {
        show(msgId, 0);
    }

    private static void checkInit() {
        if (toast == null) {
            throw new IllegalStateException("ToastMgr is not initialized, please call init once before you call this method");
        }
    }
}
