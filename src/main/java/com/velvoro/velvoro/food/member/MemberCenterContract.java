/*
 * Pairs the member-center view and presenter. The presenter loads user, order and
 * membership-product data and places membership orders, and results return through the view's
 * setUserInfo, showPaymentMethod and showMemberShipProductInfo callbacks.
 */
package com.velvoro.velvoro.food.member;

import com.velvoro.velvoro.BasePresenter;
import com.velvoro.velvoro.BaseView;
import com.velvoro.velvoro.food.data.MemberShipProductEntity;
import com.velvoro.velvoro.food.data.OrderEntity;
import com.velvoro.velvoro.food.data.source.UserDetailEntity;

interface MemberCenterContract {

    // VIEW
    interface View extends BaseView<Presenter> {

        void setUserInfo(UserDetailEntity userInfo);

        /**
         * The view keeps this order so that a later choice of payment method can read its id and
         * total.
         */
        void showPaymentMethod(OrderEntity order);

        void showMemberShipProductInfo(MemberShipProductEntity entity);
    }

    // PRESENTER
    interface Presenter extends BasePresenter {

        void loadUser();

        void loadUserDetail();

        void loadOrder(int orderId);

        void placeMemberOrder();

        void getMembershipProduct();
    }
}
