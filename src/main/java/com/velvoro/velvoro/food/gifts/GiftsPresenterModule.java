package com.velvoro.velvoro.food.gifts;

import dagger.Module;
import dagger.Provides;

/**
 * This is a Dagger module. We use this to pass in the View dependency to the
 * {@link GiftsPresenter}.
 */
@Module
class GiftsPresenterModule {

    /**
     * Holds the view passed at construction. Providing null fails in the generated factory.
     */
    private final GiftsContract.View mView;

    GiftsPresenterModule(GiftsContract.View view) {
        mView = view;
    }

    @Provides
    GiftsContract.View provideGiftsContractView() {
        return mView;
    }


}
