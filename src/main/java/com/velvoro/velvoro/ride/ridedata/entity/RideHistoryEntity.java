/*
 * A past ride address as Gson parses it, with title and address read from JSON fields of the same
 * names; either is null when its field is missing.
 */
package com.velvoro.velvoro.ride.ridedata.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 用车历史地址
 */
public class RideHistoryEntity {

    @SerializedName("title")
    private String title;
    @SerializedName("address")
    private String address;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
