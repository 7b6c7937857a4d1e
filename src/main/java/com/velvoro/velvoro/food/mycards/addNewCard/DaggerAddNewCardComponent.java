/*
 * Implements the add-card component. Its Builder collects the presenter module and AppComponent,
 * and build checks that both were set. inject creates a presenter from the module's view plus the
 * app component's scheduler provider and user repository, then stores it on the activity. No
 * presenter is kept, so every inject call builds another one.
 */
package com.velvoro.velvoro.food.mycards.addNewCard;

import com.velvoro.velvoro.food.common.AppComponent;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

public final class DaggerAddNewCardComponent implements AddNewCardComponent {
    private final AddNewCardPresenterModule addNewCardPresenterModule;

    private final AppComponent appComponent;

    private DaggerAddNewCardComponent(AddNewCardPresenterModule addNewCardPresenterModuleParam, AppComponent appComponentParam) {
        this.addNewCardPresenterModule = addNewCardPresenterModuleParam;
        this.appComponent = appComponentParam;
    }

    public static Builder builder() {
        return new Builder();
    }

    private AddNewCardPresenter getAddNewCardPresenter() {
        // Each dependency is null-checked as it is fetched, so a null from AppComponent throws
        // NullPointerException before the presenter is constructed and before it calls
        // setPresenter on the view.
        return new AddNewCardPresenter(AddNewCardPresenterModule_ProvideUserSettingContractViewFactory.provideUserSettingContractView(addNewCardPresenterModule), Preconditions.checkNotNull(appComponent.getBaseSchedulerProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(AddNewCardActivity userSettingActivity) {
        injectAddNewCardActivity(userSettingActivity);
    }

    @CanIgnoreReturnValue
    private AddNewCardActivity injectAddNewCardActivity(AddNewCardActivity instance) {
        AddNewCardActivity_MembersInjector.injectAddNewCardPresenter(instance, getAddNewCardPresenter());
        return instance;
    }

    public static final class Builder {
        private AddNewCardPresenterModule addNewCardPresenterModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public Builder addNewCardPresenterModule(AddNewCardPresenterModule addNewCardPresenterModule) {
            // Passing null throws here at once, instead of surfacing later in build.
            this.addNewCardPresenterModule = Preconditions.checkNotNull(addNewCardPresenterModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public AddNewCardComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the class when a setter
            // was never called, so both builder calls are required before build.
            Preconditions.checkBuilderRequirement(addNewCardPresenterModule, AddNewCardPresenterModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerAddNewCardComponent(addNewCardPresenterModule, appComponent);
        }
    }
}
