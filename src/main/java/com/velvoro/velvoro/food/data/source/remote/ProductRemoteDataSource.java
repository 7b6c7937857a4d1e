/*
 * Implements ProductDataSource against the server by turning each call into a request on
 * ProductService, with the target URL built per call, mostly by appending an endpoint path to
 * PreferenceEntity.DEFAULT_SERVER_URL. Menu, gift and order calls check their arguments first and,
 * on bad input, return Observable.error with InvalidParameterException, so no request is sent.
 * Results come back as RxJava 1 Observables, and the request runs only when a caller subscribes.
 * The one piece of state is the injected service, set once in the constructor and used by every
 * networked method; the cart, tips and order-setting members keep nothing here.
 */
package com.velvoro.velvoro.food.data.source.remote;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvoro.velvoro.food.data.ConfirmCartPriceEntity;
import com.velvoro.velvoro.food.data.PreOrderEntity;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.data.ProductCategoryEntity;
import com.velvoro.velvoro.food.data.ProductEntity;
import com.velvoro.velvoro.food.data.ProductOrderEntity;
import com.velvoro.velvoro.food.data.PromoEntity;
import com.velvoro.velvoro.food.data.ShopMenuEntity;
import com.velvoro.velvoro.food.data.UserEntity;
import com.velvoro.velvoro.food.data.source.ProductDataSource;
import com.velvoro.velvoro.food.data.source.remote.response.CalShippingFeeResponse;
import com.velvoro.velvoro.food.data.source.remote.response.ChangePaymentTypeResponse;
import com.velvoro.velvoro.food.data.source.remote.response.ExpressOrderResponse;
import com.velvoro.velvoro.food.data.source.remote.response.GroupExpressInShopResponse;
import com.velvoro.velvoro.food.data.source.remote.response.GroupExpressesResponse;
import com.velvoro.velvoro.food.data.source.remote.response.OrderResponse;

import java.security.InvalidParameterException;
import java.util.List;
import java.util.Map;

