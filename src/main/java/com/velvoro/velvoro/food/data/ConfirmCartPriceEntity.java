/*
 * Gson turns one JSON reply into this tree: a top-level object with static nested classes for the
 * payment options and their saved card, the money summary, the delivery estimate, the order check
 * and the membership offers. The nested classes are static so that Gson can build them without an
 * outer instance. ConfirmContract.View.showPrice takes the Delivery, ConfirmSummary and
 * ConfirmPlace parts together, and showPaymentMethod takes the payment type list. Absent keys
 * leave objects and lists null and numbers 0, and unlike AdjustPriceEntity this class is not
 * Serializable.
 */
package com.velvoro.velvoro.food.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 购物车算价（cart/calculate）结果
 */
public class ConfirmCartPriceEntity {

    /**
     * This list is null when the key is absent but empty for "payment_types": [], so a caller
     * listing methods must treat both cases as having no methods.
     */
    @SerializedName("payment_types")
    private List<ConfirmPaymentTypes> confirmPaymentTypes;
    @SerializedName("products")
    private List<ProductEntity> mProduct;
    /**
     * The cart id is kept as a String, so it is passed on as text and never parsed here.
     */
    @SerializedName("cart_id")
    private String mCartId;
    @SerializedName("summary")
    private ConfirmSummary mSummary;
    @SerializedName("delivery")
    private Delivery mDelivery;
    @SerializedName("place")
    private ConfirmPlace mPlace;
    /**
     * ConfirmSummary also carries discount and discount_desc, so discount figures appear in two
     * places in the reply.
     */
    @SerializedName("discount")
    private ConfirmDiscountEntity mDiscount;
    /**
     * The value is an int rather than a boolean and is 0 when absent.
     * ConfirmContract.View.enableTips(0) hides the tip row and sets the tip to 0.
     */
    @SerializedName("enable_tips")
    private int enableTips;
    /**
     * The same MembershipBean shape serves this single offer and each entry of membership_coupons
     * below.
     */
    @SerializedName("membership")
    private MembershipBean membership;
    /**
     * This list is null when the key is absent, and each entry carries its own
     * membership_product_id.
     */
    @SerializedName("membership_coupons")
    private List<MembershipBean> memberShipCoupons;

    public List<ConfirmPaymentTypes> getConfirmPaymentTypes() {
        return confirmPaymentTypes;
    }

    public void setConfirmPaymentTypes(List<ConfirmPaymentTypes> confirmPaymentTypes) {
        this.confirmPaymentTypes = confirmPaymentTypes;
    }

    public List<ProductEntity> getmProduct() {
        return mProduct;
    }

    public void setmProduct(List<ProductEntity> mProduct) {
        this.mProduct = mProduct;
    }

    public String getmCartId() {
        return mCartId;
    }

    public void setmCartId(String mCartId) {
        this.mCartId = mCartId;
    }

    public ConfirmSummary getmSummary() {
        return mSummary;
    }

    public void setmSummary(ConfirmSummary mSummary) {
        this.mSummary = mSummary;
    }

    public Delivery getmDelivery() {
        return mDelivery;
    }

    public void setmDelivery(Delivery mDelivery) {
        this.mDelivery = mDelivery;
    }

    public ConfirmPlace getmPlace() {
        return mPlace;
    }

    public void setmPlace(ConfirmPlace mPlace) {
        this.mPlace = mPlace;
    }

    public ConfirmDiscountEntity getmDiscount() {
        return mDiscount;
    }

    public void setmDiscount(ConfirmDiscountEntity mDiscount) {
        this.mDiscount = mDiscount;
    }

    public int getEnableTips() {
        return enableTips;
    }

    public void setEnableTips(int enableTips) {
        this.enableTips = enableTips;
    }

    public MembershipBean getMembership() {
        return membership;
    }

    public void setMembership(MembershipBean membership) {
        this.membership = membership;
    }

    public List<MembershipBean> getMemberShipCoupons() {
        return memberShipCoupons;
    }

    public void setMemberShipCoupons(List<MembershipBean> memberShipCoupons) {
        this.memberShipCoupons = memberShipCoupons;
    }

    /**
     * Each instance is one payment option. payment_type is a key string of the kind
     * ConfirmOrderDialog switches on, such as "onlinepay" or "bvcadt"; a key that dialog does not
     * list falls to its wallet icon and hint label.
     */
    public static class ConfirmPaymentTypes {

