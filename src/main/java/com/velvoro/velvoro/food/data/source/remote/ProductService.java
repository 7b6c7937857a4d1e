package com.velvoro.velvoro.food.data.source.remote;

import com.velvoro.velvoro.food.data.ConfirmCartPriceEntity;
import com.velvoro.velvoro.food.data.ProductCategoryEntity;
import com.velvoro.velvoro.food.data.PromoEntity;
import com.velvoro.velvoro.food.data.ShopMenuEntity;
import com.velvoro.velvoro.food.data.source.remote.response.CalShippingFeeResponse;
import com.velvoro.velvoro.food.data.source.remote.response.ChangePaymentTypeResponse;
import com.velvoro.velvoro.food.data.source.remote.response.ExpressOrderResponse;
import com.velvoro.velvoro.food.data.source.remote.response.GroupExpressInShopResponse;
import com.velvoro.velvoro.food.data.source.remote.response.GroupExpressesResponse;
import com.velvoro.velvoro.food.data.source.remote.response.OrderResponse;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

/**
 * 与 Products 相关的 Http 请求 Service
 */

public interface ProductService {

    /**
     * 获取商店的菜单
     * @param shop_id 商家 id
     * @param shipping_type 配送类型
     */
    @GET
    Observable<ShopMenuEntity> getProducts(@Url String url,
                                  @Query("shop_id") int shop_id,
                                  @Query("shipping_type") String shipping_type);

    /**
     * 生成订单
     * @param shop_id  商家id
     * @param shipping_fee 配送费
     * @param shipping_distance 从商家到用户的距离
     * @param contact  用户地址ID
     * @param items    用户所选商品
     * @param comment  备注
     * @param tips_rate    小费（按比例）
     * @param payment_type 支付方式
     * @param codes    使用的优惠码
     * @param order_type   订单类型
     * @param preorder_date 预定日期
     * @param preorder_time 预定时间
     * @param pin_id pin订单 ID
     * @param shippingType  配送类型
     * @param subtotal  订单总额
     * @param expressId 快递号
     */
    @FormUrlEncoded
    @POST
    Observable<OrderResponse> placeOrderDeliveryTipsRate(@Url String url,
                                                @Field("shop_id") int shop_id,
                                                @Field("shipping_fee") float shipping_fee,
                                                @Field("shipping_distance") float shipping_distance,
                                                @Field("contact") String contact,
                                                @Field("items") String items,
                                                @Field("comment") String comment,
                                                @Field("tips_rate") float tips_rate,
                                                @Field("payment_type") String payment_type,
                                                @Field("promotion_code") String codes,
                                                @Field("order_type") String order_type,
                                                @Field("preorder_date") String preorder_date,
                                                @Field("preorder_time") String preorder_time,
                                                @Field("pin_id") int pin_id,
                                                @Field("shipping_type") String shippingType,
                                                @Field("subtotal") float subtotal,
                                                @Field("express_id") int expressId);

    /**
     * 生成订单
     * @param shop_id  商家id
     * @param shipping_fee 配送费
     * @param shipping_distance 从商家到用户的距离
     * @param contact  用户地址ID
     * @param items    用户所选商品
     * @param comment  备注
     * @param tips_amount    小费（按金额）
     * @param payment_type 支付方式
     * @param codes    使用的优惠码
     * @param order_type   订单类型
     * @param preorder_date 预定日期
     * @param preorder_time 预定时间
     * @param pin_id pin订单 ID
     * @param shippingType  配送类型
     * @param subtotal  订单总额
     * @param expressId 快递号
     */
    @FormUrlEncoded
    @POST
    Observable<OrderResponse> placeOrderDeliveryTipsAmount(@Url String url,
                                                @Field("shop_id") int shop_id,
                                                @Field("shipping_fee") float shipping_fee,
                                                @Field("shipping_distance") float shipping_distance,
                                                @Field("contact") String contact,
                                                @Field("items") String items,
                                                @Field("comment") String comment,
                                                @Field("tips_amount") float tips_amount,
                                                @Field("payment_type") String payment_type,
                                                @Field("promotion_code") String codes,
                                                @Field("order_type") String order_type,
                                                @Field("preorder_date") String preorder_date,
                                                @Field("preorder_time") String preorder_time,
                                                @Field("pin_id") int pin_id,
                                                @Field("shipping_type") String shippingType,
                                                @Field("subtotal") float subtotal,
                                                @Field("express_id") int expressId);

    /**
     * 生成订单
     * @param shop_id  商家id
     * @param contact  用户地址ID
     * @param items    用户所选商品
     * @param comment  备注
     * @param tips_rate    小费（按比例）
     * @param payment_type 支付方式
     * @param codes    使用的优惠码
     * @param order_type   订单类型
     * @param preorder_date 预定日期
     * @param preorder_time 预定时间
     * @param expressId 快递号
     */
    @FormUrlEncoded
    @POST
    Observable<OrderResponse> placeOrderPickupTipsRate(@Url String url,
                                                @Field("shop_id") int shop_id,
                                                @Field("shipping_distance") float shipping_distance,
                                                @Field("contact") String contact,
                                                @Field("items") String items,
                                                @Field("comment") String comment,
                                                @Field("tips_rate") float tips_rate,
                                                @Field("payment_type") String payment_type,
                                                @Field("promotion_code") String codes,
                                                @Field("order_type") String order_type,
                                                @Field("preorder_date") String preorder_date,
                                                @Field("preorder_time") String preorder_time,
                                                @Field("shipping_type") String shippingType,
                                                @Field("express_id") int expressId);

