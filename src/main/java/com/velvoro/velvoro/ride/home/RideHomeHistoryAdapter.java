/*
 * Shows ride history entries as list rows, putting each entry's title and address into the row
 * layout and reporting a tapped row's entity to the listener given at construction.
 */
package com.velvoro.velvoro.ride.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.ride.ridedata.entity.RideHistoryEntity;

public class RideHomeHistoryAdapter extends BaseQuickAdapter<RideHistoryEntity, BaseViewHolder> {

    public interface IRideHomeHistoryItemClickListener {
        void onItemClick(RideHistoryEntity entity);
    }

    private IRideHomeHistoryItemClickListener listener;

    /**
     * A null listener is accepted, and taps are then ignored.
     */
    RideHomeHistoryAdapter(IRideHomeHistoryItemClickListener listener) {
        super(R.layout.item_ride_history);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, RideHistoryEntity item) {
        helper.setText(R.id.txt_ride_home_history_title, item.getTitle())
                .setText(R.id.txt_ride_home_history_address, item.getAddress());
        // The click handler is set again on every bind, so a recycled row always reports the
        // entity it currently shows, not an earlier one.
        helper.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(item);
            }
        });
    }
}