        @SerializedName("payment_type")
        private String payment_type;
        /**
         * The fee is 0 when the key is absent, which cannot be told apart from a fee of 0.
         */
        @SerializedName("payment_fee")
        private float payment_fee;
        /**
         * This is an int flag, 0 when absent, and nothing here ensures that only one entry in the
         * list is marked as default.
         */
        @SerializedName("is_default")
        private int is_default;
        /**
         * Presenter.setIsSupportExpressPayment treats 1 as charging a card order through
         * expressCreateCharge. This field keeps the same int form and reads 0 when absent.
         */
        @SerializedName("is_support_express_payment")
        private int is_support_express_payment;
        /**
         * The card is null when the key is missing or null in the JSON.
         */
        @SerializedName("card")
        private CardBean card;

        public String getPayment_type() {
            return payment_type;
        }

        public void setPayment_type(String payment_type) {
            this.payment_type = payment_type;
        }

        public float getPayment_fee() {
            return payment_fee;
        }

        public void setPayment_fee(float payment_fee) {
            this.payment_fee = payment_fee;
        }

        public int getIs_default() {
            return is_default;
        }

        public void setIs_default(int is_default) {
            this.is_default = is_default;
        }

        public int getIs_support_express_payment() {
            return is_support_express_payment;
        }

        public void setIs_support_express_payment(int is_support_express_payment) {
            this.is_support_express_payment = is_support_express_payment;
        }

        public CardBean getCard() {
            return card;
        }

        public void setCard(CardBean card) {
            this.card = card;
        }

        /**
         * Holds the saved card details as the server sends them; only brand, last4 and expiry are
         * held, not a full card number.
         */
        public static class CardBean {

            @SerializedName("brand")
            private String brand;
            /**
             * last4 is a String, so leading zeros survive: "0042" stays "0042", where an int would
             * give 42.
             */
            @SerializedName("last4")
            private String last4;
            /**
             * Month and year are separate ints, both 0 when absent, and nothing here checks their
             * range or whether the card has expired.
             */
            @SerializedName("exp_month")
            private int exp_month;
            @SerializedName("exp_year")
            private int exp_year;

            public String getBrand() {
                return brand;
            }

            public void setBrand(String brand) {
                this.brand = brand;
            }

            public String getLast4() {
                return last4;
            }

            public void setLast4(String last4) {
                this.last4 = last4;
            }

            public int getExp_month() {
                return exp_month;
            }

            public void setExp_month(int exp_month) {
                this.exp_month = exp_month;
            }

            public int getExp_year() {
                return exp_year;
            }

            public void setExp_year(int exp_year) {
                this.exp_year = exp_year;
            }
        }
    }

    /**
     * Holds the money figures computed by the server; this class does no arithmetic on them.
     */
    public static class ConfirmSummary {

        @SerializedName("subtotal")
        private float subtotal;
        /**
         * Two figures come with an org_ twin: org_subtotal beside subtotal and org_shipping_fee
         * beside shipping_fee. The server sends both, and nothing here derives one from the other.
         */
        @SerializedName("org_subtotal")
        private float org_subtotal;
        @SerializedName("discount")
        private float discount;
        /**
         * This is free text paired with discount and is null when absent.
         */
        @SerializedName("discount_desc")
        private String discount_desc;
        @SerializedName("tax")
        private float tax;
        @SerializedName("shipping_fee")
        private float shipping_fee;
        @SerializedName("org_shipping_fee")
        private float org_shipping_fee;
        /**
         * distance is a float from the server, and this class attaches no unit to it.
         */
        @SerializedName("distance")
        private float distance;
        @SerializedName("service_fee")
        private float service_fee;
        /**
         * Like discount_desc, this is a text companion to a number and is null when absent.
         */
        @SerializedName("service_fee_desc")
        private String service_fee_desc;
        /**
         * grand_total is taken as sent, and this class does not check it against the other fields.
         */
        @SerializedName("grand_total")
        private float grand_total;
        /**
         * This is text only; the membership offer itself is in the top-level membership field.
         */
        @SerializedName("membership_desc")
        private String membership_desc;

        public float getSubtotal() {
            return subtotal;
        }

        public void setSubtotal(float subtotal) {
            this.subtotal = subtotal;
        }

        public float getOrg_subtotal() {
            return org_subtotal;
        }

        public void setOrg_subtotal(float org_subtotal) {
            this.org_subtotal = org_subtotal;
        }

        public float getDiscount() {
            return discount;
        }

        public void setDiscount(float discount) {
            this.discount = discount;
        }

        public String getDiscount_desc() {
            return discount_desc;
        }

        public void setDiscount_desc(String discount_desc) {
            this.discount_desc = discount_desc;
        }

