/*
 * Declares the add-card component, which takes the scheduler and repository from AppComponent and
 * the view from AddNewCardPresenterModule in order to inject the activity.
 */
package com.velvoro.velvoro.food.mycards.addNewCard;

import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.view.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = AddNewCardPresenterModule.class)
public interface AddNewCardComponent {
    void inject(AddNewCardActivity userSettingActivity);
}
