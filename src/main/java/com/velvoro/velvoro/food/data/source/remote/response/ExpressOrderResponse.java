/*
 * Describes an order offer as a remote call returns it: status and id, purchase tips and URL,
 * discount code, expiry text, the underlying order, its products and shop, display strings and a
 * nested price summary. Annotated fields take the JSON key named in SerializedName, while the four
 * fields without one depend on the field name itself as the key under Gson's default naming.
 * Nearly every field has a getter and setter with no logic, so missing keys leave objects and
 * strings null and numbers 0.
 */
package com.velvoro.velvoro.food.data.source.remote.response;

import com.velvoro.velvoro.food.data.OrderEntity;
import com.velvoro.velvoro.food.data.ProductEntity;
import com.velvoro.velvoro.food.data.ShopEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExpressOrderResponse {

    /**
     * Status arrives as an int from the status key; its getter and setter keep the field's
     * spelling, getmStauts and setmStauts.
     */
    @SerializedName("status")
    private int mStauts;
    @SerializedName("id")
    private int mId;
    @SerializedName("purchased_tips")
    private String mPurchasedTips;
    @SerializedName("purchased_url")
    private String mPurchaseUrl;
    @SerializedName("discount_code")
    private String mDiscountCode;
    /**
     * The expired_desc key lands in mExpiredAt, exposed as getmExpiredAt, and is kept as whatever
     * text the server sends rather than as a parsed time.
     */
    @SerializedName("expired_desc")
    private String mExpiredAt;
    /**
     * Holds a full OrderEntity nested inside the response, alongside separate products and shop
     * objects.
     */
    @SerializedName("order")
    private OrderEntity mOrder;
    @SerializedName("title")
    private String mTitle;
    @SerializedName("summary")
    private ExpressSummary mExpressSummary;
    /**
     * A missing products key leaves this null rather than an empty list.
     */
    @SerializedName("products")
    private List<ProductEntity> mProducts;
    @SerializedName("shop")
    private ShopEntity mShop;
    @SerializedName("desc")
    private String mDesc;
    @SerializedName("detail_url")
    private String mDetailUrl;
    /**
     * Type comes through as free text from the type key, with getter getMtype and setter setMtype.
     */
    @SerializedName("type")
    private String mtype;
    /**
     * Kept as a single string from delivery_setting_ids and has only a getter, so it gets its
     * value only through deserialization.
     */
    @SerializedName("delivery_setting_ids")
    private String mDeliverySettingIds;
    /**
     * These four have no SerializedName, so under Gson's default naming they bind to JSON keys
     * spelled exactly like the field names, underscores included.
     */
    private String image;
    private String group_name;
    private String end_date;
    private String product_description_url;

    public String getProduct_description_url() {
        return product_description_url;
    }

    public void setProduct_description_url(String product_description_url) {
        this.product_description_url = product_description_url;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public int getmId() {
        return mId;
    }

    public void setmId(int mId) {
        this.mId = mId;
    }

    public int getmStauts() {
        return mStauts;
    }

    public void setmStauts(int mStauts) {
        this.mStauts = mStauts;
    }

    public String getmDiscountCode() {
        return mDiscountCode;
    }

    public void setmDiscountCode(String mDiscountCode) {
        this.mDiscountCode = mDiscountCode;
    }

    public String getmExpiredAt() {
        return mExpiredAt;
    }

    public void setmExpiredAt(String mExpiredAt) {
        this.mExpiredAt = mExpiredAt;
    }

    public OrderEntity getmOrder() {
        return mOrder;
    }

    public void setmOrder(OrderEntity mOrder) {
        this.mOrder = mOrder;
    }

    public String getmPurchasedTips() {
        return mPurchasedTips;
    }

    public void setmPurchasedTips(String mPurchasedTips) {
        this.mPurchasedTips = mPurchasedTips;
    }

    public String getmPurchaseUrl() {
        return mPurchaseUrl;
    }

    public void setmPurchaseUrl(String mPurchaseUrl) {
        this.mPurchaseUrl = mPurchaseUrl;
    }

    public String getmTitle() {
        return mTitle;
    }

    public ExpressSummary getmExpressSummary() {
        return mExpressSummary;
    }

    public List<ProductEntity> getmProducts() {
        return mProducts;
    }

    public ShopEntity getmShop() {
        return mShop;
    }

    public String getmDesc() {
        return mDesc;
    }

    public String getmDetailUrl() {
        return mDetailUrl;
    }

    public String getMtype() {
        return mtype;
    }

    public String getmDeliverySettingIds() {

        return mDeliverySettingIds;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public void setmDesc(String mDesc) {
        this.mDesc = mDesc;
    }

    public void setmDetailUrl(String mDetailUrl) {
        this.mDetailUrl = mDetailUrl;
    }

    public void setmExpressSummary(ExpressSummary mExpressSummary) {
        this.mExpressSummary = mExpressSummary;
    }

    public void setmProducts(List<ProductEntity> mProducts) {
        this.mProducts = mProducts;
    }

    public void setmShop(ShopEntity mShop) {
        this.mShop = mShop;
    }

    public void setMtype(String mtype) {
        this.mtype = mtype;
    }

    /**
     * Non-static inner class holding the price breakdown from summary: original, discount and
     * grand totals as floats plus a discount type string; nothing here computes one total from the
     * others.
     */
    public final class ExpressSummary{

        @SerializedName("discount_total")
        private float mDiscountTotal;
        @SerializedName("grand_total")
        private float mGrandTotal;
        @SerializedName("discount_type")
        private String discount_type;
        @SerializedName("org_total")
        private float mOrgTotal;

        public String getDiscount_type() {
            return discount_type;
        }

        public void setDiscount_type(String discount_type) {
            this.discount_type = discount_type;
        }

        public float getmDiscountTotal() {
            return mDiscountTotal;
        }

        public float getmGrandTotal() {
            return mGrandTotal;
        }

        public float getmOrgTotal() {
            return mOrgTotal;
        }

        public void setmDiscountTotal(float mDiscountTotal) {
            this.mDiscountTotal = mDiscountTotal;
        }

        public void setmGrandTotal(float mGrandTotal) {
            this.mGrandTotal = mGrandTotal;
        }

        public void setmOrgTotal(float mOrgTotal) {
            this.mOrgTotal = mOrgTotal;
        }
    }
}
