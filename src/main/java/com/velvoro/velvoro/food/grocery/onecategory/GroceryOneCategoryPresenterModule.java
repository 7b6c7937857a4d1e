package com.velvoro.velvoro.food.grocery.onecategory;

import dagger.Module;
import dagger.Provides;

/**
 * This is a Dagger module. We use this to pass in the View dependency to
 * the {@link GroceryOneCategoryPresenter}.
 */
@Module
class GroceryOneCategoryPresenterModule {

    /**
     * Held for the life of the component. A null view is accepted here but fails when provided.
     */
    private final GroceryOneCategoryContract.View mView;

    GroceryOneCategoryPresenterModule(GroceryOneCategoryContract.View view) {
        mView = view;
    }

    @Provides
    GroceryOneCategoryContract.View provideGroceryContractView() {
        return mView;
    }

}
