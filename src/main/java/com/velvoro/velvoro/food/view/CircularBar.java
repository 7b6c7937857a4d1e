/*
 * A posted Runnable drives the animation. On each frame, step advances the angles, invalidate
 * redraws, and the Runnable posts itself again while mRunning holds. updateRunning sets mRunning
 * from whether the view is attached and shown, on attach and on each visibility change. Detaching
 * clears the flag and removes pending frames so nothing posts to a detached view.
 */
package com.velvoro.velvoro.food.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Indeterminate circular progress: a faint full ring with an arc that spins and grows and shrinks
 * around it while the view is shown. Used by the loading dialog.
 */
public class CircularBar extends View {

    /**
     * 16 ms per frame, close to 60 frames a second.
     */
    private static final int FRAME_DELAY = 16;
    private static final float SPIN_STEP = 6f;
    private static final float SWEEP_STEP = 4f;
    private static final float MIN_SWEEP = 20f;
    /**
     * Sweep bounds in degrees. At 4 degrees a frame, growing from 20 to 280 takes 65 frames, about
     * one second.
     */
    private static final float MAX_SWEEP = 280f;

    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBounds = new RectF();

    private float mStartAngle = -90f;
    private float mSweepAngle = MIN_SWEEP;
    private boolean mGrowing = true;
    private boolean mRunning;

    private final Runnable mFrame = new Runnable() {
        @Override
        public void run() {
            // Stops a frame that was already queued when running ended.
            if (!mRunning) {
                return;
            }
            step();
            invalidate();
            postDelayed(this, FRAME_DELAY);
        }
    };

    public CircularBar(Context context) {
        this(context, null);
    }

    public CircularBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                getResources().getDisplayMetrics());

        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(strokeWidth);
        mRingPaint.setColor(Color.argb(60, 255, 255, 255));

        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(strokeWidth);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mArcPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Defaults to 40 dp, and the smaller resolved side is used for both sides so the ring
        // stays round.
        int defaultSize = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                getResources().getDisplayMetrics()));
        int width = resolveSize(defaultSize, widthMeasureSpec);
        int height = resolveSize(defaultSize, heightMeasureSpec);
        int size = Math.min(width, height);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The stroke is centred on the arc's path, so an inset of half the stroke keeps it from
        // being clipped at the edges.
        float inset = mArcPaint.getStrokeWidth() / 2f;
        mBounds.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                w - getPaddingRight() - inset, h - getPaddingBottom() - inset);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(mBounds, 0, 360, false, mRingPaint);
        canvas.drawArc(mBounds, mStartAngle, mSweepAngle, false, mArcPaint);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateRunning();
    }

    @Override
    protected void onDetachedFromWindow() {
        mRunning = false;
        removeCallbacks(mFrame);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        updateRunning();
    }

    private void updateRunning() {
        boolean shouldRun = isAttachedToWindow() && isShown();
        // Pending frames are removed before any new post, so only one frame loop runs at a time.
        if (shouldRun == mRunning) {
            return;
        }
        mRunning = shouldRun;
        removeCallbacks(mFrame);
        if (mRunning) {
            post(mFrame);
        }
    }

    private void step() {
        if (mGrowing) {
            mSweepAngle += SWEEP_STEP;
            if (mSweepAngle >= MAX_SWEEP) {
                mGrowing = false;
            }
            mStartAngle += SPIN_STEP;
        } else {
            mSweepAngle -= SWEEP_STEP;
            if (mSweepAngle <= MIN_SWEEP) {
                mGrowing = true;
            }
            // While shrinking, the start moves 10 degrees a frame and the end moves 6, because the
            // sweep loses 4. The tail catches up while the head keeps spinning.
            mStartAngle += SPIN_STEP + SWEEP_STEP;
        }
        // Wraps the start angle so its size stays under 360 degrees instead of growing without
        // bound.
        mStartAngle %= 360f;
    }
}
