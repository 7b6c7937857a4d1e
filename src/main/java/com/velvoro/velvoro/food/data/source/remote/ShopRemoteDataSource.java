/*
 * Serves shop, product and group-order data by turning each ShopDataSource call into one
 * ShopService request, whose URL is a server root from PreferenceEntity joined with an endpoint
 * path. Several methods first check an id or keyword. On a bad value they return Observable.error
 * with an InvalidParameterException, so no request is sent and the failure reaches the
 * subscriber's onError instead of being thrown. Two list calls also pass the reply through
 * first(predicate), which turns a reply with a missing list into an error.
 */
package com.velvoro.velvoro.food.data.source.remote;

import android.location.Location;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.food.data.ExpressShopEntity;
import com.velvoro.velvoro.food.data.GroupOrderPointEntity;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.data.ProductEntity;
import com.velvoro.velvoro.food.data.RecommendKeyWordEntity;
import com.velvoro.velvoro.food.data.ShopEntity;
import com.velvoro.velvoro.food.data.ShopSharePlacardEntity;
import com.velvoro.velvoro.food.data.source.ShopDataSource;
import com.velvoro.velvoro.food.data.source.remote.response.DiscoverResponse;
import com.velvoro.velvoro.food.data.source.remote.response.GroupOrderResponse;
import com.velvoro.velvoro.food.data.source.remote.response.ProductListRecommendResponse;
import com.velvoro.velvoro.food.data.source.remote.response.ShopListResponse;

import java.security.InvalidParameterException;
import java.util.List;

import javax.inject.Singleton;

import rx.Observable;
import rx.functions.Func1;

/**
 * Shop data source backed by the remote {@link ShopService}.
 */

@Singleton
public class ShopRemoteDataSource implements ShopDataSource {

    /**
     * Retrofit-backed service that carries every request made here; it is set once in the
     * constructor and never replaced.
     */
    private final ShopService mShopService;

    /**
     * The service is supplied by the caller; this class builds no Retrofit instance of its own.
     */
    public ShopRemoteDataSource(@NonNull ShopService shopService) {
        mShopService = shopService;
    }

    @Override
    public Observable<ShopListResponse> getShops(int cityId, Float userLat, Float userLon, int page, int areaId, String type, int goodManage, int goodId, int offset, int limit) {
        // City ids 0 and -1 are rejected before any network call, so getShops(-1, ...) yields an
        // Observable that fails at once with InvalidParameterException. Any other value, including
        // other negatives, is sent as it is.
        if ((cityId == 0) || (cityId == -1)){
            return Observable.error(new InvalidParameterException());
        }
        // The URL is DEFAULT_SERVER_URL followed by "shoplist/v2", the same path the two-argument
        // overload below uses.
        return mShopService.getShops(PreferenceEntity.DEFAULT_SERVER_URL + "shoplist/v2",cityId, userLat, userLon, page, areaId, type, goodManage, goodId, offset, limit)
                .first(new Func1<ShopListResponse, Boolean>() {
                    @Override
                    public Boolean call(ShopListResponse response) {
                        // first(predicate) passes on the first response whose history and shop
                        // list are both non-null and then completes. A reply missing either list
                        // completes without a match, and RxJava then signals
                        // NoSuchElementException instead of handing half-filled data on.
                        return (response.getShopHistory() != null)
                                && (response.getShopList() != null);
                    }
                });
    }

    @Override
    public Observable<ShopListResponse> getShops(int cityId) {
        // Same city check as the long getShops, but here the response is passed through without
        // checking its lists.
        if ((cityId == 0) || (cityId == -1)){
            return Observable.error(new InvalidParameterException());
        }
        return mShopService.getShops(PreferenceEntity.DEFAULT_SERVER_URL + "shoplist/v2", cityId);
    }

    @Override
    public Observable<List<GroupOrderPointEntity>> getGroupOrderPoint(int cityId) {
        // This method has no city check, so a cityId of 0 or -1 is sent to the server as it is.
        return mShopService.getGroupOrderPoints(PreferenceEntity.DEFAULT_SERVER_URL + "group_order/list", cityId);
    }


    @Override
    public Observable<List<ExpressShopEntity>> getExpressOrders(int cityId) {
        // Unlike its neighbours, this URL comes from PreferenceEntity.getFullApi rather than from
        // joining the path to DEFAULT_SERVER_URL.
        return mShopService.getExpressOrders(PreferenceEntity.getFullApi("express_order/list"),cityId);
    }

    @Override
    public Observable<List<ShopEntity>> getCutomShops(String shopIds) {
        // shopIds is forwarded unchecked as the single shop_ids query string.
        return mShopService.getCutomShops(PreferenceEntity.DEFAULT_SERVER_URL + "shoplist/ids", shopIds);
    }

    /**
     * The city id check is the same as in getShops. The endpoint's host is its own setting,
     * EVENT_SERVER_URL, not DEFAULT_SERVER_URL.
     */
    @Override
    public Observable<List<ShopEntity>> getEventShops(int cityId) {
        if ((cityId == 0) || (cityId == -1)){
            return Observable.error(new InvalidParameterException());
        }
        return mShopService.getEventShops(PreferenceEntity.EVENT_SERVER_URL + "market_event/half_price_countdown/list", cityId);
    }

    @Override
    public Observable<GroupOrderResponse> getGroupOrderShops(int groupId) {
        // Only 0 is rejected here, unlike the city checks that also reject -1, so a negative group
        // id still reaches the server.
        if (groupId == 0){
            return Observable.error(new InvalidParameterException());
        }
        return mShopService.getGroupOrderShops(PreferenceEntity.DEFAULT_SERVER_URL + "group_order", groupId);
    }

