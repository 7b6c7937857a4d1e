/*
 * Shows a loading dialog whose image plays a frame animation once the dialog is shown. Each
 * constructor applies the shared style and calls init, which inflates the layout and keeps the
 * image view for show() to animate.
 */
package com.velvoro.velvoro.food.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvoro.velvoro.R;

@SuppressLint("InflateParams")
public class LoadingDialog extends Dialog {

    private CircularBar bar;
    private TextView msg;
    private Context context;
    /**
     * Must be static, because super(context, theme) runs before any instance field can be read.
     */
    private static int theme=R.style.Dialog;
    ImageView eventImage;

    public LoadingDialog(Context context) {
        super(context, theme);
        this.context = context;
        init();
        setMessage(null);
    }

    public LoadingDialog(Context context, String message) {
        super(context, theme);
        this.context = context;
        init();
        setMessage(message);
    }

    public LoadingDialog(Context context, int messageId) {
        super(context, theme);
        this.context = context;
        init();
        setMessage(messageId);
    }

    private void init() {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        setContentView(v);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(R.color.colorBackgroundTransparent);
        }

        eventImage = (ImageView) v.findViewById(R.id.iv_event);

    }

    public void setMessage(String message) {
    }

    public void setMessage(int messageId) {
    }

    public void show() {
        super.show();

        // The image's background must be an AnimationDrawable, or this cast throws
        // ClassCastException.
        AnimationDrawable  animationDrawable = (AnimationDrawable) eventImage.getBackground();
        // Queued with post, so the animation starts on a later pass of the UI thread instead of
        // inside show().
        eventImage.post(() -> animationDrawable.run());

    }

    public void dismiss() {
        super.dismiss();
    }

}
