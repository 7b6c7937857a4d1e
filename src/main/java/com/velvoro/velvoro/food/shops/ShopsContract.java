/*
 * Declares the view and presenter pair for the shops screen. The View receives refresh, banner,
 * category, shop list, history and load-more updates. The Presenter offers loading of shops,
 * categories, banners, history, area and user, along with a preference read and write and an
 * offset reset.
 */
package com.velvoro.velvoro.food.shops;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.BasePresenter;
import com.velvoro.velvoro.BaseView;
import com.velvoro.velvoro.food.data.BannerEntity;
import com.velvoro.velvoro.food.data.CategoryEntity;
import com.velvoro.velvoro.food.data.ShopEntity;

import java.util.List;

/**
 * This specifies the contract between the view and the presenter.
 */
interface ShopsContract {

    /**
     * The generic ties the view to this contract's Presenter through BaseView.
     */
    interface View extends BaseView<Presenter> {

        void startRefresh();

        void stopRefresh();

        void clearBanners();

        void clearCategory();

        void clearShopList();

        void initBannerImage();

        void initTabData();

        void initHistoryShops();

        /**
         * Two overloads let callers open a shop by list position or by the entity itself.
         */
        void showShop(int position);

        void showShop(@NonNull ShopEntity shop);

        void loadCategory(List<CategoryEntity> list_category);

        void setShops(List<ShopEntity> list_shops);

        void setHistoryShops(List<ShopEntity> shops);

        boolean isHiden();

        void showActionBar();

        void addBanner(BannerEntity bannerEntity);

        void openBanner(BannerEntity bannerEntity);

        void initShops();

        void showBanners();

        void endLoadMore();

        void finishLoadMore();

    }

    interface Presenter extends BasePresenter {

        void refreshShops();

        /**
         * The category id is passed as a String, alongside an int update argument.
         */
        void loadShops(String category_id, int update);

        void loadCategory();

        void loadBanners();

        void loadHistoryShops();

        /**
         * The boxed Integer means callers may pass null as well as a city id.
         */
        void checkCityIdChanged(Integer new_city_id);

        String readCardPreferenceSetting();
        void saveCarPreferenceSetting(String preference);

        void clearOffset();

        void loadAreaId();

        void loadUser();
    }
}
