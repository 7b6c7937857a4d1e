/*
 * Declares the view–presenter contract for the account ("my") screen. The View side switches
 * between logged-in and logged-out displays, stores a mini-program path and a user id, and opens
 * destination screens. The Presenter side loads the user and the invitation, logs out, and uploads
 * an avatar file.
 */
package com.velvoro.velvoro.food.my;

import com.velvoro.velvoro.BasePresenter;
import com.velvoro.velvoro.BaseView;
import com.velvoro.velvoro.food.data.source.UserDetailEntity;

import java.io.File;

public interface MyContract {
    interface View extends BaseView<MyContract.Presenter> {
        void showUserActivity();

        void showGiftsActivity();

        void showAddressManagementActivity();

        void showInviteCodeActivity();

        void showMyShareOrderActivity();

        void showUser(UserDetailEntity user);

        void showOrderFragment();

        void showAboutUsActivity();

        void showCouponActivity();

        /**
         * In MyFragment, URL fills the userID query parameter and Userid fills userName.
         */
        void setWXPath(String URL, int Userid);

        void clearWXPath();

        void getUserId(int Userid);

        void clearUserId();

        void showDriver();

        void showJoinUs();

        void showSupplyChain();

        void showLoginButton();

        void IntentToWXminiProgram();

        boolean isHiden();

    }

    interface Presenter extends BasePresenter {
        void uploadAvatar(File file);

        void loadInvitation();

        void logout();

        void loadUser();
    }
}
