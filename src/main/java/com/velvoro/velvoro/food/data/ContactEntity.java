/*
 * Mutable holder for one contact's user name, address, buzz, phone number and unit, each a plain
 * string stored and returned as given with no checks. A field never set stays null, and the class
 * is final, so no subclass can change these accessors.
 */
package com.velvoro.velvoro.food.data;

public final class ContactEntity {
    private String mUserName;
    private String mAddress;
    private String mBuzz;
    private String mPhoneNum;
    private String mUnit;

    public void setmUserName(String userName) {
        this.mUserName = userName;
    }

    public String getmUserName() {
        return mUserName;
    }

    public String getmAddress() {
        return mAddress;
    }

    public void setmAddress(String address) {
        this.mAddress = address;
    }

    public String getmBuzz() {
        return mBuzz;
    }

    public void setmBuzz(String buzz) {
        this.mBuzz = buzz;
    }

    public String getmPhoneNum() {
        return mPhoneNum;
    }

    public void setmPhoneNum(String phoneNum) {
        this.mPhoneNum = phoneNum;
    }

    public void setmUnit(String unit) {
        this.mUnit = unit;
    }

    public String getmUnit() {
        return mUnit;
    }
}
