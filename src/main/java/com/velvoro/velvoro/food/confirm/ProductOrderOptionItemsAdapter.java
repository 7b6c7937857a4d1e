/*
 * Lists the chosen option items under one product row, showing each item's name, quantity and line
 * price. A tap on any item reports the owning product, not the item, through the parent adapter's
 * listener. The parent row adapter sets the click state before handing over the data.
 */
package com.velvoro.velvoro.food.confirm;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.ProductEntity;
import com.velvoro.velvoro.food.data.ProductOptionEntity;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

public class ProductOrderOptionItemsAdapter extends BaseQuickAdapter<ProductOptionEntity.OptionItemEntity, BaseViewHolder> {


    private ProductOrderListAdapter.ProductItemListener mItemListener;
    private ProductEntity mProduct;
    private boolean mClickEnable;

    public ProductOrderOptionItemsAdapter(ProductOrderListAdapter.ProductItemListener listener, ProductEntity product) {
        super(R.layout.fragment_confirm_product_options_item);
        mProduct = product;
        mItemListener = listener;
        // Clicks start out on. The parent adapter switches them on or off right after
        // construction.
        mClickEnable = true;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductOptionEntity.OptionItemEntity item) {
        int qty;
        qty = item.getQty();
        // Line price is the unit price times the quantity, so 1.5 × 2 gives "3.0" through
        // String.valueOf. It is not rounded to two places.
        float price = item.getPrice() * qty;
        String name = item.getName();
        helper.setText(R.id.tv_item_name, String.format(mContext.getResources().getString(R.string.fragment_product_detail_option_item),
                name, String.valueOf(qty), String.valueOf(price)));
        // The tap reports mProduct so the listener can reopen the whole product, throttled to one
        // tap every 2 seconds.
        if (mClickEnable) {
            RxView.clicks(helper.itemView)
                    .throttleFirst(2, TimeUnit.SECONDS)//可以防止误操作快速双击
                    .subscribe(v -> {
                        mItemListener.onItemClick(mProduct);
                    });
        } else {
            helper.itemView.setOnClickListener(null);
        }
    }

    public void clickEnable() {
        mClickEnable = true;

    }

    public void clickDisable() {
        mClickEnable = false;
    }
}
