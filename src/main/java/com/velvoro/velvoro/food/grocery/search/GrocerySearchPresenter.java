/*
 * Coordinates the grocery search screen. The constructor null-checks its four repositories, the
 * view and the scheduler provider, then creates a CompositeSubscription and registers itself with
 * the view. unsubscribe() clears that composite, which cancels the subscriptions it holds while
 * leaving the presenter reusable.
 */
package com.velvoro.velvoro.food.grocery.search;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.ProductRepository;
import com.velvoro.velvoro.food.data.source.ShopRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;
import com.google.common.base.Preconditions;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

public class GrocerySearchPresenter implements GrocerySearchContract.Presenter {
  @NonNull
  private final BaseSchedulerProvider mSchedulerProvider;
  private final PreferenceRepository mPreferenceRepository;
  @NonNull
  private CompositeSubscription mSubscriptions;
  private final ShopRepository mShopRepository;
  private final UserRepository mUserRepository;
  private final ProductRepository mProductRepository;
  private final GrocerySearchContract.View mView;

  @Inject
  GrocerySearchPresenter(@NonNull PreferenceRepository myPreferenceRepository,
                   @NonNull UserRepository userRepository,
                   @NonNull ShopRepository shopRepository,
                   @NonNull ProductRepository productRepository,
                   @NonNull GrocerySearchContract.View view,
                   @NonNull BaseSchedulerProvider schedulerProvider) {
    // Guava's checkNotNull throws NullPointerException with the given message, so a missing
    // dependency fails at construction instead of on first use.
    mPreferenceRepository = Preconditions.checkNotNull(myPreferenceRepository, "preferenceRepository cannot be null");
    mShopRepository = Preconditions.checkNotNull(shopRepository, "shopRepository cannot be null");
    mUserRepository = Preconditions.checkNotNull(userRepository, "userRepository cannot be null");
    mProductRepository = Preconditions.checkNotNull(productRepository, "productRepository cannot be null");
    mView = Preconditions.checkNotNull(view, "view cannot be null!");
    mSchedulerProvider = Preconditions.checkNotNull(schedulerProvider, "schedulerProvider cannot be null");
    mSubscriptions = new CompositeSubscription();
    // Registration comes after every field is assigned, because the view receives this object and
    // could call back into it at once.
    mView.setPresenter(this);
  }

  @Override
  public void unsubscribe() {
    // In RxJava, clear() on a CompositeSubscription unsubscribes what it holds but keeps the
    // composite usable. Subscriptions added after a later subscribe() are therefore still tracked,
    // which unsubscribe() on the composite would prevent.
    mSubscriptions.clear();
  }

  @Override
  public void subscribe() {

  }
}
