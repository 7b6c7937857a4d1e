/*
 * Supplies the view instance given to its constructor as the RightsContract.View binding for
 * RightsComponent.
 */
package com.velvoro.velvoro.food.member.rights;

import dagger.Module;
import dagger.Provides;

@Module
class RightsPresenterModule {

    private final RightsContract.View mView;

    RightsPresenterModule(RightsContract.View view) {
        mView = view;
    }

    @Provides
    RightsContract.View provideRightsContractView() {
        return mView;
    }
}
