/*
 * Shows a single grocery category screen: a toolbar with a title and a back control, above a
 * refreshable RecyclerView. It is the view side of the contract. The presenter registers itself
 * here through setPresenter, which comes from BaseFragment because this class does not declare it.
 * GroceryOneCategoryFragment_ViewBinding fills and clears the annotated view fields.
 */
package com.velvoro.velvoro.food.grocery.onecategory;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.velvoro.velvoro.BaseFragment;
import com.velvoro.velvoro.R;

public class GroceryOneCategoryFragment extends BaseFragment<GroceryOneCategoryContract.Presenter> implements GroceryOneCategoryContract.View {
    @BindView(R.id.fl_background)
    FrameLayout flBackground;
    @BindView(R.id.iv_navigation)
    ImageView ivNavigation;
    @BindView(R.id.iv_navigation_white)
    ImageView ivNavigationWhite;
    @BindView(R.id.fl_navigation)
    FrameLayout flNavigation;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.iv_wechat_customer_service)
    FrameLayout ivWechatCustomerService;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.fl_share)
    FrameLayout flShare;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.tb)
    Toolbar tb;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;

    public static GroceryOneCategoryFragment newInstance(){
        return new GroceryOneCategoryFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The helpers below read bound views such as tvTitle and flNavigation, so they depend on
        // binding having happened by the time they run.
        super.onCreate(savedInstanceState);

        showActionBar();
        initViews();
        initEvents();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void showActionBar(){
        // Sets a fixed title string; nothing here changes it later.
        tvTitle.setText("Walmart");

        // The back control finishes the hosting activity instead of popping a fragment, so leaving
        // this screen ends the whole activity.
        flNavigation.setOnClickListener(v -> mActivity.finish());
    }

    private void initViews(){

    }

    private void initEvents(){

    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_grocery_one_category;
    }
}
