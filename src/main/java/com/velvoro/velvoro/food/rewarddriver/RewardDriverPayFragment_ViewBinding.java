/*
 * Binds the views of RewardDriverPayFragment from an inflated layout and wires its payment-option
 * taps, using ButterKnife. The constructor looks up each view by id in source and stores it in a
 * field of the fragment. For the eight tappable payment frames, it also attaches a debouncing
 * listener that forwards the tapped view to the fragment's onPaymentTypeClick. Those eight frames
 * are also kept in this object's own fields so that unbind can detach their listeners later.
 * unbind may succeed only once, and afterwards every view field it names on the fragment is null.
 */
package com.velvoro.velvoro.food.rewarddriver;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvoro.velvoro.R;

/**
 * Holds the fragment only between construction and unbind; a null target marks the binding as
 * already cleared.
 */
public class RewardDriverPayFragment_ViewBinding implements Unbinder {
    private RewardDriverPayFragment target;

    /**
     * Each of these eight fields keeps a tappable frame only so that unbind can remove its click
     * listener. The last one, for the English WeChat Pay frame, has no matching fragment field and
     * exists solely for that.
     */
    private View onlinePaymentView;
    private View bvcPayPaymentView;
    private View wechatPaymentView;
    private View emtPaymentView;
    private View alipayPaymentView;
    private View alipayEnPaymentView;
    private View cashPaymentView;
    private View wechatPayEnPaymentView;
    
