/*
 * Hosts the address list screen. init reuses the fragment already attached to fl_content or adds a
 * new one, then builds the component with that fragment as the view and injects the presenter into
 * this activity.
 */
package com.velvoro.velvoro.food.addressmanagement;

import com.velvoro.velvoro.BaseAppActivity;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.utils.ActivityUtil;

import javax.inject.Inject;

public class AddressManagementActivity extends BaseAppActivity {
    @Inject
    AddressManagementPresenter mAddressManagementPresenter;

    @Override
    protected void init() {
        // The existing fragment is looked up first so that a restored fragment manager does not
        // end up holding a second copy.
        AddressManagementFragment mAddressManagementFragment = (AddressManagementFragment)
                getSupportFragmentManager().findFragmentById(R.id.fl_content);
        if (mAddressManagementFragment == null) {
            mAddressManagementFragment = AddressManagementFragment.newInstance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(),
                    mAddressManagementFragment, R.id.fl_content);
        }
        // Injection must come after the fragment is resolved, because the presenter module is
        // constructed with that fragment instance as its view.
        DaggerAddressManagementComponent.builder()
                .appComponent(((AppController) getApplication()).getAppComponent())
                .addressManagementPresenterModule(new AddressManagementPresenterModule
                        (mAddressManagementFragment))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_managment;
    }

    @Override
    public void setActionBar() {

    }
}
