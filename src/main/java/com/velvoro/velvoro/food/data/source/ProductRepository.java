/*
 * Holds the cart and checkout state for each shop in memory and sits between callers and a remote
 * and a local ProductDataSource. Shop menus come from the remote source and are cached by shipping
 * address and shop id; refreshProducts sets a dirty flag that forces the next menu call to go to
 * the network. Per-shop ProductOrderEntity records are created on demand by checkProductOrder,
 * filled with the cart contents from CartHelperEntity, and changed through the setters. calPrice,
 * placeOrder and checkPromoCode read those records, turn the selected products into a JSON array
 * with Gson, and send string maps or arguments to the remote source. Payment Source and
 * SourceParams objects sit in static maps keyed by shop id, so every instance shares them.
 */
package com.velvoro.velvoro.food.data.source;

import android.text.TextUtils;
import android.util.Log;

import com.velvoro.velvoro.food.data.CartHelperEntity;
import com.velvoro.velvoro.food.data.ConfirmCartPriceEntity;
import com.velvoro.velvoro.food.data.PreOrderEntity;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.data.ProductCategoryEntity;
import com.velvoro.velvoro.food.data.ProductEntity;
import com.velvoro.velvoro.food.data.ProductOptionEntity;
import com.velvoro.velvoro.food.data.ProductOrderEntity;
import com.velvoro.velvoro.food.data.PromoEntity;
import com.velvoro.velvoro.food.data.ShopMenuEntity;
import com.velvoro.velvoro.food.data.UserEntity;
import com.velvoro.velvoro.food.data.source.local.Local;
import com.velvoro.velvoro.food.data.source.remote.Remote;
import com.velvoro.velvoro.food.data.source.remote.response.CalShippingFeeResponse;
import com.velvoro.velvoro.food.data.source.remote.response.ChangePaymentTypeResponse;
import com.velvoro.velvoro.food.data.source.remote.response.ExpressOrderResponse;
import com.velvoro.velvoro.food.data.source.remote.response.GroupExpressInShopResponse;
import com.velvoro.velvoro.food.data.source.remote.response.GroupExpressesResponse;
import com.velvoro.velvoro.food.data.source.remote.response.OrderResponse;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.stripe.android.model.Source;
import com.stripe.android.model.SourceParams;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Singleton;

import rx.Observable;
import rx.Subscriber;

/**
 * Keeps per-shop state in maps keyed by shop id. Most methods either pass straight through to one
 * data source or read and write the shop's ProductOrderEntity.
 */
@Singleton
public class ProductRepository implements ProductDataSource {

    //shopId->productOrder
    private Map<Integer, ProductOrderEntity> mProductOrders;
    /**
     * Static, so it is shared by every instance and outlives any one repository. Created lazily by
     * addSource.
     */
    private static Map<Integer, Source> mSources;
    /**
     * Static like mSources and created lazily by addSourceParams. deletSourParams removes entries
     * from this map only.
     */
    private static Map<Integer, SourceParams> mSourceParams;

    //缓存每家店的菜单
    private Map<Integer, ShopMenuEntity> mCachedShopMenus = new HashMap<>();
    /**
     * Outer key is the shipping address string and inner key is the shop id. HashMap accepts a
     * null key, so menus fetched through getProduct(shopId, productId) are cached under a null
     * address.
     */
    private Map<String, Map<Integer, ShopMenuEntity>> mCachedShopMenusWithShipping = new HashMap<>();
    //productId->qty
    private Map<Integer, Integer> mProductsWithOptionsCounter = new HashMap<>();
    /**
     * Set by refreshProducts. getShopMenu resets it only after a remote fetch completes, so a
     * failed fetch leaves it set and the next call fetches again.
     */
    private boolean mCacheIsDirty = false;
    /**
     * Holds the last tip value passed to setTips for any shop, not one value per shop.
     */
    float mTips = 0;
    /**
     * Sent as express_id by calPrice and placeOrder. When it is 0, placeOrder also sends cart_id.
     */
    private int mExpressId;

    private Gson mGson;

    /**
     * Reset to the empty string by clearProductOrder, deepClearProductOrder and clearOrder, and
     * read by notificationDatachagnge.
     */
    String mMsg;
    private ProductEntity preSelectProduct;


    private final ProductDataSource mProductRemoteDataSource;

    private final ProductDataSource mProductLocalDataSource;
    /**
     * Used as a raw prefix that is concatenated with "Products" and the shop id, with no separator
     * added.
     */
    private String mIOPath;


    public ProductRepository(@Remote ProductDataSource productRemoteDataSource,
                             @Local ProductDataSource productLocalDataSource, Gson gson) {
        this.mProductRemoteDataSource = productRemoteDataSource;
        this.mProductLocalDataSource = productLocalDataSource;
        this.mGson = gson;
    }

