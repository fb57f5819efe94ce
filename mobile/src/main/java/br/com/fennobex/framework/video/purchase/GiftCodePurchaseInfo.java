/*
 * Purchase details for paying with a gift code, stored in the giftCodeNumber field of the shared
 * PurchaseRequest.
 */
package br.com.fennobex.framework.video.purchase;

public class GiftCodePurchaseInfo extends PurchaseInfo {
    public void setGiftCodeNumber(String giftCodeNumber) {
        mRequestData.giftCodeNumber = giftCodeNumber;
    }

    public String getGiftCodeNumber() {
        return mRequestData.giftCodeNumber;
    }
}
