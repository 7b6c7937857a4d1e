/*
 * Holds orders in two lists, processing and finished, read from the JSON keys of those names and
 * exposed through plain getters and setters.
 */
package com.velvoro.velvoro.food.data.source.remote.response;

import androidx.annotation.Nullable;

import com.velvoro.velvoro.food.data.OrderEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 历史订单response
 */
public class OrderHistoryResponse {

    /**
     * Either list is null, not empty, when its key is absent, so readers must check before
     * iterating.
     */
    @SerializedName("processing")
    @Nullable
    private List<OrderEntity> mOrderProcessing = null;

    @SerializedName("finished")
    @Nullable
    private List<OrderEntity> mOrderFinished = null;

    public List<OrderEntity> getOrderProcessing() {
        return mOrderProcessing;
    }

    public void setOrderProcessing(@Nullable List<OrderEntity> mOrderProcessing) {
        this.mOrderProcessing = mOrderProcessing;
    }

    public List<OrderEntity> getOrderFinished() {
        return mOrderFinished;
    }

    /**
     * The setter for the finished list is named setOrderFinishedOrder, which does not match its
     * getter, getOrderFinished.
     */
    public void setOrderFinishedOrder(@Nullable List<OrderEntity> mOrderFinished) {
        this.mOrderFinished = mOrderFinished;
    }
}
