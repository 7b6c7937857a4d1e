/*
 * Splits the address management screen into two sides. The View shows the list, the empty and
 * login states, and moves to other screens. The Presenter loads, refreshes and deletes addresses,
 * checks a chosen address against a shop's delivery area, and writes it as the order contact.
 */
package com.velvoro.velvoro.food.addressmanagement;

import com.velvoro.velvoro.BasePresenter;
import com.velvoro.velvoro.BaseView;
import com.velvoro.velvoro.food.data.AddressEntity;

import java.util.List;

public interface AddressManagementContract {
    interface View extends BaseView<Presenter> {
        void showAddress(List<AddressEntity> addressList);

        void showAddressDetail(AddressEntity clickedAddress);

        void showNoData();

        void hideNoData();

        void showAddressListView();

        void dismissActivity();

        int getIntenFrom();

        void showConfirmActivity();

        /**
         * Receives the contact fields of an address so the view can pick which contact update the
         * presenter should run.
         */
        void passAreaTest(String name, String tel, String address, String unit, String buzzCode);

        boolean getIsClicked();

        void showActionBar();

        void stopRefresh();

        void showUserActivity();

        void showLoginView();
    }

    interface Presenter extends BasePresenter {
        void loadAddress();

        void deletAddress(int addressId);

        /**
         * The last two values locate the shop and its delivery setting that the address is checked
         * against.
         */
        void testShippingArea(String name, String tel, String address, String unit, String buzzCode, String shopLatlng, String mDeliverySettingID);

        void refreshAddress();

        void loadUser();

        void updateContact(String name, String tel, String address, String unit, String buzzCode);

        void updateGiftProductContact(String name, String tel, String address, String unit, String buzzCode);
    }
}
