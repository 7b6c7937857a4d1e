/*
 * Hosts the group-order-point screen. init reuses the fragment already in the content container or
 * adds a new one, then builds the screen's component around that fragment and injects the
 * presenter field.
 */
package com.velvoro.velvoro.food.grouporderpoint;

import com.velvoro.velvoro.BaseAppActivity;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.utils.ActivityUtil;

import javax.inject.Inject;

public class GroupOrderPointActivity extends BaseAppActivity {
    @Inject
    GroupOrderPointPresenter GroupOrderPointPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_order_point;
    }

    @Override
    protected void init() {
        GroupOrderPointFragment GroupOrderPointFragment =
                (GroupOrderPointFragment)getSupportFragmentManager().findFragmentById(R.id.fl_content);

        // After recreation the fragment manager may restore the earlier fragment, so a new one is
        // only added when none is found, which keeps the container from holding two.
        if (GroupOrderPointFragment == null) {
            GroupOrderPointFragment = GroupOrderPointFragment.newInstance();
            ActivityUtil.addFragmentToActivity(
                    getSupportFragmentManager(), GroupOrderPointFragment, R.id.fl_content);
        }

        // Building the presenter calls setPresenter on the fragment handed to the module, so this
        // must follow the lookup-or-add above, which guarantees that fragment is the one in the
        // container.
        DaggerGroupOrderPointComponent.builder()
                .appComponent(((AppController) getApplication()).getAppComponent())
                .groupOrderPointPresenterModule(new GroupOrderPointPresenterModule(GroupOrderPointFragment))
                .build()
                .inject(this);
    }

    @Override
    public void setActionBar() {

    }
}
