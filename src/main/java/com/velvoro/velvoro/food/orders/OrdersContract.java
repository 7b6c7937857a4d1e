/*
 * Pairs the orders screen's view and presenter. The presenter loads orders and the user, and
 * answers through the view's show, refresh and load-more methods.
 */
package com.velvoro.velvoro.food.orders;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.BasePresenter;
import com.velvoro.velvoro.BaseView;
import com.velvoro.velvoro.food.data.OrderEntity;

import java.util.List;

public interface OrdersContract {

    interface View extends BaseView<Presenter> {

        void initOrderProcessingAdapter();

        void initOrderHistoryAdapter();

        void stopRefresh();

        void showProcessingOrders(List<OrderEntity> orders);

        void showMoreFinishedOrders(List<OrderEntity> orders);

        void showFinishedOrders(List<OrderEntity> orders);

        void showOrder(@NonNull OrderEntity entity);

        void finishLoadMore();

        void endLoadMore();

        void showActionBar();

        void showUserActivity();

        void showLoginView();

        void showOrders();

        boolean isHiden();

    }

    interface Presenter extends BasePresenter {

        void loadProcessingOrders();

        /**
         * The fragment passes true from its load-more listener, so true is the paging case.
         */
        void loadFinishedOrders(boolean append);

        void refreshOrders();

        void loadUser();

        void requestHurryUp(OrderEntity orderEntity);

    }
}