    @Override
    public Observable<List<ProductCategoryEntity>> getProducts(int shopId, String address) {
        // Emits a single list that holds only the categories with at least one product. A menu
        // whose category list is null is filtered out upstream, and this then emits an empty list.
        return getShopMenu(shopId, address)
                .map(ShopMenuEntity::getmProductCategory)
                .flatMap(Observable::from)
                .filter(productCategory -> productCategory.getProducts() != null && productCategory.getProducts().size() > 0)
                .toList();
    }

    @Override
    public Observable<ShopMenuEntity> getShopMenu(int shopId, String address) {

        // Looks up the menus cached for this exact address. A cache hit also needs the dirty flag
        // to be clear and a non-null entry for the shop.
        Map<Integer, ShopMenuEntity> storeMap = null;
        if(!mCachedShopMenusWithShipping.isEmpty()){
            storeMap = mCachedShopMenusWithShipping.get(address);
        }

        if (!mCacheIsDirty && storeMap !=null && storeMap.containsKey(shopId) && storeMap.get(shopId) != null) {
            return Observable.just(storeMap.get(shopId));
        }
        return mProductRemoteDataSource
                .getShopMenu(shopId, address)
                .filter(shopMenuEntity -> shopMenuEntity.getmProductCategory() != null)
                .doOnSubscribe(() -> {
                    // Runs on each subscription before the request. Clearing mCachedShopMenus
                    // right after the size check means the copy stored in doOnNext holds only the
                    // shop fetched by this call.
                    checkCacheShopMenu(shopId);
                    //每次请求店就清除本地存货
                    mCachedShopMenus.clear();
                })
                .doOnNext(shopMenuEntity -> {
                    // Because mCachedShopMenus was cleared at subscribe, the copy put under this
                    // address holds just this shop, and it replaces whatever was there. For
                    // example, fetching shop 5 and then shop 7 for address A leaves only shop 7
                    // cached under A.
                    mCachedShopMenus.put(shopId, shopMenuEntity);
                    // Each address key gets its own copy of mCachedShopMenus, so clearing or
                    // filling it later does not affect other addresses.
                    mCachedShopMenusWithShipping.put(address, new HashMap<>(mCachedShopMenus));
                })
                .doOnCompleted(() -> mCacheIsDirty = false);
    }

    @Override
    public void refreshProducts() {
        // Takes effect on the next getShopMenu call, which skips the cache lookup and refetches,
        // even for shops and addresses that were cached.
        mCacheIsDirty = true;
    }

    @Override
    public Observable<ProductEntity> getProduct(int shopId, int productId) {
        // Passes a null address, so the remote call gets null and the result is cached under the
        // null key.
        return getProduct(shopId,productId,null);
    }

    @Override
    public Observable<ProductEntity> getProduct(int shopId, int productId, String shipAddress) {
        // Flattens categories into products and emits the first product whose id matches. If none
        // matches, it emits a freshly built ProductEntity, so callers get an empty entity rather
        // than an error.
        return getProducts(shopId,shipAddress)
                .flatMap(Observable::from)
                .flatMap(productCategoryEntity -> {
                    if (productCategoryEntity.getProducts() != null) {
                        return Observable.from(productCategoryEntity.getProducts());
                    } else {
                        return Observable.empty();
                    }
                })
                .firstOrDefault(new ProductEntity(), productEntity -> productEntity.getProductId() == productId);
    }

    @Override
    public Observable<ProductCategoryEntity> getGiftProducts(int shopId, int mberId) {
        // Straight pass-through to the remote source.
        return mProductRemoteDataSource.getGiftProducts(shopId,mberId);
    }

    @Override
    public Observable<OrderResponse> requestGiftProduct(int shopId, String contact, String items) {
        Log.d("gift_prodcut"," shopId is "+ shopId+" contact is "+contact +" item is "+ items);
        return  mProductRemoteDataSource.requestGiftProduct(shopId,contact,items);
    }

    @Override
    public Observable<OrderResponse> requestGiftProduct(int shopId, ProductEntity product) {
        // Builds a single item with qty fixed at 1 and the product's price as row_total. "options"
        // is added as the JSON string "[]", not as an empty array.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("product_id",product.getProductId());
        jsonObject.addProperty("row_total",product.getPrice());
        jsonObject.addProperty("options","[]");
        jsonObject.addProperty("qty",1);



        // Reads the contact from the local source first, then sends the item's JSON text through
        // the three-argument overload.
        return getContact().flatMap(s -> requestGiftProduct(shopId,s,jsonObject.toString()));
    }

