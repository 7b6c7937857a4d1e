/*
 * Shows each coupon as a card: its background marks used or active, followed by the title, code,
 * discount text, end date, rule text, amount, and a rounded image. A tap passes the coupon to
 * CouponItemListener. The image loads with Glide, showing a rounded default image as a thumbnail
 * until the coupon's own image arrives. The nested ViewHolder holds Butter Knife fields for four
 * of the card's text views.
 */
package com.velvoro.velvoro.food.couponcode;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.common.utils.glide.GlideApp;
import com.velvoro.velvoro.common.utils.glide.GlideRequest;
import com.velvoro.velvoro.food.data.CouponEntity;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

class CouponAdapter extends BaseQuickAdapter<CouponEntity, BaseViewHolder> {

  private CouponItemListener mItemListener;
  private int mCouponCount;

  CouponAdapter(CouponItemListener listener) {
    super(R.layout.fragment_coupon_code_item);
    mItemListener = listener;
  }

  public void setCouponCount(int count) {
    mCouponCount = count;
  }

  @Override
  protected void convert(BaseViewHolder helper, CouponEntity item) {
    int drawableRes;
    // A used value of 1 selects the grey inventory background, and any other value selects the
    // active one.
    if (item.getmUsed() == 1) {
      // 已经使用的卡券变灰
      drawableRes = R.mipmap.coupon_inventory;
    } else {
      drawableRes = R.mipmap.coupon_inventory_active;
    }
    // 设置背景
    helper.itemView.setBackgroundResource(drawableRes);
    CouponEntity couponEntity = item;
    if (couponEntity != null) {
      // The valid-date text keeps only the first 11 characters of the end date string, after the
      // localized label.
      helper.setText(R.id.tv_coupon_title, item.getmTitle())
          .setText(R.id.tv_coupon_code,mContext.getResources().getString(R.string.fragment_coupon_code)+ item.getCode())
          .setText(R.id.tv_description, item.getmDiscountDesc())
          .setText(R.id.tv_valid_date, mContext.getResources().getString(R.string.fragment_coupon_valid_date) + item.getmEndDate().substring(0, 11))
          .setText(R.id.tv_coupon_condition,item.getRuleDesc());
      // The amount format depends on the discount type. "integer" puts a dollar sign before the
      // value, so 5 shows "$5", and "percent" puts a percent sign after it, so 10 shows "10%".
      if (item.getmDiscountType().equals("integer")) {
        helper.setText(R.id.tv_coupon_amount, "$" + item.getmValue());
      } else if(item.getmDiscountType().equals("percent")) {
        helper.setText(R.id.tv_coupon_amount, item.getmValue() + "%");
      }
      ImageView imageView = helper.getView(R.id.iv_coupon_thumb);
      // 占位图
      GlideRequest<Drawable> thumbnail = GlideApp
              .with(mContext)
              .load(R.mipmap.couponcode_img_default)
              .transform(new MultiTransformation<>(new CenterCrop()
                      , //将图片已中心形式裁剪，填满整个imageView
                      new RoundedCornersTransformation(20, 0,  RoundedCornersTransformation.CornerType.ALL)));//圆角
      GlideApp.with(mContext)
              .load(item.getCodeImage())
              .thumbnail(thumbnail)
              .transform(new MultiTransformation<>(new CenterCrop()
                      , //将图片已中心形式裁剪，填满整个imageView
                      new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL)))//圆角
              .into(imageView);
      // The listener is replaced on every bind, so a recycled card always reports the coupon it
      // currently shows.
      helper.itemView.setOnClickListener(view -> {
        mItemListener.onCouponClick(item);
      });


    }
  }

  /**
   * Groups four text views bound by id through Butter Knife when it is constructed from a card
   * view.
   */
  static class ViewHolder {

    @BindView(R.id.tv_coupon_title) TextView tvTitle;

    @BindView(R.id.tv_description) TextView tvDescripstion;

    @BindView(R.id.tv_valid_date) TextView tvValidDate;

    @BindView(R.id.tv_coupon_amount) TextView tvCouponAmount;

    ViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }

  interface CouponItemListener {
    void onCouponClick(CouponEntity clickedItem);
  }
}
