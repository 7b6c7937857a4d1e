/*
 * Pairs the view and presenter interfaces for the free-shipping points screen. The view shows a
 * title, the point list and a chosen point's shops. The presenter loads points by page, the nearby
 * area name and the area id.
 */
package com.velvoro.velvoro.food.freeshippingpoints;

import com.velvoro.velvoro.BasePresenter;
import com.velvoro.velvoro.BaseView;
import com.velvoro.velvoro.food.data.FreeShippingPointEntity;

import java.util.List;

public class FreeShippingPointsContract {
    // 视图接口
    interface View extends BaseView<Presenter> {
        void showTitle(String shopName);

        void showFreeShippingPoints(List<FreeShippingPointEntity> items);

        void showFreePointShops(FreeShippingPointEntity item);

        void stopRefresh();
    }

    // 中间层接口
    interface Presenter extends BasePresenter {
        // 加载数据
        void loadFreeShippingPoints(int page);

        void loadNearAreaName();

        void loadAreaId();
    }
}
