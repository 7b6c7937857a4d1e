/*
 * Binds ShopEntity items to fragment_shops_small_item rows. Each row shows a minimum-amount label,
 * a rounded shop image, a closed badge, opening time, name, city, cooking time, distance from the
 * device location and a tag flow. Row taps go back through ShopItemListener. itemCount gives only
 * the first row bound since the last clearCount a 20dp top margin, so callers reset it before
 * supplying new data, as EventShopsFragment.showShops does.
 */
package com.velvoro.velvoro.food.eventshops;

import android.graphics.drawable.Drawable;
import android.location.Location;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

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

class EventShopsAdapter extends BaseQuickAdapter<ShopEntity, BaseViewHolder> {

    private ShopItemListener mItemListener;
    /**
     * Counts convert calls since the last clearCount; only the call that brings it to 1 adds the
     * top margin.
     */
    private int itemCount = 0;
    private LinearLayout llclose;
    private LinearLayout llShopitem;
    private EventShopsTagsAdapter eventShopsTagsAdapter;
    private TagFlowLayout tflKeyTags;

    /**
     * Implemented by the hosting fragment; it receives the entity of the tapped row.
     */
    interface ShopItemListener {
        void onShopClick(ShopEntity clickedShop);
    }

    EventShopsAdapter(ShopItemListener itemListener) {
        super(R.layout.fragment_shops_small_item);
        mItemListener = itemListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ShopEntity item) {
        // shop min amount
        TextView tvStartAt = helper.getView(R.id.tv_start_at);
        // A base shipping fee of 2.0 or less shows the label formatted with that fee, so 1.5 shows
        // it and 2.5 hides it with GONE, which frees its space.
        if (item.getShippingBaseFee() <= 2.0f) {
            tvStartAt.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_start_at,
                    mContext.getResources().getString(R.string.fragment_shops_item_min_amount_label, (item.getShippingBaseFee())));
        } else {
            tvStartAt.setVisibility(View.GONE);
        }
        // New LayoutParams on every bind replace whatever margin a recycled row carried, so the
        // extra top margin does not spread to other rows.
        ConstraintLayout.LayoutParams clParam = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llShopitem = helper.getView(R.id.ll_shop_item);
        // 20dp converted to pixels with the screen density, for example 60px at density 3.0.
        int toMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, mContext.getResources().getDisplayMetrics());
        itemCount++;
        if (itemCount == 1) {
            clParam.setMargins(0, toMargin, 0, 0);
            llShopitem.setLayoutParams(clParam);
        } else {
            llShopitem.setLayoutParams(clParam);
        }
        int radius = LengthUntilConverter.convertDpToPx(mContext, 7f);

        // Placeholder request: the default image cropped and rounded like the real one with the
        // 7dp radius, used as the thumbnail while the real image loads.
        GlideRequest<Drawable> requestBuilderloading = GlideApp.with(mContext)
                .load(R.mipmap.default_img_large)
                .transform(new MultiTransformation<>(new CenterCrop(),
                        new RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL)));

        // A null or empty preview url falls back to the default image, so both branches give the
        // ImageView a new request and a recycled row does not keep another shop's picture.
        if (!TextUtils.isEmpty(item.getPreview_img())) {
            GlideRequest<Drawable> requestBuilder = GlideApp.with(
                    mContext).load(item.getPreview_img())
                    .thumbnail(requestBuilderloading)
                    .transform(new MultiTransformation<>(new CenterCrop(),
                            new RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL)));
            requestBuilder.into((ImageView) helper.getView(R.id.iv_shop));

        } else {
            GlideRequest<Drawable> requestBuilder = GlideApp.with(
                    mContext).load(R.mipmap.default_img_large)
                    .thumbnail(requestBuilderloading)
                    .transform(new MultiTransformation<>(new CenterCrop(),
                            new RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL)));
            requestBuilder.into((ImageView) helper.getView(R.id.iv_shop));
        }
        // The lambda captures this bind's item, so a recycled view reports the shop it shows now.
        helper.itemView.setOnClickListener(v -> mItemListener.onShopClick(item));
        llclose = helper.getView(R.id.ll_close);
        // getOpen of 0 marks a closed shop, which shows the close layout with its tag image; any
        // other value hides it.
        if (item.getOpen() == 0) { //not open
            llclose.setVisibility(View.VISIBLE);
            GlideApp.with(mContext).load(R.mipmap.close_tag).into((ImageView) helper.getView(R.id.iv_close));
        } else {
            llclose.setVisibility(View.GONE);
        }
        // Stays 0 when no location is known, and the formatted distance then reads 0.
        Float distance = (float) 0;
        if (LocationUtil.getInstance(mContext).showLocation() != null) {
            Location currentLocation = LocationUtil.getInstance(mContext).showLocation();
            Location shopLocation = new Location("shop");
            shopLocation.setLatitude(item.getLatitude());
            shopLocation.setLongitude(item.getLongitude());
            distance = currentLocation.distanceTo(shopLocation);  // unit meter
            distance = (float) distance / 1000;  // unit km
        }

        helper.setText(R.id.tv_open_time, item.getTodayOpenTime());
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_address, item.getCity())
                .setGone(R.id.iv_close, item.getOpen() == 0)
                .setText(R.id.tv_cooking_time,
                        mContext.getResources().getString(R.string.global_time_minute, item.getCookingMinutes()));
        // At 100 km or more a fixed max text replaces the number: 2500 m becomes 2.5 and is shown,
        // while 150000 m becomes 150 and shows the max text.
        if (distance >= 100) {
            helper.setText(R.id.tv_distance,
                    mContext.getResources().getString(R.string.fragment_shops_item_distance_max));
        } else {
            helper.setText(R.id.tv_distance,
                    mContext.getResources().getString(R.string.fragment_shops_item_distance, distance));
        }
        tflKeyTags = helper.getView(R.id.tfl_key_tags);
        // A null tag list hides the flow layout. Otherwise each bind builds a new tags adapter, so
        // a recycled row shows this shop's tags.
        if (item.getTags() == null) {
            tflKeyTags.setBottom(5);
            tflKeyTags.setVisibility(View.GONE);
        } else {
            tflKeyTags.setVisibility(View.VISIBLE);
            eventShopsTagsAdapter = new EventShopsTagsAdapter(item.getTags());
            tflKeyTags.setAdapter(eventShopsTagsAdapter);
        }
    }

    /**
     * Call before replacing the data so the next first bound row gets the top margin again.
     */
    public void clearCount() {
        itemCount = 0;
    }
}
