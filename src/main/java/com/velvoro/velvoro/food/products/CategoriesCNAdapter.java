/*
 * Binds category rows from fragment_products_category_item. Each row sends its click to the
 * listener given at construction. The row whose layout position equals the inherited selection
 * index gets bold text, a white background and a visible mark. Every other row gets normal text on
 * light grey.
 */
package com.velvoro.velvoro.food.products;

import android.graphics.Typeface;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.ProductCategoryEntity;

public class CategoriesCNAdapter extends  CategoriesAdapter{
    private CategoryItemListener mItemListener;

    CategoriesCNAdapter(CategoryItemListener itemListener) {
        super(R.layout.fragment_products_category_item);

        mItemListener = itemListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ProductCategoryEntity item) {
        helper.itemView.setOnClickListener(v -> {
            mItemListener.onCategoryClick(item);
        });

        helper.setText(R.id.tv_category, item.getCategory());


        // Both branches set the typeface, background and mark, because holders are recycled and a
        // reused row would otherwise keep the look of its previous item.
        if (helper.getLayoutPosition() == mSelectPosition) {
            helper.setTypeface(R.id.tv_category, Typeface.DEFAULT_BOLD);
            helper.itemView.setBackgroundResource(R.color.colorBackgroundWhite);
            helper.getView(R.id.fl_selected_mark).setVisibility(View.VISIBLE);
        } else {
            helper.setTypeface(R.id.tv_category, Typeface.DEFAULT);
            helper.itemView.setBackgroundResource(R.color.colorBackgroundLightGrey);
            helper.getView(R.id.fl_selected_mark).setVisibility(View.GONE);
        }

        // The null check runs before equals. In setGone the flag means visible, so only the
        // category 打折 shows the discount image.
        if (null != item.getCategory() && item.getCategory().equals("打折")) {
            helper.setGone(R.id.discountImg,true);
        } else {
            helper.setGone(R.id.discountImg,false);
        }
    }
}
