/*
 * The layout scrolls its own content with scrollTo, which clamps to [mMinY, mMaxY], keeps mCurY in
 * step and reports each change to the listener. dispatchTouchEvent sees events before the
 * children; once a move passes touch slop and is mostly vertical, it decides on each move whether
 * the header moves or the children get the touch, cancelling or restarting the children's gesture
 * at each handover. Releasing during a header drag starts a Scroller fling, and computeScroll
 * steps it until a bound is reached. setCanScroll(false) turns all of this off.
 */
package com.velvoro.velvoro.food.shopdetail.widget.scrollablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * Vertical LinearLayout whose first child is a header that scrolls away before the content
 * does. A vertical drag first moves this layout, up to maxY; once it is there, or when dragging
 * down while the helper's scrollable view is not at its top, the touches go to the children.
 * maxY is the header height, or the value given to setMaxYOffset when that is smaller. The layout
 * is measured maxY taller than its parent gives it, so the content fills the screen once the
 * header is scrolled away. A fling that collapses the header hands its remaining speed to the
 * scrollable view.
 */
public class ScrollableLayout extends LinearLayout {

    /**
     * Drives the header fling after release; computeScroll steps it.
     */
    private final Scroller mScroller;
    private final ScrollableHelper mHelper = new ScrollableHelper();
    /**
     * Created on the first event of a gesture and recycled by resetTouch when the gesture ends.
     */
    private VelocityTracker mVelocityTracker;

    private final int mTouchSlop;
    private final int mMinimumVelocity;
    private final int mMaximumVelocity;

    private int mMinY = 0;
    private int mMaxY = 0;
    /**
     * Mirror of the scroll Y; only scrollTo writes it, after clamping.
     */
    private int mCurY;
    /**
     * Optional cap on header scrolling; 0 means no cap.
     */
    private int mMaxYOffset;

    private float mDownX;
    private float mDownY;
    private float mLastY;
    /**
     * Set once the gesture passes slop vertically; until then moves go to the children untouched.
     */
    private boolean mVerticalDrag;
    /**
     * True while moves scroll this layout instead of reaching the children.
     */
    private boolean mHeaderDrag;
    /**
     * Direction of the running fling, set on ACTION_UP; tells computeScroll which bound ends it.
     */
    private boolean mFlingUp;
    private boolean mCanScroll = true;

    private OnScrollListener onScrollListener;

    public interface OnScrollListener {
        void onScroll(int currentY, int maxY);
    }

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        mScroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public ScrollableHelper getHelper() {
        return mHelper;
    }

    /**
     * Disabling mid-gesture drops the drag flags and stops a running fling, so the layout stays
     * where it is.
     */
    public void setCanScroll(boolean canScroll) {
        mCanScroll = canScroll;
        if (!canScroll) {
            mHeaderDrag = false;
            mVerticalDrag = false;
            if (!mScroller.isFinished()) {
                mScroller.forceFinished(true);
            }
        }
    }

