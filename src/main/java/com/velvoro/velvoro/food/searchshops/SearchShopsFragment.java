/*
 * Runs a shop search screen with three parts: a suggestion list filled from a locally cached
 * city-shop list as the user types, a panel of history keyword tags, and a swipe-to-refresh result
 * list that the presenter fills. The cache is read once from shared preferences as JSON. Typing,
 * tapping a tag or a suggestion, or the keyboard search key each end in presenter.searchShops with
 * the text plus a comma-joined string of matching cached shop ids. The presenter answers through
 * showShops, startRefresh/stopRefresh and showSearchKeywords. showShops(null) switches back to the
 * history panel, and a list switches to the results.
 */
package com.velvoro.velvoro.food.searchshops;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.velvoro.velvoro.BaseFragment;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.CityShopEntity;
import com.velvoro.velvoro.food.data.ProductEntity;
import com.velvoro.velvoro.food.data.ShopEntity;
import com.velvoro.velvoro.food.data.source.remote.response.CityShopListResponse;
import com.velvoro.velvoro.food.giftproducts.GiftProductsActivity;
import com.velvoro.velvoro.food.shopdetail.ShopDetailActivity;
import com.velvoro.velvoro.food.statistics.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchShopsFragment extends BaseFragment<SearchShopsContract.Presenter>
        implements SearchShopsContract.View, CityShopItemAdapter.ICityShopItemClickListener {
    /**
     * Argument key for an initial keyword. Empty or missing, the keyboard and the history panel
     * are shown. Non-empty, a search starts at once and the keyboard is hidden.
     */
    public static final String TOP_SEARCH_KEYWORD = "top_search_keyword";

    @BindView(R.id.tb)
    Toolbar tb;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.rv_shop_list)
    RecyclerView rvShopList;
    @BindView(R.id.rv_chit_shop_list)
    RecyclerView rvChitShopList;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.et_search)
    CleanableEditText etSearchShop;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tfl_keywords)
    TagFlowLayout tflKeywords;
    @BindView(R.id.ll_search_keywords)
    LinearLayout llSearchKeywords;

    private String searchKeyword;
    private List<ProductEntity> mProductList;
    private SearchShopsAdapter mListAdapter;
    private FrameLayout flNavitagtion;
    private SearchKeywordsAdapter searchKeywordsAdapter;
    /**
     * Backs searchKeywordsAdapter by reference, so showSearchKeywords refills this same list in
     * place instead of replacing it.
     */
    private List<String> keywords = new ArrayList<>();
    private CityShopItemAdapter cityShopItemAdapter;
    /**
     * Shared by reference with cityShopItemAdapter. filterSearchShopDataToAuto clears and refills
     * it in place, and assigning a new list would detach it from the suggestion view.
     */
    private List<CityShopEntity> filterCityShopList = new ArrayList<>();
    /**
     * Replaced by the parsed cache in getCityShopListByCache and may become null there, which is
     * why every reader checks for null.
     */
    private List<CityShopEntity> cacheCityShopList = new ArrayList<>();
    /**
     * Scratch list for a history-tag tap, kept apart from filterCityShopList.
     */
    private List<CityShopEntity> historyGetCityShopListByKeyWord = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_shops;
    }

    public static SearchShopsFragment newInstance() {
        return new SearchShopsFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a host activity none of the views or listeners are set up.
        if (mActivity == null) return;
        // 获取缓存的店铺省份城市数据
        getCityShopListByCache();
        mProductList = new ArrayList<>();
        initLoadingIndicator(ivLoading, srlRefresh);
        initActionBar();
        if (getArguments() != null) {
            // When there are no arguments at all, the soft input mode is left unchanged.
            if (TextUtils.isEmpty(getArguments().getString(TOP_SEARCH_KEYWORD)))
                mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            else
                mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
        mListAdapter = new SearchShopsAdapter(mItemListener, mProductListener);
        // Also stored in the base class's mAdapter field.
        mAdapter = mListAdapter;
        rvShopList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvShopList.setAdapter(mListAdapter);

        // Pull-to-refresh re-runs the search with the current text and suggestion ids. searchShops
        // ignores empty text.
        srlRefresh.setOnRefreshListener(() -> {
            if (etSearchShop != null) {
                searchShops();
            }
        });
        showActionBar();
        // 获取省份城市名称联想商铺列表
        initCityShopListRecyclerView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 热门搜索关键字
        initSearchHistoryView();
        // getArguments() is used here without the null check that onCreate has.
        searchKeyword = getArguments().getString(TOP_SEARCH_KEYWORD);
        // 有搜索关键字直接显示搜索结果列表，没有显示热门搜索记录
        if (TextUtils.isEmpty(searchKeyword)) {
            showHistoryView();
        } else {
            etSearchShop.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideKeyboard(etSearchShop);
                }
            }, 500);
            // setText fires the text watcher from initActionBar. For two or more characters the
            // watcher shows the suggestion list, so it is hidden again right after.
            etSearchShop.setText(searchKeyword);
            etSearchShop.setSelection(searchKeyword.length());
            rvChitShopList.setVisibility(View.GONE);
            if (mPresenter != null) {
                // The empty id string means the search uses only the keyword.
                mPresenter.searchShops(searchKeyword, "");
            }
        }
    }

    /**
     * Keeps the empty list when nothing is cached, and keeps the previous list when parsing yields
     * null.
     */
    private void getCityShopListByCache() {
        String cityShopList = SharedPreferencesUtil.get("sp_city_shop_list");
        if (!TextUtils.isEmpty(cityShopList)) {
            CityShopListResponse cityShopListResponse = new Gson().fromJson(cityShopList, CityShopListResponse.class);
            if (cityShopListResponse != null) {
                cacheCityShopList = cityShopListResponse.getList();
            }
        }
    }

    /**
     * 初始化商铺省份城市联想列表项
     */
    private void initCityShopListRecyclerView() {
        // 获取省份城市名称联想商铺列表
        rvChitShopList.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter gets this fragment as its click listener, so a tap on a suggestion reaches
        // onCityShopItemClick.
        cityShopItemAdapter = new CityShopItemAdapter(this, filterCityShopList);
        rvChitShopList.setAdapter(cityShopItemAdapter);
    }

    /**
     * 初始化搜索记录视图
     */
    private void initSearchHistoryView() {
        tvName.setText(R.string.fragment_shops_search_history);
        // On a tag tap, setText fires the watcher and can show suggestions, so the list is hidden
        // after setting the text. The ids come from a fresh match against the whole cache.
        searchKeywordsAdapter = new SearchKeywordsAdapter(keywords, keyword -> {
            hideKeyboard(etSearchShop);
            etSearchShop.setText(keyword);
            etSearchShop.setSelection(keyword.length());
            rvChitShopList.setVisibility(View.GONE);
            // 通过关键字重新从新的到联想结果列表
            historyGetCityShopListByKeyWord.clear();
            // The match is a case-insensitive substring test against both full name and pinyin.
            // For example, tag "ab" matches any entry whose lowercased full name or pinyin
            // contains "ab".
            String keywordLowerCase = keyword.toLowerCase();
            if (cacheCityShopList != null) {
                for (CityShopEntity cityShopEntity : cacheCityShopList) {
                    String cityShopFullName = cityShopEntity.getFull_name().toLowerCase();
                    String pinyin = cityShopEntity.getPinyin().toLowerCase();
                    if (cityShopFullName.contains(keywordLowerCase) || pinyin.contains(keywordLowerCase)) {
                        historyGetCityShopListByKeyWord.add(cityShopEntity);
                    }
                }
            }
            // Joins ids with commas and trims the last one. Matches with ids 3 and 7 give "3,7,"
            // and then "3,7". With no match the string stays empty.
            String shopIds = "";
            if (historyGetCityShopListByKeyWord.size() > 0) {
                for (CityShopEntity entity : historyGetCityShopListByKeyWord) {
                    shopIds += entity.getShop_id() + ",";
                }
                if (!TextUtils.isEmpty(shopIds)) {
                    shopIds = shopIds.substring(0, shopIds.length() - 1);
                }
            }
            mPresenter.searchShops(keyword, shopIds);
        });
        tflKeywords.setAdapter(searchKeywordsAdapter);
        // Asynchronous. The tags fill in when the presenter calls showSearchKeywords.
        mPresenter.loadSearchKeywords();
    }

    /**
     * Shops item click listener
     */
    SearchShopsAdapter.ShopItemListener mItemListener = shop -> mPresenter.loadShop(shop);

    /**
     * product item click listener
     */
    SearchProductAdapter.productListener mProductListener = (shopId, product) -> mPresenter.loadProduct(shopId, product);


    @Override
    public void showShops(List<ShopEntity> shops) {
        // The adapter is given the result, even null, before the panels are switched. The
        // presenter sends null rather than an empty list.
        mListAdapter.setNewData(shops);
        if (shops == null) {
            showHistoryView();
        } else {
            showSearchResultView();
        }
    }

    @Override
    public void showShop(@NonNull ShopEntity shop) {
        super.showShop(shop);
    }

    @Override
    public void loadProduct(int shopId, @NonNull ProductEntity sortList) {
        if (mActivity == null) return;
        // Shop id 12978 opens GiftProductsActivity with no extras. Any other id opens the shop
        // detail with the id, a search flag and the tapped product.
        if (shopId == 12978) {
            startActivity(new Intent(mActivity, GiftProductsActivity.class));
        } else {
            Intent intent = new Intent(mActivity, ShopDetailActivity.class);
            intent.putExtra("SHOP_ID", shopId);
            intent.putExtra("search_product", true);
            intent.putExtra("product_list", sortList);
            startActivity(intent);
        }
        intentAnimationrtl();
    }

    /**
     * Does nothing while detached or before the views are bound. The keyboard is hidden only when
     * the fragment view has a window token.
     */
    public void clearSearchFocus() {
        if (mActivity != null && etSearchShop != null) {
            etSearchShop.clearFocus();
            InputMethodManager mInputMethodManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (getView() != null && mInputMethodManager != null && getView().getWindowToken() != null) {
                mInputMethodManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);
            }
        }
    }

    @Override
    public void startRefresh() {
        // The isRefreshing checks skip setting a state the layout already has.
        if (srlRefresh != null && !srlRefresh.isRefreshing()) {
            srlRefresh.setRefreshing(true);
        }
    }

    @Override
    public void stopRefresh() {
        if (srlRefresh != null && srlRefresh.isRefreshing()) {
            srlRefresh.setRefreshing(false);
        }
    }

    private void initActionBar() {
        // The base class sets up the field with the search IME action. The keyboard key is handled
        // in the listener below.
        super.initEditText(etSearchShop, EditorInfo.IME_ACTION_SEARCH);
        flNavitagtion = (FrameLayout) tb.findViewById(R.id.fl_navigation);
        etSearchShop.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 更新城市名称联想商铺列表
                String searchShopText = etSearchShop.getText().toString();
                // Empty text reloads the tags and goes back to the history panel. Two or more
                // characters filter the suggestions. A single character only hides them: "a"
                // hides, "ab" filters.
                if (TextUtils.isEmpty(searchShopText)) {
                    mPresenter.loadSearchKeywords();
                    rvChitShopList.setVisibility(View.GONE);
                    showHistoryView();
                } else if (searchShopText.length() > 1) {
                    // Made visible before filtering. filterSearchShopDataToAuto hides it again
                    // when nothing matches.
                    if (rvChitShopList.getVisibility() == View.GONE)
                        rvChitShopList.setVisibility(View.VISIBLE);
                    // 通过关键字重新从新的到联想结果列表
                    filterSearchShopDataToAuto(searchShopText);
                } else {
                    rvChitShopList.setVisibility(View.GONE);
                }
            }
        });
        etSearchShop.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchShops();
                }
                // Returning false leaves the default editor action handling in place.
                return false;
            }
        });
    }

    /**
     * 搜索商铺
     */
    private void searchShops() {
        // Blank text does nothing. Otherwise the ids are those of the suggestions currently held,
        // so a search for "ab" whose suggestions have ids 5 and 9 sends "ab" with "5,9".
        String etSearchShopText = etSearchShop.getText().toString();
        if (!TextUtils.isEmpty(etSearchShopText)) {
            String shopIds = "";
            if (filterCityShopList.size() > 0) {
                for (CityShopEntity entity : filterCityShopList) {
                    shopIds += entity.getShop_id() + ",";
                }
                if (!TextUtils.isEmpty(shopIds)) {
                    shopIds = shopIds.substring(0, shopIds.length() - 1);
                }
            }
            rvChitShopList.setVisibility(View.GONE);
            mPresenter.searchShops(etSearchShopText, shopIds);
            hideKeyboard(etSearchShop);
        }
    }

    /**
     * Filter省份城市列表，启用联想搜索
     */
    private void filterSearchShopDataToAuto(String keyword) {
        // With a null cache the previous suggestions and the adapter stay as they were.
        if (cacheCityShopList != null) {
            filterCityShopList.clear();
            String keywordLowerCase = keyword.toLowerCase();
            for (CityShopEntity cityShopEntity : cacheCityShopList) {
                String cityShopFullName = cityShopEntity.getFull_name().toLowerCase();
                String pinyin = cityShopEntity.getPinyin().toLowerCase();
                if (cityShopFullName.contains(keywordLowerCase) || pinyin.contains(keywordLowerCase)) {
                    filterCityShopList.add(cityShopEntity);
                }
            }
            // The adapter holds this same list, so a notify after the refill is enough to redraw
            // it.
            cityShopItemAdapter.notifyDataSetChanged();
            if (filterCityShopList.size() == 0) {
                rvChitShopList.setVisibility(View.GONE);
            }
        }
    }

    private void showHistoryView() {
        // Only one of the history panel and the result list is visible at a time.
        llSearchKeywords.setVisibility(View.VISIBLE);
        srlRefresh.setVisibility(View.GONE);
    }

    private void showSearchResultView() {
        srlRefresh.setVisibility(View.VISIBLE);
        llSearchKeywords.setVisibility(View.GONE);
    }

    @Override
    public void showActionBar() {
        if (mActivity == null) return;
        flNavitagtion.setVisibility(View.VISIBLE);
        flNavitagtion.setOnClickListener(v -> {
            hideKeyboard(etSearchShop);
            mActivity.finish();
        });
        ((SearchShopsActivity) mActivity).setSupportActionBar(tb);
        ActionBar actionBar = ((SearchShopsActivity) mActivity).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    @Override
    public void showSearchKeywords(List<String> keywords) {
        this.keywords.clear();
        // Refilled in place because the tag adapter holds this list.
        this.keywords.addAll(keywords);
        searchKeywordsAdapter.notifyDataChanged();
    }

    @Override
    public void onCityShopItemClick(CityShopEntity cityShopEntity) {
        // setText fires the watcher, which refilters the suggestions, so the list is hidden
        // afterwards. The search is then narrowed to this single shop: id 42 gives the id string
        // "42".
        etSearchShop.setText(cityShopEntity.getName());
        etSearchShop.setSelection(etSearchShop.getText().toString().length());
        rvChitShopList.setVisibility(View.GONE);
        mPresenter.searchShops(etSearchShop.getText().toString(), cityShopEntity.getShop_id() + "");
        hideKeyboard(etSearchShop);
    }
}
