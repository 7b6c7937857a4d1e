/*
 * Drives an express-order screen: it loads the user, fetches the express order and, depending on
 * the order's status, either seeds the cart with the offered products or shows an already placed
 * order with its stored totals. For a fresh order, the shop's product order in the repository
 * feeds calPrice, which fills a four-entry summary map; loadShippingFee later adds shipping tax
 * when the order is not a pickup. placeOrder checks the payment type and required options, submits
 * the order, refetches it and hands the payment type to the view; bvcadtPreOrder and
 * bvcpayFetchPaymentOrder then get a payment order number and poll its status. The steps depend on
 * order: loadshopInfo must set the shop id and tax rate before status handling touches the cart,
 * and a summary must exist before a shipping fee is requested. Every subscription goes into one
 * CompositeSubscription that unsubscribe clears, and every chain observes its results on the ui
 * scheduler.
 */
package com.velvoro.velvoro.food.expressorder;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.common.utils.subscriber.BaseSubscriber;
import com.velvoro.velvoro.food.data.BvcPayFetchPaymentOrderEntity;
import com.velvoro.velvoro.food.data.BvcPayOrderEntity;
import com.velvoro.velvoro.food.data.CartHelperEntity;
import com.velvoro.velvoro.food.data.CouponEntity;
import com.velvoro.velvoro.food.data.OrderEntity;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.data.ProductEntity;
import com.velvoro.velvoro.food.data.ProductOptionEntity;
import com.velvoro.velvoro.food.data.ProductOrderEntity;
import com.velvoro.velvoro.food.data.PromoEntity;
import com.velvoro.velvoro.food.data.ShopEntity;
import com.velvoro.velvoro.food.data.UserEntity;
import com.velvoro.velvoro.food.data.source.AddressRepository;
import com.velvoro.velvoro.food.data.source.GlobalSettingRepository;
import com.velvoro.velvoro.food.data.source.OrderRepository;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.ProductRepository;
import com.velvoro.velvoro.food.data.source.ShareOrderRepository;
import com.velvoro.velvoro.food.data.source.ShopRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;
import com.velvoro.velvoro.food.data.source.remote.response.CalShippingFeeResponse;
import com.velvoro.velvoro.food.data.source.remote.response.ChangePaymentTypeResponse;
import com.velvoro.velvoro.food.data.source.remote.response.ExpressOrderResponse;
import com.velvoro.velvoro.food.data.source.remote.response.GlobalSettingResponse;
import com.velvoro.velvoro.food.data.source.remote.response.GroupExpressesResponse;
import com.velvoro.velvoro.food.data.source.remote.response.OrderResponse;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.observables.MathObservable;
import rx.subscriptions.CompositeSubscription;

import static com.google.common.base.Preconditions.checkNotNull;

/**
 * Holds mutable per-screen state in fields that the asynchronous callbacks below read and
 * overwrite, so the result of a call often depends on which earlier callbacks have already run.
 */
public class ExpressOrderPresenter implements ExpressOrderContract.Presenter {