    /**
     * 生成订单
     * @param shop_id  商家id
     * @param contact  用户地址ID
     * @param items    用户所选商品
     * @param comment  备注
     * @param tips_amount    小费（按金额）
     * @param payment_type 支付方式
     * @param codes    使用的优惠码
     * @param order_type   订单类型
     * @param preorder_date 预定日期
     * @param preorder_time 预定时间
     * @param expressId 快递号
     */
    @FormUrlEncoded
    @POST
    Observable<OrderResponse> placeOrderPickupTipsAmount(@Url String url,
                                                @Field("shop_id") int shop_id,
                                                @Field("shipping_distance") float shipping_distance,
                                                @Field("contact") String contact,
                                                @Field("items") String items,
                                                @Field("comment") String comment,
                                                @Field("tips_amount") float tips_amount,
                                                @Field("payment_type") String payment_type,
                                                @Field("promotion_code") String codes,
                                                @Field("order_type") String order_type,
                                                @Field("preorder_date") String preorder_date,
                                                @Field("preorder_time") String preorder_time,
                                                @Field("shipping_type") String shippingType,
                                                @Field("express_id") int expressId);

    /**
     * 生成订单
     */
    @FormUrlEncoded
    @POST
    Observable<OrderResponse> placeOrderNew(@Url String url,
                                            @FieldMap Map<String, String> request);

    /**
     * 获取 Gift Programms
     * @param mid 商家 ID
     * @param province_id 地区 ID
     */
    @GET
    Observable<List<ProductCategoryEntity>> getGiftProducts(@Url String url,
                                                            @Query("mid") int mid,
                                                            @Query("area_id") int province_id);

    /**
     * 获取用户快递信息
     */
    @GET
    Observable<ExpressOrderResponse> getExpressOrder(@Url String url,
                                                     @Query("express_id") int express_id,
                                                     @Query("order_id") int order_id);

    /**
     * 兑换礼物
     * @param mid 商家 ID
     * @param contact 用户联系地址
     * @param items 用户选择的商品
     */
    @FormUrlEncoded
    @POST
    Observable<OrderResponse> requestGiftProduct(@Url String url,
                                                 @Field("shop_id") int mid,
                                                 @Field("contact") String contact,
                                                 @Field("item") String items);

    /**
     * 计算配送费用
     * @param mid 商家 ID
     * @param addr_id 用户地址
     * @param subtotal 总额
     * @param express_id 快递 ID
     */
    @FormUrlEncoded
    @POST
    Observable<CalShippingFeeResponse> calShippingFee(@Url String url,
                                                      @Field("mid") int mid,
                                                      @Field("address") String addr_id,
                                                      @Field("subtotal") float subtotal,
                                                      @Field("express_id") int express_id);

    /**
     * 验证 Promo Code
     * @param mid 商家 ID
     * @param promo_code promo code
     * @param user_id 用户 ID
     * @param items 商品描述
     * @param code_type promo code 类型
     * @param subtotal 总额
     * @param shipping_type 配送类型
     */
    @FormUrlEncoded
    @POST
    Observable<PromoEntity> checkPromoCode(@Url String url,
                                           @Field("shop_id") int mid,
                                           @Field("code") String promo_code,
                                           @Field("customer_id") String user_id,
                                           @Field("items") String items,
                                           @Field("code_type") String code_type,
                                           @Field("subtotal") float subtotal,
                                           @Field("shipping_type") String shipping_type);


    /**
     * 改变支付方式
     */
    @FormUrlEncoded
    @POST
    Observable<ChangePaymentTypeResponse> changePaymentType(@Url String url,
                                                            @Field("order_id") int mid,
                                                            @Field("payment_type") String payment_type);

    /**
     * 获得某个快递公司的所有组快递
     */
    @GET
    Observable<GroupExpressesResponse> getGroupExpresses(@Url String url,
                                                         @Query("express_id") int user_id);

    /**
     * 根据 mid 获取商店的快递公司与组信息
     */
    @GET
    Observable<List<GroupExpressInShopResponse>> getGroupExpressesInShop(@Url String url,
                                                                         @Query("mid") int mid);

    /**
     * 计算价格
     */
    @FormUrlEncoded
    @POST
    Observable<ConfirmCartPriceEntity> calPrice(@Url String url,
                                                @FieldMap Map<String, String> requestCalPrice);

    /**
     * 获取 express 订单的 Charge
     */
    @FormUrlEncoded
    @POST
    Observable<OrderResponse> expressCreateCharge(@Url String url,
                                                  @Field("order_id") int order_id);
}
