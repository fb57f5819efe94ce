/*
 * Builds a dialog whose only content is a spinning ProgressBar, made again by the fragment system
 * each time the dialog is created, such as after a rotation.
 */
package br.com.fennobex.framework.video.views;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;

/**
 * Support-library (androidx) dialog fragment showing an indeterminate progress spinner while work
 * runs. It is not cancelable by the user; the host dismisses it.
 */
public class IndeterminateProgressDialogSupportV4 extends DialogFragment {

    /**
     * The class's simple name, for use as the fragment tag when showing this dialog and finding it
     * again to dismiss it.
     */
    public static final String TAG = IndeterminateProgressDialogSupportV4.class.getSimpleName();

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // Set on the fragment rather than on the AlertDialog, because the DialogFragment applies
        // its own cancelable flag to the dialog it shows.
        setCancelable(false);
        ProgressBar progressBar = new ProgressBar(getActivity());
        progressBar.setIndeterminate(true);
        return new AlertDialog.Builder(getActivity())
                .setView(progressBar)
                .create();
    }
}
