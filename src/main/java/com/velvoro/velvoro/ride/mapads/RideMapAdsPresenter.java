/*
 * Drives the ride-share map screen: it loads ad banners for the view and works out the user's
 * current place and nearest service area. Each request is an Rx chain that does its work on the io
 * or computation scheduler and delivers on the ui scheduler. Every subscription is added to
 * mSubscriptions, so unsubscribe cancels whatever is still pending. Address lookups go through
 * testPreSetDeliveryAddress, and a non-zero city id is written to AreaRepository,
 * PreferenceRepository and PreferenceEntity. The view is updated through showAds and
 * setCurrentLocation.
 */
package com.velvoro.velvoro.ride.mapads;

import android.location.Address;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.common.utils.subscriber.BaseSubscriber;
import com.velvoro.velvoro.food.data.AreaTestEntity;
import com.velvoro.velvoro.food.data.BannerEntity;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.data.source.AddressRepository;
import com.velvoro.velvoro.food.data.source.AreaRepository;
import com.velvoro.velvoro.food.data.source.LocationRepository;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;
import com.velvoro.velvoro.ride.ridedata.RideRepository;
import com.google.common.base.Preconditions;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Listens to user actions from the UI, retrieves the data and
 * updates the UI as required.
 */
public class RideMapAdsPresenter implements RideMapAdsContract.Presenter {


    private final PreferenceRepository mPreferenceRepository;

    private final RideRepository mRideRepository;

    private final UserRepository mUserRepository;

    private final LocationRepository mLocationRepository;

    private final AreaRepository mAreaRepository;

    private final AddressRepository mAddressRepository;

    private final RideMapAdsContract.View mView;

    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;

    /**
     * Collects the subscription of every request started here. unsubscribe calls clear, which in
     * RxJava 1 cancels the pending requests but leaves the composite usable, so loads can start
     * again after a later subscribe.
     */
    @NonNull
    private CompositeSubscription mSubscriptions;

    @Inject
    RideMapAdsPresenter(@NonNull PreferenceRepository preferenceRepository,
                         @NonNull UserRepository userRepository,
                         @NonNull RideRepository rideRepository,
                         @NonNull AreaRepository areaRepository,
                         @NonNull LocationRepository locationRepository,
                         @NonNull AddressRepository addressRepository,
                         @NonNull RideMapAdsContract.View view,
                         @NonNull BaseSchedulerProvider schedulerProvider) {
        // checkNotNull returns its argument, so a null dependency fails here with a
        // NullPointerException rather than later inside an Rx callback.
        mPreferenceRepository = Preconditions.checkNotNull(preferenceRepository, "preferenceRepository cannot be null");
        mRideRepository = Preconditions.checkNotNull(rideRepository, "rideRepository cannot be null");
        mUserRepository = Preconditions.checkNotNull(userRepository, "userRepository cannot be null");
        mLocationRepository = Preconditions.checkNotNull(locationRepository, "locationRepository cannot be null");
        mAreaRepository = Preconditions.checkNotNull(areaRepository, "arearRepository cannot be null");
        mAddressRepository = Preconditions.checkNotNull(addressRepository, "addressRepository cannot be null");
        mView = Preconditions.checkNotNull(view, "view cannot be null!");
        mSchedulerProvider = Preconditions.checkNotNull(schedulerProvider, "schedulerProvider cannot be null");

        mSubscriptions = new CompositeSubscription();
        // Runs last, after every field is assigned, so the view can call back into the presenter
        // straight away.
        mView.setPresenter(this);
    }


