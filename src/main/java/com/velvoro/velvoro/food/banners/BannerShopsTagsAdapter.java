/*
 * Renders each TagsEntity as a chip in a flow layout, with text in the tag's color and a faint
 * background in the same hue. BannerShopsAdapter creates one per shop row.
 */
package com.velvoro.velvoro.food.banners;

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

class BannerShopsTagsAdapter extends TagAdapter<TagsEntity>{

    BannerShopsTagsAdapter(List<TagsEntity> datas){
        super(datas);
    }
    @Override
    public View getView(FlowLayout parent, int position, TagsEntity s) {
        LayoutInflater mInflater=LayoutInflater.from(parent.getContext());
        View v=mInflater.inflate(R.layout.fragment_shops_item_tag,parent,false);
        TextView tv=v.findViewById(R.id.tv_name);
        tv.setText(s.getTag());
        // mutate() gives this chip its own drawable state, so recoloring it does not change other
        // chips inflated from the same background.
        GradientDrawable myGrad =(GradientDrawable)tv.getBackground().mutate();
        StringBuilder sb = new StringBuilder(s.getColor());
        // Inserting "1A" after the '#' turns "#RRGGBB" into an ARGB string with alpha 0x1A (about
        // 10% opacity). For example, "#FF5500" becomes "#1AFF5500". Color.parseColor throws
        // IllegalArgumentException if the result is not a valid color string.
        sb.insert(1,"1A");
        myGrad.setColor(Color.parseColor(sb.toString()));
        myGrad.setStroke(0,0);
        tv.setTextColor(Color.parseColor(s.getColor()));
        return v;
    }
}
