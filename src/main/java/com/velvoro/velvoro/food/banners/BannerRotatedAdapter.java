/*
 * Binds shop or dish entries of the middle promotion area into cards. The image box is 2/5 of the
 * screen width minus 50 dp, at a 4:3 ratio. The entry image is loaded with a centre crop and 7 dp
 * rounded top corners, and the placeholder, shaped the same way, serves as its thumbnail. The
 * price row is hidden when both prices are 0, and throttled clicks go to the listener.
 */
package com.velvoro.velvoro.food.banners;

import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.common.utils.glide.GlideApp;
import com.velvoro.velvoro.common.utils.glide.GlideRequest;
import com.velvoro.velvoro.common.utils.glide.GlideRequests;
import com.velvoro.velvoro.common.utils.glide.LengthUntilConverter;
import com.velvoro.velvoro.food.data.MiddleAdsEntity;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * banner 中活动专区
 */
public class BannerRotatedAdapter extends BaseQuickAdapter<MiddleAdsEntity.RotatedEntity.RotatedDataEntity, BaseViewHolder> {

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Callers set and read this value; convert does not consult it.
     */
    private String type;
    private final String FULLAMOUNT = "flash_shop_manjian";

    public interface RotatedItemListener {
        void onShopClick(MiddleAdsEntity.RotatedEntity.RotatedDataEntity entity);
    }

    /**
     * Must be non-null; every accepted click calls it.
     */
    private RotatedItemListener mitemListener;


    BannerRotatedAdapter(RotatedItemListener listener) {
        super(R.layout.fragment_banner_shop_items);
        mitemListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, MiddleAdsEntity.RotatedEntity.RotatedDataEntity item) {

        //防抖
        RxView.clicks(helper.itemView).throttleFirst(2, TimeUnit.SECONDS).subscribe(v -> {
            mitemListener.onShopClick(item);
        });

        // The corner radius is 7 dp in pixels for the current screen density.
        int dp7 = LengthUntilConverter.convertDpToPx(mContext, 7);

        GlideRequests requests = GlideApp.with(mContext);
        // The placeholder is cropped and top-rounded exactly like the final image, so the shape
        // does not jump when the real image arrives; margin 0 and TOP round only the upper
        // corners.
        GlideRequest<Drawable> thumbnailRequest = requests
                .load(R.mipmap.default_img_large)
                .transform(new MultiTransformation(new CenterCrop(), new RoundedCornersTransformation(dp7, 0, RoundedCornersTransformation.CornerType.TOP)));

        ImageView iv_logo = helper.getView(R.id.iv_recommend_dishes);

        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        float density = dm.density;

        // 50 dp is taken off before the 2/5 split: at density 3 that is 150 px, so a 1080 px width
        // gives (1080 - 150) * 2 / 5 = 372 wide and 372 * 3 / 4 = 279 high.
        float addx = LengthUntilConverter.convertDpToPx(mContext, 50);
        int width = Math.round((dm.widthPixels - addx) * 2 / 5);
        int height = width * 3 / 4;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        iv_logo.setLayoutParams(params);


        // A null or "" image loads the placeholder itself, with the same thumbnail and shaping.
        if (item.getImgage() != null && !item.getImgage().equals("")) {
            GlideApp.with(mContext).load(item.getImgage())
                    .thumbnail(thumbnailRequest)
                    .transform(new MultiTransformation(new CenterCrop(), new RoundedCornersTransformation(dp7, 0, RoundedCornersTransformation.CornerType.TOP)))
                    .into(iv_logo);
        } else {
            GlideApp.with(mContext).load(R.mipmap.default_img_large)
                    .thumbnail(thumbnailRequest)
                    .transform(new MultiTransformation(new CenterCrop(), new RoundedCornersTransformation(dp7, 0, RoundedCornersTransformation.CornerType.TOP)))
                    .into((ImageView) helper.getView(R.id.iv_recommend_dishes));
        }
        // 满减原价和现价都是0则隐藏
        if (item.getPriceOrg() == 0F && item.getPriceNow() == 0F) {
            helper.setVisible(R.id.ll_price, false);
        } else {
            helper.setVisible(R.id.ll_price, true);
        }
        // Both prices go through the same format string resource, with the float as the argument.
        helper.setText(R.id.tv_dishes, item.getTitle())
                .setText(R.id.tv_shop_name, item.getName())
                .setText(R.id.tv_price_now, mContext.getResources().getString(R.string.fragment_banner_rotated_price, item.getPriceNow()))
                .setText(R.id.tv_price_org, mContext.getResources().getString(R.string.fragment_banner_rotated_price, item.getPriceOrg()));
    }
}
