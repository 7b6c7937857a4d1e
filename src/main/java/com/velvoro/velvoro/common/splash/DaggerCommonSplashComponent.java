/*
 * Wires the splash screen: a builder collects a presenter module and the app-wide AppComponent,
 * and each inject call builds a new CommonSplashPresenter from them and stores it in the
 * activity's splash presenter field. Both builder setters must be called before build, and the
 * built component keeps both objects for every later injection.
 */
package com.velvoro.velvoro.common.splash;

import com.velvoro.velvoro.food.common.AppComponent;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

final class DaggerCommonSplashComponent implements CommonSplashComponent {
  private final AppComponent appComponent;

  private final CommonSplashPresenterModule commonSplashPresenterModule;

  private DaggerCommonSplashComponent(
      CommonSplashPresenterModule commonSplashPresenterModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.commonSplashPresenterModule = commonSplashPresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a fresh presenter on each call and never caches it. The view comes from the module and
   * six other dependencies come from AppComponent, each checked so that a null from AppComponent
   * fails here with NullPointerException rather than inside the presenter. Arguments follow the
   * constructor's parameter order.
   */
  private CommonSplashPresenter getCommonSplashPresenter() {
    return new CommonSplashPresenter(Preconditions.checkNotNull(appComponent.getPreferenceRepository(), "Cannot return null from a non-@Nullable component method"), CommonSplashPresenterModule_ProvideSplashContractViewFactory.provideSplashContractView(commonSplashPresenterModule), Preconditions.checkNotNull(appComponent.getLocationRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getGlobalSettingRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getAreaRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getBaseSchedulerProvider(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(CommonSplashActivity activity) {
    injectCommonSplashActivity(activity);
  }

  /**
   * Returns the same instance it was given; inject ignores that value.
   */
  @CanIgnoreReturnValue
  private CommonSplashActivity injectCommonSplashActivity(CommonSplashActivity instance) {
    CommonSplashActivity_MembersInjector.injectMSplashPresenter(instance, getCommonSplashPresenter());
    return instance;
  }

  static final class Builder {
    private CommonSplashPresenterModule commonSplashPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder commonSplashPresenterModule(
        CommonSplashPresenterModule commonSplashPresenterModule) {
      this.commonSplashPresenterModule = Preconditions.checkNotNull(commonSplashPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Fails if either setter was never called. Each setter already rejects null, so after these
     * checks both fields are set.
     */
    public CommonSplashComponent build() {
      Preconditions.checkBuilderRequirement(commonSplashPresenterModule, CommonSplashPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCommonSplashComponent(commonSplashPresenterModule, appComponent);
    }
  }
}
