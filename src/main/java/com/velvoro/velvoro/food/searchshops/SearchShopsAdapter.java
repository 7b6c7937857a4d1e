/*
 * Binds each ShopEntity into a fragment_shops_small_item row. It sets the shipping-fee label, a
 * rounded thumbnail, the closed badge, the distance from the device's last location, tags and a
 * click handler. It also fills a nested horizontal product list. Shop clicks go to the shop
 * listener, and the product listener is handed to every nested product adapter.
 */
package com.velvoro.velvoro.food.searchshops;

import android.graphics.drawable.Drawable;
import android.location.Location;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.jakewharton.rxbinding.view.RxView;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 搜索的分组店铺列表
 */
class SearchShopsAdapter extends BaseQuickAdapter<ShopEntity, BaseViewHolder> {

    @BindView(R.id.tv_address)
    TextView tvAddress;

    /**
     * Receives the clicked ShopEntity from any row, throttled in convert.
     */
    private ShopItemListener mItemListener;
    /**
     * Shared by every nested SearchProductAdapter, so product events from all rows reach the same
     * listener.
     */
    private SearchProductAdapter.productListener mProductListener;

    /**
     * This field and the two below are overwritten on each convert call, so they only refer to the
     * views of the row bound most recently.
     */
    private TagFlowLayout tflKeyTags;
    private SearchShopsTagsAdapter searchShopsTagsAdapter;

    private LinearLayout llclose;

    SearchShopsAdapter( ShopItemListener itemListener, SearchProductAdapter.productListener productItemListener) {
        super(R.layout.fragment_shops_small_item);
        mItemListener = itemListener;
        mProductListener = productItemListener;
    }


    @Override
    protected void convert(BaseViewHolder helper, ShopEntity item) {

        TextView tvShippingFee = helper.getView(R.id.tv_start_at);
        // Fees above 2 hide the label entirely. For example, 3 hides it, while 2 shows it
        // formatted through the min-amount string.
        if(item.getShippingBaseFee() > 2){
            tvShippingFee.setVisibility(View.GONE);
        }else {
            tvShippingFee.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_start_at, mContext.getResources().getString(R.string.fragment_shops_item_min_amount_label, item.getShippingBaseFee()));
        }

        // A 7dp corner radius is converted to pixels so the rounding looks the same across screen
        // densities.
        int pxRoundingRadius = LengthUntilConverter.convertDpToPx(mContext, 7);
        // This placeholder request becomes the thumbnail shown while the real image loads, using
        // the same crop and corners so the swap does not change shape.
        GlideRequest<Drawable> drawableGlideRequest = GlideApp.with(mContext)
                .load(R.mipmap.default_img_large)
                .transform(new MultiTransformation(
                        new CenterCrop(),
                        new RoundedCornersTransformation(
                                pxRoundingRadius,
                                0,
                                RoundedCornersTransformation.CornerType.ALL)
                ));

        // A null or empty thumb URL falls back to the small default image, still with the
        // placeholder and rounding.
        if (!TextUtils.isEmpty(item.getThumb())) {
            GlideApp.with(mContext).load(item.getThumb())
                    .thumbnail(drawableGlideRequest)
                    .transform(
                    new MultiTransformation(
                            new CenterCrop(),
                            new RoundedCornersTransformation(
                                    pxRoundingRadius,
                                    0,
                                    RoundedCornersTransformation.CornerType.ALL))
            )
                    .into((ImageView) helper.getView(R.id.iv_shop));
        } else {
            GlideApp.with(mContext).load(R.mipmap.default_img_small)
                    .thumbnail(drawableGlideRequest)
                    .transform(
                            new MultiTransformation(
                                    new CenterCrop(),
                                    new RoundedCornersTransformation(
                                            pxRoundingRadius,
                                            0,
                                            RoundedCornersTransformation.CornerType.ALL))
                    )
                    .into((ImageView) helper.getView(R.id.iv_shop));
        }
        llclose = helper.getView(R.id.ll_close);
        // An open value of 0 marks the shop closed and shows the closing overlay with its tag
        // image; any other value hides it.
        if (item.getOpen() == 0) {
            llclose.setVisibility(View.VISIBLE);
            GlideApp.with(mContext).load(R.mipmap.close_tag)
                    .into((ImageView) helper.getView(R.id.iv_close));
        } else {
            llclose.setVisibility(View.GONE);
        }
        // The distance stays 0 when no location is available, so the row then shows a distance of
        // 0 rather than hiding the field.
        float distance = 0f;

