/*
 * Declares the fragment-scoped injector that fills SegmentShopsActivity. It takes repositories
 * from AppComponent and the presenter's inputs from SegmentShopsPresenterModule.
 */
package com.velvoro.velvoro.food.segmentshops;

import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.view.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = SegmentShopsPresenterModule.class)
public interface SegmentShopsComponent {
    void inject(SegmentShopsActivity activity);

}
