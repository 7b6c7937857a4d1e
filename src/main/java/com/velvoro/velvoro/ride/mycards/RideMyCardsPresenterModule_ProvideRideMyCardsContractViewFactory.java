/*
 * Hands out the module's view, either through a reusable factory bound to one module or through a
 * static call that needs no factory instance.
 */
package com.velvoro.velvoro.ride.mycards;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RideMyCardsPresenterModule_ProvideRideMyCardsContractViewFactory
        implements Factory<RideMyCardsContract.View> {
    private final RideMyCardsPresenterModule module;

    public RideMyCardsPresenterModule_ProvideRideMyCardsContractViewFactory(
            RideMyCardsPresenterModule module) {
        this.module = module;
    }

    @Override
    public RideMyCardsContract.View get() {
        return provideRideMyCardsContractView(module);
    }

    public static RideMyCardsPresenterModule_ProvideRideMyCardsContractViewFactory create(
            RideMyCardsPresenterModule module) {
        return new RideMyCardsPresenterModule_ProvideRideMyCardsContractViewFactory(module);
    }

    public static RideMyCardsContract.View provideRideMyCardsContractView(RideMyCardsPresenterModule instance) {
        // Turns a null view from the module into a NullPointerException with this message, since
        // the binding is not marked nullable.
        return Preconditions.checkNotNull(instance.provideRideMyCardsContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
