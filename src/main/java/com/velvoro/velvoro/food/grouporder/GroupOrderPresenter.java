/*
 * Loads one group order and pushes its parts to the view. loadGroupOrderShops fetches from the
 * shop repository on the computation scheduler and delivers on the ui scheduler. A disabled order
 * closes the screen; otherwise the response is split into delivery setting id, shops, header card
 * and title. loadBanner and loadNearAreaName follow the same pattern for banners and the area
 * name. Every subscription goes into one CompositeSubscription, so unsubscribe cancels whatever is
 * in flight.
 */
package com.velvoro.velvoro.food.grouporder;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.common.utils.subscriber.BaseSubscriber;
import com.velvoro.velvoro.food.data.BannerEntity;
import com.velvoro.velvoro.food.data.ShopEntity;
import com.velvoro.velvoro.food.data.source.AreaRepository;
import com.velvoro.velvoro.food.data.source.BannerRepository;
import com.velvoro.velvoro.food.data.source.ShopRepository;
import com.velvoro.velvoro.food.data.source.remote.response.GroupOrderResponse;
import com.google.common.base.Preconditions;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class GroupOrderPresenter implements GroupOrderContract.Presenter {


    private final ShopRepository mShopRepository;

    private final GroupOrderContract.View mView;

    private final BannerRepository mBannerRepository;

    private final AreaRepository mAreaRepository;
    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;
    @NonNull
    private CompositeSubscription mSubscriptions;

    @Inject
    GroupOrderPresenter(@NonNull GroupOrderContract.View view, @NonNull ShopRepository ShopRepository
            , @NonNull BannerRepository BannerRepository, @NonNull AreaRepository AreaRepository, @NonNull BaseSchedulerProvider SchedulerProvider) {

        // Each null dependency throws NullPointerException with its message before any field is
        // used.
        mBannerRepository = Preconditions.checkNotNull(BannerRepository, "bannerRepository cannot be null");
        mShopRepository = Preconditions.checkNotNull(ShopRepository, "shopRepository cannot be null");
        mAreaRepository = Preconditions.checkNotNull(AreaRepository, "areaRepository cannot be null");
        mView = com.google.android.gms.common.internal.Preconditions.checkNotNull(view, "view cannot be null!");
        mSchedulerProvider = com.google.android.gms.common.internal.Preconditions.checkNotNull(SchedulerProvider, "schedulerProvider cannot be null");
        mSubscriptions = new CompositeSubscription();
        // Runs last, so the view receives a presenter whose fields are all set.
        mView.setPresenter(this);
    }

    /**
     * Empty, so nothing loads automatically; the view starts loading by calling
     * loadGroupOrderShops.
     */
    @Override
    public void subscribe() {
    }

    @Override
    public void loadGroupOrderShops(int id) {
        // Repository work runs on the computation scheduler, and the callbacks below run on the
        // scheduler returned by ui().
        Subscription subscription =  mShopRepository.getGroupOrderShops(id).subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui()).subscribe(new BaseSubscriber<GroupOrderResponse>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // The loading indicator covers the whole request. Both onCompleted and
                        // onError hide it and also stop the refresh spinner.
                        mView.showLoadingIndicator();
                    }

                    @Override
                    public void onCompleted() {
                        mView.hideLoadingIndicator();
                        mView.stopRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoadingIndicator();
                        mView.stopRefresh();
                    }

                    @Override
                    public void onNext(GroupOrderResponse groupOrderResponse) {
                        // Only an enable flag of exactly 0 counts as disabled; any other value,
                        // such as 1, lets the response through.
                        boolean isDisabled = (groupOrderResponse.getmEnable()==0);
                        if(isDisabled){
                            showToastMessage("This group order is disabled!");
                            mView.dismissActivity();
                        }else{
                            // The delivery setting id is stored first, so it is in place before
                            // the shop list can be tapped.
                            loadGroupOrderInfo(groupOrderResponse);
                            loadShops(groupOrderResponse);
                            loadHeadImage(groupOrderResponse);
                            loadTitle(groupOrderResponse);
                        }

                    }


                });
        mSubscriptions.add(subscription);
    }

    private void loadGroupOrderInfo(GroupOrderResponse groupOrderResponse) {
        String deliverySettingId = groupOrderResponse.getmDeliverySettingId();
        mView.setDeliverySettingId(deliverySettingId);

    }

    private void loadShops(GroupOrderResponse groupOrderResponse) {
        List<ShopEntity> shops = groupOrderResponse.getmShops();
        // Null or empty lists are skipped, leaving the list already shown as it is.
        if(shops!=null&&shops.size()>0){
            mView.showShops(shops);
        }
    }

    private void loadHeadImage(GroupOrderResponse groupOrderResponse) {
        mView.addHeadCard(groupOrderResponse);
    }

    private void loadTitle(GroupOrderResponse groupOrderResponse) {
        String title = groupOrderResponse.getmTitle();
        // An empty title keeps the title set from the intent.
        if(title!=null&&!title.equals("")){
            mView.showActionBar(title);
        }
    }

    @Override
    public void unsubscribe() {
        // clear cancels pending work but keeps the composite usable, so a load started after
        // unsubscribe still subscribes normally.
        mSubscriptions.clear();
    }

    public void loadBanner() {
        // Requests banners for the fixed key category.
        Subscription subscription = mBannerRepository.getBanners("category").subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui()).subscribe(new BaseSubscriber<List<BannerEntity>>() {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(List<BannerEntity> result) {
                        // Banners are forwarded one at a time, in list order.
                        if (result.size() > 0) {
                            result.forEach(mView::addBanner);
                        }
                    }
                });
        mSubscriptions.add(subscription);
    }



    public void loadNearAreaName() {
        Subscription subscription = mShopRepository.getNearAreaName().subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui()).subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(String areaName) {
                        // The area name replaces the toolbar title.
                        mView.showActionBar(areaName);
                    }
                });
        mSubscriptions.add(subscription);
    }
}
