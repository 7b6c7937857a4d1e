/*
 * Holds the address list a remote call returns under the JSON key data; the list starts null and
 * stays null when that key is absent.
 */
package com.velvoro.velvoro.food.data.source.remote.response;

import androidx.annotation.Nullable;

import com.velvoro.velvoro.food.data.AddressEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddressResponse {
    @SerializedName("data")
    @Nullable
    private List<AddressEntity> mAddressList = null;

    public AddressResponse(){}

    public List<AddressEntity> getAddressList(){return mAddressList;}

    public void setAddressList(List<AddressEntity> result){this.mAddressList = result;}

}
