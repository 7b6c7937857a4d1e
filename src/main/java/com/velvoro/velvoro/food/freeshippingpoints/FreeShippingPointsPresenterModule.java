/*
 * Dagger module that holds the view given to its constructor and provides it wherever the contract
 * View is injected, such as the presenter's constructor.
 */
package com.velvoro.velvoro.food.freeshippingpoints;

import dagger.Module;
import dagger.Provides;

@Module
public class FreeShippingPointsPresenterModule {

  private final FreeShippingPointsContract.View mView;

  public FreeShippingPointsPresenterModule(FreeShippingPointsContract.View view) {
    mView = view;
  }

  @Provides FreeShippingPointsContract.View provideFreeShippingPointsContractView() {
    return mView;
  }
}
