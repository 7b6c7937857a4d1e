/*
 * Defines the two-way contract between the group order screen and its presenter. The View side
 * receives header, shop list, banner, title and refresh updates and stores the delivery setting
 * id. The Presenter side exposes one load request keyed by group order id.
 */
package com.velvoro.velvoro.food.grouporder;

import com.velvoro.velvoro.BasePresenter;
import com.velvoro.velvoro.BaseView;
import com.velvoro.velvoro.food.data.BannerEntity;
import com.velvoro.velvoro.food.data.ShopEntity;
import com.velvoro.velvoro.food.data.source.remote.response.GroupOrderResponse;

import java.util.List;

public class GroupOrderContract {

    interface View extends BaseView<Presenter>{
        void showActionBar(String pageTitle);

        void initBannerImage();

        void showHeadImage();

        void hideHeadImage();

        void addBanner(BannerEntity item);

        void openBanner(BannerEntity i);

        void showShops(List<ShopEntity> shops);

        void stopRefresh();

        void addHeadCard(GroupOrderResponse groupOrderContent);

        void dismissActivity();

        /**
         * The delivery setting id is kept on the view so it can be attached when a shop is opened.
         */
        String getDeliverySettingId();

        void setDeliverySettingId(String mDeliverySettingId);
    }

    interface Presenter extends BasePresenter{
        void loadGroupOrderShops(int mGroupOrderId);
    }
}
