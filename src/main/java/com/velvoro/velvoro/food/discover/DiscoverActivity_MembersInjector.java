/*
 * Writes a DiscoverPresenter into the activity's package-visible field. injectMembers takes the
 * presenter from a Provider, while the static helper takes it directly; the generated component
 * uses the static helper.
 */
package com.velvoro.velvoro.food.discover;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscoverActivity_MembersInjector implements MembersInjector<DiscoverActivity> {
    private final Provider<DiscoverPresenter> discoverPresenterProvider;

    public DiscoverActivity_MembersInjector(Provider<DiscoverPresenter> discoverPresenterProvider) {
        this.discoverPresenterProvider = discoverPresenterProvider;
    }

    public static MembersInjector<DiscoverActivity> create(Provider<DiscoverPresenter> discoverPresenterProvider) {
        return new DiscoverActivity_MembersInjector(discoverPresenterProvider);
    }

    @Override
    public void injectMembers(DiscoverActivity instance) {
        injectDiscoverPresenter(instance, discoverPresenterProvider.get());
    }

    /**
     * This is a plain field assignment, which works only because the injector and the activity's
     * non-private field share a package.
     */
    public static void injectDiscoverPresenter(DiscoverActivity instance, DiscoverPresenter discoverPresenter) {
        instance.discoverPresenter = discoverPresenter;
    }
}
