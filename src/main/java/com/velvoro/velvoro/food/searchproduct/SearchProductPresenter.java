/*
 * Drives the search-product screen for one shop. It loads the shop's products from the repository
 * and the cart contents from the cart helper, then hands both to the view on the UI scheduler. It
 * also sends add and remove actions to the cart. Every load subscription goes into one composite,
 * so unsubscribe can cancel all pending work together. loadProducts passes the repository's
 * category list to loadProductList, which flattens it into one product list with a category index
 * on each item.
 */
package com.velvoro.velvoro.food.searchproduct;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.common.utils.subscriber.BaseSubscriber;
import com.velvoro.velvoro.food.data.CartHelperEntity;
import com.velvoro.velvoro.food.data.ProductCategoryEntity;
import com.velvoro.velvoro.food.data.ProductEntity;
import com.velvoro.velvoro.food.data.source.ProductRepository;
import com.google.android.gms.common.internal.Preconditions;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class SearchProductPresenter implements SearchProductContract.Presenter {
    private final SearchProductContract.View mView;
    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;
    @NonNull
    private CompositeSubscription mSubscriptions;
    private final ProductRepository mProductRepository;
    /**
     * Shop that every repository and cart call is scoped to.
     */
    private int mShopId;

    @Inject
    SearchProductPresenter(@Named("products") int shopId, @NonNull SearchProductContract.View productView,
                           @NonNull BaseSchedulerProvider schedulerProvider, @NonNull ProductRepository productRepository) {
        mShopId = shopId;
        mView = Preconditions.checkNotNull(productView, "view cannot be null!");
        mSchedulerProvider = Preconditions.checkNotNull(schedulerProvider, "schedulerProvider cannot be null");
        mSubscriptions = new CompositeSubscription();
        mProductRepository = com.google.common.base.Preconditions.checkNotNull(productRepository,
                "productRepository cannot be null");
        // The presenter registers itself with the view and passes the shop id during construction,
        // before any load method can run.
        mView.setPresenter(this);
        mView.setShopId(mShopId);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // clear() unsubscribes every pending load but, unlike unsubscribe() on the composite,
        // leaves it usable, so later loads can still be added.
        mSubscriptions.clear();
    }

    @Override
    public void loadCart() {
        // just() evaluates getProductsInCart right here on the calling thread; the schedulers only
        // move delivery of the resulting map to the UI thread.
        Subscription subscription = Observable
                .just(CartHelperEntity.getProductsInCart(mShopId))
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<Map<String, ProductEntity>>() {
                    @Override
                    public void onNext(Map<String, ProductEntity> productEntityMap) {
                        mView.loadSelectedProduct(productEntityMap);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void loadProducts() {
        // Passes null as the second repository argument and hands each emitted category list to
        // loadProductList, which starts its own subscription.
        Subscription subscription = mProductRepository
                .getProducts(mShopId, null)
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<List<ProductCategoryEntity>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNext(List<ProductCategoryEntity> productCategoryEntities) {
                        loadProductList(productCategoryEntities);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
        mSubscriptions.add(subscription);
    }

    public void loadProductList(List<ProductCategoryEntity> productEntities) {
        // Stamps each product with its category's value. A category whose product list is null
        // turns the stream into an error, so toList never emits and the view receives no list. An
        // empty input still reaches the view as an empty list.
        Subscription subscription = Observable
                .from(productEntities)
                .flatMap(productCategoryEntity -> {
                    if (productCategoryEntity.getProducts() != null) {
                        return Observable.from(productCategoryEntity.getProducts())
                                .doOnNext(productEntity -> productEntity.setCategory(productCategoryEntity.getCategory()));
                    } else {
                        String errMsg = String.format(StringUtils.getString(R.string.msg_fail_loading_menu));
                        return Observable.error(new NoSuchElementException(errMsg));
                    }

                })
                .scan((prev, curr) -> {
                    if (!prev.getCategory().equals(curr.getCategory())) {
                        // 分類改變的話index會＋的
                        curr.setIndex(prev.getIndex() + 1);
                    } else {
                        curr.setIndex(prev.getIndex());
                    }

                    return curr;
                })
                .toList()
                .observeOn(mSchedulerProvider.ui())
                .subscribeOn(mSchedulerProvider.computation())
                .subscribe(new BaseSubscriber<List<ProductEntity>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNext(List<ProductEntity> productEntities) {
                        // Called once, with the whole indexed list, after every category has been
                        // flattened.
                        mView.loadProducts(productEntities);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void addSelectedProduct(final ProductEntity productEntity) {
        // Logging runs before the cart update, so if logging throws, the product is not added; the
        // message of any exception is shown as a toast.
        try {
            // add logging
            mView.addToCartLogging(productEntity);

            // add to cart
            CartHelperEntity.addProductToCart(mShopId, productEntity);
        } catch (Exception exception) {
            mView.showToastMessage(exception.getMessage());
        }
    }

    @Override
    public void removeSelectedProduct(ProductEntity productEntity) {
        try {
            // The repository removal runs first, so if it throws NoSuchElementException the cart
            // quantity is left as it was; other exception types propagate to the caller.
            mProductRepository.removeSelectProduct(mShopId, productEntity);

            CartHelperEntity.rmProductQtyFromCart(mShopId, productEntity);
        } catch (NoSuchElementException exception) {
            return;
        }
    }
}
