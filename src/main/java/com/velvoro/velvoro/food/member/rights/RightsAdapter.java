/*
 * Binds a list of ShopEntity items to rows inflated from item_discover_list, holding the listener
 * passed in by the creating fragment.
 */
package com.velvoro.velvoro.food.member.rights;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.ShopEntity;

public class RightsAdapter extends BaseQuickAdapter<ShopEntity, BaseViewHolder> {
  private ProductItemListener mItemListener;

  public RightsAdapter(ProductItemListener itemListener) {
    super(R.layout.item_discover_list);
    mItemListener = itemListener;
  }

  @Override
  protected void convert(BaseViewHolder helper, ShopEntity item) {

  }

  /**
   * The callback takes no arguments, so a click carries no information about which item was
   * tapped.
   */
  public interface ProductItemListener {
    void onProductClick();
  }
}
