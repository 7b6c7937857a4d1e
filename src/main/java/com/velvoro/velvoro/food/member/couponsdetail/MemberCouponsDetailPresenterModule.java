package com.velvoro.velvoro.food.member.couponsdetail;

import dagger.Module;
import dagger.Provides;

/**
 * This is a Dagger module. We use this to pass in the View dependency to
 * the {@link MemberCouponsDetailPresenter}.
 */
@Module
class MemberCouponsDetailPresenterModule {

    /**
     * Holds the view passed at construction and hands it out unchanged. A null view is caught only
     * when it is provided.
     */
    private final MemberCouponsDetailContract.View mView;

    MemberCouponsDetailPresenterModule(MemberCouponsDetailContract.View view) {
        mView = view;
    }

    @Provides
    MemberCouponsDetailContract.View provideMemberCouponsDetailContractView() {
        return mView;
    }

}
