/*
 * Drives the gifts screen. On subscribe it first looks up the stored user, and only when that
 * stream completes does it show the gift area and load the gift list; an error from the user
 * lookup switches the view to the login prompt. Both streams run on the computation scheduler and
 * deliver on the UI scheduler. Every subscription goes into one composite so unsubscribe can
 * cancel whatever is still pending.
 */
package com.velvoro.velvoro.food.gifts;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.common.utils.subscriber.BaseSubscriber;
import com.velvoro.velvoro.food.data.GiftEntity;
import com.velvoro.velvoro.food.data.UserEntity;
import com.velvoro.velvoro.food.data.source.GiftRepository;
import com.google.common.base.Preconditions;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class GiftsPresenter implements GiftsContract.Presenter {
    private final GiftRepository mGiftRepository;

    @NonNull
    private final GiftsContract.View mView;

    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;

    @NonNull
    private CompositeSubscription mSubscriptions;

    @Inject
    GiftsPresenter(@NonNull GiftRepository giftRepository, @NonNull GiftsContract.View view,
                   @NonNull BaseSchedulerProvider schedulerProvider) {
        mGiftRepository = Preconditions.checkNotNull(giftRepository, "giftRepository cannot be null");
        mView = Preconditions.checkNotNull(view, "view cannot be null!");
        mSchedulerProvider = Preconditions.checkNotNull(schedulerProvider, "schedulerProvider cannot be null");
        mSubscriptions = new CompositeSubscription();

        // The view holds its presenter as soon as construction ends, before any subscribe call.
        mView.setPresenter(this);
    }



    @Override
    public void subscribe() {
        loadUser();
    }

    @Override
    public void unsubscribe() {
        mSubscriptions.clear();
    }

    @Override
    public void loadUser() {
       // 检查是否已经登陆
        mSubscriptions.add(mGiftRepository.getUser()
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<UserEntity>() {
                    // The emitted user is ignored and completion alone counts as logged in, so a
                    // stream that completes without emitting still leads to the gift list.
                    @Override
                    public void onCompleted() {
                        mView.showGifts();
                        loadGifts();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        //未登录状态
                        mView.showLoginView();
                    }

                    @Override
                    public void onNext(UserEntity userEntity) {

                    }
                }));
    }



    @Override
    public void loadGifts() {
        //礼物流水库刷新
        mGiftRepository.refreshGifts();

        mSubscriptions.add(mGiftRepository.getGifts()
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<List<GiftEntity>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handler runs first, then the error is shown to the user as the
                        // no-data view.
                        super.onError(e);
                        mView.showNoDataView();
                    }

                    @Override
                    public void onNext(List<GiftEntity> list) {
                        // A null or empty list is handled like an error: a list of size 0 shows
                        // the no-data view and never reaches showGifts.
                        if (null != list && list.size() > 0){
                            mView.hideNoDataView();
                            mView.showGifts(list);
                        }else{
                            mView.showNoDataView();
                        }
                    }

                }));


    }
}
