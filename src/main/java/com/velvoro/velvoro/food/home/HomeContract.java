/*
 * Pairs the home screen's view and presenter interfaces. The View takes display calls such as
 * toolbar setup, ending a refresh, notice, coupon, event and reward dialogs, opening URLs and
 * scrolling to the top. The Presenter takes load requests for user, area, settings, messages and
 * orders, and holds the city, order and user ids that the View reads back.
 */
package com.velvoro.velvoro.food.home;

import android.content.res.Resources;

import com.velvoro.velvoro.BasePresenter;
import com.velvoro.velvoro.BaseView;
import com.velvoro.velvoro.food.data.MessageEntity;
import com.velvoro.velvoro.food.data.RewardDriverEntity;
import com.velvoro.velvoro.food.data.source.remote.response.GetAvailableOrderResponse;
import com.velvoro.velvoro.food.data.source.remote.response.GlobalSettingResponse;

public interface HomeContract {


    interface View extends BaseView<Presenter> {
        void initToolbar();

        void stopRefresh();

        void showNoticeDialog(String title, String message, String url, boolean isClickCancel);

        void showMessage(MessageEntity messageEntity);

        void showCouponDialog(GlobalSettingResponse globalSettingResponse);

        void showEventDialog(GlobalSettingResponse globalSettingResponse);

        /**
         * Takes the order id and current user id next to the response; the Presenter exposes both
         * values through getmOrderId and getmCurUserId.
         */
        void showRewardDialog(GetAvailableOrderResponse getAvailableOrderResponse, int mOrderId, int mCurUserId);

        void rewardDriverToPay();

        int getmParseId();

        Resources getResources();

        void parseActionUrl(String actionUrl, String actionText);

        void showUrl(String wechatUrl);

        void moveToTop();

    }


    interface Presenter extends BasePresenter {
        void getShorUrl(String longUrl, String channel, String tag);

        void getLongUrl(String id);

        void loadUser();

        void loadAreaId();

        void getAvailableOrder();

        void reviewOrderDriver(RewardDriverEntity rewardDriverEntity);

        void loadGlobalSetting();

        void resetCheckLastOrder();

        void CheckCookie();

        /**
         * Uses the boxed Integer type, so callers that unbox the result must handle a null value.
         */
        Integer getCityId();

        void setCityId(Integer cityId);

        void loadMessage();

        int getmOrderId();

        int getmCurUserId();
    }

}
