/*
 * Presenter for the discover category item list. It keeps the current city id, a sort key and a
 * paging offset, and asks the view to reload when the nearest-area lookup reports a different
 * city. loadAreaId runs the area repository call on the io scheduler and delivers results on the
 * ui scheduler. Each subscription joins one CompositeSubscription, which unsubscribe clears. The
 * constructor registers this presenter with the view, so the view has it as soon as injection
 * builds the object.
 */
package com.velvoro.velvoro.food.discover.fragment;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.common.utils.subscriber.BaseSubscriber;
import com.velvoro.velvoro.food.data.source.AreaRepository;
import com.velvoro.velvoro.food.data.source.ShopRepository;
import com.google.common.base.Preconditions;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class DiscoverCategoryItemListPresenter implements DiscoverCategoryItemListContract.Presenter {
    /**
     * Starts at 0, so a first reported id of 5 counts as a change and triggers loadData, while a
     * reported 0 does not.
     */
    private Integer mCityId;
    private String mSort;
    private final DiscoverCategoryItemListContract.View mView;

    private ShopRepository mShopRepository;
    @NonNull
    private BaseSchedulerProvider mSchedulerProvider;
    @NonNull
    private CompositeSubscription mSubscriptions;
    private AreaRepository mAreaRepository;

    private String mShippingType = "delivery";
    private String mStrategyType = "also_like";
    /**
     * Paging offset: comulateOffset adds to it and clearOffset resets it to 0.
     */
    private int mOffset;

    @Inject
    public DiscoverCategoryItemListPresenter(@NonNull ShopRepository shopRepository,
                                             @NonNull BaseSchedulerProvider schedulerProvider,
                                             @NonNull AreaRepository areaRepository,
                                             @NonNull DiscoverCategoryItemListContract.View view) {
        this.mCityId = 0;
        mShopRepository = Preconditions.checkNotNull(shopRepository, "shopRepository cannot be null");
        mAreaRepository = Preconditions.checkNotNull(areaRepository, "arearRepository cannot be null");
        mSchedulerProvider = Preconditions.checkNotNull(schedulerProvider, "schedulerProvider cannot be null");
        mSubscriptions = new CompositeSubscription();
        mView = Preconditions.checkNotNull(view, "view cannot be null!");
        // The view gets this presenter during construction, so no separate setup call is needed
        // before it calls back.
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        loadProductList();
    }

    @Override
    public void unsubscribe() {
        // Unsubscribes pending area lookups so their onNext no longer reaches the view, while
        // later add calls still work.
        mSubscriptions.clear();
    }

    @Override
    public void loadProductList() {

    }

    /**
     * 累加偏移量
     */
    private void comulateOffset(int offset) {
        mOffset += offset;
    }

    /**
     * 清楚偏移量
     */
    @Override
    public void clearOffset() {
        mOffset = 0;
    }

    public void setSort(String sort) {
        mSort = sort;
    }

    @Override
    public void loadAreaId() {
        // The lookup runs on io and the callbacks run on ui, so checkCityIdChanged and
        // mView.loadData touch the view on the UI thread.
        Subscription subscription =
                mAreaRepository.getNearAreaId()
                        .subscribeOn(mSchedulerProvider.io())
                        .observeOn(mSchedulerProvider.ui())
                        .subscribe(new BaseSubscriber<Integer>() {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onNext(Integer cityId) {
                                checkCityIdChanged(cityId);
                            }
                        });

        mSubscriptions.add(subscription);
    }

    private void checkCityIdChanged(Integer cityId) {
        // Only a different id updates mCityId and reloads; for example, 5 followed by 5 causes
        // just one loadData call.
        if (!mCityId.equals(cityId)) {
            mCityId = cityId;
            mView.loadData();
        }
    }
}
