/*
 * Drives the orders screen by checking for a user, then loading processing orders, then the first
 * page of finished orders, and pushing each result to the view. Every request runs on the io
 * scheduler and delivers on the ui scheduler. Each subscription goes into one
 * CompositeSubscription, which unsubscribe clears so pending results stop reaching the view. The
 * steps are chained: a new user from getUser triggers loadProcessingOrders, and its completion
 * triggers loadFinishedOrders(false). Later pages come from loadFinishedOrders(true), and a failed
 * user lookup shows the login view instead.
 */
package com.velvoro.velvoro.food.orders;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.common.utils.subscriber.BaseSubscriber;
import com.velvoro.velvoro.food.data.OrderEntity;
import com.velvoro.velvoro.food.data.UserEntity;
import com.velvoro.velvoro.food.data.source.OrderRepository;
import com.google.common.base.Preconditions;
import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Listens to user actions from the UI ({@link OrdersFragment}), retrieves the data and updates the
 * UI as required.
 */
public class OrdersPresenter implements OrdersContract.Presenter {

    private final OrderRepository mOrderRepository;

    private final OrdersContract.View mView;

    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;

    @NonNull
    private CompositeSubscription mSubscriptions;

    @Inject
    OrdersPresenter(@NonNull OrderRepository orderRepository,
            @NonNull OrdersContract.View ordersView,
            @NonNull BaseSchedulerProvider schedulerProvider) {
        mOrderRepository = Preconditions.checkNotNull(orderRepository, "orderRepository cannot be null");
        mView = Preconditions.checkNotNull(ordersView, "view cannot be null!");
        mSchedulerProvider = Preconditions.checkNotNull(schedulerProvider, "schedulerProvider cannot be null");

        mSubscriptions = new CompositeSubscription();
        // Registers this presenter with its view from inside the constructor, so the view holds it
        // as soon as the presenter is built.
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        // A hidden view skips loading entirely; loadUser can still be called directly later.
        if (!mView.isHiden()) {
            loadUser();
        }
    }

    @Override
    public void unsubscribe() {
        mSubscriptions.clear();
    }

    @Override
    public void loadUser() {

        // onNext runs for each emitted user before onCompleted shows the orders, and an error at
        // any point switches to the login view instead.
        Subscription subscription = mOrderRepository.getUser()
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<UserEntity>() {
                    @Override
                    public void onCompleted() {
                        mView.showOrders();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showLoginView();
                    }

                    @Override
                    public void onNext(UserEntity userEntity) {
                        checkUser(userEntity);
                    }
                });

        mSubscriptions.add(subscription);
    }

    /**
     * Last user seen by checkUser, compared by reference. Only a different object instance starts
     * a new load, even if it is equal to the previous one. For example, if getUser emits the same
     * cached object twice, processing orders load once.
     */
    private UserEntity prevUser;
    private void checkUser(UserEntity user){
        if (prevUser != user){
            prevUser = user;
            loadProcessingOrders();
        }
    }

    @Override
    public void loadProcessingOrders() {
        // defaultIfEmpty turns a source that completes with no items into one empty list.
        // showProcessingOrders therefore still runs, and onCompleted still goes on to the finished
        // orders.
        Subscription subscription = mOrderRepository.getProcessingOrders()
                .defaultIfEmpty(new ArrayList<>())
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<List<OrderEntity>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // The indicator shown here is hidden by loadFinishedOrders on its
                        // completion or error, or by hideLoading below if this request fails.
                        mView.showLoadingIndicator();
                    }

                    @Override
                    public void onCompleted() {
                        mView.stopRefresh();
                        // Finished orders load only after processing orders complete, and always
                        // as a fresh first page.
                        loadFinishedOrders(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the chain stops here: finished orders are not requested, and
                        // hideLoading clears the screen instead of hideLoadingIndicator.
                        mView.stopRefresh();
                        super.onError(e);
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(List<OrderEntity> orders) {
                        mView.showProcessingOrders(orders);
                    }

                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void loadFinishedOrders(boolean more) {
        // more=false asks for the first page and more=true for the next one, and onNext picks the
        // matching view method.
        Subscription subscription = mOrderRepository
                .getFinishedOrders(more)
                .defaultIfEmpty(new ArrayList<>())
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<List<OrderEntity>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        // Only a paged load has a load-more state to finish; a first-page load
                        // just hides the indicator.
                        if (more) {
                            mView.finishLoadMore();
                        }
                        mView.hideLoadingIndicator();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An empty page ends the list. Any other error is shown, and the next
                        // page can still load.
                        if (e instanceof NoSuchElementException) {
                            if (more) {
                                mView.endLoadMore();
                            }
                        } else {
                            if (more) {
                                mView.finishLoadMore();
                            }
                            super.onError(e);
                        }
                        mView.hideLoadingIndicator();
                    }

                    @Override
                    public void onNext(List<OrderEntity> orders) {
                        if (more) {
                            mView.showMoreFinishedOrders(orders);
                        } else {
                            mView.showFinishedOrders(orders);
                        }
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void requestHurryUp(OrderEntity order) {
        // order must be non-null because its id is read at once. The JsonArray result is ignored,
        // and completion reloads processing orders so the view gets a fresh copy.
        Subscription subscription = mOrderRepository.requestHurryUp(order.getOrderId())
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<JsonArray>() {
                    @Override
                    public void onCompleted() {
                        loadProcessingOrders();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(JsonArray jsonArray) {
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void refreshOrders() {
        // Only forwards to the repository; it subscribes to nothing and updates no view by itself.
        mOrderRepository.refreshOrders();
    }
}
