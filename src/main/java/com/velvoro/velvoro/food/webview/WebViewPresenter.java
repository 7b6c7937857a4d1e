/*
 * Runs WebViewFragment's data requests with RxJava 1 and passes each result back through the view
 * interface. Every request subscribes off the main thread, observes on the UI scheduler, and adds
 * its Subscription to one CompositeSubscription, so unsubscribe cancels whatever is still pending.
 * The area-id request starts page loading, the short-link request feeds the text share, and the
 * poster request supplies the image URL for the WeChat share.
 */
package com.velvoro.velvoro.food.webview;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.common.utils.subscriber.BaseSubscriber;
import com.velvoro.velvoro.food.data.ShareUrlEntity;
import com.velvoro.velvoro.food.data.ShopSharePlacardEntity;
import com.velvoro.velvoro.food.data.source.BannerRepository;
import com.velvoro.velvoro.food.data.source.ShopRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;
import com.google.common.base.Preconditions;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class WebViewPresenter implements WebViewContract.Presenter {
    private WebViewContract.View mView;
    @NonNull
    private CompositeSubscription mSubscriptions;
    @NonNull
    private BannerRepository mBannerRepository;
    @NonNull
    private ShopRepository mShopRepository;
    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;
    private final UserRepository mUserRepository;


    @Inject
    WebViewPresenter(@NonNull WebViewContract.View webViewView,
                     @NonNull UserRepository userRepository,
                     @NonNull ShopRepository shopRepository,
                     @NonNull BannerRepository bannerRepository,
                     @NonNull BaseSchedulerProvider schedulerProvider) {
        this.mView = Preconditions.checkNotNull(webViewView, "view cannot be null!");
        this.mUserRepository = Preconditions.checkNotNull(userRepository, "UserRepository cannot be null");
        this.mShopRepository = Preconditions.checkNotNull(shopRepository, "ShopRepository cannot be null");
        this.mBannerRepository = Preconditions.checkNotNull(bannerRepository, "preferenceRepository can not be null");
        this.mSchedulerProvider = Preconditions.checkNotNull(schedulerProvider, "schedulerProvider cannot be null");
        mSubscriptions = new CompositeSubscription();
        // The presenter registers itself with the view during injection, which is how the fragment
        // obtains mPresenter.
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // clear() unsubscribes every added subscription but leaves the composite usable, so new
        // requests still work after unsubscribe.
        mSubscriptions.clear();

    }

    @Override
    public void loadBWebView() {
        Subscription subscription = mBannerRepository
                .getNearAreaId()
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<Integer>() {
                    @Override
                    public void onError(Throwable e) {
                        // Errors go to BaseSubscriber's handling. Because showWebView runs only
                        // from onNext, a failed area-id lookup means the page is never loaded.
                        super.onError(e);
                    }

                    @Override
                    public void onNext(Integer areaId) {
                        // The page load starts here; showWebView receives areaId and loads mUrl.
                        mView.showWebView(areaId);
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void getShareUrl(String share_type, int share_id) {
        Subscription subscription = mUserRepository.getShareShortUrl(share_type, share_id)
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<ShareUrlEntity>() {

                    @Override
                    public void onNext(ShareUrlEntity shareUrlEntity) {
                        // The result goes to showShareInfo, which builds the text and opens the
                        // chooser.
                        mView.showShareInfo(shareUrlEntity);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void shopSharePlacard(int shopId, String shareUrl) {
        Subscription subscription = mShopRepository.shopSharePlacard(shopId, shareUrl)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<ShopSharePlacardEntity>() {
                    @Override
                    public void onNext(ShopSharePlacardEntity shopSharePlacardEntity) {
                        // A null entity produces no callback, so the share simply stops.
                        if (shopSharePlacardEntity != null) {
                            mView.sharePlacardToWeChat(shopSharePlacardEntity.getShare_image_url());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
        mSubscriptions.add(subscription);

    }

}
