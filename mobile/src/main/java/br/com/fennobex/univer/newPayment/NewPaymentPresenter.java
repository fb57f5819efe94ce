/*
 * Drives the new-payment screen: it reads the cart stored in DataHolder under "SHOPPING_CART",
 * builds purchase, credit-draw or subscription requests from view input, the current user id and a
 * device id, and sends them to PurchaseManager, DrawCreditManager or SubscribeManager with itself
 * as the callback. Those callbacks switch off the loading indicator and then show a message, mark
 * the payment approved (clearing the cart), or open the splash screen. start() must run before the
 * gift-code and balance subscribe paths, because they use the SubscribeManager it creates. A user
 * balance response stores the fun code that balance subscription later sends as a gift code.
 */
package br.com.fennobex.univer.newPayment;

import android.content.DialogInterface;

import br.com.fennobex.base.BaseDataFetcher;
import br.com.fennobex.base.Encryption;
import br.com.fennobex.base.TaskPoolExecutor;
import br.com.fennobex.base.utils.StringUtils;
import br.com.fennobex.framework.video.paymentMethods.SavedCreditCardDataFetcher;
import br.com.fennobex.framework.video.paymentMethods.SavedCreditCardRequest;
import br.com.fennobex.framework.video.paymentMethods.SavedCreditCardResponse;
import br.com.fennobex.framework.video.paymentMethods.UserBalanceDataFetcher;
import br.com.fennobex.framework.video.paymentMethods.UserBalanceRequest;
import br.com.fennobex.framework.video.paymentMethods.UserBalanceResponse;
import br.com.fennobex.framework.video.purchase.CreditCardPurchaseInfo;
import br.com.fennobex.framework.video.purchase.DrawCreditManager;
import br.com.fennobex.framework.video.purchase.DrawCreditRequest;
import br.com.fennobex.framework.video.purchase.DrawCreditResponse;
import br.com.fennobex.framework.video.purchase.GiftCodePurchaseInfo;
import br.com.fennobex.framework.video.purchase.OneClickPurchaseInfo;
import br.com.fennobex.framework.video.purchase.PurchaseInfo;
import br.com.fennobex.framework.video.purchase.PurchaseItem;
import br.com.fennobex.framework.video.purchase.PurchaseManager;
import br.com.fennobex.framework.video.subscription.SubscribeManager;
import br.com.fennobex.framework.video.subscription.SubscribeRequest;
import br.com.fennobex.framework.video.subscription.SubscribeResponse;
import br.com.fennobex.looke.DataHolder;
import br.com.fennobex.looke.models.ShoppingCartModel;
import br.com.fennobex.looke.user.UserManager;
import br.com.fennobex.univer.util.UserNavigation;

import com.fennobex.player_module.common.util.DeviceIndividualizer;

import org.universal.univer.R;

