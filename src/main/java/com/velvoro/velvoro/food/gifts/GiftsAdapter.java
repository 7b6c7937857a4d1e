/*
 * List adapter for gift rows: for each GiftEntity it loads the product image into a
 * center-cropped, rounded image view, falling back to a default image when the path is null or
 * empty. It fills the name, price and time texts and forwards QR-code button clicks to the
 * GiftItemListener given at construction.
 */
package com.velvoro.velvoro.food.gifts;

import android.widget.ImageView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.common.utils.glide.GlideApp;
import com.velvoro.velvoro.food.data.GiftEntity;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

class GiftsAdapter extends BaseQuickAdapter<GiftEntity, BaseViewHolder> {

    private GiftItemListener mItemListener;

    GiftsAdapter(GiftItemListener itemListener) {
        super(R.layout.fragment_gifts_item);
        mItemListener = itemListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftEntity item) {
        // A null or empty image path takes the else branch, which loads the default resource with
        // the same transform so every row looks alike.
        if (item.getProductImage() != null && !item.getProductImage().equals("")) {
            GlideApp.with(mContext)
                    .load(item.getProductImage())
                    .placeholder(R.mipmap.default_img_small)
                    .error(R.mipmap.default_img_small)
                    .transform(new MultiTransformation<>(
                            new CenterCrop(),
                            new RoundedCorners(20)))
                    .into((ImageView) helper.getView(R.id.iv_gift));
        } else {
            GlideApp.with(mContext)
                    .load(R.mipmap.default_img_small)
                    .placeholder(R.mipmap.default_img_small)
                    .error(R.mipmap.default_img_small)
                    .transform(new MultiTransformation<>(
                            new CenterCrop(),
                            new RoundedCorners(20)))
                    .into((ImageView) helper.getView(R.id.iv_gift));
        }
        helper.setText(R.id.tv_name, item.getProductName())
                .setText(R.id.tv_credit, String.valueOf(item.getPrice()))
                .setText(R.id.tv_time, String.format(mContext.getResources().getString(R.string.fragment_gifts_item_time), item.getTime()));

        // throttleFirst passes the first click and drops the rest for 2 seconds, e.g. taps at 0 s
        // and 1.5 s give one callback and a tap at 2.5 s gives another; a new click subscription
        // is made each time a row is bound.
        RxView.clicks(helper.getView(R.id.bt_qr_code))
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(aVoid -> mItemListener.onGiftClick(item));
    }

    /**
     * Listener for clicks on the QR code button of a gift in the list.
     */
    interface GiftItemListener {
        void onGiftClick(GiftEntity clickedGift);
    }
}
