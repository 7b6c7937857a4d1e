/*
 * Binds each ShopEntity to a small shop card row: fee label, rounded shop image with a default
 * fallback, closed overlay, distance from the current location, opening time, name, area, minimum
 * amount, cooking time and tags. Clicks on a row go to the ShopItemListener passed to the
 * constructor. Each conditional visibility is set in both branches, because rows are reused for
 * other shops and must not keep the previous shop's state.
 */
package com.velvoro.velvoro.food.shops;

import android.graphics.drawable.Drawable;
import android.location.Location;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.common.utils.glide.GlideApp;
import com.velvoro.velvoro.common.utils.glide.GlideRequest;
import com.velvoro.velvoro.common.utils.glide.LengthUntilConverter;
import com.velvoro.velvoro.food.data.ShopEntity;
import com.velvoro.velvoro.food.utils.LocationUtil;
import com.zhy.view.flowlayout.TagFlowLayout;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Shops Card的转换器
 */

public class ShopsSmallAdapter extends BaseQuickAdapter<ShopEntity,BaseViewHolder> {

    private ShopItemListener mItemListener;


    public ShopsSmallAdapter(ShopItemListener itemListener) {
        super(R.layout.fragment_shops_small_item);
        this.mItemListener = itemListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopEntity item) {
        TextView tv_start_at = helper.getView(R.id.tv_start_at);
        // A base shipping fee of 2.0 or less is shown through the minimum-amount label string, and
        // a higher fee hides the label. Example: a fee of 1.5 is shown, while 3.0 is not.
        if (item.getShippingBaseFee() <= 2.0f) {
            tv_start_at.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_start_at, mContext.getResources()
                    .getString(R.string.fragment_shops_item_min_amount_label, item.getShippingBaseFee()));
        } else {
            tv_start_at.setVisibility(View.GONE);
        }
        // 7 dp is converted to pixels for this screen, and the same radius rounds all four corners
        // of both the image and its thumbnail.
        int radius = LengthUntilConverter.convertDpToPx(mContext, 7.0f);
        // This request loads the default image with the same crop and corners. It serves as the
        // thumbnail, so a rounded placeholder shows while the real image loads.
        GlideRequest<Drawable> mThumbnailBuilder = GlideApp
                .with(mContext)
                .load(R.mipmap.default_img_large)
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL)));
        // A null or empty small-thumbnail address loads the default image instead of a URL.
        if(!TextUtils.isEmpty(item.getmThumbSmall())) {
            GlideApp.with(mContext)
                    .load(item.getmThumbSmall())
                    .placeholder(R.mipmap.default_img_large)
                    .thumbnail(mThumbnailBuilder)
                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL)))
                    .into((ImageView) helper.getView(R.id.iv_shop));
        }else {
            GlideApp.with(mContext)
                    .load(R.mipmap.default_img_large)
                    .thumbnail(mThumbnailBuilder)
                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL)))
                    .into((ImageView) helper.getView(R.id.iv_shop));
        }

        // The listener is set again on every bind, so a reused row reports the shop it now shows.
        helper.itemView.setOnClickListener(view -> {
            mItemListener.onShopClick(item);
        });
        LinearLayout ll_close = helper.getView(R.id.ll_close);
        // A getOpen() value of 0 is treated as closed, which shows the overlay and its tag image;
        // any other value hides the overlay.
        if (item.getOpen() == 0) {
            ll_close.setVisibility(View.VISIBLE);
            GlideApp.with(mContext)
                    .load(R.mipmap.close_tag)
                    .into((ImageView) helper.getView(R.id.iv_close));
        } else {
            ll_close.setVisibility(View.GONE);
        }
        // Distance is in km: distanceTo gives metres, so 2500 m becomes 2.5. When no location is
        // known, the distance stays 0.
        float distance = 0;
        if (LocationUtil.getInstance(mContext).showLocation() != null) {
            Location start = LocationUtil.getInstance(mContext).showLocation();
            Location end = new Location("shop");
            end.setLatitude(item.getLatitude());
            end.setLongitude(item.getLongitude());
            distance = start.distanceTo(end) / 1000;
        }

        helper.setText(R.id.tv_open_time, item.getTodayOpenTime());
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_address, item.getBizCircleName())
                .setText(R.id.tv_start_from, mContext.getResources().getString(R.string.fragment_shops_item_min_amount_label, item.getMinAmount()))
                .setText(R.id.tv_cooking_time, mContext.getResources().getString(R.string.global_time_minute,item.getCookingMinutes()))
                .setGone(R.id.tv_recommend, false)
                .setGone(R.id.iv_close, item.getOpen() == 0);
        // At 100 km or more, a fixed label replaces the number.
        if (distance >= 100) {
            helper.setText(R.id.tv_distance, mContext.getResources().getString(R.string.fragment_shops_item_distance_max));
        } else {
            helper.setText(R.id.tv_distance, mContext.getResources().getString(R.string.fragment_shops_item_distance, distance));
        }
        TagFlowLayout tagFlowLayout = helper.getView(R.id.tfl_key_tags);
        // Null tags hide the tag row. Otherwise a new tag adapter for this shop's tags is set on
        // every bind.
        if (item.getTags() == null) {
            tagFlowLayout.setBottom(5);
            tagFlowLayout.setVisibility(View.GONE);
        } else {
            tagFlowLayout.setVisibility(View.VISIBLE);
            ShopsTagsAdapter tagsAdapter = new ShopsTagsAdapter(item.getTags());
            tagFlowLayout.setAdapter(tagsAdapter);
        }
    }

    public interface ShopItemListener{
        void onShopClick(ShopEntity shop);
    }

}
