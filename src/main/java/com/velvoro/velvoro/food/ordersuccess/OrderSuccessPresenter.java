/*
 * Presenter for the order-success screen. The constructor null-checks the view and scheduler
 * provider, creates a subscription group, and then hands itself to the view through setPresenter;
 * unsubscribe clears that group.
 */
package com.velvoro.velvoro.food.ordersuccess;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.OrderRepository;
import com.google.android.gms.common.internal.Preconditions;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

public class OrderSuccessPresenter implements OrderSuccessContract.Presenter {

    private final OrderSuccessContract.View mView;
    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;
    @NonNull
    private CompositeSubscription mSubscriptions;

    @Inject
    OrderSuccessPresenter(@NonNull OrderSuccessContract.View view, @NonNull BaseSchedulerProvider baseSchedulerProvider, @NonNull OrderRepository orderRepository) {
        // Preconditions.checkNotNull throws NullPointerException with the given message on a null
        // argument, so construction fails at once.
        mView = Preconditions.checkNotNull(view, "view cannot be null!");
        mSchedulerProvider = Preconditions.checkNotNull(baseSchedulerProvider, "schedulerProvider cannot be null");
        mSubscriptions = new CompositeSubscription();

        // Registration comes last so the view receives a presenter whose fields are already
        // assigned.
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // clear unsubscribes every held subscription but leaves the group usable for later
        // additions.
        mSubscriptions.clear();
    }
}
