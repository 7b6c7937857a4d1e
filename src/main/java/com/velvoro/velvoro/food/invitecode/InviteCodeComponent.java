/*
 * Component contract that takes shared services from AppComponent and the view from
 * InviteCodePresenterModule, and offers activity injection only.
 */
package com.velvoro.velvoro.food.invitecode;

import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.view.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = InviteCodePresenterModule.class)
public interface InviteCodeComponent {
    void inject(InviteCodeActivity quoteListActivity);
}
