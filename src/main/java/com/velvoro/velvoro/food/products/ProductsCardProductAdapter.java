/*
 * Renders each product as a fixed-width card with image, name, price and discount badge, and runs
 * an inline quantity row through a status stored on the ProductEntity itself. Taps only write that
 * status and call the ICardProductItemListener. The visible change comes on the next convert,
 * which reads status and quantity, runs animateToggle to widen or collapse the quantity row, and
 * moves the status on (EXPAND or EXPAND_NUM to EXPANDED, PICKUP to NORMAL). The cycle therefore
 * advances only when the item is bound again after the listener has updated the quantity. Products
 * with options skip this cycle and every tap opens product choice.
 */
package com.velvoro.velvoro.food.products;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.common.utils.glide.GlideApp;
import com.velvoro.velvoro.food.data.ProductEntity;
import com.velvoro.velvoro.food.data.ProductOptionEntity;
import com.velvoro.velvoro.food.utils.NumberFormatUtil;
import com.velvoro.velvoro.food.utils.ScreenUtils;

import java.util.List;

public class ProductsCardProductAdapter extends BaseQuickAdapter<ProductEntity, BaseViewHolder> {

    private boolean mIsShopDetail;
    private Context mContext;
    private ICardProductItemListener mListener;
    /**
     * Full pixel width of the quantity row when open. It is the end value animateToggle animates
     * to and the divisor for its alpha fade.
     */
    private int linOutWidth;
    /**
     * Width forced onto every card's CardView in convert.
     */
    private int linOutParentWidth;
    /**
     * Values of ProductEntity's card status. convert reads them on each bind and the click
     * handlers write them.
     */
    public static final int STATUS_NORMAL =0; //正常
    public static final int STATUS_EXPAND=1; //展开
    public static final int STATUS_EXPAND_NUM=2; //展开调数量
    /**
     * Open with no animation pending: a rebind in this state applies the final width and alphas
     * directly.
     */
    public static final int STATUS_EXPANDED=3; //已经展开过了
    public static final int STATUS_PICKUP=4; //关闭

    public ProductsCardProductAdapter(Context context,boolean isShopDetail, ICardProductItemListener listener) {
        super(R.layout.fragment_products_product_item_card_product);
        mContext = context;
        mListener = listener;
        mIsShopDetail = isShopDetail;
        // Shop-detail cards use a fixed 140dp card with a 130dp row; otherwise two cards fit
        // across the screen. For example, if getScreenWidth gives 1080 and dpTopx gives 78 for
        // 26dp and 30 for 10dp, the card is 1080/2-78 = 462px and the row 432px.
        if (mIsShopDetail) {
            linOutParentWidth = ScreenUtils.dpTopx(mContext, 140);
            linOutWidth = ScreenUtils.dpTopx(mContext, 130);
        } else {
            //标准宽度,半屏
            linOutParentWidth = ScreenUtils.getScreenWidth(context)/2-ScreenUtils.dpTopx(mContext,26);
            linOutWidth = linOutParentWidth -ScreenUtils.dpTopx(mContext,10);
        }
    }



