/*
 * List adapter for product search results. Each item pairs a product with its shop id. convert
 * fills the row with a rounded image, the name, the current price and a struck-through original
 * price, and forwards throttled taps to the listener with both values.
 */
package com.velvoro.velvoro.food.searchshops;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.common.utils.glide.GlideApp;
import com.velvoro.velvoro.common.utils.glide.GlideRequest;
import com.velvoro.velvoro.common.utils.glide.LengthUntilConverter;
import com.velvoro.velvoro.food.data.ProductEntity;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class SearchProductAdapter extends BaseQuickAdapter<SearchProductWithShopId,
        BaseViewHolder> {
    private productListener mitemListener;

    SearchProductAdapter(SearchProductAdapter.productListener productListener) {
        super(R.layout.fragment_search_shop_products);
        this.mitemListener = productListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchProductWithShopId item) {
        // throttleFirst passes only the first tap in each two-second window, so rapid repeated
        // taps call onProductClick once.
        RxView.clicks(helper.itemView)
                .throttleFirst(2, TimeUnit.SECONDS).subscribe(v -> {
            mitemListener.onProductClick(item.getShopId(), item.getProductEntity());
        });

        // 7 dp converted to pixels for this device, used as the top corner radius of both the
        // placeholder and the loaded image.
        int imgRadius = LengthUntilConverter.convertDpToPx(mContext, 7);
        // The bundled default image, cropped and rounded the same way, is shown as a thumbnail
        // until the remote image arrives.
        GlideRequest<Drawable> thumbnailRequest = GlideApp.with(mContext)
                .load(R.mipmap.default_img_large)
                .transform(new MultiTransformation<>(
                        new CenterCrop(),
                        new RoundedCornersTransformation(imgRadius, 0, RoundedCornersTransformation.CornerType.TOP)));

        ImageView recommendDishesImage = helper.getView(R.id.iv_recommend_dishes);
        GlideApp.with(mContext)
                .load(item.getProductEntity().getProductImage())
                .placeholder(R.mipmap.default_img_large)
                .thumbnail(thumbnailRequest
                )
                .transform(new MultiTransformation<>(
                        new CenterCrop(),
                        new RoundedCornersTransformation(imgRadius, 0, RoundedCornersTransformation.CornerType.TOP)))
                .into(recommendDishesImage);

        // A price of exactly 0 hides the whole price block, though the price text is still set
        // below.
        if (item.getProductEntity().getPrice() == 0) {
            helper.setVisible(R.id.ll_price, false);
        } else {
            helper.setVisible(R.id.ll_price, true);
        }
        // The price string resource is formatted and then parsed as HTML, so any markup in it
        // styles the price.
        helper.setText(R.id.tv_name, item.getProductEntity().getProductName())
                .setText(R.id.tv_price_now, Html.fromHtml(String.format(mContext.getString(R.string.find_good_foods_item_price),
                        item.getProductEntity().getPrice())));

        TextView tvPriceOrg = helper.getView(R.id.tv_price_org);
        if (item.getProductEntity().getmOrgPrice() != 0) {
            tvPriceOrg.setText(mContext.getResources().getString(R.string.fragment_banner_rotated_price,
                    item.getProductEntity().getmOrgPrice()));
            // setFlags replaces the paint's flags rather than adding to them, leaving only
            // strike-through and anti-aliasing set.
            tvPriceOrg.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tvPriceOrg.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the view's space, so rows with and without an original price keep
            // the same layout.
            tvPriceOrg.setVisibility(View.INVISIBLE);
        }
    }

    interface productListener{
        void onProductClick(int shopId, ProductEntity product);
    }
}
