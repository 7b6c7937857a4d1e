package com.velvoro.velvoro.food.eventshops;

import dagger.Module;
import dagger.Provides;

/**
 * This is a Dagger module. We use this to pass in the View dependency to the presenter.
 */
@Module
class EventShopsPresenterModule {

    /**
     * The same view instance is handed out on every request.
     */
    private final EventShopsContract.View mView;

    EventShopsPresenterModule(EventShopsContract.View view) {
        mView = view;
    }

    @Provides
    EventShopsContract.View provideEventShopsContractView() {
        return mView;
    }

}
