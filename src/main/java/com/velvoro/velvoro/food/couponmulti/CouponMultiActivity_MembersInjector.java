/*
 * Sets an activity's couponMultiPresenter field, either from a stored Provider through
 * injectMembers or directly through the static helper.
 */
package com.velvoro.velvoro.food.couponmulti;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponMultiActivity_MembersInjector  implements MembersInjector<CouponMultiActivity> {
    private final Provider<CouponMultiPresenter> couponMultiPresenterProvider;

    public CouponMultiActivity_MembersInjector(Provider<CouponMultiPresenter> couponMultiPresenterProvider) {
        this.couponMultiPresenterProvider = couponMultiPresenterProvider;
    }

    public static MembersInjector<CouponMultiActivity> create(Provider<CouponMultiPresenter> couponMultiPresenterProvider){
        return new CouponMultiActivity_MembersInjector(couponMultiPresenterProvider);
    }
    @Override
    public void injectMembers(CouponMultiActivity instance) {
        // Asks the provider for a presenter each time an activity is injected; whether that is a
        // new or a shared instance depends on the provider.
        injectCouponMultiPresenter(instance, couponMultiPresenterProvider.get());
    }

    public static void injectCouponMultiPresenter(CouponMultiActivity instance,
                                                  CouponMultiPresenter couponMultiPresenter) {
        // Assigning the field directly from this same package is why the activity's field is not
        // private.
        instance.couponMultiPresenter = couponMultiPresenter;
    }
}
