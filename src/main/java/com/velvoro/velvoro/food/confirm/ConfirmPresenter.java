/*
 * Drives the order confirmation screen for one shop. It loads the shop, the user and the cart
 * price from repositories on the io scheduler and passes each result to the view on the ui
 * scheduler. The user's choices (payment, order and shipping type, promo codes, pre-order day and
 * time) are saved in the product repository under the shop id. confirm() reads those saved
 * choices, checks them and places the order. The order is then re-fetched, the local cart is
 * cleared and the chosen payment path runs. Calls chain in a fixed order: loadOrderTypes leads to
 * loadUser, which leads to calPrice, and confirm leads to getOrder, then clearProductOrder, then a
 * payment method. Every request is held in one composite subscription so that unsubscribe() can
 * cancel them together.
 */
package com.velvoro.velvoro.food.confirm;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.R;
import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.common.utils.subscriber.BaseSubscriber;
import com.velvoro.velvoro.food.data.AreaTestEntity;
import com.velvoro.velvoro.food.data.BvcPayFetchPaymentOrderEntity;
import com.velvoro.velvoro.food.data.BvcPayOrderEntity;
import com.velvoro.velvoro.food.data.CardEntity;
import com.velvoro.velvoro.food.data.CartHelperEntity;
import com.velvoro.velvoro.food.data.ConfirmCartPriceEntity;
import com.velvoro.velvoro.food.data.ConfirmDiscountEntity;
import com.velvoro.velvoro.food.data.DirectionResults;
import com.velvoro.velvoro.food.data.DiscountEventsEntity;
import com.velvoro.velvoro.food.data.OrderEntity;
import com.velvoro.velvoro.food.data.PreOrderEntity;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.data.ProductEntity;
import com.velvoro.velvoro.food.data.ProductOrderEntity;
import com.velvoro.velvoro.food.data.PromoEntity;
import com.velvoro.velvoro.food.data.ShopDataEntity;
import com.velvoro.velvoro.food.data.ShopEntity;
import com.velvoro.velvoro.food.data.ShopProductSaleEntity;
import com.velvoro.velvoro.food.data.UserEntity;
import com.velvoro.velvoro.food.data.source.AddressRepository;
import com.velvoro.velvoro.food.data.source.GlobalSettingRepository;
import com.velvoro.velvoro.food.data.source.OrderRepository;
import com.velvoro.velvoro.food.data.source.ProductRepository;
import com.velvoro.velvoro.food.data.source.ShareOrderRepository;
import com.velvoro.velvoro.food.data.source.ShopRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;
import com.velvoro.velvoro.food.data.source.remote.response.OrderResponse;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.stripe.android.model.SourceParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import static com.google.common.base.Preconditions.checkNotNull;

/**
 * Holds the state of one confirm session: the order id and the ad and credit data from placing the
 * order are set by confirm() and read later by the payment and alert methods. Because these values
 * live in fields, the payment methods only show correct data after confirm() has delivered its
 * result.
 */
class ConfirmPresenter implements ConfirmContract.Presenter {

    /**
     * Every callback below is observed on the ui scheduler, so the view is called on that
     * scheduler's thread. The exceptions are steps inside confirm's chain that run before
     * observeOn.
     */
    @NonNull
    private final ConfirmContract.View mView;

    /**
     * Every request subscription is added here. clear() in unsubscribe() cancels all of them and
     * leaves the composite open, so later load calls can still add new ones.
     */
    @NonNull
    private CompositeSubscription mSubscriptions;

    /**
     * Supplies the io scheduler for repository work, the ui scheduler for view updates, and the
     * computation scheduler used by showCouponMulti.
     */
    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;

    private final AddressRepository mAddressRepository;

    private final UserRepository mUserRepository;

    private final ProductRepository mProductRepository;

    private final OrderRepository mOrderRepository;

    private final ShopRepository mShopRepository;

    private final ShareOrderRepository mShareOrderRepository;

    private final GlobalSettingRepository mGloablSettingRepository;


    /**
     * The user's street address without the unit prefix, set by loadUser and sent to calPrice. It
     * is null until a user has been loaded, so an earlier calPrice sends a null address.
     */
    private String userAddress;


    /**
     * Stored in mDeliveryPickup by setDelivery; getPickupDelivery returns 0 when neither
     * setDelivery nor setPickup has been called.
     */
    private final int DELIVERY = 1;

    private final int PICKUP = 2;


    /**
     * Key for every product-repository read and write, so cart, promo, payment and schedule
     * choices are kept separately for each shop.
     */
    private int mShopId;

    /**
     * Decides whether confirm() requires a user address: only the exact value "delivery" triggers
     * the check, and any other value skips it.
     */
    String shipping_type = "delivery";


    private int mUserId;

    /**
     * Stays 0 until confirm() gets the place-order response. result() uses a non-zero value to
     * tell that an order exists before it shows the payment-failure alert.
     */
    private int mOrderId;

    /**
     * Credit and the two ad fields come from the place-order response and are passed to the
     * success screens. getCreditCardToken overwrites them with the values from the charge
     * response.
     */
    private float mCredit;

    private String mImageUrl;

    private String mUrl;

    /**
     * Read only by getCreditCardToken for the pay token and CVC, so setmCard must run before an
     * online-pay order when express payment is turned off.
     */
    private CardEntity mCard;

    /**
     * Set when loadOrderTypes receives a shop. calPrice checks its segment id only when it is
     * non-null.
     */
    private ShopEntity mCurShopEntity;

    /**
     * Becomes true when a promo check completes. A later failed check then hides the coupon view
     * once and resets this flag.
     */
    private boolean couponShowing = false;

    boolean clearPromo = false;

    /**
     * Reset to false at the start of each applyPromo and set true only when a non-empty code fails
     * the server check.
     */
    boolean invalidCoupon;

    /**
     * This flag and the two membership fields below are only stored by their setters and sent with
     * the next calPrice; setting them does not recompute the price on its own.
     */
    private int bvc_spt = 0;

