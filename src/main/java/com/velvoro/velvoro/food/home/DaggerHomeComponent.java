/*
 * Builds the home fragment's four presenters and writes them into a HomeFragment. A Builder
 * collects four presenter modules and the AppComponent, rejects null in each setter and any unset
 * one in build, then hands all five to the private constructor. inject runs injectHomeFragment,
 * which calls each private presenter getter in turn; a getter creates a new presenter from
 * AppComponent repositories, the scheduler provider and the view taken from the matching module.
 * Nothing is cached, so every inject call creates four new presenters and calls the AppComponent
 * getters again.
 */
package com.velvoro.velvoro.food.home;

import com.velvoro.velvoro.food.areaselect.AreaSelectPresenter;
import com.velvoro.velvoro.food.areaselect.AreaSelectPresenterModule;
import com.velvoro.velvoro.food.areaselect.AreaSelectPresenterModule_ProvideAreaSelectContractViewFactory;
import com.velvoro.velvoro.food.areaselect.AreaSelectPresenter_Factory;
import com.velvoro.velvoro.food.banners.BannersPresenter;
import com.velvoro.velvoro.food.banners.BannersPresenterModule;
import com.velvoro.velvoro.food.banners.BannersPresenterModule_ProvideBannersContractViewFactory;
import com.velvoro.velvoro.food.banners.BannersPresenter_Factory;
import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.home.fragment.FindGoodFoodsPresenter;
import com.velvoro.velvoro.food.home.fragment.FindGoodFoodsPresenterModule;
import com.velvoro.velvoro.food.home.fragment.FindGoodFoodsPresenterModule_ProvideFindGoodFoodsContractViewFactory;
import com.velvoro.velvoro.food.home.fragment.FindGoodFoodsPresenter_Factory;
import com.velvoro.velvoro.food.home.fragment.RecommendShopsPresenter;
import com.velvoro.velvoro.food.home.fragment.RecommendShopsPresenterModule;
import com.velvoro.velvoro.food.home.fragment.RecommendShopsPresenterModule_ProvideRecommendShopsContractViewFactory;
import com.velvoro.velvoro.food.home.fragment.RecommendShopsPresenter_Factory;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

public final class DaggerHomeComponent implements HomeComponent {
  /**
   * Source of every repository and the scheduler provider; it is queried again each time a
   * presenter is built, so whatever it returns at that moment is what the presenter receives.
   */
  private final AppComponent appComponent;

  /**
   * Each of the four module fields only supplies the contract view for its own presenter through
   * the matching module factory call.
   */
  private final BannersPresenterModule bannersPresenterModule;

  private final AreaSelectPresenterModule areaSelectPresenterModule;

  private final RecommendShopsPresenterModule recommendShopsPresenterModule;

  private final FindGoodFoodsPresenterModule findGoodFoodsPresenterModule;

  /**
   * Only Builder.build calls this, after it has checked that all five arguments are set, so none
   * of the fields is null afterwards.
   */
  private DaggerHomeComponent(
      BannersPresenterModule bannersPresenterModuleParam,
      AreaSelectPresenterModule areaSelectPresenterModuleParam,
      RecommendShopsPresenterModule recommendShopsPresenterModuleParam,
      FindGoodFoodsPresenterModule findGoodFoodsPresenterModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.bannersPresenterModule = bannersPresenterModuleParam;
    this.areaSelectPresenterModule = areaSelectPresenterModuleParam;
    this.recommendShopsPresenterModule = recommendShopsPresenterModuleParam;
    this.findGoodFoodsPresenterModule = findGoodFoodsPresenterModuleParam;
  }

