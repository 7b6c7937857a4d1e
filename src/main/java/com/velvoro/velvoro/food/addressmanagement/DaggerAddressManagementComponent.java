/*
 * Injects an AddressManagementActivity with a newly built presenter. The Builder must receive both
 * a presenter module and an AppComponent, and build() throws IllegalStateException if either was
 * never set. The presenter takes its view from the module and its repositories and scheduler from
 * the AppComponent.
 */
package com.velvoro.velvoro.food.addressmanagement;

import com.velvoro.velvoro.food.common.AppComponent;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

public final class DaggerAddressManagementComponent implements AddressManagementComponent {
  private final AddressManagementPresenterModule addressManagementPresenterModule;

  private final AppComponent appComponent;

  private DaggerAddressManagementComponent(
      AddressManagementPresenterModule addressManagementPresenterModuleParam,
      AppComponent appComponentParam) {
    this.addressManagementPresenterModule = addressManagementPresenterModuleParam;
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new presenter on each call, with no caching. Any AppComponent getter that returns
   * null fails with the message shown.
   */
  private AddressManagementPresenter getAddressManagementPresenter() {
    return new AddressManagementPresenter(AddressManagementPresenterModule_ProvideAddressContractViewFactory.provideAddressContractView(addressManagementPresenterModule), Preconditions.checkNotNull(appComponent.getAddressRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getLocationRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getBaseSchedulerProvider(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(AddressManagementActivity addressManagementActivity) {
    injectAddressManagementActivity(addressManagementActivity);
  }

  @CanIgnoreReturnValue
  private AddressManagementActivity injectAddressManagementActivity(
      AddressManagementActivity instance) {
    // Stores the presenter in the activity's field through the members injector, then returns the
    // same activity.
    AddressManagementActivity_MembersInjector.injectMAddressManagementPresenter(instance, getAddressManagementPresenter());
    return instance;
  }

  public static final class Builder {
    private AddressManagementPresenterModule addressManagementPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder addressManagementPresenterModule(
        AddressManagementPresenterModule addressManagementPresenterModule) {
      // A null argument fails immediately with NullPointerException. Leaving the setter uncalled
      // instead fails later, in build().
      this.addressManagementPresenterModule = Preconditions.checkNotNull(addressManagementPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public AddressManagementComponent build() {
      // Checked in this order, so a missing module is reported before a missing AppComponent.
      Preconditions.checkBuilderRequirement(addressManagementPresenterModule, AddressManagementPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerAddressManagementComponent(addressManagementPresenterModule, appComponent);
    }
  }
}
