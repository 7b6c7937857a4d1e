/*
 * Lets the user pick one of four shop sort options and returns it through
 * ShopFilterDialogListener.onConfirm. init inflates the layout and then runs initView and
 * initEvent. Tapping an option stores it in filterBy via changeStatus, which resets all four
 * backgrounds, after which the tapped option is highlighted and the confirm button gets its active
 * style. Confirm passes filterBy to the listener and dismisses, and since setting a click listener
 * makes a view clickable, confirming without a tap reports RECOMAND.
 */
package com.velvoro.velvoro.food.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.ShopEntity;

public class ShopFilterDialog extends Dialog {
    private Context mContext;
    private ShopFilterDialogListener mShopFilterDialogListener;
    private TextView tvRecommend;
    private TextView tvDistance;
    private TextView tvQuantity;
    private TextView tvNew;
    private FrameLayout flConfirm;
    private View contentView;
    /**
     * Starts as RECOMAND, so that is the value reported if the user confirms without choosing.
     */
    private ShopEntity.ShopFilterOptions filterBy = ShopEntity.ShopFilterOptions.RECOMAND;

    public ShopFilterDialog(Context context, ShopFilterDialogListener shopFilterDialogListener) {
        super(context);
        mContext = context;
        mShopFilterDialogListener=shopFilterDialogListener;
        init();
    }

    private void init() {
        contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_shop_filter, null);

        setContentView(contentView);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(R.color.colorBackgroundTransparent);
        }
        initView();
        // initView must precede initEvent, because the listeners are set on the views it finds.
        initEvent();
    }

    private void initView() {
        flConfirm = contentView.findViewById(R.id.fl_confirm);
        tvRecommend = contentView.findViewById(R.id.tv_recommend);
        tvDistance = contentView.findViewById(R.id.tv_distance);
        tvQuantity = contentView.findViewById(R.id.tv_quantity);
        tvNew = contentView.findViewById(R.id.tv_new);
    }

    private void initEvent() {
        tvRecommend.setOnClickListener(view -> {
            changeStatus(ShopEntity.ShopFilterOptions.RECOMAND);
            // Highlighted after changeStatus because changeStatus resets every option's
            // background; in the other order the highlight would be wiped.
            tvRecommend.setBackgroundResource(R.drawable.global_button_active);

        });
        tvDistance.setOnClickListener(view -> {
            changeStatus(ShopEntity.ShopFilterOptions.DISTANCE);
            tvDistance.setBackgroundResource(R.drawable.global_button_active);
        });
        tvQuantity.setOnClickListener(view -> {
            changeStatus(ShopEntity.ShopFilterOptions.QUANTITY);
            tvQuantity.setBackgroundResource(R.drawable.global_button_active);
        });
        tvNew.setOnClickListener(view -> {
            changeStatus(ShopEntity.ShopFilterOptions.NEW);
            tvNew.setBackgroundResource(R.drawable.global_button_active);
        });
        flConfirm.setOnClickListener(view -> {
            // The listener is called without a null check, so the constructor must receive a
            // non-null listener.
            mShopFilterDialogListener.onConfirm(filterBy);
            dismiss();
        });
    }


    private void changeStatus(ShopEntity.ShopFilterOptions FilterBy) {
        // The assignment must come before the reset so filterBy matches the option highlighted
        // right after.
        filterBy = FilterBy;
        tvRecommend.setBackgroundResource(R.drawable.global_button);
        tvDistance.setBackgroundResource(R.drawable.global_button);
        tvQuantity.setBackgroundResource(R.drawable.global_button);
        tvNew.setBackgroundResource(R.drawable.global_button);
        flConfirm.setClickable(true);
        flConfirm.setBackgroundResource(R.drawable.dialog_confirm_button_active);
    }


    public interface ShopFilterDialogListener {
        void onConfirm(ShopEntity.ShopFilterOptions FilterBy);
    }
}