    @Override
    public Observable<ProductOrderEntity> getProductOrder(int shopId) {
        // Creates the shop's record with defaults if it is missing, so this always emits a record
        // and never null.
        checkProductOrder(shopId);
        return Observable.just(mProductOrders.get(shopId));
    }

    @Override
    public Observable<ConfirmCartPriceEntity> calPrice(int shopId, String address, int membership, int bvc_spt, int memberShipProductId) {
        // first with a predicate makes the stream fail with NoSuchElementException when the shop
        // has no selected products, so an empty cart never reaches the remote price call.
        return getProductOrder(shopId)
                .flatMap(productOrderEntity ->
                        Observable.just(productOrderEntity.getSelectedProduct())
                                .first(products -> products.size() > 0)
                                .flatMap(map -> getContact())
                                .flatMap(s -> getProductString(new ArrayList<>(
                                        mProductOrders.get(shopId).getSelectedProduct().values()))
                                        .flatMap(s1 -> {
                                            Map<String, String> params = new HashMap<>();
                                            params.put("shop_id", shopId + "");
                                            params.put("shipping_type", productOrderEntity.getShippingType());
                                            // A null address falls back to the locally stored
                                            // address, with a local error mapped to an empty
                                            // string. toBlocking blocks the thread running this
                                            // flatMap until the local source emits.
                                            params.put("address", address == null ? getAddress().onErrorReturn(throwable -> "").toBlocking().first() : address);
                                            params.put("product_items", s1);
                                            params.put("subtotal", productOrderEntity.getmSubtotal() + "");
                                            params.put("auto_match", PreferenceEntity.autoMatch + "");
                                            // A null or empty promo code string is sent as "", so
                                            // the key is always present.
                                            params.put("promo_codes", TextUtils.isEmpty(productOrderEntity.getPromoCodes()) ? "" : productOrderEntity.getPromoCodes());
                                            params.put("express_id", getmExpressId() + "");
                                            params.put("open_membership", membership + "");
                                            params.put("bvc_spt", bvc_spt + "");
                                            params.put("member_product_id", memberShipProductId + "");
                                            // Hands the assembled map to the string-map overload,
                                            // which goes to the remote source unchanged.
                                            return calPrice(params);
                                        }))
                );
    }


    @Override
    public Observable<ConfirmCartPriceEntity> calPrice(Map<String, String> params) {
        // Pass-through used by the parameter-building overload above.
        return mProductRemoteDataSource.calPrice(params);
    }

    @Override
    public Observable<Map<String, ProductEntity>> getSelectedProducts(int shopId, List<ProductEntity> list) {
        initCheckSelectProducts(shopId, list);
        // Reads the record directly, so the shop's record must already exist when this is called.
        return Observable.just(mProductOrders.get(shopId).getSelectedProduct());
    }

    @Override
    public void addSelectProduct(int shopId, ProductEntity productEntity) {
    }

    public Map<Integer, ProductEntity> readSelectedeProducts(int shopId) throws IOException, ClassNotFoundException {
        try (FileInputStream fileIn = new FileInputStream(getmIOPath() + "Products" + shopId);
             ObjectInputStream objectIn = new ObjectInputStream(fileIn)) {
            return (Map<Integer, ProductEntity>) objectIn.readObject();
        }
    }

    public void writeSelectedProducts(int shopId) throws IOException {
    }

    /**
     * The path is concatenated directly, so a directory prefix needs its own trailing separator.
     */
    public void setIoPath(String path) {
        mIOPath = path;
    }

    public String getmIOPath() {
        return mIOPath;
    }

    public boolean checkQtyLimit(int shopId, ProductEntity productEntity) {
        return true;
    }


    @Override
    public Observable<ExpressOrderResponse> getExpressOrder(int shopId, int expressId) {
        // These group-express calls pass straight through to the remote source with no local state
        // involved.
        return mProductRemoteDataSource.getExpressOrder(shopId,expressId);
    }

    @Override
    public Observable<ChangePaymentTypeResponse> changePaymentType(int shopId, String paymentType) {
        return mProductRemoteDataSource.changePaymentType(shopId,paymentType);
    }

    @Override
    public Observable<GroupExpressesResponse> getGroupExpresses(int shopId) {
        return mProductRemoteDataSource.getGroupExpresses(shopId);
    }

    @Override
    public Observable<List<GroupExpressInShopResponse>> getGroupExpressesInShop(int shopId) {
        return mProductRemoteDataSource.getGroupExpressesInShop(shopId);
    }

