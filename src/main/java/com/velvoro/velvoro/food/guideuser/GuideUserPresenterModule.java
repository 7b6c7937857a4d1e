/*
 * Dagger module that carries the view instance chosen by the caller and supplies it wherever
 * GuideUserContract.View is required.
 */
package com.velvoro.velvoro.food.guideuser;

import dagger.Module;
import dagger.Provides;

@Module
public class GuideUserPresenterModule {
    private final GuideUserContract.View mView;

    public GuideUserPresenterModule(GuideUserContract.View mView) {
        this.mView = mView;
    }

    @Provides
    GuideUserContract.View provideGuideUserContractView() {
        return mView;
    }
}
