/*
 * Holds the view given at construction and supplies it wherever a GroupAndExpressContract.View is
 * needed; every request gets the same object.
 */
package com.velvoro.velvoro.food.groupandexpress;

import dagger.Provides;

@dagger.Module
public class GroupAndExpressPresenterModule {
    private final GroupAndExpressContract.View mView;

    public GroupAndExpressPresenterModule(GroupAndExpressContract.View view) {
        this.mView = view;
    }

    @Provides
    GroupAndExpressContract.View provideGroupAndExpressContractView() {
        return mView;
    }
}
