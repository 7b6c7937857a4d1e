/*
 * Pairs the search screen's view and presenter. The presenter loads keywords, searches shops by
 * query and keyword, caches a clicked city, and loads products or a shop. The view shows keywords
 * and shops, toggles the refresh indicator, and receives products keyed by shop id. Both sides
 * declare loadProduct and a shop-loading method with matching arguments.
 */
package com.velvoro.velvoro.food.searchshops;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.BasePresenter;
import com.velvoro.velvoro.BaseView;
import com.velvoro.velvoro.food.data.ProductEntity;
import com.velvoro.velvoro.food.data.ShopEntity;

import java.util.List;

/**
 * 搜索的契约类
 */
interface SearchShopsContract {
    interface View extends BaseView<Presenter> {

        void startRefresh();

        void stopRefresh();

        void showActionBar();

        void showSearchKeywords(List<String> keywords);

        /**
         * Takes the owning shop's id alongside the product, matching the pairing the adapter
         * builds for nested product rows.
         */
        void loadProduct(int shopId, @NonNull ProductEntity productWithSkuEntity);

        void showShops(List<ShopEntity> shopEntities);

        /**
         * Takes a single non-null shop, as opposed to the list given to showShops.
         */
        void showShop(@NonNull ShopEntity shopEntity);
    }

    interface Presenter extends BasePresenter {

        void loadSearchKeywords();

        /**
         * 搜索加载店铺
         */
        void searchShops(String query, String keyword);

        /**
         * 将城市店铺点击项的内容保存到缓存
         */
        void saveCityShopClickItemContentToCache(String cityName);

        void loadProduct(int shopId, @NonNull ProductEntity productWithSkuEntity);

        void loadShop(@NonNull ShopEntity shopEntity);
    }
}
