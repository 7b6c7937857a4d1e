/*
 * Pairs the event shops presenter with its view. The presenter loads shops, a chosen shop and the
 * nearby area name, and receives activity results. The view lists shops, opens one, sets the
 * action bar title and finishes with a share-order result.
 */
package com.velvoro.velvoro.food.eventshops;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.BasePresenter;
import com.velvoro.velvoro.BaseView;
import com.velvoro.velvoro.food.data.ShopEntity;

import java.util.List;

interface EventShopsContract {
    interface Presenter extends BasePresenter {
        void loadShops();
        void loadShop(@NonNull ShopEntity clickedShop);
        void loadNearAreaName();
        void result(int requestCode, int resultCode);
    }

    interface View extends BaseView<Presenter> {
        void showShops(List<ShopEntity> shops);
        void showShop(@NonNull ShopEntity shop);
        void showShopWithShareOrderResult(@NonNull ShopEntity shop);
        void showActionBar(String location);
        void returnShareOrderSuccess();
        void returnShareOrderFail();
    }
}
