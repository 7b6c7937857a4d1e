/*
 * Supplies the view passed to its constructor to the graph, so the presenter receives the fragment
 * that the activity created.
 */
package com.velvoro.velvoro.food.member.coupons;

import dagger.Module;
import dagger.Provides;

/**
 * 当前界面Presenter的module，提供ContractView实例给Presenter
 */
@Module
class MemberCouponsPresenterModule {
    private final MemberCouponsContract.View mView;

    MemberCouponsPresenterModule(MemberCouponsContract.View view){
        mView = view;
    }

    @Provides
    MemberCouponsContract.View provideMemberCouponsContractView(){
        return mView;
    }

}
