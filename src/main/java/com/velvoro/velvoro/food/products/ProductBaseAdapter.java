/*
 * Base adapter for product lists with sticky section headers. It holds the shared
 * selected-products map that subclasses read in convert. Each product's index serves as its header
 * id, and each header shows the category of the product at its position. Subclasses do the row
 * binding.
 */
package com.velvoro.velvoro.food.products;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.ProductEntity;
import com.google.common.base.Preconditions;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.Map;

public class ProductBaseAdapter extends BaseQuickAdapter<ProductEntity, BaseViewHolder>  implements StickyRecyclerHeadersAdapter<ProductBaseAdapter.HeaderViewHolder> {
    /**
     * The constructor may store null here, because only setSelectedProducts checks.
     */
    protected Map<String, ProductEntity> mSelectedProducts;
    private ProductItemListener mItemListener;

    ProductBaseAdapter(Map<String, ProductEntity> selectedProducts, ProductItemListener itemListener, int layoutResId) {
        super(layoutResId);
        mItemListener = itemListener;
        mSelectedProducts = selectedProducts;
    }

    /**
     * Swaps the map and redraws every row, so shown quantities follow the new selection.
     */
    public void replaceSelectedData(Map<String, ProductEntity> selectedProducts) {
        setSelectedProducts(selectedProducts);
        notifyDataSetChanged();
    }

    protected void setSelectedProducts(Map<String, ProductEntity> selectedProducts) {
        // A null map throws NullPointerException and the previous map is kept.
        mSelectedProducts = Preconditions.checkNotNull(selectedProducts);
    }

    /**
     * Matches with equals; gives -1 when the product is absent.
     */
    public int getPosition(ProductEntity productEntity) {
        return getData().indexOf(productEntity);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ProductEntity item) {

    }

    @Override
    public long getHeaderId(int position) {
        // Only adjacent rows with equal ids share a header, so each section's products must be
        // contiguous.
        return getData().get(position).getIndex();
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_products_product_section, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder holder, int position) {
        // The header text comes from the product at this position, so products sharing an index
        // should share a category.
        ProductEntity product = getData().get(position);
        holder.tvSectionName.setText(product.getCategory());
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvSectionName;

        HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Row callbacks: choose a card, add one item, and remove one item.
     */
    public interface ProductItemListener {

        void onChooseProduct(ProductEntity product);

        void onAddProduct(ProductEntity product);

        void onRemoveProduct(ProductEntity product);
    }
}
