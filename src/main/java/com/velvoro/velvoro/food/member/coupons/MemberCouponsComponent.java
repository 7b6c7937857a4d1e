/*
 * Declares the coupon screen's graph. It depends on AppComponent for repositories and schedulers,
 * and uses MemberCouponsPresenterModule for the view.
 */
package com.velvoro.velvoro.food.member.coupons;

import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.view.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = {MemberCouponsPresenterModule.class})
public interface MemberCouponsComponent {
    void inject(MemberCouponsActivity memberCouponsActivity);

}
