/*
 * Turns a list of RecommendKeyWordEntity into tag views for a FlowLayout. Each getView call
 * inflates a new keyword item, shows the entity's keyword, and sets a click that hands that entity
 * to the listener supplied with the list.
 */
package com.velvoro.velvoro.food.search;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.RecommendKeyWordEntity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

class TopSearchKeywordsAdapter extends TagAdapter<RecommendKeyWordEntity> {
    private OptionItemItemListener mItemListener;

    TopSearchKeywordsAdapter(List<RecommendKeyWordEntity> datas,
                             OptionItemItemListener itemListener) {
        super(datas);
        mItemListener = itemListener;

    }

    @Override
    public View getView(FlowLayout parent, int position, RecommendKeyWordEntity entity) {
        // Inflating with attachToRoot false takes the FlowLayout's layout parameters but leaves
        // adding the view to the FlowLayout itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_search_keyword_item, parent, false);
        TextView tv_name = inflate.findViewById(R.id.tv_name);
        inflate.setOnClickListener(v -> mItemListener.onItemClick(entity));
        tv_name.setText(entity.getKeyword());
        return inflate;
    }

    interface OptionItemItemListener {
        void onItemClick(RecommendKeyWordEntity keyWordEntity);
    }
}
