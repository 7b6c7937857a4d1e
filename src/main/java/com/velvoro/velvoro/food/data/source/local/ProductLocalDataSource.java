/*
 * Serves the user, a JSON contact string and a one-line delivery address from data kept on the
 * device. Each of these reads starts from PreferenceDataSource.getPreferences(). For each emitted
 * preference entity it reads static state on PreferenceEntity, then emits either a value or a
 * NoSuchElementException with a localized message. getContact is built on getUser, so a missing
 * user reaches contact callers as the same error. The injected preference source is the only
 * field.
 */
package com.velvoro.velvoro.food.data.source.local;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.data.ConfirmCartPriceEntity;
import com.velvoro.velvoro.food.data.PreOrderEntity;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.data.ProductCategoryEntity;
import com.velvoro.velvoro.food.data.ProductEntity;
import com.velvoro.velvoro.food.data.ProductOrderEntity;
import com.velvoro.velvoro.food.data.PromoEntity;
import com.velvoro.velvoro.food.data.ShopMenuEntity;
import com.velvoro.velvoro.food.data.UserEntity;
import com.velvoro.velvoro.food.data.source.PreferenceDataSource;
import com.velvoro.velvoro.food.data.source.ProductDataSource;
import com.velvoro.velvoro.food.data.source.remote.response.CalShippingFeeResponse;
import com.velvoro.velvoro.food.data.source.remote.response.ChangePaymentTypeResponse;
import com.velvoro.velvoro.food.data.source.remote.response.ExpressOrderResponse;
import com.velvoro.velvoro.food.data.source.remote.response.GroupExpressInShopResponse;
import com.velvoro.velvoro.food.data.source.remote.response.GroupExpressesResponse;
import com.velvoro.velvoro.food.data.source.remote.response.OrderResponse;
import com.velvoro.velvoro.food.utils.LanguageUtil;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import javax.inject.Singleton;

import rx.Observable;

/**
 * 数据请求的本地实现
 */
@Singleton
public class ProductLocalDataSource implements ProductDataSource {

    /**
     * Source whose getPreferences() stream drives the user and address reads here. The emitted
     * entity acts as a trigger, while the values come from static PreferenceEntity getters. It is
     * final, so it is set once in the constructor.
     */
    private final PreferenceDataSource mPreferenceRepository;


    /**
     * The preference source must be non-null and is stored as given.
     */
    public ProductLocalDataSource(@NonNull PreferenceDataSource preferenceDataSource) {
        mPreferenceRepository = preferenceDataSource;
    }


    @Override
    public Observable<List<ProductCategoryEntity>> getProducts(int shopId, String menuType) {
        return null;
    }

    @Override
    public Observable<ShopMenuEntity> getShopMenu(int shopId, String menuType) {
        return null;
    }

    @Override
    public Observable<ProductOrderEntity> getProductOrder(int shopId) {
        return null;
    }

    @Override
    public void clearProductOrder(int shopId) {
    }

    @Override
    public Observable<Map<String, ProductEntity>> getSelectedProducts(int shopId, List<ProductEntity> list) {
        return null;
    }

    @Override
    public void addSelectProduct(int shopId, ProductEntity productEntity) {
    }

    @Override
    public void removeSelectProduct(int shopId, ProductEntity productEntity) {
    }

    @Override
    public Observable<OrderResponse> placeOrder(int shopId, Float comment) {
        return null;
    }

