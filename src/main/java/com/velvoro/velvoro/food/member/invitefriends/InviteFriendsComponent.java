/*
 * Declares a component that depends on the app component and uses the invite friends presenter
 * module to inject the activity.
 */
package com.velvoro.velvoro.food.member.invitefriends;

import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.view.FragmentScoped;

import dagger.Component;

/**
 * {@link FragmentScoped} 的 Dagger Component
 */
@FragmentScoped
@Component(dependencies = AppComponent.class, modules = InviteFriendsPresenterModule.class)
public interface InviteFriendsComponent {

    void inject(InviteFriendsActivity activity);
}
