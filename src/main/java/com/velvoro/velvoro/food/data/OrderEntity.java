/*
 * Gson model of one order: each field is filled from the JSON key in its @SerializedName, and
 * under Gson's default naming the fields without one are read under their own Java name. Apart
 * from equals and hashCode, every method is a plain getter or setter, so nothing here computes
 * totals or checks that the money fields agree. Orders also serve as list rows through
 * getItemType, which returns itemType as last set. Identity is the order id alone, so equals,
 * hashCode and any HashSet or map lookup treat two copies of one order as the same entry. The
 * nested Logs and RatingEntity types hold status history and review state from the same payload.
 */
package com.velvoro.velvoro.food.data;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.common.base.Objects;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class OrderEntity implements MultiItemEntity, Serializable {

    //订单进行中
    public static final int IN_PROCCESS = 0;
    //历史订单
    public static final int IN_HISTORY = 1;

    //交易状态码
    public static final int PAYMENT_STATUS_TIMEOUT = -1;
    /**
     * Codes are sparse and declared out of numeric order (-1, 0, 10, 25, 20, 30, 99), so match
     * mPaymentStatus against them one by one; a range test such as 10..20 would miss the 25 code.
     */
    public static final int PAYMENT_STATUS_UPAPAID = 0;
    public static final int PAYMENT_STATUS_PREPAID = 10;
    public static final int PAYMENT_STATUS_WAITING_ADJUST = 25;
    public static final int PAYMENT_STATUS_PAID = 20;
    public static final int PAYMENT_STATUS_REFUND = 30;
    public static final int PAYMENT_STATUS_FAILED = 99;

    //支付方式
    public static final String GATEWAY_ALIPAY="alipay";
    /**
     * Lowercase gateway ids; String.equals against paymentGateway is case-sensitive, so a value of
     * "Stripe" would not match GATEWAY_STRIPE.
     */
    public static final String GATEWAY_STRIPE="stripe";
    public static final String GATEWAY_MONERIS="moneris";
    public static final String GATEWAY_OTTPAY="ottpay";

    //shipping_type
    public static final String SHIPPING_TYPE_DELIVERY="delivery";
    /**
     * Candidate values for mShippingType, compared in the same case-sensitive way; getShippingType
     * returns null when shipping_type is absent.
     */
    public static final String SHIPPING_TYPE_PICKUP="pickup";
    public static final String SHIPPING_TYPE_INSTORE="instore";

    //params key
    public static final String INTENT_PARMA_EXPRESS_ID = "express_id";

    @SerializedName("segment_id")
    private int mSegmentId;

    /**
     * Returns the realtime_tracking int as parsed; an absent key leaves 0, the same as an explicit
     * 0.
     */
    public int getmRealTimeTracking() {
        return mRealTimeTracking;
    }

    public void setmRealTimeTracking(int mRealTimeTracking) {
        this.mRealTimeTracking = mRealTimeTracking;
    }

    @SerializedName("realtime_tracking")
    private int mRealTimeTracking;

    public int getIs_rating() {
        return is_rating;
    }

    public void setIs_rating(int is_rating) {
        this.is_rating = is_rating;
    }

    private int is_rating;
    /**
     * Not derived from other fields: getItemType returns whatever setItemType stored last, or 0 if
     * nothing set it.
     */
    private int itemType;

    public BvcPayOrderEntity getBvcPayOrder() {
        return bvcPayOrder;
    }

    public void setBvcPayOrder(BvcPayOrderEntity bvcPayOrder) {
        this.bvcPayOrder = bvcPayOrder;
    }

    /**
     * Read from the key bvcPayOrder by field name; stays null when the payload has no such object,
     * so check before use.
     */
    private BvcPayOrderEntity bvcPayOrder;

    public String getShop_business_region() {
        return shop_business_region;
    }

    public void setShop_business_region(String shop_business_region) {
        this.shop_business_region = shop_business_region;
    }

    private String shop_business_region;

    public long getLeft_pay_time() {
        return left_pay_time;
    }

    public void setLeft_pay_time(long left_pay_time) {
        this.left_pay_time = left_pay_time;
    }

    /**
     * Held as a long and read from left_pay_time; 0 when the key is missing.
     */
    private long left_pay_time;

    public String getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    private String payment_type;

    public String getMembership_fee() {
        return membership_fee;
    }

    public void setMembership_fee(String membership_fee) {
        this.membership_fee = membership_fee;
    }

    /**
     * Unlike the float fees, membership_fee and its description are kept as text, so adding them
     * to other amounts needs a parse first.
     */
    private String membership_fee;

    public String getMembership_fee_desc() {
        return membership_fee_desc;
    }

    public void setMembership_fee_desc(String membership_fee_desc) {
        this.membership_fee_desc = membership_fee_desc;
    }

    private String membership_fee_desc;

    /**
     * order_id is the only key used by equals and hashCode, so don't call setOrderId while the
     * order sits in a hash-based collection, or lookups will miss it.
     */
    @SerializedName("order_id")
    private int mOrderId;

    /**
     * order_qty as parsed; it is not recounted from the item list.
     */
    @SerializedName("order_qty")
    private int mOrderQuantity;

    /**
     * Money fields such as order_total, order_tax and shipping_fee are floats taken as sent; the
     * entity does not check that the total equals subtotal plus fees minus discount.
     */
    @SerializedName("order_total")
    private float mOrderTotal;

    @SerializedName("order_tax")
    private float mOrderTax;

    @SerializedName("order_time")
    @Nullable
    private String mOrderTime;

    /**
     * Null, not empty, when order_items is absent; getOrderItems hands back this same list, so
     * changes made through it show up here.
     */
    @SerializedName("order_items")
    @Nullable
    private List<ProductEntity> mOrderItems;

    @SerializedName("shipping_fee")
    private float mShippingFee;

    @SerializedName("shop_id")
    private int mShopId;

    @SerializedName("shop_name")
    @Nullable
    private String mShopName;

    @SerializedName("shop_tel")
    @Nullable
    private String mShopTel;

    @SerializedName("shop_thumb")
    @Nullable
    private String mShopThumb;

    /**
     * Shop coordinates are strings while the customer's are doubles, so they must be parsed, for
     * example with Double.parseDouble, before any distance math.
     */
    @SerializedName("shop_lat")
    private String mShoplat;

    @SerializedName("shop_lng")
    private String mShopLng;
    @SerializedName("shop_addr")
    private String mShopAddr;

    public String getmCustomerNote() {
        return mCustomerNote;
    }

    public void setmCustomerNote(String mCustomerNote) {
        this.mCustomerNote = mCustomerNote;
    }

    @SerializedName("customer_note")
    private String mCustomerNote;

    public String getPaymentGateway() {
        return paymentGateway;
    }

    public void setPaymentGateway(String paymentGateway) {
        this.paymentGateway = paymentGateway;
    }

    @SerializedName("payment_gateway")
    private String paymentGateway;


    /**
     * Has no setter; only deserialization fills payment_fee, and it is 0 when the key is missing.
     */
    public float getPaymentFee() {
        return paymentFee;
    }

    @SerializedName("payment_fee")
    private float paymentFee;//在线支付费用

    public String getDeliveryNote() {
        return deliveryNote;
    }

    public void setDeliveryNote(String deliveryNote) {
        this.deliveryNote = deliveryNote;
    }

    @SerializedName("delivery_note")
    private String deliveryNote;

    /**
     * Compared against the PAYMENT_STATUS_* codes above; 0 if the key is absent, which equals
     * PAYMENT_STATUS_UPAPAID.
     */
    @SerializedName("payment_status")
    private int mPaymentStatus;

    @SerializedName("order_type")
    @Nullable
    private String mOrderType;

    @Nullable
    public List<String> getmCouponLogs() {
        return mCouponLogs;
    }

    @Nullable
    public List<Logs> getLogs() {
        return logs;
    }

    public void setmCouponLogs(@Nullable List<String> mCouponLogs) {
        this.mCouponLogs = mCouponLogs;
    }

    /**
     * Coupon log lines as plain strings; null when coupon_logs is absent.
     */
    @SerializedName("coupon_logs")
    @Nullable
    private List<String> mCouponLogs;

    /**
     * Entries of the nested Logs type; null when logs is absent. There is no setter, so only
     * parsing fills it.
     */
    @SerializedName("logs")
    @Nullable
    private List<Logs> logs;

    @SerializedName("preorder_info")
    @Nullable
    private String mPreOrderInfo;

    public double getmCustomerLat() {
        return mCustomerLat;
    }

    public double getmCustomerLng() {
        return mCustomerLng;
    }

    /**
     * A missing customer_lat or customer_lng leaves 0.0, which reads the same as a real zero
     * coordinate.
     */
    @SerializedName("customer_lat")
    private double mCustomerLat;

    @SerializedName("customer_lng")
    private double mCustomerLng;

    @SerializedName("expectant_ready_at")
    @Nullable
    private String mExpectantReadyAt;


    @SerializedName("shipping_type")
    @Nullable
    private String mShippingType;


    @SerializedName("gift")
    @Nullable
    private String mGift;

    @SerializedName("driver")
    @Nullable
    private DriverInfoBean mDriver;

    public String getmShopAddr() {
        return mShopAddr;
    }

    /**
     * Null when the payload has no driver object.
     */
    @Nullable
    public DriverInfoBean getmDriver() {
        return mDriver;
    }

    public float getmOnlyShippingFee() {
        return mOnlyShippingFee;
    }

    public void setmOnlyShippingFee(float mOnlyShippingFee) {
        this.mOnlyShippingFee = mOnlyShippingFee;
    }

    /**
     * Parsed separately from shipping_fee; nothing here derives one from the other.
     */
    @SerializedName("only_shipping_fee")
    private float mOnlyShippingFee;//only shipping fee

    /**
     * Order status, a code separate from payment_status.
     */
    @SerializedName("status")
    private int mStatus;


    @SerializedName("service_fee_desc")
    private String serviceFeeDesc;

    public String getServiceFeeDesc() {
        return serviceFeeDesc;
    }

    public void setServiceFeeDesc(String serviceFeeDesc) {
        this.serviceFeeDesc = serviceFeeDesc;
    }

    public float getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(float serviceFee) {
        this.serviceFee = serviceFee;
    }

    @SerializedName("service_fee")
    private float serviceFee;

    public RedeemInfoEntity getmRedeemInfoEntity() {
        return mRedeemInfoEntity;
    }

    public void setmRedeemInfoEntity(RedeemInfoEntity mRedeemInfoEntity) {
        this.mRedeemInfoEntity = mRedeemInfoEntity;
    }

    @SerializedName("redeem_info")
    private RedeemInfoEntity mRedeemInfoEntity;

    public List<AdjustPriceEntity> getAdjust_price() {
        return adjust_price;
    }

    public void setAdjust_price(List<AdjustPriceEntity> adjust_price) {
        this.adjust_price = adjust_price;
    }

    /**
     * Read from the key adjust_price by field name; null when absent.
     */
    private  List<AdjustPriceEntity> adjust_price;

    public void setmShoplat(String mShoplat) {
        this.mShoplat = mShoplat;
    }

    public void setmShopLng(String mShopLng) {
        this.mShopLng = mShopLng;
    }




    public String getmShoplat() {
        return mShoplat;
    }

    public String getmShopLng() {
        return mShopLng;
    }


    /**
     * Required by the adapter library's MultiItemEntity; returns the stored itemType without
     * mapping it.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }


    public String getEtmTime() {
        return etmTime;
    }

    public String getmCphone() {
        return mCphone;
    }

    public String getmCaddress() {
        return mCaddress;
    }

    /**
     * Non-static inner class, so each Logs built in code needs an enclosing OrderEntity, as in
     * order.new Logs().
     */
    public class Logs implements Serializable {

        /**
         * Filled from order_id, so getmId returns the id of the order the entry belongs to, not an
         * id of the log row itself.
         */
        @SerializedName("order_id")
        private int mId;

        public int getmId() {
            return mId;
        }


        public long getmCreatedAt() {
            return mCreatedAt;
        }


        public long getmUpdatedAt() {
            return mUpdatedAt;
        }

        public int getmNewOrderStatus() {
            return mNewOrderStatus;
        }

        public int getmOldOrderStatus() {
            return mOldOrderStatus;
        }

        public int getmOperatorId() {
            return mOperatorId;
        }

        public int getmUserId() {
            return mUserId;
        }

        public String getmDesc() {
            return mDesc;
        }

        public String getmOperatorName() {
            return mOperatorName;
        }

        public String getmTime() {
            return mTime;
        }

        public void setmTime(String mTime) {
            this.mTime = mTime;
        }

        @SerializedName("time")
        private String mTime;

        /**
         * Timestamps are longs, 0 when absent, kept alongside the time string in mTime, which
         * alone has a setter.
         */
        @SerializedName("created_at")
        private long mCreatedAt;
        @SerializedName("updated_at")
        private long mUpdatedAt;
        @SerializedName("old_order_status")
        private int mOldOrderStatus;
        @SerializedName("new_order_status")
        private int mNewOrderStatus;
        @SerializedName("operator_id")
        private int mOperatorId;
        @SerializedName("operator_name")
        private String mOperatorName;
        @SerializedName("user_id")
        private int mUserId;
        @SerializedName("desc")
        private String mDesc;

    }

    public void setmCaddress(String mCaddress) {
        this.mCaddress = mCaddress;
    }

    public void setEtmTime(String etmTime) {
        this.etmTime = etmTime;
    }


    @SerializedName("hurryup")
    private int mHurryUp;

    @SerializedName("order_discount")
    private float mOrderDiscount;

    @SerializedName("tips_amount")
    private float mTipsAmount;
    @SerializedName("tips_rate")
    private float mTipsRate;

    /**
     * etmTime holds expectant_delivered_at, while mExpectantReadyAt holds expectant_ready_at; both
     * are strings passed through as sent.
     */
    @SerializedName("expectant_delivered_at")
    private String etmTime;

    /**
     * Customer phone and address come from customer_tel and customer_addr and are stored under
     * these short names.
     */
    @SerializedName("customer_tel")
    private String mCphone;

    @SerializedName("customer_addr")
    private String mCaddress;

    @SerializedName("order_subtotal")
    private float mOrderSubTotal;

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int mStatus) {
        this.mStatus = mStatus;
    }

    public int getOrderId() {
        return mOrderId;
    }

    public void setOrderId(int mOrderId) {
        this.mOrderId = mOrderId;
    }

    public float getOrderTax() {
        return mOrderTax;
    }

    public void setOrderTax(float mOrderTax) {
        this.mOrderTax = mOrderTax;
    }

    public float getOrderTotal() {
        return mOrderTotal;
    }

    public void setOrderTotal(float mOrderTotal) {
        this.mOrderTotal = mOrderTotal;
    }

    @Nullable
    public String getOrderTime() {
        return mOrderTime;
    }

    public void setOrderTime(@Nullable String mOrderTime) {
        this.mOrderTime = mOrderTime;
    }

    @Nullable
    public String getmGift() {
        return mGift;
    }

    public void setmGift(@Nullable String mGift) {
        this.mGift = mGift;
    }

    @Nullable
    public List<ProductEntity> getOrderItems() {
        return mOrderItems;
    }

    public void setOrderItems(@Nullable List<ProductEntity> mOrderItems) {
        this.mOrderItems = mOrderItems;
    }

    public int getOrderQuantity() {
        return mOrderQuantity;
    }

    public void setOrderQuantity(int mOrderQuantity) {
        this.mOrderQuantity = mOrderQuantity;
    }

    public float getShippingFee() {
        return mShippingFee;
    }

    public void setShippingFee(float mShippingFee) {
        this.mShippingFee = mShippingFee;
    }

    public int getShopId() {
        return mShopId;
    }

    public void setShopId(int mShopId) {
        this.mShopId = mShopId;
    }

    @Nullable
    public String getShopName() {
        return mShopName;
    }

    public void setShopName(@Nullable String mShopName) {
        this.mShopName = mShopName;
    }

    @Nullable
    public String getShopTel() {
        return mShopTel;
    }

    public void setShopTel(@Nullable String mShopTel) {
        this.mShopTel = mShopTel;
    }

    public int getHurryUp() {
        return mHurryUp;
    }

    public void setHurryUp(int mHurryUp) {
        this.mHurryUp = mHurryUp;
    }

    public int getSegmentId() {
        return mSegmentId;
    }

    public void setSegmentId(int mSegmentId) {
        this.mSegmentId = mSegmentId;
    }

    @Nullable
    public String getShopThumb() {
        return mShopThumb;
    }

    public void setShopThumb(@Nullable String mShopThumb) {
        this.mShopThumb = mShopThumb;
    }

    public float getOrderSubTotal() {
        return mOrderSubTotal;
    }

    public void setOrderSubTotal(float mOrderSubTotal) {
        this.mOrderSubTotal = mOrderSubTotal;
    }

    public float getOrderDiscount() {
        return mOrderDiscount;
    }

    public void setOrderDiscount(float mOrderDiscount) {
        this.mOrderDiscount = mOrderDiscount;
    }

    public float getTipsRate() {
        return mTipsRate;
    }

    public void setTipsRate(float mTipsRate) {
        this.mTipsRate = mTipsRate;
    }

    public float getTipsAmount() {
        return mTipsAmount;
    }

    public void setTipsAmount(float mTipsAmount) {
        this.mTipsAmount = mTipsAmount;
    }

    public int getPaymentStatus() {
        return mPaymentStatus;
    }

    public void setPaymentStatus(int mPaymentStatus) {
        this.mPaymentStatus = mPaymentStatus;
    }

    @Nullable
    public String getOrderType() {
        return mOrderType;
    }

    public void setOrderType(@Nullable String mOrderType) {
        this.mOrderType = mOrderType;
    }

    @Nullable
    public String getPreOrderInfo() {
        return mPreOrderInfo;
    }

    public void setPreOrderInfo(@Nullable String mPreOrderInfo) {
        this.mPreOrderInfo = mPreOrderInfo;
    }

    public String getShippingType() {
        return mShippingType;
    }

    public void setShippingType(String mShippingType) {
        this.mShippingType = mShippingType;
    }

    public int getmExpressId() {
        return mExpressId;
    }

    @Nullable
    public String getmExpectantReadyAt() {
        return mExpectantReadyAt;
    }

    /**
     * The key matches INTENT_PARMA_EXPRESS_ID. The field is a primitive int, so it can never be
     * null and a missing express_id reads as 0.
     */
    @SerializedName("express_id")
    @Nullable
    private int mExpressId;

    /**
     * Hashes only the order id. Guava's varargs Objects.hashCode wraps it in an array, so id 5
     * gives 31 * 1 + 5 = 36; equal ids always give equal hashes, which keeps it consistent with
     * equals.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(mOrderId);
    }

    public RatingEntity getmIsRating() {
        return mIsRating;
    }

    /**
     * The rating object from the key rating; is_rating above is a separate int. Null when rating
     * is absent.
     */
    @SerializedName("rating")
    private RatingEntity mIsRating;


    /**
     * Groups the shop and service review states, each with its own can_review flag and content.
     */
    public final class RatingEntity implements Serializable {

        @SerializedName("shop")
        private ShopRating shopRating;

        public ServiceRating getServiceRating() {
            return serviceRating;
        }

        public ShopRating getShopRating() {
            return shopRating;
        }

        public final class ServiceRating implements Serializable {
            /**
             * can_review as an int flag, 0 when absent; content has no annotation, so it is read
             * from a key named content.
             */
            @SerializedName("can_review")
            private int isReview;
            private ReviewDataBean content;


            public ReviewDataBean getContent() {
                return content;
            }

            public void setContent(ReviewDataBean content) {
                this.content = content;
            }

            public void setIsReview(int isReview) {
                this.isReview = isReview;
            }

            public int getIsReview() {
                return isReview;
            }
        }

        @SerializedName("service")
        private ServiceRating serviceRating;

        /**
         * Same shape as ServiceRating, read from the shop key instead of service.
         */
        public final class ShopRating implements Serializable {

            @SerializedName("can_review")
            private int isReview;
            private ReviewDataBean content;

            public ReviewDataBean getContent() {
                return content;
            }

            public void setContent(ReviewDataBean content) {
                this.content = content;
            }


            public void setIsReview(int isReview) {
                this.isReview = isReview;
            }

            public int getIsReview() {
                return isReview;
            }


        }

    }

    /**
     * Two orders are equal when their ids match, whatever the other fields hold; the class is
     * final, so the getClass test admits only OrderEntity.
     */
    @Override
    public boolean equals(Object obj) {

        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        OrderEntity that = (OrderEntity) obj;

        // Both ints are boxed to Integer and compared with equals, so the result is the same as
        // mOrderId == that.mOrderId.
        return Objects.equal(mOrderId, that.mOrderId);

    }


}
