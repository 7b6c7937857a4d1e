/*
 * Builds DiscoverCategoryItemListComponent. build throws IllegalStateException through Dagger's
 * checkBuilderRequirement if appComponent was never set. The module setter only checks its
 * argument for null and keeps nothing. The component constructor receives the AppComponent without
 * storing it, and inject assigns no fields on the fragment.
 */
package com.velvoro.velvoro.food.discover.fragment;

import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.discover.DiscoverFragment1;

import dagger.internal.Preconditions;

public final class DaggerDiscoverCategoryItemListComponent
        implements DiscoverCategoryItemListComponent {
  private DaggerDiscoverCategoryItemListComponent(AppComponent appComponent) {}

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(DiscoverFragment1 fragment) {}

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public DiscoverCategoryItemListComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerDiscoverCategoryItemListComponent(appComponent);
    }

    @Deprecated
    public Builder discoverCategoryItemListPresenterModule(
            DiscoverCategoryItemListPresenterModule discoverCategoryItemListPresenterModule) {
      Preconditions.checkNotNull(discoverCategoryItemListPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
