/*
 * Wires a WXPayEntryActivity to a WXPayEntryPresenter the same way the WXEntry component does. The
 * builder takes a WXPayEntryPresenterModule for the contract view and an AppComponent for the data
 * sources. inject writes a newly built presenter into the activity through
 * WXPayEntryActivity_MembersInjector. Unlike the WXEntry presenter, this one also receives the
 * object returned by getStripe.
 */
package com.velvoro.velvoro.wxapi;

import com.velvoro.velvoro.food.common.AppComponent;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

public final class DaggerWXPayEntryComponent implements WXPayEntryComponent {
  private final WXPayEntryPresenterModule wXPayEntryPresenterModule;

  private final AppComponent appComponent;

  private DaggerWXPayEntryComponent(
      WXPayEntryPresenterModule wXPayEntryPresenterModule,
      AppComponent appComponent) {
    this.wXPayEntryPresenterModule = wXPayEntryPresenterModule;
    this.appComponent = appComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new presenter on each call. The view comes from the module's
   * provideWXEntryContractView factory and the rest come from AppComponent in the order the
   * constructor expects, with the getStripe result placed just before the scheduler provider. A
   * null from any of these getters raises NullPointerException with the shown message before the
   * presenter is created.
   */
  private WXPayEntryPresenter getWXPayEntryPresenter() {
    return new WXPayEntryPresenter(
        WXPayEntryPresenterModule_ProvideWXEntryContractViewFactory
            .provideWXEntryContractView(wXPayEntryPresenterModule),
        Preconditions.checkNotNull(
            appComponent.getPreferenceRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.getWXRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.getUserRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.getShopRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.getShareOrderRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.getOrderRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.getGiftRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.getStripe(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.getBaseSchedulerProvider(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(WXPayEntryActivity wXPayEntryActivity) {
    injectWXPayEntryActivity(wXPayEntryActivity);
  }

  /**
   * Returns the same instance it was given; inject ignores that return value.
   */
  @CanIgnoreReturnValue
  private WXPayEntryActivity injectWXPayEntryActivity(WXPayEntryActivity instance) {
    WXPayEntryActivity_MembersInjector.injectMWXPayEntryPresenter(instance, getWXPayEntryPresenter());
    return instance;
  }

  public static final class Builder {
    private WXPayEntryPresenterModule wXPayEntryPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder wXPayEntryPresenterModule(WXPayEntryPresenterModule wXPayEntryPresenterModule) {
      this.wXPayEntryPresenterModule = Preconditions.checkNotNull(wXPayEntryPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the class if the module or the AppComponent was never
     * supplied. Because the setters also reject null, both must be called with real objects, in
     * either order.
     */
    public WXPayEntryComponent build() {
      Preconditions.checkBuilderRequirement(wXPayEntryPresenterModule, WXPayEntryPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerWXPayEntryComponent(wXPayEntryPresenterModule, appComponent);
    }
  }
}
