/*
 * Declares the two interfaces that connect the search screen's presenter and view. The presenter
 * side starts loads of the user, the shop history, the area id and the banner data. The view side
 * receives those results as lists to show, or it hides the matching section.
 */
package com.velvoro.velvoro.food.search;

import com.velvoro.velvoro.BasePresenter;
import com.velvoro.velvoro.BaseView;
import com.velvoro.velvoro.food.data.CategoryEntity;
import com.velvoro.velvoro.food.data.RecommendKeyWordEntity;
import com.velvoro.velvoro.food.data.ShopEntity;

import java.util.List;

/**
 * This specifies the contract between the view and the presenter.
 * 规定 view  和 presenter 的交互
 */
public class SearchContract {

    interface Presenter extends BasePresenter {
        void loadUser();

        void loadHistoryShops();

        void loadAreaId();

        void clearOffset();

        /**
         * Banner data should reload only when the given id differs from the one already held. The
         * same id twice leads to no request.
         */
        void checkCityIdChanged(Integer cityId);

        void loadAllBannerInfo();
    }

    public interface View extends BaseView<Presenter> {

        void initHistoryShops();

        void setHistoryShops(List<ShopEntity> shopEntityList);

        void clearHistoryShops();

        void initTopCategory();

        void loadCategories(List<CategoryEntity> list);

        void stopRefresh();

        void showActionBar();

        /**
         * While this returns true, the presenter's subscribe starts no loads at all.
         */
        boolean isHiden();

        // 显示热门推荐关键词
        void showTopSearchKeywords(List<RecommendKeyWordEntity> list);
    }
}
