/*
 * Decides what the guide screen shows. On subscribe it reads the stored preferences and, if they
 * hold a guide image, passes that image and its URL to the view; otherwise the view goes to the
 * main activity. waitForTime schedules the move to the main activity three seconds later. Work
 * runs on the computation scheduler and results arrive on the UI scheduler. Every subscription
 * goes into one CompositeSubscription, and unsubscribe clears it, which cancels any pending load
 * or timer.
 */
package com.velvoro.velvoro.food.guide;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.common.utils.subscriber.BaseSubscriber;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.google.common.base.Preconditions;

import java.util.NoSuchElementException;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

class GuidePresenter implements GuideContract.Presenter {
    private final PreferenceRepository mPreferenceRepository;
    private final GuideContract.View mView;
    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;
    @NonNull
    private CompositeSubscription mSubscriptions;

    @Inject
    GuidePresenter(@NonNull PreferenceRepository preferenceRepository, @NonNull GuideContract.View guideView, @NonNull BaseSchedulerProvider schedulerProvider) {
        this.mPreferenceRepository = Preconditions.checkNotNull(preferenceRepository, "preferenceRepository cannot be null");
        this.mView = Preconditions.checkNotNull(guideView, "view cannot be null!");
        this.mSchedulerProvider = Preconditions.checkNotNull(schedulerProvider, "schedulerProvider cannot be null");
        this.mSubscriptions = new CompositeSubscription();
        // Registers itself with the view here, so the view has a presenter as soon as injection
        // builds this one.
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        loadGuide();
    }

    @Override
    public void unsubscribe() {
        mSubscriptions.clear();
    }

    @Override
    public void waitForTime() {
        // Observable.empty emits nothing and just completes, and delay pushes that completion back
        // by 3 seconds, so onCompleted runs once and onNext never does. Each call adds its own
        // timer.
        Subscription subscription = Observable.empty()
                .delay(3, TimeUnit.SECONDS)
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        mView.showMainActivity();
                    }

                    @Override
                    public void onNext(Object o) {

                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void loadGuide() {
        Subscription subscription = mPreferenceRepository.getPreferences()
                .flatMap((PreferenceEntity entity) -> {
                    // A null or empty image becomes an error, which takes the same onError path to
                    // the main activity as a failed preferences read.
                    if (entity.getGuideImg() == null || entity.getGuideImg().equals("")) {
                        return Observable.error(new NoSuchElementException());
                    }
                    return Observable.just(entity);
                })
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<PreferenceEntity>() {
                    @Override
                    public void onError(Throwable e) {
                        mView.showMainActivity();
                    }

                    @Override
                    public void onNext(PreferenceEntity preferenceEntity) {
                        // The view's image-load callbacks then start waitForTime, which leads on
                        // to the main activity.
                        mView.showGuide(preferenceEntity.getGuideImg(), preferenceEntity.getGuideUrl());
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void loadMainActivity() {
        mView.showMainActivity();
    }

}
