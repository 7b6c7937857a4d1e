/*
 * Pairs the presenter and view roles of the group-order-point screen. The presenter loads points
 * for a city id; the view shows the list and ends the pull-to-refresh.
 */
package com.velvoro.velvoro.food.grouporderpoint;

import com.velvoro.velvoro.BasePresenter;
import com.velvoro.velvoro.BaseView;
import com.velvoro.velvoro.food.data.GroupOrderPointEntity;

import java.util.List;

public class GroupOrderPointContract {
    interface Presenter extends BasePresenter {
        void loadPoints(int mCityId);
    }

    public interface View extends BaseView<Presenter> {
        void showPoints(List<GroupOrderPointEntity> list);
        void stopRefresh();
    }
}
