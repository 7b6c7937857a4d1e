/*
 * Defines the view and presenter pair for the segment shop list. The presenter loads banners, the
 * near area name, shop lists (including an overload taking segment, order type and offset) and
 * single shops. The view shows banners, shop lists, refresh and load-more states, and share-order
 * outcomes.
 */
package com.velvoro.velvoro.food.segmentshops;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.BasePresenter;
import com.velvoro.velvoro.BaseView;
import com.velvoro.velvoro.food.data.BannerEntity;
import com.velvoro.velvoro.food.data.ShopEntity;

import java.util.List;

interface SegmentShopsContract {

    interface View extends BaseView<Presenter> {

        void showActionBar(String title);

        void showBanner();

        void addBanner(BannerEntity bannerEntity);

        void initBannerImage();

        void openBanner(BannerEntity bannerEntity);

        void hideBanner();

        void showShopWithShareOrderResult(@NonNull ShopEntity shop);

        void startRefresh();

        void stopRefresh();

        void showShops(List<ShopEntity> shops);

        void showShop(@NonNull ShopEntity shopEntity);

        void finishLoadMore();

        void endLoadMore();

        void clearShopList();    //清除店铺列表

        void returnShareOrderSuccess();

        void returnShareOrderFail();

        void dismissActivity();
    }

    interface Presenter extends BasePresenter {

        void loadBanner();

        void loadNearAreaName();

        void loadShops();

        void loadShops(int segment_id, String orderType, int offset);

        void loadCustomShops(String name);

        void loadCity(int city_id, int limit, int offset);

        void clearOffset();    //清除offset

        void loadShop(@NonNull ShopEntity shop);

        void result(int requestCode, int resultCode);
    }

}
