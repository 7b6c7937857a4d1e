/*
 * Pairs the card screen's View and Presenter interfaces. The View, which MyCardsFragment
 * implements, shows the card list, dialogs and login state and forwards card actions. The
 * Presenter loads the user and the cards and adds, deletes or checks cards. Of the add calls, only
 * addCardAndContinue also carries a CVC.
 */
package com.velvoro.velvoro.food.mycards;

import com.velvoro.velvoro.BasePresenter;
import com.velvoro.velvoro.BaseView;
import com.velvoro.velvoro.food.data.CardEntity;

import java.util.List;

public class MyCardsContract {
	interface View extends BaseView<Presenter> {

		void showCards(List<CardEntity> CardEntityList);

		void showLoginView();

		void iniCardsAcapter();

		void showUserActivity();

		void showCreditCard();

		void showPaymentActivity(CardEntity card);

		void showCreditCardDialog();

		void addCreditCard(CardEntity card);

		void deletCreditCard();

        void setUserId(int userId);

		void stopRefresh();

		void showCardDialog(CardEntity card);

		/**
		 * Called once a card picked for payment has passed checkCard.
		 */
		void checkCardSuccess(CardEntity card);

        void getIntentFromPamentActivity();
	}

	interface Presenter extends BasePresenter {
		void getCardsList();

		void addCard(String cardNo, String expirMonth, String expirYear, String zipCode, String tpye);

		void deletCard(int id);

		void loadUser();

		void addCardAndPay(String cardNo, String expirMonth, String expirYear, String zipCode, String tpye);

		void addCardAndContinue(String cardNo, String expirMonth, String expirYear, String zipCode, String tpye, String cvc);

		void checkCard(CardEntity card);
	}
}
