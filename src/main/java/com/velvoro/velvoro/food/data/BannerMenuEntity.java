/*
 * Gson fills five String fields from the named JSON keys. mipmapId has no @SerializedName tag, so
 * Gson matches it by its own field name and otherwise leaves it at 0.
 */
package com.velvoro.velvoro.food.data;

import com.google.gson.annotations.SerializedName;

/**
 * 首页菜单项
 */
public class BannerMenuEntity {

    @SerializedName("name")
    private String name;
    @SerializedName("icon")
    private String icon;
    @SerializedName("image")
    private String image;
    @SerializedName("event_url")
    private String event_url;
    @SerializedName("action")
    private String action;
    /**
     * A JSON key literally named "mipmapId" would fill this field. Without that key it stays 0
     * until setMipmapId is called.
     */
    private int mipmapId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getEvent_url() {
        return event_url;
    }

    public void setEvent_url(String event_url) {
        this.event_url = event_url;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int getMipmapId() {
        return mipmapId;
    }

    public void setMipmapId(int mipmapId) {
        this.mipmapId = mipmapId;
    }
}
