// Stand-in for timehop sticky-headers-recyclerview (com.timehop.stickyheadersrecyclerview), served only
// for the support-library RecyclerView; this one is for androidx. Only the members the app calls.
package com.timehop.stickyheadersrecyclerview;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws the section headers of a {@link StickyRecyclerHeadersAdapter} in a vertical list: each
 * header takes room above the first item of its section, and the header of the topmost visible
 * section stays pinned at the top until the next section's header pushes it away.
 *
 * <p>Header views are built and bound once per header id and then reused; {@link #invalidateHeaders}
 * drops them so they are built again.
 */
public class StickyRecyclerHeadersDecoration extends RecyclerView.ItemDecoration {

    private final StickyRecyclerHeadersAdapter<?> mAdapter;
    private final Map<Long, View> mHeaders = new HashMap<>();

    public StickyRecyclerHeadersDecoration(StickyRecyclerHeadersAdapter<?> adapter) {
        mAdapter = adapter;
    }

    /**
     * Forgets the built header views.
     */
    public void invalidateHeaders() {
        mHeaders.clear();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && startsSection(position)) {
            outRect.set(0, getHeader(parent, position).getHeight(), 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent,
                           @NonNull RecyclerView.State state) {
        int top = parent.getPaddingTop();
        boolean pinnedDrawn = false;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || !hasHeader(position)) {
                continue;
            }
            if (!pinnedDrawn) {
                pinnedDrawn = true;
                View header = getHeader(parent, position);
                int headerTop = Math.max(top, child.getTop() - (startsSection(position) ? header.getHeight() : 0));
                View next = nextSectionStart(parent, i + 1);
                if (next != null) {
                    int nextHeaderTop = next.getTop()
                            - getHeader(parent, parent.getChildAdapterPosition(next)).getHeight();
                    headerTop = Math.min(headerTop, nextHeaderTop - header.getHeight());
                }
                draw(canvas, parent, header, headerTop);
            } else if (startsSection(position)) {
                View header = getHeader(parent, position);
                draw(canvas, parent, header, child.getTop() - header.getHeight());
            }
        }
    }

    private View nextSectionStart(RecyclerView parent, int fromChild) {
        for (int i = fromChild; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && startsSection(position)) {
                return child;
            }
        }
        return null;
    }

    private static void draw(Canvas canvas, RecyclerView parent, View header, int top) {
        canvas.save();
        canvas.translate(parent.getPaddingLeft(), top);
        header.draw(canvas);
        canvas.restore();
    }

    private boolean hasHeader(int position) {
        return mAdapter.getHeaderId(position) >= 0;
    }

    private boolean startsSection(int position) {
        long id = mAdapter.getHeaderId(position);
        return id >= 0 && (position == 0 || id != mAdapter.getHeaderId(position - 1));
    }

    /**
     * The built header of this position's section, measured and laid out to the list's width.
     */
    private View getHeader(RecyclerView parent, int position) {
        long id = mAdapter.getHeaderId(position);
        View header = mHeaders.get(id);
        if (header == null) {
            header = createHeader(mAdapter, parent, position);
            mHeaders.put(id, header);
        }
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        if (header.isLayoutRequested() || header.getWidth() != width) {
            ViewGroup.LayoutParams lp = header.getLayoutParams();
            int lpHeight = lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : lp.height;
            header.measure(
                    View.MeasureSpec.makeMeasureSpec(Math.max(width, 0), View.MeasureSpec.EXACTLY),
                    ViewGroup.getChildMeasureSpec(
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), 0, lpHeight));
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        }
        return header;
    }

    private static <VH extends RecyclerView.ViewHolder> View createHeader(
            StickyRecyclerHeadersAdapter<VH> adapter, RecyclerView parent, int position) {
        VH holder = adapter.onCreateHeaderViewHolder(parent);
        adapter.onBindHeaderViewHolder(holder, position);
        return holder.itemView;
    }
}
