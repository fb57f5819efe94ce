// Stand-in for com.avast:android-styled-dialogs, which is not served here.
package com.avast.android.dialogs.iface;

/** Told which button of a SimpleDialogFragment was pressed; the activity that shows it implements it. */
public interface ISimpleDialogListener {
    void onPositiveButtonClicked(int requestCode);

    void onNegativeButtonClicked(int requestCode);

    void onNeutralButtonClicked(int requestCode);
}
