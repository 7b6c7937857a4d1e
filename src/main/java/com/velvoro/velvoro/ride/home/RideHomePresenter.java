/*
 * Drives the ride home screen: subscribe() watches the nearby area id, requests home data when the
 * city changes or the last load failed, and loads the user until one arrives. Location helpers
 * resolve an address or place name to a city, and store a non-zero city id and name in the area
 * repository, the preference repository and PreferenceEntity; setLocation() also sends a built
 * Address to the view. Each Rx chain works off the ui thread, delivers on the ui scheduler and
 * joins one CompositeSubscription. mCityId and mHomeLoaded link the area stream to the home
 * request.
 */
package com.velvoro.velvoro.ride.home;

import android.location.Address;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.common.utils.subscriber.BaseSubscriber;
import com.velvoro.velvoro.food.data.AreaTestEntity;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.data.UserEntity;
import com.velvoro.velvoro.food.data.source.AddressRepository;
import com.velvoro.velvoro.food.data.source.AreaRepository;
import com.velvoro.velvoro.food.data.source.LocationRepository;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;
import com.velvoro.velvoro.ride.ridedata.RideRepository;
import com.velvoro.velvoro.ride.ridedata.response.RideShareHomeResponse;
import com.google.common.base.Preconditions;

import java.util.Locale;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class RideHomePresenter implements RideHomeContract.Presenter {

    private final PreferenceRepository mPreferenceRepository;
    private final RideRepository mRideRepository;
    private final UserRepository mUserRepository;
    private final LocationRepository mLocationRepository;
    private final AreaRepository mAreaRepository;
    private final AddressRepository mAddressRepository;
    private final RideHomeContract.View mView;
    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;
    /**
     * Every chain started here is added to this one container, so unsubscribe() can stop them all
     * in one call.
     */
    @NonNull
    private CompositeSubscription mSubscriptions;
    /**
     * Stays null until a user is delivered, and subscribe() uses it to skip reloading once a user
     * is known.
     */
    private UserEntity mUser;
    /**
     * Starts at 0, so an area stream that first emits 0 does not trigger a home request.
     */
    private int mCityId = 0;
    /**
     * True only after a home response has arrived for the current mCityId.
     */
    private boolean mHomeLoaded = false;

    /**
     * Each dependency is checked for null so a bad injection fails here rather than later inside
     * an Rx callback.
     */
    @Inject
    RideHomePresenter(@NonNull PreferenceRepository preferenceRepository,
                      @NonNull UserRepository userRepository,
                      @NonNull RideRepository rideRepository,
                      @NonNull AreaRepository areaRepository,
                      @NonNull LocationRepository locationRepository,
                      @NonNull AddressRepository addressRepository,
                      @NonNull RideHomeContract.View view,
                      @NonNull BaseSchedulerProvider schedulerProvider) {

        mPreferenceRepository = Preconditions.checkNotNull(preferenceRepository, "preferenceRepository cannot be null");
        mRideRepository = Preconditions.checkNotNull(rideRepository, "rideRepository cannot be null");
        mUserRepository = Preconditions.checkNotNull(userRepository, "userRepository cannot be null");
        mLocationRepository = Preconditions.checkNotNull(locationRepository, "locationRepository cannot be null");
        mAreaRepository = Preconditions.checkNotNull(areaRepository, "arearRepository cannot be null");
        mAddressRepository = Preconditions.checkNotNull(addressRepository, "addressRepository cannot be null");
        mView = Preconditions.checkNotNull(view, "view cannot be null!");
        mSchedulerProvider = Preconditions.checkNotNull(schedulerProvider, "schedulerProvider cannot be null");
        mSubscriptions = new CompositeSubscription();

        // Called last, after every field is assigned, so the view can call back into the presenter
        // at once.
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        loadAreaId();
        if (mUser == null) {
            loadUser();
        }
    }

    @Override
    public void unsubscribe() {
        // clear() stops current chains but keeps the container usable, so a later subscribe() can
        // add new chains to it.
        mSubscriptions.clear();
    }

    @Override
    public void loadAreaId() {
        Subscription subscription =
                mAreaRepository
                        .getNearAreaId()
                        .subscribeOn(mSchedulerProvider.io())
                        .observeOn(mSchedulerProvider.ui())
                        .subscribe(new BaseSubscriber<Integer>() {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }

                            @Override
                            public void onNext(Integer areaId) {
                                // The stream may emit the same id several times;
                                // checkCityIdChanged filters those out.
                                checkCityIdChanged(areaId);
                            }

                            @Override
                            public void onCompleted() {

                            }
                        });
        mSubscriptions.add(subscription);
    }

    /**
     * Home data is requested when the city changes, or when the last request for a non-zero id
     * did not deliver a result; otherwise repeated emissions of the same id cause no extra request.
     */
    private void checkCityIdChanged(int cityId) {
        // With mCityId 0, an emission of 0 does nothing; an emission of 5 stores 5 and requests;
        // if that request fails, mHomeLoaded stays false and the next emission of 5 requests
        // again; after success, a further 5 is ignored.
        if (mCityId != cityId || (cityId != 0 && !mHomeLoaded)) {
            // The id is stored before the call because loadRideShareHomeApi() reads mCityId rather
            // than taking a parameter.
            mCityId = cityId;
            loadRideShareHomeApi();
        }
    }

    public void loadRideShareHomeApi() {
        // Reset before the request so that a failed request, or one still pending, lets the next
        // emission of the same id try again.
        mHomeLoaded = false;
        Subscription subscription =
                mRideRepository.getRideShareHome(mCityId)
                        .subscribeOn(mSchedulerProvider.io())
                        .observeOn(mSchedulerProvider.ui())
                        .subscribe(new BaseSubscriber<RideShareHomeResponse>() {
                            @Override
                            public void onStart() {
                                super.onStart();
                                // onStart runs when the subscription is made, before any result,
                                // so the loading indicator covers the whole request.
                                mView.showLoading();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // hideLoading is called on both the error and the result path,
                                // matching the showLoading above.
                                mView.hideLoading();
                            }

                            @Override
                            public void onNext(RideShareHomeResponse rideShareHomeResponse) {
                                // Marked loaded even when the response is null, so a null response
                                // is not re-requested for the same id.
                                mHomeLoaded = true;
                                mView.hideLoading();
                                if (rideShareHomeResponse != null) {
                                    mView.showDataByApi(rideShareHomeResponse);
                                }
                            }

                            @Override
                            public void onCompleted() {

                            }
                        });
        mSubscriptions.add(subscription);
    }

    private void loadUser() {
        // 每次都刷新
        mUserRepository.refreshUser();
        Subscription subscription =
                mUserRepository.getUser()
                        .subscribeOn(mSchedulerProvider.io())
                        .observeOn(mSchedulerProvider.ui())
                        .subscribe(new BaseSubscriber<UserEntity>() {
                            @Override
                            public void onError(Throwable e) {
                                // On failure the view gets null and mUser stays null;
                                // super.onError is not called on this path.
                                mView.showUser(null);
                            }

                            @Override
                            public void onNext(UserEntity user) {
                                mUser = user;
                                mView.showUser(user);
                            }

                            @Override
                            public void onCompleted() {

                            }
                        });
        mSubscriptions.add(subscription);
    }

    @Override
    public void getLocation() {
        Subscription subscription =
                mLocationRepository.getAddress()
                        .subscribeOn(mSchedulerProvider.computation())
                        .observeOn(mSchedulerProvider.ui())
                        .subscribe(new BaseSubscriber<Address>() {
                            @Override
                            public void onNext(Address address) {
                                if (address != null) {
                                    // setAddress only starts an asynchronous city check, so the
                                    // view is updated at once without waiting for it.
                                    setAddress(address);
                                    mView.setCurrentLocation(address);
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

    public void setAddress(Address address) {

        String location;

        // A null address is sent as an empty string, so the repository call is always made.
        if (address == null) {
            location = "";
        } else {
            location = address.getAddressLine(0);
        }

        Subscription subscription =
                mAddressRepository.testPreSetDeliveryAddress(location)
                        .subscribeOn(mSchedulerProvider.io())
                        .observeOn(mSchedulerProvider.ui())
                        .subscribe(new BaseSubscriber<AreaTestEntity>() {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }

                            @Override
                            public void onNext(AreaTestEntity areaTestEntity) {
                                // A city id of 0 means no match, and then nothing is stored.
                                if (areaTestEntity.getCityId() != 0) {
                                    mAreaRepository.setNearAreaId(areaTestEntity.getCityId());
                                    mPreferenceRepository.setNearAreaId(areaTestEntity.getCityId());
                                    mAreaRepository.setNearAreaName(areaTestEntity.getCityName());

                                    // The id is written to three places here: the area repository,
                                    // the preference repository and PreferenceEntity; later reads
                                    // may use any of them.
                                    PreferenceEntity.setNearAreaId(areaTestEntity.getCityId());
                                }
                            }

                            @Override
                            public void onCompleted() {

                            }
                        });
        mSubscriptions.add(subscription);
    }

    @Override
    public void getLocationWithOutPermission() {
        // Each branch depends on what earlier steps saved; only the second branch also starts a
        // live lookup through getLocation().
        if (PreferenceEntity.getCurrentDeliveryAddress() != null) {//如果有选择用户的收货地址
            this.setLocation(PreferenceEntity.getCurrentDeliveryAddress());
        } else if (PreferenceEntity.getAddress() != null) {//如果已有定位地址
            // setAddress does not update the view, so the view's location here comes only from
            // getLocation() when a new address arrives.
            this.setAddress(PreferenceEntity.getAddress());
            getLocation();
        } else if (PreferenceEntity.getNearAreaName() != null) {//只有当全部的 Address 都没有的话才采用这个
            this.setLocation(PreferenceEntity.getNearAreaName());
        } else {
            this.setLocation("Mississauga");//默认城市
        }
    }

    /**
     * Same city check and storage as setAddress, but on a match it also builds an Address from the
     * returned coordinates and sends it to the view.
     */
    public void setLocation(String location) {
        Subscription subscription =
                mAddressRepository.testPreSetDeliveryAddress(location)
                        .subscribeOn(mSchedulerProvider.io())
                        .observeOn(mSchedulerProvider.ui())
                        .subscribe(new BaseSubscriber<AreaTestEntity>() {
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

                                    // The coordinates are split at the comma, element 0 used as
                                    // latitude and element 1 as longitude; "12.5,-3.25" gives
                                    // latitude 12.5 and longitude -3.25.
                                    String[] codinate = areaTestEntity.getCodinate().split(",");

                                    Address address = new Address(Locale.ENGLISH);
                                    // The city name is set first and is only overwritten when the
                                    // fallback below is taken.
                                    address.setAddressLine(0, areaTestEntity.getCityName());
                                    // Coordinates "0,0" mean none were given, so a fixed fallback
                                    // place name and coordinates are used instead.
                                    if (Double.parseDouble(codinate[0]) == 0 && Double.parseDouble(codinate[1]) == 0) {
                                        address.setAddressLine(0, "Mississauga");
                                        address.setLatitude(43.5800);
                                        address.setLongitude(-79.6400);
                                    } else {
                                        address.setLatitude(Double.parseDouble(codinate[0]));
                                        address.setLongitude(Double.parseDouble(codinate[1]));
                                    }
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
