/*
 * Pairs the payment screen's Presenter and View interfaces. The View forwards user actions to the
 * Presenter's purchase and subscribe methods and exposes getters for the entered card and
 * gift-code fields. The Presenter drives the screen back through the balance, cart, message,
 * loading-state and approval callbacks.
 */
package br.com.fennobex.univer.newPayment;

import android.app.Activity;
import android.content.DialogInterface;

import br.com.fennobex.univer.BasePresenter;
import br.com.fennobex.univer.BaseView;

class NewPaymentContract {

    public interface Presenter extends BasePresenter {

        void performCreditCardPurchase();

        void performGiftCodePurchase();

        void performOneClickPurchase();

        void performBalancePurchase();

        void performCreditCardSubscribe();

        /**
         * The gift-code subscribe is the only operation that takes its input as an argument; the
         * other operations have no parameters, so any card data they need must be read through the
         * View getters.
         */
        void performGiftCodeSubscribe(String number);

        void performBalanceSubscribe();

        void performPaymentTicketSubscribe();

        void cancelDataFetching();

        void clearShoppingCart();
    }

    public interface View extends BaseView<Presenter> {

        void showUserBalanceInfo(double balance);

        void showShoppingCartItems(NewShoppingCartAdapter adapter);

        void showShoppingCartAmount(double amount);

        /**
         * The two showMessage overloads accept either a string resource id or text that is already
         * built.
         */
        void showMessage(int message, DialogInterface.OnClickListener listener);

        void showMessage(String message, DialogInterface.OnClickListener listener);

        void showPurchaseWithBalance();

        void setLoadingIndicator(boolean active);

        void setPaymentApproved();

        String getCardCVV();

        String getCardHolder();

        String getCardNumber();

        String getCardExpiration();

        String getGiftCodeNumber();

        Activity getActivity();

        boolean getSaveCreditCard();

        void showSavedCreditCard(String savedCardLastDigits);

        void hideSavedCreditCard();

        String getSavedCardCVV();
    }
}
