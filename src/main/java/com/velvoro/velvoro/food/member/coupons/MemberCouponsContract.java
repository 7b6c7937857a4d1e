/*
 * Pairs the coupon screen's view and presenter. The presenter fetches sponsor data and pushes
 * results, header hiding and refresh stops to the view. The city id must be set, or looked up
 * through loadAreaId, before loadAdsSponsors uses it.
 */
package com.velvoro.velvoro.food.member.coupons;

import com.velvoro.velvoro.BasePresenter;
import com.velvoro.velvoro.BaseView;
import com.velvoro.velvoro.food.data.AdsSponsorEntity;

interface MemberCouponsContract {
    interface View extends BaseView<Presenter>{

        /**
         * 显示商家data
         * @param adsSponsorEntity
         */
        void showAdsSponsorsData(AdsSponsorEntity adsSponsorEntity);

        /**
         * 隐藏头部标题部分
         */
        void hiddenHeaderView();

        /**
         * 停止刷新
         */
        void stopRefresh();


    }

    interface Presenter extends BasePresenter {
        /**
         * 加载服务器商家信息
         */
        void loadAdsSponsors();

        /**
         * 重置配送辐射范围的城市id
         */
        void loadAreaId();

        /**
         *  从intent处获取赞助信息的城市id
         */
        void setCityIdFromByIntent(int sponsor_city_id);

    }

}
