/*
 * Base class for payment input forms. Subclasses report whether their input is valid and build a
 * PurchaseInfo, and they may receive focus callbacks set through setCallbacks.
 */
package br.com.fennobex.looke.ui;

import android.widget.EditText;

import br.com.fennobex.framework.video.purchase.PurchaseInfo;
import br.com.fennobex.looke.LookeApplication;

public abstract class PaymentForm {

    public interface Callbacks{
        void onFocus();
        void onLostFocus();
    }

    protected Callbacks callbacks;

    protected PaymentForm(){}

    public void setCallbacks(Callbacks callbacks){
        this.callbacks = callbacks;
    }

    public abstract boolean IsValid();

    public abstract PurchaseInfo getPurchaseInfo();

    /**
     * Text that is blank after trimming fails, e.g. "   ". The field error is then set to the
     * message that LookeApplication.StringsDictionary holds for the given resource id.
     */
    protected boolean isTextFilled(EditText textField, int messageResourceId){
        if (textField.getText().toString().trim().equals("")) {
            textField.setError(LookeApplication.StringsDictionary.get(messageResourceId));
            return false;
        }

        return true;
    }

}
