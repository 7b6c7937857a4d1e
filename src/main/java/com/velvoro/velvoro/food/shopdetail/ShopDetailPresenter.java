/*
 * Drives a shop detail screen: it loads the shop, its menu, the user, shipping fees, group express
 * entries and the cart, and pushes the results to the view contract. Each asynchronous call
 * subscribes on an io or computation scheduler, observes on the ui scheduler, and is added to
 * mSubscriptions, which unsubscribe clears. Cart figures flow through a chain: loadQuantity, then
 * loadTotalPrice, then loadDiscountPrice, then loadStatus, which runs calculate and
 * handleViewStartPrice. loadStatus needs mShop, which only loadShop sets, so it does nothing until
 * a shop has arrived. Checkout runs the three-argument loadUser, then testInUserAddressList,
 * testShippingArea, updateContact and confirm, in that order.
 */
package com.velvoro.velvoro.food.shopdetail;

import android.app.Activity;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.common.utils.subscriber.BaseSubscriber;
import com.velvoro.velvoro.food.data.AddressEntity;
import com.velvoro.velvoro.food.data.AreaTestEntity;
import com.velvoro.velvoro.food.data.CartHelperEntity;
import com.velvoro.velvoro.food.data.DiscountEventsEntity;
import com.velvoro.velvoro.food.data.FreeShippingPointEntity;
import com.velvoro.velvoro.food.data.FullDiscountEntity;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.data.ProductCategoryEntity;
import com.velvoro.velvoro.food.data.ProductEntity;
import com.velvoro.velvoro.food.data.ProductOrderEntity;
import com.velvoro.velvoro.food.data.ShopDataEntity;
import com.velvoro.velvoro.food.data.ShopEntity;
import com.velvoro.velvoro.food.data.ShopProductSaleEntity;
import com.velvoro.velvoro.food.data.ShopProductSaleOptionEntity;
import com.velvoro.velvoro.food.data.UserEntity;
import com.velvoro.velvoro.food.data.source.AddressRepository;
import com.velvoro.velvoro.food.data.source.ProductRepository;
import com.velvoro.velvoro.food.data.source.ShopRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;
import com.velvoro.velvoro.food.data.source.remote.response.CalShippingFeeResponse;
import com.velvoro.velvoro.food.data.source.remote.response.GroupExpressInShopResponse;
import com.velvoro.velvoro.food.utils.StringBuilderUntil;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.common.base.Preconditions;
import com.hwangjr.rxbus.RxBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.observables.MathObservable;
import rx.subscriptions.CompositeSubscription;

/**
 * Listens to user actions from the UI, retrieves the data and updates the
 * UI as required.
 */
class ShopDetailPresenter implements ShopDetailContract.Presenter {

    private final UserRepository mUserRepository;

    private final AddressRepository mT_addressRepository;

    private final ShopRepository mShopRepository;

    private final ProductRepository mProductRepository;

    /**
     * The view to render into. The constructor registers this presenter with it, and every
     * callback below calls it from the ui scheduler.
     */
    private final ShopDetailContract.View mView;

    /**
     * Filled by loadUser's onNext. updateContact dereferences it, so a user must have loaded
     * before that method runs.
     */
    private UserEntity mUser;

    /**
     * Set only by loadShop, and only when it receives a non-null shop. While it is null, subscribe
     * skips the cart reload, loadStatus returns early and checkJumpToProductDetail never opens
     * options.
     */
    private ShopEntity mShop;

    /**
     * Cart contents as last read by loadSelectedProducts or clearCartProducts. loadStatus hands
     * this list to the view again when it completes.
     */
    List<ProductEntity> mProducts;

    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;

    /**
     * Holds every subscription this presenter starts. Calling clear in unsubscribe cancels them
     * all and leaves the composite usable for the next subscribe cycle.
     */
    @NonNull
    private CompositeSubscription mSubscriptions;

    /**
     * Injected list that clearProductOrder and clearCart empty in place, so it has to be a
     * non-null, mutable list.
     */
    private List<ProductEntity> mOrderedItems;

    /**
     * Id that every repository and cart call is keyed by. subscribe treats 0 as no shop.
     */
    private int mShopId;
    /**
     * Share order id used only for "pin" orders. A value of 0 means none and is never written to
     * the repository.
     */
    private int mShareOrderId;
    /**
     * Compared with "pin" to choose the share-order confirm path, and to decide whether
     * setPinOrder and unsetPinOrder act at all.
     */
    private String mOrderType;
    /**
     * Handed to the product repository on every subscribe.
     */
    private String mIOPath;
    /**
     * loadStatus reads it without a null check. A point id of -1 makes the shop's own minimum
     * amount the start price.
     */
    private FreeShippingPointEntity mFreeShippingPoint;

    /**
     * Lets calShopProductDiscount seed DynLimit from mLimit on its first call only. Later calls
     * adjust DynLimit step by step instead.
     */
    private boolean isFirstTime = true;

    /**
     * Holds "delivery" or "pickup" in the branches below. It picks the menu in loadProduct,
     * filters full-amount tiers in calculate, and decides whether an order below the minimum may
     * still be confirmed.
     */
    private String shippingType = "delivery";

