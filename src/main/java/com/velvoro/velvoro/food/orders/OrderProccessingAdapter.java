/*
 * Binds each OrderEntity into one row of a list of orders. convert shows a tag for the shipping
 * type and loads the shop thumbnail with rounded corners. It fills in the name, id, time and total
 * from format strings, then picks payment-status and order-status texts from the entity's numeric
 * codes. Row taps go to the OrderProccessingLisenter given at construction, which receives that
 * row's entity. Rows are recycled, so any view that a path through convert does not set keeps what
 * an earlier bind left there.
 */
package com.velvoro.velvoro.food.orders;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.common.utils.glide.GlideApp;
import com.velvoro.velvoro.common.utils.glide.GlideRequest;
import com.velvoro.velvoro.common.utils.glide.LengthUntilConverter;
import com.velvoro.velvoro.food.data.OrderEntity;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Every row is inflated from the layout passed to super. OrdersAdapter uses the same layout, so
 * both adapters rely on the same view ids.
 */
public class OrderProccessingAdapter extends BaseQuickAdapter<OrderEntity, BaseViewHolder> {
    private OrderProccessingLisenter mItemListener;

    public OrderProccessingAdapter(OrderProccessingLisenter itemListener) {
        super(R.layout.fragment_orders_proccess_item);
        this.mItemListener = itemListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderEntity item) {
        helper.setVisible(R.id.ll_order_detail, true);
        // The lambda captures this bind's item, so a recycled row reports the order it currently
        // shows.
        helper.itemView.setOnClickListener(v -> mItemListener.onOrderClick(item));
        // For a known type, only the matching tag is left shown. A null or any other string skips
        // the switch and leaves the tags as the row last had them.
        if (item.getShippingType() != null) {
            switch (item.getShippingType()) {
                case "delivery":
                    helper.setGone(R.id.tv_delivery, true);
                    helper.setGone(R.id.tv_pickup, false);
                    helper.setGone(R.id.tv_instore, false);
                    break;
                case "instore":
                    helper.setGone(R.id.tv_instore, true);
                    helper.setGone(R.id.tv_delivery, false);
                    helper.setGone(R.id.tv_pickup, false);
                    break;
                case "pickup":
                    helper.setGone(R.id.tv_pickup, true);
                    helper.setGone(R.id.tv_delivery, false);
                    helper.setGone(R.id.tv_instore, false);
                    break;
                default:
                    break;
            }
        }
        ImageView ivShopLogo = helper.getView(R.id.iv_shop_thumb);
        // rad is what convertDpToPx returns for 25. It is the corner radius for both the fallback
        // and the shop image, so the two match in shape while one replaces the other.
        int rad = LengthUntilConverter.convertDpToPx(mContext, 25);
        // The bundled default image is requested as the thumbnail, so it shows, cropped and
        // rounded the same way, until the shop thumbnail arrives.
        GlideRequest<Drawable> errorRequestBuilder = GlideApp.with(mContext)
                .load(R.mipmap.default_img_large)
                .transform(new MultiTransformation<>(new CenterCrop(),
                        new RoundedCornersTransformation(rad, 0, RoundedCornersTransformation.CornerType.ALL)));

        GlideApp.with(mContext)
                .load(item.getShopThumb())
                .thumbnail(errorRequestBuilder)
                .transform(new MultiTransformation<>(new CenterCrop(),
                        new RoundedCornersTransformation(rad, 0, RoundedCornersTransformation.CornerType.ALL)))
                .into(ivShopLogo);

        // Each setText returns the helper, so the four fields can chain. Each format string from
        // resources receives exactly one argument.
        helper.setText(R.id.tv_name, item.getShopName())
                .setText(R.id.tv_order_id, String.format(mContext.getResources().getString(R.string.fragment_orders_item_order_id), item.getOrderId()))
                .setText(R.id.tv_order_time, String.format(mContext.getResources().getString(R.string.fragment_orders_item_order_time), item.getOrderTime()))
                .setText(R.id.tv_price, String.format(mContext.getResources().getString(R.string.global_price), item.getOrderTotal()));
        // The payment block shows for status 1, or for payment status 20 or 30. For example,
        // status 0 with payment status 25 fails all three tests, so the block is hidden.
        boolean isPayment = (item.getStatus() == 1)
                || (item.getPaymentStatus() == 20)
                || (item.getPaymentStatus() == 30);



        TextView tvPaymentStatus = helper.getView(R.id.tv_order_payment_status);
        if (!isPayment) {
            helper.setGone(R.id.ll_order_status_container, false);
        } else {
            // Status is tested first. So status 1 with payment status 20 shows the general payment
            // text, not the paid text. Payment status 25 changes the text only when status is 1.
            if (item.getStatus() == 1) {
                tvPaymentStatus.setText(mContext.getResources().getString(R.string.fragment_orders_payment_status));
                if (item.getPaymentStatus() == 25) {
                    tvPaymentStatus.setText(mContext.getResources().getString(R.string.fragment_orders_payment_status_waiting_adjust));
                }
            } else if (item.getPaymentStatus() == 20) {
                tvPaymentStatus.setText(mContext.getResources().getString(R.string.fragment_orders_payment_status_paid));
            } else if (item.getPaymentStatus() == 30) {
                tvPaymentStatus.setText(mContext.getResources().getString(R.string.fragment_orders_payment_status_refunded));
            }
            helper.setGone(R.id.ll_order_status_container, true);
        }



        // Each known status appends its word to the shared status label. An unlisted status leaves
        // the text from the row's previous bind.
        switch (item.getStatus()) {
            case 20:
                helper.setText(R.id.tv_order_status, mContext.getResources().getString(R.string.fragment_orders_item_order_status_lable) + mContext.getResources().getString(R.string.fragment_orders_item_done));
                break;
            case -1:
                helper.setText(R.id.tv_order_status, mContext.getResources().getString(R.string.fragment_orders_item_order_status_lable) + mContext.getResources().getString(R.string.fragment_orders_item_cancel));
                break;
            case 0:
                helper.setText(R.id.tv_order_status, mContext.getResources().getString(R.string.fragment_orders_item_order_status_lable) + mContext.getResources().getString(R.string.fragment_orders_item_processing));
                break;
            case 1:
                helper.setText(R.id.tv_order_status, mContext.getResources().getString(R.string.fragment_orders_item_order_status_lable) + mContext.getResources().getString(R.string.fragment_orders_item_detail_payment_pending));
                break;
            case -10:
                helper.setText(R.id.tv_order_status, mContext.getResources().getString(R.string.fragment_orders_item_order_status_lable) + mContext.getResources().getString(R.string.fragment_orders_item_redeem));
                break;
            case 10:
            case 11:
            case 15:
                helper.setText(R.id.tv_order_status, mContext.getResources().getString(R.string.fragment_orders_item_order_status_lable) + mContext.getResources().getString(R.string.order_detail_status_shop));
                break;
            case 12:
                // Status 12 reads as shipping only for delivery orders. Pickup, instore, null or
                // any other type gets the picking text.
                if ("delivery".equals(item.getShippingType())) {
                    helper.setText(R.id.tv_order_status, mContext.getResources().getString(R.string.fragment_orders_item_order_status_lable) + mContext.getResources().getString(R.string.fragment_orders_item_shipping));
                } else {
                    helper.setText(R.id.tv_order_status, mContext.getResources().getString(R.string.fragment_orders_item_order_status_lable) + mContext.getResources().getString(R.string.fragment_orders_item_picking));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Implemented by the host screen to open the tapped order.
     */
    interface OrderProccessingLisenter {
        void onOrderClick(OrderEntity shop);
    }


}
