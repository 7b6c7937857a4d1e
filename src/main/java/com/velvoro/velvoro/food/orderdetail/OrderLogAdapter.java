/*
 * Binds each order log entry to a list row that shows its time and its description. The base
 * adapter calls convert once per bound row, passing that row's OrderEntity.Logs item. Only the row
 * at the final adapter position is drawn in bold. Every other row is explicitly reset to the
 * default typeface.
 */
package com.velvoro.velvoro.food.orderdetail;

import android.graphics.Typeface;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.OrderEntity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class OrderLogAdapter extends BaseQuickAdapter<OrderEntity.Logs, BaseViewHolder> {

    public OrderLogAdapter() {
        super(R.layout.fragment_shop_detail_coupon_log_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderEntity.Logs item) {

        String title = item.getmDesc();
        helper.setText(R.id.tv_coupon_log_time, item.getmTime());
        helper.setText(R.id.tv_coupon_log, title);
        // With three log entries, positions 0 and 1 take the else branch, and only position 2
        // (itemCount 3 minus 1) gets the bold typeface.
        if (helper.getAdapterPosition() == getItemCount()-1) {
            helper.setTypeface(R.id.tv_coupon_log_time, Typeface.DEFAULT_BOLD);
            helper.setTypeface(R.id.tv_coupon_log , Typeface.DEFAULT_BOLD);
        } else {
            helper.setTypeface(R.id.tv_coupon_log_time, Typeface.DEFAULT);
            helper.setTypeface(R.id.tv_coupon_log , Typeface.DEFAULT);
        }
    }

    private String parseStatus(OrderEntity.Logs order) {
        int newOrderStatus = order.getmNewOrderStatus();
        int oldOrderStatus = order.getmOldOrderStatus();
        String orderTime = order.getmTime();
        int orderStatus;
        switch (newOrderStatus) {
            case 10:
                orderStatus = R.string.order_log_status_comfirmed;
                break;
            case 11:
                orderStatus = R.string.order_log_status_assignDeliver;
                break;
            case 12:
                orderStatus = R.string.order_log_status_shipping;
                break;
            case 15:
                orderStatus = R.string.order_log_status_deliverConfimed;
                break;
            case 20:
                orderStatus = R.string.order_log_status_finished;
                break;
            default:
                orderStatus = R.string.order_log_status_proccessing;
                break;
        }

        boolean isAssignOrder = oldOrderStatus == 11;
        String time;
        if (isAssignOrder) {
            time = orderTime + "      " + order.getmDesc();
        } else{
            time = orderTime + "      " + mContext.getResources().getString(orderStatus);
        }

        return time;
    }

    private String parseTimeStamp(long timeStamp) {

        Date date = new java.util.Date(timeStamp * 1000L);
        SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        return sdf.format(date);
    }
}
