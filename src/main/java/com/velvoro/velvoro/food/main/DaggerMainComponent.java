/*
 * Builds the four tab presenters that MainActivity needs and hands them to the activity's fields.
 * A Builder collects four presenter modules and an AppComponent, and build refuses to continue
 * until all five are set. Each call to inject then creates fresh Home, Search, Orders and My
 * presenters. For each one it takes repositories and the scheduler provider from the AppComponent,
 * rejecting nulls, and takes the view from the matching module.
 */
package com.velvoro.velvoro.food.main;

import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.home.HomePresenter;
import com.velvoro.velvoro.food.home.HomePresenterModule;
import com.velvoro.velvoro.food.home.HomePresenterModule_ProvideHomeContractViewFactory;
import com.velvoro.velvoro.food.home.HomePresenter_Factory;
import com.velvoro.velvoro.food.my.MyPresenter;
import com.velvoro.velvoro.food.my.MyPresenterModule;
import com.velvoro.velvoro.food.my.MyPresenterModule_ProvideMyContractViewFactory;
import com.velvoro.velvoro.food.my.MyPresenter_Factory;
import com.velvoro.velvoro.food.orders.OrdersPresenter;
import com.velvoro.velvoro.food.orders.OrdersPresenterModule;
import com.velvoro.velvoro.food.orders.OrdersPresenterModule_ProvideOrdersContractViewFactory;
import com.velvoro.velvoro.food.orders.OrdersPresenter_Factory;
import com.velvoro.velvoro.food.search.SearchPresenter;
import com.velvoro.velvoro.food.search.SearchPresenterModule;
import com.velvoro.velvoro.food.search.SearchPresenterModule_ProvideSearchPresenterContractViewFactory;
import com.velvoro.velvoro.food.search.SearchPresenter_Factory;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

public final class DaggerMainComponent implements MainComponent {

  /**
   * Supplies every repository and the scheduler provider. The presenter getters call it again on
   * each build instead of caching its results.
   */
  private final AppComponent appComponent;

  /**
   * Holds the view for HomePresenter. The search, orders and my modules below play the same role
   * for their presenters.
   */
  private final HomePresenterModule homePresenterModule;

  private final SearchPresenterModule searchPresenterModule;

  private final OrdersPresenterModule ordersPresenterModule;

  private final MyPresenterModule myPresenterModule;

