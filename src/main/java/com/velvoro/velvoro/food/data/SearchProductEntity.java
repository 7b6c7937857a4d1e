/*
 * Holds one product record from a search, filled by Gson from JSON fields named in the
 * annotations. It carries the id, display text, image, options, prices, position and max value.
 * Fields missing from the JSON stay null for references and 0 for numbers.
 */
package com.velvoro.velvoro.food.data;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 搜索product的轻量model
 */
public class SearchProductEntity implements Serializable{
    @SerializedName("product_id")
    private int mProductId;
    /**
     * Accepts either "product_name" or "name" in the JSON; if both are present, Gson keeps
     * whichever it reads last.
     */
    @SerializedName(value = "product_name", alternate = "name")
    private @Nullable
    String mProductName;
    @SerializedName("product_image")
    private @Nullable
    String mProductImage;
    @SerializedName("product_desc")
    private @Nullable
    String mProductDesc;
    /**
     * Not marked nullable, but it is still null when the JSON has no "options" field.
     */
    @SerializedName("options")
    private List<ProductOptionEntity> mOptions;
    @SerializedName("price")
    private float mPrice;
    /**
     * Kept separately from the price, so both values reach the caller unchanged; a missing field
     * reads as 0.
     */
    @SerializedName("org_price")
    private float mOrgPrice;
    @SerializedName("position")
    private int mPosition;
    /**
     * Defaults to 0 when absent, so a 0 here cannot be told apart from a missing field.
     */
    @SerializedName("max")
    private int mMax;

    public int getmProductId() {
        return mProductId;
    }

    public void setmProductId(int mProductId) {
        this.mProductId = mProductId;
    }

    public @Nullable
    String getmProductName() {
        return mProductName;
    }

    public void setmProductName(@Nullable String mProductName) {
        this.mProductName = mProductName;
    }

    public @Nullable
    String getmProductImage() {
        return mProductImage;
    }

    public void setmProductImage(@Nullable String mProductImage) {
        this.mProductImage = mProductImage;
    }

    public @Nullable
    String getmProductDesc() {
        return mProductDesc;
    }

    public void setmProductDesc(@Nullable String mProductDesc) {
        this.mProductDesc = mProductDesc;
    }

    public List<ProductOptionEntity> getmOptions() {
        return mOptions;
    }

    public void setmOptions(List<ProductOptionEntity> mOptions) {
        this.mOptions = mOptions;
    }

    public float getmPrice() {
        return mPrice;
    }

    public void setmPrice(float mPrice) {
        this.mPrice = mPrice;
    }

    public float getmOrgPrice() {
        return mOrgPrice;
    }

    public void setmOrgPrice(float mOrgPrice) {
        this.mOrgPrice = mOrgPrice;
    }

    public int getmPosition() {
        return mPosition;
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    public int getmMax() {
        return mMax;
    }

    public void setmMax(int mMax) {
        this.mMax = mMax;
    }
}
