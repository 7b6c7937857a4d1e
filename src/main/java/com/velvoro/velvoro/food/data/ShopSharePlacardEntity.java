/*
 * Carries a single share image URL; with no @SerializedName, Gson binds the JSON key
 * share_image_url by the field's own name.
 */
package com.velvoro.velvoro.food.data;

public  class ShopSharePlacardEntity {
    private String share_image_url;

    public String getShare_image_url() {
        return share_image_url;
    }

    public void setShare_image_url(String share_image_url) {
        this.share_image_url = share_image_url;
    }
}
