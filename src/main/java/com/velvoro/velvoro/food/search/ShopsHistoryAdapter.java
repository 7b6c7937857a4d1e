/*
 * Fills each row of the shop history list from a ShopEntity: Glide loads the shop's small
 * thumbnail into the image view, and one default image is used both while loading and on failure.
 * The shop name is shown as text, and tapping the row passes that shop to the listener given at
 * construction.
 */
package com.velvoro.velvoro.food.search;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.common.utils.glide.GlideApp;
import com.velvoro.velvoro.food.data.ShopEntity;

public class ShopsHistoryAdapter extends BaseQuickAdapter<ShopEntity, BaseViewHolder> {
    private ShopItemListener mItemListener;

    public ShopsHistoryAdapter(ShopItemListener itemListener) {
        super(R.layout.fragment_shops_history_item);
        mItemListener = itemListener;

    }

    @Override
    protected void convert(BaseViewHolder holder, ShopEntity shop) {

        // The click listener is replaced on every bind, so a reused row reports the shop it was
        // most recently bound to.
        holder.itemView.setOnClickListener(v -> mItemListener.onShopClick(shop));

        GlideApp.with(mContext)
                .load(shop.getmThumbSmall())
                .placeholder(R.mipmap.couponcode_img_default)
                .error(R.mipmap.couponcode_img_default)
                .into((ImageView) holder.getView(R.id.iv_shop));
        holder.setText(R.id.tv_shop_name, shop.getName());
    }

    public interface ShopItemListener {
        void onShopClick(ShopEntity shop);
    }
}
