/*
 * Binds each AdsSponsorItemEntity to an item_member_coupon row and reports taps through
 * MemberCouponItemClickListener. getBegin_at is read as seconds left before the coupon opens. Zero
 * or less shows the item's description and a white, tappable button. A positive value shows the
 * remaining time and a pink button with its clicks removed. The fragment lowers begin_at each
 * second and refreshes the list, so a row moves from the countdown to the open state when it is
 * bound again.
 */
package com.velvoro.velvoro.food.member.coupons;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.AdsSponsorItemEntity;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

class MemberCouponItemAdapter extends BaseQuickAdapter<AdsSponsorItemEntity, BaseViewHolder> {

    /**
     * May be null; each click path checks it before calling.
     */
    private MemberCouponItemClickListener listener;

    MemberCouponItemAdapter(MemberCouponItemClickListener listener) {
        super(R.layout.item_member_coupon);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final AdsSponsorItemEntity item) {
        helper.setText(R.id.txt_title, item.getTitle())
                .setText(R.id.txt_content, item.getContent());

        long begin_at = item.getBegin_at();
        boolean end;
        if (begin_at <= 0) {
            end = true;
        } else {
            end = false;
        }
        // end here means the wait is over and the coupon can be taken.
        if (end) {
            helper.setText(R.id.txt_time_or_desc, item.getDesc());
            helper.setBackgroundRes(R.id.btn_go, R.drawable.fragment_vip_coupon_item_btn_bg_white);


            // throttleFirst keeps only the first click in any two-second window, so a quick double
            // tap opens one detail screen.
            RxView.clicks(helper.getView(R.id.btn_go)).throttleFirst(2, TimeUnit.SECONDS)
                    .subscribe(aVoid -> {
                        if (listener != null) {
                            listener.onMemberCouponItemClick(item);
                        }
                    });
        } else {
            // Splits the seconds into days, hours, minutes and seconds by taking away each larger
            // unit. For 90061 this gives 1, 1, 1 and 1.
            long day = begin_at / (24 * 60 * 60);
            long hour = (begin_at / (60 * 60) - day * 24);
            long min = ((begin_at / 60) - day * 24 * 60 - hour * 60);
            long s = (begin_at - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);

            // Zero day, hour and minute parts are left out, but seconds always appear. For
            // example, 3600 gives the hour part followed by 0 seconds.
            StringBuilder s1 = new StringBuilder("还有");
            if (day != 0) {
                s1.append(day).append("天");
            }
            if (hour != 0) {
                s1.append(hour).append("小时");
            }
            if (min != 0) {
                s1.append(min).append("分");
            }
            s1.append(s).append("秒");
            helper.setText(R.id.txt_time_or_desc, s1.toString());
            helper.setBackgroundRes(R.id.btn_go, R.drawable.fragment_vip_coupon_item_btn_bg_pink);
            // A recycled row may still carry a click listener from the open state, so the listener
            // is cleared and the button made unclickable.
            helper.getView(R.id.btn_go).setOnClickListener(null);
            helper.getView(R.id.btn_go).setClickable(false);
        }
        // The whole row is clickable in both states, so a coupon that is still counting down can
        // also open its detail.
        RxView.clicks(helper.itemView).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    if (listener != null) {
                        listener.onMemberCouponItemClick(item);
                    }
                });
    }


    public interface MemberCouponItemClickListener {
        void onMemberCouponItemClick(AdsSponsorItemEntity memberCouponData);
    }
}
