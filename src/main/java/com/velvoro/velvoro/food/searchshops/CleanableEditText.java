/*
 * EditText that shows its right-hand compound drawable as a clear button only while it holds text,
 * and empties itself when that drawable is tapped. The drawable is captured once in init, then
 * hidden or restored by setClearDrawableVisible from the focus listener and the text watcher. The
 * watcher also forwards every change to an optional OnTextChangeListener. A simple shake animation
 * is available to callers.
 */
package com.velvoro.velvoro.food.searchshops;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

@SuppressLint("AppCompatCustomView")
public class CleanableEditText extends EditText {
    // 删除按钮的引用
    private Drawable mRightDrawable;
    // 控件是否有焦点
    private boolean isHasFocus;
    private OnTextChangeListener mTextChangeListener;

    public CleanableEditText(Context context) {
        super(context);
        init();
    }

    public CleanableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CleanableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        // 获取 EditText的DrawableRight
        mRightDrawable = getCompoundDrawables()[2];

        // 设置焦点改变的监听
        setOnFocusChangeListener(new FocusChangeListenerImpl());
        // 设置输入框里面内容发生改变的监听
        addTextChangedListener(new TextWatcherImpl());
        // 初始化清除按钮为隐藏
        setClearDrawableVisible(false);
    }

    /**
     * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模拟点击事件 当我们按下的位置
     * 在 EditText的宽度 - 图标到控件右边的间距 - 图标的宽度 和 EditText的宽度 - 图标到控件右边的间距之间我们就算点击了图标，
     * 此时清空editText
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The hit area runs from the width minus the total right padding (which includes the
            // drawable and its padding) to the width minus the plain padding. Example: width 500,
            // padding 20 and total 80 clear for x between 420 and 480. When the drawable is
            // hidden, both bounds are 480, so no tap clears.
            boolean isInnerWidth = (event.getX() > (getWidth() - getTotalPaddingRight()))
                    && (event.getX() < ((getWidth() - getPaddingRight())));
            if (isInnerWidth) {
                // Clearing fires the text watcher, which hides the button and reports an empty
                // string; the event still goes to super afterwards.
                this.setText("");
            }
        }
        return super.onTouchEvent(event);
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        mTextChangeListener = listener;
    }

    /**
     * 设置删除图片是否显示
     */
    protected void setClearDrawableVisible(boolean isVisible) {
        Drawable rightDrawable = isVisible ? mRightDrawable : null;
        // Only the right slot is replaced; the other three drawables are passed back unchanged.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], rightDrawable,
                getCompoundDrawables()[3]);
    }

    /**
     * 晃动动画
     */
    public void setShakeAnimation() {
        this.setAnimation(shakeAnimation(5));
    }

    /**
     * 晃动动画
     *
     * @param counts 1秒钟晃动多少次
     */
    public Animation shakeAnimation(int counts) {
        // Moves 10 pixels on both axes; CycleInterpolator repeats that counts times within the
        // 1000 ms duration.
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 10);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }


    private class FocusChangeListenerImpl implements OnFocusChangeListener {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {

            isHasFocus = hasFocus;
            if (isHasFocus) {
                // On gaining focus the button appears only if there is text; losing focus always
                // hides it.
                boolean isVisible = getText().toString().length() >= 1;
                setClearDrawableVisible(isVisible);
            } else {
                setClearDrawableVisible(false);
            }
        }

    }

    private class TextWatcherImpl implements TextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable text) {
            // Unlike the focus listener, this ignores focus, so text set while the field is
            // unfocused still shows the button.
            boolean isVisible = getText().toString().length() >= 1;
            setClearDrawableVisible(isVisible);
            if (mTextChangeListener != null) {
                mTextChangeListener.onTextChange(getText().toString());
            }
        }

    }

    public interface OnTextChangeListener {
        void onTextChange(String text);
    }
}
