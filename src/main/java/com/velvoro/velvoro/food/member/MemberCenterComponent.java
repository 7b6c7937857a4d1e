/*
 * Declares a fragment-scoped component that takes its repositories from AppComponent and its view
 * from MemberCenterPresenterModule, and only exposes injection into MemberCenterActivity.
 */
package com.velvoro.velvoro.food.member;

import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.view.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = {MemberCenterPresenterModule.class})
public interface MemberCenterComponent {
    void inject(MemberCenterActivity memberCenterActivity);
}
