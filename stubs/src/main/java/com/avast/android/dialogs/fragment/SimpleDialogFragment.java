// Stand-in for com.avast:android-styled-dialogs, which is not served here.
package com.avast.android.dialogs.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.avast.android.dialogs.iface.ISimpleDialogListener;

/** A dialog with a title, a message and up to two buttons, reported to the activity's ISimpleDialogListener. */
public class SimpleDialogFragment extends DialogFragment {
    static final int DEFAULT_REQUEST_CODE = -42;
    private static final String ARG_TITLE = "title";
    private static final String ARG_MESSAGE = "message";
    private static final String ARG_POSITIVE_BUTTON = "positive_button";
    private static final String ARG_NEGATIVE_BUTTON = "negative_button";

    public static SimpleDialogBuilder createBuilder(Context context, FragmentManager fragmentManager) {
        // The context is dropped in this stub, unlike the library's builder, which holds on to it.
        return new SimpleDialogBuilder(fragmentManager);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(args.getCharSequence(ARG_TITLE))
                .setMessage(args.getCharSequence(ARG_MESSAGE));
        // a button closes the dialog after its listener has run
        if (args.getCharSequence(ARG_POSITIVE_BUTTON) != null) {
            builder.setPositiveButton(args.getCharSequence(ARG_POSITIVE_BUTTON), (dialog, which) -> {
                // Only the hosting activity hears of a click, and no neutral button is offered, so
                // onNeutralButtonClicked is never called; the library also reports to a target
                // fragment and has a neutral button.
                if (getActivity() instanceof ISimpleDialogListener) {
                    ((ISimpleDialogListener) getActivity()).onPositiveButtonClicked(DEFAULT_REQUEST_CODE);
                }
            });
        }
        if (args.getCharSequence(ARG_NEGATIVE_BUTTON) != null) {
            builder.setNegativeButton(args.getCharSequence(ARG_NEGATIVE_BUTTON), (dialog, which) -> {
                if (getActivity() instanceof ISimpleDialogListener) {
                    ((ISimpleDialogListener) getActivity()).onNegativeButtonClicked(DEFAULT_REQUEST_CODE);
                }
            });
        }
        return builder.create();
    }

    public static class SimpleDialogBuilder {
        private final FragmentManager fragmentManager;
        private final Bundle args = new Bundle();

        SimpleDialogBuilder(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public SimpleDialogBuilder setTitle(CharSequence title) {
            args.putCharSequence(ARG_TITLE, title);
            return this;
        }

        public SimpleDialogBuilder setMessage(CharSequence message) {
            args.putCharSequence(ARG_MESSAGE, message);
            return this;
        }

        public SimpleDialogBuilder setPositiveButtonText(CharSequence text) {
            args.putCharSequence(ARG_POSITIVE_BUTTON, text);
            return this;
        }

        public SimpleDialogBuilder setNegativeButtonText(CharSequence text) {
            args.putCharSequence(ARG_NEGATIVE_BUTTON, text);
            return this;
        }

        public DialogFragment show() {
            SimpleDialogFragment fragment = new SimpleDialogFragment();
            fragment.setArguments(args);
            fragment.show(fragmentManager, "simple_dialog");
            return fragment;
        }
    }
}
