/*
 * Binds BannerCardEntity items to small horizontal cards: a sized, rounded image, a title, a
 * subtitle, a current price and a struck-through original price. Each card's throttled click hands
 * the card's event URL to the RotatedItemListener passed at construction.
 */
package com.velvoro.velvoro.food.banners;

import android.graphics.Paint;
import android.util.DisplayMetrics;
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
import com.velvoro.velvoro.common.utils.glide.LengthUntilConverter;
import com.velvoro.velvoro.food.data.BannerCardEntity;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class BannerSmallRotatedAdapter extends BaseQuickAdapter<BannerCardEntity, BaseViewHolder> {
    interface RotatedItemListener {
        void onitemClick(String url);
    }

    private RotatedItemListener mitemListener;

    BannerSmallRotatedAdapter(RotatedItemListener mitemListener) {
        super(R.layout.fragment_banner_shop_items);
        this.mitemListener=mitemListener;
    }
    @Override
    protected void convert(BaseViewHolder helper, BannerCardEntity rotatedDataEntity) {
        // The 7dp top-corner radius matches the shop cards in BannerShopsAdapter.
        int radius = LengthUntilConverter.convertDpToPx(mContext, 7F);
        ImageView ivFood = helper.getView(R.id.iv_recommend_dishes);
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        float density = dm.density;
        //calculate width
        float margin = LengthUntilConverter.convertDpToPx(mContext,50f);
        float width = (dm.widthPixels - margin)*2F/5F;
        int v2Width = Math.round(width);
        // Integer division truncates, so the height is rounded down.
        int v2Height = v2Width*3/4;


        // Setting explicit layout params fixes the image size before Glide loads the image, so
        // cards keep their size while loading.
        ivFood.setLayoutParams(new LinearLayout.LayoutParams(v2Width, v2Height));
        GlideApp.with(mContext).load(rotatedDataEntity.getmImage())
                .placeholder(R.mipmap.default_img_large)
                .transform(new MultiTransformation<>(new CenterCrop(),
                        new RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.TOP)))
                .into(ivFood);

        // The price row is made visible on every bind, so a recycled row never keeps it hidden.
        helper.setVisible(R.id.ll_price,true);
        helper.setText(R.id.tv_dishes, rotatedDataEntity.getmTitle())
                .setText(R.id.tv_shop_name, rotatedDataEntity.getmSubtitle())
                .setText(R.id.tv_price_now, rotatedDataEntity.getmLable1());
        TextView priceOrg = helper.getView(R.id.tv_price_org);
        priceOrg.setText(rotatedDataEntity.getmLable2());
        // setFlags replaces all of the paint's flags with just strike-through and anti-aliasing.
        priceOrg.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        priceOrg.setVisibility(View.VISIBLE);
        // Clicks within 2 seconds after the first are dropped; the event URL is read from the
        // entity bound to this row.
        RxView.clicks(helper.itemView)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(v -> mitemListener.onitemClick(rotatedDataEntity.getmEventUrl()));
    }
}
