/*
 * Holds a driver's position and route as Gson maps them from JSON, with each field bound to a key
 * by its SerializedName annotation. The outer class carries distance, coordinates, driver id and
 * an optional Directions object. Directions holds the route's distance, duration, start and end
 * addresses with their coordinates, and a polyline string. Both classes are Serializable, so an
 * instance can travel in a Bundle or Intent, and the accessors do no checking or conversion.
 */
package com.velvoro.velvoro.food.orderdetailnew.map;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DriverInfoEntity implements Serializable {

    /**
     * Parsed from the JSON number under "distance". A missing key leaves the float at its default
     * of 0.
     */
    @SerializedName("distance")
    private float distance;

    /**
     * Latitude and longitude are floats, about seven significant digits, so 12.3456789 is kept as
     * roughly 12.345679.
     */
    @SerializedName("lat")
    private float mLat;
    @SerializedName("lng")
    private float mLng;
    @SerializedName("driver_id")
    private int mDriverId;
    /**
     * Null when the JSON has no "directions" object, so callers of getmDirections must handle
     * null.
     */
    @SerializedName("directions")
    private Directions mDirections;

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public float getmLat() {
        return mLat;
    }

    public void setmLat(float mLat) {
        this.mLat = mLat;
    }

    public float getmLng() {
        return mLng;
    }

    public void setmLng(float mLng) {
        this.mLng = mLng;
    }

    public int getmDriverId() {
        return mDriverId;
    }

    public void setmDriverId(int mDriverId) {
        this.mDriverId = mDriverId;
    }

    public Directions getmDirections() {
        return mDirections;
    }

    public void setmDirections(Directions mDirections) {
        this.mDirections = mDirections;
    }

    /**
     * A non-static inner class, so each Directions instance holds a reference to an enclosing
     * DriverInfoEntity.
     */
    public class Directions implements Serializable{
        @SerializedName("distance")
        private float distance;

        @SerializedName("duration")
        private float duration;
        /**
         * Address strings are kept as sent; each has a matching pair of float coordinates below.
         */
        @SerializedName("start_address")
        private String mStartAddress;
        @SerializedName("start_address_lat")
        private float mStartAddressLat;
        @SerializedName("start_address_lng")
        private float mStartAddressLng;
        @SerializedName("end_address")
        private String mEndAddress;
        @SerializedName("end_address_lat")
        private float mEndAddressLat;
        @SerializedName("end_address_lng")
        private float mEndAddressLng;
        /**
         * Kept as the raw polyline string from the JSON; nothing in this class decodes it.
         */
        @SerializedName("polyline")
        private String mPolyline;

        public float getDistance() {
            return distance;
        }

        public void setDistance(float distance) {
            this.distance = distance;
        }

        public float getDuration() {
            return duration;
        }

        public void setDuration(float duration) {
            this.duration = duration;
        }


        public String getmStartAddress() {
            return mStartAddress;
        }

        public void setmStartAddress(String mStartAddress) {
            this.mStartAddress = mStartAddress;
        }

        public float getmStartAddressLat() {
            return mStartAddressLat;
        }

        public void setmStartAddressLat(float mStartAddressLat) {
            this.mStartAddressLat = mStartAddressLat;
        }

        public float getmStartAddressLng() {
            return mStartAddressLng;
        }

        public void setmStartAddressLng(float mStartAddressLng) {
            this.mStartAddressLng = mStartAddressLng;
        }

        public String getmEndAddress() {
            return mEndAddress;
        }

        public void setmEndAddress(String mEndAddress) {
            this.mEndAddress = mEndAddress;
        }

        public float getmEndAddressLat() {
            return mEndAddressLat;
        }

        public void setmEndAddressLat(float mEndAddressLat) {
            this.mEndAddressLat = mEndAddressLat;
        }

        public float getmEndAddressLng() {
            return mEndAddressLng;
        }

        public void setmEndAddressLng(float mEndAddressLng) {
            this.mEndAddressLng = mEndAddressLng;
        }

        public String getmPolyline() {
            return mPolyline;
        }

        public void setmPolyline(String mPolyline) {
            this.mPolyline = mPolyline;
        }
    }
    
}
