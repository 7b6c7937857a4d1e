/*
 * Renders each TagsEntity as a label inside a FlowLayout, showing the tag text in the tag's color
 * over a faint background of the same hue.
 */
package com.velvoro.velvoro.food.eventshops;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.TagsEntity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

class EventShopsTagsAdapter extends TagAdapter<TagsEntity> {

    EventShopsTagsAdapter(List<TagsEntity> datas) {
        super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, TagsEntity tag) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_shops_item_tag,
                                                                     parent,
                                                                     false);
        TextView textView = view.findViewById(R.id.tv_name);
        textView.setText(tag.getTag());

        // mutate gives this view its own copy of the drawable state, so recoloring it does not
        // change other views that share the same background resource.
        GradientDrawable myGrad = (GradientDrawable) textView.getBackground().mutate();
        // 设置内部颜色
        String color = tag.getColor();
        StringBuilder builder = new StringBuilder(color);
        // Inserting 1A after the leading '#' turns #RRGGBB into #1ARRGGBB, which adds an alpha of
        // 0x1A (26 of 255, about 10% opacity). For example, #FF6600 becomes #1AFF6600. The tag
        // color must therefore be a six-digit #RRGGBB string.
        builder.insert(1, "1A");
        myGrad.setColor(Color.parseColor(builder.toString()));
        // 设置边框宽度和颜色
        myGrad.setStroke(0, 0);
        // 设置文字颜色
        textView.setTextColor(Color.parseColor(color));

        return view;
    }
}
