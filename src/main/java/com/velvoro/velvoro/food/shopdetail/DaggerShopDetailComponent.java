/*
 * Supplies ShopDetailActivity with its presenter. The Builder takes a ShopDetailPresenterModule
 * and the AppComponent, build() checks both, and inject() constructs a ShopDetailPresenter and
 * hands it to the activity. Screen-specific values come from the module, while the address, user,
 * shop and product repositories and the scheduler provider come from AppComponent.
 */
package com.velvoro.velvoro.food.shopdetail;

import com.velvoro.velvoro.food.common.AppComponent;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

public final class DaggerShopDetailComponent implements ShopDetailComponent {
  private final ShopDetailPresenterModule shopDetailPresenterModule;

  private final AppComponent appComponent;

  private DaggerShopDetailComponent(ShopDetailPresenterModule shopDetailPresenterModuleParam,
      AppComponent appComponentParam) {
    this.shopDetailPresenterModule = shopDetailPresenterModuleParam;
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Calls the constructor directly with twelve positional arguments, so their order must match
   * ShopDetailPresenter's parameter list. Shop id and share order id are read straight from the
   * module, and the rest come through factory helpers or AppComponent. Any null AppComponent
   * dependency throws here with the shown message, and a new presenter is made on every call.
   */
  private ShopDetailPresenter getShopDetailPresenter() {
    return new ShopDetailPresenter(shopDetailPresenterModule.provideShopId(), shopDetailPresenterModule.provideShareOrderId(), ShopDetailPresenterModule_ProvidePathFactory.providePath(shopDetailPresenterModule), Preconditions.checkNotNull(appComponent.getAddressRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"), ShopDetailPresenterModule_ProvideOrderTypeFactory.provideOrderType(shopDetailPresenterModule), ShopDetailPresenterModule_ProvideOrderedItemsFactory.provideOrderedItems(shopDetailPresenterModule), ShopDetailPresenterModule_ProvideFreeShippingPointFactory.provideFreeShippingPoint(shopDetailPresenterModule), Preconditions.checkNotNull(appComponent.getShopRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getProductRepository(), "Cannot return null from a non-@Nullable component method"), ShopDetailPresenterModule_ProvideShopDetailContractViewFactory.provideShopDetailContractView(shopDetailPresenterModule), Preconditions.checkNotNull(appComponent.getBaseSchedulerProvider(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(ShopDetailActivity mShopDetailActivity) {
    injectShopDetailActivity(mShopDetailActivity);
  }

  @CanIgnoreReturnValue
  private ShopDetailActivity injectShopDetailActivity(ShopDetailActivity instance) {
    // Only one member is injected, so calling inject again gives the activity a freshly built
    // presenter.
    ShopDetailActivity_MembersInjector.injectMShopDetailPresenter(instance, getShopDetailPresenter());
    return instance;
  }

  /**
   * Setters accept inputs in any order, reject explicit nulls immediately and return this for
   * chaining.
   */
  public static final class Builder {
    private ShopDetailPresenterModule shopDetailPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder shopDetailPresenterModule(ShopDetailPresenterModule shopDetailPresenterModule) {
      this.shopDetailPresenterModule = Preconditions.checkNotNull(shopDetailPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if either input was never set, with the module checked first.
     */
    public ShopDetailComponent build() {
      Preconditions.checkBuilderRequirement(shopDetailPresenterModule, ShopDetailPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerShopDetailComponent(shopDetailPresenterModule, appComponent);
    }
  }
}
