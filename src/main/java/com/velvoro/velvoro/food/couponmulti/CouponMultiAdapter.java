/*
 * Renders a flat list of CouponMultiEntity rows in three layouts chosen by item type: 0 is a group
 * header, 1 is a coupon card, and 2 is a compact card with a validity state and warning text.
 * Headers pick an icon from the discount group and an arrow from the collapse flag. Cards pick
 * their background, status icon and sponsor badge from the coupon's used flag, selection and
 * discount group. Header and card taps go to the optional ICouponStatusClickListener, and the
 * isFromByMe flag hides the card's status icon.
 */
package com.velvoro.velvoro.food.couponmulti;

import android.text.TextUtils;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.CouponEntity;
import com.velvoro.velvoro.food.data.CouponMultiEntity;

import java.util.List;

public class CouponMultiAdapter extends BaseMultiItemQuickAdapter<CouponMultiEntity, BaseViewHolder> {

    /**
     * Callback for taps: couponItemClick receives the tapped card's coupon and couponTitleClick
     * the header row, leaving selection and collapse handling to the receiver.
     */
    interface ICouponStatusClickListener {
        void couponItemClick(CouponEntity couponEntity);

        void couponTitleClick(CouponMultiEntity couponMultiEntity);
    }

    private ICouponStatusClickListener listener;

    /**
     * When true, type 1 cards hide their status icon; it is set only in the constructor.
     */
    private boolean isFromByMe;