import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class ProductRemoteDataSource implements ProductDataSource {

    /**
     * Client for the HTTP endpoints declared in ProductService; final and assigned once, so every
     * call on this singleton goes through the same instance.
     */
    private final ProductService mProductService;

    /**
     * Receives the service instead of building it, so whoever constructs this class decides which
     * ProductService implementation and configuration is used.
     */
    public ProductRemoteDataSource(@NonNull ProductService productService) {
        mProductService = productService;
    }

    @Override
    public Observable<ShopMenuEntity> getShopMenu(int mid, String shipping_type) {
        // A shop id of 0 is refused before any request; the error reaches the subscriber through
        // onError rather than being thrown to the caller.
        if (mid == 0) {
            return Observable.error(new InvalidParameterException());
        }
        // Calls the shop_menu endpoint with mid sent as the shop_id query parameter and
        // shipping_type as given; the service method is named getProducts but yields the whole
        // ShopMenuEntity.
        return mProductService.getProducts(
                PreferenceEntity.DEFAULT_SERVER_URL + "shop_menu", mid, shipping_type);
    }

    @Override
    public Observable<List<ProductCategoryEntity>> getProducts(int mid, String shipping_type) {
        return null;
    }

    @Override
    public void clearProductOrder(int mid) {

    }

    @Override
    public Observable<ProductOrderEntity> getProductOrder(int mid) {
        return null;
    }

    @Override
    public void refreshProducts() {

    }

    @Override
    public Observable<ProductCategoryEntity> getGiftProducts(int mid, int province_id) {
        // Same zero shop id guard as the menu call, applied before any request is built.
        if (mid == 0) return Observable.error(new InvalidParameterException());
        // Fetches the gift category list, flattens it into single categories with Observable.from,
        // and emits only the first category whose name is non-null and non-empty and which has at
        // least one product. For [{category "", 3 products}, {category "Drinks", 0 products},
        // {category "Snacks", 2 products}] the result is Snacks; if no entry qualifies, the stream
        // emits null instead of failing. province_id goes out as the area_id query parameter.
        return mProductService.getGiftProducts(
                PreferenceEntity.DEFAULT_SERVER_URL + "credits/products", mid, province_id)
                .flatMap(Observable::from)
                .firstOrDefault(null, category ->
                        category.getCategory() != null
                                && !category.getCategory().equals("")
                                && category.getProducts() != null
                                && category.getProducts().size() > 0);
    }

    @Override
    public Observable<ProductEntity> getProduct(int mid, int productId) {
        return null;
    }

    @Override
    public Observable<ProductEntity> getProduct(int mid, int productId, String category) {
        return null;
    }

    @Override
    public Observable<ExpressOrderResponse> getExpressOrder(int express_id, int order_id) {
        // Unlike the other calls, the URL comes from PreferenceEntity.getFullApi("express") rather
        // than DEFAULT_SERVER_URL, and neither id is checked before the request.
        return mProductService.getExpressOrder(
                PreferenceEntity.getFullApi("express"),
                express_id, order_id);
    }

    @Override
    public Observable<OrderResponse> requestGiftProduct(int mid, String contact, String items) {
        // Refuses shop id 0 and a null or empty contact or items string; each null test comes
        // before the matching equals call, so equals is never called on null.
        if (mid == 0 || contact == null || contact.equals("") ||
                items == null || items.equals(""))
            return Observable.error(new InvalidParameterException());
        // Posts to credits/order/submit; per ProductService the items string travels as the form
        // field named item, singular, and mid as shop_id.
        return mProductService.requestGiftProduct(
                PreferenceEntity.DEFAULT_SERVER_URL + "credits/order/submit",
                mid, contact, items);
    }

    @Override
    public Observable<OrderResponse> requestGiftProduct(int mid, ProductEntity product) {
        return null;
    }

    @Override
    public Observable<CalShippingFeeResponse> calShippingFee(@NonNull int mid, @NonNull String addr_id,
                                                             @NonNull float subtotal,
                                                             @NonNull int express_id) {
        // Passed straight through with no local checks; addr_id is sent as the address form field
        // and mid as mid, not shop_id.
        return mProductService.calShippingFee(
                PreferenceEntity.DEFAULT_SERVER_URL + "cal_shipping_fee",
                mid, addr_id, subtotal, express_id);
    }

    @Override
    public Observable<PromoEntity> checkPromoCode(@NonNull int mid, @NonNull String promo_code,
                                                  @NonNull String user_id, @NonNull String items,
                                                  @NonNull String code_type, @NonNull float subtotal,
                                                  @NonNull String shipping_type) {
        // Posts to promo/validate without local validation; promo_code goes out as code and
        // user_id as customer_id, so whether a code is accepted is decided only by the response.
        return mProductService.checkPromoCode(PreferenceEntity.DEFAULT_SERVER_URL + "promo/validate",
                mid, promo_code, user_id, items, code_type, subtotal, shipping_type);
    }

    @Override
    public Observable<OrderResponse> placeOrder(@NonNull int mid, @NonNull Float ship_dis) {
        return null;
    }

    @Override
    public Observable<OrderResponse> placeOrder(@NonNull int mid, @NonNull Float ship_dis, @NonNull Float shipping_fee,
                                                @NonNull Float tips_rate, @NonNull Float tips_amount, @NonNull String shipping_type, @NonNull String mOrderType) {
        return null;
    }

    @Override
    public Observable<OrderResponse> placeOrderPickupTipsRate(@NonNull int mid, @NonNull float ship_dis,
                                                              @NonNull String contact,
                                                              @NonNull String items,
                                                              @NonNull String comment,
                                                              @NonNull float tips_rate,
                                                              @NonNull String payment_method,
                                                              @NonNull String promo_code,
                                                              @NonNull String order_type,
                                                              @Nullable String preorder_day,
                                                              @Nullable String preorder_time,
                                                              @NonNull int express_id) {
        // Pickup orders need a nonzero shop id, non-empty contact and items, a payment_method
        // contained in ProductOrderEntity.PAYMENTS, and an order_type of exactly normal or
        // preorder; pin is refused here. order_type must be non-null because equals is called on
        // it directly. Example: a listed payment method with order_type "pin" returns the error
        // with no request.
        if (mid == 0 || contact == null || contact.equals("") || items == null || items.equals("")
                || !ProductOrderEntity.PAYMENTS.contains(payment_method)
                || !(order_type.equals("normal") || order_type.equals("preorder")))
            return Observable.error(new InvalidParameterException());

        // shipping_type is fixed to pickup, and no shipping fee, pin id or subtotal is sent;
        // ship_dis goes out as shipping_distance and preorder_day as preorder_date. Retrofit omits
        // a form field whose value is null, so a null preorder_day or preorder_time is simply left
        // out of the request.
        return mProductService.placeOrderPickupTipsRate(
                PreferenceEntity.DEFAULT_SERVER_URL + "place_order",
                mid, ship_dis, contact, items, comment, tips_rate,
                payment_method, promo_code, order_type, preorder_day, preorder_time, "pickup", express_id);
    }

    @Override
    public Observable<OrderResponse> placeOrderPickupTipsAmount(@NonNull int mid, @NonNull float ship_dis,
                                                                @NonNull String contact,
                                                                @NonNull String items,
                                                                @NonNull String comment,
                                                                @NonNull float tips_amount,
                                                                @NonNull String payment_method,
                                                                @NonNull String promo_code,
                                                                @NonNull String order_type,
                                                                @Nullable String preorder_day,
                                                                @Nullable String preorder_time,
                                                                @NonNull int express_id) {
        // Same checks as the tips-rate pickup variant, so the two pickup paths accept exactly the
        // same inputs.
        if (mid == 0 || contact == null || contact.equals("") || items == null || items.equals("")
                || !ProductOrderEntity.PAYMENTS.contains(payment_method)
                || !(order_type.equals("normal") || order_type.equals("preorder")))
            return Observable.error(new InvalidParameterException());

        // Sends the tip as tips_amount, a fixed sum, where the rate variant sends tips_rate; every
        // other field, including the fixed pickup shipping type, matches the rate request.
        return mProductService.placeOrderPickupTipsAmount(
                PreferenceEntity.DEFAULT_SERVER_URL + "place_order",
                mid, ship_dis, contact, items, comment, tips_amount, payment_method,
                promo_code, order_type, preorder_day, preorder_time, "pickup", express_id);
    }

    @Override
    public Observable<OrderResponse> placeOrderDeliveryTipsRate(@NonNull int mid, @NonNull float shipping_fee,
                                                                @NonNull float shipping_dis, @NonNull String contact,
                                                                @NonNull String items, @NonNull String comment, @NonNull float tips_rate,
                                                                @NonNull String payment_method, @NonNull String promo_code,
                                                                @NonNull String order_type, @Nullable String preorder_day, @Nullable String preorder_time,
                                                                @Nullable int pin_id, @NonNull float subtotal, @NonNull int express_id) {
        // Delivery applies the same shop, contact, items and payment checks as pickup but also
        // lets order_type be pin, so normal, preorder and pin pass while anything else, including
        // null, fails or is refused.
        if (mid == 0 || contact == null || contact.equals("") || items == null || items.equals("")
                || !ProductOrderEntity.PAYMENTS.contains(payment_method)
                || !(order_type.equals("normal")
                || order_type.equals("preorder") ||
                order_type.equals("pin")))
            return Observable.error(new InvalidParameterException());

        // Adds shipping_fee, subtotal and pin_id to the form and fixes shipping_type to delivery;
        // pin_id is a primitive int, so it is always sent as a field.
        return mProductService.placeOrderDeliveryTipsRate(PreferenceEntity.DEFAULT_SERVER_URL + "place_order",
                mid, shipping_fee, shipping_dis, contact, items, comment, tips_rate, payment_method,
                promo_code, order_type, preorder_day, preorder_time, pin_id, "delivery", subtotal, express_id);
    }

    @Override
    public Observable<OrderResponse> placeOrderDeliveryTipsAmount(@NonNull int mid, @NonNull float shipping_fee,
                                                                  @NonNull float shipping_dis, @NonNull String contact,
                                                                  @NonNull String items, @NonNull String comment, @NonNull float tips_amount,
                                                                  @NonNull String payment_method, @NonNull String promo_code,
                                                                  @NonNull String order_type, @Nullable String preorder_day, @Nullable String preorder_time,
                                                                  @Nullable int pin_id, @NonNull float subtotal, @NonNull int express_id) {
        // Identical checks to the delivery tips-rate variant, so both delivery paths accept the
        // same order types.
        if (mid == 0 || contact == null || contact.equals("") || items == null || items.equals("")
                || !ProductOrderEntity.PAYMENTS.contains(payment_method)
                || !(order_type.equals("normal")
                || order_type.equals("preorder") ||
                order_type.equals("pin")))
            return Observable.error(new InvalidParameterException());

        // Differs from the delivery rate request only in sending tips_amount instead of tips_rate.
        return mProductService.placeOrderDeliveryTipsAmount(PreferenceEntity.DEFAULT_SERVER_URL + "place_order",
                mid, shipping_fee, shipping_dis, contact, items, comment, tips_amount, payment_method,
                promo_code, order_type, preorder_day, preorder_time, pin_id, "delivery", subtotal, express_id);
    }

    @Override
    public Observable<OrderResponse> placeOrderNew(@NonNull Map<String, String> params) {
        // Reads only the entries that are validated; the whole map is still what gets posted, so
        // any other keys pass through untouched.
        String mid = params.get("shop_id");
        String contact = params.get("contact");
        String items = params.get("items");
        String paymentType = params.get("payment_type");
        String orderType = params.get("order_type");

        // 首先对必要参数进行检查，若参数错误直接返回错误
        if (params.get("shipping_type").equals("pickup")) {
            // Pickup branch: a shop_id of exactly "0" is refused, contact and items must be
            // non-empty (TextUtils.isEmpty also treats null as empty), payment_type must be in
            // PAYMENTS, and order_type must be normal or preorder. The map must hold shipping_type
            // and order_type, because both values are dereferenced without a null check.
            if ("0".equals(mid) || TextUtils.isEmpty(contact) || TextUtils.isEmpty(items) ||
                    !ProductOrderEntity.PAYMENTS.contains(paymentType) ||
                    !(orderType.equals("normal") || orderType.equals("preorder")))
                return Observable.error(new InvalidParameterException());
        } else {
            // Every shipping_type other than pickup takes this branch, which differs only in also
            // allowing order_type pin. Example: shop_id "12", non-empty contact and items, a
            // listed payment_type, order_type "pin" and shipping_type "delivery" passes, while the
            // same map with shipping_type "pickup" is refused.
            if ("0".equals(mid) || TextUtils.isEmpty(contact) || TextUtils.isEmpty(items) ||
                    !ProductOrderEntity.PAYMENTS.contains(paymentType) ||
                    !(orderType.equals("normal")
                            || orderType.equals("preorder")
                            || orderType.equals("pin")))
                return Observable.error(new InvalidParameterException());
        }

        // Posts the whole map as form fields to place_order, the same endpoint as the four
        // fixed-argument variants, so the map keys must use the server's field names.
        return mProductService.placeOrderNew(PreferenceEntity.DEFAULT_SERVER_URL + "place_order", params);
    }

    @Override
    public Observable<ChangePaymentTypeResponse> changePaymentType(int mid, String payment_method) {
        // No local checks; mid is sent as the order_id form field together with the new
        // payment_type.
        return mProductService.changePaymentType(
                PreferenceEntity.DEFAULT_SERVER_URL + "change_payment_type",
                mid, payment_method);
    }

    @Override
    public Observable<GroupExpressesResponse> getGroupExpresses(int user_id) {
        // user_id is sent as the express_id query parameter of express_order/groups, with no guard
        // on its value.
        return mProductService.getGroupExpresses(
                PreferenceEntity.DEFAULT_SERVER_URL + "express_order/groups",
                user_id);
    }

    @Override
    public Observable<List<GroupExpressInShopResponse>> getGroupExpressesInShop(int mid) {
        // Queries shop/express with mid as the only parameter; a zero mid is not refused here.
        return mProductService.getGroupExpressesInShop(
                PreferenceEntity.DEFAULT_SERVER_URL + "shop/express",
                mid);
    }

    @Override
    public Observable<ConfirmCartPriceEntity> calPrice(Map<String, String> map) {
        // Posts the caller's map to cart/calculate as form fields, so its keys alone define the
        // request.
        return mProductService.calPrice(PreferenceEntity.DEFAULT_SERVER_URL + "cart/calculate", map);
    }

    @Override
    public Observable<OrderResponse> expressCreateCharge(int orderId) {
        // Posts only order_id to payment/express_create_charge, and the result is typed as
        // OrderResponse.
        return mProductService.expressCreateCharge(PreferenceEntity.DEFAULT_SERVER_URL + "payment/express_create_charge", orderId);
    }


    @Override
    public float getTips() {
        return 0;
    }

    @Override
    public void setTips(int mid, int orderId, float tips) {

    }

    @Override
    public void addSelectProduct(int mid, ProductEntity product) {

    }

    @Override
    public void removeSelectProduct(int mid, ProductEntity product) {

    }

    @Override
    public Observable<Map<String, ProductEntity>> getSelectedProducts(int mid, List<ProductEntity> products) {
        return null;
    }

    @Override
    public Observable<ConfirmCartPriceEntity> calPrice(int orderId, String name, int checkAfterNum, int count, int total) {
        return null;
    }

    @Override
    public Observable<String> getAddress() {
        return null;
    }

    @Override
    public Observable<String> getContact() {
        return null;
    }

    @Override
    public void setSubtotal(int mid, float subtotal) {

    }

    @Override
    public void setTaxRate(int mid, float taxRate) {

    }

    @Override
    public Observable<UserEntity> getUser() {
        return null;
    }

    @Override
    public void setPaymentType(int mid, String payment_type) {

    }

    @Override
    public void setOrderType(int mid, String order_type) {

    }

    @Override
    public void setPreOrderDay(int mid, PreOrderEntity.PreOrderDayEntity preOrderDay) {

    }

    @Override
    public void setPreOrderTime(int mid, String preOrderTime) {

    }

    @Override
    public void setShippingType(int mid, String shipping_type) {

    }

    @Override
    public void setPromoCodes(int mid, String promo_code) {

    }

    @Override
    public void setShareOrderId(int mid, int mPinId) {

    }

    @Override
    public void setComment(int mid, String comment) {
    }

    @Override
    public void setShippingFee(int mid, float shipping_fee) {
    }

    @Override
    public void setDiscountAmount(int mid, float amount) {
    }

    @Override
    public void setPromo(int mid, PromoEntity promo) {
    }
}
