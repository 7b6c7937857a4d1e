/*
 * Declares the injection entry point for the Alipay activity, taking app-wide objects from
 * AppComponent and the view from MyAlipayPresenterModule.
 */
package com.velvoro.velvoro.food.alipay;

import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.view.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = MyAlipayPresenterModule.class)
public interface MyAlipayComponent {

    void inject(MyAlipayActivity myAlipayActivity);

}
