/*
 * Drives the free-shipping-points screen by chaining repository streams, each subscribed on the
 * computation scheduler and observed on the UI scheduler. loadAreaId fetches the nearby area id.
 * Every id it emits triggers a load of that area's free-shipping points, and when the id stream
 * completes, a load of the area name for the title starts. The constructor registers this
 * presenter with the view, so the view has its presenter as soon as this object exists.
 */
package com.velvoro.velvoro.food.freeshippingpoints;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.common.utils.subscriber.BaseSubscriber;
import com.velvoro.velvoro.food.data.FreeShippingPointEntity;
import com.velvoro.velvoro.food.data.source.AreaRepository;
import com.velvoro.velvoro.food.data.source.ShopRepository;
import com.google.android.gms.common.internal.Preconditions;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class FreeShippingPointsPresenter implements FreeShippingPointsContract.Presenter {

  @NonNull
  private final BaseSchedulerProvider mSchedulerProvider;
  private final FreeShippingPointsContract.View mView;
  private ShopRepository mShopRepository;
  private AreaRepository mAreaRepository;
  @NonNull private CompositeSubscription mSubscriptions;

  @Inject FreeShippingPointsPresenter(@NonNull FreeShippingPointsContract.View view,
      AreaRepository areaRepository, @NonNull ShopRepository shopRepository,
      @NonNull BaseSchedulerProvider schedulerProvider) {
    this.mView = Preconditions.checkNotNull(view, "view cannot be null!");
    this.mShopRepository =
        Preconditions.checkNotNull(shopRepository, "shopRepository cannot be null");
    this.mAreaRepository = Preconditions.checkNotNull(areaRepository, "areeRepository cannot be null");

    this.mSchedulerProvider =
        Preconditions.checkNotNull(schedulerProvider, "schedulerProvider cannot be null");

    mSubscriptions = new CompositeSubscription();
    mView.setPresenter(this);
  }

  @Override public void subscribe() {
    loadAreaId();
  }

  @Override public void unsubscribe() {
    // clear unsubscribes everything pending but, unlike unsubscribe, leaves the composite open, so
    // a later subscribe can add new work.
    mSubscriptions.clear();
  }

  @Override public void loadAreaId() {
    Subscription subscription = mAreaRepository.getNearAreaId()
        .subscribeOn(mSchedulerProvider.computation())
        .observeOn(mSchedulerProvider.ui())
        .subscribe(new BaseSubscriber<Integer>() {
          // The title load starts only on completion, so it never runs if getNearAreaId ends in an
          // error.
          @Override public void onCompleted() {
            //改变title的文字
            loadNearAreaName();
          }

          // Only the base subscriber's handling runs here; neither the list load nor the title
          // load follows.
          @Override public void onError(Throwable e) {
            super.onError(e);
          }

          @Override public void onNext(Integer areaId) {
            //加载小区信息
            loadFreeShippingPoints(areaId);
          }
        });

    mSubscriptions.add(subscription);
  }

  /**
   * 加载所有包邮点数据到listview
   */
  @Override public void loadFreeShippingPoints(int areaId) {
    Subscription subscription = mAreaRepository.getFreeShippingPoint(areaId)
        .subscribeOn(mSchedulerProvider.computation())
        .observeOn(mSchedulerProvider.ui())
        .subscribe(new BaseSubscriber<List<FreeShippingPointEntity>>() {
          // onStart runs when the subscription is made, before any list arrives, so the indicator
          // shows while the request is pending.
          @Override public void onStart() {
            super.onStart();
            mView.showLoadingIndicator();
          }

          // Stops both the pull-to-refresh spinner and the loading indicator once the stream has
          // finished.
          @Override public void onCompleted() {
            mView.stopRefresh();
            mView.hideLoadingIndicator();
          }

          @Override public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoadingIndicator();
          }

          @Override public void onNext(List<FreeShippingPointEntity> freeShippingPointEntities) {
            // A null or empty list shows the no-data view without calling showFreeShippingPoints,
            // so the rows already in the adapter are left unchanged.
            if (freeShippingPointEntities != null && freeShippingPointEntities.size() > 0) {

              mView.hideNoDataView();
              mView.showFreeShippingPoints(freeShippingPointEntities);
            } else {
              mView.showNoDataView();
            }
          }
        });
    mSubscriptions.add(subscription);
  }

  /**
   * 更改title的内容
   */
  @Override public void loadNearAreaName() {
    Subscription subscription = mShopRepository.getNearAreaName()
        .subscribeOn(mSchedulerProvider.computation())
        .observeOn(mSchedulerProvider.ui())
        .subscribe(new BaseSubscriber<String>() {
          @Override public void onNext(String areaName) {
            mView.showTitle(areaName);
          }

          @Override public void onCompleted() {

          }
        });
    mSubscriptions.add(subscription);
  }
}
