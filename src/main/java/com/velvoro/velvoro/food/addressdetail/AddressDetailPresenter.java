/*
 * Runs the address actions for the detail screen as RxJava work off the UI thread and reports back
 * to the view on the UI scheduler. Add, update and delete each show a toast and close the screen
 * on completion. Suggestion lookups push lists to the view, with an empty list on error. Every
 * subscription goes into one CompositeSubscription, so unsubscribe can cancel all pending work at
 * once.
 */
package com.velvoro.velvoro.food.addressdetail;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.R;
import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.common.utils.subscriber.BaseSubscriber;
import com.velvoro.velvoro.food.data.source.AddressRepository;
import com.velvoro.velvoro.food.data.source.LocationRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;
import com.google.common.base.Preconditions;
import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class AddressDetailPresenter  implements AddressDetailContract.Presenter{

    /**
     * Dependency injection
     */
    private final UserRepository mUserRepository;
    private final AddressRepository mAddressRepository;
    private final LocationRepository mLocationRepository;

    private final AddressDetailContract.View mView;

    /**
     * rx java
     */
    @NonNull
    private CompositeSubscription mSubscriptions;
    /**
     * Supplies the computation scheduler each request subscribes on and the UI scheduler its
     * callbacks run on.
     */
    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;

    @Inject
    AddressDetailPresenter(@NonNull AddressDetailContract.View addressView,
                           @NonNull UserRepository userRepository,
                           @NonNull LocationRepository locationRepository,
                           @NonNull AddressRepository addressRepository,
                           @NonNull BaseSchedulerProvider schedulerProvider){

        // Any null dependency fails construction at once with the given message, instead of
        // failing later on first use.
        mUserRepository= Preconditions.checkNotNull(userRepository,"userRepository cannot be null");
        mAddressRepository= Preconditions.checkNotNull(addressRepository,"addressRepository cannot be null");
        mLocationRepository= Preconditions.checkNotNull(locationRepository,"locationRepository cannot be null");
        mView= Preconditions.checkNotNull(addressView,"view cannot be null!");
        mSchedulerProvider = Preconditions.checkNotNull(schedulerProvider, "schedulerProvider cannot be null");

        mSubscriptions = new CompositeSubscription();

        // The view receives this presenter during construction, so it has the presenter as soon as
        // injection builds it.
        mView.setPresenter(this);


    }

    @Override
    public void unsubscribe() {
        // clear() unsubscribes every pending request but leaves the container reusable, so later
        // actions can still add to it.
        mSubscriptions.clear();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void addNewAddress(String name, String phone, String address, String unit, String buzz) {
        // The repository result is ignored in onNext; only completion matters, and it shows the
        // success toast and then finishes the screen.
        Subscription subscription = mAddressRepository.addNewAddress(name, phone, address, unit, buzz)
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<JsonArray>() {
                    @Override
                    public void onCompleted() {
                        mView.showToastMessage(R.string.tostMessage_submit_successful);
                        mView.dismissActivity();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go to the base subscriber's handling, and the screen stays open.
                        super.onError(e);
                    }

                    @Override
                    public void onNext(JsonArray jsonArray) {

                    }
                });
        // Tracked so that unsubscribe cancels the request; once it is cancelled, its toast and
        // dismiss never run.
        mSubscriptions.add(subscription);

    }

    @Override
    public void loadAutoCompleteAddress(String address) {
        Subscription subscription = mLocationRepository.getAutocompleteAddress(address)
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<List<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed lookup still calls the view, with an empty list, instead of
                        // leaving the previous suggestions.
                        mView.showAutoCompleteAddress(new ArrayList<>());
                    }

                    @Override
                    public void onNext(List<String> sources) {
                        // Each emitted list is passed on as is; onCompleted adds nothing.
                        mView.showAutoCompleteAddress(sources);
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void updateAddress(int id, String name, String phone, String address, String unit, String buzz) {
        // Mirrors addNewAddress, passing the id ahead of the five fields and showing its own
        // success message.
        Subscription subscription = mAddressRepository.updateAddress(id,name, phone, address, unit, buzz)
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<JsonArray>() {
                    @Override
                    public void onCompleted() {
                        mView.showToastMessage(R.string.tostMessgae_update_successful);
                        mView.dismissActivity();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(JsonArray jsonArray) {

                    }
                });
        mSubscriptions.add(subscription);

    }

    @Override
    public void deletAddress(int id) {
        Subscription subscription =  mAddressRepository.deletAddress(id)
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<JsonArray>() {
                    @Override
                    public void onCompleted() {
                        mView.showToastMessage(R.string.tostMessage_delet_successsful);
                        mView.dismissActivity();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike add and update, a failed delete shows its own failure toast and
                        // does not call the base error handler.
                        mView.showToastMessage(R.string.tostMessage_delet_failed);
                    }

                    @Override
                    public void onNext(JsonArray jsonArray) {

                    }
                });
        mSubscriptions.add(subscription);

    }
}
