package com.velvoro.velvoro.food.productdetail;

import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.view.FragmentScoped;

import dagger.Component;

/**
 * Dagger component for the product detail screen, depending on the {@link AppComponent}.
 */
@FragmentScoped
@Component(dependencies = AppComponent.class, modules = ProductDetailPresenterModule.class)
interface ProductDetailComponent {

    /**
     * The activity is the only injection target. A new component is built on every init.
     */
    void inject(ProductDetailActivity activity);

}
