/*
 * Drives the product detail screen. It loads one product by shop and product id and checks the
 * user's option choices against each option's minimum and maximum. It then adds, updates or
 * removes the product in the cart and asks the view to close. Each load or check re-reads the
 * product from the repository on the computation scheduler and delivers results on the UI
 * scheduler, and each of those subscriptions is collected so unsubscribe can cancel pending work.
 * The expected order is loadProduct to show the product, then checkSelectedProduct, which routes
 * to addSelectedProduct or updateSelectedProduct; removeSeledProduct acts on the cart directly.
 */
package com.velvoro.velvoro.food.productdetail;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.R;
import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.common.utils.subscriber.BaseSubscriber;
import com.velvoro.velvoro.food.data.CartHelperEntity;
import com.velvoro.velvoro.food.data.ProductEntity;
import com.velvoro.velvoro.food.data.source.ProductRepository;
import com.google.common.base.Preconditions;
import com.hwangjr.rxbus.RxBus;

import java.util.NoSuchElementException;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Subscription;
import rx.observables.MathObservable;
import rx.subscriptions.CompositeSubscription;

public class ProductDetailPresenter implements ProductDetailContract.Presenter {

    private final ProductDetailContract.View mView;
    private final ProductRepository mProductRepository;
    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;
    @NonNull
    private CompositeSubscription mSubscriptions;

    /**
     * Fixed for the presenter's life; every repository read uses this id pair, and cart changes
     * use the shop id.
     */
    private int mProductId;
    private int mShopId;


    @Inject
    ProductDetailPresenter(@Named("shopId") int shopId, @Named("productId") int productId, @NonNull ProductRepository productRepository,
                           @NonNull ProductDetailContract.View productDetailView, @NonNull BaseSchedulerProvider schedulerProvider) {
        mShopId = shopId;
        mProductId = productId;
        mProductRepository = Preconditions.checkNotNull(productRepository, "productRepository cannot be null");
        mView = Preconditions.checkNotNull(productDetailView, "view cannot be null!");
        mSchedulerProvider = Preconditions.checkNotNull(schedulerProvider, "schedulerProvider cannot be null");
        mSubscriptions = new CompositeSubscription();
        // The presenter hands itself to the view here, so the view receives its presenter as soon
        // as the presenter is constructed.
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        mSubscriptions.clear();
    }

    @Override
    public void loadProduct() {
        Subscription subscription = mProductRepository
                .getProduct(mShopId, mProductId)
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<ProductEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // When the view reports an express order, the load error is swallowed
                        // silently; otherwise the base subscriber's default handling runs.
                        if(mView.checkExpressOrder()==false){
                            super.onError(e);
                        }

                    }

                    @Override
                    public void onNext(ProductEntity product) {
                        if (product != null) {
                            // A stored quantity of 0 is shown as 1, so the add flow starts from
                            // one item. Validation flags are reset so no option appears failed on
                            // first display.
                            if (product.getQty() == 0)
                                product.setQty(1);
                            product.getOptions().forEach(option -> option.setValidateNoPass(false));
                            mView.showProduct(product);
                        }
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void checkSelectedProduct(ProductEntity mLoadedProduct, ProductEntity product, String action) {
        // The repository read only triggers the check; the values checked come from the product
        // argument.
        Subscription subscription = mProductRepository
                .getProduct(mShopId, mProductId)
                .flatMap(loadedProduct -> {

                    if (product != null && product.getOptions().size() > 0) {
                        return Observable.from(product.getOptions())
                                .flatMap(option -> MathObservable.sumInteger(Observable.from(option.getItems())
                                        .map(o -> o.getQty())).flatMap(sum -> {
                                    if (sum < option.getMin()) {
                                        // Only a minimum failure is announced on the bus. Both
                                        // failures end the whole check with a formatted message,
                                        // so onCompleted never runs.
                                        RxBus.get().post("product_option_check_min");
                                        return Observable.error(new NoSuchElementException(
                                                String.format(mView.getViewContext().getString(R.string.fragment_shop_detail_option_least), option.getLabel(), String.valueOf(option.getMin()))
                                        ));
                                    } else if (sum > option.getMax()) {
                                        return Observable.error(new NoSuchElementException(
                                                String.format(mView.getViewContext().getString(R.string.fragment_shop_detail_option_most), option.getLabel(), String.valueOf(option.getMax()))
                                        ));
                                    }
                                    return Observable.empty();
                                }));
                    }
                    return Observable.empty();

                }).subscribeOn(mSchedulerProvider.computation()).observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<Object>() {

                    // Reached only when every option passes, or when the product is null or has no
                    // options.
                    @Override
                    public void onCompleted() {
                        if (product != null) {
                            boolean isUpdate = false;
                            // Both update actions replace the cart entry based on mLoadedProduct;
                            // add and any other action string add a new entry.
                            if(action.equals("update") || action.equals("exp_update")){
                                isUpdate = true;
                            }

                            boolean isAdd = false;
                            if(action.equals("add")){
                                isAdd = true;
                            }
                            if (isUpdate) {
                                updateSelectedProduct(mLoadedProduct, product);
                            } else if (isAdd) {
                                addSelectedProduct(product);
                            } else {
                                addSelectedProduct(product);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(Object product) {

                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void addSelectedProduct(ProductEntity product) {
        // Re-reads the product so the cart gets the repository's fields, taking only quantity,
        // options and the view's note from the edited product.
        Subscription subscription = mProductRepository
                .getProduct(mShopId, mProductId)
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<ProductEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed read shows a toast and leaves the screen open.
                        mView.showToastMessage(R.string.tostMessage_add_failed);
                    }

                    @Override
                    public void onNext(ProductEntity item) {
                        if (item != null) {
                            item.setQty(product.getQty());
                            item.setOptions(product.getOptions());
                            item.setmNote(mView.getNote());

                            try {
                                //用于上報
                                mView.addToCartLogging(item);
                                CartHelperEntity.addProductToCart(mShopId, item);
                                RxBus.get().post("updateSelectedProducts");

                            } catch (Exception e) {
                                // A failure while logging or adding is only shown as a toast; the
                                // screen still closes below.
                                mView.showToastMessage(e.getMessage());
                            }

                            mView.dismissActivity();
                        }
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void updateSelectedProduct(ProductEntity mLoadesProduct, ProductEntity product) {
        // Unlike the add path, this runs synchronously and makes no repository read.
        product.setmNote(mView.getNote());
        CartHelperEntity.updateProductCart(mShopId, mLoadesProduct, product);
        mView.dismissActivity();
    }

    @Override
    public void removeSeledProduct(ProductEntity product) {
        try {
            // The cart entry is found by the product's local key, not its product id. On failure
            // the screen stays open and shows the error message.
            CartHelperEntity.removeProductFromCart(mShopId, product.getLocalProductKey());
            mView.dismissActivity();
        } catch (Exception e) {
            mView.showToastMessage(e.getMessage());
        }
    }

}
