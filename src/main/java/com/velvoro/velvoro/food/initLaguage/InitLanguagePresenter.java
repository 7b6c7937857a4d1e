/*
 * Forwards the language chosen on the screen to PreferenceRepository. The constructor checks all
 * three dependencies, creates the subscription group and registers itself on the view, so building
 * the presenter is enough to wire both sides.
 */
package com.velvoro.velvoro.food.initLaguage;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.google.android.gms.common.internal.Preconditions;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

public class InitLanguagePresenter implements InitLanguageContract.Presenter {

    @NonNull
    private PreferenceRepository mPreferenceRepository;

    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;
    @NonNull
    private CompositeSubscription mSubscriptions;
    private final InitLanguageContract.View mView;

    @Inject
    InitLanguagePresenter(@NonNull InitLanguageContract.View view, PreferenceRepository preferenceRepository, @NonNull BaseSchedulerProvider schedulerProvider) {
        // A null argument throws NullPointerException with its message before the presenter
        // registers on the view.
        mView = Preconditions.checkNotNull(view, "view cannot be null!");
        mPreferenceRepository = Preconditions.checkNotNull(preferenceRepository, "preferenceRepository cannot be null");
        mSchedulerProvider = Preconditions.checkNotNull(schedulerProvider, "schedulerProvider cannot be null");
        mSubscriptions = new CompositeSubscription();
        // Registering last means the view only receives a fully built presenter.
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unsubscribe() {
        // clear unsubscribes the held subscriptions but leaves the group usable, so later
        // subscriptions can still be added.
        mSubscriptions.clear();
    }

    @Override
    public void saveLanguageSetting(String language) {

        // The value is passed on as given; the fragment calls this only with a non-empty code.
        mPreferenceRepository.saveLanguageSetting(language);

    }



}
