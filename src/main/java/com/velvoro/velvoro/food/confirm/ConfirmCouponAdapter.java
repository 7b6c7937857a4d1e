package com.velvoro.velvoro.food.confirm;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.PromoEntity;

/**
 * Lists the discounts applied to the cart on the confirm screen, one text row each. The presenter
 * passes only valid promos.
 */
public class ConfirmCouponAdapter extends BaseQuickAdapter<PromoEntity, BaseViewHolder> {

    public ConfirmCouponAdapter() {
        super(R.layout.item_orders_coupon_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, PromoEntity item) {
        // The server's description comes first and its amount text follows, for example
        // "New customer  -$5.00". Without a description the code is shown instead.
        String name = !TextUtils.isEmpty(item.getDesc()) ? item.getDesc() : item.getCode();
        String amount = item.getmAmountDesc();
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(name)) {
            text.append(name);
        }
        if (!TextUtils.isEmpty(amount)) {
            if (text.length() > 0) {
                text.append("  ");
            }
            text.append(amount);
        }
        helper.setText(R.id.tv_coupon, text.toString());
    }
}
