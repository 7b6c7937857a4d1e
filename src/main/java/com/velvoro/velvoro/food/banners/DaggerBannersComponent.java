/*
 * Dagger component for the banners screen, built through its Builder from an AppComponent; build
 * refuses to proceed until appComponent has been set.
 */
package com.velvoro.velvoro.food.banners;

import com.velvoro.velvoro.food.areaselect.AreaSelectPresenterModule;
import com.velvoro.velvoro.food.common.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerBannersComponent implements BannersComponent {
  private DaggerBannersComponent(AppComponent appComponent) {
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(BannersFragment bannersFragment) {
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    @Deprecated
    public Builder areaSelectPresenterModule(AreaSelectPresenterModule areaSelectPresenterModule) {
      // The module is only null-checked and is not kept by the builder.
      Preconditions.checkNotNull(areaSelectPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public BannersComponent build() {
      // Throws if appComponent was never set.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerBannersComponent(appComponent);
    }
  }
}
