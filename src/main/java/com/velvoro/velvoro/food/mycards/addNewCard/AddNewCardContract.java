/*
 * Pairs the add-card view and presenter types; the view adds dismissActivity on top of BaseView.
 */
package com.velvoro.velvoro.food.mycards.addNewCard;

import com.velvoro.velvoro.BasePresenter;
import com.velvoro.velvoro.BaseView;

public class AddNewCardContract {
    interface View extends BaseView<Presenter> {

        void dismissActivity();
    }

    interface Presenter extends BasePresenter{

    }
}
