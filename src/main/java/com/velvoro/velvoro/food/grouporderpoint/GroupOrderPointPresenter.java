/*
 * Loads group-order points for a city from the shop repository and drives the view with the
 * result. The constructor checks its three dependencies and registers itself with the view.
 * loadPoints subscribes on the computation scheduler and delivers on the UI scheduler. Each
 * subscription is kept in a composite that unsubscribe clears.
 */
package com.velvoro.velvoro.food.grouporderpoint;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.common.utils.subscriber.BaseSubscriber;
import com.velvoro.velvoro.food.data.GroupOrderPointEntity;
import com.velvoro.velvoro.food.data.source.ShopRepository;
import com.google.android.gms.common.internal.Preconditions;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class GroupOrderPointPresenter implements GroupOrderPointContract.Presenter {
    private final GroupOrderPointContract.View mView;

    private final ShopRepository mShopRepository;

    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;

    /**
     * Holds every load started by loadPoints. clear unsubscribes them all while leaving the
     * composite usable for later loads.
     */
    @NonNull
    private CompositeSubscription mSubscriptions;

    @Inject GroupOrderPointPresenter(@NonNull GroupOrderPointContract.View groupOrderPointView,
                                @NonNull ShopRepository shopRepository,
                                @NonNull BaseSchedulerProvider schedulerProvider){
        this.mView = Preconditions.checkNotNull(groupOrderPointView, "view cannot be null!");
        this.mShopRepository = com.google.common.base.Preconditions.checkNotNull(shopRepository, "shopRepository cannot be null");
        this.mSchedulerProvider = Preconditions.checkNotNull(schedulerProvider, "schedulerProvider cannot be null");
        mSubscriptions = new CompositeSubscription();
        // Hands itself to the view so the view can call back into this presenter.
        mView.setPresenter(this);
    }

    @Override
    public void unsubscribe() {
        mSubscriptions.clear();
    }

    @Override
    public void loadPoints(int mCityId) {
        // Each call adds a new subscription; earlier ones stay active until unsubscribe clears
        // them.
        Subscription s = mShopRepository.getGroupOrderPoint(mCityId)
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<List<GroupOrderPointEntity>>() {
                    @Override
                    public void onCompleted() {
                        mView.hideLoadingIndicator();
                        mView.stopRefresh();
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoadingIndicator();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoadingIndicator();
                        mView.stopRefresh();
                    }

                    @Override
                    public void onNext(List<GroupOrderPointEntity> list) {
                        // A null or empty list shows the no-data view and leaves the current list
                        // unchanged; only a non-empty list replaces it.
                        if(list != null && list.size() > 0){
                            mView.hideNoDataView();
                            mView.showPoints(list);
                        }else{
                            mView.showNoDataView();
                        }
                    }
                });
        mSubscriptions.add(s);
    }

    @Override
    public void subscribe() {

    }
}
