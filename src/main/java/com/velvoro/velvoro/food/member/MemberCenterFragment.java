/*
 * Shows the membership screen: a purchase card for non-members, and for members a card with
 * profile, expiry, balance and coupon count, plus entries for money management, coupons, invites
 * and rights. The presenter feeds it through the contract callbacks. showMemberShipProductInfo
 * fills the price card, setUserInfo picks which card is visible and sets mIsVip, and
 * showPaymentMethod stores the placed order and opens a payment picker. The chosen method goes to
 * processPaymentMethod, which starts the card, Alipay or WeChat flow. A "MEMBER_PAYMENT_OK" bus
 * event reloads user details so the card updates. The invite, rights and money-manager entries
 * read mIsVip and refuse to navigate until user info marks the account as a member.
 */
package com.velvoro.velvoro.food.member;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.velvoro.velvoro.BaseFragment;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.common.utils.glide.GlideApp;
import com.velvoro.velvoro.food.data.MemberEntity;
import com.velvoro.velvoro.food.data.MemberShipProductEntity;
import com.velvoro.velvoro.food.data.OrderEntity;
import com.velvoro.velvoro.food.data.source.UserDetailEntity;
import com.velvoro.velvoro.food.member.coupons.MemberCouponsActivity;
import com.velvoro.velvoro.food.member.invitefriends.InviteFriendsActivity;
import com.velvoro.velvoro.food.member.moneymanager.MoneyManagerActivity;
import com.velvoro.velvoro.food.member.rights.RightsActivity;
import com.velvoro.velvoro.food.mycards.MyCardsActivity;
import com.velvoro.velvoro.food.utils.NumberFormatUtil;
import com.velvoro.velvoro.food.utils.PaymentMethodHelper;
import com.velvoro.velvoro.food.view.GlobalNoticeDialog;
import com.velvoro.velvoro.food.view.MemberAgreementDialog;
import com.velvoro.velvoro.food.view.PaymentMethodDialog;
import com.hwangjr.rxbus.annotation.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class MemberCenterFragment extends BaseFragment<MemberCenterContract.Presenter> implements MemberCenterContract.View {
    @BindView(R.id.fl_navigation)
    FrameLayout flNavigation;
    @BindView(R.id.tb)
    Toolbar tb;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.cv_shop_thumb)
    CardView cvShopThumb;
    @BindView(R.id.lin_vip_no_open)
    LinearLayout linVipNoOpen;
    @BindView(R.id.lin_vip_open)
    LinearLayout linVipOpen;
    @BindView(R.id.img_vip_avatar)
    ImageView imgVipAvatar;
    @BindView(R.id.txt_vip_name)
    TextView txtVipName;
    @BindView(R.id.txt_vip_expired)
    TextView txtVipExpired;
    @BindView(R.id.txt_vip_renewal)
    TextView txtVipRenewal;
    @BindView(R.id.txt_vip_balance)
    TextView txtVipBalance;
    @BindView(R.id.lin_vip_bg)
    LinearLayout linVipBg;
    @BindView(R.id.txt_vip_money_manager)
    TextView txtVipMoneyManager;
    @BindView(R.id.lin_member_coupon)
    LinearLayout linMemberCoupon;
    @BindView(R.id.txt_vip_coupons_count)
    TextView txtVipCouponsCount;
    @BindView(R.id.txt_vip_invite_friends)
    TextView txtVipInviteFriends;
    @BindView(R.id.txt_vip_rights)
    TextView txtVipRights;
    @BindView(R.id.txt_vip_open)
    TextView txtVipOpen;
    @BindView(R.id.txt_vip_title)
    TextView txtVipTitle;
    @BindView(R.id.txt_vip_price)
    TextView txtVipPrice;
    @BindView(R.id.txt_vip_org_price)
    TextView txtVipOrgPrice;
    @BindView(R.id.txt_vip_desc)
    TextView txtVipDesc;

    /**
     * Replaced with a new dialog on every showPaymentMethod call.
     */
    private PaymentMethodDialog mPaymentMethodDialog;
    /**
     * Names of the online payment methods offered in the picker; cleared before refilling so
     * repeated onCreate calls never leave duplicates.
     */
    private List<String> method = new ArrayList<>();
    private UserDetailEntity mUserInfo;
    /**
     * The last order passed to showPaymentMethod; while it is null, processPaymentMethod does
     * nothing for any method.
     */
    private OrderEntity mPlaceMemberOrder;
    private MemberAgreementDialog dialog;
    /**
     * Written only by showVipViewByOpen; it stays false until user info reports member status 1 or
     * 2, and the gated entries check it.
     */
    private boolean mIsVip = false;

    public static MemberCenterFragment newInstance() {
        return new MemberCenterFragment();
    }

    private PaymentMethodDialog.PaymentMethodListener mPaymentMethodListener = new PaymentMethodDialog.PaymentMethodListener() {
        @Override
        public void onRedirect(String payment_method) {
            processPaymentMethod(payment_method);
        }
    };

    /**
     * Both callbacks are empty; the listener only exists to satisfy the WeChat payment call.
     */
    private GlobalNoticeDialog.NoticeDialogListener mNoticeListener = new GlobalNoticeDialog.NoticeDialogListener() {
        @Override
        public void onRedirect() {

        }

        @Override
        public void onRedirect(String input_password) {

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_member_center;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Bus registration, payment methods, toolbar, initial texts and click listeners are all
        // set up here, before onActivityCreated requests the product.
        super.onCreate(savedInstanceState);
        registerRxBus();
        initPaymentMethod();
        showActionBar();
        initViews();
        initEvents();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mPresenter is null-checked; without a presenter no product is requested, and the price
        // card stays unfilled.
        if (mPresenter != null) {
            mPresenter.getMembershipProduct();
        }
    }

    private void initPaymentMethod() {
        method.clear();
        method.addAll(PaymentMethodHelper.getOnlinePaymentMethods());
    }

    private void initViews() {
        //优惠券默认为0
        txtVipCouponsCount.setText(String.format(mActivity.getString(R.string.vip_coupon_num), 0));
    }

    private void initEvents() {
        // Opening a membership goes through the agreement dialog first, while renewal places the
        // order directly.
        txtVipOpen.setOnClickListener((View view) -> {
            showProtocolDialog();
        });
        txtVipRenewal.setOnClickListener((View view) -> {
            mPresenter.placeMemberOrder();
        });
        // The balance text and the money-manager entry share the same gated jump.
        txtVipBalance.setOnClickListener((View view) -> {
            jumpToMoneyManager();
        });
        txtVipMoneyManager.setOnClickListener((View view) -> {
            jumpToMoneyManager();
        });
        // The coupon list opens without a membership check, unlike the invite, rights and
        // money-manager entries.
        linMemberCoupon.setOnClickListener((View view) -> {
            startActivity(new Intent(mActivity, MemberCouponsActivity.class));
            intentAnimationrtl();
        });
        txtVipInviteFriends.setOnClickListener((View view) -> {
            if (!mIsVip) {
                showToastMessage("您还未购买会员");
                return;
            }
            startActivity(new Intent(mActivity, InviteFriendsActivity.class));
            intentAnimationrtl();
        });
        txtVipRights.setOnClickListener((View view) -> {
            if (!mIsVip) {
                showToastMessage("您还未购买会员");
                return;
            }
            startActivity(new Intent(mActivity, RightsActivity.class));
            intentAnimationrtl();
        });
    }

    private void jumpToMoneyManager() {
        if (!mIsVip) {
            showToastMessage("您还未购买会员");
            return;
        }
        startActivity(new Intent(mActivity, MoneyManagerActivity.class));
        intentAnimationrtl();
    }

    /**
     * The dialog is kept in a field so that its confirm click can dismiss it after asking the
     * presenter to place the order.
     */
    private void showProtocolDialog() {
        String title = this.mActivity.getString(R.string.vip_protocol_title);
        String content = this.mActivity.getString(R.string.vip_protocol_content);
        dialog = new MemberAgreementDialog(this.mActivity, title, content, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.placeMemberOrder();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void showPaymentMethod(OrderEntity order) {
        // Saved before the dialog opens because the dialog listener returns only the method name;
        // processPaymentMethod reads the order back from this field.
        this.mPlaceMemberOrder = order;
        mPaymentMethodDialog = new PaymentMethodDialog(mActivity, method, mPaymentMethodListener);
        mPaymentMethodDialog.show();
    }

    private void showActionBar() {
        tvTitle.setText(R.string.vip_member_center);
        // Tapping the navigation area closes the host activity.
        flNavigation.setOnClickListener(v -> {
            mActivity.finish();
        });
    }

    public void processPaymentMethod(String payment_method) {
        // Matching is exact and case-sensitive; only "onlinepay", "alipay" and "wxpay" act, and
        // any other name has no effect. The Alipay and WeChat branches pass the order total, the
        // order id and the cid from mUserInfo.
        switch (payment_method) {
            case "onlinepay":
                if (mPlaceMemberOrder != null) {
                    showPaymentActivity(mPlaceMemberOrder.getOrderId());
                }
                break;
            case "alipay":
                if (mPlaceMemberOrder != null) {
                    showMyAlipayActivity(mPlaceMemberOrder.getOrderTotal(), mPlaceMemberOrder.getOrderId(), mUserInfo.getCid());
                }
                break;
            case "wxpay":
                if (mPlaceMemberOrder != null) {
                    createWeChatSource(mPlaceMemberOrder.getOrderTotal(), mPlaceMemberOrder.getOrderId(), mUserInfo.getCid(), mNoticeListener);
                }
                break;
        }
    }

    public void showPaymentActivity(int order_id) { //导向在线信用卡支付
        // Returns silently when the fragment has no activity.
        if (mActivity == null) return;
        // Opens the card list with the order id and a member-order flag, using request code 1.
        Intent intent = new Intent(mActivity, MyCardsActivity.class);
        intent.putExtra("ORDER_ID", order_id);
        intent.putExtra("is_member_order", true); //会员订单
        startActivityForResult(intent, 1);
    }

    @Override
    public void setUserInfo(UserDetailEntity userInfo) {
        this.mUserInfo = userInfo;
        showMemberData();
    }

    /**
     * Maps member_status to a card. Status 0, or a missing member object, shows the purchase card;
     * statuses 1 and 2 show the member card. Any other status, or null user info, leaves the views
     * and mIsVip unchanged.
     */
    private void showMemberData() {
        if (mUserInfo != null) {
            MemberEntity memberInfo = mUserInfo.getMember();
            if (memberInfo != null) {
                int status = memberInfo.getMember_status(); //member_status 1：有效；2：过期；0：没开通
                switch (status) {
                    case 0:
                        showVipViewByOpen(false);
                        break;
                    case 1:
                    // Expired members (status 2) also get the member card, so mIsVip becomes true
                    // for them too.
                    case 2:
                        showVipViewByOpen(true);
                        break;
                }

            } else {
                showVipViewByOpen(false);
            }
        }
    }

    private void showVipViewByOpen(boolean isOpen) {
        // Set before the views change so the click gates match the card that is shown.
        mIsVip = isOpen;
        if (isOpen) {
            linVipNoOpen.setVisibility(View.GONE);
            linVipOpen.setVisibility(View.VISIBLE);
            // Name and avatar are refreshed on every member update; the default avatar is shown
            // while Glide loads the image.
            txtVipName.setText(mUserInfo.getName());
            GlideApp.with(mActivity)
                    .load(mUserInfo.getAvatar())
                    .placeholder(R.mipmap.my_default_avator)
                    .into(imgVipAvatar);

            // The status is read again here because showMemberData does not pass it in; the caller
            // only reaches this branch with status 1 or 2.
            int status = mUserInfo.getMember().getMember_status(); //member_status 1：有效；2：过期；0：没开通
            MemberEntity.InfoBean memberInfo = mUserInfo.getMember().getInfo();
            // Without the info object, the expiry text and the renewal button keep whatever state
            // they had before.
            if (memberInfo != null) {
                switch (status) {
                    case 1:
                        txtVipExpired.setText(String.format(mActivity.getString(R.string.vip_due_to), memberInfo.getEnd_day()));
                        break;
                    case 2:
                        txtVipExpired.setText(mActivity.getString(R.string.vip_status_expired));
                        break;
                }
                // A renew_status other than 0 or 1 leaves the renewal button as it was.
                if (memberInfo.getRenew_status() == 0) { //0不续费；1续费
                    txtVipRenewal.setVisibility(View.GONE);
                } else if (memberInfo.getRenew_status() == 1) {
                    txtVipRenewal.setVisibility(View.VISIBLE);
                }
            }
            //显示余额
            txtVipBalance.setText(NumberFormatUtil.formatFloat(mUserInfo.getCredit()));
            // Replaces the zero coupon count set in initViews.
            txtVipCouponsCount.setText(String.format(mActivity.getString(R.string.vip_coupon_num), mUserInfo.getmCouponCount()));
        } else {
            // Non-members see only the purchase card; the expiry, balance and coupon texts are not
            // cleared.
            linVipOpen.setVisibility(View.GONE);
            linVipNoOpen.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void onOrderPlaced(String eventInfo) {
        // Events that arrive after the fragment loses its activity are ignored.
        if (mActivity == null) return;
        // Only these two strings are handled; any other string event on the bus is ignored.
        if (eventInfo.equals("MEMBER_PAYMENT_OK")) {
            //支付会员完成，需要重新拉取会员信息以更新会员
            mPresenter.loadUserDetail();
        } else if (eventInfo.equals("MEMBER_PAYMENT_FAILED")) {
            // A failed payment leaves the member state unchanged and only shows a toast.
            showToastMessage(R.string.fragment_orders_item_detail_payment_not_pay);
        }
    }

    @Override
    public void showMemberShipProductInfo(MemberShipProductEntity entity) {
        // The current price is shown as "$" followed by NumberFormatUtil's formatting of the
        // float.
        txtVipTitle.setText(entity.getTitle());
        float price = entity.getPrice();
        txtVipPrice.setText("$" + NumberFormatUtil.formatFloat(price) + "");
        String orgPrice = entity.getOrg_price();
        if (TextUtils.isEmpty(orgPrice)) {
            txtVipOrgPrice.setVisibility(View.GONE);
        } else {
            try {
                float org_price = Float.parseFloat(orgPrice);
                // The struck-through original price appears only when it parses, is positive and
                // is higher than the current price. For example, with price 4.99, an org_price of
                // "9.99" shows "$9.99" struck through, while "4.99" hides it.
                if (!(org_price > 0 && org_price > price)) {
                    txtVipOrgPrice.setVisibility(View.GONE);
                } else {
                    txtVipOrgPrice.setText("$" + NumberFormatUtil.formatFloat(org_price));
                    // Replaces the paint flags with strike-through plus anti-aliasing, dropping
                    // any flags set before.
                    txtVipOrgPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//中间横线
                    txtVipOrgPrice.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                // An org_price that fails to parse hides the original price instead of showing raw
                // text.
                txtVipOrgPrice.setVisibility(View.GONE);
            }
        }
        String desc = entity.getDesc();
        // An empty or null description hides the view rather than leaving a blank line.
        if (TextUtils.isEmpty(desc)) {
            txtVipDesc.setVisibility(View.GONE);
        } else {
            txtVipDesc.setText(desc);
            txtVipDesc.setVisibility(View.VISIBLE);
        }
    }

}
