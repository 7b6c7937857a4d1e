/*
 * Base list adapter for product categories that keeps one selected row index and a style string.
 * Subclasses read mSelectPosition and styleType in their own convert to draw the highlighted row.
 * Selecting by entity or by index stores the position and then redraws the whole list.
 */
package com.velvoro.velvoro.food.products;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvoro.velvoro.food.data.ProductCategoryEntity;

public class CategoriesAdapter extends  BaseQuickAdapter<ProductCategoryEntity, BaseViewHolder> {
    protected String styleType = "fill";// 样式
    /**
     * Starts at 0, so the first row is drawn as selected until a caller picks another.
     */
    protected int mSelectPosition = 0;

    CategoriesAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ProductCategoryEntity productCategoryEntity) {

    }

    public void setStyleType(String styleType) {
        this.styleType = styleType;
    }

    public int getSelectPosition() {
        return mSelectPosition;
    }

    public void setSelectPosition(ProductCategoryEntity productCategoryEntity) {

        // indexOf matches with equals and gives -1 for an entity not in the data, so no row
        // position equals it and no row is highlighted.
        mSelectPosition = getData().indexOf(productCategoryEntity);

        notifyDataSetChanged();
    }

    public void setSelectPosition(int position) {
        mSelectPosition = position;

        notifyDataSetChanged();
    }

    interface CategoryItemListener {
        void onCategoryClick(ProductCategoryEntity category);
    }
}
