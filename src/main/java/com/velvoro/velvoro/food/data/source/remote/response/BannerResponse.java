/*
 * Models the home-screen payload a remote call returns: menu entries, banners, card groups, ads,
 * recommended shops, categories and a few URL strings, each bound by Gson to the JSON key in its
 * annotation. Fields are plain holders with paired getters and setters and no checks, so any key
 * missing from the response leaves its field null.
 */
package com.velvoro.velvoro.food.data.source.remote.response;

import com.velvoro.velvoro.food.data.BannerCardGroupsEntity;
import com.velvoro.velvoro.food.data.BannerEntity;
import com.velvoro.velvoro.food.data.BannerMenuEntity;
import com.velvoro.velvoro.food.data.CapsuleAdsEntity;
import com.velvoro.velvoro.food.data.CategoryEntity;
import com.velvoro.velvoro.food.data.MiddleAdsEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BannerResponse {
    @SerializedName("menu")
    private List<BannerMenuEntity> menu;
    @SerializedName("banners")
    private List<BannerEntity> banners;
    /**
     * Bound from card_groups; the accessors keep the field's spelling, getmBannerCardGoupsList and
     * setmBannerCardGoupsList, so callers must use that exact name.
     */
    @SerializedName("card_groups")
    private List<BannerCardGroupsEntity> mBannerCardGoupsList;
    /**
     * Unlike the list fields, middle ads and capsule ads each map to a single object.
     */
    @SerializedName("ads")
    private MiddleAdsEntity mMidAds;
    /**
     * Recommended shops arrive as a nested ShopListResponse object rather than a bare list, so
     * reading them goes through that type's own accessors.
     */
    @SerializedName("recommend_shops")
    private ShopListResponse mShopList;
    @SerializedName("categories")
    private List<CategoryEntity> mCategoryList;
    /**
     * launch_event_url and home_banner are kept as raw strings; nothing here parses or validates
     * them.
     */
    @SerializedName("launch_event_url")
    private String launchEventUrl;
    @SerializedName("capsule_ads")
    private CapsuleAdsEntity capsule_ads ;
    @SerializedName("home_banner")
    private String homeBanner ;

    public CapsuleAdsEntity getCapsule_ads() {
        return capsule_ads;
    }

    public void setCapsule_ads(CapsuleAdsEntity capsule_ads) {
        this.capsule_ads = capsule_ads;
    }

    public String getHomeBanner() { return homeBanner; }

    public void setHomeBanner(String homeBanner) { this.homeBanner = homeBanner; }

    public List<BannerEntity> getBanners() {
        return banners;
    }

    public void setBanners(List<BannerEntity> banners) {
        this.banners = banners;
    }

    public List<BannerCardGroupsEntity> getmBannerCardGoupsList() {
        return mBannerCardGoupsList;
    }

    public void setmBannerCardGoupsList(List<BannerCardGroupsEntity> mBannerCardGoupsList) {
        this.mBannerCardGoupsList = mBannerCardGoupsList;
    }

    public MiddleAdsEntity getmMidAds() {
        return mMidAds;
    }

    public void setmMidAds(MiddleAdsEntity mMidAds) {
        this.mMidAds = mMidAds;
    }

    public ShopListResponse getmShopList() {
        return mShopList;
    }

    public void setmShopList(ShopListResponse mShopList) {
        this.mShopList = mShopList;
    }

    public List<CategoryEntity> getmCategoryList() {
        return mCategoryList;
    }

    public void setmCategoryList(List<CategoryEntity> mCategoryList) {
        this.mCategoryList = mCategoryList;
    }

    public String getLaunchEventUrl() {
        return launchEventUrl;
    }

    public void setLaunchEventUrl(String launchEventUrl) {
        this.launchEventUrl = launchEventUrl;
    }

    public List<BannerMenuEntity> getMenu() {
        return menu;
    }

    public void setMenu(List<BannerMenuEntity> menu) {
        this.menu = menu;
    }
}
