/*
 * Models one saved payment card. Gson fills the @SerializedName fields from JSON, and payToken,
 * isStatus and cvc have their own accessors. setmType() works out the brand by matching the start
 * of the stored number against the static prefix tables through hasAnyPrefix, so the number must
 * be set before it is called. Every field is a primitive or a String, which Java serialization of
 * this Serializable class needs.
 */
package com.velvoro.velvoro.food.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import javax.annotation.Nullable;

public final class CardEntity implements Serializable {

    @SerializedName("id")
    private int mId;
    @SerializedName("customer_id")
    private int mCustomerId;
    @SerializedName("card_no")
    private String mCardNo;
    @SerializedName("expiry_year")
    private String mExpirYear;
    @SerializedName("expiry_month")
    private String mExpirMonth;
    @SerializedName("zipcode")
    private String mZipCode;
    @SerializedName("type")
    private String mType;
    @SerializedName("card_token")
    @Nullable
    private String mCardToken;
    /**
     * created_at and updated_at are read as ints, so a non-numeric JSON value in either key makes
     * the Gson parse fail.
     */
    @SerializedName("created_at")
    private int mCreatAt;
    @SerializedName("updated_at")
    private int mUpdatedAt;
    private String payToken;

    public String getPayToken() {
        return payToken;
    }

    public void setPayToken(String payToken) {
        this.payToken = payToken;
    }

    private int isStatus;

    private String cvc;

    public int getIsStatus() {
        return isStatus;
    }

    public void setIsStatus(int isStatus) {
        this.isStatus = isStatus;
    }

    public String getCvc() {
        return cvc;
    }

    public void setCvc(String cvc) {
        this.cvc = cvc;
    }

    public void setmCardNo(String mCardNo) {
        this.mCardNo = mCardNo;
    }

    public void setmCardToken(@Nullable String mCardToken) {
        this.mCardToken = mCardToken;
    }

    public void setmCreatAt(int mCreatAt) {
        this.mCreatAt = mCreatAt;
    }

    public void setmCustomerId(int mCustomerId) {
        this.mCustomerId = mCustomerId;
    }

    public void setmExpirMonth(String mExpirMonth) {
        this.mExpirMonth = mExpirMonth;
    }

    public void setmExpirYear(String mExpirYear) {
        this.mExpirYear = mExpirYear;
    }

    public void setmId(int mId) {
        this.mId = mId;
    }

    /**
     * Derives mType from the prefix of mCardNo, and a null number leaves mType unchanged. American
     * Express prefixes are tried first, then Visa, then the Mastercard table, and the first match
     * wins. For example, a number beginning "37" gives AMERICAN_EXPRESS, "41" gives VISA and "51"
     * gives MASTERCARD, while "60" matches no table and gives UNKNOWN.
     */
    public void setmType() {
        if(mCardNo==null) return;
        if (hasAnyPrefix(mCardNo, new String[]{"34", "37"})) {
            this.mType = AMERICAN_EXPRESS;
        } else if (hasAnyPrefix(mCardNo, new String[]{"4"})) {
            this.mType = VISA;
        } else if (hasAnyPrefix(mCardNo, PREFIXES_MASTERCARD)) {
            this.mType = MASTERCARD;
        } else {
            this.mType = UNKNOWN;
        }
    }

    public void setmType(String mType) {
        this.mType = mType;
    }

    public void setmUpdatedAt(int mUpdatedAt) {
        this.mUpdatedAt = mUpdatedAt;
    }

    public void setmZipCode(String mZipCode) {
        this.mZipCode = mZipCode;
    }

    public int getmId() {
        return mId;
    }

    public int getmCustomerId() {
        return mCustomerId;
    }

    public String getmCardNo() {
        return mCardNo;
    }

    public String getmExpirYear() {
        return mExpirYear;
    }

    public String getmExpirMonth() {
        return mExpirMonth;
    }

    public String getmZipCode() {
        return mZipCode;
    }

    /**
     * Returns mType as set by either setmType overload.
     */
    public String getmTpye() {
        return mType;
    }

    @Nullable
    public String getmCardToken() {
        return mCardToken;
    }

    public int getmCreatAt() {
        return mCreatAt;
    }

    public int getmUpdatedAt() {
        return mUpdatedAt;
    }

    public static final String VISA = "visa";
    public static final String MASTERCARD = "master";
    public static final String MASTERCARD_ALL = "mastercard";
    public static final String AMERICAN_EXPRESS = "amex";
    public static final String UNKNOWN = "";
    public static final String[] PREFIXES_AMERICAN_EXPRESS = {"34", "37"};
    public static final String[] PREFIXES_VISA = {"4"};
    /**
     * A number matches when it begins with any of these strings. For example, "2230..." matches
     * "223", "2712..." matches "271" and "5500..." matches "55".
     */
    public static final String[] PREFIXES_MASTERCARD = {
            "2221", "2222", "2223", "2224", "2225", "2226", "2227", "2228", "2229",
            "223", "224", "225", "226", "227", "228", "229",
            "23", "24", "25", "26",
            "270", "271", "2720",
            "50", "51", "52", "53", "54", "55"
    };
    /**
     * Stops at the first prefix the number starts with. A null number or an empty prefix list
     * gives false. Matching is plain String.startsWith, so leading spaces or other characters
     * before the digits prevent a match.
     */
    public static boolean hasAnyPrefix(String cardNo, String... prefixes) {
        if(cardNo==null) return false;
        for (String prefix : prefixes) {
            if (cardNo.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }
}
