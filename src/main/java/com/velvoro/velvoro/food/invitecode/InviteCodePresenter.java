/*
 * Loads the invite screen's data in two chained requests. It reads the current user, then asks the
 * repository for a share short URL for that user's cid under the "user-invite" key, and passes the
 * result to the view. Both requests subscribe on the computation scheduler and deliver on the UI
 * scheduler. Their subscriptions are collected in one CompositeSubscription, so unsubscribe
 * cancels whatever is still running.
 */
package com.velvoro.velvoro.food.invitecode;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.common.utils.subscriber.BaseSubscriber;
import com.velvoro.velvoro.food.data.ShareUrlEntity;
import com.velvoro.velvoro.food.data.UserEntity;
import com.velvoro.velvoro.food.data.source.UserRepository;
import com.google.common.base.Preconditions;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class InviteCodePresenter implements InviteCodeContract.Presenter {

    private final UserRepository mUserRepository;
    private final InviteCodeContract.View mView;
    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;

    /**
     * clear() unsubscribes the entries it holds but leaves the composite usable, so loadInviteCode
     * can run again after unsubscribe.
     */
    @NonNull
    private CompositeSubscription mSubscriptions;

    @Inject
    InviteCodePresenter(@NonNull UserRepository orderRepository,
                        @NonNull InviteCodeContract.View listOrdersView,
                        @NonNull BaseSchedulerProvider schedulerProvider) {
        mUserRepository = Preconditions.checkNotNull(orderRepository, "orderRepository cannot be null");
        mView = Preconditions.checkNotNull(listOrdersView, "view cannot be null!");
        mSchedulerProvider = Preconditions.checkNotNull(schedulerProvider, "schedulerProvider cannot be null");

        mSubscriptions = new CompositeSubscription();
        // The presenter registers with the view during construction, so the view holds it as soon
        // as injection builds it.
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
    public void loadInviteCode() {
        // Runs before getUser, so any repository state it changes applies to this read.
        mUserRepository.undoRefreshUser();

        Subscription subscription = mUserRepository.getUser()
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<UserEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(UserEntity userEntity) {
                        // Each emitted user starts its own share URL request, so a repository that
                        // emits several users starts several requests.
                        int cid = userEntity.getCid();
                        getShareUrl(cid);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go to BaseSubscriber's default handling, and nothing reaches the
                        // view.
                        super.onError(e);
                    }
                });
        mSubscriptions.add(subscription);
    }

    private void getShareUrl(int cid) {
        // The nested request joins the same composite, so unsubscribe cancels it even after the
        // user stream has finished; errors fall through to BaseSubscriber.
        Subscription subscription = mUserRepository.getShareShortUrl("user-invite",cid)
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<ShareUrlEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ShareUrlEntity shareUrlEntity) {
                        mView.saveShareInfo(shareUrlEntity);
                    }
                });
        mSubscriptions.add(subscription);
    }

}
