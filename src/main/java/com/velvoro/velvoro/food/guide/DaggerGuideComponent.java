/*
 * Assembles the guide screen's object graph. The Builder collects a GuidePresenterModule and an
 * AppComponent, build() creates the component, and inject() builds a GuidePresenter and stores it
 * in the GuideActivity's field. The presenter's preference repository and scheduler provider come
 * from AppComponent, and its view comes from the module. Both AppComponent values are
 * null-checked, so a null from either fails at injection time.
 */
package com.velvoro.velvoro.food.guide;

import com.velvoro.velvoro.food.common.AppComponent;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

final class DaggerGuideComponent implements GuideComponent {
  private final AppComponent appComponent;

  private final GuidePresenterModule guidePresenterModule;

  private DaggerGuideComponent(
      GuidePresenterModule guidePresenterModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.guidePresenterModule = guidePresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new presenter on every call. Because the GuidePresenter constructor calls
   * setPresenter on the view, each injection rewires the view to this new presenter.
   */
  private GuidePresenter getGuidePresenter() {
    return new GuidePresenter(
        Preconditions.checkNotNull(
            appComponent.getPreferenceRepository(), "Cannot return null from a non-@Nullable component method"),
        GuidePresenterModule_ProvideGuideContractViewFactory.provideGuideContractView(guidePresenterModule),
        Preconditions.checkNotNull(
            appComponent.getBaseSchedulerProvider(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(GuideActivity guideActivity) {
    injectGuideActivity(guideActivity);
  }

  @CanIgnoreReturnValue
  private GuideActivity injectGuideActivity(GuideActivity instance) {
    GuideActivity_MembersInjector.injectMGuidePresenter(instance, getGuidePresenter());
    return instance;
  }

  static final class Builder {
    private GuidePresenterModule guidePresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder guidePresenterModule(GuidePresenterModule guidePresenterModule) {
      this.guidePresenterModule = Preconditions.checkNotNull(guidePresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both setters must have been called first: checkBuilderRequirement throws
     * IllegalStateException naming the missing class, and each setter already rejects null.
     */
    public GuideComponent build() {
      Preconditions.checkBuilderRequirement(guidePresenterModule, GuidePresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerGuideComponent(guidePresenterModule, appComponent);
    }
  }
}
