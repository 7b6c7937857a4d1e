/*
 * Dagger component that wires the guide screen: a Builder collects a GuideUserPresenterModule and
 * the app-wide AppComponent, and build() rejects either one if it is missing. inject() then
 * creates a GuideUserPresenter from the module's view and the AppComponent's scheduler provider,
 * and stores it in the activity's field. Nothing is cached, so each inject call builds a new
 * presenter.
 */
package com.velvoro.velvoro.food.guideuser;

import com.velvoro.velvoro.food.common.AppComponent;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

public final class DaggerGuideUserComponent implements GuideUserComponent {
  private final GuideUserPresenterModule guideUserPresenterModule;

  private final AppComponent appComponent;

  private DaggerGuideUserComponent(
      GuideUserPresenterModule guideUserPresenterModuleParam, AppComponent appComponentParam) {
    this.guideUserPresenterModule = guideUserPresenterModuleParam;
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new presenter on every call. A null scheduler provider from AppComponent fails here
   * with a NullPointerException instead of inside the presenter's constructor.
   */
  private GuideUserPresenter getGuideUserPresenter() {
    return new GuideUserPresenter(
        GuideUserPresenterModule_ProvideGuideUserContractViewFactory.provideGuideUserContractView(
            guideUserPresenterModule),
        Preconditions.checkNotNull(
            appComponent.getBaseSchedulerProvider(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(GuideUserActivity activity) {
    injectGuideUserActivity(activity);
  }

  /**
   * Returns the same instance it was given, so callers may ignore the result.
   */
  @CanIgnoreReturnValue
  private GuideUserActivity injectGuideUserActivity(GuideUserActivity instance) {
    GuideUserActivity_MembersInjector.injectGuideUserPresenter(instance, getGuideUserPresenter());
    return instance;
  }

  public static final class Builder {
    private GuideUserPresenterModule guideUserPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder guideUserPresenterModule(GuideUserPresenterModule guideUserPresenterModule) {
      // Setters reject null at once with a NullPointerException, so a bad argument fails at the
      // call site, not in build().
      this.guideUserPresenterModule = Preconditions.checkNotNull(guideUserPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both setters must have been called first; a missing module or AppComponent makes
     * checkBuilderRequirement throw IllegalStateException before any component exists.
     */
    public GuideUserComponent build() {
      Preconditions.checkBuilderRequirement(
          guideUserPresenterModule, GuideUserPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerGuideUserComponent(guideUserPresenterModule, appComponent);
    }
  }
}
