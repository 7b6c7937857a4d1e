/*
 * Shows the shops a user has ordered from as a list, each row loading the shop's small thumbnail
 * and name. Row clicks are passed to the listener given at construction.
 */
package com.velvoro.velvoro.food.shops;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.common.utils.glide.GlideApp;
import com.velvoro.velvoro.food.data.ShopEntity;

public class ShopsHistoryAdapter extends BaseQuickAdapter<ShopEntity, BaseViewHolder> {

    private ShopItemListener mItemListener;

    ShopsHistoryAdapter(ShopItemListener listener) {
        super(R.layout.fragment_shops_history_item);
        mItemListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopEntity item) {
        // The click handler is set again on each bind, so a recycled row always reports the shop
        // it currently shows.
        helper.itemView.setOnClickListener(view -> mItemListener.onShopClick(item));
        GlideApp.with(mContext)
                .load(item.getmThumbSmall())
                .placeholder(R.mipmap.couponcode_img_default)
                .error(R.mipmap.couponcode_img_default)
                .into((ImageView) helper.getView(R.id.iv_shop));
        helper.setText(R.id.tv_shop_name, item.getName());
    }

    /**
     * Package-private, so only code in this package can supply the click listener.
     */
    interface ShopItemListener {
        void onShopClick(ShopEntity shop);
    }
}
