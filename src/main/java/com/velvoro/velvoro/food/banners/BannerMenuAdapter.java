/*
 * Binds menu entries into icon-and-name items. The image source is chosen in priority order: a
 * non-zero mipmap id on the entity; then a bundled resource from ConvertLocalImageUtil for a
 * non-empty icon key, when that id is positive; otherwise the value from getImage. Every load uses
 * the small placeholder, and throttled clicks pass the entity to the listener.
 */
package com.velvoro.velvoro.food.banners;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.common.utils.glide.GlideApp;
import com.velvoro.velvoro.food.data.BannerMenuEntity;
import com.velvoro.velvoro.food.utils.ConvertLocalImageUtil;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

public class BannerMenuAdapter extends BaseQuickAdapter<BannerMenuEntity, BaseViewHolder> {

    private BannerMenuItemClickListener mListener;

    public BannerMenuAdapter(BannerMenuItemClickListener listener) {
        super(R.layout.item_banner_menu);
        mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, BannerMenuEntity item) {

        // A mipmap id of 0 means the entry carries no bundled image.
        if(item.getMipmapId() != 0){
            GlideApp.with(mContext).load(item.getMipmapId()).placeholder(R.mipmap.default_img_small).into((ImageView) helper.getView(R.id.img_menu));
        }else{
            String icon = item.getIcon();
            String img = item.getImage();
            if(!TextUtils.isEmpty(icon)){
                int localId = ConvertLocalImageUtil.convertLocalImage(icon);
                // A result of 0 or below means the icon key is unknown, so the image value is
                // loaded instead.
                if(localId > 0){
                    GlideApp.with(mContext).load(localId).placeholder(R.mipmap.default_img_small).into((ImageView) helper.getView(R.id.img_menu));
                }else {
                    GlideApp.with(mContext).load(img).placeholder(R.mipmap.default_img_small).into((ImageView) helper.getView(R.id.img_menu));
                }
            }else{
                // A null or empty icon skips the lookup entirely.
                GlideApp.with(mContext).load(img).placeholder(R.mipmap.default_img_small).into((ImageView) helper.getView(R.id.img_menu));
            }
        }

        helper.setText(R.id.tv_name, item.getName());

        //防抖
        RxView.clicks(helper.itemView).throttleFirst(2, TimeUnit.SECONDS).subscribe(v -> {
            // Clicks within 2 seconds of an accepted one are ignored.
            mListener.onItemClick(item);
        });
    }


    // Listener
    public interface BannerMenuItemClickListener {
        /**
         * Receives the tapped menu entity.
         */
        void onItemClick(BannerMenuEntity entity);
    }
}
