/*
 * Loads the coupon groups for the fragment and validates sets of promo codes against the order the
 * intent describes. getCouponsGroupList turns the server groups into flat header and coupon rows.
 * In order mode it then calls promoValidateCoupons with the codes from the intent. The validation
 * reply updates the shared CouponEntity objects in place through promoDataMap, and the fragment
 * shows those same objects. setValueByIntent must run before either request, because both requests
 * read the stored shop, shipping, subtotal and item values.
 */
package com.velvoro.velvoro.food.couponmulti;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.common.utils.subscriber.BaseSubscriber;
import com.velvoro.velvoro.food.data.ConfirmDiscountEntity;
import com.velvoro.velvoro.food.data.CouponEntity;
import com.velvoro.velvoro.food.data.CouponMultiEntity;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.data.PromoEntity;
import com.velvoro.velvoro.food.data.source.CouponRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;
import com.velvoro.velvoro.food.data.source.remote.response.CouponMultiResponse;
import com.velvoro.velvoro.food.data.source.remote.response.PromoValidateCouponsResponse;
import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class CouponMultiPresenter implements CouponMultiContract.Presenter {
    private final CouponRepository mCouponRepository;
    private final UserRepository mUserRepository;
    private final CouponMultiContract.View mView;
    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;
    @NonNull
    private CompositeSubscription mSubscriptions;
    /**
     * The flat rows sent to the view, plus the same CouponEntity objects keyed by id. The map lets
     * the validation results set flags that the fragment's rows show directly.
     */
    private List<CouponMultiEntity> promoDataList = new ArrayList<>();
    private Map<Integer, CouponEntity> promoDataMap = new HashMap<>();
    private int mShopId;
    private String mShippingType;
    private float mSubTotal;
    /**
     * The codes passed in by the intent. They are sent in the first validation after every
     * successful load.
     */
    private String mConvertPromoCodes;
    private String mProductItems;
    private boolean mFromByMe;
    /**
     * The last non-null validation reply, applied again when a later validation fails.
     */
    private PromoValidateCouponsResponse previousPromoValidateCouponsData;


    @Inject
    CouponMultiPresenter(@NonNull CouponMultiContract.View view,
                         @NonNull CouponRepository couponRepository,
                         @NonNull UserRepository userRepository,
                         @NonNull BaseSchedulerProvider schedulerProvider) {
        mCouponRepository = Preconditions.checkNotNull(couponRepository, "couponRepository cannot be null");
        mUserRepository = Preconditions.checkNotNull(userRepository, "userRepository cannot be null");
        mView = Preconditions.checkNotNull(view, "view cannot be null!");
        mSchedulerProvider = Preconditions.checkNotNull(schedulerProvider, "schedulerProvider cannot be null");
        mSubscriptions = new CompositeSubscription();
        // Registers this presenter with the view so the fragment's calls reach it.
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unsubscribe() {
        // Clearing unsubscribes any pending requests, but the composite can still take new ones.
        mSubscriptions.clear();
    }

    @Override
    public void setValueByIntent(int shopId, String shippingType, float subTotal, String promoCodes, String productItems, boolean fromByMe) {
        mShopId = shopId;
        mShippingType = shippingType;
        mSubTotal = subTotal;
        mConvertPromoCodes = promoCodes;
        mProductItems = productItems;
        mFromByMe = fromByMe;
    }

    @Override
    public void getCouponsGroupList(String promoCode) {
        Subscription subscription = mCouponRepository.getCouponsGroupList(mShopId, 0,
                promoCode, mShippingType)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<List<CouponMultiResponse>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                        mView.hideLoading();
                        mView.stopRefresh();
                    }

                    @Override
                    public void onNext(List<CouponMultiResponse> list) {
                        mView.stopRefresh();
                        if (list == null || list.size() <= 0) {
                            mView.hideLoading();
                            mView.showOrHiddenBtmCalView(false);
                            mView.showNoDataView();
                            return;
                        }
                        // The rows and the map are rebuilt from scratch on each load, so coupons
                        // that are no longer listed drop out of the map.
                        promoDataList.clear();
                        promoDataMap.clear();
                        for (CouponMultiResponse couponMultiResponse : list) {
                            List<CouponEntity> coupons = couponMultiResponse.getCoupons();
                            // A group with no coupons gets no header row.
                            if (coupons == null || coupons.size() <= 0) {
                                continue;
                            }
                            CouponMultiEntity headerEntity = new CouponMultiEntity(0,
                                    couponMultiResponse.getDiscount_group(), couponMultiResponse.getDesc());
                            promoDataList.add(headerEntity);
                            for (CouponEntity couponEntity : coupons) {
                                // If two coupons share an id, the later one wins in the map, and
                                // only that one receives validation updates.
                                promoDataMap.put(couponEntity.getmId(), couponEntity);
                                CouponMultiEntity couponMultiEntity;
                                // Coupons in the internal_discount group become type 2 rows and
                                // all others type 1. The fragment's order-mode click collects
                                // codes only from type 1 rows.
                                if (couponMultiResponse.getDiscount_group().equals("internal_discount")) {
                                    couponMultiEntity = new CouponMultiEntity(2);
                                } else {
                                    couponMultiEntity = new CouponMultiEntity(1);
                                }
                                // The row's group comes from the coupon, not the response, and the
                                // fragment matches rows by this value when it clears group
                                // selections.
                                couponMultiEntity.setDiscount_group(couponEntity.getDiscount_group());
                                couponMultiEntity.setCouponMultiItemEntity(couponEntity);
                                promoDataList.add(couponMultiEntity);
                            }
                        }
                        if (promoDataList.size() > 0) {
                            mView.showCouponsData(promoDataList);
                            mView.hideNoDataView();
                            // In order mode the loading indicator stays up until the validation
                            // call below hides it.
                            if (!mFromByMe) {
                                promoValidateCoupons(mConvertPromoCodes, 0);
                                mView.showOrHiddenBtmCalView(true);
                            }else {
                                mView.hideLoading();
                            }
                            // The code is stored only after a load that produced rows, so a code
                            // that returns no rows does not replace the saved one.
                            PreferenceEntity.setCouponPromoCode(promoCode);
                        } else {
                            mView.hideLoading();
                            mView.showOrHiddenBtmCalView(false);
                            mView.showNoDataView();
                        }
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void promoValidateCoupons(String model, int autoMatch) {
        // The static flag is reset before every validation, whatever autoMatch value this call
        // sends.
        PreferenceEntity.autoMatch = 0;
        Subscription subscription = mCouponRepository.promoValidateCoupons(mShopId, mShippingType, mSubTotal, model, autoMatch, mProductItems)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<PromoValidateCouponsResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        super.onError(e);
                        mView.hideLoading();
                        // The fragment clears the selections in a group before sending the
                        // request. Applying the previous reply again puts those flags back. If no
                        // reply has succeeded yet, nothing is restored.
                        parsePromoValidateCouponsResponse(previousPromoValidateCouponsData);
                    }

                    @Override
                    public void onNext(PromoValidateCouponsResponse promoValidateCouponsResponse) {
                        mView.hideLoading();
                        parsePromoValidateCouponsResponse(promoValidateCouponsResponse);
                    }
                });
        mSubscriptions.add(subscription);
    }

    private void parsePromoValidateCouponsResponse(PromoValidateCouponsResponse promoValidateCouponsResponse) {
        // A null reply is ignored and leaves the previous reply in place.
        if (promoValidateCouponsResponse != null) {//先重置优惠券列表的数据状态
            ConfirmDiscountEntity discount = promoValidateCouponsResponse.getDiscount();
            if (discount != null) {
                // Entries under internal_discount only update the valid and error fields of the
                // matching local coupons. They are not marked as selected here.
                List<PromoEntity> internal_discount = discount.getInternal_discount();
                if (internal_discount != null && internal_discount.size() > 0) {
                    for (PromoEntity promoEntity : internal_discount) {
                        CouponEntity couponEntity = promoEntity.getmCoupon();
                        if (couponEntity != null) {
                            CouponEntity localCouponEntity = promoDataMap.get(couponEntity.getmId());
                            if (localCouponEntity != null) {
                                localCouponEntity.setValid(promoEntity.getValid());
                                localCouponEntity.setError(promoEntity.getError());
                            }
                        }
                    }
                }
                //选中有效的优惠券
                List<PromoEntity> normalDiscount = discount.getNormalDiscount();
                List<PromoEntity> member_discount = discount.getMember_discount();
                List<PromoEntity> overlap_discount = discount.getOverlap_discount();
                List<PromoEntity> promoEntityList = new ArrayList<>();
                if (normalDiscount != null) {
                    promoEntityList.addAll(normalDiscount);
                }
                if (member_discount != null) {
                    promoEntityList.addAll(member_discount);
                }
                if (overlap_discount != null) {
                    promoEntityList.addAll(overlap_discount);
                }
                // Every selection is cleared first, so any coupon missing from the normal, member
                // and overlap lists ends up unselected. Example: if A and B were selected and the
                // reply lists only B, A is turned off.
                for (CouponMultiEntity couponMultiEntity : promoDataList) {
                    CouponEntity couponItemEntity = couponMultiEntity.getCouponMultiItemEntity();
                    if (couponItemEntity != null) {
                        couponItemEntity.setSelected(false);
                    }
                }
                for (PromoEntity promoEntity : promoEntityList) {
                    CouponEntity couponEntity = promoEntity.getmCoupon();
                    if (couponEntity != null) {
                        CouponEntity localCouponEntity = promoDataMap.get(couponEntity.getmId());
                        if (localCouponEntity != null) {
                            localCouponEntity.setSelected(true);
                        }
                    }
                }
                // The rows are pushed to the view only when the reply has a discount section. The
                // summary below is applied on its own and updates the totals and the codes the
                // confirm button returns.
                mView.showCouponsData(promoDataList);
            }

            PromoValidateCouponsResponse.SummaryBean summary = promoValidateCouponsResponse.getSummary();
            if (summary != null) {
                mView.updateTotalDataView(summary.getCoupon_count(), summary.getDiscount());
                mView.setPromoCodesByNet(summary.getCodes());
            }
            previousPromoValidateCouponsData = promoValidateCouponsResponse;
        }
    }

}