    /**
     * Receives every result; the constructor registers this presenter with it.
     */
    private final ExpressOrderContract.View mView;
    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;
    private final PreferenceRepository mPreferenceRepository;
    private final ProductRepository mProductRepository;
    private final UserRepository mUserRepository;
    private final AddressRepository mAddressRepository;
    private final OrderRepository mOrderRepository;
    private final ShareOrderRepository mShareOrderRepository;
    private final GlobalSettingRepository mGloablSettingRepository;
    private final ShopRepository mShopRepository;
    @NonNull
    private CompositeSubscription mSubscriptions;
    /**
     * Tax currently shown: product tax alone, or product tax plus shipping tax once
     * loadShippingFee has run for a non-pickup order.
     */
    private float mTotaltax;
    /**
     * Tax on products only, set by calPrice; loadShippingFee always starts from this value, so
     * repeated shipping lookups never add shipping tax twice.
     */
    private float mProductTax;
    /**
     * Multiplier taken from the shop, e.g. 0.13 turns a 20.00 subtotal into 2.60 of tax; stays 0
     * until a shop is loaded.
     */
    private float mTaxRate;
    private boolean mInvalidStatus;
    /**
     * Discount read from the express summary and subtracted from the subtotal in calPrice.
     */
    private float mDiscountTotal;
    /**
     * Created lazily by setSummary and sent to the view together with mCalShippingFeeResponse.
     */
    private Map<String, Float> mSummary;
    private List<ProductEntity> mSelectedProducts;
    /**
     * Stays 0 until loadshopInfo runs; checkProductOrder refuses to go on while it is 0, and every
     * repository call keyed by shop uses it.
     */
    private int mShopId;
    private int mOrderId;
    /**
     * Null until setPaymentType is called; checkOrderValid and processPayment() both stop without
     * it.
     */
    private String mPaymentType;
    /**
     * Either the type sent by the server or "delivery"/"pickup" from the setters; "pickup" is the
     * only value that leaves shipping tax out.
     */
    private String mDeliveryType;
    /**
     * Set by loadOrder; changePamentType reads its order id, so an order must be loaded before a
     * payment type change.
     */
    private OrderEntity mOrder;
    private int mUserId;
    /**
     * Holds the shipping fee shown with the summary; status 1, 2 and -1 fill it from the stored
     * order, and loadShippingFee replaces it.
     */
    private CalShippingFeeResponse mCalShippingFeeResponse;
    /**
     * Empty until bvcadtPreOrder succeeds; bvcpayFetchPaymentOrder reports failure at once while
     * it is empty.
     */
    private String bvcPayOrderNo = "";
    private Subscription bvcadtFetchOrderSubscription;
    /**
     * Number of polling responses already handled in the current bvcpayFetchPaymentOrder run; it
     * also lowers the retry allowance.
     */
    private int count = 0;
    /**
     * These four keys are always present in mSummary once any summary value has been set.
     */
    public final static String ORGSUBTOTAL = "orgsubTotalPrice";
    public final static String DISCOUNTTOTAL = "discountTotal";
    public final static String TAX = "tax";
    public final static String GRANDTOTAL = "grandTotal";
    /**
     * Both values come from loadPaymentFee and stay 0 until that response arrives.
     */
    private float mOnlinePaymentFee;
    private int mDigitalWalletEnable;
    private List<ProductEntity> mProducts;
    /**
     * Taken from the express order and written into the promo by setProductOrder.
     */
    private String mDiscountCode;
    private int mExpressId;
    /**
     * True when the express order came back with no products; getExpressOrder then skips its
     * completion work.
     */
    private boolean mInvalidProduct;

    /**
     * Takes all collaborators by injection and fails fast on any null one; the view is told about
     * the presenter only after every field is assigned.
     */
    @Inject
    ExpressOrderPresenter(@NonNull ExpressOrderContract.View mView,
                          @NonNull AddressRepository mAddressRepository,
                          @NonNull UserRepository mUserRepository,
                          @NonNull ProductRepository mProductRepository,
                          @NonNull ShopRepository mShopRepository,
                          @NonNull PreferenceRepository mPreferenceRepository,
                          @NonNull ShareOrderRepository mShareOrderRepository,
                          @NonNull OrderRepository mOrderRepository,
                          @NonNull GlobalSettingRepository mGloablSettingRepository,
                          @NonNull BaseSchedulerProvider mSchedulerProvider) {
        this.mGloablSettingRepository = checkNotNull(mGloablSettingRepository, "globaleSettingRepository");
        this.mProductRepository = checkNotNull(mProductRepository, "productRepository cannot be null");
        this.mShopRepository = checkNotNull(mShopRepository, "shopRepository cannot be null");
        this.mPreferenceRepository = checkNotNull(mPreferenceRepository, "preferenceRepository cannot be null");
        this.mUserRepository = checkNotNull(mUserRepository, "userRepository cannot be null");
        this.mAddressRepository = checkNotNull(mAddressRepository, "addressRepository cannot be null");
        this.mOrderRepository = checkNotNull(mOrderRepository, "orderRepository cannot be null");
        this.mShareOrderRepository = checkNotNull(mShareOrderRepository, "shareOrderRepository cannot be null");


        this.mView = checkNotNull(mView, "view cannot be null!");
        this.mSchedulerProvider = checkNotNull(mSchedulerProvider, "schedulerProvider cannot be null");

        this.mSubscriptions = new CompositeSubscription();
        mView.setPresenter(this);

    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // Unsubscribes every pending request, including a bvc pay polling run, without stopping
        // later calls from adding new ones.
        mSubscriptions.clear();
    }

    @Override
    public void loadGlobalSetting(int areaId) {

    }

    /**
     * Records both ids, then loads the user; the express order is only requested once the user
     * stream completes, so a failed user lookup sends the view to the user screen instead.
     */
    @Override
    public void checkUser(int expressId, int orderId) {
        this.mExpressId = expressId;
        this.mOrderId = orderId;
        Subscription subscription = mProductRepository
                .getUser()
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<UserEntity>() {

                    @Override
                    public void onCompleted() {
                        getExpressOrder(expressId, orderId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.showUserActivityWithResult();
                    }

                    @Override
                    public void onNext(UserEntity user) {
                        // Runs before onCompleted, so mUserId is set before the express order is
                        // fetched.
                        mUserId = user.getCid();
                    }
                });
        mSubscriptions.add(subscription);
    }

