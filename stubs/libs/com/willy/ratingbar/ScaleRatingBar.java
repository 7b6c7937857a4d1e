// Stand-in for willy SimpleRatingBar (com.willy.ratingbar), not served in this API; only the members
// the app calls.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

/**
 * Shows a rating as a row of five stars: each star draws the empty drawable and, over the part
 * of it that the rating covers, the filled drawable. The shown rating is rounded to the step
 * size. The bar only displays; the app reads no rating back from touches.
 */
public class ScaleRatingBar extends View {

    private static final int NUM_STARS = 5;
    private static final int DEFAULT_STAR_DP = 20;

    private float mRating;
    private float mStepSize = 1f;
    private boolean mIsIndicator;
    private Drawable mEmptyDrawable;
    private Drawable mFilledDrawable;

    public ScaleRatingBar(Context context) {
        super(context);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Keeps the rating, limited to 0..5.
     */
    public void setRating(float rating) {
        mRating = Math.max(0f, Math.min(NUM_STARS, rating));
        invalidate();
    }

    public float getRating() {
        return mRating;
    }

    public void setStepSize(float stepSize) {
        if (stepSize > 0) {
            mStepSize = stepSize;
            invalidate();
        }
    }

    public void setIsIndicator(boolean isIndicator) {
        mIsIndicator = isIndicator;
    }

    public void setEmptyDrawableRes(@DrawableRes int res) {
        mEmptyDrawable = ContextCompat.getDrawable(getContext(), res);
        requestLayout();
        invalidate();
    }

    public void setFilledDrawableRes(@DrawableRes int res) {
        mFilledDrawable = ContextCompat.getDrawable(getContext(), res);
        requestLayout();
        invalidate();
    }

    private int starSize() {
        Drawable d = mFilledDrawable != null ? mFilledDrawable : mEmptyDrawable;
        if (d != null && d.getIntrinsicWidth() > 0) {
            return d.getIntrinsicWidth();
        }
        return Math.round(DEFAULT_STAR_DP * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int star = starSize();
        int width = star * NUM_STARS + getPaddingLeft() + getPaddingRight();
        int height = star + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        int star = Math.min(available / NUM_STARS, getHeight() - getPaddingTop() - getPaddingBottom());
        if (star <= 0) {
            return;
        }
        float shown = Math.round(mRating / mStepSize) * mStepSize;
        int top = getPaddingTop();
        for (int i = 0; i < NUM_STARS; i++) {
            int left = getPaddingLeft() + i * star;
            if (mEmptyDrawable != null) {
                mEmptyDrawable.setBounds(left, top, left + star, top + star);
                mEmptyDrawable.draw(canvas);
            }
            float covered = Math.max(0f, Math.min(1f, shown - i));
            if (mFilledDrawable != null && covered > 0f) {
                canvas.save();
                canvas.clipRect(left, top, left + star * covered, top + star);
                mFilledDrawable.setBounds(left, top, left + star, top + star);
                mFilledDrawable.draw(canvas);
                canvas.restore();
            }
        }
    }
}
