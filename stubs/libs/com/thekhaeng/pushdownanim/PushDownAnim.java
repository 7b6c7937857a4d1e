// Stand-in for pushdown-anim-click (com.thekhaeng.pushdownanim), not served in this API; only the
// members the app calls.
package com.thekhaeng.pushdownanim;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shrinks a view while it is pressed and restores it on release. Clicks still reach the view's
 * click listener.
 */
public final class PushDownAnim {

    private static final float DEFAULT_SCALE = 0.97f;
    private static final long DURATION_MS = 50;

    private final View mView;
    private float mScale = DEFAULT_SCALE;

    private PushDownAnim(View view) {
        mView = view;
    }

    @SuppressLint("ClickableViewAccessibility")
    public static PushDownAnim setPushDownAnimTo(View view) {
        PushDownAnim anim = new PushDownAnim(view);
        view.setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    anim.scaleTo(anim.mScale);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    anim.scaleTo(1f);
                    break;
                default:
                    break;
            }
            return false;
        });
        return anim;
    }

    /**
     * The size while pressed, as a fraction of the normal size.
     */
    public PushDownAnim setScale(float scale) {
        mScale = scale;
        return this;
    }

    public PushDownAnim setOnClickListener(View.OnClickListener listener) {
        mView.setOnClickListener(listener);
        return this;
    }

    private void scaleTo(float scale) {
        mView.animate().scaleX(scale).scaleY(scale).setDuration(DURATION_MS).start();
    }
}
