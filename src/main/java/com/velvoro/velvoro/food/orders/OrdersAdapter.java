/*
 * Binds OrderEntity rows in the same layout as OrderProccessingAdapter, with the same shipping
 * tags, rounded shop thumbnail and text fields, but writes no payment status. Instead of switching
 * on the raw status, convert first folds it through orderStatusSelection into a bucket from 0 to 6
 * and picks the status text by bucket. Row taps are passed to the OrderLisenter given at
 * construction.
 */
package com.velvoro.velvoro.food.orders;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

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
 * Package-private, so only classes in this package, such as the orders fragment, can create it.
 */
class OrdersAdapter extends BaseQuickAdapter<OrderEntity, BaseViewHolder> {
    private OrderLisenter mItemListener;

    public OrdersAdapter(OrderLisenter itemListener) {
        super(R.layout.fragment_orders_proccess_item);
        this.mItemListener = itemListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderEntity item) {
        helper.setVisible(R.id.ll_order_detail, true);
        // Capturing item ties each tap to the order currently bound to the row, even after
        // recycling.
        helper.itemView.setOnClickListener(v -> mItemListener.onOrderClick(item));
        // A null or unknown shipping type skips the switch and leaves the tags from the row's
        // previous bind.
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
        // The default image used as the thumbnail and the shop image get the same crop and corner
        // radius, so swapping one for the other does not change the shape.
        int rad = LengthUntilConverter.convertDpToPx(mContext, 25);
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

        helper.setText(R.id.tv_name, item.getShopName())
                .setText(R.id.tv_order_id, String.format(mContext.getResources().getString(R.string.fragment_orders_item_order_id), item.getOrderId()))
                .setText(R.id.tv_order_time, String.format(mContext.getResources().getString(R.string.fragment_orders_item_order_time), item.getOrderTime()))
                .setText(R.id.tv_price, String.format(mContext.getResources().getString(R.string.global_price), item.getOrderTotal()));
        // Trace: status 11 becomes bucket 3 and shows the shop text. Status -9, and any unlisted
        // value such as 99, becomes bucket 0 and shows cancelled.
        switch (orderStatusSelection(item.getStatus())) {
            case 1:
                helper.setText(R.id.tv_order_status, mContext.getResources().getString(R.string.fragment_orders_item_order_status_lable) + mContext.getResources().getString(R.string.order_detail_status_wait_pay));
                break;
            case 2:
                helper.setText(R.id.tv_order_status, mContext.getResources().getString(R.string.fragment_orders_item_order_status_lable) + mContext.getResources().getString(R.string.order_detail_status_doing));
                break;
            case 3:
                helper.setText(R.id.tv_order_status, mContext.getResources().getString(R.string.fragment_orders_item_order_status_lable) + mContext.getResources().getString(R.string.order_detail_status_shop));
                break;
            case 4:
                helper.setText(R.id.tv_order_status, mContext.getResources().getString(R.string.fragment_orders_item_order_status_lable) + mContext.getResources().getString(R.string.order_detail_status_driver));
                // Only pickup orders replace the driver text with the picking text. Delivery,
                // instore and null types keep the driver text.
                if ("pickup".equals(item.getShippingType())) {
                    helper.setText(R.id.tv_order_status, mContext.getResources().getString(R.string.fragment_orders_item_order_status_lable) + mContext.getResources().getString(R.string.order_detail_item_picking));
                }
                break;
            case 5:
                helper.setText(R.id.tv_order_status, mContext.getResources().getString(R.string.fragment_orders_item_order_status_lable) + mContext.getResources().getString(R.string.fragment_orders_item_finish));
                break;
            case 0:
                helper.setText(R.id.tv_order_status, mContext.getResources().getString(R.string.fragment_orders_item_order_status_lable) + mContext.getResources().getString(R.string.order_detail_status_cancelled));
                break;
            case 6:
                helper.setText(R.id.tv_order_status, mContext.getResources().getString(R.string.fragment_orders_item_order_status_lable) + mContext.getResources().getString(R.string.qr_redeem_progress));
                break;
            default:
                break;
        }
    }

    /**
     * Several raw codes share a bucket: 10, 11 and 15 give 3, and -99, -9 and -1 give 0. Because
     * default also returns 0, every input yields a value from 0 to 6.
     */
    private int orderStatusSelection(int status) {
        switch (status) {
            // 待支付
            case 1:
                return 1;
            case 0:
                return 2;
            case 10:
            case 11:
            case 15:
                return 3;
            case 12:
                return 4;
            case 20:
                return 5;
            case -99:
            case -9:
            case -1:
                return 0;
            case -10:
                return 6;
            default:
                return 0;
        }
    }

    /**
     * Implemented by the host screen to open the tapped order.
     */
    interface OrderLisenter {
        void onOrderClick(OrderEntity shop);
    }


}
