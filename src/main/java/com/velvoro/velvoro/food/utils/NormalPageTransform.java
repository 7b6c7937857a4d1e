/*
 * ViewPager page transformer that leaves every page as it is, since transformPage changes nothing.
 */
package com.velvoro.velvoro.food.utils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class NormalPageTransform implements ViewPager.PageTransformer {

    @Override
    public void transformPage(@NonNull View page, float position) {

    }
}
