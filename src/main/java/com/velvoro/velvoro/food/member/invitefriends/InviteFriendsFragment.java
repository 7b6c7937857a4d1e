/*
 * Shows the invite friends screen with a title and an image banner. onCreate sets the title,
 * onActivityCreated installs the banner's image loader, and addBanner supplies the entities that
 * loader renders.
 */
package com.velvoro.velvoro.food.member.invitefriends;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velvoro.velvoro.BaseFragment;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.common.utils.glide.GlideApp;
import com.velvoro.velvoro.food.data.BannerEntity;
import com.stx.xhb.xbanner.XBanner;

import java.util.List;

public class InviteFriendsFragment extends BaseFragment<InviteFriendsContract.Presenter> implements InviteFriendsContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.xbanner)
    XBanner xbanner;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invite_friends;
    }

    public static InviteFriendsFragment newInstance() {
        return new InviteFriendsFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showActionBar();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initBanner();
    }

    //======================================  banner  =============================================
    private void initBanner() {
        // For each page, a debounced click listener is attached first. The model is then cast to
        // BannerEntity and its image is loaded into the page view, which must be an ImageView.
        xbanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                view.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        BannerEntity entity = (BannerEntity) model;
                        if (entity == null) {
                            return;
                        }
                    }
                });
                BannerEntity entity = (BannerEntity) model;
                // Glide shows the large default image while loading and chooses the disk cache
                // strategy itself. It skips the memory cache, so a page that binds again reloads
                // from disk or network.
                GlideApp.with((Activity) mActivity)
                        .load(entity.getImage())
                        .placeholder(R.mipmap.default_img_large)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .skipMemoryCache(true)
                        .into((ImageView) view);
            }
        });
    }

    public void addBanner(List<BannerEntity> list) {
        // A null or empty list leaves the banner as it was. Auto play turns on only for two or
        // more items: one entity gives a static banner, while three rotate.
        if (list != null && list.size() > 0) {
            xbanner.setBannerData(list);
            xbanner.setAutoPlayAble(list.size() > 1);
        }
    }

    //======================================  banner end  =========================================

    //======================================  actionBar  ==========================================
    private void showActionBar() {
        // Sets the fixed title text shown above the banner.
        tvTitle.setText("邀请好友");
    }

}
