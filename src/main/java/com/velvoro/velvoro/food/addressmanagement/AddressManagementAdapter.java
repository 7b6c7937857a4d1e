/*
 * Shows saved addresses in a list. Each row routes its tap, its edit-button tap and its long-press
 * to AddressItemListener. The long-press goes through a confirm dialog first, and the boolean flag
 * tells a delete request apart from a plain selection.
 */
package com.velvoro.velvoro.food.addressmanagement;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.AddressEntity;
import com.velvoro.velvoro.food.view.GlobalConfirmOperationDialog;

class AddressManagementAdapter extends BaseQuickAdapter<AddressEntity, BaseViewHolder> {
    private AddressItemListener mItemListener;
    private int mAddressCount;
    GlobalConfirmOperationDialog mGlobalConfirmOperationDialog;

    AddressManagementAdapter(AddressItemListener addressItemListener) {
        super(R.layout.fragment_address_managment_item);
        mItemListener = addressItemListener;
    }

    public void setAddressCount(int addressCount) {
        mAddressCount = addressCount;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void convert(BaseViewHolder helper, AddressEntity item) {
        // All three texts are set only when the address is non-null, so a row whose address is
        // null keeps whatever text its view already held.
        if (item.getAddress() != null) {
            helper.setText(R.id.tv_address, item.getAddress())
                    .setText(R.id.tv_phone, item.gettel())
                    .setText(R.id.tv_name, item.getName());
        }
        // Listeners are reattached on every bind because row views are recycled. Each lambda
        // captures the current item, so a click acts on the entity now shown in that row.
        helper.itemView.setOnClickListener(v -> mItemListener.onAddressClick(item, false));
        FrameLayout llEdit = helper.getView(R.id.iv_edit_address);
        llEdit.setOnClickListener(v -> mItemListener.onEditClick(item));
        // A long-press never deletes directly. It opens a confirm dialog, and only confirming
        // calls onAddressClick with the delete flag set to true.
        GlobalConfirmOperationDialog.DialogListener mExitDialogListener =
                () -> mItemListener.onAddressClick(item, true);
        helper.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showExitDialog(mExitDialogListener);
                // Returning true consumes the long press, so the row's ordinary click listener
                // does not also fire.
                return true;
            }
        });
    }

    public void showExitDialog(GlobalConfirmOperationDialog.DialogListener listener) {
        // The dialog needs a context, so without one the request is ignored and no dialog appears.
        if (mContext == null) return;
        mGlobalConfirmOperationDialog = new GlobalConfirmOperationDialog
                (mContext, R.string.global_dialog_delet, listener);

        mGlobalConfirmOperationDialog.show();
    }

    /**
     * A ButterKnife holder for the row views; convert itself works through BaseViewHolder and does
     * not use this class.
     */
    static class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.iv_edit_address)
        ImageView ivEditAddress;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    interface AddressItemListener {
        /**
         * isDelet true asks for the entry to be deleted; false means the row was selected.
         */
        void onAddressClick(AddressEntity clickedAddress, Boolean isDelet);

        void onEditClick(AddressEntity editedAddress);
    }
}
