/*
 * Groups a shop's discount events and time data, filled by Gson. timeData has no annotation, so it
 * maps to the JSON key "timeData".
 */
package com.velvoro.velvoro.food.data;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ShopDataEntity implements Serializable {

    /**
     * Read from "discount_events"; null when the JSON omits it.
     */
    @SerializedName("discount_events")
    private @Nullable DiscountEventsEntity mDiscountEvent;
    private TimeDataEntity timeData;

    public @Nullable
    DiscountEventsEntity getDiscount() {
        return mDiscountEvent;
    }

    public @Nullable
    void setDiscountEvent(DiscountEventsEntity discountEvent) {
        this.mDiscountEvent = discountEvent;
    }

    public @Nullable
    TimeDataEntity getTimeData() {
        return timeData;
    }

    public @Nullable
     void setTimeData(@Nullable TimeDataEntity timeData) {
        this.timeData = timeData;
    }
}
