/*
 * Dagger module that supplies the view passed to its constructor, which the presenter's injected
 * constructor then receives.
 */
package com.velvoro.velvoro.food.products.grocery;

import dagger.Module;
import dagger.Provides;

@Module
public class GroceryCategoryPresenterModule {

    private final GroceryCategoryContract.View mView;

    public GroceryCategoryPresenterModule(GroceryCategoryContract.View view) {
        mView = view;
    }

    @Provides
    GroceryCategoryContract.View provideGroceryCategoryContractView() {
        return mView;
    }

}
