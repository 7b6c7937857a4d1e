/*
 * Pairs the presenter's actions on one address (add, update, delete and suggestion lookup) with
 * the view callbacks they drive, plus view getters for the mode and the address id the screen was
 * opened with.
 */
package com.velvoro.velvoro.food.addressdetail;

import com.velvoro.velvoro.BasePresenter;
import com.velvoro.velvoro.BaseView;

import java.util.List;

public interface AddressDetailContract {
    interface Presenter extends BasePresenter {
        void addNewAddress(String name, String phone, String address, String unit, String buzz);

        void loadAutoCompleteAddress(String address);

        void updateAddress(int id, String name, String phone, String address, String unit, String buzz);

        void deletAddress(int id);
    }

    interface View extends BaseView<Presenter> {

        void showAutoCompleteAddress(List<String> sources);

        void showEditAddress();

        void dismissActivity();

        int getIntentfrom();

        void showActionBar();

        int getAddressId();
    }
}
