/*
 * Defines both sides of the areas screen: the View shows areas, the selected index, saved
 * addresses, search history and notices, and can close the activity, while the Presenter loads
 * that data, records the selected or near area and location state, caches searches, and checks
 * whether an address is deliverable.
 */
package com.velvoro.velvoro.food.areas;

import androidx.annotation.Nullable;

import com.velvoro.velvoro.BasePresenter;
import com.velvoro.velvoro.BaseView;
import com.velvoro.velvoro.food.data.AddressEntity;
import com.velvoro.velvoro.food.data.AreaEntity;
import com.velvoro.velvoro.food.view.GlobalNoticeDialog;

import java.util.List;

/**
 * This specifies the contract between the view and the presenter.
 */
interface AreasContract {

    interface View extends BaseView<Presenter> {

        void showAreas(List<AreaEntity> areas);

        void showSelectArea(int index);

        void showUserAddresses(List<AddressEntity> addresses);

        void showAddress(String address);

        void setAddress(String address);

        void showAreaSearchHistory(List<String> results);
        void dismissAreasActivity();

        void showTestSelectedAddressDeliverbleError();

        /**
         * The caller supplies the dialog instance to show; listener is marked nullable, so
         * implementations must cope with no callback.
         */
        void showGlobalNotificationDialog(String title, String message, String positiveText, GlobalNoticeDialog dialog, @Nullable GlobalNoticeDialog.NoticeDialogListener listener, boolean isCancel);

    }

    interface Presenter extends BasePresenter {

        void loadAreas();

        void loadAddress();

        void setSelectArea(int areaId);

        void loadSelectArea();

        void setLocService(boolean canLocation);

        void setLocation();

        void setNearArea();

        void updateGuestsLocation(int areaId,double latitude, double longitude);

        void testSelectedAddressDeliverble(String address);

        void saveAreaSearchToCache(String result);

        void getAreaSearchFromCache();

        void clickLocation();

    }
}
