/*
 * Drives the discover screen: it finds the nearby area, then loads recommended cards page by page
 * from the shop repository and passes banners, cards, loading and load-more states to the view.
 * Requests run on the io scheduler and report back on the ui scheduler, and both request methods
 * add their subscription to one CompositeSubscription that unsubscribe clears. subscribe starts
 * with loadAreaId, and a changed city resets the page and loads page 0. The request callbacks
 * share pageNum, mLoadSeq and isFirstRefresh with the presenter, so only the latest first-page
 * request can update the list.
 */
package com.velvoro.velvoro.food.discover;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.common.utils.subscriber.BaseSubscriber;
import com.velvoro.velvoro.food.data.BannerEntity;
import com.velvoro.velvoro.food.data.DiscoverCardEntity;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.data.source.AreaRepository;
import com.velvoro.velvoro.food.data.source.ShopRepository;
import com.velvoro.velvoro.food.data.source.remote.response.DiscoverResponse;
import com.google.common.base.Preconditions;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Listens to user actions from the discover view, retrieves the data and updates the
 * UI as required.
 */
public class DiscoverPresenter implements DiscoverContract.Presenter {

    private ShopRepository mShopRepository;
    private AreaRepository mAreaRepository;

    @NonNull
    private BaseSchedulerProvider mSchedulerProvider;

    @NonNull
    private CompositeSubscription mSubscriptions;

    private DiscoverContract.View mView;

    /**
     * Next page to request. 0 means a first-page load, and it advances only after a non-empty page
     * of cards arrives.
     */
    private int pageNum = 0;    // 加载的页码

    /**
     * Advanced when a first-page request starts, so replies to requests sent before it are ignored.
     */
    private int mLoadSeq = 0;

    /**
     * Starts at 0, so the first non-zero area id from loadAreaId counts as a change and triggers a
     * load.
     */
    private Integer mCityId = 0;            // area selected 定位的城市code
    private Integer discoverCityId = 0;     // area selected 用户传入的城市code
    /**
     * These are fallbacks: they are sent only when PreferenceEntity holds an empty value for the
     * same field.
     */
    private String mFtype = "";             // Food category 食品类别
    private String mFvalues = "";           // flag for hot products 产品热销标签
    /**
     * Keeps the full-screen loading indicator up only until the first reply arrives, whether it
     * succeeds or fails.
     */
    private boolean isFirstRefresh = true;
    @Inject
    public DiscoverPresenter(@NonNull ShopRepository shopRepository,
                         @NonNull BaseSchedulerProvider schedulerProvider,
                         @NonNull AreaRepository arearRepository,
                         @NonNull DiscoverContract.View view) {
        mShopRepository = Preconditions.checkNotNull(shopRepository, "shopRepository cannot be null");
        mAreaRepository = Preconditions.checkNotNull(arearRepository, "arearRepository cannot be null");
        mSchedulerProvider = Preconditions.checkNotNull(schedulerProvider, "schedulerProvider cannot be null");
        mSubscriptions = new CompositeSubscription();
        mView = Preconditions.checkNotNull(view, "view cannot be null!");
        // Hands this presenter to the view before any load can start.
        view.setPresenter(this);
    }

    @Override
    public void setmFtype(String ftype) {
        this.mFtype = ftype;
    }

    @Override
    public void setmFvalues(String fvalues) {
        this.mFvalues = fvalues;
    }

    /**
     * A non-zero city set here overrides the located city in requests, and 0 falls back to
     * mCityId.
     */
    @Override
    public void setCity_Id(int city_id) {
        this.discoverCityId = city_id;
    }

    /**
     * Returns the located city, not the one set through setCity_Id.
     */
    @Override
    public int getCity_Id(){
        return mCityId;
    }

    @Override
    public void subscribe() {
        loadAreaId();
    }

    /**
     * clear unsubscribes pending requests but leaves the composite usable, so a later subscribe
     * can add new ones.
     */
    @Override
    public void unsubscribe() {
        mSubscriptions.clear();
    }

    @Override
    public void clearOffset() {
        this.pageNum = 0;
    }


