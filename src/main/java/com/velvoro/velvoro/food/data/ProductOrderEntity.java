/*
 * Holds an order being built as plain fields: selected products keyed by string, money amounts
 * (subtotal, discount, tax, tips, shipping fee, payment fee), the promo, payment and shipping
 * choices, and the pre-order day and time. No amount is computed here; each holds whatever a
 * caller last set. String and int constants name the codes for payment, order and shipping types,
 * along with several key names such as order_id and customer_id.
 */
package com.velvoro.velvoro.food.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings({"NullableProblems", "WeakerAccess", "unused", "DefaultAnnotationParam"})
public final class ProductOrderEntity implements Serializable {
    public static final String PAYMENT_SOURCE_ORDER = "order";//普通订单
    public static final String PAYMENT_SOURCE_REWARD_ORDER = "reward_driver";//司机点赏

    // Codes a caller can pass to setPaymentType; nothing in this class checks mPaymentType against
    // them.
    public static final String PAYMENT_TYPE_BVCPAY = "bvcadt";
    public static final String PAYMENT_TYPE_ONLINE = "onlinepay";//网络支付
    public static final String PAYMENT_TYPE_CASH = "cashpay";
    public static final String PAYMENT_TYPE_EMT = "emtpay";
    public static final String PAYMENT_TYPE_ALI = "alipay";
    public static final String PAYMENT_TYPE_WECHAT = "wxpay";
    public static final String PAYMENT_TYPE_APPLE_PAY = "applepay";
    public static final String PAYMENT_TYPE_UNKOWN = "unknow";

    public static final String PAYMENT_TYPE_SOURCE = "source";
    public static final String MOBILE_OS = "mobile_os";
    public static final String ORDER_ID = "order_id";
    public static final String PAYMENT_TYPE = "payment_type";
    public static final String CUSTOMER_ID = "customer_id";

    public static final int TIPS_TYPE_PERCENTAGE = 1;
    public static final int TIPS_TYPE_INTEGER = 2;

    // Codes for setOrderType; mOrderType is stored unchecked.
    public static final String ORDER_TYPE_PREORDER = "preorder";
    public static final String ORDER_TYPE_NORMAL = "normal";
    public static final String ORDER_TYPE_PIN = "pin";
    public static final String ORDER_TYPE_REDEEM = "redeem";

    // Codes for setShippingType; mShippingType is stored unchecked.
    public static final String SHIPPING_TYPE_DELIVERY = "delivery";
    public static final String SHIPPING_TYPE_PICKUP = "pickup";
    public static final String SHIPPING_TYPE_INSTORE = "instore";

    // Double-brace initialization makes an anonymous ArrayList subclass filled by its instance
    // initializer. The list is public and stays mutable, so any change made through it is seen by
    // every reader. Entries keep insertion order, with bvcadt added last, after the unknown code.
    public static final List<String> PAYMENTS = new ArrayList<String>() {
        {
            add(PAYMENT_TYPE_ONLINE);
            add(PAYMENT_TYPE_CASH);
            add(PAYMENT_TYPE_EMT);
            add(PAYMENT_TYPE_ALI);
            add(PAYMENT_TYPE_WECHAT);
            add(PAYMENT_TYPE_APPLE_PAY);
            add(PAYMENT_TYPE_UNKOWN);
            add(PAYMENT_TYPE_BVCPAY);
        }
    };

    private float mTips;
    private float mTipsAmount;
    private String mPaymentType;
    private String mComment;
    private String mOrderType;
    private int mTipsType;
    // Created lazily by getSelectedProduct, and may be set back to null through
    // setSelectedProduct.
    private Map<String, ProductEntity> mSelectedProduct;
    private float mSubtotal;
    private float mPaymentFeeAmount;
    private float mDiscount;
    private float mGrandRowTotalBeforeDiscount;
    private float mShippingFee;
    private float mShippingDistance;
    private float mTax;
    private float mTaxRate;
    private PromoEntity mPromo;
    private PreOrderEntity.PreOrderDayEntity mPreOrderDay;
    private String mPreOrderTime;
    private String mShippingType;
    private int mShareOrderId;
    private String mEtmTme;

    public String getPromoCodes() {
        return promoCodes;
    }

