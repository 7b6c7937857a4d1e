/*
 * Shows a paged vertical list of shops in one RecyclerView. It keeps a large-card adapter and a
 * small-card adapter that both receive every page and every clear, so either one can be attached
 * without reloading. The presenter drives the list: loadData resets paging and asks for the first
 * page, then the presenter pushes pages through showShopList and stops paging through
 * finishLoadMore or endLoadMore. Both adapters share one load-more listener that asks the
 * presenter for the next page. The stored card-size setting picks the attached adapter at setup,
 * and a tap on a shop in either style opens its detail screen.
 */
package com.velvoro.velvoro.food.home.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvoro.velvoro.BaseFragment;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.ShopEntity;
import com.velvoro.velvoro.food.shopdetail.ShopDetailActivity;
import com.velvoro.velvoro.food.shops.ShopsAdapter;
import com.velvoro.velvoro.food.shops.ShopsSmallAdapter;
import com.velvoro.velvoro.food.utils.StringBuilderUntil;
import com.velvoro.velvoro.food.view.LinearLayoutManagerWrap;

import java.util.List;

/**
 * 所有商家列表
 */
public class RecommendShopsFragment extends BaseFragment<RecommendShopsContract.Presenter> implements RecommendShopsContract.View {

    @BindView(R.id.rv_recommend_list)
    RecyclerView rvRecommendList;
    private ShopsAdapter mListAdapter;//大卡片
    private ShopsSmallAdapter mListSmallApter;//小卡片
    /**
     * The three listeners are created in the constructor, so they already exist when
     * initRecyclerView hands them to the adapters.
     */
    private ShopsAdapter.ShopItemListener mItemListener;
    private ShopsSmallAdapter.ShopItemListener mSmallItemListener;
    private BaseQuickAdapter.RequestLoadMoreListener mMoreListener;
    /**
     * initCardSize compares the stored setting against these two values, and any other value falls
     * to large cards.
     */
    public static final String LARGE_CARD = "large_card";
    public static final String SMALL_CARD = "small_card";

    public static RecommendShopsFragment newInstance(){
        return new RecommendShopsFragment();
    }

    public RecommendShopsFragment() {
        mItemListener = shopEntity -> jumpShopDetail(shopEntity);
        mSmallItemListener=shopEntity -> jumpShopDetail(shopEntity);
        // mPresenter is read when the listener fires, not here, so it may still be unset while the
        // fragment is constructed.
        mMoreListener =() -> mPresenter.loadShops();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(mActivity==null){

        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initRecyclerView uses rvRecommendList without a null check, so the view must already be
        // bound when this runs.
        initRecyclerView();
    }

    private void initRecyclerView() {
        mListAdapter=new ShopsAdapter(mItemListener);
        mListSmallApter=new ShopsSmallAdapter(mSmallItemListener);
        rvRecommendList.setLayoutManager(new LinearLayoutManagerWrap(mActivity, LinearLayoutManager.VERTICAL, false));
        // Both adapters must exist before initCardSize, which attaches one of them to the list.
        initCardSize();
        mListAdapter.setOnLoadMoreListener(mMoreListener,rvRecommendList);
        mListSmallApter.setOnLoadMoreListener(mMoreListener,rvRecommendList);
    }

    @Override
    public void loadData() {
        // Calls made before the presenter is set do nothing. Resetting the offset to 0 makes
        // loadShops fetch the first page, and the presenter then clears both adapters when that
        // page arrives.
        if (mPresenter != null) {
            recyclerViewScrollTop();
            mPresenter.clearOffset();
            mPresenter.loadShops();
        }
    }

    @Override
    public void recyclerViewScrollTop() {
        if (rvRecommendList != null) {
            rvRecommendList.scrollToPosition(0);
        }
    }

    @Override
    public void showShopList(List<ShopEntity> list) {
        // Both adapters get the same page, so switching card style shows the same rows.
        mListAdapter.addData(list);
        mListSmallApter.addData(list);
    }

    @Override
    public void finishLoadMore() {
        mListAdapter.loadMoreComplete();
        mListSmallApter.loadMoreComplete();
    }

    @Override
    public void endLoadMore() {
        mListAdapter.loadMoreEnd(true);
        mListSmallApter.loadMoreEnd(true);
    }

    @Override
    public void clearShopList() {
        if (rvRecommendList != null) {
            rvRecommendList.scrollToPosition(0);
        }
        // Empties both adapters. The presenter calls this when a first page arrives, just before
        // showShopList adds it.
        mListAdapter.setNewData(null);
        mListSmallApter.setNewData(null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend_shops;
    }

    private void initCardSize() {
        String cardSize = StringBuilderUntil.checkNullString(readCardPreferenceSetting());
        switch (cardSize) {
            case LARGE_CARD:
                switchBigCard();
                break;
            case SMALL_CARD:
                switchSmallCard();
                break;
            default:
                switchBigCard();
        }
    }

    /**
     * Only stores the value through the presenter. The attached adapter does not change until
     * switchBigCard or switchSmallCard is called.
     */
    public void saveCarPreferenceSetting(String smallCard) {
        mPresenter.saveCarPreferenceSetting(smallCard);
    }

    private String readCardPreferenceSetting() {
        if (mPresenter == null || mActivity == null) {
            return "";
        }
        return mPresenter.readCardPreferenceSetting();
    }

    public void switchBigCard() {
        mAdapter = mListAdapter;
        if (rvRecommendList != null) {
            rvRecommendList.setAdapter(mListAdapter);
        }
    }

    /**
     * Does nothing before initRecyclerView has created the adapters.
     */
    public void switchSmallCard() {
        if (mListSmallApter == null) {
            return;
        }
        mAdapter=mListAdapter;
        if (rvRecommendList != null) {
            rvRecommendList.setAdapter(mListSmallApter);
        }
    }

    private void jumpShopDetail(ShopEntity shopEntity){
        Intent intent = new Intent(mActivity, ShopDetailActivity.class);
        // The detail screen receives the shop id and the presenter's current shipping type under
        // these keys.
        intent.putExtra("SHOP_ID", shopEntity.getShopId());
        intent.putExtra("shipping_type",mPresenter.getmShippingType());
        startActivity(intent);
        intentAnimationrtl();
    }

}
