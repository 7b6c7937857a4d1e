/*
 * Writes a MemberCenterPresenter into MemberCenterActivity's package-visible field. It does this
 * either from a Provider through injectMembers, or directly through the static
 * injectMemberCenterPresenter that DaggerMemberCenterComponent calls.
 */
package com.velvoro.velvoro.food.member;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MemberCenterActivity_MembersInjector implements MembersInjector<MemberCenterActivity> {
    private final Provider<MemberCenterPresenter> memberCenterPresenterProvider;

    public MemberCenterActivity_MembersInjector(
            Provider<MemberCenterPresenter> memberCenterPresenterProvider) {
        this.memberCenterPresenterProvider = memberCenterPresenterProvider;
    }

    public static MembersInjector<MemberCenterActivity> create(
            Provider<MemberCenterPresenter> memberCenterPresenterProvider) {
        return new MemberCenterActivity_MembersInjector(memberCenterPresenterProvider);
    }

    @Override
    public void injectMembers(MemberCenterActivity instance) {
        // Asks the provider once per injection, so whether the activity gets a new or a shared
        // presenter depends on that provider.
        injectMemberCenterPresenter(instance, memberCenterPresenterProvider.get());
    }

    /**
     * Static, so it can be used without an instance of this class; it assigns the field directly
     * and therefore only works from the same package.
     */
    public static void injectMemberCenterPresenter(
            MemberCenterActivity instance,
            MemberCenterPresenter memberCenterPresenter) {
        instance.memberCenterPresenter = memberCenterPresenter;
    }
}
