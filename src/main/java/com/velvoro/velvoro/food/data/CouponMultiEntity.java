/*
 * Wraps one row for a multi-type list through the adapter library's MultiItemEntity: getItemType
 * returns fieldType, which the multi-type adapter uses as the row's view type (TITLE_ITEM,
 * COUPON_ITEM or SELECTED_ITEM). The three-argument constructor also records a discount group and
 * description, while the one-argument form leaves both null. Equality uses only fieldType and
 * discount_group, so the description, collapse flag and wrapped coupon never affect it.
 */
package com.velvoro.velvoro.food.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.Objects;

public class CouponMultiEntity implements MultiItemEntity {
    public static final int TITLE_ITEM = 0;
    public static final int COUPON_ITEM = 1;
    public static final int SELECTED_ITEM = 2;
    public static final String DISCOUNT_GROUP_NORMAL = "normal_discount";
    public static final String DISCOUNT_GROUP_INTERNAL = "internal_discount";
    public static final String DISCOUNT_GROUP_MEMBER = "member_discount";
    public static final String DISCOUNT_GROUP_OVERLAP = "overlap_discount";

    /**
     * These status codes share the values 0 and 1 with TITLE_ITEM and COUPON_ITEM, and no field
     * here stores them.
     */
    public static final int STATUS_ENABLE = 0;
    public static final int STATUS_UN_ENABLE = 1;
    private int fieldType;
    private boolean isCollapse;
    private String discount_group;
    private String desc;
    private CouponEntity couponMultiItemEntity;

    @Override
    public int getItemType() {
        return fieldType;
    }

    public void setFieldType(int fieldType) {
        this.fieldType = fieldType;
    }

    public boolean isCollapse() {
        return isCollapse;
    }

    public void setCollapse(boolean collapse) {
        isCollapse = collapse;
    }

    public CouponMultiEntity(int fieldType, String discount_group, String desc) {
        this.fieldType = fieldType;
        this.discount_group = discount_group;
        this.desc = desc;
    }

    public CouponMultiEntity(int fieldType) {
        this.fieldType = fieldType;
    }

    public String getDiscount_group() {
        return discount_group;
    }

    public void setDiscount_group(String discount_group) {
        this.discount_group = discount_group;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public CouponEntity getCouponMultiItemEntity() {
        return couponMultiItemEntity;
    }

    public void setCouponMultiItemEntity(CouponEntity couponMultiItemEntity) {
        this.couponMultiItemEntity = couponMultiItemEntity;
    }

    /**
     * Two coupon rows in the same group compare equal even when they wrap different coupons or
     * carry different descriptions. As a result, contains, indexOf and remove on a list match the
     * first such row.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CouponMultiEntity that = (CouponMultiEntity) o;
        return fieldType == that.fieldType &&
                Objects.equals(discount_group, that.discount_group);
    }

    /**
     * Both hashed fields are mutable; changing fieldType or discount_group while the object sits
     * in a HashSet or is used as a HashMap key leaves it in the wrong bucket.
     */
    @Override
    public int hashCode() {
        return Objects.hash(fieldType, discount_group);
    }
}
