package com.velvoro.velvoro.food.couponmulti;

import dagger.Module;
import dagger.Provides;

/**
 * This is a Dagger module. We use this to pass in the View dependency to the
 * {@link CouponMultiPresenter}.
 */
@Module
class CouponMultiPresenterModule {

    private final CouponMultiContract.View mView;

    CouponMultiPresenterModule(CouponMultiContract.View view) {
        mView = view;
    }

    /**
     * Returning null here fails at injection time, because the factory wraps this call in
     * checkNotNull.
     */
    @Provides
    CouponMultiContract.View provideCouponMultiContractView() {
        return mView;
    }

}
