/*
 * Presenter for the one-category screen. It holds the preference, user, shop and product
 * repositories, a scheduler provider and the view, and attaches itself to the view when
 * constructed. A CompositeSubscription collects Rx subscriptions so that unsubscribe can cancel
 * them together.
 */
package com.velvoro.velvoro.food.grocery.onecategory;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.ProductRepository;
import com.velvoro.velvoro.food.data.source.ShopRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;
import com.google.common.base.Preconditions;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

public class GroceryOneCategoryPresenter implements GroceryOneCategoryContract.Presenter {

    private final GroceryOneCategoryContract.View mView;
    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;
    @NonNull
    private CompositeSubscription mSubscriptions;
    private final PreferenceRepository mPreferenceRepository;
    private final UserRepository mUserRepository;
    private final ShopRepository mShopRepository;
    private final ProductRepository mProductRepository;

    @Inject
    GroceryOneCategoryPresenter(@NonNull PreferenceRepository preferenceRepository,
                                @NonNull UserRepository userRepository,
                                @NonNull ShopRepository shopRepository,
                                @NonNull ProductRepository productRepository,
                                @NonNull GroceryOneCategoryContract.View groceryOneCategoryView,
                                @NonNull BaseSchedulerProvider schedulerProvider) {

        // Every dependency is checked up front with Guava, so a null fails at construction with a
        // NullPointerException carrying the matching message rather than at first use.
        mPreferenceRepository = Preconditions.checkNotNull(preferenceRepository, "preferenceRepository cannot be null");
        mShopRepository = Preconditions.checkNotNull(shopRepository, "shopRepository cannot be null");
        mUserRepository = Preconditions.checkNotNull(userRepository, "userRepository cannot be null");
        mProductRepository = Preconditions.checkNotNull(productRepository, "productRepository cannot be null");

        mView = Preconditions.checkNotNull(groceryOneCategoryView, "view cannot be null!");

        mSchedulerProvider = Preconditions.checkNotNull(schedulerProvider, "schedulerProvider cannot be null");

        // Created before setPresenter so the composite already exists if the view calls back into
        // the presenter during registration.
        mSubscriptions = new CompositeSubscription();
        // Runs last, so the view receives a presenter whose fields are all assigned.
        mView.setPresenter(this);
    }

    @Override
    public void unsubscribe() {
        // clear unsubscribes every held subscription but keeps the composite usable, so later
        // subscriptions can still be added. Calling unsubscribe on it instead would immediately
        // cancel anything added afterward.
        mSubscriptions.clear();
    }

    @Override
    public void subscribe() {

    }

}
