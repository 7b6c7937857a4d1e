/*
 * Lists PlaceEntity predictions as rows showing each description, and reports the tapped
 * PlaceEntity to the PlaceSelectListener passed to the constructor.
 */
package com.velvoro.velvoro.food.areas;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.GooglePlaceEntity;
import com.velvoro.velvoro.food.utils.StringBuilderUntil;

public class AreaGoogleAddressAdapter extends BaseQuickAdapter<GooglePlaceEntity.PlaceEntity, BaseViewHolder> {

    private PlaceSelectListener mListener;

    public AreaGoogleAddressAdapter(PlaceSelectListener listener) {
        super(R.layout.fragmemt_area_address_item);
        this.mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, GooglePlaceEntity.PlaceEntity item) {
        // The description goes through StringBuilderUntil.checkNullString before display instead
        // of being set on the TextView directly.
        helper.setText(R.id.tv_location, StringBuilderUntil.checkNullString(item.getmDescription()));
        helper.itemView.setOnClickListener(view -> {
            mListener.onPlaceClicked(item);
        });
    }

    /**
     * Implemented by the owner of the adapter; it receives the exact item bound to the clicked
     * row.
     */
    public interface PlaceSelectListener {
        void onPlaceClicked(GooglePlaceEntity.PlaceEntity place);
    }
}
