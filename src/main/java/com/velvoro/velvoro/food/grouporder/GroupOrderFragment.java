/*
 * Shows one group order as a toolbar, a header card and a swipe-to-refresh list of shops. On
 * creation it reads the group order id, title and event URL from the host activity's intent,
 * builds the list with an inflated header, registers for bus events and asks the presenter to
 * load. The presenter calls back to fill the header, shops and title and to store the delivery
 * setting id, which is then passed on whenever a shop is opened. Payment outcome events on the bus
 * close the activity.
 */
package com.velvoro.velvoro.food.grouporder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import carbon.widget.ImageView;

import com.velvoro.velvoro.BaseFragment;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.common.utils.glide.GlideApp;
import com.velvoro.velvoro.food.data.BannerEntity;
import com.velvoro.velvoro.food.data.ShopEntity;
import com.velvoro.velvoro.food.data.source.remote.response.GroupOrderResponse;
import com.velvoro.velvoro.food.segmentshops.SegmentShopsAdapter;
import com.velvoro.velvoro.food.shopdetail.ShopDetailActivity;
import com.velvoro.velvoro.food.utils.StringBuilderUntil;
import com.velvoro.velvoro.food.webview.WebViewActivity;
import com.hwangjr.rxbus.annotation.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class GroupOrderFragment extends BaseFragment<GroupOrderContract.Presenter> implements GroupOrderContract.View {
    /**
     * Intent extra keys. GROUP_ORDER_ID, PAGE_TITLE and PAGE_EVENT_URL are read from the activity
     * intent. DELIVERY_SETTING_ID is also written as an extra when starting ShopDetailActivity.
     */
    public static final String GROUP_ORDER_ID = "group_order_id";
    public static final String PAGE_TITLE = "group_order_title";
    public static final String PAGE_EVENT_URL = "event_url";
    public static final String DELIVERY_SETTING_ID = "delivery_setting_id";
    @BindView(R.id.tb)
    Toolbar tb;
    @BindView(R.id.rv_shop_list)
    RecyclerView rvShopList;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;

    private SegmentShopsAdapter mListAdapter;
    private int mGroupOrderId;
    private List<BannerEntity> banners = new ArrayList<>();
    /**
     * The header views below are not bound by annotation; initShops looks them up inside the
     * inflated header layout.
     */
    carbon.widget.ImageView ivGroupOrderImg;
    FrameLayout flBackground;
    @BindView(R.id.iv_loading)
    android.widget.ImageView ivLoading;
    private String mPageTitle;
    private String mActionUrl;
    private View headerView;
    TextView tvDes;
    TextView tvGroupTitle;
    TextView tvOpenTime;
    TextView tvShopCount;
    private String mDeliverySettingId;
    /**
     * Tapping a shop row opens its detail screen through showShop.
     */
    SegmentShopsAdapter.ShopItemListener mItemListener = shop -> {
        showShop(shop);
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_group_order;
    }


    public static GroupOrderFragment newInatance() {
        return new GroupOrderFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When no activity is attached, setup is skipped entirely and none of the views or
        // listeners below are set.
        if (mActivity == null) return;

        // Must run before loadData, which sends the id read here.
        getIntent();
        initShops();
        initBannerImage();
        registerRxBus();

        // Pull-to-refresh reloads the same group order id. The presenter's stopRefresh callback
        // ends the spinner on both completion and error.
        srlRefresh.setOnRefreshListener(() -> this.loadData());

        loadData();
    }

    private void initShops() {
        mListAdapter = new SegmentShopsAdapter(mItemListener);
        mAdapter = mListAdapter;
        // Inflated with attachToRoot false, so the adapter places it as the header at position 0
        // instead of the inflater.
        headerView = getLayoutInflater().inflate(R.layout.fragment_group_order_piont_item, (ViewGroup) getView(), false);
        ivGroupOrderImg = headerView.findViewById(R.id.iv_group_img);
        tvDes = headerView.findViewById(R.id.tv_des);
        tvGroupTitle = headerView.findViewById(R.id.tv_group_title);
        tvOpenTime = headerView.findViewById(R.id.tv_open_time);
        tvShopCount = headerView.findViewById(R.id.tv_shop_count);
        mAdapter.addHeaderView(headerView, 0);
        rvShopList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvShopList.setAdapter(mListAdapter);
    }

    @Override
    public void initBannerImage() {

    }

    private void getIntent() {
        if (mActivity == null) return;
        // A missing extra yields the default 0, which is treated as invalid.
        mGroupOrderId = mActivity.getIntent().getIntExtra(GROUP_ORDER_ID,0);
        // With an id of 0 the activity is asked to finish; the title and URL are still read below.
        if(mGroupOrderId==0) {
            showToastMessage("Invalid Group Order ID！");
            dismissActivity();
        }
        mPageTitle =  mActivity.getIntent().getStringExtra(PAGE_TITLE);
        mActionUrl= mActivity.getIntent().getStringExtra(PAGE_EVENT_URL);
        showActionBar(mPageTitle);
    }

    @Override
    public void dismissActivity() {
        if (mActivity == null) return;
        mActivity.finish();

    }

    private void loadData() {
        mPresenter.loadGroupOrderShops(mGroupOrderId);
    }

    @Override
    public void showShop(@NonNull ShopEntity entity) {
        if (mActivity == null) return;
        Intent intent = new Intent(mActivity, ShopDetailActivity.class);
        // The shop id and the delivery setting id last stored by the presenter travel as extras.
        // The delivery setting id is null if no response has arrived yet.
        intent.putExtra("SHOP_ID", entity.getShopId());
        intent.putExtra(DELIVERY_SETTING_ID,mDeliverySettingId);
        startActivity(intent);


    }

    @Override
    public void showHeadImage() {

    }

    @Override
    public void hideHeadImage() {

    }

    @Override
    public void addBanner(BannerEntity entity) {
        if (mActivity == null) return;
        // Null banners are ignored; the rest accumulate in banners in arrival order.
        if(entity!=null){
            banners.add(entity);
        }
    }

    @Override
    public void showActionBar(String title) {

        if (mActivity == null) return;
        ((TextView) (tb.findViewById(R.id.tv_title))).setText(title);
        // The toolbar's navigation area closes the activity, acting as a back button.
        tb.findViewById(R.id.fl_navigation).setOnClickListener(view -> mActivity.finish());
        ((GroupOrderActivity) mActivity).setSupportActionBar(tb);
        ActionBar actionBar = ((GroupOrderActivity) mActivity).getSupportActionBar();
        if (actionBar != null) {
            // The toolbar's own title is hidden because the text is shown in the custom tv_title
            // view.
            actionBar.setDisplayShowTitleEnabled(false);//不显示小标题
        }

    }



    @Override
    public void openBanner(BannerEntity entity) {
        // A banner can lead to a shop, a web page, or both: a nonzero shop id opens the shop, and
        // a non-empty URL also opens a web view.
        if(entity.getShopId()!=0){
            showShop(entity.getShopId());
        }
        if(entity.getUrl()!=null&&!entity.getUrl().equals("")){
            showWebView(entity.getUrl(),entity.getTitle());
        }
    }
    private void showWebView(String url,String title) {
        if (mActivity == null) return;
        if (url != null && url != "") {
            // The URL and title are passed in a Bundle under the keys url and title.
            Intent intent = new Intent(mActivity, WebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putString("title", title);
            intent.putExtras(bundle);
            startActivity(intent);
            intentAnimationrtl();
        }
    }

    @Override
    public void showShops(List<ShopEntity> shops) {
        // An empty list shows the no-data view but still replaces the adapter's data, which clears
        // any shops shown before.
        if (shops.size() == 0) {
            showNoDataView();
        }
        mListAdapter.setNewData(shops);
    }


    @Override
    public void stopRefresh() {
        // srlRefresh is null once the view binding has been unbound, so a late callback does
        // nothing.
        if (srlRefresh == null) return;
        srlRefresh.setRefreshing(false);
    }

    @Override
    public void addHeadCard(GroupOrderResponse groupOrderResponse) {
        String image = groupOrderResponse.getmImage();
        String openTime = groupOrderResponse.getmTimeDesc();
        String des = groupOrderResponse.getmDesc();
        int shopCount = groupOrderResponse.getmShopCount();
        image =  StringBuilderUntil.checkNullString(image);
        String groupTitle =  groupOrderResponse.getmTitle();
        groupTitle = StringBuilderUntil.checkNullString(groupTitle);
        tvGroupTitle.setText(groupTitle);
        tvDes.setText(des);
        // The count is written before a localized suffix; for a count of 12 the text is 12
        // followed by the shopCount string.
        tvShopCount.setText(shopCount+getResources().getString(R.string.fragment_group_order_shopCount));
        // A null or empty opening time is shown as the label followed by a dash.
        if(openTime!=null&&!openTime.equals("")){
            tvOpenTime.setText(getResources().getString(R.string.fragment_group_order_open_time)+openTime);
        }else{
            tvOpenTime.setText( getResources().getString(R.string.fragment_group_order_open_time)+"-" );
        }
        // Glide shows default_img_large both while loading and on failure.
        if(image!=null){
            GlideApp.with(mActivity)
                    .load(image)
                    .placeholder(R.mipmap.default_img_large)
                    .error(R.mipmap.default_img_large)
                    .into(ivGroupOrderImg);
        }
        // The whole header becomes clickable only when the event URL from the intent passes
        // checkValidUrl.
        if(checkValidUrl(mActionUrl)){
            headerView.setOnClickListener(v -> parseActionUrl(mActionUrl));
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the bus so onOrderPlaced is no longer delivered after the fragment is
        // destroyed.
        unRegisterRxBus();
    }

    @Override
    public String getDeliverySettingId() {
        return mDeliverySettingId;
    }

    @Override
    public void setDeliverySettingId(String mDeliverySettingId) {
        this.mDeliverySettingId = mDeliverySettingId;
    }


    /**
     * Receives String events from the bus. Only payment_failed and payment_ok close the screen;
     * any other string is ignored.
     */
    @Subscribe
    public void onOrderPlaced(String str) {
        if (mActivity == null) return;
        if (str.equals("payment_failed") || str.equals("payment_ok")) {
            dismissActivity();
        }
    }
}
