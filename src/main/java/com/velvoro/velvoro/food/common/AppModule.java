/*
 * Builds the app's dependency graph for Dagger, from platform objects (context, default shared
 * preferences, package info) through one HTTP stack to a data layer for each feature.
 * PreferenceLocalDataSource feeds PreferenceRepository, which in turn feeds the OkHttpClient's
 * header interceptor and most local data sources. The Retrofit instance built on that client and
 * on the custom Gson creates every service interface, so every remote call carries the same
 * headers and conversion rules. Most features then follow the same chain: a Retrofit service goes
 * into a remote data source, which is paired with a local data source inside a repository. Every
 * provider except providesContext is @Singleton, so each of those objects is built once per
 * component.
 */
package com.velvoro.velvoro.food.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import com.velvoro.velvoro.common.utils.gson.FloatTypeAdapter;
import com.velvoro.velvoro.common.utils.gson.IntegerTypeAdapter;
import com.velvoro.velvoro.common.utils.retrofit.ResponseConverterFactory;
import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.common.utils.scheduler.SchedulerProvider;
import com.velvoro.velvoro.food.data.PreferenceEntity;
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
import com.velvoro.velvoro.food.data.source.local.AddressLocalDataSource;
import com.velvoro.velvoro.food.data.source.local.AreaLocalDataSource;
import com.velvoro.velvoro.food.data.source.local.BannerLocalDataSource;
import com.velvoro.velvoro.food.data.source.local.CouponLocalDataSource;
import com.velvoro.velvoro.food.data.source.local.GiftLocalDataSource;
import com.velvoro.velvoro.food.data.source.local.GlobalSettingLocalDataSource;
import com.velvoro.velvoro.food.data.source.local.LocationLocalDataSource;
import com.velvoro.velvoro.food.data.source.local.OrderLocalDataSource;
import com.velvoro.velvoro.food.data.source.local.PreferenceLocalDataSource;
import com.velvoro.velvoro.food.data.source.local.ProductLocalDataSource;
import com.velvoro.velvoro.food.data.source.local.ShareOrderLocalDataSource;
import com.velvoro.velvoro.food.data.source.local.ShopLocalDataSource;
import com.velvoro.velvoro.food.data.source.local.UserLocalDataSource;
import com.velvoro.velvoro.food.data.source.remote.AddressRemoteDataSource;
import com.velvoro.velvoro.food.data.source.remote.AddressService;
import com.velvoro.velvoro.food.data.source.remote.AreaRemoteDataSource;
import com.velvoro.velvoro.food.data.source.remote.AreaService;
import com.velvoro.velvoro.food.data.source.remote.BannerRemoteDataSource;
import com.velvoro.velvoro.food.data.source.remote.BannerService;
import com.velvoro.velvoro.food.data.source.remote.CouponRemoteDataCource;
import com.velvoro.velvoro.food.data.source.remote.CouponService;
import com.velvoro.velvoro.food.data.source.remote.GiftRemoteDataSource;
import com.velvoro.velvoro.food.data.source.remote.GiftService;
import com.velvoro.velvoro.food.data.source.remote.GlobalSettingRemoteDataSource;
import com.velvoro.velvoro.food.data.source.remote.GlobalSettingService;
import com.velvoro.velvoro.food.data.source.remote.OrderRemoteDataSource;
import com.velvoro.velvoro.food.data.source.remote.OrderService;
import com.velvoro.velvoro.food.data.source.remote.ProductRemoteDataSource;
import com.velvoro.velvoro.food.data.source.remote.ProductService;
import com.velvoro.velvoro.food.data.source.remote.ShareOrderRemoteDataSource;
import com.velvoro.velvoro.food.data.source.remote.ShareOrderService;
import com.velvoro.velvoro.food.data.source.remote.ShopRemoteDataSource;
import com.velvoro.velvoro.food.data.source.remote.ShopService;
import com.velvoro.velvoro.food.data.source.remote.UserRemoteDataSource;
import com.velvoro.velvoro.food.data.source.remote.UserService;
import com.velvoro.velvoro.food.data.source.remote.WXRemoteDataSource;
import com.velvoro.velvoro.food.data.source.remote.WXService;
import com.velvoro.velvoro.food.utils.IdentityUtil;
import com.velvoro.velvoro.food.utils.LocationUtil;
import com.velvoro.velvoro.food.utils.StringBuilderUntil;
import com.velvoro.velvoro.ride.ridedata.RideRepository;
import com.velvoro.velvoro.ride.ridedata.RideService;
import com.velvoro.velvoro.ride.ridedata.local.RideLocalDataSource;
import com.velvoro.velvoro.ride.ridedata.remote.RideRemoteDataSource;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.stripe.android.Stripe;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * A Dagger module with a constructor argument, so the component must be handed an AppModule
 * instance carrying the Context; nothing else in the graph can supply it.
 */