    /**
     * Each position becomes its own view type, so RecyclerView only rebinds a holder to the same
     * position it was created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ProductEntity entity) {

        //修改宽度
        CardView cardview = helper.getView(R.id.cardview_shop_card);
        // The card width is reset on every bind, so all cards keep the size chosen in the
        // constructor.
        ViewGroup.LayoutParams layoutParamscardview = cardview.getLayoutParams();
        layoutParamscardview.width = linOutParentWidth;
        cardview.setLayoutParams(layoutParamscardview);

        helper.setText(R.id.tv_product_name,entity.getProductName());
        ImageView imgProduct =helper.getView(R.id.img_product);
        GlideApp.with(mContext).load(entity.getProductImage()).placeholder(R.mipmap.default_grocery_prod).error(R.mipmap.default_grocery_prod).into(imgProduct);
        helper.setText(R.id.tv_product_desc,"1 pc");
        helper.setGone(R.id.tv_product_desc,false);


        float prodPrice = entity.getPrice();
        //显示价格
        helper.setText(R.id.tv_prod_discount_price, "$" + NumberFormatUtil.formatFloat(prodPrice));
        TextView tvOrgPrice = helper.getView(R.id.tv_prod_org_price);
        // Strike-through is set on every bind, whether or not the original price ends up visible.
        tvOrgPrice.getPaint().setStrikeThruText(true);
        float orgPrice = entity.getmOrgPrice();
        // The original price shows only when it is positive and differs from the price, and the
        // badge only when it is higher. For example, original 10.00 and price 7.50 give
        // round(2.5/10*100) = 25, shown as "25% OFF". An original below the price is still shown
        // struck through, with no badge.
        if (orgPrice > 0 && orgPrice != prodPrice) {
            if (orgPrice - prodPrice > 0) {
                int discount =
                        Math.round((orgPrice - prodPrice) / orgPrice * 100);
                helper.setText(R.id.discount_tag, discount + "% OFF");
                helper.setGone(R.id.discount_tag,true);
            }else {
                helper.setGone(R.id.discount_tag,false);
            }
            tvOrgPrice.setText("$" + NumberFormatUtil.formatFloat(orgPrice));
            tvOrgPrice.setVisibility(View.VISIBLE);
        } else {
            helper.setGone(R.id.discount_tag,false);
            tvOrgPrice.setVisibility(View.GONE);
        }


        RelativeLayout relContainer = helper.getView(R.id.relOut_product_container);
        TextView txtSoldOut = helper.getView(R.id.txt_product_sold_out);
        final LinearLayout linOut = helper.getView(R.id.linOut_product);
        ImageView cartBtn = helper.getView(R.id.cart_btn);
        LinearLayout prodNum = helper.getView(R.id.prod_num);
        TextView txtProdNum = helper.getView(R.id.txt_prod_num);
        TextView prodNumMid = helper.getView(R.id.prod_num_mid);
        ImageView btnMinus = helper.getView(R.id.btn_minus);
        ImageView btnAdd = helper.getView(R.id.btn_add);


        Log.e(">>>>", ">>> name:"+entity.getProductName()+" : status :"+entity.getCardSelectedStatus()+" :qty:"+entity.getQty());
        // Sold-out cards are dimmed and every listener is removed, so a recycled holder cannot
        // keep handlers bound to another product.
        if (entity.getStock() == 0) {
            relContainer.setAlpha(0.4f);
            txtSoldOut.setVisibility(View.VISIBLE);
            cartBtn.setOnClickListener(null);
            txtProdNum.setOnClickListener(null);
            btnAdd.setOnClickListener(null);
            btnMinus.setOnClickListener(null);
            helper.itemView.setOnClickListener(null);
        } else {
            relContainer.setAlpha(1);
            txtSoldOut.setVisibility(View.GONE);
            List<ProductOptionEntity> options = entity.getOptions();
            // Products with options show the cart icon at qty 0 and the count otherwise, and all
            // three taps go to onCardChooseProduct. The return leaves the card status untouched
            // and skips the quantity-row handlers below.
            if (options != null && options.size() != 0) {
                //带选项的商品,点击都进入商品选择
                int qty = entity.getQty();
                if (qty==0){
                    cartBtn.setVisibility(View.VISIBLE);
                    txtProdNum.setVisibility(View.GONE);
                }else {
                    txtProdNum.setText(qty+"");
                    txtProdNum.setVisibility(View.VISIBLE);
                    cartBtn.setVisibility(View.GONE);
                }

                cartBtn.setOnClickListener(v -> {
                    if (mListener != null) {
                        mListener.onCardChooseProduct(entity);
                    }
                });

                txtProdNum.setOnClickListener(v -> {
                    if (mListener != null) {
                        mListener.onCardChooseProduct(entity);
                    }
                });

                helper.itemView.setOnClickListener(v -> {
                    if (mListener != null) {
                        mListener.onCardChooseProduct(entity);
                    }
                });
                return;
            }

            // The lambdas below capture this bind-time qty, so they depend on a rebind after each
            // change to see the new count.
            int qty = entity.getQty();
            // At qty 0 any open status is first turned into PICKUP, with cleanProduct called.
            // PICKUP then animates the row closed and resets the status to NORMAL, so a count
            // dropping to zero from EXPANDED collapses within one bind.
            if (qty==0){
                //还未选择
                if (entity.getCardSelectedStatus()==STATUS_EXPAND || entity.getCardSelectedStatus()==STATUS_EXPAND_NUM || entity.getCardSelectedStatus()==STATUS_EXPANDED){
                    //当前正处于展开状态,关闭展开控件
                    entity.setCardSelectedStatus(STATUS_PICKUP);
                    if (mListener != null) {
                        mListener.cleanProduct();
                    }
                }
                if (entity.getCardSelectedStatus()==STATUS_PICKUP){
                    animateToggle(prodNum, linOut, cartBtn, false);
                    entity.setCardSelectedStatus(STATUS_NORMAL);
                }

                cartBtn.setVisibility(View.VISIBLE);
                txtProdNum.setVisibility(View.GONE);
            }else {
                //客户选择有数字,显示数字
                if (entity.getCardSelectedStatus()==STATUS_EXPAND){
                    //刚开始展开
                    prodNumMid.setText(qty+"");
                    // In EXPAND, which the cart button sets, the row animates open only when the
                    // count is 1. At qty 1 the minus shows the delete icon, because one more minus
                    // removes the item and closes the row.
                    if (qty >1){
                        btnMinus.setImageResource(R.mipmap.icon_grocery_product_minus);
                    }else {
                        btnMinus.setImageResource(R.mipmap.icon_grocery_product_del);
                        animateToggle(prodNum,linOut, cartBtn,true);
                    }
                    // Moving to EXPANDED here keeps the next bind from replaying the opening
                    // animation.
                    entity.setCardSelectedStatus(STATUS_EXPANDED);
                }else if (entity.getCardSelectedStatus()==STATUS_EXPANDED){
                    prodNumMid.setText(qty+"");
                    // EXPANDED applies the animation's end state directly: width linOutWidth, card
                    // alpha 1 - 0.6 = 0.4 and cart alpha 0. These match animateToggle at full
                    // width.
                    ViewGroup.LayoutParams layoutParams = prodNum.getLayoutParams();
                    layoutParams.width=linOutWidth;
                    prodNum.setLayoutParams(layoutParams);
                    linOut.setAlpha(0.4f);
                    cartBtn.setAlpha(0);
                    if (qty >1){
                        btnMinus.setImageResource(R.mipmap.icon_grocery_product_minus);
                    }else {
                        btnMinus.setImageResource(R.mipmap.icon_grocery_product_del);
                    }
                }else if (entity.getCardSelectedStatus()==STATUS_EXPAND_NUM){
                    //需要执行展开
                    cartBtn.setVisibility(View.GONE);
                    // EXPAND_NUM is set when the count text is tapped. This branch hides the cart
                    // icon, shows the count and animates the row open from zero width.
                    txtProdNum.setText(qty+"");
                    txtProdNum.setVisibility(View.VISIBLE);
                    prodNumMid.setText(qty+"");
                    animateToggle(prodNum,linOut, cartBtn,true);
                    if (qty >1){
                        btnMinus.setImageResource(R.mipmap.icon_grocery_product_minus);
                    }else {
                        btnMinus.setImageResource(R.mipmap.icon_grocery_product_del);
                    }

                    entity.setCardSelectedStatus(STATUS_EXPANDED);
                }else if (entity.getCardSelectedStatus()==STATUS_PICKUP){
                    //关闭
                    animateToggle(prodNum,linOut, cartBtn,false);
                    // After the closing animation starts, the status returns to NORMAL. The count
                    // replaces the cart icon because qty is still positive.
                    entity.setCardSelectedStatus(STATUS_NORMAL);
                    cartBtn.setVisibility(View.GONE);
                    txtProdNum.setText(qty+"");
                    txtProdNum.setVisibility(View.VISIBLE);
                } else {
                    // Any other status, such as NORMAL, with a positive count sets width 0 and
                    // full alphas. This undoes whatever a recycled holder left behind, and the
                    // count is shown.
                    ViewGroup.LayoutParams layoutParams = prodNum.getLayoutParams();
                    layoutParams.width=0;
                    prodNum.setLayoutParams(layoutParams);
                    linOut.setAlpha(1);
                    cartBtn.setAlpha(1);
                    cartBtn.setVisibility(View.GONE);
                    txtProdNum.setText(qty+"");
                    txtProdNum.setVisibility(View.VISIBLE);
                }
            }

            // The cart tap sets EXPAND before asking the listener to add one, so the rebind that
            // follows opens the row.
            cartBtn.setOnClickListener(v -> {
                //展开状态
                entity.setCardSelectedStatus(STATUS_EXPAND);
                if (mListener != null) {
                    mListener.onCardAddProduct(entity);
                }
            });

            //选择数量
            txtProdNum.setOnClickListener(v -> {
                // Tapping the count opens the row through EXPAND_NUM. onCardShowProduct is called
                // rather than an add, so the count does not change.
                prodNumMid.setText(qty+"");
                entity.setCardSelectedStatus(STATUS_EXPAND_NUM);
                if (mListener != null) {
                    mListener.onCardShowProduct(entity);
                }
            });

            // Plus keeps the status EXPANDED, so the following rebind only refreshes the number.
            btnAdd.setOnClickListener(v->{
                entity.setCardSelectedStatus(STATUS_EXPANDED);
                if (mListener != null) {
                    mListener.onCardAddProduct(entity);
                }
            });

            btnMinus.setOnClickListener(v->{
                // Removing the last unit (bind-time qty 1) sets PICKUP so the row closes; any
                // other qty keeps the row EXPANDED.
                if (qty == 1) {
                    entity.setCardSelectedStatus(STATUS_PICKUP);
                }else {
                    entity.setCardSelectedStatus(STATUS_EXPANDED);
                }
                if (mListener != null) {
                    mListener.onCardRemoveProduct(entity);
                }
            });

            //所有种状态都可以点击
            helper.itemView.setOnClickListener(v -> {
                // On an in-stock card without options, tapping the card itself opens product
                // choice in every status.
                if (mListener != null) {
                    mListener.onCardChooseProduct(entity);
                }
            });
        }

    }

    /**
     * Callbacks fired by card taps, and every call is guarded against a null listener.
     * cleanProduct is also called from convert when a product reaches qty 0 while its row is still
     * open.
     */
    public interface ICardProductItemListener {
        void onCardChooseProduct(ProductEntity product);

