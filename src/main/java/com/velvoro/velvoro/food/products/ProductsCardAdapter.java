/*
 * Shows a list of product categories, each row holding its name and a nested RecyclerView of that
 * category's products drawn by ProductsCardProductAdapter. Whether a category click listener was
 * supplied picks the layout. Without one, products sit in a two-column vertical grid. With one,
 * they scroll horizontally, a see-all label appears, and tapping the header reports the category.
 * Product taps go to the ICardProductItemListener passed in.
 */
package com.velvoro.velvoro.food.products;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.ProductCategoryEntity;
import com.velvoro.velvoro.food.data.ProductEntity;

import java.util.List;
import java.util.Map;

public class ProductsCardAdapter extends BaseQuickAdapter<ProductCategoryEntity, BaseViewHolder> {
    protected Map<String, ProductEntity> mSelectedProducts;
    private ProductsCardProductAdapter.ICardProductItemListener mListener;
    private ICardCategoryClickListener iCardCategoryClickListener;

    public ProductsCardAdapter(Map<String, ProductEntity> selectedProducts, ProductsCardProductAdapter.ICardProductItemListener listener,ICardCategoryClickListener iCardCategoryClickListener) {
        super(R.layout.fragment_products_product_item_card);
        mSelectedProducts = selectedProducts;
        mListener = listener;
        this.iCardCategoryClickListener = iCardCategoryClickListener;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, ProductCategoryEntity item) {
        viewHolder.setText(R.id.tv_category_name,item.getCategory());
        List<ProductEntity> productList = item.getProducts();
        if (productList!=null&&productList.size()>0){
            // A new inner adapter and layout manager are built on every bind; the boolean passed
            // is true exactly when the horizontal layout is used.
            RecyclerView recyclerProduct = viewHolder.getView(R.id.recycler_product);
            ProductsCardProductAdapter productsCardProductAdapter;
            if (iCardCategoryClickListener==null) {
                productsCardProductAdapter = new ProductsCardProductAdapter(mContext, false, mListener);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2, RecyclerView.VERTICAL, false);
                recyclerProduct.setLayoutManager(gridLayoutManager);
            }else {
                productsCardProductAdapter = new ProductsCardProductAdapter(mContext, true, mListener);
                LinearLayoutManager gridLayoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
                recyclerProduct.setLayoutManager(gridLayoutManager);
            }
            recyclerProduct.setAdapter(productsCardProductAdapter);
            productsCardProductAdapter.setNewData(productList);
        }else {
            // An empty or missing product list detaches the inner adapter, so a reused row shows
            // no other category's products.
            RecyclerView recyclerProduct = viewHolder.getView(R.id.recycler_product);
            recyclerProduct.setAdapter(null);
        }

        if (iCardCategoryClickListener==null){
            viewHolder.setGone(R.id.tv_category_name_see_all,false);
        }else {
            viewHolder.setGone(R.id.tv_category_name_see_all,true);
            viewHolder.getView(R.id.linOut_category_name).setOnClickListener(view -> {
                if (iCardCategoryClickListener!=null)
                    iCardCategoryClickListener.onCardCategoryClick(item);
            });
        }

        // Together with getItemViewType returning the position, this keeps the holder and its
        // nested list from being reused for another category.
        viewHolder.setIsRecyclable(false);
    }

    public int getPosition(ProductCategoryEntity productCategoryEntity) {
        // Relies on ProductCategoryEntity.equals and gives -1 when the category is absent.
        return mData.indexOf(productCategoryEntity);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so position 3 can only reuse holders created for
        // type 3.
        return position;
    }

    public interface ICardCategoryClickListener{
        /**
         * 点击分类
         * @param productCategoryEntity
         */
        void onCardCategoryClick(ProductCategoryEntity productCategoryEntity);
    }
}
