/*
 * Wires the app's object graph from one AppModule: each dependency is a Provider whose factory
 * calls the matching module method with the providers it needs. Context feeds SharedPreferences,
 * PackageInfo, Stripe and IWXAPI; those plus Gson feed PreferenceRepository, which feeds
 * OkHttpClient, then Retrofit, then one service per feature. Most feature repositories then
 * combine a remote source built on their service with a local source built on
 * PreferenceRepository. Every provider except Context's is wrapped in DoubleCheck, so each object
 * is made at most once per component and shared by all later lookups.
 */
package com.velvoro.velvoro.food.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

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
import com.velvoro.velvoro.ride.ridedata.RideRepository;
import com.velvoro.velvoro.ride.ridedata.RideService;
import com.velvoro.velvoro.ride.ridedata.local.RideLocalDataSource;
import com.velvoro.velvoro.ride.ridedata.remote.RideRemoteDataSource;
import com.google.gson.Gson;
import com.stripe.android.Stripe;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Each instance owns its own set of cached providers, so objects are shared only among lookups on
 * the same component; two components built separately hold two independent PreferenceRepository,
 * Retrofit and repository instances.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Kept so getContext can call the module directly; every other lookup goes through a provider
   * field set in initialize.
   */
  private final AppModule appModule;

  /**
   * Provider fields are assigned once, in initialize, in dependency order rather than in the
   * declaration order below; none is read before the constructor returns.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;
  /**
   * The only provider not wrapped in DoubleCheck, so each get asks the module again and the module
   * alone decides whether the same Context comes back.
   */
  private Provider<Context> providesContextProvider;
  private Provider<PackageInfo> providePackageInfoProvider;
  private Provider<Gson> provideGsonProvider;
  private Provider<PreferenceLocalDataSource> providePreferenceLocalDataSourceProvider;
  private Provider<PreferenceRepository> providePreferenceRepositoryProvider;
  /**
   * Built from PreferenceRepository, so the first network-backed lookup also forces the whole
   * preference chain (Context, SharedPreferences, PackageInfo, Gson) into existence.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;
  /**
   * Every service provider below draws on this one Retrofit, which is itself built from the single
   * OkHttpClient and Gson.
   */
  private Provider<Retrofit> provideRetrofitProvider;
  private Provider<GlobalSettingService> provideGlobalSettingServiceProvider;
  private Provider<GlobalSettingRemoteDataSource> provideGlobalSettingRemoteDataSourceProvider;
  private Provider<GlobalSettingLocalDataSource> provideGlobalSettingLocalDataSourceProvider;
  private Provider<GlobalSettingRepository> provideGlobalSettingRepositoryProvider;
  private Provider<UserService> provideUserServiceProvider;
  private Provider<UserRemoteDataSource> provideUserRemoteDataSourceProvider;
  private Provider<UserLocalDataSource> provideUserLocalDataSourceProvider;
  private Provider<UserRepository> provideUserRepositoryProvider;
  /**
   * Has no inputs besides the module; it is reused by both the shop and area local sources and is
   * also exposed through getBaseSchedulerProvider.
   */
  private Provider<BaseSchedulerProvider> provideBaseSchedulerProvider;
  /**
   * Location has no service or remote source; its repository is built from this local source
   * alone.
   */
  private Provider<LocationLocalDataSource> provideLocationLocalDataSourceProvider;
  private Provider<LocationRepository> provideLocationRepositoryProvider;
  private Provider<ShopService> provideShopServiceProvider;
  private Provider<ShopRemoteDataSource> provideShopRemoteDataSourceProvider;
  private Provider<ShopLocalDataSource> provideShopLocalDataSourceProvider;
  private Provider<ShopRepository> provideShopRepositoryProvider;
  private Provider<AreaService> provideAreaServiceProvider;
  private Provider<AreaRemoteDataSource> provideAreaRemoteDataSourceProvider;
  private Provider<AreaLocalDataSource> provideAreaLocalDataSourceProvider;
  private Provider<AreaRepository> provideAreaRepositoryProvider;
  private Provider<BannerService> provideBannerServiceProvider;
  private Provider<BannerRemoteDataSource> provideBannerRemoteDataSourceProvider;
  private Provider<BannerLocalDataSource> provideBannerLocalDataSourceProvider;
  private Provider<BannerRepository> provideBannerRepositoryProvider;
  private Provider<OrderService> provideOrderServiceProvider;
  private Provider<OrderRemoteDataSource> provideOrderRemoteDataSourceProvider;
  private Provider<OrderLocalDataSource> provideOrderLocalDataSourceProvider;
  private Provider<OrderRepository> provideOrderRepositoryProvider;
  private Provider<GiftService> provideGiftServiceProvider;
  private Provider<GiftRemoteDataSource> provideGiftRemoteDataSourceProvider;
  private Provider<GiftLocalDataSource> provideGiftLocalDataSourceProvider;
  private Provider<GiftRepository> provideGiftRepositoryProvider;
  private Provider<ProductService> provideProductServiceProvider;
  private Provider<ProductRemoteDataSource> provideProductRemoteDataSourceProvider;
  private Provider<ProductLocalDataSource> provideProductLocalDataSourceProvider;
  private Provider<ProductRepository> provideProductRepositoryProvider;
  private Provider<ShareOrderService> provideShareOrderServiceProvider;
  private Provider<ShareOrderRemoteDataSource> provideShareOrderRemoteDataSourceProvider;
  private Provider<ShareOrderLocalDataSource> provideShareOrderLocalDataSourceProvider;
  private Provider<ShareOrderRepository> provideShareOrderRepositoryProvider;
  private Provider<WXService> provideWXServiceProvider;
  private Provider<WXRemoteDataSource> provideWXRemoteDataSourceProvider;
  /**
   * WX is the only feature here with a repository but no local data source.
   */
  private Provider<WXRepository> provideWXRepositoryProvider;
  private Provider<AddressService> provideAddressServiceProvider;
  private Provider<AddressRemoteDataSource> provideAddressRemoteDataSourceProvider;
  private Provider<AddressLocalDataSource> provideAddressLocalDataSourceProvider;
  private Provider<AddressRepository> provideAddressRepositoryProvider;
  private Provider<CouponService> provideCouponServiceProvider;
  private Provider<CouponRemoteDataCource> provideCouponRemoteDataSourceProvider;
  private Provider<CouponLocalDataSource> provideCouponLocalDataSourceProvider;
  private Provider<CouponRepository> provideCouponRepositoryProvider;
  /**
   * Depends only on Context, not on the preference or network chain.
   */
  private Provider<IWXAPI> provideIWXAPIProvider;
  private Provider<RideService> provideRideServiceProvider;
  private Provider<RideRemoteDataSource> provideRideRemoteDataSourceProvider;
  private Provider<RideLocalDataSource> provideRideLocalDataSourceProvider;
  private Provider<RideRepository> provideRideRepositoryProvider;
  /**
   * Like IWXAPI, built from Context alone and only made on the first getStripe call.
   */
  private Provider<Stripe> provideStripeProvider;

  /**
   * Stores the module before initialize runs; initialize reads builder.appModule, which is the
   * same object, so either reference works there.
   */
  private DaggerAppComponent(Builder builder) {
    this.appModule = builder.appModule;
    initialize(builder);
  }

  /**
   * The constructor is private, so components can only be made through Builder.build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each factory captures the Provider fields it is given at the moment
   * create runs, so a provider must be assigned before any line that passes it on; moving a line
   * above its inputs would hand a still-null field to that factory. Only the provider chain is set
   * up here; the objects themselves are built on the first get.
   */
  private void initialize(final Builder builder) {
    // Context comes first because SharedPreferences, PackageInfo, the location, shop and area
    // local sources, IWXAPI and Stripe all take it.
    this.providesContextProvider = AppModule_ProvidesContextFactory.create(builder.appModule);
    // DoubleCheck memoizes the factory: the first get runs the module method under a lock, so
    // concurrent first calls still see one instance, and every later get returns that same object.
    this.provideSharedPreferencesProvider =
        DoubleCheck.provider(
            AppModule_ProvideSharedPreferencesFactory.create(
                builder.appModule, providesContextProvider));
    this.providePackageInfoProvider =
        DoubleCheck.provider(
            AppModule_ProvidePackageInfoFactory.create(
                builder.appModule, providesContextProvider));
    // Gson takes no inputs and is shared by the preference local source, Retrofit, the user remote
    // source and the product repository, so any change to how it is configured reaches all four.
    this.provideGsonProvider =
        DoubleCheck.provider(AppModule_ProvideGsonFactory.create(builder.appModule));
    // Bottom of the preference chain, combining SharedPreferences, PackageInfo and Gson.
    this.providePreferenceLocalDataSourceProvider =
        DoubleCheck.provider(
            AppModule_ProvidePreferenceLocalDataSourceFactory.create(
                builder.appModule,
                provideSharedPreferencesProvider,
                providePackageInfoProvider,
                provideGsonProvider));
    // The most widely used node: OkHttpClient, the user remote source and every local data source
    // below take this same PreferenceRepository.
    this.providePreferenceRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvidePreferenceRepositoryFactory.create(
                builder.appModule, providePreferenceLocalDataSourceProvider));
    // Apart from the module, PreferenceRepository is the client's only input, so the client comes
    // after the preference chain.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            AppModule_ProvideOkHttpClientFactory.create(
                builder.appModule, providePreferenceRepositoryProvider));
    // Retrofit needs both the client and Gson, so it must be assigned after both.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            AppModule_ProvideRetrofitFactory.create(
                builder.appModule, provideOkHttpClientProvider, provideGsonProvider));
    // Each feature's service comes from the shared Retrofit; the same service, remote source,
    // local source, repository sequence repeats for most features below.
    this.provideGlobalSettingServiceProvider =
        DoubleCheck.provider(
            AppModule_ProvideGlobalSettingServiceFactory.create(
                builder.appModule, provideRetrofitProvider));
    this.provideGlobalSettingRemoteDataSourceProvider =
        DoubleCheck.provider(
            AppModule_ProvideGlobalSettingRemoteDataSourceFactory.create(
                builder.appModule, provideGlobalSettingServiceProvider));
    // This local source takes only PreferenceRepository, the same instance every other feature's
    // local source receives.
    this.provideGlobalSettingLocalDataSourceProvider =
        DoubleCheck.provider(
            AppModule_ProvideGlobalSettingLocalDataSourceFactory.create(
                builder.appModule, providePreferenceRepositoryProvider));
    // Both sources are separate cached providers, so the repository receives the single instance
    // of each.
    this.provideGlobalSettingRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideGlobalSettingRepositoryFactory.create(
                builder.appModule,
                provideGlobalSettingRemoteDataSourceProvider,
                provideGlobalSettingLocalDataSourceProvider));
    this.provideUserServiceProvider =
        DoubleCheck.provider(
            AppModule_ProvideUserServiceFactory.create(
                builder.appModule, provideRetrofitProvider));
    // Every other remote source takes only its service; the user remote source also takes
    // PreferenceRepository and Gson.
    this.provideUserRemoteDataSourceProvider =
        DoubleCheck.provider(
            AppModule_ProvideUserRemoteDataSourceFactory.create(
                builder.appModule,
                provideUserServiceProvider,
                providePreferenceRepositoryProvider,
                provideGsonProvider));
    this.provideUserLocalDataSourceProvider =
        DoubleCheck.provider(
            AppModule_ProvideUserLocalDataSourceFactory.create(
                builder.appModule, providePreferenceRepositoryProvider));
    this.provideUserRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideUserRepositoryFactory.create(
                builder.appModule, provideUserRemoteDataSourceProvider, provideUserLocalDataSourceProvider));
    // Location is the one feature with no service or remote source; this local source takes
    // Context and PreferenceRepository.
    this.provideLocationLocalDataSourceProvider =
        DoubleCheck.provider(
            AppModule_ProvideLocationLocalDataSourceFactory.create(
                builder.appModule, providesContextProvider, providePreferenceRepositoryProvider));
    this.provideLocationRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideLocationRepositoryFactory.create(
                builder.appModule, provideLocationLocalDataSourceProvider));
    this.provideShopServiceProvider =
        DoubleCheck.provider(
            AppModule_ProvideShopServiceFactory.create(
                builder.appModule, provideRetrofitProvider));
    this.provideShopRemoteDataSourceProvider =
        DoubleCheck.provider(
            AppModule_ProvideShopRemoteDataSourceFactory.create(
                builder.appModule, provideShopServiceProvider));
    // Assigned here, after the shop remote source but before the shop local source, which is the
    // first provider to need it.
    this.provideBaseSchedulerProvider =
        DoubleCheck.provider(AppModule_ProvideBaseSchedulerProviderFactory.create(builder.appModule));
    // Shop and area local sources are the only ones that take the scheduler; they also take
    // Context, as the location source does.
    this.provideShopLocalDataSourceProvider =
        DoubleCheck.provider(
            AppModule_ProvideShopLocalDataSourceFactory.create(
                builder.appModule,
                providesContextProvider,
                providePreferenceRepositoryProvider,
                provideBaseSchedulerProvider));
    this.provideShopRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideShopRepositoryFactory.create(
                builder.appModule,
                provideShopRemoteDataSourceProvider,
                provideShopLocalDataSourceProvider));
    this.provideAreaServiceProvider =
        DoubleCheck.provider(
            AppModule_ProvideAreaServiceFactory.create(
                builder.appModule, provideRetrofitProvider));
    this.provideAreaRemoteDataSourceProvider =
        DoubleCheck.provider(
            AppModule_ProvideAreaRemoteDataSourceFactory.create(
                builder.appModule, provideAreaServiceProvider));
    this.provideAreaLocalDataSourceProvider =
        DoubleCheck.provider(
            AppModule_ProvideAreaLocalDataSourceFactory.create(
                builder.appModule,
                providesContextProvider,
                providePreferenceRepositoryProvider,
                provideBaseSchedulerProvider));
    this.provideAreaRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideAreaRepositoryFactory.create(
                builder.appModule,
                provideAreaRemoteDataSourceProvider,
                provideAreaLocalDataSourceProvider));
    this.provideBannerServiceProvider =
        DoubleCheck.provider(
            AppModule_ProvideBannerServiceFactory.create(
                builder.appModule, provideRetrofitProvider));
    this.provideBannerRemoteDataSourceProvider =
        DoubleCheck.provider(
            AppModule_ProvideBannerRemoteDataSourceFactory.create(
                builder.appModule, provideBannerServiceProvider));
    // The banner, order, gift, product, share-order, address, coupon and ride local sources take
    // only PreferenceRepository.
    this.provideBannerLocalDataSourceProvider =
        DoubleCheck.provider(
            AppModule_ProvideBannerLocalDataSourceFactory.create(
                builder.appModule, providePreferenceRepositoryProvider));
    this.provideBannerRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideBannerRepositoryFactory.create(
                builder.appModule,
                provideBannerRemoteDataSourceProvider,
                provideBannerLocalDataSourceProvider));
    this.provideOrderServiceProvider =
        DoubleCheck.provider(
            AppModule_ProvideOrderServiceFactory.create(
                builder.appModule, provideRetrofitProvider));
    this.provideOrderRemoteDataSourceProvider =
        DoubleCheck.provider(
            AppModule_ProvideOrderRemoteDataSourceFactory.create(
                builder.appModule, provideOrderServiceProvider));
    this.provideOrderLocalDataSourceProvider =
        DoubleCheck.provider(
            AppModule_ProvideOrderLocalDataSourceFactory.create(
                builder.appModule, providePreferenceRepositoryProvider));
    this.provideOrderRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideOrderRepositoryFactory.create(
                builder.appModule,
                provideOrderRemoteDataSourceProvider,
                provideOrderLocalDataSourceProvider));
    this.provideGiftServiceProvider =
        DoubleCheck.provider(
            AppModule_ProvideGiftServiceFactory.create(
                builder.appModule, provideRetrofitProvider));
    this.provideGiftRemoteDataSourceProvider =
        DoubleCheck.provider(
            AppModule_ProvideGiftRemoteDataSourceFactory.create(
                builder.appModule, provideGiftServiceProvider));
    this.provideGiftLocalDataSourceProvider =
        DoubleCheck.provider(
            AppModule_ProvideGiftLocalDataSourceFactory.create(
                builder.appModule, providePreferenceRepositoryProvider));
    this.provideGiftRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideGiftRepositoryFactory.create(
                builder.appModule,
                provideGiftRemoteDataSourceProvider,
                provideGiftLocalDataSourceProvider));
    this.provideProductServiceProvider =
        DoubleCheck.provider(
            AppModule_ProvideProductServiceFactory.create(
                builder.appModule, provideRetrofitProvider));
    this.provideProductRemoteDataSourceProvider =
        DoubleCheck.provider(
            AppModule_ProvideProductRemoteDataSourceFactory.create(
                builder.appModule, provideProductServiceProvider));
    this.provideProductLocalDataSourceProvider =
        DoubleCheck.provider(
            AppModule_ProvideProductLocalDataSourceFactory.create(
                builder.appModule, providePreferenceRepositoryProvider));
    // Of all the repositories, only the product repository also receives Gson.
    this.provideProductRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideProductRepositoryFactory.create(
                builder.appModule,
                provideProductRemoteDataSourceProvider,
                provideProductLocalDataSourceProvider,
                provideGsonProvider));
    this.provideShareOrderServiceProvider =
        DoubleCheck.provider(
            AppModule_ProvideShareOrderServiceFactory.create(
                builder.appModule, provideRetrofitProvider));
    this.provideShareOrderRemoteDataSourceProvider =
        DoubleCheck.provider(
            AppModule_ProvideShareOrderRemoteDataSourceFactory.create(
                builder.appModule, provideShareOrderServiceProvider));
    this.provideShareOrderLocalDataSourceProvider =
        DoubleCheck.provider(
            AppModule_ProvideShareOrderLocalDataSourceFactory.create(
                builder.appModule, providePreferenceRepositoryProvider));
    this.provideShareOrderRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideShareOrderRepositoryFactory.create(
                builder.appModule,
                provideShareOrderRemoteDataSourceProvider,
                provideShareOrderLocalDataSourceProvider));
    this.provideWXServiceProvider =
        DoubleCheck.provider(
            AppModule_ProvideWXServiceFactory.create(
                builder.appModule, provideRetrofitProvider));
    this.provideWXRemoteDataSourceProvider =
        DoubleCheck.provider(
            AppModule_ProvideWXRemoteDataSourceFactory.create(
                builder.appModule, provideWXServiceProvider));
    // With no local source, this repository is built from the remote source alone.
    this.provideWXRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideWXRepositoryFactory.create(
                builder.appModule, provideWXRemoteDataSourceProvider));
    this.provideAddressServiceProvider =
        DoubleCheck.provider(
            AppModule_ProvideAddressServiceFactory.create(
                builder.appModule, provideRetrofitProvider));
    this.provideAddressRemoteDataSourceProvider =
        DoubleCheck.provider(
            AppModule_ProvideAddressRemoteDataSourceFactory.create(
                builder.appModule, provideAddressServiceProvider));
    this.provideAddressLocalDataSourceProvider =
        DoubleCheck.provider(
            AppModule_ProvideAddressLocalDataSourceFactory.create(
                builder.appModule, providePreferenceRepositoryProvider));
    this.provideAddressRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideAddressRepositoryFactory.create(
                builder.appModule,
                provideAddressRemoteDataSourceProvider,
                provideAddressLocalDataSourceProvider));
    this.provideCouponServiceProvider =
        DoubleCheck.provider(
            AppModule_ProvideCouponServiceFactory.create(
                builder.appModule, provideRetrofitProvider));
    this.provideCouponRemoteDataSourceProvider =
        DoubleCheck.provider(
            AppModule_ProvideCouponRemoteDataSourceFactory.create(
                builder.appModule, provideCouponServiceProvider));
    this.provideCouponLocalDataSourceProvider =
        DoubleCheck.provider(
            AppModule_ProvideCouponLocalDataSourceFactory.create(
                builder.appModule, providePreferenceRepositoryProvider));
    this.provideCouponRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideCouponRepositoryFactory.create(
                builder.appModule,
                provideCouponRemoteDataSourceProvider,
                provideCouponLocalDataSourceProvider));
    // Built from Context only and reached only through getIWXAPI; no other provider here takes it.
    this.provideIWXAPIProvider =
        DoubleCheck.provider(
            AppModule_ProvideIWXAPIFactory.create(builder.appModule, providesContextProvider));
    // The ride feature follows the same four-step pattern, drawing on the same Retrofit and
    // PreferenceRepository as the food features.
    this.provideRideServiceProvider =
        DoubleCheck.provider(
            AppModule_ProvideRideServiceFactory.create(
                builder.appModule, provideRetrofitProvider));
    this.provideRideRemoteDataSourceProvider =
        DoubleCheck.provider(
            AppModule_ProvideRideRemoteDataSourceFactory.create(
                builder.appModule, provideRideServiceProvider));
    this.provideRideLocalDataSourceProvider =
        DoubleCheck.provider(
            AppModule_ProvideRideLocalDataSourceFactory.create(
                builder.appModule, providePreferenceRepositoryProvider));
    this.provideRideRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideRideRepositoryFactory.create(
                builder.appModule,
                provideRideRemoteDataSourceProvider,
                provideRideLocalDataSourceProvider));
    // Assigned last since no other provider depends on Stripe; it needs only Context.
    this.provideStripeProvider =
        DoubleCheck.provider(
            AppModule_ProvideStripeFactory.create(builder.appModule, providesContextProvider));
  }

  /**
   * Each getter below returns its provider's memoized instance, building that object and any
   * missing inputs on the first call only.
   */
  @Override
  public Stripe getStripe() {
    return provideStripeProvider.get();
  }

  @Override
  public BaseSchedulerProvider getBaseSchedulerProvider() {
    return provideBaseSchedulerProvider.get();
  }

  @Override
  public PreferenceRepository getPreferenceRepository() {
    // Returns the same PreferenceRepository object that was passed to OkHttpClient and to every
    // local source factory.
    return providePreferenceRepositoryProvider.get();
  }

  @Override
  public GlobalSettingRepository getGlobalSettingRepository() {
    return provideGlobalSettingRepositoryProvider.get();
  }

  @Override
  public UserRepository getUserRepository() {
    // Example: a first getUserRepository call builds SharedPreferences, PackageInfo, Gson,
    // PreferenceLocalDataSource, PreferenceRepository, OkHttpClient, Retrofit, UserService, both
    // user sources and UserRepository; a later getShopRepository reuses the cached Retrofit and
    // preference chain and adds only the scheduler, ShopService, the two shop sources and
    // ShopRepository.
    return provideUserRepositoryProvider.get();
  }

  @Override
  public LocationRepository getLocationRepository() {
    return provideLocationRepositoryProvider.get();
  }

  @Override
  public ShopRepository getShopRepository() {
    return provideShopRepositoryProvider.get();
  }

  @Override
  public AreaRepository getAreaRepository() {
    return provideAreaRepositoryProvider.get();
  }

  @Override
  public BannerRepository getBannerRepository() {
    return provideBannerRepositoryProvider.get();
  }

  @Override
  public OrderRepository getOrderRepository() {
    return provideOrderRepositoryProvider.get();
  }

  @Override
  public GiftRepository getGiftRepository() {
    return provideGiftRepositoryProvider.get();
  }

  @Override
  public ProductRepository getProductRepository() {
    return provideProductRepositoryProvider.get();
  }

  @Override
  public ShareOrderRepository getShareOrderRepository() {
    return provideShareOrderRepositoryProvider.get();
  }

  @Override
  public WXRepository getWXRepository() {
    return provideWXRepositoryProvider.get();
  }

  @Override
  public AddressRepository getAddressRepository() {
    return provideAddressRepositoryProvider.get();
  }

  @Override
  public CouponRepository getCouponRepository() {
    return provideCouponRepositoryProvider.get();
  }

  @Override
  public Gson getGson() {
    // Returns the single Gson shared with Retrofit, the preference local source, the user remote
    // source and the product repository.
    return provideGsonProvider.get();
  }

  @Override
  public Context getContext() {
    // Calls the module directly instead of going through providesContextProvider; neither path
    // caches, so the module alone decides what is returned.
    return AppModule_ProvidesContextFactory.providesContext(appModule);
  }

  @Override
  public IWXAPI getIWXAPI() {
    return provideIWXAPIProvider.get();
  }

  @Override
  public RideRepository getRideRepository() {
    return provideRideRepositoryProvider.get();
  }

  /**
   * Holds the one required module; build may be called more than once, each call creating a
   * separate component with its own caches.
   */
  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    public AppComponent build() {
      // Throws IllegalStateException if appModule was never set, so build fails at once rather
      // than producing a component with a null module.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // A null module is rejected here with a NullPointerException instead of failing later at
      // build or on a first lookup.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
