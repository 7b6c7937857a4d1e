/*
 * A two-page adapter: each createFragment call returns a fresh GroupAndExpressFragment whatever
 * the position, so both pages show the same kind of fragment.
 */
package com.velvoro.velvoro.food.groupandexpress;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class ViewPagerAdapter extends FragmentStateAdapter {
    private static final int NUM_PAGES = 2;

    public ViewPagerAdapter(FragmentActivity fa) {
        super(fa);
    }

    @Override
    public Fragment createFragment(int position)
    {
        return new GroupAndExpressFragment();
    }

    @Override
    public int getItemCount()
    {
        return NUM_PAGES;
    }
}
