/*
 * Binds group express items into rows. Each row loads the item image and title and, when an
 * express summary exists, shows its grand total and original total as dollar amounts. A tap on the
 * row is throttled and handed to the listener supplied in the constructor.
 */
package com.velvoro.velvoro.food.shopdetail;

import android.annotation.SuppressLint;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.common.utils.glide.GlideApp;
import com.velvoro.velvoro.food.data.source.remote.response.ExpressOrderResponse;
import com.velvoro.velvoro.food.data.source.remote.response.GroupExpressInShopResponse;
import com.velvoro.velvoro.food.utils.NumberFormatUtil;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

public class GroupExpressInShopAdapter extends BaseQuickAdapter<GroupExpressInShopResponse, BaseViewHolder> {

    private GroupExpressInShopListener mItemListener;

    public GroupExpressInShopAdapter(GroupExpressInShopListener itemListener) {
        super(R.layout.item_segment_shop_express_order_item_small);
        this.mItemListener = itemListener;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder baseViewHolder, GroupExpressInShopResponse groupExpressInShopResponse) {
        ImageView productImage= baseViewHolder.getView(R.id.iv_order_img);
        FrameLayout expressSelect2= baseViewHolder.getView(R.id.express_select2);
        // Rows are recycled, so the background of express_select2 is cleared on every bind to
        // avoid carrying over another item's state.
        expressSelect2.setBackground(null );

        GlideApp.with(mContext)
                .load(groupExpressInShopResponse.getmImageURL())
                .placeholder(R.mipmap.default_img_small)
                .error(R.mipmap.default_img_small)
                .into(productImage);

       baseViewHolder.setText(R.id.express_group_name,groupExpressInShopResponse.getmTitle());

        ExpressOrderResponse.ExpressSummary expressSummary = groupExpressInShopResponse.getmExpressSummary();
        TextView tvOrgPrice = baseViewHolder.getView(R.id.tv_org_price);

        // Without a summary both price fields are blanked rather than left untouched, because a
        // reused row could still show a previous item's prices.
        if (expressSummary != null){
            // setFlags replaces every paint flag of the original-price view with this fixed set
            // instead of adding to the existing flags.
            tvOrgPrice.getPaint().setFlags(17);
            baseViewHolder.setText(R.id.tv_price,"$" + NumberFormatUtil.formatFloat(expressSummary.getmGrandTotal()));
            tvOrgPrice.setText("$" + NumberFormatUtil.formatFloat(expressSummary.getmOrgTotal()));
        } else {
            baseViewHolder.setText(R.id.tv_price, "");
            tvOrgPrice.setText("");
        }



        // throttleFirst passes the first click and drops further clicks on the row for the next
        // two seconds, so a quick double tap selects the item once.
        RxView.clicks(baseViewHolder.itemView).throttleFirst(2, TimeUnit.SECONDS).subscribe(aVoid -> mItemListener.selectGroupExpressItem(groupExpressInShopResponse));
    }


    public interface GroupExpressInShopListener {
        void selectGroupExpressItem(GroupExpressInShopResponse groupExpressInShopResponse);
    }
}
