/*
 * Wires a GroupOrderActivity to a new GroupOrderPresenter. The Builder collects two things: a
 * GroupOrderPresenterModule, which supplies the view, and an AppComponent, which supplies the
 * repositories and the scheduler provider. build fails unless both were set. Each inject call
 * builds a fresh presenter through getGroupOrderPresenter and hands it to the activity's injector,
 * so no presenter is cached or shared between injections.
 */
package com.velvoro.velvoro.food.grouporder;

import com.velvoro.velvoro.food.common.AppComponent;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

public final class DaggerGroupOrderComponent implements GroupOrderComponent {
  private final GroupOrderPresenterModule groupOrderPresenterModule;

  private final AppComponent appComponent;

  private DaggerGroupOrderComponent(
      GroupOrderPresenterModule groupOrderPresenterModuleParam,
      AppComponent appComponentParam) {
    this.groupOrderPresenterModule = groupOrderPresenterModuleParam;
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private GroupOrderPresenter getGroupOrderPresenter() {
    // Each dependency is fetched at call time, and the arguments follow the constructor order:
    // view, shops, banners, areas, schedulers. A null from any AppComponent getter throws
    // NullPointerException with the given message before the presenter constructor runs.
    return new GroupOrderPresenter(GroupOrderPresenterModule_ProvideGroupOrderContractViewFactory.provideGroupOrderContractView(groupOrderPresenterModule), Preconditions.checkNotNull(appComponent.getShopRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getBannerRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getAreaRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getBaseSchedulerProvider(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(GroupOrderActivity groupOrderActivity) {
    injectGroupOrderActivity(groupOrderActivity);
  }

  @CanIgnoreReturnValue
  private GroupOrderActivity injectGroupOrderActivity(GroupOrderActivity instance) {
    // Building the presenter here also runs its constructor, which calls setPresenter on the view.
    // The fragment therefore receives its presenter as a side effect of injecting the activity.
    GroupOrderActivity_MembersInjector.injectGroupOrderPresenter(instance, getGroupOrderPresenter());
    return instance;
  }

  public static final class Builder {
    private GroupOrderPresenterModule groupOrderPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder groupOrderPresenterModule(GroupOrderPresenterModule groupOrderPresenterModule) {
      // A null module is rejected here at once, not later at build.
      this.groupOrderPresenterModule = Preconditions.checkNotNull(groupOrderPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public GroupOrderComponent build() {
      // Both requirements are checked. Calling build without either setter throws
      // IllegalStateException naming the missing class.
      Preconditions.checkBuilderRequirement(groupOrderPresenterModule, GroupOrderPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerGroupOrderComponent(groupOrderPresenterModule, appComponent);
    }
  }
}
