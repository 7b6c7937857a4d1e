/*
 * Builds the presenter for the language screen and hands it to the activity. The builder collects
 * the presenter module and the app-wide component. inject then constructs a fresh
 * InitLanguagePresenter from the module's view and the app component's preference repository and
 * scheduler provider, and stores it in the activity's field.
 */
package com.velvoro.velvoro.food.initLaguage;

import com.velvoro.velvoro.food.common.AppComponent;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

public final class DaggerInitLanguageComponent implements InitLanguageComponent {
  private final InitLanguagePresenterModule initLanguagePresenterModule;

  private final AppComponent appComponent;

  /**
   * Reached only through Builder.build, which has already required both arguments.
   */
  private DaggerInitLanguageComponent(
      InitLanguagePresenterModule initLanguagePresenterModuleParam,
      AppComponent appComponentParam) {
    this.initLanguagePresenterModule = initLanguagePresenterModuleParam;
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Not cached: each call, and so each inject, creates a new presenter, whose constructor also
   * registers it on the view. If the app component returns null, checkNotNull throws
   * NullPointerException with the given message.
   */
  private InitLanguagePresenter getInitLanguagePresenter() {
    return new InitLanguagePresenter(
        InitLanguagePresenterModule_ProvideInitLanguageContractViewFactory.provideInitLanguageContractView(initLanguagePresenterModule), checkNotNull(appComponent.getPreferenceRepository(), "Cannot return null from a non-@Nullable component method"), checkNotNull(appComponent.getBaseSchedulerProvider(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(InitLanguageActivity initLanguageActivity) {
    injectInitLanguageActivity(initLanguageActivity);
  }

  @CanIgnoreReturnValue
  private InitLanguageActivity injectInitLanguageActivity(
      InitLanguageActivity instance) {
    InitLanguageActivity_MembersInjector.injectInitLanguagePresenter(instance, getInitLanguagePresenter());
    return instance;
  }

  public static final class Builder {
    private InitLanguagePresenterModule initLanguagePresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * A null argument throws here at once; a setter that is never called is caught later in build.
     */
    public Builder initLanguagePresenterModule(
        InitLanguagePresenterModule initLanguagePresenterModule) {
      this.initLanguagePresenterModule = checkNotNull(initLanguagePresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the module or component class when either setter was
     * skipped.
     */
    public InitLanguageComponent build() {
      checkBuilderRequirement(initLanguagePresenterModule, InitLanguagePresenterModule.class);
      checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerInitLanguageComponent(initLanguagePresenterModule, appComponent);
    }
  }
}
