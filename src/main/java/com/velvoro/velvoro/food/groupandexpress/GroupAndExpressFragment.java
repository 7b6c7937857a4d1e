/*
 * A fragment with the fragment_group_and_express layout and no behaviour of its own beyond its
 * base class. newInatance returns a new instance on each call, and ViewPagerAdapter creates one
 * for each page.
 */
package com.velvoro.velvoro.food.groupandexpress;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.velvoro.velvoro.BaseFragment;
import com.velvoro.velvoro.R;

public class GroupAndExpressFragment extends BaseFragment<GroupAndExpressContract.Presenter> implements GroupAndExpressContract.View{

    public static GroupAndExpressFragment newInatance() { return new GroupAndExpressFragment(); }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (mActivity == null)
        {
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_group_and_express;
    }
}
