/*
 * Module that supplies the view given at construction, so the presenter's view dependency comes
 * from the caller.
 */
package com.velvoro.velvoro.food.expressshops;

import dagger.Module;
import dagger.Provides;

@Module
public class ExpressOrderShopsPresenterModule {

    private final ExpressOrderShopsContract.View mView;

    public ExpressOrderShopsPresenterModule(ExpressOrderShopsContract.View view) {
        mView = view;
    }

    @Provides
    ExpressOrderShopsContract.View provideExpressOrderShopsContractView() {
        return mView;
    }

}
