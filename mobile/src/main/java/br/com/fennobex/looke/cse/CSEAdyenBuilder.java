/*
 * Builds an Adyen Card from the payment form's fields and returns its serialized form, encrypted
 * with the given public key. Encryption failures reach the caller as EncrypterException.
 */
package br.com.fennobex.looke.cse;

import adyen.com.adyencse.encrypter.exception.EncrypterException;
import adyen.com.adyencse.pojo.Card;

import java.util.Calendar;

/**
 * Encrypts card data on the device with Adyen client-side encryption, so the card reaches the
 * backend only as the encrypted string.
 */
public class CSEAdyenBuilder {

    /**
     * The number may carry the form's mask ("1234-5678-..."); only its digits are encrypted.
     */
    public String serialize(String publicKey, String holderName, String cvc, String expiryMonth,
                            String expiryYear, Calendar generationTime, String number) throws EncrypterException {
        Card card = new Card.Builder()
                .setHolderName(holderName)
                .setCvc(cvc)
                .setExpiryMonth(expiryMonth)
                .setExpiryYear(expiryYear)
                .setGenerationTime(generationTime.getTime())
                .setNumber(number.replaceAll("\\D", ""))
                .build();
        return card.serialize(publicKey);
    }
}
