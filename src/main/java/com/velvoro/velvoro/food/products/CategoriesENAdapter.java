/*
 * Binds category rows from fragment_products_category_pop and sends clicks to the listener. The
 * selected row gets white text on a background chosen by styleType. Other rows get black text on
 * white.
 */
package com.velvoro.velvoro.food.products;

import com.chad.library.adapter.base.BaseViewHolder;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.ProductCategoryEntity;

public class CategoriesENAdapter extends CategoriesAdapter {
    private CategoryItemListener mItemListener;

    CategoriesENAdapter(CategoryItemListener itemListener){
        super(R.layout.fragment_products_category_pop);
        mItemListener = itemListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductCategoryEntity item) {
        helper.itemView.setOnClickListener(v -> {
            mItemListener.onCategoryClick(item);
        });

        helper.setText(R.id.tv_category, item.getCategory());

        if (helper.getLayoutPosition() == mSelectPosition) {
            // The constant comes first, so a null styleType does not throw. Any value other than
            // "fill", null included, takes the black background.
            if ("fill".equals(styleType)) {
                helper.setBackgroundColor(R.id.tv_category, mContext.getColor(R.color.colorBackgoundEndOrange));
            } else {
                helper.setBackgroundColor(R.id.tv_category, mContext.getColor(R.color.colorTextPureBlack));
            }
            helper.setTextColor(R.id.tv_category, mContext.getColor(R.color.colorTextWhite));

        } else {
            // Both colours are reset so a recycled row does not keep the selected look.
            helper.setBackgroundColor(R.id.tv_category, mContext.getColor(R.color.colorBackgroundWhite));
            helper.setTextColor(R.id.tv_category, mContext.getColor(R.color.colorTextBlack));
        }
    }
}