    @Override
    public void loadProductList(){
        // Each first-page load starts a new sequence. Load-more pages reuse the current one, so
        // they stay valid until the next refresh.
        if (pageNum == 0) {
            mLoadSeq++;
        }
        // seq and page are captured for each request so its callbacks can tell whether a newer
        // refresh has started. For example, a reply for seq 3 is dropped once a refresh raises
        // mLoadSeq to 4.
        final int seq = mLoadSeq;
        final int page = pageNum;
        // The city is discoverCityId when non-zero, else mCityId: 0 and 12 give 12. For category
        // and hot flag, PreferenceEntity values win unless they are empty.
        Subscription subscription = mShopRepository
                .getDiscoverRecom((0 == discoverCityId ? mCityId : discoverCityId),
                        (!PreferenceEntity.getFtype().equals("")?PreferenceEntity.getFtype():mFtype),
                        (!PreferenceEntity.getFvalue().equals("")?PreferenceEntity.getFvalue():mFvalues),
                        pageNum)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<DiscoverResponse>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        if (isFirstRefresh) {
                            mView.showLoading(); // 只执行一次
                        }
                    }

                    @Override
                    public void onNext(DiscoverResponse response) {
                        // A stale reply is discarded, but a stale load-more still finishes its
                        // footer so the list does not stay in the loading state.
                        if (seq != mLoadSeq) {
                            if (page > 0) {
                                mView.finishLoadMore();
                            }
                            return;
                        }
                        if (isFirstRefresh) {
                            mView.hideLoading();
                            isFirstRefresh = false;
                        }
                        // These checks read the live pageNum, not the captured page.
                        if (pageNum == 0) {
                            mView.stopRefresh();
                        }
                        if (pageNum > 0) {
                            mView.finishLoadMore(); // 结束加载
                        }
                        if (null != response) {

                            // Banners come only with the first page. An empty or null list hides
                            // the banner area.
                            if (pageNum == 0 ) {
                                List<BannerEntity> mBanners = response.getBanners();
                                if (null != mBanners && mBanners.size() > 0) {
                                    mView.addBanner(mBanners);
                                } else {
                                    mView.disableBanner();
                                }
                            }

                            List<DiscoverCardEntity> cards = response.getCards();
                            // 推荐数据不为空才做处理
                            if (null != cards) {
                                // A first page replaces the list and shows the no-data view when
                                // it holds zero cards.
                                if (pageNum == 0 ) {
                                    mView.clearProductList();
                                    if (cards.size() == 0) {
                                        // 没有数据
                                        mView.showNoDataView();
                                    } else {
                                        mView.hideNoDataView();
                                    }
                                }

                                // 无更多，清除更多状态
                                if (cards.size() == 0) {
                                    mView.endLoadMore();
                                }else {
                                    // Only a non-empty page advances pageNum, so the next
                                    // load-more asks for the following page. After pages 0 and 1
                                    // arrive, pageNum is 2.
                                    mView.showListData(cards);
                                    pageNum++;
                                }
                            } else {
                                // 推荐数据为空
                                mView.clearProductList();
                                // Null cards clear the list and show the no-data view on any page,
                                // not only the first.
                                mView.showNoDataView();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Applies the same staleness rule as onNext.
                        if (seq != mLoadSeq) {
                            if (page > 0) {
                                mView.finishLoadMore();
                            }
                            return;
                        }
                        if (isFirstRefresh) {
                            mView.hideLoading();
                            isFirstRefresh = false;
                        }
                        // A failed first page empties the screen: no banner, no cards, and the
                        // no-data view shown.
                        if (pageNum == 0) {
                            mView.disableBanner();
                            mView.stopRefresh();
                            mView.clearProductList();
                            mView.showNoDataView();
                        }
                        if (pageNum > 0) {
                            mView.finishLoadMore(); // 结束加载
                            // A failed load-more also ends load-more for the list.
                            mView.endLoadMore();
                        }
                        // With the PreferenceEntity overrides cleared, the next request falls back
                        // to mFtype and mFvalues.
                        PreferenceEntity.setFvalue("");
                        PreferenceEntity.setFtype("");
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void loadAreaId() {
        // Each area id emitted goes to checkCityIdChanged. Errors only reach BaseSubscriber.
        Subscription subscription = mAreaRepository
                .getNearAreaId()
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<Integer>() {

                               @Override
                               public void onError(Throwable e) {
                                   super.onError(e);
                               }

                               @Override
                               public void onNext(Integer cityId) {
                                   checkCityIdChanged(cityId);
                               }

                               @Override
                               public void onCompleted() {

                               }
                           }
                );
        mSubscriptions.add(subscription);
    }

    /**
     * Reloads from page 0 only when the id differs from mCityId, so repeated emissions of the same
     * id cause no extra requests.
     */
    private void checkCityIdChanged(Integer cityId) {
        // 如果地点变了，刷新产品列表
        if (!mCityId.equals(cityId) ) {
            mCityId = cityId;
            clearOffset();
            loadProductList();
        }
    }

}
