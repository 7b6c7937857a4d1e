/*
 * Holds one shop as it arrives in JSON. Gson fills the private fields through their
 * @SerializedName keys, and callers read or change them through plain getters and setters that
 * hand back the stored references, including nested entities such as the preorder setting, flash
 * sale, tags, shop data, products and payment charges. Identity rests on the shop id alone: equals
 * and hashCode ignore every other field, so two instances for the same mid count as one in sets
 * and maps. Implementing Serializable lets Java serialization write a whole shop, which also
 * writes each non-null object the shop references.
 */
package com.velvoro.velvoro.food.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Objects;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class ShopEntity implements Serializable {

    /**
     * Order-type strings kept beside the list that getOrderTypes returns; nothing in this class
     * compares against them itself.
     */
    public static final String PREORDER = "preorder";
    public static final String NORMAL_ORDER = "normal";

    /**
     * Each constant carries a fixed int that getTypeNum returns unchanged. The numbers are not
     * ordinals, so code that sends a type must use getTypeNum rather than ordinal(): NC has
     * ordinal 1 but type number 19.
     */
    public enum ShopTypes {
        ALL(0), NC(19), SK(20), MLT(21), CC(22), FHS(23), LS(24), NEWSHOPS(25), TOPSALE(26),
        HOTSHOPS(27);//热门店铺

        private final int type_num;

        ShopTypes(int type_num) {
            this.type_num = type_num;
        }

        public int getTypeNum() {
            return type_num;
        }
    }

    /**
     * Maps each filter choice to the string that getFilterOption returns. The constant name and
     * that string can differ, as QUANTITY returns "sales", so callers must send getFilterOption()
     * and not name().
     */
    public enum ShopFilterOptions {
        RECOMAND("recommand"), DISTANCE("distance"), QUANTITY("sales"), NEW("new"), EMPTY("");

        private final String filter_option;

        ShopFilterOptions(String filter_option) {
            this.filter_option = filter_option;
        }

        public String getFilterOption() {
            return filter_option;
        }
    }

    /**
     * Pickup codes are plain ints rather than an enum, so any int read from customer_pickup,
     * including one outside 0 to 2, is stored as is; checking it against these constants is left
     * to callers.
     */
    public static final int C_PICKUP_CLOSE = 0, C_PICKUP_OPEN = 1, C_PICKUP_ONLY = 2;

    /**
     * Style names as plain strings; the style_type field holds a free string, so a value outside
     * these three passes through unchecked.
     */
    public static final String STYLE_TYPE_CARD = "card", STYLE_TYPE_FILL = "fill",
            STYLE_TYPE_SPLIT = "split";


    /**
     * Either brand_id or bid in the incoming JSON fills this field; when neither key is present
     * the int stays 0.
     */
    @SerializedName(value = "brand_id", alternate = {"bid"})
    private int mBrandId;

    /**
     * The shop id read from mid; equals and hashCode use only this field.
     */
    @SerializedName(value = "mid")
    private int mShopId;

    @SerializedName(value = "segment_id")
    private int mSegmentId;

    @SerializedName(value = "name")
    @Nullable
    private String mName;

    @SerializedName(value = "thumb")
    @Nullable
    private String mThumb;

    @SerializedName(value = "biz_circle_name")
    @Nullable
    private String mBizCircleName;

    @SerializedName(value = "city")
    @Nullable
    private String mCity;

    @SerializedName(value = "addr")
    @Nullable
    private String mAddress;

    @SerializedName(value = "tel")
    @Nullable
    private String mTelephone;

    @SerializedName(value = "tax_rate")
    private float mTaxRate;

    @SerializedName(value = "shipping_base_fee")
    private float mShippingBaseFee;

    @SerializedName(value = "lat")
    private float mLatitude;

    @SerializedName(value = "lon")
    private float mLongitude;

    @SerializedName(value = "cooking_minutes")
    private int mCookingMinutes;

    @SerializedName(value = "hours")
    @Nullable
    private String mHours;

    @SerializedName(value = "min_amount")
    private float mMinAmount;

    @SerializedName(value = "is_choice")
    private int mIsChoice;//0: 非推荐店铺   1:推荐店铺

    @SerializedName(value = "online_payment")
    private int mOnlinePayment;

    /**
     * Taken from the response as given; nothing here computes it from mLatitude and mLongitude.
     */
    @SerializedName(value = "distance")
    private float mDistance;

    @SerializedName(value = "open")
    private int mOpen;

    @SerializedName(value = "desc")
    @Nullable
    private String mDesc;

    @SerializedName(value = "cart_desc")
    @Nullable
    private String mCartDesc;

    /**
     * This and the other list fields have no initializer, so each stays null when its key is
     * missing and callers must check before iterating.
     */
    @SerializedName(value = "gallery")
    @Nullable
    private List<String> mGallery;

    @SerializedName(value = "supported_payment_methods")
    @Nullable
    private List<String> mPaymentMethods;

    @SerializedName(value = "supported_order_types")
    @Nullable
    private List<String> mOrderTypes;

    @SerializedName(value = "preorder_setting")
    @Nullable
    private PreOrderEntity mPreOrder;

    @SerializedName(value = "customer_pickup")
    private int mCustomerPickup;

    @SerializedName(value = "flash_sale_enabled")
    private int mFlashSaleEnabled;//是否参与flash sale;会影响cart history 页面是否显示status
    // flashsale按钮;0:不参与;1:参与

    @SerializedName(value = "flash_sale")
    @Nullable
    private FlashSaleEntity mFlashSale;

    @SerializedName(value = "tags")
    @Nullable
    private List<TagsEntity> mTags;

    @SerializedName(value = "data")
    @Nullable
    private ShopDataEntity mShopData;

    @SerializedName(value = "unreviewed_order_id")
    @NonNull
    private int mUnReviewdOrderId;//0: 没有unreiviewd_order   其它为有码

    @SerializedName(value = "horn_message")
    @NonNull
    private String mHornMessage;

    @SerializedName(value = "has_promotion")
    private int mHasPromotion;

    @SerializedName(value = "today_open_time")
    private String mTodayOpenTime; //"today_open_time": "available from 07:00 AM to 10:00 PM"

    /**
     * Returns the live list rather than a copy, so changes the caller makes show up in this shop.
     */
    @Nullable
    public List<String> getUserNote() {
        return userNote;
    }

    public void setUserNote(@Nullable List<String> userNote) {
        this.userNote = userNote;
    }

    /**
     * The initial empty list survives when the JSON has no user_notes key, because Gson runs the
     * implicit no-arg constructor and skips absent keys; an explicit null in the JSON, or
     * setUserNote(null), still leaves the field null.
     */
    @SerializedName(value = "user_notes")
    @Nullable
    private List<String> userNote = new ArrayList<>();



    private String style_type;
    private String preview_img;

    @SerializedName("products")
    @Nullable
    private List<ProductEntity> mProducts;

    @SerializedName("shop_rating")
    private float mShopRate;

    //payment charge size
    //"payment_charge_fee": {
    //      "CreditCard": 5,
    //      "Eftpos": 1
    //}
    @SerializedName("payment_charge_fee")
    @Nullable
    private PaymentChargeEntity mPaymentChargeService;

    //定制配送部放id
    @SerializedName(value = "delivery_setting_ids")
    @Nullable
    private String mDeliverySettingId;

    /**
     * Starts at 0, and that value stays in place when is_preorder is missing from the JSON, since
     * Gson leaves absent keys untouched.
     */
    @SerializedName(value = "is_preorder")
    private int mIsPreorder=0;

    @SerializedName(value = "thumb_small")
    private String mThumbSmall;

    public String getPreview_img() {
        return preview_img;
    }

    public void setPreview_img(String preview_img) {
        this.preview_img = preview_img;
    }

    public int getmHasPromotion() {
        return mHasPromotion;
    }

    public void setmHasPromotion(int mHasPromotion) {
        this.mHasPromotion = mHasPromotion;
    }

    public PaymentChargeEntity getmPaymentChargeService() {
        return mPaymentChargeService;
    }

    public void setmPaymentChargeService(PaymentChargeEntity mPaymentChargeService) {
        this.mPaymentChargeService = mPaymentChargeService;
    }

    public String getStyle_type() {
        return style_type;
    }

    public void setStyle_type(String style_type) {
        this.style_type = style_type;
    }

    public float getmShopRate() {
        return mShopRate;
    }

    public void setmShopRate(float mShopRate) {
        this.mShopRate = mShopRate;
    }

    public int getBrandId() {
        return mBrandId;
    }

    public void setBrandId(int mBrandId) {
        this.mBrandId = mBrandId;
    }

    public int getShopId() {
        return mShopId;
    }

    public void setShopId(int mShopId) {
        this.mShopId = mShopId;
    }

    public int getSegmentId() {
        return mSegmentId;
    }

    public void setSegmentId(int mSegmentId) {
        this.mSegmentId = mSegmentId;
    }

    @Nullable
    public String getName() {
        return mName;
    }

    public void setName(@Nullable String mName) {
        this.mName = mName;
    }

    @Nullable
    public String getThumb() {
        return mThumb;
    }

    public void setThumb(@Nullable String mThumb) {
        this.mThumb = mThumb;
    }

    @Nullable
    public String getCity() {
        return mCity;
    }

    public void setCity(@Nullable String mCity) {
        this.mCity = mCity;
    }

    @Nullable
    public String getAddress() {
        return mAddress;
    }

    public void setAddress(@Nullable String mAddress) {
        this.mAddress = mAddress;
    }

    @Nullable
    public String getTelephone() {
        return mTelephone;
    }

    public void setTelephone(@Nullable String mTelephone) {
        this.mTelephone = mTelephone;
    }

    public float getTaxRate() {
        return mTaxRate;
    }

    public void setTaxRate(float mTaxRate) {
        this.mTaxRate = mTaxRate;
    }

    public float getShippingBaseFee() {
        return mShippingBaseFee;
    }

    public void setShippingBaseFee(float mShippingBaseFee) {
        this.mShippingBaseFee = mShippingBaseFee;
    }

    public float getLatitude() {
        return mLatitude;
    }

    public void setLatitude(float mLatitude) {
        this.mLatitude = mLatitude;
    }

    public float getLongitude() {
        return mLongitude;
    }

    public void setLongitude(float mLongitude) {
        this.mLongitude = mLongitude;
    }

    public int getCookingMinutes() {
        return mCookingMinutes;
    }

    public void setCookingMinutes(int mCookingMinutes) {
        this.mCookingMinutes = mCookingMinutes;
    }

    @Nullable
    public String getHours() {
        return mHours;
    }

    public void setHours(@Nullable String mHours) {
        this.mHours = mHours;
    }

    public float getMinAmount() {
        return mMinAmount;
    }

    public void setMinAmount(float mMinAmount) {
        this.mMinAmount = mMinAmount;
    }

    public int getIsChoice() {
        return mIsChoice;
    }

    public void setIsChoice(int mIsChoice) {
        this.mIsChoice = mIsChoice;
    }

    public int getOnlinePayment() {
        return mOnlinePayment;
    }

    public void setOnlinePayment(int mOnlinePayment) {
        this.mOnlinePayment = mOnlinePayment;
    }

    public float getDistance() {
        return mDistance;
    }

    public void setDistance(float mDistance) {
        this.mDistance = mDistance;
    }

    public int getOpen() {
        return mOpen;
    }

    public void setOpen(int mOpen) {
        this.mOpen = mOpen;
    }

    @Nullable
    public String getDesc() {
        return mDesc;
    }

    public void setDesc(@Nullable String mDesc) {
        this.mDesc = mDesc;
    }

    @Nullable
    public String getCartDesc() {
        return mCartDesc;
    }

    public void setCartDesc(@Nullable String mCartDesc) {
        this.mCartDesc = mCartDesc;
    }

    @Nullable
    public List<String> getGallery() {
        return mGallery;
    }

    public void setGallery(@Nullable List<String> mGallery) {
        this.mGallery = mGallery;
    }

    @Nullable
    public List<String> getPaymentMethods() {
        return mPaymentMethods;
    }

    public void setPaymentMethods(@Nullable List<String> mPaymentMethods) {
        this.mPaymentMethods = mPaymentMethods;
    }

    @Nullable
    public List<String> getOrderTypes() {
        return mOrderTypes;
    }

    public void setOrderTypes(@Nullable List<String> mOrderTypes) {
        this.mOrderTypes = mOrderTypes;
    }

    @Nullable
    public PreOrderEntity getPreOrder() {
        return mPreOrder;
    }

    public void setPreOrder(@Nullable PreOrderEntity mPreOrder) {
        this.mPreOrder = mPreOrder;
    }

    public int getCustomerPickup() {
        return mCustomerPickup;
    }

    public void setCustomerPickup(int mCustomerPickup) {
        this.mCustomerPickup = mCustomerPickup;
    }

    /**
     * Guava's Objects.hashCode puts the boxed id into a one-element array and applies
     * Arrays.hashCode, which gives 31 + id: mid 5 hashes to 36. This matches equals, which also
     * reads only mShopId, so a shop stays findable in a HashSet only while setShopId is not called
     * on it.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(mShopId);
    }

    public int getFlashSaleEnabled() {
        return mFlashSaleEnabled;
    }

    public void setFlashSaleEnabled(int mFlashSaleEnabled) {
        this.mFlashSaleEnabled = mFlashSaleEnabled;
    }

    @Nullable
    public FlashSaleEntity getFlashSale() {
        return mFlashSale;
    }

    public void setFlashSale(@Nullable FlashSaleEntity mFlashSale) {
        this.mFlashSale = mFlashSale;
    }

    @Nullable
    public List<TagsEntity> getTags() {
        return mTags;
    }

    public void setTags(List<TagsEntity> mTags) {
        this.mTags = mTags;
    }

    @Nullable
    public ShopDataEntity getShopData() {
        return mShopData;
    }

    @Nullable
    public String getBizCircleName() {
        return mBizCircleName;
    }

    public void setBizCircleName(@Nullable String mBizCircleName) {
        this.mBizCircleName = mBizCircleName;
    }

    @NonNull
    public String getHornMessage() {
        return mHornMessage;
    }

    public void setHornMessage(@NonNull String mHornMessage) {
        this.mHornMessage = mHornMessage;
    }

    /**
     * There is no setter, so the value comes only from unreviewed_order_id during deserialization.
     */
    @NonNull
    public int getUnReviewdOrderId() {
        return mUnReviewdOrderId;
    }

    public String getTodayOpenTime() {
        return mTodayOpenTime;
    }

    public void setTodayOpenTime(String mTodayOpenTime) {
        this.mTodayOpenTime = mTodayOpenTime;
    }

    /**
     * Writes the same field that getShopData returns; no other method in this class sets it after
     * deserialization, and the old reference is replaced rather than merged.
     */
    public void setDiscountEvent(ShopDataEntity mShopData) {
        this.mShopData = mShopData;
    }


    /**
     * Only the shop id counts: two shops with the same mid but different names or products are
     * equal. An object of any other class with the same id is not equal, because getClass must
     * match exactly.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ShopEntity entity = (ShopEntity) o;
        return Objects.equal(mShopId, entity.mShopId);
    }

    public String getmDeliverySettingId() {
        return mDeliverySettingId;
    }

    public void setmDeliverySettingId(String mDeliverySettingId) {
        this.mDeliverySettingId = mDeliverySettingId;
    }

    public int getmIsPreorder() {
        return mIsPreorder;
    }

    public void setmIsPreorder(int mIsPreorder) {
        this.mIsPreorder = mIsPreorder;
    }

    public String getmThumbSmall() {
        return mThumbSmall;
    }

    public void setmThumbSmall(String mThumbSmall) {
        this.mThumbSmall = mThumbSmall;
    }

    @SerializedName("style_id")
    private int mStyleId;// 1:normal,2:SK,4:Multi Store,8:Card Style,64:FHD CC(Claim Coupon) 16:Flash Style Stores

    public int getmStyleId() {
        return mStyleId;
    }

    public void setmStyleId(int mStyleId) {
        this.mStyleId = mStyleId;
    }

    /**
     * May return null: the products field has no initializer, so it stays null when the JSON lacks
     * products.
     */
    public List<ProductEntity> getProducts() {
        return mProducts;
    }

    public void setProducts(@Nullable List<ProductEntity> mProducts) {
        this.mProducts = mProducts;
    }

}
