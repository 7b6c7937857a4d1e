/*
 * Supplies the view passed in by the activity, which is the fragment, as the contract view the
 * presenter's constructor needs.
 */
package com.velvoro.velvoro.food.addressdetail;

import dagger.Module;
import dagger.Provides;

@Module
class AddressDetailPresenterModule {
    private final AddressDetailContract.View mView;

    AddressDetailPresenterModule(AddressDetailContract.View view){
        mView = view;
    }

    @Provides
    AddressDetailContract.View provideAddressContractView(){
        return mView;
    }
}