        public float getTax() {
            return tax;
        }

        public void setTax(float tax) {
            this.tax = tax;
        }

        public float getShipping_fee() {
            return shipping_fee;
        }

        public void setShipping_fee(float shipping_fee) {
            this.shipping_fee = shipping_fee;
        }

        public float getOrg_shipping_fee() {
            return org_shipping_fee;
        }

        public void setOrg_shipping_fee(float org_shipping_fee) {
            this.org_shipping_fee = org_shipping_fee;
        }

        public float getDistance() {
            return distance;
        }

        public void setDistance(float distance) {
            this.distance = distance;
        }

        public float getService_fee() {
            return service_fee;
        }

        public void setService_fee(float service_fee) {
            this.service_fee = service_fee;
        }

        public String getService_fee_desc() {
            return service_fee_desc;
        }

        public void setService_fee_desc(String service_fee_desc) {
            this.service_fee_desc = service_fee_desc;
        }

        public float getGrand_total() {
            return grand_total;
        }

        public void setGrand_total(float grand_total) {
            this.grand_total = grand_total;
        }

        public String getMembership_desc() {
            return membership_desc;
        }

        public void setMembership_desc(String membership_desc) {
            this.membership_desc = membership_desc;
        }
    }

    /**
     * Delivery holds one field, the expected delivery time. It is kept as the server's String with
     * no date parsing here, so its format is whatever arrives.
     */
    public static class Delivery {

        @SerializedName("expectant_delivered_at")
        private String expectant_delivered_at;

        public String getExpectant_delivered_at() {
            return expectant_delivered_at;
        }

        public void setExpectant_delivered_at(String expectant_delivered_at) {
            this.expectant_delivered_at = expectant_delivered_at;
        }
    }

    /**
     * ConfirmPlace is the server's check of the order. View.showPrice receives it as its third
     * argument.
     */
    public static class ConfirmPlace {

        /**
         * status is an int code with no constants defined here, and it is 0 when the key is
         * absent.
         */
        @SerializedName("status")
        private int status;
        @SerializedName("error")
        private String error;
        /**
         * codes is a single String rather than a list, so several codes arrive in whatever joined
         * form the server uses.
         */
        @SerializedName("codes")
        private String codes;
        /**
         * check_price is a float sent with the check, and this class does not compare it with
         * grand_total.
         */
        @SerializedName("check_price")
        private float check_price;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getError() {
            return error;
        }

        public void setError(String error) {
            this.error = error;
        }

        public String getCodes() {
            return codes;
        }

        public void setCodes(String codes) {
            this.codes = codes;
        }

        public float getCheck_price() {
            return check_price;
        }

        public void setCheck_price(float check_price) {
            this.check_price = check_price;
        }
    }

    /**
     * One membership offer; the same shape serves the top-level offer taken by View.showMemberView
     * and the membership_coupons entries taken by showMemberCouponView.
     */
    public static class MembershipBean {

        /**
         * open is an int flag, 0 when the key is absent, and no constants for it are defined here.
         */
        @SerializedName("open")
        private int open;
        @SerializedName("title")
        private String title;
        @SerializedName("content")
        private String content;
        @SerializedName("desc")
        private String desc;
        /**
         * The JSON key is desc_url, but the field and its accessors use descUrl, unlike the
         * snake_case names around it.
         */
        @SerializedName("desc_url")
        private String descUrl;
        /**
         * Only price is numeric; org_price and price_desc are kept as the text received and are
         * never calculated here.
         */
        @SerializedName("price")
        private float price;
        @SerializedName("org_price")
        private String org_price;
        @SerializedName("price_desc")
        private String price_desc;
        /**
         * The id is 0 when absent, and Presenter.setMembershipProductId takes the same int form.
         */
        @SerializedName("membership_product_id")
        private int membership_product_id;

        public int getOpen() {
            return open;
        }

        public void setOpen(int open) {
            this.open = open;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getDescUrl() {
            return descUrl;
        }

        public void setDescUrl(String descUrl) {
            this.descUrl = descUrl;
        }

        public float getPrice() {
            return price;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public String getOrg_price() {
            return org_price;
        }

        public void setOrg_price(String org_price) {
            this.org_price = org_price;
        }

        public String getPrice_desc() {
            return price_desc;
        }

        public void setPrice_desc(String price_desc) {
            this.price_desc = price_desc;
        }

        public int getMembership_product_id() {
            return membership_product_id;
        }

        public void setMembership_product_id(int membership_product_id) {
            this.membership_product_id = membership_product_id;
        }
    }
}
