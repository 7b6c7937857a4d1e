/*
 * Turns fling gestures from a GestureDetector into left or right swipe callbacks on a
 * GestureListener supplied at construction.
 */
package com.velvoro.velvoro.food.utils;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class GestureUtils extends GestureDetector.SimpleOnGestureListener {
    private GestureListener mListener;
    private static final String DEBUG_TAG = "Gestures";
    private static final int SWIPE_MIN_DISTANCE = 300;
    private static final int SWIPE_MAX_OFF_PATH = 150;

    public GestureUtils(GestureListener listener) {
        super();
        mListener = listener;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        float dX = e2.getX() - e1.getX();
        float dY = e2.getY() - e1.getY();
        // Flings that drift more than 150 px vertically are ignored; e.g. dX -350 and dY 40
        // reports onSwipeLeft, while dX 250 reports nothing. Velocity plays no part.
        if (Math.abs(dY) > SWIPE_MAX_OFF_PATH) {
            return false;
        }
        Log.d(DEBUG_TAG, "listener event1 :" + e1.toString());
        Log.d(DEBUG_TAG, "listener event2 :" + e2.toString());
        if (dX > SWIPE_MIN_DISTANCE) {
            mListener.onSwipeRight();
            Log.d(DEBUG_TAG, "listener swipeRight");
        }

        if (dX < -SWIPE_MIN_DISTANCE) {
            mListener.onSwipeLeft();
            Log.d(DEBUG_TAG, "listener swipeleft");
        }
        return super.onFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public boolean onDown(MotionEvent e1) {
        Log.d(DEBUG_TAG, "onDown" + e1.toString());
        // Returning true claims the touch so the detector keeps receiving the gesture and can
        // reach onFling.
        return true;
    }

    public interface GestureListener {
        void onSwipeLeft();
        void onSwipeRight();
    }
}
