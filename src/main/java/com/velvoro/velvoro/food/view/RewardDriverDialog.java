/*
 * Shows a full-screen dialog where the user rates a driver good or bad, picks service tags, writes
 * a review and chooses a tip, then hands the result back through a listener on confirm. The
 * constructor binds the layout, fills shop and driver details and preselects the good rating, then
 * wires the handlers. Switching rating clears chosen tags, rebuilds the chips from the good or bad
 * list, resets the tip and expands or collapses the tips area. Confirm packs the star score,
 * comma-joined tags, review text and tip into one entity.
 */
package com.velvoro.velvoro.food.view;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velvoro.velvoro.R;
import com.velvoro.velvoro.common.utils.glide.GlideApp;
import com.velvoro.velvoro.food.data.DriverInfoBean;
import com.velvoro.velvoro.food.data.RatingTagsEntity;
import com.velvoro.velvoro.food.data.RewardDriverEntity;
import com.velvoro.velvoro.food.data.RewardDriverShopEntity;
import com.velvoro.velvoro.food.utils.NumberFormatUtil;
import com.velvoro.velvoro.food.utils.ScreenUtils;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class RewardDriverDialog extends Dialog {
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.iv_shop_avatar)
    ImageView ivShopAvatar;
    @BindView(R.id.txt_shop_name)
    TextView txtShopName;
    @BindView(R.id.txt_shop_order_times)
    TextView txtShopOrderTimes;
    @BindView(R.id.iv_driver_avatar)
    ImageView ivDriverAvatar;
    @BindView(R.id.txt_driver_name)
    TextView txtDriverName;
    @BindView(R.id.txt_driver_level)
    TextView txtDriverLevel;
    @BindView(R.id.txt_order_price)
    TextView txtOrderPrice;
    @BindView(R.id.txt_driver_service_review)
    TextView txtDriverServiceReview;
    @BindView(R.id.img_driver_service_bad)
    ImageView imgDriverServiceBad;
    @BindView(R.id.img_driver_service_good)
    ImageView imgDriverServiceGood;
    @BindView(R.id.tfl_key_tags_service)
    TagFlowLayout tflKeyTagsService;
    @BindView(R.id.btn_maybe_later)
    TextView btnMayBeLater;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.txt_driver_tips_hint)
    TextView txtDriverTipsHint;
    @BindView(R.id.txt_tips0_price)
    TextView txtTips0Price;
    @BindView(R.id.txt_tips5_price)
    TextView txtTips5Price;
    @BindView(R.id.txt_tips10_price)
    TextView txtTips10Price;
    @BindView(R.id.txt_tips15_price)
    TextView txtTips15Price;
    @BindView(R.id.tv_delivery_tips)
    TextView tvDeliveryTips;
    @BindView(R.id.linOut_driver_tips)
    LinearLayout linOutDriverTips;
    @BindView(R.id.linOut_reward_driver_tips)
    LinearLayout linOutRewardDriverTips;

    /**
     * Pixel height of 90dp, the height the tips area is animated open to.
     */
    private int viewHeight;
    private View contentView;
    Context mContext;
    private DriverInfoBean mDriverInfo;
    private RewardDriverShopEntity mShop;
    /**
     * 5 for a good rating and 3 for a bad one; starts at 5 to match the good rating preselected
     * during construction.
     */
    private int serviceStar = 5;
    /**
     * Selection flags for the current chips; the same list object is cleared and refilled on every
     * rating switch and handed to each new adapter, which toggles its entries in place.
     */
    private List<Boolean> tagsSelected;
    /**
     * Tag texts for the good and bad ratings, taken from the service tags' star-5 and star-3
     * lists; either stays null when driver info, the tags entity or its service tags are missing,
     * and the chip area is then hidden.
     */
    private List<String> goodTagsData;
    private List<String> badTagsData;
    private RatingTagsEntity mTagsEntity;
    /**
     * When zero, the tip hint, order subtotal and tip row are hidden instead of animated.
     */
    private int mDeliveryRewardPayment;
    private RewardDialogListener mListener;
    private Dialog reviewDialog;
    private TipsAmountDialog mTipsDialog;
    private RewardDriverAdapter mTagsAdapter;
    //用來記錄選中的標籤
    private List<String> selectedTags = new ArrayList<>();
    /**
     * Parsed order total, left at 0 when the driver's total is empty or fails to parse; it is also
     * passed to the custom tip dialog.
     */
    private float grandTotal = 0;
    /**
     * Tip amount sent on confirm; every call to resetTips sets it back to 0.
     */
    float tips;
    private Unbinder unbinder;
    /**
     * Keeps selectedTags in tap order: selecting appends and deselecting removes the first equal
     * string, so the joined tags follow the order they were picked.
     */
    private RewardDriverAdapter.TagsLisener mTagsListener = (tag, selected) -> {
        if (selected){
            selectedTags.add(tag);
        } else {
            selectedTags.remove(tag);
        }
    };
    public RewardDriverDialog(Context context, DriverInfoBean driverInfoBean,
                              RewardDriverShopEntity shopEntity, RatingTagsEntity tagsEntity,
                              int rewardPayment, RewardDialogListener listener) {
        super(context);
        mContext = context;
        mDriverInfo = driverInfoBean;
        mShop = shopEntity;
        mTagsEntity = tagsEntity;
        mDeliveryRewardPayment = rewardPayment;
        mListener = listener;
        // Order matters: init binds the views that initData and initEvent touch, and initData
        // loads the tag lists before its checkGood builds the chips.
        init();
        initData();
        initEvent();
    }

    private void init(){
        viewHeight = ScreenUtils.dpTopx(mContext, 90);
        contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_reward_driver, null);
        setContentView(contentView);
        unbinder = ButterKnife.bind(this, contentView);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(R.color.colorBackgroundTransparent);
            // -1 is MATCH_PARENT for width and height, so the window fills the screen.
            getWindow().setLayout(-1, -1);
            getWindow().getAttributes().windowAnimations = R.style.dialogTransparent;
        }
        // Starts both rating buttons gray; initData then highlights the good one.
        resetGoodOrBadView();
    }

    private void initData(){
        if (null != mShop){
            txtShopName.setText(mShop.getShop_name());
            GlideApp.with(mContext).load(mShop.getShop_thumb())
                    .placeholder(R.mipmap.default_img_small).circleCrop().into(ivShopAvatar);
            txtShopOrderTimes.setText(mContext.getResources().getString(R.string.order_detail_time) + " " + mShop.getOrder_time());
        }

        if (null != mDriverInfo){
            txtDriverName.setText(mDriverInfo.getNickName());
            GlideApp.with(mContext).load(mDriverInfo.getmAvatar())
                    .placeholder(R.mipmap.icon_review_driver_default_avatar).circleCrop().into(ivDriverAvatar);
            initDriverLevel();

            // An empty total keeps grandTotal at 0 before formatting; a non-numeric total makes
            // parseFloat throw, and the catch then shows the raw string in the same subtotal
            // format.
            try {
                String orderGrandTotal = mDriverInfo.getOrderGrandTotal();
                if (!TextUtils.isEmpty(orderGrandTotal)){
                    grandTotal = Float.parseFloat(orderGrandTotal);
                }
                String orderSubtotal = String.format(mContext.getResources().getString(R.string.reward_driver_order_subtotal)
                        , NumberFormatUtil.formatFloat(grandTotal));
                txtOrderPrice.setText(orderSubtotal);
            } catch (Exception e){
                String orderSubtotal = String.format(mContext.getResources().getString(R.string.reward_driver_order_subtotal)
                        , mDriverInfo.getOrderGrandTotal());
                txtOrderPrice.setText(orderSubtotal);
            }
            if (mTagsEntity != null){
                RatingTagsEntity.Customer2Service serviceTags = mTagsEntity.getServiceTag();
                if (serviceTags != null){
                    goodTagsData = serviceTags.getStar5();
                    badTagsData = serviceTags.getStar3();
                }
            }
        }
        // Runs even when driver info is missing; the good list then stays null and the chips are
        // hidden.
        checkGood();
    }

    /**
     * 初始化司機等級
     */
    private void initDriverLevel() {
        String level = mDriverInfo.getTitle();
        if (TextUtils.isEmpty(level)){
            txtDriverLevel.setVisibility(View.GONE);
        } else {
            // Recognized titles, in either language, map to 1, 3 or 5; any other title keeps -1,
            // matches no case below and is shown with the layout's default icon and color.
            int type = -1;
            switch (level){
                case "金牌司机":
                case "Gold Driver":
                    type = 1;
                    break;
                case "白金司机":
                case "Platinum Driver":
                    type = 3;
                    break;
                case "钻石司机":
                case "Diamond Driver":
                    type = 5;
                    break;
            }
            switch (type) {
                case 0:
                case 1:
                    setLevelDrawableLeft(R.mipmap.icon_driver_level_gold);
                    txtDriverLevel.setTextColor(mContext.getResources().getColor(R.color.driver_level_gold));
                    break;
                case 2:
                case 3:
                    setLevelDrawableLeft(R.mipmap.icon_driver_level_platinum);
                    txtDriverLevel.setTextColor(mContext.getResources().getColor(R.color.driver_level_platinum));
                    break;
                case 4:
                case 5:
                    setLevelDrawableLeft(R.mipmap.icon_driver_level_diamond);
                    txtDriverLevel.setTextColor(mContext.getResources().getColor(R.color.driver_level_diamond));
                    break;
            }
            txtDriverLevel.setText(level);
            txtDriverLevel.setVisibility(View.VISIBLE);
        }
    }

    private void setLevelDrawableLeft(int resId){
        Drawable levelIconLeft = mContext.getResources().getDrawable(resId);
        txtDriverLevel.setCompoundDrawablesWithIntrinsicBounds(levelIconLeft, null, null, null);
    }

    /**
     * Resets the flags to size false entries, reusing the existing list when there is one, so its
     * length matches the chip count of the adapter built next.
     */
    private void setIsSelected(int size){
        if (tagsSelected != null ){
            tagsSelected.clear();
        } else {
            tagsSelected = new ArrayList<>();
        }
        for (int i = 0; i < size; i++) {
            tagsSelected.add(false);
        }
    }

    /**
     * Builds a new adapter over the good or bad list with freshly cleared flags so no chip starts
     * selected; a null or empty list hides the chip area instead.
     */
    private void setTags(boolean isGood){
        if (isGood){
            if (goodTagsData != null && goodTagsData.size() > 0){
                setIsSelected(goodTagsData.size());
                mTagsAdapter = new RewardDriverAdapter(goodTagsData,tagsSelected,mTagsListener);
                tflKeyTagsService.setAdapter(mTagsAdapter);
                tflKeyTagsService.setVisibility(View.VISIBLE);
            } else {
                tflKeyTagsService.setVisibility(View.GONE);
            }
        } else {
            if (badTagsData != null && badTagsData.size() > 0){
                setIsSelected(badTagsData.size());
                mTagsAdapter = new RewardDriverAdapter(badTagsData,tagsSelected,mTagsListener);
                tflKeyTagsService.setAdapter(mTagsAdapter);
                tflKeyTagsService.setVisibility(View.VISIBLE);
            } else {
                tflKeyTagsService.setVisibility(View.GONE);
            }
        }
    }

    private void initEvent(){
        imgDriverServiceBad.setOnClickListener(v -> {
            // Selected tags are cleared before new chips are built, since the old texts may not
            // belong to the newly shown list.
            resetGoodOrBadView();
            selectedTags.clear();
            checkBad();
        });
        imgDriverServiceGood.setOnClickListener(v -> {
            resetGoodOrBadView();
            selectedTags.clear();
            checkGood();
        });

        txtDriverServiceReview.setOnClickListener(v -> {
            showReviewDialog();
        });

        // Paints the review box red once it has text and gray when empty; it fires whenever the
        // review dialog writes text back.
        txtDriverServiceReview.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = txtDriverServiceReview.getText().toString();
                if (TextUtils.isEmpty(text)){
                    txtDriverServiceReview.setBackgroundResource(R.drawable.bg_tv_common_gray);
                } else {
                    txtDriverServiceReview.setBackgroundResource(R.drawable.bg_tv_common_red);
                }
            }
        });
        txtTips0Price.setOnClickListener(v -> {
            tips = 0;
            resetTips();
            txtTips0Price.setBackgroundResource(R.drawable.bg_tv_common_red_left_radius);
            txtTips0Price.setTextColor(mContext.getResources().getColor(R.color.colorTextWhite));
        });
        txtTips5Price.setOnClickListener(v -> {
            // resetTips zeroes tips, so each preset assigns its amount after the reset; this one
            // sends 2.
            resetTips();
            txtTips5Price.setBackgroundResource(R.drawable.bg_tv_common_red_no_radius);
            txtTips5Price.setTextColor(mContext.getResources().getColor(R.color.colorTextWhite));
            tips = 2;
        });
        txtTips10Price.setOnClickListener(v -> {
            resetTips();
            txtTips10Price.setBackgroundResource(R.drawable.bg_tv_common_red_no_radius);
            txtTips10Price.setTextColor(mContext.getResources().getColor(R.color.colorTextWhite));
            tips = 4;
        });
        txtTips15Price.setOnClickListener(v -> {
            resetTips();
            txtTips15Price.setBackgroundResource(R.drawable.bg_tv_common_red_right_radius);
            txtTips15Price.setTextColor(mContext.getResources().getColor(R.color.colorTextWhite));
            tips = 6;
        });
        imgClose.setOnClickListener(v -> dismiss());

        viewTop.setOnClickListener(v -> dismiss());
        btnMayBeLater.setOnClickListener(v -> dismiss());
        // Builds the result from current state; the dialog closes only when a listener is set,
        // otherwise the tap changes nothing visible.
        tvConfirm.setOnClickListener(v -> {
            RewardDriverEntity entity = new RewardDriverEntity();
            entity.setServiceStar(serviceStar);
            entity.setTags(tagsToString(selectedTags));
            entity.setEvaluation(txtDriverServiceReview.getText().toString());
            // Rounds the tip to two decimals, for example 3.456 gives round(345.6) = 346, then
            // 3.46.
            entity.setTipPrice(Math.round(tips * 100) / 100f);
            if (mListener != null){
                mListener.onConfirmed(entity);
                dismiss();
            }
        });

        tvDeliveryTips.setOnClickListener(v -> {
            // Each tap creates a new tips dialog given the last custom amount and the order total;
            // on confirm the presets are reset first, then the custom chip is highlighted and tips
            // is assigned after that reset.
            mTipsDialog = new TipsAmountDialog(mContext, new TipsAmountDialog.TipsDialogListener() {
                @Override
                public void onConfirmed(float tipsAmount) {
                    resetTips();
                    tvDeliveryTips.setBackgroundResource(R.drawable.fragment_confirm_tips_others_selected_reward);
                    tvDeliveryTips.setTextColor(mContext.getResources().getColor(R.color.colorTextWhite));
                    tips = tipsAmount;
                    mEnterTips = tipsAmount;
                    tvDeliveryTips.setText("$" + NumberFormatUtil.formatFloat(tipsAmount));
                }
            },mEnterTips, grandTotal,true);

            mTipsDialog.show();
        });
    }

    /**
     * Last confirmed custom tip, passed into the next tips dialog; starts at 1 and is left alone
     * by the presets and by resetTips.
     */
    float mEnterTips = 1;

    /**
     * Opens a fresh edit dialog prefilled with the current review and the cursor at the end;
     * confirm copies the edited text back, cancel leaves it unchanged.
     */
    private void showReviewDialog(){
        View reviewView = LayoutInflater.from(mContext).inflate(R.layout.dialog_reward_driver_review, null);
        reviewDialog = new Dialog(mContext, R.style.common_dialog);
        reviewDialog.setContentView(reviewView);
        reviewDialog.show();
        EditText edtReview = reviewView.findViewById(R.id.edt_driver_service_review);
        TextView txtCancel = reviewView.findViewById(R.id.txt_cancel);
        TextView txtConfirm = reviewView.findViewById(R.id.txt_confirm);
        String review = txtDriverServiceReview.getText().toString();
        edtReview.setText(review);
        edtReview.setSelection(review.length());
        txtCancel.setOnClickListener(v -> reviewDialog.dismiss());
        txtConfirm.setOnClickListener(v -> {
            txtDriverServiceReview.setText(edtReview.getText().toString());
            reviewDialog.dismiss();
        });
    }

    /**
     * Grays both rating buttons; checkGood or checkBad then highlights the chosen one.
     */
    private void resetGoodOrBadView(){
        imgDriverServiceBad.setBackgroundResource(R.drawable.bg_btn_common_gray);
        imgDriverServiceBad.setImageResource(R.mipmap.icon_driver_service_bad_black);
        imgDriverServiceGood.setBackgroundResource(R.drawable.bg_btn_common_gray);
        imgDriverServiceGood.setImageResource(R.mipmap.icon_driver_service_good_black);
    }

    /**
     * Good rating: score 5, good chips, tip cleared, and setGoodGone(false) expands the tips area
     * from 0 to viewHeight.
     */
    private void checkGood(){
        serviceStar = 5;
        imgDriverServiceGood.setBackgroundResource(R.drawable.bg_btn_common_red);
        imgDriverServiceGood.setImageResource(R.mipmap.icon_driver_service_good_white);
        setTags(true);
        resetTips();
        setGoodGone(false);
    }

    /**
     * Bad rating: score 3, bad chips, tip cleared, and setGoodGone(true) collapses the tips area
     * from viewHeight to 0.
     */
    private void checkBad(){
        serviceStar = 3;
        imgDriverServiceBad.setBackgroundResource(R.drawable.bg_btn_common_red);
        imgDriverServiceBad.setImageResource(R.mipmap.icon_driver_service_bad_white);
        setTags(false);
        resetTips();
        setGoodGone(true);
    }
    /**
     * Returns every tip chip to gray with black text and sets tips to 0; callers that pick an
     * amount must assign it afterwards.
     */
    final void resetTips(){
        tips = 0;
        txtTips0Price.setBackgroundResource(R.drawable.bg_tv_common_gray_left_radius);
        txtTips0Price.setTextColor(mContext.getResources().getColor(R.color.colorTextPureBlack));
        txtTips5Price.setBackgroundResource(R.drawable.bg_tv_common_gray_no_radius);
        txtTips5Price.setTextColor(mContext.getResources().getColor(R.color.colorTextPureBlack));
        txtTips10Price.setBackgroundResource(R.drawable.bg_tv_common_gray_no_radius);
        txtTips10Price.setTextColor(mContext.getResources().getColor(R.color.colorTextPureBlack));
        txtTips15Price.setBackgroundResource(R.drawable.bg_tv_common_gray_right_radius);
        txtTips15Price.setTextColor(mContext.getResources().getColor(R.color.colorTextPureBlack));
        tvDeliveryTips.setBackgroundResource(R.drawable.fragment_confirm_tips_selecte_background);
        tvDeliveryTips.setTextColor(mContext.getResources().getColor(R.color.colorTextPureBlack));
    }

    /**
     * With a zero reward payment the tip section stays hidden and no animation runs; otherwise
     * true collapses and false expands it.
     */
    private void setGoodGone(boolean gone){
        if (mDeliveryRewardPayment == 0){
            txtDriverTipsHint.setVisibility(View.GONE);
            txtOrderPrice.setVisibility(View.GONE);
            linOutDriverTips.setVisibility(View.GONE);
        } else {
            animateToggle(gone);
        }
    }

    /**
     * 添加動畫
     */
    private void animateToggle(boolean show){
        // true animates the tips area height from viewHeight down to 0, false from 0 up to
        // viewHeight, over 300 ms.
        ValueAnimator valueAnimator;
        if (show){
            valueAnimator = ValueAnimator.ofFloat(viewHeight, 0);
        } else {
            valueAnimator = ValueAnimator.ofFloat(0, viewHeight);
        }
        valueAnimator.setDuration(300);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // ButterKnife's unbind nulls the bound fields when the window detaches, so a
                // running animation cancels itself instead of touching a released view.
                if (linOutRewardDriverTips == null) {
                    animation.cancel();
                    return;
                }
                float value = ((float) animation.getAnimatedValue());
                ViewGroup.LayoutParams p = linOutRewardDriverTips.getLayoutParams();
                // The cast truncates the animated float, so the height moves in whole pixels.
                p.height = (int) value;
                linOutRewardDriverTips.setLayoutParams(p);
            }
        });
        valueAnimator.start();
    }

    /**
     * ListTag转换成String
     */
    public String tagsToString(List<String> list){
        // Joins with commas and no trailing separator, for example [Fast, Polite] gives
        // "Fast,Polite"; null or empty input gives an empty string.
        String tag = "";
        if (list != null && list.size() != 0) {
            int len = list.size();
            for (int i = 0; i < len; i++) {
                if (i == len - 1) {
                    tag += list.get(i);
                } else {
                    tag += list.get(i) + ",";
                }
            }
        }
        return tag;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unbinding nulls the view fields, which the animator update checks for.
        if (unbinder != null){
            unbinder.unbind();
        }
        // Closes child dialogs that are still open so they are not left showing after this one
        // detaches.
        if (reviewDialog != null && reviewDialog.isShowing()){
            reviewDialog.dismiss();
        }
        if (mTipsDialog != null && mTipsDialog.isShowing()){
            mTipsDialog.dismiss();
        }
    }

    public interface RewardDialogListener{
        void onConfirmed(RewardDriverEntity bean);
    }
}
