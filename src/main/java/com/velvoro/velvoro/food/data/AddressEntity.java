/*
 * Carries one address record that Gson reads from the JSON keys cid, id, address, name, tel, unit
 * and buzz_code, with a getter and setter for each. The string fields are nullable and stay null
 * when their key is absent, and the int ids stay 0.
 */
package com.velvoro.velvoro.food.data;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public final class AddressEntity {
    @SerializedName("cid")
    private int mCid;

    public int getCid() {
        return mCid;
    }

    public void setCid(int cid) {
        mCid = cid;
    }

    @SerializedName("id")
    private int mId;
    @Nullable
    @SerializedName("address")
    private String maddress;

    @Nullable
    @SerializedName("name")
    private String mName;

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    /**
     * The getter is spelled gettel with a lowercase t; it returns the value read from the tel key.
     */
    public String gettel() {
        return mTel;
    }

    public void setTel(String tel) {
        mTel = tel;
    }

    /**
     * Declared after its accessors; Gson maps fields by annotation, so where a field sits in the
     * class does not matter.
     */
    @Nullable
    @SerializedName("tel")
    private String mTel;
    @Nullable
    @SerializedName("unit")
    private String mUnit;

    @Nullable
    @SerializedName("buzz_code")
    private String mBuzzCode;

    public String getUnit() {
        return mUnit;
    }

    public void setUnit(String unit) {
        mUnit = unit;
    }

    public String getBuzzCode() {
        return mBuzzCode;
    }

    public void setBuzzCode(String buzzCode) {
        mBuzzCode = buzzCode;
    }

    public String getAddress() {
        return maddress;
    }

    public void setAddress(String address) {
        maddress = address;
    }

}
