/*
 * Drives the shop list screen: it asks the repositories for the nearby area id, the current user,
 * banners, categories, history shops and pages of shops, and passes each result to the view. Every
 * load runs on the computation scheduler and reports on the UI scheduler. Each load's subscription
 * goes into one composite, so unsubscribe() can stop them all at once. A change of area id starts
 * the main chain: the offset is reset, banners load, and then shops and categories load once the
 * banners finish or fail. A change of user reloads the history shops, and the paging offset is
 * shared by loadShops, checkCityIdChanged and clearOffset.
 */
package com.velvoro.velvoro.food.shops;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.common.utils.subscriber.BaseSubscriber;
import com.velvoro.velvoro.food.data.BannerEntity;
import com.velvoro.velvoro.food.data.CategoryEntity;
import com.velvoro.velvoro.food.data.ShopEntity;
import com.velvoro.velvoro.food.data.UserEntity;
import com.velvoro.velvoro.food.data.source.AreaRepository;
import com.velvoro.velvoro.food.data.source.BannerRepository;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.ShopRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;
import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Listens to user actions from the UI, retrieves the data and updates the
 * UI as required.
 */

public class ShopsPresenter implements ShopsContract.Presenter {

    private final AreaRepository mAreaRepository;
    private final ShopRepository mShopRepository;
    private final BannerRepository mBannerRepository;
    @NonNull
    final private BaseSchedulerProvider mSchedulerProvider;
    final private PreferenceRepository mPreferenceRepository;
    @NonNull
    private CompositeSubscription mSubscriptions;
    private final ShopsContract.View mView;
    /**
     * Number of shops received for the current list, used as the start of the next page; 0 means
     * the next page replaces the list.
     */
    private int mOffset;
    /** The shop list load in progress (a page of loadShops). */
    private Subscription mShopsSubscription;
    private final UserRepository mUserRepository;
    /**
     * Last area id seen. Because it starts at 0, the first id other than 0 from loadAreaId
     * triggers a full reload.
     */
    private Integer mCityId = 0;
    /**
     * User last reported by loadUser, or null after a failed load; checkUser compares against it
     * by reference.
     */
    private UserEntity prevUser;

    @Inject
    ShopsPresenter(@NonNull ShopRepository taskRepository, @NonNull ShopsContract.View checkoutView,
                   @NonNull BannerRepository bannerRepository,
                   @NonNull PreferenceRepository preferenceRepository,
                   AreaRepository areaRepository,
                   UserRepository userRepository,
                   @NonNull BaseSchedulerProvider schedulerProvider) {
        // Each dependency is checked at once, so a missing one fails here with a
        // NullPointerException naming it rather than later inside a callback.
        mPreferenceRepository = Preconditions.checkNotNull(preferenceRepository, "preference Repository cannot be null");
        mBannerRepository = Preconditions.checkNotNull(bannerRepository, "bannerRepository cannot be null");
        mShopRepository = Preconditions.checkNotNull(taskRepository, "shopRepository cannot be null");
        mUserRepository = Preconditions.checkNotNull(userRepository, "userRepository cannot be null");
        mAreaRepository = Preconditions.checkNotNull(areaRepository, "areaRepository cannot be null");
        mView = Preconditions.checkNotNull(checkoutView, "view cannot be null!");
        mSchedulerProvider = Preconditions.checkNotNull(schedulerProvider, "schedulerProvider cannot be null");
        mSubscriptions = new CompositeSubscription();
        // Registering with the view is the last step, so the view only receives a presenter whose
        // fields are all set.
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        // Nothing loads while the view reports itself hidden. The offset is reset so that the next
        // shop page starts a fresh list.
        if (!mView.isHiden()) {
            mOffset = 0;
            loadAreaId();
            loadUser();//先loadUser 再loadCategory
            loadCategory();
        }
    }

    @Override
    public void unsubscribe() {
        // clear() unsubscribes every load added so far but leaves the composite open, so a later
        // subscribe() can add new loads to it.
        mSubscriptions.clear();
    }

