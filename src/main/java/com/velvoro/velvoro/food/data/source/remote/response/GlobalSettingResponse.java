/*
 * Holds the app-wide settings that Gson fills from the JSON key named in each SerializedName:
 * brand and segment ids, a wallet flag, a first-order discount, payment fees, guide links, a
 * message, actions, rating tags and an event. Three inner classes carry the nested first_discount,
 * payment_fees and event objects, and each exposes its values through plain accessors. No method
 * computes or validates anything. A key missing from the JSON leaves its field at the Java
 * default, zero for numbers and null for objects, except the wallet flag, whose initializer gives
 * it 1.
 */
package com.velvoro.velvoro.food.data.source.remote.response;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvoro.velvoro.food.data.ActionEntity;
import com.velvoro.velvoro.food.data.MessageEntity;
import com.velvoro.velvoro.food.data.RatingTagsEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 全局设置
 */
public class GlobalSettingResponse {

    @SerializedName("brand_id")
    private int mBrandId;


    /**
     * The four segment ids for food, fruit, market and vip are separate int keys. Each stays 0
     * when the server leaves its key out.
     */
    @SerializedName("segment_id_food")
    private int mSegmentIdFood;

    @SerializedName("segment_id_fruit")
    private int mSegmentIdFruit;

    @SerializedName("segment_id_market")
    private int mSegmentIdMarket;


    @SerializedName("segment_id_vip")
    private int mSegmentIdVip;


    /**
     * Gson builds this class through its no-argument constructor, so this initializer runs. The
     * flag therefore stays 1 unless digital_wallet_enabled is present, and an explicit 0 in the
     * JSON replaces it.
     */
    @SerializedName("digital_wallet_enabled")
    @Nullable
    private int mDigitalWalletEnablt = 1;


    /**
     * No setter exists for this field, so its value comes only from the first_discount object that
     * Gson reads.
     */
    @SerializedName("first_discount")
    @NonNull
    private FirstDiscountEntity mFirstDicount;

    /**
     * This field has no SerializedName, so Gson reads it under the name that its field-naming
     * policy derives from the field name itself.
     */
    private int delivery_reward_payment;

    public int getDelivery_reward_payment() {
        return delivery_reward_payment;
    }

    public void setDelivery_reward_payment(int delivery_reward_payment) {
        this.delivery_reward_payment = delivery_reward_payment;
    }

    @SerializedName("payment_fee_desc")
    private String paymentFeeDesc;

    public String getPaymentFeeDesc() {
        return paymentFeeDesc;
    }

    public void setPaymentFeeDesc(String paymentFeeDesc) {
        this.paymentFeeDesc = paymentFeeDesc;
    }

    /**
     * Holds the values of the first_discount object. It has getters but no setters, so outside
     * code can only read it, and enabled is kept as an int flag rather than a boolean.
     */
    public class FirstDiscountEntity {

        public int getEnable() {
            return mEnabled;
        }

        public String getCode() {
            return mCode;
        }

        public float getAmount() {
            return mAmount;
        }

        @SerializedName("enabled")
        private int mEnabled;

        @SerializedName("code")
        private String mCode;

        @SerializedName("amount")
        private float mAmount;
    }

    //费用
    @SerializedName("payment_fees")
    private PaymentFee mPaymentFee;

    //guide
    @SerializedName("guide_url")
    @Nullable
    private String mGuideUrl;

    @SerializedName("guide_img")
    @Nullable
    private String mGuideImg;

    @NonNull
    public FirstDiscountEntity getmFirstDicount() {
        return mFirstDicount;
    }

    /**
     * Returns the stored int unchanged, which is the initial 1 when neither the JSON nor the
     * setter has changed it.
     */
    @Nullable
    public int getmDigitalWalletEnablt() {
        return mDigitalWalletEnablt;
    }

    public void setmDigitalWalletEnablt(@Nullable int mDigitalWalletEnablt) {
        this.mDigitalWalletEnablt = mDigitalWalletEnablt;
    }

    /**
     * Holds the emtpay and onlinepay amounts from the payment_fees object as floats. Either one is
     * 0 when its key is missing.
     */
    public class PaymentFee {

        public float getmEmt() {
            return mEmt;
        }

        public void setmEmt(float mEmt) {
            this.mEmt = mEmt;
        }

        public float getmOnlinePay() {
            return mOnlinePay;
        }

