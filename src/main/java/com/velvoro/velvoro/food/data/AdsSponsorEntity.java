/*
 * Gson reads a title and a list of AdsSponsorItemEntity. A missing "items" key leaves the list
 * null, while "items": [] gives an empty list, so callers must handle both.
 */
package com.velvoro.velvoro.food.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 会员福利（赞助商广告）列表
 */
public class AdsSponsorEntity {

    @SerializedName("title")
    private String title;
    @SerializedName("items")
    private List<AdsSponsorItemEntity> items;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<AdsSponsorItemEntity> getItems() {
        return items;
    }

    public void setItems(List<AdsSponsorItemEntity> items) {
        this.items = items;
    }
}
