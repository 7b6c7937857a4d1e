/*
 * Runs the address list screen. onCreate wires the list adapter, the add-address button and
 * pull-to-refresh, and the presenter reports back through the View methods. A row tap in select
 * mode (type 3) sends the address to testShippingArea. The result comes back through passAreaTest,
 * which updates either the normal or the gift-product contact. The fields that showConfirmActivity
 * and passAreaTest read come from the launching intent and are filled only by getIntenFrom, which
 * the tap handler calls first.
 */
package com.velvoro.velvoro.food.addressmanagement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvoro.velvoro.BaseFragment;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.addressdetail.AddressDetailActivity;
import com.velvoro.velvoro.food.confirm.ConfirmActivity;
import com.velvoro.velvoro.food.data.AddressEntity;
import com.velvoro.velvoro.food.shopdetail.ShopDetailFragment;
import com.thekhaeng.pushdownanim.PushDownAnim;

import java.util.List;

public class AddressManagementFragment extends BaseFragment<AddressManagementContract.Presenter> implements AddressManagementContract.View {
    @BindView(R.id.tb)
    Toolbar tb;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.rv_address_list)
    RecyclerView rvAddressList;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.fl_add_address)
    FrameLayout flAddAdress;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    private AddressManagementAdapter mListAdapter;
    private String intentFrom;
    private String shopLatlng;
    private String mDeliverySettingID;
    private boolean giftProduct;
    private int mShopId;
    /**
     * isClicked is static, so all instances of this fragment share one value. onCreate resets it
     * and any row tap sets it.
     */
    private static boolean isClicked, isDelet;

    /**
     * Mode values carried in the "type" extra. SELECT is read from the launching intent, while
     * EDIT and ADD are sent to AddressDetailActivity.
     */
    private static final int SELECT = 3;
    private static final int EDIT = 2;
    private static final int ADD = 1;
    public static final String FROM_EXPRESS = "express_order";
    public static final String SHOPLOCATION = "shop_location";


    FrameLayout flBackground;

    AddressManagementAdapter.AddressItemListener mItemLister = new AddressManagementAdapter.AddressItemListener() {
        @Override
        public void onAddressClick(AddressEntity clickedAddress, Boolean isDelet) {
            // The flag is set before branching, so it records taps that delete or that happen
            // outside select mode as well.
            AddressManagementFragment.isClicked = true;
            if (isDelet) {
                mPresenter.deletAddress(clickedAddress.getId());
            } else {
                // Besides returning the mode, getIntenFrom reloads shopLatlng, mDeliverySettingID,
                // giftProduct and intentFrom, so the area check and the later confirm step read
                // current values.
                int type = getIntenFrom();
                // Outside select mode, for example type 0 when the extra is absent, a plain tap
                // does nothing beyond setting the flag.
                if (type == SELECT) {
                    mPresenter.testShippingArea(clickedAddress.getName(), clickedAddress.gettel(), clickedAddress.getAddress(),
                            clickedAddress.getUnit(), clickedAddress.getBuzzCode(), shopLatlng, mDeliverySettingID);
                }
            }
        }

        @Override
        public void onEditClick(AddressEntity editedAddress) {
            showAddressDetail(editedAddress);
        }
    };

    public static AddressManagementFragment newInstance() {
        return new AddressManagementFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_address_managment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLoadingIndicator(ivLoading, srlRefresh);
        flBackground = (FrameLayout) tb.findViewById(R.id.fl_background);
        flBackground.setBackgroundResource(R.color.colorBackgroundWhite);
        isClicked = false;
        // Everything below needs the host activity; without one, the add button, adapter, footer,
        // action bar and refresh listener are never set up.
        if (mActivity == null) return;
        PushDownAnim.setPushDownAnimTo(flAddAdress)
                .setOnClickListener(view -> {
                    Intent intent = new Intent(mActivity, AddressDetailActivity.class);
                    Bundle bundles = new Bundle();
                    bundles.putInt("type", ADD);
                    intent.putExtras(bundles);
                    startActivity(intent);
                });

        mListAdapter = new AddressManagementAdapter(mItemLister);
        mAdapter = mListAdapter;

        // The add button and login panel start hidden. showAddressListView or showLoginView
        // reveals the right one once the presenter decides.
        flAddAdress.setVisibility(View.GONE);
        llLogin.setVisibility(View.GONE);

        View footer = getLayoutInflater().inflate(R.layout.footer_blank_view, (ViewGroup) getView(), false);
        rvAddressList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvAddressList.setAdapter(mListAdapter);
        mListAdapter.addFooterView(footer, 0);

        showActionBar();

        // A pull first asks the presenter to refresh and then to load. stopRefresh ends the
        // spinner when the presenter calls it.
        srlRefresh.setOnRefreshListener(() -> {
            mPresenter.refreshAddress();
            mPresenter.loadAddress();
        });
    }


    @Override
    public void showAddress(List<AddressEntity> addressList) {
        mListAdapter.setNewData(addressList);
    }


    @Override
    public void showAddressDetail(@NonNull AddressEntity clickedAddress) {
        if (mActivity == null) return;
        // The array order is what AddressDetailActivity receives: name, phone, address, unit, buzz
        // code. The id travels in its own extra.
        String[] addressInfo = new String[5];
        addressInfo[0] = clickedAddress.getName();
        addressInfo[1] = clickedAddress.gettel();
        addressInfo[2] = clickedAddress.getAddress();
        addressInfo[3] = clickedAddress.getUnit();
        addressInfo[4] = clickedAddress.getBuzzCode();
        Intent intent = new Intent(mActivity, AddressDetailActivity.class);
        Bundle bundles = new Bundle();
        bundles.putInt("type", EDIT);
        bundles.putStringArray("addressInfo", addressInfo);
        bundles.putInt("id", clickedAddress.getId());
        intent.putExtras(bundles);

        startActivity(intent);
    }

    @Override
    public void showNoData() {
        tvNoData.setVisibility(View.VISIBLE);
        srlRefresh.setVisibility(View.GONE);
    }

    @Override
    public void hideNoData() {
        tvNoData.setVisibility(View.GONE);
        srlRefresh.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAddressListView() {
        srlRefresh.setVisibility(View.VISIBLE);
        llLogin.setVisibility(View.GONE);
        flAddAdress.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissActivity() {
        if (mActivity == null) return;
        mActivity.setResult(Activity.RESULT_OK);
        mActivity.finish();
    }

    public void simpleDismissActivity() {
        if (mActivity == null) return;
        mActivity.finish();
    }

    @Override
    public int getIntenFrom() {
        Intent intent = mActivity.getIntent();
        shopLatlng = intent.getStringExtra(SHOPLOCATION);
        mShopId = intent.getIntExtra("SHOP_ID", 0);
        mDeliverySettingID = intent.getStringExtra("delivery_setting_id");
        giftProduct = intent.hasExtra("giftProduct");
        intentFrom = intent.getStringExtra(FROM_EXPRESS);
        // A missing extra becomes "", so showConfirmActivity can call equals on it without a null
        // check.
        intentFrom = intentFrom == null ? "" : intentFrom;
        // The default is 0 when no type is given, which matches none of ADD, EDIT or SELECT.
        return intent.getIntExtra("type", 0);
    }

    @Override
    public void showUserActivity() {
        super.showUserActivity();
    }

    @Override
    public void stopRefresh() {
        if (srlRefresh.isRefreshing()) {
            srlRefresh.setRefreshing(false);
        }
    }

    @Override
    public void showLoginView() {
        srlRefresh.setVisibility(View.GONE);
        llLogin.setVisibility(View.VISIBLE);
        flAddAdress.setVisibility(View.GONE);
        llNoData.setVisibility(View.GONE);
    }

    @OnClick(R.id.bt_login)
    public void onClick() {
        showUserActivity();
    }

    @Override
    public void showConfirmActivity() {
        // FROM_EXPRESS is used both as the extra key and as the value compared here. A launcher
        // gets the result-and-close path only by putting "express_order" under the key
        // "express_order".
        if (intentFrom.equals(FROM_EXPRESS)) {
            dismissActivity();
        } else {
            // Otherwise it tells the shop detail screen that an address was chosen, opens
            // confirmation with the shop id and delivery setting taken from the intent, slides in,
            // and closes this screen.
            ShopDetailFragment.setmIsSelectedAddress(1);
            Intent intent = new Intent(mActivity, ConfirmActivity.class);
            intent.putExtra("SHOP_ID", mShopId);
            intent.putExtra("delivery_setting_id", mDeliverySettingID);
            startActivity(intent);
            mActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            mActivity.finish();
        }
    }

    @Override
    public void showActionBar() {
        if (mActivity == null) {
            return;
        }
        TextView tvTitle = tb.findViewById(R.id.tv_title);
        tvTitle.setText(R.string.fragment_address_management_title);

        // The cast requires the host to be AddressManagementActivity; any other host throws
        // ClassCastException here.
        AddressManagementActivity activity = (AddressManagementActivity) mActivity;
        activity.setSupportActionBar(tb);

        View flNavigation = tb.findViewById(R.id.fl_navigation);

        // The navigation button only finishes the screen. Unlike dismissActivity, it sets no
        // RESULT_OK.
        flNavigation.setOnClickListener(view -> simpleDismissActivity());

        ActionBar actionbar = ((AddressManagementActivity) mActivity).getSupportActionBar();
        if (actionbar != null) {
            actionbar.setDisplayShowTitleEnabled(false);
        }
    }

    @Override
    public void passAreaTest(String name, String tel, String address, String unit, String buzzCode) {
        // giftProduct is true whenever the launching intent carried a "giftProduct" extra,
        // whatever that extra's value was.
        if (giftProduct) {
            mPresenter.updateGiftProductContact(name, tel, address, unit, buzzCode);
        } else {
            mPresenter.updateContact(name, tel, address, unit, buzzCode);
        }
    }

    @Override
    public boolean getIsClicked() {
        // Returns the static flag, so a tap made in another instance of this fragment also counts
        // here.
        return isClicked;
    }
}
