/*
 * Shows a first-order coupon popup built from global settings. The constructor stores the settings
 * and inflates the layout immediately. It then fills in the amount text and wires the close and
 * confirm views, and both of those only hide the dialog. If the settings or their first-discount
 * entry is null, the dialog is hidden straight away and no text or click handlers are set.
 */
package com.velvoro.velvoro.food.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.source.remote.response.GlobalSettingResponse;

public class CouponDialog extends Dialog {

  private Context mContext;
  private DialogListener mDialogListener;
  private GlobalSettingResponse mGloabalSettingResponse;

  public CouponDialog(Context context, GlobalSettingResponse globalSettingResponse) {
    super(context);
    mContext = context;
    mGloabalSettingResponse = globalSettingResponse;
    init();
  }

  private void init() {
    View layout = LayoutInflater.from(mContext).inflate(R.layout.dialog_coupon, null);
    setContentView(layout);
    if (getWindow() != null) {
      getWindow().setBackgroundDrawableResource(R.color.colorBackgroundTransparent);
    }

    // Either null check short-circuits, so getAmount is never reached when the discount entry is
    // missing.
    if (null == mGloabalSettingResponse || null == mGloabalSettingResponse.getmFirstDicount()) {
      hide();
    } else {
      float couponAmount = mGloabalSettingResponse.getmFirstDicount().getAmount();
      TextView tvAmount = findViewById(R.id.tv_coupon_amount);
      // The float amount is passed as a format argument to the string resource, so how it is
      // printed depends on that resource's placeholder.
      String strTitle = mContext.getResources().getString(R.string.global_dialog_coupon_amount, couponAmount);
      tvAmount.setText(strTitle);

      layout.findViewById(R.id.iv_dismiss).setOnClickListener(v -> hide());
      layout.findViewById(R.id.ll_comfirm_get_coupon).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          hide();
        }
      });
    }
  }

  public interface DialogListener {
    void onConfirm();
  }
}
