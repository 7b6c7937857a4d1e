/*
 * Wraps the user object returned under the JSON key customer; mUser starts null, so getUser
 * returns null when the response omits that key.
 */
package com.velvoro.velvoro.food.data.source.remote.response;

import androidx.annotation.Nullable;

import com.velvoro.velvoro.food.data.UserEntity;
import com.google.gson.annotations.SerializedName;

public class CheckResponse {

    @SerializedName("customer")
    @Nullable
    private UserEntity mUser = null;

    public CheckResponse(){}

    public UserEntity getUser(){
        return mUser;
    }

    public void setUser(UserEntity user){
        this.mUser = user;
    }
}
