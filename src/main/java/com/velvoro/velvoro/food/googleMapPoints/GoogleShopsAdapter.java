/*
 * Binds each ShopPoint in a list to a small shop card. The card shows a rounded thumbnail, name,
 * area name, minimum amount, cooking time, today's opening time, distance from the last known
 * location and optional tag chips. A tap on a card passes that card's ShopEntity to the
 * ShopItemListener given to the constructor. The "start at" and "recommend" views of the shared
 * layout are hidden on every bind.
 */
package com.velvoro.velvoro.food.googleMapPoints;

import android.graphics.drawable.Drawable;
import android.location.Location;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.common.utils.glide.GlideApp;
import com.velvoro.velvoro.common.utils.glide.GlideRequest;
import com.velvoro.velvoro.common.utils.glide.GlideRequests;
import com.velvoro.velvoro.common.utils.glide.LengthUntilConverter;
import com.velvoro.velvoro.food.data.ShopEntity;
import com.velvoro.velvoro.food.shops.ShopsTagsAdapter;
import com.velvoro.velvoro.food.utils.LocationUtil;
import com.zhy.view.flowlayout.TagFlowLayout;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GoogleShopsAdapter extends BaseQuickAdapter<ShopPoint, BaseViewHolder> {

    private ShopItemListener mItemListener;

    public GoogleShopsAdapter(ShopItemListener shopItemListener) {
        super(R.layout.fragment_shops_small_item);
        mItemListener = shopItemListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopPoint item) {
        ShopEntity shop = item.getShopEntity();
        // One corner radius, 7 dp turned into pixels for the current screen, is shared by the
        // image and its placeholder so their shapes match.
        int radius = (int) LengthUntilConverter.convertDpToPx(mContext, 7f);

        helper.setGone(R.id.tv_start_at, false).setGone(R.id.tv_recommend, false);

        GlideRequests requests = GlideApp.with(mContext);
        GlideRequest<Drawable> drawableGlideRequest = requests.load(R.mipmap.default_img_large)
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL)));


        // With no small thumbnail URL, the default picture is also loaded as the main image, so
        // the card never stays blank.
        if (!TextUtils.isEmpty(shop.getmThumbSmall())) {
            GlideApp.with(mContext).load(shop.getmThumbSmall()).
                    placeholder(R.mipmap.default_img_large)
                    .thumbnail(
                            drawableGlideRequest
                    )
                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL)))
                    .into((ImageView) helper.getView(R.id.iv_shop));
        } else {
            GlideApp.with(mContext).load(R.mipmap.default_img_large).thumbnail(
                    drawableGlideRequest
            ).transform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL)))
                    .into((ImageView) helper.getView(R.id.iv_shop));
        }
        // Each bind replaces the listener left by an earlier binding of this recycled view, so a
        // tap always reports the shop that is bound now.
        helper.itemView.setOnClickListener(v -> {
            mItemListener.onShopClick(shop);
        });

        // Stays 0 when no location is known, so such a card shows zero in the normal distance
        // format.
        float distance = 0;
        if (LocationUtil.getInstance(mContext).showLocation() != null) {
            Location mLocation = LocationUtil.getInstance(mContext).showLocation();
            Location shopLocation = new Location("shop");
            shopLocation.setLatitude(shop.getLatitude());
            shopLocation.setLongitude(shop.getLongitude());
            // distanceTo returns meters and dividing by 1000 gives kilometers; for example, 2500 m
            // becomes 2.5.
            distance = (mLocation.distanceTo(shopLocation) / 1000);
        }

        helper.setText(R.id.tv_open_time, shop.getTodayOpenTime());

        helper.setText(R.id.tv_name, shop.getName())
                .setText(R.id.tv_address, shop.getBizCircleName())
                .setText(R.id.tv_start_from, mContext.getResources().getString(R.string.fragment_shops_item_min_amount_label, shop.getMinAmount()))
                .setText(R.id.tv_cooking_time, mContext.getResources().getString(R.string.global_time_minute, shop.getCookingMinutes()));


        // At 100 km or more, a fixed maximum label replaces the number. For example, 150000 m
        // gives 150, so the card shows that label.
        if (distance >= 100) {
            helper.setText(R.id.tv_distance, mContext.getResources().getString(R.string.fragment_shops_item_distance_max));
        } else {
            helper.setText(R.id.tv_distance, mContext.getResources().getString(R.string.fragment_shops_item_distance, distance));
        }

        TagFlowLayout tagFlowLayout = helper.getView(R.id.tfl_key_tags);

        // With no tag list the tag area is hidden. Otherwise a new tag adapter is set on each
        // bind, so a recycled card drops the previous shop's tags.
        if (shop.getTags() == null) {
            tagFlowLayout.setBottom(5);
            tagFlowLayout.setVisibility(View.GONE);
        } else {
            tagFlowLayout.setVisibility(View.VISIBLE);
            ShopsTagsAdapter adapter = new ShopsTagsAdapter(shop.getTags());
            tagFlowLayout.setAdapter(adapter);
        }

    }

    /**
     * Receives the ShopEntity of the card that was tapped.
     */
    public interface ShopItemListener {
        void onShopClick(ShopEntity clickedShop);
    }

}