    private int open_membership;
    private int membership_product_id;


    /**
     * Subtotal from the latest calPrice summary, sent with each promo check. It is 0 until the
     * first price result arrives.
     */
    private float mPromoUseSubtotalPrice;


    /**
     * Total of the re-fetched order, used as the amount for the "alipay" and "wxpay" paths. If
     * getOrder fails, it keeps its previous value, which is 0 for the first order.
     */
    private float mOrdertotal;

    private int mDeliveryPickup;

    boolean mProductSale = false;

    /**
     * Kept so that a new polling run can remove the old one and so the poll callbacks can stop
     * their own run.
     */
    private Subscription bvcadtFetchOrderSubscription;

    /**
     * With value 1 an "onlinepay" order is charged through expressCreateCharge. Any other value
     * uses getCreditCardToken with the stored card.
     */
    private int mIsSupportExpressPayment = 1;// 1: 信用卡支付使用 expressCreateCharge()

    /**
     * Copy of the last order type passed to setOrderType. confirm() reads the repository's copy,
     * not this field.
     */
    private String mOrderType;

    /**
     * Updated only when a price result carries a non-null cart id, so a later response without one
     * keeps the previous id for placeOrder.
     */
    private String mCartId;

    /**
     * Filled by bvcadtPreOrder. While it is still empty, bvcpayFetchPaymentOrder posts a failure
     * instead of polling.
     */
    private String bvcPayOrderNo = "";

    /**
     * Number of poll results handled in the current polling run. It is read by both the retry
     * predicate and onNext, and reset at the start of each run.
     */
    private int count = 0;


    /**
     * Checks every repository, the view and the scheduler provider for null (the shop id is an int
     * and is not checked), creates the subscription container and registers this presenter with
     * the view.
     */
    @Inject
    ConfirmPresenter(int shopId,
                     @NonNull ConfirmContract.View confirmView,
                     @NonNull AddressRepository addressRepository,
                     @NonNull UserRepository userRepository,
                     @NonNull ProductRepository productRepository,
                     @NonNull ShopRepository shopRepository,
                     @NonNull ShareOrderRepository shareOrderRepository,
                     @NonNull OrderRepository orderRepository,
                     @NonNull GlobalSettingRepository globalSettingRepository,
                     @NonNull BaseSchedulerProvider schedulerProvider) {

        mShopId = shopId;

        mGloablSettingRepository = checkNotNull(globalSettingRepository, "globaleSettingRepository");

        mProductRepository = checkNotNull(productRepository, "productRepository cannot be null");

        mShopRepository = checkNotNull(shopRepository, "shopRepository cannot be null");

        mUserRepository = checkNotNull(userRepository, "userRepository cannot be null");

        mAddressRepository = checkNotNull(addressRepository, "addressRepository cannot be null");

        mOrderRepository = checkNotNull(orderRepository, "orderRepository cannot be null");

        mShareOrderRepository = checkNotNull(shareOrderRepository, "shareOrderRepository cannot be null");

        mView = checkNotNull(confirmView, "view cannot be null!");

        mSchedulerProvider = checkNotNull(schedulerProvider, "schedulerProvider cannot be null");

        // Created before setPresenter so that any request the view starts right away has a
        // container to join.
        mSubscriptions = new CompositeSubscription();

        // Runs last, after all fields are assigned, so a view that calls back into the presenter
        // at once sees a fully set-up object.
        mView.setPresenter(this);


    }

    /**
     * Loads nothing; each screen section is loaded only when its own load method is called.
     */
    @Override
    public void subscribe() {
    }

    /**
     * Cancels all pending requests, including a running payment poll, whose subscription is also
     * kept in this container.
     */
    @Override
    public void unsubscribe() {
        mSubscriptions.clear();
    }

    /**
     * Returns null until loadUser has received a user.
     */
    @Override
    public String getUserAddress() {
        return userAddress;
    }


    /**
     * Looks up directions between the two points and hands only the first result to the view. A
     * null or empty result list, or an error, leaves the view unchanged.
     */
    @Override
    public void getRoute(String origin, String destination) {

        Log.e("ConfirmPresenter", "getRoute ======================");

        Subscription subscription =
                mUserRepository.getGoogleMapDirection(origin, destination)
                        .subscribeOn(mSchedulerProvider.io())
                        .observeOn(mSchedulerProvider.ui())
                        .subscribe(new Subscriber<List<DirectionResults>>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(List<DirectionResults> directionResults) {

                                // Only index 0 is used, so any later results in the list are
                                // ignored.
                                if (directionResults != null && directionResults.size() > 0) {
                                    Log.d("getRoute", "origin : " + origin + " destination : " + destination);
                                    Log.d("getRoute", "directionResults : " + directionResults);
                                    mView.parseRoute(directionResults.get(0));
                                }
                            }
                        });

