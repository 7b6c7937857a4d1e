/*
 * Promotional event popup whose layout is chosen by the event's app-resource type. The constructor
 * reads the amount and type from the entity and calls init. init inflates the matching layout,
 * starts the frame animation on its image, makes the window background transparent and wires
 * cancel and confirm. Confirm hands the stored entity to the listener and dismisses, while cancel
 * only hides.
 */
package com.velvoro.velvoro.food.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.EventPackageEntity;
import com.velvoro.velvoro.food.data.source.remote.response.GlobalSettingResponse;

public class EventDialog extends Dialog {

  private Context mContext;
  private DialogListener mDialogListener;
  private GlobalSettingResponse mGloabalSettingResponse;
  private float mPackageAmount;
  private String mEventType;
  private EventPackageEntity mEvent;

  public EventDialog(Context context, EventPackageEntity event, DialogListener dialogListener) {
    super(context);
    mContext = context;
    mDialogListener = dialogListener;
    mEvent = event;
    mPackageAmount = event.getShowAmount();
    // init switches on mEventType, so a null type throws there; the constructor also needs a
    // non-null event.
    mEventType = event.getmAppResource();
    init();
  }

  private void init() {
    View layout;
    // "noobpackage" shows the amount, and "thanks_giving" uses its own layout with no amount. Any
    // other type falls back to the noobpackage layout without setting the amount text, so that
    // text keeps the layout's default.
    switch (mEventType) {
      case "noobpackage":
        layout = LayoutInflater.from(mContext).inflate(R.layout.dialog_noob_package_event, null);
        setContentView(layout);
        TextView tvPackageAmount = layout.findViewById(R.id.tv_package_amount);
        // Float.toString prints the raw float, so 5f is shown as "5.0".
        tvPackageAmount.setText(Float.toString(mPackageAmount));

        ImageView imageView = layout.findViewById(R.id.iv_event);
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
        // The image background must be an AnimationDrawable or the cast throws ClassCastException;
        // posting run() to the view's queue defers starting the frames until the view processes
        // its queue.
        imageView.post(() -> animationDrawable.run());
        break;
      case "thanks_giving":
        layout = LayoutInflater.from(mContext).inflate(R.layout.dialog_thanks_giving, null);
        setContentView(layout);
        ImageView ivEvent = layout.findViewById(R.id.iv_event);
        AnimationDrawable anim = (AnimationDrawable) ivEvent.getBackground();
        ivEvent.post(() -> anim.run());
        break;
      default:
        layout = LayoutInflater.from(mContext).inflate(R.layout.dialog_noob_package_event, null);
        setContentView(layout);

        ImageView imageView4 = layout.findViewById(R.id.iv_event);
        AnimationDrawable animationDrawable4 = (AnimationDrawable) imageView4.getBackground();
        imageView4.post(() -> animationDrawable4.run());
        break;
    }
    if (getWindow() != null) {
      getWindow().setBackgroundDrawableResource(R.color.colorBackgroundTransparent);
    }

    // layout is assigned in every switch branch, so it is always set here.
    layout.findViewById(R.id.v_cancle).setOnClickListener(v -> hide());
    layout.findViewById(R.id.v_comfirm).setOnClickListener(v -> {
      // mDialogListener is called without a null check, so confirming requires a listener.
      mDialogListener.onConfirm(mEvent);
      dismiss();
    });
  }

  public interface DialogListener {
    void onConfirm(EventPackageEntity event);
  }
}
