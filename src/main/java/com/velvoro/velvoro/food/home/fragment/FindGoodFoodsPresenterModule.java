/*
 * Dagger module that supplies the FindGoodFoodsContract.View given at construction wherever the
 * presenter needs a view.
 */
package com.velvoro.velvoro.food.home.fragment;

import dagger.Module;
import dagger.Provides;

/**
 * FindGoodFoods Fragment's presenter Module
 */
@Module
public class FindGoodFoodsPresenterModule {
	private final FindGoodFoodsContract.View view;

	public FindGoodFoodsPresenterModule(FindGoodFoodsContract.View view) {
		this.view = view;
	}

	@Provides
	FindGoodFoodsContract.View provideFindGoodFoodsContractView() {
		return view;
	}
}
