/*
 * Pairs the coupon detail view and presenter: the presenter loads a sponsor item and redeems it,
 * and the view shows the result, stops refreshing, shows messages and can close the screen.
 */
package com.velvoro.velvoro.food.member.couponsdetail;

import com.velvoro.velvoro.BasePresenter;
import com.velvoro.velvoro.BaseView;
import com.velvoro.velvoro.food.data.AdsSponsorItemEntity;

interface MemberCouponsDetailContract {

    interface View extends BaseView<MemberCouponsDetailContract.Presenter> {

        void stopRefresh();

        void showDataByNet(AdsSponsorItemEntity sponsorItemEntity);

        void dismissActivity();

        void showRedeemMsg(String msg);
    }

    interface Presenter extends BasePresenter {

        void setSponsorAid(int sponsorAId);

        void setCityIdFromByIntent(int sponsorCityId);

        void loadAdsSponsorDetail();

        //获取areaId
        void loadAreaId();

        void redeemPackage();
    }
}
