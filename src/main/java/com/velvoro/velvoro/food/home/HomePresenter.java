/*
 * Runs the home screen's background work and forwards results to the view: on subscribe it
 * requests the nearby area id, the message and the global settings, each on the io scheduler with
 * results delivered on the ui scheduler. A change of area id re-fetches that city's shop list and
 * stores it as JSON in shared preferences. loadUser fetches the current user and then calls
 * getAvailableOrder, which may show a one-time reward dialog; reviewOrderDriver then reviews that
 * order and may start payment. The presenter fields mOrderId, mCurUserId and
 * mDeliveryRewardPayment carry values between these calls, and every request is added to one
 * CompositeSubscription that unsubscribe clears.
 */
package com.velvoro.velvoro.food.home;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.common.utils.subscriber.BaseSubscriber;
import com.velvoro.velvoro.food.data.MessageEntity;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.data.RewardDriverEntity;
import com.velvoro.velvoro.food.data.UrlEntity;
import com.velvoro.velvoro.food.data.UserEntity;
import com.velvoro.velvoro.food.data.source.AreaRepository;
import com.velvoro.velvoro.food.data.source.GlobalSettingRepository;
import com.velvoro.velvoro.food.data.source.OrderRepository;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;
import com.velvoro.velvoro.food.data.source.remote.response.CityShopListResponse;
import com.velvoro.velvoro.food.data.source.remote.response.GetAvailableOrderResponse;
import com.velvoro.velvoro.food.data.source.remote.response.GlobalSettingResponse;
import com.velvoro.velvoro.food.statistics.SharedPreferencesUtil;
import com.google.common.base.Preconditions;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hwangjr.rxbus.RxBus;