    /**
     * Emits the stored user, or fails with NoSuchElementException when none is stored. The error
     * text is resolved through the application context from one of two string resources picked by
     * LanguageUtil.getMessageResId.
     */
    @Override
    public Observable<UserEntity> getUser() {
        // The check calls the static PreferenceEntity.getUser() rather than reading the lambda's
        // argument, so each preference emission sees the user held at that moment.
        return mPreferenceRepository.getPreferences().flatMap(preferenceEntity -> {
            // A null user is the one failing case. It becomes an onError signal rather than an
            // empty stream, so subscribers must handle the error path.
            if (PreferenceEntity.getUser() == null) {
                return Observable.error(
                        new NoSuchElementException(AppController.getInstance().getApplicationContext().getString(
                                LanguageUtil.getMessageResId(R.string.toastMsg_enter_account, R.string.toastMsg_enter_account_en))));
            } else {
                PreferenceEntity.getUser();
                return Observable.just(PreferenceEntity.getUser());
            }
        });
    }

    /**
     * Serialises the current user into a JSON string. getName, getPhone, getAddress, getUnit and
     * getBuzz go under the keys name, tel, addr, unit and buzz_code. Errors from getUser, such as
     * no stored user, pass through unchanged and no JSON is built.
     */
    @Override
    public Observable<String> getContact() {
        return getUser().flatMap(userEntity -> {
            String name = userEntity.getName();
            String tel = userEntity.getPhone();
            String addr = userEntity.getAddress();
            String unit = userEntity.getUnit();
            String buzz = userEntity.getBuzz();
            // Gson's JsonObject keeps insertion order, so the keys appear in the output string in
            // the order they are added below.
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("name", name);
            jsonObject.addProperty("tel", tel);
            jsonObject.addProperty("addr", addr);
            jsonObject.addProperty("unit", unit);
            jsonObject.addProperty("buzz_code", buzz);
            Log.d("getContact", "Json is " + jsonObject.toString());
            // The object is emitted here and turned into its JSON text by the following flatMap,
            // which makes the method's stream a String stream.
            return Observable.just(jsonObject);

        }).flatMap(josnObject -> Observable.just(josnObject.toString()));
    }

    /**
     * Joins the first two address lines of the stored address into one string and emits it. If no
     * address is stored, it fails with NoSuchElementException carrying the toast_cannot_locate
     * message.
     */
    @Override
    public Observable<String> getAddress() {
        return mPreferenceRepository.getPreferences().flatMap(preferenceEntity -> {
            // The accumulator starts empty, so an address whose two lines are both null stays
            // equal to "" and is reported as an error below.
            String addr = "";
            if (PreferenceEntity.getAddress() == null) {
                return Observable.error(
                        new NoSuchElementException(AppController.getInstance().getApplicationContext().getString(
                                LanguageUtil.getMessageResId(R.string.toast_cannot_locate, R.string.toast_cannot_locate_en))));
            } else {
                if (PreferenceEntity.getAddress().getAddressLine(0) != null) {
                    addr += PreferenceEntity.getAddress().getAddressLine(0);
                }
                if (PreferenceEntity.getAddress().getAddressLine(1) != null) {
                    addr += ", " + PreferenceEntity.getAddress().getAddressLine(1);
                }
                // A missing address object and an address with no usable lines fail with the same
                // exception type and message, so callers cannot tell them apart by the error.
                return addr.equals("")
                        ? Observable.error(
                        new NoSuchElementException(AppController.getInstance().getApplicationContext().getString(
                                LanguageUtil.getMessageResId(R.string.toast_cannot_locate, R.string.toast_cannot_locate_en))))
                        : Observable.just(addr);
            }
        });
    }

    @Override
    public float getTips() {
        return 0;
    }

    @Override
    public Observable<OrderResponse> placeOrderNew(Map<String, String> map) {
        return null;
    }

    @Override
    public Observable<ConfirmCartPriceEntity> calPrice(Map<String, String> params) {
        return null;
    }

    @Override
    public Observable<ConfirmCartPriceEntity> calPrice(int shopId, String areaId, int tips, int tipsId, int promoCode) {
        return null;
    }

    @Override
    public Observable<CalShippingFeeResponse> calShippingFee(int shopId, String address, float total, int discount) {
        return null;
    }

