/*
 * Builds the dependency graph for the user settings screen. A Builder collects a
 * UserSettingPresenterModule and an AppComponent, build() checks that both were given, and
 * inject() then writes a newly built UserSettingPresenter into a UserSettingActivity. The
 * presenter is assembled from the module's view plus the scheduler provider and user repository
 * taken from the AppComponent. The finished instance is handed to
 * UserSettingActivity_MembersInjector for the field write.
 */
package com.velvoro.velvoro.food.setting;

import com.velvoro.velvoro.food.common.AppComponent;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

public final class DaggerUserSettingComponent implements UserSettingComponent {
  private final UserSettingPresenterModule userSettingPresenterModule;

  private final AppComponent appComponent;

  private DaggerUserSettingComponent(
      UserSettingPresenterModule userSettingPresenterModuleParam,
      AppComponent appComponentParam) {
    this.userSettingPresenterModule = userSettingPresenterModuleParam;
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new presenter on every call, so each inject() yields a distinct instance. A null
   * scheduler provider or repository from the AppComponent throws here rather than later inside
   * the presenter.
   */
  private UserSettingPresenter getUserSettingPresenter() {
    return new UserSettingPresenter(
        UserSettingPresenterModule_ProvideUserSettingContractViewFactory.provideUserSettingContractView(userSettingPresenterModule),
            Preconditions.checkNotNull(appComponent.getBaseSchedulerProvider(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method")
    );
  }

  @Override
  public void inject(UserSettingActivity activity) {
    injectUserSettingActivity(activity);
  }

  @CanIgnoreReturnValue
  private UserSettingActivity injectUserSettingActivity(UserSettingActivity instance) {
    UserSettingActivity_MembersInjector.injectUserSettingPresenter(instance, getUserSettingPresenter());
    return instance;
  }

  public static final class Builder {
    private UserSettingPresenterModule userSettingPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder userSettingPresenterModule(UserSettingPresenterModule userSettingPresenterModule) {
      this.userSettingPresenterModule = Preconditions.checkNotNull(userSettingPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws if either setter was never called, so the graph cannot be built without both inputs.
     */
    public UserSettingComponent build() {
      Preconditions.checkBuilderRequirement(userSettingPresenterModule, UserSettingPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerUserSettingComponent(userSettingPresenterModule, appComponent);
    }
  }
}
