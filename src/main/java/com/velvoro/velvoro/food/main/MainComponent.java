/*
 * Dagger component that fills MainActivity's presenter fields. It takes app-wide bindings from
 * AppComponent and a presenter binding from each of the four modules, which init builds from the
 * fragment instances. Its bindings live under FragmentScoped.
 */
package com.velvoro.velvoro.food.main;

import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.home.HomePresenterModule;
import com.velvoro.velvoro.food.my.MyPresenterModule;
import com.velvoro.velvoro.food.orders.OrdersPresenterModule;
import com.velvoro.velvoro.food.search.SearchPresenterModule;
import com.velvoro.velvoro.food.view.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class,
    modules = {HomePresenterModule.class, SearchPresenterModule.class,
            OrdersPresenterModule.class, MyPresenterModule.class})
public interface MainComponent {

    void inject(MainActivity homeActivity);

}
