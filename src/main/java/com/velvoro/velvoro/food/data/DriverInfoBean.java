/*
 * Holds a driver's position and profile as Gson parses it: lat and lng as doubles, an id, avatar,
 * nickname, phone, temperature and title, plus orderGrandTotal. Every field is a primitive or a
 * string, so Java serialization of the whole object needs nothing further.
 */
package com.velvoro.velvoro.food.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DriverInfoBean implements Serializable {
    /**
     * This is the only unannotated field, so its JSON key is orderGrandTotal itself; the value is
     * kept as text.
     */
    private String orderGrandTotal;


    /**
     * A missing lat or lng defaults to 0.0, so an absent position reads as the point 0,0 rather
     * than as unknown.
     */
    @SerializedName("lat")
    private double mLat;

    @SerializedName("lng")
    private double mlng;

    @SerializedName("id")
    private int mId;

    @SerializedName("avatar")
    private String mAvatar;

    @SerializedName("nickname")
    private String nickName;

    @SerializedName("tel")
    private String mTel;

    /**
     * Stored as received text; any unit or formatting in it passes through unchanged.
     */
    @SerializedName("temperature")
    private String temperature;
    @SerializedName("title")
    private String title;

    public double getmLat() {
        return mLat;
    }

    public double getMlng() {
        return mlng;
    }

    public int getmId() {
        return mId;
    }

    public String getmAvatar() {
        return mAvatar;
    }

    public String getNickName() {
        return nickName;
    }

    public String getmTel() {
        return mTel;
    }

    public void setmId(int mId) {
        this.mId = mId;
    }

    public void setmLat(double mLat) {
        this.mLat = mLat;
    }

    public void setMlng(double mlng) {
        this.mlng = mlng;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setmAvatar(String mAvatar) {
        this.mAvatar = mAvatar;
    }

    public void setmTel(String mTel) {
        this.mTel = mTel;
    }


    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOrderGrandTotal() {
        return orderGrandTotal;
    }

    public void setOrderGrandTotal(String orderGrandTotal) {
        this.orderGrandTotal = orderGrandTotal;
    }
}
