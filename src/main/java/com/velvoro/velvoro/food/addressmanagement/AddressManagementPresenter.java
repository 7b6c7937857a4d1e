/*
 * Drives the address management screen: subscribing reads the current user, then switches the view
 * to the address list and loads the saved addresses. It also deletes addresses, checks whether an
 * entered address passes the shipping-area test, and saves edited contact details. Every
 * repository stream does its work on the computation scheduler and delivers on the UI scheduler.
 * Each Subscription goes into one CompositeSubscription, so unsubscribe cancels all pending work
 * together. The user delivered by loadUser is cached in mUser, which the two update methods then
 * modify and persist.
 */
package com.velvoro.velvoro.food.addressmanagement;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.R;
import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.common.utils.subscriber.BaseSubscriber;
import com.velvoro.velvoro.food.data.AddressEntity;
import com.velvoro.velvoro.food.data.AreaTestEntity;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.data.UserEntity;
import com.velvoro.velvoro.food.data.source.AddressRepository;
import com.velvoro.velvoro.food.data.source.LocationRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;
import com.google.gson.JsonArray;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import static com.google.common.base.Preconditions.checkNotNull;

/**
 * Listens to user actions from the UI, retrieves the address and updates the UI as required.
 */

public class AddressManagementPresenter implements AddressManagementContract.Presenter{

    private final AddressRepository mAddressRepository;

    private final UserRepository mUserRepository;
    private final LocationRepository mLocationRepository;

    private final AddressManagementContract.View mView;

    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;

    /**
     * Collects every active subscription. clear() cancels and removes them but keeps the composite
     * usable, so a later subscribe can add new ones.
     */
    @NonNull
    private CompositeSubscription mSubscriptions;

    /**
     * Set only in loadUser's onNext. updateContact and updateGiftProductContact change this same
     * object in place.
     */
    private UserEntity mUser;

    @Inject
    AddressManagementPresenter(@NonNull AddressManagementContract.View view,
                             @NonNull AddressRepository addressRepository,
                             @NonNull UserRepository userRepository,
                               @NonNull LocationRepository locationRepository,
                             @NonNull BaseSchedulerProvider schedulerProvider){


        mUserRepository = checkNotNull(userRepository, "userRepository cannot be null");
        mAddressRepository = checkNotNull(addressRepository, "addressRepository cannot be null");
        mLocationRepository = checkNotNull(locationRepository, "locationRepository cannot be null");
        mView = checkNotNull(view, "view cannot be null!");
        mSchedulerProvider = checkNotNull(schedulerProvider, "schedulerProvider cannot be null");
        mSubscriptions = new CompositeSubscription();

        // The presenter registers itself with the view during construction, so the view holds it
        // as soon as injection creates it.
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

        mUserRepository.undoRefreshUser();

        // A failure of the user stream sends the view to login. Successful completion goes on to
        // load addresses.
        Subscription subscription = mUserRepository
                .getUser()
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<UserEntity>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        // Addresses are loaded only after the user stream completes, so an error
                        // from getUser never triggers an address request.
                        mView.showAddressListView();
                        loadAddress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showLoginView();
                        mView.hideLoadingIndicator();
                    }

