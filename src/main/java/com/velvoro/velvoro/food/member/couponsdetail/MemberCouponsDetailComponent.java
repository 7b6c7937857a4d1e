/*
 * Declares the fragment-scoped injector for the coupon detail activity, taking the repositories
 * and scheduler from AppComponent and the view from MemberCouponsDetailPresenterModule.
 */
package com.velvoro.velvoro.food.member.couponsdetail;

import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.view.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = {MemberCouponsDetailPresenterModule.class})
public interface MemberCouponsDetailComponent {
    void inject(MemberCouponsDetailActivity memberCouponsDetailActivity);
}
