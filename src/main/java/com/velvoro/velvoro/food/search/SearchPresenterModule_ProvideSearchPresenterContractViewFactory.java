/*
 * Dagger factory that supplies the search view held by a SearchPresenterModule. Both get and the
 * static provider call the module's method. A null result fails with a NullPointerException and a
 * fixed message.
 */
package com.velvoro.velvoro.food.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchPresenterModule_ProvideSearchPresenterContractViewFactory
        implements Factory<SearchContract.View> {
    private final SearchPresenterModule module;

    public SearchPresenterModule_ProvideSearchPresenterContractViewFactory(
            SearchPresenterModule module) {
        this.module = module;
    }

    @Override
    public SearchContract.View get() {
        return provideSearchPresenterContractView(module);
    }

    public static SearchPresenterModule_ProvideSearchPresenterContractViewFactory
    create(
            SearchPresenterModule module) {
        return new SearchPresenterModule_ProvideSearchPresenterContractViewFactory(module);
    }

    public static SearchContract.View provideSearchPresenterContractView(
            SearchPresenterModule instance) {
        // The non-null check runs on every call, not once, because nothing here caches the
        // provided view.
        return Preconditions.checkNotNull(
                instance.provideSearchPresenterContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
