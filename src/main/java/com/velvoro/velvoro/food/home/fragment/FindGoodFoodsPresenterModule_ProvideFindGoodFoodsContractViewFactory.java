/*
 * Dagger factory that returns the module's view on each get, and fails fast with a
 * NullPointerException if the module hands back null.
 */
package com.velvoro.velvoro.food.home.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FindGoodFoodsPresenterModule_ProvideFindGoodFoodsContractViewFactory implements Factory<FindGoodFoodsContract.View> {
	private final FindGoodFoodsPresenterModule module;

	public FindGoodFoodsPresenterModule_ProvideFindGoodFoodsContractViewFactory(FindGoodFoodsPresenterModule module) {
		this.module = module;
	}

	@Override
	public FindGoodFoodsContract.View get() {
		return provideFindGoodFoodsContractView(module);
	}

	/**
	 * create only wraps the module; the view is read from the module on each get.
	 */
	public static FindGoodFoodsPresenterModule_ProvideFindGoodFoodsContractViewFactory create(FindGoodFoodsPresenterModule module) {
		return new FindGoodFoodsPresenterModule_ProvideFindGoodFoodsContractViewFactory(module);
	}

	public static FindGoodFoodsContract.View provideFindGoodFoodsContractView(FindGoodFoodsPresenterModule module) {
		return Preconditions.checkNotNull(module.provideFindGoodFoodsContractView(), "Cannot return null from a non-@Nullable @Provides method");
	}
}
