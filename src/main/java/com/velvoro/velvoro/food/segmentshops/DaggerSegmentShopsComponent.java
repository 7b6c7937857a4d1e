/*
 * Supplies a SegmentShopsActivity with a newly built SegmentShopsPresenter. The Builder collects a
 * SegmentShopsPresenterModule and an AppComponent, and both are required before build. inject then
 * builds the presenter from the module's segment id, order type and view, together with the shop,
 * banner and area repositories and the scheduler provider from the AppComponent. It hands the
 * presenter to the activity through SegmentShopsActivity_MembersInjector.
 */
package com.velvoro.velvoro.food.segmentshops;

import com.velvoro.velvoro.food.common.AppComponent;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

public final class DaggerSegmentShopsComponent implements SegmentShopsComponent {
    private final AppComponent appComponent;
    private final SegmentShopsPresenterModule segmentShopsPresenterModule;

    private DaggerSegmentShopsComponent(
            SegmentShopsPresenterModule segmentShopsPresenterModuleParam,
            AppComponent appComponentParam) {
        this.segmentShopsPresenterModule = segmentShopsPresenterModuleParam;
        this.appComponent = appComponentParam;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(SegmentShopsActivity activity) {
        injectSegmentShopsActivity(activity);
    }

    @CanIgnoreReturnValue
    private SegmentShopsActivity injectSegmentShopsActivity(SegmentShopsActivity instance) {
        SegmentShopsActivity_MembersInjector.injectMSegmentShopsPresenter(
                instance, getSegmentShopsPresenter());
        return instance;
    }

    /**
     * A new presenter is constructed on every call, so each inject gives the activity its own
     * instance. If any AppComponent getter returns null, this fails with a NullPointerException
     * carrying the message shown.
     */
    private SegmentShopsPresenter getSegmentShopsPresenter() {
        return new SegmentShopsPresenter(segmentShopsPresenterModule.provideSegmentId(),
                SegmentShopsPresenterModule_ProvideOrderTypeFactory.provideOrderType(segmentShopsPresenterModule),
                Preconditions.checkNotNull(appComponent.getShopRepository(),
                        "Cannot return null from a non-@Nullable component method"),
                SegmentShopsPresenterModule_ProvideSegmentShopsContractViewFactory.provideSegmentShopsContractView(segmentShopsPresenterModule),
                Preconditions.checkNotNull(appComponent.getBannerRepository(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getAreaRepository(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getBaseSchedulerProvider(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    public static final class Builder {
        private SegmentShopsPresenterModule segmentShopsPresenterModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder segmentShopsPresenterModule(
                SegmentShopsPresenterModule segmentShopsPresenterModuleParam) {
            // checkNotNull rejects a null module right here at the setter, not later in build.
            this.segmentShopsPresenterModule = Preconditions.checkNotNull(segmentShopsPresenterModuleParam);
            return this;
        }

        public Builder appComponent(AppComponent appComponentParam) {
            // Null is rejected here as well, so a missing dependency shows up at the call that
            // passed it.
            this.appComponent = Preconditions.checkNotNull(appComponentParam);
            return this;
        }

        /**
         * Throws IllegalStateException naming the missing class if either setter was never called.
         */
        public SegmentShopsComponent build() {
            Preconditions.checkBuilderRequirement(segmentShopsPresenterModule,
                    SegmentShopsPresenterModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerSegmentShopsComponent(segmentShopsPresenterModule, appComponent);
        }
    }
}
