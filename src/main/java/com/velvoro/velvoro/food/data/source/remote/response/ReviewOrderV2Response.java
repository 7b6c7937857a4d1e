/*
 * Holds the outcome of a review that covers two parts, the service and the shop, with a success
 * flag and an error text for each. A nested bean adds extra order and driver details. No field has
 * a SerializedName, so the snake_case field names are matched to the JSON keys by name.
 */
package com.velvoro.velvoro.food.data.source.remote.response;

public class ReviewOrderV2Response {

    /**
     * The two success fields are int flags, not booleans, and each is 0 when its key is absent.
     */
    private int review_service_success;
    private int review_shop_success;
    /**
     * The service and shop errors are separate strings, so one part can succeed while the other
     * carries an error.
     */
    private String error_can_review_service;
    private String error_can_review_shop;
    private ExtraInfoBean extra_info;

    public int getReview_service_success() {
        return review_service_success;
    }

    public void setReview_service_success(int review_service_success) {
        this.review_service_success = review_service_success;
    }

    public int getReview_shop_success() {
        return review_shop_success;
    }

    public void setReview_shop_success(int review_shop_success) {
        this.review_shop_success = review_shop_success;
    }

    public String getError_can_review_service() {
        return error_can_review_service;
    }

    public void setError_can_review_service(String error_can_review_service) {
        this.error_can_review_service = error_can_review_service;
    }

    public String getError_can_review_shop() {
        return error_can_review_shop;
    }

    public void setError_can_review_shop(String error_can_review_shop) {
        this.error_can_review_shop = error_can_review_shop;
    }

    public ExtraInfoBean getExtra_info() {
        return extra_info;
    }

    public void setExtra_info(ExtraInfoBean extra_info) {
        this.extra_info = extra_info;
    }

    /**
     * Holds extra details returned with the review: the order's grand total, the driver's nickname
     * and avatar, the current gateway and a title.
     */
    public static class ExtraInfoBean {

        /**
         * The grand total is kept as a string, so any arithmetic on it needs parsing first.
         */
        private String order_grand_total;
        private String driver_nickname;
        private String driver_avatar;
        private String current_gateway;
        private String title;

        public String getOrder_grand_total() {
            return order_grand_total;
        }

        public void setOrder_grand_total(String order_grand_total) {
            this.order_grand_total = order_grand_total;
        }

        public String getDriver_nickname() {
            return driver_nickname;
        }

        public void setDriver_nickname(String driver_nickname) {
            this.driver_nickname = driver_nickname;
        }

        public String getDriver_avatar() {
            return driver_avatar;
        }

        public void setDriver_avatar(String driver_avatar) {
            this.driver_avatar = driver_avatar;
        }

        public String getCurrent_gateway() {
            return current_gateway;
        }

        public void setCurrent_gateway(String current_gateway) {
            this.current_gateway = current_gateway;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
