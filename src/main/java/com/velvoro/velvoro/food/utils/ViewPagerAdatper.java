/*
 * Serves the list's views as pages. Each page object is the View itself, so isViewFromObject is an
 * identity check and destroyItem removes that same view. A null list gives zero pages.
 */
package com.velvoro.velvoro.food.utils;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pager adapter over a fixed list of ready-made page views, one page per view.
 */
public class ViewPagerAdatper extends PagerAdapter {

    private final List<View> mViewList;

    public ViewPagerAdatper(List<View> viewList) {
        mViewList = viewList;
    }

    @Override
    public int getCount() {
        return mViewList == null ? 0 : mViewList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = mViewList.get(position);
        // A view still attached to another parent is detached first, because addView throws for a
        // view that already has a parent.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
