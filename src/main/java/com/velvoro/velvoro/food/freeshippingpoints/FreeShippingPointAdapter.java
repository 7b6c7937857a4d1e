/*
 * Renders each free-shipping point as a row with its name, address, a combined line for starting
 * price and delivery discount, and a rounded thumbnail. Row taps are forwarded to the listener
 * given at construction.
 */
package com.velvoro.velvoro.food.freeshippingpoints;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.common.utils.glide.GlideApp;
import com.velvoro.velvoro.common.utils.glide.GlideRequest;
import com.velvoro.velvoro.common.utils.glide.LengthUntilConverter;
import com.velvoro.velvoro.food.data.FreeShippingPointEntity;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class FreeShippingPointAdapter extends BaseQuickAdapter<FreeShippingPointEntity, BaseViewHolder> {
    private PointsItemListener mPointsItemListener;

    FreeShippingPointAdapter(PointsItemListener pointsItemListener) {
        super(R.layout.fragment_free_shipping_points_item);
        mPointsItemListener = pointsItemListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, FreeShippingPointEntity item) {
        // The amount text joins two formatted strings with no separator between them. Each string
        // inserts one value from the item into its format.
        helper.setText(R.id.tv_title, item.getmName())
                .setText(R.id.tv_address, item.getmAddress())
                .setText(R.id.tv_free_shipping_amount,mContext
                        .getResources().getString(R.string.fragment_free_shipping_points_start,item.getmDeliveryStartingPrice()) +
                        mContext.getResources().getString(R.string.fragment_free_shipping_points_delivery,item.getmShippingFeeDiscount())
                );

        // The 25 dp radius is converted to pixels, because RoundedCornersTransformation takes a
        // pixel radius.
        int borderRadius = LengthUntilConverter.convertDpToPx(mContext, 25f);
        ImageView target = helper.getView(R.id.iv_free_shipping_thumb);
        RoundedCornersTransformation transformation = new RoundedCornersTransformation(borderRadius
                , 0, RoundedCornersTransformation.CornerType.ALL);
        // CenterCrop runs first, so the corners are rounded on the already cropped image. In the
        // other order, the crop would cut off part of the rounding.
        MultiTransformation multiTransformation = new MultiTransformation(new CenterCrop(), transformation);
        // The default image gets the same transformations and is used as the thumbnail, so a
        // matching placeholder shows while the real image loads.
        GlideRequest<Drawable> placeHolder = GlideApp.with(mContext).load(R.mipmap.couponcode_img_default).transform(multiTransformation);

        GlideApp.with(mContext)
                .load((item.getmImage()))
                .thumbnail(placeHolder)
                .transform(multiTransformation)
                .into(target);


        // A listener is set on each bind because rows are recycled and must point at the item they
        // currently show.
        helper.itemView.setOnClickListener((v)->{
            mPointsItemListener.onPointsClick(item);
        });
    }

    interface PointsItemListener {
        void onPointsClick(FreeShippingPointEntity item);
    }
}
