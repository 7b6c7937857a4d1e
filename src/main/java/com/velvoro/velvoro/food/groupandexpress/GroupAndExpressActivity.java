/*
 * Shows two tabs, group-order points and express-order shops, in a ViewPager2 under a toolbar with
 * two tappable titles. init reuses or creates the two fragments and builds the presenters with
 * each fragment as its view. It then hands the same fragment objects to the adapter, so the pager
 * shows exactly the fragments the presenters talk to. Title taps and page scrolls both go through
 * onSelectGroup or onSelectExpress, which keep the title colours, the underline views and the
 * pager's current page in step. Tab order is fixed: position 0 is group, position 1 is express.
 */
package com.velvoro.velvoro.food.groupandexpress;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.velvoro.velvoro.BaseAppActivity;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.expressshops.ExpressOrderShopsFragment;
import com.velvoro.velvoro.food.expressshops.ExpressOrderShopsPresenter;
import com.velvoro.velvoro.food.expressshops.ExpressOrderShopsPresenterModule;
import com.velvoro.velvoro.food.grouporderpoint.GroupOrderPointFragment;
import com.velvoro.velvoro.food.grouporderpoint.GroupOrderPointPresenter;
import com.velvoro.velvoro.food.grouporderpoint.GroupOrderPointPresenterModule;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GroupAndExpressActivity extends BaseAppActivity {

    /**
     * Filled by the component's inject call in init, so both are null until init has run.
     */
    @Inject
    GroupOrderPointPresenter groupOrderPointPresenter;
    @Inject
    ExpressOrderShopsPresenter expressOrderShopsPresenter;

    /**
     * init uses mViewPager and both titles, so these need to be bound before init runs.
     */
    @BindView(R.id.viewpager2)
    ViewPager2 mViewPager;
    @BindView(R.id.tb)
    Toolbar tb;
    @BindView(R.id.tv_group_title)
    TextView tvGroupTitle;
    @BindView(R.id.tv_express_title)
    TextView tvExpressTitle;
    @BindView(R.id.v_express_active)
    View vExpressActive;
    @BindView(R.id.v_group_active)
    View vGroupActive;

    /**
     * Kept as fields so that a later init call finds them already set and skips both the lookup
     * and the creation.
     */
    GroupOrderPointFragment groupOrderPointFragment;
    ExpressOrderShopsFragment expressOrderShopsFragment;
    /**
     * The adapter reads this list by index, so an index equals a pager position and the group
     * fragment must be added first.
     */
    List<Fragment> mFragments = new ArrayList<>();
    private FragmentStateAdapter mPageAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_and_express;
    }

    @Override
    protected void init() {
        // Both fragments must exist before injection below, because each presenter module takes
        // its fragment as the presenter's view. The null checks stop repeat calls from replacing
        // fragments the presenters already hold. After a recreation the pager's fragments are
        // restored under its tags, f0 and f1, and the presenters are built with those.
        if (groupOrderPointFragment == null) {
            // findFragmentByTag returns null on a first launch, which leaves the creation branch
            // below to run.
            groupOrderPointFragment = (GroupOrderPointFragment) getSupportFragmentManager().findFragmentByTag("f0");
        }
        if (expressOrderShopsFragment == null) {
            expressOrderShopsFragment = (ExpressOrderShopsFragment) getSupportFragmentManager().findFragmentByTag("f1");
        }
        if (expressOrderShopsFragment == null) {
            // New fragments are marked visible and set not to show their own toolbar; the
            // activity's toolbar tb sits above the pager.
            expressOrderShopsFragment = ExpressOrderShopsFragment.newInstance();
            expressOrderShopsFragment.setFragmentVisibility(true);
            expressOrderShopsFragment.setShowToolbar(false);
        }
        if (groupOrderPointFragment == null) {
            groupOrderPointFragment = GroupOrderPointFragment.newInstance();
            groupOrderPointFragment.setFragmentVisibility(true);
            groupOrderPointFragment.setShowToolbar(false);
        }

        // Inject the presenters
        DaggerGroupAndExpressComponent.builder()
                .appComponent(((AppController) (getApplication())).getAppComponent())
                .groupOrderPointPresenterModule(new GroupOrderPointPresenterModule(groupOrderPointFragment))
                .expressOrderShopsPresenterModule(new ExpressOrderShopsPresenterModule(expressOrderShopsFragment))
                .build()
                .inject(this);


        // Add fragments
        mFragments.add(groupOrderPointFragment);
        mFragments.add(expressOrderShopsFragment);

        // createFragment returns the existing fragment objects instead of new ones, so the pager
        // shows the instances wired to the presenters. With both fragments added, getItemCount is
        // 2.
        mPageAdapter = new FragmentStateAdapter(this) {
            @Override
            @NonNull
            public Fragment createFragment(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getItemCount() {
                return mFragments.size();
            }
        };

        mViewPager.setAdapter(mPageAdapter);
        // With two pages, a limit of 2 keeps both pages created while the other one is shown.
        mViewPager.setOffscreenPageLimit(2);
        // Runs on each scroll callback, not only when a page settles. It reads getCurrentItem at
        // that moment, not the position argument, and applies the matching tab style.
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                int currentPage = mViewPager.getCurrentItem();
                if (currentPage == 0) {
                    onSelectGroup();
                } else if (currentPage == 1) {
                    onSelectExpress();
                }
            }
        });

        // Tapping a title selects its tab directly; the helper changes the style and the page
        // together.
        tvExpressTitle.setOnClickListener(view -> {
            onSelectExpress();
        });
        tvGroupTitle.setOnClickListener(view -> {
            onSelectGroup();
        });

    }

    @Override
    public void setActionBar()
    {
        // The navigation area inside the toolbar closes the activity.
        tb.findViewById(R.id.fl_navigation).setOnClickListener(view -> finish());
    }

    /**
     * Highlights express: its title turns light orange and the group title dark black, only the
     * express underline is shown, and then page 1 is selected. onSelectGroup mirrors this for page
     * 0.
     */
    private void onSelectExpress() {
        tvExpressTitle.setTextColor(ContextCompat.getColor(this, R.color.colorTextLightOrange));
        tvGroupTitle.setTextColor(ContextCompat.getColor(this, R.color.colorTextDarkBlack));
        vExpressActive.setVisibility(View.VISIBLE);
        vGroupActive.setVisibility(View.GONE);
        mViewPager.setCurrentItem(1);
    }

    private void onSelectGroup() {
        tvGroupTitle.setTextColor(ContextCompat.getColor(this, R.color.colorTextLightOrange));
        tvExpressTitle.setTextColor(ContextCompat.getColor(this, R.color.colorTextDarkBlack));
        vGroupActive.setVisibility(View.VISIBLE);
        vExpressActive.setVisibility(View.GONE);
        mViewPager.setCurrentItem(0);
    }
}
