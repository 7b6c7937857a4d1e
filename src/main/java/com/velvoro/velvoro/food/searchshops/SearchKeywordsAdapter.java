/*
 * Tag adapter for a flow layout that renders each keyword string as its own inflated chip and
 * passes the tapped keyword to the listener.
 */
package com.velvoro.velvoro.food.searchshops;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.velvoro.velvoro.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

class SearchKeywordsAdapter extends TagAdapter<String> {
    private OptionItemItemListener mItemListener;

    SearchKeywordsAdapter(List<String> datas, OptionItemItemListener onItemItemListener) {
        super(datas);
        this.mItemListener = onItemItemListener;
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        View view = mInflater.inflate(R.layout.fragment_search_keyword_item,
                parent, false);

        TextView mFeatureName = view.findViewById(R.id.tv_name);

        // The listener is called without a null check, so one must be supplied; the lambda
        // captures the keyword for this position.
        view.setOnClickListener(v -> mItemListener.onItemClick(s));

        mFeatureName.setText(s);
        return view;
    }

    interface OptionItemItemListener {
        void onItemClick(String keyword);
    }
}
