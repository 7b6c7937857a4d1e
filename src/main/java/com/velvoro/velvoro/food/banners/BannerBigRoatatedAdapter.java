/*
 * Binds banner cards into large carousel items. Each bind sizes the container to 320/375 of the
 * screen width, and the image and closed overlay to half that width. It loads the card image
 * through Glide with a placeholder, shows a closed-shop overlay when the open flag is 0, and fills
 * the title and three label texts. It shows the first tag as text and all tags in a flow layout
 * through BannerCardsTagsAdapter. Throttled clicks forward the card's event URL to the listener
 * given to the constructor.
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
import com.velvoro.velvoro.food.data.TagsEntity;
import com.jakewharton.rxbinding.view.RxView;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.concurrent.TimeUnit;

/**
 * Banner home page 大屏
 */
public class BannerBigRoatatedAdapter extends BaseQuickAdapter<BannerCardEntity, BaseViewHolder> {

    /**
     * Receives the event URL of a tapped card; one instance serves every item's click
     * subscription.
     */
    interface BigRoatateddListener {
        void onItemClick(String url);
    }

    private BigRoatateddListener mListener;
    private LinearLayout llclose;

    /**
     * The listener must be non-null, because each item's click handler calls it without a check.
     */
    BannerBigRoatatedAdapter(BigRoatateddListener listener) {
        super(R.layout.fragment_banner_rotated_big_item);
        mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, BannerCardEntity item) {

        // Integer arithmetic runs before Math.round, so the division already truncates; 1080 px
        // gives 345600 / 375 = 921.
        int width = Math.round(mContext.getResources().getDisplayMetrics().widthPixels * 320 / 375);
        int height = Math.round(width * 290 / 320);

        // 图片高度为宽度的一半
        //------------------------
        int height2 = Math.round(width / 2);
        // The width is fixed, and the height wraps content so the rows under the image decide the
        // card height.
        FrameLayout.LayoutParams llp = new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);

        helper.getView(R.id.ll_container).setLayoutParams(llp);

        ImageView imageView = helper.getView(R.id.iv_rotated_img);
        // The height is half the card width, e.g. 921 / 2 = 460 px; image and overlay share these
        // params, so the overlay covers exactly the image area.
        RelativeLayout.LayoutParams llps = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height2);
        imageView.setLayoutParams(llps);

        LinearLayout llclose = helper.getView(R.id.ll_close);
        llclose.setLayoutParams(llps);

        GlideApp.with(mContext).load(item.getmImage()).placeholder(R.mipmap.default_img_large).into((ImageView) helper.getView(R.id.iv_rotated_img));

        // The else branch matters because recycled holders may still show the overlay from a
        // previous card.
        if (item.getmOpen() == 0) {
            llclose.setVisibility(View.VISIBLE);
        } else {
            llclose.setVisibility(View.GONE);
        }


        // close商家
        //------------------------
        LinearLayout ll_close = helper.getView(R.id.ll_close);
        // This also loads the close tag image into iv_close whenever the overlay is shown.
        if (item.getmOpen() == 0) {
            ll_close.setVisibility(View.VISIBLE);
            GlideApp.with(mContext).load(R.mipmap.close_tag).into((ImageView) helper.getView(R.id.iv_close));
        } else {
            ll_close.setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_shop_name, item.getmTitle())
                .setText(R.id.tv_start_at, item.getmLable1())
                .setText(R.id.tv_cooking_time, item.getmLable2())
                .setText(R.id.tv_distance, item.getmLable3());


        // 标签
        //------------------------
        TagFlowLayout tfl = helper.getView(R.id.tfl_key_tags);
        // A null or empty tag list hides both the first-tag text and the flow layout.
        if (item.getmTags() != null && item.getmTags().size() > 0) {

            TagsEntity tagsEntity = item.getmTags().get(0);
            if (tagsEntity != null) {
                helper.setText(R.id.txt_first_tag, tagsEntity.getTag());
                // BaseViewHolder.setGone takes a visibility flag: true makes the view VISIBLE,
                // false makes it GONE.
                helper.setGone(R.id.txt_first_tag, true);
            } else {
                helper.setGone(R.id.txt_first_tag, false);
            }

            tfl.setVisibility(View.VISIBLE);
            // A new adapter is built on every bind, so the flow layout always shows the current
            // card's full list, including the first tag again.
            BannerCardsTagsAdapter shopTagAdapter = new BannerCardsTagsAdapter(item.getmTags());
            tfl.setAdapter(shopTagAdapter);
        } else {
            helper.setGone(R.id.txt_first_tag, false);
            tfl.setVisibility(View.GONE);
        }

        //防抖
        RxView.clicks(helper.itemView).throttleFirst(2, TimeUnit.SECONDS).subscribe(v -> {
            // throttleFirst passes the first click and drops further clicks for 2 seconds, so one
            // tap cannot open the URL twice.
            mListener.onItemClick(item.getmEventUrl());
        });

    }


}
