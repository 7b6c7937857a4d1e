/*
 * Supplies the map view held by the presenter module to dependency injection. get() and the static
 * helper both read the view from the module instance on each call. The helper throws a
 * NullPointerException with the shown message if the module returns null, so a missing view fails
 * at injection time.
 */
package com.velvoro.velvoro.food.googleMapPoints;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoogleMapPointsPresenterModule_ProvideGoogleMapPointsContractViewFactory
    implements Factory<GoogleMapPointsContract.View> {
  /**
   * The module is given once at creation, and every lookup goes back to it.
   */
  private final GoogleMapPointsPresenterModule module;

  public GoogleMapPointsPresenterModule_ProvideGoogleMapPointsContractViewFactory(
      GoogleMapPointsPresenterModule module) {
    this.module = module;
  }

  @Override
  public GoogleMapPointsContract.View get() {
    return provideGoogleMapPointsContractView(module);
  }

  public static GoogleMapPointsPresenterModule_ProvideGoogleMapPointsContractViewFactory create(
      GoogleMapPointsPresenterModule module) {
    return new GoogleMapPointsPresenterModule_ProvideGoogleMapPointsContractViewFactory(module);
  }

  public static GoogleMapPointsContract.View provideGoogleMapPointsContractView(
      GoogleMapPointsPresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideGoogleMapPointsContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
