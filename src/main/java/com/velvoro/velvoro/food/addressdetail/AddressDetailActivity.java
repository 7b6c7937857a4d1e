/*
 * Hosts the add or edit address screen. It puts the detail fragment into the content frame, then
 * wires that fragment to a presenter through the Dagger component.
 */
package com.velvoro.velvoro.food.addressdetail;

import com.velvoro.velvoro.BaseAppActivity;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.utils.ActivityUtil;

import javax.inject.Inject;

public class AddressDetailActivity extends BaseAppActivity {
    @Inject
    AddressDetailPresenter mAddressDetailPresenter;

    /**
     * add/Edit Address activity
     */
    @Override
    protected void init() {
        //init fragment
        AddressDetailFragment addressDetailFragment = (AddressDetailFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fl_content);
        // A fragment the manager already holds, for example after recreation, is reused, so a
        // second copy is never added to the same frame.
        if (addressDetailFragment == null) {
            addressDetailFragment = AddressDetailFragment.newInstance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(), addressDetailFragment,R.id.fl_content);
        }
        //init dagger
        DaggerAddressDetailComponent.builder()
                .appComponent(((AppController) getApplication()).getAppComponent())
                .addressDetailPresenterModule(new AddressDetailPresenterModule(addressDetailFragment))
                .build().inject(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_detail;
    }

    /**
     * Left empty, because the fragment sets the toolbar as the action bar in showActionBar.
     */
    @Override
    public void setActionBar() {
    }
}
