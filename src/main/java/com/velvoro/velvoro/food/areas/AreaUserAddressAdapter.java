/*
 * Renders the user's saved AddressEntity records in the same row layout as the place list, showing
 * each address and forwarding the tapped entity to an AddressPlaceSelectListener. The constructor
 * and callback interface are package-private, so only this package can create or listen to it.
 */
package com.velvoro.velvoro.food.areas;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.AddressEntity;
import com.velvoro.velvoro.food.utils.StringBuilderUntil;

public class AreaUserAddressAdapter extends BaseQuickAdapter<AddressEntity, BaseViewHolder> {

    private AddressPlaceSelectListener mListener;

    AreaUserAddressAdapter(AddressPlaceSelectListener listener) {
        super(R.layout.fragmemt_area_address_item);
        this.mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressEntity item) {
        helper.setText(R.id.tv_location, StringBuilderUntil.checkNullString(item.getAddress()));
        // Replacing the listener on each bind keeps a recycled row from reporting the address it
        // showed before.
        helper.itemView.setOnClickListener(view -> {
            mListener.onPlaceClicked(item);
        });
    }

    interface AddressPlaceSelectListener {
        void onPlaceClicked(AddressEntity place);
    }
}
