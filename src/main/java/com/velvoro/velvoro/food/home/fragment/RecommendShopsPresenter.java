/*
 * Loads shops for the view one page at a time, with mOffset counting the rows already requested
 * and moving by 25 each time a page is shown. subscribe first asks for a nearby area id; when it
 * arrives, checkCityIdChanged stores it and calls the view's loadData, which resets the offset and
 * calls loadShops. Each request runs on the io scheduler and reports on the ui scheduler. Every
 * subscription goes into one CompositeSubscription that unsubscribe clears. The sort and shipping
 * type set here go into each page request.
 */
package com.velvoro.velvoro.food.home.fragment;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.common.utils.subscriber.BaseSubscriber;
import com.velvoro.velvoro.food.data.ShopEntity;
import com.velvoro.velvoro.food.data.source.AreaRepository;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.ShopRepository;
import com.velvoro.velvoro.food.data.source.remote.response.ShopListResponse;
import com.google.common.base.Preconditions;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class RecommendShopsPresenter implements RecommendShopsContract.Presenter {
    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;
    private ShopRepository mShopRepository;
    private PreferenceRepository mPreferenceRepository;
    private AreaRepository mAreaRepository;
    @NonNull
    private CompositeSubscription mSubscriptions;
    private int mOffset;//商家偏移量
    /** The shop list load in progress (a page of loadShops). */
    private Subscription mShopsSubscription;
    private String mSort;//商家排序方式
    /**
     * Sent with each page request and handed to the shop detail screen through getmShippingType.
     */
    private String mShippingType = "delivery";//商家支持配送方式
    private Integer mCityId = 0;//城市id
    private RecommendShopsContract.View mView;
    private int shopType;

    @Inject
    public RecommendShopsPresenter(@NonNull ShopRepository shopRepository,
                                   @NonNull BaseSchedulerProvider schedulerProvider,
                                   @NonNull PreferenceRepository preferenceRepository,
                                   @NonNull AreaRepository areaRepository,
                                   @NonNull RecommendShopsContract.View view) {
        mPreferenceRepository = Preconditions.checkNotNull(preferenceRepository, "preference Repository cannot be null");
        mShopRepository = Preconditions.checkNotNull(shopRepository, "shopRepository cannot be null");
        mSchedulerProvider = Preconditions.checkNotNull(schedulerProvider, "schedulerProvider cannot be null");
        mAreaRepository = Preconditions.checkNotNull(areaRepository, "arearRepository cannot be null");
        mSubscriptions=new CompositeSubscription();
        mView = Preconditions.checkNotNull(view, "view cannot be null!");
        // The view receives this presenter during construction, so it holds its presenter as soon
        // as the object is built.
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        // The shop list is not requested here; it loads only after the area id arrives.
        loadAreaId();
    }

    @Override
    public void unsubscribe() {
        mSubscriptions.clear();
    }

    public void setShippingType(String shippingType) {
        mShippingType = shippingType;
    }

    @Override
    public String getmShippingType(){
        return mShippingType;
    }

    public void setSort(String sort) {
        mSort = sort;
    }

    private void comulateOffset(int i) {
        // Called with 25 after each shown page, so pages shown at offsets 0 and 25 leave mOffset
        // at 50.
        mOffset += i;
    }

    @Override
    public void clearOffset() {
        mOffset = 0;
    }

    @Override
    public void loadShops() {
        // The page size of 25 here must match comulateOffset(25). With mOffset 50 this asks for
        // the third page. Results are delivered on the UI thread. A first page stops the load
        // still running, so that load's answer is not added to the new list.
        if (mOffset == 0 && mShopsSubscription != null) {
            // CompositeSubscription.remove also unsubscribes the removed subscription, and that is
            // what stops the old load.
            mSubscriptions.remove(mShopsSubscription);
        }
        Subscription subscription=mShopRepository
                .getMerchantShops(0, 0, mSort, shopType, 0, mOffset, 25,mShippingType)
                .map(ShopListResponse::getShopList)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<List<ShopEntity>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        // onNext has already moved the offset, so even a first page reaches here
                        // with mOffset 25 and calls finishLoadMore.
                        if (mOffset > 0) {
                            //加载更多
                            mView.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The offset moves only in onNext, so after an error it still names the
                        // failed page. A value of 0 means the first load failed, and a later call
                        // retries the same offset.
                        super.onError(e);
                        //首次加载
                        if (mOffset == 0) {
                            mView.showNoDataView();
                        }
                        if (mOffset > 0) {
                            //加载更多
                            mView.finishLoadMore();
                        }
                    }

                    @Override
                    public void onNext(List<ShopEntity> list) {
                        // An empty page after the first ends paging before the offset moves, so a
                        // later call asks for the same offset again.
                        if (list.size() == 0 && mOffset > 0) {
                            mView.endLoadMore();
                            return;
                        }
                        // A first page clears the old rows before showShopList adds the new ones,
                        // and shows or hides the no-data view depending on whether the page is
                        // empty.
                        if (mOffset == 0) {
                            //首次加载
                            mView.clearShopList();
                            if (list.size() == 0) {
                                mView.showNoDataView();
                            }else{
                                mView.hideNoDataView();
                            }
                        }
                        comulateOffset(25);
                        mView.showShopList(list);
                    }
                });
        mShopsSubscription = subscription;
        mSubscriptions.add(subscription);
    }

    @Override
    public void saveCarPreferenceSetting(String cardSize) {
        mPreferenceRepository.saveCardSizeSetting(cardSize);
    }

    @Override
    public String readCardPreferenceSetting() {
        // Pass-through; the fragment calls it only when it has both a presenter and an activity.
        return mPreferenceRepository.readCardSizeSetting();
    }

    @Override
    public void loadAreaId() {
        // Runs on io and reports on ui like loadShops, and is held in mSubscriptions so
        // unsubscribe stops it.
        Subscription subscription=mAreaRepository.getNearAreaId().
                subscribeOn(mSchedulerProvider.io())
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

    private void checkCityIdChanged(Integer fetchCityId){
        // The view reloads whether or not the id changed, so every emitted id restarts the list
        // from its first page.
        if(!mCityId.equals(fetchCityId)){
            mCityId =fetchCityId;
        }
        //地址加载完毕，加载列表
        mView.loadData();
    }
}
