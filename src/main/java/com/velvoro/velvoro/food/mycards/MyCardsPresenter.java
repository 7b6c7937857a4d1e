/*
 * Drives the saved-cards screen: it loads the current user and then the card list, and it adds,
 * deletes, validates and tokenizes cards, pushing each outcome to the contract view. Each
 * operation builds an RxJava chain that runs off the UI thread, observes on the UI scheduler and
 * registers its subscription in one CompositeSubscription, so unsubscribe cancels everything still
 * running. subscribe starts the chain loadUser then getCardsList, and adding or deleting a card
 * reloads the list when it completes. addCardAndContinue leads through checkCard to
 * getCreditCardToken, which share the mCard and card fields, so a later checkCard call replaces
 * the card that an earlier token request will update.
 */
package com.velvoro.velvoro.food.mycards;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.common.utils.subscriber.BaseSubscriber;
import com.velvoro.velvoro.food.data.CardEntity;
import com.velvoro.velvoro.food.data.UserEntity;
import com.velvoro.velvoro.food.data.source.OrderRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;
import com.velvoro.velvoro.food.data.source.remote.response.CreditCardGetTokenResponse;
import com.google.android.gms.common.internal.Preconditions;
import com.google.gson.JsonArray;
import com.stripe.android.model.Card;

import java.util.List;
import java.util.NoSuchElementException;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Listens to user actions from the UI ({@link MyCardsFragment}), retrieves the data and updates
 * the UI as required.
 */
public class MyCardsPresenter implements MyCardsContract.Presenter {
	private final MyCardsContract.View mView;
	private final OrderRepository mOrderRepository;
	@NonNull
	private final BaseSchedulerProvider mSchedulerProvider;
	private UserRepository mUserRepository;
	/**
	 * Holds every live request; unsubscribe clears it rather than unsubscribing it, so the
	 * presenter can subscribe again afterwards.
	 */
	@NonNull
	private CompositeSubscription mSubscriptions;
	/**
	 * Stripe card built by checkCard from mCard and read later inside that method's chain.
	 */
	private Card card;
	/**
	 * Card being validated and tokenized; getCreditCardToken reads its fields and stores the pay
	 * token on it.
	 */
	private CardEntity mCard;

	@Inject
	MyCardsPresenter(@NonNull MyCardsContract.View myCardsContractView,
	                 @NonNull UserRepository userReposiotry,
	                 @NonNull OrderRepository orderRepository,
	                 @NonNull BaseSchedulerProvider baseSchedulerProvider) {
		this.mView = Preconditions.checkNotNull(myCardsContractView, "view cannot be null!");
		this.mUserRepository = Preconditions.checkNotNull(userReposiotry, "userReposiotry cannot be null");
		this.mOrderRepository = com.google.common.base.Preconditions.checkNotNull(orderRepository, "orderRepository cannot be null");
		this.mSchedulerProvider = Preconditions.checkNotNull(baseSchedulerProvider, "schedulerProvider cannot be null");

		mSubscriptions = new CompositeSubscription();

		// Registers with the view during construction, so the view holds a presenter reference
		// before subscribe is called.
		mView.setPresenter(this);
	}

	@Override
	public void subscribe() {
		loadUser();
	}

	@Override
	public void loadUser() {
		// A refresh is requested before subscribing to getUser; the card list is loaded only after
		// that user stream completes.
		mUserRepository.refreshUser();

		Subscription subscription = mUserRepository
				.getUser()
				.subscribeOn(mSchedulerProvider.computation())
				.observeOn(mSchedulerProvider.ui())
				.subscribe(new BaseSubscriber<UserEntity>() {
					@Override
					public void onCompleted() {
						// Completion, not onNext, triggers the card list, so cards are fetched
						// once per user load; an error shows the login view instead and no list is
						// requested.
						mView.showCreditCard();
						getCardsList();
					}

					@Override
					public void onError(Throwable e) {
						mView.showLoginView();
					}

					@Override
					public void onNext(UserEntity userEntity) {
						// A null user sends nothing to the view, but the chain still completes and
						// loads the cards.
						if (userEntity != null) {
							mView.setUserId(userEntity.getCid());
						}
					}
				});
		mSubscriptions.add(subscription);
	}

