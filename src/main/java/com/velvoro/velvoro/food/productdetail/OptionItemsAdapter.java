/*
 * Shows the items of one product option as a selectable list and keeps their check flags,
 * quantities and a selected-item count in step with taps. convert classifies each item as single
 * or multi and required or optional from the item max, option max and mOptionType, then sets up
 * row, add and remove clicks, icons, quantity controls and sold-out greying. Clicks go to
 * onCheckBoxClick or onRadioClick according to the option type. They change items through
 * checkItem and uncheckItem, which also move the counter, and end in updateItems. That method
 * posts two RxBus events and redraws every row, and each row bind hands the full list to the
 * listener.
 */
package com.velvoro.velvoro.food.productdetail;

import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.ProductOptionEntity;
import com.velvoro.velvoro.food.data.ProductOptionEntity.OptionItemEntity;
import com.velvoro.velvoro.food.utils.ToastMgr;
import com.hwangjr.rxbus.RxBus;

import java.util.List;

class OptionItemsAdapter extends BaseQuickAdapter<OptionItemEntity, BaseViewHolder> {
    private static final String ICON_RADIO = "radio";
    private static final String ICON_CHECK_BOX = "checkbox";
    private ProductOptionEntity mOption;
    private String mType;
    private int mOptionsMax;
    /**
     * Number of checked items, counted by initCounter and changed only by checkItem and
     * uncheckItem; the select-one loops in checkOnRequireItems and onRadioClick set check flags
     * without touching it.
     */
    private int mSelecteditemCounter;
    /**
     * Compared with "require" and "optional"; any other value sends every item to the
     * single_required fallback.
     */
    private String mOptionType;
    private OptionItemItemListener mItemListener;
    /**
     * When true, every row is greyed and its tap is disabled, whatever each item's own status is.
     */
    private boolean sectionSoldOut;

    interface OptionItemItemListener {
        void onItemClick(List<OptionItemEntity> detailOpt);
    }

    /**
     * setNewData must run before initCounter, because initCounter counts checked entries in
     * getData().
     */
    OptionItemsAdapter(ProductOptionEntity option, OptionItemItemListener itemListener, int optionsMax, String optionType, boolean status) {
        super(R.layout.fragment_options_items_item);

        setNewData(option.getItems());
        mType = option.getType();
        mOption = option;
        mItemListener = itemListener;
        mOptionsMax = optionsMax;
        mOptionType = optionType;
        sectionSoldOut = status;

        initCounter();
    }

    @Override
    protected void convert(BaseViewHolder holder, final OptionItemEntity item) {
        // indexOf relies on equals, so if two items are equal, the first match receives this row's
        // position.
        getData().get(getData().indexOf(item)).setIndex(holder.getLayoutPosition());

        // The type comes from the item max and the option max. For "require", item max 0 with
        // option max 3 gives multi_required, and item max 3 with option max 1 gives
        // single_required. For "optional", item max 1 with option max 2 gives multi_optional.
        int max = item.getMax();

        //required and item MAX <= 1
        if (max <= 1 && mOptionType.equals("require")) {
            //multi and item MAX = 0
            if (mOption.getMax() > 1 && max == 0) {
                item.setmItemType(ITEM_TYPE_MULTI_REQUIED);
            } else {
                item.setmItemType(ITEM_TYPE_SINGLE_REQUIRED);
            }
        }
        else if (max > 1 && mOptionType.equals("require")) {
            // single and amount MAX = 1
            if (mOption.getMax() == 1) {
                item.setmItemType(ITEM_TYPE_SINGLE_REQUIRED);
            } else {
                item.setmItemType(ITEM_TYPE_MULTI_REQUIED);
            }
        }
        else if (max <= 1 && mOptionType.equals("optional")) {
            //multi and amount MAX > 1
            if (mOption.getMax() > 1) {
                item.setmItemType(ITEM_TYPE_MULTI_OPTIONAL);
            } else {
                item.setmItemType(ITEM_TYPE_SINGLE_OPTIONAL);
            }
        }
        else if (max > 1 && mOptionType.equals("optional")) {
            //single and amount MAX = 1
            if (mOption.getMax() == 1) {
                item.setmItemType(ITEM_TYPE_SINGLE_OPTIONAL);
            } else {
                item.setmItemType(ITEM_TYPE_MULTI_OPTIONAL);
            }
        }
        else {
            // Reached only when mOptionType is neither "require" nor "optional".
            item.setmItemType(ITEM_TYPE_SINGLE_REQUIRED);
        }

        // Any option type other than "checkbox" is treated as radio, so its row taps go to
        // onRadioClick.
        String iconType = mOption.getType().equals(ICON_CHECK_BOX) ? ICON_CHECK_BOX : ICON_RADIO;

        // init qty
        if (item.getCheck() == 1 && item.getQty() == 0) {
            // A checked item that still has qty 0 is raised to 1, so a selected row never shows a
            // zero quantity.
            item.setQty(1);
            getData().get(getData().indexOf(item)).setQty(1);
        }

        // Snapshot taken at bind time for the click lambda; it stays current because every state
        // change ends in notifyDataSetChanged, which rebinds the row.
        boolean check = item.getCheck() == 1;

        holder.itemView.setOnClickListener(view -> {
            // 判断CheckBox 还是 Radio
            // Multi or Single
            Log.d(TAG, "convert : " + iconType + "item type is " + item.getmItemType());
            switch (iconType) {
                case ICON_CHECK_BOX:
                    onCheckBoxClick(check, item);
                    break;
                case ICON_RADIO:
                    onRadioClick(check, item);
                    break;
            }
        });

        holder.getView(R.id.im_add).setOnClickListener(v -> {
            // Increments only when the item is below its own max and the qty sum is below the
            // option max. updateItems still runs when checkMax blocks, so the limit toast appears
            // and the list redraws unchanged.
            if (checkOptionMax(item)) { //检查Option的 max 数量
                if (checkMax()) { //检查大的Option的 max 数量
                    getData().get(getData().indexOf(item)).setQty(getData().get(getData().indexOf(item)).getQty() + 1);
                }
                updateItems();
            }
        });

        holder.getView(R.id.im_remove).setOnClickListener(v -> {
            // 如果购买量大于1，就减一
            if (item.getQty() > 1) {
                // Above qty 1 a tap removes one unit. At qty 1 the item is unchecked instead,
                // which sets qty 0 and lowers the counter.
                getData().get(getData().indexOf(item)).setQty(getData().get(getData().indexOf(item)).getQty() - 1);
            } else {
                // 购买量不大于1，取消选中
                uncheckItem(getData().get(getData().indexOf(item)));
            }
            updateItems();
        });

        holder.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_price, String.format(mContext.getResources().getString(R.string.global_price), item.getPrice()))
                .setText(R.id.tv_num, String.valueOf(item.getQty()));

