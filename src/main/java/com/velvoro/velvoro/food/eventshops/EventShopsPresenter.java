/*
 * Presents the event shop list. On subscribe it asks the ShopRepository for the nearby area name
 * and for the event shops, runs both on the computation scheduler and delivers the results to the
 * view on the UI scheduler. Each query's Subscription goes into one CompositeSubscription, so
 * unsubscribe cancels all pending work at once. It also forwards a chosen shop to the view and
 * turns activity results into share-order outcomes.
 */
package com.velvoro.velvoro.food.eventshops;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.common.utils.subscriber.BaseSubscriber;
import com.velvoro.velvoro.food.data.ShopEntity;
import com.velvoro.velvoro.food.data.source.ShopRepository;
import com.google.common.base.Preconditions;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class EventShopsPresenter implements EventShopsContract.Presenter {

    private final ShopRepository mShopRepository;

    private final EventShopsContract.View mView;

    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;

    /**
     * Not final. unsubscribe uses clear rather than unsubscribe on it, so the composite stays
     * usable and a later subscribe can add new work to it.
     */
    @NonNull
    private CompositeSubscription mSubscriptions;

    @Inject
    EventShopsPresenter(@NonNull ShopRepository shopRepository,
                        @NonNull EventShopsContract.View view,
                        @NonNull BaseSchedulerProvider schedulerProvider) {
        mShopRepository = Preconditions.checkNotNull(shopRepository, "shopRepository cannot be null");
        mView = Preconditions.checkNotNull(view, "view cannot be null!");
        mSchedulerProvider = Preconditions.checkNotNull(schedulerProvider, "schedulerProvider cannot be null");

        mSubscriptions = new CompositeSubscription();
        // The view gets its presenter as soon as the injector constructs this object, so no
        // separate binding call is needed.
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        // The two loads run independently, so the title and the list may reach the view in either
        // order.
        loadNearAreaName();
        loadShops();
    }

    @Override
    public void unsubscribe() {
        mSubscriptions.clear();
    }

    @Override
    public void loadShops() {
        Subscription subscription = mShopRepository.getEventShops()
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<List<ShopEntity>>() {

                    @Override
                    public void onStart() {
                        // onStart fires when subscribe is called, before any item arrives, so the
                        // loading indicator shows for the whole fetch.
                        mView.showLoading();
                    }

                    @Override
                    public void onCompleted() {
                        // The no-data view is hidden only on completion, after onNext has shown
                        // the list. An empty list still counts as data here.
                        mView.hideLoading();
                        mView.hideNoDataView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure shows the no-data view in place of the list and stops the
                        // loading indicator.
                        mView.showNoDataView();
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(List<ShopEntity> shops) {
                        mView.showShops(shops);
                    }
                });

        mSubscriptions.add(subscription);
    }

    @Override
    public void loadShop(@NonNull ShopEntity shopEntity) {
        mView.showShop(shopEntity);
    }

    @Override
    public void loadNearAreaName() {
        Subscription subscription = mShopRepository.getNearAreaName()
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onNext(String name) {
                        // The area name becomes the action bar text. onError is not overridden
                        // here, so errors fall to BaseSubscriber.
                        mView.showActionBar(name);
                    }

                    @Override
                    public void onCompleted() {
                    }
                });

        mSubscriptions.add(subscription);
    }

    @Override
    public void result(int requestCode, int resultCode) {
        // Only request code 1 is handled. RESULT_OK reports success, RESULT_CANCELED reports
        // failure, and other result codes are ignored. For example, result(1, RESULT_CANCELED)
        // calls returnShareOrderFail, while result(2, RESULT_OK) does nothing.
        if (1 == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                mView.returnShareOrderSuccess();
            }
            if (Activity.RESULT_CANCELED == resultCode) {
                mView.returnShareOrderFail();
            }
        }
    }
}
