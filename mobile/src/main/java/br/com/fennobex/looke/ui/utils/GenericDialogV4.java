/*
 * Works the same way as GenericDialog: setters fill fields that onCreateDialog turns into an
 * AlertDialog with either items or a message, optional buttons and a title. It has its own static
 * showing flag, separate from GenericDialog's, but it looks up the same "GenericDialog" tag. So
 * showing one class removes an earlier fragment of the other that was added under that tag.
 */
package br.com.fennobex.looke.ui.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import br.com.fennobex.looke.LookeApplication;

public class GenericDialogV4 extends DialogFragment {

    /**
     * Shared by all GenericDialogV4 instances, so only one of them can be shown at a time;
     * GenericDialog's flag does not affect it.
     */
    private static boolean showing = false;
    private String mTitle;
    private String mText;
    private String mPositiveTitle;
    private DialogInterface.OnClickListener mPositiveAction;
    private String mNegativeTitle;
    private DialogInterface.OnClickListener mNegativeAction;
    private CharSequence[] mItems;
    private DialogInterface.OnClickListener mItemsAction;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // If both items and their listener are present, a selectable list replaces the text
        // message; otherwise the text is shown.
        if (mItems != null && mItemsAction != null) {
            builder.setItems(mItems, mItemsAction);
        } else {
            builder.setMessage(mText);
        }

        // Each button needs both its title and its listener before it is added.
        if (mPositiveTitle != null && mPositiveAction != null) {
            builder.setPositiveButton(mPositiveTitle, mPositiveAction);
        }
        if (mNegativeTitle != null && mNegativeAction != null) {
            builder.setNegativeButton(mNegativeTitle, mNegativeAction);
        }
        builder.setTitle(mTitle);

        return builder.create();
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    /**
     * Looks up the string at call time, so the title text is fixed before the dialog is built.
     */
    public void setTitle(int res) {
        this.mTitle = LookeApplication.StringsDictionary.get(res);
    }

    public void setText(String text) {
        this.mText = text;
    }

    public void setPositiveTitle(String positiveTitle) {
        this.mPositiveTitle = positiveTitle;
    }

    public void setPositiveAction(DialogInterface.OnClickListener positiveAction) {
        this.mPositiveAction = positiveAction;
    }

    public void setNegativeTitle(String negativeTitle) {
        this.mNegativeTitle = negativeTitle;
    }

    public void setNegativeAction(DialogInterface.OnClickListener negativeAction) {
        this.mNegativeAction = negativeAction;
    }

    public void setItems(CharSequence[] items) {
        this.mItems = items;
    }

    public void setItemsAction(DialogInterface.OnClickListener itemsAction) {
        this.mItemsAction = itemsAction;
    }

    public void show(FragmentManager fragmentManager) {
        if (fragmentManager != null && !showing) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            // Finda qualquer fragment com a tag
            Fragment prev = fragmentManager.findFragmentByTag("GenericDialog");
            if (prev != null) {
                fragmentTransaction.remove(prev);
            }

            // Já mostra
            this.show(fragmentTransaction, "GenericDialog");
            // From here until onDismiss, further show calls on any GenericDialogV4 do nothing.
            showing = true;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Resetting the flag on dismissal lets the next GenericDialogV4 be shown.
        showing = false;
    }
}
