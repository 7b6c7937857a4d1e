/*
 * Holds a user's account profile as Gson maps it from JSON, and lets a stored copy absorb a newer,
 * possibly partial one through merge. Identity rests on the cid alone: equals and hashCode compare
 * only mCid, so two objects that differ in name or token but share a cid count as equal in sets
 * and maps. merge copies a field only when the incoming value is non-null or, for cid and credit,
 * non-zero, so fields a response left out keep their older values.
 */
package com.velvoro.velvoro.food.data;

import androidx.annotation.Nullable;

import com.google.common.base.Objects;
import com.google.gson.annotations.SerializedName;

public final class UserEntity{

    @SerializedName("cid")
    private int mCid;
    @SerializedName("invite_code")
    private String mInviteCode;
    @SerializedName("username")
    @Nullable
    private String mUsername;
    @SerializedName("name")
    @Nullable
    private String mName;
    @SerializedName("phone")
    private String mPhone;
    @SerializedName("email_verified")
    private int mEmailVerified;
    @SerializedName("email")
    private String mEmail;
    /**
     * merge treats 0 as "not sent", so merging an incoming credit of 0 into a stored credit of
     * 12.5 leaves 12.5 in place.
     */
    @SerializedName("credit")
    private float mCredit;
    @SerializedName("avatar")
    @Nullable
    private String mAvatar;
    @SerializedName("created_at")
    @Nullable
    private String mCreatedAt;
    @SerializedName("password")
    @Nullable
    private String mPassword;
    @SerializedName("token")
    @Nullable
    private String mToken;
    @SerializedName("address")
    @Nullable
    private String mAddress;
    @SerializedName("address_unit")
    @Nullable
    private String mUnit;
    /**
     * An int cannot be null, so an absent key leaves 0 here; merge never copies this field.
     */
    @SerializedName("coupons_count")
    @Nullable
    private int mCouponCount;
    @SerializedName("address_buzz")
    @Nullable
    private String mbuzz;
    /**
     * Has a getter but no setter, so only Gson fills it; merge does not copy it either.
     */
    @SerializedName("order_count")
    private int mOrderCount;

    private int isDefualtAddress = 0;

    public String getmEmail() {
        return mEmail;
    }

    public void setmEmail(String mEmail) {
        this.mEmail = mEmail;
    }

    public int getmEmailVerified() {
        return mEmailVerified;
    }

    public void setmEmailVerified(int mEmailVerified) {
        this.mEmailVerified = mEmailVerified;
    }

    @Nullable
    public String getToken() {
        return mToken;
    }

    public void setToken(@Nullable String token) {
        mToken = token;
    }

    @Nullable
    public String getUsername() {
        return mUsername;
    }

    public void setUsername(@Nullable String username) {
        mUsername = username;
    }

    public int getCid() {
        return mCid;
    }

    public void setCid(int cid) {
        mCid = cid;
    }

    @Nullable
    public String getName() {
        return mName;
    }

    public void setName(@Nullable String name) {
        mName = name;
    }

    @Nullable
    public String getPhone() {
        return mPhone;
    }

    public void setPhone(@Nullable String phone) {
        mPhone = phone;
    }

    public float getCredit() {
        return mCredit;
    }

    public void setCredit(float credit) {
        mCredit = credit;
    }

    @Nullable
    public String getCreatedAt() {
        return mCreatedAt;
    }

    public void setCreatedAt(@Nullable String createdAt) {
        mCreatedAt = createdAt;
    }

    public String getPassword() {
        return mPassword;
    }

    public void setPassword(String password) {
        mPassword = password;
    }

    @Nullable
    public String getAddress() {
        return mAddress;
    }

    public void setAddress(@Nullable String address) {
        mAddress = address;
    }

    @Nullable
    public String getUnit() {
        return mUnit;
    }

    public void setUnit(String unit) {
        mUnit = unit;
    }

    @Nullable
    public String getBuzz() {
        return mbuzz;
    }

    public void setBuzz(String buzz) {
        mbuzz = buzz;
    }

    @Nullable
    public String getInviteCode() {
        return mInviteCode;
    }

    public void setInviteCode(@Nullable String inviteCode) {
        mInviteCode = inviteCode;
    }

    @Nullable
    public String getAvatar() {
        return mAvatar;
    }

    public void setmAvatar(@Nullable String mAvatar) {
        this.mAvatar = mAvatar;
    }

    public int getIsDefualtAddress() {
        return isDefualtAddress;
    }

    public void setIsDefualtAddress(@Nullable int isDefualtAddress) {
        this.isDefualtAddress = isDefualtAddress;
    }

    public int getmOrderCount() {
        return mOrderCount;
    }


    public void setmCouponCount(int couponCount) {
        mCouponCount = couponCount;
    }


    public int getmCouponCount() {
        return mCouponCount;
    }

    /**
     * The argument must not be null, since its getters are called directly. Email, email-verified
     * flag, avatar, coupon count, order count and isDefualtAddress are never copied, so they keep
     * this object's values whatever the argument holds.
     */
    public void merge(UserEntity entity){
        if(null != entity.getToken()){
            mToken = entity.getToken();
        }
        if(null != entity.getUsername()){
            mUsername = entity.getUsername();
        }
        // Because equals and hashCode depend on mCid, changing it here while this object sits in a
        // HashSet or HashMap key leaves it filed under its old hash.
        if(0 != entity.getCid()){
            mCid = entity.getCid();
        }
        if(null != entity.getName()){
            mName = entity.getName();
        }
        if(null != entity.getPhone()){
            mPhone = entity.getPhone();
        }
        if(0 != entity.getCredit()){
            mCredit = entity.getCredit();
        }
        if(null != entity.getCreatedAt()){
            mCreatedAt = entity.getCreatedAt();
        }
        if(null != entity.getPassword()){
            mPassword = entity.getPassword();
        }
        if(null != entity.getAddress()){
            mAddress = entity.getAddress();
        }
        if(null != entity.getInviteCode()){
            mInviteCode = entity.getInviteCode();
        }
        if(null != entity.getUnit()){
            mUnit = entity.getUnit();
        }
        if(null != entity.getBuzz()){
            mbuzz = entity.getBuzz();
        }
    }

    /**
     * Guava's Objects.hashCode boxes the cid and hashes it as a one-element array, so a cid of 7
     * gives 31 + 7 = 38; it agrees with equals because both use only mCid.
     */
    @Override
    public int hashCode(){
        return Objects.hashCode(mCid);
    }

    /**
     * The class is final, so the getClass check admits only UserEntity instances, and
     * Objects.equal compares the boxed cids by value.
     */
    @Override
    public boolean equals(Object obj){
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;

        UserEntity user = (UserEntity)obj;
        return Objects.equal(mCid, user.mCid);
    }
}
