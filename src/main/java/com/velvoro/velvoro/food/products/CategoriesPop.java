/*
 * Binds category rows from fragment_products_category_pop_new, each labelled with its product
 * count. Clicks go to the listener, and the row at the selection index gets red text.
 */
package com.velvoro.velvoro.food.products;

import com.chad.library.adapter.base.BaseViewHolder;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.ProductCategoryEntity;

public class CategoriesPop extends CategoriesAdapter {
    private CategoryItemListener mItemListener;

    CategoriesPop(CategoryItemListener itemListener){
        super(R.layout.fragment_products_category_pop_new);
        mItemListener = itemListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductCategoryEntity  item) {
        helper.itemView.setOnClickListener(v -> {
            mItemListener.onCategoryClick(item);
        });

        // For example, a category "Fruit" with 3 products shows "Fruit (3)". A null product list
        // counts as 0, and a null category prints as "null".
        helper.setText(R.id.tv_category, item.getCategory()+" ("+(item.getProducts()!=null? item.getProducts().size():0)+")");


        if (helper.getLayoutPosition() == mSelectPosition) {
            helper.setTextColor(R.id.tv_category, mContext.getColor(R.color.colorRed));
        } else {
            helper.setTextColor(R.id.tv_category, mContext.getColor(R.color.colorTextBlack));
        }
    }
}
