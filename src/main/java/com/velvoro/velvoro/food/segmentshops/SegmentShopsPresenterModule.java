/*
 * Holds the view, segment id and order type given to its constructor and supplies them unchanged
 * to the dependency graph, so the presenter's constructor receives these same three values each
 * time.
 */
package com.velvoro.velvoro.food.segmentshops;

import dagger.Module;
import dagger.Provides;

@Module
class SegmentShopsPresenterModule {

    private final SegmentShopsContract.View mView;
    private int mSegmentId;
    private String mOrderType;

    SegmentShopsPresenterModule(SegmentShopsContract.View view, int segmentId, String orderType) {
        mView = view;
        mSegmentId = segmentId;
        mOrderType = orderType;
    }

    @Provides
    int provideSegmentId() {
        return mSegmentId;
    }

    @Provides
    String provideOrderType() {
        return mOrderType;
    }

    @Provides
    SegmentShopsContract.View provideSegmentShopsContractView() {
        return mView;
    }

}
