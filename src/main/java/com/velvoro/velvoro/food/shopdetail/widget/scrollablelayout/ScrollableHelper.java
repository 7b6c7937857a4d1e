/*
 * Answers two questions for the layout around it: whether the current inner view is scrolled to
 * its top, and how to pass a fling on to it. Each call fetches the view from the container again,
 * with no caching, so a swapped view is picked up at once.
 */
package com.velvoro.velvoro.food.shopdetail.widget.scrollablelayout;

import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Links a ScrollableLayout to the view that scrolls inside it. The container is asked for its
 * scrollable view each time, so it may switch views (list or cards) while attached.
 */
public class ScrollableHelper {

    /**
     * Null until set, and may be set again at any time.
     */
    private ScrollableContainer mCurrentScrollableContainer;

    public interface ScrollableContainer {
        View getScrollableView();
    }

    public void setCurrentScrollableContainer(ScrollableContainer scrollableContainer) {
        mCurrentScrollableContainer = scrollableContainer;
    }

    private View getScrollableView() {
        if (mCurrentScrollableContainer == null) {
            return null;
        }
        return mCurrentScrollableContainer.getScrollableView();
    }

    public boolean isTop() {
        View scrollableView = getScrollableView();
        if (scrollableView == null) {
            // With no container or no view, the content counts as at its top, so ScrollableLayout
            // lets the header be dragged back down.
            return true;
        }
        // False from canScrollVertically(-1) means nothing is left to scroll upward.
        return !scrollableView.canScrollVertically(-1);
    }

    public void fling(int velocityY) {
        View scrollableView = getScrollableView();
        // Each widget type has its own fling method; any other type, or a null view, ignores the
        // fling.
        if (scrollableView instanceof RecyclerView) {
            ((RecyclerView) scrollableView).fling(0, velocityY);
        } else if (scrollableView instanceof NestedScrollView) {
            ((NestedScrollView) scrollableView).fling(velocityY);
        } else if (scrollableView instanceof ScrollView) {
            ((ScrollView) scrollableView).fling(velocityY);
        } else if (scrollableView instanceof AbsListView) {
            ((AbsListView) scrollableView).fling(velocityY);
        } else if (scrollableView instanceof WebView) {
            ((WebView) scrollableView).flingScroll(0, velocityY);
        }
    }
}
