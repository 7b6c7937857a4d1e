/*
 * Holds one shop id and works that shop's cart for the grocery category view. loadCart reads the
 * cart and hands the map to the view on the ui scheduler. Add and remove write through
 * CartHelperEntity, and remove also goes through the repository. The shop id is 0 until setShopId
 * is called, so earlier calls use shop 0.
 */
package com.velvoro.velvoro.food.products.grocery;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.common.utils.subscriber.BaseSubscriber;
import com.velvoro.velvoro.food.data.CartHelperEntity;
import com.velvoro.velvoro.food.data.ProductEntity;
import com.velvoro.velvoro.food.data.source.ProductRepository;
import com.google.android.gms.common.internal.Preconditions;

import java.util.Map;
import java.util.NoSuchElementException;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class GroceryCategoryPresenter implements GroceryCategoryContract.Presenter {
    private final GroceryCategoryContract.View mView;

    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;

    @NonNull
    private CompositeSubscription mSubscriptions;
    private final ProductRepository mProductRepository;

    private int mShopId;

    /**
     * Registers itself with the view at the end of construction, so the view holds the presenter
     * as soon as injection builds it.
     */
    @Inject
    GroceryCategoryPresenter(@NonNull GroceryCategoryContract.View view, @NonNull BaseSchedulerProvider schedulerProvider, @NonNull ProductRepository productRepository) {
        mView = Preconditions.checkNotNull(view, "view cannot be null!");
        mSchedulerProvider = Preconditions.checkNotNull(schedulerProvider, "schedulerProvider cannot be null");
        mSubscriptions = new CompositeSubscription();
        mProductRepository = com.google.common.base.Preconditions.checkNotNull(productRepository, "productRepository cannot be null");
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    /**
     * clear stops reads still in progress but leaves the composite usable for later loadCart
     * calls.
     */
    @Override
    public void unsubscribe() {
        mSubscriptions.clear();
    }
    
    @Override
    public void setShopId(int shopId) {
        mShopId = shopId;
    }

    @Override
    public void loadCart() {
        // Observable.just takes a value that is already computed, so the cart is read on the
        // calling thread when loadCart runs. The schedulers only move the delivery, which arrives
        // on the ui scheduler.
        Subscription loadCartSubscription = Observable.just(CartHelperEntity.getProductsInCart(mShopId))
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<Map<String, ProductEntity>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Map<String, ProductEntity> strings) {
                        mView.loadSelectedProduct(strings);
                    }
                });
        mSubscriptions.add(loadCartSubscription);
    }

    @Override
    public void addSelectedProduct(ProductEntity selectedProduct) {
        try {
            // Logging comes before the add, so a failed add has still been logged. Any exception's
            // message is shown as a toast instead of being thrown.
            mView.addToCartLogging(selectedProduct);
            CartHelperEntity.addProductToCart(mShopId, selectedProduct);
        } catch (Exception e) {
            mView.showToastMessage(e.getMessage());
        }
    }

    @Override
    public void removeSelectedProduct(ProductEntity selectedProduct) {
        try {
            // If the repository throws NoSuchElementException, the cart step is skipped and
            // nothing is reported; other exceptions propagate.
            mProductRepository.removeSelectProduct(mShopId, selectedProduct);
            CartHelperEntity.rmProductQtyFromCart(mShopId, selectedProduct);
        } catch (NoSuchElementException e) {
        }
    }
}
