/*
 * Supplies the screen's view, given at construction, to the component so the presenter can receive
 * it.
 */
package com.velvoro.velvoro.food.grouporderpoint;

import dagger.Module;
import dagger.Provides;

@Module
public class GroupOrderPointPresenterModule {
    private final GroupOrderPointContract.View mView;

    public GroupOrderPointPresenterModule(GroupOrderPointContract.View mView) {
        this.mView = mView;
    }
    @Provides
    GroupOrderPointContract.View provideGroupOrderPointContractView() {
        return mView;
    }
}
