package com.velvoro.velvoro.food.mycards;

import dagger.Provides;

/**
 * This is a Dagger module. We use this to pass in the View dependency to the
 * {@link MyCardsPresenter}.
 */
@dagger.Module
public class MyCardsPresenterModule {

    private final MyCardsContract.View mView;

    /**
     * The view is supplied when the module is created. It must not be null, because the provider
     * rejects null.
     */
    public MyCardsPresenterModule(MyCardsContract.View view) {
        mView = view;
    }

    @Provides
    MyCardsContract.View provideMyCardsContractView() {
        return mView;
    }

}
