/*
 * Plain holder for a driver rating and tip: a star count, tags, a free-text evaluation and the tip
 * amount. No @SerializedName is set, so Gson would use the field names as keys.
 */
package com.velvoro.velvoro.food.data;

/**
 * 司机评价及打赏
 */
public class RewardDriverEntity {

    /**
     * Whole stars only, unlike the float rating in the order review model.
     */
    private int serviceStar;
    private String tags;
    private String evaluation;
    /**
     * Tip amount as a float; 0 until set.
     */
    private float tipPrice;

    public int getServiceStar() {
        return serviceStar;
    }

    public void setServiceStar(int serviceStar) {
        this.serviceStar = serviceStar;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(String evaluation) {
        this.evaluation = evaluation;
    }

    public float getTipPrice() {
        return tipPrice;
    }

    public void setTipPrice(float tipPrice) {
        this.tipPrice = tipPrice;
    }
}
