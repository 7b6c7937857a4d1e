/*
 * Holds one banner that Gson reads from JSON: title, URL, content, image, share image and shop id,
 * plus a desc field with no @SerializedName. It extends SimpleBannerInfo from the XBanner library
 * and overrides getXBannerUrl() to return the image field, so that field is the URL the library is
 * given. Equality and hashCode use only the title.
 */
package com.velvoro.velvoro.food.data;

import androidx.annotation.Nullable;

import com.google.common.base.Objects;
import com.google.gson.annotations.SerializedName;
import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

public final class BannerEntity extends SimpleBannerInfo {
    @Nullable
    @SerializedName("title")
    private String mTitle;
    @Nullable
    @SerializedName("url")
    private String mUrl;
    @Nullable
    @SerializedName("content")
    private String mContent;
    @Nullable
    @SerializedName("image")
    private String mImage;
    @Nullable
    @SerializedName("share_image")
    private String mShareImage;
    @SerializedName("shop_id")
    private int mShopId;

    private String desc;


    /**
     * Returns mImage, not mUrl; a null image is passed on as null.
     */
    @Override
    public String getXBannerUrl() {
        return mImage;
    }

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    public void setTitle(@Nullable String title) {
        mTitle = title;
    }

    @Nullable
    public String getUrl() {
        return mUrl;
    }

    public void setUrl(@Nullable String url) {
        mUrl = url;
    }

    @Nullable
    public String getImage() {
        return mImage;
    }

    public void setImage(@Nullable String image) {
        mImage = image;
    }

    @Nullable
    public String getShareImage() {
        return mShareImage;
    }

    public void setShareImage(@Nullable String shareImage) {
        mShareImage = shareImage;
    }

    public int getShopId() {
        return mShopId;
    }

    public void setShopId(int shopId) {
        mShopId = shopId;
    }

    /**
     * mContent has a getter but no setter, so only the JSON content key fills it.
     */
    @Nullable
    public String getmContent() {
        return mContent;
    }

    /**
     * Only mTitle is hashed, matching equals; two banners with the same title but different images
     * or shop ids are equal, and so are two banners whose titles are both null.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(mTitle);
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;

        if (obj == null || getClass() != obj.getClass()) return false;

        final BannerEntity other = (BannerEntity) obj;
        return Objects.equal(mTitle, other.mTitle);
    }

}
