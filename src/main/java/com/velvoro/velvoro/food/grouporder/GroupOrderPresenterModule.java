/*
 * Supplies the view given at construction so it can be injected into GroupOrderPresenter as
 * GroupOrderContract.View.
 */
package com.velvoro.velvoro.food.grouporder;

import dagger.Module;
import dagger.Provides;

@Module
public class GroupOrderPresenterModule {

    private final GroupOrderContract.View mView;

    public GroupOrderPresenterModule(GroupOrderContract.View view) {
        mView = view;
    }

    @Provides
    GroupOrderContract.View provideGroupOrderContractView() {
        return mView;
    }
}
