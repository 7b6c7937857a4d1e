/*
 * Shows area entries in a list where entries flagged as titles render as section headers and the
 * rest as selectable area names. The highlight follows a nonzero near-area id stored in
 * PreferenceEntity, otherwise the id set through setSelectAreaId. As a SectionIndexer it builds
 * one section per distinct uppercase first letter of the names and records the first item index
 * for each. getSections must run before getPositionForSection, which reads the positions it fills.
 */
package com.velvoro.velvoro.food.areas;

import android.view.View;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.AreaEntity;
import com.velvoro.velvoro.food.data.PreferenceEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Show a list of areas.
 */
class AreasAdapter extends BaseQuickAdapter<AreaEntity, BaseViewHolder> implements SectionIndexer {

    /**
     * Scratch list of names, cleared and rebuilt on each getSections call.
     */
    private List<String> mDataArray;
    /**
     * First item index for each section, in the same order as the array getSections returns; null
     * until getSections runs with data.
     */
    private ArrayList<Integer> mSectionPositions;
    private AreaItemListener mItemListener;
    /**
     * Defaults to 0, which highlights nothing unless some area has id 0.
     */
    private int mSelectAreaId;

    AreasAdapter(AreaItemListener itemListener) {
        super(R.layout.fragment_areas_item);
        this.mItemListener = itemListener;
        mDataArray = new ArrayList<>();
    }


    @Override
    protected void convert(BaseViewHolder helper, AreaEntity item) {
        if (item == null) {
            return;
        }

        // Title rows show tv_title and hide the name view, and no click listener is attached to
        // them.
        if (item.getmTitle()) {
            helper.itemView.setClickable(false);
            helper.setVisible(R.id.tv_title, true);
            helper.setVisible(R.id.tv_area_name, false);
            helper.setText(R.id.tv_title, item.getName());
        } else {
            helper.setText(R.id.tv_area_name, item.getName());
            helper.itemView.setBackgroundResource(R.color.colorBackgroundWhite);
            helper.setVisible(R.id.tv_title, false);
            helper.setVisible(R.id.tv_area_name, true);

            // a chosen near area takes precedence over the selected area
            if (PreferenceEntity.getNearAreaId() != 0) {
                if (item.getId() == PreferenceEntity.getNearAreaId()) {
                    helper.getView(R.id.tv_area_name).setSelected(true);
                } else {
                    helper.getView(R.id.tv_area_name).setSelected(false);
                }
            } else {
                // For example, with near id 0 and mSelectAreaId 5, only the row whose id is 5 is
                // selected; the else branches clear the flag left on recycled rows.
                if (item.getId() == mSelectAreaId) {
                    helper.getView(R.id.tv_area_name).setSelected(true);
                } else {
                    helper.getView(R.id.tv_area_name).setSelected(false);
                }
            }


            helper.itemView.setOnClickListener(v -> {
                mItemListener.onAreaClick(item);
            });

        }


    }


    @Override
    public int addHeaderView(View header) {
        return super.addHeaderView(header);
    }

    public void setSelectAreaId(int selectAreaId) {
        this.mSelectAreaId = selectAreaId;
    }

    @Override
    public Object[] getSections() {
        int i,size;
        // Empty data yields null rather than an empty array.
        if(mData.size()==0){
            return null;
        }
        mDataArray.clear();
        for(AreaEntity area : mData){
            mDataArray.add(area.getName());
        }
        List<String> sections = new ArrayList<>(26);
        mSectionPositions = new ArrayList<>(26);
        for (i = 0, size = mDataArray.size(); i < size; i++) {
            // Trace: names "Akoka", "apapa", "Berger" give sections A and B at positions 0 and 2,
            // since "apapa" uppercases to an existing A. charAt(0) needs every name to be
            // non-empty.
            String section = String.valueOf(mDataArray.get(i).charAt(0)).toUpperCase();
            if (!sections.contains(section)) {
                sections.add(section);
                // Positions are indices into mData, so they do not count any header view added to
                // the adapter.
                mSectionPositions.add(i);
            }
        }


        return sections.toArray(new String[0]);
    }

    @Override
    public int getPositionForSection(int i) {
        return mSectionPositions.get(i);
    }

    @Override
    public int getSectionForPosition(int i) {
        return 0;
    }

    /**
     * Holds tv_area_name and v_border, bound by ButterKnife when constructed on a row view.
     */
    static class ViewHolder {
        @BindView(R.id.tv_area_name)
        TextView tvAreaName;
        @BindView(R.id.v_border)
        View vBorder;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Listener for clicks on areas in the list.
     */
    interface AreaItemListener {

        /**
         * Called with the non-title AreaEntity of the tapped row.
         */
        void onAreaClick(AreaEntity clickedArea);
    }
}
