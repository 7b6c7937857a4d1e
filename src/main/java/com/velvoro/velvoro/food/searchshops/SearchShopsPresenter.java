/*
 * Connects the search view to ShopRepository. Shop searches and keyword loads run as RxJava
 * subscriptions that deliver on the UI scheduler, and all of them go into one
 * CompositeSubscription that unsubscribe clears. The constructor registers the presenter with its
 * view, so creating it wires the view. A search with no shops and a failed search both send the
 * view back to the history panel and reload the keywords. loadShop and loadProduct only hand the
 * item back to the view.
 */
package com.velvoro.velvoro.food.searchshops;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.R;
import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.common.utils.subscriber.BaseSubscriber;
import com.velvoro.velvoro.food.data.ProductEntity;
import com.velvoro.velvoro.food.data.ShopEntity;
import com.velvoro.velvoro.food.data.source.ShopRepository;
import com.google.common.base.Preconditions;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class SearchShopsPresenter implements SearchShopsContract.Presenter {
    private final ShopRepository mShopRepository;
    private final SearchShopsContract.View mView;
    private final @NonNull
    BaseSchedulerProvider mSchedulerProvider;
    private @NonNull
    CompositeSubscription mSubscriptions;

    @Inject
    SearchShopsPresenter(@NonNull ShopRepository shopRepository, @NonNull SearchShopsContract.View view,
                         @NonNull BaseSchedulerProvider schedulerProvider) {
        mShopRepository = Preconditions.checkNotNull(shopRepository, "shopRepository cannot be null");
        mView = Preconditions.checkNotNull(view, "view cannot be null!");
        mSchedulerProvider = Preconditions.checkNotNull(schedulerProvider, "schedulerProvider cannot be null");
        mSubscriptions = new CompositeSubscription();
        // Calls setPresenter from the constructor, so the view gets its presenter as soon as it is
        // injected.
        mView.setPresenter(this);
    }

    @Override
    public void unsubscribe() {
        // clear unsubscribes the running work but keeps the composite usable, so later searches
        // can still be added.
        mSubscriptions.clear();
    }

    @Override
    public void searchShops(String keywords, String shopIds) {
        // Passes the caller's text and ids with the fixed values 0, 100 and "1". The request runs
        // on the computation scheduler. startRefresh runs when the subscription starts, on the
        // thread that subscribes.
        Subscription subscription = mShopRepository.searchShops(keywords, 0, 100, "1", shopIds)
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .doOnSubscribe(mView::startRefresh)
                .subscribe(new BaseSubscriber<List<ShopEntity>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoadingIndicator();
                    }

                    @Override
                    public void onCompleted() {
                        mView.stopRefresh();
                        mView.hideLoadingIndicator();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.stopRefresh();
                        mView.showToastMessage(R.string.tostMessage_no_result);
                        mView.showShops(null);
                        loadSearchKeywords();
                        mView.hideLoadingIndicator();
                    }

                    @Override
                    public void onNext(List<ShopEntity> shops) {
                        // A null or empty list is handled the same way: history panel, toast and
                        // keyword reload.
                        if (shops != null && shops.size() > 0) {
                            mView.showShops(shops);
                        } else {
                            mView.showShops(null);
                            mView.showToastMessage(R.string.tostMessage_no_result);
                            loadSearchKeywords();
                        }

                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void loadProduct(int shopId, @NonNull ProductEntity product) {
        mView.loadProduct(shopId, product);
    }

    @Override
    public void loadShop(@NonNull ShopEntity shop) {
        mView.showShop(shop);
    }

    @Override
    public void loadSearchKeywords() {
        // Keyword loads run on the io scheduler. Each call adds a new subscription, and earlier
        // ones stay in the composite until it is cleared.
        Subscription subscription = mShopRepository.getSearchKeywords()
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<List<String>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(List<String> keywords) {
                        mView.showSearchKeywords(keywords);
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void saveCityShopClickItemContentToCache(String cityShopClickItemContent) {
        // Saves the keyword and then reloads the list, so the tags shown can include it.
        mShopRepository.saveSearchKeyword(cityShopClickItemContent);
        loadSearchKeywords();
    }
}
