/*
 * Renders each tag string as a tappable chip for a flow layout and toggles its selection on tap.
 * Selection flags live in a caller-supplied list indexed by tag position, so the owner can reset
 * them between tag sets.
 */
package com.velvoro.velvoro.food.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.velvoro.velvoro.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class RewardDriverAdapter extends TagAdapter<String>{
    private RewardDriverAdapter.TagsLisener mItemListener;
    /**
     * Must hold one entry per tag, because clicks index it by position; a null entry makes that
     * chip ignore taps.
     */
    private List<Boolean> isSelected;
    public RewardDriverAdapter(List<String> datas , List<Boolean> isSelected , RewardDriverAdapter.TagsLisener itemListener) {
        super(datas);
        this.mItemListener = itemListener;
        this.isSelected = isSelected;
    }

    @Override
    public View getView(FlowLayout parent, final int position, String t) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_reward_driver_tag, parent, false);
        TextView textView = view.findViewById(R.id.tv_name);
        textView.setText(t);

        // Flips the shared flag first, then paints the chip red when selected or gray when
        // deselected and reports the tag with its new state, so tapping twice reports true and
        // then false.
        view.setOnClickListener(v -> {
            if(isSelected.get(position) != null){
                isSelected.set(position,!isSelected.get(position));
                if (isSelected.get(position)){
                    textView.setBackgroundResource(R.drawable.bg_tv_common_red);
                    mItemListener.onTagSelected(t,isSelected.get(position));
                } else {
                    textView.setBackgroundResource(R.drawable.bg_tv_common_gray);
                    mItemListener.onTagSelected(t,isSelected.get(position));
                }
            }

        });
        return view;
    }

    public interface TagsLisener{
        void onTagSelected(String tag, boolean selected);
    }
}
