/*
 * Loads coupon sponsor data for the coupon screen and drives the view with it. It keeps a city id
 * that is either set from the intent or looked up with loadAreaId, whose result then starts
 * loadAdsSponsors by itself. Both requests run on the io scheduler and report on the ui scheduler.
 * Each request subscription goes into one CompositeSubscription, which unsubscribe clears. A
 * response ends in one of three states: items shown, the no-data view with a hidden header, or
 * that same no-data view after an error.
 */
package com.velvoro.velvoro.food.member.coupons;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.common.utils.subscriber.BaseSubscriber;
import com.velvoro.velvoro.food.data.AdsSponsorEntity;
import com.velvoro.velvoro.food.data.AdsSponsorItemEntity;
import com.velvoro.velvoro.food.data.source.AreaRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;
import com.google.common.base.Preconditions;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * @description 领取优惠券Presenter
 */
public class MemberCouponsPresenter implements MemberCouponsContract.Presenter {
    private final AreaRepository mAreaRepository;
    private final UserRepository mUserRepository;
    private final MemberCouponsContract.View mView;
    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;
    @NonNull
    private CompositeSubscription mSubscriptions;


    /**
     * Stays 0 until it is set from the intent or by loadAreaId.
     */
    private int mCityId = 0;


    @Inject
    MemberCouponsPresenter(@NonNull UserRepository userRepository,
                           @NonNull AreaRepository arearRepository,
                           @NonNull MemberCouponsContract.View view,
                           @NonNull BaseSchedulerProvider schedulerProvider) {

        mAreaRepository = Preconditions.checkNotNull(arearRepository, "arearRepository cannot be null");
        mUserRepository = Preconditions.checkNotNull(userRepository, "userRepository cannot be null");
        mView = Preconditions.checkNotNull(view, "view cannot be null!");
        mSchedulerProvider = Preconditions.checkNotNull(schedulerProvider, "schedulerProvider cannot be null");
        mSubscriptions = new CompositeSubscription();
        // Registers itself with the view during construction, so the view has its presenter as
        // soon as injection builds this object.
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
    public void setCityIdFromByIntent(int sponsor_city_id) {

        mCityId = sponsor_city_id;
    }

    /**
     * 获取当前正在被使用的城市编号
     */
    @Override
    public void loadAreaId() {
        // loadAdsSponsors is called from onNext, so coupon loading waits for the area id. An error
        // goes only to the base subscriber, and no coupon request is made.
        Subscription rxSubscription = mAreaRepository.getNearAreaId()
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui()).subscribe(new BaseSubscriber<Integer>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(Integer o) {
                        mCityId = o;

                        // 获取城市Id后加载数据
                        loadAdsSponsors();
                    }

                    @Override
                    public void onCompleted() {
                    }
                });

        mSubscriptions.add(rxSubscription);

    }

    @Override
    public void loadAdsSponsors() {
        // mCityId is read when this call is made, so after loadAreaId it uses the id that was
        // found.
        Subscription rxSubscription = mUserRepository.loadAdsSponsors(mCityId)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui()).subscribe(new BaseSubscriber<AdsSponsorEntity>() {
                    @Override
                    public void onError(Throwable e) {
                        // Errors also end the loading indicator and the refresh spinner, so
                        // neither stays on screen.
                        super.onError(e);
                        mView.hideLoading();
                        mView.stopRefresh();
                        changeViewByNoData();
                    }

                    @Override
                    public void onNext(AdsSponsorEntity o) {
                        mView.hideLoading();
                        mView.stopRefresh();
                        // A null body and a null or empty items list lead to the same no-data
                        // state. Only a non-empty list reaches showAdsSponsorsData, which relies
                        // on that.
                        if (o != null) {
                            List<AdsSponsorItemEntity> items = o.getItems();

                            if (items != null && items.size() > 0) {
                                mView.hideNoDataView();
                                mView.showAdsSponsorsData(o);
                            } else {
                                changeViewByNoData();
                            }
                        } else {
                            changeViewByNoData();
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });

        mSubscriptions.add(rxSubscription);

    }


    /**
     * 当无数据时更新view
     */
    private void changeViewByNoData() {
        mView.hiddenHeaderView();
        mView.showNoDataView();
    }
}
