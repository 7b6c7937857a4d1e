/*
 * Drives the gift-products screen: it fetches the gift category for a fixed shop and the current
 * area, loads the user and that user's detail to show credit and address state, and sends or
 * stores a chosen gift. Each load subscribes on a background scheduler, delivers on the UI
 * scheduler and adds its Subscription to one CompositeSubscription, which unsubscribe() clears.
 * mAreaId starts at 0 and is set by getNearById, which then starts the product and user loads, so
 * calling loadGiftProducts first queries area 0. A completed product load or a successful gift
 * request triggers loadUser, which refreshes the repository before reading the user.
 */
package com.velvoro.velvoro.food.giftproducts;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.common.utils.subscriber.BaseSubscriber;
import com.velvoro.velvoro.food.data.ProductCategoryEntity;
import com.velvoro.velvoro.food.data.ProductEntity;
import com.velvoro.velvoro.food.data.UserEntity;
import com.velvoro.velvoro.food.data.source.AreaRepository;
import com.velvoro.velvoro.food.data.source.ProductRepository;
import com.velvoro.velvoro.food.data.source.UserDetailEntity;
import com.velvoro.velvoro.food.data.source.UserRepository;
import com.velvoro.velvoro.food.data.source.remote.response.OrderResponse;
import com.google.common.base.Preconditions;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Listens to user actions from the UI, retrieves the data and updates
 * the UI as required.
 */
class GiftProductsPresenter implements GiftProductsContract.Presenter {

    private final ProductRepository mProductRepository;

    private final AreaRepository mArearRepository;

    private final GiftProductsContract.View mView;

    private final UserRepository mUserRepository;

    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;

    /**
     * Holds every subscription started here so unsubscribe() can cancel them together; clear()
     * leaves the container usable for later loads.
     */
    @NonNull
    private CompositeSubscription mSubscriptions;

    /**
     * Area passed to getGiftProducts; it stays 0 until getNearById's onNext stores the nearby area
     * id.
     */
    private int mAreaId;

    /**
     * Shop id passed to the product repository's gift, request, select and clear calls; it is
     * never reassigned in this class.
     */
    private int mShopId = 12978;

    @Inject
    GiftProductsPresenter(@NonNull ProductRepository productRepository,
                          @Nullable AreaRepository areaRepository,
                          @NonNull UserRepository userRepository,
                          @NonNull GiftProductsContract.View giftProductsView,
                          @NonNull BaseSchedulerProvider schedulerProvider) {
        // Each dependency is null-checked, so a null argument, areaRepository included, fails at
        // construction with the given message.
        mArearRepository = Preconditions.checkNotNull(areaRepository, "areaRepository cannot be null");
        mProductRepository = Preconditions.checkNotNull(productRepository, "productRepository cannot be null");
        mUserRepository = Preconditions.checkNotNull(userRepository, "userRepository cannot be null");
        mView = Preconditions.checkNotNull(giftProductsView, "view cannot be null!");
        mSchedulerProvider = Preconditions.checkNotNull(schedulerProvider, "schedulerProvider cannot be null");

        mSubscriptions = new CompositeSubscription();
        // The presenter registers with the view only after every field is set, so the view calls
        // back into a fully built presenter.
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // Unsubscribes all pending loads so their callbacks no longer reach the view; subscribe()
        // does nothing, so loads start only when called explicitly.
        mSubscriptions.clear();
    }

    @Override
    public void loadGiftProducts() {
        // The category reaches onNext on the UI scheduler; a null category, or one whose product
        // list is null or empty, shows the no-data view instead of the list.
        Subscription subscription = mProductRepository
                .getGiftProducts(mShopId, mAreaId)
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<ProductCategoryEntity>() {
                    @Override
                    public void onNext(ProductCategoryEntity cateGory) {
                        if (cateGory != null) {
                            List<ProductEntity> products = cateGory.getProducts();
                            if (products != null && products.size() > 0) {
                                mView.hideNoDataView();
                                mView.showGiftProducts(products);
                            } else {
                                mView.showNoDataView();
                            }
                        } else {
                            mView.showNoDataView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error shows the no-data view after the base handling; loadUser is not
                        // started here because onCompleted does not run after onError.
                        super.onError(e);
                        mView.showNoDataView();
                    }

                    @Override
                    public void onCompleted() {
                        // User credit is reloaded only after the product stream completes without
                        // error.
                        loadUser();
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void getNearById() {
        // Each emitted area id replaces mAreaId and then starts both the product and user loads.
        Subscription subscription = mArearRepository.getNearAreaId().
                subscribeOn(mSchedulerProvider.computation()).
                observeOn(mSchedulerProvider.ui()).
                subscribe(new BaseSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer id) {
                        mAreaId = id;
                        // loadGiftProducts reads mAreaId, so it must run after the assignment
                        // above; with its own onCompleted, one emitted id can start loadUser
                        // twice.
                        loadGiftProducts();
                        loadUser();
                    }

                    @Override
                    public void onCompleted() {
                    }

                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void loadUser() {
        // Asks the repository to refresh before the user stream below is subscribed.
        mUserRepository.refreshUser();
        Subscription subscription = mUserRepository
                .getUser()
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<UserEntity>() {
                    @Override
                    public void onNext(UserEntity user) {
                        // Each emitted user starts a separate detail load keyed by its cid.
                        loadUserDetail(user);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed user lookup shows the placeholder credit "--" instead of a
                        // number.
                        mView.showCredit("--");
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
        mSubscriptions.add(subscription);
    }

    private void loadUserDetail(UserEntity user) {
        // The detail load runs on the io scheduler, while the other loads here use the computation
        // scheduler.
        Subscription subscription = mUserRepository
                .getUserDetail(user.getCid())
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<UserDetailEntity>() {
                    @Override
                    public void onNext(UserDetailEntity detail) {
                        // String.valueOf renders the credit, e.g. a credit of 120 is shown as
                        // "120".
                        mView.showCredit(String.valueOf(detail.getCredit()));
                        mView.setIsAddressSelected(detail.getIsDefualtAddress());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors get only the base handling, so the credit and address state shown
                        // before stay as they were.
                        super.onError(e);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void requestGiftProduct(final ProductEntity gift) {
        // The user is fetched first, and flatMap sends the gift request for mShopId only after a
        // user is emitted, so a failed user lookup never reaches requestGiftProduct.
        Subscription subscription =
                mProductRepository.getUser()
                        .doOnError(throwable -> mSchedulerProvider.ui().createWorker()
                                .schedule(() -> mView.showUserActivity()))
                        .flatMap(user -> mProductRepository.requestGiftProduct(mShopId, gift))
                        .subscribeOn(mSchedulerProvider.computation())
                        .observeOn(mSchedulerProvider.ui())
                        .subscribe(new BaseSubscriber<OrderResponse>() {
                            @Override
                            public void onNext(OrderResponse orderResponse) {

                            }

                            @Override
                            public void onCompleted() {
                                // On success the dialog is closed, the redeem success is shown,
                                // and the user is reloaded so the credit shown is current.
                                mView.dismissDialog();
                                mView.successRedeem();
                                loadUser();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }
                        });

        mSubscriptions.add(subscription);

    }

    @Override
    public void addGiftProduct(ProductEntity p) {
        try {
            // Any exception from storing the selection is shown as a toast with its message
            // instead of being thrown on.
            mProductRepository.addSelectProduct(mShopId, p);
        } catch (Exception e) {
            mView.showToastMessage(e.getMessage());
        }
    }

    @Override
    public void clearGiftProduct() {
        // Clears the stored product order for mShopId.
        mProductRepository.clearProductOrder(mShopId);
    }

}
