/*
 * Declares the Retrofit endpoints that ShopRemoteDataSource calls, each returning an RxJava 1
 * Observable of the parsed response. Every method takes its full URL through @Url, so the caller
 * picks the server and path for each call. All other arguments become query parameters, even in
 * shopSharePlacard, the only POST. The Java parameter names often differ from the query keys, so
 * the @Query annotation, not the parameter name, decides what the server receives.
 */
package com.velvoro.velvoro.food.data.source.remote;

import com.velvoro.velvoro.food.data.ExpressShopEntity;
import com.velvoro.velvoro.food.data.GroupOrderPointEntity;
import com.velvoro.velvoro.food.data.RecommendKeyWordEntity;
import com.velvoro.velvoro.food.data.ShopEntity;
import com.velvoro.velvoro.food.data.ShopSharePlacardEntity;
import com.velvoro.velvoro.food.data.source.remote.response.DiscoverResponse;
import com.velvoro.velvoro.food.data.source.remote.response.GroupOrderResponse;
import com.velvoro.velvoro.food.data.source.remote.response.ProductListRecommendResponse;
import com.velvoro.velvoro.food.data.source.remote.response.ShopListResponse;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Several names do not match their keys. In the long getShops, type fills sort, goodManage fills
 * type and tag fills org_id. In getMerchantShops, the Float named areaId fills lon, and page and
 * position fill segment_id and is_choice. Retrofit leaves out a query whose value is null, so a
 * null lat or lon drops that key from the URL. int parameters are always sent, 0 included.
 */
public interface ShopService {

    /**
     * Short form that sends only city_id; the data source's two-argument getShops uses it.
     */
    @GET
    Observable<ShopListResponse> getShops(@Url String url, @Query("city_id") int cityId);


    /**
     * 获取商家列表
     */
    @GET
    Observable<ShopListResponse> getShops(@Url String url, @Query("city_id") int cityId, @Query("lat") Float lat,
                                          @Query("lon") Float lon, @Query("segment_id") int segmentId, @Query("is_choice") int is_choice, @Query("sort") String type,
                                          @Query("type") int goodManage, @Query("org_id") int tag, @Query("offset") int offset, @Query("limit") int limit);

    /**
     * 选择器 - 获取商家
     */
    @GET
    Observable<ShopListResponse> searchShops(@Url String url, @Query("area_id") int areaId, @Query("search")String keyword);


    /**
     *  获取团单ui
     */
    @GET
    Observable<List<GroupOrderPointEntity>> getGroupOrderPoints(@Url String url, @Query("city_id") int cityId);

    /**
     * 获取快递单IU
     */
    @GET
    Observable<List<ExpressShopEntity>> getExpressOrders(@Url String url, @Query("city_id") int cityId);




    /**
     * 热门关键词
     */
    @GET
    Observable<List<RecommendKeyWordEntity>> getRecommendKeywords(@Url String url, @Query("city_id") int cityId);

    /**
     * 产品推荐
     */
    @GET
    Observable<ProductListRecommendResponse> getProductListRecommend(@Url String url, @Query("city_id") int cityId, @Query("lat") Float lat,
                                                                     @Query("lon") Float lon, @Query("strategy_id") String strategy, @Query("sort") String source,
                                                                     @Query("offset") int offset, @Query("limit") int limit, @Query("shipping_type") String shippingType);

    /**
     * 排序选择器 - 获取商家
     */
    @GET
    Observable<ShopListResponse> getMerchantShops(@Url String url, @Query("city_id") int cityId, @Query("lat") Float lat, @Query("lon") Float areaId,
                                                  @Query("segment_id") int page, @Query("is_choice") int position, @Query("sort") String type,
                                                  @Query("type") int goodManage, @Query("org_id") int tag, @Query("offset") int offset,
                                                  @Query("limit") int limit, @Query("shipping_type") String shippingType);

    /**
     *  列出自定义商家
     */
    @GET
    Observable<List<ShopEntity>> getCutomShops(@Url String url, @Query("shop_ids") String shopIds);

    /**
     * 列出特价商家
     */
    @GET
    Observable<List<ShopEntity>> getEventShops(@Url String url, @Query("city_id") int cityId);

    /**
     *  列出团单商家
     */
    @GET
    Observable<GroupOrderResponse> getGroupOrderShops(@Url String url, @Query("id") int groupId);

    /**
     * 获取1个商家
     */
    @GET
    Observable<ShopEntity> getShop(@Url String url, @Query("mid") int shopId);

    /**
     * Search overload used by ShopRemoteDataSource.searchShops. It differs from the three-argument
     * searchShops above by sending city_id and keyword instead of area_id and search, and it adds
     * offset, limit, sort and shop_ids.
     */
    @GET
    Observable<ShopListResponse> searchShops(@Url String url, @Query("city_id") int cityId, @Query("keyword") String query, @Query("offset") int offset, @Query("limit") int limit, @Query("sort") String sort, @Query("shop_ids") String shopIds);

    /**
     * 获取 我的店铺 List
     */
    @GET
    Observable<List<ShopEntity>> getShopHistory(@Url String url);

    /**
     * 获取 发现页推荐
     */
    @GET
    Observable<DiscoverResponse> getDiscoverRecom(@Url String url, @Query("city_id") int cityId, @Query("ftype") String ftype, @Query("fvalues") String fvalues, @Query("page") int page);

    /**
     * 获取 分享海报 字符串
     */
    @POST
    Observable<ShopSharePlacardEntity> shopSharePlacard(@Url String url, @Query("s") int shopId, @Query("u") String eid);


}
