/*
 * Adapts EventShopsPresenterModule's provider method to Dagger's Factory interface, so the
 * injector can obtain the view the module was built with.
 */
package com.velvoro.velvoro.food.eventshops;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventShopsPresenterModule_ProvideEventShopsContractViewFactory implements Factory<EventShopsContract.View> {
  private final EventShopsPresenterModule module;

  public EventShopsPresenterModule_ProvideEventShopsContractViewFactory(EventShopsPresenterModule module) {
    this.module = module;
  }

  @Override
  public EventShopsContract.View get() {
    return provideEventShopsContractView(module);
  }

  public static EventShopsPresenterModule_ProvideEventShopsContractViewFactory create(EventShopsPresenterModule module) {
    return new EventShopsPresenterModule_ProvideEventShopsContractViewFactory(module);
  }

  /**
   * Proxies {@link EventShopsPresenterModule#provideEventShopsContractView()}.
   */
  public static EventShopsContract.View provideEventShopsContractView(EventShopsPresenterModule instance) {
    // A module constructed with a null view fails here with a NullPointerException instead of
    // passing null on to the presenter.
    return Preconditions.checkNotNull(instance.provideEventShopsContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
