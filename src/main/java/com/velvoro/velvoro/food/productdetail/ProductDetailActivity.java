/*
 * Hosts the product detail fragment and wires up its presenter. init reuses a fragment already in
 * fl_content, as after recreation, or else creates one and copies the product id, shop id and
 * express product extras into its arguments. It then builds the Dagger component with the fragment
 * and both ids and injects the presenter into this activity. The back button and the up button
 * both end in bottomDismissActivity.
 */
package com.velvoro.velvoro.food.productdetail;

import android.os.Bundle;

import com.velvoro.velvoro.BaseAppActivity;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.data.ProductEntity;
import com.velvoro.velvoro.food.utils.ActivityUtil;

import javax.inject.Inject;

public class ProductDetailActivity extends BaseAppActivity {

    @Inject
    ProductDetailPresenter mProductDetailPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_detail;
    }

    @Override
    public void setActionBar() {
    }

    @Override
    protected void init() {
        //setup data
        ProductDetailFragment productDetailFragment =
                (ProductDetailFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // Missing extras default to 0. The presenter module always gets these values, while the
        // fragment's bundle only gets the keys that were present in the intent.
        int shopId = getIntent().getIntExtra("SHOP_ID", 0);
        int productId = getIntent().getIntExtra("PRODUCT_ID", 0);
        if (productDetailFragment == null) {
            // Create the fragment
            productDetailFragment = ProductDetailFragment.newInstance();
            //setup data
            Bundle bundle = new Bundle();
            if (getIntent().hasExtra("PRODUCT_ID")) {
                bundle.putInt("PRODUCT_ID", productId);
            }
            if (getIntent().hasExtra("SHOP_ID")) {
                bundle.putInt("SHOP_ID", shopId);
            }
            // The cast requires the serializable extra to be a ProductEntity.
            if (getIntent().hasExtra("express_product")) {
                bundle.putSerializable("express_product", (ProductEntity) getIntent().getSerializableExtra("express_product"));
            }
            productDetailFragment.setArguments(bundle);
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(),
                    productDetailFragment, R.id.fl_content);
        }

        // Create the presenter
        DaggerProductDetailComponent.builder()
                .appComponent(((AppController) getApplication()).getAppComponent())
                .productDetailPresenterModule(new ProductDetailPresenterModule(productDetailFragment, shopId, productId))
                .build()
                .inject(this);

    }

    @Override
    public void onBackPressed() {
        bottomDismissActivity();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Returning true tells the framework that up navigation was handled here.
        onBackPressed();
        return true;
    }
}
