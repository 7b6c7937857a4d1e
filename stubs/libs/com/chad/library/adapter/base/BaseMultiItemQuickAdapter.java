// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), not served in this API; only the
// members the app calls.
package com.chad.library.adapter.base;

import android.util.SparseIntArray;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Adapter whose rows take the layout registered for their item's type. In convert,
 * {@code helper.getItemViewType()} is that type.
 */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder>
        extends BaseQuickAdapter<T, K> {

    private final SparseIntArray mLayouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(@Nullable List<T> data) {
        super(data);
    }

    protected void addItemType(int type, @LayoutRes int layoutResId) {
        mLayouts.put(type, layoutResId);
    }

    @Override
    int dataViewType(int index) {
        return mData.get(index).getItemType();
    }

    @Override
    int layoutForType(int viewType) {
        int layout = mLayouts.get(viewType, 0);
        if (layout == 0) {
            throw new IllegalStateException("No layout added for item type " + viewType);
        }
        return layout;
    }
}
