/*
 * Holds one shop read by Gson from the same JSON keys that ShopEntity uses, without horn message,
 * user notes, rating, promotion flag, payment charges, delivery settings, preorder flag, small
 * thumb, today's open time, style type or preview image. Fields are reached through plain getters
 * and setters that hand back the stored references, nested entities included. equals and hashCode
 * depend only on the shop id, so duplicates of one shop collapse in sets and maps. This class does
 * not implement Serializable, so Java serialization of an instance fails with
 * NotSerializableException.
 */
package com.velvoro.velvoro.food.data;

import androidx.annotation.Nullable;

import com.google.common.base.Objects;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ShopHistoryEntity {


    /**
     * Either brand_id or bid in the JSON fills this field; with neither key present it stays 0.
     */
    @SerializedName(value = "brand_id", alternate = {"bid"})
    private int mBrandId;

    /**
     * The shop id read from mid; it is the only field that equals and hashCode consult.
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
     * Taken from the response as given; nothing here derives it from the latitude and longitude.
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
     * absent and must be checked before iterating.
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

    /**
     * Stored as a raw int; ShopEntity's C_PICKUP constants give names to the codes, but nothing
     * here checks the value against them.
     */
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

    /**
     * Reads the same biz_circle_name key as ShopEntity, but its accessors here are
     * getMbizCircleName and setMbizCircleName, so code that handles both classes must call
     * different method names.
     */
    @SerializedName(value = "biz_circle_name")
    @Nullable
    private String mbizCircleName;


    @SerializedName("products")
    @Nullable
    private List<ProductEntity> mProducts;

    @SerializedName("style_id")
    private int mStyleId;// 1:normal,2:SK,4:Multi Store,8:Card Style

    /**
     * Returns null when products is missing from the JSON, since the field has no initializer.
     */
    @Nullable
    public List<ProductEntity> getProducts() {
        return mProducts;
    }

    public void setProducts(@Nullable List<ProductEntity> mProducts) {
        this.mProducts = mProducts;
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

    /**
     * Named getStyleId here, while ShopEntity exposes the same style_id value through getmStyleId.
     */
    public int getStyleId() {
        return mStyleId;
    }

    public void setStyleId(int mStyleId) {
        this.mStyleId = mStyleId;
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
     * Guava's Objects.hashCode wraps the boxed id in a one-element array and applies
     * Arrays.hashCode, so the result is 31 + id: mid 12 gives 43. Changing the id with setShopId
     * while the object sits in a hash-based collection leaves it under the old bucket.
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
    public String getMbizCircleName() {
        return mbizCircleName;
    }

    public void setMbizCircleName(@Nullable String mbizCircleName) {
        this.mbizCircleName = mbizCircleName;
    }

    /**
     * Writes the field that getShopData returns; after deserialization, this is the only method
     * here that replaces it.
     */
    public void setDiscountEvent(ShopDataEntity mShopData) {
        this.mShopData = mShopData;
    }


    /**
     * Equality uses the shop id alone, so records that differ in every other field still match.
     * The exact getClass check means a ShopEntity with the same mid never equals a
     * ShopHistoryEntity.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ShopHistoryEntity entity = (ShopHistoryEntity) o;
        return Objects.equal(mShopId, entity.mShopId);
    }


}
