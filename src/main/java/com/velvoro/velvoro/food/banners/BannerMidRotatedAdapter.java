/*
 * Binds banner cards into mid-size carousel items. Each item is 230/375 of the screen width, with
 * an image 130/220 of that width. It loads the card image, shows a closed-shop overlay when the
 * open flag is 0, and sets the title and two labels. A tag flow layout is shown whenever the tag
 * list is non-null, and throttled clicks forward the card's event URL.
 */
package com.velvoro.velvoro.food.banners;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.common.utils.glide.GlideApp;
import com.velvoro.velvoro.food.data.BannerCardEntity;
import com.jakewharton.rxbinding.view.RxView;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.concurrent.TimeUnit;

/**
 * Banner home page 中屏
 */
public class BannerMidRotatedAdapter extends BaseQuickAdapter<BannerCardEntity, BaseViewHolder> {

    interface MidRoataedListener {
        void onItemClick(String url);
    }

    private MidRoataedListener mListener;
    /**
     * Reassigned on every bind, so it refers to the overlay of the most recently bound item.
     */
    private LinearLayout llclose;

    BannerMidRotatedAdapter(MidRoataedListener listener) {
        super(R.layout.fragment_banner_rotated_mid_item);
        mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, BannerCardEntity item) {

        // Integer math: 1080 px gives 248400 / 375 = 662.
        int width = Math.round(mContext.getResources().getDisplayMetrics().widthPixels * 230 / 375);

        int height = Math.round(width * 240 / 220);


        // 662 * 130 = 86060, and 86060 / 220 = 391 after truncation.
        int height2 = Math.round(width * 130 / 220);
        // The params types require rel_item's parent to be a RelativeLayout and the image's parent
        // to be a FrameLayout.
        RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        helper.getView(R.id.rel_item).setLayoutParams(llp);
        ImageView imageView = helper.getView(R.id.iv_rotated_img);

        FrameLayout.LayoutParams llps = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height2);
        imageView.setLayoutParams(llps);

        GlideApp.with(mContext).load(item.getmImage())
                .placeholder(R.mipmap.default_img_large).into((ImageView) helper.getView(R.id.iv_rotated_img));

        llclose = helper.getView(R.id.ll_close);
        // An open flag of 0 shows the overlay; any other value hides it, which also clears state
        // left on a recycled holder.
        if (item.getmOpen() == 0) {
            llclose.setVisibility(View.VISIBLE);
            GlideApp.with(mContext).load(R.mipmap.close_tag).into((ImageView) helper.getView(R.id.iv_close));
        } else {
            llclose.setVisibility(View.GONE);
        }


        // close商家
        //------------------------
        LinearLayout ll_close = helper.getView(R.id.ll_close);
        if (item.getmOpen() == 0) {
            ll_close.setVisibility(View.VISIBLE);
            GlideApp.with(mContext).load(R.mipmap.close_tag).into((ImageView) helper.getView(R.id.iv_close));
        } else {
            ll_close.setVisibility(View.GONE);
        }


        //防抖
        RxView.clicks(helper.itemView).throttleFirst(2, TimeUnit.SECONDS).subscribe(v -> {
            mListener.onItemClick(item.getmEventUrl());
        });


        helper.setText(R.id.tv_shop_name, item.getmTitle())
                .setText(R.id.tv_start_at, item.getmLable1())
                .setText(R.id.tv_cooking_time, item.getmLable2());


        // 标签
        TagFlowLayout tfl = helper.getView(R.id.tfl_key_tags);
        // Only null hides the flow layout; an empty list leaves it visible with no chips, and no
        // first-tag text is set here.
        if (item.getmTags() != null) {
            tfl.setVisibility(View.VISIBLE);
            BannerCardsTagsAdapter shopTagAdapter = new BannerCardsTagsAdapter(item.getmTags());
            tfl.setAdapter(shopTagAdapter);
        } else {
            tfl.setVisibility(View.GONE);
        }
    }


}
