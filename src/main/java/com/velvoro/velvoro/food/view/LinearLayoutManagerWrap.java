package com.velvoro.velvoro.food.view;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager that survives the "Inconsistency detected" IndexOutOfBoundsException
 * RecyclerView throws when an adapter's data changes without a matching notify call during
 * layout. The failed pass is logged and skipped; the next layout uses the updated data.
 */
public class LinearLayoutManagerWrap extends LinearLayoutManager {

    private static final String TAG = "LinearLayoutManagerWrap";

    public LinearLayoutManagerWrap(Context context) {
        super(context);
    }

    public LinearLayoutManagerWrap(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e(TAG, "onLayoutChildren: inconsistent adapter data", e);
        }
    }
}
