/*
 * Turns each shop tag into a pill view whose text uses the tag's colour and whose background is a
 * faint version of the same colour.
 */
package com.velvoro.velvoro.food.shops;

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

public class ShopsTagsAdapter extends TagAdapter<TagsEntity> {
    public ShopsTagsAdapter(List<TagsEntity> datas) {
        super(datas);
    }


    @Override
    public View getView(FlowLayout parent, int position, TagsEntity tagsEntity) {
        // The parent is used for layout parameters, but the view is not attached here; getView
        // only returns it.
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_shops_item_tag, parent, false);
        TextView tv_name = rootView.findViewById(R.id.tv_name);
        tv_name.setText(tagsEntity.getTag());
        // mutate() gives this view its own copy of the background state, so recolouring one tag
        // does not change other tags that share the drawable.
        GradientDrawable drawable = (GradientDrawable) tv_name.getBackground().mutate();
        String color = tagsEntity.getColor();
        // Insert "1A" alpha after '#' for a translucent background of the tag color
        StringBuilder bg_color = new StringBuilder(color);
        bg_color.insert(1, "1A");
        // Example: "#FF5500" becomes "#1AFF5500". The tag colour has to be in "#RRGGBB" form for
        // the result to parse.
        drawable.setColor(Color.parseColor(bg_color.toString()));
        // A stroke of width 0 removes the border.
        drawable.setStroke(0, 0);
        tv_name.setTextColor(Color.parseColor(color));
        return rootView;
    }
}
