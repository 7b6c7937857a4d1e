/*
 * Shows the search tab, which has three parts: a horizontal strip of previously ordered shops, a
 * fixed two-column grid of five shop categories, and a flow of hot search keywords. Tapping any
 * item opens another screen. onCreate wires swipe-to-refresh, fills the category grid and claims
 * the toolbar as the action bar. The keyword flow is wired later, in onActivityCreated. Data
 * arrives from the presenter through the contract's View methods. A pull to refresh asks the
 * presenter for the user and banner data again.
 */
package com.velvoro.velvoro.food.search;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.velvoro.velvoro.BaseFragment;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.banners.BannerCategoriesAdpater;
import com.velvoro.velvoro.food.data.CategoryEntity;
import com.velvoro.velvoro.food.data.CityShopEntity;
import com.velvoro.velvoro.food.data.RecommendKeyWordEntity;
import com.velvoro.velvoro.food.data.ShopEntity;
import com.velvoro.velvoro.food.data.source.remote.response.CityShopListResponse;
import com.velvoro.velvoro.food.main.MainActivity;
import com.velvoro.velvoro.food.searchshops.SearchShopsActivity;
import com.velvoro.velvoro.food.segmentshops.SegmentShopsActivity;
import com.velvoro.velvoro.food.statistics.SharedPreferencesUtil;
import com.velvoro.velvoro.food.utils.KeyboardUtils;
import com.velvoro.velvoro.food.view.LinearLayoutManagerWrap;
import com.google.gson.Gson;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends BaseFragment<SearchContract.Presenter> implements SearchContract.View {

    private ShopsHistoryAdapter mHistoryListAdapter;

    private ShopsHistoryAdapter.ShopItemListener mHistoryItemListener = this::showShop;

    private BannerCategoriesAdpater bannerCategoriesAdpater;

    private BannerCategoriesAdpater.CategoryListener mCategoryListener = category -> showCategories(category);

    private TopSearchKeywordsAdapter topSearchKeywordsAdapter;

    /**
     * This list is refilled in place rather than replaced, and the adapter built around it is then
     * told to refresh.
     */
    private List<RecommendKeyWordEntity> topKeyWordList = new ArrayList<>();

    /**
     * Parsed from the cached JSON during onCreate. It stays null when the cached string is empty,
     * or when parsing yields null.
     */
    private List<CityShopEntity> cityShopEntityList; // 缓存中全城商家列表

    @BindView(R.id.tb_search)
    Toolbar tb_search;

    @BindView(R.id.ivHistory)
    LinearLayout ivHistory;

    @BindView(R.id.ivTopCategory)
    LinearLayout ivTopCategory;

    @BindView(R.id.ll_search_keywords)
    LinearLayout llSearchKeywords;

    @BindView(R.id.iv_loading)
    ImageView ivLoading;

    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;

    @BindView(R.id.et_search_shop)
    TextView etSearch;

    @BindView(R.id.tv_top_search_title)
    TextView tvTopSearchTitle;

    @BindView(R.id.search_icon_cancel)
    TextView searchIcon;

    @BindView(R.id.tfl_keywords)
    TagFlowLayout tflKeywords;

    public SearchFragment() {
    }

    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a host activity, none of the setup below runs: no listeners, no category grid,
        // no action bar.
        if (mActivity == null) {
            return;
        }

        getCityShopListByCache();

        initLoadingIndicator(ivLoading, srlRefresh);

        // 刷新时拦截触摸事件，不往下传递
        srlRefresh.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Once stopRefresh turns the spinner off, this returns false and touches reach the
                // content again.
                return srlRefresh.isRefreshing();
            }
        });
        showLoadingIndicator();
        mLoadingView = ivLoading;

        initHistoryShops();
        initTopCategory();

        srlRefresh.setOnRefreshListener(() -> {
            // stopRefresh runs right after the requests are started, not in their callbacks. So
            // the spinner and loading image end before the new user and banner data arrive.
            reloadData();
            stopRefresh();
        });

        // Called last, after the lists are built. It needs mActivity to be a MainActivity.
        showActionBar();
        KeyboardUtils.hideKeyboard(mActivity);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The keyword adapter is built here, not in onCreate. showTopSearchKeywords calls
        // notifyDataChanged on it, so keyword results need to arrive after this point.
        initTopSearch();
    }

    /**
     * 读取缓存中的 全城商家列表
     */
    private void getCityShopListByCache() {
        // A missing or empty cached string skips parsing, so cityShopEntityList keeps its previous
        // value.
        String cityShopListStr = SharedPreferencesUtil.get("sp_city_shop_list");
        if (!TextUtils.isEmpty(cityShopListStr)) {
            Gson gson = new Gson();
            CityShopListResponse response = gson.fromJson(cityShopListStr, CityShopListResponse.class);
            if (null != response) {
                cityShopEntityList = response.getList();
            }
        }
    }

    @Override
    public void initHistoryShops() {
        TextView title = ivHistory.findViewById(R.id.tv_name);
        title.setText(R.string.fragment_shops_ordered_shops);

        RecyclerView shopHistoryList = ivHistory.findViewById(R.id.rv_shop_history_list);
        mHistoryListAdapter = new ShopsHistoryAdapter(mHistoryItemListener);
        // Horizontal, so the ordered shops scroll sideways in one row.
        shopHistoryList.setLayoutManager(new LinearLayoutManagerWrap(mActivity, LinearLayoutManager.HORIZONTAL, false));
        shopHistoryList.setAdapter(mHistoryListAdapter);
    }

    @Override
    public void setHistoryShops(List<ShopEntity> shopEntityList) {
        mHistoryListAdapter.setNewData(shopEntityList);
        // The presenter turns an empty history source into an empty list. That reaches this branch
        // and hides the whole block, while the adapter still gets the empty data.
        if (shopEntityList.size() > 0) {
            ivHistory.setVisibility(View.VISIBLE);
        } else {
            ivHistory.setVisibility(View.GONE);
        }
    }

    @Override
    public void clearHistoryShops() {
        // Only hides the block. The adapter keeps whatever items it last received.
        ivHistory.setVisibility(View.GONE);
    }

    private void initTopSearch() {
        tvTopSearchTitle.setText(R.string.tab_search_hot_search_title);
        topSearchKeywordsAdapter = new TopSearchKeywordsAdapter(topKeyWordList, entity -> {
            final String event_url = entity.getEvent_url();
            // event_url 为空或者为null，跳转本地searchShops页面
            if (TextUtils.isEmpty(event_url)) {
                Intent intent = new Intent(mActivity, SearchShopsActivity.class);
                // The tapped keyword travels under the extra key top_search_keyword. A plain click
                // on the search box opens the same activity without it.
                intent.putExtra("top_search_keyword", entity.getKeyword());
                startActivity(intent);
            } else {
                // 解析url跳转相应页面
                parseActionUrl(event_url);
            }
        });
        tflKeywords.setAdapter(topSearchKeywordsAdapter);
    }

    @Override
    public void showTopSearchKeywords(List<RecommendKeyWordEntity> list) {
        // Null and empty lists both hide the block, and the presenter sends null when the keyword
        // request fails. When hidden, the previous entries stay in topKeyWordList.
        if (null != list && list.size() > 0) {
            llSearchKeywords.setVisibility(View.VISIBLE);
            topKeyWordList.clear();
            topKeyWordList.addAll(list);
            topSearchKeywordsAdapter.notifyDataChanged();
        } else {
            llSearchKeywords.setVisibility(View.GONE);
        }
    }

    @Override
    public void initTopCategory() {
        TextView title = ivTopCategory.findViewById(R.id.tv_name);
        title.setText(R.string.fragment_shops_categories);

        initCategoryList();
    }

    /**
     * 重新加载数据
     */
    public void reloadData() {
        if (mActivity == null) {
            return;
        }
        // Both calls reuse the presenter's current city id. Banner data is therefore fetched again
        // even if the city did not change.
        mPresenter.loadUser();
        mPresenter.loadAllBannerInfo();
    }

    private void initCategoryList() {
        bannerCategoriesAdpater = new BannerCategoriesAdpater(mCategoryListener);
        RecyclerView categoryList = ivTopCategory.findViewById(R.id.rv_category_list);
        // Two columns, so the five fixed categories lay out as rows of 2, 2 and 1.
        categoryList.setLayoutManager(new GridLayoutManager(mActivity, 2, GridLayoutManager.VERTICAL, false));
        categoryList.setAdapter(bannerCategoriesAdpater);

        List<CategoryEntity> categoryList2 = new ArrayList<>();
        // i runs from 0 to 4 inclusive, which gives exactly five entries. Every index has its own
        // case, so no entry is added with unset name, type or image.
        for (int i = 0; i <= 4; i++) {
            CategoryEntity category = new CategoryEntity();
            switch (i) {
                case 0:
                    category.setmName(getString(R.string.fragment_home_filter_nc));
                    category.setmType(ShopEntity.ShopTypes.NC.getTypeNum());
                    category.setMlcImg(R.mipmap.cat_bubble_tea);
                    break;
                case 1:
                    category.setmName(getString(R.string.fragment_home_filter_mlt));
                    category.setmType(ShopEntity.ShopTypes.MLT.getTypeNum());
                    category.setMlcImg(R.mipmap.cat_hotpot);
                    break;
                case 2:
                    category.setmName(getString(R.string.fragment_home_filter_cc));
                    category.setmType(ShopEntity.ShopTypes.CC.getTypeNum());
                    category.setMlcImg(R.mipmap.cat_szechuan);
                    break;
                case 3:
                    category.setmName(getString(R.string.fragment_home_filter_sk));
                    category.setmType(ShopEntity.ShopTypes.SK.getTypeNum());
                    category.setMlcImg(R.mipmap.cat_grill_bbq);
                    break;
                case 4:
                    category.setmName(getString(R.string.fragment_home_filter_fhs));
                    category.setmType(ShopEntity.ShopTypes.FHS.getTypeNum());
                    category.setMlcImg(R.mipmap.cat_fastfood);
                    break;
            }

            categoryList2.add(category);
        }
        // This local list is shown until the presenter delivers a non-empty category list from the
        // banner response. That list replaces it through the same loadCategories call.
        loadCategories(categoryList2);
    }

    @Override
    public void loadCategories(List<CategoryEntity> categoryList) {
        // Takes either the five built-in categories or the presenter's list, whichever arrives
        // last.
        bannerCategoriesAdpater.setNewData(categoryList);
    }

    private void showCategories(CategoryEntity category) {
        Intent intent = new Intent(mActivity, SegmentShopsActivity.class);
        Bundle bundle = new Bundle();
        // The extras carry the fixed page_type value type, plus the category's type number and
        // display name.
        bundle.putString("page_type", "type");
        bundle.putInt("shop_type", category.getmType());
        bundle.putString("title", category.getmName());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void stopRefresh() {
        hideLoading();
        // hideLoading runs every time. The isRefreshing check only turns off a swipe spinner that
        // is actually showing.
        if (srlRefresh.isRefreshing()) {
            srlRefresh.setRefreshing(false);
        }
    }

    @Override
    public void showActionBar() {
        if (mActivity == null) {
            return;
        }
        initEditText();

        ((MainActivity) mActivity).setSupportActionBar(tb_search);
        ActionBar supportActionBar = ((MainActivity) mActivity).getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
    }

    private void initEditText() {
        // The search field acts as a button. Tapping it opens the shop search screen with no
        // keyword extra.
        etSearch.setOnClickListener((v) -> {
            Intent intent = new Intent(mActivity, SearchShopsActivity.class);
            startActivity(intent);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search;
    }
}
