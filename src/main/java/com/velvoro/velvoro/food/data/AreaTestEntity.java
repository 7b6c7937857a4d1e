/*
 * Holds a city id, a customer coordinate string and a city name, read by Gson from city_id,
 * customer_latlng and memo; it has getters only.
 */
package com.velvoro.velvoro.food.data;

import com.google.gson.annotations.SerializedName;

import dagger.Module;

@Module
public final class AreaTestEntity {

    @SerializedName("city_id")
    int cityId;
    @SerializedName("customer_latlng")
    String codinate;
    @SerializedName("memo")
    String cityName;

    public int getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCodinate() {
        return codinate;
    }


}
