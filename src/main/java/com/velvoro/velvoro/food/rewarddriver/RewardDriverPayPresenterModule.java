package com.velvoro.velvoro.food.rewarddriver;

import dagger.Module;
import dagger.Provides;

/**
 * This is a Dagger module. We use this to pass in the View dependency to the
 * {@link RewardDriverPayPresenter}.
 */
@Module
class RewardDriverPayPresenterModule {

    private final RewardDriverPayContract.View mView;

    /**
     * The view passed here is returned unchanged by every provide call.
     */
    RewardDriverPayPresenterModule(RewardDriverPayContract.View view) {
        mView = view;
    }

    /**
     * Must not return null; the factory throws if it does.
     */
    @Provides
    RewardDriverPayContract.View provideRewardDriverPayContractView() {
        return mView;
    }
}
