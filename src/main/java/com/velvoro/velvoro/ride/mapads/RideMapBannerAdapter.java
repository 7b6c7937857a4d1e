/*
 * Binds each BannerEntity to an item_ride_ads row. Each row has a full-width image, loaded through
 * Glide, and a click handler that passes the banner to the listener given at construction.
 */
package com.velvoro.velvoro.ride.mapads;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.common.utils.glide.GlideApp;
import com.velvoro.velvoro.food.data.BannerEntity;

public class RideMapBannerAdapter extends BaseQuickAdapter<BannerEntity,BaseViewHolder> {


    /**
     * May be null. Clicks are then ignored, because convert checks it before calling.
     */
    private IRideMapBannerItemClickListener listener;
    RideMapBannerAdapter(IRideMapBannerItemClickListener listener) {
        super(R.layout.item_ride_ads);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, BannerEntity item) {
        // The image height comes from the screen width. For a 1080-pixel-wide screen, 1080 / 4f
        // gives 270 pixels.
        ImageView imgRideBanner = helper.getView(R.id.img_ride_ads_item);

        // banner height is a quarter of the screen width
        imgRideBanner.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)(Math.round(mContext.getResources().getDisplayMetrics().widthPixels)/4f)));
        // The default image is shown while loading and also when loading fails.
        GlideApp.with(mContext)
                .load(item.getImage())
                .placeholder(R.mipmap.default_img_large)
                .error(R.mipmap.default_img_large)
                .into(imgRideBanner);
        // A new listener is set each time a row is bound, so a recycled row always reports the
        // banner it currently shows.
        helper.itemView.setOnClickListener((v)->{
            if(listener != null){
                listener.onItemClick(item);
            }
        });
    }




    public interface IRideMapBannerItemClickListener{
        void onItemClick(BannerEntity item);
    }
}
