/*
 * Builds the group-order and express-shop presenters for GroupAndExpressActivity and assigns them
 * to its two presenter fields. The Builder collects two presenter modules and the app component,
 * rejecting null on each setter and refusing to build while any of the three is unset. Each inject
 * call runs both private getters once, so every call creates a fresh pair of presenters; nothing
 * is cached between calls. Each presenter gets the view held by its module plus the shop
 * repository and scheduler provider read from the app component at that moment.
 */
package com.velvoro.velvoro.food.groupandexpress;

import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.expressshops.ExpressOrderShopsPresenter;
import com.velvoro.velvoro.food.expressshops.ExpressOrderShopsPresenterModule;
import com.velvoro.velvoro.food.expressshops.ExpressOrderShopsPresenterModule_ProvideExpressOrderShopsContractViewFactory;
import com.velvoro.velvoro.food.expressshops.ExpressOrderShopsPresenter_Factory;
import com.velvoro.velvoro.food.grouporderpoint.GroupOrderPointPresenter;
import com.velvoro.velvoro.food.grouporderpoint.GroupOrderPointPresenterModule;
import com.velvoro.velvoro.food.grouporderpoint.GroupOrderPointPresenterModule_ProvideGroupOrderPointContractViewFactory;
import com.velvoro.velvoro.food.grouporderpoint.GroupOrderPointPresenter_Factory;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

public final class DaggerGroupAndExpressComponent implements GroupAndExpressComponent {
  private final GroupOrderPointPresenterModule groupOrderPointPresenterModule;

  /**
   * Source of the shop repository and scheduler provider; both are fetched again each time a
   * presenter is created rather than being stored here.
   */
  private final AppComponent appComponent;

  private final ExpressOrderShopsPresenterModule expressOrderShopsPresenterModule;

  /**
   * Only Builder.build calls this, and it checks all three arguments first, so none of these
   * fields is null.
   */
  private DaggerGroupAndExpressComponent(
      GroupOrderPointPresenterModule groupOrderPointPresenterModuleParam,
      ExpressOrderShopsPresenterModule expressOrderShopsPresenterModuleParam,
      AppComponent appComponentParam) {
    this.groupOrderPointPresenterModule = groupOrderPointPresenterModuleParam;
    this.appComponent = appComponentParam;
    this.expressOrderShopsPresenterModule = expressOrderShopsPresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The view comes from the group-order module's stored fragment. A null repository or scheduler
   * from the app component throws NullPointerException with the given message instead of reaching
   * the presenter.
   */
  private GroupOrderPointPresenter getGroupOrderPointPresenter() {
    return GroupOrderPointPresenter_Factory.newInstance(GroupOrderPointPresenterModule_ProvideGroupOrderPointContractViewFactory.provideGroupOrderPointContractView(groupOrderPointPresenterModule), Preconditions.checkNotNull(appComponent.getShopRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getBaseSchedulerProvider(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Same recipe as the group-order presenter but with the express-shop module's view; the
   * repository and scheduler come from separate calls to the app component.
   */
  private ExpressOrderShopsPresenter getExpressOrderShopsPresenter() {
    return ExpressOrderShopsPresenter_Factory.newInstance(ExpressOrderShopsPresenterModule_ProvideExpressOrderShopsContractViewFactory.provideExpressOrderShopsContractView(expressOrderShopsPresenterModule), Preconditions.checkNotNull(appComponent.getShopRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getBaseSchedulerProvider(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(GroupAndExpressActivity groupAndExpressActivity) {
    injectGroupAndExpressActivity(groupAndExpressActivity);
  }

  /**
   * Assigns the group-order presenter before the express-shop one. inject ignores the returned
   * instance; it is returned only so the result can be chained.
   */
  @CanIgnoreReturnValue
  private GroupAndExpressActivity injectGroupAndExpressActivity(
      GroupAndExpressActivity instance) {
    GroupAndExpressActivity_MembersInjector.injectGroupOrderPointPresenter(instance, getGroupOrderPointPresenter());
    GroupAndExpressActivity_MembersInjector.injectExpressOrderShopsPresenter(instance, getExpressOrderShopsPresenter());
    return instance;
  }

  /**
   * Setters can be called in any order and repeated; a later call replaces the earlier value.
   */
  public static final class Builder {
    private GroupOrderPointPresenterModule groupOrderPointPresenterModule;

    private ExpressOrderShopsPresenterModule expressOrderShopsPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder groupOrderPointPresenterModule(
        GroupOrderPointPresenterModule groupOrderPointPresenterModuleParam) {
      this.groupOrderPointPresenterModule = Preconditions.checkNotNull(groupOrderPointPresenterModuleParam);
      return this;
    }

    public Builder expressOrderShopsPresenterModule(
        ExpressOrderShopsPresenterModule expressOrderShopsPresenterModuleParam) {
      this.expressOrderShopsPresenterModule = Preconditions.checkNotNull(expressOrderShopsPresenterModuleParam);
      return this;
    }

    public Builder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    /**
     * Throws IllegalStateException naming the first missing item, checked in the order group-order
     * module, express-shop module, app component.
     */
    public GroupAndExpressComponent build() {
      Preconditions.checkBuilderRequirement(groupOrderPointPresenterModule, GroupOrderPointPresenterModule.class);
      Preconditions.checkBuilderRequirement(expressOrderShopsPresenterModule, ExpressOrderShopsPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerGroupAndExpressComponent(groupOrderPointPresenterModule, expressOrderShopsPresenterModule, appComponent);
    }
  }
}
