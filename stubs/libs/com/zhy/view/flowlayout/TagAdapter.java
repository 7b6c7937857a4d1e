// Stand-in for hongyangAndroid FlowLayout (com.zhy.view.flowlayout), not served in this API; only the
// members the app calls.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.Arrays;
import java.util.List;

/**
 * Supplies the tags of a {@link TagFlowLayout}: one view per item, built by {@link #getView}.
 * The list is kept by reference; after changing it call {@link #notifyDataChanged}.
 */
public abstract class TagAdapter<T> {

    private final List<T> mTagDatas;
    private TagFlowLayout mLayout;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public TagAdapter(T[] datas) {
        mTagDatas = Arrays.asList(datas);
    }

    /**
     * Builds the view of the tag at this position.
     */
    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * Rebuilds the tags of the layout this adapter is set on.
     */
    public void notifyDataChanged() {
        if (mLayout != null) {
            mLayout.buildTags();
        }
    }

    int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    T getItem(int position) {
        return mTagDatas.get(position);
    }

    void attach(TagFlowLayout layout) {
        mLayout = layout;
    }
}
