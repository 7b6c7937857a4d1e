/*
 * Builds the tag views for a flow layout from a list of labels. A click on a tag toggles its
 * selected state and reports the new state to a listener. The selection flags live in the caller's
 * List<Boolean>, indexed by the same positions as the labels. That list must therefore be at least
 * as long as the data list, and the caller sees each toggle directly.
 */
package com.velvoro.velvoro.food.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.velvoro.velvoro.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class GlobalTagAdapter extends TagAdapter<String> {

    private List<Boolean> isSelected;
    private TagsListener mItemListener;

    public GlobalTagAdapter(List<String> datas, List<Boolean> isSelected,TagsListener ItemListener) {
        super(datas);
        this.mItemListener = ItemListener;
        this.isSelected = isSelected;
    }

    @Override
    public View getView(FlowLayout parent, int position, String o) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_shop_review_tag, parent, false);
        TextView tvName = (TextView) v.findViewById(R.id.tv_name);
        tvName.setText(o);
        v.setOnClickListener(view -> {

            // A null flag leaves the tag unchanged and skips the listener. Example: a flag that is
            // false becomes true, the tag turns orange and onTagSelected(label, true) is called.
            if (isSelected.get(position) != null) {
                isSelected.set(position, !isSelected.get(position));
                if (isSelected.get(position)) {
                    tvName.setBackgroundResource(R.color.colorTagOrange);
                    mItemListener.onTagSelected(o,isSelected.get(position));
                } else {
                    tvName.setBackgroundResource(R.color.colorBackgroundDarkGrey);
                    mItemListener.onTagSelected(o,isSelected.get(position));
                }
            }

        });

        return v;
    }
    public interface TagsListener {
        void onTagSelected(String type,boolean isSelected);
    }
}
