/*
 * Wires the three presenters that ShopDetailFragment needs. A Builder collects three presenter
 * modules and the shared AppComponent, and build() checks that all four were supplied. inject()
 * then creates a ProductsPresenter, a SearchProductPresenter and a GroceryCategoryPresenter and
 * assigns them to the fragment. Per-screen values and views come from the modules, while
 * repositories and the scheduler provider come from AppComponent. Nothing is cached, so every
 * inject call builds fresh presenter instances.
 */
package com.velvoro.velvoro.food.shopdetail;

import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.products.ProductsPresenter;
import com.velvoro.velvoro.food.products.ProductsPresenterModule;
import com.velvoro.velvoro.food.products.ProductsPresenterModule_ProvideOrderedItemsFactory;
import com.velvoro.velvoro.food.products.ProductsPresenterModule_ProvideProductIdFactory;
import com.velvoro.velvoro.food.products.ProductsPresenterModule_ProvideProductsContractViewFactory;
import com.velvoro.velvoro.food.products.ProductsPresenterModule_ProvideShopIdFactory;
import com.velvoro.velvoro.food.products.ProductsPresenter_Factory;
import com.velvoro.velvoro.food.products.grocery.GroceryCategoryPresenter;
import com.velvoro.velvoro.food.products.grocery.GroceryCategoryPresenterModule;
import com.velvoro.velvoro.food.products.grocery.GroceryCategoryPresenterModule_ProvideGroceryCategoryContractViewFactory;
import com.velvoro.velvoro.food.products.grocery.GroceryCategoryPresenter_Factory;
import com.velvoro.velvoro.food.searchproduct.SearchProductPresenter;
import com.velvoro.velvoro.food.searchproduct.SearchProductPresenterModule;
import com.velvoro.velvoro.food.searchproduct.SearchProductPresenterModule_ProvideSearchProductContractViewFactory;
import com.velvoro.velvoro.food.searchproduct.SearchProductPresenter_Factory;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

public final class DaggerProductsCommentsPageComponent implements ProductsCommentsPageComponent {
  private final ProductsPresenterModule productsPresenterModule;

  private final AppComponent appComponent;

  private final SearchProductPresenterModule searchProductPresenterModule;

  private final GroceryCategoryPresenterModule groceryCategoryPresenterModule;

  /**
   * Private, so instances only come from Builder.build(), which has already rejected missing
   * inputs. The fields are therefore never null here.
   */
  private DaggerProductsCommentsPageComponent(
      ProductsPresenterModule productsPresenterModuleParam,
      SearchProductPresenterModule searchProductPresenterModuleParam,
      GroceryCategoryPresenterModule groceryCategoryPresenterModuleParam,
      AppComponent appComponentParam) {
    this.productsPresenterModule = productsPresenterModuleParam;
    this.appComponent = appComponentParam;
    this.searchProductPresenterModule = searchProductPresenterModuleParam;
    this.groceryCategoryPresenterModule = groceryCategoryPresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new ProductsPresenter on every call. Arguments go in positionally, in the order
   * newInstance declares them: shop id, ordered items and product id from the module, then the
   * product repository, the contract view and the scheduler provider. A null repository or
   * scheduler from AppComponent fails here with a NullPointerException carrying the shown message,
   * rather than later inside the presenter.
   */
  private ProductsPresenter getProductsPresenter() {
    return ProductsPresenter_Factory.newInstance(
        ProductsPresenterModule_ProvideShopIdFactory.provideShopId(productsPresenterModule),
        ProductsPresenterModule_ProvideOrderedItemsFactory.provideOrderedItems(productsPresenterModule),
        ProductsPresenterModule_ProvideProductIdFactory.provideProductId(productsPresenterModule),
        Preconditions.checkNotNull(appComponent.getProductRepository(), "Cannot return null from a non-@Nullable component method"),
        ProductsPresenterModule_ProvideProductsContractViewFactory.provideProductsContractView(productsPresenterModule),
        Preconditions.checkNotNull(appComponent.getBaseSchedulerProvider(), "Cannot return null from a non-@Nullable component method")
        );
  }

  /**
   * Reuses the shop id from ProductsPresenterModule rather than from the search module, so both
   * presenters see the same shop. Here the scheduler provider comes before the repository, the
   * reverse of the products presenter's order.
   */
  private SearchProductPresenter getSearchProductPresenter() {
    return SearchProductPresenter_Factory.newInstance(
        ProductsPresenterModule_ProvideShopIdFactory.provideShopId(productsPresenterModule),
        SearchProductPresenterModule_ProvideSearchProductContractViewFactory.provideSearchProductContractView(searchProductPresenterModule),
        Preconditions.checkNotNull(appComponent.getBaseSchedulerProvider(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getProductRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Takes no shop id, only the grocery view, the scheduler provider and the product repository.
   */
  private GroceryCategoryPresenter getGroceryCategoryPresenter() {
    return GroceryCategoryPresenter_Factory.newInstance(
        GroceryCategoryPresenterModule_ProvideGroceryCategoryContractViewFactory.provideGroceryCategoryContractView(groceryCategoryPresenterModule),
        Preconditions.checkNotNull(appComponent.getBaseSchedulerProvider(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getProductRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(ShopDetailFragment mShopDetailFragment) {
    injectShopDetailFragment(mShopDetailFragment);
  }

  /**
   * The return value exists only for chaining, and inject ignores it. Presenters are assigned in a
   * fixed order: products, search, then grocery. Each getter builds its own instance, so the three
   * presenters share only the AppComponent objects and the module values.
   */
  @CanIgnoreReturnValue
  private ShopDetailFragment injectShopDetailFragment(ShopDetailFragment instance) {
    ShopDetailFragment_MembersInjector.injectMProductsPresenter(instance, getProductsPresenter());
    ShopDetailFragment_MembersInjector.injectMSearchProductPresenter(instance, getSearchProductPresenter());
    ShopDetailFragment_MembersInjector.injectMGroceryCategoryPresenter(instance, getGroceryCategoryPresenter());
    return instance;
  }

  /**
   * Setters may be called in any order and return this for chaining. Each one rejects null at once
   * with a NullPointerException, and calling a setter twice keeps the last value.
   */
  public static final class Builder {
    private ProductsPresenterModule productsPresenterModule;

    private SearchProductPresenterModule searchProductPresenterModule;

    private GroceryCategoryPresenterModule groceryCategoryPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder productsPresenterModule(ProductsPresenterModule productsPresenterModule) {
      this.productsPresenterModule = Preconditions.checkNotNull(productsPresenterModule);
      return this;
    }

    public Builder searchProductPresenterModule(SearchProductPresenterModule searchProductPresenterModule) {
      this.searchProductPresenterModule = Preconditions.checkNotNull(searchProductPresenterModule);
      return this;
    }

    public Builder groceryCategoryPresenterModule(GroceryCategoryPresenterModule groceryCategoryPresenterModule) {
      this.groceryCategoryPresenterModule = Preconditions.checkNotNull(groceryCategoryPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the first missing input, checked in the order shown. A
     * Builder can be built more than once, and each call yields a separate component that shares
     * the same module objects.
     */
    public ProductsCommentsPageComponent build() {
      Preconditions.checkBuilderRequirement(productsPresenterModule, ProductsPresenterModule.class);
      Preconditions.checkBuilderRequirement(searchProductPresenterModule, SearchProductPresenterModule.class);
      Preconditions.checkBuilderRequirement(groceryCategoryPresenterModule, GroceryCategoryPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerProductsCommentsPageComponent(productsPresenterModule, searchProductPresenterModule, groceryCategoryPresenterModule, appComponent);
    }
  }
}