        if (LocationUtil.getInstance(mContext).showLocation() != null) {
            Location geoLocStrQuery = LocationUtil.getInstance(mContext).showLocation();
            Location geoLocShop = new Location("shop");
            geoLocShop.setLatitude(item.getLatitude());
            geoLocShop.setLongitude(item.getLongitude());
            // distanceTo returns meters and the division gives kilometers, so 2500 m becomes 2.5.
            float geoDistance = geoLocStrQuery.distanceTo(geoLocShop);
            distance = geoDistance / 1000;
        }
        helper.setText(R.id.tv_open_time,item.getTodayOpenTime());
        helper
                .setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_address, item.getBizCircleName())
                .setText(R.id.tv_start_from, mContext.getResources().getString(R.string.fragment_shops_item_min_amount_label, item.getMinAmount()))
                .setGone(R.id.iv_close, item.getOpen() == 0)
                .setText(R.id.tv_cooking_time, mContext.getResources().getString(R.string.global_time_minute, item.getCookingMinutes()));
        // Distances of 100 km or more show the fixed max label instead of the number, for example
        // 150.3 km.
        if (distance >= 100) {
            helper.setText(R.id.tv_distance, mContext.getResources().getString(R.string.fragment_shops_item_distance_max));
        } else {
            helper.setText(R.id.tv_distance, mContext.getResources().getString(R.string.fragment_shops_item_distance, distance));
        }

        tflKeyTags = helper.getView(R.id.tfl_key_tags);
        // Only a null tag list hides the flow layout; an empty list still makes it visible with a
        // fresh adapter.
        if (item.getTags() == null) {

            tflKeyTags.setBottom(5);
            tflKeyTags.setVisibility(View.GONE);
        } else {

            tflKeyTags.setVisibility(View.VISIBLE);
            searchShopsTagsAdapter = new SearchShopsTagsAdapter(item.getTags());
            tflKeyTags.setAdapter(searchShopsTagsAdapter);
        }
        //店铺的点击监听
        RxView.clicks(helper.itemView).throttleFirst(2, TimeUnit.SECONDS).
                subscribe(aVoid -> mItemListener.onShopClick(item));
        // Each product is wrapped with its shop's id so the product listener can tell which shop
        // an item belongs to.
        List<SearchProductWithShopId> searchProductWithShopIds = new ArrayList<>();

        RecyclerView recyclerView = helper.getView(R.id.product_list);
        // A new layout manager and adapter are created on every bind, so a recycled row never
        // keeps the previous shop's products.
        LinearLayoutManager layoutManager = new LinearLayoutManager(helper.itemView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        SearchProductAdapter searchProductAdapter = new SearchProductAdapter(mProductListener);
        recyclerView.setAdapter(searchProductAdapter);
        // Null products leave the list empty, and setNewData then clears whatever the row showed
        // before.
        if (item.getProducts() != null) {
            item.getProducts().forEach(productEntity -> {
                SearchProductWithShopId searchProductWithShopId = new SearchProductWithShopId();
                searchProductWithShopId.setProductEntity(productEntity);
                searchProductWithShopId.setShopId(item.getShopId());
                searchProductWithShopIds.add(searchProductWithShopId);
            });
        }
        searchProductAdapter.setNewData(searchProductWithShopIds);

    }


    /**
     * Implemented by the screen to react when a shop row is tapped.
     */
    interface ShopItemListener {
        /**
         * 点击店铺的监听
         */
        void onShopClick(ShopEntity shopEntity);
    }
}
