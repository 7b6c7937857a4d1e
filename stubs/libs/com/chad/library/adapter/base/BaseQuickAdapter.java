// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), not served in this API; only the
// members the app calls.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter over a list of items. Subclasses bind one row in {@link #convert}.
 *
 * <p>Adapter positions: all header views share one item at position 0, then come the data rows,
 * then one item holding all footer views. Load more: once a listener is set, binding the last data
 * row asks for the next page (at most one request at a time) until {@link #loadMoreEnd} is called.
 *
 * @param <T> the item type
 * @param <K> the holder type; only {@link BaseViewHolder} itself is created
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    protected static final String TAG = BaseQuickAdapter.class.getSimpleName();

    private static final int HEADER_VIEW = -0x111;
    private static final int FOOTER_VIEW = -0x333;

    /** Set from the parent of the first created row, unless a subclass sets it first. */
    protected Context mContext;
    protected List<T> mData;

    private final int mLayoutResId;
    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;

    private RequestLoadMoreListener mLoadMoreListener;
    private RecyclerView mLoadMoreRecyclerView;
    private boolean mLoading;
    private boolean mLoadMoreEnd;

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        mLayoutResId = layoutResId;
        mData = new ArrayList<>();
    }

    public BaseQuickAdapter(@Nullable List<T> data) {
        mLayoutResId = 0;
        mData = data == null ? new ArrayList<>() : data;
    }

    /**
     * Binds one data row.
     */
    protected abstract void convert(K helper, T item);

    // ---------------------------------------------------------------- data

    /**
     * Shows this list (kept by reference) instead of the current one, and allows load more again.
     */
    public void setNewData(@Nullable List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        mLoading = false;
        mLoadMoreEnd = false;
        notifyDataSetChanged();
    }

    /**
     * Appends the items after the current data rows.
     */
    public void addData(@NonNull Collection<? extends T> newData) {
        int start = mData.size();
        mData.addAll(newData);
        notifyItemRangeInserted(getHeaderLayoutCount() + start, newData.size());
    }

    @NonNull
    public List<T> getData() {
        return mData;
    }

    /**
     * Returns the item at this index of the data, or null when out of range.
     */
    @Nullable
    public T getItem(int position) {
        if (position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    // ---------------------------------------------------------------- headers and footers

    public int addHeaderView(View header) {
        return addHeaderView(header, -1);
    }

    /**
     * Adds the view to the header item at this index (-1 or past the end: last) and returns the
     * index it got.
     */
    public int addHeaderView(View header, int index) {
        if (mHeaderLayout == null) {
            mHeaderLayout = newContainer(header.getContext());
        }
        boolean wasShown = getHeaderLayoutCount() == 1;
        index = addToContainer(mHeaderLayout, header, index);
        if (!wasShown) {
            notifyItemInserted(0);
        }
        return index;
    }

    public void removeHeaderView(View header) {
        if (getHeaderLayoutCount() == 0) {
            return;
        }
        mHeaderLayout.removeView(header);
        if (getHeaderLayoutCount() == 0) {
            notifyItemRemoved(0);
        }
    }

    public int addFooterView(View footer) {
        return addFooterView(footer, -1);
    }

    /**
     * Adds the view to the footer item at this index (-1 or past the end: last) and returns the
     * index it got.
     */
    public int addFooterView(View footer, int index) {
        if (mFooterLayout == null) {
            mFooterLayout = newContainer(footer.getContext());
        }
        boolean wasShown = getFooterLayoutCount() == 1;
        index = addToContainer(mFooterLayout, footer, index);
        if (!wasShown) {
            notifyItemInserted(getItemCount() - 1);
        }
        return index;
    }

    private static LinearLayout newContainer(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    private static int addToContainer(LinearLayout container, View view, int index) {
        detach(view);
        if (index < 0 || index > container.getChildCount()) {
            index = container.getChildCount();
        }
        container.addView(view, index);
        return index;
    }

    /** 1 while any header view is added: all of them share the item at position 0. */
    private int getHeaderLayoutCount() {
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    private int getFooterLayoutCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    // ---------------------------------------------------------------- load more

    public interface RequestLoadMoreListener {

        void onLoadMoreRequested();
    }

    /**
     * Turns load more on. The listener is called on the RecyclerView's thread after the last data
     * row binds.
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        mLoadMoreListener = listener;
        mLoadMoreRecyclerView = recyclerView;
        mLoading = false;
        mLoadMoreEnd = false;
    }

    /**
     * The requested page has arrived; the next bind of the last row may ask again.
     */
    public void loadMoreComplete() {
        mLoading = false;
    }

    /**
     * There are no more pages; no more requests until setNewData. No "no more data" footer is
     * drawn, so {@code gone} has nothing to hide.
     */
    public void loadMoreEnd(boolean gone) {
        mLoading = false;
        mLoadMoreEnd = true;
    }

    public boolean isLoading() {
        return mLoading;
    }

    private void requestLoadMore() {
        if (mLoadMoreListener == null || mLoading || mLoadMoreEnd) {
            return;
        }
        mLoading = true;
        // Posted, because the listener may change the data, which a RecyclerView refuses while it
        // lays out.
        mLoadMoreRecyclerView.post(mLoadMoreListener::onLoadMoreRequested);
    }

    // ---------------------------------------------------------------- RecyclerView.Adapter

    @Override
    public int getItemCount() {
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = getHeaderLayoutCount();
        if (position < headers) {
            return HEADER_VIEW;
        }
        int index = position - headers;
        if (index < mData.size()) {
            return dataViewType(index);
        }
        return FOOTER_VIEW;
    }

    /**
     * The view type of a data row; one type unless a subclass registers several.
     */
    int dataViewType(int index) {
        return 0;
    }

    /**
     * The layout of a data row of this view type.
     */
    int layoutForType(int viewType) {
        return mLayoutResId;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view;
        if (viewType == HEADER_VIEW) {
            view = detach(mHeaderLayout);
        } else if (viewType == FOOTER_VIEW) {
            view = detach(mFooterLayout);
        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(layoutForType(viewType), parent, false);
        }
        return (K) new BaseViewHolder(view);
    }

    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == HEADER_VIEW || viewType == FOOTER_VIEW) {
            return;
        }
        int index = position - getHeaderLayoutCount();
        convert(holder, getItem(index));
        if (index == mData.size() - 1) {
            requestLoadMore();
        }
    }
}
