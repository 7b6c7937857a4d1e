/*
 * Collects a card's number, expiry, postal code and CVC in four EditText fields, formats them
 * while typing, and on confirm checks their lengths and passes a filled CardEntity to the
 * listener. Three TextWatchers rebuild their field's text from a StringBuffer copy, inserting
 * spaces or a slash, and move focus onward once the field is full; the CVC watcher only caps
 * length. The card type found from the number's prefix is stored on the shared creditCard and
 * decides both the CVC length and the number's full length. setCardInfo can be called after
 * construction to prefill and lock the first three fields.
 */
package com.velvoro.velvoro.food.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.CardEntity;
import com.velvoro.velvoro.food.utils.BankCardNoUtil;

public class AddCreditCardNewDialog extends Dialog {
    EditText tvCardNo,tvPostal,etCardNumber,card_exp_date,etCVC;
    ConstraintLayout clCardNumber,clCardCvc,clCardPostal,clCardExp;
    ImageView ivCardType;
    String inputYear,inputMonth;
    /**
     * Each pass flag is recomputed from the field lengths on every confirm click, and all four
     * must be true before the card is built.
     */
    boolean numberPass = false,datePass = false,cvcPass = false,postalPass = false;
    /**
     * Shared by the number, date and postal watchers; each beforeTextChanged overwrites it just
     * before its own onTextChanged compares against it.
     */
    private int beforeTextLength = 0;
    /**
     * These flags let afterTextChanged reformat once per user edit; the setText call it makes
     * re-enters the watcher while the flag is still true, so the nested onTextChanged flips it to
     * false and the nested afterTextChanged does nothing.
     */
    private boolean isChangedNumber = false,
                    isChangedDate = false,
                    isChangedPostalCode = false;

    /**
     * Length of a complete formatted number: 16 digits plus 3 spaces gives 19, and 15 amex digits
     * plus 3 spaces gives 18.
     */
    int maxLength = 19;

    /**
     * Each buffer is emptied in beforeTextChanged and refilled with the field's whole text in
     * onTextChanged, so it holds a working copy of the latest text.
     */
    private final StringBuffer numberBuffer = new StringBuffer();
    private final StringBuffer dateBuffer = new StringBuffer();
    private final StringBuffer postalBuffer = new StringBuffer();
    private Activity mContext;
    private AddCreditDialogListener mDialogListener;
    private int mCusId;
    private CardEntity creditCard;

