/*
 * Assigns a RewardDriverPayPresenter into the activity's injected field.
 */
package com.velvoro.velvoro.food.rewarddriver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RewardDriverPayActivity_MembersInjector implements MembersInjector<RewardDriverPayActivity> {

    private final Provider<RewardDriverPayPresenter> rewardDriverPayPresenterProvider;

    public RewardDriverPayActivity_MembersInjector(Provider<RewardDriverPayPresenter> rewardDriverPayPresenterProvider) {
        this.rewardDriverPayPresenterProvider = rewardDriverPayPresenterProvider;
    }

    public static MembersInjector<RewardDriverPayActivity> create(
            Provider<RewardDriverPayPresenter> rewardDriverPayPresenterProvider) {
        return new RewardDriverPayActivity_MembersInjector(rewardDriverPayPresenterProvider);
    }

    @Override
    public void injectMembers(RewardDriverPayActivity instance) {
        // Pulls a value from the provider on every injectMembers call. Whatever scoping the
        // provider applies decides whether the same instance comes back.
        injectRewardDriverPayPresenter(instance, rewardDriverPayPresenterProvider.get());
    }

    public static void injectRewardDriverPayPresenter(RewardDriverPayActivity instance,
            RewardDriverPayPresenter rewardDriverPayPresenter) {
        // This is a direct field write, which is why the activity's presenter field cannot be
        // private.
        instance.rewardDriverPayPresenter = rewardDriverPayPresenter;
    }
}
