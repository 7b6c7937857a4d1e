/*
 * Binds each ShopEntity to a fragment_shops_item row. A row shows a fee label, an image with
 * rounded top corners loaded through Glide, a closed marker, opening time, name, area, minimum
 * amount, cooking time, distance and a tag flow. Clicks go to the ShopItemListener given to the
 * constructor. Distance comes from the device location or, when present, from stored delivery
 * coordinates computed through Distance.
 */
package com.velvoro.velvoro.food.shops;

import android.graphics.drawable.Drawable;
import android.location.Location;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.common.utils.glide.GlideApp;
import com.velvoro.velvoro.common.utils.glide.GlideRequest;
import com.velvoro.velvoro.common.utils.glide.LengthUntilConverter;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.data.ShopEntity;
import com.velvoro.velvoro.food.utils.LocationUtil;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.DecimalFormat;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ShopsAdapter extends BaseQuickAdapter<ShopEntity, BaseViewHolder> {

  /**
   * Set once in the constructor and invoked with the bound row's ShopEntity on every click.
   */
  private ShopItemListener mItemListener;

  public interface ShopItemListener {

    void onShopClick(ShopEntity clickedShop);
  }

  public ShopsAdapter(ShopItemListener shopItemListener) {
    super(R.layout.fragment_shops_item);
    this.mItemListener = shopItemListener;
  }

  @Override
  protected void convert(BaseViewHolder holder, final ShopEntity item) {

    TextView tv_start_at = holder.getView(R.id.tv_start_at);
    // Rows are recycled, so visibility is set in both branches. Example: a fee of 2.0 shows the
    // label and 2.5 hides it. The label reuses the minimum-amount string with the fee as its
    // argument.
    if (item.getShippingBaseFee() <= 2f) {
      tv_start_at.setVisibility(View.VISIBLE);
      holder.setText(R.id.tv_start_at,
          mContext.getResources()
              .getString(R.string.fragment_shops_item_min_amount_label, item.getShippingBaseFee()));
    } else {
      tv_start_at.setVisibility(View.GONE);
    }
    // 7 dp is converted to pixels so corners look the same across screen densities. Only the top
    // corners are rounded.
    int radius = LengthUntilConverter.convertDpToPx(mContext, 7.0f);
    // A request for the bundled default image, shown as a thumbnail while the real image loads.
    final GlideRequest<Drawable> thumbnailRequest = GlideApp
        .with(mContext)
        .load(R.mipmap.default_img_large)
        .transform(new MultiTransformation<>(new CenterCrop(),
            new RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.TOP)));
    // A null or empty preview URL falls back to the default image with the same crop and corner
    // transform.
    if (!TextUtils.isEmpty(item.getPreview_img())) {
      GlideApp.with(mContext)
          .load(item.getPreview_img())
          .thumbnail(thumbnailRequest)
          .transform(new MultiTransformation<>(new CenterCrop(),
              new RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.TOP)))
          .into((ImageView) holder.getView(R.id.iv_shop));
    } else {
      GlideApp.with(mContext)
          .load(R.mipmap.default_img_large)
          .thumbnail(thumbnailRequest)
          .transform(new MultiTransformation<>(new CenterCrop(),
              new RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.TOP)))
          .into((ImageView) holder.getView(R.id.iv_shop));
    }

    //设置item点击事件
    holder.itemView.setOnClickListener(view -> mItemListener.onShopClick(item));

    //设置打样状态
    LinearLayout ll_close = holder.getView(R.id.ll_close);
    // Only an open value of 0 shows the closed overlay; any other value hides it.
    if (item.getOpen() == 0) {
      ll_close.setVisibility(View.VISIBLE);
      GlideApp.with(mContext)
          .load(R.mipmap.close_tag)
          .into((ImageView) holder.getView(R.id.iv_close));
    } else {
      ll_close.setVisibility(View.GONE);
    }

    //用户位置
    float distance = 0f;
    // When no device location is returned, distance stays 0 unless delivery coordinates override
    // it below.
    if (LocationUtil.getInstance(mContext).showLocation() != null) {
      // distanceTo returns metres, and the later division by 1000 gives kilometres, e.g. 2500 m
      // becomes 2.5.
      Location selfLocation = LocationUtil.getInstance(mContext).showLocation();
      Location shopLocation = new Location("shop");
      shopLocation.setLatitude(item.getLatitude());
      shopLocation.setLongitude(item.getLongitude());

      //设置Distance
      distance = selfLocation.distanceTo(shopLocation) / 1000;
    }

    // Stored delivery coordinates take precedence over the device location when present.
    if (!PreferenceEntity.getDeliveryLat().equals("") || !PreferenceEntity
        .getDeliveryLon().equals("")) {
      distance = Distance(Double.parseDouble(PreferenceEntity.getDeliveryLat()),
          Double.parseDouble(PreferenceEntity.getDeliveryLon()), (double) item.getLatitude(),
          (double) item.getLongitude());
    }

    holder.setText(R.id.tv_open_time, item.getTodayOpenTime());
    holder.setText(R.id.tv_name, item.getName())
        .setText(R.id.tv_address, item.getBizCircleName())
        .setText(R.id.tv_start_from,
            mContext.getResources()
                .getString(R.string.fragment_shops_item_min_amount_label, item.getMinAmount()))
        .setGone(R.id.iv_close, item.getOpen() == 0)
        .setText(R.id.tv_cooking_time, mContext.getResources()
            .getString(R.string.global_time_minute, item.getCookingMinutes()));
    // Example: 99.9 km is formatted into the distance string, while 100.0 km or more shows the
    // fixed max label instead.
    if (distance >= 100) {
      holder.setText(R.id.tv_distance, mContext.getResources().getString(R.string.fragment_shops_item_distance_max));
    } else {
      holder.setText(R.id.tv_distance, mContext.getResources().getString(R.string.fragment_shops_item_distance, distance));
    }
    //Tag
    TagFlowLayout mFlowLayout = (TagFlowLayout) holder.getView(R.id.tfl_key_tags);
    // Rows without tags hide the flow layout. Otherwise a new ShopsTagsAdapter is built for each
    // bind.
    if (item.getTags() == null) {
      mFlowLayout.setBottom(5);
      mFlowLayout.setVisibility(View.GONE);
    } else {
      mFlowLayout.setVisibility(View.VISIBLE);
      ShopsTagsAdapter mAdapter = new ShopsTagsAdapter(item.getTags());
      mFlowLayout.setAdapter(mAdapter);
    }
  }

  // Great-circle (haversine) distance in kilometres
  private float Distance(double lat1, double lng1, Double lat2, Double lng2) {
    DecimalFormat df = new DecimalFormat("#.00");
    // Despite their names, radLat1 and radLng1 hold the latitude and longitude differences in
    // radians.
    double radLat1 = Math.toRadians(lat2 - lat1);
    double radLng1 = Math.toRadians(lng2 - lng1);
    double a = Math.sin(radLat1 / 2.0) * Math.sin(radLat1 / 2.0) + Math.cos(Math.toRadians(lat1))
        * Math.cos(Math.toRadians(lat2)) * Math.sin(radLng1 / 2.0) * Math.sin(radLng1 / 2.0);
    // Worked example: two points 1° apart in latitude on the same meridian give a delta of
    // 0.017453 rad, a ≈ 7.615e-5 and c ≈ 0.017453, so the result is about 111.19 km.
    double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    // 6371 is the mean Earth radius in kilometres, so the result is in kilometres.
    double distance = 6371 * c;
    return (float) distance;
  }
}
