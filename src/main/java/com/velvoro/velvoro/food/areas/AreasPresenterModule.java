/*
 * Holds the view passed in at construction and supplies it wherever AreasContract.View is
 * injected.
 */
package com.velvoro.velvoro.food.areas;

import dagger.Provides;

@dagger.Module
class AreasPresenterModule {

    private final AreasContract.View mView;

    AreasPresenterModule(AreasContract.View view){
        mView = view;
    }


    @Provides
    AreasContract.View provideAreasContractView(){
        return mView;
    }

}
