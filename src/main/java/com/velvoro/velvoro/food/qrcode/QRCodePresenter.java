/*
 * Runs the scanner screen's background work: loading the user, checking an event package, and
 * expanding a short URL. Each call subscribes to a repository stream on the computation scheduler
 * and observes it on the ui scheduler, so view callbacks run there. Each subscription is added to
 * mSubscriptions, which unsubscribe clears. The constructor registers the presenter with its view,
 * and subscribe starts with loadUser.
 */
package com.velvoro.velvoro.food.qrcode;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.common.utils.subscriber.BaseSubscriber;
import com.velvoro.velvoro.food.data.EventPackageEntity;
import com.velvoro.velvoro.food.data.UrlEntity;
import com.velvoro.velvoro.food.data.UserEntity;
import com.velvoro.velvoro.food.data.source.GlobalSettingRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;
import com.google.android.gms.common.internal.Preconditions;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class QRCodePresenter implements QRCodeContract.Presenter {
    private final QRCodeContract.View mView;
    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;
    private final GlobalSettingRepository mGloablaSettingRepository;
    @NonNull
    private CompositeSubscription mSubscriptions;
    private UserRepository mUserRepository;

    /**
     * Counts failed user loads that already opened the user screen; it is never reset, so only the
     * first failure redirects.
     */
    private int mTryloginCounter = 0;

    @Inject
    QRCodePresenter(@NonNull QRCodeContract.View view,
                    @NonNull BaseSchedulerProvider schedulerProvider,
                    @NonNull GlobalSettingRepository globalSettingRepository,
                    UserRepository userRepository) {
        // Any null dependency throws NullPointerException before the view is registered.
        mView = Preconditions.checkNotNull(view, "view cannot be null!");
        mUserRepository = Preconditions.checkNotNull(userRepository, "userRepository can not be null");
        mSchedulerProvider = Preconditions.checkNotNull(schedulerProvider, "schedulerProvider cannot be null");
        mGloablaSettingRepository = com.google.common.base.Preconditions.checkNotNull(globalSettingRepository,
                "globalSettingRepository cannot be null");
        mSubscriptions = new CompositeSubscription();

        // Runs last, so the view receives a presenter whose fields are all set.
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        loadUser();
    }

    @Override
    public void unsubscribe() {
        // clear unsubscribes every stream but leaves the composite usable, so later calls can
        // still add subscriptions.
        mSubscriptions.clear();
    }

    @Override
    public void loadUser() {
        Subscription subscription = mUserRepository
                .getUser()
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<UserEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Example: on the first failure the counter is 0, so it becomes 1 and the
                        // user screen opens. Any later failure finds 1 and dismisses with a null
                        // message.
                        if (mTryloginCounter > 0) {
                            mView.dismissActivity(null);
                        } else {
                            ++mTryloginCounter;
                            mView.showUserActivity();
                        }
                    }

                    // A loaded user needs no action here; only failures matter.
                    @Override
                    public void onNext(UserEntity userEntity) {

                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void verifyEventPackage(int packageId) {
        Subscription subscription = mUserRepository
                .checkNoobPakcge(packageId)
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<EventPackageEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // getMessage may be null; it is returned as the result message in the same
                        // way as a success message.
                        mView.dismissActivity(e.getMessage());
                    }

                    @Override
                    public void onNext(EventPackageEntity evtPkg) {
                        // Feedback buzz before closing with the package's message.
                        mView.vibrate();
                        mView.dismissActivity(evtPkg.getmMessage());
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void getLongUrl(String shortUrl) {
        Subscription subscription = mGloablaSettingRepository.getLongUrl(shortUrl)
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<UrlEntity>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go only to BaseSubscriber's handling; this presenter sends
                        // nothing to the view.
                        super.onError(e);
                    }

                    @Override
                    public void onNext(UrlEntity urlEntity) {
                        // Always tags the resolved URL with source "qrcode", the same tag that
                        // decode passes.
                        mView.parseActionUrl(urlEntity.getmLongUrl(), "qrcode");
                    }
                });
        mSubscriptions.add(subscription);
    }
}
