/*
 * Collects a customer review in two independent parts, a shop rating and a service rating, and
 * hands the result to a DialogListener. Each part has five star buttons, a flow layout of tag
 * chips and a free-text box. init shows the shop name and a rounded thumbnail, wires cancel and
 * confirm, then builds both parts. Tapping star k in a part stores k as that part's rate, reloads
 * its tag list from the RatingTagsEntity set for k stars, builds one false flag per tag, lights
 * stars 1 to k and installs a new adapter, which also drops any tags already chosen. Adapter
 * callbacks add or remove tag text in the part's selected list, and confirm requires a shop rating
 * but not a service rating.
 */
package com.velvoro.velvoro.food.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.common.utils.glide.GlideApp;
import com.velvoro.velvoro.common.utils.glide.GlideRequest;
import com.velvoro.velvoro.food.data.RatingTagsEntity;
import com.velvoro.velvoro.food.orderdetail.ReviewAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 写评论
 */
public class ReviewDialog extends Dialog {
    private String mShopName;
    private String mShopThumb;
    private Context mContext;
    private TagFlowLayout tflKeyTags;
    private TagFlowLayout tflKeyTagsServiece;
    private ReviewAdapter mTagsAdapter;
    private ReviewAdapter mServicetagsAdapter;
    /**
     * Tag sets per star count for both parts. When it is null, both tag lists stay empty and
     * neither flow layout gets an adapter.
     */
    private RatingTagsEntity tagsEntity;
    private EditText editText;
    private EditText serviceComment;
    /**
     * Checked flags handed to the shop adapter. Each shop star tap rebuilds it with one false
     * entry per item in mtags, so its size matches mtags.
     */
    private List<Boolean> isSelected;
    private List<Boolean> isServiceTagSelected;
    /**
     * Text of the shop tags the user has checked, in the order they were checked. It is cleared on
     * each shop star tap.
     */
    private List<String> mSelectedTags;
    private List<String> mSelecteServiceTags;
    private DialogListener mDialogListener;
    /**
     * Shop stars chosen, from 1 to 5. It stays 0 until a shop star is tapped, and confirm refuses
     * to submit while it is 0.
     */
    private int mRate;
    /**
     * Service stars from 1 to 5, or 0 if the user never taps a service star. The value is reported
     * as it stands.
     */
    private int mServiceRate;
    /**
     * Tags offered for the current shop rating. setShopTagsData clears and refills this one list
     * instance.
     */
    private List<String> mtags;
    private List<String> mtagsService;
    @Nullable
    private String review;

    public ReviewDialog(@NonNull Context context, String shopName, String shopThumb, RatingTagsEntity tags, DialogListener listener) {
        super(context);
        mContext = context;
        mShopName = shopName;
        mShopThumb = shopThumb;
        mDialogListener = listener;
        tagsEntity = tags;
        init();
    }

