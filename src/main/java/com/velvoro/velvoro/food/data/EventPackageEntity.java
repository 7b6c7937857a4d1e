/*
 * Describes one event package from JSON: title, image, url, app resource, card setting id, shown
 * amount, an optional message and a city id, each with a plain getter and setter. Nothing is
 * derived, and numeric fields default to 0 when their key is missing.
 */
package com.velvoro.velvoro.food.data;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public final class EventPackageEntity {
    @SerializedName("title")
    private String title;
    @SerializedName("image")
    private String image;
    @SerializedName("url")
    private String url;
    @SerializedName("app_resource")
    private String mAppResource;
    /**
     * The field name differs from the key card_setting_id; Gson binds by the annotation, so only
     * that string matters.
     */
    @SerializedName("card_setting_id")
    private int carSettingId;

    @SerializedName("show_amount")
    private float showAmount;

    @Nullable
    @SerializedName("message")
    private String mMessage;

    public int getmCityId() {
        return mCityId;
    }

    /**
     * Declared after its getter; field order in a Java class does not affect access or Gson
     * mapping.
     */
    @SerializedName("city_id")
    private int mCityId;

    /**
     * Gson calls a no-argument constructor when one exists, so defaults placed here would apply to
     * every parsed object whose JSON omits a key.
     */
    public EventPackageEntity() {

    }

    @Nullable
    public String getmMessage() {
        return mMessage;
    }

    public void setmMessage(@Nullable String mMessage) {
        this.mMessage = mMessage;
    }

    public void setCarSettingId(int carSettingId) {
        this.carSettingId = carSettingId;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setmCityId(int mCityId) {
        this.mCityId = mCityId;
    }

    public void setShowAmount(float showAmount) {
        this.showAmount = showAmount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public int getCarSettingId() {
        return carSettingId;
    }

    public float getShowAmount() {
        return showAmount;
    }

    public void setmAppResource(String mAppResource) {
        this.mAppResource = mAppResource;
    }

    public String getmAppResource() {
        return mAppResource;
    }
}
