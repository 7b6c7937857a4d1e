/*
 * Presenter for the grocery product detail screen. Its constructor null-checks the four
 * repositories, the view and the scheduler provider, failing fast with a NullPointerException
 * carrying the given message, then registers itself with the view. Subscriptions added to the
 * composite are dropped by unsubscribe, which leaves the composite usable for a later subscribe.
 */
package com.velvoro.velvoro.food.grocery.detail;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.ProductRepository;
import com.velvoro.velvoro.food.data.source.ShopRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;
import com.google.common.base.Preconditions;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

public class GroceryProductDetailPresenter implements GroceryProductDetailContract.Presenter {
    @NonNull
    private CompositeSubscription mSubscriptions;
    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;
    private final PreferenceRepository mPreferenceRepository;
    private final UserRepository mUserRepository;
    private final ShopRepository mShopRepository;
    private final ProductRepository mProductRepository;
    private final GroceryProductDetailContract.View mView;

    @Inject
    GroceryProductDetailPresenter(@NonNull PreferenceRepository preferenceRepository,
                                  @NonNull UserRepository userRepository,
                                  @NonNull ShopRepository shopRepository,
                                  @NonNull ProductRepository productRepository,
                                  @NonNull GroceryProductDetailContract.View view,
                                  @NonNull BaseSchedulerProvider schedulerProvider) {
        mPreferenceRepository = Preconditions.checkNotNull(preferenceRepository, "preferenceRepository cannot be null");
        mShopRepository = Preconditions.checkNotNull(shopRepository, "shopRepository cannot be null");
        mUserRepository = Preconditions.checkNotNull(userRepository, "userRepository cannot be null");
        mProductRepository = Preconditions.checkNotNull(productRepository, "productRepository cannot be null");
        mView = Preconditions.checkNotNull(view, "view cannot be null!");
        mSchedulerProvider = Preconditions.checkNotNull(schedulerProvider, "schedulerProvider cannot be null");

        mSubscriptions = new CompositeSubscription();

        // Done after every field is assigned, so a view that calls back into the presenter right
        // away sees them set.
        mView.setPresenter(this);
    }


    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // clear() unsubscribes every held subscription but, unlike unsubscribe() on the composite,
        // keeps it open so new ones can be added later.
        mSubscriptions.clear();
    }



}
