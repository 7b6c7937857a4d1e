/*
 * Three-page onboarding screen shown in a ViewPager with three tappable indicator dots and a
 * continue button. Tapping the button moves one page forward, and on the last page it opens
 * MainActivity; the skip button goes there immediately. A scroll listener keeps the button text
 * and the active dot in step with the current page. The presenter arrives through setPresenter,
 * called from GuideUserPresenter's constructor.
 */
package com.velvoro.velvoro.food.guideuser;

import android.content.Intent;
import android.os.Bundle;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvoro.velvoro.BaseFragment;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.main.MainActivity;
import com.velvoro.velvoro.food.utils.ViewPagerAdatper;
import com.thekhaeng.pushdownanim.PushDownAnim;

import java.util.ArrayList;
import java.util.List;

public class GuideUserFragment extends BaseFragment<GuideUserContract.Presenter> implements GuideUserContract.View {
    @BindView(R.id.tv_continue)
    TextView tvContinue;
    @BindView(R.id.bt_confirm)
    CardView btConfirm;
    @BindView(R.id.vp_guide)
    ViewPager vpGuide;
    @BindView(R.id.v_1)
    View vIndicator1;
    @BindView(R.id.v_2)
    View vIndicator2;
    @BindView(R.id.v_3)
    View vIndicator3;

    public static GuideUserFragment newInatance(){
        return new GuideUserFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setup stops here when mActivity is null, leaving the pager without an adapter and the
        // buttons without listeners.
        if (mActivity == null) {
            return;
        }
        setIntentAnimation();//设置返回动画
        initViewPager();
        // PushDownAnim adds a press effect and forwards the click to the listener; each dot lambda
        // marks its dot active first and then scrolls the pager with animation to the matching
        // index.
        PushDownAnim.setPushDownAnimTo(btConfirm).setOnClickListener(view ->onConfrimPress());
        PushDownAnim.setPushDownAnimTo(vIndicator1).setOnClickListener(view -> {setIndicatorActive(0);vpGuide.setCurrentItem(0,true); });
        PushDownAnim.setPushDownAnimTo(vIndicator2).setOnClickListener(view -> {setIndicatorActive(1);vpGuide.setCurrentItem(1,true);});
        PushDownAnim.setPushDownAnimTo(vIndicator3).setOnClickListener(view -> {setIndicatorActive(2);vpGuide.setCurrentItem(2,true);});
    }

    private void initViewPager(){
        // Pages are inflated with a null parent so the adapter can attach them. The list order
        // fixes page indices 0 to 2, which the switch statements and onConfrimPress rely on.
        List<View> mViewList = new ArrayList<>();
        LayoutInflater inflater = getLayoutInflater();
        inflater = LayoutInflater.from(mActivity);
        View page1 = inflater.inflate(R.layout.fragment_guide_user_viewpage_1,null);
        View page2 = inflater.inflate(R.layout.fragment_guide_user_viewpage_2,null);
        View page3 = inflater.inflate(R.layout.fragment_guide_user_viewpage_3,null);
        mViewList.add(page1);
        mViewList.add(page2);
        mViewList.add(page3);
        ViewPagerAdatper viewPagerAdatper = new ViewPagerAdatper(mViewList);
        vpGuide.setAdapter(viewPagerAdatper);
        //Listener 每滑动一下就出发一次，
        vpGuide.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                //先设置一次按钮文本
                switch (vpGuide.getCurrentItem()){
                    case 0:
                        tvContinue.setText(R.string.fargment_guide_user_continue);
                        break;
                    case 1:
                        tvContinue.setText(R.string.fargment_guide_user_continue);
                        break;
                    // Only the last page, index 2, shows the start-over text; indices 0 and 1, and
                    // any other value, show the continue text.
                    case 2:
                        tvContinue.setText(R.string.fragment_guide_user_start_over);
                        break;
                    default:tvContinue.setText(R.string.fargment_guide_user_continue);
                }
                // Re-reads the current item instead of using the scroll offsets, so the dot and
                // the text follow whatever page the pager reports after each scroll event.
                setIndicatorActive(vpGuide.getCurrentItem());
            }
        });
    }

    @OnClick(R.id.bt_skip)
    public void onClick() {
        showMainActivity();
    }

    /**
     * 提交按钮按下
     */
    private void onConfrimPress() {
        //获取当前ViewPager页码
        int nextIndex = vpGuide.getCurrentItem();
        // For pages 0 and 1 the pager advances to 1 or 2; on page 2, or any higher index, the
        // screen leaves for MainActivity. Example: on page 1 a press calls setCurrentItem(2), and
        // the resulting scroll switches the text to start-over.
        if (nextIndex <= 1) {
            vpGuide.setCurrentItem(nextIndex + 1, true);
        }else{
            showMainActivity();
        }
    }

    /**
     * Finishing the host activity after starting MainActivity removes the guide from the back
     * stack, so back navigation does not return to it.
     */
    private void showMainActivity(){
        Intent intent = new Intent(mActivity, MainActivity.class);
        startActivity(intent);
        intentAnimationrtl();
        mActivity.finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guide_user;
    }

    /**
     * Sets the explode transition as the window's exit transition, which applies when this
     * activity launches another one, such as MainActivity from showMainActivity.
     */
    private void setIntentAnimation(){
        Transition enterTiTransition = TransitionInflater.from(mActivity).inflateTransition(R.transition.explode);
        mActivity.getWindow().setExitTransition(enterTiTransition);
    }

    /**
     * 设置指示器激活项
     */
    private void setIndicatorActive(int activePostion) {
        // Exactly one of the three dots gets the active drawable; an index outside 0 to 2 falls
        // back to marking the first dot.
        switch (activePostion) {
            case 0:
                vIndicator1.setBackgroundResource(R.drawable.global_viewpager_indicator_active);
                vIndicator2.setBackgroundResource(R.drawable.global_viewpager_indicator);
                vIndicator3.setBackgroundResource(R.drawable.global_viewpager_indicator);
                break;
            case 1:
                vIndicator1.setBackgroundResource(R.drawable.global_viewpager_indicator);
                vIndicator2.setBackgroundResource(R.drawable.global_viewpager_indicator_active);
                vIndicator3.setBackgroundResource(R.drawable.global_viewpager_indicator);
                break;
            case 2:
                vIndicator1.setBackgroundResource(R.drawable.global_viewpager_indicator);
                vIndicator2.setBackgroundResource(R.drawable.global_viewpager_indicator);
                vIndicator3.setBackgroundResource(R.drawable.global_viewpager_indicator_active);
                break;
            default:
                vIndicator1.setBackgroundResource(R.drawable.global_viewpager_indicator_active);
                vIndicator2.setBackgroundResource(R.drawable.global_viewpager_indicator);
                vIndicator3.setBackgroundResource(R.drawable.global_viewpager_indicator);
        }
    }
}
