/*
 * Binds each GroupOrderPointEntity to a list row. The image is sized to a share of the screen
 * width, and the title, description, opening time and shop count are filled in with fallbacks for
 * missing values. The image loads with a placeholder, and row taps go to the listener supplied at
 * construction.
 */
package com.velvoro.velvoro.food.grouporderpoint;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.common.utils.glide.GlideApp;
import com.velvoro.velvoro.food.data.GroupOrderPointEntity;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

public class GroupOrderPointAdapter extends BaseQuickAdapter<GroupOrderPointEntity, BaseViewHolder> {
    /**
     * Receives the entity of a tapped row; only the constructor assigns it.
     */
    private GroupOrderPointListener mItemListener;

    interface  GroupOrderPointListener {
        void onPointClick(GroupOrderPointEntity pointItem);
    }

    public GroupOrderPointAdapter(GroupOrderPointListener listener) {
        super(R.layout.fragment_group_order_piont_item);
        this.mItemListener = listener;
    }
    @Override
    protected void convert(BaseViewHolder helper, GroupOrderPointEntity item) {

        int widthPixels = mContext.getResources().getDisplayMetrics().widthPixels;
        // All integer math. On a 1080-pixel-wide screen, 350 * 1080 / 375 = 1008 and 1008 / 3 =
        // 336 pixels, about 350/1125 of the width. Division truncates before Math.round sees the
        // value, so the rounding changes nothing.
        int height = Math.round(350 * widthPixels / 375);
        height = Math.round(height/3);

        ConstraintLayout.LayoutParams imgParams = (ConstraintLayout.LayoutParams) helper.getView(R.id.iv_group_img).getLayoutParams();
        imgParams.height = height;
        // The params are set back on the view so the new height takes effect at the next layout.
        helper.getView(R.id.iv_group_img).setLayoutParams(imgParams);

        //~~~~~~~~~~~~~Init data ~~~~~~~~~~~~~
        int shopCount = item.getmShopCount();
        String timeDesc = item.getmTimeDesc();
        item.getmBeginAt();
        item.getmEndAt();
        String title = item.getmTitle();
        String desc = item.getmDesc();

        //~~~~~~~~~Title~~~
        title = title == null ? "" : title;
        helper.setText(R.id.tv_group_title, title);
        //~~~~desc~~~~
        desc = desc == null ? "" : desc;
        helper.setText(R.id.tv_des, desc);

        //~~~~ open time ~~~~~~~
        if(timeDesc != null && !timeDesc.equals("")){
            helper.setText(R.id.tv_open_time, mContext.getResources().getString(R.string.fragment_group_order_open_time) + timeDesc);
        }else{
            helper.setText(R.id.tv_open_time, mContext.getResources().getString(R.string.fragment_group_order_open_time) + "-");
        }

        //~~~~ Shop Count ~~~~
        helper.setText(R.id.tv_shop_count, shopCount + mContext.getResources().getString(R.string.fragment_group_order_shopCount));

        // Load Image
        GlideApp.with(mContext)
                .load(item.getmImage())
                .placeholder(R.mipmap.default_img_large)
                .into((ImageView) helper.getView(R.id.iv_group_img));

        //~~~~~~~~ item click event~~~~~~~~~~~~~~~~~~
        View itemView = helper.itemView;

        // throttleFirst passes the first click and drops any further clicks for two seconds, so a
        // quick double tap reaches the listener once.
        RxView.clicks(itemView)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe(v -> {
                    mItemListener.onPointClick(item);
                });
    }

}
