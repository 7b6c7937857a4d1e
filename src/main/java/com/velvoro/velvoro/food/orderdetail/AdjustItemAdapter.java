/*
 * Binds each price adjustment of an order to one item_order_adjust row. The row shows the type and
 * the remark, plus the before, amount and after prices, each prefixed with a dollar sign. The
 * status label appears only for rows whose type is Charge, compared without case, and whose status
 * is 1.
 */
package com.velvoro.velvoro.food.orderdetail;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.AdjustPriceEntity;
import com.velvoro.velvoro.food.utils.NumberFormatUtil;

public class AdjustItemAdapter extends BaseQuickAdapter<AdjustPriceEntity, BaseViewHolder> {

    public AdjustItemAdapter() {
        super(R.layout.item_order_adjust);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdjustPriceEntity item) {
        helper.setText(R.id.tv_title, item.getType())
            .setText(R.id.tv_before_price, "$" + NumberFormatUtil.formatFloat(item.getBefore_price()))
            .setText(R.id.tv_amount, "$" + NumberFormatUtil.formatFloat(item.getAmount()))
            .setText(R.id.tv_after_price, "$" + NumberFormatUtil.formatFloat(item.getAfter_price()))
            .setText(R.id.tv_remark, item.getRemark());

        // For example, type "charge" with status 1 shows the pay label. Status 0, status 2, or any
        // type other than Charge hides the label, because setGone with false sets the view to
        // GONE.
        if (item.getType().equalsIgnoreCase("Charge")) {
            if (item.getStatus() == 0) {
                helper.setGone(R.id.tv_status, false);
            } else if (item.getStatus() == 1) {
                helper.setGone(R.id.tv_status,true);
                helper.setText(R.id.tv_status, mContext.getResources().getString(R.string.fragment_orders_item_detail_payment_pay));
            } else {
                helper.setGone(R.id.tv_status, false);
            }
        } else {
            helper.setGone(R.id.tv_status, false);
        }
    }
}