    CouponMultiAdapter(List<CouponMultiEntity> data, ICouponStatusClickListener listener, boolean isFromByMe) {
        super(data);
        this.listener = listener;
        this.isFromByMe = isFromByMe;
        // Maps item types 0, 1 and 2 to layouts; convert switches on these same numbers, so the
        // two must change together.
        addItemType(0, R.layout.item_coupon_multi_title);
        addItemType(2, R.layout.item_coupon_multi_selected);
        addItemType(1, R.layout.item_coupon_multi_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponMultiEntity item) {
        // Branches set both outcomes of each toggled state because recycled views keep whatever an
        // earlier item bound to them.
        switch (helper.getItemViewType()) {
            case 0://大类型
                // The header icon comes from the group string, compared exactly, so a difference
                // in case or spelling matches no branch.
                switch (item.getDiscount_group()){
                    case "internal_discount":
                        helper.setImageResource(R.id.img_coupon_type, R.mipmap.icon_coupon_multi_internal_title);
                        break;
                    case "normal_discount":
                        helper.setImageResource(R.id.img_coupon_type, R.mipmap.icon_coupon_multi_type_new);
                        break;
                    case "member_discount":
                        helper.setImageResource(R.id.img_coupon_type, R.mipmap.icon_coupon_multi_member_title);
                        break;
                    case "overlap_discount":
                        helper.setImageResource(R.id.img_coupon_type, R.mipmap.icon_coupon_multi_overlap_title);
                        break;
                }
                helper.setText(R.id.txt_coupon_type, item.getDesc());

                // The adapter only reads isCollapse and never changes it; toggling is left to
                // whoever handles couponTitleClick.
                if (item.isCollapse()){
                    helper.setImageResource(R.id.img_coupon_arrow, R.mipmap.icon_coupon_multi_title_right_arrow);
                }else {
                    helper.setImageResource(R.id.img_coupon_arrow, R.mipmap.icon_coupon_multi_title_down_arrow);
                }

                helper.itemView.setOnClickListener(v -> {
                    if(listener != null){
                        listener.couponTitleClick(item);
                    }
                });
                break;
            case 1://小类型
                LinearLayout linearLayout = helper.getView(R.id.lin_coupon_multi_item);

                CouponEntity couponEntity = item.getCouponMultiItemEntity();

                // A type 1 row without a coupon entity is left unbound and keeps whatever the
                // recycled view last showed.
                if (couponEntity != null){
                    // A used value of 1 takes priority over selection: the card gets the disabled
                    // background and icon whatever its selected flag or group.
                    if (couponEntity.getmUsed() == 1){ // 不可用
                        linearLayout.setBackgroundResource(R.mipmap.icon_coupon_multi_bg_unable);
                        helper.setImageResource(R.id.img_coupon_status, R.mipmap.icon_coupon_multi_item_unenable);
                    }else {
                        // Selected cards get a checked background for their group and a check
                        // icon; unselected ones get the plain group background and a shared
                        // default icon.
                        if (couponEntity.isSelected()){
                            switch (couponEntity.getDiscount_group()) {
                                case "normal_discount"://普通
                                    linearLayout.setBackgroundResource(R.mipmap.icon_coupon_multi_new_bg_check);
                                    helper.setImageResource(R.id.img_coupon_status, R.mipmap.icon_coupon_multi_item_check);
                                    break;
                                case "overlap_discount"://叠加券
                                    linearLayout.setBackgroundResource(R.mipmap.icon_coupon_multi_overlag_bg_check);
                                    helper.setImageResource(R.id.img_coupon_status, R.mipmap.icon_coupon_multi_overlag_check);
                                    break;
                                case "member_discount"://VIP
                                    linearLayout.setBackgroundResource(R.mipmap.icon_coupon_multi_vip_bg_check);
                                    helper.setImageResource(R.id.img_coupon_status, R.mipmap.icon_coupon_multi_vip_check);
                                    break;
                            }
                        }else {
                            switch (couponEntity.getDiscount_group()) {
                                case "normal_discount"://普通
                                    linearLayout.setBackgroundResource(R.mipmap.icon_coupon_multi_new_bg);
                                    break;
                                case "overlap_discount"://叠加券
                                    linearLayout.setBackgroundResource(R.mipmap.icon_coupon_multi_overlag_bg);
                                    break;
                                case "member_discount"://VIP
                                    linearLayout.setBackgroundResource(R.mipmap.icon_coupon_multi_vip_bg);
                                    break;
                            }
                            helper.setImageResource(R.id.img_coupon_status, R.mipmap.icon_coupon_multi_item_default);
                        }
                    }

                    // The sponsor badge colour depends only on the group, independent of the used
                    // and selected states above.
                    switch (couponEntity.getDiscount_group()) {
                        case "normal_discount"://普通
                            helper.setBackgroundRes(R.id.txt_coupon_sponsor, R.drawable.bg_coupon_multi_sponsor);
                            break;
                        case "overlap_discount"://叠加券
                            helper.setBackgroundRes(R.id.txt_coupon_sponsor, R.drawable.bg_coupon_multi_sponsor_overlag);
                            break;
                        case "member_discount"://VIP
                            helper.setBackgroundRes(R.id.txt_coupon_sponsor, R.drawable.bg_coupon_multi_sponsor_member);
                            break;
                    }

                    showTitleAndDesc(helper, couponEntity);

                    // The validity line is the localized prefix string followed directly by the
                    // end date, with no separator added here.
                    helper.setText(R.id.txt_coupon_validity, mContext.getResources().getString(R.string.fragment_coupon_valid_date) + couponEntity.getmEndDate());

                    String ruleDesc = couponEntity.getRuleDesc();
                    // setGone's boolean means visible: true shows the view and false makes it
                    // gone, so an empty or null rule hides both the divider and the remark.
                    if (TextUtils.isEmpty(ruleDesc)){
                        helper.setGone(R.id.actual_line, false).setGone(R.id.txt_coupon_remark, false);
                    }else {
                        helper.setText(R.id.txt_coupon_remark, ruleDesc);
                        helper.setGone(R.id.actual_line, true).setGone(R.id.txt_coupon_remark, true);
                    }

                    // Applied after the status image was chosen, so in this mode the chosen icon
                    // is simply not displayed.
                    if(isFromByMe){
                        helper.setGone(R.id.img_coupon_status, false);
                    } else {
                        helper.setGone(R.id.img_coupon_status, true);
                    }

                    // The listener is checked at click time, so a null listener makes taps do
                    // nothing instead of failing.
                    linearLayout.setOnClickListener(v -> {
                        if(listener != null){
                            listener.couponItemClick(couponEntity);
                        }
                    });

                }


                break;
            case 2: //小类型的选中状态
                // Type 2 rows show the title and sponsor text plus a background and icon chosen by
                // getValid: 0 gives a grey background and grey icon, and any other value gives
                // white and orange.
                CouponEntity unavailableEntity = item.getCouponMultiItemEntity();
                if (unavailableEntity != null){
                    showTitleAndDesc(helper, unavailableEntity);
                    if (unavailableEntity.getValid()== 0) {
                        helper.setBackgroundColor(R.id.lin_select_coupon_bg, mContext.getResources().getColor(R.color.colorBackgroundLightGrey))
                                .setImageResource(R.id.img_coupon_status, R.mipmap.icon_coupon_multi_internal_gray);
                    }else {
                        helper.setBackgroundColor(R.id.lin_select_coupon_bg, mContext.getResources().getColor(R.color.colorBackgroundWhite))
                                .setImageResource(R.id.img_coupon_status, R.mipmap.icon_coupon_multi_internal_orange);
                    }
                    // A non-empty error string is shown as a warning line; an empty or null one
                    // hides it.
                    String warningStr = unavailableEntity.getError();
                    if (TextUtils.isEmpty(warningStr)){
                        helper.setGone(R.id.txt_coupon_warning, false);
                    }else {
                        helper.setText(R.id.txt_coupon_warning, warningStr);
                        helper.setGone(R.id.txt_coupon_warning, true);
                    }
                }
                break;

        }
    }

    /**
     * Shared by types 1 and 2: sets the title and shows the discount description in the sponsor
     * view, hiding that view when the description is empty or null.
     */
    private void showTitleAndDesc(BaseViewHolder helper, CouponEntity couponEntity) {
        helper.setText(R.id.txt_coupon_title, couponEntity.getmTitle());

        String discountDesc = couponEntity.getmDiscountDesc();
        if (TextUtils.isEmpty(discountDesc))
            helper.setGone(R.id.txt_coupon_sponsor, false);
        else {
            helper.setText(R.id.txt_coupon_sponsor, discountDesc);
            helper.setGone(R.id.txt_coupon_sponsor, true);
        }
    }
}
