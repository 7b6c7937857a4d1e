/*
 * Declares the injector for the address management activity. It takes app-wide dependencies from
 * AppComponent and the view from AddressManagementPresenterModule, within the fragment scope.
 */
package com.velvoro.velvoro.food.addressmanagement;

import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.view.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = AddressManagementPresenterModule.class)
public interface AddressManagementComponent {
    void inject(AddressManagementActivity addressManagementActivity);
}
