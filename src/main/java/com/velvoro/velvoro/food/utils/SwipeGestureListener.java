/*
 * Turns GestureDetector callbacks into swipe-left, swipe-right and tap calls on a SwipeListener. A
 * fling counts as a swipe only when it drifts at most 150 px vertically, travels more than 80 px
 * horizontally and moves faster than 100 px per second horizontally; other flings fall through to
 * the default handler.
 */
package com.velvoro.velvoro.food.utils;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

    private final static int SWIPE_MIN_DISTANCE = 80;
    private final static int SWIPE_MAX_OFF_PATH = 150;
    private final static int SWIPE_THRESHOLD_VELOCITY = 100;

    private SwipeListener mListener;

    public SwipeGestureListener(SwipeListener listener){
        mListener = listener;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true consumes the down event, so a view returning this result from
        // onTouchEvent keeps receiving the rest of the gesture.
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        mListener.onTap();
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

        // Rejects mostly vertical flings, e.g. a start at y 100 and an end at y 300.
        if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH) {
            return false;
        }


        // Start X minus end X being positive means movement to the left; x 300 to 200 is 100 px,
        // over the 80 px minimum.
        if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE &&
                Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {

            if(mListener != null){
                mListener.onSwipeLeft();
                return true;
            }

        } else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE &&
                Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {

            if (mListener != null){
                mListener.onSwipeRight();
                return true;
            }
        }
        // Reached when no swipe matched or the listener is null; the inherited handler returns
        // false.
        return super.onFling(e1, e2, velocityX, velocityY);
    }

    public interface SwipeListener{
        void onSwipeLeft();

        void onSwipeRight();

        void onTap();
    }
}
