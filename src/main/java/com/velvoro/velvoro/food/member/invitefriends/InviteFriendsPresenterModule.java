package com.velvoro.velvoro.food.member.invitefriends;

import dagger.Module;
import dagger.Provides;

/**
 * This is a Dagger module. We use this to pass in the View dependency to
 * the {@link InviteFriendsPresenter}.
 */
@Module
class InviteFriendsPresenterModule {

    /**
     * Held and returned unchanged. A null view is caught only when the factory provides it.
     */
    private final InviteFriendsContract.View mView;

    InviteFriendsPresenterModule(InviteFriendsContract.View view) {
        mView = view;
    }

    @Provides
    InviteFriendsContract.View provideInviteFriendsContractView() {
        return mView;
    }

}
