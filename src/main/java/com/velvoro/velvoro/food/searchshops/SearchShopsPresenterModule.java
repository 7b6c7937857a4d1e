/*
 * Dagger module that hands the view passed to its constructor to the graph, where the presenter's
 * injected constructor receives it.
 */
package com.velvoro.velvoro.food.searchshops;

import dagger.Module;
import dagger.Provides;

@Module
class SearchShopsPresenterModule {

    private final SearchShopsContract.View mView;

    SearchShopsPresenterModule(SearchShopsContract.View view) {
        mView = view;
    }

    @Provides
    SearchShopsContract.View provideSearchShopsContractView(){
        return mView;
    }

}
