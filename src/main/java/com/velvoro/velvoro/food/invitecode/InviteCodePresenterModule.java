/*
 * Dagger module that exposes the view given to its constructor, the fragment in
 * InviteCodeActivity, as the invite-code contract view.
 */
package com.velvoro.velvoro.food.invitecode;

import dagger.Provides;

@dagger.Module
class InviteCodePresenterModule {

    private final InviteCodeContract.View mView;

    InviteCodePresenterModule(InviteCodeContract.View view) {
        mView = view;
    }

    @Provides
    InviteCodeContract.View provideInviteCodeContractView() {
        return mView;
    }

}
