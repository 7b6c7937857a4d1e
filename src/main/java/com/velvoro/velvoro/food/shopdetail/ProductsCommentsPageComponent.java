/*
 * Declares a fragment-scoped injector for ShopDetailFragment. It draws on the three listed
 * presenter modules and on objects exposed by AppComponent, and its only method fills the
 * fragment's presenter fields.
 */
package com.velvoro.velvoro.food.shopdetail;

import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.products.ProductsPresenterModule;
import com.velvoro.velvoro.food.products.grocery.GroceryCategoryPresenterModule;
import com.velvoro.velvoro.food.searchproduct.SearchProductPresenterModule;
import com.velvoro.velvoro.food.view.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = {ProductsPresenterModule.class, SearchProductPresenterModule.class, GroceryCategoryPresenterModule.class})
public interface ProductsCommentsPageComponent {

    void inject(ShopDetailFragment productsFragment);


}
