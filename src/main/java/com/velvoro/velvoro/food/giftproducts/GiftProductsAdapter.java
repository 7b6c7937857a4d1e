/*
 * Binds gift products to list rows. Each row shows the product image with a height of half the
 * screen width, its name, and its price as a whole number. Taps on the exchange button go to the
 * listener given at construction, which the fragment uses to open the confirm dialog.
 */
package com.velvoro.velvoro.food.giftproducts;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.common.utils.glide.GlideApp;
import com.velvoro.velvoro.food.data.ProductEntity;
import com.velvoro.velvoro.food.utils.ScreenUtils;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

class GiftProductsAdapter extends BaseQuickAdapter<ProductEntity, BaseViewHolder> {

    interface ProductItemListener {
        void onProductClick(ProductEntity clickedProduct);
    }

    private ProductItemListener mItemListener;

    GiftProductsAdapter(ProductItemListener productItemListener) {
        super(R.layout.fragment_gift_products_item);
        this.mItemListener = productItemListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductEntity item) {
        // The image height is half the screen width, e.g. a 1080-pixel-wide screen gives
        // 540-pixel-tall images.
        int width = Math.round(ScreenUtils.getScreenWidth(mContext) / 2);
        ImageView giftImg = helper.getView(R.id.iv_gift);
        LinearLayout.LayoutParams giftImgLayoutParams = (LinearLayout.LayoutParams) giftImg.getLayoutParams();
        giftImgLayoutParams.height = width;
        giftImg.setLayoutParams(giftImgLayoutParams);

        GlideApp.with(mContext)
                .load(item.getProductImage())
                .placeholder(R.mipmap.default_img_large)
                .error(R.mipmap.default_img_large)
                .into(giftImg);
        helper.setText(R.id.tv_name, item.getProductName())
                .setText(R.id.tv_credit, String.valueOf((int) item.getPrice()));
        // throttleFirst passes the first click and drops further clicks for two seconds, so a
        // double tap reports the product once.
        RxView.clicks(helper.getView(R.id.bt_exchange))
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(x -> mItemListener.onProductClick(item));
    }


}
