package com.velvoro.velvoro.food.grocery;

import dagger.Provides;

/**
 * This is a Dagger module. We use this to pass in the View dependency to the
 * {@link GroceryPresenter}.
 */
@dagger.Module
class GroceryPresenterModule {

    private final GroceryContract.View mView;

    /**
     * The view is not checked here; a null view is rejected by the factory's check when it is
     * provided.
     */
    GroceryPresenterModule(GroceryContract.View view) {
        mView = view;
    }

    @Provides
    GroceryContract.View provideGroceryContractView() {
        return mView;
    }
}
