/*
 * Describes one coupon or discount as Gson parses it. Annotated fields take their JSON key from
 * SerializedName, while unannotated ones such as shop_ids, discount_group, valid, shop_id, error
 * and isSelected are matched by their own field names. The accessors only store and return values;
 * nothing here computes or validates. Public constants give callers shared names for list keys,
 * auto-match modes and the 0/1 used and valid codes.
 */
package com.velvoro.velvoro.food.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@dagger.Module
public final class CouponEntity {

    /**
     * Key strings kept in one place so callers spell the coupon list, shop list, used-coupon list
     * and code keys the same way.
     */
    public static final String COUPONLIST = "coupon";
    public static final String SHOPLIST = "shop";
    public static final String USEDCOUPONLIST = "used_coupon";
    public static final String COUPON_CODE = "coupon_code";
    public static final String PROMO_CODE = "promotion_code";
    /**
     * Auto-match mode codes; the values jump from 3 to 10, so they cannot serve as a dense array
     * index.
     */
    public static final int AUTO_MATCH_0_IN_SHOP = 0;
    public static final int AUTO_MATCH_1_IN_SHOP_MEMBER = 1;
    public static final int AUTO_MATCH_2_IN_SHOP_OVERLOG = 2;
    public static final int AUTO_MATCH_3_IN_ALL = 3;
    public static final int AUTO_MATCH_10_IN_BEST = 10;
    /**
     * USED_NO and VALID_INVALID are both 0, and USED_YES and VALID_ACTIVATE are both 1, so a value
     * alone does not show which pair it belongs to; keep each comparison within one pair.
     */
    public static final int USED_NO = 0;
    public static final int USED_YES = 1;
    public static final int VALID_ACTIVATE = 1;
    public static final int VALID_INVALID = 0;
    @SerializedName("id")
    private int mId;
    /**
     * Held as one string and unannotated, so its JSON key is shop_ids; the separate int shop_id
     * below holds a single number.
     */
    private String shop_ids;// 减免店 id
    /**
     * 代金券的 Code
     */
    @SerializedName("code")
    private String code;

    /**
     * Null when the response omits valid_products; an empty JSON array gives an empty list
     * instead.
     */
    @SerializedName("valid_products")
    private List<ProductEntity> mValidproduct;// 有效商品列表

    @SerializedName("title")
    private String mTitle;// 代金券标题
    @SerializedName("event")
    private String mEvent;// 活动标题
    /**
     * The amount stays a string exactly as the server sent it, including any formatting, so parse
     * it before arithmetic. A JSON number here is accepted too, because Gson turns it into text: 5
     * becomes "5".
     */
    @SerializedName("amount")
    private String mValue;
    @SerializedName("discount_desc")
    private String mDiscountDesc; // 代金券简述
    @SerializedName("code_img")
    private String codeImage; //折扣码图片
    @SerializedName("discount_type")
    private String mDiscountType; //折扣类型
    @SerializedName("end_date")
    private String mEndDate; // 优惠券结束日期
    @SerializedName("start_date")
    private String mStartDate;// 优惠券开始日期
    @SerializedName("rule_desc")
    private String ruleDesc;// 可使用使用规则简述
    private String discount_group;
    /**
     * Parsed as a float, so a missing key leaves 0.0f, and float keeps about seven significant
     * digits, so a value such as 0.1 is only approximated.
     */
    @SerializedName("actual_amount")
    private float mActualAmount;
    /**
     * Not annotated, so Gson maps it from a key literally named isSelected; it defaults to false.
     */
    private boolean isSelected;
    @SerializedName("used")
    private int mUsed;
    @SerializedName("code_type")
    private String mCodeType;
    /**
     * Defaults to 0, which equals VALID_INVALID, when the key is absent.
     */
    private int valid;
    private int shop_id;
    private String error;
    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public int getShop_id() {
        return shop_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public String getShop_ids() {
        return shop_ids;
    }

    public void setShop_ids(String shop_ids) {
        this.shop_ids = shop_ids;
    }

    public int getValid() {
        return valid;
    }

    public void setValid(int valid) {
        this.valid = valid;
    }

    public String getDiscount_group() {
        return discount_group;
    }

    public void setDiscount_group(String discount_group) {
        this.discount_group = discount_group;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public float getmActualAmount() {
        return mActualAmount;
    }

    public void setmActualAmount(float mActualAmount) {
        this.mActualAmount = mActualAmount;
    }


    public String getmEvent() {
        return mEvent;
    }

    public void setmEvent(String mEvent) {
        this.mEvent = mEvent;
    }

    public int getmId() {
        return mId;
    }

    public void setmId(int mId) {
        this.mId = mId;
    }

    public String getmTitle() {
        return mTitle;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public String getmValue() {
        return mValue;
    }

    public void setmValue(String mValue) {
        this.mValue = mValue;
    }

    public int getmUsed() {
        return mUsed;
    }

    public void setmUsed(int mUsed) {
        this.mUsed = mUsed;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getmDiscountDesc() {
        return mDiscountDesc;
    }

    public void setmDiscountDesc(String mDiscountDesc) {
        this.mDiscountDesc = mDiscountDesc;
    }

    public String getCodeImage() {
        return codeImage;
    }

    public void setCodeImage(String codeImage) {
        this.codeImage = codeImage;
    }

    public String getmDiscountType() {
        return mDiscountType;
    }

    public void setmDiscountType(String mDiscountType) {
        this.mDiscountType = mDiscountType;
    }

    public String getmEndDate() {
        return mEndDate;
    }

    public void setmEndDate(String mEndDate) {
        this.mEndDate = mEndDate;
    }

    public String getmStartDate() {
        return mStartDate;
    }

    public void setmStartDate(String mStartDate) {
        this.mStartDate = mStartDate;
    }

    public String getRuleDesc() {
        return ruleDesc;
    }

    public void setRuleDesc(String ruleDesc) {
        this.ruleDesc = ruleDesc;
    }

    public String getmCodeType() {
        return mCodeType;
    }

    public void setmCodeType(String mCodeType) {
        this.mCodeType = mCodeType;
    }

    public List<ProductEntity> getmValidproduct() {
        return mValidproduct;
    }

    public void setmValidproduct(List<ProductEntity> mValidproduct) {
        this.mValidproduct = mValidproduct;
    }

    /**
     * Static nested type, so instances need no enclosing CouponEntity; its fields carry no
     * annotations, and order_limit_times falls back to 0 when missing.
     */
    public static class OptionsBean {

        private String discount_message;
        private String discount_tag;
        private int order_limit_times;
        private String discount_desc;

        public String getDiscount_message() {
            return discount_message;
        }

        public void setDiscount_message(String discount_message) {
            this.discount_message = discount_message;
        }

        public String getDiscount_tag() {
            return discount_tag;
        }

        public void setDiscount_tag(String discount_tag) {
            this.discount_tag = discount_tag;
        }

        public int getOrder_limit_times() {
            return order_limit_times;
        }

        public void setOrder_limit_times(int order_limit_times) {
            this.order_limit_times = order_limit_times;
        }

        public String getDiscount_desc() {
            return discount_desc;
        }

        public void setDiscount_desc(String discount_desc) {
            this.discount_desc = discount_desc;
        }
    }

}
