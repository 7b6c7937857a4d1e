package com.velvoro.velvoro.food.expressorder;

import dagger.Module;
import dagger.Provides;

/**
 * This is a Dagger module. We use this to pass in the View dependency to the
 * {@link ExpressOrderPresenter}.
 */
@Module
public class ExpressOrderPresenterModule {

    /**
     * The view passed in at construction; every request for the contract view returns this same
     * instance.
     */
    private final ExpressOrderContract.View mView;

    public ExpressOrderPresenterModule(ExpressOrderContract.View view) {
        mView = view;
    }

    @Provides
    ExpressOrderContract.View provideExpressOrderContractView() {
        return mView;
    }

}
