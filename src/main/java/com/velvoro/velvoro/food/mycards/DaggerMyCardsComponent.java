/*
 * Assembles the card screen's dependencies. The Builder collects a MyCardsPresenterModule and an
 * AppComponent, and build checks that both were set. inject gives a MyCardsActivity a
 * MyCardsPresenter made from the module's view plus the user repository, order repository and
 * scheduler provider that the AppComponent exposes. Nothing is cached, so each inject call
 * constructs a new presenter.
 */
package com.velvoro.velvoro.food.mycards;

import com.velvoro.velvoro.food.common.AppComponent;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DaggerMyCardsComponent implements MyCardsComponent {
  private final AppComponent appComponent;

  private final MyCardsPresenterModule myCardsPresenterModule;

  private DaggerMyCardsComponent(MyCardsPresenterModule myCardsPresenterModuleParam,
      AppComponent appComponentParam) {
    this.myCardsPresenterModule = myCardsPresenterModuleParam;
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  // Each AppComponent getter is checked for null. A null repository or scheduler provider
  // therefore fails here with a NullPointerException carrying that message, rather than later
  // inside the presenter.
  private MyCardsPresenter getMyCardsPresenter() {
    return new MyCardsPresenter(MyCardsPresenterModule_ProvideMyCardsContractViewFactory.provideMyCardsContractView(myCardsPresenterModule), Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getBaseSchedulerProvider(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(MyCardsActivity activity) {
    injectMyCardsActivity(activity);
  }

  @CanIgnoreReturnValue
  private MyCardsActivity injectMyCardsActivity(MyCardsActivity instance) {
    MyCardsActivity_MembersInjector.injectMyCardsPresenter(instance, getMyCardsPresenter());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private MyCardsPresenterModule myCardsPresenterModule;

    private Builder() {
    }

    public Builder myCardsPresenterModule(MyCardsPresenterModule myCardsPresenterModule) {
      // A null module fails at once instead of at build.
      this.myCardsPresenterModule = Preconditions.checkNotNull(myCardsPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing type if either setter was not called before
     * this.
     */
    public MyCardsComponent build() {
      Preconditions.checkBuilderRequirement(myCardsPresenterModule, MyCardsPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMyCardsComponent(myCardsPresenterModule, appComponent);
    }
  }
}