        public void setmOnlinePay(float mOnlinePay) {
            this.mOnlinePay = mOnlinePay;
        }

        @SerializedName("emtpay")
        private float mEmt;

        @SerializedName("onlinepay")
        private float mOnlinePay;
    }


    @SerializedName("message")
    @Nullable
    private MessageEntity mMessage;

    /**
     * This is null, not an empty list, when actions is absent, so a caller must check it before
     * iterating.
     */
    @SerializedName("actions")
    @Nullable
    private List<ActionEntity> mActions;


    /**
     * Holds the rating_tags object. It is null when that key is missing, which is the case the
     * getter's Nullable mark describes.
     */
    @SerializedName("rating_tags")
    private RatingTagsEntity mRatingTagsEntity;

    /**
     * Holds the nested event object, or null when the response has no event key.
     */
    @SerializedName("event")
    @Nullable
    private ActivityEventEntity mActivityEvent;


    public int getBrandId() {
        return mBrandId;
    }

    public void setBrandId(int mBrandId) {
        this.mBrandId = mBrandId;
    }

    @Nullable
    public String getGuideUrl() {
        return mGuideUrl;
    }

    public void setGuideUrl(@Nullable String mGuideUrl) {
        this.mGuideUrl = mGuideUrl;
    }

    @Nullable
    public String getGuideImg() {
        return mGuideImg;
    }

    public void setGuideImg(@Nullable String mGuideImg) {
        this.mGuideImg = mGuideImg;
    }

    public int getSegmentIdFood() {
        return mSegmentIdFood;
    }

    public void setSegmentIdFood(int mSegmentIdFood) {
        this.mSegmentIdFood = mSegmentIdFood;
    }

    public int getSegmentIdFruit() {
        return mSegmentIdFruit;
    }

    public void setSegmentIdFruit(int mSegmentIdFruit) {
        this.mSegmentIdFruit = mSegmentIdFruit;
    }

    public int getSegmentIdMarket() {
        return mSegmentIdMarket;
    }

    public void setSegmentIdMarket(int mSegmentIdMarket) {
        this.mSegmentIdMarket = mSegmentIdMarket;
    }

    public int getSegmentIdVip() {
        return mSegmentIdVip;
    }

    public void setSegmentIdVip(int mSegmentIdVip) {
        this.mSegmentIdVip = mSegmentIdVip;
    }

    public MessageEntity getMessage() {
        return mMessage;
    }

    public void setMessage(MessageEntity mMessage) {
        this.mMessage = mMessage;
    }

    public PaymentFee getmPaymentFee() {
        return mPaymentFee;
    }

    public void setmPaymentFee(PaymentFee mPaymentFee) {
        this.mPaymentFee = mPaymentFee;
    }

    @Nullable
    public List<ActionEntity> getActions() {
        return mActions;
    }

    public void setActions(@Nullable List<ActionEntity> mActions) {
        this.mActions = mActions;
    }

    @Nullable
    public RatingTagsEntity getmRatingTagsEntity() {
        return mRatingTagsEntity;
    }

    public void setmRatingTagsEntity(@Nullable RatingTagsEntity mRatingTagsEntity) {
        this.mRatingTagsEntity = mRatingTagsEntity;
    }

    @Nullable
    public ActivityEventEntity getmActivityEvent() {
        return mActivityEvent;
    }

    public void setmActivityEvent(@Nullable ActivityEventEntity mActivityEvent) {
        this.mActivityEvent = mActivityEvent;
    }


    /**
     * Holds the values of the event object: a title, a url, an int enabled flag and a code, all
     * changeable through setters.
     */
    public class ActivityEventEntity {

        public String getmTitle() {
            return mTitle;
        }

        public void setmTitle(String mTitle) {
            this.mTitle = mTitle;
        }

        public String getmUrl() {
            return mUrl;
        }

        public void setmUrl(String mUrl) {
            this.mUrl = mUrl;
        }

        public int getmEnable() {
            return mEnable;
        }

        public void setmEnable(int mEnable) {
            this.mEnable = mEnable;
        }

        public String getmCode() {
            return mCode;
        }

        public void setmCode(String mCode) {
            this.mCode = mCode;
        }

        @SerializedName("title")
        private String mTitle;

        @SerializedName("url")
        private String mUrl;

        @SerializedName("enabled")
        private int mEnable;

        @SerializedName("code")
        private String mCode;
    }


}
