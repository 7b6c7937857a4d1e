/*
 * Holds one user's profile as Gson maps it from the JSON keys named in each field's SerializedName
 * annotation, with plain getters and setters over the fields. Identity rests on the customer id
 * alone: equals and hashCode both read only mCid, so two copies with different names or addresses
 * still compare equal and collide in hash-based collections.
 */
package com.velvoro.velvoro.food.data.source;

import androidx.annotation.Nullable;

import com.velvoro.velvoro.food.data.MemberEntity;
import com.google.common.base.Objects;
import com.google.gson.annotations.SerializedName;

public class UserDetailEntity {

    @SerializedName("username")
    @Nullable
    private String mUsername;

    @SerializedName("cid")
    private int mCid;

    @SerializedName("name")
    @Nullable
    private String mName;

    /**
     * When reading JSON, Gson fills this field from either "phone" or "phone_num"; when writing,
     * it uses "phone".
     */
    @SerializedName(value ="phone",alternate = "phone_num")
    @Nullable
    private String mPhone;

    @SerializedName("credit")
    private float mCredit;

    @SerializedName("created_at")
    @Nullable
    private String mCreatedAt;

    @SerializedName("order_count")
    private int mOrderCount;

    @SerializedName("coupons_count")
    @Nullable
    private int mCouponCount;

    @SerializedName("password")
    @Nullable
    private String mPassword;

    @SerializedName("address")
    @Nullable
    private String mAddress;
    @SerializedName("address_unit")
    @Nullable
    private String mUnit;
    @SerializedName("address_buzz")
    @Nullable
    private String mbuzz;

    @SerializedName("avatar")
    @Nullable
    private String mAvatar;

    @SerializedName("invite_code")
    private String mInviteCode;

    /**
     * With no SerializedName, Gson matches this field and isDefualtAddress by their Java names.
     */
    private MemberEntity member;

    /* 判断是否为 默认地址
     * 0 不是
     * 1 是
     */
    private int  isDefualtAddress = 0 ;

    public MemberEntity getMember() {
        return member;
    }

    public void setMember(MemberEntity member) {
        this.member = member;
    }

    @Nullable
    public String getInviteCode() {
        return mInviteCode;
    }

    public void setInviteCode(@Nullable String mInviteCode) {
        this.mInviteCode = mInviteCode;
    }


    @Nullable
    public String getUsername() {
        return mUsername;
    }

    public void setUsername(@Nullable String mUsername) {
        this.mUsername = mUsername;
    }

    public int getCid() {
        return mCid;
    }

    public void setCid(int mCid) {
        this.mCid = mCid;
    }

    @Nullable
    public String getName() {
        return mName;
    }

    public void setName(@Nullable String mName) {
        this.mName = mName;
    }

    @Nullable
    public String getPhone() {
        return mPhone;
    }

    public void setPhone(@Nullable String mPhone) {
        this.mPhone = mPhone;
    }

    public float getCredit() {
        return mCredit;
    }

    public void setCredit(float mCredit) {
        this.mCredit = mCredit;
    }

    @Nullable
    public String getCreatedAt() {
        return mCreatedAt;
    }

    public void setCreatedAt(@Nullable String mCreatedAt) {
        this.mCreatedAt = mCreatedAt;
    }

    public String getPassword() {
        return mPassword;
    }

    public void setPassword(String mPassword) {
        this.mPassword = mPassword;
    }

    @Nullable
    public String getAddress() {
        return mAddress;
    }

    public void setAddress(@Nullable String mAddress) {
        this.mAddress = mAddress;
    }

    @Nullable
    public String getUnit() {
        return mUnit;
    }

    public void setUnit(String mUnit) {
        this.mUnit = mUnit;
    }

    @Nullable
    public String getBuzz() {
        return mbuzz;
    }

    public void setBuzz(String mbuzz) {
        this.mbuzz = mbuzz;
    }

    @Nullable
    public String getAvatar() {
        return mAvatar;
    }

    public void setmAvatar(@Nullable String mAvatar) {
        this.mAvatar = mAvatar;
    }

    /**
     * Reads 0 unless it is set or present in the JSON, because the field initializer runs in the
     * implicit no-argument constructor that Gson calls.
     */
    public int getIsDefualtAddress() {
        return isDefualtAddress;
    }

    public void setIsDefualtAddress(@Nullable int isDefualtAddress) {
        this.isDefualtAddress = isDefualtAddress;
    }

    public int getmOrderCount() {
        return mOrderCount;
    }

    public void setmCouponCount(int mCouponCount) {
        this.mCouponCount = mCouponCount;
    }

    public int getmCouponCount() {
        return mCouponCount;
    }


    @Override
    public int hashCode() {
        // Guava's varargs hashCode wraps the boxed mCid in a one-element array, giving 31 + cid;
        // for cid 7 that is 38.
        return Objects.hashCode(mCid);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact class check means a subclass instance never equals a base-class instance, even
        // when both have the same cid.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        UserDetailEntity user = (UserDetailEntity) o;
        // Compares the boxed ids through Guava; only the cid decides equality, which keeps equal
        // objects at the same hashCode.
        return Objects.equal(mCid, user.mCid);
    }
}
