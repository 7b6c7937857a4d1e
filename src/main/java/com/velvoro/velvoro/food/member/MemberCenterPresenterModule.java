/*
 * Dagger module that supplies the member-center view given at construction wherever
 * MemberCenterContract.View is injected, including the presenter.
 */
package com.velvoro.velvoro.food.member;

import dagger.Module;
import dagger.Provides;

@Module
class MemberCenterPresenterModule {
    private final MemberCenterContract.View mView;

    MemberCenterPresenterModule(MemberCenterContract.View view) {
        mView = view;
    }

    @Provides
    MemberCenterContract.View provideMemberCenterContractView() {
        return mView;
    }
}
