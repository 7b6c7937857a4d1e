/*
 * Wires a WXEntryActivity to a WXEntryPresenter. The builder collects a WXEntryPresenterModule,
 * which supplies the contract view, and an AppComponent, which supplies the repositories and the
 * scheduler provider. inject builds a presenter from those sources and writes it into the
 * activity's field through WXEntryActivity_MembersInjector. Both builder inputs must be set before
 * build.
 */
package com.velvoro.velvoro.wxapi;

import com.velvoro.velvoro.food.common.AppComponent;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

public final class DaggerWXEntryComponent implements WXEntryComponent {
  private final WXEntryPresenterModule wXEntryPresenterModule;

  private final AppComponent appComponent;

  private DaggerWXEntryComponent(
      WXEntryPresenterModule wXEntryPresenterModule,
      AppComponent appComponent) {
    this.wXEntryPresenterModule = wXEntryPresenterModule;
    this.appComponent = appComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new presenter on every call, with no caching. The arguments follow the constructor's
   * order: view, then the preference, WX, user, shop, share-order, order and gift repositories,
   * then the scheduler provider. Any AppComponent getter that returns null fails here with a
   * NullPointerException carrying the shown message.
   */
  private WXEntryPresenter getWXEntryPresenter() {
    return new WXEntryPresenter(
        WXEntryPresenterModule_ProvideWXEntryContractViewFactory
            .provideWXEntryContractView(wXEntryPresenterModule),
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
            appComponent.getBaseSchedulerProvider(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(WXEntryActivity wXEntryActivity) {
    injectWXEntryActivity(wXEntryActivity);
  }

  @CanIgnoreReturnValue
  private WXEntryActivity injectWXEntryActivity(WXEntryActivity instance) {
    WXEntryActivity_MembersInjector.injectMWXEntryPresenter(instance, getWXEntryPresenter());
    return instance;
  }

  public static final class Builder {
    private WXEntryPresenterModule wXEntryPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Passing null throws NullPointerException at once instead of leaving the field unset.
     */
    public Builder wXEntryPresenterModule(WXEntryPresenterModule wXEntryPresenterModule) {
      this.wXEntryPresenterModule = Preconditions.checkNotNull(wXEntryPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing class if the module or the AppComponent was
     * never set. The setters may be called in either order, but both calls are required.
     */
    public WXEntryComponent build() {
      Preconditions.checkBuilderRequirement(wXEntryPresenterModule, WXEntryPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerWXEntryComponent(wXEntryPresenterModule, appComponent);
    }
  }
}
