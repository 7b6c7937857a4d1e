/*
 * Dagger component implementation that injects a PaymentActivity with a newly built
 * PaymentPresenter. The Builder collects a PaymentPresenterModule and an AppComponent, and build
 * requires both. inject calls getPaymentPresenter, which takes the order id and view from the
 * module and the user repository, order repository, scheduler provider and Stripe instance from
 * the AppComponent. The result is handed to PaymentActivity_MembersInjector to set the activity's
 * field.
 */
package com.velvoro.velvoro.food.payment;

import com.velvoro.velvoro.food.common.AppComponent;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

public final class DaggerPaymentComponent implements PaymentComponent {
    private final PaymentPresenterModule paymentPresenterModule;

    private final AppComponent appComponent;

    private DaggerPaymentComponent(PaymentPresenterModule paymentPresenterModuleParam, AppComponent appComponentParam) {
        this.paymentPresenterModule = paymentPresenterModuleParam;
        this.appComponent = appComponentParam;

    }

    public static Builder builder() {
        return new Builder();
    }

    private PaymentPresenter getPaymentPresenter() {
        // No presenter is cached, so each inject call constructs a new one. Every AppComponent
        // getter result is null-checked, and a null from any of the four throws
        // NullPointerException before the presenter exists.
        return new PaymentPresenter(paymentPresenterModule.provideOrderId(), Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"), PaymentPresenterModule_ProvidePaymentContractViewFactory.providePaymentContractView(paymentPresenterModule), Preconditions.checkNotNull(appComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getBaseSchedulerProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getStripe(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(PaymentActivity paymentActivity) {
        injectPaymentActivity(paymentActivity);
    }

    @CanIgnoreReturnValue
    private PaymentActivity injectPaymentActivity(PaymentActivity instance) {
        PaymentActivity_MembersInjector.injectMPaymentPresenter(instance, getPaymentPresenter());
        return instance;
    }

    public static final class Builder {
        private PaymentPresenterModule paymentPresenterModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public Builder paymentPresenterModule(PaymentPresenterModule paymentPresenterModule) {
            // Both setters reject null at once, so a missing piece is caught either here or in
            // build.
            this.paymentPresenterModule = Preconditions.checkNotNull(paymentPresenterModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public PaymentComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the class when its
            // setter was never called.
            Preconditions.checkBuilderRequirement(paymentPresenterModule, PaymentPresenterModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerPaymentComponent(paymentPresenterModule, appComponent);
        }
    }
}
