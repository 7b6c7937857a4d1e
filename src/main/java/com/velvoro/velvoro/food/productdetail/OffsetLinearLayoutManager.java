package com.velvoro.velvoro.food.productdetail;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * LinearLayoutManager that remembers the height of every row it has laid out, keyed by adapter
 * position; the height includes item decorations and margins. The map is live: it is updated
 * after each layout pass, so a caller holding it always sees the latest heights. It also gives
 * RecyclerView an exact vertical scroll offset from those heights.
 */
public class OffsetLinearLayoutManager extends LinearLayoutManager {

    private final Map<Integer, Integer> heightMap = new HashMap<>();

    public OffsetLinearLayoutManager(Context context) {
        super(context);
    }

    public Map<Integer, Integer> getHeightMap() {
        return heightMap;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child == null) {
                continue;
            }
            int position = getPosition(child);
            if (position != RecyclerView.NO_POSITION) {
                heightMap.put(position, getRowHeight(child));
            }
        }
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        if (getChildCount() == 0) {
            return 0;
        }
        int firstPosition = findFirstVisibleItemPosition();
        View firstView = findViewByPosition(firstPosition);
        if (firstView == null) {
            return super.computeVerticalScrollOffset(state);
        }
        int offsetY = -(getDecoratedTop(firstView) - getTopMargin(firstView));
        for (int i = 0; i < firstPosition; i++) {
            Integer height = heightMap.get(i);
            offsetY += height == null ? 0 : height;
        }
        return offsetY;
    }

    private int getRowHeight(View child) {
        int height = getDecoratedMeasuredHeight(child);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        return height + params.topMargin + params.bottomMargin;
    }

    private int getTopMargin(View child) {
        return ((RecyclerView.LayoutParams) child.getLayoutParams()).topMargin;
    }
}