class NewPaymentPresenter implements NewPaymentContract.Presenter,
		SavedCreditCardDataFetcher.OnSavedCreditCardResponse,
		SavedCreditCardDataFetcher.OnSavedCreditCardError,
		UserBalanceDataFetcher.OnUserBalanceResponse,
		UserBalanceDataFetcher.OnUserBalanceError,
		TaskPoolExecutor.OnExecutionErrorListener,
		TaskPoolExecutor.OnFinishTasksListener,
		PurchaseManager.Callbacks,
		DrawCreditManager.OnDrawCreditResponse,
		DrawCreditManager.OnDrawCreditError,
		SubscribeManager.Callbacks {

	private static final String TAG = NewPaymentPresenter.class.getSimpleName();
	/**
	 * Its individualizer() result becomes the device id on gift-code, credit-card and subscription
	 * requests; the one-click path calls it but discards the result.
	 */
	private final DeviceIndividualizer mDeviceIndividualizer;

	private NewPaymentContract.View mView;

	/**
	 * Only cancelDataFetching reads this field, and it does nothing while the field is null.
	 */
	private TaskPoolExecutor<Void> mTaskPoolExecutor;

	/**
	 * Overwritten by each user balance response and passed as the gift code by
	 * performBalanceSubscribe; it is null until such a response arrives.
	 */
	private String mFunCode;

	/**
	 * Created in start() and shared by gift-code subscriptions; the ticket and credit-card
	 * subscribe paths build a fresh SubscribeManager for each call instead.
	 */
	private SubscribeManager mSubscribeManager;

	/**
	 * Registers itself with the view so that view actions reach the perform* methods.
	 */
	NewPaymentPresenter(NewPaymentContract.View view, DeviceIndividualizer deviceIndividualizer) {
		mView = view;
		mView.setPresenter(this);
		mDeviceIndividualizer = deviceIndividualizer;
	}

	@Override
	public void start() {
		mView.setLoadingIndicator(true);

		mSubscribeManager = new SubscribeManager();

		mView.setLoadingIndicator(false);

		loadShoppingCartDetails();
	}

	/**
	 * Builds a prepared fetcher keyed by the encrypted string form of the user id; this presenter
	 * receives both its success and its error callbacks.
	 */
	private BaseDataFetcher<Void> getCreditCardInfoLoader() {
		String enUserId = Encryption.encrypt(String.valueOf(UserManager.getInstance().getUserId()));
		SavedCreditCardRequest request = new SavedCreditCardRequest(enUserId);
		SavedCreditCardDataFetcher dataFetcher = new SavedCreditCardDataFetcher();
		dataFetcher.prepare(request, this, this);
		return dataFetcher;
	}

	/**
	 * Same preparation as the saved-card loader; a success lands in onUserBalanceResponse, which
	 * records the fun code.
	 */
	private BaseDataFetcher<Void> getBalanceInfoLoader() {
		String enUserId = Encryption.encrypt(String.valueOf(UserManager.getInstance().getUserId()));
		UserBalanceRequest request = new UserBalanceRequest(enUserId);
		UserBalanceDataFetcher dataFetcher = new UserBalanceDataFetcher();
		dataFetcher.prepare(request, this, this);
		return dataFetcher;
	}

	/**
	 * With no valid cart the view is left as it was. The adapter gets grouped items, while the
	 * payment requests use detailed items.
	 */
	private void loadShoppingCartDetails() {
		if (DataHolder.getInstance().hasValidInstance("SHOPPING_CART")) {
			ShoppingCartModel shoppingCartModel = (ShoppingCartModel) DataHolder.getInstance().get("SHOPPING_CART");
			mView.showShoppingCartAmount(shoppingCartModel.getTotalValue());
			mView.showShoppingCartItems(new NewShoppingCartAdapter(shoppingCartModel.getGroupedItems()));
		}
	}

	@Override
	public void performOneClickPurchase() {
		String cardCVV = mView.getSavedCardCVV();
		if (StringUtils.isNullOrEmpty(cardCVV)) {
			mView.showMessage(R.string.missing_security_code, null);
			return;
		}
		mView.setLoadingIndicator(true);

		OneClickPurchaseInfo purchaseInfo = new OneClickPurchaseInfo();
		purchaseInfo.setCardCVV(cardCVV);
		purchaseInfo.setUserId(UserManager.getInstance().getUserId());
		mDeviceIndividualizer.individualizer();
		ShoppingCartModel shoppingCartModel =
                (ShoppingCartModel) DataHolder.getInstance().get("SHOPPING_CART");
		for (ShoppingCartModel.Item item : shoppingCartModel.getDetailedItems()) {
			purchaseInfo.addMedia(item.getId(), item.getPurchaseType());
		}

		new PurchaseManager().purchase(purchaseInfo, this);
	}

	@Override
	public void performCreditCardPurchase() {
		// Card fields are validated before the indicator is switched on, so a validation failure
		// leaves the indicator off.
		PurchaseInfo purchaseInfo = getCreditCardPurchaseInfo();
		if (purchaseInfo == null) return;
		mView.setLoadingIndicator(true);

		if (DataHolder.getInstance().hasValidInstance("SHOPPING_CART")) {
			ShoppingCartModel shoppingCartModel = (ShoppingCartModel) DataHolder.getInstance().get("SHOPPING_CART");
			for (ShoppingCartModel.Item item : shoppingCartModel.getDetailedItems()) {
				purchaseInfo.addMedia(item.getId(), item.getPurchaseType());
			}
		} else {
			mView.showMessage(com.fennobex.data.R.string.purchase_internal_error,null);
			return;
		}

		new PurchaseManager().purchase(purchaseInfo, this);
	}

	@Override
	public void performPaymentTicketSubscribe(){
		mView.setLoadingIndicator(true);
		SubscribeRequest subscribeRequest = new SubscribeRequest();

		if(DataHolder.getInstance().hasValidInstance("SHOPPING_CART")){
			subscribeRequest.userId = UserManager.getInstance().getUserId();
			subscribeRequest.deviceId = mDeviceIndividualizer.individualizer();

			ShoppingCartModel shoppingCartModel = (ShoppingCartModel) DataHolder.getInstance().get("SHOPPING_CART");

			for (ShoppingCartModel.Item item : shoppingCartModel.getDetailedItems()) {
				subscribeRequest.subPlanId = item.getSubId();
			}

			new SubscribeManager().subscribe(subscribeRequest, this, mView.getActivity());
		}
		else{
			mView.showMessage(com.fennobex.data.R.string.purchase_internal_error,null);
			mView.setLoadingIndicator(false);
		}
	}

	@Override
	public void performCreditCardSubscribe(){
		SubscribeRequest subscribeInfo = getCreditCardSubscribeInfo();
		if (subscribeInfo == null) return;
		mView.setLoadingIndicator(true);

		if(DataHolder.getInstance().hasValidInstance("SHOPPING_CART")){
			ShoppingCartModel shoppingCartModel = (ShoppingCartModel) DataHolder.getInstance().get("SHOPPING_CART");
			for (ShoppingCartModel.Item item : shoppingCartModel.getDetailedItems()) {
				subscribeInfo.subPlanId = item.getId();
				break;
			}
			new SubscribeManager().subscribe(subscribeInfo, this, mView.getActivity());
		}
		else{
			mView.showMessage(com.fennobex.data.R.string.purchase_internal_error,null);
		}
	}

	@Override
	public void performGiftCodePurchase() {
		mView.setLoadingIndicator(true);
		if (StringUtils.isNullOrEmpty(mView.getGiftCodeNumber())) {
			mView.showMessage(R.string.missing_gift_code, null);
			return;
		}
		GiftCodePurchaseInfo purchaseInfo = new GiftCodePurchaseInfo();
		purchaseInfo.setUserId(UserManager.getInstance().getUserId());
		String deviceId = mDeviceIndividualizer.individualizer();
		purchaseInfo.setDeviceId(deviceId);
		ShoppingCartModel shoppingCartModel =
                (ShoppingCartModel) DataHolder.getInstance().get("SHOPPING_CART");
		for (ShoppingCartModel.Item item : shoppingCartModel.getDetailedItems()) {
			purchaseInfo.addMedia(item.getId(), item.getPurchaseType());
		}
		purchaseInfo.setGiftCodeNumber(mView.getGiftCodeNumber());

		PurchaseManager.getInstance().purchase(purchaseInfo, this);
	}

	@Override
	public void performGiftCodeSubscribe(String numberGiftCode) {

		mView.setLoadingIndicator(true);
		if (StringUtils.isNullOrEmpty(numberGiftCode)) {
			mView.showMessage(R.string.missing_gift_code, null);
			return;
		}
		SubscribeRequest subscribeRequest = new SubscribeRequest();
		subscribeRequest.deviceId = mDeviceIndividualizer.individualizer();
		ShoppingCartModel shoppingCartModel =
				(ShoppingCartModel) DataHolder.getInstance().get("SHOPPING_CART");
		for (ShoppingCartModel.Item item : shoppingCartModel.getDetailedItems()) {
			subscribeRequest.userId = UserManager.getInstance().getUserId();
			subscribeRequest.giftCodeNumber = numberGiftCode;
			subscribeRequest.subPlanId = item.getId();
			mSubscribeManager.subscribe(subscribeRequest, this, mView.getActivity());
		}
	}

	@Override
	public void performBalancePurchase() {
		mView.setLoadingIndicator(true);
		String enUserId = Encryption.encrypt(String.valueOf(UserManager.getInstance().getUserId()));
		DrawCreditRequest request = new DrawCreditRequest(enUserId);

		if (DataHolder.getInstance().hasValidInstance("SHOPPING_CART")) {
			ShoppingCartModel shoppingCartModel =
                    (ShoppingCartModel) DataHolder.getInstance().get("SHOPPING_CART");
			for (ShoppingCartModel.Item item : shoppingCartModel.getDetailedItems()) {
				request.addItem(new PurchaseItem(item.getId(), item.getPurchaseType()));
			}
		}
		else{
			mView.showMessage(R.string.empty_cart,null);
			return;
		}

		DrawCreditManager drawCreditManager = new DrawCreditManager();
		drawCreditManager.purchaseWithCredit(request, this, this);
	}

	@Override
	public void performBalanceSubscribe() {
		mView.setLoadingIndicator(true);
		performGiftCodeSubscribe(mFunCode);
	}

	@Override
	public void onUserBalanceResponse(UserBalanceResponse response) {
		mView.showUserBalanceInfo(response.getTotalValue());
		mFunCode = response.getFunCodeCurrentAccount();
		mView.showPurchaseWithBalance();
	}

	@Override
	public void onUserBalanceError(int messageId) {
		handleError(messageId);
	}

	@Override
	public void onUserBalanceError(String message) {
		mView.showMessage(message, null);
	}

	@Override
	public void onSavedCreditCardError(int messageId) {
		handleError(messageId);
	}

	@Override
	public void onSavedCreditCardError(String message) {
		mView.showMessage(message, null);
	}

	@Override
	public void onSavedCreditCardResponse(SavedCreditCardResponse response) {
		if (response.getResult() == 0) {
			mView.showSavedCreditCard(response.getMaskedCardNumber());
		}
		else {
			mView.hideSavedCreditCard();
		}
	}

	/**
	 * The numeric message ids from both fetchers are shown without a dialog click listener.
	 */
	private void handleError(int messageId) {
		mView.showMessage(messageId, null);
	}

	@Override
	public void onTasksExecutionError() {
		mView.setLoadingIndicator(false);
	}

	@Override
	public void onTasksFinished() {
		mView.setLoadingIndicator(false);
	}

	@Override
	public void cancelDataFetching() {
		if (mTaskPoolExecutor != null) {
			mTaskPoolExecutor.cancelAll();
		}
	}

	@Override
	public void clearShoppingCart() {
		DataHolder.getInstance().remove("SHOPPING_CART");
	}
	
	/**
	 * Checks holder, number, expiration and CVV in that order. The first empty field shows its
	 * message and returns null, which makes performCreditCardSubscribe stop. Unlike the purchase
	 * variant, it does not read the save-card flag.
	 */
	private SubscribeRequest getCreditCardSubscribeInfo(){
		String cardHolder = mView.getCardHolder();
		String cardNumber = mView.getCardNumber();
		String cardExpiration = mView.getCardExpiration();
		String cardCVV = mView.getCardCVV();
		
		if (StringUtils.isNullOrEmpty(cardHolder)) {
			mView.showMessage(R.string.missing_card_holder, null);
			return null;
		}
		if (StringUtils.isNullOrEmpty(cardNumber)) {
			mView.showMessage(R.string.missing_card_number, null);
			return null;
		}
		if (StringUtils.isNullOrEmpty(cardExpiration)) {
			mView.showMessage(R.string.missing_expiration_date, null);
			return null;
		}
		if (StringUtils.isNullOrEmpty(cardCVV)) {
			mView.showMessage(R.string.missing_security_code, null);
			return null;
		}
		
		SubscribeRequest subscribeRequest = new SubscribeRequest();
		subscribeRequest.cardHolderName = cardHolder;
		subscribeRequest.cardNumber = cardNumber;
		subscribeRequest.cardExpirationDate = cardExpiration;
		subscribeRequest.cardSecurityCode =  cardCVV;

		subscribeRequest.userId = UserManager.getInstance().getUserId();
		subscribeRequest.deviceId = mDeviceIndividualizer.individualizer();
		return subscribeRequest;
	}

	/**
	 * Uses the same validation order as the subscribe variant, and also copies the view's
	 * save-card choice into the purchase info.
	 */
	private CreditCardPurchaseInfo getCreditCardPurchaseInfo() {
		String cardHolder = mView.getCardHolder();
		String cardNumber = mView.getCardNumber();
		String cardExpiration = mView.getCardExpiration();
		String cardCVV = mView.getCardCVV();
		boolean saveCreditCard = mView.getSaveCreditCard();

		if (StringUtils.isNullOrEmpty(cardHolder)) {
			mView.showMessage(R.string.missing_card_holder, null);
			return null;
		}
		if (StringUtils.isNullOrEmpty(cardNumber)) {
			mView.showMessage(R.string.missing_card_number, null);
			return null;
		}
		if (StringUtils.isNullOrEmpty(cardExpiration)) {
			mView.showMessage(R.string.missing_expiration_date, null);
			return null;
		}
		if (StringUtils.isNullOrEmpty(cardCVV)) {
			mView.showMessage(R.string.missing_security_code, null);
			return null;
		}

		CreditCardPurchaseInfo purchaseInfo = new CreditCardPurchaseInfo();
		purchaseInfo.setCardHolder(cardHolder);
		purchaseInfo.setCardNumber(cardNumber);
		purchaseInfo.setExpirationDate(cardExpiration);
		purchaseInfo.setSecurityCode(cardCVV);
		purchaseInfo.setSaveCreditCard(saveCreditCard);
		purchaseInfo.setUserId(UserManager.getInstance().getUserId());
		String deviceId = mDeviceIndividualizer.individualizer();
		purchaseInfo.setDeviceId(deviceId);

		return purchaseInfo;
	}

	@Override
	public void onPurchaseApproved() {
		// The cart is cleared before the approved state is shown, so the items cannot be charged
		// again from this screen.
		clearShoppingCart();
		mView.setPaymentApproved();
		mView.setLoadingIndicator(false);
	}

	private void navigate() {
		UserNavigation userNavigation =
				new UserNavigation(mView.getActivity());
		userNavigation.navigate(UserManager.getInstance());
	}

	@Override
	public void onPurchaseDenied(int messageId) {
		mView.showMessage(messageId, null);
		mView.setLoadingIndicator(false);
	}

	@Override
	public void onPurchaseDenied(String message) {
		mView.showMessage(message, null);
		mView.setLoadingIndicator(false);
	}

	@Override
	public void onDrawCreditError(int messageId) {
		mView.setLoadingIndicator(false);
		mView.showMessage(messageId,null);
	}

	@Override
	public void onDrawCreditError(String message) {
		mView.setLoadingIndicator(false);
		mView.showMessage(message,null);
	}

	@Override
	public void onDrawCreditResponse(DrawCreditResponse response) {
		clearShoppingCart();
		mView.setLoadingIndicator(false);
		mView.setPaymentApproved();
	}

	@Override
	public void onSubscriptionApproved(SubscribeResponse response) {
		mView.setLoadingIndicator(false);
		UserNavigation userNavigation =
				new UserNavigation(mView.getActivity());
		userNavigation.navigateToSplashScreen();
	}

	@Override
	public void onSubscriptionPending(SubscribeResponse response) {
		mView.showMessage(response.getMessage(), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				UserNavigation userNavigation =
						new UserNavigation(mView.getActivity());
				userNavigation.navigateToSplashScreen();

			}
		});
	}

	@Override
	public void onSubscriptionDenied(Throwable error) {
		onPurchaseDenied(error.getMessage());
	}

	@Override
	public void onSubscriptionDenied(int messageId) {
		onPurchaseDenied(messageId);
	}
}
