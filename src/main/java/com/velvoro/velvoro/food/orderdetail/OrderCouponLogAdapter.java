/*
 * Shows each coupon log string, unchanged, as the text of one fragment_shop_detail_coupon_log_item
 * row, so any formatting has to happen before the list is set.
 */
package com.velvoro.velvoro.food.orderdetail;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvoro.velvoro.R;

public class OrderCouponLogAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public OrderCouponLogAdapter() {
        super(R.layout.fragment_shop_detail_coupon_log_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_coupon_log, item);
    }
}
