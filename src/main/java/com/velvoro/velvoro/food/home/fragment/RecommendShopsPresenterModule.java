/*
 * Hands the view given at construction to the dependency graph, where RecommendShopsPresenter's
 * injected constructor takes it.
 */
package com.velvoro.velvoro.food.home.fragment;

import dagger.Module;
import dagger.Provides;

/**
 * 地区商家推荐列表
 */
@Module
public class RecommendShopsPresenterModule {
    private final RecommendShopsContract.View view;

    public RecommendShopsPresenterModule(RecommendShopsContract.View view) {
        this.view = view;
    }
    @Provides
    RecommendShopsContract.View provideRecommendShopsContractView() {
        return view;
    }
}
