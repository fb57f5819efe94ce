/*
 * Shows a one-button error alert whose title and message are set before showing and kept across
 * recreation through the instance-state bundle. show first removes any fragment already registered
 * under the same tag and then adds this one, so repeated errors with one tag replace each other
 * rather than stack. Pressing the button notifies the host activity only when it implements
 * ErrorDialogInterface.
 */
package br.com.fennobex.framework.video.views;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.os.Bundle;

import br.com.fennobex.framework.video.R;
import br.com.fennobex.framework.video.utils.StringUtils;

public class ErrorDialogFragment extends DialogFragment {

    public static final String TAG = ErrorDialogFragment.class.getSimpleName();

    private static final String STATE_TITLE = "title";
    private static final String STATE_MESSAGE = "message";

    private String mTitle;
    private String mMessage;


    public void setTitle(final String title) {
        this.mTitle = title;
    }

    public void setMessage(final String message) {
        this.mMessage = message;
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // After recreation the setters are not called again, so the saved title and message are
        // restored here before the dialog is built.
        if (savedInstanceState != null) {
            this.mTitle = savedInstanceState.getString(STATE_TITLE);
            this.mMessage = savedInstanceState.getString(STATE_MESSAGE);
        }
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // A null or empty title or message is left off the builder rather than shown blank.
        if (!StringUtils.isNullOrEmpty(this.mTitle)) {
            builder.setTitle(this.mTitle);
        }
        if (!StringUtils.isNullOrEmpty(this.mMessage)) {
            builder.setMessage(this.mMessage);
        }
        builder.setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int which) {
                // An activity that does not implement the interface gets no notification, and the
                // dialog still closes.
                if (getActivity() instanceof ErrorDialogInterface) {
                    ((ErrorDialogInterface) getActivity()).onErrorDialogButtonPress();
                }
            }
        });

        // Create the AlertDialog object and return it
        return builder.create();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys match the ones read back in onCreateDialog.
        outState.putString(STATE_TITLE, this.mTitle);
        outState.putString(STATE_MESSAGE, this.mMessage);
    }

    @Override
    public void show(final FragmentManager manager, final String tag) {
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment != null) {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.remove(fragment).commit();
        }

        super.show(manager, tag);
    }

    public interface ErrorDialogInterface {
        void onErrorDialogButtonPress();
    }

}
