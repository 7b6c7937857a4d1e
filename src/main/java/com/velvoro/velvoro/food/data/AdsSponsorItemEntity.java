/*
 * Holds one sponsored ad item: id, title, content, start time, a custom description, claim text,
 * claim status, claim page URL, a card setting id and a customer claim status. No field carries a
 * Gson annotation, so if Gson reads this class it matches JSON keys to the field names as written,
 * such as begin_at and html_url.
 */
package com.velvoro.velvoro.food.data;

public class AdsSponsorItemEntity {

    /**
     * Named values 0 and 1 for the claim flags; the existing field comment marks claim_status as
     * whether the reward can be claimed. An unset int field is 0, so a missing value reads as
     * CLAIM_STATUS_NO.
     */
    public static final int CLAIM_STATUS_NO = 0;
    public static final int CLAIM_STATUS_YES = 1;

    private int aid;
    private String title;
    private String content;
    private long begin_at;

    /**
     * desc : 自定义字段
     * claim_desc ： 自定义字段
     * claim_status ： 是否可领奖
     * html_url : 领奖的页面
     */
    private String desc;
    private String claim_desc;
    private int claim_status;
    private String html_url;

    private int card_setting_id;
    /**
     * Kept separate from claim_status and also 0 when unset, which equals CLAIM_STATUS_NO.
     */
    private int customer_claim_status;

    public int getAid() {
        return aid;
    }

    public void setAid(int aid) {
        this.aid = aid;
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

    public long getBegin_at() {
        return begin_at;
    }

    public void setBegin_at(long begin_at) {
        this.begin_at = begin_at;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getClaim_desc() {
        return claim_desc;
    }

    public void setClaim_desc(String claim_desc) {
        this.claim_desc = claim_desc;
    }

    public String getHtml_url() {
        return html_url;
    }

    public void setHtml_url(String html_url) {
        this.html_url = html_url;
    }

    public int getCard_setting_id() {
        return card_setting_id;
    }

    public void setCard_setting_id(int card_setting_id) {
        this.card_setting_id = card_setting_id;
    }

    public int getClaim_status() {
        return claim_status;
    }

    public void setClaim_status(int claim_status) {
        this.claim_status = claim_status;
    }

    public int getCustomer_claim_status() {
        return customer_claim_status;
    }

    public void setCustomer_claim_status(int customer_claim_status) {
        this.customer_claim_status = customer_claim_status;
    }
}
