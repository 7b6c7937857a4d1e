/*
 * Shows a full-screen card with a title, description, image and button label, and passes two URLs
 * to a listener when the card is tapped. The constructor and setParams both store every value in
 * fields and then call init. init inflates a fresh layout, binds the fields into it and wires the
 * clicks. Title, content and button text must be non-null, because init calls equals on each.
 */
package com.velvoro.velvoro.food.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velvoro.velvoro.R;
import com.velvoro.velvoro.common.utils.glide.GlideApp;

public class GlobalActionCardDialog extends Dialog {

    private Context mContext;
    /**
     * The two URLs are used only as listener arguments on a card tap; an empty mbText means the
     * default confirm label is used.
     */
    private String  mContent,mTitle,mUrl,mOrgUrl,mImageUrl,mbText;
    private GlobalActionCardDialogListener mListener;

    public GlobalActionCardDialog(Context context,String orgUrl,String url,String title,String content,String imageurl,String btnTxt,GlobalActionCardDialogListener listener) {
        super(context);
        this.mContext = context;
        this.mContent = content;
        this.mOrgUrl = orgUrl;
        this.mTitle = title;
        this.mImageUrl = imageurl;
        this.mListener = listener;
        this.mUrl = url;
        this.mbText = btnTxt;
        init();
    }

    /**
     * Overwrites every stored value, including the context and listener, and rebuilds the content
     * view, so one instance can show a different card.
     */
    public void setParams(Context context,String orgUrl,String url,String title,String content,String imageurl,String btnTxt,GlobalActionCardDialogListener listener){
        this.mContext = context;
        this.mContent = content;
        this.mOrgUrl = orgUrl;
        this.mTitle = title;
        this.mImageUrl = imageurl;
        this.mListener = listener;
        this.mUrl = url;
        this.mbText = btnTxt;
        init();
    }

    private void init() {
        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_global_action_card_view, null);
        setContentView(v);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(R.color.colorBackgroundTransparent);
            // A transparent background, MATCH_PARENT size and the layout-fullscreen flag let the
            // layout cover the whole screen behind the status bar; the light-status-bar flag
            // requests dark status icons.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            getWindow().getAttributes().windowAnimations = R.style.dialogTransparent;
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN| View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
        TextView tvDesc = (TextView) v.findViewById(R.id.tv_desc);
        TextView tvConfirm = (TextView) v.findViewById(R.id.tv_confirm);
        ConstraintLayout clContainer = (ConstraintLayout) v.findViewById(R.id.rl_container);
        ImageView ivImage = (ImageView) v.findViewById(R.id.image);
        ImageView ivClose = (ImageView) v.findViewById(R.id.close);
        LinearLayout llContainer = (LinearLayout) v.findViewById(R.id.ll_container);

        tvTitle.setText(mTitle);
        // An empty title or description is set GONE, so it takes no space in the layout.
        tvTitle.setVisibility(mTitle.equals("") ? View.GONE : View.VISIBLE);
        tvDesc.setText(mContent);
        tvDesc.setVisibility(mContent.equals("") ? View.GONE : View.VISIBLE);
        ivImage.setVisibility(View.VISIBLE);
        // The same default image is shown while loading and if the load fails.
        GlideApp.with(mContext).load(mImageUrl).placeholder(R.mipmap.default_img_large).error(R.mipmap.default_img_large).into(ivImage);
        tvConfirm.setText(mbText.equals("") ? getContext().getString(R.string.fragment_confirm_dialog_confirm_label) : mbText);

        // Raises the close icon above its siblings so it draws on top and gets the tap.
        ivClose.bringToFront();
        ivClose.setOnClickListener(view -> {
            dismiss();
        });

        // Closes first, then hands both URLs to the listener, which must be non-null.
        clContainer.setOnClickListener(view -> {
            dismiss();
            mListener.onRedirect(mOrgUrl,mUrl);
        });

        llContainer.setOnClickListener(view -> {
            dismiss();
        });

    }

    public interface GlobalActionCardDialogListener {
        void onRedirect(String orgUrl,String url);
    }

}
