/*
 * Exposes RideConfirmationPresenterModule's view both through the Factory interface and through a
 * static method. Both routes null-check the module's result, so a module built with a null view
 * fails when the view is first requested rather than when the module is constructed.
 */
package com.velvoro.velvoro.ride.confirmation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RideConfirmationPresenterModule_ProvideRideConfirmationContractViewFactory implements Factory<RideConfirmationContract.View> {
    private final RideConfirmationPresenterModule module;

    public RideConfirmationPresenterModule_ProvideRideConfirmationContractViewFactory(RideConfirmationPresenterModule module) {
        this.module = module;
    }

    @Override
    public RideConfirmationContract.View get() {
        // Delegates to the static method so both routes share the same null check.
        return provideRideConfirmationContractView(module);
    }

    public static RideConfirmationPresenterModule_ProvideRideConfirmationContractViewFactory create(RideConfirmationPresenterModule module) {
        return new RideConfirmationPresenterModule_ProvideRideConfirmationContractViewFactory(module);
    }

    public static RideConfirmationContract.View provideRideConfirmationContractView(RideConfirmationPresenterModule instance) {
        return Preconditions.checkNotNull(instance.provideRideConfirmationContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