    public void setPromoCodes(String promoCodes) {
        this.promoCodes = promoCodes;
    }

    // Starts non-null, unlike the other String fields, so getPromoCodes returns a value before any
    // set call.
    private String promoCodes = "";

    // Never returns null: a missing map is replaced by a new HashMap that is stored on the order,
    // so entries put into the returned map persist here.
    public Map<String, ProductEntity> getSelectedProduct() {
        if(mSelectedProduct==null)
            mSelectedProduct = new HashMap<>();
        return mSelectedProduct;
    }

    // Stores the caller's map itself, so later changes through either reference are shared. A null
    // argument is replaced by an empty map on the next get.
    public void setSelectedProduct(Map<String, ProductEntity> selectedProduct) {
        mSelectedProduct = selectedProduct;
    }

    public float getmTipsAmount() {
        return mTipsAmount;
    }

    public void setmTipsAmount(float mTipsAmount) {
        this.mTipsAmount = mTipsAmount;
    }

    public String getmEtmTme() {
        return mEtmTme;
    }

    public void setmEtmTme(String mEtmTme) {
        this.mEtmTme = mEtmTme;
    }


    public float getmSubtotal() {
        return mSubtotal;
    }

    public void setmSubtotal(float mSubtotal) {
        this.mSubtotal = mSubtotal;
    }

    public float getmDiscount() {
        return mDiscount;
    }

    public void setmDiscount(float mDiscount) {
        this.mDiscount = mDiscount;
    }

    public float getTaxRate() {
        return mTaxRate;
    }

    public void setTaxRate(float taxRate) {
        mTaxRate = taxRate;
    }


    public float getShippingFee() {
        return mShippingFee;
    }

    public void setShippingFee(float shippingFee) {
        mShippingFee = shippingFee;
    }

    public float getShippingDistance() {
        return mShippingDistance;
    }

    public void setShippingDistance(float shippingDistance) {
        mShippingDistance = shippingDistance;
    }

    public int getTipsType() {
        return mTipsType;
    }

    public void setTipsType(int tipsType) {
        mTipsType = tipsType;
    }

    public float getTips() {
        return mTips;
    }

    public void setTips(float tips) {
        mTips = tips;
    }

    public PromoEntity getPromo() {
        return mPromo;
    }

    public void setPromo(PromoEntity promo) {
        mPromo = promo;
    }

    public String getPaymentType() {
        return mPaymentType;
    }

    public void setPaymentType(String paymentType) {
        mPaymentType = paymentType;
    }

    public String getComment() {
        return mComment;
    }

    public void setComment(String comment) {
        mComment = comment;
    }

    public String getOrderType() {
        return mOrderType;
    }

    public void setOrderType(String orderType) {
        mOrderType = orderType;
    }

    public PreOrderEntity.PreOrderDayEntity getPreOrderDay() {
        return mPreOrderDay;
    }

    public void setPreOrderDay(PreOrderEntity.PreOrderDayEntity preOrderDay) {
        mPreOrderDay = preOrderDay;
    }

    public String getPreOrderTime() {
        return mPreOrderTime;
    }

    public void setPreOrderTime(String preOrderTime) {
        mPreOrderTime = preOrderTime;
    }

    public int getShareOrderId() {
        return mShareOrderId;
    }

    public void setShareOrderId(int shareOrderId) {
        mShareOrderId = shareOrderId;
    }

    public String getShippingType() {
        return mShippingType;
    }

    public void setShippingType(String shippingType) {
        mShippingType = shippingType;
    }

    public float getmTax() {
        return mTax;
    }

    public void setmTax(float mTax) {
        this.mTax = mTax;
    }

    public float getmPaymentFeeAmount() {
        return mPaymentFeeAmount;
    }

    public void setmPaymentFeeAmount(float mPaymentFeeAmount) {
        this.mPaymentFeeAmount = mPaymentFeeAmount;
    }

    public float getmGrandRowTotalBeforeDiscount() {
        return mGrandRowTotalBeforeDiscount;
    }

    public void setmGrandRowTotalBeforeDiscount(float mGrandRowTotalBeforeDiscount) {
        this.mGrandRowTotalBeforeDiscount = mGrandRowTotalBeforeDiscount;
    }
}