    @Override
    public Observable<OrderResponse> placeOrderPickupTipsRate(int shopId, float subTotal, String contact, String comment, String paymentType, float tipsRate, String promoCode, String orderType, String preOrderDate, String preOrderTime, String appComment, int expressId) {
        return mProductRemoteDataSource.placeOrderPickupTipsRate(shopId, subTotal,  contact, comment, paymentType, 0f, promoCode, orderType, preOrderDate, preOrderTime, appComment, expressId);
    }

    @Override
    public Observable<OrderResponse> placeOrderPickupTipsAmount(int shopId, float subTotal, String contact, String comment, String paymentType, float tipsRate, String promoCode, String orderType, String preOrderDate, String preOrderTime, String appComment, int expressId) {
        return mProductRemoteDataSource.placeOrderPickupTipsAmount(shopId, subTotal,  contact, comment, paymentType, 0f, promoCode, orderType, preOrderDate, preOrderTime, appComment, expressId);
    }

    @Override
    public Observable<OrderResponse> placeOrderDeliveryTipsRate(int shopId, float subTotal, float shippingFee, String contact, String comment, String paymentType, float tipsRate, String promoCode, String orderType, String preOrderDate, String preOrderTime, String appComment, int expressId, float tips_amount, int pin_id) {
        // Both delivery variants forward every argument unchanged, including tipsRate, tips_amount
        // and pin_id.
        return mProductRemoteDataSource.placeOrderDeliveryTipsRate(shopId, subTotal,shippingFee, contact, comment, paymentType, tipsRate, promoCode, orderType, preOrderDate, preOrderTime, appComment, expressId, tips_amount, pin_id);
    }

    @Override
    public Observable<OrderResponse> placeOrderDeliveryTipsAmount(int shopId, float subTotal, float shippingFee, String contact, String comment, String paymentType, float tipsRate, String promoCode, String orderType, String preOrderDate, String preOrderTime, String appComment, int expressId, float tips_amount, int pin_id) {
        return mProductRemoteDataSource.placeOrderDeliveryTipsAmount(shopId, subTotal,shippingFee, contact, comment, paymentType, tipsRate, promoCode, orderType, preOrderDate, preOrderTime, appComment, expressId, tips_amount, pin_id);
    }



    @Override
    public Observable<OrderResponse> placeOrderNew(Map<String,String>params) {
        // The shipping-type branches of placeOrder all end here with a fully built body map.
        return mProductRemoteDataSource.placeOrderNew(params);
    }



    @Override
    public Observable<OrderResponse> placeOrder(int shopId, Float tipsAmount) {
        // Fills the rest with zeros and empty strings. When mExpressId is 0, cart_id is therefore
        // sent as "".
        return placeOrder(shopId, 0f, tipsAmount, 0f, 0f, "","");
    }




    @Override
    public Observable<OrderResponse> placeOrder(int shopId,
                                                Float subtotal, Float tipsAmount,
                                                Float shippingFee, Float tipsRate, String cart_id, String contact) {

        // Like calPrice, this fails with NoSuchElementException when nothing is selected. The
        // locally stored contact becomes "contact", and the method's own contact argument is sent
        // as delivery_note.
        return getProductOrder(shopId)
                .flatMap(productOrderEntity ->
                        Observable.just(productOrderEntity.getSelectedProduct())
                                .first(products -> products.size() > 0)
                                .flatMap(map -> getContact())
                                .flatMap(s -> getProductString(new ArrayList<>(
                                        mProductOrders.get(shopId).getSelectedProduct().values()))
                                        .flatMap(s1 -> {

                                            Map<String, String> body = new HashMap<>();
                                            body.put("shop_id", shopId + "");
                                            // The distance comes from the last calShippingFee
                                            // response for this shop, or the record's default if
                                            // none has arrived.
                                            body.put("shipping_distance", productOrderEntity.getShippingDistance() + "");
                                            body.put("contact", s);
                                            body.put("items", s1);
                                            body.put("comment",  TextUtils.isEmpty(productOrderEntity.getComment()) ? "" : productOrderEntity.getComment());
                                            // The tipsAmount argument is sent here. The log line
                                            // that follows prints the record's own stored value.
                                            body.put("tips_amount", tipsAmount + "");
                                            Log.d("tips_amount", "tips_amount is : " + productOrderEntity.getmTipsAmount());

                                            body.put("payment_type", productOrderEntity.getPaymentType());
                                            // The code comes from the PromoEntity stored by
                                            // checkPromoCode, not from the promo-codes string used
                                            // by calPrice.
                                            body.put("promotion_code", productOrderEntity.getPromo() != null ? productOrderEntity.getPromo().getmCoupon().getCode() : "");
                                            body.put("order_type", productOrderEntity.getOrderType());
                                            // Date and time are filled only when the order type is
                                            // exactly "preorder". The record's default type is
                                            // "normal", so getOrderType is non-null unless a
                                            // caller sets null.
                                            body.put("preorder_date", productOrderEntity.getOrderType().equals("preorder") ? productOrderEntity.getPreOrderDay().getDay() : "");
                                            body.put("preorder_time", productOrderEntity.getOrderType().equals("preorder") ? productOrderEntity.getPreOrderTime() : "");
                                            body.put("express_id", getmExpressId() + "");
                                            body.put("delivery_note", TextUtils.isEmpty(contact) ? "" : contact);
                                            // cart_id is added only when no express id is set, and
                                            // it is left out otherwise.
                                            if(getmExpressId()==0){
                                                body.put("cart_id", cart_id);
                                            }
                                            body.put("subtotal", subtotal + "");

                                            // A new record defaults to "delivery". Only delivery
                                            // adds shipping_fee, plus pin_id taken from the
                                            // share-order id.
                                            if(productOrderEntity.getShippingType().equals("delivery")){
                                                body.put("shipping_type", "delivery");
                                                body.put("shipping_fee", shippingFee + "");
                                                body.put("pin_id", productOrderEntity.getShareOrderId() + "");
                                                return placeOrderNew(body);

                                            }else if(productOrderEntity.getShippingType().equals("pickup")){
                                                body.put("shipping_type", "pickup");
                                                return placeOrderNew(body);
                                            }else if(productOrderEntity.getShippingType().equals("instore")){
                                                body.put("shipping_type", "instore");
                                                return placeOrderNew(body);
                                            }else {
                                                return Observable.error(new InvalidParameterException());
                                            }
                                        }))
                );
    }


