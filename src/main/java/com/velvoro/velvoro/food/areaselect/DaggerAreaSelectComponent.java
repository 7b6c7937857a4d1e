/*
 * Implements AreaSelectComponent, and instances are built only through its Builder. The builder
 * stores an AppComponent, rejecting null, and build does not proceed until one has been set.
 * areaSelectPresenterModule only null-checks its argument and returns the builder for chaining.
 */
package com.velvoro.velvoro.food.areaselect;

import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.shops.ShopsFragment;

import dagger.internal.Preconditions;

public final class DaggerAreaSelectComponent implements AreaSelectComponent {
  private DaggerAreaSelectComponent(AppComponent appComponent) {}

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(ShopsFragment shopsFragment) {}

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder areaSelectPresenterModule(AreaSelectPresenterModule areaSelectPresenterModule) {
      Preconditions.checkNotNull(areaSelectPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public AreaSelectComponent build() {
      // Throws IllegalStateException when appComponent was never supplied.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerAreaSelectComponent(appComponent);
    }
  }
}
