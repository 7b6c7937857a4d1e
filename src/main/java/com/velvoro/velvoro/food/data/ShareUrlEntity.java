/*
 * Read-only record of a share link, filled by Gson. It has no setters, so its values come only
 * from deserialization, and fields missing from the JSON stay null (or 0 for the two ints). It
 * holds the link id, the full and short links, the event URL, display text such as the title,
 * content and button text, plus source, locale and client details.
 */
package com.velvoro.velvoro.food.data;

import com.google.gson.annotations.SerializedName;

public class ShareUrlEntity {

    @SerializedName("cid")
    private int cid;
    /**
     * An int, not a long or a string, so the JSON value must be a number that fits in 32 bits, or
     * parsing fails.
     */
    @SerializedName("create_time")
    private int createTime;
    @SerializedName("button_text")
    private String buttonText;
    @SerializedName("client_type")
    private String clientType;
    @SerializedName("content")
    private String content;
    /**
     * Null when the JSON carries no coupon.
     */
    @SerializedName("coupon_code")
    private String couponCode;
    @SerializedName("device_token")
    private String deviceToken;
    @SerializedName("event_url")
    private String eventUrl;
    /**
     * The full link and the short link are separate fields; one can be present while the other is
     * null.
     */
    @SerializedName("full_link")
    private String fullLink;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("link_id")
    private String linkId;
    @SerializedName("locale")
    private String locale;
    @SerializedName("location")
    private String location;
    @SerializedName("short_link")
    private String shortLink;
    @SerializedName("source")
    private String source;
    @SerializedName("source_id")
    private String sourceId;
    @SerializedName("title")
    private String title;

    public int getCid() {
        return cid;
    }

    public int getCreateTime() {
        return createTime;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getClientType() {
        return clientType;
    }

    public String getContent() {
        return content;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public String getEventUrl() {
        return eventUrl;
    }

    public String getFullLink() {
        return fullLink;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLinkId() {
        return linkId;
    }

    public String getLocale() {
        return locale;
    }

    public String getLocation() {
        return location;
    }

    public String getShortLink() {
        return shortLink;
    }

    public String getSource() {
        return source;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getTitle() {
        return title;
    }

}
