/*
 * Builds a member-center presenter and injects it into MemberCenterActivity. The presenter's
 * repositories and scheduler provider come from an AppComponent, and its view comes from
 * MemberCenterPresenterModule. Callers start with builder(), set both the module and the
 * AppComponent, and then call build(); build() throws if either one is missing. Each call to
 * inject() constructs a fresh presenter and writes it into the activity's field through
 * MemberCenterActivity_MembersInjector. No presenter instance is kept between injections.
 */
package com.velvoro.velvoro.food.member;

import com.velvoro.velvoro.food.common.AppComponent;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

/**
 * Dagger 生成代码是以 Dagger 注释处理器生成 Daggerxxx 添加前缀，下面是生成依赖关系
 */
public final class DaggerMemberCenterComponent implements MemberCenterComponent {
    /**
     * Kept for the component's lifetime; every presenter build asks this module's factory for the
     * contract view.
     */
    private final MemberCenterPresenterModule memberCenterPresenterModule;

    private final AppComponent appComponent;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Creates a new presenter on every call. Each AppComponent getter result is null-checked, so a
     * null repository or scheduler provider throws here instead of reaching the presenter. The
     * argument order must match the MemberCenterPresenter constructor.
     */
    private MemberCenterPresenter getMemberCenterPresenter() {
        return new MemberCenterPresenter(
                Preconditions.checkNotNull(
                        appComponent.getPreferenceRepository(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        appComponent.getUserRepository(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        appComponent.getOrderRepository(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        appComponent.getAreaRepository(),
                        "Cannot return null from a non-@Nullable component method"),
                MemberCenterPresenterModule_ProvideMemberCenterContractViewFactory
                        .provideMemberCenterContractView(memberCenterPresenterModule),
                Preconditions.checkNotNull(
                        appComponent.getBaseSchedulerProvider(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private DaggerMemberCenterComponent(
            MemberCenterPresenterModule memberCenterPresenterModuleParam,
            AppComponent appComponentParam) {
        appComponent = appComponentParam;
        memberCenterPresenterModule = memberCenterPresenterModuleParam;

    }

    @Override
    public void inject(MemberCenterActivity memberCenterActivity) {
        injectMemberCenterActivity(memberCenterActivity);
    }

    /**
     * Returns the same activity so calls can be chained, but inject() discards the return value.
     */
    @CanIgnoreReturnValue
    private MemberCenterActivity injectMemberCenterActivity(
            MemberCenterActivity instance) {
        MemberCenterActivity_MembersInjector.injectMemberCenterPresenter(
                instance, getMemberCenterPresenter());
        return instance;
    }

    public static final class Builder {
        private MemberCenterPresenterModule memberCenterPresenterModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public Builder memberCenterPresenterModule(
                MemberCenterPresenterModule memberCenterPresenterModuleParam) {
            // A null module is rejected as soon as it is set, not later in build().
            this.memberCenterPresenterModule = Preconditions.checkNotNull(memberCenterPresenterModuleParam);
            return this;
        }

        public Builder appComponent(AppComponent appComponentParam) {
            this.appComponent = Preconditions.checkNotNull(appComponentParam);
            return this;
        }


        public MemberCenterComponent build() {
            // Both dependencies are mandatory; build() throws if either setter was never called.
            Preconditions.checkBuilderRequirement(memberCenterPresenterModule, MemberCenterPresenterModule.class);

            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerMemberCenterComponent(
                    memberCenterPresenterModule,
                    appComponent);
        }
    }
}
