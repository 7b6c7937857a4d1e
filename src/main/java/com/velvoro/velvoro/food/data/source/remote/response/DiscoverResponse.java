/*
 * Gson response for the discover page, holding the banner list and the card list read from the
 * banners and cards keys. Both lists are returned by reference and stay null when their key is
 * absent from the JSON.
 */
package com.velvoro.velvoro.food.data.source.remote.response;

import com.velvoro.velvoro.food.data.BannerEntity;
import com.velvoro.velvoro.food.data.DiscoverCardEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 发现页 response
 */
public class DiscoverResponse {

    @SerializedName("banners")
    private List<BannerEntity> banners;
    @SerializedName("cards")
    private List<DiscoverCardEntity> cards;

    public List<BannerEntity> getBanners() {
        return banners;
    }

    public void setBanners(List<BannerEntity> banners) {
        this.banners = banners;
    }

    public List<DiscoverCardEntity> getCards() {
        return cards;
    }

    public void setCards(List<DiscoverCardEntity> cards) {
        this.cards = cards;
    }
}