    public void setMaxYOffset(int maxYOffset) {
        // Negative values become 0, i.e. no cap; the new cap takes effect at the next measure.
        mMaxYOffset = Math.max(0, maxYOffset);
        requestLayout();
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View headView = getChildCount() > 0 ? getChildAt(0) : null;
        if (headView != null && headView.getVisibility() != GONE) {
            // Measured with an UNSPECIFIED height, so the header gets its full natural height
            // rather than one limited by the parent.
            measureChildWithMargins(headView, widthMeasureSpec, 0,
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
            int headHeight = headView.getMeasuredHeight();
            // E.g. a 600px header with offset 400 gives maxY 400; with offset 0 or 800 it gives
            // 600.
            mMaxY = mMaxYOffset > 0 ? Math.min(mMaxYOffset, headHeight) : headHeight;
        } else {
            mMaxY = 0;
        }
        // Height is forced to the parent's size plus maxY; e.g. 1920 + 600 = 2520, so once
        // scrolled by 600 the part below the header still spans the full 1920.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                MeasureSpec.getSize(heightMeasureSpec) + mMaxY, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // A shorter header or smaller cap can leave mCurY past the new maxY; scrollTo clamps it
        // back.
        if (mCurY > mMaxY) {
            scrollTo(0, mMaxY);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When disabled, touches go straight to the children and no drag state is kept.
        if (!mCanScroll) {
            return super.dispatchTouchEvent(ev);
        }
        float x = ev.getX();
        float y = ev.getY();
        // Every event feeds the tracker, including those later given to children, so the release
        // velocity covers the whole gesture.
        obtainVelocityTracker(ev);

        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = x;
                mDownY = y;
                mLastY = y;
                mVerticalDrag = false;
                mHeaderDrag = false;
                // A new touch stops any header fling in progress, so the finger catches the
                // content.
                if (!mScroller.isFinished()) {
                    mScroller.forceFinished(true);
                }
                break;
            case MotionEvent.ACTION_MOVE: {
                // Positive deltaY means the finger moved up, which scrolls the content up.
                float deltaY = mLastY - y;
                mLastY = y;
                if (!mVerticalDrag) {
                    float distanceX = Math.abs(x - mDownX);
                    float distanceY = Math.abs(y - mDownY);
                    // Slop is measured from the down point, not the last one; e.g. with slop 24, a
                    // drift of 30px down and 10px sideways starts a vertical drag, while 20px down
                    // stays with the children.
                    if (distanceY > mTouchSlop && distanceY > distanceX) {
                        mVerticalDrag = true;
                    } else {
                        break;
                    }
                }
                // Upward moves collapse the header until maxY; downward moves reopen it only once
                // the inner view is at its own top, so the list scrolls back first.
                boolean moveHeader = (deltaY > 0 && mCurY < mMaxY)
                        || (deltaY < 0 && mCurY > mMinY && mHelper.isTop());
                if (moveHeader) {
                    // On the first header move the children get a cancel, so they drop their press
                    // and drag state.
                    if (!mHeaderDrag) {
                        mHeaderDrag = true;
                        dispatchToChildren(ev, MotionEvent.ACTION_CANCEL);
                    }
                    // deltaY is rounded to whole pixels; scrollBy clamps the result to the bounds.
                    scrollBy(0, Math.round(deltaY));
                    return true;
                }
                // When the header reaches a bound mid-drag, the children get a fresh DOWN built
                // from this move, so they can take over the rest of the drag.
                if (mHeaderDrag) {
                    mHeaderDrag = false;
                    dispatchToChildren(ev, MotionEvent.ACTION_DOWN);
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
                if (mHeaderDrag) {
                    // Pixels per second, capped at the system maximum; the sign is flipped so that
                    // positive means scrolling the content up.
                    mVelocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);
                    int velocityY = -Math.round(mVelocityTracker.getYVelocity());
                    // A release slower than the minimum fling speed leaves the header where the
                    // finger left it.
                    if (Math.abs(velocityY) > mMinimumVelocity) {
                        mFlingUp = velocityY > 0;
                        // The bounds are left open; computeScroll ends the fling at mMaxY or mMinY
                        // itself, so it can pass leftover speed on.
                        mScroller.fling(0, mCurY, 0, velocityY, 0, 0,
                                Integer.MIN_VALUE, Integer.MAX_VALUE);
                        postInvalidateOnAnimation();
                    }
                    // The UP is consumed, because the children already got a cancel for this
                    // gesture.
                    resetTouch();
                    return true;
                }
                resetTouch();
                break;
            case MotionEvent.ACTION_CANCEL:
                // The flag is read before resetTouch clears it; when a header drag ran, the
                // children were already cancelled, so this cancel is consumed.
                boolean wasHeaderDrag = mHeaderDrag;
                resetTouch();
                if (wasHeaderDrag) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        // Returns quietly when no fling is running, since this is called on every draw.
        if (!mScroller.computeScrollOffset()) {
            return;
        }
        int currY = mScroller.getCurrY();
        // An upward fling that reaches maxY stops the header there and passes its current speed to
        // the inner view; e.g. 3000 px/s left becomes a 3000 fling of the list.
        if (mFlingUp && currY >= mMaxY) {
            int remainingVelocity = Math.round(mScroller.getCurrVelocity());
            mScroller.forceFinished(true);
            scrollTo(0, mMaxY);
            mHelper.fling(remainingVelocity);
            return;
        }
        // A downward fling just stops at the top, with nothing passed on.
        if (!mFlingUp && currY <= mMinY) {
            mScroller.forceFinished(true);
            scrollTo(0, mMinY);
            return;
        }
        scrollTo(0, currY);
        // Asks for another frame so computeScroll runs again for the next step.
        postInvalidateOnAnimation();
    }

    @Override
    public void scrollBy(int x, int y) {
        // Goes through the clamping scrollTo and ignores x, so the layout never scrolls sideways.
        scrollTo(0, mCurY + y);
    }

    @Override
    public void scrollTo(int x, int y) {
        // E.g. with maxY 600, a request for 650 lands at 600 and one for -20 lands at 0.
        int target = Math.max(mMinY, Math.min(y, mMaxY));
        super.scrollTo(0, target);
        // The listener fires only on a real change, so repeated clamped calls at a bound stay
        // silent.
        if (target != mCurY) {
            mCurY = target;
            if (onScrollListener != null) {
                onScrollListener.onScroll(mCurY, mMaxY);
            }
        }
    }

    private void dispatchToChildren(MotionEvent ev, int action) {
        // Works on a copy so the original event keeps its action; the copy is recycled after
        // dispatch.
        MotionEvent event = MotionEvent.obtain(ev);
        event.setAction(action);
        // The superclass dispatch goes straight to the children and skips this class's drag logic.
        super.dispatchTouchEvent(event);
        event.recycle();
    }

    private void obtainVelocityTracker(MotionEvent ev) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
    }

    private void resetTouch() {
        mVerticalDrag = false;
        mHeaderDrag = false;
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }
}
