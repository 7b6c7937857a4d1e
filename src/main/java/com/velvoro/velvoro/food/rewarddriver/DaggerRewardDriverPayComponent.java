/*
 * Builds the object graph for the reward-tip payment screen. The builder collects a
 * RewardDriverPayPresenterModule and an AppComponent, and inject fills the activity's presenter
 * field. Each inject call constructs a new RewardDriverPayPresenter from four parts: the
 * AppComponent's order repository, user repository and scheduler provider, plus the view the
 * module supplies. It then hands the presenter to the members injector for assignment. Nothing is
 * cached between calls, so injecting twice yields two presenters.
 */
package com.velvoro.velvoro.food.rewarddriver;

import com.velvoro.velvoro.food.common.AppComponent;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

public final class DaggerRewardDriverPayComponent implements RewardDriverPayComponent {

    private final RewardDriverPayPresenterModule rewardDriverPayPresenterModule;

    private final AppComponent appComponent;

    private DaggerRewardDriverPayComponent(RewardDriverPayPresenterModule rewardDriverPayPresenterModuleParam,
            AppComponent appComponentParam) {
        appComponent = appComponentParam;
        rewardDriverPayPresenterModule = rewardDriverPayPresenterModuleParam;

    }

    public static Builder builder() {
        return new Builder();
    }

    private RewardDriverPayPresenter getRewardDriverPayPresenter() {
        // Each AppComponent getter is null-checked. A null return fails at once with a
        // NullPointerException carrying the given message, rather than passing null into the
        // presenter constructor.
        return new RewardDriverPayPresenter(Preconditions.checkNotNull(
                appComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"),
                RewardDriverPayPresenterModule_ProvideRewardDriverPayContractViewFactory.provideRewardDriverPayContractView(
                        rewardDriverPayPresenterModule),

                Preconditions.checkNotNull(
                        appComponent.getBaseSchedulerProvider(),
                        "Cannot return null from a non-@Nullable component method")
        )
                ;
    }

    @Override
    public void inject(RewardDriverPayActivity activity) {
        injectRewardDriverPayActivity(activity);
    }

    @CanIgnoreReturnValue
    private RewardDriverPayActivity injectRewardDriverPayActivity(RewardDriverPayActivity instance) {
        RewardDriverPayActivity_MembersInjector.injectRewardDriverPayPresenter(
                instance, getRewardDriverPayPresenter());
        return instance;
    }

    public static final class Builder {

        private RewardDriverPayPresenterModule rewardDriverPayPresenterModule;
        private AppComponent appComponent;

        private Builder() {}

        public Builder rewardDriverPayPresenterModule(RewardDriverPayPresenterModule rewardDriverPayPresenterModule) {
            // Setters reject null immediately, so a missing value can only come from never calling
            // the setter, which build then reports.
            this.rewardDriverPayPresenterModule = Preconditions.checkNotNull(rewardDriverPayPresenterModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public RewardDriverPayComponent build() {
            // Both dependencies are required. build throws IllegalStateException naming the
            // missing class, whatever order the setters were called in.
            Preconditions.checkBuilderRequirement(rewardDriverPayPresenterModule, RewardDriverPayPresenterModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerRewardDriverPayComponent(
                    rewardDriverPayPresenterModule, appComponent);
        }
    }
}
