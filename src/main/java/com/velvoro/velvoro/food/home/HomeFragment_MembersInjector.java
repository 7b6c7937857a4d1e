/*
 * Writes the four presenter fields of HomeFragment. Used as a MembersInjector, it pulls one
 * instance from each Provider per injectMembers call. Its static methods instead assign presenters
 * that already exist, which is how DaggerHomeComponent uses them. Fields are written directly, so
 * HomeFragment must keep them visible to this class.
 */
package com.velvoro.velvoro.food.home;

import com.velvoro.velvoro.food.areaselect.AreaSelectPresenter;
import com.velvoro.velvoro.food.banners.BannersPresenter;
import com.velvoro.velvoro.food.home.fragment.FindGoodFoodsPresenter;
import com.velvoro.velvoro.food.home.fragment.RecommendShopsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  /**
   * Each provider's get is called once per injectMembers call; whether that yields a new or a
   * shared presenter depends on the provider.
   */
  private final Provider<BannersPresenter> mBannersPresenterProvider;

  private final Provider<AreaSelectPresenter> mAreaSelectPresenterProvider;

  private final Provider<RecommendShopsPresenter> mRecommendShopsPresenterProvider;

  private final Provider<FindGoodFoodsPresenter> mFindGoodFoodsPresenterProvider;

  public HomeFragment_MembersInjector(
      Provider<BannersPresenter> mBannersPresenterProvider,
      Provider<AreaSelectPresenter> mAreaSelectPresenterProvider,
      Provider<RecommendShopsPresenter> mRecommendShopsPresenterProvider,
      Provider<FindGoodFoodsPresenter> mFindGoodFoodsPresenterProvider) {
    this.mBannersPresenterProvider = mBannersPresenterProvider;
    this.mAreaSelectPresenterProvider = mAreaSelectPresenterProvider;
    this.mRecommendShopsPresenterProvider = mRecommendShopsPresenterProvider;
    this.mFindGoodFoodsPresenterProvider = mFindGoodFoodsPresenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor, taking the four providers in the same
   * order.
   */
  public static MembersInjector<HomeFragment> create(
      Provider<BannersPresenter> mBannersPresenterProvider,
      Provider<AreaSelectPresenter> mAreaSelectPresenterProvider,
      Provider<RecommendShopsPresenter> mRecommendShopsPresenterProvider,
      Provider<FindGoodFoodsPresenter> mFindGoodFoodsPresenterProvider) {
    return new HomeFragment_MembersInjector(
        mBannersPresenterProvider,
        mAreaSelectPresenterProvider,
        mRecommendShopsPresenterProvider,
        mFindGoodFoodsPresenterProvider);
  }

  /**
   * Assignment order is banners, area select, recommend shops, then find good foods, the same
   * order DaggerHomeComponent uses.
   */
  @Override
  public void injectMembers(HomeFragment instance) {
    injectMBannersPresenter(instance, mBannersPresenterProvider.get());
    injectMAreaSelectPresenter(instance, mAreaSelectPresenterProvider.get());
    injectMRecommendShopsPresenter(instance, mRecommendShopsPresenterProvider.get());
    injectMFindGoodFoodsPresenter(instance, mFindGoodFoodsPresenterProvider.get());
  }

  /**
   * The static setters do no null check, so a null argument simply becomes the field's value.
   */
  public static void injectMBannersPresenter(
      HomeFragment instance, BannersPresenter mBannersPresenter) {
    instance.mBannersPresenter = mBannersPresenter;
  }

  public static void injectMAreaSelectPresenter(
      HomeFragment instance, AreaSelectPresenter mAreaSelectPresenter) {
    instance.mAreaSelectPresenter = mAreaSelectPresenter;
  }

  public static void injectMRecommendShopsPresenter(
      HomeFragment instance, RecommendShopsPresenter mRecommendShopsPresenter) {
    instance.mRecommendShopsPresenter = mRecommendShopsPresenter;
  }

  public static void injectMFindGoodFoodsPresenter(
      HomeFragment instance, FindGoodFoodsPresenter mFindGoodFoodsPresenter) {
    instance.mFindGoodFoodsPresenter = mFindGoodFoodsPresenter;
  }
}
