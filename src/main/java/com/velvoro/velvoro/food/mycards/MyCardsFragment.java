/*
 * Shows the user's saved cards in one of two modes, chosen by the IS_FROM intent extra. In plain
 * mode, a tap opens PaymentActivity for the ORDER_ID order, a row can be deleted after a confirm
 * dialog, and the add button opens a dialog whose card goes to the presenter. In picking mode,
 * expired cards are greyed out, one card is marked as selected, and the bottom button sends that
 * card through checkCard; checkCardSuccess then posts it on RxBus and closes the screen. Intent
 * extras are read once in onCreate, into fields that the adapter, dialogs and click handlers use
 * afterwards.
 */
package com.velvoro.velvoro.food.mycards;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.velvoro.velvoro.BaseFragment;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.CardEntity;
import com.velvoro.velvoro.food.payment.PaymentActivity;
import com.velvoro.velvoro.food.view.AddCreditCardDialog;
import com.velvoro.velvoro.food.view.AddCreditCardNewDialog;
import com.velvoro.velvoro.food.view.GlobalConfirmOperationDialog;
import com.velvoro.velvoro.food.view.LinearLayoutManagerWrap;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;

import java.util.Calendar;
import java.util.List;

/**
 * Main UI for the CardList screen.
 */
public class MyCardsFragment extends BaseFragment<MyCardsContract.Presenter> implements MyCardsContract.View {

    /**
     * The same instance is also stored in mAdapter by iniCardsAcapter.
     */
    CardsAdapter mCardListAdapter;

