/*
 * Carries the view given at construction and hands it to the component as the WXEntryContract.View
 * dependency.
 */
package com.velvoro.velvoro.wxapi;

import dagger.Module;
import dagger.Provides;

@Module
public class WXEntryPresenterModule {
    private final WXEntryContract.View mView;

    WXEntryPresenterModule(WXEntryContract.View view) {
        mView = view;
    }

    @Provides
    WXEntryContract.View provideWXEntryContractView() {
        return mView;
    }
}
