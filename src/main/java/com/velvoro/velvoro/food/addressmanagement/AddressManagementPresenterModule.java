package com.velvoro.velvoro.food.addressmanagement;

import dagger.Module;
import dagger.Provides;

/**
 * This is a Dagger module. We use this to pass in the View dependency to the
 * {@link AddressManagementPresenter}.
 */
@Module
class AddressManagementPresenterModule {

    private final AddressManagementContract.View mView;

    /**
     * Stores the view given at construction. Every provideAddressContractView call returns this
     * same instance.
     */
    AddressManagementPresenterModule(AddressManagementContract.View view){
        mView = view;
    }

    @Provides
    AddressManagementContract.View provideAddressContractView(){ return mView; }

}