        mSubscriptions.add(subscription);
    }

    /**
     * 只更新地址、电话和姓名，保留用户的其他字段
     */
    @Override
    public void setFreeShippingUser(UserEntity freeShippingUser) {

        Log.e("ConfirmPresenter", "setFreeShippingUser ======================");
        // Reads the stored user, copies in the three fields from the argument and writes it back
        // with setUser inside onNext. If getUser emits nothing, nothing is saved.
        Subscription subscription =
                mUserRepository.getUser()
                        .subscribeOn(mSchedulerProvider.io())
                        .observeOn(mSchedulerProvider.ui())
                        .subscribe(new BaseSubscriber<UserEntity>() {
                            // Without a stored user to update, the screen falls back to hiding the
                            // address section and loading the address.
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                mView.hideAddressLayout();
                                loadAddress();
                            }

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onNext(UserEntity userEntity) {

                                userEntity.setAddress(freeShippingUser.getAddress());
                                userEntity.setPhone(freeShippingUser.getPhone());
                                userEntity.setName(freeShippingUser.getName());
                                mUserRepository.setUser(userEntity);

                            }
                        });

        mSubscriptions.add(subscription);
    }


    /**
     * Loads the current shop, chooses the order type and shipping options to show, records any
     * shop-wide sale shipping type, and then starts loadUser, which in turn recalculates the
     * price.
     */
    @Override
    public void loadOrderTypes() {

        Log.e("ConfirmPresenter", "loadOrderTypes ======================");
        Subscription subscription =
                mShopRepository.getShop(mShopId)
                        .subscribeOn(mSchedulerProvider.io())
                        .observeOn(mSchedulerProvider.ui())
                        .subscribe(new BaseSubscriber<ShopEntity>() {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onNext(ShopEntity shopEntity) {


                                if (shopEntity != null) {

                                    mCurShopEntity = shopEntity;
                                    // When the shop's order-type list is null, no order type is
                                    // sent to the view at all. Otherwise "preorder" is shown only
                                    // if the list contains it and the pre-order settings exist
                                    // with a non-zero enabled value. For example, a list holding
                                    // "preorder" with enabled set to 0 shows "normal".
                                    if (mCurShopEntity.getOrderTypes() != null) {
                                        if (mCurShopEntity.getOrderTypes().contains("preorder")) {
                                            // 预约单支持否 1 支持 0 不支持
                                            if (mCurShopEntity.getPreOrder() != null && mCurShopEntity.getPreOrder().getEnabled() != 0) {
                                                mView.showOrderType("preorder");
                                            } else {
                                                mView.showOrderType("normal");
                                            }
                                        } else {
                                            mView.showOrderType("normal");
                                        }
                                    }


                                    mView.showShippingTypes(mCurShopEntity.getCustomerPickup());

                                    mView.setShopInfo(mCurShopEntity);
                                    mView.showShippingTypes(mCurShopEntity.getCustomerPickup());
                                    // Only the first sale entry is checked. Its shipping type is
                                    // passed on only when that entry's enabled value equals 1.
                                    ShopDataEntity shopData = mCurShopEntity.getShopData();
                                    if (shopData != null) {
                                        DiscountEventsEntity discount = shopData.getDiscount();
                                        if (discount != null) {
                                            List<ShopProductSaleEntity> shopProductSaleList = discount.getmShopProductSale();
                                            if (shopProductSaleList != null && shopProductSaleList.size() > 0) {
                                                ShopProductSaleEntity shopProductSale = shopProductSaleList.get(0);
                                                if (shopProductSale != null && shopProductSale.getmEnabled() == 1) {
                                                    // 存在折扣商品
                                                    mView.setShopProductSaleShippingType(shopProductSale.getmShippingType());
                                                }
                                            }
                                        }
                                    }


                                }

                                // Sits outside the null check, so the user is loaded for every
                                // emitted shop, even a null one. It is not called when getShop
                                // fails.
                                loadUser();

                            }
                        });
        mSubscriptions.add(subscription);
    }

    @Override
    public void loadSelectedProducts(ProductOrderEntity orderEntity) {
        Log.e("ConfirmPresenter", "loadSelectedProducts ======================");
        // firstOrDefault passes a non-empty map through and replaces an empty one with an empty
        // HashMap, so an empty selection reaches the else branch of onNext. A null map makes the
        // predicate throw, which ends in onError.
        Subscription subscription = Observable.just(orderEntity.getSelectedProduct())
                .firstOrDefault(new HashMap(), map -> map.size() > 0)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<Map<String, ProductEntity>>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Error and empty selection lead to the same result: the empty state is
                        // shown and the user is asked to go back.
                        super.onError(e);
                        mView.showNoneSelectedProducts();
                        Log.e("showGobackAlert", "loadSelectedProducts onError====================== showGobackAlert");
                        showGobackAlert();
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(Map<String, ProductEntity> selectedProduct) {
                        if (selectedProduct != null && selectedProduct.size() > 0) {
                            new ArrayList<>(selectedProduct.values());
                        } else {
                            mView.showNoneSelectedProducts();
                            Log.e("showGobackAlert", "loadSelectedProducts ====================== showGobackAlert");
                            showGobackAlert();
                        }
                    }
                });

        mSubscriptions.add(subscription);
    }

    /**
     * Loads the user from the product repository, shows address, buzz and phone, records the
     * address and customer id, then starts the coordinate lookup and the price calculation.
     */
    @Override
    public void loadUser() {
        Log.e("ConfirmPresenter", "loadUser ======================");
        Subscription subscription = mProductRepository
                .getUser()
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<UserEntity>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideAddressLayout();
                        loadAddress();
                        mView.hideLoading();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(UserEntity user) {

                        if (user != null) {
                            // The displayed address is "unit-address" when a unit is present. For
                            // example, unit "12" with address "100 Main St" gives "12-100 Main
                            // St", an empty unit gives "100 Main St", and a null unit leaves the
                            // string empty.
                            String postCode = "";
                            if (user.getUnit() != null) {
                                postCode = (!user.getUnit().isEmpty())
                                        ? (user.getUnit() + "-" + user.getAddress())
                                        : user.getAddress();
                            }
                            mView.showAddress(postCode);
                            mView.setmCustomerAddress(postCode);
                            mView.showBuzz(user.getBuzz());
                            mView.showPhone(user.getPhone());
                            // 更新界面计算费用
                            userAddress = user.getAddress();
                            mUserId = user.getCid();

                            mView.onRecivedShopLatLngUpdate();
                            // The coordinate lookup and calPrice are separate requests with no
                            // ordering between them, so their results can reach the view in either
                            // order.
                            loadCustomerLatLng(postCode);

                            calPrice();
                        }
                    }
                });
        mSubscriptions.add(subscription);
    }

    /**
     * Resolves the combined address to a coordinate and gives it to the view. Errors are dropped,
     * so a failed lookup leaves the previous coordinate in place.
     */
    private void loadCustomerLatLng(String address) {
        // 根据地址取得顾客坐标
        Subscription subscription = mAddressRepository
                .testPreSetDeliveryAddress(address)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new Observer<AreaTestEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(AreaTestEntity areaTestEntity) {

                        mView.setUserLatLng(areaTestEntity.getCodinate());


                    }
                });

        mSubscriptions.add(subscription);
    }


    /**
     * Called when no user can be loaded. Its only effect on the view is to hide the loading
     * indicator when the request fails.
     */
    @Override
    public void loadAddress() {
        Log.e("ConfirmPresenter", "loadAddress ======================");
        Subscription subscription = mProductRepository
                .getAddress()
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(String address) {
                    }
                });
        mSubscriptions.add(subscription);
    }

    /**
     * Re-reads the local cart for this shop. A cart with products triggers a new price
     * calculation, while a null or empty cart closes the screen.
     */
    @Override
    public void getProductOrderByCart() {
        Subscription subscription = mProductRepository
                .getProductOrder(mShopId)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<ProductOrderEntity>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ProductOrderEntity productOrderEntity) {

                        // The size check assumes getSelectedProduct() is non-null whenever the
                        // entity is.
                        if (productOrderEntity != null && productOrderEntity.getSelectedProduct().size() > 0) {

                            calPrice();

                        } else {

                            mView.dismissActivity();
                        }

                    }
                });

        mSubscriptions.add(subscription);
    }

    /**
     * This setter and the two that follow only store values for the next calPrice request.
     */
    @Override
    public void setOpen_membership(int open_membership) {
        this.open_membership = open_membership;
    }

    @Override
    public void setMembershipProductId(int membership_product_id) {
        this.membership_product_id = membership_product_id;
    }

    @Override
    public void setBvc_spt(int bvc_spt) {
        this.bvc_spt = bvc_spt;
    }


    /**
     * Asks the server for the cart price using the shop, the user address and the membership
     * flags. The result drives the payment options, product list, coupons, price summary,
     * membership section and tips.
     */
    @Override
    public void calPrice() {

        Log.e("ConfirmPresenter", "calPrice ======================");
        Subscription subscription = mProductRepository
                .calPrice(mShopId, userAddress, open_membership, bvc_spt, membership_product_id)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<ConfirmCartPriceEntity>() {
                    @Override
                    public void onStart() {
                        mView.showLoading();
                    }

                    @Override
                    public void onCompleted() {
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(ConfirmCartPriceEntity confirmCartPrice) {

                        // Clears the saved payment type on every price result, so confirm()
                        // reports a missing payment method unless setPaymentType is called again
                        // after this point.
                        setPaymentType(null);

                        mView.showPaymentMethod(confirmCartPrice.getConfirmPaymentTypes());
                        mView.showPaymentMethodV2(confirmCartPrice.getConfirmPaymentTypes());

                        mView.addSelectedProduct(confirmCartPrice.getmProduct());

                        // Saved so that applyPromo can send the current subtotal with the code it
                        // checks.
                        mPromoUseSubtotalPrice = confirmCartPrice.getmSummary().getSubtotal();

                        if (confirmCartPrice.getmCartId() != null) {
                            mCartId = confirmCartPrice.getmCartId();
                        }

                        ConfirmDiscountEntity mDiscount = null;
                        // A discount object with all four groups null hides the coupon and clears
                        // the saved promo. If at least one group exists but all are empty, the
                        // coupon is hidden and the saved promo is left alone.
                        if (confirmCartPrice != null && (mDiscount = confirmCartPrice.getmDiscount()) != null) {
                            if ((mDiscount.getInternal_discount() != null
                                    || mDiscount.getMember_discount() != null
                                    || mDiscount.getNormalDiscount() != null
                                    || mDiscount.getOverlap_discount() != null)) {
                                mView.showCoupon();
                                // Groups are merged in the order internal, normal, member,
                                // overlap, and only promos with valid equal to 1 are kept. For
                                // example, 2 internal promos (one invalid) plus 1 valid member
                                // promo give a list of 2. A non-empty list that is entirely
                                // invalid still sends an empty list to showPromo.
                                List<PromoEntity> list = new ArrayList<PromoEntity>();
                                List<PromoEntity> promoCodes;
                                if ((promoCodes = mDiscount.getInternal_discount()) != null) {
                                    list.addAll(promoCodes);
                                }
                                if ((promoCodes = mDiscount.getNormalDiscount()) != null) {
                                    list.addAll(promoCodes);
                                }
                                if ((promoCodes = mDiscount.getMember_discount()) != null) {
                                    list.addAll(promoCodes);
                                }
                                if ((promoCodes = mDiscount.getOverlap_discount()) != null) {
                                    list.addAll(promoCodes);
                                }
                                if (list != null && list.size() > 0) {
                                    List<PromoEntity> promoList =
                                            list.stream()
                                                    .filter(promo -> promo.getValid() == 1)
                                                    .collect(Collectors.toList());
                                    mView.showPromo(promoList);
                                } else {
                                    mView.hideCoupon();
                                }

                            } else {
                                // 没有可用的优惠
                                mView.hideCoupon();
                                mProductRepository.setPromo(mShopId, null);
                            }
                        } else {
                            // 没有可用的优惠
                            mView.hideCoupon();
                            mProductRepository.setPromo(mShopId, null);
                        }

                        // Place codes returned by the server replace the locally saved promo
                        // codes. A missing place stores an empty string, so stale codes are not
                        // sent with the next order.
                        mView.showPrice(confirmCartPrice.getmDelivery(), confirmCartPrice.getmSummary(), confirmCartPrice.getmPlace());
                        ConfirmCartPriceEntity.ConfirmPlace confirmPlace = confirmCartPrice.getmPlace();

                        // 同步promo 码到本地
                        if (confirmPlace != null) {
                            mProductRepository.setPromoCodes(mShopId, confirmPlace.getCodes());
                        } else {
                            // 后台没有返回 place 时，清理本地promoCodes
                            mProductRepository.setPromoCodes(mShopId, "");
                        }


                        // 会员优惠
                        List<ConfirmCartPriceEntity.MembershipBean> memberships = confirmCartPrice.getMemberShipCoupons();
                        ConfirmCartPriceEntity.MembershipBean membership = confirmCartPrice.getMembership();


                        // A non-empty list of membership coupons takes priority; the single
                        // membership view is shown only when there is no such list. When both are
                        // absent, neither view is shown.
                        if (memberships != null && memberships.size() > 0) {
                            mView.showMemberCouponView(memberships);
                        } else if (membership != null) {// 显示会员数据
                            mView.showMemberView(membership);
                        }

                        // 外卖小费
                        if (mCurShopEntity != null && mCurShopEntity.getSegmentId() == 1730) {
                            // Runs only when the shop from loadOrderTypes is already loaded and
                            // its segment id equals 1730. A price result that arrives before the
                            // shop skips this step.
                            mView.enableTips(confirmCartPrice.getEnableTips());
                            mView.hideSegmentView(1730);
                        }

                    }
                });

        mSubscriptions.add(subscription);
    }


    /**
     * Only clears the saved promo codes. The price and the coupon view are not refreshed here.
     */
    @Override
    public void clearPromo() {

        // 清理Preference
        mProductRepository.setPromoCodes(mShopId, "");
    }

    /**
     * Checks a promo code on the server against the current subtotal and, on success, recalculates
     * the price so the applied discount shows up.
     */
    @Override
    public void applyPromo(String couponCode, String codeType, boolean mIsPromo, String ExtInfo) {
        invalidCoupon = false;

        Log.e("ConfirmPresenter", "applyPromo ====================== mPromoUseSubtotalPrice：" + mPromoUseSubtotalPrice);
        // 为了simulate，做的特殊处理
        if (PreferenceEntity.getIssSimulator()) {
            calPrice();
            mView.showGlobalNotificationDialog("", mView.getResourcesString(R.string.simulator_warning), "", null, null, false);
            return;
        }


        // first() waits for a user with a non-zero customer id. If the source completes without
        // one, first() signals NoSuchElementException, which ends in onError like a rejected code.
        Subscription subscription =
                mProductRepository.getUser()
                        // 只为了取得customerId
                        .first(userEntity -> userEntity.getCid() != 0)
                        .flatMap(userEntity -> {
                            return mProductRepository.checkPromoCode(mShopId,
                                    couponCode,
                                    String.valueOf(userEntity.getCid()),
                                    "", codeType, mPromoUseSubtotalPrice, ExtInfo);
                        })
                        .subscribeOn(mSchedulerProvider.io())
                        .observeOn(mSchedulerProvider.ui())
                        .subscribe(new BaseSubscriber<PromoEntity>() {
                            @Override
                            public void onStart() {
                                mView.showLoading();
                            }

                            @Override
                            public void onCompleted() {
                                couponShowing = true;
                                mView.hideLoading();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // An empty code that fails is handled quietly: it is not marked
                                // invalid and the error is not passed to the base handler. A
                                // non-empty code is marked invalid and reported.
                                if (!couponCode.equals("")) {
                                    invalidCoupon = true;
                                    super.onError(e);
                                }

                                // Hides the coupon view only if an earlier check left it showing,
                                // then resets the flag so it is hidden only once.
                                if (couponShowing) {
                                    mView.hideCoupon();
                                    couponShowing = false;
                                }

                                mView.hideLoading();
                            }

                            @Override
                            public void onNext(PromoEntity promoentity) {
                                // The check result itself is not used; the new price from calPrice
                                // carries the effect of the promo.
                                calPrice();
                            }
                        });

        mSubscriptions.add(subscription);
    }

    /**
     * These setters save each choice under the shop id. confirm() and the payment dispatch later
     * read them back from the repository.
     */
    @Override
    public void setPromoCodes(String promoCodes) {
        mProductRepository.setPromoCodes(mShopId, promoCodes);
    }

    @Override
    public void setPaymentType(String paymentType) {
        mProductRepository.setPaymentType(mShopId, paymentType);
    }

    @Override
    public void setSubtotal(float subtotal) {
        mProductRepository.setSubtotal(mShopId, subtotal);
    }

    @Override
    public void setComment(String comment) {
        mProductRepository.setComment(mShopId, comment);
    }

    @Override
    public void setOrderType(String orderType) {

        mOrderType = orderType;
        // The repository copy is the one confirm() checks against "normal", "preorder" and "pin".
        mProductRepository.setOrderType(mShopId, orderType);
    }

    @Override
    public String getOrderType() {
        return mOrderType;
    }

    @Override
    public void setPreOrderDay(PreOrderEntity.PreOrderDayEntity preOrderDay) {
        mProductRepository.setPreOrderDay(mShopId, preOrderDay);
    }

    @Override
    public void setPreOrderTime(String preOrderTime) {
        mProductRepository.setPreOrderTime(mShopId, preOrderTime);
    }

    @Override
    public void setShippingType(String mShipping) {
        // The local copy controls the address check in confirm(); the repository copy is stored
        // with the order.
        shipping_type = mShipping;
        mProductRepository.setShippingType(mShopId, shipping_type);
    }

    @Override
    public String getShippingType() {
        return shipping_type;
    }

    @Override
    public void setDelivery() {
        mDeliveryPickup = DELIVERY;
    }

    @Override
    public void setPickup() {
        mDeliveryPickup = PICKUP;
    }

    /**
     * Returns DELIVERY, PICKUP, or 0 when neither has been chosen.
     */
    @Override
    public int getPickupDelivery() {
        return mDeliveryPickup;
    }

    /**
     * Serializes the selected products of the local cart to JSON with Gson and gives the result to
     * the view. The coupon screen is opened only after the cart stream completes, so a failed read
     * never opens it.
     */
    @Override
    public void showCouponMulti() {

        Subscription subscription = mProductRepository
                .getProductOrder(mShopId)
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<ProductOrderEntity>() {
                    @Override
                    public void onCompleted() {
                        mView.showCouponMultiActivity();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(ProductOrderEntity entity) {
                        Gson gson = new Gson();
                        String product = gson.toJson(entity.getSelectedProduct().values());
                        mView.setProduct(product);
                    }
                });
        mSubscriptions.add(subscription);

    }

    /**
     * Works out which day and shift the pre-order picker should select from the schedule and the
     * values saved in the local cart.
     */
    @Override
    public void loadSelectPreOrder(PreOrderEntity mPreOrder) {
        Log.e("ConfirmPresenter", "loadSelectPreOrder ======================");

        Subscription subscription = mProductRepository
                .getProductOrder(mShopId)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<ProductOrderEntity>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ProductOrderEntity mProductOrder) {

                        // Any missing list or saved value falls back to the first day and first
                        // shift.
                        if (mPreOrder.getDays() == null || mPreOrder.getShifts() == null ||
                                mProductOrder.getPreOrderDay() == null || mProductOrder.getPreOrderTime() == null) {
                            /**
                             *  没有可选的日期或时间时，显示第0个
                             */
                            mView.showPreOrderPicker(0, 0);
                        } else {
                            // indexOf relies on equals. A saved day or time that is not in the
                            // current lists gives -1. For example, a saved shift that has been
                            // dropped from the schedule is passed on as position -1.
                            int preOrderDayIndex = mPreOrder.getDays().indexOf(mProductOrder.getPreOrderDay());
                            int shiftIndex = mPreOrder.getShifts().indexOf(mProductOrder.getPreOrderTime());
                            mView.showPreOrderPicker(preOrderDayIndex, shiftIndex);
                        }
                    }
                });
        mSubscriptions.add(subscription);

    }

    @Override
    public void setIsSupportExpressPayment(int isSupportExpressPayment) {
        this.mIsSupportExpressPayment = isSupportExpressPayment;
    }


    /**
     * Builds one chain that checks the user and the saved cart choices and then places the order.
     * Each failed check becomes a NoSuchElementException whose message is a localized string,
     * delivered to BaseSubscriber.onError.
     */
    @Override
    public void confirm(float totalPrice,
                        float deliveryFee,
                        float riceFee,
                        float chopsticksFee) {
        Log.e("ConfirmPresenter", "confirm ======================");
        Log.e("driver_remark", mView.getDriverRemarks());

        mProductRepository.setmExpressId(0);

        Subscription subscription = mProductRepository.getUser()
                .doOnError(error -> mSchedulerProvider.ui().createWorker()
                        .schedule(() -> mView.showUserActivity()))
                .flatMap(userEntity -> {
                    // Only the delivery shipping type needs a non-empty user address. Pickup and
                    // any other value go straight to reading the cart.
                    if (shipping_type.equals("delivery")) {

                        if (userEntity.getAddress() == null || userEntity.getAddress().equals("")) {

                            return Observable.error(new NoSuchElementException(mView.getResourcesbyView()
                                    .getString(R.string.msg_choose_delivery_address)));
                        }
                        return mProductRepository.getProductOrder(mShopId);

                    } else {

                        return mProductRepository.getProductOrder(mShopId);
                    }
                })
                .flatMap(productOrderEntity -> {

                    // For a pre-order the day is checked before the time, so when both are missing
                    // the day message is shown.
                    if (productOrderEntity.getOrderType().equals("preorder")) {
                        if (productOrderEntity.getPreOrderDay() == null) {
                            return Observable.error(new NoSuchElementException(mView.getResourcesbyView()
                                    .getString(R.string.msg_choose_schedule_order_date)));
                        }
                        if (productOrderEntity.getPreOrderTime() == null) {
                            return Observable.error(new NoSuchElementException(mView.getResourcesbyView()
                                    .getString(R.string.msg_choose_schedule_order_time)));
                        }
                    }
                    // The payment type must be one listed in ProductOrderEntity.PAYMENTS. A type
                    // set to null by calPrice fails here.
                    if (productOrderEntity.getPaymentType() != null && ProductOrderEntity.PAYMENTS.contains(productOrderEntity.getPaymentType())) {
                        // Example: a "preorder" order with its day and time set and a listed
                        // payment type passes; an order type of null or any other string fails
                        // with the date and time message.
                        if (productOrderEntity.getOrderType() != null && (productOrderEntity.getOrderType().equals("normal")
                                || productOrderEntity.getOrderType().equals("preorder")
                                || productOrderEntity.getOrderType().equals("pin"))) {
                            return Observable.just(productOrderEntity);
                        } else {
                            return Observable.error(new NoSuchElementException(mView.getResourcesbyView()
                                    .getString(R.string.msg_choose_order_date_time)));
                        }

                    } else {
                        mView.warningPaymentTypeMustSelect();
                        return Observable.error(new NoSuchElementException(mView.getResourcesbyView()
                                .getString(R.string.msg_choose_payment_method)));
                    }

                })
                .flatMap(productOrder -> {
                    // The fees come from the arguments and the cart id from the last price result;
                    // the cart entity itself only gates this step.
                    return mProductRepository.placeOrder(mShopId,
                            totalPrice, deliveryFee, chopsticksFee, riceFee,
                            mCartId, mView.getDriverRemarks());
                })
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<OrderResponse>() {
                    @Override
                    public void onStart() {
                        mView.showLoadingIndicator();
                    }

                    // Runs after the place-order stream completes, so mOrderId has been set by
                    // onNext before the order is fetched.
                    @Override
                    public void onCompleted() {
                        getOrder();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoadingIndicator();
                    }

                    @Override
                    public void onNext(OrderResponse order) {

                        // These fields are read later by the success screens, result() and the
                        // failure alert.
                        mOrderId = order.getOrderId();

                        mCredit = order.getCredit();

                        mImageUrl = order.getmOredAds().getImage();

                        mUrl = order.getmOredAds().getMurl();

                        mOrderRepository.setmOrderResponse(order);
                    }
                });

        mSubscriptions.add(subscription);
    }


    /**
     * Fetches the placed order to record its total and log the purchase, then clears the local
     * order and the shared cart helper whether the fetch succeeds or fails.
     */
    private void getOrder() {
        Log.e("ConfirmPresenter", "getOrder ======================");
        Subscription subscription =
                mOrderRepository.getOrder(mOrderId)
                        .subscribeOn(mSchedulerProvider.io())
                        .observeOn(mSchedulerProvider.ui())
                        .subscribe(new BaseSubscriber<OrderEntity>() {

                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onCompleted() {
                                // Runs after onNext, so mOrdertotal is already set when the
                                // payment dispatch reads it.
                                clearProductOrder();

                                CartHelperEntity.clearCart();
                            }

                            @Override
                            public void onError(Throwable e) {
                                mView.hideLoadingIndicator();
                                // The order exists, so the local order is still processed.
                                clearProductOrder();

                                CartHelperEntity.clearCart();
                            }

                            @Override
                            public void onNext(OrderEntity mOrder) {
                                mOrdertotal = mOrder.getOrderTotal();
                                mView.logPurchaseEvent(mOrder);// 上传统计信息
                            }
                        });
        mSubscriptions.add(subscription);
    }

    @Override
    public void clearProductOrder() {

        // A failed fetch is replaced by an empty OrderEntity, so the local cart is still read and
        // the payment step still runs.
        Subscription subscription = mOrderRepository.getOrder(mOrderId)
                .onErrorResumeNext(throwable ->
                        Observable.just(new OrderEntity())) // 取不到订单时仍继续处理本地订单
                .flatMap(entity ->
                        mProductRepository.getProductOrder(mShopId))
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<ProductOrderEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.showPaymentSuccess(mOrderId, mCredit, mImageUrl, mUrl);
                        mView.hideLoadingIndicator();
                    }

                    @Override
                    public void onNext(ProductOrderEntity productOrderEntity) {
                        // Pin orders that do not yet have a share order id register this order id
                        // with the share repository.
                        mView.hideLoadingIndicator();

                        if (productOrderEntity.getOrderType().equals("pin")
                                && productOrderEntity.getShareOrderId() == 0) {
                            mShareOrderRepository.setOrder(mOrderId);
                        }

                        // Chooses the payment step from the saved type. "onlinepay" charges
                        // through the express route or the stored card, "alipay" and "wxpay" start
                        // their flows with the re-fetched total, "unknow" does nothing, and
                        // "bvcadt" creates a pay order. Any other type, such as a listed one not
                        // named here, goes straight to the success screen.
                        switch (productOrderEntity.getPaymentType()) {

                            case "onlinepay":// 信用卡在线支付。
                                if (mIsSupportExpressPayment == 1) {
                                    expressCreateCharge(mOrderId);
                                } else {
                                    getCreditCardToken();
                                }
                                break;
                            case "alipay":// 支付宝支付

                                mView.showMyAlipayActivity(mOrdertotal);

                                break;
                            case "wxpay":// 微信支付

                                mView.createWeChatSource(mOrdertotal);
                                break;

                            case "unknow":
                                break;

                            case "bvcadt":
                                bvcadtPreOrder();
                                break;

                            default:
                                mView.hideLoading();
                                mView.showPaymentSuccess(mOrderId, mCredit, mImageUrl, mUrl);
                                break;

                        }

                        // must delete local product order after success.
                        mProductRepository.clearProductOrder(mShopId);
                    }
                });
        mSubscriptions.add(subscription);
    }

    /**
     * Creates a pay order for the placed order, stores its order number for
     * bvcpayFetchPaymentOrder and shows the pay screen. A null result only hides the loading
     * indicator.
     */
    private void bvcadtPreOrder() {
        Subscription subscription = mOrderRepository
                .bvcadtPreOrder(mOrderId)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<BvcPayOrderEntity>() {
                    @Override
                    public void onStart() {
                        mView.showLoading();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(BvcPayOrderEntity bvcPayOrderEntity) {
                        mView.hideLoading();
                        if (bvcPayOrderEntity != null) {
                            bvcPayOrderNo = bvcPayOrderEntity.getOrder_no();
                            mView.showBvcPay(bvcPayOrderEntity);
                        }
                    }
                });
        mSubscriptions.add(subscription);
    }

    /**
     * Request code compared against in result(); any other request code takes the else branch
     * there.
     */
    private static final int REQUEST_PAYMENT = 1;

    /**
     * Maps an activity result to a screen. For REQUEST_PAYMENT, OK shows success, CANCELED shows
     * the failure alert, and other result codes do nothing. For any other request code the failure
     * alert appears only once an order exists; for example, request code 2 with mOrderId 0 shows
     * nothing.
     */
    @Override
    public void result(int requestCode, int resultCode) {

        if (REQUEST_PAYMENT == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                mView.showPaymentSuccess(mOrderId, mCredit, mImageUrl, mUrl);
            }
            if (resultCode == Activity.RESULT_CANCELED) {
                showPaymentFailAlert();
            }
        } else {

            if (mOrderId != 0) {
                showPaymentFailAlert();
            }
        }
    }

    /**
     * Passes an empty URL, unlike the payment-failure alert, which passes a URL built from the
     * order id.
     */
    private void showGobackAlert() {
        String title = mView.getResourcesbyView().getString(R.string.dialog_system_notice_title);
        String content = mView.getResourcesbyView().getString(R.string.dialog_confirm_goback_tontent);
        String url = "";
        mView.showAlerDialog(title, content, url);
    }

    private void showPaymentFailAlert() {
        // The URL passed with this alert ends with the current order id, so it is only meaningful
        // after confirm() has set that id.
        String title = mView.getResourcesbyView().getString(R.string.dialog_system_notice_title);
        String content = mView.getResourcesbyView().getString(R.string.dialog_payment_fail_content);
        String url = "http://orders.example/?id=" + mOrderId;
        mView.showAlerDialog(title, content, url);
    }

    @Override
    public int getmOrderId() {
        return mOrderId;
    }

    @Override
    public int getmUserId() {
        return mUserId;
    }

    /**
     * bvcpay 支付成功后通知界面
     */
    @Override
    public void bvcpayPaymentOk() {
        // Uses the order data stored by confirm(), not values from the poll result.
        mView.bvcpayPaymentSuccess(mOrderId, mCredit, mImageUrl, mUrl);
    }


    @Override
    public void bvcpayFetchPaymentOrder() {
        // An earlier polling run is stopped before a new one starts.
        if (bvcadtFetchOrderSubscription != null) {
            // CompositeSubscription.remove also unsubscribes the removed entry, so the earlier
            // loop stops emitting before the new one begins.
            mSubscriptions.remove(bvcadtFetchOrderSubscription);
        }

        // Must be reset before the new chain is built, because both the retry predicate and onNext
        // read it.
        count = 0; // reset count
        // Without an order number from bvcadtPreOrder no poll is made; failure is posted on the
        // bus and no loading indicator is shown.
        if (TextUtils.isEmpty(bvcPayOrderNo)) {
            RxBus.get().post("payment_failed");
            return;
        }


        // Polls the payment status for the order number saved by bvcadtPreOrder. Each pass waits 2
        // seconds before the request. repeat() starts a new poll after each one completes. retry()
        // resubscribes after an upstream error while fewer than three polls have run, so one
        // failed request does not end the loop.
        bvcadtFetchOrderSubscription =
                mOrderRepository.bvcadtFetchPaymentOrder(bvcPayOrderNo)
                        // 延迟2秒后查询
                        .delaySubscription(2, TimeUnit.SECONDS, mSchedulerProvider.io())
                        .subscribeOn(mSchedulerProvider.io())
                        .repeat()
                        .retry((attempts, error) -> attempts + count < 3) // 轮询
                        .observeOn(mSchedulerProvider.ui())
                        .subscribe(new BaseSubscriber<BvcPayFetchPaymentOrderEntity>() {
                            @Override
                            public void onStart() {
                                mView.showLoading();
                            }

                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failure that gets past retry ends the run: the loading
                                // indicator is hidden, failure is posted and the poll is
                                // cancelled.
                                mView.hideLoading();
                                RxBus.get().post("payment_failed");
                                bvcadtFetchOrderSubscription.unsubscribe();
                            }

                            @Override
                            public void onNext(BvcPayFetchPaymentOrderEntity bvcPayFetchPaymentOrderEntity) {
                                // Trace: the first and second results (count 0 and 1) stop the
                                // loop only on success. The third result (count 2) always stops it
                                // and reports success or failure, so at most three results are
                                // handled. A null third result stops polling without posting
                                // either outcome.
                                if (count > 1) {// repeat max times
                                    mView.hideLoading();
                                    bvcadtFetchOrderSubscription.unsubscribe();
                                    if (bvcPayFetchPaymentOrderEntity != null) {
                                        if ("success".equals(bvcPayFetchPaymentOrderEntity.getCode())) {
                                            bvcpayPaymentOk();
                                        } else {
                                            RxBus.get().post("payment_failed");
                                        }
                                    }

                                } else if (bvcPayFetchPaymentOrderEntity != null && "success".equals(bvcPayFetchPaymentOrderEntity.getCode())) {
                                    bvcpayPaymentOk();
                                    mView.hideLoading();
                                    bvcadtFetchOrderSubscription.unsubscribe();
                                }
                                // Also counts the result that stopped the run; the next call to
                                // this method resets it anyway.
                                count++;
                            }
                        });

        mSubscriptions.add(bvcadtFetchOrderSubscription);
    }

    /**
     * Asks the server to charge the placed order directly. On success it shows the success screen
     * with the credit and ad data from this response and an extra 0 argument; on failure it posts
     * "payment_failed" on the bus.
     */
    @Override
    public void expressCreateCharge(int orderId) {
        Subscription subscription =
                mProductRepository.expressCreateCharge(orderId)
                        .subscribeOn(mSchedulerProvider.io())
                        .observeOn(mSchedulerProvider.ui())
                        .subscribe(new Subscriber<OrderResponse>() {

                            @Override
                            public void onStart() {
                                mView.showLoading();
                            }

                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                mView.hideLoading();
                                RxBus.get().post("payment_failed");
                            }

                            @Override
                            public void onNext(OrderResponse orderResponse) {
                                mView.hideLoading();
                                // A null response only hides the loading indicator and shows
                                // neither success nor failure.
                                if (orderResponse != null) {
                                    String imgUrl = orderResponse.getmOredAds().getImage();
                                    String advUrl = orderResponse.getmOredAds().getMurl();
                                    float credit = orderResponse.getCredit();
                                    mView.showPaymentSuccess(orderId, credit, imgUrl, advUrl, 0);
                                }
                            }
                        });
        mSubscriptions.add(subscription);
    }


    @Override
    public void setmCard(CardEntity mCard) {
        this.mCard = mCard;
    }

    /**
     * Charges the order with the pay token and CVC of the card stored through setmCard. On success
     * it replaces the stored credit and ad fields with the charge response before showing success.
     */
    private void getCreditCardToken() {
        Subscription subscription = mOrderRepository
                .createCharge(mOrderId, mCard.getPayToken(), mCard.getCvc())
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<OrderResponse>() {
                    @Override
                    public void onStart() {
                        mView.showLoading();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Failure is posted on the bus, the same signal the polling and express
                        // charge paths use.
                        RxBus.get().post("payment_failed");
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(OrderResponse response) {
                        mView.hideLoading();
                        mCredit = response.getCredit();
                        mImageUrl = response.getmOredAds().getImage();
                        mUrl = response.getmOredAds().getMurl();
                        mView.showPaymentSuccess(mOrderId, mCredit, mImageUrl, mUrl, 0);
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void addWechatSourceParams(SourceParams createSourceParams) {


    }
}
