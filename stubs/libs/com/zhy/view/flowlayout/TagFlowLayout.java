// Stand-in for hongyangAndroid FlowLayout (com.zhy.view.flowlayout), not served in this API; only the
// members the app calls.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A {@link FlowLayout} whose children are the tags of a {@link TagAdapter}.
 */
public class TagFlowLayout extends FlowLayout {

    private TagAdapter<?> mTagAdapter;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces the children with one view per tag of this adapter.
     */
    public void setAdapter(TagAdapter<?> adapter) {
        mTagAdapter = adapter;
        adapter.attach(this);
        buildTags();
    }

    void buildTags() {
        removeAllViews();
        addTags(mTagAdapter);
    }

    private <T> void addTags(TagAdapter<T> adapter) {
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            addView(tag);
        }
    }
}
