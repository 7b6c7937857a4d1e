/*
 * Hosts the group order screen. It reuses or adds a GroupOrderFragment in the content frame, then
 * builds the component with that fragment as the view and injects the presenter field.
 */
package com.velvoro.velvoro.food.grouporder;

import com.velvoro.velvoro.BaseAppActivity;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.utils.ActivityUtil;

import javax.inject.Inject;

public class GroupOrderActivity extends BaseAppActivity {

    @Inject
    GroupOrderPresenter GroupOrderPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_order;
    }

    @Override
    public void setActionBar() {

    }

    @Override
    protected void init() {

        // A fragment the fragment manager has already restored, for example after a configuration
        // change, is reused so a second copy is not stacked in fl_content.
        GroupOrderFragment groupOrderFragment =
                (GroupOrderFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        if(groupOrderFragment==null){
            groupOrderFragment = GroupOrderFragment.newInatance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(),groupOrderFragment,R.id.fl_content);
        }

        // The fragment must exist before this step, because the module hands it to the presenter
        // as its view.
        DaggerGroupOrderComponent.builder()
                .appComponent(((AppController) getApplication()).getAppComponent())
                .groupOrderPresenterModule(new GroupOrderPresenterModule(groupOrderFragment))
                .build()
                .inject(this);
    }
}
