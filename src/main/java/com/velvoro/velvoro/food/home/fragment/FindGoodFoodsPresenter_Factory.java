/*
 * Dagger factory that builds FindGoodFoodsPresenter from four providers: the shop repository, the
 * scheduler provider, the area repository and the view. get reads each provider at call time and
 * returns a new presenter on every call. Because the constructor passes itself to the view's
 * setPresenter, each call also hands the new presenter to that view.
 */
package com.velvoro.velvoro.food.home.fragment;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.AreaRepository;
import com.velvoro.velvoro.food.data.source.ShopRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindGoodFoodsPresenter_Factory implements Factory<FindGoodFoodsPresenter> {
	private final Provider<ShopRepository> shopRepositoryProvider;

	private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

	private final Provider<AreaRepository> areaRepositoryProvider;

	private final Provider<FindGoodFoodsContract.View> viewProvider;

	public FindGoodFoodsPresenter_Factory(
			Provider<ShopRepository> shopRepositoryProvider,
			Provider<BaseSchedulerProvider> baseSchedulerProvider,
			Provider<AreaRepository> areaRepositoryProvider,
			Provider<FindGoodFoodsContract.View> viewProvider) {
		this.shopRepositoryProvider = shopRepositoryProvider;
		this.baseSchedulerProvider = baseSchedulerProvider;
		this.areaRepositoryProvider = areaRepositoryProvider;
		this.viewProvider = viewProvider;
	}

	@Override
	public FindGoodFoodsPresenter get() {
		// Arguments follow the constructor's order: shop repository, scheduler provider, area
		// repository, view. A null from any provider fails the constructor's checkNotNull.
		return new FindGoodFoodsPresenter(
				shopRepositoryProvider.get(),
				baseSchedulerProvider.get(),
				areaRepositoryProvider.get(),
				viewProvider.get());
	}

	public static FindGoodFoodsPresenter_Factory create(
			Provider<ShopRepository> shopRepositoryProvider,
			Provider<BaseSchedulerProvider> baseSchedulerProvider,
			Provider<AreaRepository> areaRepositoryProvider,
			Provider<FindGoodFoodsContract.View> viewProvider) {
		return new FindGoodFoodsPresenter_Factory(
				shopRepositoryProvider,
				baseSchedulerProvider,
				areaRepositoryProvider,
				viewProvider);
	}

	/**
	 * Takes the view as Object and casts it, so a value that is not a FindGoodFoodsContract.View
	 * fails here with ClassCastException.
	 */
	public static FindGoodFoodsPresenter newInstance(
			ShopRepository shopRepository,
			BaseSchedulerProvider baseSchedulerProvider,
			AreaRepository areaRepository,
			Object view) {
		return new FindGoodFoodsPresenter(
				shopRepository,
				baseSchedulerProvider,
				areaRepository,
				(FindGoodFoodsContract.View) view);
	}
}
