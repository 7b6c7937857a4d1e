/*
 * Member injector for AreasActivity: injectMembers takes an AreasPresenter from the provider and
 * writes it into the activity's package-visible mAreasPresenter field. The static helper accepts
 * Object and casts it, so a value of the wrong type fails with ClassCastException at injection
 * time.
 */
package com.velvoro.velvoro.food.areas;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AreasActivity_MembersInjector implements MembersInjector<AreasActivity> {
    private final Provider<AreasPresenter> mAreasPresenterProvider;

    public AreasActivity_MembersInjector(Provider<AreasPresenter> mAreasPresenterProvider) {
        this.mAreasPresenterProvider = mAreasPresenterProvider;
    }

    public static MembersInjector<AreasActivity> create(
            Provider<AreasPresenter> mAreasPresenterProvider) {
        return new AreasActivity_MembersInjector(mAreasPresenterProvider);
    }

    @Override
    public void injectMembers(AreasActivity instance) {
        injectMAreasPresenter(instance, mAreasPresenterProvider.get());
    }

    public static void injectMAreasPresenter(
            AreasActivity instance, Object mAreasPresenter) {
        instance.mAreasPresenter = (AreasPresenter) mAreasPresenter;
    }
}
