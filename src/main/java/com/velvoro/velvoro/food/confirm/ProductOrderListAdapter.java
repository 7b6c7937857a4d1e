/*
 * Renders each product row on the order confirmation screen: name, quantity, price with an
 * optional struck-through original price, an optional note, and a nested list of chosen option
 * items. convert picks the prices from server totals, then local prices, then lets express mode
 * override both. Each bind builds a fresh ProductOrderOptionItemsAdapter and passes it this
 * adapter's listener and click state, so tapping a row or any of its options reports the same
 * product. Call clickEnable, clickDisable, setmHasProductSale or isExpressOrder before rows are
 * bound; rows already shown change only when they are bound again.
 */
package com.velvoro.velvoro.food.confirm;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.ProductEntity;
import com.velvoro.velvoro.food.data.ProductOptionEntity;
import com.velvoro.velvoro.food.view.LinearLayoutManagerWrap;
import com.jakewharton.rxbinding.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ProductOrderListAdapter extends BaseQuickAdapter<ProductEntity, BaseViewHolder> {
    /**
     * Once set by isExpressOrder it is never cleared, so every row bound afterwards hides the
     * original price and shows getOrgPrice as its price.
     */
    private boolean isExpressOrder = false;
    private ProductItemListener mItemListener;
    /**
     * Controls row taps, option-item taps, and whether rows with options but no note show the
     * "select toppings" hint.
     */
    private boolean mClickEnable;
    private boolean mHasProductSale;

    public ProductOrderListAdapter(ProductItemListener listener) {
        super(R.layout.fragment_confirm_item);
        mItemListener = listener;
    }

    /**
     * Besides storing the sale flag, this also turns clicks on.
     */
    public void setmHasProductSale(boolean mHasProductSale) {
        this.mHasProductSale = mHasProductSale;
        mClickEnable=true;
    }

    public interface ProductItemListener {
        void onItemClick(ProductEntity clickedItem);
    }


    @Override
    protected void convert(BaseViewHolder helper, ProductEntity item) {
        // setGone with true shows the view and with false hides it. If the server's original row
        // total is above its discounted total, both totals are shown and the original is struck
        // through with anti-aliasing. For example, 12.00 against 9.50 shows 9.50 with 12.00
        // crossed out.
        TextView tvOrgPrice = helper.getView(R.id.tv_org_price);
        helper.setText(R.id.tv_name, item.getProductName());
        //判断服务器是否返回促销后的结果
        if (item.getmServerOrgRowTotal()> item.getServerRowTotal()) {
            tvOrgPrice.getPaint().setAntiAlias(true);//抗锯齿
            tvOrgPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            helper.setGone(R.id.tv_price, true)
                    .setGone(R.id.tv_org_price, true)
                    .setText(R.id.tv_price, String.format(mContext.getResources().getString(R.string.global_price), item.getServerRowTotal()))
                    .setText(R.id.tv_org_price, String.format(mContext.getResources().getString(R.string.global_price), item.getmServerOrgRowTotal()));
        } else {
            // With no server discount, the struck-through original price appears only when the
            // local original price is above the current price. The main price still shows the
            // server row total.
            tvOrgPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);// 中划线，不抗锯齿
            // 执行本地产品促销
            if (item.getmOrgPrice() - item.getPrice() > 0) {
                helper.getView(R.id.tv_org_price).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_org_price, String.format(mContext.getResources().getString(R.string.global_price), item.getOrgPrice()));
            } else {
                helper.getView(R.id.tv_org_price).setVisibility(View.GONE);
            }
            helper.setText(R.id.tv_price, String.format(mContext.getResources().getString(R.string.global_price), item.getServerRowTotal()));
        }
        if (isExpressOrder) {
            helper.getView(R.id.tv_org_price).setVisibility(View.GONE);
            helper.setText(R.id.tv_price, String.format(mContext.getResources().getString(R.string.global_price), item.getOrgPrice()));
        }
        helper.setText(R.id.tv_quantity, String.valueOf(item.getQty()));
        List<ProductOptionEntity.OptionItemEntity> itemsList = item.getAllOtpionsitems();
        RecyclerView rvOptionItemList = helper.getView(R.id.rv_option_item_list);

        // Is true when the product has at least one option group, whether or not any item in it is
        // chosen.
        boolean isAllOptionChecked = item.getOptions() != null && item.getOptions().size() > 0;

        // Is true when at least one option item is chosen. Only then is the nested list shown.
        boolean isHaveChecked = itemsList != null && itemsList.size() > 0;

        // A new nested adapter and layout manager are created on every bind, so the option list
        // always matches the product being bound.
        ProductOrderOptionItemsAdapter productOptionItemsAdapter = new ProductOrderOptionItemsAdapter(mItemListener, item);
        rvOptionItemList.setLayoutManager(new LinearLayoutManagerWrap(mContext));
        rvOptionItemList.setAdapter(productOptionItemsAdapter);
        productOptionItemsAdapter.setNewData(itemsList);
        String itemNote = item.getmNote();
        // A non-empty note takes priority. Without one, the select-toppings hint appears only when
        // the product has options and clicks are on. Otherwise the note view is hidden.
        if (itemNote != null && !itemNote.equals("")) {
            helper.setGone(R.id.tv_note, true)
                    .setText(R.id.tv_note, itemNote);
        } else if (isAllOptionChecked && mClickEnable) {
            helper.setGone(R.id.tv_note, true);
            helper.setText(R.id.tv_note, mContext.getResources().getString(R.string.fragment_express_order_select_toppings));
        } else {
            helper.setGone(R.id.tv_note, false);
        }

        if (isHaveChecked) {
            helper.setGone(R.id.rv_option_item_list, true);
        } else {
            helper.setGone(R.id.rv_option_item_list, false);
        }

        // The 2-second throttleFirst drops repeated taps within that window. When clicks are off,
        // the row listener is cleared and the nested adapter is disabled as well.
        if (mClickEnable) {
            RxView.clicks(helper.itemView)
                    .throttleFirst(2, TimeUnit.SECONDS)//可以防止误操作快速双击
                    .subscribe(v -> {
                        if (mItemListener != null) {
                            mItemListener.onItemClick(item);
                        }
                    });
            productOptionItemsAdapter.clickEnable();
        } else {
            helper.itemView.setOnClickListener(null);
            productOptionItemsAdapter.clickDisable();
        }
    }

    public void clickEnable() {
        mClickEnable = true;

    }

    public void clickDisable() {
        mClickEnable = false;
    }
    public void isExpressOrder(){
        isExpressOrder = true;
    }
}