                    @Override
                    public void onNext(UserEntity user) {
                        mUser = user;
                        // The default-address flag is set to 1 only when the view's intent source
                        // is 3 and it reports a click. The flag goes on the same object just
                        // stored in mUser.
                        if (mView.getIntenFrom() == 3  && mView.getIsClicked()){
                            user.setIsDefualtAddress(1);
                        }
                    }
                });

        mSubscriptions.add(subscription);
    }

    @Override
    public void loadAddress() {
        Subscription subscription = mAddressRepository
                .getAllAddress()
                .first(list -> list.size() > 0)
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<List<AddressEntity>>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoadingIndicator();
                    }

                    @Override
                    public void onCompleted() {
                        mView.stopRefresh();
                        mView.hideNoDataView();
                        mView.hideLoadingIndicator();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On any failure, including the empty-result case above, showAddress
                        // receives null rather than a list.
                        mView.showAddress(null);
                        mView.stopRefresh();
                        mView.showNoDataView();
                        mView.hideLoadingIndicator();
                    }

                    @Override
                    public void onNext(List<AddressEntity> addresses) {
                        mView.showAddress(addresses);
                    }
                });

        mSubscriptions.add(subscription);
    }

    @Override
    public void deletAddress(int addressId) {
        // The JsonArray result is ignored; only completion or error matters here. On success,
        // loadAddress adds a fresh subscription to the same composite to reload the list.
        Subscription subscription = mAddressRepository
                .deletAddress(addressId)
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<JsonArray>() {
                    @Override
                    public void onCompleted() {
                        loadAddress();
                        mView.showToastMessage(R.string.tostMessage_delet_successsful);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showToastMessage(R.string.tostMessage_delet_failed);
                    }

                    @Override
                    public void onNext(JsonArray jsonArray) {

                    }
                });

        mSubscriptions.add(subscription);
    }

    @Override
    public void updateContact(String name, String phone, String address, String unit, String buzz) {
        // Overwrites the five contact fields on the cached user and writes it through
        // PreferenceEntity.setUser. The following loadUser then replaces mUser with whatever the
        // repository delivers.
        mUser.setName(name);
        mUser.setPhone(phone);
        mUser.setAddress(address);
        mUser.setUnit(unit);
        mUser.setBuzz(buzz);
        PreferenceEntity.setUser(mUser);

        loadUser();
        // loadUser only subscribes and returns, so the confirm screen is requested before the user
        // reload finishes.
        mView.showConfirmActivity();
    }

    @Override
    public void updateGiftProductContact(String name, String phone, String address, String unit, String buzz) {
        mUser.setName(name);
        mUser.setPhone(phone);
        mUser.setAddress(address);
        mUser.setUnit(unit);
        mUser.setBuzz(buzz);
        PreferenceEntity.setUser(mUser);

        loadUser();
        // As in updateContact, the dismiss is requested without waiting for the user reload
        // started just before.
        mView.dismissActivity();
    }

    @Override
    public void testShippingArea(String name, String phone, String address, String unit, String buzz, String latLng, String placeId) {
        // Only address, latLng and placeId are sent to the repository. Name, phone, unit and buzz
        // are captured by the subscriber and handed back to the view through passAreaTest.
        Subscription subscription = mAddressRepository
                .testShippingArea(address, latLng, placeId)
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<AreaTestEntity>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoadingIndicator();
                    }

                    @Override
                    public void onCompleted() {
                        // Completion calls hideLoading, while the invalid-address and error paths
                        // call hideLoadingIndicator.
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed test request still lets the address through to passAreaTest,
                        // together with a toast that it could not be tested.
                        mView.passAreaTest(name, phone, address, unit, buzz);
                        mView.showToastMessage(R.string.tostMessage_cannot_test_address);
                        mView.hideLoadingIndicator();
                    }

                    @Override
                    public void onNext(AreaTestEntity areaTest) {
                        // A city id of 0 is treated as an invalid address. A response with cityId
                        // 0 shows the invalid-address toast and stops. Any other id, such as 5,
                        // forwards the entered contact fields to passAreaTest.
                        if (areaTest.getCityId() == 0){
                            mView.showToastMessage(R.string.tostMessage_invalid_address);
                            mView.hideLoadingIndicator();
                        }else {
                            mView.passAreaTest(name, phone, address, unit, buzz);
                        }
                    }
                });

        mSubscriptions.add(subscription);
    }

    @Override
    public void refreshAddress() {
        // Only notifies the repository and makes no subscription. The view changes only when
        // loadAddress runs again.
        mAddressRepository.refreshAddressList();
    }
}