import java.util.Arrays;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class HomePresenter implements HomeContract.Presenter {
    @NonNull
    private final PreferenceRepository mPreferenceRepository;
    @NonNull
    private final AreaRepository mAreaRepository;
    @NonNull
    private final OrderRepository mOrderRepository;
    @NonNull
    private final UserRepository mUserRepository;
    @NonNull
    private final HomeContract.View mView;
    @NonNull
    private final GlobalSettingRepository mGloablaSettingRepository;

    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;

    @NonNull
    private CompositeSubscription mSubscriptions;

    /**
     * Starts at 0, so the first area id from loadAreaId that is not 0 counts as a change and
     * triggers a shop-list refresh.
     */
    private Integer mCityId = 0;
    /**
     * Set after the coupon dialog is shown, so one presenter instance shows it at most once.
     */
    private boolean couoponIsShow = false;

    private String mCookie;
    private int mStartCounter;
    private int mCurUserId;
    private int mOrderId;
    /**
     * Copied from the global settings; it stays 0 until loadGlobalSetting delivers, and only the
     * value 1 lets reviewOrderDriver start payment.
     */
    private int mDeliveryRewardPayment;

    @Inject
    HomePresenter(@NonNull PreferenceRepository preferenceRepository,
                  @NonNull HomeContract.View view,
                  @NonNull GlobalSettingRepository globalSettingRepository,
                  @NonNull AreaRepository areaRepository,
                  @NonNull OrderRepository orderRepository,
                  @NonNull UserRepository userRepository,
                  @NonNull BaseSchedulerProvider schedulerProvider) {
        //使用 Preconditions 确保 non-null
        mPreferenceRepository = Preconditions.checkNotNull(preferenceRepository, "preferenceRepository cannot be null");
        mAreaRepository = Preconditions.checkNotNull(areaRepository, "areaRepository cannot be null");
        mOrderRepository = Preconditions.checkNotNull(orderRepository, "orderRepository cannot be null");
        mUserRepository = Preconditions.checkNotNull(userRepository, "userRepository cannot be null");
        mGloablaSettingRepository = Preconditions.checkNotNull(globalSettingRepository, "globalSettingRepository cannot be null");
        mView = Preconditions.checkNotNull(view, "view cannot be null!");
        mSchedulerProvider = Preconditions.checkNotNull(schedulerProvider, "schedulerProvider cannot be null");

        mSubscriptions = new CompositeSubscription();
        // Called after every field is assigned, so the view can call back into a fully built
        // presenter.
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        loadAreaId();
        loadMessage();
        loadGlobalSetting();
    }

    @Override
    public void unsubscribe() {
        // clear() unsubscribes all pending requests but leaves the composite usable, so a later
        // subscribe() can add new ones.
        mSubscriptions.clear();
    }


    @Override
    public void loadMessage() {
        Subscription subscription = mPreferenceRepository.getMessage()
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<MessageEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(MessageEntity messageEntity) {
                        mView.showMessage(messageEntity);
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void loadGlobalSetting() {
        // A selected area id above 0 wins, otherwise the nearby one is used: selected 0 and nearby
        // 12 gives 12, selected 5 gives 5.
        int cityId = PreferenceEntity.getSelectAreaId() <= 0 ?
                PreferenceEntity.getNearAreaId() : PreferenceEntity.getSelectAreaId();
        Subscription subscription = mGloablaSettingRepository.getGlobalSetting(cityId)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<GlobalSettingResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(GlobalSettingResponse globalSettingResponse) {
                        int enable = globalSettingResponse.getmFirstDicount().getEnable();
                        // Refreshes mCookie first because the coupon check below reads it.
                        CheckCookie();
                        mStartCounter = mGloablaSettingRepository.getStartCounter();
                        mView.showEventDialog(globalSettingResponse);
                        if (enable == 1) {
                            // The coupon shows only when the feature is enabled, the start counter
                            // is exactly 1, it has not been shown yet, and no cookie is stored.
                            if (mStartCounter == 1 && !couoponIsShow && mCookie == null) {
                                mView.showCouponDialog(globalSettingResponse);
                                couoponIsShow = true;
                            }
                        }
                        // Stored for later reward decisions in getAvailableOrder and
                        // reviewOrderDriver.
                        mDeliveryRewardPayment = globalSettingResponse.getDelivery_reward_payment();
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void getLongUrl(String longurl) {
        Subscription subscription = mGloablaSettingRepository.getLongUrl(longurl)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<UrlEntity>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(UrlEntity urlEntity) {
                        // The resolved long URL is handed to the view tagged with the source
                        // "clipboard".
                        mView.parseActionUrl(urlEntity.getmLongUrl(), "clipboard");
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void getShorUrl(String tag, String action, String data) {
    }

    @Override
    public void loadAreaId() {
        Subscription subscription = mAreaRepository.getNearAreaId()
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
                    public void onNext(Integer integer) {
                        checkCityIdChanged(integer);
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public Integer getCityId() {
        return mCityId;
    }

    @Override
    public void setCityId(Integer CityId) {
        mCityId = CityId;
    }

    @Override
    public void CheckCookie() {
        mCookie = mPreferenceRepository.getCookie();
    }

    @SuppressWarnings("unused")
    public void registerRxBus() {
        // Any exception thrown by the bus is discarded, so a register or unregister call never
        // propagates an error to the caller.
        try {
            RxBus.get().register(this);
        } catch (Exception e) {
        }
    }

    @SuppressWarnings("unused")
    public void unRegisterRxBus() {
        try {
            RxBus.get().unregister(this);
        } catch (Exception e) {
        }
    }

    // 城市改变时，更新cityId并重新缓存shopList
    private void checkCityIdChanged(Integer areaId) {
        // Integer.equals compares values, so an id equal to the current one, e.g. 7 after 7, does
        // nothing.
        if (!mCityId.equals(areaId)) {
            setCityId(areaId);

            //重新请求shopList数据
            getCityShopListToCache(mCityId);
            // The list is scrolled back to the top only when the city actually changed.
            mView.moveToTop();
        }
    }



    // 获取到cityShopList后，保存到SP中
    public void getCityShopListToCache(int cityId) {
        Subscription subscription = mAreaRepository.getCityShopList(cityId)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<CityShopListResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(CityShopListResponse cityShopListResponse) {
                        if (null == cityShopListResponse) {
                            return;
                        }
                        // Replaces the cached list with the whole response serialized by Gson.
                        SharedPreferencesUtil.save("sp_city_shop_list", new Gson().toJson(cityShopListResponse));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the cache is overwritten with an empty string, so a list
                        // stored for an earlier city does not remain.
                        SharedPreferencesUtil.save("sp_city_shop_list", "");
                    }
                });
        mSubscriptions.add(subscription);
    }


    /* 检查是否有奖励可领取 */
    @Override
    public void getAvailableOrder() {

        Subscription subscription = mOrderRepository.getAvailableOrder()
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<GetAvailableOrderResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(GetAvailableOrderResponse getAvailableOrderResponse) {
                        // A reward is considered only when the response carries driver info.
                        if (getAvailableOrderResponse != null && getAvailableOrderResponse.getDriver_info() != null) {
                            // The order id is kept even when the dialog is skipped, so
                            // reviewOrderDriver reviews the most recent order returned here.
                            mOrderId = Integer.parseInt(getAvailableOrderResponse.getOrder_id());
                            if (isExitOrderIdInCache(getAvailableOrderResponse.getOrder_id())) {
                                // 订单已经被点击过打奖励了
                            } else {
                                // 弹出打奖励的内容
                                mView.showRewardDialog(getAvailableOrderResponse, mCurUserId, mDeliveryRewardPayment);
                                // 保存在SP里，下次打开APP，就不再弹出了
                                saveOrderIdInRewardDriverOrders(getAvailableOrderResponse.getOrder_id());

                            }
                        }

                    }
                });
        mSubscriptions.add(subscription);

    }

    private boolean isExitOrderIdInCache(String order_id) {
        // The cache holds order ids as one comma-separated string, such as 12,345.
        String orderIds = SharedPreferencesUtil.get("reward_driver_orderids");
        if (TextUtils.isEmpty(orderIds)) {
            return false;
        } else {
            // Matching is by whole element: with 12,345 stored, 345 matches but 34 does not.
            if (Arrays.asList(orderIds.split(",")).contains(order_id)) {
                return true;
            } else {
                return false;
            }

        }
    }

    private void saveOrderIdInRewardDriverOrders(String order_id) {
        // 获取SP里的orderIds
        String rewardDriverOrderids_sp = SharedPreferencesUtil.get("reward_driver_orderids");

        if (TextUtils.isEmpty(rewardDriverOrderids_sp)) {
            // An empty list becomes just the id, e.g. 77; otherwise the id is appended after a
            // comma, so 77 then 81 gives 77,81.
            rewardDriverOrderids_sp += order_id;
        } else {
            rewardDriverOrderids_sp += "," + order_id;
        }
        SharedPreferencesUtil.save("reward_driver_orderids", rewardDriverOrderids_sp);

    }

    /**
     * Static, so the flag is shared by every presenter instance: once one loads a user, loadUser
     * does nothing anywhere until resetCheckLastOrder sets it back.
     */
    private static boolean isFirst = true;

    // 获取当前用户的ID
    @Override
    public void loadUser() {
        if (!isFirst) {
            return;
        }

        Subscription subscription = mUserRepository.getUser()
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<UserEntity>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(UserEntity userEntity) {
                        if (userEntity != null) {
                            mCurUserId = userEntity.getCid();
                            // Cleared only after a non-null user arrives, so a failed or empty
                            // fetch lets the next loadUser try again.
                            isFirst = false;
                            // The user id must be set before this call because the reward dialog
                            // receives mCurUserId.
                            getAvailableOrder();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void reviewOrderDriver(RewardDriverEntity review) {
        final int serviceStarLevel = review.getServiceStar();
        // Reviews the order stored by the last getAvailableOrder; mOrderId is 0 if none arrived
        // yet.
        Subscription subscription = mOrderRepository.reviewOrder(mOrderId, serviceStarLevel, review.getEvaluation(), review.getTags(), "customer2service")
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<JsonObject>() {
                    @Override
                    public void onStart() {
                        // The loading indicator appears before the request runs and is hidden on
                        // error or when a result arrives.
                        mView.showLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        mView.hideLoading();

                        // 评价后打赏
                        // 1.服务评级 > 3星，才显示打赏
                        // 2.打赏的小费 > 0，才显示打赏
                        // 3.mDeliveryRewardPayment == 1 时才触发支付
                        if (serviceStarLevel > 3) {
                            if (review.getTipPrice() > 0) {
                                if (mDeliveryRewardPayment == 1) {
                                    mView.rewardDriverToPay();
                                }
                            }
                        }
                    }
                });
        mSubscriptions.add(subscription);

    }

    @Override
    public int getmOrderId() {
        return mOrderId;
    }

    @Override
    public int getmCurUserId() {
        return mCurUserId;
    }

    @Override
    public void resetCheckLastOrder() {
        // Re-arms the shared static flag so the next loadUser fetches the user and checks for a
        // reward again.
        isFirst = true;
    }
}