    @Override
    public Observable<CalShippingFeeResponse> calShippingFee(int shopId, String address, float distance, int express_id) {
        // Each response is written into the shop's record, creating it if needed. The fee, the
        // estimated time and the distance come from the response, and the distance is what
        // placeOrder later sends.
        return mProductRemoteDataSource.calShippingFee(shopId, address, distance, express_id)
                .doOnNext(calShippingFeeResponse -> {
                    checkProductOrder(shopId);
                    setShippingFee(shopId, Float.valueOf(calShippingFeeResponse.getmShippingFee()));
                    setEtmTime(shopId,calShippingFeeResponse.getmEtmTime());
                    mProductOrders.get(shopId).setShippingDistance(calShippingFeeResponse.getDistance());
                });
    }

    public Observable<PromoEntity> checkPromoCode(int shopId, String promo_code, String shipping_type, String payment_type, String order_type, String cart_id) {
        // Takes the subtotal stored by setSubtotal. This reads the record directly, so the record
        // must already exist.
        float subtotal = mProductOrders.get(shopId).getmSubtotal();
        return checkPromoCode(shopId, promo_code, shipping_type, payment_type, order_type, subtotal, cart_id);
    }

    @Override
    public Observable<PromoEntity> checkPromoCode(int shopId, String promo_code, String shipping_type, String payment_type, String order_type, float subtotal, String cart_id) {


        // Serializes the current selection, then asks the remote source to check the code against
        // it. The selection is read at subscribe time, so the record must exist by then.
        return Observable.just(promo_code)
                .flatMap(s -> getProductString(
                        new ArrayList<>(mProductOrders.get(shopId).getSelectedProduct().values()))
                        .flatMap(product_item ->
                                mProductRemoteDataSource.checkPromoCode(shopId, promo_code, shipping_type, product_item, order_type, subtotal, cart_id)))
                .doOnNext(promoEntity -> {
                    checkProductOrder(shopId);
                    setPromo(shopId, promoEntity);
                }).doOnError(throwable -> mProductOrders.get(shopId).setPromo(null));
    }

    public void updateSelectedProduct(int shopId, ProductEntity oldProduct, ProductEntity update) {
        clearSigleProduct(shopId, oldProduct);
        addSelectProduct(shopId, update);
    }

    public void clearOptionsProductMap() {
        // Empties the counters for every shop at once, not just one.
        mProductsWithOptionsCounter.clear();
    }

    @Override
    public void removeSelectProduct(int shopId, ProductEntity entity) {
        // Makes sure the record and its selected map exist. The entry is found only if this entity
        // hashes to the same key it had when stored.
        checkSelectProducts(shopId);
        int products_id = entity.getProductId();
        //获取产品hascode
        int hash = getHashCode(entity);
        if (mProductOrders.get(shopId).getSelectedProduct().containsKey(hash)) {
            // Decrements by one per call and never removes the key, so the counter can sit at 0.
            if (mProductsWithOptionsCounter.containsKey(products_id)) {
                int productCount = mProductsWithOptionsCounter.get(products_id);
                mProductsWithOptionsCounter.put(products_id, productCount - 1);
            }
            // A quantity of 1 removes the entry; a larger quantity is lowered by one instead, for
            // example 3 becomes 2.
            if (((ProductEntity) mProductOrders.get(shopId).getSelectedProduct().get(hash)).getQty() == 1) {
                mProductOrders.get(shopId).getSelectedProduct().remove(hash);
            } else {
                ((ProductEntity) mProductOrders.get(shopId).getSelectedProduct().get(hash)).reduceQty();
            }
        }
    }


