/*
 * Dagger module that hands the one view passed to its constructor to the dependency graph as the
 * InitLanguageContract.View binding.
 */
package com.velvoro.velvoro.food.initLaguage;

import dagger.Provides;

@dagger.Module
public class InitLanguagePresenterModule {

    private final InitLanguageContract.View mView;

    public InitLanguagePresenterModule(InitLanguageContract.View view) {
        mView = view;
    }

    @Provides
    InitLanguageContract.View provideInitLanguageContractView() {
        return mView;
    }
}
