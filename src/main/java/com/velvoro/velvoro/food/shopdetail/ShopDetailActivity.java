/*
 * Opens the shop detail screen. init reads the launch intent and, unless a fragment already sits
 * in fl_content, adds a ShopDetailFragment with a bundle of the extras it finds. It then builds a
 * ShopDetailComponent whose module carries that fragment as the view, along with the intent
 * values, and injects the presenter. RxBus is registered in init and unregistered in onDestroy.
 * Back press first closes an open search or grocery category overlay through RxBus events and two
 * static flags; otherwise it hands control to the presenter.
 */
package com.velvoro.velvoro.food.shopdetail;

import android.os.Bundle;

import com.velvoro.velvoro.BaseAppActivity;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.data.FreeShippingPointEntity;
import com.velvoro.velvoro.food.data.ProductEntity;
import com.velvoro.velvoro.food.utils.ActivityUtil;
import com.velvoro.velvoro.food.utils.NumberUtil;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Displays shop details page.
 */

public class ShopDetailActivity extends BaseAppActivity {


    public final static int REQUEST_SHARE_ORDER_SELECT = 1;


    /**
     * Assigned by the component's inject call, the last step of init; package-visible so the
     * members injector in this package can set it.
     */
    @Inject
    ShopDetailPresenter mShopDetailPresenter;

    // Set while the search or grocery category overlay is shown; back closes it first
    public static boolean isSearchOn = false;
    /**
     * Both flags are static, so every instance of this activity shares them and they keep their
     * value after an instance is destroyed.
     */
    public static boolean isGroceryCategoryOn = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_detail;
    }



    @Override
    public void setActionBar() {
    }

    @Override
    protected void init() {
        registerRxBus();
        /*
         * Empty shipping point
         */
        FreeShippingPointEntity freeShippingPoint = new FreeShippingPointEntity();
        // An id of -1 marks "no free shipping point". It is replaced when the intent carries
        // "freeShippingPoint".
        freeShippingPoint.setmId(-1);
        if (getIntent().hasExtra("freeShippingPoint"))
            freeShippingPoint = (FreeShippingPointEntity)
                    getIntent().getSerializableExtra("freeShippingPoint");

        // After a configuration change the fragment manager restores the fragment into fl_content,
        // so this finds it and the bundle below is not rebuilt.
        ShopDetailFragment shopDetailFragment =
                (ShopDetailFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.fl_content);

        // SHOP_ID wins; without it the string extra "id" is parsed, so an intent with only id "42"
        // gives 42.
        int shopId = getIntent().getIntExtra("SHOP_ID",
                NumberUtil.parseInt(getIntent().getStringExtra("id")));

        // A missing ORDER_TYPE becomes "normal" for the module, while the fragment bundle below
        // only gets ORDER_TYPE when the extra exists.
        String orderType = getIntent().getStringExtra("ORDER_TYPE") == null ?
                "normal" : getIntent().getStringExtra("ORDER_TYPE");

        int shareOrderId = getIntent().getIntExtra("SHARE_ORDER_ID", 0);

        // Replaced by an empty list when absent, so the module never receives null here.
        ArrayList<ProductEntity> orderedItems =
                (ArrayList<ProductEntity>) getIntent().getSerializableExtra("order_list");
        if (orderedItems == null) {
            orderedItems = new ArrayList<>();
        }


        if (shopDetailFragment == null) {
            shopDetailFragment = ShopDetailFragment.newInstance();

            Bundle bundle = new Bundle();

            if (getIntent().hasExtra("SHOP_ID")
                    || getIntent().hasExtra("id")) {
                bundle.putInt("SHOP_ID", shopId);
            }

            if (getIntent().hasExtra("ORDER_TYPE")) {
                bundle.putString("ORDER_TYPE", orderType);
            }

            if (getIntent().hasExtra("SHARE_ORDER_ID")) {
                bundle.putInt("SHARE_ORDER_ID", shareOrderId);
            }

            //bundle for search product
            if (getIntent().hasExtra("search_product")) {
                // The flag is set to true whenever the extra exists, whatever its value;
                // product_list is read as a single ProductEntity.
                bundle.putBoolean("search_product", true);
                if (getIntent().hasExtra("product_list")) {
                    bundle.putSerializable("product_list",
                            (ProductEntity) getIntent().getSerializableExtra("product_list"));
                }
            }

            //express order
            if (getIntent().hasExtra("express_order")) {
                bundle.putBoolean("express_order", true);
                if (getIntent().hasExtra("product_id")) {
                    bundle.putInt("product_id", getIntent().getIntExtra("product_id", 0));
                }
            }
            // Put unconditionally, so the fragment gets null when the intent has no shipping_type.
            bundle.putString("shipping_type", getIntent().getStringExtra("shipping_type"));

            shopDetailFragment.setArguments(bundle);
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(), shopDetailFragment,
                    R.id.fl_content);
        }

        String ioPath = getFilesDir().getPath();

        // Must run after the fragment is found or created, since that fragment is the module's
        // view; inject then fills mShopDetailPresenter.
        DaggerShopDetailComponent.builder()
                .appComponent(((AppController) getApplication()).getAppComponent())
                .shopDetailPresenterModule(new ShopDetailPresenterModule(shopDetailFragment,
                        shopId, ioPath, orderType, orderedItems, shareOrderId, freeShippingPoint))
                .build().inject(this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation goes through onBackPressed, so an open overlay is closed before leaving.
        onBackPressed();
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterRxBus();
    }

    @Override
    public void onBackPressed() {

        // Either flag posts both finish events and clears both flags, so one press closes
        // whichever overlay is open.
        if ((isSearchOn || isGroceryCategoryOn)) {
            RxBus.get().post("product_search_finish");
            RxBus.get().post("Grocery_category_finish");
            isSearchOn = false;
            isGroceryCategoryOn = false;
        } else {
            // super.onBackPressed is not called here, so leaving the screen depends on the
            // presenter.
            mShopDetailPresenter.loadMainActivity();
        }
    }
}
