/*
 * Declares the product and ordering contract keyed mostly by shop id. It covers reading menus and
 * products, tracking selected products, setting per-shop order fields, pricing and promo checks,
 * and placing or paying for orders. Operations that reach for data return RxJava Observables,
 * which deliver results or errors to subscribers. The void setters and add/remove/clear methods
 * take the shop id and return nothing, so callers get no result from them directly.
 * getProductOrder returns a ProductOrderEntity for a shop id.
 */
package com.velvoro.velvoro.food.data.source;

import com.velvoro.velvoro.food.data.ConfirmCartPriceEntity;
import com.velvoro.velvoro.food.data.PreOrderEntity;
import com.velvoro.velvoro.food.data.ProductCategoryEntity;
import com.velvoro.velvoro.food.data.ProductEntity;
import com.velvoro.velvoro.food.data.ProductOrderEntity;
import com.velvoro.velvoro.food.data.PromoEntity;
import com.velvoro.velvoro.food.data.ShopMenuEntity;
import com.velvoro.velvoro.food.data.UserEntity;
import com.velvoro.velvoro.food.data.source.remote.response.CalShippingFeeResponse;
import com.velvoro.velvoro.food.data.source.remote.response.ChangePaymentTypeResponse;
import com.velvoro.velvoro.food.data.source.remote.response.ExpressOrderResponse;
import com.velvoro.velvoro.food.data.source.remote.response.GroupExpressInShopResponse;
import com.velvoro.velvoro.food.data.source.remote.response.GroupExpressesResponse;
import com.velvoro.velvoro.food.data.source.remote.response.OrderResponse;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface ProductDataSource {

    /**
     * orderType is a free-form string, also passed to getShopMenu and calPrice, so callers must
     * use the same values for each.
     */
    Observable<List<ProductCategoryEntity>> getProducts(int shopId, String orderType);

    Observable<List<GroupExpressInShopResponse>> getGroupExpressesInShop(int shopId);

    /**
     * Takes a product list and emits a map keyed by string; the key format is left to the
     * implementation.
     */
    Observable<Map<String, ProductEntity>> getSelectedProducts(int shopId, List<ProductEntity> products);

    Observable<ProductEntity> getProduct(int shopId, int productId);

    /**
     * Overload that also takes a sku string, for picking one variant of the product.
     */
    Observable<ProductEntity> getProduct(int shopId, int productId, String sku);

    void addSelectProduct(int shopId, ProductEntity product);

    void removeSelectProduct(int shopId, ProductEntity product);

    void clearProductOrder(int shopId);

    void refreshProducts();

    /**
     * Emits a single category for a shop and address, not a list like getProducts.
     */
    Observable<ProductCategoryEntity> getGiftProducts(int shopId, int addressId);

    Observable<GroupExpressesResponse> getGroupExpresses(int shopId);

    Observable<ExpressOrderResponse> getExpressOrder(int orderId, int orderType);

    /**
     * Two overloads: one takes a shop and a product entity, the other takes an existing order id
     * with comma-free or joined id strings for products and gifts as the implementation expects.
     */
    Observable<OrderResponse> requestGiftProduct(int shopId, ProductEntity product);

    Observable<OrderResponse> requestGiftProduct(int orderId, String productIds,
                                                 String giftIds);

    Observable<UserEntity> getUser();

    Observable<ProductOrderEntity> getProductOrder(int shopId);

    Observable<String> getAddress();

    Observable<String> getContact();

    /**
     * Two ways to price a cart: a raw string map of request values, or typed arguments for shop,
     * order type, address, diner count and store address.
     */
    Observable<ConfirmCartPriceEntity> calPrice(Map<String, String> values);

    Observable<ConfirmCartPriceEntity> calPrice(int shopId, String orderType, int addressId, int dinerCount,
                                                int storeAddressId);

    /**
     * Subtotal is a float while shipping is passed as a String, so callers must convert each
     * accordingly.
     */
    Observable<PromoEntity> checkPromoCode(int shopId, String promoCode, String orderType,
                                           String shippingType, String packageIds,
                                           float subtotal,
                                           String shipping);

    void setComment(int shopId, String comment);

    void setOrderType(int shopId, String orderType);

    void setShippingFee(int shopId, float shippingFee);

    void setPaymentType(int shopId, String paymentType);

    void setShippingType(int shopId, String shippingType);

    void setSubtotal(int shopId, float subtotal);

    void setDiscountAmount(int shopId, float discountAmount);

    void setTaxRate(int shopId, float taxRate);

    void setPromoCodes(int shopId, String promoCodes);

    /**
     * Takes both a rate and an amount, letting the implementation keep either form of tip.
     */
    void setTips(int shopId, int tipsRate, float tips);

    void setShareOrderId(int shopId, int shareOrderId);

    void setPromo(int shopId, PromoEntity promoEntity);

    void setPreOrderDay(int shopId, PreOrderEntity.PreOrderDayEntity preOrderDay);

    void setPreOrderTime(int shopId, String preOrderTime);

    /**
     * Takes the order fields as a string map, like the map form of calPrice.
     */
    Observable<OrderResponse> placeOrderNew(Map<String, String> values);

    /**
     * The only synchronous getter here, returning a float directly rather than through an
     * Observable.
     */
    float getTips();

    /**
     * Boxed Float parameters let callers pass null where a primitive float could not.
     */
    Observable<OrderResponse> placeOrder(int shopId, Float tips);

    /**
     * Takes a distance in miles and a tax tag id along with the address text.
     */
    Observable<CalShippingFeeResponse> calShippingFee(int shopId, String address, float miles, int shippingTaxTagId);

    /**
     * Overload carrying explicit price totals, notes and a string payment type; the delivery and
     * pickup variants below take an int payment type instead.
     */
    Observable<OrderResponse> placeOrder(int shopId, Float subtotal, Float taxRate, Float shipping,
                                         Float total, String notes, String paymentType);
    /**
     * The delivery forms carry tax rate, state, discount and an int promo code. The TipsRate and
     * TipsAmount variants share the same parameters and differ only in name, so the name alone
     * tells whether the tip float is a rate or an amount.
     */
    Observable<OrderResponse> placeOrderDeliveryTipsRate(int shopId, float subtotal,
                                                         float taxRate,
                                                         String firstName,
                                                         String lastName, String phone, float tips,
                                                         String address, String city,
                                                         String state, String zip_code,
                                                         String notes, int paymentType,
                                                         float discount, int promoCode);
    Observable<OrderResponse> placeOrderDeliveryTipsAmount(int shopId, float subtotal,
                                                           float taxRate,
                                                           String firstName,
                                                           String lastName, String phone, float tip,
                                                           String address, String city,
                                                           String state, String zip_code,
                                                           String notes, int paymentType,
                                                           float discount, int promoCode);
    /**
     * The pickup forms take an email and no state, tax rate, discount or promo code.
     */
    Observable<OrderResponse> placeOrderPickupTipsRate(int shopId, float subtotal, String
            firstName,
                                                       String lastName, String phone, float tips,
                                                       String email,
                                                       String address, String city,
                                                       String zip_code,
                                                       String notes, int paymentType);

    Observable<OrderResponse> placeOrderPickupTipsAmount(int shopId, float subtotal, String
            firstName,
                                                         String lastName, String phone, float tips,
                                                         String email,
                                                         String address, String city,
                                                         String zip_code,
                                                         String notes, int paymentType);

    /**
     * Switches an existing order to another payment, identified by a string id.
     */
    Observable<ChangePaymentTypeResponse> changePaymentType(int orderId, String paymentId);

    Observable<OrderResponse> expressCreateCharge(int orderId);

    Observable<ShopMenuEntity> getShopMenu(int shopId, String orderType);

}
