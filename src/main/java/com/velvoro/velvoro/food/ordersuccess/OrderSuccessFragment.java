/*
 * Shows the confirmation screen after an order is placed. On creation it reads the order id,
 * credit, ad image and ad link from the host activity's intent, fills the views, loads the ad
 * image and sets up the toolbar. Taps leave the screen: the order card goes to order details when
 * no express id is set, the dismiss card opens the main activity, and the ad opens its link. Every
 * exit except the main-activity one ends in dismiss, which posts "close_shop_detail" and finishes
 * the activity. Creation posts "payment_ok" on RxBus, and the fragment stays registered on RxBus
 * until onDestroy.
 */
package com.velvoro.velvoro.food.ordersuccess;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.velvoro.velvoro.BaseFragment;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.common.utils.glide.GlideApp;
import com.velvoro.velvoro.common.utils.glide.GlideRequest;
import com.velvoro.velvoro.food.main.MainActivity;
import com.velvoro.velvoro.food.orderdetailnew.OrderDetailNewActivity;
import com.hwangjr.rxbus.RxBus;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class OrderSuccessFragment extends BaseFragment<OrderSuccessContract.Presenter>
        implements OrderSuccessContract.View {

    @BindView(R.id.tb)
    Toolbar tb;
    @BindView(R.id.cv_order_detail)
    CardView cvOrderDetail;
    @BindView(R.id.tv_credit)
    TextView tvCredit;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.cv_dismiss)
    CardView cvDismiss;

    @BindView(R.id.fl_ad)
    FrameLayout flAd;
    @BindView(R.id.iv_ad)
    ImageView ivAd;

    /**
     * These fields are filled by getIntentFromComfirm from the intent extras, and are 0 or null
     * when an extra is missing.
     */
    private int mOrderId;
    private float mCredit;
    private String mImageUrl;
    private String mAdUrl;
    /**
     * A positive value makes showOrder skip the order detail screen and only dismiss.
     */
    private int mExpressId;

    /** The action taken when the success screen is dismissed; "" for none. */
    private static String sDismissAction = "";

    public static void setDismissAction(String action) {
        sDismissAction = action;
    }

    public static OrderSuccessFragment newInatance() {
        return new OrderSuccessFragment();
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_order_success;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a host activity nothing is set up, and "payment_ok" is not posted.
        if (mActivity == null) return;
        notifyOrderSuccess();

        // The extras must be read before the views below are filled from them. For example, a
        // credit extra of 12.5 shows "12.5", and a missing one shows "0.0".
        getIntentFromComfirm();
        tvCredit.setText(Float.toString(mCredit));
        // The order id is inserted into the fragment_orders_item_order_id format string.
        tvOrderId.setText(String.format(getResources().getString(R.string.fragment_orders_item_order_id), mOrderId));
        cvOrderDetail.setOnClickListener(view -> showOrder(mOrderId));
        cvDismiss.setOnClickListener(view -> showMainActivity());
        showAds(mImageUrl);
        flAd.setOnClickListener(view -> showUrlMessage(mAdUrl));
        showActionBar();
        // Paired with unRegisterRxBus in onDestroy.
        registerRxBus();
    }

    private void showMainActivity(){
        if (mActivity == null) return;

        Intent intent = new Intent(mActivity, MainActivity.class);
        // Opens MainActivity with extra "TAB" set to 2, then posts "payment_ok" again. Unlike the
        // other exits, this one does not finish the current activity.
        intent.putExtra("TAB", 2);
        startActivity(intent);

        notfiyPaymentOK();
    }

    private void notfiyPaymentOK(){
        RxBus.get().post("payment_ok");
    }

    @Override
    public void getIntentFromComfirm() {
        Intent intent = mActivity.getIntent();
        // Missing numeric extras fall back to 0 and 0f, and the two URL strings come back null.
        mOrderId = intent.getIntExtra("id", 0);
        mCredit = intent.getFloatExtra("credit", 0);
        mImageUrl = intent.getStringExtra("imageUrl");
        mAdUrl = intent.getStringExtra("adUrl");
        mExpressId = intent.getIntExtra("express_id", 0);
    }

    @Override
    public void showOrder(int orderId) {
        if (mActivity == null) return;

        // An order with a positive express id gets no detail screen; in both cases the screen then
        // closes.
        if(mExpressId <= 0){
            Intent intent = new Intent(mActivity, OrderDetailNewActivity.class);
            intent.putExtra("ORDER_ID", orderId);
            startActivity(intent);
        }

        dismiss();
    }

    private void notifyOrderSuccess(){
        RxBus.get().post("payment_ok");
    }

    @Override public void onDestroy() {
        unRegisterRxBus();
        super.onDestroy();
    }

    @Override
    public void dismiss() {
        if (mActivity == null) return;
        // The event is posted before finish, so listeners receive it while this activity is
        // closing.
        RxBus.get().post("close_shop_detail");
        mActivity.finish();
    }

    @Override
    public void showAds(String imageUrl) {
        // With no image URL nothing is loaded, and ivAd keeps whatever the layout gives it.
        if (imageUrl == null) return;

        // The default image, with the same center crop and rounded corners (radius 20, margin 0,
        // all corners), serves as a thumbnail while the main request loads.
        GlideRequest<Drawable> normalRequest = GlideApp.with(mActivity)
                .load(R.mipmap.default_img_large)
                .transform(new MultiTransformation(new CenterCrop(),new RoundedCornersTransformation(20,0, RoundedCornersTransformation.CornerType.ALL)));
        // Which image loads depends on mAdUrl. A non-empty ad link loads the stored mImageUrl, and
        // an empty or missing one loads the default image.
        if (mAdUrl != null && !mAdUrl.equals("")) {
            GlideApp.with(mActivity)
                    .load(mImageUrl)
                    .thumbnail(normalRequest)
                    .transform(new MultiTransformation(new CenterCrop(),new RoundedCornersTransformation(20,0, RoundedCornersTransformation.CornerType.ALL)))
                    .into(ivAd);
        } else {
            GlideApp.with(mActivity)
                    .load(R.mipmap.default_img_large)
                    .thumbnail(normalRequest)
                    .transform(new MultiTransformation(new CenterCrop(),new RoundedCornersTransformation(20,0, RoundedCornersTransformation.CornerType.ALL)))
                    .into(ivAd);
        }
    }

    @Override
    public void showUrlMessage(String url) {
        // An empty or missing ad link makes the tap do nothing.
        if (url == null || url.equals("") || mActivity == null) return;

        // parseActionUrl comes from BaseFragment; once it returns, the screen is closed through
        // dismiss.
        super.parseActionUrl(url);

        dismiss();
    }

    private void showActionBar(){
        if (mActivity == null) return;
        ((TextView) tb.findViewById(R.id.tv_title)).setText(R.string.fragment_order_success_title);
        ((OrderSuccessActivity)mActivity).setSupportActionBar(tb);
        // Hiding the navigation area leaves only the custom title text, and the action bar's own
        // title is turned off below.
        tb.findViewById(R.id.fl_navigation).setVisibility(View.GONE);

        ActionBar supportActionBar = ((OrderSuccessActivity)mActivity).getSupportActionBar();
        if (supportActionBar != null)
            supportActionBar.setDisplayShowTitleEnabled(false);
    }

}
