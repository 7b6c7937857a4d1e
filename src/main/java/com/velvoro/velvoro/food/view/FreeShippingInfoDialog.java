/*
 * Collects a contact name and phone for a free-shipping offer. init shows the address as given and
 * builds a description from two formatted string resources using the start threshold and the
 * discount. It also attaches a US phone formatter to the phone field. Confirm passes the shop id,
 * name and phone to the listener and dismisses only when both fields are non-empty; cancel just
 * dismisses.
 */
package com.velvoro.velvoro.food.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.utils.textWatcher.UsPhoneNumberFormatter;

import java.lang.ref.WeakReference;

public class FreeShippingInfoDialog extends Dialog {
  private float mdiscountAmount;
  private float mStarAt;
  private String mAddress;
  private FreeShippingInfoDialogListener mDialogListener;
  private Context mContext;
  private int mShopId;

  public FreeShippingInfoDialog(Context context, FreeShippingInfoDialogListener dialogListener, int shopId,
                                String address, float startAt, float discount) {
    super(context);
    mAddress = address;
    mContext = context;
    mStarAt = startAt;
    mDialogListener = dialogListener;
    mdiscountAmount = discount;
    mShopId = shopId;
    init();
  }

  private void init() {
    View layout = LayoutInflater.from(mContext).inflate(R.layout.dialog_free_shipping_info, null);
    setContentView(layout);
    if (getWindow() != null) {
      getWindow().setBackgroundDrawableResource(R.color.colorBackgroundTransparent);
    }
    TextView tvAddress = (TextView) layout.findViewById(R.id.et_free_address);
    EditText etFreePhone = (EditText) layout.findViewById(R.id.et_free_phone);
    EditText etFreeName = (EditText) layout.findViewById(R.id.et_free_name);
    TextView tvFreeShippingDescription = (TextView) layout.findViewById(R.id.tv_free_shipping_description);

    // Both resources take a float as a format argument, and the two results are joined with no
    // separator, so any spacing must come from the resource text.
    String strStartAt = mContext.getResources().getString(R.string.fragment_free_shipping_points_start, mStarAt);
    String strDelivery = mContext.getResources().getString(R.string.fragment_free_shipping_points_delivery, mdiscountAmount);
    tvFreeShippingDescription.setText(strStartAt+ strDelivery);

    tvAddress.setText(mAddress);
    // The formatter gets the phone field only through a WeakReference.
    etFreePhone.addTextChangedListener(new UsPhoneNumberFormatter(new WeakReference<EditText>(etFreePhone)));
    layout.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    layout.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
      String etName = etFreeName.getText().toString();
      String etPhone = etFreePhone.getText().toString();
      // The check uses the raw text, not trimmed text, so a name of only spaces passes; for
      // example, name " " with phone "555" reaches the listener.
      if (etName.equals("") || etPhone.equals("")) {
        return;
      }
      // The text is read again here instead of reusing etName and etPhone, which yields the same
      // values.
      mDialogListener.onConfirm(mShopId, etFreeName.getText().toString(), etFreePhone.getText().toString());
      dismiss();
    });
  }

  public interface FreeShippingInfoDialogListener {
    void onConfirm(int mShopId, String contactName, String contactPhone);
  }
}
