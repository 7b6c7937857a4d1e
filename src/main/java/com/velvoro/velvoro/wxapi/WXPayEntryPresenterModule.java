/*
 * Dagger module that supplies the view given to its constructor wherever the graph needs a
 * WXPayEntryContract.View.
 */
package com.velvoro.velvoro.wxapi;

import dagger.Module;
import dagger.Provides;

@Module
public class WXPayEntryPresenterModule {

    private final WXPayEntryContract.View mView;

    WXPayEntryPresenterModule(WXPayEntryContract.View view) {
        mView = view;
    }

    @Provides
    WXPayEntryContract.View provideWXEntryContractView() {
        return mView;
    }
}
