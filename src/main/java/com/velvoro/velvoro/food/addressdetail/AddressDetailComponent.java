/*
 * Declares the graph that injects the address activity, taking bindings from AppComponent while
 * the module supplies the view.
 */
package com.velvoro.velvoro.food.addressdetail;

import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.view.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = AddressDetailPresenterModule.class)
public interface AddressDetailComponent {
    void inject(AddressDetailActivity addressActivity);
}
