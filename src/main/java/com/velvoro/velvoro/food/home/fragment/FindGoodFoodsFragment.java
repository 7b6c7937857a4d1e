/*
 * Shows recommended products in a two-column staggered grid that pages through the presenter. A
 * load starts when the presenter calls loadData, which scrolls to the top, resets the offset and
 * asks for the first page; the adapter's load-more callback asks for later pages without
 * resetting. The presenter answers through showListData, finishLoadMore, endLoadMore and
 * clearProductList, and the first three do nothing once unbinding has cleared the RecyclerView.
 * Tapping a product that has a shop opens GiftProductsActivity or ShopDetailActivity.
 */
package com.velvoro.velvoro.food.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvoro.velvoro.BaseFragment;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.ProductEntity;
import com.velvoro.velvoro.food.data.ShopEntity;
import com.velvoro.velvoro.food.giftproducts.GiftProductsActivity;
import com.velvoro.velvoro.food.shopdetail.ShopDetailActivity;

import java.util.List;

/**
 * A simple Fragment subclass.
 * Fragment for show Good Foods Category's product
 */
public class FindGoodFoodsFragment extends BaseFragment<FindGoodFoodsContract.Presenter> implements FindGoodFoodsContract.View {

	/**
	 * Set by FindGoodFoodsFragment_ViewBinding and set back to null on unbind, which is why the
	 * view callbacks test it before use.
	 */
	@BindView(R.id.rv_find_good_foods_list)
	RecyclerView rvFindGoodFoodsList;
	/**
	 * Number of grid columns, and also the length of the array that receives the first fully
	 * visible position in each column.
	 */
	private int spanCount = 2;
	private StaggeredGridLayoutManager layoutManager;
	private FindGoodFoodsAdapter mFindGoodFoodsAdapter;

	private FindGoodFoodsAdapter.ProductItemListener productItemListener = productEntity -> productItemClickEvent(productEntity);
	/**
	 * Asks for the next page at the presenter's current offset; unlike loadData, it does not reset
	 * the offset.
	 */
	private BaseQuickAdapter.RequestLoadMoreListener mMoreListener = () -> mPresenter.loadProductList();


	public FindGoodFoodsFragment() {
		// Required empty public constructor
	}

	/**
	 * Use this factory method to create a new instance of
	 * this fragment.
	 * <p>
	 * return A new instance of fragment FindGoodFoodsFragment.
	 */
	public static FindGoodFoodsFragment newInstance() {
		return new FindGoodFoodsFragment();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_find_good_foods;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// The grid and adapter are set up here, once the fragment's views have been bound.
		initRecyclerView();
	}

	@Override
	public void loadData() {
		// Nothing happens until a presenter has been set. Scrolling up and clearing the offset
		// first makes loadProductList fetch page one, whose arrival also clears the old list.
		if (mPresenter != null) {
			recyclerViewScrollTop();
			mPresenter.clearOffset();
			mPresenter.loadProductList();
		}
	}

	@Override
	public void recyclerViewScrollTop() {
		if (rvFindGoodFoodsList != null) {
			rvFindGoodFoodsList.scrollToPosition(0);
		}
	}

	/**
	 * init RecyclerView and Adapter
	 */
	private void initRecyclerView() {
		layoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
		// With gap handling off, the layout manager does not move items to fill gaps by itself;
		// the idle-scroll listener below recomputes spans instead.
		layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
		rvFindGoodFoodsList.setItemAnimator(null);
		rvFindGoodFoodsList.setLayoutManager(layoutManager);

		rvFindGoodFoodsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				int[] firstVisibleItems = new int[spanCount];
				layoutManager.findFirstCompletelyVisibleItemPositions(firstVisibleItems);
				if (newState == RecyclerView.SCROLL_STATE_IDLE) {
					// When scrolling stops with position 1 as the first fully visible item of a
					// column, span assignments are recomputed so the columns are laid out again
					// near the top.
					boolean isRefresh = firstVisibleItems != null && firstVisibleItems[0] == 1 || firstVisibleItems[1] == 1;
					if (isRefresh) {
						layoutManager.invalidateSpanAssignments();
					}
				}
			}
		});

		mFindGoodFoodsAdapter = new FindGoodFoodsAdapter(productItemListener);
		// Also stored in the base fragment's adapter field.
		mAdapter = mFindGoodFoodsAdapter;
		rvFindGoodFoodsList.setAdapter(mFindGoodFoodsAdapter);

		// Load-more is tied to this RecyclerView, so reaching the end of the list fires
		// mMoreListener.
		mFindGoodFoodsAdapter.setOnLoadMoreListener(mMoreListener, rvFindGoodFoodsList);
	}

	@Override
	public void showListData(List<ProductEntity> productEntityList) {
		if (rvFindGoodFoodsList != null) {

			// Appends the page to the rows already shown; the list is emptied only through
			// clearProductList.
			mFindGoodFoodsAdapter.addData(productEntityList);
		}
	}

	@Override
	public void finishLoadMore() {
		if (rvFindGoodFoodsList != null) {
			// Marks the current load-more as done so the adapter can fire the next one.
			mFindGoodFoodsAdapter.loadMoreComplete();
		}
	}

	@Override
	public void endLoadMore() {
		if (rvFindGoodFoodsList != null) {
			// Tells the adapter that no more pages follow, so load-more stops firing.
			mFindGoodFoodsAdapter.loadMoreEnd(true);
		}
	}

	@Override
	public void clearProductList() {
		if (rvFindGoodFoodsList != null) {
			rvFindGoodFoodsList.scrollToPosition(0);
		}
		if (mFindGoodFoodsAdapter != null) {
			// Passing null empties the adapter's data before page one is appended.
			mFindGoodFoodsAdapter.setNewData(null);
		}
	}

	private void productItemClickEvent(ProductEntity productEntity) {
		ShopEntity shopEntity = productEntity.getShopEntity();
		// Taps on products without a shop are ignored.
		if (shopEntity != null) {
			loadProduct(shopEntity.getShopId(), productEntity);
		}
	}

	/**
	 * turn to ShopDetailActivity, or GiftProductsActivity for the gift shop
	 *
	 * @param shopId
	 * @param productEntity
	 */
	public void loadProduct(int shopId, @NonNull ProductEntity productEntity) {
		// With no activity there is nothing to start from, so the tap is dropped.
		if (mActivity == null) {
			return;
		}

		Log.d("searchClicked", "productId " + productEntity.getProductId() + "shopid " + shopId + " productentity " + productEntity);
		// Shop id 12978 opens GiftProductsActivity with no extras; every other shop opens
		// ShopDetailActivity with the shop id, the tapped product and the presenter's shipping
		// type.
		if (shopId == 12978) {
			Intent giftIntent = new Intent(mActivity, GiftProductsActivity.class);
			startActivity(giftIntent);
		} else {
			Intent intent = new Intent(mActivity, ShopDetailActivity.class);
			intent.putExtra("SHOP_ID", shopId);
			intent.putExtra("search_product", false);
			// putExtra accepts the product only as a Parcelable or Serializable value.
			intent.putExtra("product_list", productEntity);
			intent.putExtra("shipping_type", mPresenter.getmShippingType());
			startActivity(intent);
		}
		// Runs after either activity has been started.
		intentAnimationrtl();

	}

}
