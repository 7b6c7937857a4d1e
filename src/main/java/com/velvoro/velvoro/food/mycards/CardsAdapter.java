/*
 * Binds each CardEntity to a card row. It picks a brand icon from the type string, shows a masked
 * number and the expiry, and sets an overlay and margin from the status: 0 is plain, 1 is selected
 * and 2 is expired. Taps on the row and on the delete area go to the CardListener given at
 * construction. The isFrom flag hides the delete area on every row, for when the list is used to
 * pick a card rather than manage cards.
 */
package com.velvoro.velvoro.food.mycards;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.CardEntity;

public class CardsAdapter extends BaseQuickAdapter<CardEntity, BaseViewHolder> {
    private CardListener mCardListen;
    /**
     * When true, every bound row hides its delete button.
     */
    private boolean isFrom;

    /**
     * Callback supplied by the host, so that row taps and delete taps reach it with the bound
     * card.
     */
    interface CardListener {
        void onCardClick(CardEntity card);
        void onDeletClick(CardEntity card);
    }

    public CardsAdapter(CardListener cardListener,boolean isFrom) {
        super(R.layout.fragment_my_cards_item);
        mCardListen = cardListener;
        this.isFrom = isFrom;
    }

    @Override
    protected void convert(BaseViewHolder helper, CardEntity item) {
        // The type must not be null, because a switch on a null String throws. An unknown type
        // leaves the icon as the recycled view last had it.
        String tpye = item.getmTpye();
        FrameLayout frameLayout = helper.getView(R.id.fl_card);
        ImageView imageView = helper.getView(R.id.img_card_type);
        switch (tpye) {
            case "visa":
                imageView.setImageResource(R.mipmap.icon_visa);
                break;
            case "master":
                imageView.setImageResource(R.mipmap.icon_master);
                break;
            case "amex":
                imageView.setImageResource(R.mipmap.icon_amex);
                break;
            default:break;
        }
        helper.setText(R.id.tv_card_number, formatCardNo(item.getmCardNo(), item.getmTpye()));
        helper.setText(R.id.tv_card_expires, "Expires " +   item.getmExpirMonth() + "/" + item.getmExpirYear());
        // Expired cards (status 2) cannot be selected
        helper.itemView.setOnClickListener(v -> {
            if(item.getIsStatus()!=2) {
                mCardListen.onCardClick(item);
            }
        });

        // Delete taps are forwarded whatever the card's status is.
        helper.getView(R.id.fl_delete).setOnClickListener(v -> {
            mCardListen.onDeletClick(item);
        });

        // These params are changed in the switch below and applied only at the end, by
        // setLayoutParams.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) frameLayout.getLayoutParams();
        // Overlay marks a selected (1) or expired (2) card
        View viewById = helper.getView(R.id.view_card);
        // Row views are recycled, so the overlay is reset first. Without this, a plain row could
        // keep the overlay of the card previously bound to that view.
        viewById.setVisibility(View.GONE);
        switch (item.getIsStatus()) {
            case 0:
                layoutParams.setMargins(0, 0, 0, 0);
                break;
            case 1:
                // A selected card is inset by one pixel on each side.
                layoutParams.setMargins(1, 1, 1, 1);
                viewById.setBackgroundColor(mContext.getResources().getColor(R.color.card_check_bg_color));
                viewById.setVisibility(View.VISIBLE);
                break;
            case 2:
                layoutParams.setMargins(0, 0, 0, 0);
                viewById.setBackgroundColor(mContext.getResources().getColor(R.color.card_unable_bg_color));
                viewById.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        if(isFrom) {
            helper.getView(R.id.fl_delete).setVisibility(View.GONE);
        }
        frameLayout.setLayoutParams(layoutParams);
    }

    /**
     * Keeps only the last four characters of cardNo behind a star prefix. Visa and master get
     * "**** **** **** ", amex gets one more star, and any other type gets the four digits alone.
     * For example, a visa number ending 4242 becomes "**** **** **** 4242". cardNo needs at least
     * four characters, or substring throws.
     */
    private String formatCardNo(String cardNo, String tpye) {
        String star = "";
        StringBuffer stringBuffer = new StringBuffer();
        if (tpye.equals("visa") || tpye.equals("master")) {
            star = "**** **** **** ";
        } else if (tpye.equals("amex")) {
            star = "**** **** **** *";
        }
        stringBuffer.append(star);
        stringBuffer.append(cardNo.substring(cardNo.length() - 4));
        return stringBuffer.toString();
    }
}
