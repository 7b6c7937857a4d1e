/*
 * Loads recommended products page by page for the view and keeps the paging offset. subscribe
 * fetches the nearby area id, and its answer makes the view call loadData, which resets the offset
 * and requests page one; later pages come from the view's load-more callback. Each page of 25 is
 * requested on the io scheduler and delivered on the ui scheduler, where it advances the offset
 * and goes to showListData. All subscriptions are held in one CompositeSubscription, which
 * unsubscribe clears.
 */
package com.velvoro.velvoro.food.home.fragment;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.common.utils.subscriber.BaseSubscriber;
import com.velvoro.velvoro.food.data.ProductEntity;
import com.velvoro.velvoro.food.data.source.AreaRepository;
import com.velvoro.velvoro.food.data.source.ShopRepository;
import com.google.common.base.Preconditions;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Good Foods Category Fragment's Presenter
 */
public class FindGoodFoodsPresenter implements FindGoodFoodsContract.Presenter {

	private final ShopRepository mShopRepository;
	private final AreaRepository mAreaRepository;
	private final FindGoodFoodsContract.View mView;
	@NonNull
	private final BaseSchedulerProvider mSchedulerProvider;
	@NonNull
	private CompositeSubscription mSubscriptions;

	/**
	 * Sent with every product request, and handed to ShopDetailActivity through getmShippingType.
	 */
	private String mShippingType = "delivery";
	private String mStrategyType = "also_like";
	/**
	 * Null until setSort is called; passed to the request as it stands.
	 */
	private String mSort;
	private int mOffset;//start index of list
	/** The product list load in progress (a page of loadProductList). */
	private Subscription mProductsSubscription;
	/**
	 * Starts at 0 and is replaced by the area id from loadAreaId when that id differs.
	 */
	private Integer mCityId = 0;

	@Inject
	public FindGoodFoodsPresenter(@NonNull ShopRepository shopRepository,
																@NonNull BaseSchedulerProvider schedulerProvider,
																@NonNull AreaRepository areaRepository,
																@NonNull FindGoodFoodsContract.View view) {
		mShopRepository = Preconditions.checkNotNull(shopRepository, "shopRepository cannot be null");
		mAreaRepository = Preconditions.checkNotNull(areaRepository, "arearRepository cannot be null");
		mSchedulerProvider = Preconditions.checkNotNull(schedulerProvider, "schedulerProvider cannot be null");
		mSubscriptions = new CompositeSubscription();
		mView = Preconditions.checkNotNull(view, "view cannot be null!");
		// Registers this presenter with the view before any load is started.
		mView.setPresenter(this);
	}

	@Override
	public void subscribe() {
		loadAreaId();
	}

	@Override
	public void unsubscribe() {
		// clear unsubscribes every pending load but keeps the composite usable, so a later
		// subscribe can add new loads.
		mSubscriptions.clear();
	}

	public void setShippingType(String mShippingType) {
		this.mShippingType = mShippingType;
	}

	@Override
	public String getmShippingType() {
		return mShippingType;
	}

	/**
	 * 根据当前pageindex和每页条数comulate 计算出新的pageindex,
	 * 如：已有20条数据，0为初始index，继续上拉刷新时，应该从第20条开始取（从0开始计算）
	 *
	 * @param length
	 */
	private void comulateOffset(int length) {
		mOffset += length;
	}

	@Override
	public void clearOffset() {
		mOffset = 0;
	}

	public void setStrategyType(String strategyType) {
		this.mStrategyType = strategyType;
	}

	public void setSort(String sort) {
		this.mSort = sort;
	}

	@Override
	public void loadProductList() {
		// Page size is 25 and must match the value passed to comulateOffset; e.g. after two pages
		// the next request starts at offset 50. A first page stops the load still running, so
		// that load's answer is not added to the new list.
		if (mOffset == 0 && mProductsSubscription != null) {
			mSubscriptions.remove(mProductsSubscription);
		}
		Subscription subscription = mShopRepository.getProductListRecommend(mStrategyType, mSort, mOffset, 25, mShippingType)
				.subscribeOn(mSchedulerProvider.io())
				.observeOn(mSchedulerProvider.ui())
				.subscribe(new BaseSubscriber<List<ProductEntity>>() {
					@Override
					public void onCompleted() {
						// onCompleted follows onNext, which has already advanced the offset for a
						// non-empty page, so even page one ends with finishLoadMore: 25 rows move
						// the offset from 0 to 25 first. After an empty first page the offset
						// stays 0 and nothing is called here.
						if (mOffset > 0) {
							mView.finishLoadMore();
						}
					}

					@Override
					public void onNext(List<ProductEntity> list) {
						// An empty page ends load-more and returns before the offset is advanced;
						// an empty first page also clears the list and shows the no-data view.
						if (list.size() == 0) {
							if (mOffset == 0) {
								mView.clearProductList();
								mView.showNoDataView();
							}
							mView.endLoadMore();
							return;
						}

						if (mOffset == 0) {
							mView.clearProductList();
							if (list.size() == 0) {
								mView.showNoDataView();
							} else {
								mView.hideNoDataView();
							}
						}

						// Advances by the page size rather than list.size(), so a short last page
						// still moves the offset by 25.
						comulateOffset(25);

						mView.showListData(list);
					}

					@Override
					public void onError(Throwable t) {
						super.onError(t);

						// A failed first page leaves an empty list and the no-data view. A failed
						// later page only finishes load-more, and because the offset was not
						// advanced, the next load-more retries the same offset.
						if (mOffset == 0) {
							mView.clearProductList();
							mView.showNoDataView();
						}

						if (mOffset > 0) {
							mView.finishLoadMore();
						}
					}
				});


		mProductsSubscription = subscription;
		mSubscriptions.add(subscription);
	}

	@Override
	public void loadAreaId() {
		Subscription subscription = mAreaRepository.getNearAreaId()
				.subscribeOn(mSchedulerProvider.io())
				.observeOn(mSchedulerProvider.ui())
				.subscribe(new BaseSubscriber<Integer>() {
					@Override
					public void onError(Throwable t) {
						// Errors go only to BaseSubscriber, and no product load is started in that
						// case.
						super.onError(t);

					}

					@Override
					public void onNext(Integer data) {
						// Every area id received triggers a full reload through the view.
						checkCityIdChanged(data);
					}

					@Override
					public void onCompleted() {

					}
				});
		mSubscriptions.add(subscription);
	}


	/**
	 * 检查城市的变化。如果areaId变化，更新一下，
	 * 然后刷新整个产品列表。
	 *
	 * @param areaId
	 */
	private void checkCityIdChanged(Integer areaId) {
		// Compares with equals on the boxed Integer. The stored id is updated on a change, but
		// loadData below runs whether or not it changed.
		if (!mCityId.equals(areaId)) {
			mCityId = areaId;
		}

		mView.loadData();
	}
}
