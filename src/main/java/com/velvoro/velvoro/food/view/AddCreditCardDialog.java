/*
 * Shows a dialog built around Stripe's multiline card widget and reports the entered card to a
 * listener. On confirm, the widget's card is copied into one CardEntity, passed to the listener,
 * and the dialog is dismissed. If the widget yields no card, a toast appears and the dialog stays
 * open. Cancel hides the dialog without calling the listener.
 */
package com.velvoro.velvoro.food.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.CardEntity;
import com.velvoro.velvoro.food.utils.ToastMgr;
import com.stripe.android.model.Card;
import com.stripe.android.view.CardMultilineWidget;

public class AddCreditCardDialog extends Dialog {
    private Context mContext;
    private AddCreditDialogListener mDialogListener;
    private int mCusId;

    public AddCreditCardDialog(Context context, AddCreditDialogListener addCreditDialogListener, int custId) {
        super(context);
        mContext = context;
        mDialogListener = addCreditDialogListener;
        mCusId = custId;
        init();
    }
    private void init(){
        View fillAddressTipsView = LayoutInflater.from(mContext).inflate(R.layout.dialog_credit_card, null);
        setContentView(fillAddressTipsView);
        if (getWindow() != null){
            this.getWindow().setBackgroundDrawableResource(R.color.colorBackgroundTransparent);
        }
        CardMultilineWidget stripeCard = fillAddressTipsView.findViewById(R.id.card_multiline_widget);
        // The postal code field appears only for customer ids above 1550000; for example 1550001
        // shows it, while 1550000 or 0 does not.
        if(mCusId != 0 && mCusId > 1550000){
            stripeCard.setShouldShowPostalCode(true);
        }
        // A single CardEntity is created per dialog, filled on confirm and handed to the listener
        // as that same instance.
        CardEntity creditCard = new CardEntity();
        fillAddressTipsView.findViewById(R.id.tv_cancel).setOnClickListener(l -> {
            this.hide();
        });
        fillAddressTipsView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // getCard returns null when the widget's fields do not form a usable card, which
                // is the only case that blocks confirmation here.
                Card card = stripeCard.getCard();
                if(card == null){
                    ToastMgr.show("Invalid Card Data");
                    return;
                }
                transferStripeCardToCardEntity(card,creditCard);
                mDialogListener.onConfirm(creditCard);
                dismiss();
            }

        });
    }

    /**
     * Expiry year and month come from the widget as Integers and are stored as their decimal
     * strings, so month 5 is stored as "5".
     */
    private void transferStripeCardToCardEntity(Card strpCard, CardEntity cardEntity){
        cardEntity.setmCardNo(strpCard.getNumber());
        cardEntity.setmExpirYear(strpCard.getExpYear().toString());
        cardEntity.setmExpirMonth(strpCard.getExpMonth().toString());
        cardEntity.setmType();
        cardEntity.setmZipCode(strpCard.getAddressZip());
    }

    public interface AddCreditDialogListener{
        public void onConfirm(CardEntity creditCard);
    }

}
