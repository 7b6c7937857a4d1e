/*
 * Assembles the confirm screen. The builder takes a ConfirmPresenterModule and an AppComponent.
 * build() checks that both were set. inject() then places a newly built ConfirmPresenter into a
 * ConfirmActivity. The shop id and view come from the module. The seven repositories and the
 * scheduler provider come from the AppComponent, and each is checked for null. The presenter is
 * created per injection and is not kept by the component.
 */
package com.velvoro.velvoro.food.confirm;

import com.velvoro.velvoro.food.common.AppComponent;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

public final class DaggerConfirmComponent implements ConfirmComponent {
  private final ConfirmPresenterModule confirmPresenterModule;

  private final AppComponent appComponent;

  private DaggerConfirmComponent(ConfirmPresenterModule confirmPresenterModuleParam,
      AppComponent appComponentParam) {
    this.confirmPresenterModule = confirmPresenterModuleParam;
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new presenter on each call. A null from any AppComponent getter, or a null view from
   * the module, throws NullPointerException before the presenter is constructed.
   */
  private ConfirmPresenter getConfirmPresenter() {
    return new ConfirmPresenter(confirmPresenterModule.provideShopId(), ConfirmPresenterModule_ProvideConfirmContractViewFactory.provideConfirmContractView(confirmPresenterModule), Preconditions.checkNotNull(appComponent.getAddressRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getProductRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getShopRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getShareOrderRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getGlobalSettingRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getBaseSchedulerProvider(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(ConfirmActivity confirmActivity) {
    injectConfirmActivity(confirmActivity);
  }

  @CanIgnoreReturnValue
  private ConfirmActivity injectConfirmActivity(ConfirmActivity instance) {
    // Hands the presenter to ConfirmActivity_MembersInjector for the activity's presenter field.
    // Every inject call builds its own presenter.
    ConfirmActivity_MembersInjector.injectMConfirmPresenter(instance, getConfirmPresenter());
    return instance;
  }

  public static final class Builder {
    private ConfirmPresenterModule confirmPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder confirmPresenterModule(ConfirmPresenterModule confirmPresenterModule) {
      // A null module is rejected at once here, not later in build().
      this.confirmPresenterModule = Preconditions.checkNotNull(confirmPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ConfirmComponent build() {
      // Throws IllegalStateException if either setter was never called, naming the missing class.
      Preconditions.checkBuilderRequirement(confirmPresenterModule, ConfirmPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerConfirmComponent(confirmPresenterModule, appComponent);
    }
  }
}
