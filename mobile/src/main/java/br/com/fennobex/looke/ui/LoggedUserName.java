/*
 * Turns a stored login name into a phone number for display when the name looks like one.
 */
package br.com.fennobex.looke.ui;

import android.util.Patterns;

public class LoggedUserName {
    private String mLoggedUserName;

    public LoggedUserName(String loggedUserName) {
        mLoggedUserName = loggedUserName;
    }

    /**
     * Returns an empty string when the name does not match Patterns.PHONE. For example,
     * "5521912345678" yields "21912345678", while an email yields "".
     */
    public String celularUserName() {
        if (Patterns.PHONE.matcher(mLoggedUserName).matches()) {
            // strip the leading country code only
            return mLoggedUserName.startsWith("55") ? mLoggedUserName.substring(2) : mLoggedUserName;
        }
        return "";
    }
}
