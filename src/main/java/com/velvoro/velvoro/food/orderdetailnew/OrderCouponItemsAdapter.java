/*
 * Shows each string in its list as one coupon row, writing the text into the row's single text
 * view.
 */
package com.velvoro.velvoro.food.orderdetailnew;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvoro.velvoro.R;

public class OrderCouponItemsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public OrderCouponItemsAdapter() {
        super(R.layout.item_orders_coupon_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_coupon, item);
    }
}
