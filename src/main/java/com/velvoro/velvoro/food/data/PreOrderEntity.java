/*
 * Gson model of pre-order settings: an enabled flag, ahead_days and ahead_mins counts, the shift
 * list, and the selectable days as PreOrderDayEntity. Apart from the day class's equals and
 * hashCode, which compare days by value, every member is a getter or setter.
 */
package com.velvoro.velvoro.food.data;

import androidx.annotation.Nullable;

import com.google.common.base.Objects;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PreOrderEntity implements Serializable {

    private List<String> mValidShifts;

    public List<String> getmValidShifts() {
        return mValidShifts;
    }

    public void setmValidShifts(List<String> mValidShifts) {
        this.mValidShifts = mValidShifts;
    }

    @SerializedName("enabled")
    private int mEnabled;

    @SerializedName("ahead_days")
    private int mAheadDays;

    public void setEnabled(int mEnabled) {
        this.mEnabled = mEnabled;
    }

    public void setAheadDays(int mAheadDays) {
        this.mAheadDays = mAheadDays;
    }

    public void setmAheadMin(int mAheadMin) {
        this.mAheadMin = mAheadMin;
    }

    /**
     * A primitive int, so it is never null; a missing ahead_mins reads as 0.
     */
    @SerializedName("ahead_mins")
    @Nullable
    private int mAheadMin;

    @SerializedName("shifts")
    @Nullable
    private List<String> mShifts;

    @SerializedName("days")
    @Nullable
    private List<PreOrderDayEntity> mDays;

    public int getEnabled() {
        return mEnabled;
    }

    public int getAheadDays() {
        return mAheadDays;
    }

    public int getmAheadMin() {
        return mAheadMin;
    }

    @Nullable
    public List<String> getShifts() {
        return mShifts;
    }

    public void setShifts(@Nullable List<String> mShifts) {
        this.mShifts = mShifts;
    }

    @Nullable
    public List<PreOrderDayEntity> getDays() {
        return mDays;
    }

    public void setDays(@Nullable List<PreOrderDayEntity> mDays) {
        this.mDays = mDays;
    }

    /**
     * Non-static inner class; building one in code needs an enclosing PreOrderEntity.
     */
    public final class PreOrderDayEntity implements Serializable {

        @SerializedName("day")
        @Nullable
        private String mDay;
        @SerializedName("dayOfWeek")
        private String mDayOfWeek;

        @Nullable
        public String getDay() {
            return mDay;
        }

        public void setDay(@Nullable String mDay) {
            this.mDay = mDay;
        }

        public String getDayOfWeek() {
            return mDayOfWeek;
        }

        public void setDayOfWeek(String mDayOfWeek) {
            this.mDayOfWeek = mDayOfWeek;
        }

        /**
         * Hashes both fields together, matching equals, so equal days always hash alike; null
         * fields are allowed.
         */
        @Override public int hashCode() {
            return Objects.hashCode(mDay, mDayOfWeek);
        }

        @Override public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null || getClass() != obj.getClass()) return false;
            PreOrderDayEntity that = (PreOrderDayEntity) obj;
            // Guava's Objects.equal treats two nulls as equal, so two entries with null day and
            // the same dayOfWeek compare equal, which lets contains and indexOf find a day by
            // value.
            return Objects.equal(mDay, that.mDay) && Objects.equal(mDayOfWeek, that.mDayOfWeek);
        }
    }
}
