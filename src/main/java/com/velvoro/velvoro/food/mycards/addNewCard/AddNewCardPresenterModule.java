/*
 * Supplies the add-card view that the activity passes in, so the presenter is built around that
 * fragment.
 */
package com.velvoro.velvoro.food.mycards.addNewCard;

import dagger.Module;
import dagger.Provides;

@Module
public class AddNewCardPresenterModule {
    private final AddNewCardContract.View mView;

    public AddNewCardPresenterModule(AddNewCardContract.View view) {
        mView = view;
    }

    @Provides
    AddNewCardContract.View provideUserSettingContractView() {
        return mView;
    }
}
