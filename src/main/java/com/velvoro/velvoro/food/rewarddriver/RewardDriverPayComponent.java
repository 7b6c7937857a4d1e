/*
 * Declares the reward-tip payment graph: repositories and schedulers come from AppComponent, and
 * the view comes from the presenter module.
 */
package com.velvoro.velvoro.food.rewarddriver;

import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.view.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = RewardDriverPayPresenterModule.class)
public interface RewardDriverPayComponent {

    void inject(RewardDriverPayActivity activity);
}
