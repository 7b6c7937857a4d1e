/*
 * Holds the add-card presenter. The constructor rejects a null view, scheduler or repository,
 * creates the subscription group and registers itself with the view. unsubscribe clears that
 * group.
 */
package com.velvoro.velvoro.food.mycards.addNewCard;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.UserRepository;
import com.google.android.gms.common.internal.Preconditions;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

public class AddNewCardPresenter implements AddNewCardContract.Presenter {

    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;

    @NonNull
    private CompositeSubscription mSubscriptions;

    private UserRepository mUserRepository;

    private final AddNewCardContract.View mView;

    @Inject
    AddNewCardPresenter(@NonNull AddNewCardContract.View view,
                      @NonNull BaseSchedulerProvider schedulerProvider,
                      @NonNull UserRepository userRepository) {
        // checkNotNull throws with the given message on null, so a missing dependency fails at
        // injection instead of on first use.
        mView = Preconditions.checkNotNull(view, "view cannot be null!");
        mSchedulerProvider = Preconditions.checkNotNull(schedulerProvider, "schedulerProvider cannot be null");
        mUserRepository = Preconditions.checkNotNull(userRepository, "userRepository cannot be null");
        mSubscriptions = new CompositeSubscription();

        // Runs after every field is set, so the view never receives a half-built presenter.
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // clear unsubscribes every held subscription but leaves the group usable, so the presenter
        // can subscribe again later.
        mSubscriptions.clear();
    }
}
