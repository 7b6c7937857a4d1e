/*
 * Builds ShopDetailPresenter instances for Dagger from twelve providers: the shop and share-order
 * ids, the path, the order type, the ordered items, the free-shipping point, four repositories,
 * the contract view and a scheduler provider. The constructor and create only store the providers,
 * and nothing is resolved until get(). get() pulls one value from each provider and passes them to
 * the presenter constructor, so each call yields a new presenter. newInstance builds the same
 * presenter from plain values, without providers.
 */
package com.velvoro.velvoro.food.shopdetail;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.FreeShippingPointEntity;
import com.velvoro.velvoro.food.data.ProductEntity;
import com.velvoro.velvoro.food.data.source.AddressRepository;
import com.velvoro.velvoro.food.data.source.ProductRepository;
import com.velvoro.velvoro.food.data.source.ShopRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class ShopDetailPresenter_Factory implements Factory<ShopDetailPresenter> {
    /**
     * Two providers share the Integer type (shop id and share order id) and two share String (path
     * and order type). Their positions in the constructor, create and get() must stay aligned,
     * because a swap would still compile but feed the presenter the wrong values.
     */
    private final Provider<Integer> shopIdProvider;

    private final Provider<Integer> shareOrderIdProvider;

    private final Provider<String> pathProvider;

    private final Provider<AddressRepository> addressRepositoryProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<String> orderTypeProvider;

    /**
     * Supplies the list of ordered products. get() passes it straight to the presenter, so the
     * presenter holds whatever list this provider returns.
     */
    private final Provider<List<ProductEntity>> orderedItmesProvider;

    private final Provider<FreeShippingPointEntity> freeShippingPointProvider;

    private final Provider<ShopRepository> shopRepositoryProvider;

    private final Provider<ProductRepository> productRepositoryProvider;

    private final Provider<ShopDetailContract.View> viewProvider;

    /**
     * Supplies the scheduler provider, which is passed last to the presenter constructor.
     */
    private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

    /**
     * Only stores the providers and never calls them, so building the factory touches no module or
     * repository. No provider is checked for null here, so a null one surfaces only when get()
     * runs.
     */
    public ShopDetailPresenter_Factory(Provider<Integer> shopIdProvider,
                                       Provider<Integer> shareOrderIdProvider,
                                       Provider<String> pathProvider,
                                       Provider<AddressRepository> addressRepositoryProvider,
                                       Provider<UserRepository> userRepositoryProvider,
                                       Provider<String> orderTypeProvider,
                                       Provider<List<ProductEntity>> orderedItmesProvider,
                                       Provider<FreeShippingPointEntity> freeShippingPointProvider,
                                       Provider<ShopRepository> shopRepositoryProvider,
                                       Provider<ProductRepository> productRepositoryProvider,
                                       Provider<ShopDetailContract.View> viewProvider,
                                       Provider<BaseSchedulerProvider> baseSchedulerProvider) {
        this.shopIdProvider = shopIdProvider;
        this.shareOrderIdProvider = shareOrderIdProvider;
        this.pathProvider = pathProvider;
        this.addressRepositoryProvider = addressRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.orderTypeProvider = orderTypeProvider;
        this.orderedItmesProvider = orderedItmesProvider;
        this.freeShippingPointProvider = freeShippingPointProvider;
        this.shopRepositoryProvider = shopRepositoryProvider;
        this.productRepositoryProvider = productRepositoryProvider;
        this.viewProvider = viewProvider;
        this.baseSchedulerProvider = baseSchedulerProvider;
    }

    /**
     * Calls the twelve providers left to right in constructor-argument order, once each, and
     * returns a fresh presenter every time. Whether repositories are shared between presenters
     * depends on the providers passed in.
     */
    @Override
    public ShopDetailPresenter get() {
        return new ShopDetailPresenter(shopIdProvider.get(), shareOrderIdProvider.get(), pathProvider.get(), addressRepositoryProvider.get(), userRepositoryProvider.get(), orderTypeProvider.get(), orderedItmesProvider.get(), freeShippingPointProvider.get(), shopRepositoryProvider.get(), productRepositoryProvider.get(), viewProvider.get(), baseSchedulerProvider.get());
    }

    /**
     * Static equivalent of the constructor, taking the providers in the same order.
     */
    public static ShopDetailPresenter_Factory create(Provider<Integer> shopIdProvider,
                                                     Provider<Integer> shareOrderIdProvider,
                                                     Provider<String> pathProvider,
                                                     Provider<AddressRepository> addressRepositoryProvider,
                                                     Provider<UserRepository> userRepositoryProvider,
                                                     Provider<String> orderTypeProvider,
                                                     Provider<List<ProductEntity>> orderedItmesProvider,
                                                     Provider<FreeShippingPointEntity> freeShippingPointProvider,
                                                     Provider<ShopRepository> shopRepositoryProvider,
                                                     Provider<ProductRepository> productRepositoryProvider,
                                                     Provider<ShopDetailContract.View> viewProvider,
                                                     Provider<BaseSchedulerProvider> baseSchedulerProvider) {
        return new ShopDetailPresenter_Factory(shopIdProvider, shareOrderIdProvider, pathProvider, addressRepositoryProvider, userRepositoryProvider, orderTypeProvider, orderedItmesProvider, freeShippingPointProvider, shopRepositoryProvider, productRepositoryProvider, viewProvider, baseSchedulerProvider);
    }

    /**
     * Builds a presenter directly from resolved values. view is typed Object and cast to
     * ShopDetailContract.View, so passing anything else throws a ClassCastException here.
     */
    public static ShopDetailPresenter newInstance(int shopId,
                                                  int shareOrderId,
                                                  String path,
                                                  AddressRepository addressRepository,
                                                  UserRepository userRepository,
                                                  String orderType,
                                                  List<ProductEntity> orderedItmes,
                                                  FreeShippingPointEntity freeShippingPoint,
                                                  ShopRepository shopRepository,
                                                  ProductRepository productRepository,
                                                  Object view,
                                                  BaseSchedulerProvider baseSchedulerProvider) {
        return new ShopDetailPresenter(shopId, shareOrderId, path, addressRepository, userRepository, orderType, orderedItmes, freeShippingPoint, shopRepository, productRepository, (ShopDetailContract.View) view, baseSchedulerProvider);
    }
}
