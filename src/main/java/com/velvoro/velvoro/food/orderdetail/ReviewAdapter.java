/*
 * Shows a list of text tags in a flow layout, each as a chip the user can toggle. Selection state
 * lives in a list of Booleans supplied by the caller and matched to the tags by position. A click
 * flips that entry, swaps the chip background and reports the tag with its new state to the
 * listener.
 */
package com.velvoro.velvoro.food.orderdetail;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.velvoro.velvoro.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class ReviewAdapter extends TagAdapter<String> {

    /**
     * Parallel to the tag data: entry i tells whether tag i is selected. The caller's list itself
     * is stored and mutated in place, so the caller sees each toggle.
     */
    private List<Boolean> isSelected;

    private TagsLisener mItemListener;


    public ReviewAdapter(List<String> datas, List<Boolean> selected, TagsLisener itemListener) {
        super(datas);
        mItemListener = itemListener;
        isSelected = selected;
    }


    @Override
    public View getView(FlowLayout parent, int position, String t) {
        View view =LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_shop_review_tag,parent,false);
        TextView tv = view.findViewById(R.id.tv_name);
        tv.setText(t);
        view.setOnClickListener(v -> {
            // A null entry makes the click do nothing: no toggle, no background change and no
            // listener call.
            if (isSelected.get(position) != null) {

                isSelected.set(position, !isSelected.get(position));

                // Both branches notify the listener with the new value; they differ only in the
                // background drawn.
                if (isSelected.get(position)) {
                    tv.setBackgroundResource(R.drawable.dialog_shop_review_tag_backgound_selected);
                    mItemListener.onTagSelected(t, isSelected.get(position));
                } else {
                    tv.setBackgroundResource(R.drawable.btn_bg_gray_semicircle);
                    mItemListener.onTagSelected(t, isSelected.get(position));
                }

            }
        });
        return view;
    }

    public interface TagsLisener {
        void onTagSelected(String tag, boolean isSelected);
    }

}
