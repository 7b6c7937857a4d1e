/*
 * Pairs two ProductEntity values read from the JSON keys "name" and "address" and renders both in
 * toString.
 */
package com.velvoro.velvoro.food.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TestEntity implements Serializable{

    @SerializedName("name")
    private ProductEntity mName;
    @SerializedName("address")
    private ProductEntity mAddress;

    public ProductEntity getmName() {
        return mName;
    }

    public void setmName(ProductEntity mName) {
        this.mName = mName;
    }

    public ProductEntity getmAddress() {
        return mAddress;
    }

    public void setmAddress(ProductEntity mAddress) {
        this.mAddress = mAddress;
    }

    @Override
    public String toString() {
        // Each nested value prints through its own toString, and a null prints as "null"; only
        // mAddress is wrapped in single quotes.
        return "TestEntity{" +
                "mName=" + mName +
                ", mAddress='" + mAddress + '\'' +
                '}';
    }
}
