package com.velvoro.velvoro.food.home.fragment;

import com.velvoro.velvoro.BasePresenter;
import com.velvoro.velvoro.BaseView;
import com.velvoro.velvoro.food.data.ProductEntity;

import java.util.List;

/**
 * Specifies the contract between the view and the presenter for Good Foods Category.
 */
public interface FindGoodFoodsContract {

	/**
	 * finishLoadMore closes one finished page load; endLoadMore marks that no further pages exist.
	 */
	interface View extends BaseView<Presenter> {
		//load good foods category product list.
		void showListData(List<ProductEntity> productEntityList);

		void finishLoadMore();

		void endLoadMore();

		void recyclerViewScrollTop();

		void clearProductList();

		/**
		 * Restarts the list from its first page.
		 */
		void loadData();
	}

	interface Presenter extends BasePresenter {
		String getmShippingType();

		void loadProductList();

		void loadAreaId();

		/**
		 * Must run before loadProductList to fetch the first page instead of the next one.
		 */
		void clearOffset();

	}
}