    /**
     * Number of discounted units seen by the previous calShopProductDiscount call. The difference
     * from the new count is what moves DynLimit.
     */
    private int sizeOfDiscountList = 0;
    /**
     * Kept between 0 and mLimit by the clamps in calShopProductDiscount.
     */
    private int DynLimit; //To minus the number of the products whose discount time is limited
    /**
     * Per-order limit of discounted units. It is re-read from the first shop product sale's
     * options on every calShopProductDiscount call.
     */
    private int mLimit;
    private String mDiscountTye = "NODISCOUNT";
    private float mDiscountPer;
    /**
     * Sum of the discounts of the first mLimit units in the sorted list. It is reset to 0 before
     * each tally in calShopProductDiscount.
     */
    private float shopProductDiscount = 0;
    private float fashsaleDiscount = 0;
    private String mPromoType;

    private float mDiscountWithoutFullAmount = 0;
    private float mFullAmountDiscount = 0;

    /**
     * calShopProductDiscount reads only its first element and needs the list to be present and
     * non-empty.
     */
    private List<ShopProductSaleEntity> mShopProductSaleEntities;

    /**
     * Written by calculate as item discounts plus the best full-amount tier, then read by
     * loadStatus right after that call. Each calculate call overwrites the previous value.
     */
    float finalDiscount;

    @Override
    public String getShippingType() {
        return shippingType;
    }

    /**
     * Only stores the value. The menu and totals reflect it the next time loadProduct or the
     * totals chain runs.
     */
    @Override
    public void setShippingType(String shippingType) {
        this.shippingType = shippingType;
    }

    /**
     * Last repository message shown as a toast. getProductRepositoryMsg compares against it so the
     * same text is not shown twice in a row.
     */
    private String mStringFromRepository;

    /**
     * Dagger strictly enforces that arguments not marked with {@code @Nullable} are not injected
     * with {@code @Nullable} values.
     */
    @Inject
    ShopDetailPresenter(@Named("shopId") int shopId,
                        @Named("shareOrderId") int shareOrderId,
                        @Named("ioPath") String ioPath,
                        @NonNull AddressRepository T_addressRepository,
                        @NonNull UserRepository userRepository,
                        String orderType,
                        @Named("orderedItems") List<ProductEntity> orderedItems,
                        @Named("freeShippingPoint") FreeShippingPointEntity freeShippingPoint,
                        @NonNull ShopRepository shopRepository,
                        @NonNull ProductRepository productRepository,
                        @NonNull ShopDetailContract.View shopDetailView,
                        @NonNull BaseSchedulerProvider schedulerProvider) {
        // The plain values are stored without checks. mOrderedItems and mFreeShippingPoint are
        // dereferenced later, so they have to be non-null.
        mShopId = shopId;
        mIOPath = ioPath;
        mShareOrderId = shareOrderId;
        mOrderType = orderType;
        mOrderedItems = orderedItems;
        mFreeShippingPoint = freeShippingPoint;

        // Guava's checkNotNull throws NullPointerException with the given message, so a missing
        // collaborator fails here at construction rather than at first use.
        mUserRepository = Preconditions.checkNotNull(userRepository, "userRepository cannot be null");
        mT_addressRepository = Preconditions.checkNotNull(T_addressRepository, "addressRepository cannot be null");
        mShopRepository = Preconditions.checkNotNull(shopRepository, "shopRepository cannot be null");
        mProductRepository = Preconditions.checkNotNull(productRepository, "productRepository cannot be null");

        mView = Preconditions.checkNotNull(shopDetailView, "view cannot be null!");
        mSchedulerProvider = Preconditions.checkNotNull(schedulerProvider, "schedulerProvider cannot be null");

        mSubscriptions = new CompositeSubscription();

        // The view receives its presenter during construction, before any subscribe call.
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        // The io path is re-applied on every subscribe, before the cart reload below reads
        // anything.
        mProductRepository.setIoPath(mIOPath);
        // The cart is reloaded only when a shop id is set and loadShop has already delivered a
        // shop, because the totals chain that loadSelectedProducts starts stops early without
        // mShop.
        if (mShopId != 0 && mShop != null) {
            loadSelectedProducts();
        }
    }

    @Override
    public void unsubscribe() {
        // Cancels every pending request, so no callback reaches the view after this. The composite
        // stays usable for later subscriptions.
        mSubscriptions.clear();
    }

    @Override
    public void loadUser() {
        // This overload calls undoRefreshUser before reading the user, whereas the three-argument
        // loadUser calls refreshUser.
        mUserRepository.undoRefreshUser();

        Subscription subscription = mUserRepository
                .getUser()
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<UserEntity>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNext(UserEntity user) {
                        // Stores the user for updateContact, then asks for a shipping fee only
                        // when a current delivery address is stored. Errors from the user stream
                        // are ignored.
                        mUser = user;

                        if (PreferenceEntity.getCurrentDeliveryAddress() != null){
                            netCalShippingFee(PreferenceEntity.getCurrentDeliveryAddress());
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });

        mSubscriptions.add(subscription);
    }

    public void netCalShippingFee(String address) {
        // Requests the fee for this shop and address, with both trailing numeric arguments fixed
        // at 0. Success goes to showShippingFee; failure only hides the loading indicator.
        Subscription subscription =
                mProductRepository.calShippingFee(mShopId, address, 0, 0)
                        .subscribeOn(mSchedulerProvider.io())
                        .observeOn(mSchedulerProvider.ui())
                        .subscribe(new BaseSubscriber<CalShippingFeeResponse>() {

                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                mView.hideLoading();
                            }

                            @Override
                            public void onNext(CalShippingFeeResponse response) {

                                mView.showShippingFee(response);

                            }
                        });

