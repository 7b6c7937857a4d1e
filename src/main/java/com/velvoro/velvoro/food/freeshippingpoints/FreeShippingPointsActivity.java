/*
 * Hosts the free-shipping points fragment in fl_content and builds the component that injects the
 * presenter, passing the fragment in as the presenter's view.
 */
package com.velvoro.velvoro.food.freeshippingpoints;

import com.velvoro.velvoro.BaseAppActivity;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.utils.ActivityUtil;

import javax.inject.Inject;

public class FreeShippingPointsActivity extends BaseAppActivity {
    @Inject
    FreeShippingPointsPresenter FreeShippingPointsPresenter;

    @Override
    protected void init() {
        // Reusing a fragment already in the container, for example after a rotation, keeps its
        // state and avoids adding a second copy.
        FreeShippingPointsFragment FreeShippingPointsFragment =
                (FreeShippingPointsFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        if (FreeShippingPointsFragment == null) {
            // Create the fragment
            FreeShippingPointsFragment = FreeShippingPointsFragment.newInatance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager()
                    , FreeShippingPointsFragment, R.id.fl_content);
        }

        // The component is built after the fragment exists because the module needs the fragment
        // as the view. Each init call creates a fresh presenter.
        FreeShippingPointsComponent FreeShippingPointsComponent = DaggerFreeShippingPointsComponent.builder()
                .appComponent(((AppController) getApplication()).getAppComponent())
                .freeShippingPointsPresenterModule(new FreeShippingPointsPresenterModule(FreeShippingPointsFragment))
                .build();

        FreeShippingPointsComponent.inject(this);
    }

    @Override
    public void setActionBar() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_free_shipping_point;
    }
}
