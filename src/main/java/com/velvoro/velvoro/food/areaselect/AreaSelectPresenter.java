/*
 * Loads an area name from AreaRepository off the UI thread and decides what text the area-select
 * view shows. Construction null-checks all three dependencies and registers the presenter with the
 * view through setPresenter. subscribe starts a load, and unsubscribe cancels pending ones through
 * a shared CompositeSubscription. Each emitted name is weighed against stored preferences: a
 * one-time new-user prompt comes first, then the current delivery address, then the first line of
 * a saved address, and only then the name from the repository.
 */
package com.velvoro.velvoro.food.areaselect;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.R;
import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.common.utils.subscriber.BaseSubscriber;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.data.source.AreaRepository;
import com.velvoro.velvoro.food.utils.StringBuilderUntil;
import com.google.common.base.Preconditions;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class AreaSelectPresenter implements AreaSelectContract.Presenter {

    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;

    @NonNull
    private CompositeSubscription mSubscriptions;

    private final AreaRepository mAreaRepository;

    private final AreaSelectContract.View mView;

    /**
     * Guard kept per presenter instance so the new-user prompt appears on the first emission only;
     * later loads fall through to the address checks even while the preference still marks a new
     * user.
     */
    private boolean isShowNewCustomer = true;

    @Inject
    AreaSelectPresenter (@NonNull AreaRepository areaRepository,
                         @NonNull AreaSelectContract.View areaSelectView,
                         @NonNull BaseSchedulerProvider schedulerProvider) {

        mAreaRepository = Preconditions.checkNotNull(areaRepository, "areaRepository cannot be null");
        // 保持View的一个持有者，方便后续的调度
        mView = Preconditions.checkNotNull(areaSelectView, "view cannot be null!");
        mSchedulerProvider = Preconditions.checkNotNull(schedulerProvider, "schedulerProvider cannot be null");

        mSubscriptions = new CompositeSubscription();

        // Wires the view back to this presenter, so building the presenter is what connects the
        // pair.
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        loadAreaName();
    }

    @Override
    public void unsubscribe(){
        // clear() unsubscribes every held load but leaves the composite usable, so a later
        // subscribe can add new loads to it.
        mSubscriptions.clear();
    }
    @Override
    public void loadAreaName() {

        // Repository work runs on the computation scheduler and results arrive on the UI
        // scheduler, because onNext updates views.
        Subscription subscription = mAreaRepository
                .getNearAreaName()
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<String>() {

                    @Override
                    public void onCompleted() {
                        // 不用处理什么
                    }

                    /**
                     * 依次显示：新用户提示、当前配送地址、已保存地址、附近区域名
                     * @param cityString 附近区域名
                     */
                    @Override
                    public void onNext(String cityString) {

                        String deliveryAddress = StringBuilderUntil.checkNullString(PreferenceEntity.getCurrentDeliveryAddress());

                        // Example: a new user with a stored delivery address first sees the
                        // select-address prompt string, and on the next load sees that address.
                        boolean showFormerlyDeliveryAddress = !deliveryAddress.equals("");

                        // 这是新用户
                        if (PreferenceEntity.isIsNewUser() && isShowNewCustomer) {
                            mView.showAreaName(
                                    mView.getResourcesbyView().getString(R.string.fragment_areas_select_address)
                            );
                            // 只显示一次
                            isShowNewCustomer = false;
                        }
                        // 当前配送地址
                        else if (showFormerlyDeliveryAddress) {
                            mView.showAreaName(deliveryAddress);
                        }
                        else {
                            String formerlyDeliveryAddress;
                            // A missing saved address counts as empty, so control goes on to the
                            // repository's name.
                            if (PreferenceEntity.getAddress() == null) {
                                formerlyDeliveryAddress = "";
                            } else {
                                formerlyDeliveryAddress = StringBuilderUntil.checkNullString(PreferenceEntity.getAddress().getAddressLine(0));
                            }
                            if (! formerlyDeliveryAddress.equals("")) {
                                mView.showAreaName(formerlyDeliveryAddress);
                            } else {
                                mView.showAreaName(cityString);
                            }
                        }
                    }
                });
        // Registered so that unsubscribe cancels this load if it is still running.
        mSubscriptions.add(subscription);

    }


}
