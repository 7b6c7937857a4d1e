/*
 * RecyclerView that looks at touch events before normal dispatch and turns a downward pull or
 * fling that starts at the list top into one collapse callback. On ACTION_DOWN, dispatchTouchEvent
 * records the start point and whether the list was at its top; both the move check and fling rely
 * on these. collapse() guards the callback with a flag that each new ACTION_DOWN clears. Scrolling
 * is left to RecyclerView except when a fling is consumed.
 */
package com.velvoro.velvoro.food.googleMapPoints;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Shop list of the map's bottom popup. When a gesture starts with the list already at its top,
 * pulling down by more than 60dp or flinging downwards asks the listener to collapse the popup.
 * The callback fires at most once per gesture.
 */
public class GoogleMapPointRecyclerView extends RecyclerView {

    private static final int COLLAPSE_DISTANCE_DP = 60;

    private CloseView mCloseView;
    private final float mCollapseDistance;
    private final int mCollapseVelocity;

    private float mDownY;
    private boolean mTopAtDown;
    private boolean mCollapsed;

    public interface CloseView {
        void collapseCallBack();
    }

    public GoogleMapPointRecyclerView(Context context) {
        this(context, null);
    }

    public GoogleMapPointRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoogleMapPointRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Converts 60dp to pixels once; on a density-3 screen this is 180px.
        mCollapseDistance = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                COLLAPSE_DISTANCE_DP, getResources().getDisplayMetrics());
        // Threshold in px/s: four times the scaled minimum fling velocity, e.g. 50 gives 200.
        mCollapseVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity() * 4;
    }

    public void setCloseViewListener(CloseView closeView) {
        mCloseView = closeView;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen Y, so the distance does not depend on the list's own scroll position
                // or offset.
                mDownY = ev.getRawY();
                // canScrollVertically(-1) is false when the list cannot scroll further up, meaning
                // its first row is fully shown at the top.
                mTopAtDown = !canScrollVertically(-1);
                mCollapsed = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // The top is checked again on each move because the list may have scrolled during
                // the gesture; e.g. down at 500 and now at 690, with a 180px threshold, collapses.
                if (mTopAtDown && !canScrollVertically(-1)
                        && ev.getRawY() - mDownY > mCollapseDistance) {
                    collapse();
                }
                break;
            default:
                break;
        }
        // Events are passed on in every case, so the list keeps handling the gesture after
        // collapse fires.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // A negative velocityY is a downward finger fling; returning true consumes it, so the list
        // does not fling as well.
        if (mTopAtDown && velocityY < -mCollapseVelocity && !canScrollVertically(-1)) {
            collapse();
            return true;
        }
        return super.fling(velocityX, velocityY);
    }

    private void collapse() {
        // Further moves past the threshold in the same gesture stop here, which keeps the callback
        // to once per gesture.
        if (mCollapsed) {
            return;
        }
        mCollapsed = true;
        if (mCloseView != null) {
            mCloseView.collapseCallBack();
        }
    }
}
