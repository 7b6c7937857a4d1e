/*
 * Supplies the view passed to its constructor as the UserContract.View binding wherever Dagger
 * injects one.
 */
package com.velvoro.velvoro.food.user;

import dagger.Module;
import dagger.Provides;

@Module
class UserPresenterModule {

    private final UserContract.View mView;

    UserPresenterModule(UserContract.View view) {
        mView = view;
    }

    @Provides
    UserContract.View provideUserContractView() {
        return mView;
    }

}