	@Override
	public void unsubscribe() {
		mSubscriptions.clear();
	}

	@Override
	public void getCardsList() {

		Subscription subscription = mUserRepository
				.getCardsList()
				.subscribeOn(mSchedulerProvider.computation())
				.observeOn(mSchedulerProvider.ui())
				.subscribe(new BaseSubscriber<List<CardEntity>>() {
					@Override
					public void onStart() {
						super.onStart();
						// The indicator appears when the subscription starts, before any data
						// arrives, and both completion and error stop it.
						mView.showLoadingIndicator();
					}

					@Override
					public void onCompleted() {
						mView.stopRefresh();
						mView.hideLoadingIndicator();
						mView.hideNoDataView();
					}

					@Override
					public void onError(Throwable e) {
						mView.stopRefresh();
						mView.hideLoadingIndicator();
						// On failure the list is cleared by passing null to showCards and the
						// empty state is shown; on success the no-data view is hidden whatever the
						// size of the emitted list.
						mView.showCards(null);
						mView.showNoDataView();
					}

					@Override
					public void onNext(List<CardEntity> cardEntities) {
						mView.showCards(cardEntities);
					}
				});


		mSubscriptions.add(subscription);
	}

	@Override
	public void addCard(String cardNo, String cardEXPYear, String cardEXPMonth, String ZipCode, String type) {
		Subscription subscription = mUserRepository
				.addCard(cardNo, cardEXPYear, cardEXPMonth, ZipCode, type)
				.subscribeOn(mSchedulerProvider.computation())
				.observeOn(mSchedulerProvider.ui())
				.subscribe(new BaseSubscriber<CardEntity>() {
					@Override
					public void onCompleted() {
						// Reloads the list after a successful add so the new card appears;
						// failures go only to the base subscriber.
						getCardsList();
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
					}

					@Override
					public void onNext(CardEntity cardEntity) {
					}
				});

		mSubscriptions.add(subscription);

	}