    @Override
    public Observable<ShopEntity> getShop(int shopId) {
        // Same rule as getGroupOrderShops: shopId 0 fails early, and any other value is requested
        // from "shop" as the mid query.
        if (shopId == 0){
            return Observable.error(new InvalidParameterException());
        }
        return mShopService.getShop(PreferenceEntity.DEFAULT_SERVER_URL + "shop", shopId);
    }

    @Override
    public Observable<ShopListResponse> searchShops(int cityId, String keyword, int offset, int limit, String sort, String shopIds) {
        // A null or empty keyword fails early; a keyword made only of spaces is not empty and is
        // sent.
        if (keyword == null || keyword.equals("")){
            return Observable.error(new InvalidParameterException());
        }
        // Calls the seven-argument ShopService.searchShops, so the keyword goes out as the keyword
        // query along with the city, paging, sort and shop ids.
        return mShopService.searchShops(PreferenceEntity.DEFAULT_SERVER_URL + "search",cityId, keyword,offset,limit,sort,shopIds);
    }

    @Override
    public Observable<List<ProductEntity>> getProductListRecommend(int cityId, Float userLat, Float userLng, String strategy, String source,
                                                                   int offset, int limit, String shippingType) {
        if ((cityId == 0) || (cityId == -1)){
            return Observable.error(new InvalidParameterException());
        }
        // The map step unwraps ProductListRecommendResponse into its product list, so callers
        // never see the wrapper; whatever getList returns is emitted unchanged.
        return mShopService.getProductListRecommend(PreferenceEntity.DEFAULT_SERVER_URL + "productlist/recommend",cityId, userLat, userLng, strategy, source, offset,limit,shippingType)
                .map(new Func1<ProductListRecommendResponse, List<ProductEntity>>() {
                    @Override
                    public List<ProductEntity> call(ProductListRecommendResponse productListRecommendResponse) {
                        return productListRecommendResponse.getList();
                    }
                });
    }

    @Override
    public Observable<ShopListResponse> getMerchantShops(int cityId, Float userLat, Float areaId, int page, int position, String type,
                                                         int goodTags, int avgTags, int offset, int limit, String shippingTypes) {
        if ((cityId == 0) || (cityId == -1)){
            return Observable.error(new InvalidParameterException());
        }
        // The Float named areaId goes into the position ShopService sends as lon, next to userLat
        // as lat, and page and position fill segment_id and is_choice.
        return mShopService.getMerchantShops(PreferenceEntity.DEFAULT_SERVER_URL + "shops",cityId, userLat, areaId, page, position, type,
                goodTags, avgTags, offset, limit, shippingTypes)
                .first(new Func1<ShopListResponse, Boolean>() {
                    @Override
                    public Boolean call(ShopListResponse response) {
                        // Only the shop list must be present here; unlike getShops, a missing
                        // history does not cause an error.
                        return (response.getShopList() != null);
                    }
                });
    }

    @Override
    public Observable<List<ShopEntity>> getShopHistory() {
        return mShopService.getShopHistory(PreferenceEntity.DEFAULT_SERVER_URL + "shops/history");
    }

    @Override
    public Observable<List<RecommendKeyWordEntity>> getRecommendKeywords(int cityId) {
        return mShopService.getRecommendKeywords(PreferenceEntity.DEFAULT_SERVER_URL + "recommend_keywords", cityId);
    }

    @Override
    public Observable<DiscoverResponse> getDiscoverRecom(int cityId, String ftype, String fvalues,int page) {
        // Forwards ftype, fvalues and page unchecked to "home/discover".
        return mShopService.getDiscoverRecom(PreferenceEntity.DEFAULT_SERVER_URL + "home/discover",cityId, ftype,fvalues,page);
    }

    @Override
    public Observable<ShopSharePlacardEntity> shopSharePlacard(int shopId, String cityP) {
        // shopId is sent as the s query and cityP as the u query of ShopService.shopSharePlacard,
        // the one POST among these calls.
        return mShopService.shopSharePlacard(PreferenceEntity.DEFAULT_SERVER_URL + "share/share_image", shopId, cityP);

    }

    @Override
    public Observable<Location> getLocation() {
        return null;
    }

    @Override
    public Observable<String> getNearAreaName() {
        return null;
    }

    @Override
    public Observable<Integer> getNearAreaId() {
        return null;
    }

    @Override
    public Observable<List<ShopEntity>> getRecommendShops() {
        return null;
    }


    @Override
    public Observable<List<ShopEntity>> getAllHistoryShops() {
        return null;
    }

    @Override
    public Observable<List<ShopEntity>> getAllShops(int cityId, String cate_ids, int sort, int page, int offset, int limit) {
        return null;
    }

    @Override
    public Observable<List<ShopEntity>> getEventShops() {
        return null;
    }

    @Override
    public Observable<ShopListResponse> getMerchantShops(int cityId, int areaId, String type, int goodTags, int avgTags, int offset, int limit,
                                                         String shippingTypes) {
        return null;
    }

    @Override
    public Observable<List<ProductEntity>> getProductListRecommend(String strategy, String source, int offset, int limit, String shippingType) {
        return null;
    }

    @Override
    public Observable<ShopListResponse> getShops(int cityId, int areaId, String type, int goodManage, int goodId, int offset, int limit) {
        return null;
    }

    @Override
    public Observable<List<ShopEntity>> getSegmentShops(int segmentId) {
        return null;
    }

    @Override
    public Observable<List<ShopEntity>> searchShops(String query, int areaId, int page, String shopIds, String shippingTypes) {
        return null;
    }

    @Override
    public void refreshShops() {

    }

    @Override
    public Observable<List<String>> getSearchKeywords() {
        return null;
    }

    @Override
    public void saveSearchKeyword(String query) {

    }
}
