/*
 * Declares the singleton object graph built from AppModule: each method exposes one object, namely
 * the Stripe client, schedulers, Gson, context, WeChat API or one of the data repositories, so
 * that dependent components and code holding this component can obtain it.
 */
package com.velvoro.velvoro.food.common;

import android.content.Context;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.AddressRepository;
import com.velvoro.velvoro.food.data.source.AreaRepository;
import com.velvoro.velvoro.food.data.source.BannerRepository;
import com.velvoro.velvoro.food.data.source.CouponRepository;
import com.velvoro.velvoro.food.data.source.GiftRepository;
import com.velvoro.velvoro.food.data.source.GlobalSettingRepository;
import com.velvoro.velvoro.food.data.source.LocationRepository;
import com.velvoro.velvoro.food.data.source.OrderRepository;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.ProductRepository;
import com.velvoro.velvoro.food.data.source.ShareOrderRepository;
import com.velvoro.velvoro.food.data.source.ShopRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;
import com.velvoro.velvoro.food.data.source.WXRepository;
import com.velvoro.velvoro.ride.ridedata.RideRepository;
import com.google.gson.Gson;
import com.stripe.android.Stripe;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import javax.inject.Singleton;

import dagger.Component;

/**
 * The app-wide graph; each screen's component depends on it for the repositories.
 */
@Singleton
@Component(modules = {AppModule.class})
public interface AppComponent {

    // A component that lists this one as a dependency can be given only the types exposed by these
    // methods; a binding in AppModule without a method here stays out of its reach.
    Stripe getStripe();

    BaseSchedulerProvider getBaseSchedulerProvider();

    PreferenceRepository getPreferenceRepository();

    GlobalSettingRepository getGlobalSettingRepository();

    UserRepository getUserRepository();

    LocationRepository getLocationRepository();

    ShopRepository getShopRepository();

    AreaRepository getAreaRepository();

    BannerRepository getBannerRepository();

    OrderRepository getOrderRepository();

    GiftRepository getGiftRepository();

    ProductRepository getProductRepository();

    ShareOrderRepository getShareOrderRepository();

    WXRepository getWXRepository();

    AddressRepository getAddressRepository();

    CouponRepository getCouponRepository();

    // AppController also reads this Gson directly to build the push notification handler.
    Gson getGson();

    Context getContext();

    IWXAPI getIWXAPI();

    RideRepository getRideRepository();
}
