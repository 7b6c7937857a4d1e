/*
 * Dagger component that injects SearchShopsActivity with a presenter. The presenter is built from
 * the app component's shop repository and scheduler provider plus the module's view. The builder
 * must receive both the module and the app component before build. Every inject call builds a new
 * presenter.
 */
package com.velvoro.velvoro.food.searchshops;

import com.velvoro.velvoro.food.common.AppComponent;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

public final class DaggerSearchShopsComponent implements SearchShopsComponent {
  private final AppComponent appComponent;
  private final SearchShopsPresenterModule searchShopsPresenterModule;

  private DaggerSearchShopsComponent(
      SearchShopsPresenterModule searchShopsPresenterModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.searchShopsPresenterModule = searchShopsPresenterModuleParam;

  }
  public static Builder builder() {
    return new Builder();
  }
  public static final class Builder {

    private SearchShopsPresenterModule searchShopsPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }
    
    public Builder searchShopsPresenterModule(SearchShopsPresenterModule searchShopsPresenterModule) {
      this.searchShopsPresenterModule = Preconditions.checkNotNull(searchShopsPresenterModule);
      return this;
    }
    
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
    
    public SearchShopsComponent build() {
      // build throws an IllegalStateException naming the missing type if either part was not set.
      Preconditions.checkBuilderRequirement(searchShopsPresenterModule, SearchShopsPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSearchShopsComponent(searchShopsPresenterModule,  appComponent);
    }
  }
  
  private SearchShopsPresenter getSearchShopsPresenter() {
    // Arguments follow the presenter's order: repository, view, scheduler provider. A null from
    // the app component fails here with the given message.
    return new SearchShopsPresenter(
        Preconditions.checkNotNull(appComponent.getShopRepository(), "Cannot return null from a non-@Nullable component method"),
        SearchShopsPresenterModule_ProvideSearchShopsContractViewFactory.provideSearchShopsContractView(searchShopsPresenterModule),
        Preconditions.checkNotNull(appComponent.getBaseSchedulerProvider(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(SearchShopsActivity searchShopsActivity) {
    injectSearchShopsActivity(searchShopsActivity);
  }

  @CanIgnoreReturnValue
  private SearchShopsActivity injectSearchShopsActivity(SearchShopsActivity instance) {
    // Assigns the new presenter straight into the activity's field through its members injector.
    SearchShopsActivity_MembersInjector.injectMSearchShopsPresenter(instance, getSearchShopsPresenter());
    return instance;
  }
}
