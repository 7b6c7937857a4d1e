/*
 * Refresh layout that stops intercepting once a drag goes far enough sideways, leaving horizontal
 * gestures to its children; it keeps the down X and compares it on each move.
 */
package com.velvoro.velvoro.food.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class VerticalSwipeRefreshLayout extends SwipeRefreshLayout {

    private float mPrevX;
    private int mTouchSlop;

    public VerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        final ViewConfiguration vc = ViewConfiguration.get(context);
        // Touch slop in pixels for this display. The threshold adds 60 raw pixels, so with a 24 px
        // slop any move more than 84 px from the down point returns false.
        mTouchSlop = vc.getScaledTouchSlop();

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 記住按下的 X 座標
                mPrevX = event.getX();
                break;

            case MotionEvent.ACTION_MOVE:
                float eventX = event.getX();
                // Distance is measured from the down point, not from the previous move, because
                // mPrevX is set only on ACTION_DOWN.
                float xDiff = Math.abs(eventX - mPrevX);

                // 處理與我們目前的座標的差異，以防止抖動
                if (xDiff > mTouchSlop + 60) {
                    return false;
                }
        }

        return super.onInterceptTouchEvent(event);
    }
}
