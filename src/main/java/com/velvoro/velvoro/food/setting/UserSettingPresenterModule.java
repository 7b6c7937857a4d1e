/*
 * Supplies the settings component with the view given to its constructor, which becomes the
 * presenter's view.
 */
package com.velvoro.velvoro.food.setting;

import dagger.Module;
import dagger.Provides;

@Module
public class UserSettingPresenterModule {

    private final UserSettingContract.View mView;

    public UserSettingPresenterModule(UserSettingContract.View mView) {
        this.mView = mView;
    }

    @Provides
    UserSettingContract.View provideUserSettingContractView() {
        return mView;
    }

}
