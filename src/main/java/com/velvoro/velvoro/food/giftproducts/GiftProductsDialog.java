/*
 * Confirmation dialog for a single gift product. It is built once with a listener and inflates its
 * layout and finds its views in the constructor. Each show(product) fills the image, name and
 * price, points the exchange button at that product and displays the dialog. Every stop reports
 * back through onProductClose.
 */
package com.velvoro.velvoro.food.giftproducts;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.common.utils.glide.GlideApp;
import com.velvoro.velvoro.food.data.ProductEntity;

class GiftProductsDialog extends Dialog {

    interface ProductDialogListener {
        void onProductConfirm(ProductEntity clickedProduct);

        void onProductClose();
    }

    private Context mContext;
    private ProductDialogListener mDialogListener;


    private ImageView ivGift;
    private TextView tvName;
    private TextView tvCredit;
    private Button btExchange;

    /**
     * init runs in the constructor so the view fields are set before the first show call.
     */
    GiftProductsDialog(Context context, ProductDialogListener productDialogListener) {
        super(context);
        this.mContext = context;
        this.mDialogListener = productDialogListener;
        this.init();
    }

    private void init() {
        View mRootView = LayoutInflater.from(mContext)
                .inflate(R.layout.dialog_gift_products, null, false);
        setContentView(mRootView);
        // Tapping outside cancels the dialog, which also ends in onStop and so in onProductClose.
        setCanceledOnTouchOutside(true);
        ivGift = mRootView.findViewById(R.id.iv_gift);
        tvName = mRootView.findViewById(R.id.tv_name);
        tvCredit = mRootView.findViewById(R.id.tv_credit);
        btExchange = mRootView.findViewById(R.id.bt_exchange);
    }

    void show(ProductEntity product) {

        // A null or empty image URL loads the default drawable through the same transform, so the
        // fallback gets the same center crop and rounded corners as a real image.
        if (product.getProductImage() != null && !product.getProductImage().equals("")) {
            GlideApp.with(mContext)
                    .load(product.getProductImage())
                    .placeholder(R.mipmap.default_img_small)
                    .error(R.mipmap.default_img_small)
                    .transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(20)))
                    .into(ivGift);
        } else {
            GlideApp.with(mContext)
                    .load(R.mipmap.default_img_small)
                    .placeholder(R.mipmap.default_img_small)
                    .error(R.mipmap.default_img_small)
                    .transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(20)))
                    .into(ivGift);
        }

        tvCredit.setText(String.valueOf((int)product.getPrice()));
        tvName.setText(product.getProductName());
        // The listener is replaced on each show, so the button confirms the product most recently
        // shown.
        btExchange.setOnClickListener(v -> mDialogListener.onProductConfirm(product));
        show();
    }

    /**
     * Runs whenever the dialog is dismissed or cancelled, so the listener hears of every close,
     * including closes started by the fragment.
     */
    @Override
    protected void onStop() {
        super.onStop();
        mDialogListener.onProductClose();
    }
}
