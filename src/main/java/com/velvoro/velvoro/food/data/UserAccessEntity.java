/*
 * Gson model of phone-number and password credentials, mapped from phone_num and password. The
 * m-prefixed fields are reached only through the unprefixed accessors.
 */
package com.velvoro.velvoro.food.data;

import com.google.gson.annotations.SerializedName;

/**
 * 验证码校验后返回的登录凭据
 */
public class UserAccessEntity {

    @SerializedName("phone_num")
    private String mPhoneNum;
    @SerializedName("password")
    private String mPassword;

    public String getPhoneNum() {
        return mPhoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        mPhoneNum = phoneNum;
    }

    public String getPassword() {
        return mPassword;
    }

    public void setPassword(String password) {
        mPassword = password;
    }
}
