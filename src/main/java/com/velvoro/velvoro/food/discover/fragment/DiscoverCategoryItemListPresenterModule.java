/*
 * Dagger module that holds the view passed in by the caller and supplies that same instance
 * wherever the graph needs DiscoverCategoryItemListContract.View, including the presenter's
 * constructor.
 */
package com.velvoro.velvoro.food.discover.fragment;

import dagger.Module;
import dagger.Provides;

@Module
public class DiscoverCategoryItemListPresenterModule {
    private final DiscoverCategoryItemListContract.View view;

    public DiscoverCategoryItemListPresenterModule(DiscoverCategoryItemListContract.View view){
        this.view = view;}

    @Provides
    public DiscoverCategoryItemListContract.View provideDiscoverCategoryItemListContractView(){
        return view;
    }
}
