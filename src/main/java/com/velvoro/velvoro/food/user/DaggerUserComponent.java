/*
 * Dagger component that wires UserActivity. Its Builder collects a UserPresenterModule and the
 * application's AppComponent, and both are required. inject builds a fresh UserPresenter and puts
 * it into the activity. The presenter gets its view from the module and its eight repositories
 * plus the scheduler provider from AppComponent. If any of those returns null, injection fails
 * with a NullPointerException carrying the message shown. Nothing is cached between calls, so each
 * inject creates a new presenter.
 */
package com.velvoro.velvoro.food.user;

import com.velvoro.velvoro.food.common.AppComponent;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

public final class DaggerUserComponent implements UserComponent {
  private final UserPresenterModule userPresenterModule;

  private final AppComponent appComponent;

  private DaggerUserComponent(UserPresenterModule userPresenterModuleParam,
      AppComponent appComponentParam) {
    this.userPresenterModule = userPresenterModuleParam;
    this.appComponent = appComponentParam;

  }

  public static Builder builder() {
    return new Builder();
  }

  private UserPresenter getUserPresenter() {
    // Argument order must match the UserPresenter constructor: the view first, then the
    // AppComponent values, with the scheduler provider last. Each AppComponent getter is called
    // again on every invocation.
    return new UserPresenter(UserPresenterModule_ProvideUserContractViewFactory.provideUserContractView(userPresenterModule), Preconditions.checkNotNull(appComponent.getPreferenceRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getShopRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getShareOrderRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getGiftRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getAddressRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getProductRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getBaseSchedulerProvider(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(UserActivity userActivity) {
    injectUserActivity(userActivity);
  }

  @CanIgnoreReturnValue
  private UserActivity injectUserActivity(UserActivity instance) {
    // The presenter is written straight into the activity's field, so the activity must not use it
    // before inject returns.
    UserActivity_MembersInjector.injectMUserPresenter(instance, getUserPresenter());
    return instance;
  }

  public static final class Builder {
    private UserPresenterModule userPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder userPresenterModule(UserPresenterModule userPresenterModule) {
      // Null is rejected here at once rather than later at build time.
      this.userPresenterModule = Preconditions.checkNotNull(userPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public UserComponent build() {
      // build throws IllegalStateException if either setter was never called. Both setters are
      // mandatory, and the order of the two calls does not matter.
      Preconditions.checkBuilderRequirement(userPresenterModule, UserPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerUserComponent(userPresenterModule, appComponent);
    }
  }
}