    private AddCreditCardNewDialog addCreditCardDialogNew;
    private AddCreditCardDialog addCreditCardDialog;
    private GlobalConfirmOperationDialog globalConfirmOperationDialog;
    /**
     * From ADD_AND_PAY. When true, a new card goes to addCardAndPay in either mode.
     */
    private boolean addAndPay;
    @BindView(R.id.lin_debit_warning)
    LinearLayout debitWarning;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.tb)
    Toolbar tb;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.rv_my_cards)
    RecyclerView rvMyCards;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.fl_add_credit_card)
    FrameLayout flAddCreditCard;
    @BindView(R.id.txt_add_credit_card)
    TextView txtAddCreditCard;
    /**
     * Zero means no order was passed; plain-mode card taps then do nothing.
     */
    private int mOrderId;
    /**
     * Set by setUserId and passed to both add-card dialogs. It stays zero until that call.
     */
    private int mCusId;
    private boolean mIsMemberOrder;
    private float rewardDriver;
    public static final  String IS_FROM = "is_from";
    public static final String ADD_AND_PAY = "add_and_pay";
    public static final String CONFIRM_CARD_NO = "confirm_card_no";

    /**
     * The card marked with status 1 in picking mode. It is null until a tap or a CONFIRM_CARD_NO
     * match sets it.
     */
    private CardEntity mSelectCard;
    /**
     * Read from IS_FROM. It turns on picking mode and is passed to the adapter to hide delete
     * buttons.
     */
    private boolean isFromPaymentNewView;
    /**
     * A card-number suffix, used to preselect a card when the list arrives.
     */
    private String mConfirmCardNo;
    /**
     * Holds the card id between the delete tap and the dialog's confirm.
     */
    private int mSelectedCardId;
    private CardsAdapter.CardListener mCardListener = new CardsAdapter.CardListener() {
        @Override
        public void onCardClick(CardEntity card) {
            if(isFromPaymentNewView) {
                if(card.getIsStatus()==2){
                    ToastUtils.showShort("");
                }else{
                    // The old mark is cleared only when a different number was tapped. Tapping the
                    // selected card again keeps it at 1 and reopens the dialog.
                    if (mSelectCard != null) {
                        if(!mSelectCard.getmCardNo().equals(card.getmCardNo())){
                            mSelectCard.setIsStatus(0);
                        }
                    }
                    card.setIsStatus(1);
                    mSelectCard = card;
                    // Redraws every row, so the old overlay and the new one both update.
                    mCardListAdapter.notifyDataSetChanged();
                    showCardDialog(mSelectCard);
                }
            }else {
                showPaymentActivity(card);
            }

        }

        @Override
        public void onDeletClick(CardEntity card) {
            // The id is kept in a field because the confirm dialog calls back later without the
            // card.
            mSelectedCardId = card.getmId();
            deletCreditCard();
        }
    };

    /**
     * This listener and the one for AddCreditCardNewDialog both hand the entered card to
     * addCreditCard, which chooses the presenter call.
     */
    private AddCreditCardDialog.AddCreditDialogListener mCrediCardListener = new AddCreditCardDialog.AddCreditDialogListener() {
        @Override
        public void onConfirm(CardEntity card) {
            addCreditCard(card);

        }
    };

    private AddCreditCardNewDialog.AddCreditDialogListener mCrediCardListenerNew = new AddCreditCardNewDialog.AddCreditDialogListener() {
        @Override
        public void onConfirm(CardEntity card) {
            addCreditCard(card);

        }
    };

    /**
     * Deletes the card whose id onDeletClick stored in mSelectedCardId.
     */
    private GlobalConfirmOperationDialog.DialogListener mConfirmOperationListener = new GlobalConfirmOperationDialog.DialogListener() {
        @Override
        public void onConfirm() {
            ((MyCardsContract.Presenter)mPresenter).deletCard(mSelectedCardId);
        }
    };

    public MyCardsFragment() {
    }

    public static MyCardsFragment newInatance() {
        return new MyCardsFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no host activity, the rest of setup is skipped, and the fragment gets no adapter or
        // listeners.
        if(mActivity == null) {
            return;
        }
        initLoadingIndicator(ivLoading,srlRefresh);
        // Must come before iniCardsAcapter and changeViewByConfirmFrom, which both read
        // isFromPaymentNewView.
        getValueByIntent();
        iniCardsAcapter();
        // Pulling down reloads the list through the presenter, and stopRefresh ends the spinner.
        srlRefresh.setOnRefreshListener(() -> mPresenter.getCardsList());
        showActionBar();
        registerRxBus();
        // Runs after the adapter exists, because it adds a footer to it.
        changeViewByConfirmFrom();
    }

    private void getValueByIntent() {
        Intent intent = mActivity.getIntent();
        // Missing extras fall back to 0, false, 0f and null.
        mOrderId = intent.getIntExtra("ORDER_ID", 0);
        mIsMemberOrder = intent.getBooleanExtra("is_member_order",false);
        rewardDriver = intent.getFloatExtra("reward_driver" , 0f);
        addAndPay = intent.getBooleanExtra(ADD_AND_PAY,false);
        isFromPaymentNewView = intent.getBooleanExtra(IS_FROM,false);
        mConfirmCardNo = intent.getStringExtra(CONFIRM_CARD_NO);
    }

    @Subscribe
    public void dismissFromAction(String from) {
        // Any other string is ignored here.
        if (from.equals("dismiss_card_payment")) {
            dismissActivity();
        }
    }

    public void dismissActivity() {
        if(mActivity == null) {
            return;
        }
        // RESULT_CANCELED is set before the dismissal, so the caller sees this exit as a cancel.
        mActivity.setResult(Activity.RESULT_CANCELED);
        super.sideDismissActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_cards;
    }

    @Override
    public void iniCardsAcapter() {
        mCardListAdapter = new CardsAdapter(mCardListener,isFromPaymentNewView);
        mAdapter = mCardListAdapter;
        rvMyCards.setLayoutManager(new LinearLayoutManagerWrap(mActivity, LinearLayoutManager.VERTICAL, false));
        rvMyCards.setAdapter(mCardListAdapter);
    }

    /**
     * In picking mode, the bottom button reads as confirm, and adding a card moves to a footer row
     * inside the list.
     */
    private void changeViewByConfirmFrom() {
        if(isFromPaymentNewView) {
            txtAddCreditCard.setText(R.string.common_confirm);
            View footer_view = LayoutInflater.from(mActivity).inflate(R.layout.fragment_my_cards_footer,rvMyCards,false);
            mCardListAdapter.addFooterView(footer_view);
            LinearLayout linAddCard = footer_view.findViewById(R.id.linOut_footer_add_card);
            linAddCard.setOnClickListener(v -> showCreditCardDialog());
        }
    }

    @Override
    public void showCards(List<CardEntity> CardEntityList) {
        // A null list leaves the current rows untouched.
        if (CardEntityList == null)
            return;
        if(isFromPaymentNewView){
            int year = Calendar.getInstance().get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, so 1 is added to compare with card months, which run
            // from 1 to 12.
            int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
            for(CardEntity cardEntity : CardEntityList) {
                String expirYear = cardEntity.getmExpirYear();
                String expirMonth = cardEntity.getmExpirMonth();
                if(!TextUtils.isEmpty(expirYear) && !TextUtils.isEmpty(expirMonth)){
                    int yearInt = Integer.parseInt(expirYear);
                    // Strips a single leading zero before parsing, so "04" becomes 4.
                    if(expirMonth.startsWith("0")){
                        expirMonth = expirMonth.substring(1);
                    }
                    int monthInt = Integer.parseInt(expirMonth);
                    // A card counts as expired only after its month has ended. In month 5 of year
                    // Y, a card for month 4 of Y is marked 2, while a card for month 5 of Y keeps
                    // its status. A year or month that is not a number throws
                    // NumberFormatException.
                    if(year>yearInt || (year == yearInt && month> monthInt)){
                        cardEntity.setIsStatus(2);
                    }
                }
                // Every non-expired card whose number ends with the suffix is marked 1. If several
                // cards match, mSelectCard ends up as the last of them.
                if (!TextUtils.isEmpty(mConfirmCardNo)&&cardEntity.getmCardNo().endsWith(mConfirmCardNo)){
                    if(cardEntity.getIsStatus() != 2){
                        cardEntity.setIsStatus(1);
                        mSelectCard = cardEntity;
                    }
                }
            }

            mCardListAdapter.setNewData(CardEntityList);
        }else{
            // In plain mode, the list is shown exactly as received, with no expiry marking.
            mCardListAdapter.setNewData(CardEntityList);
        }
    }

    @Override
    public void showPaymentActivity(CardEntity card) {
        if(mActivity == null)return;
        // With no order id, a tap does nothing.
        if(mOrderId != 0) {
            Intent intent = new Intent(mActivity, PaymentActivity.class);
            intent.putExtra("ORDER_ID",mOrderId);
            intent.putExtra("CREDIT_CARD", card);
            intent.putExtra("is_member_order",mIsMemberOrder);
            intent.putExtra("reward_driver",rewardDriver);
            startActivity(intent);
        }
    }

    @Override
    public void showUserActivity() {
        super.showUserActivity();
    }

    @Override
    public void stopRefresh() {
        if(srlRefresh.isRefreshing()) {
            srlRefresh.setRefreshing(false);
        }
    }

    @Override
    public void showLoginView() {
        // The login prompt and the card list are shown one at a time; showCreditCard reverses
        // this.
        llLogin.setVisibility(View.VISIBLE);
        srlRefresh.setVisibility(View.GONE);
    }

    @Override
    public void showCreditCard() {
        llLogin.setVisibility(View.GONE);
        srlRefresh.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.bt_login, R.id.fl_add_credit_card})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_login:
                showUserActivity();
                break;
            case R.id.fl_add_credit_card:
                // In picking mode this is the confirm button. It reopens the dialog for
                // mSelectCard, which is null if no card was tapped or matched.
                if(isFromPaymentNewView) {
                    showCardDialog(mSelectCard);
                }else{
                    showCreditCardDialog();
                }
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onOrderPlaced(String from){
        if(mActivity == null)return;
        // Closes the screen when any of four payment results is posted on RxBus.
        if(from.equals("payment_failed") || from.equals("payment_ok")) {
            mActivity.finish();
        }
        if(from.equals("MEMBER_PAYMENT_OK") || from.equals("MEMBER_PAYMENT_FAILED")) {
            mActivity.finish();
        }

    }

    @Override
    public void addCreditCard(CardEntity card) {
        // addAndPay takes priority over picking mode. Only picking mode forwards the CVC, through
        // addCardAndContinue.
        if(addAndPay) {
            mPresenter.addCardAndPay(card.getmCardNo(),card.getmExpirYear(),card.getmExpirMonth(),card.getmZipCode(), card.getmTpye());
        } else {
            if(isFromPaymentNewView){
                mPresenter.addCardAndContinue(card.getmCardNo(),card.getmExpirYear(),card.getmExpirMonth(),card.getmZipCode(), card.getmTpye(),card.getCvc());

            }else {
                mPresenter.addCard(card.getmCardNo(), card.getmExpirYear(), card.getmExpirMonth(), card.getmZipCode(), card.getmTpye());
            }
        }
    }

    @Override
    public void deletCreditCard() {
        // Only asks for confirmation; the delete itself runs in mConfirmOperationListener.
        globalConfirmOperationDialog = new GlobalConfirmOperationDialog(mActivity,R.string.global_dialog_delet,mConfirmOperationListener);
        globalConfirmOperationDialog.show();
    }

    @Override
    public void setUserId(int cusId) {
        mCusId = cusId;
    }

    @Override
    public void showCreditCardDialog() {
        // A new dialog is created on each call and sized to fill the screen.
        addCreditCardDialogNew = new AddCreditCardNewDialog(mActivity, mCrediCardListenerNew,mCusId);
        addCreditCardDialogNew.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addCreditCardDialogNew.show();
    }

    private void showActionBar() {
        if(mActivity == null) {
            return;
        }
        TextView tv = tb.findViewById(R.id.tv_title);
        tv.setText(R.string.fragment_my_card);
        ((MyCardsActivity) mActivity).setSupportActionBar(tb);
        View flNavigation = tb.findViewById(R.id.fl_navigation);
        // The toolbar's navigation area closes the screen as a cancel, the same as the
        // dismiss_card_payment event.
        flNavigation.setOnClickListener(n -> dismissActivity());
        ActionBar supportActionBar = ((MyCardsActivity) mActivity).getSupportActionBar();
        if(supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
    }
    @Override
    public void showCardDialog(CardEntity card) {
        // Unlike showCreditCardDialog, this dialog is prefilled from card, and confirming it sends
        // the card to checkCard rather than to an add call.
        AddCreditCardNewDialog dCreditCard  = new AddCreditCardNewDialog(mActivity, new AddCreditCardNewDialog.AddCreditDialogListener() {
            @Override
            public void onConfirm(CardEntity card) {
                mPresenter.checkCard(card);
            }
        },mCusId);
        dCreditCard.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dCreditCard.setCardInfo(card);
        dCreditCard.show();
    }

    @Override
    public void checkCardSuccess(CardEntity card) {
        // Hands the checked card to listeners on the "set_payment_method_popup_card" tag, then
        // closes this screen.
        RxBus.get().post("set_payment_method_popup_card", card);
        sideDismissActivity();
    }

    @Override
    public void getIntentFromPamentActivity() {
    }
}
