/*
 * Binds each discover card to the item_discover_list layout: an image, a name, up to two labels,
 * an optional price block with a struck-through original price, and an optional shop row. Images
 * load through Glide with a center crop followed by rounded corners. On every bind, views that
 * depend on possibly empty data are shown or hidden, because rows are recycled and would otherwise
 * keep an earlier card's state. Row clicks go to the ProductItemListener passed to the
 * constructor.
 */
package com.velvoro.velvoro.food.discover.fragment;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.common.utils.glide.GlideApp;
import com.velvoro.velvoro.common.utils.glide.LengthUntilConverter;
import com.velvoro.velvoro.food.data.DiscoverCardEntity;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * discover adapter
 */
public class DiscoverCategoryItemListAdapter extends BaseQuickAdapter<DiscoverCardEntity, BaseViewHolder> {
    private ProductItemListener mItemListener;

    public interface ProductItemListener {
        void onProductClick(DiscoverCardEntity clickedSearchProduct);
    }

    public DiscoverCategoryItemListAdapter(ProductItemListener itemListener) {
        super(R.layout.item_discover_list);
        mItemListener = itemListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscoverCardEntity item) {
        // 7 dp converted to pixels for this device. The card image and the shop icon corners both
        // use it.
        int radius = LengthUntilConverter.convertDpToPx(mContext, 7.0F);

        // Center crop runs before rounding, so the corners are cut from the cropped image. Only
        // the top corners are rounded here.
        GlideApp.with(mContext)
                .load(item.getImage())
                .placeholder(R.mipmap.default_img_large)
                .transform(new MultiTransformation<>(
                        new CenterCrop(),
                        new RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.TOP)
                ))
                .into((ImageView) helper.getView(R.id.iv_shop));

        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.txt_label1, item.getLabel1())
                .setText(R.id.txt_label2, item.getLabel2());

        // setGone with false hides a view and true shows it. Each label hides when it is empty,
        // and the label row hides only when both labels are empty.
        if (item.getLabel1().equals("")) {
            helper.setGone(R.id.txt_label1, false);
        } else {
            helper.setGone(R.id.txt_label1, true);
        }
        if (item.getLabel2().equals("")) {
            helper.setGone(R.id.txt_label2, false);
        } else {
            helper.setGone(R.id.txt_label2, true);
        }
        if (item.getLabel1().equals("") && item.getLabel2().equals("")) {
            helper.setGone(R.id.labels, false);
        } else {
            helper.setGone(R.id.labels, true);
        }

        // 推荐产品价格信息
        String now_price = item.getNow_price();
        // An empty or null current price hides the whole price block, and the original price view
        // is then left as it was.
        if (TextUtils.isEmpty(now_price)) {
            helper.setGone(R.id.lin_price, false);
        } else {
            try {
                // A parsed price above 0 goes into the amount format string, so "12.5" fills it
                // with 12.5. A price of 0 or below hides the sign and the amount but keeps the
                // block visible.
                float money = Float.parseFloat(now_price);
                if (money > 0 ) {
                    TextView moneyTextView = helper.getView(R.id.txt_money);
                    moneyTextView.setText(String.format(mContext.getString(R.string.find_good_foods_item_org_price_amount), money));

                    helper.setGone(R.id.money_sign, true);
                    helper.setGone(R.id.txt_money, true);
                } else {
                    helper.setGone(R.id.money_sign, false);
                    helper.setGone(R.id.txt_money, false);
                }
            } catch (Exception e) {
                // 转化失败
                helper.setText(R.id.txt_money, now_price);
                // A current price that does not parse is shown as raw text, with the sign.
                helper.setGone(R.id.money_sign, true);
                helper.setGone(R.id.txt_money, true);
            }
            TextView orgTextView = helper.getView(R.id.txt_original_price);
            String org_price = item.getOrg_price();
            // The original price hides when it is empty, when it is the same string as the current
            // price, or when it parses to 0. The match is by text, so "12" against "12.0" still
            // shows.
            if (TextUtils.isEmpty(org_price)) {
                orgTextView.setVisibility(View.GONE);
            } else if (org_price.equals(now_price)) {
                orgTextView.setVisibility(View.GONE);
            } else {
                try {
                    float org_value = Float.parseFloat(org_price);
                    if (org_value == 0) {
                        orgTextView.setVisibility(View.GONE);
                    } else {
                        orgTextView.setText(String.format(mContext.getString(R.string.find_good_foods_item_org_price), org_value));
                        // setFlags replaces the paint's flags with strike-through plus
                        // anti-aliasing.
                        orgTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | TextPaint.ANTI_ALIAS_FLAG);
                        orgTextView.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    // 转化失败
                    orgTextView.setText(org_price);
                    // An original price that does not parse is shown as raw text, still struck
                    // through.
                    orgTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | TextPaint.ANTI_ALIAS_FLAG);
                    orgTextView.setVisibility(View.VISIBLE);
                }
            }
            helper.setGone(R.id.lin_price, true);
        }

        // 商家信息
        DiscoverCardEntity.ShopInfoBean shopInfo = item.getShop_info();
        // The shop row needs a shop name. Without one, the label and icon are not loaded.
        if (null == shopInfo || TextUtils.isEmpty(shopInfo.getShop_name())){
            helper.setGone(R.id.lin_shop, false);
        } else {
            helper.setText(R.id.txt_shop_name, shopInfo.getShop_name())
                    .setText(R.id.txt_shop_label, shopInfo.getLabel());
            GlideApp.with(mContext)
                    .load(shopInfo.getIcon())
                    .placeholder(R.mipmap.default_img_small)
                    .transform(new MultiTransformation<>(
                            new CenterCrop(),
                            new RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL)
                    ))
                    .into((ImageView) helper.getView(R.id.img_shop_icon));

            helper.setGone(R.id.lin_shop, true);
        }

        // Set on every bind so a recycled row reports the card it now shows.
        helper.itemView.setOnClickListener(view -> mItemListener.onProductClick(item));
    }

}