    /**
     * Fetches the express order and splits the response into products, shop, order info, summary
     * and status; onNext does the loading and onCompleted does follow-up work only for a valid
     * order.
     */
    @Override
    public void getExpressOrder(int expressId, int orderId) {
        this.mOrderId = orderId;
        Subscription subscription = mProductRepository
                .getExpressOrder(expressId, mOrderId)
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<ExpressOrderResponse>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        if (mInvalidStatus || mInvalidProduct) {
                            Log.d("expressOrder", "invalid");
                        } else {
                            // Starts the global-setting fetch that fills mOnlinePaymentFee and
                            // mDigitalWalletEnable.
                            mView.hideLoadingIndicator();
                            loadPaymentFee();
                            OrderResponse orderResponse = mOrderRepository.getmOrderRespose();
                            boolean orderIsNull = orderResponse == null;
                            // Goes on only when an existing order was loaded and the repository
                            // holds no order response yet; it then stores a fresh response with
                            // just the order id so later steps reading the repository find the id.
                            if (mOrder == null || !orderIsNull)return;
                            orderResponse = new OrderResponse();
                            orderResponse.setOrderId(mOrder.getOrderId());
                            mOrderRepository.setmOrderResponse(orderResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the error's message as the reason the order is invalid.
                        mView.onInvalidExpressOrder(e.getMessage());
                    }

                    @Override
                    public void onNext(ExpressOrderResponse expressOrderResponse) {
                        // A null or empty product list marks the order invalid and stops here,
                        // before the shop or status is processed.
                        mInvalidProduct = expressOrderResponse.getmProducts() == null || expressOrderResponse.getmProducts().size() == 0;
                        if (mInvalidProduct) {
                            mView.onInvalidExpressOrder("No such express product");
                            return;
                        }
                        mDeliveryType = expressOrderResponse.getMtype();
                        mView.setmDeliveryType(mDeliveryType);
                        loadProductInfo(expressOrderResponse.getmProducts());
                        // Must come before loadStatus, which uses the shop id for the cart and the
                        // tax rate in calPrice.
                        loadshopInfo(expressOrderResponse.getmShop());
                        loadOrderInfo(expressOrderResponse);
                        // Sets mDiscountTotal before loadStatus can lead to calPrice, which
                        // subtracts it.
                        loadOrderSummary(expressOrderResponse.getmExpressSummary());
                        loadStatus(expressOrderResponse);
                    }
                });
        mSubscriptions.add(subscription);
    }

    private void loadProductInfo(List<ProductEntity> products) {
        mProducts = products;
    }

    /**
     * Chooses the view state from the status number; 0, -10 and any unlisted value load the
     * offered products into the cart, while 2, -1 and 1 show the stored order with its own totals.
     */
    private void loadStatus(ExpressOrderResponse response) {
        int status = response.getmStauts();
        OrderEntity order = response.getmOrder();

        switch (status){
            case 0: {
                mView.showStatus0();
                // Leads on to checkProductOrder, loadProductOrder and calPrice, which rebuild the
                // summary from the cart.
                loadProducts(response.getmProducts());
            }
            break;
            case -1:
            case 2:{
                mView.showStatus2();
                // Without an order only the status view changes and no summary is shown.
                if (order == null)return;
                loadProductFromResponse(order);
                setSummary(ORGSUBTOTAL, order.getOrderSubTotal());
                setSummary(DISCOUNTTOTAL, order.getOrderDiscount());
                setSummary(TAX, order.getOrderTax());
                setSummary(GRANDTOTAL, order.getOrderTotal());
                // Rounds to cents, e.g. 4.567 becomes 456.7, rounds to 457 and gives 4.57.
                float shippingFee = Math.round(order.getShippingFee() * 100) / (float) 100;
                // Created here when no shipping lookup has happened yet, so showSummary always has
                // a fee to send.
                if (mCalShippingFeeResponse == null){
                    mCalShippingFeeResponse = new CalShippingFeeResponse();
                }
                mCalShippingFeeResponse.setmShippingFee(String.valueOf(shippingFee));
                showSummary();
                loadOrder(order);
            }
            break;
            case 1: {
                mView.showStatus1();
                // Checked before the null test on the order, so a null order or order type only
                // skips the hiding.
                if (order != null && order.getOrderType() != null && order.getOrderType().equals("redeem")){
                    mView.hiddenGroupExpressesView();
                }
                if (order == null){
                    return;
                }
                // Only this status empties the shared cart before the order items are shown.
                CartHelperEntity.clearCart();
                loadProductFromResponse(order);
                setSummary(ORGSUBTOTAL, order.getOrderSubTotal());
                setSummary(DISCOUNTTOTAL, order.getOrderDiscount());
                setSummary(TAX, order.getOrderTax());
                setSummary(GRANDTOTAL, order.getOrderTotal());
                if (mCalShippingFeeResponse == null){
                    mCalShippingFeeResponse = new CalShippingFeeResponse();
                }
                mCalShippingFeeResponse.setmShippingFee(String.valueOf(
                        Math.round(order.getShippingFee() * 100) / (float) 100));
                showSummary();
                loadOrder(order);
            }
            break;
            case -10: {
                mView.showStatusRedeem();
                loadProducts(response.getmProducts());
            }
            break;
            default: {
                mView.showStatus0();
                loadProducts(response.getmProducts());
            }
        }
    }

    /**
     * Marks each option item with a quantity above zero as checked so the view shows the options
     * that were ordered; a null order or empty item list leaves the view untouched.
     */
    private void loadProductFromResponse(OrderEntity responseOrder) {
        List<ProductEntity> orderItems = new ArrayList<>();
        if (responseOrder != null){
            orderItems = responseOrder.getOrderItems();
        }
        if (orderItems != null && orderItems.size() > 0){
            for (ProductEntity productEntity : orderItems){
                List<ProductOptionEntity> options = productEntity.getOptions();
                boolean hasOption = options != null && options.size() > 0;
                if (hasOption) {
                    for (ProductOptionEntity option : options){
                        List<ProductOptionEntity.OptionItemEntity> optionItems = option.getItems();
                        boolean hasOptionItem = optionItems != null && optionItems.size() > 0;
                        if (hasOptionItem){
                            for (ProductOptionEntity.OptionItemEntity item : optionItems){
                                if (item.getQty() > 0){
                                    item.setCheck(1);
                                }
                            }
                        }
                    }
                }
            }
            mView.loadProducts(orderItems);
        }
    }

    /**
     * Keeps the order for changePamentType and the completion step of getExpressOrder, then shows
     * it.
     */
    private void loadOrder(OrderEntity order) {
        this.mOrder = order;
        mView.loadOrder(order);
    }

    /**
     * Leaves the actual payment flow to the view, choosing it by the stored payment type; without
     * one nothing happens.
     */
    private void processPayment() {
        if (mPaymentType == null){
            return;
        }
        mView.processPaymentMethod(mPaymentType);
    }

    @Override
    public int getmDigitalWalletEnable() {
        return mDigitalWalletEnable;
    }

    /**
     * Stores the discount code before showing the order info, so setProductOrder can put it into
     * the promo later.
     */
    private void loadOrderInfo(ExpressOrderResponse response) {
        mDiscountCode = response.getmDiscountCode();
        mView.loadOrderInfo(response);
    }

    @Override
    public int requestOrderId() {
        return 0;
    }

    /**
     * Replaces whatever the shop's stored product order holds with the given products; a non-empty
     * stored order is cleared first, so the cart ends up holding only the express products.
     */
    private void checkProductOrder(List<ProductEntity> products) {
        if (mShopId == 0){
            mView.showToastMessage("The shop does not exist");
            return;
        }
        Subscription subscription = mProductRepository
                .getProductOrder(mShopId)
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<ProductOrderEntity>() {
                    @Override
                    public void onCompleted() {
                        // Reads the product order back after the products were added, which shows
                        // them and starts the price calculation.
                        loadProductOrder();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(ProductOrderEntity productOrderEntity) {
                        boolean isEmpty = productOrderEntity.getSelectedProduct() == null || productOrderEntity.getSelectedProduct().size() == 0;
                        if (!isEmpty){
                            clearProducts();
                        }
                        for (ProductEntity product: products){
                            addSelectedProduct(product);
                        }
                    }
                });

        mSubscriptions.add(subscription);
    }

    /**
     * Logs the product, then adds it to the static cart for the current shop; any exception
     * becomes a toast, so the loop in checkProductOrder goes on with the next product.
     */
    public void addSelectedProduct(ProductEntity product){
        try {
            mView.addToCartLog(product);
            CartHelperEntity.addProductToCart(mShopId, product);
        } catch (Exception e) {
            mView.showToastMessage(e.getMessage());
        }
    }

    private void loadOrderSummary(ExpressOrderResponse.ExpressSummary expressSummary) {
        mDiscountTotal = expressSummary.getmDiscountTotal();
    }

    /**
     * A null shop leaves mShopId at 0 and the tax rate unchanged, so a later checkProductOrder
     * stops with a toast.
     */
    private void loadshopInfo(ShopEntity shop) {
        if (shop == null)return;
        mShopId = shop.getShopId();
        mView.loadShop(shop);
        mTaxRate = shop.getTaxRate();
    }

    /**
     * A null or empty list only shows a toast; otherwise every product gets a quantity of 1 and is
     * then placed in the cart.
     */
    private void loadProducts(List<ProductEntity> products) {
        if (products == null || products.size() <= 0) {
            mView.showToastMessage("Invalid Product");
            return;
        }
        presetQty(products);
        checkProductOrder(products);
    }

    /**
     * Overwrites the quantity on the given entities themselves, whatever quantity they came with.
     */
    private void presetQty(List<ProductEntity> products) {
        products.forEach(product -> {
            product.setQty(1);
        });
    }

    /**
     * Reads the shop's stored product order, shows its selected products and prices them; on
     * completion it writes the promo and types into the repository.
     */
    @Override
    public void loadProductOrder() {
        Subscription subscription = mProductRepository
                .getProductOrder(mShopId)
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<ProductOrderEntity>() {
                    @Override
                    public void onCompleted() {
                        setProductOrder();
                        // Runs after setProductOrder, so the shipping type left in the repository
                        // is mDeliveryType, not the "pickup" written just before.
                        updateDeliveryType();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(ProductOrderEntity productOrderEntity) {
                        // Copies the selected-product map values into a list; the same list is
                        // later checked by checkOrderValid.
                        List<ProductEntity> products = new ArrayList<>(productOrderEntity.getSelectedProduct().values());
                        mView.loadProducts(products);
                        mSelectedProducts = products;
                        calPrice(productOrderEntity);
                    }
                });

        mSubscriptions.add(subscription);
    }

    /**
     * Builds a promo holding only a coupon with mDiscountCode and stores it with order type
     * "normal" and the express id, so the placed order carries them.
     */
    private void setProductOrder() {
        PromoEntity promo = new PromoEntity();
        CouponEntity coupon = new CouponEntity();
        coupon.setCode(mDiscountCode);
        promo.setmCoupon(coupon);
        mProductRepository.setPromo(mShopId, promo);
        mProductRepository.setShippingType(mShopId, "pickup");
        mProductRepository.setOrderType(mShopId, "normal");
        mProductRepository.setmExpressId(mExpressId);
    }

    /**
     * Adds up getOrgPrice over the selected products, e.g. 5.00 and 7.50 give 12.50; with a 2.00
     * discount the grand total is 10.50, and with rate 0.13 the tax is 12.50 × 0.13 × 100 = 162.5,
     * rounded to 163, so 1.63.
     */
    @Override
    public void calPrice(ProductOrderEntity productOrder) {
        Subscription subscription = MathObservable.sumFloat(Observable.from(productOrder.getSelectedProduct().values())
                .map(ProductEntity::getOrgPrice))
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<Float>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(Float subtotal) {
                        float discountTotal = mDiscountTotal;
                        // Grand total here is subtotal minus discount only; tax and shipping go
                        // into the summary as separate entries.
                        float grandTotal = subtotal - discountTotal;
                        // Also stores the subtotal in the repository under the current shop.
                        setSubtotal(subtotal);
                        // mTotaltax is overwritten here. loadShippingFee later adds the shipping
                        // tax onto the product tax kept in mProductTax.
                        mTotaltax = Math.round(subtotal * mTaxRate * 100)/(float) 100;
                        mProductTax = mTotaltax;
                        setSummary(ORGSUBTOTAL, subtotal);
                        setSummary(DISCOUNTTOTAL, discountTotal);
                        setSummary(TAX, mTotaltax);
                        setSummary(GRANDTOTAL, grandTotal);
                        showSummary();
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
        mSubscriptions.add(subscription);
    }

    /**
     * On the first call it creates the map and seeds all four keys with 0 through nested calls,
     * which stop after one level because the map now exists; the requested key is then
     * overwritten.
     */
    private void setSummary(String key, float value) {
        if (mSummary == null) {
            mSummary = new HashMap<>();
            setSummary(ORGSUBTOTAL, 0f);
            setSummary(DISCOUNTTOTAL, 0f);
            setSummary(TAX, 0);
            setSummary(GRANDTOTAL, 0f);
        }
        mSummary.put(key, value);
    }

    /**
     * Sends the map and the shipping holder together; the holder may still be null if no status
     * path or shipping lookup has set it.
     */
    private void showSummary() {
        mView.loadOrderSummary(mSummary, mCalShippingFeeResponse);
    }

    /**
     * Stops early when checkOrderValid fails; otherwise submits the order under the current shop
     * with the given totals and, on success, keeps the new order id and refetches the order to
     * start payment.
     */
    @Override
    public void placeOrder(float grandTotal, float subotal, float tax) {

        if (!checkOrderValid()){
            return;
        }

        Subscription subscription = mProductRepository
                .placeOrder(mShopId, subotal, grandTotal, tax, 0f, "", "")
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<OrderResponse>() {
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
                    public void onNext(OrderResponse orderResponse) {
                        // Stored in the repository before anything else reads it, then the order
                        // id is copied locally for the refetch below.
                        mOrderRepository.setmOrderResponse(orderResponse);
                        mView.loadOrderSuccess(orderResponse);
                        mOrderId = orderResponse.getOrderId();

                        getOrderToProcessPayment();
                    }
                });

        mSubscriptions.add(subscription);
    }

    /**
     * Uses the order id just set by placeOrder; an order in the response is loaded and payment
     * starts, while a missing one only shows "Order Failed".
     */
    private void getOrderToProcessPayment() {
        Subscription subscription = mProductRepository
                .getExpressOrder(mExpressId, mOrderId)
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<ExpressOrderResponse>() {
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
                    }

                    @Override
                    public void onNext(ExpressOrderResponse expressOrderResponse) {
                        if (expressOrderResponse != null && expressOrderResponse.getmOrder() != null){
                            loadOrder(expressOrderResponse.getmOrder());
                            processPayment();
                        }else {
                            mView.showToastMessage("Order Failed");
                        }
                    }
                });
        mSubscriptions.add(subscription);
    }

    /**
     * Needs a non-empty payment type; then each selected product is checked in turn, a product
     * without options counts as valid, and one with options needs every option's required items
     * selected.
     */
    private boolean checkOrderValid() {
        if (mPaymentType == null || mPaymentType.equals("")){
            mView.showToastMessage("Please select your payment method!");
            return false;
        }

        boolean validToOrder = false;
        // An empty selection never enters the loop, so the method returns false without a toast.
        for (ProductEntity productEntity : mSelectedProducts){
            boolean hasOptions = false;
            List<ProductOptionEntity> options = productEntity.getOptions();
            if(options != null && options.size() > 0 ){
                hasOptions = true;
            }
            validToOrder = true;
            if(hasOptions){
                validToOrder = false;
                for(ProductOptionEntity optionEntity : options){
                    if (!optionEntity.checkSelectedRequireItems()){
                        validToOrder = false;
                        break;
                    }

                    validToOrder = true;
                }
            }

            // The first product that fails opens its detail screen and stops the loop, so the
            // result reflects only the products checked so far.
            if(!validToOrder){
                mView.showToastMessage("You have not selected your topping yet");
                mView.showProductDetailActivity(mShopId, productEntity.getProductId(), productEntity);
                break;
            }
        }
        return validToOrder;
    }

    /**
     * Reads the order id, credit and ad fields up front, so the response must carry an ad object;
     * it then fetches the order and the shop's product order and clears that product order on
     * completion.
     */
    public void processPayment(OrderResponse orderResponse) {
        int orderId = orderResponse.getOrderId();
        float credit = orderResponse.getCredit();
        String img = orderResponse.getmOredAds().getImage();
        String murl = orderResponse.getmOredAds().getMurl();
        Subscription subscription = mOrderRepository.getOrder(orderId)
                .onErrorResumeNext(throwable ->
                        Observable.just(new OrderEntity())
                )
                .flatMap(order -> {
                    return mProductRepository.getProductOrder(mShopId);
                }).subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<ProductOrderEntity>() {
                    @Override
                    public void onCompleted() {
                        mProductRepository.clearProductOrder(mShopId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.showPaymentSuccess(orderId, credit, img, murl);
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(ProductOrderEntity productOrderEntity) {
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public int getUserId() {
        return mUserId;
    }

    /**
     * Sends the new payment type for the loaded order; only on completion does the view get the
     * type to start that payment method.
     */
    @Override
    public void changePamentType(String paymentType) {
        Subscription subscription = mProductRepository
                .changePaymentType(mOrder.getOrderId(), paymentType)
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<ChangePaymentTypeResponse>() {

                    @Override
                    public void onStart() {
                        mView.showLoading();
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        mView.hideLoading();
                        mView.processPaymentMethod(paymentType);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        super.onError(e);
                    }

                    @Override
                    public void onNext(ChangePaymentTypeResponse changePaymentTypeResponse) {

                    }
                });
        mSubscriptions.add(subscription);
    }

    /**
     * Takes the first user with a non-empty address; if none has one, first ends with an error and
     * onError only hides the loading indicator.
     */
    @Override
    public void loadUser() {
        Subscription subscription = mProductRepository.getUser().first(user -> {
            if (user.getAddress() != null && !user.getAddress().equals("")){
                return true;
            }

            return false;
        }).subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<UserEntity>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(UserEntity user) {
                        String userStreet = user.getAddress();
                        // Prefixes a non-empty unit, e.g. unit "12" and address "Main St" give
                        // "12-Main St"; the shipping lookup below still gets the address without
                        // the unit.
                        if (!user.getUnit().isEmpty()) {
                            userStreet = user.getUnit() + "-" + userStreet;
                        }
                        mView.showAddress(userStreet);
                        String phoneNumber = user.getPhone();
                        mView.showTel(phoneNumber);
                        loadShippingFee(user.getAddress());
                    }

                    @Override
                    public void onCompleted() {
                    }
                });

        mSubscriptions.add(subscription);
    }

    /**
     * Asks for the fee using the shop, address, current subtotal and express id, so a summary must
     * already exist; ORGSUBTOTAL is read from mSummary when the call is built.
     */
    public void loadShippingFee(String address) {
        Subscription subscription = mProductRepository.calShippingFee(mShopId,
                address, mSummary.get(ORGSUBTOTAL), mExpressId)
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<CalShippingFeeResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(CalShippingFeeResponse calShippingFeeResponse) {
                        if (calShippingFeeResponse.getmShippingFee() != null && !calShippingFeeResponse.getmShippingFee().equals("")) {
                            float shipping = calShippingFeeResponse.getmShippingFee() == null ?
                                    0 : Float.valueOf(calShippingFeeResponse.getmShippingFee());
                            // Tax on shipping alone, e.g. a fee of 5.00 at rate 0.13 gives 0.65;
                            // with 1.63 product tax the total becomes 2.28 for delivery and stays
                            // 1.63 for pickup.
                            float ratetax = Math.round(shipping * mTaxRate * 100) / (float) 100;
                            // Shipping tax only applies when the order is not picked up
                            mTotaltax = mProductTax;
                            if (TextUtils.isEmpty(mDeliveryType) || !"pickup".equals(mDeliveryType)) {
                                mTotaltax = mProductTax + ratetax;
                            }
                            setSummary(TAX, mTotaltax);
                            // The new response replaces the holder, so the shown shipping fee
                            // matches the tax just computed.
                            mCalShippingFeeResponse = calShippingFeeResponse;
                            showSummary();
                        } else {
                            mView.showToastMessage("Could not get shipping fee at moment!");
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });

        mSubscriptions.add(subscription);
    }

    /**
     * Uses the chosen area, or the nearest area when none is chosen (id 0 or below), and stores
     * the online payment fee and wallet flag for the getters.
     */
    public void loadPaymentFee() {
        int areaId = PreferenceEntity.getSelectAreaId();
        if (areaId <= 0){
            areaId = PreferenceEntity.getNearAreaId();
        }
        Subscription subscription = mGloablSettingRepository.getGlobalSetting(areaId)
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<GlobalSettingResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(GlobalSettingResponse globalSettingResponse) {
                        mOnlinePaymentFee = globalSettingResponse.getmPaymentFee().getmOnlinePay();
                        mDigitalWalletEnable = globalSettingResponse.getmDigitalWalletEnablt();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void setComment(String comment) {
        mProductRepository.setComment(mShopId, comment);
    }

    /**
     * Stored in the repository for the order and kept locally for checkOrderValid and
     * processPayment().
     */
    @Override
    public void setPaymentType(String paymentType) {
        mProductRepository.setPaymentType(mShopId, paymentType);
        mPaymentType = paymentType;
    }

    /**
     * Changes only the type stored in the repository; the shown tax is not recomputed until
     * loadShippingFee runs again.
     */
    @Override
    public void setDelivery() {

        mDeliveryType = "delivery";
        updateDeliveryType();
    }

    @Override
    public void setPickup() {
        mDeliveryType = "pickup";
        updateDeliveryType();
    }

    private void updateDeliveryType() {
        mProductRepository.setShippingType(mShopId, mDeliveryType);
    }

    public String getmDeliveryType() {
        return mDeliveryType;
    }

    public void setSubtotal(float subtotal){
        mProductRepository.setSubtotal(mShopId, subtotal);
    }

    /**
     * This overload ignores its arguments; calPrice uses the one-argument version above.
     */
    @Override
    public void setSubtotal(int shopId, float subtotal) {

    }

    @Override
    public void setTips(int percent, float amount) {
        mProductRepository.setTips(mShopId, percent, amount);
    }

    @Override
    public float getmOnlinePaymentFee() {
        return mOnlinePaymentFee;
    }

    @Override
    public float getmTaxRate() {
        return mTaxRate;
    }

    /**
     * Empties both the repository's product order for the shop and the static cart, so neither
     * keeps stale items.
     */
    @Override
    public void clearProducts() {
        mProductRepository.clearProductOrder(mShopId);
        CartHelperEntity.clearCart();
    }

    @Override
    public int getmOrderId() {
        return mOrderId;
    }

    /**
     * Loads the other orders grouped with this express; an error hides the group view and a null
     * response leaves it as it is.
     */
    @Override
    public void getGroupExpresses() {

        Subscription subscription = mProductRepository.getGroupExpresses(mExpressId)
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<GroupExpressesResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hiddenGroupExpressesView();
                    }

                    @Override
                    public void onNext(GroupExpressesResponse groupExpressesResponse) {
                        if (groupExpressesResponse != null) {
                            List<ExpressOrderResponse> groupExpresses = groupExpressesResponse.getGroups();
                            mView.showGroupExpressesViewAndData(groupExpresses);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
        mSubscriptions.add(subscription);
    }

    /**
     * Asks for a bvc pay order for the current order id and keeps its number for polling; loading
     * is hidden in onNext or onError, and a null result keeps the previous number.
     */
    @Override
    public void bvcadtPreOrder() {
        Subscription subscription = mOrderRepository.bvcadtPreOrder(mOrderId).subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<BvcPayOrderEntity>() {
                    @Override
                    public void onStart() {
                        mView.showLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(BvcPayOrderEntity bvcPayOrderEntity) {
                        mView.hideLoading();
                        if (bvcPayOrderEntity != null){
                            bvcPayOrderNo = bvcPayOrderEntity.getOrder_no();
                            mView.showBvcPay(bvcPayOrderEntity);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void bvcpayFetchPaymentOrder() {
        // An earlier polling run is stopped before a new one starts.
        if (bvcadtFetchOrderSubscription != null) {
            mSubscriptions.remove(bvcadtFetchOrderSubscription);
        }
        // Resets the response counter so the new run gets the full retry allowance and its own
        // three-response limit.
        count = 0;
        // Without an order number from bvcadtPreOrder there is nothing to poll, so failure is
        // posted on the bus at once.
        if (TextUtils.isEmpty(bvcPayOrderNo)){
            RxBus.get().post("payment_failed");
            return;
        }
        // Polls the payment status every two seconds until it succeeds or the attempts run out
        bvcadtFetchOrderSubscription = mOrderRepository.bvcadtFetchPaymentOrder(bvcPayOrderNo).delaySubscription(2, TimeUnit.SECONDS, mSchedulerProvider.io()).subscribeOn(mSchedulerProvider.io())
            .repeat()
            .retry((attempts, error) -> attempts + count < 3)
            .observeOn(mSchedulerProvider.ui())
            .subscribe(new BaseSubscriber<BvcPayFetchPaymentOrderEntity>() {
                @Override
                public void onStart() {
                    mView.showLoading();
                }

                // Ends the run by hiding loading, posting "payment_failed" and unsubscribing the
                // polling subscription.
                @Override
                public void onError(Throwable e) {
                    mView.hideLoading();
                    RxBus.get().post("payment_failed");
                    bvcadtFetchOrderSubscription.unsubscribe();
                }

                @Override
                public void onNext(BvcPayFetchPaymentOrderEntity bvcPayFetchPaymentOrderEntity) {
                    // From the third response on, polling stops whatever the result: "success"
                    // calls the success view, any other code posts failure, and a null entity
                    // stops with neither.
                    if (count > 1){
                        mView.hideLoading();
                        bvcadtFetchOrderSubscription.unsubscribe();
                        if (bvcPayFetchPaymentOrderEntity != null) {
                            if ("success".equals(bvcPayFetchPaymentOrderEntity.getCode())) {
                                mView.bvcPayFetchPaymentSuccess();
                            } else {
                                RxBus.get().post("payment_failed");
                            }
                        }
                    } else if (bvcPayFetchPaymentOrderEntity != null) {
                        if ("success".equals(bvcPayFetchPaymentOrderEntity.getCode())) {
                            mView.bvcPayFetchPaymentSuccess();
                            mView.hideLoading();
                            bvcadtFetchOrderSubscription.unsubscribe();
                        }
                    }
                    // Incremented after the checks, so count holds the number of responses handled
                    // before the current one.
                    count++;
                }

                @Override
                public void onCompleted() {
                }
            });
        // Kept in the composite so unsubscribe also stops polling, and so the next call can remove
        // it.
        mSubscriptions.add(bvcadtFetchOrderSubscription);
    }
}
