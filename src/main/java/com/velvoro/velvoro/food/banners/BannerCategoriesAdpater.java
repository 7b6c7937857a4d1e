/*
 * Binds category entries into cards whose size follows the screen width. A non-empty image key
 * selects a bundled mipmap through converLoacalImage; a null or empty key falls back to whatever
 * getMlcImg returns. The card also shows the category name, and throttled clicks pass the whole
 * entity to CategoryListener.
 */
package com.velvoro.velvoro.food.banners;

import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.common.utils.glide.GlideApp;
import com.velvoro.velvoro.food.data.CategoryEntity;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

/**
 * Banner 分类
 */
public class BannerCategoriesAdpater extends BaseQuickAdapter<CategoryEntity, BaseViewHolder> {

    /**
     * Must be non-null, since every accepted click calls it.
     */
    private CategoryListener mListener;

    public BannerCategoriesAdpater(CategoryListener listener) {
        super(R.layout.fragment_banner_category_item);
        mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryEntity item) {
        // The card is 11/25 (44%) of the screen width with an 11:8 shape; 1080 px gives 11880 / 25
        // = 475 wide and 3800 / 11 = 345 high.
        int width = Math.round(mContext.getResources().getDisplayMetrics().widthPixels * 11 / 25);
        int height = Math.round(width * 8 / 11);
        FrameLayout.LayoutParams llp = new FrameLayout.LayoutParams(width, height);
        helper.getView(R.id.cardView).setLayoutParams(llp);


        // The null and "" check also keeps the String switch below from throwing on null.
        if (item.getmImg() != null && !item.getmImg().equals("")) {
            GlideApp.with(mContext).load(converLoacalImage(item.getmImg()))
                    .into((ImageView) helper.getView(R.id.iv_category));
        } else {
            // Covers keys that are null or empty.
            GlideApp.with(mContext).load(item.getMlcImg())
                    .into((ImageView) helper.getView(R.id.iv_category));
        }

        helper.setText(R.id.tv_name, item.getmName());


        //防抖
        RxView.clicks(helper.itemView).throttleFirst(2, TimeUnit.SECONDS).subscribe(v -> {
            mListener.onItemClick(item);


        });

    }

    /**
     * 加载本地图片
     *
     * @return drawable image
     */
    private int converLoacalImage(String url) {
        // The burger image is the default, so any key not listed (e.g. "sushi") still yields a
        // picture instead of nothing.
        int drawable = R.mipmap.cat_burger;
        // Matching is exact and case-sensitive; "Bakery" or "bakery " fall through to the default.
        switch (url) {
            case "bakery":
                drawable = R.mipmap.cat_bakery;
                break;
            case "brunch":
                drawable = R.mipmap.cat_brunch;
                break;
            case "bubble_tea":
                drawable = R.mipmap.cat_bubble_tea;
                break;
            case "cafe":
                drawable = R.mipmap.cat_cafe;
                break;
            case "burger":
                drawable = R.mipmap.cat_burger;
                break;
            case "chinese":
                drawable = R.mipmap.cat_chinese;
                break;
            // The key must be spelled exactly as written here to match the data.
            case "desert":
                drawable = R.mipmap.cat_desert;
                break;
            case "fastfood":
                drawable = R.mipmap.cat_fastfood;
                break;
            case "grill_bbq":
                drawable = R.mipmap.cat_grill_bbq;
                break;
            case "hotpot":
                drawable = R.mipmap.cat_hotpot;
                break;
            case "indian":
                drawable = R.mipmap.cat_indian;
                break;
            case "italian":
                drawable = R.mipmap.cat_italian;
                break;
            case "japanese":
                drawable = R.mipmap.cat_japanese;
                break;
            case "korean":
                drawable = R.mipmap.cat_korean;
                break;
            case "mexican":
                drawable = R.mipmap.cat_mexcian;
                break;
            case "pasta":
                drawable = R.mipmap.cat_pasta;
                break;
            case "pizza":
                drawable = R.mipmap.cat_pizza;
                break;
            case "seafood":
                drawable = R.mipmap.cat_seafood;
                break;
            case "szechuan":
                drawable = R.mipmap.cat_szechuan;
                break;
            case "thai":
                drawable = R.mipmap.cat_thai;
                break;
            case "vegetarian":
                drawable = R.mipmap.cat_vegetarian;
                break;
            case "vietnamese":
                drawable = R.mipmap.cat_vietnamese;
                break;
            case "wings":
                drawable = R.mipmap.cat_wings;
                break;
        }
        // This returns a resource id, which Glide loads as a drawable resource.
        return drawable;
    }

    // Listener
    public interface CategoryListener {
        /**
         * Receives the tapped category entity.
         */
        void onItemClick(CategoryEntity entity);
    }
}
