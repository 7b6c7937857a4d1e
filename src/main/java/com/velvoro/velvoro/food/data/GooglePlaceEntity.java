/*
 * The outer class carries no fields. Each suggestion is a nested PlaceEntity whose only value, the
 * description text, Gson reads from the description key.
 */
package com.velvoro.velvoro.food.data;

import com.google.gson.annotations.SerializedName;

/**
 * Google 地址自动补全结果
 */
public class GooglePlaceEntity {

    public static class PlaceEntity {

        @SerializedName("description")
        private String mDescription;

        public String getmDescription() {
            return mDescription;
        }

        public void setmDescription(String mDescription) {
            this.mDescription = mDescription;
        }
    }
}
