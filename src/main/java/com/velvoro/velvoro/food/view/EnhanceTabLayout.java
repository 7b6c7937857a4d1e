/*
 * Wraps one scrollable TabLayout whose own indicator is transparent. Each tab carries a custom
 * view, a title above a bar, built by createTabView. updateTabView restyles that view: addTab
 * calls it with false, and the internal listener calls it on select and unselect, so the look
 * follows TabLayout's selection. Listeners passed to addOnTabSelectedListener are registered on
 * the same TabLayout.
 */
package com.velvoro.velvoro.food.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velvoro.velvoro.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Scrollable text tabs built on a TabLayout. Each tab is a title with a short bar under it; the
 * selected tab's title turns bold and dark and its bar shows. The first tab added is selected
 * and reported to the listeners, as TabLayout does.
 */
public class EnhanceTabLayout extends FrameLayout {

    /**
     * Title size in sp; bar width and height in dp, converted by dp() when each tab view is built.
     */
    private static final int TITLE_SIZE_SP = 15;
    private static final int INDICATOR_WIDTH_DP = 18;
    private static final int INDICATOR_HEIGHT_DP = 3;

    private TabLayout mTabLayout;
    private int mSelectedColor;
    private int mUnselectedColor;
    private int mIndicatorColor;

    public EnhanceTabLayout(Context context) {
        this(context, null);
    }

    public EnhanceTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EnhanceTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Colours are resolved once, here, and every tab view built later uses these values.
        mSelectedColor = ContextCompat.getColor(context, R.color.colorTextBlack);
        mUnselectedColor = ContextCompat.getColor(context, R.color.colorTextDarkGrey);
        mIndicatorColor = ContextCompat.getColor(context, R.color.colorTextOrange);

        mTabLayout = new TabLayout(context);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // The built-in indicator is hidden because each tab draws its own bar.
        mTabLayout.setSelectedTabIndicatorColor(Color.TRANSPARENT);
        mTabLayout.setBackgroundColor(Color.TRANSPARENT);
        // WRAP_CONTENT width lets the scrollable strip size itself to its tabs.
        addView(mTabLayout, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // Keeps the custom views in step with selection; reselecting needs no change, since the
        // tab is already styled.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabView(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabView(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    public void addTab(String title) {
        TabLayout.Tab tab = mTabLayout.newTab();
        tab.setCustomView(createTabView(title));
        // Styled as unselected before adding. When it is the first tab, addTab selects it and the
        // listener then restyles it as selected.
        updateTabView(tab, false);
        mTabLayout.addTab(tab);
    }

    public void addOnTabSelectedListener(TabLayout.OnTabSelectedListener listener) {
        mTabLayout.addOnTabSelectedListener(listener);
    }

    private View createTabView(String title) {
        Context context = getContext();
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setGravity(Gravity.CENTER);

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TITLE_SIZE_SP);
        titleView.setSingleLine(true);
        titleView.setGravity(Gravity.CENTER);
        container.addView(titleView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View indicator = new View(context);
        indicator.setBackgroundColor(mIndicatorColor);
        LinearLayout.LayoutParams indicatorParams =
                new LinearLayout.LayoutParams(dp(INDICATOR_WIDTH_DP), dp(INDICATOR_HEIGHT_DP));
        indicatorParams.topMargin = dp(4);
        container.addView(indicator, indicatorParams);
        return container;
    }

    private void updateTabView(TabLayout.Tab tab, boolean selected) {
        View view = tab.getCustomView();
        // Skips any tab whose custom view is not createTabView's two-child layout, since the lines
        // below take child 0 as the title and child 1 as the bar.
        if (!(view instanceof LinearLayout) || ((LinearLayout) view).getChildCount() < 2) {
            return;
        }
        LinearLayout container = (LinearLayout) view;
        TextView titleView = (TextView) container.getChildAt(0);
        titleView.setTextColor(selected ? mSelectedColor : mUnselectedColor);
        titleView.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        // INVISIBLE rather than GONE keeps the bar's space, so the title does not shift when
        // selection changes.
        container.getChildAt(1).setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Rounds dp to whole pixels: 18 dp at density 3 is 54 px.
     */
    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }
}
