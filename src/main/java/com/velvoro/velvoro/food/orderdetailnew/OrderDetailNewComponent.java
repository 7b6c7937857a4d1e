/*
 * Declares the order detail dependency graph under the fragment scope. Repositories come from
 * AppComponent, and the view comes from OrderDetailNewPresenterModule; its single inject method
 * fills an OrderDetailNewActivity.
 */
package com.velvoro.velvoro.food.orderdetailnew;

import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.view.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = OrderDetailNewPresenterModule.class)
public interface OrderDetailNewComponent {

    void inject(OrderDetailNewActivity activity);
}
