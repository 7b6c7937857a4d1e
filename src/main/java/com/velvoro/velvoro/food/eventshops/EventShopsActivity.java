/*
 * Hosts EventShopsFragment in fl_content and uses Dagger to inject a presenter, passing the
 * fragment as the view. init reuses a fragment the fragment manager already holds, such as one
 * restored after recreation, and adds a new one only when none is found.
 */
package com.velvoro.velvoro.food.eventshops;

import com.velvoro.velvoro.BaseAppActivity;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.utils.ActivityUtil;

import javax.inject.Inject;

public class EventShopsActivity extends BaseAppActivity {
    @Inject
    EventShopsPresenter mEventShopsPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_event_shops;
    }

    @Override
    public void setActionBar() {
    }

    @Override
    protected void init() {

        // The fragment is resolved first because the presenter module built below needs it as the
        // view before inject sets mEventShopsPresenter.
        EventShopsFragment eventShopsFragment =
                (EventShopsFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        if (eventShopsFragment == null) {
            // Create the fragment
            eventShopsFragment = EventShopsFragment.newInstance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(), eventShopsFragment, R.id.fl_content);
        }

        // Create the presenter
        DaggerEventShopsComponent.builder()
                .eventShopsPresenterModule(new EventShopsPresenterModule(eventShopsFragment))
                .appComponent(((AppController) getApplication()).getAppComponent())
                .build()
                .inject(this);
    }

}
