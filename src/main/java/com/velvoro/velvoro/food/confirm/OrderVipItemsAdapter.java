/*
 * Shows membership offers in a BaseQuickAdapter list. Each row shows a title, a formatted price, a
 * struck-through original price and a description. A row gets a red background when the item's
 * open value is non-zero, and taps on it are reported to an optional listener.
 */
package com.velvoro.velvoro.food.confirm;

import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.ConfirmCartPriceEntity;
import com.velvoro.velvoro.food.utils.NumberFormatUtil;

public class OrderVipItemsAdapter extends BaseQuickAdapter<ConfirmCartPriceEntity.MembershipBean, BaseViewHolder> {
    private IMembershipCouponClickListener listener;
    OrderVipItemsAdapter(IMembershipCouponClickListener listener) {
        super(R.layout.item_confirm_vip);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfirmCartPriceEntity.MembershipBean item) {
        TextView txt_org_price = helper.getView(R.id.tv_vip_category_org_price);
        // Sets strike-through on the original-price text each time a row is bound.
        txt_org_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The current price passes through NumberFormatUtil.formatFloat, while the original price
        // is appended after "$" exactly as getOrg_price returns it.
        helper.setText(R.id.tv_vip_category_name, item.getTitle())
                .setText(R.id.tv_vip_category_price, "$"+ NumberFormatUtil.formatFloat(item.getPrice()))
                .setText(R.id.tv_vip_category_org_price, "$"+item.getOrg_price())
                .setText(R.id.tv_vip_category_desc, item.getDesc());

        // 未開通時用普通背景，已開通時用紅色背景
        if(item.getOpen() == 0){
            // Both branches set the background explicitly, because a reused holder may still show
            // the background from a row in the other state.
            helper.setBackgroundRes(R.id.vip_coupon_layout, R.drawable.global_corner_shadow_background);
        }else{
            helper.setBackgroundRes(R.id.vip_coupon_layout, R.drawable.global_corner_shadow_background_red);
        }

        // A new click listener is set on every bind. It replaces the one from the holder's
        // previous item, so taps always report the item currently shown. When the listener is
        // null, taps are ignored.
        helper.itemView.setOnClickListener(v->{
            if(listener != null){
                listener.memberShipClick(item);
            }
        });
    }

    /**
     * Callback that receives the membership item whose row was tapped.
     */
    interface IMembershipCouponClickListener{
        void memberShipClick(ConfirmCartPriceEntity.MembershipBean item);
    }
}