  /**
   * Stores its arguments without checking them, because Builder.build has already rejected any
   * missing one and is the only caller of this private constructor.
   */
  private DaggerMainComponent(HomePresenterModule homePresenterModuleParam,
      SearchPresenterModule searchPresenterModuleParam,
      OrdersPresenterModule ordersPresenterModuleParam,
      MyPresenterModule myPresenterModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.homePresenterModule = homePresenterModuleParam;
    this.searchPresenterModule = searchPresenterModuleParam;
    this.ordersPresenterModule = ordersPresenterModuleParam;
    this.myPresenterModule = myPresenterModuleParam;


  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns a new HomePresenter on every call, with no caching. Arguments are positional and must
   * follow the order of the HomePresenter constructor. Each checkNotNull throws
   * NullPointerException with the given message if AppComponent returns null, so a broken
   * repository fails here rather than inside the presenter.
   */
  private HomePresenter getHomePresenter() {
    return HomePresenter_Factory.newInstance(
        Preconditions.checkNotNull(appComponent.getPreferenceRepository(), "Cannot return null from a non-@Nullable component method"),
        HomePresenterModule_ProvideHomeContractViewFactory.provideHomeContractView(homePresenterModule), 
        Preconditions.checkNotNull(appComponent.getGlobalSettingRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getAreaRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getBaseSchedulerProvider(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Same pattern as the home getter: shop repository first, the module's view second, then the
   * scheduler, banner, area and user repositories.
   */
  private SearchPresenter getSearchPresenter() {
    return SearchPresenter_Factory.newInstance(
        Preconditions.checkNotNull(appComponent.getShopRepository(), "Cannot return null from a non-@Nullable component method"),
        SearchPresenterModule_ProvideSearchPresenterContractViewFactory.provideSearchPresenterContractView(searchPresenterModule), 
        Preconditions.checkNotNull(appComponent.getBaseSchedulerProvider(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getBannerRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getAreaRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Needs only three dependencies: order repository, view and scheduler provider.
   */
  private OrdersPresenter getOrdersPresenter() {
    return OrdersPresenter_Factory.newInstance(
        Preconditions.checkNotNull(appComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method"),
        OrdersPresenterModule_ProvideOrdersContractViewFactory.provideOrdersContractView(ordersPresenterModule), 
        Preconditions.checkNotNull(appComponent.getBaseSchedulerProvider(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Takes ten positional arguments. The view from myPresenterModule is ninth, just before the
   * scheduler provider, so reordering the MyPresenter constructor must be mirrored here.
   */
  private MyPresenter getMyPresenter() {
    return MyPresenter_Factory.newInstance(
        Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getPreferenceRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getShopRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getShareOrderRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getAddressRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getGiftRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getCouponRepository(), "Cannot return null from a non-@Nullable component method"),
        MyPresenterModule_ProvideMyContractViewFactory.provideMyContractView(myPresenterModule), 
        Preconditions.checkNotNull(appComponent.getBaseSchedulerProvider(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each call builds and sets new presenters. Injecting the same activity twice replaces its
   * presenters rather than reusing them.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  /**
   * Builds each presenter just before its field is set. If a getter throws, the fields set before
   * it stay filled and the later ones stay untouched. The returned instance can be ignored, which
   * is what inject does.
   */
  @CanIgnoreReturnValue
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectMHomePresenter(instance, getHomePresenter());
    // The SearchPresenter goes into the MShopsPresenter slot, so this field name does not match
    // the presenter type.
    MainActivity_MembersInjector.injectMShopsPresenter(instance, getSearchPresenter());
    MainActivity_MembersInjector.injectMOrdersPresenter(instance, getOrdersPresenter());
    MainActivity_MembersInjector.injectMMyPresenter(instance, getMyPresenter());
    return instance;
  }

  /**
   * Created only through DaggerMainComponent.builder(). It keeps the five dependencies until
   * build.
   */
  public static final class Builder {
    private HomePresenterModule homePresenterModule;

    private SearchPresenterModule searchPresenterModule;

    private OrdersPresenterModule ordersPresenterModule;

    private MyPresenterModule myPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Rejects null at once with NullPointerException. A second call replaces the earlier module,
     * and it returns this so calls can be chained.
     */
    public Builder homePresenterModule(HomePresenterModule homePresenterModule) {
      this.homePresenterModule = Preconditions.checkNotNull(homePresenterModule);
      return this;
    }

    public Builder searchPresenterModule(SearchPresenterModule searchPresenterModule) {
      this.searchPresenterModule = Preconditions.checkNotNull(searchPresenterModule);
      return this;
    }

    public Builder ordersPresenterModule(OrdersPresenterModule ordersPresenterModule) {
      this.ordersPresenterModule = Preconditions.checkNotNull(ordersPresenterModule);
      return this;
    }

    public Builder myPresenterModule(MyPresenterModule myPresenterModule) {
      this.myPresenterModule = Preconditions.checkNotNull(myPresenterModule);
      return this;
    }

    /**
     * The AppComponent set here becomes the single source of repositories for every presenter this
     * component builds.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Checks all five dependencies. checkBuilderRequirement throws IllegalStateException naming
     * the missing class, so forgetting, say, ordersPresenterModule fails here, not later during
     * injection.
     */
    public MainComponent build() {
      Preconditions.checkBuilderRequirement(homePresenterModule, HomePresenterModule.class);
      Preconditions.checkBuilderRequirement(searchPresenterModule, SearchPresenterModule.class);
      Preconditions.checkBuilderRequirement(ordersPresenterModule, OrdersPresenterModule.class);
      Preconditions.checkBuilderRequirement(myPresenterModule, MyPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // The builder keeps its references, so calling build again gives a second component that
      // shares the same modules and AppComponent.
      return new DaggerMainComponent(homePresenterModule, searchPresenterModule, ordersPresenterModule, myPresenterModule, appComponent);
    }
  }
}
