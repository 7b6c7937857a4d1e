/*
 * Declares the contract for loading shops, search and keywords, the nearby area and location, shop
 * sharing, product lists, group order points and shops, and express shops. Every method returns an
 * RxJava 1 Observable except refreshShops and saveSearchKeyword, which return nothing.
 */
package com.velvoro.velvoro.food.data.source;

import android.location.Location;

import com.velvoro.velvoro.food.data.ExpressShopEntity;
import com.velvoro.velvoro.food.data.GroupOrderPointEntity;
import com.velvoro.velvoro.food.data.ProductEntity;
import com.velvoro.velvoro.food.data.RecommendKeyWordEntity;
import com.velvoro.velvoro.food.data.ShopEntity;
import com.velvoro.velvoro.food.data.ShopSharePlacardEntity;
import com.velvoro.velvoro.food.data.source.remote.response.DiscoverResponse;
import com.velvoro.velvoro.food.data.source.remote.response.GroupOrderResponse;
import com.velvoro.velvoro.food.data.source.remote.response.ShopListResponse;

import java.util.List;

import rx.Observable;

public interface ShopDataSource {

    Observable<ShopListResponse> getShops(int sort);

    /**
     * The overload below adds an area id and coordinates; the coordinates are boxed Float, so the
     * language allows null for them.
     */
    Observable<ShopListResponse> getMerchantShops(int page, int sort, String filter, int start, int end, int tagSort, int tag, String place);

    Observable<ShopListResponse> getMerchantShops(int areaId, Float latitude, Float longitude, int page, int sort, String filter, int start, int end, int tagSort, int tag, String place);

    /**
     * Paired with the overload below, which adds an area id and Float coordinates to the same
     * filters.
     */
    Observable<ShopListResponse> getShops(int page, int sort, String filter, int start, int end, int tagSort, int tag);

    /**
     * Coordinates here are Strings, unlike the Float overloads, and location is an int.
     */
    Observable<DiscoverResponse> getDiscoverRecom(int location, String lat, String lon, int page);

    Observable<ShopListResponse> getShops(int areaId, Float latitude, Float longitude, int page, int sort, String filter, int start, int end, int tagSort, int tag);

    /**
     * Overloaded below with a version that takes a name and category and returns a plain shop list
     * instead of a ShopListResponse.
     */
    Observable<ShopListResponse> searchShops(int currentPage, String filter, int sortBy, int limit, String lat, String lon);

    Observable<Integer> getNearAreaId();

    Observable<String> getNearAreaName();

    Observable<Location> getLocation();

    Observable<ShopEntity> getShop(int shopId);

    void refreshShops();

    Observable<List<ShopEntity>> getSegmentShops(int limit);

    Observable<List<ShopEntity>> getRecommendShops();

    /**
     * ---------------Search function-------------------
     */
    Observable<List<ShopEntity>> searchShops(String name, int categary, int limit, String lat, String lon);

    Observable<List<String>> getSearchKeywords();

    void saveSearchKeyword(String searchKeyword);

    Observable<List<ShopEntity>> getAllShops(int cityId, String locations, int pageIndex, int limit, int start0, int action0);

    /**
     * Overloaded with and without an event id.
     */
    Observable<List<ShopEntity>> getEventShops();

    Observable<List<ShopEntity>> getEventShops(int eventId);

    Observable<List<ShopEntity>> getAllHistoryShops();

    Observable<List<ShopEntity>> getShopHistory();

    /**
     * ################ shop sharing ##################
     */
    Observable<ShopSharePlacardEntity> shopSharePlacard(int shopId, String comment);

    /**
     * ################# products in shop ###################
     */
    Observable<List<ProductEntity>> getProductListRecommend(String shopId, String category, int page, int pagesize, String filterKey);

    /**
     * ################## GroupOrderPoint ###################
     */
    Observable<List<GroupOrderPointEntity>> getGroupOrderPoint(int areaId);

    /**
     * ################## Group order shops ###################
     */
    Observable<GroupOrderResponse> getGroupOrderShops(int level);

    /**
     * ----------------Express Shops----------------------
     */
    Observable<List<ExpressShopEntity>> getExpressOrders(int placardID);

    /**
     * 定制商家
     */
    Observable<List<ShopEntity>> getCutomShops(String name);

    /**
     * Keyword recommendations are requested per area id.
     */
    Observable<List<RecommendKeyWordEntity>> getRecommendKeywords(int areaid);

    /**
     * Overloads the shop-based getProductListRecommend, where shopId is a String, with an area id,
     * boxed coordinates and a keyword.
     */
    Observable<List<ProductEntity>> getProductListRecommend(int areaId, Float latitude, Float longitude, String keyword, String category, int page, int pagesize, String filterKey);

}
