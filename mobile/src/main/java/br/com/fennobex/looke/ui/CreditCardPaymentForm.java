/*
 * Reads, checks and fills a four-field credit card form found in a pager view. The constructor
 * looks the fields up by id and shares one focus listener among them, which forwards focus changes
 * to the inherited callbacks. IsValid marks bad fields with errors, and getPurchaseInfo copies the
 * raw texts into a CreditCardPurchaseInfo. The setters and clearErrors write back into the same
 * fields.
 */
package br.com.fennobex.looke.ui;

import android.view.View;
import android.widget.EditText;

import br.com.fennobex.framework.video.purchase.CreditCardPurchaseInfo;
import br.com.fennobex.framework.video.purchase.PurchaseInfo;
import br.com.fennobex.looke.LookeApplication;
import br.com.fennobex.looke.R;

/**
 * Payment form for a credit card: holder, number, expiration (M/YY or M/YYYY) and security code,
 * typed into four fields in the pager view.
 */
public class CreditCardPaymentForm extends PaymentForm {

    private EditText cardHolderInput;
    private EditText cardNumberInput;
    private EditText expirationDateInput;
    private EditText securityCodeInput;

    public CreditCardPaymentForm(View pagerView) {
        // pagerView must contain all four ids; a missing one leaves its field null, and the
        // listener setup below throws a NullPointerException.
        cardHolderInput = pagerView.findViewById(R.id.editTextCardHolder);
        cardNumberInput = pagerView.findViewById(R.id.editTextCardNumber);
        expirationDateInput = pagerView.findViewById(R.id.editTextCardExpiration);
        securityCodeInput = pagerView.findViewById(R.id.editTextCardCVV);

        // Any field gaining or losing focus is reported to the callbacks, when set.
        View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // callbacks is read on every change, so callbacks set after construction still
                // receive the events.
                if (callbacks == null)
                    return;

                if (hasFocus)
                    callbacks.onFocus();
                else
                    callbacks.onLostFocus();
            }
        };
        cardHolderInput.setOnFocusChangeListener(focusListener);
        cardNumberInput.setOnFocusChangeListener(focusListener);
        expirationDateInput.setOnFocusChangeListener(focusListener);
        securityCodeInput.setOnFocusChangeListener(focusListener);
    }

    /**
     * Every field is checked, so all the errors show at once.
     */
    @Override
    public boolean IsValid() {
        // The non-short-circuit &= keeps checking later fields after one fails; for example, an
        // empty holder and an empty security code are both flagged.
        boolean valid = isTextFilled(cardHolderInput, R.string.missing_card_holder);
        valid &= isTextFilled(cardNumberInput, R.string.missing_card_number);
        if (isTextFilled(expirationDateInput, R.string.missing_expiration_date)) {
            // The format is checked only when the field is filled, so an empty field is not also
            // checked for format.
            if (!CreditCardPurchaseInfo.isExpirationInCorrectFormat(expirationDateInput.getText().toString())) {
                expirationDateInput.setError(LookeApplication.StringsDictionary.get(R.string.invalid_expiration_date));
                valid = false;
            }
        } else {
            valid = false;
        }
        valid &= isTextFilled(securityCodeInput, R.string.missing_security_code);
        return valid;
    }

    @Override
    public PurchaseInfo getPurchaseInfo() {
        // Copies the texts as typed, without checking them; IsValid is the check.
        CreditCardPurchaseInfo purchaseInfo = new CreditCardPurchaseInfo();
        purchaseInfo.setCardHolder(cardHolderInput.getText().toString());
        purchaseInfo.setCardNumber(cardNumberInput.getText().toString());
        purchaseInfo.setExpirationDate(expirationDateInput.getText().toString());
        purchaseInfo.setSecurityCode(securityCodeInput.getText().toString());
        return purchaseInfo;
    }

    public void setCardHolder(String cardHolder) {
        cardHolderInput.setText(cardHolder);
    }

    public void setCardNumber(String cardNumber) {
        cardNumberInput.setText(cardNumber);
    }

    public void setExpirationDate(String expirationDate) {
        expirationDateInput.setText(expirationDate);
    }

    public void setSecurityCode(String securityCode) {
        securityCodeInput.setText(securityCode);
    }

    /**
     * Removes error markers from all four fields, including the invalid-expiration one that
     * IsValid sets.
     */
    public void clearErrors() {
        cardHolderInput.setError(null);
        cardNumberInput.setError(null);
        expirationDateInput.setError(null);
        securityCodeInput.setError(null);
    }
}
