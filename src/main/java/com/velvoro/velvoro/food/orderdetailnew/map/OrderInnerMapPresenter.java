/*
 * Polls the order repository every 5 seconds for the driver of mOrderId and passes each response
 * to the view: updateDriverLocation for every response, and drawRouteOnMap as well when directions
 * are included. The timer and each tick's request are held in one CompositeSubscription, so
 * unsubscribe stops all of them, and subscribe restarts polling only if getDriverInfo has been
 * called before. setOrderId should come before getDriverInfo, because the id is read on each tick
 * and defaults to 0.
 */
package com.velvoro.velvoro.food.orderdetailnew.map;

import android.util.Log;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.AreaRepository;
import com.velvoro.velvoro.food.data.source.OrderRepository;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;
import com.google.common.base.Preconditions;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class OrderInnerMapPresenter implements OrderInnerMapContract.Presenter {

    private final PreferenceRepository mPreferenceRepository;
    private final OrderRepository mOrderRepository;
    private final UserRepository mUserRepository;
    private final AreaRepository mAreaRepository;
    private final OrderInnerMapContract.View mView;

    @NonNull
    private CompositeSubscription mSubscriptions;
    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;
    /**
     * Counts responses since the last one that carried directions, and returns to 0 when
     * directions arrive.
     */
    int interval = 0;
    private int mOrderId;
    /**
     * Set to true by the first getDriverInfo and not reset anywhere here, so each later subscribe
     * restarts polling.
     */
    private boolean mPolling;

    @Inject
    OrderInnerMapPresenter(@NonNull PreferenceRepository preferenceRepository, @NonNull UserRepository userRepository, @NonNull OrderRepository orderRepository,
                           @NonNull AreaRepository areaRepository, @NonNull OrderInnerMapContract.View view, @NonNull BaseSchedulerProvider schedulerProvider) {
        mPreferenceRepository = Preconditions.checkNotNull(preferenceRepository, "preferenceRepository cannot be null");
        mOrderRepository = Preconditions.checkNotNull(orderRepository, "orderRepository cannot be null");
        mUserRepository = Preconditions.checkNotNull(userRepository, "userRepository cannot be null");
        mAreaRepository = Preconditions.checkNotNull(areaRepository, "arearRepository cannot be null");
        mView = Preconditions.checkNotNull(view, "view cannot be null!");
        mSchedulerProvider = Preconditions.checkNotNull(schedulerProvider, "schedulerProvider cannot be null");
        mSubscriptions = new CompositeSubscription();
        // Registers this presenter with the view during construction, so building a presenter also
        // wires it to the view.
        mView.setPresenter(this);
    }

    @Override
    public void unsubscribe() {
        // Stops the polling timer and any request already in flight.
        mSubscriptions.clear();
    }

    @Override
    public void subscribe() {
        // Polling that unsubscribe stopped starts again once the driver has been asked for.
        if (mPolling) {
            // Each call starts an additional timer, so calling subscribe twice without unsubscribe
            // in between leaves two timers polling.
            getDriverInfo();
        }
    }


    @Override
    public void getDriverInfo() {
        // API CALL EVERY 5 SECONDS TO GET DRIVER LATLNG AND DIRECTIONS
        mPolling = true;
        // The first tick fires immediately and then every 5 seconds, with values 0, 1, 2 and so
        // on, on RxJava's computation scheduler by default.
        Subscription subscription = Observable.interval(0, 5, TimeUnit.SECONDS)
                .doOnNext(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        Log.d("轮询开始", "第 " + aLong + " 次轮询");
                        // A new subscriber per tick, which removes itself from the composite when
                        // it finishes, so the composite does not grow with every tick.
                        Subscriber<DriverInfoEntity> request = new Subscriber<DriverInfoEntity>() {
                            @Override
                            public void onCompleted() {
                                mSubscriptions.remove(this);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Errors are dropped; the next tick simply sends a new request.
                                mSubscriptions.remove(this);
                            }

                            @Override
                            public void onNext(DriverInfoEntity driverInfoEntity) {
                                interval++;
                                mView.updateDriverLocation(driverInfoEntity);
                                // Directions are optional, so the route is redrawn only for
                                // responses that include them.
                                if (driverInfoEntity.getmDirections() != null){
                                    mView.drawRouteOnMap(driverInfoEntity.getmDirections());
                                    interval = 0;
                                }
                            }
                        };
                        // Added before subscribing so that unsubscribe can cancel a request that
                        // is still in flight.
                        mSubscriptions.add(request);
                        // The request runs on the io scheduler, and the result is delivered on the
                        // ui scheduler so the view is updated on the UI thread.
                        mOrderRepository.getDriverInfo(mOrderId)
                                .subscribeOn(mSchedulerProvider.io())
                                .observeOn(mSchedulerProvider.ui())
                                .subscribe(request);
                    }
                })
                .subscribe(new Observer<Long>() {
                    // The timer's own observer only logs ticks; the actual work happens in
                    // doOnNext above.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Long aLong) {
                        Log.d("轮询", "VALUE IS " + aLong);
                    }
                });
        mSubscriptions.add(subscription);

    }

    @Override
    public void setOrderId(int orderId) {
        // Read on each tick, so a new id takes effect from the next request onward.
        mOrderId = orderId;
    }
}
