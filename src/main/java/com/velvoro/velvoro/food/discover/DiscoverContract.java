/*
 * Pairs the view and presenter interfaces of the discover screen. The presenter receives a city id
 * and the type and value filters, resets its offset and loads products. The view in turn appends
 * pages, shows or hides banners, scrolls to the top and ends refresh or load-more states.
 */
package com.velvoro.velvoro.food.discover;

import com.velvoro.velvoro.BasePresenter;
import com.velvoro.velvoro.BaseView;
import com.velvoro.velvoro.food.data.BannerEntity;
import com.velvoro.velvoro.food.data.DiscoverCardEntity;

import java.util.List;

public class DiscoverContract {

    interface View extends BaseView<Presenter> {

        void loadData();

        void showListData(List<DiscoverCardEntity> list);

        void addBanner(List<BannerEntity> banners);

        void stopRefresh();

        void finishLoadMore();

        void endLoadMore();

        void clearProductList();

        void recyclerViewScrollTop();

        void disableBanner();
    }

    interface Presenter extends BasePresenter {

        void loadAreaId();

        void loadProductList();

        void clearOffset();

        int getCity_Id();
        void setCity_Id(int city_Id);

        void setmFtype(String mFtype);

        void setmFvalues(String mFvalues);
    }

}
