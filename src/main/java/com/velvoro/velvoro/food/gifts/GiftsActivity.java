/*
 * Hosts the gifts screen: it finds or adds the GiftsFragment in the content container, then builds
 * the gifts component with that fragment as the view and injects mGiftsPresenter.
 */
package com.velvoro.velvoro.food.gifts;

import com.velvoro.velvoro.BaseAppActivity;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.utils.ActivityUtil;

import javax.inject.Inject;

public class GiftsActivity extends BaseAppActivity {

    @Inject
    GiftsPresenter mGiftsPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gifts;
    }

    @Override
    public void setActionBar() {

    }

    @Override
    protected void init() {
        // Get the fragment
        GiftsFragment giftsFragment =
                (GiftsFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // The fragment is created and added only when fl_content holds none, so a recreated
        // activity reuses the restored fragment instead of adding a second one.
        if (giftsFragment == null) {
            // Create the fragment
            giftsFragment = GiftsFragment.newInstance();
            ActivityUtil.addFragmentToActivity(
                    getSupportFragmentManager(), giftsFragment, R.id.fl_content);
        }

        // Injection comes after the fragment is settled because the module needs it as the view.
        AppController app = (AppController) getApplication();
        DaggerGiftsComponent.builder().
                appComponent(app.getAppComponent())
                .giftsPresenterModule(
                        new GiftsPresenterModule(giftsFragment))
                .build()
                .inject(this);

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation behaves like back; returning true marks the event handled.
        onBackPressed();
        return true;
    }
}