    /**
     * Unlike removeSelectProduct, this removes the whole entry whatever its quantity. It also
     * drops the product id's counter, which covers every variant of that product.
     */
    public void clearSigleProduct(int shopId, ProductEntity entity) {
        //清除制定的产品
        checkSelectProducts(shopId);
        int products_id = entity.getProductId();
        //获取产品hascode
        int hash = getHashCode(entity);
        if (mProductOrders.get(shopId).getSelectedProduct().containsKey(hash)) {
            mProductsWithOptionsCounter.remove(products_id);
            mProductOrders.get(shopId).getSelectedProduct().remove(hash);
        }
    }

    //检查缓存的店铺
    private void checkCacheShopMenu(int shopId) {
        if (mCachedShopMenus == null) {
            mCachedShopMenus = new LinkedHashMap<>();
        }
        // When more than two menus are held, removes the entry that the map's iterator yields
        // first. getShopMenu clears the map right after this call.
        if (mCachedShopMenus.size() > 2) {
            mCachedShopMenus.remove(mCachedShopMenus.keySet().iterator().next());
        }
    }

    //检查productOrder是否存在
    private void checkProductOrder(int shopId) {
        // The map is created here on first use, and a LinkedHashMap keeps the shops in insertion
        // order.
        if (mProductOrders == null) {
            mProductOrders = new LinkedHashMap<>();
        }
        // Only a missing shop gets a new record, and an existing one is never reset. The defaults
        // are tips type 1, tips 10, delivery, no payment type, a normal order, and the cart
        // contents taken from CartHelperEntity.
        if (!mProductOrders.containsKey(shopId)) {
            ProductOrderEntity productOrder = new ProductOrderEntity();
            productOrder.setTipsType(1);
            productOrder.setTips(10);
            productOrder.setShippingType("delivery");
            productOrder.setPaymentType(null);
            productOrder.setOrderType("normal");
            productOrder.setSelectedProduct(CartHelperEntity.getProductsInCart(shopId));
            mProductOrders.put(shopId, productOrder);
        }
    }

    private void checkSelectProducts(int shopId) {
        checkProductOrder(shopId);
        // Refills a record whose selection was set to null with the cart contents from
        // CartHelperEntity.
        if (mProductOrders.get(shopId).getSelectedProduct() == null) {
            mProductOrders.get(shopId).setSelectedProduct(CartHelperEntity.getProductsInCart(shopId));
        }
    }

    private void initCheckSelectProducts(int shopId, List<ProductEntity> list) {

    }

    /**
     * 转换list到map，用hashCode作为键值
     */
    private Map<Integer, ProductEntity> addOrderedItemToMap(List<ProductEntity> selected) {
        Map<Integer, ProductEntity> map = new LinkedHashMap<>();
        if (selected.size() == 0) {
            return map;
        }
        selected.forEach(productEntity -> map.put(getHashCode(productEntity), productEntity));
        return map;
    }