        mSubscriptions.add(subscription);
    }

    @Override
    public void confirm() {
        // Resets the repository's express id to 0 before the user fetch starts.
        mProductRepository.setmExpressId(0);

        Subscription subscription =
                mProductRepository.getUser()
                        .subscribeOn(mSchedulerProvider.io())
                        .observeOn(mSchedulerProvider.ui())
                        .subscribe(new BaseSubscriber<UserEntity>() {

                            @Override
                            public void onCompleted() {
                                // Navigation waits for the user stream to complete. setPinOrder
                                // runs first, so the repository holds the pin type and share id
                                // before either confirm screen opens, and the options map is
                                // cleared only after navigation.
                                setPinOrder();
                                if ("pin".equals(mOrderType)) {
                                    mView.showConfirmActivityWithShareOrderResult(mShopId);
                                } else {
                                    mView.showConfirmActivity(mShopId);
                                }

                                clearOptionProductMap();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Any failure while fetching the user opens the user screen
                                // instead of confirming.
                                mView.showUserActivity();
                            }

                            @Override
                            public void onNext(UserEntity user) {
                                // Hands the user's default-address flag to the view before
                                // onCompleted navigates.
                                mView.setIsAddressSelected(user.getIsDefualtAddress());
                            }
                        });

        mSubscriptions.add(subscription);
    }

    @Override
    public void loadShop() {
        // Fetches the shop, flags it as closed or busy, records sale settings and the tax rate,
        // and stores it in mShop. Errors show the shop as closed with an empty cart.
        Subscription subscription =
                mShopRepository.getShop(mShopId)
                        .subscribeOn(mSchedulerProvider.io())
                        .observeOn(mSchedulerProvider.ui())
                        .subscribe(new BaseSubscriber<ShopEntity>() {

                            @Override
                            public void onStart() {
                                super.onStart();
                                // The loading indicator is shown on start and hidden in both
                                // onNext and onError.
                                mView.showLoading();
                            }

                            @Override
                            public void onCompleted() {
                                // After the shop arrives, the view is set to the empty-cart state
                                // before the event is posted. A later loadSelectedProducts, such
                                // as the one subscribe starts, fills the cart in.
                                mView.showNoneSelectedProducts();
                                //send shop fragment finish loading event
                                RxBus.get().post("shop_finish_loading");

                            }

                            @Override
                            public void onError(Throwable e) {
                                mView.hideLoading();
                                mView.showNoneSelectedProducts();
                                mView.showShopClosed();
                            }

                            @Override
                            public void onNext(ShopEntity shop) {
                                mView.hideLoading();

                                if (shop != null) {
                                    // An open value of 0 is treated as closed: the dialog gets
                                    // today's opening time and the view is marked closed, but the
                                    // shop is still stored and shown below.
                                    if (shop.getOpen() == 0) {
                                        mView.showClosedDialog(shop.getTodayOpenTime());
                                        mView.showShopClosed();
                                    }

                                    //get productSale list and options.
                                    ShopDataEntity shopDataEntity = shop.getShopData();
                                    if (shopDataEntity != null) {
                                        DiscountEventsEntity discountEventsEntity = shopDataEntity.getDiscount();
                                        if (discountEventsEntity != null) {
                                            List<ShopProductSaleEntity> shopProductSaleList = discountEventsEntity.getmShopProductSale();
                                            // Only the first sale entry is considered, and only
                                            // when its enabled flag is 1. The order limit goes
                                            // into a static field on PreferenceEntity, so it stays
                                            // set beyond this presenter.
                                            if (shopProductSaleList != null && shopProductSaleList.size() > 0){
                                                ShopProductSaleEntity shopProductSaleEntity = shopProductSaleList.get(0);
                                                if(shopProductSaleEntity != null){
                                                     if (shopProductSaleEntity.getmEnabled() == 1) {
                                                        ShopProductSaleOptionEntity options = shopProductSaleEntity.getmOptions();
                                                        //save data to the view. for pop-up confirm dialog.
                                                        mView.setShopProductSaleShippingType(shopProductSaleEntity.getmShippingType());
                                                        //set order limit times which will be used in calculating discount prices of the shop product discounts
                                                        if (options != null){
                                                            PreferenceEntity.mOrderLimitTimes = options.getmOrderLimitTimes();
                                                        }
                                                    }

                                                }
                                            }
                                        }
                                    }

                                    // Stores the tax rate under this shop id before mShop is
                                    // assigned.
                                    mProductRepository.setTaxRate(mShopId,shop.getTaxRate());

                                    mShop = shop;
                                    mView.showShop(shop);

                                    // The busy dialog needs both a cooking time of at least 45
                                    // minutes and an open shop. For example, 50 minutes and open
                                    // shows it; 50 minutes and closed shows only the closed dialog
                                    // above; 44 minutes never shows it.
                                    if (shop.getCookingMinutes() >= 45 && (shop.getOpen() != 0)) {
                                        mView.showBusyDialog(shop.getCookingMinutes());
                                    }
                                }
                            }
                        });

        mSubscriptions.add(subscription);
    }

    @Override
    public void loadExpressGroup() {
        // Fetches group express entries for this shop. A null list is ignored, and an error hides
        // the group express view.
        Subscription subscription = mProductRepository.getGroupExpressesInShop(mShopId)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<List<GroupExpressInShopResponse>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hiddenGroupExpressesView();
                    }

                    @Override
                    public void onNext(List<GroupExpressInShopResponse> shops) {
                        if (shops != null) {
                            mView.showGroupExpressesViewAndData(shops);
                        }
                    }
                });

        mSubscriptions.add(subscription);
    }


    @Override
    public void loadProduct(int shopId, int productId) {
        // Uses the shopId argument, not mShopId, together with the current shippingType, then
        // hands the menu and productId to loadExpressOrder. No onError is overridden, so failures
        // fall to BaseSubscriber's handling.
        Subscription subscription =
                mProductRepository.getProducts(shopId, shippingType)
                        .subscribeOn(mSchedulerProvider.io())
                        .observeOn(mSchedulerProvider.ui())
                        .subscribe(new BaseSubscriber<List<ProductCategoryEntity>>() {

                            @Override
                            public void onStart() {
                                super.onStart();
                            }

                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onNext(List<ProductCategoryEntity> productCategories) {
                                loadExpressOrder(productCategories, productId);
                            }
                        });

        mSubscriptions.add(subscription);
    }

    public void loadExpressOrder(List<ProductCategoryEntity> productCategories, int productId) {
        // Flattens the categories into one product stream, tagging each product with its category
        // name. A category whose product list is null ends the whole stream with the menu-loading
        // error.
        Subscription subscription = Observable.from(productCategories)
                .flatMap(productCategory -> {

                    if (productCategory.getProducts() != null) {
                        return Observable.from(productCategory.getProducts())
                                .doOnNext(product -> product.setCategory(productCategory.getCategory()));
                    } else {
                        return Observable.error(new NoSuchElementException(String.format(StringUtils.getString(R.string.msg_fail_loading_menu))));
                    }

                })
                .scan((pre, next) -> {

                    // scan passes the first product through unchanged. Each later product gets the
                    // previous product's index, plus 1 when the category changes. Example:
                    // categories A (two products) and B (one), with the first product at index 0,
                    // give indexes 0, 0, 1. Category names must be non-null for this equals call.
                    if (!pre.getCategory().equals(next.getCategory())) {
                        next.setIndex(pre.getIndex() + 1);
                    } else {
                        next.setIndex(pre.getIndex());
                    }

                    return next;
                })
                .filter(product -> product.getProductId() == productId)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<ProductEntity>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    // Posted once every product has passed the filter, whether or not any of them
                    // matched.
                    @Override
                    public void onCompleted() {
                        //closing loading panel
                        RxBus.get().post("express_order_finish_loading");
                    }

                    @Override
                    public void onNext(ProductEntity productEntity) {
                        // Only products whose id equals productId arrive here. scan has already
                        // indexed the full menu, so the index reflects the product's category
                        // position among all categories.
                        mView.setExpressOrder(productEntity);
                    }
                });

        mSubscriptions.add(subscription);
    }

    @Override
    public void loadSelectedProducts() {
        // Reads this shop's cart map. firstOrDefault swaps an empty map for a new empty HashMap,
        // so an empty cart still reaches onNext as an empty list rather than an error. This runs
        // on the computation scheduler.
        Subscription subscription =
                Observable.just(CartHelperEntity.getProductsInCart(mShopId))
                        .firstOrDefault(new HashMap<>(), selectedProducts -> selectedProducts.size() > 0)
                        .flatMap(products -> Observable.from(products.values()))
                        .toList()
                        .subscribeOn(mSchedulerProvider.computation())
                        .observeOn(mSchedulerProvider.ui())
                        .subscribe(new BaseSubscriber<List<ProductEntity>>() {

                            @Override
                            public void onCompleted() {
                                //query latest message from the product repository
                                getProductRepositoryMsg();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // On failure mProducts keeps its old value, while the view shows
                                // an empty cart and quantity and totals are recomputed for an
                                // empty list.
                                mView.showNoneSelectedProducts();
                                loadQuantity(new ArrayList<>());
                            }

                            @Override
                            public void onNext(List<ProductEntity> products) {
                                // An empty cart lands here. mProducts is replaced with a fresh
                                // empty list before the totals chain starts.
                                if (products == null || products.size() <= 0) {

                                    mProducts = new ArrayList<>();
                                    mView.showNoneSelectedProducts();
                                    loadQuantity(mProducts);
                                    return;
                                }

                                mProducts = products;

                                // The totals chain is started before the list is shown. Its own
                                // loadStatus later re-renders mProducts.
                                loadQuantity(mProducts);
                                mView.showSelectedProducts(mProducts);
                            }
                        });

        mSubscriptions.add(subscription);
    }

    @Override
    public void clearCartProducts(BottomSheetBehavior<LinearLayout> bottomsheetFromBottom) {
        // Unlike loadSelectedProducts, first with a predicate fails with NoSuchElementException on
        // an empty cart. The empty case therefore runs through onError, which resets mProducts,
        // and the message check in onCompleted is skipped.
        Subscription subscription =
                Observable.just(CartHelperEntity.getProductsInCart(mShopId))
                        .first(products -> products.size() > 0)
                        .flatMap(products -> Observable.from(products.values()))
                        .toList()
                        .subscribeOn(mSchedulerProvider.io())
                        .observeOn(mSchedulerProvider.ui())
                        .subscribe(new BaseSubscriber<List<ProductEntity>>() {


                            @Override
                            public void onCompleted() {
                                //query latest message from the product repository
                                getProductRepositoryMsg();
                            }

                            @Override
                            public void onError(Throwable e) {
                                mProducts = new ArrayList<>();
                                mView.showNoneSelectedProducts();
                                loadQuantity(mProducts);
                            }

                            @Override
                            public void onNext(List<ProductEntity> products) {
                                mProducts = products;

                                loadQuantity(mProducts);
                                mView.showSelectedProducts(mProducts);
                            }
                        });

        mSubscriptions.add(subscription);
    }


    //calculate easy buy discount based on easybuy rules
    private void calculate(ShopEntity shop, float totalPrice, float discountPrice) {
        // finalDiscount starts as the item-level discount, and the best full-amount tier found
        // below is added to it. The early return leaves it at that value without touching the
        // full-amount hint.
        finalDiscount = discountPrice;
        List<FullDiscountEntity> fullDiscountList;

        if (shop.getShopData() == null || shop.getShopData().getDiscount() == null) {
            return;
        }
        if (shop.getShopData().getDiscount().getFullDiscount() != null) {
            // Eligible tiers match shippingType, have a discount type, and have a threshold at or
            // below the subtotal after item discounts; only the largest amount is added. Example:
            // 45 with no item discount and tiers 30→3, 40→6, 60→10. Tiers 30 and 40 qualify, so
            // finalDiscount becomes 6.
            fullDiscountList = shop.getShopData().getDiscount().getFullDiscount();
            //get the highest discount based on the current discount.
            fullDiscountList.stream()
                    .filter(d -> d.getmShippingType().equals(shippingType) && d.getMdiscountType() != null && (totalPrice - discountPrice) >= d.getOptions().getFullAmount())
                    .max(Comparator.comparing(FullDiscountEntity::getMdiscountAmount))
                    .ifPresent(d -> finalDiscount += d.getMdiscountAmount());
        }
        //get the next highest fullAmount after discount,which used to show the promotion dialog.
        if (shop.getShopData().getDiscount().getFullDiscount() != null) {
            // The next tier is the lowest unreached threshold whose amount beats finalDiscount. In
            // the example, 60→10 qualifies because 10 > 6, so the view is told that 15 more earns
            // 10. With a 50 total and item discounts of 5, finalDiscount is 11, no tier beats it,
            // and showDiscountApplied(11) runs instead.
            FullDiscountEntity highestDiscount = shop.getShopData().getDiscount().getFullDiscount().stream()
                    .filter(d -> d.getmShippingType().equals(shippingType) && d.getMdiscountType() != null && (totalPrice - discountPrice) < d.getOptions().getFullAmount() && d.getMdiscountAmount() > finalDiscount)
                    .min((fullDiscount1, fullDiscount2) -> Float.compare(fullDiscount1.getOptions().getFullAmount(), fullDiscount2.getOptions().getFullAmount()))
                    .orElse(null);

            if (highestDiscount != null && (highestDiscount.getOptions().getFullAmount() - (totalPrice - discountPrice) > 0)) {
                if (highestDiscount.getMdiscountAmount() > finalDiscount) {
                    mView.showFullAmountNeed(highestDiscount.getOptions().getFullAmount() -
                            (totalPrice - discountPrice), highestDiscount.getMdiscountAmount());
                } else {
                    mView.showDiscountApplied(finalDiscount);
                }
            } else {
                // With no further tier to reach, the hint is hidden only when no discount applies
                // at all.
                if (finalDiscount > 0) {
                    mView.showDiscountApplied(finalDiscount);
                } else {
                    mView.hideFullAmountNeed();
                }
            }
        } else {
            if (finalDiscount > 0) {
                mView.showDiscountApplied(finalDiscount);
            } else {
                mView.hideFullAmountNeed();
            }
        }
    }


    /**
     * @param products the products selected in the cart
     */
    @Override
    public void loadQuantity(List<ProductEntity> products) {

        // Sums qty across the products and shows it. Both success and failure continue to
        // loadTotalPrice, so prices are recomputed even if the sum fails.
        Subscription subscription =
                MathObservable
                        .sumInteger(Observable.from(products).map(ProductEntity::getQty))
                        .subscribeOn(mSchedulerProvider.io())
                        .observeOn(mSchedulerProvider.ui())
                        .subscribe(new BaseSubscriber<Integer>() {

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                loadTotalPrice(products);
                            }

                            @Override
                            public void onNext(Integer qty) {
                                mView.showQuantity(qty);

                                loadTotalPrice(products);
                            }
                        });

        mSubscriptions.add(subscription);
    }

    /**
     * @param products the products selected in the cart
     */
    @Override
    public void loadTotalPrice(List<ProductEntity> products) {

        // Sums getOrgPrice, the undiscounted prices, and forwards the total to loadDiscountPrice.
        // A failure skips discounts and reports zero prices through loadStatus.
        Subscription subscription =
                MathObservable
                        .sumFloat(Observable.from(products).map(ProductEntity::getOrgPrice))
                        .subscribeOn(mSchedulerProvider.computation())
                        .observeOn(mSchedulerProvider.ui())
                        .subscribe(new BaseSubscriber<Float>() {

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                loadStatus(products.size(), 0, 0);
                            }

                            @Override
                            public void onNext(Float totalPrice) {
                                loadDiscountPrice(products, totalPrice);
                            }
                        });

        mSubscriptions.add(subscription);
    }

    /**
     * @param products the products selected in the cart
     */
    public void loadDiscountPrice(List<ProductEntity> products, final float totalPrice) {
        // An empty list skips the discount stream and reports zero quantity and prices directly.
        if (products != null && products.size() == 0) {
            loadStatus(products.size(), 0, 0);
            return;
        }

        // Each product maps to getDiscountSum called with the whole cart, and each emitted value
        // starts its own loadStatus. A three-product cart therefore runs loadStatus three times
        // with the same total.
        Subscription subscription =
                Observable.from(products)
                        .map(x -> x.getDiscountSum(products))
                        .subscribeOn(mSchedulerProvider.io())
                        .observeOn(mSchedulerProvider.ui())
                        .subscribe(new BaseSubscriber<Float>() {

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                loadStatus(products.size(), 0, 0);

                            }

                            @Override
                            public void onNext(Float discountPrice) {
                                loadStatus(products.size(), totalPrice, discountPrice);
                            }
                        });

        mSubscriptions.add(subscription);
    }

    @Override
    public void loadStatus(int qty, float totalPrice, float discountPrice) {
        // Without a loaded shop there is no minimum amount and no discount table, so the view is
        // left untouched.
        if (mShop == null) {
            return;
        }
        // Wrapping mShop in just delivers it on the ui scheduler. calculate must run before
        // finalDiscount is read below.
        Subscription subscription =
                Observable.just(mShop)
                        .subscribeOn(mSchedulerProvider.io())
                        .observeOn(mSchedulerProvider.ui())
                        .subscribe(new BaseSubscriber<ShopEntity>() {

                            @Override
                            public void onCompleted() {
                                // Re-renders mProducts after the price figures have been updated.
                                mView.showSelectedProducts(mProducts);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }

                            @Override
                            public void onNext(ShopEntity shop) {
                                calculate(shop, totalPrice, discountPrice);

                                // A positive finalDiscount shows the original total together with
                                // the discount; otherwise only the total is shown.
                                if (finalDiscount > 0) {
                                    mView.showDiscountPrice(totalPrice, finalDiscount);
                                } else {
                                    mView.showTotalPrice(totalPrice);
                                }

                                // The subtotal recorded on the order is the total before any
                                // discount.
                                setSubTotal(totalPrice);
                                //The start price is the free shipping point's when one is set, else the shop's minAmount
                                float startPrice;
                                startPrice = mFreeShippingPoint.getmId() != -1 ? mFreeShippingPoint.getmDeliveryStartingPrice() : shop.getMinAmount();

                                // Example: minimum 20 with no free-shipping point, and a total of
                                // 30 with finalDiscount 12, leaves 18. A delivery order is told 2
                                // more is needed, while pickup can confirm.
                                handleViewStartPrice(qty, totalPrice - finalDiscount, startPrice);
                            }
                        });

        mSubscriptions.add(subscription);
    }

    private void setSubTotal(final float subTotal) {
        // Looks up this shop's product order and records the subtotal on it when one exists. A
        // plain Observer is used here, and its empty onError discards failures.
        Subscription subscription =
                mProductRepository.getProductOrder(mShopId)
                        .subscribeOn(mSchedulerProvider.io())
                        .observeOn(mSchedulerProvider.ui())
                        .subscribe(new Observer<ProductOrderEntity>() {

                            @Override
                            public void onNext(ProductOrderEntity order) {
                                if (order != null) {
                                    order.setmSubtotal(subTotal);
                                }
                            }

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        });

        mSubscriptions.add(subscription);
    }

    private void handleViewStartPrice(int qty, float discountPrice, float startPrice) {
        // Zero quantity resets the footer: empty state, no hint, no discount line and a total of
        // 0.
        if (qty == 0) {
            mView.showNoProduct();

            mView.hideFullAmountNeed();
            mView.hideDiscountPrice();
            mView.showTotalPrice(0);
        } else {

            // Below the start price, pickup can confirm anyway and delivery shows the shortfall;
            // any other shipping type leaves the view unchanged. At or above the start price, both
            // branches confirm.
            if (startPrice > discountPrice) {
                if (shippingType.equals("pickup")) {
                    mView.showConfirm();
                } else if (shippingType.equals("delivery")) {

                    mView.showPriceNeed(startPrice - discountPrice);
                }

            } else {
                //The delivery order has reached the starting price, it's able to confirm.
                if (shippingType.equals("pickup")) {
                    mView.showConfirm();
                } else {
                    //自取 Pick up Or Delievery 按钮状态切换
                    mView.showConfirm();
                }
            }
        }
    }

    @Override
    public void addSelectedProduct(ProductEntity product) {
        try {
            // The add is logged before the cart is updated, and neither step reruns the totals
            // chain. A NoSuchElementException from either step becomes a toast of its text.
            mView.addToCartLogging(product);
            //CartHelperEntity saves selected products
            CartHelperEntity.addProductToCart(mShopId, product);
        } catch (NoSuchElementException e) {
            mView.showToastMessage(e.toString());
        }
    }

    @Override
    public void removeSelectedProduct(ProductEntity product) {
        // Decrements the product's quantity in this shop's cart. A NoSuchElementException becomes
        // a toast, as in addSelectedProduct.
        try {
            //remove selected product
            CartHelperEntity.rmProductQtyFromCart(mShopId, product);
        } catch (NoSuchElementException e) {
            mView.showToastMessage(e.toString());
        }
    }

    /**
     * Clear the current Shop's product order.
     */
    @Override
    public void clearProductOrder() {
        // The injected list is emptied in place, then the repository drops this shop's order.
        mOrderedItems.clear();
        mProductRepository.clearProductOrder(mShopId);
    }

    @Override
    public void clearCart() {
        mOrderedItems.clear();
        // clearCartByButton takes no shop id, unlike the per-shop cart calls elsewhere in this
        // class.
        CartHelperEntity.clearCartByButton();
    }


    @Override
    public void loadMainActivity() {
        mView.dismissActivity();
    }

    @Override
    public void setPinOrder() {
        // Only "pin" orders are marked. The share order id is written only when it is non-zero.
        if (mOrderType != null && mOrderType.equals("pin")) {
            mProductRepository.setOrderType(mShopId, "pin");
            if (mShareOrderId != 0) {
                mProductRepository.setShareOrderId(mShopId, mShareOrderId);
            }

        }
    }

    @Override
    public void unsetPinOrder() {
        // Reverses setPinOrder: the order type becomes null and the share id 0, again only for
        // "pin" orders.
        if (mOrderType != null && mOrderType.equals("pin")) {
            mProductRepository.setOrderType(mShopId, null);
            if (mShareOrderId != 0) {
                mProductRepository.setShareOrderId(mShopId, 0);
            }
        }
    }

    @Override
    public void result(int requestCode, int resultCode, int returnShareOrederId) {
        // Only request code 1 is handled. RESULT_OK reports success with the returned share order
        // id, RESULT_CANCELED reports failure, and any other result code does nothing.
        if (1 == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                mView.returnShareOrderSuccess(returnShareOrederId);
            }
            if (resultCode == Activity.RESULT_CANCELED) {
                mView.returnShareOrderFail();
            }
        }
    }

    private void clearOptionProductMap() {
        // Called by confirm only after navigation has been requested.
        mProductRepository.clearOptionsProductMap();
    }

    /**
     * Tallies sale discounts under a per-order unit limit. Each discounted product is expanded
     * into one entry per unit, softDiscountItem sorts the entries, the first mLimit discounts are
     * summed into shopProductDiscount, and DynLimit moves by how much the entry count changed
     * since the previous call. get(0) runs before any check, so mShopProductSaleEntities must be
     * non-null and non-empty.
     */
    private void calShopProductDiscount(List<ProductEntity> shopProducts) {
        //get the order limit times from the first shop product sale.
        ShopProductSaleEntity mShopProductSale = mShopProductSaleEntities.get(0);
        if (mShopProductSale != null) {

            ShopProductSaleOptionEntity options = mShopProductSale.getmOptions();
            // The first sale's options must be non-null. mLimit is refreshed from them on every
            // call.
            mLimit =  options.getmOrderLimitTimes();
        } else {
            return;
        }


        if (isFirstTime) {
            DynLimit = mLimit;
            isFirstTime = false;
        }

        //one entry per unit of quantity for every discounted product
        List<ProductEntity> items = new ArrayList<>();
        // A product with qty 3 and a positive discount is added three times as the same object,
        // stamped with the current DynLimit. Products with no discount are left out.
        for (ProductEntity item : shopProducts) {
            if (item.getDiscount() > 0) {
                if (item.getQty() > 1) {
                    for (int i = 0; i < item.getQty(); i++) {
                        item.setDynLimitedTimes(DynLimit);
                        items.add(item);
                    }
                } else {
                    item.setDynLimitedTimes(DynLimit);
                    items.add(item);
                }
            }
        }

        List<ProductEntity> thisList = softDiscountItem(items);
        Map<Integer, Integer> countMap = new HashMap<>();

        shopProductDiscount = 0;
        for (int i = 0; i < thisList.size(); i++) {
            int productId = thisList.get(i).getProductId();
            boolean hasData = countMap.containsKey(productId);
            int productNum = 0;
            if (hasData) productNum = countMap.get(productId);
            // Only the first mLimit entries of the sorted list add their discount and a count in
            // countMap. Later entries add nothing to shopProductDiscount.
            if (i < mLimit) {
                countMap.put(productId, productNum + 1);

                shopProductDiscount += thisList.get(i).getDiscount();
            } else {
                if (!hasData) {
                    thisList.get(i).getDiscountSelectedQty();
                }

            }
        }

        // Example with mLimit 3: the first call sees 2 units, so DynLimit goes from 3 to 1. One
        // more unit gives 3 units and DynLimit 0, and the toast shows because the count equals
        // mLimit. Removing a unit then raises DynLimit back to 1, capped at mLimit.
        if (thisList.size() > sizeOfDiscountList) {
            DynLimit -= ((thisList.size()) - sizeOfDiscountList);

            DynLimit = DynLimit <= 0 ? 0 : DynLimit;

            if (DynLimit == 0 && thisList.size() == mLimit) {
                mView.showToastMessage(String.format(mView.getResourcesbyView().getString(R.string.tostMessage_limited_discount_order), mLimit + ""));
            }

        } else if (thisList.size() < mLimit) {
            DynLimit += ((sizeOfDiscountList) - thisList.size());

            DynLimit = DynLimit >= mLimit ? mLimit : DynLimit;
        }

        // Stored for the next call's comparison.
        sizeOfDiscountList = thisList.size();

    }

    public void clearOrder() {
        mProductRepository.clearOrder();
    }


    /**
     * Sorts the given list in place in ascending order of getDiscount and returns that same list.
     * Collections.sort is stable, so equal discounts keep their input order.
     */
    public List<ProductEntity> softDiscountItem(List<ProductEntity> myList) {

        Collections.sort(myList, new Comparator<ProductEntity>() {
            @Override
            public int compare(ProductEntity lhs, ProductEntity rhs) {
                return lhs.getDiscount() > rhs.getDiscount() ? 1 : (lhs.getDiscount() == rhs.getDiscount() ? 0 : -1);
            }
        });
        return myList;
    }

    @Override
    public void saveSelectedProduct() {
        try {
            // Write failures are only logged, so the caller gets no signal that the selection was
            // not saved.
            mProductRepository.writeSelectedProducts(mShopId);
        } catch (IOException e) {
            Log.d("IOException", "checkSelectProducts: IOExcption " + e);
        }
    }

    //achieve  string data from productRepository.
    @Override
    public void getProductRepositoryMsg() {
        Subscription subscription =
                mProductRepository.notificationDatachagnge()
                        .subscribeOn(mSchedulerProvider.io())
                        .observeOn(mSchedulerProvider.ui())
                        .subscribe(new BaseSubscriber<String>() {

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(String mStringFromProductRepository) {
                                // Empty messages and repeats of the last shown text are dropped.
                                // Only a new non-empty text is stored and shown as a toast, and
                                // errors from the stream are ignored.
                                if (!mStringFromProductRepository.equals("") && !mStringFromProductRepository.equals(mStringFromRepository)) {
                                    mStringFromRepository = mStringFromProductRepository;
                                    mView.showToastMessage(mStringFromProductRepository);
                                }
                            }


                        });

        mSubscriptions.add(subscription);
    }

    public void updateContact(String name, String phone, String address, String unit, String strBuzz) {
        // Needs mUser to be loaded. It overwrites the contact fields, persists the user through
        // PreferenceEntity, then reloads it, which also requests a new shipping fee when a
        // delivery address is stored.
        mUser.setName(name);
        mUser.setPhone(phone);
        mUser.setAddress(address);
        mUser.setUnit(unit);
        mUser.setBuzz(strBuzz);

        PreferenceEntity.setUser(mUser);
        loadUser();
    }

    public void testShippingArea(String name, String phone, String address, String unit, String strBuzz, String shopLngLat,String dsIds) {
        // Checks the address against the shop's delivery area. A city id of 0, or any error, sends
        // the user to the address screen. Otherwise updateContact runs before confirm.
        Subscription subscription = mT_addressRepository.testShippingArea(address, shopLngLat,dsIds)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<AreaTestEntity>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.showAddressActivity();
                    }

                    @Override
                    public void onNext(AreaTestEntity areaTestentity) {

                        if (areaTestentity.getCityId() == 0) {
                            mView.showAddressActivity();
                        } else {
                            updateContact(name, phone, address, unit, strBuzz);
                            confirm();
                        }
                    }

                });

        mSubscriptions.add(subscription);
    }


    @Override
    public void testInUserAddressList(String address, String shoplnglat,String dsIds) {
        // first with a predicate fails on an empty address list, so having no saved addresses
        // leads to onError and the address screen. The loading indicator is shown at start and is
        // not hidden anywhere in this method.
        Subscription subscription =
                mT_addressRepository.getAllAddress()
                        .first(addressList -> addressList.size() > 0)
                        .subscribeOn(mSchedulerProvider.io())
                        .observeOn(mSchedulerProvider.ui())
                        .subscribe(new BaseSubscriber<List<AddressEntity>>() {

                            @Override
                            public void onStart() {
                                super.onStart();
                                mView.showLoadingIndicator();
                            }

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                mView.showAddressActivity();
                            }

                            @Override
                            public void onNext(List<AddressEntity> addressEntitys) {
                                AddressEntity addressEntityFound = null;

                                // Picks the first saved address whose non-empty text equals the
                                // current delivery address, after both pass through
                                // checkNullString. Its contact details then go to
                                // testShippingArea.
                                for (AddressEntity addressEntity : addressEntitys) {


                                    String addressFromList = StringBuilderUntil.checkNullString(addressEntity.getAddress());

                                    String addressFromPreference = StringBuilderUntil.checkNullString(PreferenceEntity.getCurrentDeliveryAddress());

                                    if (!addressFromList.equals("") && (addressFromList.equals(addressFromPreference))) {

                                        addressEntityFound = addressEntity;

                                        break;
                                    }
                                }

                                if (addressEntityFound != null) {


                                    testShippingArea(addressEntityFound.getName(), addressEntityFound.gettel(),
                                            addressEntityFound.getAddress(),
                                            addressEntityFound.getUnit(), addressEntityFound.getBuzzCode(), shoplnglat,dsIds);

                                } else {
                                    mView.showAddressActivity();
                                }
                            }
                        });

        mSubscriptions.add(subscription);
    }



    @Override
    public void loadUser(String address, String shopLngLat, String dsIds) {

        // Calls refreshUser before reading the user, unlike the no-argument overload. A null user
        // or an error opens the user screen; otherwise checkout continues with the address-list
        // check.
        mUserRepository.refreshUser();

        Subscription subscription = mUserRepository
                .getUser()
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<UserEntity>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showUserActivity();
                    }

                    @Override
                    public void onNext(UserEntity user) {
                        if (user == null) {
                            mView.showUserActivity();
                        } else {

                            testInUserAddressList(address, shopLngLat,dsIds);
                        }
                    }
                });

        mSubscriptions.add(subscription);
    }

    @Override
    public void checkJumpToProductDetail(ProductEntity product) {
        // Options open only for a product whose id appears in the loaded shop's product list. With
        // no shop, a null product or no match, nothing happens.
        boolean jump = false;
        if (mShop != null && product != null) {
            List<ProductEntity> products = mShop.getProducts();
            if (products != null && products.size() > 0) {
                for (ProductEntity p : products) {

                    if (p.getProductId() == product.getProductId()) {
                        jump = true;
                        break;
                    }
                }
            }
        }

        if (jump) {
            mView.showOptions(mShopId, product);
        }

    }

    @Override
    public String getCouponCode() {
        // Always returns null, so callers must treat the coupon code as absent.
        return null;
    }

}