    @Override
    public Observable<PromoEntity> checkPromoCode(int shopId, String orderType, String promo, String address, @Nullable String tips, float totalAmount, String currency) {
        return null;
    }

    @Override
    public void setComment(int shopId, String remarks) {

    }

    @Override
    public void setPromoCodes(int shopId, String promoId) {
    }

    @Override
    public void setPromo(int shopId, PromoEntity promoEntity) {
    }

    @Override
    public void setTaxRate(int shopId, float taxRate) {

    }

    @Override
    public void setShippingFee(int shopId, float totalFreight) {

    }

    @Override
    public void setDiscountAmount(int shopId, float discountAmount) {

    }

    @Override
    public void setSubtotal(int shopId, float subTotal) {

    }

    @Override
    public void setTips(int shopId, int amountOrRate, float tips) {

    }

    @Override
    public void setShippingType(int shopId, String shippingType) {

    }

    @Override
    public void setOrderType(int shopId, String orderType) {

    }

    @Override
    public void setShareOrderId(int shopId, int orderId) {

    }

    @Override
    public void setPreOrderDay(int shopId, PreOrderEntity.PreOrderDayEntity day) {

    }

    @Override
    public void setPreOrderTime(int shopId, String time) {

    }

    @Override
    public void setPaymentType(int shopId, String paymentType) {

    }

    @Override
    public Observable<OrderResponse> placeOrder(int shopId, Float subTotal, Float discount, Float tips, Float tax, String comment, String paymentType) {
        return null;
    }

    @Override
    public Observable<OrderResponse> placeOrderDeliveryTipsAmount(int shopId, float subtotal, float discountAmount, String email, String cellphone, String address, float tax, String name, String comment, String orderType, String promoId, String shippingType, int paymentTypeId, float preferenceTipState, int preferenceTipRate) {
        return null;
    }

    @Override
    public Observable<OrderResponse> placeOrderDeliveryTipsRate(int shopId, float subtotal, float discountAmount, String email, String cellphone, String address, float tax, String name, String comment, String orderType, String promoId, String shippingType, int paymentTypeId, float tips, int preferenceTipRate) {
        return null;
    }

    @Override
    public Observable<OrderResponse> placeOrderPickupTipsAmount(int shopId, float subtotal, String email, String cellPhone, String address, float tax, String name, String comment, String orderType, String promoId, String shippingType, int paymentTypeId) {
        return null;
    }

    @Override
    public Observable<OrderResponse> placeOrderPickupTipsRate(int shopId, float subtotal, String email, String cellPhone, String address, float tax, String name, String comment, String orderType, String promoId, String shippingType, int paymentTypeId) {
        return null;
    }

    @Override
    public Observable<ProductCategoryEntity> getGiftProducts(int shopId, int areaId) {
        return null;
    }

    @Override
    public Observable<OrderResponse> requestGiftProduct(int shopId, String userId, String productID) {
        return null;
    }

    @Override
    public Observable<OrderResponse> requestGiftProduct(int shopId, ProductEntity productEntity) {
        return null;
    }

    @Override
    public Observable<OrderResponse> expressCreateCharge(int expressOrderId) {
        return null;
    }

    @Override
    public Observable<ExpressOrderResponse> getExpressOrder(int orderId, int shopId) {
        return null;
    }

    @Override
    public Observable<GroupExpressesResponse> getGroupExpresses(int shopId) {
        return null;
    }

    @Override
    public Observable<List<GroupExpressInShopResponse>> getGroupExpressesInShop(int ID) {
        return null;
    }

    @Override
    public Observable<ChangePaymentTypeResponse> changePaymentType(int orderId, String ID) {
        return null;
    }

    @Override
    public Observable<ProductEntity> getProduct(int shopId, int productId) {
        return null;
    }

    @Override
    public Observable<ProductEntity> getProduct(int shopId, int productId, String additional) {
        return null;
    }

    @Override
    public void refreshProducts() {

    }
}