@dagger.Module
public class AppModule {

    /**
     * Returned by providesContext, and also read directly inside the OkHttp interceptor to compute
     * the device id on every request.
     */
    private final Context mContext;

    public AppModule(Context context) {
        this.mContext = context;
    }

    /**
     * Unscoped, but it always hands back the same field, so every consumer sees the one Context
     * given to the constructor.
     */
    @Provides
    Context providesContext(){
        return mContext;
    }

    @Provides
    @Singleton
    SharedPreferences provideSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Looks up this app's own package with flags 0. If the lookup throws NameNotFoundException, an
     * empty PackageInfo is returned instead, so the consumer still gets a non-null object but with
     * default Java field values (null names, zero codes).
     */
    @Provides
    @Singleton
    PackageInfo providePackageInfo(Context context) {
        PackageInfo pi;
        try {
            pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pi;
        } catch (PackageManager.NameNotFoundException e) {
            return new PackageInfo();
        }
    }

    @Provides
    @Singleton
    IWXAPI provideIWXAPI(Context context) {
        // The third argument asks the SDK to check the app signature. Registration runs only once,
        // because the @Singleton scope means this method runs once per component.
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        return api;
    }

    /**
     * Depends on PreferenceRepository, so building the HTTP client forces the preference chain
     * (SharedPreferences, PackageInfo, Gson) to be built first.
     */
    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient(final PreferenceRepository preferenceRepository) {
        // Connect timeout is 30 seconds; read and write timeouts keep OkHttp's defaults. The
        // header interceptor is added before the logging interceptor, so the logger, running
        // further down the chain, sees the request with headers already added. BASIC level logs
        // only request and response lines, not headers.
        return new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        // Everything below runs on every request, so changes to the cookie,
                        // session, language or location in preferences apply to the next call
                        // without rebuilding the client.
                        Request original = chain.request();

                        // Customize the request
                        Request.Builder builder = original.newBuilder();
                        // The Cookie header is skipped only when the stored value is null; an
                        // empty string would still be sent as an empty header.
                        String token = preferenceRepository.getCookie();
                        if(token!=null) builder.addHeader("Cookie", token);

                        String linkId = StringBuilderUntil.checkNullString(PreferenceEntity.getLinkId());
                        String deviceId = IdentityUtil.id(mContext);
                        String location = LocationUtil.formatLoaction(PreferenceEntity.getLocation());

                        // Session id and language fall back to an empty string, and the version
                        // falls back to "3.3.3". OkHttp's addHeader throws on a null value, so a
                        // missing preference would otherwise abort the request.
                        String sessionId = PreferenceEntity.getmSessionId()==null?"":PreferenceEntity.getmSessionId();
                        String versionName = PreferenceEntity.getAppVersion()==null? "3.3.3": PreferenceEntity.getAppVersion();
                        String language = PreferenceEntity.getmLanguage() == null ? "" : PreferenceEntity.getmLanguage();

                        builder.addHeader("DEVICE-ID", deviceId);
                        // The token is the MD5 of the device id followed by a fixed suffix,
                        // recomputed on each request from the same id sent in DEVICE-ID.
                        builder.addHeader("DEVICE-TOKEN",
                                IdentityUtil.md5(deviceId + "DEVICE_TOKEN_SALT"));
                        builder.addHeader("MOBILE-OS", "Android");
                        builder.addHeader("API-VERSION", "1.2");
                        builder.addHeader("APP-LANGUAGE", language);
                        builder.addHeader("USER_TYPE", "CUSTOMER");
                        builder.addHeader("SESSION-ID", sessionId);
                        // String.valueOf turns the stored user id into header text whatever its
                        // type.
                        builder.addHeader("USER_ID", String.valueOf(PreferenceEntity.getUserId()));
                        builder.addHeader("APP-VERSION", versionName);
                        builder.addHeader("LINK-ID", linkId);
                        // LOCATION is sent only when the formatted location is non-null and
                        // non-empty; all other headers are always present.
                        if (location != null && !location.equals(""))
                            builder.addHeader("LOCATION", location);

                        Request request = builder.build();
                        // The rebuilt request replaces the original for the rest of the chain; the
                        // original request object is left unchanged.
                        return chain.proceed(request);
                    }).addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
                    .build();
    }

    @Provides
    @Singleton
    Stripe provideStripe(Context context) {
        // Built once with the key constant from PreferenceEntity; the key cannot change at runtime
        // through this provider.
        return new Stripe(context, PreferenceEntity.DEFAULT_STRIPE_KEY);
    }

    @Provides
    @Singleton
    Gson provideGson() {
        // The adapters are registered for the primitive types int and float, so they apply where
        // models declare those primitives. This same Gson is passed to Retrofit,
        // PreferenceLocalDataSource, UserRemoteDataSource and ProductRepository, so they all parse
        // the same way.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(int.class, new IntegerTypeAdapter());
        gsonBuilder.registerTypeAdapter(float.class, new FloatTypeAdapter());
        Gson gson = gsonBuilder.create();
        return gson;
    }

    @Provides
    @Singleton
    Retrofit provideRetrofit(OkHttpClient okHttpClient, Gson gson) {
        // The base URL comes from a PreferenceEntity constant. Responses are parsed through
        // ResponseConverterFactory wrapping the shared Gson, and the RxJava call adapter lets
        // service methods return RxJava types.
        return new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(PreferenceEntity.DEFAULT_SERVER_URL)
                .addConverterFactory(ResponseConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    BaseSchedulerProvider provideBaseSchedulerProvider() {
        // Hands the process-wide SchedulerProvider instance to Dagger, so injected and directly
        // fetched schedulers are the same object.
        return SchedulerProvider.getInstance();
    }

    /**
     * The root of local persistence: it combines the default SharedPreferences, the app's
     * PackageInfo and the shared Gson.
     */
    @Provides
    @Singleton
    PreferenceLocalDataSource providePreferenceLocalDataSource(SharedPreferences sharedPreferences,
                                                                PackageInfo packageInfo,
                                                               Gson gson) {
        return new PreferenceLocalDataSource(sharedPreferences, packageInfo, gson);
    }

    /**
     * The one preference store shared by the HTTP interceptor and the local data sources below.
     * Because it is singleton-scoped, a value written through it is visible to the interceptor on
     * the next request.
     */
    @Provides
    @Singleton
    PreferenceRepository providePreferenceRepository(PreferenceLocalDataSource localDataSource) {
        return new PreferenceRepository(localDataSource);
    }

    @Provides
    @Singleton
    GlobalSettingService provideGlobalSettingService(Retrofit retrofit) {
        // retrofit.create returns a proxy that turns GlobalSettingService's annotated methods into
        // HTTP calls through the shared client.
        return retrofit.create(GlobalSettingService.class);
    }

    @Provides
    @Singleton
    GlobalSettingRemoteDataSource provideGlobalSettingRemoteDataSource(GlobalSettingService globalSettingService) {
        return new GlobalSettingRemoteDataSource(globalSettingService);
    }

    @Provides
    @Singleton
    GlobalSettingLocalDataSource provideGlobalSettingLocalDataSource(PreferenceRepository preferenceRepository) {
        // This local source, like most below, is backed only by PreferenceRepository.
        return new GlobalSettingLocalDataSource(preferenceRepository);
    }

    @Provides
    @Singleton
    GlobalSettingRepository provideGlobalSettingRepository(GlobalSettingRemoteDataSource globalSettingRemoteDataSource,
                                                               GlobalSettingLocalDataSource globalSettingLocalDataSource) {
        // The remote source talks to the server and the local source to preferences; the
        // repository combines them.
        return new GlobalSettingRepository(globalSettingRemoteDataSource, globalSettingLocalDataSource);
    }

    @Provides
    @Singleton
    UserService provideUserService(Retrofit retrofit) {
        return retrofit.create(UserService.class);
    }

    @Provides
    @Singleton
    UserLocalDataSource provideUserLocalDataSource(PreferenceRepository preferenceRepository) {
        return new UserLocalDataSource(preferenceRepository);
    }

    @Provides
    @Singleton
    UserRemoteDataSource provideUserRemoteDataSource(UserService userService,
                                                     PreferenceRepository preferenceRepository,
                                                     Gson gson) {
        return new UserRemoteDataSource(userService, preferenceRepository, gson);
    }

    @Provides
    @Singleton
    UserRepository provideUserRepository(UserRemoteDataSource userRemoteDataSource,
                                         UserLocalDataSource userLocalDataSource) {
        return new UserRepository(userRemoteDataSource, userLocalDataSource);
    }

    @Provides
    @Singleton
    LocationLocalDataSource provideLocationLocalDataSource(Context context,
                                                           PreferenceRepository preferenceRepository) {
        return new LocationLocalDataSource(context, preferenceRepository);
    }

    @Provides
    @Singleton
    LocationRepository provideLocationRepository(LocationLocalDataSource localDataSource) {
        return new LocationRepository(localDataSource);
    }

    @Provides
    @Singleton
    ShopService provideShopService(Retrofit retrofit) {
        return retrofit.create(ShopService.class);
    }

    @Provides
    @Singleton
    ShopRemoteDataSource provideShopRemoteDataSource(ShopService shopService) {
        return new ShopRemoteDataSource(shopService);
    }

    @Provides
    @Singleton
    ShopLocalDataSource provideShopLocalDataSource(Context context,
                                                   PreferenceRepository preferenceRepository,
                                                   BaseSchedulerProvider baseSchedulerProvider) {
        return new ShopLocalDataSource(context, preferenceRepository, baseSchedulerProvider);
    }

    @Provides
    @Singleton
    ShopRepository provideShopRepository(ShopRemoteDataSource shopRemoteDataSource,
                                         ShopLocalDataSource shopLocalDataSource) {
        return new ShopRepository(shopRemoteDataSource, shopLocalDataSource);
    }

    @Provides
    @Singleton
    AreaService provideAreaService(Retrofit retrofit) {
        return retrofit.create(AreaService.class);
    }

    @Provides
    @Singleton
    AreaRemoteDataSource provideAreaRemoteDataSource(AreaService areaService) {
        return new AreaRemoteDataSource(areaService);
    }

    @Provides
    @Singleton
    AreaLocalDataSource provideAreaLocalDataSource(Context context,
                                                   PreferenceRepository preferenceRepository,
                                                   BaseSchedulerProvider baseSchedulerProvider) {
        return new AreaLocalDataSource(context, preferenceRepository, baseSchedulerProvider);
    }

    @Provides
    @Singleton
    AreaRepository provideAreaRepository(AreaRemoteDataSource areaRemoteDataSource,
                                         AreaLocalDataSource areaLocalDataSource) {
        return new AreaRepository(areaRemoteDataSource, areaLocalDataSource);
    }

    @Provides
    @Singleton
    BannerService provideBannerService(Retrofit retrofit) {
        return retrofit.create(BannerService.class);
    }

    @Provides
    @Singleton
    BannerRemoteDataSource provideBannerRemoteDataSource(BannerService bannerService) {
        return new BannerRemoteDataSource(bannerService);
    }

    @Provides
    @Singleton
    BannerLocalDataSource provideBannerLocalDataSource(PreferenceRepository preferenceRepository) {
        return new BannerLocalDataSource(preferenceRepository);
    }

    @Provides
    @Singleton
    BannerRepository provideBannerRepository(BannerRemoteDataSource bannerRemoteDataSource,
                                             BannerLocalDataSource bannerLocalDataSource) {
        return new BannerRepository(bannerRemoteDataSource, bannerLocalDataSource);
    }

    @Provides
    @Singleton
    OrderService provideOrderService(Retrofit retrofit) {
        return retrofit.create(OrderService.class);
    }

    @Provides
    @Singleton
    OrderRemoteDataSource provideOrderRemoteDataSource(OrderService orderService) {
        return new OrderRemoteDataSource(orderService);
    }

    @Provides
    @Singleton
    OrderLocalDataSource provideOrderLocalDataSource(PreferenceRepository preferenceRepository) {
        return new OrderLocalDataSource(preferenceRepository);
    }

    @Provides
    @Singleton
    OrderRepository provideOrderRepository(OrderRemoteDataSource orderRemoteDataSource,
                                           OrderLocalDataSource orderLocalDataSource) {
        return new OrderRepository(orderRemoteDataSource, orderLocalDataSource);
    }

    @Provides
    @Singleton
    ProductService provideProductService(Retrofit retrofit) {
        return retrofit.create(ProductService.class);
    }

    @Provides
    @Singleton
    ProductRemoteDataSource provideProductRemoteDataSource(ProductService productService) {
        return new ProductRemoteDataSource(productService);
    }

    @Provides
    @Singleton
    ProductLocalDataSource provideProductLocalDataSource(PreferenceRepository preferenceRepository) {
        return new ProductLocalDataSource(preferenceRepository);
    }

    /**
     * ProductRepository is the only repository that also receives the shared Gson.
     */
    @Provides
    @Singleton
    ProductRepository provideProductRepository(ProductRemoteDataSource productRemoteDataSource,
                                               ProductLocalDataSource productLocalDataSource,
                                                Gson gson) {
        return new ProductRepository(productRemoteDataSource, productLocalDataSource, gson);
    }

    @Provides
    @Singleton
    GiftService provideGiftService(Retrofit retrofit) {
        return retrofit.create(GiftService.class);
    }

    @Provides
    @Singleton
    GiftRemoteDataSource provideGiftRemoteDataSource(GiftService giftService) {
        return new GiftRemoteDataSource(giftService);
    }

    @Provides
    @Singleton
    GiftLocalDataSource provideGiftLocalDataSource(PreferenceRepository preferenceRepository) {
        return new GiftLocalDataSource(preferenceRepository);
    }

    @Provides
    @Singleton
    GiftRepository provideGiftRepository(GiftRemoteDataSource giftRemoteDataSource,
                                         GiftLocalDataSource giftLocalDataSource) {
        return new GiftRepository(giftRemoteDataSource, giftLocalDataSource);
    }

    @Provides
    @Singleton
    ShareOrderService provideShareOrderService(Retrofit retrofit) {
        return retrofit.create(ShareOrderService.class);
    }

    @Provides
    @Singleton
    ShareOrderRemoteDataSource provideShareOrderRemoteDataSource(ShareOrderService shareOrderService) {
        return new ShareOrderRemoteDataSource(shareOrderService);
    }

    @Provides
    @Singleton
    ShareOrderLocalDataSource provideShareOrderLocalDataSource(PreferenceRepository preferenceRepository) {
        return new ShareOrderLocalDataSource(preferenceRepository);
    }

    @Provides
    @Singleton
    ShareOrderRepository provideShareOrderRepository(ShareOrderRemoteDataSource remoteDataSource,
                                                     ShareOrderLocalDataSource localDataSource) {
        return new ShareOrderRepository(remoteDataSource, localDataSource);
    }

    @Provides
    @Singleton
    AddressService provideAddressService(Retrofit retrofit) {
        return retrofit.create(AddressService.class);
    }

    @Provides
    @Singleton
    AddressRemoteDataSource provideAddressRemoteDataSource(AddressService addressService) {
        return new AddressRemoteDataSource(addressService);
    }

    @Provides
    @Singleton
    AddressLocalDataSource provideAddressLocalDataSource(PreferenceRepository preferenceRepository) {
        return new AddressLocalDataSource(preferenceRepository);
    }

    @Provides
    @Singleton
    AddressRepository provideAddressRepository(AddressRemoteDataSource remoteDataSource,
                                               AddressLocalDataSource localDataSource) {
        return new AddressRepository(remoteDataSource, localDataSource);
    }

    @Provides
    @Singleton
    CouponService provideCouponService(Retrofit retrofit) {
        return retrofit.create(CouponService.class);
    }

    @Provides
    @Singleton
    CouponRemoteDataCource provideCouponRemoteDataSource(CouponService couponService) {
        return new CouponRemoteDataCource(couponService);
    }

    @Provides
    @Singleton
    CouponLocalDataSource provideCouponLocalDataSource(PreferenceRepository preferenceRepository) {
        return new CouponLocalDataSource(preferenceRepository);
    }

    @Provides
    @Singleton
    CouponRepository provideCouponRepository(CouponRemoteDataCource remoteDataSource,
                                             CouponLocalDataSource localDataSource) {
        return new CouponRepository(remoteDataSource, localDataSource);
    }

    @Provides
    @Singleton
    WXService provideWXService(Retrofit retrofit) {
        return retrofit.create(WXService.class);
    }

    @Provides
    @Singleton
    WXRemoteDataSource provideWXRemoteDataSource(WXService wxService) {
        return new WXRemoteDataSource(wxService);
    }

    /**
     * WXRepository is built from a remote source only; no local data source exists for it.
     */
    @Provides
    @Singleton
    WXRepository provideWXRepository(WXRemoteDataSource remoteDataSource) {
        return new WXRepository(remoteDataSource);
    }

    /**
     * The ride services use the same Retrofit instance, so ride requests carry the same headers,
     * base URL and converters as the food features.
     */
    @Provides
    @Singleton
    RideService provideRideService(Retrofit retrofit) {
        return retrofit.create(RideService.class);
    }

    @Provides
    @Singleton
    RideRemoteDataSource provideRideRemoteDataSource(RideService rideService) {
        return new RideRemoteDataSource(rideService);
    }

    @Provides
    @Singleton
    RideLocalDataSource provideRideLocalDataSource(PreferenceRepository preferenceRepository) {
        return new RideLocalDataSource(preferenceRepository);
    }

    @Provides
    @Singleton
    RideRepository provideRideRepository(RideRemoteDataSource remoteDataSource,
                                         RideLocalDataSource localDataSource) {
        return new RideRepository(remoteDataSource, localDataSource);
    }
}
