/*
 * Hosts the reward-tip payment fragment and wires the fragment's presenter through the
 * reward-driver component.
 */
package com.velvoro.velvoro.food.rewarddriver;

import com.velvoro.velvoro.BaseAppActivity;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.utils.ActivityUtil;

import javax.inject.Inject;

public class RewardDriverPayActivity extends BaseAppActivity {

    @Inject
    RewardDriverPayPresenter rewardDriverPayPresenter;

    @Override
    protected void init() {
        RewardDriverPayFragment rewardDriverPayFragment =
                (RewardDriverPayFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.fl_content);

        // After a recreation the fragment manager already holds the fragment in fl_content. A new
        // one is added only when none is found, which avoids a duplicate.
        if (rewardDriverPayFragment == null) {
            rewardDriverPayFragment = RewardDriverPayFragment.newInstance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(),
                    rewardDriverPayFragment,
                    R.id.fl_content);
        }

        // The fragment must exist before this chain runs, because the module wraps it as the
        // contract view handed to the presenter.
        DaggerRewardDriverPayComponent.builder()
                .appComponent(((AppController) getApplication()).getAppComponent())
                .rewardDriverPayPresenterModule(new RewardDriverPayPresenterModule(rewardDriverPayFragment))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reward_driver_pay;
    }

    @Override
    protected void setActionBar() {
    }
}
