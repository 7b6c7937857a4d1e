/*
 * Builds the dependency graph for the gift products screen and injects its activity. A caller sets
 * both the presenter module and the app-level component on the builder, then calls build and then
 * inject. Each inject constructs a new presenter and stores it in the activity's field. The
 * presenter is made from the app component's product, area and user repositories, its scheduler
 * provider, and the view supplied by the module.
 */
package com.velvoro.velvoro.food.giftproducts;

import com.velvoro.velvoro.food.common.AppComponent;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

final class DaggerGiftProductsComponent implements GiftProductsComponent {
  private final AppComponent appComponent;

  private final GiftProductsPresenterModule giftProductsPresenterModule;

  private DaggerGiftProductsComponent(
      GiftProductsPresenterModule giftProductsPresenterModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.giftProductsPresenterModule = giftProductsPresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The argument order must match the presenter's constructor. If any app-component getter returns
   * null, the call fails here with a NullPointerException carrying the given message, so null
   * never reaches the presenter.
   */
  private GiftProductsPresenter getGiftProductsPresenter() {
    return new GiftProductsPresenter(
        Preconditions.checkNotNull(
            appComponent.getProductRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.getAreaRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.getUserRepository(),
            "Cannot return null from a non-@Nullable component method"),
        GiftProductsPresenterModule_ProvideGiftProductsContractViewFactory
            .provideGiftProductsContractView(giftProductsPresenterModule),
        Preconditions.checkNotNull(
            appComponent.getBaseSchedulerProvider(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(GiftProductsActivity activity) {
    injectGiftProductsActivity(activity);
  }

  @CanIgnoreReturnValue
  private GiftProductsActivity injectGiftProductsActivity(GiftProductsActivity instance) {
    GiftProductsActivity_MembersInjector.injectMGiftProductsPresenter(instance, getGiftProductsPresenter());
    return instance;
  }

  /**
   * Both setters must be called before build, in either order.
   */
  static final class Builder {
    private GiftProductsPresenterModule giftProductsPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder giftProductsPresenterModule(
        GiftProductsPresenterModule giftProductsPresenterModule) {
      // Passing null throws at once, so a missing value is reported at the setter call rather than
      // later.
      this.giftProductsPresenterModule = Preconditions.checkNotNull(giftProductsPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public GiftProductsComponent build() {
      // Throws an IllegalStateException naming the class if either value was never set.
      Preconditions.checkBuilderRequirement(giftProductsPresenterModule, GiftProductsPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerGiftProductsComponent(giftProductsPresenterModule, appComponent);
    }
  }
}
