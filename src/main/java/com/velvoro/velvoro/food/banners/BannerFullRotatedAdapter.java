/*
 * Binds banner cards into wide carousel items. The container is 350/375 of the screen width and
 * the image holder is half that width. Each item loads the card image with a placeholder, fills
 * the title and three labels, and shows the first tag plus all tags in a flow layout. It shows no
 * closed-shop overlay, and throttled clicks forward the card's event URL to the listener.
 */
package com.velvoro.velvoro.food.banners;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.common.utils.glide.GlideApp;
import com.velvoro.velvoro.food.data.BannerCardEntity;
import com.velvoro.velvoro.food.data.TagsEntity;
import com.jakewharton.rxbinding.view.RxView;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.concurrent.TimeUnit;

class BannerFullRotatedAdapter extends BaseQuickAdapter<BannerCardEntity, BaseViewHolder> {

    /**
     * Receives the event URL of a tapped card.
     */
    interface FullRotatedListener {
        void onItemClick(String url);
    }

    private FullRotatedListener mListener;

    /**
     * The listener must be non-null; click handlers call it without a check.
     */
    BannerFullRotatedAdapter(FullRotatedListener listener) {
        super(R.layout.fragment_banner_rotated_full_item);
        mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, BannerCardEntity item) {

        // Integer division truncates before rounding: 1080 px gives 378000 / 375 = 1008.
        int width = Math.round(mContext.getResources().getDisplayMetrics().widthPixels * 350 / 375);
        int height = Math.round(width * 290 / 320);

        FrameLayout.LayoutParams llp = new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        helper.getView(R.id.ll_container).setLayoutParams(llp);

        // Overwrites the earlier ratio-based height with half the width, e.g. 1008 / 2 = 504.
        height = Math.round(width / 2);
        // The cast requires rel_img's parent to be a LinearLayout; editing the existing params
        // keeps its margins and weight, and setting them again requests a new layout.
        LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) helper.getView(R.id.rel_img).getLayoutParams();
        ll.height = height;
        helper.getView(R.id.rel_img).setLayoutParams(ll);

        GlideApp.with(mContext).load(item.getmImage())
                .placeholder(R.mipmap.default_img_large).into((ImageView) helper.getView(R.id.iv_rotated_img));

        helper.setText(R.id.tv_shop_name, item.getmTitle())
                .setText(R.id.tv_start_at, item.getmLable1())
                .setText(R.id.tv_cooking_time, item.getmLable2())
                .setText(R.id.tv_distance, item.getmLable3());

        // 标签
        //------------------------
        TagFlowLayout tfl = helper.getView(R.id.tfl_key_tags);
        // A null or empty list hides both the first-tag text and the flow layout.
        if (item.getmTags() != null && item.getmTags().size() > 0) {

            TagsEntity tagsEntity = item.getmTags().get(0);
            if (tagsEntity != null) {
                helper.setText(R.id.txt_first_tag, tagsEntity.getTag());
                // true makes the view VISIBLE; false makes it GONE.
                helper.setGone(R.id.txt_first_tag, true);
            } else {
                helper.setGone(R.id.txt_first_tag, false);
            }

            tfl.setVisibility(View.VISIBLE);
            // Each bind gives the flow layout a fresh adapter over the current card's tags.
            BannerCardsTagsAdapter shopTagAdapter = new BannerCardsTagsAdapter(item.getmTags());
            tfl.setAdapter(shopTagAdapter);
        } else {
            helper.setGone(R.id.txt_first_tag, false);
            tfl.setVisibility(View.GONE);
        }

        //防抖
        RxView.clicks(helper.itemView).throttleFirst(2, TimeUnit.SECONDS).subscribe(v -> {
            // Taps within 2 seconds of an accepted one are dropped.
            mListener.onItemClick(item.getmEventUrl());

        });

    }


}
