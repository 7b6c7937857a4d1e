/*
 * Gson model of an order review, mapped from the rating, rating_desc, tags and award_amount keys.
 * It is Serializable, so it can be put into an Intent or Bundle.
 */
package com.velvoro.velvoro.food.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 订单评价内容
 */
public class ReviewDataBean implements Serializable {

    /**
     * Kept as a float, so fractional ratings such as 4.5 survive; a missing key leaves 0.
     */
    @SerializedName("rating")
    private float rating;
    @SerializedName("rating_desc")
    private String rating_desc;
    /**
     * Tags arrive as one string, not a list.
     */
    @SerializedName("tags")
    private String tags;
    /**
     * Float amount; stays 0 when the key is absent.
     */
    @SerializedName("award_amount")
    private float award_amount;

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public String getRating_desc() {
        return rating_desc;
    }

    public void setRating_desc(String rating_desc) {
        this.rating_desc = rating_desc;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public float getAward_amount() {
        return award_amount;
    }

    public void setAward_amount(float award_amount) {
        this.award_amount = award_amount;
    }
}
