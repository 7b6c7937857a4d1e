/*
 * Pairs the language screen's view and presenter; the presenter adds one call to save the chosen
 * language, and the view adds nothing beyond BaseView.
 */
package com.velvoro.velvoro.food.initLaguage;

import com.velvoro.velvoro.BasePresenter;
import com.velvoro.velvoro.BaseView;

public class InitLanguageContract {
    interface View extends BaseView<Presenter>{

    }

    interface Presenter extends BasePresenter {
        void saveLanguageSetting(String Language);
    }
}
