/*
 * Binds each express order response into a small list item showing its image, title, and
 * discounted and original prices. The item whose id equals the id given at construction is
 * highlighted. Taps are forwarded to a GroupExpressItemListener, and repeat taps within two
 * seconds of a delivered one are dropped.
 */
package com.velvoro.velvoro.food.expressorder;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.common.utils.glide.GlideApp;
import com.velvoro.velvoro.food.data.source.remote.response.ExpressOrderResponse;
import com.velvoro.velvoro.food.utils.NumberFormatUtil;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

/**
 * group express order 适配器
 */
public class GroupExpressItemAdapter extends BaseQuickAdapter<ExpressOrderResponse, BaseViewHolder> {

    private GroupExpressItemListener mItemListener;
    /**
     * Id of the item to highlight; it is set only in the constructor, so a different highlight
     * needs a new adapter.
     */
    private int mId;

    public GroupExpressItemAdapter(GroupExpressItemListener itemListener, int id) {
        super(R.layout.item_segment_shop_express_order_item_small);
        mItemListener = itemListener;
        mId = id;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, ExpressOrderResponse item) {
        ImageView iv = helper.getView(R.id.iv_order_img);
        FrameLayout frameLayout = helper.getView(R.id.express_select2);

        // An exact id match paints a red background. Every other row has its background cleared,
        // so a recycled view does not keep a previous row's highlight.
        if (item.getmId() == mId) {
            frameLayout.setBackground(mContext.getDrawable(R.color.colorRed));
        } else {
            frameLayout.setBackground(null);
        }

        GlideApp.with(mContext)
                .load(item.getImage())
                .placeholder(R.mipmap.default_img_small)
                .error(R.mipmap.default_img_small)
                .into(iv);

        helper.setText(R.id.express_group_name, item.getmTitle());

        ExpressOrderResponse.ExpressSummary express = item.getmExpressSummary();

        TextView orgPrice = helper.getView(R.id.tv_org_price);
        // Without a summary both price texts are blanked, so a recycled row shows no stale prices.
        // With a summary, the original price is struck through.
        if (express != null) {
            //设置原价的删除线
            orgPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            helper.setText(R.id.tv_price, "$" + NumberFormatUtil.formatFloat(express.getmGrandTotal()));
            orgPrice.setText("$" + NumberFormatUtil.formatFloat(express.getmOrgTotal()));
        } else {
            helper.setText(R.id.tv_price, "");
            orgPrice.setText("");
        }

        // throttleFirst(2, SECONDS) passes the first click and ignores further clicks on the same
        // view for the next two seconds.
        RxView.clicks(helper.itemView)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(v -> mItemListener.selectGroupExpressItem(item));
    }


    public interface GroupExpressItemListener {
        void selectGroupExpressItem(ExpressOrderResponse item);
    }


}
