/*
 * Builds one tag chip per TagsEntity for a flow layout. Each chip shows the tag name in the
 * entity's color, on a borderless background filled with a translucent version of that same color.
 */
package com.velvoro.velvoro.food.searchshops;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.TagsEntity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

class SearchShopsTagsAdapter extends TagAdapter<TagsEntity> {

    SearchShopsTagsAdapter(List<TagsEntity> datas) {
        super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, TagsEntity tagsEntity) {

        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        View view = mInflater.inflate(R.layout.fragment_shops_item_tag,
                parent, false);
        TextView tv = view.findViewById(R.id.tv_name);
        tv.setText(tagsEntity.getTag());

        //背景
        GradientDrawable myGrad = (GradientDrawable) tv.getBackground().mutate();
        String color = tagsEntity.getColor();
        StringBuilder builder = new StringBuilder(color);
        // For a "#RRGGBB" value such as "#FF5722", inserting "33" after the '#' gives "#33FF5722",
        // which Color.parseColor reads as the same color with alpha 0x33. A color already in
        // "#AARRGGBB" form would become ten digits and make parseColor throw.
        builder.insert(1, "33");
        String newColor = builder.toString();
        Log.d("debug", "getView: " + newColor);
        // The background was mutated before this call, so the fill changes only this chip's
        // drawable and not every view sharing the layout's drawable state.
        myGrad.setColor(Color.parseColor(newColor));

        myGrad.setStroke(0, 0);
        tv.setTextColor(Color.parseColor(color));

        return view;
    }

}
