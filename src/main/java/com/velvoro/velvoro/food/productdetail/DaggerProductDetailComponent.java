/*
 * Wires a ProductDetailPresenter into a ProductDetailActivity. The Builder collects a
 * ProductDetailPresenterModule and an AppComponent, and build() requires both. inject() then
 * creates a presenter from the module's shop id, product id and view, plus the product repository
 * and scheduler taken from the AppComponent, and stores it on the activity. Nothing is cached, so
 * a new presenter is built on every inject call.
 */
package com.velvoro.velvoro.food.productdetail;

import com.velvoro.velvoro.food.common.AppComponent;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

final class DaggerProductDetailComponent implements ProductDetailComponent {
  /**
   * Supplies the shop id, product id and view, read fresh each time a presenter is built.
   */
  private final ProductDetailPresenterModule productDetailPresenterModule;

  /**
   * Parent component whose repository and scheduler getters are called once per presenter built.
   */
  private final AppComponent appComponent;

  private DaggerProductDetailComponent(
      ProductDetailPresenterModule productDetailPresenterModuleParam,
      AppComponent appComponentParam) {
    this.productDetailPresenterModule = productDetailPresenterModuleParam;
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private ProductDetailPresenter getProductDetailPresenter() {
    // Arguments are evaluated left to right. A null from either AppComponent getter makes
    // checkNotNull throw NullPointerException with this message, before the presenter exists.
    return new ProductDetailPresenter(productDetailPresenterModule.provideShopId(), productDetailPresenterModule.provideProductId(), Preconditions.checkNotNull(appComponent.getProductRepository(), "Cannot return null from a non-@Nullable component method"), ProductDetailPresenterModule_ProvideProductDetailContractViewFactory.provideProductDetailContractView(productDetailPresenterModule), Preconditions.checkNotNull(appComponent.getBaseSchedulerProvider(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(ProductDetailActivity activity) {
    injectProductDetailActivity(activity);
  }

  @CanIgnoreReturnValue
  private ProductDetailActivity injectProductDetailActivity(ProductDetailActivity instance) {
    // Sets the activity's presenter field through the members injector with a newly built
    // presenter; the returned instance is ignored by inject.
    ProductDetailActivity_MembersInjector.injectMProductDetailPresenter(instance, getProductDetailPresenter());
    return instance;
  }

  static final class Builder {
    private ProductDetailPresenterModule productDetailPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder productDetailPresenterModule(
        ProductDetailPresenterModule productDetailPresenterModule) {
      // A null module throws at this call, not later at build().
      this.productDetailPresenterModule = Preconditions.checkNotNull(productDetailPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ProductDetailComponent build() {
      // checkBuilderRequirement fails when a setter was never called, so build() cannot produce a
      // component with a missing dependency.
      Preconditions.checkBuilderRequirement(productDetailPresenterModule, ProductDetailPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerProductDetailComponent(productDetailPresenterModule, appComponent);
    }
  }
}
