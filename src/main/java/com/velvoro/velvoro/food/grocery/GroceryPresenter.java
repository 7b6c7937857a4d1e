/*
 * Presenter for the grocery view. It holds the preference, shop, user and product repositories, a
 * scheduler provider and a CompositeSubscription, and registers itself with the view at
 * construction. Construction throws NullPointerException naming the first null dependency it
 * checks. unsubscribe clears whatever subscriptions are held.
 */
package com.velvoro.velvoro.food.grocery;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.ProductRepository;
import com.velvoro.velvoro.food.data.source.ShopRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;
import com.google.common.base.Preconditions;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for the UI ({@link GroceryFragment}).
 */
public class GroceryPresenter implements GroceryContract.Presenter {

    private final PreferenceRepository mPreferenceRepository;
    private final ShopRepository mShopRepository;
    private final UserRepository mUserRepository;
    private final ProductRepository mProductRepository;
    private final GroceryContract.View mView;
    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;
    @NonNull
    private CompositeSubscription mSubscriptions;

    @Inject
    GroceryPresenter(@NonNull PreferenceRepository preferenceRepository,
                    @NonNull UserRepository userRepository,
                    @NonNull ShopRepository shopRepository,
                    @NonNull ProductRepository productRepository,
                    @NonNull GroceryContract.View groceryView,
                    @NonNull BaseSchedulerProvider schedulerProvider) {
        // The checks run in field order rather than parameter order. For example, if both
        // userRepository and shopRepository are null, the message is "shopRepository cannot be
        // null" because shop is checked before user.
        mPreferenceRepository = Preconditions.checkNotNull(preferenceRepository, "preferenceRepository cannot be null");
        mShopRepository = Preconditions.checkNotNull(shopRepository, "shopRepository cannot be null");
        mUserRepository = Preconditions.checkNotNull(userRepository, "userRepository cannot be null");
        mProductRepository = Preconditions.checkNotNull(productRepository, "productRepository cannot be null");
        mView = Preconditions.checkNotNull(groceryView, "view cannot be null!");
        mSchedulerProvider = Preconditions.checkNotNull(schedulerProvider, "schedulerProvider cannot be null");

        mSubscriptions = new CompositeSubscription();
        // This runs last, so the view receives a presenter whose fields are all assigned.
        mView.setPresenter(this);
    }

    @Override
    public void unsubscribe() {
        // clear unsubscribes the held subscriptions but leaves the CompositeSubscription usable,
        // so new subscriptions can be added later. Calling unsubscribe on it instead would make it
        // reject later additions.
        mSubscriptions.clear();
    }

    @Override
    public void subscribe() {

    }
}
