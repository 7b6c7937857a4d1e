/*
 * Gson-mapped rating tags for two targets, read from the JSON objects "customer2service" and
 * "customer2shop". In each, the keys "1" to "5" hold the list of tag strings for that star level.
 * The two nested classes have the same shape and differ only in which object fills them. A target
 * or star key missing from the JSON leaves its field null, since none of the fields has an
 * initializer.
 */
package com.velvoro.velvoro.food.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class RatingTagsEntity  {

    @SerializedName("customer2service")
    private Customer2Service serviceTag;

    @SerializedName("customer2shop")
    private Customer2Shop shopTag;

    /**
     * Holds the per-star tag lists read from "customer2service".
     */
    public final class Customer2Service{

        /**
         * Field names use starN while the JSON keys are bare digits, because a Java identifier
         * cannot begin with a digit.
         */
        @SerializedName("1")
        private List<String> star1;
        @SerializedName("2")
        private List<String> star2;
        @SerializedName("3")
        private List<String> star3;
        @SerializedName("4")
        private List<String> star4;
        @SerializedName("5")
        private List<String> star5;

        /**
         * Returns the stored list itself, so changes to it are shared with this object, and may
         * return null if key "1" was absent.
         */
        public List<String> getStar1() {
            return star1;
        }

        public void setStar1(List<String> star1) {
            this.star1 = star1;
        }

        public List<String> getStar2() {
            return star2;
        }

        public void setStar2(List<String> star2) {
            this.star2 = star2;
        }

        public List<String> getStar3() {
            return star3;
        }

        public void setStar3(List<String> star3) {
            this.star3 = star3;
        }

        public List<String> getStar4() {
            return star4;
        }

        public void setStar4(List<String> star4) {
            this.star4 = star4;
        }

        public List<String> getStar5() {
            return star5;
        }

        public void setStar5(List<String> star5) {
            this.star5 = star5;
        }
    }
    /**
     * Holds the per-star tag lists read from "customer2shop".
     */
    public final class Customer2Shop{
        /**
         * Same digit-to-starN mapping as Customer2Service; getters return null for any star level
         * absent under customer2shop.
         */
        @SerializedName("1")
        private List<String> star1;
        @SerializedName("2")
        private List<String> star2;
        @SerializedName("3")
        private List<String> star3;
        @SerializedName("4")
        private List<String> star4;
        @SerializedName("5")
        private List<String> star5;

        public List<String> getStar1() {
            return star1;
        }

        public void setStar1(List<String> star1) {
            this.star1 = star1;
        }

        public List<String> getStar2() {
            return star2;
        }

        public void setStar2(List<String> star2) {
            this.star2 = star2;
        }

        public List<String> getStar3() {
            return star3;
        }

        public void setStar3(List<String> star3) {
            this.star3 = star3;
        }

        public List<String> getStar4() {
            return star4;
        }

        public void setStar4(List<String> star4) {
            this.star4 = star4;
        }

        public List<String> getStar5() {
            return star5;
        }

        public void setStar5(List<String> star5) {
            this.star5 = star5;
        }
    }

    /**
     * Null when the JSON had no "customer2service" object.
     */
    public Customer2Service getServiceTag() {
        return serviceTag;
    }

    public void setServiceTag(Customer2Service serviceTag) {
        this.serviceTag = serviceTag;
    }

    /**
     * Null when the JSON had no "customer2shop" object.
     */
    public Customer2Shop getShopTag() {
        return shopTag;
    }

    public void setShopTag(Customer2Shop shopTag) {
        this.shopTag = shopTag;
    }
}
