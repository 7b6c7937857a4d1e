/*
 * Loads a sponsor coupon detail for a city id and sponsor id pair from the user repository, and
 * lets the user redeem the package tied to that detail. Callers set the sponsor id, then either
 * set a city id or call loadAreaId. loadAreaId fetches a nearby area id, stores it as the city id
 * and then loads the detail. The card setting id from the loaded detail is kept so redeemPackage
 * can send it, and a successful redeem reloads the detail. Requests run on the io scheduler and
 * report on the ui scheduler, and each subscription is added to one composite so unsubscribe can
 * cancel pending calls.
 */
package com.velvoro.velvoro.food.member.couponsdetail;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.common.utils.subscriber.BaseSubscriber;
import com.velvoro.velvoro.food.data.AdsSponsorItemEntity;
import com.velvoro.velvoro.food.data.EventPackageEntity;
import com.velvoro.velvoro.food.data.source.AreaRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;
import com.google.common.base.Preconditions;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class MemberCouponsDetailPresenter implements MemberCouponsDetailContract.Presenter {
    private final UserRepository mUserRepository;
    private final AreaRepository mAreaRepository;
    private final MemberCouponsDetailContract.View mView;
    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;
    @NonNull
    private CompositeSubscription mSubscriptions;

    /**
     * Card setting id from the last loaded detail. It stays 0 until a detail arrives, and
     * redeemPackage sends whatever value it holds at call time.
     */
    private int cardSettingId;
    /**
     * City id read by loadAdsSponsorDetail. It is set by setCityIdFromByIntent or overwritten by
     * the result of loadAreaId.
     */
    private int mCityId = 0;
    private int mAId = 0;

    @Inject
    MemberCouponsDetailPresenter(@NonNull UserRepository userRepository,
                                 @NonNull AreaRepository arearRepository,
                                 @NonNull MemberCouponsDetailContract.View view,
                                 @NonNull BaseSchedulerProvider schedulerProvider) {
        this.mUserRepository = Preconditions.checkNotNull(userRepository, "userRepository cannot be null");
        this.mAreaRepository = Preconditions.checkNotNull(arearRepository, "arearRepository cannot be null");
        this.mView = Preconditions.checkNotNull(view, "view cannot be null!");
        this.mSchedulerProvider = Preconditions.checkNotNull(schedulerProvider, "schedulerProvider cannot be null");
        mSubscriptions = new CompositeSubscription();

        // Registering here gives the view its presenter as soon as one is constructed.
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // clear cancels the held subscriptions but leaves the composite usable, so later loads can
        // still be added.
        mSubscriptions.clear();
    }

    @Override
    public void setSponsorAid(int aId) {
        mAId = aId;
    }

    @Override
    public void setCityIdFromByIntent(int cityId) {
        mCityId = cityId;
    }

    @Override
    public void loadAreaId() {
        Subscription subscription = mAreaRepository.getNearAreaId()
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<Integer>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                        mView.stopRefresh();
                        // A failed area lookup clears both indicators and closes the screen, so no
                        // detail load is attempted.
                        mView.dismissActivity();
                    }

                    @Override
                    public void onNext(Integer areaId) {
                        // The area id must be stored before the chained load, because
                        // loadAdsSponsorDetail reads mCityId rather than taking a parameter.
                        mCityId = areaId;
                        loadAdsSponsorDetail();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void loadAdsSponsorDetail() {
        // Reads mCityId and mAId at call time, so the setters or loadAreaId must run first for the
        // intended ids to be sent.
        Subscription subscription = mUserRepository.loadAdsSponsorDetail(mCityId, mAId)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<AdsSponsorItemEntity>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                        mView.stopRefresh();
                        mView.dismissActivity();
                    }

                    @Override
                    public void onNext(AdsSponsorItemEntity adsSponsorItemEntity) {
                        mView.hideLoading();
                        mView.stopRefresh();
                        // A null entity closes the screen just as an error does. A non-null entity
                        // has its card setting id saved for a later redeem before it is shown.
                        if (adsSponsorItemEntity != null) {
                            cardSettingId = adsSponsorItemEntity.getCard_setting_id();
                            mView.showDataByNet(adsSponsorItemEntity);
                        } else {
                            mView.dismissActivity();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void redeemPackage() {
        Subscription subscription = mUserRepository.checkNoobPakcge(cardSettingId)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<EventPackageEntity>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Only the redeem request shows the loading indicator. onStart runs as the
                        // subscription begins, before any result.
                        mView.showLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(EventPackageEntity eventPackageEntity) {
                        mView.hideLoading();
                        // A null result only hides the loading indicator. A non-null result shows
                        // its message and then reloads the detail, so the screen reflects the
                        // redeemed state.
                        if (eventPackageEntity != null) {
                            mView.showRedeemMsg(eventPackageEntity.getmMessage());
                            loadAdsSponsorDetail();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
        mSubscriptions.add(subscription);
    }
}
