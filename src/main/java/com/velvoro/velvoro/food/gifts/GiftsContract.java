/*
 * Pairs the gifts view and presenter: the view switches between login and list states, shows a
 * gift's dialog and opens the user activity, while the presenter loads gifts and the user.
 */
package com.velvoro.velvoro.food.gifts;

import com.velvoro.velvoro.BasePresenter;
import com.velvoro.velvoro.BaseView;
import com.velvoro.velvoro.food.data.GiftEntity;

import java.util.List;

interface GiftsContract {

    interface View extends BaseView<Presenter> {

        void showLoginView();

        void showGifts();

        void showGifts(List<GiftEntity> gifts);

        void showDialog(GiftEntity gift);

        void dismissDialog();

        void showUserActivity();
    }

    interface Presenter extends BasePresenter {

        void loadGifts();
        void loadUser();
    }
}
