/*
 * Drives a product menu screen for one shop. It fetches product categories from the repository on
 * the io scheduler and hands them to the view on the ui scheduler, then flattens them into an
 * indexed product list and restores cart selections. mCurStyleType picks the layout path ("split",
 * "fill" or "card"), and mShippingType feeds the repository query. mProductCategories is shared
 * between the load result and the previous-cart fallback. Every Rx subscription goes into
 * mSubscriptions so that unsubscribe can cancel pending work, and cart edits go to both the
 * repository and CartHelperEntity.
 */
package com.velvoro.velvoro.food.products;

import android.util.Log;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.common.utils.subscriber.BaseSubscriber;
import com.velvoro.velvoro.food.data.CartHelperEntity;
import com.velvoro.velvoro.food.data.ProductCategoryEntity;
import com.velvoro.velvoro.food.data.ProductEntity;
import com.velvoro.velvoro.food.data.SaveCartHelperEntity;
import com.velvoro.velvoro.food.data.source.ProductRepository;
import com.google.common.base.Preconditions;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class ProductsPresenter implements ProductsContract.Presenter{

    private final ProductRepository mProductRepository;

    private final ProductsContract.View mView;

    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;

    @NonNull
    private CompositeSubscription mSubscriptions;

    /**
     * Last category list delivered by loadProducts; it stays null until then, and
     * loadProductsFromPrevCart passes it on as it is.
     */
    private List<ProductCategoryEntity> mProductCategories;

    /**
     * Shipping type sent with each getProducts query; it starts as "delivery", and
     * setShipping_type changes it only for later loads.
     */
    private String mShippingType = "delivery";

    /**
     * Product whose options open by themselves once the list loads; 0 means none is pending.
     */
    private int mProductId;

    private int mShopId;

    private String mCurStyleType;

    /**
     * Once true, later product lists skip the order-again merge, so mOrderedItems go into the cart
     * only on the first list delivered.
     */
    private boolean hasProductList = false;

    private List<ProductEntity> mOrderedItems;

    @Inject
     ProductsPresenter(@Named("products") int shopId,
                       @Named("orderedItems") List<ProductEntity> orderedItems,
                       @Named("productId") int productId,
                       @NonNull ProductRepository shopsRepository,
                       @NonNull ProductsContract.View productsView,
                       @NonNull BaseSchedulerProvider schedulerProvider) {
        mOrderedItems = orderedItems;
        mShopId = shopId;
        mProductId = productId;
        mProductRepository = Preconditions.checkNotNull(shopsRepository, "productRepository cannot be null");
        mView = Preconditions.checkNotNull(productsView, "view cannot be null!");
        mSchedulerProvider = Preconditions.checkNotNull(schedulerProvider, "schedulerProvider cannot be null");

        mSubscriptions = new CompositeSubscription();

        // Runs after every field is set, so the view can call back into the presenter straight
        // away.
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // clear() unsubscribes pending work but leaves the composite usable, so later loads can
        // still add subscriptions to it.
        mSubscriptions.clear();
    }

    @Override
    public void setShopStyleType(String shopStyleType) {
        this.mCurStyleType = shopStyleType;
    }

    @Override
    public void loadProducts() {
        Log.e("okhttp: -- ProductsPresenter"," ------ loadProducts");
        mProductRepository.refreshProducts();
        Subscription subscription = mProductRepository
                .getProducts(mShopId,mShippingType)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<List<ProductCategoryEntity>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(List<ProductCategoryEntity> productCategories) {
                        mView.hideLoading();
                        mProductCategories = productCategories;

                        mView.showCategories(mProductCategories);
                        CartHelperEntity.getProductsInCart(mShopId,mProductCategories);
                        // A switch on a String throws NullPointerException when mCurStyleType is
                        // null, so setShopStyleType must run before results arrive; any other
                        // unknown value skips both list loads.
                        switch (mCurStyleType){
                            case "split":
                            case "fill":
                                loadProductList(mProductCategories);
                                loadSelectedProducts(mProductCategories);
                                break;
                            case "card":
                                mView.showProductListByCard(mProductCategories);
                                loadSelectedProducts(mProductCategories);
                                break;
                        }

                    }

                    @Override
                    public void onCompleted() {

                    }
                });
        mSubscriptions.add(subscription);
    }

    private void checkDiscountDished(final List<ProductEntity> productEntities){
        // With no pending product the list is not scanned at all.
        if(mProductId == 0)return;
        for(ProductEntity productEntity : productEntities){
            if(productEntity.getProductId() == mProductId){
                mView.showOptions(mShopId,productEntity);
                // Resetting to 0 means a later reload will not open the options again.
                mProductId = 0;
            }
        }
    }

    @Override
    public void loadProductList(List<ProductCategoryEntity> categories) {
        // Flattens the categories into one product list in category order, tagging each product
        // with its category name; Observable.from emits synchronously, so products from different
        // categories do not interleave.
        Subscription subscription = Observable.from(categories)
                .flatMap(category -> {
                    if(category.getProducts() != null){
                        return Observable.from(category.getProducts())
                                .doOnNext(product -> product.setCategory(category.getCategory()));
                    }else{
                        // A category with a null product list ends the whole stream with an error,
                        // so onNext and onCompleted never run and no products reach the view.
                        return Observable.error(new NoSuchElementException(String.format(StringUtils.getString(R.string.msg_fail_loading_menu))));
                    }
                })
                .scan((pre,next) ->{
                    // advance the index whenever the category changes
                    if(!pre.getCategory().equals(next.getCategory())){
                        // scan emits the first product untouched, so its own index is the starting
                        // value; for categories A, A, B with a start of 0, the indexes come out as
                        // 0, 0, 1.
                        next.setIndex(pre.getIndex() + 1);
                    }else {
                        next.setIndex(pre.getIndex());
                    }
                    return next;
                })
                .toList()
                .observeOn(mSchedulerProvider.ui())
                .subscribeOn(mSchedulerProvider.io())
                .subscribe(new BaseSubscriber<List<ProductEntity>>(){
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        mView.hideLoadingIndicator();
                        // The same null-string rule holds here; an unknown style leaves the
                        // category orientation unchanged.
                        switch (mCurStyleType){
                            case "split":
                                mView.setCategoryVertical();
                                break;
                            case "fill":
                            case "card":
                                mView.setCategoryHorizontal();
                                break;
                        }

                    }

                    @Override
                    public void onNext(List<ProductEntity> products) {
                        // Runs on every list delivered, but it acts only while mProductId is
                        // non-zero.
                        checkDiscountDished(products);
                        mView.showProducts(products);
                        // The order-again merge needs a non-empty mOrderedItems and happens at
                        // most once for each presenter.
                        if(mOrderedItems != null
                                && mOrderedItems.size() > 0
                                && !hasProductList){
                            loadOrderAgain(products);
                            hasProductList = true;
                        }
                    }
                });
        mSubscriptions.add(subscription);
    }

    private void loadOrderAgain(List<ProductEntity> products) {
        CartHelperEntity.orderAgain(mShopId,products,mOrderedItems);
        mView.notifySelectedProductsUpdated();

    }

    @Override
    public void loadSelectedProducts() {
        // A null category list is passed straight through to CartHelperEntity.getProductsInCart.
        loadSelectedProducts(null);
    }

    public void loadSelectedProducts(List<ProductCategoryEntity> categories) {
        // Observable.just takes a value that is already computed, so getProductsInCart runs on the
        // calling thread right now; the io and ui schedulers only affect delivery.
        Subscription subscription = Observable.just(CartHelperEntity.getProductsInCart(mShopId,categories))
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<Map<String, ProductEntity>>(){

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error falls back to the previously saved cart, just as an empty
                        // current cart does.
                        loadProductsFromPrevCart();
                    }

                    @Override
                    public void onNext(Map<String, ProductEntity> productMap) {

                        if(productMap.size() == 0){
                            loadProductsFromPrevCart();
                        }else{
                            mView.showSelectedProducts(productMap);
                        }

                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void loadProductsFromPrevCart() {
        // Without a saved cart for this shop, the current cart map is shown at once and no
        // subscription is made.
        if(!SaveCartHelperEntity.hasaCart(mShopId)){
            mView.showSelectedProducts(CartHelperEntity.getProductsInCart(mShopId,mProductCategories));
            return;
        }

        // checkCart is likewise evaluated on the calling thread, and the computation scheduler
        // only governs emission.
        Subscription subscription = Observable.just(SaveCartHelperEntity.checkCart(mShopId,mProductCategories))
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<Map<String, ProductEntity>>(){
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(Map<String, ProductEntity> productMap) {
                        // A non-empty restored map is copied into the current cart before the view
                        // shows it and is told to refresh selections; an empty map is still handed
                        // to the view.
                        if(productMap.size() > 0){
                            List<ProductEntity> products = new ArrayList<ProductEntity>(productMap.values());
                            CartHelperEntity.putProductsInCart(mShopId,products);

                            mView.showSelectedProducts(productMap);
                            mView.notifySelectedProductsUpdated();

                        }else{
                            mView.showSelectedProducts(productMap);
                        }
                    }
                });
        mSubscriptions.add(subscription);

    }

    @Override
    public void loadOptions(ProductEntity productEntity) {
        mView.showOptions(mShopId,productEntity);
    }

    @Override
    public void setShipping_type(String shipping_type) {
        this.mShippingType = shipping_type;
    }

    @Override
    public void reloadProductsByShippingType() {

    }

    @Override
    public void clearCart() {
        // Notifies RxBus subscribers first, then refetches products from the repository.
        RxBus.get().post("cart_clear");
        loadProducts();
    }

    @Override
    public void addSelectedProduct(ProductEntity productEntity) {
        // The steps run in order: repository, logging, then cart helper. If one throws, the later
        // ones are skipped and the exception message is shown as a toast.
        try{
            mProductRepository.addSelectProduct(mShopId,productEntity);
            mView.addToCartLogging(productEntity);
            CartHelperEntity.addProductToCart(mShopId,productEntity);
        }catch (Exception e){
            mView.showToastMessage(e.getMessage());
        }
    }

    @Override
    public void removeSelectedProduct(ProductEntity productEntity) {
        try{
            // If the repository throws NoSuchElementException, the cart helper is not touched and
            // the error is ignored; any other exception propagates.
            mProductRepository.removeSelectProduct(mShopId,productEntity);
            CartHelperEntity.rmProductQtyFromCart(mShopId,productEntity);
        }catch (NoSuchElementException e){
        }
    }
}
