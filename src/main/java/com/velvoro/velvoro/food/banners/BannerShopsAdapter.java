/*
 * Binds each ShopEntity of the recommended-shops list to a card and supplies one sticky section
 * header for the whole list. convert() fills the card: fee label, rounded preview image, closed
 * badge, distance from the device location, text fields and tag chips. Clicks are throttled and
 * passed to the ShopItemListener given at construction. The header methods inflate and fill a
 * single header that every row shares.
 */
package com.velvoro.velvoro.food.banners;

import android.graphics.drawable.Drawable;
import android.location.Location;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.common.utils.glide.GlideApp;
import com.velvoro.velvoro.common.utils.glide.GlideRequest;
import com.velvoro.velvoro.common.utils.glide.LengthUntilConverter;
import com.velvoro.velvoro.food.data.ShopEntity;
import com.velvoro.velvoro.food.utils.LocationUtil;
import com.jakewharton.rxbinding.view.RxView;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Recommended shops adapter with a sticky header
 */
class BannerShopsAdapter extends BaseQuickAdapter<ShopEntity,BaseViewHolder>implements StickyRecyclerHeadersAdapter<BannerShopsAdapter.HeaderViewHolder> {
    /**
     * Receives the shop a user taps. It is set once in the constructor and used by every row's
     * click subscription.
     */
    private ShopItemListener mItemListener;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * Holds only the tag layout of the most recently bound row; convert() reassigns it on each
     * call.
     */
    private TagFlowLayout tflKeyTags;
    /**
     * Like tflKeyTags, this points at the close badge of the last bound row only.
     */
    private LinearLayout llclose;
    private BannerShopsTagsAdapter homeShopsTagsAdapter;

    BannerShopsAdapter(ShopItemListener mItemListener){
        super(R.layout.fragment_shops_item);

        this.mItemListener = mItemListener;
    }
    @Override
    protected void convert(BaseViewHolder helper, ShopEntity shop) {
        TextView textView=(TextView)helper.getView(R.id.tv_start_at);
        // The start-at label appears only when the shipping base fee is 2 or lower, formatted with
        // the same min-amount string as tv_start_from.
        if (shop.getShippingBaseFee()<=2) {
            textView.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_start_at,mContext.getResources().getString(R.string.fragment_shops_item_min_amount_label, shop.getShippingBaseFee()));
        }else{
            textView.setVisibility(View.GONE);
        }
        // A corner radius of 7dp converted to pixels; on a density-3 screen this is about 21px.
        int radius = LengthUntilConverter.convertDpToPx(mContext, 7F);
        // A local default image with the same crop and rounded top corners, passed as the
        // thumbnail so the card shows a placeholder of the same shape while the real image loads.
        GlideRequest<Drawable> thumbnailRequest = GlideApp.with(mContext)
                .load(R.mipmap.default_img_large)
                .transform(new MultiTransformation<>(new CenterCrop(),
                        new RoundedCornersTransformation(radius, 0,RoundedCornersTransformation.CornerType.TOP)));
        // preview img
        if (!TextUtils.isEmpty(shop.getPreview_img())) {
            GlideApp.with(mContext).load(shop.getPreview_img())
                    .thumbnail(thumbnailRequest)
                    .transform(new MultiTransformation<>(new CenterCrop(),
                            new RoundedCornersTransformation(radius, 0,RoundedCornersTransformation.CornerType.TOP)))
                    .into((ImageView) helper.getView(R.id.iv_shop));
        } else {
            // With no preview URL, the default image is loaded as both the main image and its
            // thumbnail.
            GlideApp.with(mContext).load(R.mipmap.default_img_large)
                    .thumbnail(thumbnailRequest)
                    .transform(new MultiTransformation<>(new CenterCrop(),
                            new RoundedCornersTransformation(radius, 0,RoundedCornersTransformation.CornerType.TOP)))
                    .into((ImageView) helper.getView(R.id.iv_shop));
        }
        // throttleFirst passes the first click and drops further clicks for 2 seconds, so a double
        // tap opens the shop only once.
        RxView.clicks(helper.itemView)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(v -> mItemListener.onShopClick(shop));
        llclose=(LinearLayout)helper.getView(R.id.ll_close);
        // An open value of 0 marks the shop as closed and shows the close badge; any other value
        // hides it.
        if (shop.getOpen()==0){
            llclose.setVisibility(View.VISIBLE);
            GlideApp.with(mContext).load(R.mipmap.close_tag)
                    .into((ImageView)helper.getView(R.id.iv_close));
        }else{
            llclose.setVisibility(View.GONE);

        }

        // The distance stays 0 when no location is available, so the row then shows 0 rather than
        // the max label.
        float distance = 0;
        if (LocationUtil.getInstance(mContext).showLocation() != null) {
            Location locationa = LocationUtil.getInstance(mContext).showLocation();
            Location locationShop = new Location("shop");
            locationShop.setLatitude(shop.getLatitude());
            locationShop.setLongitude(shop.getLongitude());
            // Location.distanceTo returns metres; dividing by 1000 gives km. For example, 2500 m
            // becomes 2.5.
            distance = locationa.distanceTo(locationShop) / 1000;
        }
        helper.setText(R.id.tv_open_time,shop.getTodayOpenTime());
        helper.setText(R.id.tv_name, shop.getName())
                .setText(R.id.tv_address, shop.getBizCircleName())
                .setText(R.id.tv_start_from, mContext.getResources().getString(R.string.fragment_shops_item_min_amount_label,shop.getMinAmount()))
                .setGone(R.id.iv_close,shop.getOpen()==0?true:false)
                .setText(R.id.tv_cooking_time, mContext.getResources().getString(R.string.global_time_minute,shop.getCookingMinutes()));
        // At 100 km or more, a fixed max-distance string replaces the number, e.g. 150.3 km falls
        // into this branch.
        if (distance >= 100) {
            helper.setText(R.id.tv_distance, mContext.getResources().getString(R.string.fragment_shops_item_distance_max));
        } else {
            helper.setText(R.id.tv_distance,  mContext.getResources().getString(R.string.fragment_shops_item_distance, distance));
        }
        tflKeyTags=(TagFlowLayout)helper.getView(R.id.tfl_key_tags);
        // A null tag list hides the flow layout. An empty, non-null list still takes the else
        // branch and gets an adapter with no tags.
        if (shop.getTags() == null){
            tflKeyTags.setBottom(5);
            tflKeyTags.setVisibility(View.GONE);
        }else{
            tflKeyTags.setVisibility(View.VISIBLE);
            // A new tags adapter is built per bind, so the chips always match the current shop.
            homeShopsTagsAdapter = new BannerShopsTagsAdapter(shop.getTags());
            tflKeyTags.setAdapter(homeShopsTagsAdapter);
        }
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_normal_header_view, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder holder, int position) {
        holder.tvSectionName.setText(R.string.fragment_home_recommend_shops);
        holder.ivIcon.setImageResource(R.mipmap.item_icon_recommend);
    }

    @Override
    public long getHeaderId(int position) {
        return 0;
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvSectionName;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;

        HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
    interface ShopItemListener {
        void onShopClick(ShopEntity clickedShop);
    }
}
