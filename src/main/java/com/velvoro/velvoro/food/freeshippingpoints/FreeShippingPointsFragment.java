/*
 * Shows the free-shipping points of the nearby area as a pull-to-refresh list under a custom
 * toolbar, and opens a shop list when a point is tapped. A refresh asks the presenter to reload
 * starting from the area id. The presenter then calls back through the view methods here to fill
 * the list, stop the spinner and set the toolbar title to the area name. The fragment also listens
 * on the RxBus for order status strings and closes itself once a payment has either succeeded or
 * failed; it registers on the bus in onCreate and unregisters in onDestroy.
 */
package com.velvoro.velvoro.food.freeshippingpoints;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.velvoro.velvoro.BaseFragment;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.FreeShippingPointEntity;
import com.velvoro.velvoro.food.segmentshops.SegmentShopsActivity;
import com.hwangjr.rxbus.annotation.Subscribe;

import java.util.List;

public class FreeShippingPointsFragment extends BaseFragment<FreeShippingPointsContract.Presenter>
    implements FreeShippingPointsContract.View {

  /**
   * Intent extra key under which the tapped point is sent to SegmentShopsActivity, so the
   * receiving side has to read it with this same key.
   */
  public static final String FREESHIPPINGTAG = "freeShippingPoint";

  @BindView(R.id.tb)
  Toolbar tb;
  @BindView(R.id.rv_free_shipping_list)
  RecyclerView rvFreeShippingList;
  @BindView(R.id.srl_refresh)
  SwipeRefreshLayout srlRefresh;
  @BindView(R.id.iv_loading)
  ImageView ivLoading;
  private FreeShippingPointAdapter mListAcapter;
  /**
   * Method reference that sends the adapter's item-tap callback to showFreePointShops.
   */
  private FreeShippingPointAdapter.PointsItemListener pointsItemListener =
      this::showFreePointShops;
  /**
   * Looked up in showActionBar, so showTitle depends on showActionBar having run first.
   */
  private TextView title;

  public static FreeShippingPointsFragment newInatance() {
    return new FreeShippingPointsFragment();
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_free_shipping_point;
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout manager, action bar and intents all need the host activity, so when none is
    // attached, setup and bus registration are skipped.
    if ((null == mActivity)) {
      return;
    }
    super.initLoadingIndicator(ivLoading, srlRefresh);
    initRecyclerview();
    showActionBar();

    registerRxBus();
  }

  private void initRecyclerview() {
    mListAcapter = new FreeShippingPointAdapter(pointsItemListener);
    mAdapter = mListAcapter;
    rvFreeShippingList.setLayoutManager(new LinearLayoutManager(mActivity));
    rvFreeShippingList.setAdapter(mListAcapter);
    // A pull reloads from the area id rather than just the list, so both the rows and the title
    // are fetched again.
    srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        reloadData();
      }
    });
  }

  @Override public void showFreePointShops(FreeShippingPointEntity point) {
    Intent intent = new Intent(mActivity, SegmentShopsActivity.class);
    // The "free" page type together with the point entity tells SegmentShopsActivity what to list.
    intent.putExtra("page_type", "free");
    intent.putExtra(FREESHIPPINGTAG, point);
    startActivity(intent);
  }

  @Override public void stopRefresh() {
    // Clears the spinner only if one is showing, so this can be called after every load, whether
    // or not the user pulled to refresh.
    if (srlRefresh.isRefreshing()) {
      srlRefresh.setRefreshing(false);
    }
  }

  private void reloadData() {
    mPresenter.loadAreaId();
  }

  @Override public void showFreeShippingPoints(List<FreeShippingPointEntity> pointList) {
    mListAcapter.setNewData(pointList);
  }

  @Override public void showTitle(String areaName) {
    // The area name comes first and the string resource is appended right after it, with no
    // separator added.
    title.setText(
        areaName + getString(R.string.fragment_free_shipping_points_title));
  }

  /**
   * Casts the host to FreeShippingPointsActivity, so this fragment works only inside that
   * activity.
   */
  private void showActionBar() {
    ((FreeShippingPointsActivity) mActivity).setSupportActionBar(tb);

    // The toolbar's custom navigation view closes the whole host activity.
    tb.findViewById(R.id.fl_navigation).setOnClickListener(view -> {
      mActivity.finish();
    });

    title = (TextView) tb.findViewById(R.id.tv_title);

    // Get the ActionBar here to configure the way it behaves.
    final ActionBar ab = ((FreeShippingPointsActivity) mActivity).getSupportActionBar();
    if (ab != null) {
      // Hides the built-in title so that only the custom tv_title text is shown.
      ab.setDisplayShowTitleEnabled(false);
    }
  }

  /**
   * Receives every String posted on the bus; only the two payment outcome values call
   * sideDismissActivity, and any other string is ignored.
   */
  @Subscribe public void onOrderPlaced(String status) {
    if ((null == mActivity)) {

      return;
    }
    if (status.equals("payment_failed") || status.equals("payment_ok")) {
      sideDismissActivity();
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
    unRegisterRxBus();
  }
}
