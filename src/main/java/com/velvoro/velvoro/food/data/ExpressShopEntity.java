/*
 * Read-side model of an express offer parsed by Gson, covering pricing and discount fields, timing
 * strings, limits, and nested summary, shop and order objects. Apart from image, fields have only
 * getters, so values arrive through Gson's reflection and callers have no setter to change them.
 * Prices, discounts and dates are all kept as strings, so any arithmetic or date comparison must
 * parse them first.
 */
package com.velvoro.velvoro.food.data;

import com.velvoro.velvoro.food.data.source.remote.response.ExpressOrderResponse;
import com.google.gson.annotations.SerializedName;

public final class ExpressShopEntity {
    @SerializedName("id")
    private int mId;
    /**
     * A string field also accepts a JSON number, since Gson turns 12 into "12"; EventPackageEntity
     * holds its city_id as an int instead.
     */
    @SerializedName("city_id")
    private String mCityId;
    @SerializedName("title")
    private String mTitle;
    @SerializedName("desc")
    private String mDesc;
    @SerializedName("image")
    private String image;
    @SerializedName("detail_url")
    private String mDetailUrl;
    @SerializedName("discount_code")
    private String mDiscountCode;
    @SerializedName("discount_amount")
    private String mDiscountAmount;
    @SerializedName("discount_type")
    private String mDiscountType;
    @SerializedName("discount_merchant")
    private String mDiscountMerchant;
    @SerializedName("discount_platform")
    private String mDiscountPlatForm;
    /**
     * Original and current prices stay as server text; parse both before computing a saving, e.g.
     * "20.00" and "15.00" give 5.00.
     */
    @SerializedName("price_org")
    private String mPriceOrg;
    @SerializedName("price_now")
    private String mPriceNow;

    @SerializedName("begin_at")
    private String mBeginAt;
    @SerializedName("end_at")
    private String mEndAt;
    @SerializedName("expired_at")
    private String mExpiredAt;
    /**
     * A missing status defaults to 0, and a fractional JSON value such as 1.5 makes Gson throw a
     * JsonSyntaxException for this int field, as for the other int fields.
     */
    @SerializedName("status")
    private int mStatus;
    @SerializedName("type")
    private String mType;
    /**
     * Held as a single string, so a JSON array or object under products makes Gson throw; only a
     * string, number or boolean fits.
     */
    @SerializedName("products")
    private String mProducts;
    @SerializedName("created_at")
    private String mCreatedAt;
    @SerializedName("updated_at")
    private String mUpdatedAt;
    @SerializedName("purchased_url")
    private String mPurchaseUrl;
    @SerializedName("week_at")
    private String mWeekAt;
    @SerializedName("purchased_tips")
    private String mPurchasedTips;
    /**
     * The purchase limit and generated-code total are ints that default to 0 when absent.
     */
    @SerializedName("buy_limit")
    private int mBuyLimit;
    @SerializedName("delivery_type")
    private String mDeliveryTyoe;
    @SerializedName("create_code_total")
    private int mCreateCodeTotal;
    /**
     * Nested objects are null when their keys are absent, so check each one before reading through
     * it.
     */
    @SerializedName("summary")
    private ExpressOrderResponse.ExpressSummary mExpressSummary;
    @SerializedName("shop")
    private ShopEntity mShop;
    @SerializedName("order")
    private OrderEntity mOrder;
    @SerializedName("shop_id")
    private int mShopId ;
    @SerializedName("extra_tax")
    private int mExtraTax;
    /**
     * Shared spellings for the three shipping types and the express id key, so callers compare
     * against these instead of literal strings.
     */
    public static final String SHIPPING_TYPE_DELIVERY = "delivery";
    public static final String SHIPPING_TYPE_PICKUP = "pickup";
    public static final String SHIPPING_TYPE_INSTORE = "instore";
    public static final String INTENT_PARMA_EXPRESS_ID = "express_id";


    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getmId() {
        return mId;
    }

    public String getmBeginAt() {
        return mBeginAt;
    }

    public String getmDesc() {
        return mDesc;
    }

    public String getmEndAt() {
        return mEndAt;
    }

    public String getmTitle() {
        return mTitle;
    }

    public String getmWeekAt() {
        return mWeekAt;
    }

    public String getmCityId() {
        return mCityId;
    }

    public ExpressOrderResponse.ExpressSummary getmExpressSummary() {
        return mExpressSummary;
    }

    public int getmBuyLimit() {
        return mBuyLimit;
    }

    public int getmCreateCodeTotal() {
        return mCreateCodeTotal;
    }

    public int getmExtraTax() {
        return mExtraTax;
    }

    public int getmShopId() {
        return mShopId;
    }

    public int getmStatus() {
        return mStatus;
    }

    public String getmType() {
        return mType;
    }
    public String getmProducts() {
        return mProducts;
    }


    public OrderEntity getmOrder() {
        return mOrder;
    }

    public ShopEntity getmShop() {
        return mShop;
    }

    public String getmCreatedAt() {
        return mCreatedAt;
    }

    public String getmDeliveryTyoe() {
        return mDeliveryTyoe;
    }

    public String getmDetailUrl() {
        return mDetailUrl;
    }

    public String getmDiscountAmount() {
        return mDiscountAmount;
    }

    public String getmDiscountCode() {
        return mDiscountCode;
    }

    public String getmDiscountMerchant() {
        return mDiscountMerchant;
    }

    public String getmDiscountPlatForm() {
        return mDiscountPlatForm;
    }

    public String getmDiscountType() {
        return mDiscountType;
    }

    public String getmExpiredAt() {
        return mExpiredAt;
    }

    public String getmPriceNow() {
        return mPriceNow;
    }

    public String getmPriceOrg() {
        return mPriceOrg;
    }

    public String getmPurchasedTips() {
        return mPurchasedTips;
    }

    public String getmPurchaseUrl() {
        return mPurchaseUrl;
    }

    public String getmUpdatedAt() {
        return mUpdatedAt;
    }
}
