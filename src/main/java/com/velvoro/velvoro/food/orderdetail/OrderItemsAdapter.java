/*
 * Binds each ProductEntity of an order to one row of the fragment_orders_items_item layout,
 * showing its name, price and quantity.
 */
package com.velvoro.velvoro.food.orderdetail;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.ProductEntity;

public class OrderItemsAdapter extends
        BaseQuickAdapter<ProductEntity, BaseViewHolder> {
    public OrderItemsAdapter() {
        super(R.layout.fragment_orders_items_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductEntity item) {
        // Price and quantity are formatted with String.format, using string resources as the
        // patterns. Each pattern's specifier must suit the type of getPrice() or getQty(), or
        // formatting throws an IllegalFormatException.
        helper.setText(R.id.tv_name, item.getAllProductName())
                .setText(R.id.tv_price, String.format(mContext.getResources().getString(R.string.global_price), item.getPrice()))
                .setText(R.id.tv_quantity, String.format(mContext.getResources().getString(R.string.fragment_orders_items_item_quantity), item.getQty()));
    }

}
