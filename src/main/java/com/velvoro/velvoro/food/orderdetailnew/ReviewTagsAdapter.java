/*
 * Supplies one tag view per string to a FlowLayout. Each view inflates dialog_reward_driver_tag,
 * puts the string into tv_name and gets a fixed red background drawable and orange text colour.
 */
package com.velvoro.velvoro.food.orderdetailnew;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.velvoro.velvoro.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

public class ReviewTagsAdapter extends TagAdapter<String> {

    /**
     * Used only to resolve the text colour; inflation uses the parent's context instead.
     */
    private Context context;

    public ReviewTagsAdapter(Context context,String[] datas) {
        super(datas);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, String o) {
        // Inflated with attachToRoot false; the view is returned for the layout to add rather than
        // attached here.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .dialog_reward_driver_tag, parent, false);
        TextView tvTag = view.findViewById(R.id.tv_name);
        tvTag.setText(o);
        tvTag.setBackgroundResource(R.drawable.bg_tv_common_red);
        tvTag.setTextColor(context.getResources().getColor(R.color.colorOrangeFF6348));
        return view;
    }

}
