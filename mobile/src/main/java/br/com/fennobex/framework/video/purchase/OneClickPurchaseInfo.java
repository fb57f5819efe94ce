/*
 * Purchase with the saved card: the constructor sets useSavedCreditCard after the superclass has
 * created mRequestData, and only the CVV is supplied, in the same securityCode field.
 */
package br.com.fennobex.framework.video.purchase;

public class OneClickPurchaseInfo extends PurchaseInfo {
    public OneClickPurchaseInfo() {
        mRequestData.useSavedCreditCard = true;
    }

    public void setCardCVV(String securityCode) {
        mRequestData.securityCode = securityCode;
    }
}