	@Override
	public void addCardAndContinue(String cardNo, String cardEXPYear, String cardEXPMonth, String zipCode, String type, String cvc) {
		// Integer.parseInt throws NumberFormatException for a non-numeric month or year, and that
		// escapes this method before any request is made; for example month "07" and year "2027"
		// parse to 7 and 2027.
		Card card = Card.create(cardNo, Integer.parseInt(cardEXPMonth), Integer.parseInt(cardEXPYear), cvc);

		// The expiry date is checked before the whole card so a bad date gets its own message;
		// both checks run locally and return without calling the repository.
		if (!card.validateExpiryDate()) {
			mView.showToastMessage(String.format(StringUtils.getString(R.string.msg_invalid_expiration_date)));
			return;
		}

		if (!card.validateCard()) {
			mView.showToastMessage(String.format(StringUtils.getString(R.string.msg_invalid_credit_card)));
			return;
		}

		Subscription subscription = mUserRepository
				.addCard(cardNo, cardEXPYear, cardEXPMonth, zipCode, type)
				.subscribeOn(mSchedulerProvider.computation())
				.observeOn(mSchedulerProvider.ui())
				.subscribe(new BaseSubscriber<CardEntity>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
					}

					@Override
					public void onNext(CardEntity cardEntity) {
						// The CVC is not passed to the repository's addCard, so it is put on the
						// returned entity here for checkCard and the token request.
						cardEntity.setCvc(cvc);
						checkCard(cardEntity);
					}
				});

		mSubscriptions.add(subscription);

	}

	@Override
	public void addCardAndPay(String cardNo, String cardEXPYear, String cardEXPMonth, String ZipCode, String
			type) {
		Subscription subscription = mUserRepository
				.addCard(cardNo, cardEXPYear, cardEXPMonth, ZipCode, type)
				.subscribeOn(mSchedulerProvider.computation())
				.observeOn(mSchedulerProvider.ui())
				.subscribe(new BaseSubscriber<CardEntity>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
					}

					@Override
					public void onNext(CardEntity cardEntity) {
						// Unlike addCardAndContinue, this path skips local validation and
						// tokenization and hands the saved card straight to the payment screen.
						mView.showPaymentActivity(cardEntity);
					}
				});

		mSubscriptions.add(subscription);

	}

	@Override
	public void deletCard(int cardId) {
		Subscription subscription = mUserRepository
				.deletCard(cardId)
				.subscribeOn(mSchedulerProvider.io())
				.observeOn(mSchedulerProvider.ui())
				.subscribe(new BaseSubscriber<JsonArray>() {
					@Override
					public void onCompleted() {
						getCardsList();
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
					}

					@Override
					public void onNext(JsonArray jsonArray) {
					}
				});
		mSubscriptions.add(subscription);
	}

	@Override
	public void checkCard(CardEntity cardEntity) {
		mCard = cardEntity;
		card = Card.create(mCard.getmCardNo(), Integer.parseInt(mCard.getmExpirMonth()),
				Integer.parseInt(mCard.getmExpirYear()), mCard.getCvc());
		Subscription subscribe = mOrderRepository.getUser()
				.flatMap(mUserEntity -> Observable.just(card))
				.flatMap(card -> {
					if (!card.validateNumber()) {
						return Observable.error(new NoSuchElementException(String.format(StringUtils.getString(R.string.msg_invalid_credit_card_number))));
					} else if (!card.validateExpiryDate()) {
						return Observable.error(new NoSuchElementException(String.format(StringUtils.getString(R.string.msg_invalid_expiration_date))));
					} else if (!card.validateCVC()) {
						return Observable.error(new NoSuchElementException(String.format(StringUtils.getString(R.string.msg_invalid_cvc))));
					} else if (!card.validateCard()) {
						return Observable.error(new NoSuchElementException(String.format(StringUtils.getString(R.string.msg_invalid_credit_card))));
					}
					return Observable.just(card);
				})
				.subscribeOn(mSchedulerProvider.io())
				.observeOn(mSchedulerProvider.ui())
				.subscribe(new BaseSubscriber<Card>() {
					@Override
					public void onCompleted() {
					}
					@Override
					public void onError(Throwable e) {
						super.onError(e);
					}
					@Override
					public void onNext(Card card) {
						// Only a card that passed all four checks reaches the token request.
						getCreditCardToken();
					}
				});
		mSubscriptions.add(subscribe);
	}

	private void getCreditCardToken() {
		Subscription subscribe = mOrderRepository
				.creditCardGetToken(mCard.getmCardNo(),
						mCard.getmExpirYear(),
						mCard.getmExpirMonth(),
						mCard.getmZipCode(),
						mCard.getmTpye(),
						mCard.getCvc(),
						"stripe", 0)
				.subscribeOn(mSchedulerProvider.io())
				.observeOn(mSchedulerProvider.ui())
				.subscribe(new BaseSubscriber<CreditCardGetTokenResponse>() {
					@Override public void onStart() {
						// Loading is shown when the request starts and hidden on a result or an
						// error.
						mView.showLoading();
					}

					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						mView.hideLoading();
					}

					@Override
					public void onNext(CreditCardGetTokenResponse response) {
						mView.hideLoading();
						// The token is stored on the shared mCard, the card most recently passed
						// to checkCard, before the view is told the check succeeded.
						mCard.setPayToken(response.getCard_token());
						mView.checkCardSuccess(mCard);
					}
				});
		mSubscriptions.add(subscribe);

	}
}
