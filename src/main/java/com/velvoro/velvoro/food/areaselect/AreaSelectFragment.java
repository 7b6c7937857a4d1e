/*
 * Displays an area name beside arrow and location icons. A tap on the background opens
 * AreasActivity for a result, with a bottom-in animation. It is the view half of the area-select
 * contract: its presenter, mPresenter from the base class, pushes names in through showAreaName,
 * and reload asks that presenter to load again. startLoading and finishLoading set and clear a
 * flag that makes taps be ignored, and changeTitleColor switches between dark and white styling.
 */
package com.velvoro.velvoro.food.areaselect;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvoro.velvoro.BaseFragment;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.areas.AreasActivity;

public class AreaSelectFragment extends BaseFragment<AreaSelectContract.Presenter>
        implements AreaSelectContract.View {

    /**
     * Set by startLoading and cleared by finishLoading; while it is true, background taps do
     * nothing.
     */
    private boolean isLoading = false;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_icon_area_top_select_arrow)
    ImageView ivArrow;
    @BindView(R.id.iv_icon_area_top_location)
    ImageView ivLocation;

    public AreaSelectFragment() {
        // Required empty public constructor
    }

    public static AreaSelectFragment newInstance() {
        return new AreaSelectFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Asks the presenter to fetch the area name again; the chosen text comes back through
     * showAreaName.
     */
    public void reload() {
        mPresenter.loadAreaName();
    }

    @Override
    public void showAreasActivity() {
        // With no host activity there is no context to build the Intent from, so the request is
        // dropped.
        if (mActivity == null){
            return;
        }
        Intent intent = new Intent(mActivity, AreasActivity.class);
        // Request code 0 routes the result of AreasActivity back to this fragment.
        startActivityForResult(intent, 0);
        // 底部弹入动画
        intentAnimationbtt();
    }

    @Override
    public void showAreaName(String areaName) {
        tvTitle.setText(areaName);
    }

    @OnClick(R.id.ll_background)
    public void onClick() {

        // 加载中不响应点击
        if (isLoading) return;
            showAreasActivity();
    }

    public void startLoading() {
        isLoading = true;
    }

    public void finishLoading() {
        isLoading = false;
    }

    @Override
    public void changeTitleColor(boolean isDarkTitle) {
        // isDarkTitle 显示黑色
        if (isDarkTitle) {
            // The dark style tints both icons with a colour filter, while the white style instead
            // sets their image resources again.
            tvTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.colorTextPureBlack));
            ivArrow.setColorFilter( ContextCompat.getColor(mActivity, R.color.colorTextPureBlack ));
            ivLocation.setColorFilter( ContextCompat.getColor(mActivity, R.color.colorTextPureBlack ));
        } else {
            tvTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.colorTextWhite));
            ivArrow.setImageResource(R.mipmap.icon_area_top_select_arrow);
            ivLocation.setImageResource(R.mipmap.icon_area_top_location);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_area_select;
    }

}
