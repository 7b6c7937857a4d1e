/*
 * Dagger factory supplying the module's ordered-items list for the "orderedItems" binding. Both
 * get() and the static provideOrderedItems go through checkNotNull, so a module built with a null
 * list makes injection fail with a NullPointerException instead of handing null to the presenter.
 */
package com.velvoro.velvoro.food.products;

import com.velvoro.velvoro.food.data.ProductEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class ProductsPresenterModule_ProvideOrderedItemsFactory
    implements Factory<List<ProductEntity>> {
  private final ProductsPresenterModule module;

  public ProductsPresenterModule_ProvideOrderedItemsFactory(ProductsPresenterModule module) {
    this.module = module;
  }

  @Override
  public List<ProductEntity> get() {
    return provideOrderedItems(module);
  }

  public static ProductsPresenterModule_ProvideOrderedItemsFactory create(
      ProductsPresenterModule module) {
    return new ProductsPresenterModule_ProvideOrderedItemsFactory(module);
  }

  public static List<ProductEntity> provideOrderedItems(ProductsPresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideOrderedItems(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