    @Override
    public void loadAreaId() {
        // Errors only reach the base handler and leave the area id unchanged; each emitted id goes
        // to checkCityIdChanged, which reloads only when the id differs.
        Subscription subscription = mAreaRepository.getNearAreaId()
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(Integer cityId) {
                        checkCityIdChanged(cityId);
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void loadUser() {
        // A failed user load counts as no user, so checkUser(null) still runs and the history
        // shops reload if a user was set before.
        Subscription subscribe = mUserRepository.getUser()
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<UserEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        checkUser(null);
                    }

                    @Override
                    public void onNext(UserEntity userEntity) {
                        checkUser(userEntity);
                    }
                });
        mSubscriptions.add(subscribe);
    }

    private void checkUser(UserEntity user) {
        // Comparison is by reference: a new UserEntity object triggers a reload even if it
        // describes the same user, while two nulls in a row do not.
        if (this.prevUser != user) {
            this.prevUser = user;
            //用户被改变,重新加载历史商店
            loadHistoryShops();
        }
    }

    @Override
    public void loadShops(String keyword, int sortType) {
        // Pages are 25 shops starting at mOffset. For example, after two full pages the next
        // request starts at 50. A first page stops the load still running, so that load's answer
        // is not added to the new list.
        if (mOffset == 0 && mShopsSubscription != null) {
            mSubscriptions.remove(mShopsSubscription);
        }
        // startRefresh runs when the load is subscribed. The callbacks below run on the UI
        // scheduler, so they can touch the view directly.
        Subscription subscription = mShopRepository
                .getAllShops(0, keyword, sortType, 0, mOffset, 25).subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .doOnSubscribe(mView::startRefresh)
                .subscribe(new BaseSubscriber<List<ShopEntity>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        // finishLoadMore runs whenever mOffset is above 0, and this includes a
                        // first page that returned shops, because onNext has already advanced the
                        // offset.
                        mView.stopRefresh();
                        mView.hideLoadingIndicator();
                        if (mOffset > 0)
                            mView.finishLoadMore();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mOffset > 0)
                            mView.finishLoadMore();
                        mView.hideLoading();
                        mView.stopRefresh();
                        mView.hideLoadingIndicator();
                    }

                    @Override
                    public void onNext(List<ShopEntity> shopEntities) {
                        // An empty page ends paging: the list is cleared only if this was the
                        // first page, the empty list is still passed to setShops, endLoadMore
                        // tells the view there is nothing more, and the offset stays where it was.
                        if (shopEntities.size() == 0) {
                            if (mOffset == 0) {
                                mView.clearShopList();
                            }
                            mView.setShops(shopEntities);
                            mView.endLoadMore();
                            return;
                        }
                        // The list is cleared before the offset moves, because once the offset has
                        // grown this check can no longer tell that the page was the first one.
                        if (mOffset == 0) {
                            mView.clearShopList();
                        }
                        // The offset grows by the actual page size, so a short page is counted
                        // correctly: a page of 25 followed by a page of 10 leaves it at 35.
                        comulateOffset(shopEntities.size());
                        mView.setShops(shopEntities);
                    }
                });
        // Kept so that the next first-page call can drop this load if it is still running.
        mShopsSubscription = subscription;
        mSubscriptions.add(subscription);
    }

    @Override
    public void loadHistoryShops() {
        // defaultIfEmpty turns a source that completes without a value into an empty list, so the
        // view's history list is still set.
        Subscription subscription = mShopRepository
                .getAllHistoryShops()
                .defaultIfEmpty(new ArrayList<>())
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<List<ShopEntity>>() {

                    @Override
                    public void onStart() {
                        super.onStart();

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(List<ShopEntity> shopEntityList) {
                        mView.setHistoryShops(shopEntityList);
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void loadBanners() {
        // first() keeps only the first non-empty banner list and then completes; if none arrives
        // it ends with an error instead, which goes to onError. flatMap then hands the banners to
        // addBanner one at a time.
        Subscription subscription = mBannerRepository.getBanners("shop")
                .first(banners -> banners.size() > 0)
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .flatMap(Observable::from)
                .subscribe(new BaseSubscriber<BannerEntity>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Old banners are cleared in onStart, before any new banner arrives.
                        mView.clearBanners();
                    }

                    @Override
                    public void onCompleted() {
                        mView.showBanners();
                        // Shops and categories load only after the banners are done. By then
                        // checkCityIdChanged has already reset the offset, so loadShops(null, 0)
                        // asks for the first page with no keyword.
                        loadShops(null, 0);
                        loadCategory();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure a null banner is still added, and shops and categories load
                        // just as they do on success.
                        mView.addBanner(null);
                        loadShops(null, 0);
                        loadCategory();
                    }

                    @Override
                    public void onNext(BannerEntity bannerEntity) {
                        mView.addBanner(bannerEntity);
                    }
                });
        mSubscriptions.add(subscription);
    }


    @Override
    public void loadCategory() {
        Subscription subscription = mShopRepository.getShopsCategory()
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<List<CategoryEntity>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.clearCategory();
                        mView.initTabData();
                    }

                    @Override
                    public void onNext(List<CategoryEntity> categoryEntities) {
                        // An empty category list is handled like a failure: the categories are
                        // cleared and initTabData is called instead of loadCategory.
                        if (categoryEntities.size() > 0) {
                            mView.clearCategory();
                            mView.loadCategory(categoryEntities);
                        } else {
                            mView.clearCategory();
                            mView.initTabData();
                        }
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void saveCarPreferenceSetting(String cardType) {
        // Stores the card type string through the preference repository; readCardPreferenceSetting
        // returns the stored value.
        mPreferenceRepository.saveCardSizeSetting(cardType);
    }

    @Override
    public String readCardPreferenceSetting() {
        return mPreferenceRepository.readCardSizeSetting();
    }

    @Override
    public void checkCityIdChanged(Integer cityId) {
        // Trace: mCityId is 0 and loadAreaId emits 12, so the offset resets, the loading indicator
        // shows, banners start loading and the shop list is cleared. A later 12 changes nothing.
        if (!mCityId.equals(cityId)) {
            // city地址更改了
            mCityId = cityId;
            //加载商品数据
            clearOffset();
            mView.showLoadingIndicator();
            loadBanners();
            mView.clearShopList();
        }
    }

    @Override
    public void refreshShops() {
        // This only tells the repository to refresh; the shop list on screen is not reloaded here.
        mShopRepository.refreshShops();
    }

    private void comulateOffset(int size) {
        mOffset += size;
    }

    @Override
    public void clearOffset() {
        mOffset = 0;
    }
}
