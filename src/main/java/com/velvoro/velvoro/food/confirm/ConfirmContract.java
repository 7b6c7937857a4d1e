package com.velvoro.velvoro.food.confirm;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.velvoro.velvoro.BasePresenter;
import com.velvoro.velvoro.BaseView;
import com.velvoro.velvoro.food.data.BvcPayOrderEntity;
import com.velvoro.velvoro.food.data.CardEntity;
import com.velvoro.velvoro.food.data.ConfirmCartPriceEntity;
import com.velvoro.velvoro.food.data.DirectionResults;
import com.velvoro.velvoro.food.data.OrderEntity;
import com.velvoro.velvoro.food.data.PreOrderEntity;
import com.velvoro.velvoro.food.data.ProductEntity;
import com.velvoro.velvoro.food.data.ProductOrderEntity;
import com.velvoro.velvoro.food.data.PromoEntity;
import com.velvoro.velvoro.food.data.ShopEntity;
import com.velvoro.velvoro.food.data.UserEntity;
import com.velvoro.velvoro.food.view.GlobalNoticeDialog;
import com.stripe.android.model.SourceParams;

import java.util.List;

/**
 * Contract between the order confirmation screen and its presenter. The view shows the cart,
 * prices, shipping and order type, payment methods and the route map. The presenter loads the shop,
 * user and cart prices, places the order and starts the chosen payment flow.
 */
interface ConfirmContract {

    interface View extends BaseView<Presenter> {

        void showActionBar();

        void dismissActivity();

        /**
         * Returns the order id to the caller with RESULT_OK, then closes the screen.
         */
        void dismissActivityWithResult(int id);

        void getIntentFromCoupon(Intent intent);

        /**
         * The driver instructions as shown on screen. They are sent with the placed order.
         */
        String getDriverRemarks();

        String getResourcesString(int id);

        // Shop, user and address

        void setShopInfo(ShopEntity shop);

        void setShopProductSaleShippingType(String shippingType);

        void showShippingTypes(Integer customerPickup);

        void showAddress(String address);

        void setmCustomerAddress(String mCustomerAddress);

        void showPhone(String phone);

        void showBuzz(String buzz);

        void showAddressLayout();

        void hideAddressLayout();

        void showUserActivity();

        // Map

        void onRecivedShopLatLngUpdate();

        /**
         * Takes the customer position as "lat,lng".
         */
        void setUserLatLng(String userLatLngStr);

        void parseRoute(DirectionResults routes);

        // Cart and order type

        void showProductOrder(ProductOrderEntity productOrder);

        void addSelectedProduct(List<ProductEntity> mCurSelectedProducts);

        void addGiftProduct(String gift);

        void showNoneSelectedProducts();

        /**
         * "normal" or "preorder"; any other value hides both options.
         */
        void showOrderType(String type);

        void initPreOrderPicker(PreOrderEntity mPreOrder);

        void showPreOrderPicker(int typeDay, int typeTime);

        void hideSegmentView(int segmentId);

        // Prices, tips, coupons and membership

        void showPrice(ConfirmCartPriceEntity.Delivery delivery,
                       ConfirmCartPriceEntity.ConfirmSummary summary,
                       ConfirmCartPriceEntity.ConfirmPlace place);

        void setPaymentFee(float fee);

        /**
         * 0 hides the tip row and sets the tip to 0.
         */
        void enableTips(int enablePickup);

        void showCoupon();

        void hideCoupon();

        void showPromo(List<PromoEntity> promotions);

        void clearPromoFocus();

        void showCouponActivity();

        /**
         * Takes the selected products as JSON, handed to the multi-coupon screen.
         */
        void setProduct(String mProducts);

        void showCouponMultiActivity();

        void showMemberView(ConfirmCartPriceEntity.MembershipBean membership);

        void showMemberCouponView(List<ConfirmCartPriceEntity.MembershipBean> memberships);

        // Payment

        void showPaymentMethod(List<ConfirmCartPriceEntity.ConfirmPaymentTypes> paymentTypes);

        void showPaymentMethodV2(List<ConfirmCartPriceEntity.ConfirmPaymentTypes> paymentTypes);

        void warningPaymentTypeMustSelect();

        void showPaymentActivity(int id);

        void showMyAlipayActivity(float price);

        void createWeChatSource(float price);

        void showBvcPay(BvcPayOrderEntity bvcPayOrderEntity);

        void bvcpayPaymentSuccess(int orderId, float credit, String imageUrl, String adUrl);

        void showPaymentSuccess(int id, float credit, String imageURL, String adURL);

        void showPaymentSuccess(int id, float credit, String imageURL, String adURL, int expressId);

        void showPaymentFail(int id);

        void showOrder(int id);

        void logPurchaseEvent(OrderEntity order);

        // Dialogs

        /**
         * The presenter passes a url as the third argument, or "" when there is none.
         */
        void showAlerDialog(String title, String message, String url);

        void showGlobalNotificationDialog(String title, String message, String positiveText, GlobalNoticeDialog dialog, @Nullable GlobalNoticeDialog.NoticeDialogListener listener, boolean isCancel);
    }

    interface Presenter extends BasePresenter {

        // Shop, user and address

        void loadOrderTypes();

        void loadUser();

        void loadAddress();

        String getUserAddress();

        /**
         * Only address, phone and name of the stored user are replaced.
         */
        void setFreeShippingUser(UserEntity freeShippingUser);

        void getRoute(String origin, String destination);

        int getmUserId();

        // Cart and order type

        void loadSelectedProducts(ProductOrderEntity orderEntity);

        void getProductOrderByCart();

        void clearProductOrder();

        void setShippingType(String shippingType);

        String getShippingType();

        void setDelivery();

        void setPickup();

        /**
         * 1 for delivery, 2 for pickup, 0 before either was set.
         */
        int getPickupDelivery();

        void setOrderType(String orderType);

        String getOrderType();

        void loadSelectPreOrder(PreOrderEntity mPreOrder);

        void setPreOrderDay(PreOrderEntity.PreOrderDayEntity preOrderDay);

        void setPreOrderTime(String preOrderTime);

        void setComment(String comment);

        void setSubtotal(float subtotal);

        // Prices, coupons and membership

        void calPrice();

        void applyPromo(String couponCode, String codeType, boolean isPromo, String extInfo);

        void clearPromo();

        void setPromoCodes(String promoCodes);

        void showCouponMulti();

        void setOpen_membership(int open_membership);

        void setMembershipProductId(int membership_product_id);

        // Payment and placing the order

        void setPaymentType(String paymentType);

        void setmCard(CardEntity card);

        /**
         * 1 charges a card order through expressCreateCharge.
         */
        void setIsSupportExpressPayment(int isSupportExpressPayment);

        /**
         * 1 tells the server that the BVC payment app is installed.
         */
        void setBvc_spt(int bvc_spt);

        void confirm(float totalPrice, float deliveryFee, float riceFee, float chopsticksFee);

        int getmOrderId();

        void expressCreateCharge(int orderId);

        void addWechatSourceParams(SourceParams sourceParams);

        void bvcpayFetchPaymentOrder();

        void bvcpayPaymentOk();

        /**
         * Receives only the request and result codes, with no Intent data.
         */
        void result(int requestCode, int resultCode);
    }
}
