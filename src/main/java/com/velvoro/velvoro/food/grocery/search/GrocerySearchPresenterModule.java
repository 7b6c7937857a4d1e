/*
 * Carries the view instance into the graph. The activity passes its fragment to the constructor,
 * and provideGroceryContractView returns that fragment for the presenter.
 */
package com.velvoro.velvoro.food.grocery.search;

import dagger.Module;
import dagger.Provides;

@Module
class GrocerySearchPresenterModule {

    private final GrocerySearchContract.View mView;

    GrocerySearchPresenterModule(GrocerySearchContract.View view) {
        mView = view;
    }

    @Provides
    GrocerySearchContract.View provideGroceryContractView() {
        return mView;
    }
}
