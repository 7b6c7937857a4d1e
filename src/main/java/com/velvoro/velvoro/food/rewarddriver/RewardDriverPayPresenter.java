/*
 * Presenter for the reward-driver payment screen; it loads the current user once subscribed and
 * keeps that user's id for the view to read. The constructor hands itself to the view. subscribe
 * starts the user load on the computation scheduler and delivers results on the UI scheduler.
 * unsubscribe cancels any load still running.
 */
package com.velvoro.velvoro.food.rewarddriver;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.common.utils.subscriber.BaseSubscriber;
import com.velvoro.velvoro.food.data.UserEntity;
import com.velvoro.velvoro.food.data.source.OrderRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;
import com.google.common.base.Preconditions;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class RewardDriverPayPresenter implements RewardDriverPayContract.Presenter {
    private final OrderRepository mOrderRepository;
    private final UserRepository mUserRepository;
    private final RewardDriverPayContract.View mView;
    private int mCurUserId;
    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;
    @NonNull
    private CompositeSubscription mSubscriptions;
    
    @Inject
    RewardDriverPayPresenter(@NonNull OrderRepository orderRepository,
                         @NonNull UserRepository userRepository,
                         @NonNull RewardDriverPayContract.View view,
                         @NonNull BaseSchedulerProvider schedulerProvider) {
        // Each dependency is checked here, so a null argument fails at construction with a
        // NullPointerException carrying the given message, not later.
        mOrderRepository = Preconditions.checkNotNull(orderRepository, "orderRepository cannot be null");
        mUserRepository = Preconditions.checkNotNull(userRepository, "userRepository cannot be null");
        mView = Preconditions.checkNotNull(view, "view cannot be null!");
        mSchedulerProvider = Preconditions.checkNotNull(schedulerProvider, "schedulerProvider cannot be null");

        mSubscriptions = new CompositeSubscription();
        // Called last, after every field is set, so the view can use the presenter right away.
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        loadUser();
    }

    @Override
    public void unsubscribe() {
        // clear, unlike unsubscribe, keeps the CompositeSubscription usable, so a later subscribe
        // can add a new load to it.
        mSubscriptions.clear();
    }

    public void loadUser(){
        Subscription subscription = mUserRepository.getUser()
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<UserEntity>() {
                    @Override
                    public void onNext(UserEntity userEntity) {
                        // A null user leaves mCurUserId as it was.
                        if(userEntity == null){
                            return;
                        }
                        mCurUserId = userEntity.getCid();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    // Errors are ignored, so a failed load also leaves mCurUserId unchanged.
                    @Override
                    public void onError(Throwable e) {

                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public int getmCurUserId() {
        return mCurUserId;
    }
}
