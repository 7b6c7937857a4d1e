/*
 * Shows one sponsor coupon. onCreate reads the sponsor id and city id from the activity intent,
 * onActivityCreated sets up the WebView and starts loading through the presenter, and
 * showDataByNet fills the text, the page and the claim button. A start time still ahead runs a
 * countdown that lowers curBeginAt each second, redraws the remaining time and, when it finishes,
 * makes the button claimable. Claim taps call the presenter's redeemPackage.
 */
package com.velvoro.velvoro.food.member.couponsdetail;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.velvoro.velvoro.BaseFragment;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.AdsSponsorItemEntity;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

public class MemberCouponsDetailFragment extends BaseFragment<MemberCouponsDetailContract.Presenter>
        implements MemberCouponsDetailContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fl_navigation)
    FrameLayout flNavigation;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_content)
    TextView txtContent;
    @BindView(R.id.txt_desc)
    TextView txtDesc;
    @BindView(R.id.webView_sponsor)
    WebView webViewSponsor;
    @BindView(R.id.txt_time_or_desc)
    TextView txtTimeOrDesc;
    @BindView(R.id.btn_exchange)
    TextView btnExchange;

    /**
     * Intent extra keys read by getValueByIntent; callers starting this screen put the two ints
     * under these names.
     */
    public final static String SPONSOR_AID = "sponsor_aid";
    public final static String SPONSOR_CITY_ID = "sponsor_city_id";

    private int sponsorAId, sponsorCityId;
    private MyCountDownTimer myCountDownTimer;
    /**
     * Seconds left until claiming opens, taken from the item and lowered by one on every timer
     * tick; showCountdownView reads it.
     */
    private long curBeginAt;
    private String curClaimDesc;

    public static MemberCouponsDetailFragment newInstance() {
        return new MemberCouponsDetailFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getValueByIntent();
        showActionBar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_member_coupons_detail;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initEvents();
    }

    /**
     * get data value from intent
     */
    private void getValueByIntent() {
        Intent intent = mActivity.getIntent();
        sponsorAId = intent.getIntExtra(SPONSOR_AID, 0);
        sponsorCityId = intent.getIntExtra(SPONSOR_CITY_ID, 0);
    }

    private void initView() {
        WebSettings webSettings = webViewSponsor.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Compatibility mode lets the page load some insecure http content inside an https page on
        // Android 5.0 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
//            解决5.0以上问题
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webViewSponsor.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                // 在本地应用加载，不交给系统处理
                return true;
            }
        });
    }

    private void initEvents() {

        // Nothing loads when no presenter is attached; the sponsor id is set first so both load
        // paths below know which item to fetch.
        if (mPresenter != null) {
            mPresenter.setSponsorAid(sponsorAId);

            showLoading();

            // A city id of 0 is the intent default when none was passed, so the presenter first
            // looks up an area id; otherwise the given city is used and the detail loads at once.
            if (sponsorCityId == 0) {
                mPresenter.loadAreaId();
            } else {
                mPresenter.setCityIdFromByIntent(sponsorCityId);
                mPresenter.loadAdsSponsorDetail();
            }
        }

        //下拉刷新
        srlRefresh.setOnRefreshListener(() -> {
            if (mPresenter != null) {
                mPresenter.loadAdsSponsorDetail();
            }
        });

        // WebView Scroll listener
        webViewSponsor.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Pull-to-refresh is enabled only while the page is at its top, so dragging down
                // inside a scrolled page scrolls the page rather than reloading it.
                if (webViewSponsor.getScrollY() == 0) {
//                    优化下拉刷新体验问题
                    srlRefresh.setEnabled(true);
                } else {
                    srlRefresh.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void stopRefresh() {
        if (srlRefresh.isRefreshing()) {
            srlRefresh.setRefreshing(false);
        }
    }

    @Override
    public void showDataByNet(AdsSponsorItemEntity sponsorItemEntity) {
        txtTitle.setText(sponsorItemEntity.getTitle());
        txtTitle.setVisibility(View.VISIBLE);

        txtContent.setText(sponsorItemEntity.getContent());
        txtContent.setVisibility(View.VISIBLE);

        // An empty or null description hides the line instead of leaving a blank gap.
        if (TextUtils.isEmpty(sponsorItemEntity.getDesc())) {
            txtDesc.setVisibility(View.GONE);
        } else {
            txtDesc.setText(sponsorItemEntity.getDesc());
            txtDesc.setVisibility(View.VISIBLE);
        }

        webViewSponsor.loadUrl(sponsorItemEntity.getHtml_url());

        curClaimDesc = sponsorItemEntity.getClaim_desc();

        curBeginAt = sponsorItemEntity.getBegin_at();
        // A positive begin_at means claiming has not opened yet; it is read as seconds left, so a
        // value of 90 starts a 90000 ms timer ticking every 1000 ms.
        if (curBeginAt > 0) {
            //设置倒计时view
            showCountdownView();

            //自定义CountdownTimer
            btnExchange.setText("即将开始");
            btnExchange.setBackgroundResource(R.drawable.fragment_vip_coupon_item_btn_bg_pink);

            // Cancelling the previous timer first keeps only one countdown running when data
            // reloads, for example after a pull-to-refresh.
            if (myCountDownTimer != null) {
                myCountDownTimer.cancel();
                myCountDownTimer = null;
            }
            myCountDownTimer = new MyCountDownTimer(curBeginAt * 1000, 1000);
            myCountDownTimer.start();

            btnExchange.setOnClickListener(null);
        } else {
            // A claim_status of 1 with a customer_claim_status of 1 makes the button claimable. A
            // claim_status of 1 with any other customer status shows the item as already claimed,
            // and any other claim_status shows it as all taken.
            if (sponsorItemEntity.getClaim_status() == 1) {
                if (sponsorItemEntity.getCustomer_claim_status() == 1) {
                    txtTimeOrDesc.setText(curClaimDesc);
                    btnExchange.setText("立即领取");
                    btnExchange.setBackgroundResource(R.drawable.fragment_vip_coupon_item_btn_bg_white);

                    exchangeBtnClick();
                } else {
                    txtTimeOrDesc.setText(curClaimDesc);
                    btnExchange.setText("已领取");
                    btnExchange.setBackgroundResource(R.drawable.fragment_vip_coupon_item_btn_bg_pink);
                    btnExchange.setOnClickListener(null);
                }
            } else {
                txtTimeOrDesc.setText(curClaimDesc);
                btnExchange.setText("已领完");
                btnExchange.setBackgroundResource(R.drawable.fragment_vip_coupon_item_btn_bg_pink);
                btnExchange.setOnClickListener(null);
            }
        }

    }

    /**
     * 立即领取优惠券
     */
    private void exchangeBtnClick() {
        // throttleFirst passes the first tap and drops the rest for two seconds, so a quick double
        // tap sends one redeem request.
        RxView.clicks(btnExchange).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(aVoid -> mPresenter.redeemPackage());
    }

    @Override
    public void dismissActivity() {
        if (mActivity == null) {
            return;
        }
        mActivity.finish();
    }

    private void showActionBar() {
        tvTitle.setText("领取优惠券");

        flNavigation.setOnClickListener(v -> mActivity.finish());
    }

    //倒计时显示
    private void showCountdownView() {

        //时间间隔
        long day = curBeginAt / (60 * 60 * 24);
        // Each unit subtracts the larger units already counted. For a curBeginAt of 90061, the day
        // is 1, the hour is 25 minus 24, or 1, the minute is 1501 minus 1440 minus 60, or 1, and
        // the second is 1.
        long hour = (curBeginAt / (60 * 60) - day * 24);
        long minute = (curBeginAt / 60 - day * 24 * 60 - hour * 60);
        long second = (curBeginAt - day * 24 * 60 * 60 - hour * 60 * 60 - minute * 60);

        // Zero days, hours or minutes are skipped but seconds always appear, so 3605 reads as 1
        // hour 5 seconds in the text.
        String text = "还有";
        if (day != 0) {
            text += day + "天";
        }
        if (hour != 0) {
            text += hour + "小时";
        }
        if (minute != 0) {
            text += minute + "分";
        }
        text += second + "秒";

        txtTimeOrDesc.setText(text);
    }

    @Override
    public void showRedeemMsg(String msg) {
        showToastMessage(msg);
    }

    //倒计时器
    private class MyCountDownTimer extends CountDownTimer {
        //创建CountDownTimer对象
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The remaining time comes from curBeginAt lowered once per tick, not from
            // millisUntilFinished.
            curBeginAt = curBeginAt - 1;
            showCountdownView();
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the button switches to the claimable state that
            // showDataByNet uses for an open, unclaimed item.
            txtTimeOrDesc.setText(curClaimDesc);
            btnExchange.setText("立即领取");
            btnExchange.setBackgroundResource(R.drawable.fragment_vip_coupon_item_btn_bg_white);
            exchangeBtnClick();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the timer here keeps ticks from updating the views of a destroyed fragment.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
    }

}
