/*
 * Drives the segment shop screen. It fetches shops, banners and the nearby area name from the
 * repositories on the computation scheduler and hands each result to the view on the UI scheduler.
 * Every request goes into one CompositeSubscription, which unsubscribe clears. The paged path
 * starts at loadCity, which records the area, resolves the nearby area and then loads shops by
 * offset; each shop load then chains into loadBanner and loadNearAreaName. mOffset carries the
 * paging position between calls, and mShopsSubscription holds the latest page request.
 */
package com.velvoro.velvoro.food.segmentshops;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.common.utils.subscriber.BaseSubscriber;
import com.velvoro.velvoro.food.data.AreaEntity;
import com.velvoro.velvoro.food.data.BannerEntity;
import com.velvoro.velvoro.food.data.ShopEntity;
import com.velvoro.velvoro.food.data.source.AreaRepository;
import com.velvoro.velvoro.food.data.source.BannerRepository;
import com.velvoro.velvoro.food.data.source.ShopRepository;
import com.google.common.base.Preconditions;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class SegmentShopsPresenter implements SegmentShopsContract.Presenter {

    /**
     * Each request subscribes on computation() and observes on ui(), so every view call in the
     * subscriber callbacks runs on the ui() scheduler.
     */
    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;

    private final ShopRepository mShopRepository;

    private final AreaRepository mAreaRepository;

    private final SegmentShopsContract.View mView;

    /**
     * Owns every request started by this presenter, including page loads that mShopsSubscription
     * no longer points to.
     */
    @NonNull
    private CompositeSubscription mSubscriptions;

    /**
     * Read by loadShops() and used to pick mBannerType; no shown code reassigns it after
     * construction.
     */
    private int mSegmentId;

    /**
     * Compared with "pin" in loadShop to choose how a tapped shop opens.
     */
    private String mOrderType;

    private final BannerRepository mBannerRepository;
    /**
     * Set once in the constructor to one of three non-empty values, then passed to the banner
     * repository by loadBanner.
     */
    private String mBannerType;

    @Inject
    SegmentShopsPresenter(int segmentId, String orderType
            , @NonNull ShopRepository shopRepository
            , @NonNull SegmentShopsContract.View shopsView
            , @NonNull BannerRepository bannerRepository
            , @NonNull AreaRepository areaRepository
            , @NonNull BaseSchedulerProvider schedulerProvider) {

        mSegmentId = segmentId;
        mOrderType = orderType;
        mBannerRepository = bannerRepository;
        mShopRepository = Preconditions.checkNotNull(shopRepository, "shopRepository cannot be null");
        mAreaRepository = Preconditions.checkNotNull(areaRepository, "areaRepository cannot be null");
        mView = Preconditions.checkNotNull(shopsView, "view cannot be null!");
        mSchedulerProvider = Preconditions.checkNotNull(schedulerProvider, "schedulerProvider cannot be null");

        mSubscriptions = new CompositeSubscription();

        // Registers this presenter with the view during construction, so building the presenter is
        // enough to wire the pair.
        mView.setPresenter(this);

        // The banner type depends on the segment
        if (mSegmentId == 1714) {
            mBannerType = "supermarket";
        } else if (mSegmentId == 1719) {
            mBannerType = "life";
        } else {
            // Any segment id other than the two above falls back to "category".
            mBannerType = "category";
        }


    }

    /**
     * Left empty: nothing loads until the view calls one of the load methods.
     */
    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // clear unsubscribes and drops every request but leaves the composite usable, so loads can
        // start again after the view returns.
        mSubscriptions.clear();
    }

    /**
     * Fetches the address only as a trigger, because onNext ignores the value. Completion and
     * error both store cityId as the selected area and go on to setNearArea, so a failed address
     * fetch still continues the chain. orderType and dinnerTime are only passed through to the
     * shop load.
     */
    @Override
    public void loadCity(final int cityId, final int orderType, final int dinnerTime) {
        Subscription subscription = mAreaRepository.getAddress()
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<String>() {


                    @Override
                    public void onCompleted() {
                        mAreaRepository.setSelectAreaId(cityId);

                        setNearArea(orderType, dinnerTime);

                    }

                    @Override
                    public void onError(Throwable e) {
                        mAreaRepository.setSelectAreaId(cityId);
                        setNearArea(orderType, dinnerTime);
                    }

                    @Override
                    public void onNext(String address) {

                    }
                });

        mSubscriptions.add(subscription);
    }

    /**
     * Each AreaEntity emitted starts a shop load with no keyword at whatever mOffset currently
     * holds. An error closes the screen through dismissActivity instead of showing an empty list.
     */
    public void setNearArea(final int orderType, final int dinnerTime) {

        Subscription subscription = mAreaRepository.setNearArea()
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui()).subscribe(new BaseSubscriber<AreaEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.dismissActivity();
                    }

                    @Override
                    public void onNext(AreaEntity areaEntity) {
                        loadShops(orderType, null, dinnerTime);
                    }
                });

        mSubscriptions.add(subscription);
    }


    /**
     * Loads the whole list for mSegmentId in one request, with no paging and no use of mOffset. A
     * null or empty list shows the no-data view. Completion and error both stop the indicator and
     * refresh and then call loadBanner, so banners load even when shops fail.
     */
    @Override
    public void loadShops() {

        Subscription subscription = mShopRepository.getSegmentShops(mSegmentId)
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui()).subscribe(new BaseSubscriber<List<ShopEntity>>() {


                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoadingIndicator();
                    }

                    @Override
                    public void onCompleted() {
                        mView.hideLoadingIndicator();
                        mView.stopRefresh();
                        loadBanner();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoadingIndicator();
                        mView.stopRefresh();
                        loadBanner();
                    }

                    @Override
                    public void onNext(List<ShopEntity> shops) {
                        if (shops != null && shops.size() > 0) {
                            mView.hideNoDataView();
                            mView.showShops(shops);
                        } else{
                            mView.showNoDataView();
                        }
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void loadShops(final int orderType, final String keyword, final int dinnerTime) {

        // mOffset is read here when the request is built. Call clearOffset before a refresh so the
        // first page starts at 0. Pages hold 25 shops. A first page stops the load still running,
        // so that load's answer is not added to the new list.
        if (mOffset == 0 && mShopsSubscription != null) {
            mSubscriptions.remove(mShopsSubscription);
        }
        Subscription subscription = mShopRepository.getAllShops(0
                , keyword, orderType, dinnerTime, mOffset, 25)
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui()).subscribe(new BaseSubscriber<List<ShopEntity>>() {


                    @Override
                    public void onStart() {
                        super.onStart();
                        // Only the first page shows the loading indicator; later pages show
                        // nothing here and end with finishLoadMore instead.
                        if (mOffset == 0) {
                            mView.showLoadingIndicator();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        mView.hideLoadingIndicator();
                        mView.stopRefresh();
                        loadBanner();
                        loadNearAreaName();

                        // onNext has already added the page size, so mOffset is the total after
                        // this page. A first page of 25 leaves it at 25, so finishLoadMore runs on
                        // that page too; only an empty first page skips it.
                        if (mOffset > 0) {
                            mView.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        // If no page arrived, mOffset still holds this request's offset. A failed
                        // first page (0) skips finishLoadMore, and a failed later page ends the
                        // load-more state.
                        if (mOffset > 0) {
                            mView.finishLoadMore();
                        }
                        mView.hideLoadingIndicator();
                        mView.stopRefresh();
                        loadBanner();
                        loadNearAreaName();
                    }

                    @Override
                    public void onNext(List<ShopEntity> shops) {
                        // An empty page after the first marks the end of paging and returns early.
                        // The offset and current list stay as they were, so the last page is not cleared.
                        if (shops.size() == 0 && mOffset > 0) {
                            mView.endLoadMore();
                            return;
                        }
                        // The first page replaces the list. Clearing here, rather than before the
                        // request, keeps the old shops on screen until the new page arrives.
                        if (mOffset == 0) {
                            mView.clearShopList();
                            if (shops == null || shops.size() == 0) {
                                mView.showNoDataView();
                            } else {
                                mView.hideNoDataView();
                            }
                        }
                        // The offset grows by the page size before display. Pages of 25, 25 and 7
                        // take mOffset to 25, 50 and 57, so the next request starts after the 57
                        // shops shown.
                        comulateOffset(shops.size());
                        mView.showShops(shops);
                    }
                });
        // Kept so the next first-page call can cancel this request; only the most recent page load
        // is tracked here.
        mShopsSubscription = subscription;
        mSubscriptions.add(subscription);

    }


    //已加载的店铺数量,用作分页偏移量
    private int mOffset = 0;
    /** The shop list load in progress (a page of loadShops). */
    private Subscription mShopsSubscription;

    //累计方法
    private void comulateOffset(int size) {
        // Only onNext of the paged loadShops calls this, and clearOffset is the only reset.
        mOffset += size;
    }

    /**
     * Only resets the counter. The list is cleared when the next first page arrives, and the
     * previous page request is cancelled when that load starts.
     */
    @Override
    public void clearOffset() {
        mOffset = 0;
    }

    /**
     * "pin" opens the shop through showShopWithShareOrderResult, and any other order type through
     * showShop. mOrderType must be non-null because equals is called on it.
     */
    @Override
    public void loadShop(@NonNull ShopEntity shop) {
        if (mOrderType.equals("pin") ) {
            mView.showShopWithShareOrderResult(shop);
        } else {
            mView.showShop(shop);
        }

    }

    /**
     * Each emitted name becomes the action bar title. This method is called from the paged and
     * custom shop loads and again from loadBanner's completion and error, so one refresh can
     * request the name more than once.
     */
    @Override
    public void loadNearAreaName() {
        Subscription subscription = mShopRepository.getNearAreaName()
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui()).subscribe(new BaseSubscriber<String>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(String name) {

                        mView.showActionBar(name);
                    }
                });

        mSubscriptions.add(subscription);
    }

    /**
     * Requests banners for mBannerType. A null or empty list, or an error, hides the banner area.
     * Otherwise showBanner runs once and each banner is added in list order; both outcomes then go
     * on to loadNearAreaName.
     */
    @Override
    public void loadBanner() {
        if(mBannerType != null && !mBannerType.equals("")){
            Subscription subscription = mBannerRepository.getBanners(mBannerType)
                    .subscribeOn(mSchedulerProvider.computation())
                    .observeOn(mSchedulerProvider.ui())
                    .subscribe(new BaseSubscriber<List<BannerEntity>>() {

                        @Override
                        public void onCompleted() {
                            loadNearAreaName();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            mView.hideBanner();
                            loadNearAreaName();
                        }

                        @Override
                        public void onNext(List<BannerEntity> banners) {
                            if(banners != null && banners.size() > 0){
                                mView.showBanner();
                                banners.forEach(mView::addBanner);
                            }else{
                                mView.hideBanner();
                            }
                        }
                    });

            mSubscriptions.add(subscription);
        }else{
            mView.hideBanner();
        }
    }

    /**
     * Passes code straight to the repository and shows whatever list arrives. Completion hides the
     * no-data view even when that list was empty; only an error shows it.
     */
    @Override
    public void loadCustomShops(String code) {
        Subscription subscription = mShopRepository.getCutomShops(code)
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui()).subscribe(new BaseSubscriber<List<ShopEntity>>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoadingIndicator();
                    }

                    @Override
                    public void onCompleted() {

                        loadBanner();
                        loadNearAreaName();

                        mView.hideLoadingIndicator();
                        mView.hideNoDataView();
                        mView.stopRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoadingIndicator();
                        mView.showNoDataView();
                        mView.stopRefresh();
                        loadBanner();
                        loadNearAreaName();
                    }

                    @Override
                    public void onNext(List<ShopEntity> shops) {
                        mView.showShops(shops);
                    }
                });

        mSubscriptions.add(subscription);
    }


    /**
     * Only request code 1 is handled. -1 and 0 are the values of Activity.RESULT_OK and
     * RESULT_CANCELED, which map to the success and failure callbacks; any other result code does
     * nothing.
     */
    @Override
    public void result(int requestCode, int resultCode) {

        if (1 == requestCode) {
            if (-1 == resultCode) {
                //分享拼单成功
                mView.returnShareOrderSuccess();

            }
            if (resultCode == 0) {
                //分享拼单失败
                mView.returnShareOrderFail();
            }
        }
    }
}
