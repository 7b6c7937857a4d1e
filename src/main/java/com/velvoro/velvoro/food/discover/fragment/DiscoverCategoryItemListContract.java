/*
 * Pairs the view and presenter of the category card list. The view scrolls, appends cards and
 * drives the load-more footer, while the presenter resets its page index, loads cards and looks up
 * the area id.
 */
package com.velvoro.velvoro.food.discover.fragment;

import com.velvoro.velvoro.BasePresenter;
import com.velvoro.velvoro.BaseView;
import com.velvoro.velvoro.food.data.DiscoverCardEntity;

import java.util.List;

interface DiscoverCategoryItemListContract {
    interface View extends BaseView<Presenter> {

        void loadData();

        void recyclerViewScrollTop();

        void showListData(List<DiscoverCardEntity> products);

        /**
         * 如果有更多产品数据，则启用加载更多栏，并且停止刷新动画
         */
        void finishLoadMore();

        /**
         * 如果没有更多产品数据了，则关闭加载更多栏，并显示没有更多数据
         */
        void endLoadMore();

        /**
         * 清空产品列表并回到顶部
         */
        void clearProductList();
    }

    interface Presenter extends BasePresenter {
        /**
         * reset load page index
         */
        void clearOffset();

        void loadProductList();

        void loadAreaId();
    }
}
