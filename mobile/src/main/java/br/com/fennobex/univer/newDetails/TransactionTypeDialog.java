/*
 * Dialog that offers a choice between rent and buy. The caller sets the actions and the dismiss
 * callback before the dialog is shown, because onCreateDialog reads them when it builds the
 * buttons. A null action simply leaves its button out.
 */
package br.com.fennobex.univer.newDetails;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import org.universal.univer.R;

public class TransactionTypeDialog extends DialogFragment {

    private Action mBuyAction;
    private Action mRentAction;
    private OnDismissCallback mOnDismissCallback;

    public void setBuyAction(Action mBuyAction) {
        this.mBuyAction = mBuyAction;
    }

    public void setRentAction(Action mRentAction) {
        this.mRentAction = mRentAction;
    }

    public void setOnDismissCallback(OnDismissCallback mOnDismissCallback) {
        this.mOnDismissCallback = mOnDismissCallback;
    }

    /**
     * Dismiss and cancel both call the same callback, so leaving the dialog by a button or by back
     * or an outside tap reaches the caller.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mOnDismissCallback != null) {
            mOnDismissCallback.onDismiss();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (mOnDismissCallback != null) {
            mOnDismissCallback.onDismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(true);
        builder.setMessage(R.string.chooseTransactionType);

        // Rent is bound to the positive button and buy to the negative button.
        if (mRentAction != null) {
            builder.setPositiveButton(mRentAction.mButtonTitle, mRentAction.mButtonClick);
        }

        if (mBuyAction != null) {
            builder.setNegativeButton(mBuyAction.mButtonTitle, mBuyAction.mButtonClick);
        }

        // Create the AlertDialog object and return it
        return builder.create();
    }

    interface OnDismissCallback {
        void onDismiss();
    }

    /**
     * Holds a button's title and click listener; both are set through the setters, and a null
     * title or listener is passed to the builder as it is.
     */
    static class Action {
        private String mButtonTitle;
        private DialogInterface.OnClickListener mButtonClick;

        void setButtonClick(DialogInterface.OnClickListener buttonClick) {
            this.mButtonClick = buttonClick;
        }

        void setButtonTitle(String buttonTitle) {
            this.mButtonTitle = buttonTitle;
        }
    }
}
