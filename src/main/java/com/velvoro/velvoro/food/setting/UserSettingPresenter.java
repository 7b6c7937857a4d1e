/*
 * Carries out the settings screen's email work against UserRepository, running each request on the
 * computation scheduler and delivering results on the UI scheduler. Binding is a chain:
 * bindEmailCheckUser refreshes and reloads the user, then bindEmail sets the address, then
 * updateEmailAddress stores it and shows it as unverified. initEmailAddress fills the view with
 * the stored email and its flag. Every subscription goes into one CompositeSubscription, which
 * unsubscribe() clears to stop pending callbacks into the view.
 */
package com.velvoro.velvoro.food.setting;

import android.util.Log;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.common.utils.subscriber.BaseSubscriber;
import com.velvoro.velvoro.food.data.TestEntity;
import com.velvoro.velvoro.food.data.UserEntity;
import com.velvoro.velvoro.food.data.source.UserRepository;
import com.velvoro.velvoro.food.data.source.remote.response.EmailResponse;
import com.google.android.gms.common.internal.Preconditions;
import com.google.gson.JsonSyntaxException;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class UserSettingPresenter implements UserSettingContract.Presenter{

    @NonNull
    private final UserSettingContract.View mView;
    private UserRepository mUserRepository;

    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;

    @NonNull
    private CompositeSubscription mSubscriptions;

    /**
     * Dagger strictly enforces that arguments not marked with {@code @Nullable} are not injected
     * with {@code @Nullable} values.
     */

    @Inject
    UserSettingPresenter(@NonNull UserSettingContract.View firmDetailView,
                         @NonNull BaseSchedulerProvider schedulerProvider,
                         @NonNull UserRepository userRepository) {
        // All three dependencies must be non-null; the checks throw here so that a wiring gap
        // shows up at construction.
        mView = Preconditions.checkNotNull(firmDetailView, "view cannot be null!");
        mSchedulerProvider = Preconditions.checkNotNull(schedulerProvider, "schedulerProvider cannot be null");
        mUserRepository = Preconditions.checkNotNull(userRepository, "userRepository cannot be null");

        mSubscriptions = new CompositeSubscription();

        // Registering with the view is how the fragment gets its mPresenter, so the view has no
        // presenter until this constructor has run.
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // clear() unsubscribes everything added so far but leaves the container usable, so later
        // requests can still be added afterwards.
        mSubscriptions.clear();
    }


    @Override
    public void bindEmailCheckUser(String email_address) {

        mUserRepository.refreshUser();
        // The binding waits on this user read. Completion moves on to bindEmail with the same
        // address, and an error sends the user to the user activity instead of binding.
        Subscription subscription = mUserRepository
                .getUser()
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<UserEntity>() {
                    @Override
                    public void onCompleted() {
                        bindEmail(email_address);
                    }

                    // Emitted users are ignored; only completion or failure decides the next step.
                    @Override
                    public void onNext(UserEntity data) {
                        //do nothing
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showUserActivity();
                    }

                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void bindEmail(String email_address) {
        Subscription subscription =  mUserRepository
                .setEmailAddress(email_address)
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<EmailResponse>() {
                    @Override
                    public void onCompleted() {
                        mView.showToastMessage("Successful!!");
                        // On success the address is saved through updateEmailAddress, which then
                        // redraws the view.
                        updateEmailAddress(email_address);

                    }

                    @Override
                    public void onNext(EmailResponse data) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A JsonSyntaxException is handled exactly like completion: the success
                        // toast is shown and the address is stored. Other errors go to
                        // BaseSubscriber's default handling.
                        if (e instanceof JsonSyntaxException) {
                            mView.showToastMessage("Successful!!");
                            updateEmailAddress(email_address);
                        } else {
                            super.onError(e);
                        }
                        // Logged for every error path, including the one treated as success.
                        Log.d("email_binding", "error is bindEmail" + e.toString());
                    }

                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void initEmailAddress() {

        Subscription subscription =  mUserRepository
                .getUser()
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<UserEntity>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(UserEntity userEntity) {
                        Log.d("email_binding", "works");
                        // Each emitted user replaces the shown address and verification flag, so
                        // more than one emission simply redraws the view.
                        mView.showEmail(userEntity.getmEmail(), userEntity.getmEmailVerified());

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.d("email_binding", "error is initEmailAddress" + e.toString());
                    }

                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void updateEmailAddress(final String email_address) {
        Subscription subscription =  mUserRepository
                .updateEmailAddress(email_address)
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<UserEntity>() {
                    @Override
                    public void onCompleted() {
                        // A newly set address is always shown with flag 0, meaning unverified. It
                        // uses the address passed in rather than anything the repository returned.
                        mView.showEmail(email_address, 0);
                    }

                    @Override
                    public void onNext(UserEntity userEntity) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.d("email", "update error : " + e.toString());

                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void test() {
        // Only logs the repository's test response; nothing reaches the view.
        Subscription subscription = mUserRepository.test()
                        .subscribeOn(mSchedulerProvider.computation())
                        .observeOn(mSchedulerProvider.ui())
                        .subscribe(new BaseSubscriber<TestEntity>() {
                            @Override
                            public void onCompleted() {
                                Log.d("apitest", "test result onCompleted");
                            }

                            @Override
                            public void onNext(TestEntity testEntity) {
                                Log.d("apitest", "test result onNext" + testEntity.toString());
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                Log.d("apitest", "apitest error : " + e.toString() );
                            }

                        });
        mSubscriptions.add(subscription);
    }
}
