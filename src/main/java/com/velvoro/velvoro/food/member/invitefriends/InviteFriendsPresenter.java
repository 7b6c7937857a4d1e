/*
 * Holds the preference and user repositories, the view and the scheduler provider for the invite
 * friends screen, and registers itself with the view on construction. It starts no requests.
 * subscribe is empty, and unsubscribe clears the composite subscription, which stays usable
 * afterward.
 */
package com.velvoro.velvoro.food.member.invitefriends;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;
import com.google.common.base.Preconditions;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

/**
 * 邀请好友分享功能
 */
public class InviteFriendsPresenter implements InviteFriendsContract.Presenter {

    private final UserRepository mUserRepository;
    private final PreferenceRepository mPreferenceRepository;
    private final InviteFriendsContract.View mView;
    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;
    @NonNull
    private CompositeSubscription mSubscriptions;

    @Inject
    InviteFriendsPresenter(@NonNull PreferenceRepository preferenceRepository,
                           @NonNull UserRepository userRepository,
                           @NonNull InviteFriendsContract.View view,
                           @NonNull BaseSchedulerProvider schedulerProvider) {
        // Each dependency is null-checked with its name in the message, so a bad binding fails at
        // construction.
        this.mPreferenceRepository = Preconditions.checkNotNull(preferenceRepository, "preferenceRepository cannot be null");
        this.mUserRepository = Preconditions.checkNotNull(userRepository, "userRepository cannot be null");
        this.mView = Preconditions.checkNotNull(view, "view cannot be null!");
        this.mSchedulerProvider = Preconditions.checkNotNull(schedulerProvider, "schedulerProvider cannot be null");
        mSubscriptions = new CompositeSubscription();

        // Registering in the constructor gives the view its presenter as soon as the component
        // builds one, before the activity's injected field is set.
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        mSubscriptions.clear();
    }
}
