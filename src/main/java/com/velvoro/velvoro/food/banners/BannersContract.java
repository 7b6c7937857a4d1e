/*
 * Declares the presenter and view sides of the banner home screen, as two nested interfaces typed
 * against each other. The view passes user and lifecycle actions to the Presenter. The presenter
 * pushes loaded banners, menus, categories, shops and event-package results back through View
 * callbacks.
 */
package com.velvoro.velvoro.food.banners;

import com.velvoro.velvoro.BasePresenter;
import com.velvoro.velvoro.BaseView;
import com.velvoro.velvoro.food.data.BannerCardGroupsEntity;
import com.velvoro.velvoro.food.data.BannerEntity;
import com.velvoro.velvoro.food.data.BannerMenuEntity;
import com.velvoro.velvoro.food.data.CategoryEntity;
import com.velvoro.velvoro.food.data.ColumnsEntity;
import com.velvoro.velvoro.food.data.EventPackageEntity;
import com.velvoro.velvoro.food.data.MiddleAdsEntity;
import com.velvoro.velvoro.food.data.NoticeEntiry;
import com.velvoro.velvoro.food.data.ShopEntity;
import com.velvoro.velvoro.food.data.UserEntity;

import java.util.List;

public interface BannersContract {
    /**
     * All methods are void except getCityId and getmShippingType, which return values to the
     * caller.
     */
    interface Presenter extends BasePresenter {
        void loadAreaId();

        void loadBannerWebView();

        void loadAllBannerInfo();

        void verifyEventPackage(EventPackageEntity eventPackage);

        /**
         * The boxed Integer parameter allows null to be passed, and getCityId also returns a boxed
         * Integer.
         */
        void setCityId(Integer mCityId);

        Integer getCityId();

        void getEventPackage(int bannerId);

        /**
         * Like the other event-package methods, this takes the whole EventPackageEntity rather
         * than an id; only getEventPackage takes a banner id.
         */
        void eventPackageHelper(EventPackageEntity eventPackageResp);

        void saveEventPackageShown(EventPackageEntity eventPackageResp);

        void getEventPackageShown(EventPackageEntity eventPackageResp);

        String getmShippingType();
    }

    /**
     * BaseView is typed with this contract's Presenter, which pairs a view implementation with
     * this presenter interface.
     */
    interface View extends BaseView<Presenter> {

        void hideEvent();

        /**
         * Paired with notifyHomeFinishLoading; a loading indicator shown by one call is expected
         * to be cleared by the other.
         */
        void notifyHomeIsLoading();
        void notifyHomeFinishLoading();
        void setRotatedTitle(MiddleAdsEntity.RotatedEntity rotatedEntity);

        /**
         * The aspect ratio arrives as an int together with the image URL to display.
         */
        void showBannerWebView(int aspectRatio, String imageUrl);

        void parseActionUrl(String actionUrl);

        void showBannerSection();

        void loadRotatedList(List<BannerCardGroupsEntity> cardEntities);


        /**
         * Takes a single BannerEntity; addBanner likewise adds one entity at a time, while
         * clearBanners empties them all.
         */
        void openBanner(BannerEntity banner);

        void openBannerMessage(MiddleAdsEntity.HornEntity hornEntity);

        void showRotated(List<MiddleAdsEntity.RotatedEntity.RotatedDataEntity> rotatedEntity);
        void showColumns(List<ColumnsEntity> columnsBean);

        void hideBannerWebView();
        void showBannerMessage();

        void addBannerMessage(MiddleAdsEntity.HornEntity hornEntity);

        void hideBannerSection();

        void initBannerImage();

        void loadCategories(List<CategoryEntity> categories);

        void loadRecommendShops(List<ShopEntity> shops);

        /**
         * There are two shop-detail entry points: this one takes a rotated-list entry and
         * showFixedShopDetailActivity takes a column entry.
         */
        void showShopDetailActivity(MiddleAdsEntity.RotatedEntity.RotatedDataEntity rotatedDataEntity);

        void showUserActivity();

        void showUrl(String url);

        void showEventShops();

        void showShop(int shopId);

        void clearBannerImg();

        void showSegmentShops(int segmentId);

        void showBanners();

        void showMenu(List<BannerMenuEntity> menuEntity);

        void showFixedShopDetailActivity(ColumnsEntity columnsEntity);

        /**
         * The parameter is a boxed Boolean, so null is a possible argument.
         */
        void setIsFirstTime(Boolean isFirstTime);

        void showEventDialog(EventPackageEntity packageEntity, UserEntity userEntity);

        void addBanner(BannerEntity bannerEntity);

        void clearBanners();

        /**
         * Paired with enableBannerClick to switch banner tap handling off and on.
         */
        void disableBannerClick();

        void enableBannerClick();

        void showNotice(NoticeEntiry noticeEntiry);
    }
}
