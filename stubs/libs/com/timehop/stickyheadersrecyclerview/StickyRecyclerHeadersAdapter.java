// Stand-in for timehop sticky-headers-recyclerview (com.timehop.stickyheadersrecyclerview), served only
// for the support-library RecyclerView; this one is for androidx. Only the members the app calls.
package com.timehop.stickyheadersrecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The section headers of an adapter for {@link StickyRecyclerHeadersDecoration}. A header is drawn
 * above every position whose header id differs from the previous position's; a negative id means
 * no header.
 */
public interface StickyRecyclerHeadersAdapter<VH extends RecyclerView.ViewHolder> {

    long getHeaderId(int position);

    VH onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(VH holder, int position);
}
