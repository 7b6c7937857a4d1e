/*
 * Adapts MoneyManagerItemEntity rows for a RecyclerView through BaseQuickAdapter, which inflates
 * item_money_manager for each row and calls convert with that row's holder and entity.
 */
package com.velvoro.velvoro.food.member.moneymanager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.MoneyManagerItemEntity;

class MoneyManagerItemAdapter extends BaseQuickAdapter<MoneyManagerItemEntity, BaseViewHolder> {

    MoneyManagerItemAdapter() {
        super(R.layout.item_money_manager);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoneyManagerItemEntity moneyManagerItemEntity) {

    }

}
