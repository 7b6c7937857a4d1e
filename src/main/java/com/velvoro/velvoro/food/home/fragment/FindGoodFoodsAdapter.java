/*
 * Binds each ProductEntity to an item_home_product row: a top-rounded product image, name, sales
 * count, HTML-formatted price, a struck-through original price when one is set, and, for products
 * that carry a ShopEntity, a shop block with the distance from the device's location, the shop
 * name, the base shipping fee and a rounded icon. Taps on a row are passed to the
 * ProductItemListener given at construction.
 */
package com.velvoro.velvoro.food.home.fragment;

import android.graphics.Paint;
import android.location.Location;
import android.text.Html;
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
import com.velvoro.velvoro.food.data.ProductEntity;
import com.velvoro.velvoro.food.data.ShopEntity;
import com.velvoro.velvoro.food.utils.LocationUtil;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Found Good Foods Adapter,Handle the Layout Related Works.
 */
public class FindGoodFoodsAdapter extends BaseQuickAdapter<ProductEntity, BaseViewHolder> {

	/**
	 * Receives every row tap; convert calls it without a null check, so a non-null listener must
	 * be passed in.
	 */
	private ProductItemListener mItemListener;

	public FindGoodFoodsAdapter(ProductItemListener mItemListener) {
		super(R.layout.item_home_product);
		this.mItemListener = mItemListener;
	}

	@Override
	protected void convert(BaseViewHolder baseViewHolder, final ProductEntity productEntity) {
		// Corner radius of 7 dp converted to pixels, shared by the product image and the shop
		// icon.
		int radius = LengthUntilConverter.convertDpToPx(mContext, 7.0F);
		GlideApp.with(mContext)
				.load(productEntity.getProductImage())
				.placeholder(R.mipmap.default_img_large)
				.transform(new MultiTransformation(new CenterCrop(), new RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.TOP)))
				.into((ImageView) baseViewHolder.getView(R.id.iv_shop));

		baseViewHolder.setText(R.id.tv_name, productEntity.getProductName())
				.setText(R.id.txt_sale_num, String.format(mContext.getString(R.string.find_good_foods_item_sale_quantity),
						productEntity.getSales_volume()))
				.setText(R.id.txt_money, Html.fromHtml(String.format(mContext.getString(R.string.find_good_foods_item_price),
						productEntity.getPrice())));

		TextView txtOriginlPrice = baseViewHolder.getView(R.id.txt_original_price);
		// The original price is shown only for values above zero; zero or negative hides it with
		// GONE, so a recycled row never keeps an old price.
		if (productEntity.getmOrgPrice() > 0) {
			txtOriginlPrice.setText(String.format(mContext.getString(R.string.find_good_foods_item_org_price), productEntity.getmOrgPrice()));
			// setFlags replaces the paint's flags rather than adding to them, so only
			// strike-through and anti-aliasing remain.
			txtOriginlPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //设置中划线
			txtOriginlPrice.setVisibility(View.VISIBLE);
		} else {
			txtOriginlPrice.setVisibility(View.GONE);
		}

		// Without a shop, the distance, shop name, fee and icon are left untouched, and only the
		// divider and shop row are switched off below.
		ShopEntity shopEntity = productEntity.getShopEntity();
		if (shopEntity != null) {
			Location location = null;
			float distance = 0;
			// With no known location, distance stays 0 and the label shows the formatted zero
			// rather than the maximum string.
			if (LocationUtil.getInstance(mContext).showLocation() != null) {
				location = LocationUtil.getInstance(mContext).showLocation();
				Location start = new Location("shop"); //shop经纬度
				start.setLatitude(shopEntity.getLatitude());
				start.setLongitude(shopEntity.getLongitude());
				// distanceTo returns metres, so dividing by 1000 gives kilometres: 2,500 m becomes
				// 2.5.
				distance = (location.distanceTo(start)) / 1000; //单位：km
			}

			// Distances of 100 km or more show a fixed maximum string instead of a number.
			if (distance >= 100) {
				baseViewHolder.setText(R.id.tv_distance, mContext.getResources().getString(R.string.fragment_shops_item_distance_max));
			} else {
				baseViewHolder.setText(R.id.tv_distance, mContext.getResources().getString(R.string.fragment_shops_item_distance, distance));
			}


			baseViewHolder.setText(R.id.txt_shop_name, shopEntity.getName())
					.setText(R.id.txt_shop_desc, String.format(mContext.getString(R.string.find_good_foods_item_start_at_price), shopEntity.getShippingBaseFee()));

			GlideApp.with(mContext)
					.load(shopEntity.getmThumbSmall())
					.placeholder(R.mipmap.default_img_small)
					.transform(new MultiTransformation(new CenterCrop(), new RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL)))
					.into((ImageView) baseViewHolder.getView(R.id.img_shop_icon));

			// setGone gets true in this branch and false in the branch below, so the divider and
			// shop row follow whether the product has a shop.
			baseViewHolder.setGone(R.id.view_line, true)
					.setGone(R.id.lin_shop, true);
		} else {
			baseViewHolder.setGone(R.id.view_line, false)
					.setGone(R.id.lin_shop, false);
		}

		// Set again on every bind so that a recycled row reports the product it now shows.
		baseViewHolder.itemView.setOnClickListener(v -> mItemListener.onProductClick(productEntity));

	}

	public interface ProductItemListener {
		void onProductClick(ProductEntity productEntity);
	}
}
