/*
 * Turns the user's live location or a stored area into a delivery area, records that area, and
 * loads that area's shops into the map view. Each request is an RxJava chain that works on a
 * background scheduler and delivers its results on the UI scheduler. Each chain is added to one
 * CompositeSubscription, which unsubscribe() empties. getShopList(Address), setAddress and
 * setLocation all look the area up with testPreSetDeliveryAddress. A nonzero city id is written to
 * the area repository, the preference repository and PreferenceEntity. Only getShopList(Address)
 * then goes on to getShopList(int) with that id.
 */
package com.velvoro.velvoro.food.googleMapPoints;

import android.location.Address;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.common.utils.subscriber.BaseSubscriber;
import com.velvoro.velvoro.food.data.AreaTestEntity;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.data.source.AddressRepository;
import com.velvoro.velvoro.food.data.source.AreaRepository;
import com.velvoro.velvoro.food.data.source.LocationRepository;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.ShopRepository;
import com.velvoro.velvoro.food.data.source.remote.response.ShopListResponse;
import com.google.android.gms.common.internal.Preconditions;

import java.util.Locale;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Listens to user actions from the UI, retrieves the data and updates the
 * UI as required.
 */
public class GoogleMapPointsPresenter implements GoogleMapPointsContract.Presenter {

    /**
     * Receives shop lists and the current location; every callback that touches it runs on the UI
     * scheduler.
     */
    private final GoogleMapPointsContract.View mView;
    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;
    /**
     * Holds every pending request so unsubscribe() can cancel them together.
     */
    @NonNull
    private CompositeSubscription mSubscriptions;
    private final ShopRepository mShopRepository;
    private final LocationRepository mLocationRepository;
    /**
     * The area repository and the preference repository both receive the resolved near-area id,
     * but only the area repository is also given the area name.
     */
    private final AreaRepository mAreaRepository;
    private final AddressRepository mAddressRepository;
    private final PreferenceRepository mPreferenceRepository;

    /**
     * Each dependency is null-checked, so a missing binding fails here rather than inside a later
     * asynchronous callback.
     */
    @Inject
    GoogleMapPointsPresenter(@NonNull PreferenceRepository preferenceRepository, @NonNull GoogleMapPointsContract.View shopsView, @NonNull BaseSchedulerProvider schedulerProvider,
                             @NonNull ShopRepository shopRepository, @NonNull LocationRepository locationRepository, @NonNull AreaRepository areaRepository,
                             @NonNull AddressRepository addressRepository
    ) {

        mView = Preconditions.checkNotNull(shopsView, "view cannot be null!");
        mSchedulerProvider = Preconditions.checkNotNull(schedulerProvider, "schedulerProvider cannot be null");
        mShopRepository = Preconditions.checkNotNull(shopRepository, "shopRepository cannot be null");
        mLocationRepository = Preconditions.checkNotNull(locationRepository, "locationRepository cannot be null");
        mAreaRepository = Preconditions.checkNotNull(areaRepository, "addressRepository cannot be null");
        mAddressRepository = com.google.common.base.Preconditions.checkNotNull(addressRepository, "addressRepository cannot be null");
        mPreferenceRepository = com.google.common.base.Preconditions.checkNotNull(preferenceRepository, "preferenceRepository cannot be null");

        mSubscriptions = new CompositeSubscription();

        // Runs last, after every field is assigned, so the view may call back into the presenter
        // straight away.
        mView.setPresenter(this);
    }


    /**
     * A null address is looked up as an empty line. For example, a resolved city id of 12 is
     * stored and then drives getShopList(12). A city id of 0 means no area matched, so nothing is
     * stored and no shops are requested.
     */
    @Override
    public void getShopList(Address address) {
        String addressLine = "";
        if (address != null) {
            addressLine = address.getAddressLine(0);
        }
        Subscription subscription = mAddressRepository
                .testPreSetDeliveryAddress(addressLine)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<AreaTestEntity>() {


                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(AreaTestEntity areaTestEntity) {

                        if (areaTestEntity.getCityId() != 0) {
                            mAreaRepository.setNearAreaId(areaTestEntity.getCityId());
                            mPreferenceRepository.setNearAreaId(areaTestEntity.getCityId());
                            mAreaRepository.setNearAreaName(areaTestEntity.getCityName());
                            PreferenceEntity.setNearAreaId(areaTestEntity.getCityId());
                            // Runs on the UI thread, and only after the id has been stored in all
                            // three places, so the shop request uses the area just resolved.
                            getShopList(areaTestEntity.getCityId());
                        }
                    }
                });