    public AddCreditCardNewDialog(Activity context, AddCreditDialogListener addCreditDialogListener, int custId) {
        super(context);
        mContext = context;
        mDialogListener = addCreditDialogListener;
        mCusId = custId;
        init();
    }
    private void init(){
        View fillAddressTipsView = LayoutInflater.from(mContext).inflate(R.layout.dialog_new_credit_card, null);
        setContentView(fillAddressTipsView);
        if (getWindow() != null){
            this.getWindow().setBackgroundDrawableResource(R.color.colorBackgroundTransparent);
        }
        creditCard = new CardEntity();
        etCardNumber    = fillAddressTipsView.findViewById(R.id.card_number);
        etCVC           = fillAddressTipsView.findViewById(R.id.card_cvc);
        card_exp_date   = fillAddressTipsView.findViewById(R.id.card_exp_date);
        ivCardType      = fillAddressTipsView.findViewById(R.id.img_card_type);
        tvPostal        = fillAddressTipsView.findViewById(R.id.card_postal_code);
        clCardNumber    = fillAddressTipsView.findViewById(R.id.cl_card_number);
        clCardCvc       = fillAddressTipsView.findViewById(R.id.cl_card_cvc);
        clCardPostal    = fillAddressTipsView.findViewById(R.id.cl_card_postal_code);
        clCardExp       = fillAddressTipsView.findViewById(R.id.cl_card_exp_date);

        initEditText(fillAddressTipsView);

        fillAddressTipsView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The soft keyboard is closed before hiding, and the listener is not called on
                // cancel.
                InputMethodManager  imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                hide();
            }
        });
        fillAddressTipsView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Required CVC length is 4 for an amex type and 3 otherwise; a failing field gets
                // a red-stroked background.
                if(etCVC.getText().length() < (creditCard != null && "amex".equals(creditCard.getmTpye()) ? 4 : 3)){
                    clCardCvc.setBackgroundResource(R.drawable.global_button_white_with_red_stroke);
                    cvcPass = false;
                }else{
                    cvcPass = true;
                }
                // The number must match maxLength exactly, so it is only accepted once it is fully
                // formatted with its spaces.
                if(etCardNumber.getText().length() != maxLength){
                    clCardNumber.setBackgroundResource(R.drawable.global_button_white_with_red_stroke);
                    numberPass = false;
                }else{
                    numberPass = true;
                }
                if(card_exp_date.getText().length() != 5){
                    clCardExp.setBackgroundResource(R.drawable.global_button_white_with_red_stroke);
                    datePass = false;
                }else {
                    datePass = true;
                }
                // Postal code is checked only for customer ids above 1550000, where at least 6
                // characters are needed; for other ids it always passes.
                if(mCusId != 0 && mCusId > 1550000){
                    if(tvPostal.getText().length() < 6){
                        clCardPostal.setBackgroundResource(R.drawable.global_button_white_with_red_stroke);
                        postalPass = false;
                    }else {
                        postalPass = true;
                    }
                }else{
                    postalPass = true;
                }
                if(cvcPass && numberPass && datePass && postalPass){

                    if(creditCard == null){
                        creditCard = new CardEntity();
                    }
                    // An entity supplied through setCardInfo already holds its number, so the
                    // number field's displayed text is not copied over it.
                    if(creditCard.getmCardNo()==null){
                        creditCard.setmCardNo(etCardNumber.getText().toString().replaceAll(" ",""));
                    }
                    // For "05/27" the month becomes "5" after the leading zero is dropped, and the
                    // year becomes "2027".
                    String expMonth = card_exp_date.getText().toString().substring(0,2);
                    if(expMonth.charAt(0)=='0'){
                        expMonth = expMonth.substring(1);
                    }
                    creditCard.setmExpirMonth(expMonth);
                    String expYear = "20"+card_exp_date.getText().toString().substring(3);
                    creditCard.setmExpirYear(expYear);
                    // Spaces added by the postal watcher are removed, so "A1B 2C3" is stored as
                    // "A1B2C3".
                    creditCard.setmZipCode(tvPostal.getText().toString().replaceAll(" ",""));
                    creditCard.setmType();
                    creditCard.setCvc(etCVC.getText().toString().trim());

                    mDialogListener.onConfirm(creditCard);
                    dismiss();
                }
            }

        });
    }

    private void initEditText(final View contentView) {
        etCardNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeTextLength = s.length();
                if (numberBuffer.length() > 0) {
                    numberBuffer.delete(0, numberBuffer.length());
                }
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                int textLength = text.length();
                numberBuffer.append(text.toString());
                // Formatting starts only once the field holds at least 4 characters and its length
                // changed, which covers both typing and deleting.
                if(textLength != beforeTextLength && textLength > 3 && !isChangedNumber){
                    isChangedNumber = true;
                }else{
                    isChangedNumber = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(isChangedNumber){
                    // Existing spaces are stripped first so the grouping is rebuilt from the bare
                    // digits.
                    int i = 0;
                    while(i<numberBuffer.length()){
                        char c = numberBuffer.charAt(i);
                        if(c == ' '){
                            numberBuffer.deleteCharAt(i);
                        }else{
                            i++;
                        }
                    }

                    // Because each insert lengthens the buffer, the indexes 4, 9 and 14 fall after
                    // every fourth digit; for example "4242424242424242" becomes "4242 4242 4242
                    // 4242".
                    for (int j = 0; j < numberBuffer.length(); j++) {
                        if(j == 4 || j == 9 || j == 14){
                            numberBuffer.insert(j,' ');
                        }
                    }
                    // 重新定义插入空格后的char字符长度数组
                    char[] newChar = new char[numberBuffer.length()];
                    numberBuffer.getChars(0, numberBuffer.length(), newChar, 0);
                    String originStr = numberBuffer.toString();
                    etCardNumber.setText(originStr);
                    // A full number is cut to maxLength, its error background is cleared, and
                    // focus moves to the expiry field.
                    if(originStr.length() >= maxLength){
                        etCardNumber.setText(originStr.substring(0,maxLength));
                        clCardNumber.setBackgroundResource(R.drawable.global_button_light_grey);
                        etCardNumber.clearFocus();
                        card_exp_date.requestFocus();
                    }else{
                        // The type is detected on the digits without spaces, and maxLength is then
                        // set to match it.
                        setCardType(etCardNumber.getText().toString().replaceAll(" ",""));
                        if(creditCard != null && creditCard.getmTpye() != null  && creditCard.getmTpye().equals("amex")){
                            maxLength = 18;
                        }else{
                            maxLength = 19;
                        }
                        etCardNumber.setSelection(originStr.length());//光标放在最后面
                    }
                    isChangedNumber = false;
                }

            }
        });
        card_exp_date.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeTextLength = s.length();
                if (dateBuffer.length() > 0) {
                    dateBuffer.delete(0, dateBuffer.length());
                }
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                int textLength = text.length();
                dateBuffer.append(text.toString());
                // Formatting starts once the date field holds at least 2 characters and its length
                // changed.
                if(textLength != beforeTextLength && textLength > 1 && !isChangedDate){
                    isChangedDate = true;
                }else{
                    isChangedDate = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(isChangedDate){
                    for(char c = '/';dateBuffer.indexOf(String.valueOf(c)) != -1;){
                        int index = dateBuffer.indexOf(String.valueOf(c));
                        dateBuffer.deleteCharAt(index);
                    }

                    // A slash is inserted at index 2 only when a third character exists; for
                    // example "1225" becomes "12/25".
                    for (int i = 0; i < dateBuffer.length(); i++) {
                        if(i == 2){
                            dateBuffer.insert(i,'/');
                        }
                    }
                    // 重新定义插入斜杠后的char字符长度数组
                    char[] newChar = new char[dateBuffer.length()];
                    dateBuffer.getChars(0, dateBuffer.length(), newChar, 0);
                    String originStr = dateBuffer.toString();
                    card_exp_date.setText(originStr);
                    // Five characters make a complete MM/YY date, so focus moves on to the postal
                    // code field.
                    if(originStr.length() >= 5){
                        card_exp_date.setText(originStr.substring(0,5));
                        clCardExp.setBackgroundResource(R.drawable.global_button_light_grey);
                        card_exp_date.clearFocus();
                        tvPostal.requestFocus();
                    }else{
                        card_exp_date.setSelection(originStr.length());//光标放在最后面
                    }
                    isChangedDate = false;
                }

            }
        });

        tvPostal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeTextLength = s.length();
                if (postalBuffer.length() > 0) {
                    postalBuffer.delete(0, postalBuffer.length());
                }
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                int textLength = text.length();
                postalBuffer.append(text.toString());
                // Formatting starts once the postal field holds at least 3 characters and its
                // length changed.
                if(textLength != beforeTextLength && textLength > 2 && !isChangedPostalCode){
                    isChangedPostalCode = true;
                }else{
                    isChangedPostalCode = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(isChangedPostalCode){
                    int i = 0;
                    while(i<postalBuffer.length()){
                        char c = postalBuffer.charAt(i);
                        if(c == ' '){
                            postalBuffer.deleteCharAt(i);
                        }else{
                            i++;
                        }
                    }

                    // A single space goes after the third character, so "A1B2C3" becomes "A1B
                    // 2C3".
                    for (int j = 0; j < postalBuffer.length(); j++) {
                        if(j == 3){
                            postalBuffer.insert(j,' ');
                        }
                    }
                    // 重新定义插入空格后的char字符长度数组
                    char[] newChar = new char[postalBuffer.length()];
                    postalBuffer.getChars(0, postalBuffer.length(), newChar, 0);
                    String originStr = postalBuffer.toString();
                    tvPostal.setText(originStr);
                    // Input is truncated only when it grows past 7 characters, which is also when
                    // focus moves to the CVC field.
                    if(originStr.length() > 7){
                        tvPostal.setText(originStr.substring(0,7));
                        clCardPostal.setBackgroundResource(R.drawable.global_button_light_grey);
                        tvPostal.clearFocus();
                        etCVC.requestFocus();
                    }else{
                        tvPostal.setSelection(originStr.length());//光标放在最后面
                    }
                    isChangedPostalCode = false;
                }

            }
        });

        etCVC.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                int length = str.length();
                // This local value shadows the number field's maxLength and holds the CVC limit: 4
                // for amex, 3 otherwise.
                int maxLength;
                if(creditCard != null && creditCard.getmTpye() != null  && creditCard.getmTpye().equals("amex")){
                    maxLength = 4;
                }else{
                    maxLength = 3;
                }
                if(length == maxLength){
                    clCardCvc.setBackgroundResource(R.drawable.global_button_light_grey);
                }
                // Extra characters are cut off, and the keyboard is hidden only when the window
                // token is available.
                if (length > maxLength) {
                    etCVC.setText(str.substring(0, maxLength));
                    clCardCvc.setBackgroundResource(R.drawable.global_button_light_grey);
                    etCVC.clearFocus();
                    final InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (contentView != null && imm != null && contentView.getWindowToken() != null) {
                        imm.hideSoftInputFromWindow(contentView.getWindowToken(), 0);
                    }
                }
            }
        });


    }

    /**
     * Checks amex, then visa, then mastercard prefixes. No match hides the icon and clears the
     * stored type.
     */
    public void setCardType(String cardNumber){
        // Called from the number watcher with the digits only; the type stored here is read by the
        // CVC limit and the number's maxLength.
        if (CardEntity.hasAnyPrefix(cardNumber, CardEntity.PREFIXES_AMERICAN_EXPRESS)){
            creditCard.setmType("amex");
            ivCardType.setImageResource(R.mipmap.icon_amex);
            ivCardType.setVisibility(View.VISIBLE);
        }else if (CardEntity.hasAnyPrefix(cardNumber, CardEntity.PREFIXES_VISA)){
            creditCard.setmType("visa");
            ivCardType.setImageResource(R.mipmap.icon_visa);
            ivCardType.setVisibility(View.VISIBLE);
        }else if (CardEntity.hasAnyPrefix(cardNumber, CardEntity.PREFIXES_MASTERCARD)){
            creditCard.setmType("master");
            ivCardType.setImageResource(R.mipmap.icon_master);
            ivCardType.setVisibility(View.VISIBLE);
        }else{
            creditCard.setmType(null);
            ivCardType.setVisibility(View.GONE);
        }
    }

    public void setCardInfo(CardEntity cardEntity){
        if(cardEntity != null){
            // The supplied entity replaces the dialog's own, so confirm updates and returns this
            // same object.
            creditCard = cardEntity;

            // The icon is shown only when the helper returns a positive resource id for the type.
            int imageResId = BankCardNoUtil.cardTypeImage(cardEntity.getmTpye());
            if (imageResId > 0){
                ivCardType.setImageResource(imageResId);
                ivCardType.setVisibility(View.VISIBLE);
            }else{
                ivCardType.setVisibility(View.GONE);
            }
            String cardNum = cardEntity.getmCardNo();
            // The field shows the text returned by encryptCardNo rather than the stored number,
            // and is disabled.
            cardNum = BankCardNoUtil.encryptCardNo(cardNum,cardEntity.getmTpye());
            etCardNumber.setText(cardNum);
            etCardNumber.setEnabled(false);

            String m = cardEntity.getmExpirMonth();
            // A one-digit month is padded and the year shortened, so month "5" and year "2027"
            // display as "05/27"; this needs a non-null month and a year of at least 2 characters.
            if(m.length() == 1){
                m = "0"+m;
            }
            card_exp_date.setText(m+"/"+cardEntity.getmExpirYear().substring(2));
            card_exp_date.setEnabled(false);

            tvPostal.setText(cardEntity.getmZipCode());
            tvPostal.setEnabled(false);

            // With the number, date and postal fields disabled, the CVC is the only one of the
            // four left to enter.
            etCVC.requestFocus();
        }
    }

    public interface AddCreditDialogListener{
        public void onConfirm(CardEntity creditCard);
    }

}
