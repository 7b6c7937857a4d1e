/*
 * Wires the Alipay screen together. The Builder collects a MyAlipayPresenterModule and an
 * AppComponent, and build() refuses to continue unless both were set. inject() then creates a new
 * MyAlipayPresenter and stores it in the activity. It builds that presenter from the module's view
 * plus the scheduler provider, order repository and Stripe instance exposed by the AppComponent.
 * Each inject call builds a new presenter; nothing is cached between calls.
 */
package com.velvoro.velvoro.food.alipay;

import com.velvoro.velvoro.food.common.AppComponent;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DaggerMyAlipayComponent implements MyAlipayComponent {
  private final MyAlipayPresenterModule myAlipayPresenterModule;

  private final AppComponent appComponent;

  private DaggerMyAlipayComponent(
      MyAlipayPresenterModule myAlipayPresenterModuleParam, AppComponent appComponentParam) {
    this.myAlipayPresenterModule = myAlipayPresenterModuleParam;
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Arguments follow the presenter constructor's order: view, schedulers, repository, Stripe. A
   * null from any AppComponent getter fails here with a NullPointerException instead of reaching
   * the presenter.
   */
  private MyAlipayPresenter getMyAlipayPresenter() {
    return new MyAlipayPresenter(
        MyAlipayPresenterModule_ProvideMyAlipayContractViewFactory.provideMyAlipayContractView(
            myAlipayPresenterModule),
        Preconditions.checkNotNull(
            appComponent.getBaseSchedulerProvider(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.getOrderRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.getStripe(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(MyAlipayActivity myAlipayActivity) {
    injectMyAlipayActivity(myAlipayActivity);
  }

  @CanIgnoreReturnValue
  private MyAlipayActivity injectMyAlipayActivity(MyAlipayActivity instance) {
    MyAlipayActivity_MembersInjector.injectMyAlipayPresenter(instance, getMyAlipayPresenter());
    return instance;
  }

  public static final class Builder {
    private MyAlipayPresenterModule myAlipayPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder myAlipayPresenterModule(MyAlipayPresenterModule myAlipayPresenterModule) {
      // Null is rejected when the setter is called, so build() reports a missing module only when
      // the setter was never called at all.
      this.myAlipayPresenterModule = Preconditions.checkNotNull(myAlipayPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MyAlipayComponent build() {
      Preconditions.checkBuilderRequirement(
          myAlipayPresenterModule, MyAlipayPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMyAlipayComponent(myAlipayPresenterModule, appComponent);
    }
  }
}
