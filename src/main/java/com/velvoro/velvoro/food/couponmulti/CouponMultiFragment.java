/*
 * Shows the user's coupons as a flat list of group header rows and coupon rows, and the groups can
 * be collapsed. The presenter loads the rows and calls back into this view with them. Intent
 * extras pick one of two modes. In browsing mode, tapping a coupon opens its shop. In order mode,
 * tapping a coupon toggles it, the new code set is revalidated, and the result is returned to the
 * calling activity. allDataList holds every row, and dataList holds the visible subset that the
 * adapter is built on.
 */
package com.velvoro.velvoro.food.couponmulti;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.velvoro.velvoro.BaseFragment;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.CouponEntity;
import com.velvoro.velvoro.food.data.CouponMultiEntity;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.view.CouponsMultiEnterCodeDialog;

import java.util.ArrayList;
import java.util.List;

public class CouponMultiFragment extends BaseFragment<CouponMultiContract.Presenter> implements CouponMultiContract.View {
    /**
     * Keys for the intent extras read by getValueByIntent. FROM_BY_ME chooses between browsing
     * mode (true) and order mode (false), and that choice changes the click handling, the bottom
     * bar and the action bar.
     */
    public static final String SHOP_ID = "shop_id";
    public static final String SHIPPING_TYPE = "shipping_type";
    public static final String SUBTOTAL = "subtotal";
    public static final String PROMO_CODES = "promo_codes";
    public static final String PRODUCT_ITEMS = "product_items";
    public static final String FROM_BY_ME = "fromByMe";
    @BindView(R.id.iv_navigation)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.txt_coupon_total_count)
    TextView txtCouponTotalCount;
    @BindView(R.id.txt_coupon_total_price)
    TextView txtCouponTotalPrice;
    @BindView(R.id.txt_cal_best)
    TextView txtCalBest;
    @BindView(R.id.txt_confirm)
    TextView txtConfirm;
    @BindView(R.id.lin_bottom_cal)
    LinearLayout linBottomCal;
    @BindView(R.id.lin_coupons_total_msg)
    LinearLayout linCouponsTotalMsg;
    private CouponMultiAdapter adapter;
    /**
     * Every row from the last load. dataList is the part the adapter shows, without the coupon
     * rows under collapsed headers. The adapter keeps a reference to dataList, so dataList is only
     * cleared and refilled, never reassigned.
     */
    private List<CouponMultiEntity> allDataList = new ArrayList<>();
    private List<CouponMultiEntity> dataList = new ArrayList<>();
    private int mShopId;
    private String mShippingType;
    private float mSubTotal;
    private String mProductItems;
    private String mPromoCodes;
    /**
     * The code string from the last validation summary the server sent, which the confirm button
     * returns. It stays null until a summary with codes arrives.
     */
    private String mCurNewPromoCodes;
    private String mPromoCode;
    private boolean fromByMe;
    private CouponsMultiEnterCodeDialog.ICouponsMultiEnterCodeDialogListener dialogListener;
    private CouponsMultiEnterCodeDialog couponsMultiEnterCodeDialog;
    private CouponMultiAdapter.ICouponStatusClickListener iCouponStatusClickListener = new CouponMultiAdapter.ICouponStatusClickListener() {
        @Override
        public void couponItemClick(CouponEntity entrity) {
            if (fromByMe) {
                couponItemClickByMe(entrity);
            } else {
                couponItemClickByOrder(entrity);
            }
        }

        @Override
        public void couponTitleClick(CouponMultiEntity couponMultiEntity) {
            // Only the header's flag is flipped here; the visible list is then rebuilt from
            // allDataList so the flag takes effect.
            couponMultiEntity.setCollapse(!couponMultiEntity.isCollapse());
            refreshRecyclerviewDataByExpandOrCollapse();
        }
    };

    /**
     * Walks allDataList in order, remembering the most recent header (type 0), and keeps a
     * non-header row only if that header is expanded. Example: [H1 collapsed, a, b, H2 expanded,
     * c] becomes [H1, H2, c]. When allDataList is empty, dataList is left untouched.
     */
    private void refreshRecyclerviewDataByExpandOrCollapse() {
        List<CouponMultiEntity> listCollapse = new ArrayList<>();
        if (allDataList.size() > 0) {
            // Starts from the first row so that any rows before the first header are judged by
            // that first row's flag.
            CouponMultiEntity curGroupCouponMultiEntity = allDataList.get(0);
            for (CouponMultiEntity couponMultiEntity : allDataList) {
                if (couponMultiEntity.getItemType() == 0) {
                    listCollapse.add(couponMultiEntity);
                    curGroupCouponMultiEntity = couponMultiEntity;
                } else {
                    if (!curGroupCouponMultiEntity.isCollapse()) {
                        listCollapse.add(couponMultiEntity);
                    }
                }
            }
            dataList.clear();
            dataList.addAll(listCollapse);
            adapter.notifyDataSetChanged();
        }
    }

    private void couponItemClickByMe(CouponEntity couponEntity) {
        // A single positive shop id takes priority over the shop_ids string. If neither is
        // present, the click does nothing.
        int shopId = couponEntity.getShop_id();
        if (shopId > 0) {
            showShopDetailActivity(shopId);
            return;
        }
        String shopIdsStr = couponEntity.getShop_ids();
        if (!TextUtils.isEmpty(shopIdsStr)) {
            showSegmentShops(shopIdsStr, "");
        }
    }

    /**
     * 根据选中状态，进行相应的添加或移除优惠券
     */
    private void couponItemClickByOrder(CouponEntity couponEntity) {
        // The new state is worked out before the loop below, because that loop also clears the
        // clicked coupon itself.
        boolean itemSelected = !couponEntity.isSelected();
        if (allDataList.size() > 0) {//先把同组内coupons为选中状态的置为未选
            for (CouponMultiEntity couponMultiEntity : allDataList) {
                if (couponMultiEntity.getDiscount_group().equals(couponEntity.getDiscount_group())) {
                    CouponEntity couponItemEntity = couponMultiEntity.getCouponMultiItemEntity();
                    // Header rows carry no coupon entity, so the null check skips them. This
                    // leaves at most one selected coupon per discount group once the clicked one
                    // is added.
                    if (couponItemEntity != null) {
                        couponItemEntity.setSelected(false);
                    }
                }
            }
        }
        // Every code is given a trailing comma, and only type 1 rows are scanned, so coupons in
        // type 2 rows are never added from here. Example: A is selected in group g1 and B in group
        // g2, and the user taps an unselected C in g2. B is cleared, giving "A,", and then "A,C".
        // If the user taps the selected A instead, the result is "B," trimmed to "B".
        String promoCodes = "";
        for (CouponMultiEntity couponMultiEntity : allDataList) {
            if (couponMultiEntity.getItemType() == 1) {
                CouponEntity couponItemEntity = couponMultiEntity.getCouponMultiItemEntity();
                if (couponItemEntity != null && couponItemEntity.isSelected()) {
                    promoCodes += couponItemEntity.getCode() + ",";
                }
            }
        }
        if (itemSelected) {
            promoCodes += couponEntity.getCode();
        } else {
            // When deselecting, only the trailing comma is dropped; the clicked code stays out.
            if (!TextUtils.isEmpty(promoCodes)) {
                promoCodes = promoCodes.substring(0, promoCodes.length() - 1);
            }
        }
        // The selection flags set above are provisional. The presenter resets them from the
        // server's reply, or from its previous reply if the request fails.
        showLoading();
        mPresenter.promoValidateCoupons(promoCodes, 0);
    }

    public static CouponMultiFragment newInstance() {
        return new CouponMultiFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPromoCode = PreferenceEntity.getCouponPromoCode();
        getValueByIntent();
        showActionBar();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The views and the adapter must exist before initEvents starts requests, because their
        // callbacks call adapter.notifyDataSetChanged.
        initView();
        initRecyclerView();
        initEvents();
    }

    private void initView() {
        // The totals show zero until the first validation summary arrives.
        updateTotalDataView(0, 0);
        if (fromByMe) {
            linBottomCal.setVisibility(View.GONE);
        } else {
            linBottomCal.setVisibility(View.VISIBLE);
        }
    }

    private void getValueByIntent() {
        Intent intent = mActivity.getIntent();
        // A missing extra gives 0 or false for the primitives and null for the strings.
        mShopId = intent.getIntExtra(SHOP_ID, 0);
        mShippingType = intent.getStringExtra(SHIPPING_TYPE);
        mSubTotal = intent.getFloatExtra(SUBTOTAL, 0);
        mPromoCodes = intent.getStringExtra(PROMO_CODES);
        mProductItems = intent.getStringExtra(PRODUCT_ITEMS);
        fromByMe = intent.getBooleanExtra(FROM_BY_ME, false);
    }

    private void initRecyclerView() {
        recycler.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new CouponMultiAdapter(dataList, iCouponStatusClickListener, fromByMe);
        mAdapter = adapter;
        recycler.setAdapter(adapter);
    }


    private void initEvents() {
        if (mPresenter != null) {
            // The presenter has to hold these intent values before any request, because both of
            // its requests read them.
            mPresenter.setValueByIntent(mShopId, mShippingType, mSubTotal, mPromoCodes, mProductItems, fromByMe);
        }
        dialogListener = new CouponsMultiEnterCodeDialog.ICouponsMultiEnterCodeDialogListener() {
            @Override
            public void onConfirmed(String promoCode) {
                // Reloads the groups with the entered code. The presenter saves that code as the
                // stored default only if the load returns rows.
                mPresenter.getCouponsGroupList(promoCode);
            }
        };
        if (mPresenter != null) {
            showLoading();
            mPresenter.getCouponsGroupList(mPromoCode);
        }
        linCouponsTotalMsg.setOnClickListener(v -> recycler.smoothScrollToPosition(0));
        txtCalBest.setOnClickListener(v -> {
            showLoading();
            // Sends an empty code list with autoMatch 10, instead of the 0 used when a coupon is
            // picked by hand.
            mPresenter.promoValidateCoupons("", 10);
        });
        txtConfirm.setOnClickListener(v -> {
            Intent intentData = new Intent();
            // Returns the codes the server last confirmed, not the local selection flags. The
            // value can be null if no summary has arrived.
            intentData.putExtra("promoCodes", mCurNewPromoCodes);
            mActivity.setResult(Activity.RESULT_OK, intentData);
            mActivity.finish();
        });
        srlRefresh.setOnRefreshListener(() -> {
            if (mPresenter != null) {
                // Reads the stored code again, so a refresh uses the code from the last load that
                // returned rows.
                mPromoCode = PreferenceEntity.getCouponPromoCode();
                mPresenter.getCouponsGroupList(mPromoCode);
            }
        });
    }

    @Override
    public void showOrHiddenBtmCalView(boolean show) {
        // The code-entry button is shown or hidden together with the bottom bar.
        if (show) {
            linBottomCal.setVisibility(View.VISIBLE);
            tvSave.setVisibility(View.VISIBLE);
        } else {
            linBottomCal.setVisibility(View.GONE);
            tvSave.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPromoCodesByNet(String codes) {
        this.mCurNewPromoCodes = codes;
    }

    @Override
    public void stopRefresh() {
        if (srlRefresh.isRefreshing()) {
            srlRefresh.setRefreshing(false);
        }
    }


    @Override
    public void updateTotalDataView(int couponCount, float discount) {
        txtCouponTotalCount.setText(String.format(mActivity.getString(R.string.coupon_multi_total_count), couponCount));
        txtCouponTotalPrice.setText(String.format(mActivity.getString(R.string.coupon_multi_total_price), discount));
    }

    @Override
    public void showCouponsData(List<CouponMultiEntity> dataList) {
        // On the first load, or when the incoming list is empty, the rows are replaced outright
        // and every group is shown expanded, whatever its collapse flag says.
        if (allDataList.size() == 0 || dataList.isEmpty()) {
            allDataList.clear();
            allDataList.addAll(dataList);
            this.dataList.clear();
            this.dataList.addAll(allDataList);
            adapter.notifyDataSetChanged();
        } else {
            for (CouponMultiEntity couponMultiEntity : dataList) {
                if (couponMultiEntity.getItemType() == 0) {
                    // The presenter creates new header objects on each load. indexOf, which
                    // depends on CouponMultiEntity's equality, finds the old header so its
                    // collapse state carries over.
                    int indexOf = allDataList.indexOf(couponMultiEntity);
                    if (indexOf >= 0) {
                        CouponMultiEntity oldCouponMultiEntity = allDataList.get(indexOf);
                        if (oldCouponMultiEntity != null) {
                            couponMultiEntity.setCollapse(oldCouponMultiEntity.isCollapse());
                        }
                    }
                }
            }
            allDataList.clear();
            allDataList.addAll(dataList);
            // Rebuilding through the collapse filter keeps the groups the user collapsed hidden
            // after a revalidation.
            refreshRecyclerviewDataByExpandOrCollapse();
        }
    }

    public void showActionBar() {
        // Reads fromByMe, so it has to run after getValueByIntent, as onCreate does.
        tvTitle.setText(R.string.fragment_my_coupon);
        imgBack.setImageResource(R.mipmap.icon_close_black);
        imgBack.setOnClickListener(v -> mActivity.finish());
        if (fromByMe)
            tvSave.setVisibility(View.GONE);
        else {
            tvSave.setText(R.string.coupon_multi_right);
            tvSave.setVisibility(View.VISIBLE);
            tvSave.setOnClickListener(v -> showCouponsMultiEnterCodeDialog());
        }
    }

    private void showCouponsMultiEnterCodeDialog() {
        // Reads the stored code again so the dialog opens with the most recently saved value.
        mPromoCode = PreferenceEntity.getCouponPromoCode();
        couponsMultiEnterCodeDialog = new CouponsMultiEnterCodeDialog(mActivity, mPromoCode, dialogListener);
        couponsMultiEnterCodeDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (couponsMultiEnterCodeDialog != null && couponsMultiEnterCodeDialog.isShowing()) {
            couponsMultiEnterCodeDialog.dismiss();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_multi_coupon;
    }
}