        // An original price of 0.0 means there is no discount, so the struck-through price is
        // hidden.
        if (item.getmOrgPrice() != 0.0) {
            TextView tv_org_price = holder.getView(R.id.tv_org_price);
            tv_org_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.setText(R.id.tv_org_price, String.format(mContext.getResources().getString(R.string.global_price), item.getmOrgPrice()));
            holder.setVisible(R.id.tv_org_price, true);
        } else {
            holder.setVisible(R.id.tv_org_price, false);
        }

        // check all item status
        if (item.getCheck() == 1) {
            // item is selected
            holder.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.colorTextOrange));
            int iconActive = mType.equals(ICON_RADIO) ? R.mipmap.icon_radio_active : R.mipmap.icon_checkbox_active;

            switch (item.getmItemType()) {
                case ITEM_TYPE_SINGLE_REQUIRED:
                    holder.setImageResource(R.id.iv_radio, iconActive)
                            .setGone(R.id.iv_radio, true)
                            .setGone(R.id.iv_checkbox, false)
                            .setGone(R.id.ll_qty, false);
                    break;

                case ITEM_TYPE_MULTI_REQUIED:
                    holder.setImageResource(R.id.iv_radio, iconActive)
                            .setGone(R.id.ll_qty, true)
                            .setGone(R.id.iv_checkbox, false)
                            .setGone(R.id.iv_radio, false);
                    break;

                case ITEM_TYPE_MULTI_OPTIONAL:
                    // multi and amount MAX = 1 , 调用 single 样式
                    if(max == 1){
                        holder.setImageResource(R.id.iv_checkbox, iconActive)
                                .setGone(R.id.ll_qty, false)
                                .setGone(R.id.iv_radio, false)
                                .setGone(R.id.iv_checkbox, true);
                    }
                    // multi and mamount MAX >1 , 调用多选样式
                    else{
                        holder.setImageResource(R.id.iv_checkbox, iconActive)
                                .setGone(R.id.ll_qty, true)
                                .setGone(R.id.iv_radio, false)
                                .setGone(R.id.iv_checkbox, false);
                    }
                    break;
                case ITEM_TYPE_SINGLE_OPTIONAL:
                    holder.setImageResource(R.id.iv_checkbox, iconActive)
                            .setGone(R.id.ll_qty, false)
                            .setGone(R.id.iv_radio, false)
                            .setGone(R.id.iv_checkbox, true);
                    break;
                default:
                    holder.setGone(R.id.iv_checkbox, false)
                            .setGone(R.id.ll_qty, false);
            }

        } else {//item is unselected
            // Unselected rows drop the add and remove listeners, so a reused holder cannot change
            // the quantity of an item that is not selected.
            holder.getView(R.id.im_add).setOnClickListener(null);
            holder.getView(R.id.im_remove).setOnClickListener(null);
            holder.setVisible(R.id.ll_qty, false)
                    .setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.colorTextBlack));

            int iconNormal = ICON_RADIO.equals(mType) ? R.mipmap.icon_radio : R.mipmap.icon_checkbox;

            switch (item.getmItemType()) {
                case ITEM_TYPE_SINGLE_REQUIRED:
                    holder.setImageResource(R.id.iv_radio, iconNormal)
                            .setGone(R.id.iv_radio, true)
                            .setGone(R.id.iv_checkbox, false)
                            .setGone(R.id.ll_qty, false);
                    break;

                case ITEM_TYPE_MULTI_REQUIED:
                    holder.setImageResource(R.id.iv_radio, iconNormal)
                            .setVisible(R.id.iv_radio, true)
                            .setGone(R.id.ll_qty, false)
                            .setGone(R.id.iv_checkbox, false);
                    break;

                case ITEM_TYPE_MULTI_OPTIONAL:
                case ITEM_TYPE_SINGLE_OPTIONAL:
                    holder.setImageResource(R.id.iv_checkbox, iconNormal)
                            .setGone(R.id.iv_radio, false)
                            .setGone(R.id.ll_qty, false)
                            .setGone(R.id.iv_checkbox, true);
                    break;
                default:
                    holder.setGone(R.id.iv_checkbox, false)
                            .setGone(R.id.ll_qty, false);
            }
        }

        // Called on every bind, not only on taps, so one redraw notifies the listener once per
        // visible row.
        mItemListener.onItemClick(getData());

        // Applied after the normal styling. The row tap is replaced by a no-op, and the per-item
        // sold-out label stays hidden when the whole section is sold out.
        if (sectionSoldOut) {//整组售罄，变灰
            makeGrey(holder, item.getmItemType());
            holder.getView(R.id.llSoldOut).setVisibility(View.INVISIBLE);
            holder.itemView.setOnClickListener(view -> {  });

        } else if (item.getmStatus() == 0) {//item 售罄，变灰

            makeGrey(holder, item.getmItemType());
            holder.getView(R.id.llSoldOut).setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(view -> {   });

        } else {
            holder.getView(R.id.llSoldOut).setVisibility(View.INVISIBLE);
        }
    }

    private void makeGrey(BaseViewHolder holder, String type) {
        switch (type) {
            case ITEM_TYPE_SINGLE_REQUIRED://单选 不支持数量
            case ITEM_TYPE_MULTI_REQUIED://多选 支持数量
            case ITEM_TYPE_MULTI_OPTIONAL:
            case ITEM_TYPE_SINGLE_OPTIONAL:
                holder.setTextColor(R.id.tv_name, Color.parseColor("#55999999"))
                        .setTextColor(R.id.tv_plus,Color.parseColor("#55999999"))
                        .setTextColor(R.id.tv_price,Color.parseColor("#55999999"))
                        .setTextColor(R.id.tv_org_price,Color.parseColor("#55999999"));
                holder.setAlpha(R.id.tv_name, 0.4f)
                        .setAlpha(R.id.tv_plus,0.4f)
                        .setAlpha(R.id.tv_price, 0.4f)
                        .setAlpha(R.id.tv_org_price,0.4f);
                break;
            default:
                // Only the four item type strings are accepted; any other value throws here.
                throw new IllegalStateException("Unexpected value: type");
        }
    }

    /**
     * Check max limit of single item
     *
     * @param item current item
     * @return true or false
     */
    private boolean checkOptionMax(OptionItemEntity item) {
        // Max 0 means no per-item limit. With max 2 and qty 2 the limit toast is shown and the add
        // is refused.
        if (item.getMax() != 0 && item.getMax() == item.getQty()) {
            ToastMgr.show(String.format(mContext.getString(R.string.fragment_shop_detail_item_limit), item.getName(), String.valueOf(item.getMax())));
            return false;
        }
        return true;
    }

    /**
     * Check max type of Single
     */
    private void checkOnRequireItems (OptionItemEntity current) {
        List<OptionItemEntity> items = getData();
        // single_optional with mOptionsMax 1 acts as a radio group: the current item gets check 1
        // and qty 1, and every other item is cleared. Otherwise the item is checked when checkMax
        // allows it, and checkMax shows the limit toast when it does not.
        if (ITEM_TYPE_SINGLE_OPTIONAL.equals(current.getmItemType()) && mOptionsMax == 1) {
            for (OptionItemEntity item : items) {

                if (item.equals(current)) {
                    item.setCheck(1);
                    item.setQty(1);
                } else {
                    item.setCheck(0);
                    item.setQty(0);
                }
            }
        } else{
            if (checkMax()) {
                checkItem(current);
            }
        }
    }

    private void chekOnOptionMultipulSelect(OptionItemEntity current) {
        // Blocks once the checked count reaches mOptionsMax. For example, with mOptionsMax 2 and
        // two items checked, a third is refused and the toast cites the item's own max.
        if (mSelecteditemCounter >= mOptionsMax) {
            ToastMgr.show(String.format(mContext.getString(R.string.fragment_shop_detail_item_limit), current.getName(), String.valueOf(current.getMax())));
        } else {
            checkItem(current);
            current.setQty(1);
        }
    }

    private void checkOptionMultipulMax(OptionItemEntity current) {
        if (mSelecteditemCounter >= mOptionsMax) {
            // Same count limit as above, but the toast names the item's option and cites the
            // option max.
            ToastMgr.show(String.format(mContext.getString(R.string.fragment_shop_detail_item_limit), current.getOption(), String.valueOf(mOption.getMax())));
        } else {
            checkItem(current);
            current.setQty(1);
        }
    }

    // Update actual product after adding or removing option item
    private void updateItems() {
        // Both events are posted before the redraw, and the redraw reruns convert for every row.
        RxBus.get().post("updateProduct");

        RxBus.get().post("product_option_check_min_ok");

        this.notifyDataSetChanged();
    }

    /**
     * Checked item.
     *
     * @param item The item
     */
    private void checkItem(OptionItemEntity item) {
        item.setCheck(1);
        item.setQty(1);
        // Each check adds one to the count that the mOptionsMax limits compare against.
        mSelecteditemCounter++;
    }

    private void uncheckItem(OptionItemEntity item) {
        item.setCheck(0);
        item.setQty(0);
        mSelecteditemCounter--;
    }

    private void initCounter() {
        // Starts from zero so the count reflects only entries already checked in the data passed
        // to the constructor.
        mSelecteditemCounter = 0;
        for (OptionItemEntity item : getData()) {
            if (item.getCheck() == 1) {
                mSelecteditemCounter++;
            }
        }
    }

    private void onCheckBoxClick(boolean check, OptionItemEntity item) {
        // A checked checkbox row is unchecked. An unchecked single_optional row goes through the
        // select-one or checkMax logic, and any other type goes through the mOptionsMax count
        // check.
        if (check) {//checked
            uncheckItem(item);
        } else {//unchecked
            if (ITEM_TYPE_SINGLE_OPTIONAL.equals(item.getmItemType())) {
                checkOnRequireItems(item);
            } else{
                checkOptionMultipulMax(item);
            }
        }
        updateItems();
    }

    private void onRadioClick(boolean check, OptionItemEntity item) {

        if (check) {
            // Only single_required rows are unchecked by a tap. A checked multi_required row, or
            // an optional type here, stays checked and can only be cleared with the remove button.
            switch (item.getmItemType()) {
                case ITEM_TYPE_SINGLE_REQUIRED:
                    uncheckItem(item);
                    break;
                case ITEM_TYPE_MULTI_REQUIED:
                    break;
            }
        } else {//unchecked
            // With mOptionsMax 1 a tap selects this item with qty 1 and clears all others,
            // bypassing checkMax and the counter.
            if (item.getmItemType().equals(ITEM_TYPE_SINGLE_REQUIRED) && mOptionsMax == 1) {
                for (OptionItemEntity i : getData()) {
                    if (i.equals(item)) {
                        i.setCheck(1);
                        i.setQty(1);
                    } else {
                        i.setCheck(0);
                        i.setQty(0);
                    }
                }
            } else{
                checkOnRequireItems(item);
            }

        }
        updateItems();
    }

    /**
     * 判断一次购买是否可以选择option
     */
    private Boolean checkMax() {
        // Sums qty over all items, checked or not. A sum at or above the option max blocks. With
        // option max 3 and qtys 1 and 2, the sum is 3, so a toast is shown and false is returned.
        int sum = getData().stream().mapToInt(OptionItemEntity::getQty).sum();
        if (sum >= mOption.getMax()) {
            // The toast names the option label and its max, not the tapped item.
            ToastMgr.show(String.format(mContext.getString(R.string.fragment_shop_detail_item_limit), mOption.getLabel(), String.valueOf(mOption.getMax())));
            return false;
        } else {
            return true;
        }

    }

    // single required
    private static final String ITEM_TYPE_SINGLE_REQUIRED = "single_required";

    // single optional
    private static final String ITEM_TYPE_SINGLE_OPTIONAL = "sigle_optional";

    // multiple optional
    private static final String ITEM_TYPE_MULTI_OPTIONAL  = "multi_optional";

    // multiple required
    private static final String ITEM_TYPE_MULTI_REQUIED  = "multi_required";

}
