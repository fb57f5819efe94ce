/*
 * A payment form backed by a single gift-code EditText: IsValid checks that the field is filled,
 * and getPurchaseInfo copies its text into a GiftCodePurchaseInfo.
 */
package br.com.fennobex.looke.ui;

import android.view.View;
import android.widget.EditText;

import br.com.fennobex.framework.video.purchase.GiftCodePurchaseInfo;
import br.com.fennobex.framework.video.purchase.PurchaseInfo;
import br.com.fennobex.looke.R;

public class GiftCodePaymentForm extends PaymentForm {

    private EditText giftCodeInput;

    public GiftCodePaymentForm(View pagerView) {
        giftCodeInput = pagerView.findViewById(R.id.purchase_gift_code);
    }

    @Override
    public boolean IsValid() {
        return isTextFilled(giftCodeInput, R.string.missing_gift_code);
    }

    @Override
    public PurchaseInfo getPurchaseInfo() {
        GiftCodePurchaseInfo purchaseInfo = new GiftCodePurchaseInfo();
        // The text is passed untrimmed, although the IsValid check trims it before testing for
        // blank.
        purchaseInfo.setGiftCodeNumber(giftCodeInput.getText().toString());
        return purchaseInfo;
    }

    public void setGiftCode(String giftCode){
        giftCodeInput.setText(giftCode);
        giftCodeInput.invalidate();
    }

    public void clearErrors(){
        giftCodeInput.setError(null);
    }
}
