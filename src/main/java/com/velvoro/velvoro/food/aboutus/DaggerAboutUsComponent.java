/*
 * Wires the about-us screen: the builder takes an AboutUsPresenterModule for the view and an
 * AppComponent for the repositories and scheduler. inject builds a presenter from them and places
 * it into the activity through AboutUsActivity_MembersInjector. No presenter is cached, so every
 * inject call builds a new one.
 */
package com.velvoro.velvoro.food.aboutus;

import com.velvoro.velvoro.food.common.AppComponent;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

public final class DaggerAboutUsComponent implements AboutUsComponent {
  private final AboutUsPresenterModule aboutUsPresenterModule;

  private final AppComponent appComponent;

  private DaggerAboutUsComponent(
      AboutUsPresenterModule aboutUsPresenterModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.aboutUsPresenterModule = aboutUsPresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each dependency fetched from the app component is checked for null first, so a null repository
   * or scheduler fails here with the component-method message before the presenter's own checks
   * run.
   */
  private AboutUsPresenter getAboutUsPresenter() {
    return new AboutUsPresenter(
        Preconditions.checkNotNull(appComponent.getPreferenceRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getShopRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getShareOrderRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getGiftRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getAddressRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getCouponRepository(), "Cannot return null from a non-@Nullable component method"),
        AboutUsPresenterModule_ProvideAboutUsContractViewFactory.provideAboutUsContractView(aboutUsPresenterModule),
        Preconditions.checkNotNull(appComponent.getBaseSchedulerProvider(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(AboutUsActivity aboutUsActivity) {
    injectAboutUsActivity(aboutUsActivity);
  }

  /**
   * Returns the instance so callers could chain, though inject ignores the result.
   */
  @CanIgnoreReturnValue
  private AboutUsActivity injectAboutUsActivity(AboutUsActivity instance) {
    AboutUsActivity_MembersInjector.injectMAboutUsPresenter(instance, getAboutUsPresenter());
    return instance;
  }

  public static final class Builder {
    private AboutUsPresenterModule aboutUsPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Rejects a null module immediately, so a null can never reach build.
     */
    public Builder aboutUsPresenterModule(AboutUsPresenterModule aboutUsPresenterModule) {
      this.aboutUsPresenterModule = Preconditions.checkNotNull(aboutUsPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws an IllegalStateException naming the missing class if either
     * the module or the app component was never supplied. Both setters must therefore be called
     * before build.
     */
    public AboutUsComponent build() {
      Preconditions.checkBuilderRequirement(aboutUsPresenterModule, AboutUsPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerAboutUsComponent(aboutUsPresenterModule, appComponent);
    }
  }
}
