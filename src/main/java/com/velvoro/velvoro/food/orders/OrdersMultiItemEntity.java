/*
 * A row for the orders list that carries either a list of finished orders or a single in-progress
 * order. getItemType tells the adapter which of the two it is, as HISTORY or PROCESSING. Both
 * payload fields stay null until their setter runs, and nothing checks that the payload set
 * matches the type.
 */
package com.velvoro.velvoro.food.orders;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.velvoro.velvoro.food.data.OrderEntity;

import java.util.List;

public class OrdersMultiItemEntity implements MultiItemEntity {
    private int itemType;
    private List<OrderEntity> mOrderHistory;
    private OrderEntity mOrderProcessing;

    public OrdersMultiItemEntity(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setHistory(List<OrderEntity> data) {
        mOrderHistory = data;
    }

    public List<OrderEntity> getmOrderHistory() {
        return mOrderHistory;
    }

    public OrderEntity getmOrderProcessing() {
        return mOrderProcessing;
    }

    public void setmOrderProcessing(OrderEntity mOrderProcessing) {
        this.mOrderProcessing = mOrderProcessing;
    }

    public static final int HISTORY = 0;
    public static final int PROCESSING = 1;

}