        mSubscriptions.add(subscription);


    }

    /**
     * Loads the shops for one area id off the UI thread and hands the whole response to the view.
     * Errors get only the base subscriber's handling, so the view is left unchanged on failure.
     */
    @Override
    public void getShopList(int bizCircleId) {
        Subscription subscription = mShopRepository
                .getShops(bizCircleId)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<ShopListResponse>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(ShopListResponse response) {
                        mView.showShopList(response);

                    }
                });

        mSubscriptions.add(subscription);
    }

    /**
     * return current position of the address
     */
    @Override
    public void getLocation() {
        Subscription subscription = mLocationRepository
                .getAddress()
                .subscribeOn(mSchedulerProvider.computation())  // 指定订阅（subscribe）时所发生的线程
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<Address>() {

                    @Override
                    public void onCompleted() {
                    }

                    // On an error the view falls back to the saved address when one exists.
                    @Override
                    public void onError(Throwable e) {
                        // This onError does not call super, so the base subscriber's error
                        // handling is skipped. With no saved address the view keeps whatever
                        // location it had.
                        Address savedAddress = PreferenceEntity.getAddress();
                        if (savedAddress != null) {
                            mView.setCurrentLocation(savedAddress);
                        }
                    }

                    @Override
                    public void onNext(Address address) {
                        if (address != null) {
                            // Records the matching area before the map moves. That lookup is a
                            // separate asynchronous request, so it may finish after the location
                            // is already shown; a null emission skips both steps.
                            setAddress(address);
                            mView.setCurrentLocation(address);
                        }
                    }
                });

        mSubscriptions.add(subscription);
    }

    /**
     * Sets the location from stored preferences, falling back to a default area
     */
    @Override
    public void getLocationWithOutPermission() {
        // Stored values are tried in a fixed order: the current delivery address text, then a
        // saved Address, then the near-area name, then the fixed default. Only the saved-Address
        // branch also starts a live lookup; if that lookup fails, the saved address is shown
        // instead.
        if (PreferenceEntity.getCurrentDeliveryAddress() != null) {
            setLocation(PreferenceEntity.getCurrentDeliveryAddress());
        } else if (PreferenceEntity.getAddress() != null) {
            setAddress(PreferenceEntity.getAddress());
            getLocation();
        } else if (PreferenceEntity.getNearAreaName() != null) {
            setLocation(PreferenceEntity.getNearAreaName());
        } else setLocation("Mississauga");

    }

    /**
     * Does the same area lookup and storing as getShopList(Address), but stops once the area is
     * recorded, with no shop request and no view update.
     */
    public void setAddress(Address address) {
        String addressLine = "";
        if (address != null) {
            addressLine = address.getAddressLine(0);
        }
        Subscription subscription = mAddressRepository
                .testPreSetDeliveryAddress(addressLine)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<AreaTestEntity>() {


                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(AreaTestEntity areaTestEntity) {

                        if (areaTestEntity.getCityId() != 0) {
                            mAreaRepository.setNearAreaId(areaTestEntity.getCityId());
                            mPreferenceRepository.setNearAreaId(areaTestEntity.getCityId());
                            mAreaRepository.setNearAreaName(areaTestEntity.getCityName());
                            PreferenceEntity.setNearAreaId(areaTestEntity.getCityId());

                        }
                    }
                });

        mSubscriptions.add(subscription);
    }

    /**
     * Looks an area up by free text, stores it the same way setAddress does, and then moves the
     * map to the area's stored coordinates.
     */
    public void setLocation(String areaName) {
        Subscription subscription = mAddressRepository
                .testPreSetDeliveryAddress(areaName)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<AreaTestEntity>() {


                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(AreaTestEntity areaTestEntity) {

                        if (areaTestEntity.getCityId() != 0) {
                            mAreaRepository.setNearAreaId(areaTestEntity.getCityId());
                            mPreferenceRepository.setNearAreaId(areaTestEntity.getCityId());
                            mAreaRepository.setNearAreaName(areaTestEntity.getCityName());
                            PreferenceEntity.setNearAreaId(areaTestEntity.getCityId());
                            // The coordinate string must hold at least two comma-separated
                            // numbers, read as latitude then longitude. For example, "43.6,-79.7"
                            // gives latitude 43.6 and longitude -79.7.
                            String[] codinates = areaTestEntity.getCodinate().split(",");
                            Address address = new Address(Locale.ENGLISH);
                            address.setAddressLine(0, areaTestEntity.getCityName());
                            // An area stored at exactly 0,0 is treated as having no position, so
                            // the map uses the named default with the fixed coordinates 43.58,
                            // -79.64 instead.
                            if (Double.parseDouble(codinates[0]) == 0 && Double.parseDouble(codinates[1]) == 0) {
                                address.setAddressLine(0, "Mississauga");
                                address.setLatitude(43.58);
                                address.setLongitude(-79.64);
                            } else {
                                address.setLatitude(Double.parseDouble(codinates[0]));
                                address.setLongitude(Double.parseDouble(codinates[1]));
                            }
                            mView.setCurrentLocation(address);

                        }
                    }
                });

        mSubscriptions.add(subscription);
    }


    /**
     * Nothing starts when the view subscribes; requests begin only when the view calls one of the
     * methods above.
     */
    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // clear() cancels every pending request but leaves the composite usable, so requests made
        // afterwards are still tracked.
        mSubscriptions.clear();
    }
}
