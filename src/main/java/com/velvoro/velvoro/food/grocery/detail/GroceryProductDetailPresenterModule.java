package com.velvoro.velvoro.food.grocery.detail;

import dagger.Module;
import dagger.Provides;

/**
 * This is a Dagger module. We use this to pass in the View dependency to the
 * {@link GroceryProductDetailPresenter}.
 */
@Module
class GroceryProductDetailPresenterModule {

    /**
     * This is the fragment passed in by the activity. It is kept for the module's lifetime and
     * returned unchanged.
     */
    private final GroceryProductDetailContract.View mView;

    GroceryProductDetailPresenterModule(GroceryProductDetailContract.View view) {
        mView = view;
    }

    /**
     * A null view passes the constructor. It fails only here, at the factory's null check.
     */
    @Provides
    GroceryProductDetailContract.View provideGroceryContractView() {
        return mView;
    }

}
