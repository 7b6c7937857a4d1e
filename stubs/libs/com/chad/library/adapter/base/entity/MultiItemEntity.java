// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), not served in this API; only the
// members the app calls.
package com.chad.library.adapter.base.entity;

/**
 * A row of a {@link com.chad.library.adapter.base.BaseMultiItemQuickAdapter}; its type picks the
 * layout registered with addItemType.
 */
public interface MultiItemEntity {

    int getItemType();
}
