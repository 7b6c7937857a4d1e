/*
 * Dagger module that supplies the view it was built with to the graph as MyContract.View.
 */
package com.velvoro.velvoro.food.my;

import dagger.Module;
import dagger.Provides;

@Module
public class MyPresenterModule {

    private final MyContract.View mView;

    public MyPresenterModule(MyContract.View view) {
        mView = view;
    }

    @Provides
    MyContract.View provideMyContractView() {
        return mView;
    }
}
