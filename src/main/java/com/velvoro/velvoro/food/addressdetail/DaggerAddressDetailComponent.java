/*
 * Supplies the address detail screen with its presenter. The Builder collects a presenter module
 * and an app-level component, and build() requires both. inject() then makes an
 * AddressDetailPresenter from the module's view and from the user, location, address and scheduler
 * objects read from the app component, and stores it on the activity. Nothing is cached, so each
 * inject call creates a new presenter.
 */
package com.velvoro.velvoro.food.addressdetail;

import com.velvoro.velvoro.food.common.AppComponent;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

public final class DaggerAddressDetailComponent implements AddressDetailComponent {
  private final AddressDetailPresenterModule addressDetailPresenterModule;

  private final AppComponent appComponent;

  private DaggerAddressDetailComponent(AddressDetailPresenterModule addressDetailPresenterModuleParam, AppComponent appComponentParam) {
    this.addressDetailPresenterModule = addressDetailPresenterModuleParam;
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private AddressDetailPresenter getAddressDetailPresenter() {
    // Each app-component getter is wrapped in a not-null check, so a null from any of them fails
    // here with that message instead of reaching the presenter. The argument order must match the
    // presenter constructor: view, user, location, address, scheduler.
    return new AddressDetailPresenter(AddressDetailPresenterModule_ProvideAddressContractViewFactory.provideAddressContractView(addressDetailPresenterModule), Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getLocationRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getAddressRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getBaseSchedulerProvider(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(AddressDetailActivity addressDetailActivity) {
    injectAddressDetailActivity(addressDetailActivity);
  }

  @CanIgnoreReturnValue
  private AddressDetailActivity injectAddressDetailActivity(AddressDetailActivity instance) {
    AddressDetailActivity_MembersInjector.injectMAddressDetailPresenter(instance, getAddressDetailPresenter());
    return instance;
  }

  public static final class Builder {
    private AddressDetailPresenterModule addressDetailPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder addressDetailPresenterModule(AddressDetailPresenterModule addressDetailPresenterModule) {
      // A null argument throws at once, so a bad value is caught at the setter rather than later
      // in build().
      this.addressDetailPresenterModule = Preconditions.checkNotNull(addressDetailPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public AddressDetailComponent build() {
      // Both inputs are mandatory: if either setter was never called, build() throws an
      // IllegalStateException that names the missing class.
      Preconditions.checkBuilderRequirement(addressDetailPresenterModule, AddressDetailPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerAddressDetailComponent(addressDetailPresenterModule, appComponent);
    }
  }
}
