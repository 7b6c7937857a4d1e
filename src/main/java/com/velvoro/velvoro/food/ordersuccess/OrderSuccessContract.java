package com.velvoro.velvoro.food.ordersuccess;

import com.velvoro.velvoro.BasePresenter;
import com.velvoro.velvoro.BaseView;

/**
 * This specifies the contract between the view and the presenter.
 */
public class OrderSuccessContract {
    /**
     * View side of the order success screen. The presenter adds nothing beyond BasePresenter.
     */
    interface View extends BaseView<Presenter> {
        void getIntentFromComfirm();
        void showOrder(int orderId);
        void dismiss();
        void showAds(String image);
        void showUrlMessage(String url);
    }

    interface Presenter extends BasePresenter {

    }
}
