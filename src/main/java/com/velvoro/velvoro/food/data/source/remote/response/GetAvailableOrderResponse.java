/*
 * Holds one order record with timing, payment, totals, tips, driver details and shop data, exposed
 * by plain getters and setters with no checks.
 */
package com.velvoro.velvoro.food.data.source.remote.response;

import com.velvoro.velvoro.food.data.DriverInfoBean;

public class GetAvailableOrderResponse {

    /**
     * No field carries a SerializedName, so when Gson reads this type with default naming, each
     * JSON key must equal the field name, underscores included.
     */
    private String order_id;
    private String order_time;
    private String delivered_at;
    private String finished_at;
    private String payment_type;
    /**
     * Grand total and shipping amount are strings while tips_amount is a float, so adding them
     * together needs parsing first.
     */
    private String grand_total;
    private String shipping_amount;
    private float tips_amount;
    /**
     * Driver details nest as a DriverInfoBean and are null when absent from the data.
     */
    private DriverInfoBean driver_info;
    private String shop_name;
    private String shop_thumb;
    /**
     * Order and shop ids are kept as strings, so compare them as text, not as numbers.
     */
    private String shop_id;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_time() {
        return order_time;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public String getDelivered_at() {
        return delivered_at;
    }

    public void setDelivered_at(String delivered_at) {
        this.delivered_at = delivered_at;
    }

    public String getFinished_at() {
        return finished_at;
    }

    public void setFinished_at(String finished_at) {
        this.finished_at = finished_at;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    public String getGrand_total() {
        return grand_total;
    }

    public void setGrand_total(String grand_total) {
        this.grand_total = grand_total;
    }

    public String getShipping_amount() {
        return shipping_amount;
    }

    public void setShipping_amount(String shipping_amount) {
        this.shipping_amount = shipping_amount;
    }

    public float getTips_amount() {
        return tips_amount;
    }

    public void setTips_amount(float tips_amount) {
        this.tips_amount = tips_amount;
    }

    public DriverInfoBean getDriver_info() {
        return driver_info;
    }

    public void setDriver_info(DriverInfoBean driver_info) {
        this.driver_info = driver_info;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getShop_thumb() {
        return shop_thumb;
    }

    public void setShop_thumb(String shop_thumb) {
        this.shop_thumb = shop_thumb;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }
}
