// Stand-in for BasePopup 2.x (razerdp.basepopup), not served in this API (the served 3.x has no
// onCreateContentView); only the members the app calls.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.annotation.LayoutRes;

/**
 * A popup built on {@link PopupWindow}: it covers the Activity's window with a dimmed backdrop and
 * shows the view from {@link #onCreateContentView()} in it (centred unless the layout sets a
 * layout_gravity). A tap on the backdrop dismisses it. The show and dismiss animations, when
 * given, play on the content view; the window closes when the dismiss animation ends.
 *
 * <p>The constructor creates the content view and then calls {@link #onViewCreated(View)}, so
 * both run before a subclass constructor's own statements.
 */
public abstract class BasePopupWindow {

    private static final int BACKDROP_COLOR = 0x80000000;

    private final Context mContext;
    private final Backdrop mBackdrop;
    private final View mContentView;
    private final PopupWindow mPopupWindow;
    private boolean mDismissing;

    public BasePopupWindow(Context context) {
        mContext = context;
        mBackdrop = new Backdrop(context);
        mBackdrop.setBackgroundColor(BACKDROP_COLOR);
        mBackdrop.setOnClickListener(v -> dismiss());

        mContentView = onCreateContentView();
        ViewGroup.LayoutParams params = mContentView.getLayoutParams();
        FrameLayout.LayoutParams frameParams = params instanceof FrameLayout.LayoutParams
                ? (FrameLayout.LayoutParams) params
                : params != null ? new FrameLayout.LayoutParams(params)
                : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        if (frameParams.gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) {
            frameParams.gravity = Gravity.CENTER;
        }
        // Taps on the content must not reach the backdrop.
        mContentView.setClickable(true);
        mBackdrop.addView(mContentView, frameParams);

        mPopupWindow = new PopupWindow(mBackdrop,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setOnDismissListener(() -> mDismissing = false);

        onViewCreated(mContentView);
    }

    /**
     * Returns the content view, usually {@link #createPopupById(int)}.
     */
    public abstract View onCreateContentView();

    /**
     * Called once the content view exists.
     */
    public void onViewCreated(View contentView) {
    }

    /** The animation of the content when shown, or null for none. */
    protected Animation onCreateShowAnimation() {
        return null;
    }

    /** The animation of the content before the window closes, or null for none. */
    protected Animation onCreateDismissAnimation() {
        return null;
    }

    /**
     * Inflates this layout with layout params of the popup's container.
     */
    public View createPopupById(@LayoutRes int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, mBackdrop, false);
    }

    public View getContentView() {
        return mContentView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return (T) mContentView.findViewById(id);
    }

    /**
     * Caps the content's height at this many pixels.
     */
    public void setMaxHeight(int maxHeight) {
        mBackdrop.mMaxContentHeight = maxHeight;
        mBackdrop.requestLayout();
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    /**
     * Shows the popup over the window of the Activity this popup was created with.
     */
    public void showPopupWindow() {
        if (mPopupWindow.isShowing()) {
            return;
        }
        Activity activity = findActivity(mContext);
        if (activity == null) {
            throw new IllegalStateException("BasePopupWindow needs an Activity context to show");
        }
        mDismissing = false;
        mPopupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
        Animation animation = onCreateShowAnimation();
        if (animation != null) {
            mContentView.startAnimation(animation);
        }
    }

    /**
     * Plays the dismiss animation, if any, then closes the window.
     */
    public void dismiss() {
        if (!mPopupWindow.isShowing() || mDismissing) {
            return;
        }
        Animation animation = onCreateDismissAnimation();
        if (animation == null) {
            mPopupWindow.dismiss();
            return;
        }
        mDismissing = true;
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
            }

            @Override
            public void onAnimationEnd(Animation a) {
                // Posted: a window must not be removed while it draws this frame.
                mContentView.post(() -> {
                    mContentView.clearAnimation();
                    if (mPopupWindow.isShowing()) {
                        mPopupWindow.dismiss();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }
        });
        mContentView.startAnimation(animation);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Full-window container that measures the content at most mMaxContentHeight tall. */
    private static class Backdrop extends FrameLayout {

        int mMaxContentHeight;

        Backdrop(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            if (mMaxContentHeight <= 0 || getChildCount() == 0) {
                return;
            }
            View content = getChildAt(0);
            if (content.getMeasuredHeight() > mMaxContentHeight) {
                content.measure(
                        MeasureSpec.makeMeasureSpec(content.getMeasuredWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(mMaxContentHeight, MeasureSpec.EXACTLY));
            }
        }
    }
}
