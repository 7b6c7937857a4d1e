/*
 * Extends the app bar's coordinator behavior so that a touch landing during a fling stops the
 * fling at once and keeps the app bar still until the nested scroll ends. Fling state is reached
 * by reflection on the runnable and scroller fields of an ancestor class, and
 * stopAppbarLayoutFling cancels both on ACTION_DOWN and at each nested scroll start. Two flags
 * link the callbacks: onNestedPreScroll sets isFlinging when a non-touch scroll arrives, and
 * onInterceptTouchEvent copies it into shouldBlockNestedScroll. While that flag is set, the nested
 * scroll callbacks skip the superclass, and onStopNestedScroll clears both flags.
 */
package com.velvoro.velvoro.food.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior {
    private static final String TAG = "FixBehavior";
    /**
     * Matches the non-touch nested scroll type (ViewCompat.TYPE_NON_TOUCH) that flings report;
     * touch drags report 0.
     */
    private static final int TYPE_FLING = 1;
    /**
     * Set once a fling-type pre-scroll arrives and kept until onStopNestedScroll, so it spans the
     * rest of that nested scroll.
     */
    private boolean isFlinging = false;
    /**
     * Snapshot of isFlinging taken at each intercepted touch. For example, a finger landing while
     * fling pre-scrolls are arriving makes it true, and the app bar then ignores nested scrolls
     * until the stop callback.
     */
    private boolean shouldBlockNestedScroll = false;
    private static class LogUtil {
        static void info(String tag, String msg) {
            Log.i(tag, msg);
        }
    }

    public FixAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        LogUtil.info(TAG, "onInterceptTouchEvent:" + child.getTotalScrollRange());
        // Copied before the fling is stopped, so a touch that interrupts a fling also blocks the
        // remaining nested scroll events of that sequence.
        shouldBlockNestedScroll = isFlinging;
        // Only a new finger-down cancels the fling; moves and ups pass straight to the superclass.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            stopAppbarLayoutFling(child);
        }
        return super.onInterceptTouchEvent(parent, child, ev);
    }

    /**
     * Searches the grandparent of the runtime class for "mFlingRunnable", then that class's parent
     * for "flingRunnable". getDeclaredField sees only fields declared on that exact class, so the
     * depth matters, and a subclass of this behavior would shift both lookups by one level. If the
     * second lookup also fails, NoSuchFieldException goes to the caller.
     */
    private Field getFlingRunnableField() throws NoSuchFieldException {
        Class herosSuperClass = this.getClass().getSuperclass();
        try {
            Class superSuperClass = herosSuperClass != null ? herosSuperClass.getSuperclass() : null;
            if (superSuperClass != null) {
                return superSuperClass.getDeclaredField("mFlingRunnable");
            }
        } catch (NoSuchFieldException e) {
            // newer material versions renamed the field
            Class superSuperSuperClass = herosSuperClass.getSuperclass().getSuperclass();
            if (superSuperSuperClass != null) {
                return superSuperSuperClass.getDeclaredField("flingRunnable");
            }
        }
        return null;
    }

    /**
     * Same two-level lookup as getFlingRunnableField, for the OverScroller field under its two
     * names.
     */
    private Field getScrollerField() throws NoSuchFieldException {
        Class herosSuperClass = this.getClass().getSuperclass();
        try {
            Class superSuperClass = herosSuperClass != null ? herosSuperClass.getSuperclass() : null;
            if (superSuperClass != null) {
                return superSuperClass.getDeclaredField("mScroller");
            }
        } catch (NoSuchFieldException e) {
            // newer material versions renamed the field
            Class superSuperSuperClass = herosSuperClass.getSuperclass().getSuperclass();
            if (superSuperSuperClass != null) {
                return superSuperSuperClass.getDeclaredField("scroller");
            }
        }
        return null;
    }

    /**
     * Cancels a running fling in two steps: it removes the pending runnable from the app bar's
     * queue and clears the stored reference, then aborts the scroller if it is still running.
     * Reflection errors are printed and swallowed, and a lookup failure in the first step skips
     * the second.
     */
    private void stopAppbarLayoutFling(AppBarLayout child) {
        try {
            Field mFlingRunnableField = getFlingRunnableField();
            if (mFlingRunnableField != null) {
                mFlingRunnableField.setAccessible(true);

                Runnable mFlingRunnable = (Runnable) mFlingRunnableField.get(this);

                if (mFlingRunnable != null) {
                    LogUtil.info(TAG, "存在flingRunnable");
                    // removeCallbacks needs the same Runnable instance that was posted, which is
                    // why the field value itself is read.
                    child.removeCallbacks(mFlingRunnable);
                    mFlingRunnableField.set(this, null);
                }
            }

            Field mScrollerField = getScrollerField();

            if (mScrollerField != null) {
                mScrollerField.setAccessible(true);
                OverScroller mScroller = (OverScroller) mScrollerField.get(this);
                if (mScroller != null && !mScroller.isFinished()) {
                    mScroller.abortAnimation();

                }
            }

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        LogUtil.info(TAG, "onStartNestedScroll");
        // A new nested scroll first cancels any fling still moving the app bar, so the two don't
        // fight over its offset.
        stopAppbarLayoutFling(child);
        return super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes, type);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        // Marks the fling even while blocked, so later intercepted touches in the same sequence
        // keep blocking.
        if (type == TYPE_FLING) {
            isFlinging = true;
        }
        // When blocked, consumed stays untouched, so the scrolling child keeps the whole dy and
        // the app bar does not move.
        if (!shouldBlockNestedScroll) {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        }

    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        LogUtil.info(TAG, "onNestedScroll: target:" + target.getClass() + " ," + child.getTotalScrollRange() +
                " ,dxConsumed:" + dxConsumed + " ,dyConsumed:" + dyConsumed + " ,type:" + type);
        // Same gate, here for the leftover scroll the child could not consume.
        if (!shouldBlockNestedScroll) {
            super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        }
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int type) {
        LogUtil.info(TAG, "onStopNestedScroll");

        super.onStopNestedScroll(coordinatorLayout, abl, target, type);
        // Both flags reset here, so the next gesture starts unblocked.
        isFlinging = false;
        shouldBlockNestedScroll = false;
    }
}
