/*
 * Binds each ShopEntity to a shop card row showing the minimum amount, a rounded thumbnail, a
 * closed badge, distance from the device, opening time, name, city, cooking time and a row of
 * tags. Row clicks go to the ShopItemListener given at construction. The base adapter calls
 * convert for every row it binds, so views looked up there belong to that row only.
 */
package com.velvoro.velvoro.food.segmentshops;

import android.graphics.drawable.Drawable;
import android.location.Location;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.zhy.view.flowlayout.TagFlowLayout;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class SegmentShopsAdapter extends BaseQuickAdapter<ShopEntity, BaseViewHolder> {

    private segmentShopsTagsAdapter segmentShopsTagsAdapter;
    /**
     * Receives each row click; it must be non-null because the click handler calls it without a
     * check.
     */
    private ShopItemListener mItemListener;

    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * These hold only the views of the row bound most recently; each convert call overwrites them.
     */
    private TagFlowLayout tflKeyTags;
    private LinearLayout llclose;

    public SegmentShopsAdapter(ShopItemListener itemListener) {

        super(R.layout.fragment_shops_small_item);
        this.mItemListener = itemListener;

    }

    @Override
    protected void convert(BaseViewHolder helper, ShopEntity item) {


        TextView tvStartAt = helper.getView(R.id.tv_start_at);//最低消费


        // tv_start_at is shown only when the shipping base fee is 2 or less, with that fee
        // formatted into the min-amount string; otherwise it is hidden.
        if (item.getShippingBaseFee() <= 2) {
            tvStartAt.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_start_at, mContext.getResources().getString(R.string.fragment_shops_item_min_amount_label, item.getShippingBaseFee()));
        } else {
            tvStartAt.setVisibility(View.GONE);
        }

        // 7dp converted to pixels for the current screen density. It is the corner radius for both
        // the placeholder and the loaded image.
        int radius = LengthUntilConverter.convertDpToPx(mContext, 7f);
        // The rounded default image, passed to Glide as the thumbnail shown while the real image
        // loads.
        GlideRequest<Drawable> thumbnailRequest = GlideApp.with(mContext)
                .load(R.mipmap.default_img_large)
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL)));

        // An empty or null small-thumbnail URL falls back to loading the default image, so the
        // ImageView is set in both branches and does not keep a picture from a recycled row.
        if (!TextUtils.isEmpty(item.getmThumbSmall())) {

            GlideApp.with(mContext)
                    .load(item.getmThumbSmall())
                    .thumbnail(thumbnailRequest)
                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL)))
                    .into((ImageView) helper.getView(R.id.iv_shop));
        }else{
            GlideApp.with(mContext)
                    .load(R.mipmap.default_img_large)
                    .thumbnail(thumbnailRequest)
                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL)))
                    .into((ImageView) helper.getView(R.id.iv_shop));
        }


        helper.itemView.setOnClickListener(v -> {
            mItemListener.onShopClick(item);
        });

        // Stays 0 when no device location is known, which shows as the normal distance string, not
        // the max label.
        float distance = 0;
        llclose = helper.getView(R.id.ll_close);
        // An open value of 0 shows the close badge; any other value hides it.
        if (item.getOpen() == 0) {
            llclose.setVisibility(View.VISIBLE);
            GlideApp.with(mContext)
                    .load(R.mipmap.close_tag)
                    .into((ImageView) helper.getView(R.id.iv_close));
        } else {
            llclose.setVisibility(View.GONE);
        }
        if (LocationUtil.getInstance(mContext).showLocation() != null) {
            Location myLocation = LocationUtil.getInstance(mContext).showLocation();
            Location shopLocation = new Location("shop");
            shopLocation.setLatitude(item.getLatitude());
            shopLocation.setLongitude(item.getLongitude());
            // distanceTo returns meters, so dividing by 1000 gives kilometers; for example, 2,500
            // m becomes 2.5.
            distance = myLocation.distanceTo(shopLocation) / 1000;
        }

        helper.setText(R.id.tv_open_time, item.getTodayOpenTime());
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_address, item.getCity())
                .setText(R.id.tv_start_from, mContext.getResources().getString(R.string.fragment_shops_item_min_amount_label, item.getMinAmount()))
                .setGone(R.id.iv_close, item.getOpen() == 0)
                .setText(R.id.tv_cooking_time, mContext.getResources().getString(R.string.global_time_minute, item.getCookingMinutes()));
        // Distances of 100 km or more use the fixed max label instead of a number.
        if (distance >= 100) {
            helper.setText(R.id.tv_distance, mContext.getResources().getString(R.string.fragment_shops_item_distance_max));

        } else {
            helper.setText(R.id.tv_distance, mContext.getResources().getString(R.string.fragment_shops_item_distance, distance));
        }

        tflKeyTags = helper.getView(R.id.tfl_key_tags);
        // A null tag list hides the tag row. A non-null list, even an empty one, gets a new tags
        // adapter for this row.
        if (item.getTags() != null) {
            tflKeyTags.setVisibility(View.VISIBLE);
            segmentShopsTagsAdapter = new segmentShopsTagsAdapter(item.getTags());
            tflKeyTags.setAdapter(segmentShopsTagsAdapter);
        } else {
            tflKeyTags.setBottom(5);
            tflKeyTags.setVisibility(View.GONE);
        }


    }

    /**
     * Implemented by the host to react when a shop row is tapped.
     */
    public interface ShopItemListener {

        void onShopClick(ShopEntity shopEntity);
    }
}
