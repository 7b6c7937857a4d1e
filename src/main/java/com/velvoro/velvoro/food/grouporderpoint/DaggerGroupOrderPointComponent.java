/*
 * Wires the group-order-point screen together. A Builder collects two parts: the presenter module,
 * which supplies the fragment acting as view, and the application-wide AppComponent, which
 * supplies the shop repository and scheduler provider. inject then builds a presenter from those
 * three pieces and stores it in the activity through the members injector. Both builder setters
 * must be called before build, which rejects a missing part.
 */
package com.velvoro.velvoro.food.grouporderpoint;

import com.velvoro.velvoro.food.common.AppComponent;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

public final class DaggerGroupOrderPointComponent implements GroupOrderPointComponent {
  private final GroupOrderPointPresenterModule groupOrderPointPresenterModule;

  private final AppComponent appComponent;

  private DaggerGroupOrderPointComponent(
      GroupOrderPointPresenterModule groupOrderPointPresenterModuleParam,
      AppComponent appComponentParam) {
    this.groupOrderPointPresenterModule = groupOrderPointPresenterModuleParam;
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new presenter on every call. Either AppComponent lookup that returns null throws
   * NullPointerException with the given message.
   */
  private GroupOrderPointPresenter getGroupOrderPointPresenter() {
    return new GroupOrderPointPresenter(
        GroupOrderPointPresenterModule_ProvideGroupOrderPointContractViewFactory
            .provideGroupOrderPointContractView(groupOrderPointPresenterModule),
        Preconditions.checkNotNull(
            appComponent.getShopRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.getBaseSchedulerProvider(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(GroupOrderPointActivity activity) {
    injectGroupOrderPointActivity(activity);
  }

  @CanIgnoreReturnValue
  private GroupOrderPointActivity injectGroupOrderPointActivity(
      GroupOrderPointActivity instance) {
    // Calls the static injector method directly with a freshly built presenter rather than going
    // through a Provider.
    GroupOrderPointActivity_MembersInjector.injectGroupOrderPointPresenter(
        instance, getGroupOrderPointPresenter());
    return instance;
  }

  public static final class Builder {
    private GroupOrderPointPresenterModule groupOrderPointPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder groupOrderPointPresenterModule(GroupOrderPointPresenterModule groupOrderPointPresenterModule) {
      // Null is rejected here with NullPointerException, so an unset part can only come from
      // skipping the setter.
      this.groupOrderPointPresenterModule = Preconditions.checkNotNull(groupOrderPointPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public GroupOrderPointComponent build() {
      // Throws IllegalStateException naming the class whose setter was not called, so build fails
      // before any component exists.
      Preconditions.checkBuilderRequirement(groupOrderPointPresenterModule, GroupOrderPointPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerGroupOrderPointComponent(groupOrderPointPresenterModule, appComponent);
    }
  }
}
