/*
 * Shows the claimable coupon list with a sponsor title header, pull-to-refresh and live
 * countdowns. On start it reads a sponsor city id from the activity's intent. A non-zero id goes
 * to the presenter and data loads at once; zero makes the presenter look up the area id first.
 * showAdsSponsorsData fills one shared item list that both the adapter and the inner countdown
 * timer use, and the timer lowers each positive begin_at by one each second and redraws. Taps open
 * MemberCouponsDetailActivity with the item's aid, and the timer is cancelled when the fragment is
 * destroyed.
 */
package com.velvoro.velvoro.food.member.coupons;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.velvoro.velvoro.BaseFragment;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.AdsSponsorEntity;
import com.velvoro.velvoro.food.data.AdsSponsorItemEntity;
import com.velvoro.velvoro.food.member.couponsdetail.MemberCouponsDetailActivity;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;

/**
 * @description 领取优惠券 Fragment,动态刷新时间
 */
public class MemberCouponsFragment extends BaseFragment<MemberCouponsContract.Presenter>
        implements MemberCouponsContract.View {
    /**
     * Intent extra key read in getValueByIntent; a missing extra gives 0.
     */
    public static final String SPONSOR_CITY_ID = "sponsor_city_id";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fl_navigation)
    FrameLayout flNavigation;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private View headerView;
    private MemberCouponItemAdapter adapter;
    private LinearLayout headerLin;
    private TextView headerTxtTitle;
    private MyCountDownTimer myCountDownTimer;
    private int sponsorCityId;
    /**
     * The same list object is given to the adapter and changed by the timer, so the timer's
     * changes show on the next notify.
     */
    private List<AdsSponsorItemEntity> adsSponsorItemEntityList = new ArrayList<>();
    /**
     * Passes the tapped coupon's aid as the sponsor_aid extra, then runs the right-to-left
     * transition.
     */
    private MemberCouponItemAdapter.MemberCouponItemClickListener memberCouponItemClickListener = memberCouponData -> {
        Intent intent = new Intent(mActivity, MemberCouponsDetailActivity.class);
        intent.putExtra("sponsor_aid", memberCouponData.getAid());
        startActivity(intent);
        intentAnimationrtl();
    };

    public MemberCouponsFragment() {
    }

    public static MemberCouponsFragment newInstance() {
        return new MemberCouponsFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_member_coupons;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate so that sponsorCityId is known before initData runs in
        // onActivityCreated.
        getValueByIntent();
        showActionBar();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initRecyclerView();
        initEvents();
        initData();
    }

    private void getValueByIntent() {
        sponsorCityId = mActivity.getIntent().getIntExtra(SPONSOR_CITY_ID, 0);
    }

    /**
     * 初始化recyclerview
     */
    private void initRecyclerView() {
        recycler.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new MemberCouponItemAdapter(memberCouponItemClickListener);
        // Also stored in mAdapter, which this class inherits rather than declares.
        mAdapter = adapter;
        recycler.setAdapter(adapter);

        // Inflated without attaching so the adapter can add it as the first header. Its title
        // block stays hidden until data with a title arrives.
        headerView = getLayoutInflater().inflate(R.layout.header_vip_coupons,
                (ViewGroup) getView(), false);
        // 添加list头部
        adapter.addHeaderView(headerView, 0);

        headerLin = headerView.findViewById(R.id.lin_header);
        headerLin.setVisibility(View.GONE);

        headerTxtTitle = headerView.findViewById(R.id.txt_sponsor_title);

    }

    private void initData() {
        // mPresenter is present only after the presenter's constructor has called setPresenter on
        // this view during injection. Otherwise nothing is loaded.
        if (mPresenter != null) {
            showLoading();
            // Zero means the intent carried no city, so the presenter first finds the nearby area
            // id and then loads the coupons itself.
            if (sponsorCityId == 0) {
                // 获取城市Id
                mPresenter.loadAreaId();
            } else {
                mPresenter.setCityIdFromByIntent(sponsorCityId);
                // 直接加载赞助信息
                mPresenter.loadAdsSponsors();
            }
        }
    }

    @Override
    public void stopRefresh() {
        if (srlRefresh.isRefreshing()) {
            srlRefresh.setRefreshing(false);
        }
    }


    /**
     * 初始化事件
     */
    private void initEvents() {
        // A pull reloads with the city id the presenter already holds, without looking up the area
        // again.
        srlRefresh.setOnRefreshListener(() -> {
            if (mPresenter != null) {
                mPresenter.loadAdsSponsors();
            }
        });
    }


    @Override
    public void showAdsSponsorsData(AdsSponsorEntity adsSponsorEntity) {
        // 首先显示标题
        String title = adsSponsorEntity.getTitle();
        if (TextUtils.isEmpty(title)) {
            headerLin.setVisibility(View.GONE);
        } else {
            headerTxtTitle.setText(title);
            headerLin.setVisibility(View.VISIBLE);
        }

        // Clears and refills the same list rather than replacing it, so the timer's reference
        // stays valid.
        adsSponsorItemEntityList.clear();
        //如果有时间

        List<AdsSponsorItemEntity> items = adsSponsorEntity.getItems();
        // The presenter calls this only with a non-empty item list, so max always has a value
        // here.
        Optional<AdsSponsorItemEntity> max = items.stream().max(Comparator.comparingLong(AdsSponsorItemEntity::getBegin_at));
        // The largest begin_at sets the timer length. With items at 30, 90 and 0 seconds, the
        // timer runs 90 seconds, long enough for every item to reach zero.
        long begin_at = max.get().getBegin_at();

        boolean end;
        // 有尚未开始的优惠券时，按最长的剩余秒数启动倒计时
        if (begin_at > 0) {
            end = true;
        } else {
            end = false;
        }
        // Any old timer is cancelled before a new one starts, so a refresh does not leave two
        // timers lowering the same items twice per second.
        if (end) {
            if (myCountDownTimer != null) {
                myCountDownTimer.cancel();
                myCountDownTimer = null;
            }
            myCountDownTimer = new MyCountDownTimer(begin_at * 1000, 1000);
            myCountDownTimer.start();
        }

        adsSponsorItemEntityList.addAll(items);
        adapter.setNewData(adsSponsorItemEntityList);

    }

    @Override
    public void hiddenHeaderView() {
        headerLin.setVisibility(View.GONE);
    }


    /**
     * 显示ActionBar
     */
    public void showActionBar() {
        tvTitle.setText("领取优惠券");

        flNavigation.setOnClickListener(v -> {
            mActivity.finish();
        });
    }



    /**
     * 销毁定时器
     */
    @Override
    public void onDestroy() {
        // Cancelling here stops onTick from touching the list and the adapter after the fragment
        // is gone.
        super.onDestroy();
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
    }

    /**
     * 优惠券开始倒计时类，每秒减少各项的剩余秒数
     */
    private class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick lowers every waiting item by one second and stops at zero. An item at 3
            // reads 2, 1, 0 over three ticks and then shows as open.
            if (adsSponsorItemEntityList.size() > 0) {
                for (AdsSponsorItemEntity item : adsSponsorItemEntityList) {
                    long begin_at = item.getBegin_at();
                    if (begin_at > 0) {
                        item.setBegin_at(begin_at - 1);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onFinish() {

        }
    }


}
