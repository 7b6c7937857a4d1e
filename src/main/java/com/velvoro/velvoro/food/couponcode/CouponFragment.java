/*
 * Shows the user's coupons in a swipe-to-refresh list with a two-tab header, leaving all loading
 * to the presenter and reacting to its view callbacks. onCreate reads the launching intent (mode
 * flag, shop id, shipping type), asks the presenter to load the user, and wires up the adapter,
 * header, load-more and refresh listeners before setting up the toolbar. Tab switches and
 * refreshes call clearAdapter, so the next showCoupon replaces the list; load-more pages leave
 * that flag alone and are appended. When the "boolean" extra is 1, tapping an unused coupon sends
 * its code and type back to the caller and closes the activity.
 */
package com.velvoro.velvoro.food.couponcode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvoro.velvoro.BaseFragment;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.CouponEntity;

import java.util.List;

public class CouponFragment extends BaseFragment<CouponContract.Presenter> implements
        CouponContract.View {
    private FrameLayout flBackground;
    /**
     * Shop id from the "shop_id" extra, 0 when absent; sent with refreshes, load-more and used-tab
     * requests, while the valid tab always sends 0.
     */
    private int shopId;
    /**
     * "promotion_code" when launched in picker mode, otherwise "coupon_code"; only showActionBar
     * reads it, to pick the title and tab labels.
     */
    private String pageType;
    /**
     * The "boolean" intent extra; 1 means picker mode, where a tapped coupon is returned as the
     * activity result.
     */
    private int isIntentFromComfirm = 0;
    /**
     * When true, the next non-null list from the presenter replaces the adapter contents instead
     * of being appended; showCoupon sets it back to false.
     */
    private boolean isTabSwitched=false;

    @BindView(R.id.tb)
    Toolbar tb;
    @BindView(R.id.rv_coupon_list)
    RecyclerView rvCouponList;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;

    private CouponAdapter mListAdapter;
    private View hearderView;
    private TextView tvValidCoupon;
    private TextView tvUsedCoupon;
    private TextView tvValidCouponActive;
    private TextView tvUsedCouponActive;
    private FrameLayout flValidCoupon;
    private FrameLayout flUsedCoupon;
    /**
     * 0 while the first tab is shown, 1 for the second tab; combined with picker mode it decides
     * the coupon type sent to the presenter.
     */
    private int isUsed;

    /**
     * Taps do nothing outside picker mode; in picker mode a coupon whose getmUsed() is 1 only
     * shows a toast and is never returned.
     */
    CouponAdapter.CouponItemListener mItemLister = new CouponAdapter.CouponItemListener() {
        @Override
        public void onCouponClick(CouponEntity couponEntity) {
            if (isIntentFromComfirm == 1) {
                if (couponEntity.getmUsed()==1){
                    showToastMessage(R.string.tostMessage_coupon_has_been_used);
                }else {
                    showComfirmActivity(couponEntity);
                    // Clearing the mode stops any further tap from trying to return a second
                    // result.
                    isIntentFromComfirm = 0;
                }
            }
        }
    };

    public static CouponFragment newInstance() {
        return new CouponFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Exceptions from the base onCreate are only logged, and the rest of setup runs only when
        // the base class still holds an activity.
        try {
            super.onCreate(savedInstanceState);
        } catch (Fragment.InstantiationException e) {
            Log.d("debug", "onCreate: " + e);
        } catch (NullPointerException e){
            Log.d("debug", "onCreate:"+e);
        }
        if (mActivity==null){
            return;
        }
        initLoadingIndicator(ivLoading,srlRefresh);
        flBackground = tb.findViewById(R.id.fl_background);
        flBackground.setBackgroundResource(R.color.colorBackgroundWhite);
        // Must run before showActionBar, which reads pageType, and before any list request, since
        // it sets shopId and the shipping type.
        intentFromComfirm();
        // On success the presenter shows the list and requests the first page of valid coupons; on
        // failure it shows the login view.
        mPresenter.loadUser();
        mListAdapter = new CouponAdapter(mItemLister);
        rvCouponList.setLayoutManager(new LinearLayoutManager(mActivity));
        mListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The next page is requested after 500 ms with isLoadMore true, so no loading
                // indicator is shown and, with isTabSwitched untouched, the rows are appended.
                rvCouponList.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.getCouponList(shopId, isUsed, getCoupontType(), true);
                    }
                }, 500);
            }
        }, rvCouponList);
        rvCouponList.setAdapter(mListAdapter);
        // initHeaderView needs mListAdapter to exist already, because it hands it to the base
        // class; the header then sits at position 0 above the coupon rows.
        initHeaderView();
        mListAdapter.addHeaderView(hearderView, 0);
        // A pull marks the list for replacement and refreshes the repository under "shop" when
        // shopId > 0, otherwise "used_coupon" on the second tab or "coupon"; the reload uses the
        // same type rule as getCoupontType, e.g. picker mode on the second tab gives
        // "promotion_code".
        srlRefresh.setOnRefreshListener(() -> {
            clearAdapter();
            String refreshType = shopId > 0 ? "shop" : isUsed == 1 ? "used_coupon" : "coupon";
            mPresenter.refreshCouponList(refreshType);
            String couponType = isIntentFromComfirm == 1 && isUsed == 1 ? "promotion_code" : "coupon_code";
            mPresenter.getCouponList(shopId, isUsed, couponType, false);
        });
        // intentFromComfirm has already passed this extra, possibly null; here it is only set
        // again when the extra is present.
        Intent intent = mActivity.getIntent();
        if (intent.hasExtra("shipping_type"))
            mPresenter.setShippingType(intent.getStringExtra("shipping_type"));
        showActionBar();
    }

    @Override
    public void initHeaderView() {
        // The header always starts on the first tab, matching the initial valid-coupon request.
        isUsed = 0;
        // The parent is used only for layout parameters; attachToRoot is false, and the adapter
        // takes the header as a list row.
        hearderView = getLayoutInflater().inflate(R.layout.fragment_coupon_hearder_view,
                (ViewGroup) getView(), false);
        tvValidCoupon = hearderView.findViewById(R.id.tv_coupon);
        tvValidCouponActive = hearderView.findViewById(R.id.tv_coupon_active);
        tvUsedCoupon = hearderView.findViewById(R.id.tv_coupon_used);
        tvUsedCouponActive = hearderView.findViewById(R.id.tv_coupon_used_active);
        flValidCoupon = hearderView.findViewById(R.id.fl_left_container);
        flUsedCoupon = hearderView.findViewById(R.id.fl_right_container);
        // Gives the base class access to the list adapter through its mAdapter field.
        mAdapter = mListAdapter;
        flUsedCoupon.setOnClickListener(view -> showUsedCoupon());
        flValidCoupon.setOnClickListener(view -> showValidCoupon());
    }

    @Override
    public void showUsedCoupon() {
        isUsed = 1;
        clearAdapter();
        tvValidCouponActive.setVisibility(View.GONE);
        tvValidCoupon.setVisibility(View.VISIBLE);
        tvUsedCoupon.setVisibility(View.GONE);
        tvUsedCouponActive.setVisibility(View.VISIBLE);

        // In picker mode getCoupontType is "promotion_code" and the used flag sent is 0, so this
        // tab lists promotion codes that can still be used; e.g. picker mode with shop 5 requests
        // (5, 0, "promotion_code").
        if (getCoupontType().equals("promotion_code"))
            mPresenter.getCouponList(shopId, 0, getCoupontType(), false);
        else
            mPresenter.getCouponList(shopId, isUsed, getCoupontType(), false);
    }

    @Override
    public void showValidCoupon() {
        isUsed = 0;
        clearAdapter();
        tvValidCouponActive.setVisibility(View.VISIBLE);
        tvValidCoupon.setVisibility(View.GONE);
        tvUsedCouponActive.setVisibility(View.GONE);
        tvUsedCoupon.setVisibility(View.VISIBLE);
        // Shop id is always 0 here, and with isUsed 0 getCoupontType always yields "coupon_code".
        mPresenter.getCouponList(0, isUsed, getCoupontType(), false);
    }

    @Override
    public void showCoupon(List<CouponEntity> couponEntityList) {
        // A null batch is ignored and the replace flag stays set, so the next real batch still
        // replaces the list.
        if (couponEntityList == null)
            return;
        // The first batch after a tab switch or refresh replaces the rows; later load-more batches
        // append.
        if (isTabSwitched)
            mListAdapter.setNewData(couponEntityList);
        else
            mListAdapter.addData(couponEntityList);
        isTabSwitched = false;
    }

    @Override
    public void showUserActivity() {
        super.showUserActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon_code;
    }

    @OnClick(R.id.bt_login)
    public void onClick() {
        showUserActivity();
    }

    @Override
    public void showComfirmActivity(CouponEntity couponEntity) {
        // Returns the coupon's code and code type as "code" and "code_type" extras with RESULT_OK,
        // then closes the activity.
        if (mActivity != null) {
            Intent intent = new Intent();
            intent.putExtra("code", couponEntity.getCode());
            intent.putExtra("code_type", couponEntity.getmCodeType());
            mActivity.setResult(Activity.RESULT_OK, intent);
            mActivity.finish();
        }
    }

    @Override
    public void intentFromComfirm() {
        if (mActivity == null) {
            return;
        }
        Intent intent = mActivity.getIntent();
        // Missing extras default to 0, which means normal mode and no shop filter.
        isIntentFromComfirm = intent.getIntExtra("boolean", 0);
        shopId = intent.getIntExtra("shop_id", 0);
        pageType = isIntentFromComfirm == 1 ? "promotion_code" : "coupon_code";
        mPresenter.setShippingType(intent.getStringExtra("shipping_type"));
    }

    @Override
    public void showLoginView() {
        srlRefresh.setVisibility(View.GONE);
        llLogin.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoData() {
        tvNoData.setVisibility(View.VISIBLE);
        srlRefresh.setVisibility(View.GONE);
    }

    @Override
    public void clearCouponList(){
        mListAdapter.setNewData(null);
    }

    @Override
    public void hideNoData() {
        tvNoData.setVisibility(View.GONE);
        srlRefresh.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCouponListView() {
        srlRefresh.setVisibility(View.VISIBLE);
        llLogin.setVisibility(View.GONE);
    }

    @Override
    public void stopRefresh() {
        if (srlRefresh.isRefreshing())
            srlRefresh.setRefreshing(false);
    }

    @Override
    public void showActionBar() {
        if (mActivity==null){
            return;
        }
        // Any page type other than the two known ones gets the same labels as "coupon_code".
        if (pageType.equals("coupon_code")) {
            ((TextView) tb.findViewById(R.id.tv_title)).setText(R.string.fragment_coupon_title);
            tvValidCoupon.setText(R.string.fragment_coupon_valid_coupon);
            tvValidCouponActive.setText(R.string.fragment_coupon_valid_coupon);
            tvUsedCoupon.setText(R.string.fragment_coupon_used_coupon);
            tvUsedCouponActive.setText(R.string.fragment_coupon_used_coupon);
        } else if (pageType.equals("promotion_code")) {
            ((TextView) tb.findViewById(R.id.tv_title)).setText(R.string.fragment_coupon_second_title);
            tvValidCoupon.setText(R.string.fragment_coupon_my_coupon);
            tvValidCouponActive.setText(R.string.fragment_coupon_my_coupon);
            tvUsedCoupon.setText(R.string.fragment_coupon_shop_coupon);
            tvUsedCouponActive.setText(R.string.fragment_coupon_shop_coupon);
        } else {
            ((TextView) tb.findViewById(R.id.tv_title)).setText(R.string.fragment_coupon_title);
            tvValidCoupon.setText(R.string.fragment_coupon_valid_coupon);
            tvValidCouponActive.setText(R.string.fragment_coupon_valid_coupon);
            tvUsedCoupon.setText(R.string.fragment_coupon_used_coupon);
            tvUsedCouponActive.setText(R.string.fragment_coupon_used_coupon);
        }
        ((CouponActivity) mActivity).setSupportActionBar(tb);
        // The toolbar's navigation area closes the activity.
        tb.findViewById(R.id.fl_navigation).setOnClickListener((v) -> mActivity.finish());
        ActionBar actionBar = ((CouponActivity) mActivity).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    @Override
    public void LoadMoreEnd(){
        // Tells the adapter that no more pages exist, so it stops asking for them.
        mListAdapter.loadMoreEnd(true);
    }

    @Override
    public void LoadMoreComplete(){
        mListAdapter.loadMoreComplete();
    }

    @Override
    public void clearAdapter(){
        // Only sets a flag; the old rows stay visible until the next list arrives through
        // showCoupon.
        isTabSwitched=true;
    }

    /**
     * Gives "promotion_code" only in picker mode on the second tab; every other combination gives
     * "coupon_code".
     */
    public String getCoupontType(){
        return isIntentFromComfirm == 1 && isUsed == 1 ? "promotion_code" : "coupon_code";
    }
}
