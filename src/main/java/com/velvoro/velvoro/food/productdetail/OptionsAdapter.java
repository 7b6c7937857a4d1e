/*
 * Shows a list of product options, where each row holds a nested list of that option's items and a
 * sticky header shows the option's label and selection rule. convert marks each entity as
 * "require" or "optional" from its minimum, and onBindHeaderViewHolder reads that mark to choose
 * the rule text. Selections made in a nested list flow back through a callback into the entity at
 * the row's current position. Header ids, item ids and view types all equal the position, so each
 * row has its own header and its own view type.
 */
package com.velvoro.velvoro.food.productdetail;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.ProductOptionEntity;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

class OptionsAdapter extends BaseQuickAdapter<ProductOptionEntity, BaseViewHolder>
        implements StickyRecyclerHeadersAdapter<OptionsAdapter.HeaderViewHolder> {

    OptionsAdapter() {
        super(R.layout.fragment_options_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, ProductOptionEntity item) {
        // An option with a positive minimum must be chosen. For example, min 1 gives "require",
        // while min 0 gives "optional".
        if (item.getMin() > 0) {
            item.setRequirment("require");
        } else {
            item.setRequirment("optional");
        }
        RecyclerView rvOptions = holder.getView(R.id.rv_option_item_list);
        // The nested adapter, layout manager and divider are set up only on the first bind of a
        // row view. Since each position has its own view type, a recycled row view normally comes
        // back to the same position, so later binds only refresh the existing nested adapter.
        if (rvOptions.getAdapter() == null) {
            // The last constructor argument is true when the option's status is 0, the same
            // condition under which the header shows its sold-out image.
            OptionItemsAdapter optionItemsAdapter;
            // Write the selected items back to the entity at this position
            optionItemsAdapter = new OptionItemsAdapter(item, items -> {
                // The position is read when the callback fires, not when the row is bound, so the
                // items are written to whatever entity the holder shows at that moment; a null
                // lookup is ignored.
                ProductOptionEntity listItem = getItem(holder.getLayoutPosition());
                if (null != listItem) listItem.setItems(items);
            }, item.getMax(), item.getRequirment(), (item.getmStatus() == 0));

            rvOptions.setLayoutManager(new LinearLayoutManager(mContext));
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext,
                    DividerItemDecoration.VERTICAL);
            GradientDrawable divider = new GradientDrawable();
            divider.setColor(ContextCompat.getColor(mContext, R.color.colorBorderLightGrey));
            // Gives the divider a height of 1 pixel; the decoration supplies the width across the
            // list.
            divider.setSize(0, 1);
            dividerItemDecoration.setDrawable(divider);
            rvOptions.addItemDecoration(dividerItemDecoration);
            rvOptions.setAdapter(optionItemsAdapter);
        } else {
            rvOptions.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Returning the position gives every row a distinct header id, so each option gets its own
     * sticky header instead of sharing one with neighbouring rows.
     */
    @Override public long getHeaderId(int position) {
        return position;
    }

    @Override public OptionsAdapter.HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_options_section, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override public void onBindHeaderViewHolder(HeaderViewHolder viewholder, int position) {
        // A null item leaves the header as it was last bound.
        ProductOptionEntity item = getItem(position);
        if (item == null) return;
        // Status 0 shows the sold-out image; any other status hides it with INVISIBLE, which still
        // keeps its space in the layout.
        if (item.getmStatus() == 0) {
            viewholder.llSoldOut.setVisibility(View.VISIBLE);
        }else{
            viewholder.llSoldOut.setVisibility(View.INVISIBLE);
        }
        viewholder.tvSectionName.setText(item.getLabel());
        // Options that failed validation get an orange label, and all others get a black one.
        if (item.isValidateNoPass()) {
            viewholder.tvSectionName.setTextColor(mContext.getResources().getColor(R.color.colorTextOrange));
        } else {
            viewholder.tvSectionName.setTextColor(mContext.getResources().getColor(R.color.colorTextBlack));
        }

        // Worked examples for a required option: min 1, max 3 uses the min-max string with 1 and
        // 3; min 2, max 2 uses the multi string with 2; max 1 or less uses the plain required
        // string.
        switch (item.getRequirment()) {
            case "require":
                if (item.getMax() > 1) {
                    if (item.getMin() != 0 && item.getMin() != item.getMax()) {
                        viewholder.tvSectionNameEx.setText(String.format(mContext.getResources().getString(R.string.fragment_options_item_section_required_multi_min), item.getMin(), item.getMax()));
                        viewholder.tvSectionNameEx.setTextColor(Color.RED);
                    } else {
                        viewholder.tvSectionNameEx.setText(String.format(mContext.getResources().getString(R.string.fragment_options_item_section_required_multi), item.getMax()));
                        viewholder.tvSectionNameEx.setTextColor(Color.RED);
                    }
                } else {
                    viewholder.tvSectionNameEx.setText(mContext.getResources().getString(R.string.fragment_options_item_section_required));
                    viewholder.tvSectionNameEx.setTextColor(Color.RED);
                }
                break;

            case "optional":
                // An optional option shows only its maximum, in grey.
                viewholder.tvSectionNameEx.setText(String.format(mContext.getResources().getString(R.string.fragment_options_item_section_optional), item.getMax()));
                viewholder.tvSectionNameEx.setTextColor(Color.GRAY);
                break;

            // Any other requirement value clears the rule text, so a recycled header does not keep
            // stale text.
            default:
                viewholder.tvSectionNameEx.setText("");
                break;
        }

    }

    /**
     * Ids equal positions, so they identify a slot in the list rather than a particular option.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A distinct view type per position stops RecyclerView from reusing one row's view, together
     * with its nested adapter, at another position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Holds the header's label, rule text and sold-out image, which ButterKnife binds in the
     * constructor.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvSectionName;
        @BindView(R.id.tv_name_ex)
        TextView tvSectionNameEx;
        @BindView(R.id.llSoldOut)
        ImageView llSoldOut;

        HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
