/*
 * Gson-mapped redeem details: a QR code URL and an expiry date, each kept as the raw string from
 * the JSON with no parsing or checks.
 */
package com.velvoro.velvoro.food.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class RedeemInfoEntity implements Serializable {
    @SerializedName("qrcode_url")
    private String mQrUrl;
    @SerializedName("expire_date")
    private String mExpireDate;

    public String getmQrUrl() {
        return mQrUrl;
    }

    public void setmQrUrl(String mQrUrl) {
        this.mQrUrl = mQrUrl;
    }

    /**
     * Returned unparsed, exactly as deserialized.
     */
    public String getmExpireDate() {
        return mExpireDate;
    }

    public void setmExpireDate(String mExpireDate) {
        this.mExpireDate = mExpireDate;
    }


}
