package com.velvoro.velvoro.food.home.fragment;

import com.velvoro.velvoro.BasePresenter;
import com.velvoro.velvoro.BaseView;
import com.velvoro.velvoro.food.data.ShopEntity;

import java.util.List;

/**
 * Recommend Shop Fragment's Contract.
 * Get the ListView Data,and Notify the View to Render Shop Data.
 */
public interface RecommendShopsContract {
	interface View extends BaseView<Presenter> {
		//load shop list.
		void showShopList(List<ShopEntity> data);

		void finishLoadMore();

		void endLoadMore();

		void recyclerViewScrollTop();

		void clearShopList();

		void loadData();
	}

	interface Presenter extends BasePresenter {
		void loadShops();

		void loadAreaId();

		/**
		 * Only resets the paging position; loading is a separate call.
		 */
		void clearOffset();

		String readCardPreferenceSetting();

		void saveCarPreferenceSetting(String sortType);

		String getmShippingType();
	}
}
