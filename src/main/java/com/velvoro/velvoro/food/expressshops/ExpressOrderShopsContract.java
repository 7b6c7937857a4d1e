/*
 * Pairs the presenter and view interfaces for the express shops screen. The view requests orders
 * by city id and receives a shop list plus a stop-refresh signal.
 */
package com.velvoro.velvoro.food.expressshops;

import com.velvoro.velvoro.BasePresenter;
import com.velvoro.velvoro.BaseView;
import com.velvoro.velvoro.food.data.ExpressShopEntity;

import java.util.List;

public class ExpressOrderShopsContract {
    interface Presenter extends BasePresenter {

        void loadOrders(int cityId);

    }

    public interface View extends BaseView<Presenter> {
        void stopRefresh();

        void showOrders(List<ExpressShopEntity> shops);
    }
}
