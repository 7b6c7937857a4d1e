/*
 * Implements RightsComponent by building a RightsPresenter from three AppComponent dependencies
 * (preferences, users, schedulers) plus the view held by RightsPresenterModule, then storing that
 * presenter in the activity's field. The constructor is private, so callers get an instance only
 * through Builder, which must receive both the module and the AppComponent before build succeeds.
 */
package com.velvoro.velvoro.food.member.rights;

import com.velvoro.velvoro.food.common.AppComponent;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

public final class DaggerRightsComponent implements RightsComponent {
  private final AppComponent appComponent;

  private final RightsPresenterModule rightsPresenterModule;

  private DaggerRightsComponent(
      RightsPresenterModule rightsPresenterModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.rightsPresenterModule = rightsPresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new presenter is constructed on every call and nothing is cached, so two inject calls
   * produce two presenters that each register with the same view. Each AppComponent getter is
   * null-checked and fails with the quoted message instead of passing null into the constructor.
   */
  private RightsPresenter getRightsPresenter() {
    return new RightsPresenter(
        Preconditions.checkNotNull(
            appComponent.getPreferenceRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.getUserRepository(),
            "Cannot return null from a non-@Nullable component method"),
        RightsPresenterModule_ProvideRightsContractViewFactory.provideRightsContractView(
            rightsPresenterModule),
        Preconditions.checkNotNull(
            appComponent.getBaseSchedulerProvider(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(RightsActivity activity) {
    injectRightsActivity(activity);
  }

  @CanIgnoreReturnValue
  private RightsActivity injectRightsActivity(RightsActivity instance) {
    RightsActivity_MembersInjector.injectRightsPresenter(instance, getRightsPresenter());
    return instance;
  }

  public static final class Builder {
    private RightsPresenterModule rightsPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder rightsPresenterModule(RightsPresenterModule rightsPresenterModule) {
      this.rightsPresenterModule = Preconditions.checkNotNull(rightsPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws if either setter was skipped, naming the missing class; the setters themselves
     * already reject null arguments.
     */
    public RightsComponent build() {
      Preconditions.checkBuilderRequirement(rightsPresenterModule, RightsPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerRightsComponent(rightsPresenterModule, appComponent);
    }
  }
}
