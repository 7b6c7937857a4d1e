/*
 * Renders each express shop entity as a large card with a banner image, name, description, current
 * and original price, expiry text and a delivery-type tag. Taps are forwarded to a
 * ShopItemListener. The image height is derived from the screen width on each bind, and every text
 * goes through StringBuilderUntil.checkNullString before it is set.
 */
package com.velvoro.velvoro.food.expressshops;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.common.utils.glide.GlideApp;
import com.velvoro.velvoro.food.data.ExpressShopEntity;
import com.velvoro.velvoro.food.utils.StringBuilderUntil;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

// 快速开转适配器(包含商家信息)
public class ExpressOrderShopsAdapter extends BaseQuickAdapter<ExpressShopEntity, BaseViewHolder> {

    private ShopItemListener mItemListener;

    public ExpressOrderShopsAdapter(ShopItemListener itemListener) {
        super(R.layout.fragment_segment_shop_express_order_item);
        mItemListener = itemListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpressShopEntity item) {

        // Width is screenWidth*350/375 in integer arithmetic, so the fraction is dropped before
        // rounding. For example, 1080 px gives 378000/375 = 1008, and the height becomes 1008/2 =
        // 504.
        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        int width = Math.round(screenWidth * 350 / 375);
        int height = Math.round(width / 2);

        ImageView iv = helper.getView(R.id.iv_order_img);
        // Only the height is overwritten. The cast needs the image's layout params to be
        // ConstraintLayout params, otherwise it throws ClassCastException.
        ConstraintLayout.LayoutParams clp = (ConstraintLayout.LayoutParams) iv.getLayoutParams();
        clp.height = height;
        iv.setLayoutParams(clp);

        String shopName = item.getmTitle();
        String shopDes = item.getmDesc();
        String price = item.getmPriceNow();
        String originalPrice = item.getmPriceOrg();
        String expireTime = mContext.getResources().getString(R.string.fragment_express_order_expire) + item.getmEndAt();

        String deliveryType = item.getmDeliveryTyoe();
        String type;
        // Unknown delivery types fall back to the pickup label. A null type is treated as
        // unknown and falls back the same way.
        switch (deliveryType == null ? "" : deliveryType) {
            // Matching is case-sensitive, so a value such as "Delivery" goes to the default pickup
            // label.
            case "delivery": {
                type = mContext.getResources().getString(R.string.fragment_confirm_delivery_label);
                break;
            }
            case "pickup": {
                type = mContext.getResources().getString(R.string.fragment_confirm_pickup_label);
                break;
            }
            case "instore": {
                type = mContext.getResources().getString(R.string.fragment_confirm_instore_label);
                break;
            }
            default:
                type = mContext.getResources().getString(R.string.fragment_confirm_pickup_label);
                break;
        }

        shopName = StringBuilderUntil.checkNullString(shopName);
        shopDes = StringBuilderUntil.checkNullString(shopDes);
        price = StringBuilderUntil.checkNullString(price);
        originalPrice = StringBuilderUntil.checkNullString(originalPrice);
        expireTime = StringBuilderUntil.checkNullString(expireTime);
        type = StringBuilderUntil.checkNullString(type);

        helper.setText(R.id.tv_shop_name, shopName);
        helper.setText(R.id.tv_shop_des, shopDes);
        helper.setText(R.id.tv_price, price);
        helper.setText(R.id.tv_org_price, originalPrice);
        helper.setText(R.id.tv_expire_time, expireTime);
        helper.setText(R.id.tv_tag, type);

        // The large default image shows while loading and stays in place if the load fails.
        GlideApp.with(mContext)
                .load(item.getImage())
                .placeholder(R.mipmap.default_img_large)
                .error(R.mipmap.default_img_large)
                .into(iv);

        // Only the first tap in any two-second window reaches onShopClick; later taps in that
        // window are dropped.
        RxView.clicks(helper.itemView)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(v -> mItemListener.onShopClick(item));
    }

    /**
     * Package-private, so only classes in this package, such as the fragment's listener field, can
     * implement it.
     */
    interface ShopItemListener {
        void onShopClick(ExpressShopEntity item);
    }
}
