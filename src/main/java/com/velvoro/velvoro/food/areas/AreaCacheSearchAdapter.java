/*
 * Shows cached search strings as a clickable list, one row per string, and hands the tapped string
 * back to the listener given at construction.
 */
package com.velvoro.velvoro.food.areas;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvoro.velvoro.R;

public class AreaCacheSearchAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private AreaCacheSearchSelectListener mListener;

    public AreaCacheSearchAdapter(AreaCacheSearchSelectListener listener) {
        super(R.layout.fragmemt_area_address_history_item);
        this.mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_location, item);
        // A new click listener is set on every bind because recycled rows are reused for different
        // strings, so the callback always gets the string now shown.
        helper.itemView.setOnClickListener(view -> {
            mListener.onCacheSearchSelectClicked(item);
        });
    }

    public interface AreaCacheSearchSelectListener {
        void onCacheSearchSelectClicked(String result);
    }
}
