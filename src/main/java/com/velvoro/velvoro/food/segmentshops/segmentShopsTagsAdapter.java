/*
 * Renders each tag in a flow layout as a text view inflated from fragment_shops_item_tag. The tag
 * text is drawn in the tag's color over a faint fill of that same color, with no border.
 */
package com.velvoro.velvoro.food.segmentshops;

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

class segmentShopsTagsAdapter extends TagAdapter<TagsEntity> {


    segmentShopsTagsAdapter(List<TagsEntity> data) {
        super(data);
    }

    @Override
    public View getView(FlowLayout parent, int position, TagsEntity item) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_shops_item_tag, parent, false);
        final TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        tvName.setText(item.getTag());
        // mutate gives this view its own drawable state, so recoloring it does not change other
        // tags that share the same background.
        GradientDrawable drawable = (GradientDrawable) tvName.getBackground().mutate();

        // Background uses the tag color with a translucent alpha inserted after '#'
        String color = item.getColor();
        StringBuilder sb = new StringBuilder(color);
        // For example, "#FF5722" becomes "#33FF5722", which parseColor reads as #AARRGGBB with
        // alpha 0x33, or 51 of 255. The color must be six-digit #RRGGBB; a longer value would give
        // too many digits and make parseColor throw IllegalArgumentException.
        sb.insert(1, "33");
        String s = sb.toString();
        Log.d("debug", "getView: " + s);
        drawable.setColor(Color.parseColor(s));
        // A stroke width of 0 removes any border set in the layout's background.
        drawable.setStroke(0, 0);

        // The text uses the original color without the added alpha, so it stays opaque against the
        // faint fill.
        tvName.setTextColor(Color.parseColor(color));
        return view;
    }
}