    @UiThread
    public RewardDriverPayFragment_ViewBinding(final RewardDriverPayFragment target, View source) {
        this.target = target;

        // Reused for each clickable frame in turn; it is only a temporary holder, and the lasting
        // references go into the fields.
        View view;
        target.tb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tb'", Toolbar.class);
        target.flNavigation = Utils.findRequiredViewAsType(source, R.id.fl_navigation, "field 'flNavigation'", FrameLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivPaymentOnline = Utils.findRequiredViewAsType(source, R.id.iv_payment_online, "field 'ivPaymentOnline'", ImageView.class);
        // For clickable frames the view is fetched untyped first, so that one reference can be
        // cast into the fragment field, saved for unbind and given the listener. The same three
        // steps repeat for each payment option below.
        view = Utils.findRequiredView(source, R.id.fl_payment_online, "field 'flPaymentOnline' and method 'onPaymentTypeClick'");
        target.flPaymentOnline = Utils.castView(view, R.id.fl_payment_online, "field 'flPaymentOnline'", FrameLayout.class);
        onlinePaymentView = view;
        // ButterKnife's debouncing listener drops rapid repeat taps, so a quick double tap reaches
        // onPaymentTypeClick once. All eight frames share this one handler and differ only in the
        // tapped view passed to it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onPaymentTypeClick(clicked);
            }
        });
        
        view = Utils.findRequiredView(source, R.id.fl_payment_bvcpay, "field 'flPaymentBvcPay' and method 'onPaymentTypeClick'");
        target.flPaymentBvcPay = Utils.castView(view, R.id.fl_payment_bvcpay, "field 'flPaymentBvcPay'", FrameLayout.class);
        bvcPayPaymentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onPaymentTypeClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_payment_wechatpay, "field 'flPaymentwechatpay' and method 'onPaymentTypeClick'");
        target.flPaymentwechatpay = Utils.castView(view, R.id.fl_payment_wechatpay, "field 'flPaymentwechatpay'", FrameLayout.class);
        wechatPaymentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onPaymentTypeClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_payment_emt, "field 'flPaymentEmt' and method 'onPaymentTypeClick'");
        target.flPaymentEmt = Utils.castView(view, R.id.fl_payment_emt, "field 'flPaymentEmt'", FrameLayout.class);
        emtPaymentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onPaymentTypeClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_payment_alipay, "field 'flPaymentAlipay' and method 'onPaymentTypeClick'");
        // Unlike the other payment frames, this one is cast to ConstraintLayout, so the layout
        // must declare it as that class or castView throws.
        target.flPaymentAlipay = Utils.castView(view, R.id.fl_payment_alipay, "field 'flPaymentAlipay'", ConstraintLayout.class);
        alipayPaymentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onPaymentTypeClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_payment_alipay_en, "field 'flPaymentAlipayEn' and method 'onPaymentTypeClick'");
        target.flPaymentAlipayEn = Utils.castView(view, R.id.fl_payment_alipay_en, "field 'flPaymentAlipayEn'", FrameLayout.class);
        alipayEnPaymentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onPaymentTypeClick(clicked);
            }
        });
        // These image and text views get no listener here and are only stored on the fragment.
        target.ivPaymentCash = Utils.findRequiredViewAsType(source, R.id.iv_payment_cash, "field 'ivPaymentCash'", ImageView.class);
        target.ivPaymentWechatPay = Utils.findRequiredViewAsType(source, R.id.iv_payment_wechatPay, "field 'ivPaymentWechatPay'", ImageView.class);
        target.ivPaymentWechatPayEn = Utils.findRequiredViewAsType(source, R.id.iv_payment_wechatPay_en, "field 'ivPaymentWechatPayEn'", ImageView.class);
        target.ivPaymentAlipay = Utils.findRequiredViewAsType(source, R.id.iv_payment_alipay, "field 'ivPaymentAlipay'", ImageView.class);
        target.ivPaymentAlipayEn = Utils.findRequiredViewAsType(source, R.id.iv_payment_alipay_en, "field 'ivPaymentAlipayEn'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.fl_payment_cash, "field 'flPaymentCash' and method 'onPaymentTypeClick'");
        target.flPaymentCash = Utils.castView(view, R.id.fl_payment_cash, "field 'flPaymentCash'", FrameLayout.class);
        cashPaymentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onPaymentTypeClick(clicked);
            }
        });
        target.txtDriverTips = Utils.findRequiredViewAsType(source, R.id.txt_driver_tips, "field 'txtDriverTips'", TextView.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
        target.btnPayNow = Utils.findRequiredViewAsType(source, R.id.btn_pay_now, "field 'btnPayNow'", TextView.class);
        target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
        target.tvAlipay = Utils.findRequiredViewAsType(source, R.id.tv_alipay, "field 'tvAlipay'", TextView.class);
        target.ivWechatPay = Utils.findRequiredViewAsType(source, R.id.iv_wechatPay, "field 'ivWechatPay'", ImageView.class);
        target.tvWechatPay = Utils.findRequiredViewAsType(source, R.id.tv_wechatPay, "field 'tvWechatPay'", TextView.class);
        target.ivOnlinePay = Utils.findRequiredViewAsType(source, R.id.iv_onlinePay, "field 'ivOnlinePay'", ImageView.class);
        target.tvOnlinePay = Utils.findRequiredViewAsType(source, R.id.tv_onlinePay, "field 'tvOnlinePay'", TextView.class);
        target.ivWechatPayEn = Utils.findRequiredViewAsType(source, R.id.iv_wechatPay_en, "field 'ivWechatPayEn'", ImageView.class);
        target.tvWechatPayEn = Utils.findRequiredViewAsType(source, R.id.tv_wechatPay_en, "field 'tvWechatPayEn'", TextView.class);
        target.ivAlipayEn = Utils.findRequiredViewAsType(source, R.id.iv_alipay_en, "field 'ivAlipayEn'", ImageView.class);
        target.tvAlipayEn = Utils.findRequiredViewAsType(source, R.id.tv_alipay_en, "field 'tvAlipayEn'", TextView.class);
        target.ivCashPay = Utils.findRequiredViewAsType(source, R.id.iv_cashPay, "field 'ivCashPay'", ImageView.class);
        target.tvCashPay = Utils.findRequiredViewAsType(source, R.id.tv_cashPay, "field 'tvCashPay'", TextView.class);
        target.ivEmtPay = Utils.findRequiredViewAsType(source, R.id.iv_emtPay, "field 'ivEmtPay'", ImageView.class);
        target.tvEmtPay = Utils.findRequiredViewAsType(source, R.id.tv_emtPay, "field 'tvEmtPay'", TextView.class);
        target.ivPaymentEmt = Utils.findRequiredViewAsType(source, R.id.iv_payment_emt, "field 'ivPaymentEmt'", ImageView.class);
        target.ivPaymentBvcPay = Utils.findRequiredViewAsType(source, R.id.iv_payment_bvcpay, "field 'ivPaymentBvcPay'", ImageView.class);
        target.ivBvcPay = Utils.findRequiredViewAsType(source, R.id.iv_bvcpay, "field 'ivBvcPay'", ImageView.class);
        target.tvBvcPay = Utils.findRequiredViewAsType(source, R.id.tv_bvcpay, "field 'tvBvcPay'", TextView.class);
        // This frame is bound for its click only: no fragment field receives it, so only
        // wechatPayEnPaymentView holds the reference that unbind needs.
        view = Utils.findRequiredView(source, R.id.fl_payment_wechatpay_en, "method 'onPaymentTypeClick'");
        wechatPayEnPaymentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onPaymentTypeClick(clicked);
            }
        });
    }

    /**
     * Clears everything the constructor set. Calling it a second time finds target null and throws
     * IllegalStateException instead of doing nothing.
     */
    @Override
    @CallSuper
    public void unbind() {
        RewardDriverPayFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else is what makes any later call fail the check above.
        this.target = null;

        // Nulling the fragment's fields stops it from holding views of a discarded layout;
        // fragment code that reads them after unbind sees null.
        target.tb = null;
        target.flNavigation = null;
        target.tvTitle = null;
        target.ivPaymentOnline = null;
        target.flPaymentOnline = null;
        target.flPaymentBvcPay = null;
        target.flPaymentwechatpay = null;
        target.flPaymentEmt = null;
        target.flPaymentAlipay = null;
        target.flPaymentAlipayEn = null;
        target.ivPaymentCash = null;
        target.ivPaymentWechatPay = null;
        target.ivPaymentWechatPayEn = null;
        target.ivPaymentAlipay = null;
        target.ivPaymentAlipayEn = null;
        target.flPaymentCash = null;
        target.txtDriverTips = null;
        target.btnCancel = null;
        target.btnPayNow = null;
        target.ivAlipay = null;
        target.tvAlipay = null;
        target.ivWechatPay = null;
        target.tvWechatPay = null;
        target.ivOnlinePay = null;
        target.tvOnlinePay = null;
        target.ivWechatPayEn = null;
        target.tvWechatPayEn = null;
        target.ivAlipayEn = null;
        target.tvAlipayEn = null;
        target.ivCashPay = null;
        target.tvCashPay = null;
        target.ivEmtPay = null;
        target.tvEmtPay = null;
        target.ivPaymentEmt = null;
        target.ivPaymentBvcPay = null;
        target.ivBvcPay = null;
        target.tvBvcPay = null;

        // Listeners are removed because each anonymous listener captures the fragment, so a frame
        // that outlives this binding would otherwise keep the fragment reachable and still forward
        // taps to it.
        onlinePaymentView.setOnClickListener(null);
        onlinePaymentView = null;
        bvcPayPaymentView.setOnClickListener(null);
        bvcPayPaymentView = null;
        wechatPaymentView.setOnClickListener(null);
        wechatPaymentView = null;
        emtPaymentView.setOnClickListener(null);
        emtPaymentView = null;
        alipayPaymentView.setOnClickListener(null);
        alipayPaymentView = null;
        alipayEnPaymentView.setOnClickListener(null);
        alipayEnPaymentView = null;
        cashPaymentView.setOnClickListener(null);
        cashPaymentView = null;
        wechatPayEnPaymentView.setOnClickListener(null);
        wechatPayEnPaymentView = null;
    }
}
