/*
 * Binds selected products into rows showing name, chosen options, image, quantity and price. Add,
 * remove and row taps are forwarded to the listener, and the adapter itself changes no item data.
 */
package com.velvoro.velvoro.food.shopdetail;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.common.utils.glide.GlideApp;
import com.velvoro.velvoro.food.data.ProductEntity;
import com.velvoro.velvoro.food.utils.StringBuilderUntil;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

class SelectedProductsAdapter extends BaseQuickAdapter<ProductEntity, BaseViewHolder>{

    private SelectedProductItemListener mItemListener;

    SelectedProductsAdapter(SelectedProductItemListener itemListener){
        super(R.layout.fragment_shop_detail_products_item);
        this.mItemListener = itemListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductEntity item) {



        String productName = StringBuilderUntil.checkNullString(item.getProductName());

        String productSpec = StringBuilderUntil.checkNullString(item.getCheckedProductOptions());


        helper.setText(R.id.tv_name,productName).setText(R.id.tv_name_ex,productSpec);

        // setOnClickListener replaces any listener from a previous bind, so a recycled row's
        // buttons always act on the current item.
        helper.getView(R.id.im_add).setOnClickListener(v -> mItemListener.onAddProduct(item));

        helper.getView(R.id.im_remove).setOnClickListener(v -> mItemListener.onRemoveProduct(item));

        ImageView productImage = helper.getView(R.id.iv_product_image);

        String imgPath = StringBuilderUntil.checkNullString(item.getProductImage());

        GlideApp.with(mContext)
                .load(imgPath)
                .placeholder(R.mipmap.default_img_small)
                .error(R.mipmap.default_img_small)
                .into(productImage);

        /////设置价格
        if (item.getmOrgPrice() - item.getPrice() > 0 && item.isApplyDiscount() && item.getDiscountSelectedQty()>0){
            //带删情价格
            helper.getView(R.id.fl_org_price).setVisibility(View.VISIBLE);
            // The discounted layout is used only when getmOrgPrice exceeds getPrice, a discount
            // applies and at least one discounted unit is selected. Otherwise the plain layout is
            // used.
            helper.setText(R.id.tv_org_price, String.format(mContext.getResources().getString(R.string.global_price), item.getOrgPrice()))
                    .setText(R.id.tv_product_num, String.valueOf(item.getQty()));


            // The shown price is getOrgPrice minus getDiscountSum. For example, getOrgPrice 10
            // with getDiscountSum 3 fills global_price with 7, shown beside the original 10.
            helper.setText(R.id.tv_price, String.format(mContext.getResources().getString(R.string.global_price),item.getOrgPrice() - item.getDiscountSum()));

        }else {
            //正常价格
            helper.getView(R.id.fl_org_price).setVisibility(View.GONE);
            // fl_org_price is hidden explicitly because a recycled row may still show it from a
            // discounted item. Here the price is getOrgPrice with no discount taken off.
            helper.setText(R.id.tv_price, String.format(mContext.getResources().getString(R.string.global_price), item.getOrgPrice()))
                    .setText(R.id.tv_product_num, String.valueOf(item.getQty()));
        }

        // Only the first row tap in any two-second window reaches onItemClick. The add and remove
        // buttons are not throttled.
        RxView.clicks(helper.itemView).throttleFirst(2, TimeUnit.SECONDS).subscribe(aVoid -> mItemListener.onItemClick(item));

    }

    interface SelectedProductItemListener {
        void onItemClick(ProductEntity productEntity);

        void onAddProduct(ProductEntity productEntity);

        void onRemoveProduct(ProductEntity productEntity);
    }
}
