/*
 * Lists event shops in a RecyclerView and forwards user actions to the presenter. A row tap goes
 * through the adapter listener to presenter.loadShop, and showShop opens the matching screen.
 * showShops resets the adapter's row counter before replacing the data. Activity results go to
 * presenter.result, and the two share-order callbacks set the activity result and finish.
 */
package com.velvoro.velvoro.food.eventshops;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velvoro.velvoro.BaseFragment;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.ShopEntity;
import com.velvoro.velvoro.food.giftproducts.GiftProductsActivity;
import com.velvoro.velvoro.food.shopdetail.ShopDetailActivity;

import java.util.List;

public class EventShopsFragment extends BaseFragment<EventShopsContract.Presenter> implements EventShopsContract.View {
    private EventShopsAdapter mListAdapter;

    @BindView(R.id.rv_shoplist)
    RecyclerView rvShopList;

    @BindView(R.id.tb)
    Toolbar tb;

    public static EventShopsFragment newInstance() {
        return new EventShopsFragment();
    }

    /**
     * Forwards the tapped shop to the presenter, so mPresenter must be set before any row is
     * tapped.
     */
    EventShopsAdapter.ShopItemListener mItemListener = new EventShopsAdapter.ShopItemListener() {
        @Override
        public void onShopClick(ShopEntity clickedShop) {
            mPresenter.loadShop(clickedShop);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_event_shops;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When mActivity is null, setup is skipped and mListAdapter stays null.
        if (mActivity == null) return;

        // adapter
        mListAdapter = new EventShopsAdapter(mItemListener);
        mAdapter = mListAdapter;
        rvShopList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvShopList.setAdapter(mListAdapter);

    }

    @Override
    public void showShops(List<ShopEntity> shops) {
        // Reset first so the first row bound from the new list gets the top margin again.
        mListAdapter.clearCount();
        mListAdapter.setNewData(shops);
    }

    @Override
    public void showShop(@NonNull ShopEntity shop) {
        if (mActivity == null) return;

        // One specific shop id opens the gift products screen with no extras; every other shop
        // opens the detail screen with its id under SHOP_ID.
        if (shop.getShopId() == 12978) {
            Intent intent = new Intent(mActivity, GiftProductsActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(mActivity, ShopDetailActivity.class);
            intent.putExtra("SHOP_ID",shop.getShopId());
            startActivity(intent);
        }
        intentAnimationrtl();

    }

    @Override
    public void showShopWithShareOrderResult(@NonNull ShopEntity shop) {
    }

    @Override
    public void showActionBar(String location) {
        if (mActivity == null) return;

        // The title text and the navigation area live inside the toolbar layout, and tapping the
        // navigation area finishes the activity.
        TextView tvLocation = tb.findViewById(R.id.tv_title);
        tvLocation.setText(location);

        ((EventShopsActivity) mActivity).setSupportActionBar(tb);

        tb.findViewById(R.id.fl_navigation).setOnClickListener(v -> mActivity.finish());
        // The default title is turned off so only tv_title shows the location. The check is needed
        // because getSupportActionBar can return null.
        if (((EventShopsActivity) mActivity).getSupportActionBar() != null) {
            ((EventShopsActivity) mActivity).getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

    }

    @Override
    public void returnShareOrderSuccess() {
        if (mActivity == null) return;

        // Setting RESULT_OK before finish lets the activity that started this one for a result see
        // success; returnShareOrderFail does the same with RESULT_CANCELED.
        mActivity.setResult(Activity.RESULT_OK);
        mActivity.finish();
    }

    @Override
    public void returnShareOrderFail() {
        if (mActivity == null) return;

        mActivity.setResult(Activity.RESULT_CANCELED);
        mActivity.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the request and result codes are forwarded, and the presenter decides what follows.
        mPresenter.result(requestCode, resultCode);
    }
}