    /**
     * merg本地储存的产品到 服务端来， 合并两者，优先服务端判断法
     */
    private void mergStorageProcutsToServerProduts(Map<Integer, ProductEntity> map, int shopId) {
        List<Integer> removeProductIdKeyList = new ArrayList<>();
        List<Integer> replacedKeyList = new ArrayList<>();
        List<ProductEntity> replacedValueList = new ArrayList<>();
        List<Integer> oldkeys = new ArrayList<>();
        mMsg = "";

        map.forEach((key, value) -> {
            getProduct(shopId, value.getProductId()).subscribe(new Subscriber<ProductEntity>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    //添加错误
                    removeProductIdKeyList.add(key);
                    mMsg += "product " + value.getProductName() + " went off form cart\n";
                }

                //在NEXT 比较判断是否有错误
                @Override
                public void onNext(ProductEntity productEntity) {
                    if (productEntity.equals(value)) {
                        //already know
                        return;
                    } else {
                        //判断两者option 选项数目以及每个选项项目
                        boolean passed = true;
                        List<ProductOptionEntity> server_options = productEntity.getOptions();
                        List<ProductOptionEntity> cache_options = value.getOptions();
                        boolean serverProductHasOption = server_options != null && server_options.size() > 0;
                        boolean cacheProductHasOption = cache_options != null && cache_options.size() > 0;
                        if (serverProductHasOption && cacheProductHasOption) {
                            if (server_options.size() != cache_options.size()) {
                                //similar id but diff count item
                                passed = false;
                            }
                            oldkeys.add(key);
                            if (passed) {
                                for (ProductOptionEntity argument : cache_options) {
                                    int old_option_index = cache_options.indexOf(argument);
                                    ProductOptionEntity new_option_entity = server_options.get(old_option_index);
                                    passed = new_option_entity.hasTheOption(argument);
                                    new_option_entity.setItemsIndex();
                                    cache_options.set(old_option_index, new_option_entity);
                                    if (!passed) {
                                        break;
                                    }
                                }
                            }

                            int hashcode = getHashCode(value);
                            replacedKeyList.add(hashcode);
                            replacedValueList.add(value);
                            if (!passed) {
                                removeProductIdKeyList.add(hashcode);
                                mMsg += "产品 "
                                        + value.getProductName()
                                        + " 因为选项发生改变，无法添加购物车\n";
                            }
                        }

                        value.setPrice(productEntity.getPrice());
                        map.replace(key, value);
                    }
                }
            });
        });

        if (oldkeys.size() != 0) {
            oldkeys.forEach(map::remove);
        }

        // Old keys are removed before the re-adds, so an item put back under its new hash stays.
        if (replacedKeyList.size() != 0) {
            for (int i = 0; i < replacedKeyList.size(); i++) {
                int removeKey = replacedKeyList.get(i);
                ProductEntity productEntity = replacedValueList.get(i);
                map.put(removeKey, productEntity);
            }
        }

        if (removeProductIdKeyList.size() != 0) {
            removeProductIdKeyList.forEach(map::remove);
        }

        map.forEach((integer, productEntity) -> {
            mProductsWithOptionsCounter.put(productEntity.getProductId(), productEntity.getQty());
        });
    }

    public Observable<String> notificationDatachagnge() {
        // Captures mMsg when this is called, not when it is subscribed. A null message ends the
        // stream with NoSuchElementException instead of emitting.
        return Observable.just(mMsg).first(s -> s != null).doOnNext(s -> {

        });
    }

    //--------------------Local Data------------------------------

    @Override
    public Observable<UserEntity> getUser() {
        // The user, the contact and the address all come from the local source.
        return mProductLocalDataSource.getUser();
    }

    @Override
    public Observable<String> getContact() {
        return mProductLocalDataSource.getContact();
    }

    @Override
    public Observable<String> getAddress() {
        return mProductLocalDataSource.getAddress();
    }

    @Override
    public void setTaxRate(int shopId, float tax_rate) {
        // Like every setter below, this first creates the shop's record with defaults, so setting
        // a field never fails for a shop seen for the first time.
        checkProductOrder(shopId);
        mProductOrders.get(shopId).setTaxRate(tax_rate);
    }

    @Override
    public void setShippingFee(int shopId, float shippingFee) {
        checkProductOrder(shopId);
        mProductOrders.get(shopId).setShippingFee(shippingFee);
    }

    @Override
    public void setTips(int shopId, int tipsType, float tips) {
        checkProductOrder(shopId);

        // Also stored in the shared mTips, so the last setTips call for any shop decides what
        // getTips returns.
        mTips = tips;
        mProductOrders.get(shopId).setTipsType(tipsType);
        mProductOrders.get(shopId).setTips(tips);
    }


    @Override
    public float getTips() {
        // Returns 0 until setTips has been called for any shop.
        return mTips;
    }

    public void setEtmTime(int shopId, String etm_time) {
        checkProductOrder(shopId);
        // Called from calShippingFee with the estimated time from each response.
        mProductOrders.get(shopId).setmEtmTme(etm_time);
    }

    @Override
    public void setDiscountAmount(int shopId, float discount_amount) {
        checkProductOrder(shopId);
        mProductOrders.get(shopId).setmDiscount(discount_amount);
    }

    @Override
    public void setSubtotal(int shopId, float subtotal) {
        checkProductOrder(shopId);
        mProductOrders.get(shopId).setmSubtotal(subtotal);
    }

    @Override
    public void setPromo(int shopId, PromoEntity promoEntity) {
        checkProductOrder(shopId);
        mProductOrders.get(shopId).setPromo(promoEntity);
    }

    @Override
    public void setPromoCodes(int shopId, String promo_codes) {
        checkProductOrder(shopId);
        mProductOrders.get(shopId).setPromoCodes(promo_codes);
    }

    @Override
    public void setPaymentType(int shopId, String payment_type) {
        checkProductOrder(shopId);
        mProductOrders.get(shopId).setPaymentType(payment_type);
    }

    @Override
    public void setComment(int shopId, String comment) {
        checkProductOrder(shopId);
        mProductOrders.get(shopId).setComment(comment);
    }

    @Override
    public void setOrderType(int shopId, String order_type) {
        checkProductOrder(shopId);
        mProductOrders.get(shopId).setOrderType(order_type);
    }

    @Override
    public void setPreOrderDay(int shopId, PreOrderEntity.PreOrderDayEntity preOrderDayEntity) {
        checkProductOrder(shopId);
        mProductOrders.get(shopId).setPreOrderDay(preOrderDayEntity);
    }

    @Override
    public void setPreOrderTime(int shopId, String preOrderTime) {
        checkProductOrder(shopId);
        mProductOrders.get(shopId).setPreOrderTime(preOrderTime);
    }

    @Override
    public void setShareOrderId(int shopId, int share_order_id) {
        checkProductOrder(shopId);
        mProductOrders.get(shopId).setShareOrderId(share_order_id);
    }

    @Override
    public void setShippingType(int shopId, String shipping_type) {
        checkProductOrder(shopId);
        mProductOrders.get(shopId).setShippingType(shipping_type);
    }


    //销毁会话
    @Override
    public void clearProductOrder(int shopId) {
        // Drops the shop's whole record. The next access rebuilds it with defaults and the
        // CartHelperEntity contents, and the option counters are left untouched.
        mMsg = "";
        if (mProductOrders != null) {
            mProductOrders.remove(shopId);
        }
    }

    public void deepClearProductOrder(int shopId) {
        // Returns early with nothing changed, mMsg included, when the shop has no record or no
        // selected map.
        if (mProductOrders == null || mProductOrders.get(shopId) == null) {
            return;
        }
        if (mProductOrders.get(shopId).getSelectedProduct() == null) {
            return;
        }
        mMsg = "";
        // Empties the selected map in place before the record is removed.
        mProductOrders.get(shopId).getSelectedProduct().clear();
        try {
            writeSelectedProducts(shopId);
        } catch (IOException e) {
        }
        // Clears the counters for all shops, not just this one.
        clearOptionsProductMap();
        mProductOrders.remove(shopId);
    }


    private Observable<String> getProductString(ProductEntity productEntity) {
        String res = mGson.toJson(productEntity);
        return Observable.just(res);
    }

    public Observable<String> getProductString(List<ProductEntity> productEntities) {
        // Serializes the list as a JSON array, and that array is what calPrice, placeOrder and
        // checkPromoCode send as the item list.
        String res = mGson.toJson(productEntities);
        return Observable.just(res);
    }

    //-----------------------------------------------------------

    public int getmExpressId() {
        // The express id is shared across all shops rather than stored per shop.
        return mExpressId;
    }

    public void setmExpressId(int mExpressId) {
        this.mExpressId = mExpressId;
    }

    public void clearOrder() {
        mMsg = "";
        // Drops every shop's record at once. mProductOrders must already exist, and the option
        // counters are left as they are.
        mProductOrders.clear();
    }

    //hascode 计算
    final int getHashCode(ProductEntity entity) {
        // Every selected-product map lookup in this class uses this key, so an entity has to
        // produce the same value when it is stored and when it is looked up.
        return entity.hashCode(mGson);
    }

    public static void addSourceParams(int shopId, SourceParams sourceParams) {
        // Created on first use. A second call for the same shop replaces the earlier params.
        if (mSourceParams == null) {
            mSourceParams = new HashMap<>();
        }
        mSourceParams.put(shopId, sourceParams);
    }

    public static SourceParams getSourceParams(int shopId) {
        // Returns null both when the map was never created and when the shop has no entry.
        return mSourceParams != null && mSourceParams.containsKey(shopId) ? mSourceParams.get(shopId) : null;
    }


    public static void addSource(int shopId, Source mSource) {
        if (mSources == null) {
            mSources = new HashMap<>();
        }
        mSources.put(shopId, mSource);
    }

    public static Source getSource(int shopId) {
        // Returns null when no Source has been added for the shop.
        return mSources != null && mSources.containsKey(shopId) ? mSources.get(shopId) : null;
    }


    public void deletSourParams(int shopId) {
        // Removes only the SourceParams, and the shop's Source stays in mSources.
        if (mSourceParams == null) {
            return;
        } else {
            if (mSourceParams.containsKey(shopId)) {
                mSourceParams.remove(shopId);
            }
        }
    }

    @Override
    public Observable<OrderResponse> expressCreateCharge(int expressId) {
        // Straight pass-through to the remote source.
        return mProductRemoteDataSource.expressCreateCharge(expressId);
    }
}
