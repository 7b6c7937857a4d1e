/*
 * Carries one group-express entry as Gson maps it from JSON: an id, texts, links, a summary
 * object, dates and flags, each with a plain getter and setter and no logic. Dates and the
 * delivery setting ids stay raw strings, so any parsing or splitting is left to the code that
 * reads them.
 */
package com.velvoro.velvoro.food.data.source.remote.response;

import com.google.gson.annotations.SerializedName;

public class GroupExpressInShopResponse {

    @SerializedName("id")
    private int mExpressId;

    @SerializedName("title")
    private String mTitle;

    @SerializedName("desc")
    private String mDesc;

    @SerializedName("detail_url")
    private String mDetailUrl;

    @SerializedName("purchased_tips")
    private String mPurchasedTips;

    @SerializedName("purchased_url")
    private String mPurchaseUrl;

    @SerializedName("type")
    private String mtype;

    /**
     * The delivery setting ids are kept as one string rather than a list. If the string holds
     * several ids, splitting them is up to the reader.
     */
    @SerializedName("delivery_setting_ids")
    private String mDeliverySettingIds;

    @SerializedName("group_name")
    private String mGroupName;

    /**
     * Reuses the nested ExpressSummary type from ExpressOrderResponse for the summary object, so
     * both responses share one shape for it.
     */
    @SerializedName("summary")
    private ExpressOrderResponse.ExpressSummary mExpressSummary;

    @SerializedName("image")
    private String mImageURL;

    /**
     * expired_desc and end_date are stored as the strings the server sends, with no date type
     * applied.
     */
    @SerializedName("expired_desc")
    private String mExpired_desc;

    @SerializedName("end_date")
    private String mEnd_date;

    /**
     * only_new_customer arrives as an int flag rather than a boolean, and Gson leaves it at 0 when
     * the key is missing.
     */
    @SerializedName("only_new_customer")
    private int mNewCustomer;

    /**
     * The order_type key lands in a field named mRedeem, which is reached through getmRedeem and
     * setmRedeem. Search by the JSON key when tracing it.
     */
    @SerializedName("order_type")
    private String mRedeem;

    /**
     * status is an int, unlike type, which is kept as a string.
     */
    @SerializedName("status")
    private int mStauts;

    public int getmExpressId() {
        return mExpressId;
    }

    public void setmExpressId(int mExpressId) {
        this.mExpressId = mExpressId;
    }

    public String getmTitle() {
        return mTitle;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public String getmDesc() {
        return mDesc;
    }

    public void setmDesc(String mDesc) {
        this.mDesc = mDesc;
    }

    public String getmDetailUrl() {
        return mDetailUrl;
    }

    public void setmDetailUrl(String mDetailUrl) {
        this.mDetailUrl = mDetailUrl;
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

    public String getMtype() {
        return mtype;
    }

    public void setMtype(String mtype) {
        this.mtype = mtype;
    }

    public String getmDeliverySettingIds() {
        return mDeliverySettingIds;
    }

    public void setmDeliverySettingIds(String mDeliverySettingIds) {
        this.mDeliverySettingIds = mDeliverySettingIds;
    }

    public String getmGroupName() {
        return mGroupName;
    }

    public void setmGroupName(String mGroupName) {
        this.mGroupName = mGroupName;
    }

    public ExpressOrderResponse.ExpressSummary getmExpressSummary() {
        return mExpressSummary;
    }

    public void setmExpressSummary(ExpressOrderResponse.ExpressSummary mExpressSummary) {
        this.mExpressSummary = mExpressSummary;
    }

    public String getmImageURL() {
        return mImageURL;
    }

    public void setmImageURL(String mImageURL) {
        this.mImageURL = mImageURL;
    }

    public String getmExpired_desc() {
        return mExpired_desc;
    }

    public void setmExpired_desc(String mExpired_desc) {
        this.mExpired_desc = mExpired_desc;
    }

    public String getmEnd_date() {
        return mEnd_date;
    }

    public void setmEnd_date(String mEnd_date) {
        this.mEnd_date = mEnd_date;
    }

    public int getmNewCustomer() {
        return mNewCustomer;
    }

    public void setmNewCustomer(int mNewCustomer) {
        this.mNewCustomer = mNewCustomer;
    }

    public String getmRedeem() {
        return mRedeem;
    }

    public void setmRedeem(String mRedeem) {
        this.mRedeem = mRedeem;
    }

    public int getmStauts() {
        return mStauts;
    }

    public void setmStauts(int mStauts) {
        this.mStauts = mStauts;
    }
}
