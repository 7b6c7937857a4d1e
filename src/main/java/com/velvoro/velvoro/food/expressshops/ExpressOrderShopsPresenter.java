/*
 * Loads pages of express-order shops from the repository and drives the view's loading indicator,
 * refresh spinner, empty state and list. The constructor registers this presenter with the view,
 * so the view must exist before the presenter is built. Each load adds its subscription to a
 * shared composite. unsubscribe clears that composite, which cancels pending loads but leaves it
 * usable, so later loadOrders calls still work.
 */
package com.velvoro.velvoro.food.expressshops;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.common.utils.subscriber.BaseSubscriber;
import com.velvoro.velvoro.food.data.ExpressShopEntity;
import com.velvoro.velvoro.food.data.source.ShopRepository;
import com.google.android.gms.common.internal.Preconditions;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class ExpressOrderShopsPresenter implements ExpressOrderShopsContract.Presenter {

    private final ShopRepository mShopRepository;
    private final ExpressOrderShopsContract.View mView;

    @NonNull()
    private final BaseSchedulerProvider mSchedulerProvider;

    @NonNull()
    private CompositeSubscription mSubscriptions;

    @Inject
    ExpressOrderShopsPresenter(@NonNull ExpressOrderShopsContract.View view, @NonNull ShopRepository shopRepository,
                               @NonNull BaseSchedulerProvider schedulerProvider) {
        mView = Preconditions.checkNotNull(view, "view cannot be null!");
        mShopRepository = com.google.common.base.Preconditions.checkNotNull(shopRepository, "shopRepository cannot be null");
        mSchedulerProvider = Preconditions.checkNotNull(schedulerProvider, "schedulerProvider cannot be null");
        mSubscriptions = new CompositeSubscription();

        // This runs last, so every field is set before the view can call back into the presenter.
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        mSubscriptions.clear();
    }


    @Override
    public void loadOrders(int page) {
        // The repository call is subscribed on the computation scheduler, and results come back
        // through the provider's ui scheduler, where the view methods below are called.
        Subscription subscription = mShopRepository.getExpressOrders(page)
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<List<ExpressShopEntity>>() {
                    @Override
                    public void onCompleted() {
                        mView.hideLoadingIndicator();
                        mView.stopRefresh();
                    }

                    @Override
                    public void onStart() {
                        // onStart runs on the thread that calls loadOrders, before any result
                        // arrives, so the indicator shows as soon as the request begins.
                        super.onStart();
                        mView.showLoadingIndicator();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // On failure only the indicator and the refresh spinner are reset. The
                        // list and the no-data view are left as they were.
                        mView.hideLoadingIndicator();
                        mView.stopRefresh();
                    }

                    @Override
                    public void onNext(List<ExpressShopEntity> shopEntities) {
                        // A null or empty page shows the no-data view instead of calling
                        // showOrders. For example, a page that returns [] leads only to
                        // showNoDataView.
                        if (shopEntities != null && shopEntities.size() > 0) {
                            mView.hideNoDataView();
                            mView.showOrders(shopEntities);
                        } else {
                            mView.showNoDataView();
                        }
                    }
                });
        mSubscriptions.add(subscription);
    }
}
