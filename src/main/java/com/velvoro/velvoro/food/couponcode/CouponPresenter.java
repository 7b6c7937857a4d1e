/*
 * Loads the current user and the coupon list for the coupon view through repositories, doing the
 * work on the computation scheduler and delivering results on the UI scheduler. loadUser gates the
 * screen: if the user stream completes, the list view is shown and the first page of valid coupons
 * is requested; if it errors, the login view is shown. Each list request first refreshes the
 * repository for its coupon type and then turns the outcome into loading, no-data and load-more
 * calls on the view. Every subscription goes into mSubscriptions, so unsubscribe cancels whatever
 * is still running.
 */
package com.velvoro.velvoro.food.couponcode;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.common.utils.subscriber.BaseSubscriber;
import com.velvoro.velvoro.food.data.CouponEntity;
import com.velvoro.velvoro.food.data.UserEntity;
import com.velvoro.velvoro.food.data.source.AddressRepository;
import com.velvoro.velvoro.food.data.source.CouponRepository;
import com.velvoro.velvoro.food.data.source.LocationRepository;
import com.velvoro.velvoro.food.data.source.ProductRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;
import com.google.common.base.Preconditions;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class CouponPresenter implements CouponContract.Presenter  {
    private final int USED=1;
    private final int VALID=0;
    private final ProductRepository mProductRepository;
    private final CouponRepository mCouponRepository;
    private final UserRepository mUserRepository;
    private final AddressRepository mAddressRepository;
    private final LocationRepository mLocationRepository;
    private final CouponContract.View mView;
    private int mIsCouponUsed=0;
    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;
    @NonNull
    private CompositeSubscription mSubscriptions;
    private int mShopId;
    /**
     * Page size threshold: a batch with fewer items than this tells the view there are no more
     * pages.
     */
    private final int limit=10;
    /**
     * Size of the most recently delivered batch; onError uses it to decide whether to end
     * load-more.
     */
    private int offset;
    /**
     * Set through setShippingType and passed unchanged on every coupon request, null if never set.
     */
    private String shipping_type;

    @Inject
    CouponPresenter(@NonNull CouponContract.View couponContractView,
                    @NonNull AddressRepository addressRepository,
                    @NonNull CouponRepository couponRepository,
                    @NonNull UserRepository userRepository,
                    @NonNull LocationRepository locationRepository,
                    @NonNull ProductRepository productRepository,
                    @NonNull BaseSchedulerProvider schedulerProvider) {
        mProductRepository = Preconditions.checkNotNull(productRepository, "productRepository cannot be null");
        mCouponRepository = Preconditions.checkNotNull(couponRepository, "couponRepository cannot be null");
        mUserRepository = Preconditions.checkNotNull(userRepository, "userRepository cannot be null");
        mAddressRepository = Preconditions.checkNotNull(addressRepository, "addressRepository cannot be null");
        mLocationRepository = Preconditions.checkNotNull(locationRepository, "locationRepository cannot be null");
        mView = Preconditions.checkNotNull(couponContractView, "view cannot be null!");
        mSchedulerProvider = Preconditions.checkNotNull(schedulerProvider, "schedulerProvider cannot be null");
        mSubscriptions = new CompositeSubscription();
        // The view gets its presenter during construction, so it can call it as soon as injection
        // finishes.
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        mSubscriptions.clear();
    }

    @Override
    public void getCouponList(int shopId, int isUsed, String coupontType, boolean isLoadMore) {
        if (shopId!=mShopId){
            mShopId=shopId;
        }
        // Every request, load-more included, first refreshes the repository under its coupon type
        // before fetching.
        refreshCouponList(coupontType);
        Subscription subscription = mCouponRepository.getAllCoupon(shopId,isUsed,coupontType,isLoadMore,shipping_type)
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<List<CouponEntity>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // The full loading indicator is shown only for first-page requests, not
                        // for load-more.
                        if (!isLoadMore)
                        mView.showLoadingIndicator();
                    }

                    @Override
                    public void onCompleted() {
                        mView.stopRefresh();
                        mView.hideNoData();
                        mView.hideLoadingIndicator();
                        mView.LoadMoreComplete();
                        mView.hideNoDataView();
                    }

                    @Override
                    public void onError(Throwable e) {

                        // A failure clears the list and shows the no-data view; load-more is also
                        // closed if the last batch had any items.
                        mView.hideLoadingIndicator();
                        mView.stopRefresh();
                        mView.clearCouponList();
                        mView.showNoDataView();

                        if (offset!=0){
                            mView.LoadMoreEnd();
                        }
                    }

                    @Override
                    public void onNext(List<CouponEntity> couponEntityList) {
                        // E.g. a batch of 10 leaves load-more open, while 7 or an empty batch
                        // calls LoadMoreEnd after the rows are shown.
                        offset=couponEntityList.size();
                        mView.showCoupon(couponEntityList);
                        if (offset<limit)
                            mView.LoadMoreEnd();
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void loadUser() {
        mUserRepository.undoRefreshUser();
        Subscription subscription = mUserRepository.getUser()
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<UserEntity>() {
                    @Override
                    public void onCompleted() {
                        mView.showCouponListView();
                        // First page: no shop filter, valid coupons, type "coupon_code", not a
                        // load-more.
                        getCouponList(0, 0, "coupon_code", false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showLoginView();
                    }

                    @Override
                    public void onNext(UserEntity userEntity) {
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void refreshCouponList(String promotionCode) {
        mCouponRepository.refreshCouponList(promotionCode);
    }

    @Override
    public void setShippingType(String shippingType) {
        this.shipping_type=shippingType;
    }
}