        void onCardAddProduct(ProductEntity product);

        void onCardRemoveProduct(ProductEntity product);

        void onCardShowProduct(ProductEntity product);
        void cleanProduct();
    }

    /**
     * 通过动画修改linearLayout的宽度
     * @param linOut 要执行动画的linearlayout
     * @param containerLinearLayout  随宽度改变透明度的布局
     * @param imgCart  随宽度改变透明度的购物车按钮
     * @param isExpand 是否展开linOut,true  展开,false 收起
     */
    private void animateToggle(LinearLayout linOut, LinearLayout containerLinearLayout, ImageView imgCart, boolean isExpand) {
        // The first argument receives the width animation and the second and third only fade. In
        // convert they are the quantity row, the card's linOut and the cart button. Each frame
        // sets the container alpha to 1 - 0.6·ratio and the cart alpha to 1 - ratio, where ratio
        // is the current width over linOutWidth. Halfway (ratio 0.5) this gives 0.7 and 0.5, and
        // fully open it gives 0.4 and 0.
        ValueAnimator va;
        if (isExpand) {
            //从收起到展开
            va = ValueAnimator.ofFloat(0, linOutWidth);
        } else {
            //从展开到收起
            va = ValueAnimator.ofFloat(linOutWidth, 0);
        }
        va.setDuration(500);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float currentValue = (float) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = linOut.getLayoutParams();
                // The animated float is truncated to whole pixels each frame. The params are
                // reassigned so the new width takes effect.
                layoutParams.width = (int) currentValue;
                linOut.setLayoutParams(layoutParams);
                containerLinearLayout.setAlpha((float) (1- currentValue/ linOutWidth *0.6));
                imgCart.setAlpha((float) (1- currentValue/ linOutWidth));


            }
        });
        va.start();
    }

}
