/*
 * Dagger component implementation for the gifts screen: a Builder collects the
 * GiftsPresenterModule and the AppComponent, and inject() assigns a newly built GiftsPresenter to
 * a GiftsActivity. The presenter takes its gift repository and scheduler provider from the app
 * component and its view from the module.
 */
package com.velvoro.velvoro.food.gifts;

import com.velvoro.velvoro.food.common.AppComponent;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

final class DaggerGiftsComponent implements GiftsComponent {
  private final GiftsPresenterModule giftsPresenterModule;

  private final AppComponent appComponent;

  private DaggerGiftsComponent(
      GiftsPresenterModule giftsPresenterModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.giftsPresenterModule = giftsPresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new presenter on every call; a null repository or scheduler provider from the app
   * component throws with the given message.
   */
  private GiftsPresenter getGiftsPresenter() {
    return new GiftsPresenter(
        Preconditions.checkNotNull(
            appComponent.getGiftRepository(), "Cannot return null from a non-@Nullable component method"),
        GiftsPresenterModule_ProvideGiftsContractViewFactory.provideGiftsContractView(giftsPresenterModule),
        Preconditions.checkNotNull(
            appComponent.getBaseSchedulerProvider(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(GiftsActivity giftsActivity) {
    injectGiftsActivity(giftsActivity);
  }

  @CanIgnoreReturnValue
  private GiftsActivity injectGiftsActivity(GiftsActivity instance) {
    // Assigns the field through the members injector's static setter and hands the same activity
    // back.
    GiftsActivity_MembersInjector.injectMGiftsPresenter(instance, getGiftsPresenter());
    return instance;
  }

  static final class Builder {
    private GiftsPresenterModule giftsPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder giftsPresenterModule(GiftsPresenterModule giftsPresenterModule) {
      // Rejects null at once, so build() only finds a missing value when a setter was never
      // called.
      this.giftsPresenterModule = Preconditions.checkNotNull(giftsPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both setters must have been called first; a missing value makes build() throw, naming the
     * missing class.
     */
    public GiftsComponent build() {
      Preconditions.checkBuilderRequirement(giftsPresenterModule, GiftsPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerGiftsComponent(giftsPresenterModule, appComponent);
    }
  }
}
