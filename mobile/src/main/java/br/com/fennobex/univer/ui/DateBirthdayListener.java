/*
 * Callback that receives a confirmed Date and exposes the Activity the caller should use.
 */
package br.com.fennobex.univer.ui;

import android.app.Activity;

import java.util.Date;

public interface DateBirthdayListener {
    void onDateConfirmed(Date date);
    Activity getActivity();


}