    /**
     * The selected-tag lists are created before the rest so that the star handlers and adapter
     * callbacks can clear and fill them.
     */
    private void init() {
        mSelectedTags = new ArrayList<>();
        mSelecteServiceTags = new ArrayList<>();
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_shop_review, null);
        setContentView(contentView);

        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(R.color.colorBackgroundTransparent);
        }

        // Dialog.findViewById finds these views because setContentView has already attached the
        // layout.
        TextView tvShopName = (TextView) findViewById(R.id.tv_shop_name);
        tvShopName.setText(mShopName);
        ImageView ivShopThumb = (ImageView) findViewById(R.id.iv_shop_thumb);
        // Placeholder request that loads the default image with the same center crop and 20-pixel
        // rounded corners (margin 0, all corners). It is passed as the thumbnail so a rounded
        // image appears while the real one loads.
        GlideRequest<Drawable> errorRequest = GlideApp.with(mContext).load(R.mipmap.default_img_large)
                .transform(new MultiTransformation(new CenterCrop(), new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL)));

        // With a null or empty thumbnail URL, the default image itself is loaded with the same
        // rounding.
        if (mShopThumb == null || mShopThumb.equals("")) {
            GlideApp.with(mContext).load(R.mipmap.default_img_large)
                    .thumbnail(errorRequest)
                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL)))
                    .into(ivShopThumb);
        } else {
            GlideApp.with(mContext).load(mShopThumb)
                    .thumbnail(errorRequest)
                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL)))
                    .into(ivShopThumb);
        }

        // hide() only hides the window. The listener is not called, and the rates, tags and text
        // stay in the fields.
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            hide();
        });
        contentView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shop rating is mandatory. A toast explains this and the dialog stays open.
                // The service rating is not checked here, so it may still be 0.
                if (mRate == 0) {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.review_food_rating_hint), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The listener must be non-null. Both text boxes are read at this moment, so an
                // untouched box is passed as an empty string.
                mDialogListener.onConfirm(mSelectedTags, editText.getText().toString(), mRate, mSelecteServiceTags, serviceComment.getText().toString(),mServiceRate);
                dismiss();
            }
        });

        // Both parts must be built before confirm can be tapped, because they assign editText and
        // serviceComment, which the confirm handler reads.
        initShopReview(contentView);
        initServiceRevie(contentView);

    }


    private void initServiceRevie(View contentView) {
        tflKeyTagsServiece = (TagFlowLayout) contentView.findViewById(R.id.tfl_key_tags_service);
        mtagsService = new ArrayList<>();
        ImageView ivStar1 = (ImageView) contentView.findViewById(R.id.iv_star_1_service);
        ImageView ivStar2 = (ImageView) contentView.findViewById(R.id.iv_star_2_service);
        ImageView ivStar3 = (ImageView) contentView.findViewById(R.id.iv_star_3_service);
        ImageView ivStar4 = (ImageView) contentView.findViewById(R.id.iv_star_4_service);
        ImageView ivStar5 = (ImageView) contentView.findViewById(R.id.iv_star_5_service);

        // Each star handler runs in this order: set the rate, refill the tag list, size the flags
        // from the refilled list, update the stars, install the adapter. The flags must be built
        // after the refill because their size comes from mtagsService.size(). Example: tapping
        // star 3 when the star-3 set has three tags gives mServiceRate 3, three false flags, stars
        // 1 to 3 active and stars 4 and 5 default.
        contentView.findViewById(R.id.iv_star_1_service).setOnClickListener(v -> {
            mServiceRate = 1;
            setServiceTagsData(1);
            setIsServiceTagSelected(mtagsService.size());
            ivStar1.setImageResource(R.mipmap.icon_star_active);
            ivStar2.setImageResource(R.mipmap.icon_star_default);
            ivStar3.setImageResource(R.mipmap.icon_star_default);
            ivStar4.setImageResource(R.mipmap.icon_star_default);
            ivStar5.setImageResource(R.mipmap.icon_star_default);
            setServiceTags();
        });

        contentView.findViewById(R.id.iv_star_2_service).setOnClickListener(v -> {
            mServiceRate = 2;
            setServiceTagsData(2);
            setIsServiceTagSelected(mtagsService.size());
            ivStar1.setImageResource(R.mipmap.icon_star_active);
            ivStar2.setImageResource(R.mipmap.icon_star_active);
            ivStar3.setImageResource(R.mipmap.icon_star_default);
            ivStar4.setImageResource(R.mipmap.icon_star_default);
            ivStar5.setImageResource(R.mipmap.icon_star_default);
            setServiceTags();
        });

        contentView.findViewById(R.id.iv_star_3_service).setOnClickListener(v -> {
            mServiceRate = 3;
            setServiceTagsData(3);
            setIsServiceTagSelected(mtagsService.size());
            ivStar1.setImageResource(R.mipmap.icon_star_active);
            ivStar2.setImageResource(R.mipmap.icon_star_active);
            ivStar3.setImageResource(R.mipmap.icon_star_active);
            ivStar4.setImageResource(R.mipmap.icon_star_default);
            ivStar5.setImageResource(R.mipmap.icon_star_default);
            setServiceTags();
        });

        contentView.findViewById(R.id.iv_star_4_service).setOnClickListener(v -> {
            mServiceRate = 4;
            setServiceTagsData(4);
            setIsServiceTagSelected(mtagsService.size());
            ivStar1.setImageResource(R.mipmap.icon_star_active);
            ivStar2.setImageResource(R.mipmap.icon_star_active);
            ivStar3.setImageResource(R.mipmap.icon_star_active);
            ivStar4.setImageResource(R.mipmap.icon_star_active);
            ivStar5.setImageResource(R.mipmap.icon_star_default);
            setServiceTags();
        });
        contentView.findViewById(R.id.iv_star_5_service).setOnClickListener(v -> {
            mServiceRate = 5;
            setServiceTagsData(5);
            setIsServiceTagSelected(mtagsService.size());
            ivStar1.setImageResource(R.mipmap.icon_star_active);
            ivStar2.setImageResource(R.mipmap.icon_star_active);
            ivStar3.setImageResource(R.mipmap.icon_star_active);
            ivStar4.setImageResource(R.mipmap.icon_star_active);
            ivStar5.setImageResource(R.mipmap.icon_star_active);
            setServiceTags();
        });
        // serviceComment is assigned only here, and the confirm handler depends on it.
        serviceComment = (EditText) contentView.findViewById(R.id.et_review_service);
    }

    /**
     * Replaces the service tag list with the entity's list for i stars. A null entity, a null
     * service tag set, a null star list, or an i outside 1 to 5 all leave the list empty.
     */
    private void setServiceTagsData(int i) {
        mtagsService.clear();
        List<String> tags = null;
        if (tagsEntity != null) {
            RatingTagsEntity.Customer2Service c2SRatingTag = tagsEntity.getServiceTag();
            if (c2SRatingTag != null) {
                switch (i) {
                    case 1:
                        tags = c2SRatingTag.getStar1();
                        break;
                    case 2:
                        tags = c2SRatingTag.getStar2();
                        break;
                    case 3:
                        tags = c2SRatingTag.getStar3();
                        break;
                    case 4:
                        tags = c2SRatingTag.getStar4();
                        break;
                    case 5:
                        tags = c2SRatingTag.getStar5();
                        break;
                }
                if (tags != null)
                    mtagsService.addAll(tags);
            }
        }
    }

    /**
     * Builds the shop part in the same way as the service part, using mRate, mtags, isSelected and
     * the shop views.
     */
    private void initShopReview(View contentView) {
        tflKeyTags = (TagFlowLayout) contentView.findViewById(R.id.tfl_key_tags);
        mtags = new ArrayList<>();
        ImageView ivStar1 = (ImageView) contentView.findViewById(R.id.iv_star_1);
        ImageView ivStar2 = (ImageView) contentView.findViewById(R.id.iv_star_2);
        ImageView ivStar3 = (ImageView) contentView.findViewById(R.id.iv_star_3);
        ImageView ivStar4 = (ImageView) contentView.findViewById(R.id.iv_star_4);
        ImageView ivStar5 = (ImageView) contentView.findViewById(R.id.iv_star_5);

        // Example: tapping star 2 and then star 4 leaves mRate at 4 and shows tags from the star-4
        // set. Tags checked under star 2 are discarded.
        contentView.findViewById(R.id.iv_star_1).setOnClickListener(v -> {
            mRate = 1;
            setShopTagsData(1);
            setIsSelected(mtags.size());
            ivStar1.setImageResource(R.mipmap.icon_star_active);
            ivStar2.setImageResource(R.mipmap.icon_star_default);
            ivStar3.setImageResource(R.mipmap.icon_star_default);
            ivStar4.setImageResource(R.mipmap.icon_star_default);
            ivStar5.setImageResource(R.mipmap.icon_star_default);
            setShopTags();
        });

        contentView.findViewById(R.id.iv_star_2).setOnClickListener(v -> {
            mRate = 2;
            setShopTagsData(2);
            setIsSelected(mtags.size());
            ivStar1.setImageResource(R.mipmap.icon_star_active);
            ivStar2.setImageResource(R.mipmap.icon_star_active);
            ivStar3.setImageResource(R.mipmap.icon_star_default);
            ivStar4.setImageResource(R.mipmap.icon_star_default);
            ivStar5.setImageResource(R.mipmap.icon_star_default);
            setShopTags();
        });

        contentView.findViewById(R.id.iv_star_3).setOnClickListener(v -> {
            mRate = 3;
            setShopTagsData(3);
            setIsSelected(mtags.size());
            ivStar1.setImageResource(R.mipmap.icon_star_active);
            ivStar2.setImageResource(R.mipmap.icon_star_active);
            ivStar3.setImageResource(R.mipmap.icon_star_active);
            ivStar4.setImageResource(R.mipmap.icon_star_default);
            ivStar5.setImageResource(R.mipmap.icon_star_default);
            setShopTags();
        });

        contentView.findViewById(R.id.iv_star_4).setOnClickListener(v -> {
            mRate = 4;
            setShopTagsData(4);
            setIsSelected(mtags.size());
            ivStar1.setImageResource(R.mipmap.icon_star_active);
            ivStar2.setImageResource(R.mipmap.icon_star_active);
            ivStar3.setImageResource(R.mipmap.icon_star_active);
            ivStar4.setImageResource(R.mipmap.icon_star_active);
            ivStar5.setImageResource(R.mipmap.icon_star_default);
            setShopTags();
        });
        contentView.findViewById(R.id.iv_star_5).setOnClickListener(v -> {
            mRate = 5;
            setShopTagsData(5);
            setIsSelected(mtags.size());
            ivStar1.setImageResource(R.mipmap.icon_star_active);
            ivStar2.setImageResource(R.mipmap.icon_star_active);
            ivStar3.setImageResource(R.mipmap.icon_star_active);
            ivStar4.setImageResource(R.mipmap.icon_star_active);
            ivStar5.setImageResource(R.mipmap.icon_star_active);
            setShopTags();
        });
        editText = (EditText) contentView.findViewById(R.id.et_review);
    }

    /**
     * Works like setServiceTagsData, but reads the shop tag set and fills mtags.
     */
    private void setShopTagsData(int i) {
        mtags.clear();
        List<String> tags = null;
        if (tagsEntity != null) {
            RatingTagsEntity.Customer2Shop c2SRatingTag = tagsEntity.getShopTag();
            if (c2SRatingTag != null) {
                switch (i) {
                    case 1:
                        tags = c2SRatingTag.getStar1();
                        break;
                    case 2:
                        tags = c2SRatingTag.getStar2();
                        break;
                    case 3:
                        tags = c2SRatingTag.getStar3();
                        break;
                    case 4:
                        tags = c2SRatingTag.getStar4();
                        break;
                    case 5:
                        tags = c2SRatingTag.getStar5();
                        break;
                }
                if (tags != null)
                    mtags.addAll(tags);
            }
        }
    }

    /**
     * The selected list is cleared because the new adapter starts with every flag false; old
     * entries would otherwise report tags that no longer appear checked. A new adapter is
     * installed only when tagsEntity is non-null.
     */
    private void setShopTags() {
        mSelectedTags.clear();
        if (tagsEntity != null) {
            mTagsAdapter = new ReviewAdapter(mtags, isSelected, mTagsListener);
            tflKeyTags.setAdapter(mTagsAdapter);
        }
    }

    /**
     * A new list is created rather than the old one cleared, so the flags held by the previous
     * adapter are not changed.
     */
    private void setIsSelected(int size) {
        isSelected = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            isSelected.add(false);
        }
    }

    /**
     * Field initializers run right after super(context), so this listener is assigned before init
     * runs. The adapter calls it with a tag's text and its new checked state.
     */
    private ReviewAdapter.TagsLisener mTagsListener = (tags, isChecked) -> {
        if (isChecked) {
            selectedTags(tags);
        } else {
            unselectedTags(tags);
        }
    };

    private ReviewAdapter.TagsLisener mServiceTagsListener = (tags, isChecked) -> {
        if (isChecked) {
            selectedServiceTags(tags);
        } else {
            uselectedServiceTags(tags);
        }
    };

    /**
     * Same as setShopTags, for the service part.
     */
    private void setServiceTags() {
        mSelecteServiceTags.clear();
        if (tagsEntity != null) {
            mServicetagsAdapter = new ReviewAdapter(mtagsService, isServiceTagSelected, mServiceTagsListener);
            tflKeyTagsServiece.setAdapter(mServicetagsAdapter);
        }
    }

    private void setIsServiceTagSelected(int size) {
        isServiceTagSelected = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            isServiceTagSelected.add(false);
        }
    }

    /**
     * There is no duplicate check here, so a tag reported as checked twice would appear twice.
     */
    private void selectedTags(String tags) {
        mSelectedTags.add(tags);
    }

    /**
     * remove(Object) removes the first equal entry and does nothing if the tag is absent.
     */
    private void unselectedTags(String tags) {
        mSelectedTags.remove(tags);
    }

    private void selectedServiceTags(String tags) {
        mSelecteServiceTags.add(tags);
    }

    private void uselectedServiceTags(String tags) {
        mSelecteServiceTags.remove(tags);
    }

    /**
     * Receives the dialog state at confirm time: the checked tag texts, each text box's content
     * and the star count for each part. shopRate is always from 1 to 5, while serviceRate may be
     * 0.
     */
    public interface DialogListener {
        /**
         * 提交评论
         */
        void onConfirm(List<String> shopTags, String shopReview,int shopRate, List<String> serviceTags, String review,int serviceRate);
    }
}