  /**
   * Entry point; the caller must set all four modules and the AppComponent before build, in any
   * order.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Arguments are evaluated left to right, so the banner, shop and area repositories are fetched
   * first, then the module view, then the user and preference repositories and the scheduler
   * provider. The argument order must match the factory's parameter order. Any AppComponent getter
   * that returns null stops construction with a NullPointerException carrying the given message.
   */
  private BannersPresenter getBannersPresenter() {
    return BannersPresenter_Factory.newInstance(
        Preconditions.checkNotNull(
            appComponent.getBannerRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.getShopRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.getAreaRepository(),
            "Cannot return null from a non-@Nullable component method"),
        BannersPresenterModule_ProvideBannersContractViewFactory.provideBannersContractView(
            bannersPresenterModule),
        Preconditions.checkNotNull(
            appComponent.getUserRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.getPreferenceRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.getBaseSchedulerProvider(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Needs only the area repository, the view from areaSelectPresenterModule and the scheduler
   * provider; a null from either getter throws before the presenter exists.
   */
  private AreaSelectPresenter getAreaSelectPresenter() {
    return AreaSelectPresenter_Factory.newInstance(
        Preconditions.checkNotNull(
            appComponent.getAreaRepository(),
            "Cannot return null from a non-@Nullable component method"),
        AreaSelectPresenterModule_ProvideAreaSelectContractViewFactory.provideAreaSelectContractView(
            areaSelectPresenterModule),
        Preconditions.checkNotNull(
            appComponent.getBaseSchedulerProvider(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Shop repository, scheduler provider, preference and area repositories, then the module's view,
   * passed in the order the factory's parameters expect.
   */
  private RecommendShopsPresenter getRecommendShopsPresenter() {
    return RecommendShopsPresenter_Factory.newInstance(
        Preconditions.checkNotNull(
            appComponent.getShopRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.getBaseSchedulerProvider(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.getPreferenceRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.getAreaRepository(),
            "Cannot return null from a non-@Nullable component method"),
        RecommendShopsPresenterModule_ProvideRecommendShopsContractViewFactory
            .provideRecommendShopsContractView(recommendShopsPresenterModule));
  }

  /**
   * Like the recommend-shops presenter but without the preference repository; the view comes from
   * findGoodFoodsPresenterModule.
   */
  private FindGoodFoodsPresenter getFindGoodFoodsPresenter() {
    return FindGoodFoodsPresenter_Factory.newInstance(
        Preconditions.checkNotNull(
            appComponent.getShopRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.getBaseSchedulerProvider(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.getAreaRepository(),
            "Cannot return null from a non-@Nullable component method"),
        FindGoodFoodsPresenterModule_ProvideFindGoodFoodsContractViewFactory
            .provideFindGoodFoodsContractView(findGoodFoodsPresenterModule));
  }

  /**
   * The only public injection path; the fragment returned by injectHomeFragment is discarded.
   */
  @Override
  public void inject(HomeFragment homeFragment) {
    injectHomeFragment(homeFragment);
  }

  @CanIgnoreReturnValue
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    // Fields are filled one at a time in this order, each presenter being created just before its
    // assignment. If a later getter throws, the fields assigned earlier stay set on the fragment.
    HomeFragment_MembersInjector.injectMBannersPresenter(instance, getBannersPresenter());
    HomeFragment_MembersInjector.injectMAreaSelectPresenter(instance, getAreaSelectPresenter());
    HomeFragment_MembersInjector.injectMRecommendShopsPresenter(
        instance, getRecommendShopsPresenter());
    HomeFragment_MembersInjector.injectMFindGoodFoodsPresenter(
        instance, getFindGoodFoodsPresenter());
    // Returning the instance allows chaining, and @CanIgnoreReturnValue marks that callers such as
    // inject may drop it.
    return instance;
  }

  /**
   * Mutable collector for the component's inputs; each setter returns the same Builder so calls
   * can be chained, and calling a setter again replaces the earlier value.
   */
  public static final class Builder {
    private BannersPresenterModule bannersPresenterModule;

    private AreaSelectPresenterModule areaSelectPresenterModule;

    private RecommendShopsPresenterModule recommendShopsPresenterModule;

    private FindGoodFoodsPresenterModule findGoodFoodsPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder bannersPresenterModule(BannersPresenterModule bannersPresenterModule) {
      // Null is rejected at the moment it is passed, not at build, so the failure points at the
      // faulty setter call.
      this.bannersPresenterModule = Preconditions.checkNotNull(bannersPresenterModule);
      return this;
    }

    public Builder areaSelectPresenterModule(AreaSelectPresenterModule areaSelectPresenterModule) {
      this.areaSelectPresenterModule = Preconditions.checkNotNull(areaSelectPresenterModule);
      return this;
    }

    public Builder recommendShopsPresenterModule(
        RecommendShopsPresenterModule recommendShopsPresenterModule) {
      this.recommendShopsPresenterModule = Preconditions.checkNotNull(recommendShopsPresenterModule);
      return this;
    }

    public Builder findGoodFoodsPresenterModule(
        FindGoodFoodsPresenterModule findGoodFoodsPresenterModule) {
      this.findGoodFoodsPresenterModule = Preconditions.checkNotNull(findGoodFoodsPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Checks every input in turn and fails with an exception naming the first unset class, so a
     * component is never built with a missing module or AppComponent.
     */
    public HomeComponent build() {
      Preconditions.checkBuilderRequirement(bannersPresenterModule, BannersPresenterModule.class);
      Preconditions.checkBuilderRequirement(
          areaSelectPresenterModule, AreaSelectPresenterModule.class);
      Preconditions.checkBuilderRequirement(
          recommendShopsPresenterModule, RecommendShopsPresenterModule.class);
      Preconditions.checkBuilderRequirement(
          findGoodFoodsPresenterModule, FindGoodFoodsPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerHomeComponent(
          bannersPresenterModule,
          areaSelectPresenterModule,
          recommendShopsPresenterModule,
          findGoodFoodsPresenterModule,
          appComponent);
    }
  }
}
