/*
 * Gson model of the ride home response, holding banner entries and history addresses from the JSON
 * keys banner and history. A list is null, not empty, when its key is absent, so check it before
 * iterating.
 */
package com.velvoro.velvoro.ride.ridedata.response;

import com.velvoro.velvoro.food.data.BannerEntity;
import com.velvoro.velvoro.ride.ridedata.entity.RideHistoryEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 用车首页 response
 */
public class RideShareHomeResponse {

    @SerializedName("banner")
    private List<BannerEntity> banner;
    @SerializedName("history")
    private List<RideHistoryEntity> history;

    public List<BannerEntity> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerEntity> banner) {
        this.banner = banner;
    }

    public List<RideHistoryEntity> getHistory() {
        return history;
    }

    public void setHistory(List<RideHistoryEntity> history) {
        this.history = history;
    }
}
