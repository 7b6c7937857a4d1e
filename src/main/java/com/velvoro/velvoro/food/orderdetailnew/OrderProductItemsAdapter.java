/*
 * Binds each ProductEntity to an order row: name, price formatted through the global_price string,
 * quantity, a nested list of the product's option items and an optional note. On every bind,
 * convert either builds a new ProductOrderOptionItemsAdapter for the nested RecyclerView or hides
 * that list when there are no options. It hides the note view when the note is empty.
 */
package com.velvoro.velvoro.food.orderdetailnew;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.confirm.ProductOrderOptionItemsAdapter;
import com.velvoro.velvoro.food.data.ProductEntity;
import com.velvoro.velvoro.food.data.ProductOptionEntity;
import com.velvoro.velvoro.food.view.LinearLayoutManagerWrap;

import java.util.List;

public class OrderProductItemsAdapter extends BaseQuickAdapter<ProductEntity, BaseViewHolder> {

    public OrderProductItemsAdapter() {
        super(R.layout.item_orders_product_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ProductEntity product) {
        // The quantity becomes text by concatenation with an empty string, so a quantity of 3 is
        // shown as "3".
        baseViewHolder.setText(R.id.tv_name, product.getProductName())
                .setText(R.id.tv_price, String.format(mContext.getResources().getString(R.string.global_price), product.getPrice()))
                .setText(R.id.tv_qty, product.getQty() + "");

        List<ProductOptionEntity.OptionItemEntity> optionModifierItems = product.getAllOtpionsitems();

        RecyclerView rv_option_item_list = baseViewHolder.getView(R.id.rv_option_item_list);

        // A null or empty option list leads to GONE. Both branches set visibility, so a recycled
        // row never keeps a previous product's option list on screen.
        if (optionModifierItems != null && optionModifierItems.size() > 0) {
            rv_option_item_list.setLayoutManager(new LinearLayoutManagerWrap(mContext));
            // A new layout manager and adapter are made on every bind. The nested adapter receives
            // the product itself, and clickDisable is called on it before it is attached and given
            // the options.
            ProductOrderOptionItemsAdapter adapter = new ProductOrderOptionItemsAdapter(null, product);
            adapter.clickDisable();
            rv_option_item_list.setAdapter(adapter);
            adapter.setNewData(optionModifierItems);
            rv_option_item_list.setVisibility(View.VISIBLE);
        } else {
            rv_option_item_list.setVisibility(View.GONE);
        }

        String productNote = product.getmNote();

        // In BaseQuickAdapter, setGone with false sets the view to GONE and with true sets it to
        // VISIBLE. The note is hidden when it is null or empty, and shown again in the other
        // branch so recycled rows stay correct.
        if (TextUtils.isEmpty(productNote)) {
            baseViewHolder.setGone(R.id.txt_product_note, false);
        } else {
            baseViewHolder.setText(R.id.txt_product_note, productNote);
            baseViewHolder.setGone(R.id.txt_product_note, true);
        }
    }
}