    /**
     * Starts no work; data is loaded only when the view calls loadRideShareBanners, getLocation or
     * getLocationWithOutPermission.
     */
    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        mSubscriptions.clear();
    }

    @Override
    public void loadRideShareBanners() {
        // Fetches the banner list off the main thread and passes each emitted list to the view
        // unchanged.
        Subscription subscription = mRideRepository.getRideShareBanners()
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<List<BannerEntity>>(){

                    @Override
                    public void onError(Throwable e) {
                        // Errors are left to the BaseSubscriber default, and the view is not told
                        // about them.
                        super.onError(e);
                    }

                    @Override
                    public void onNext(List<BannerEntity> bannerEntities) {
                        mView.showAds(bannerEntities);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
        mSubscriptions.add(subscription);
    }

    /**
     * 获取地址
     */
    @Override
    public void getLocation() {

        // Asks LocationRepository for the current address on the computation scheduler.
        Subscription subscription = mLocationRepository.getAddress()
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<Address>() {
                    @Override
                    public void onNext(Address o) {
                        // A null address is skipped, so the view keeps whatever location it
                        // already shows.
                        if(o != null){
                            // The area check runs asynchronously. The map location is therefore
                            // set right away, and the stored area id is updated later, once the
                            // lookup returns.
                            setAddress(o);

                            mView.setCurrentLocation(o);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
        mSubscriptions.add(subscription);
    }

    public void setAddress(Address address){
        // A null address is sent as an empty string. Otherwise only the first address line is
        // used.
        String addressStr = address == null ? "" : address.getAddressLine(0);
        Subscription subscription = mAddressRepository.testPreSetDeliveryAddress(addressStr)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<AreaTestEntity>(){

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(AreaTestEntity areaTestEntity) {
                        // A city id of 0 is ignored, so any area stored earlier stays as it is.
                        if(areaTestEntity.getCityId()!=0){
                            // The same city id is written to all three stores so they stay in
                            // step. The city name goes only to AreaRepository.
                            mAreaRepository.setNearAreaId(areaTestEntity.getCityId());
                            mPreferenceRepository.setNearAreaId(areaTestEntity.getCityId());
                            mAreaRepository.setNearAreaName(areaTestEntity.getCityName());

                            PreferenceEntity.setNearAreaId(areaTestEntity.getCityId());

                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
        mSubscriptions.add(subscription);
    }


    /**
     * Picks a place without asking for location access, in this order: the saved delivery address,
     * then the saved Address, then the saved nearest-area name, and last a fixed default city
     * name.
     */
    @Override
    public void getLocationWithOutPermission() {
        if(PreferenceEntity.getCurrentDeliveryAddress()!=null){
            setLocation(PreferenceEntity.getCurrentDeliveryAddress());
        }else if(PreferenceEntity.getAddress() != null){
            setAddress(PreferenceEntity.getAddress());
            // After resolving the saved address, this also requests a live address. If one
            // arrives, it runs setAddress again and moves the map.
            getLocation();
        }
        else if(PreferenceEntity.getNearAreaName()!=null){
            setLocation(PreferenceEntity.getNearAreaName());
        }else{
            setLocation("Mississauga");
        }
    }



    /**
     * Does the same area check as setAddress, but it starts from a text address and also builds an
     * Address from the coordinates in the reply.
     */
    public void setLocation(String addressStr) {
        Subscription subscription = mAddressRepository.testPreSetDeliveryAddress(addressStr)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<AreaTestEntity>(){

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(AreaTestEntity areaTestEntity) {
                        if(areaTestEntity.getCityId()!=0){
                            mAreaRepository.setNearAreaId(areaTestEntity.getCityId());
                            mPreferenceRepository.setNearAreaId(areaTestEntity.getCityId());
                            mAreaRepository.setNearAreaName(areaTestEntity.getCityName());

                            PreferenceEntity.setNearAreaId(areaTestEntity.getCityId());

                            //根据经纬度设置地址
                            String codinateStr = areaTestEntity.getCodinate();
                            // The coordinate string is split on a comma into latitude, then
                            // longitude. For example, "43.7,-79.4" gives latitude 43.7 and
                            // longitude -79.4.
                            String[] codinate = codinateStr.split(",");
                            Address address = new Address(Locale.ENGLISH);
                            address.setAddressLine(0,areaTestEntity.getCityName());
                            // If both parts parse to 0, the reply carries no usable position, so a
                            // fixed default name and coordinates are used instead of the city
                            // name.
                            if(Double.parseDouble(codinate[0])==0&&Double.parseDouble(codinate[1])==0){
                                address.setAddressLine(0,"Mississauga");
                                address.setLatitude(43.58);
                                address.setLongitude(-79.64);
                            }else{
                                address.setLatitude(Double.parseDouble(codinate[0]));
                                address.setLongitude(Double.parseDouble(codinate[1]));
                            }

                            // This runs only for a non-zero city id, so the view is not moved when
                            // no area matched.
                            mView.setCurrentLocation(address);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
        mSubscriptions.add(subscription);
    }


}
