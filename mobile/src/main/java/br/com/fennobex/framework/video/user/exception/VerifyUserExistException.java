/*
 * Error raised by the user-existence check, holding either a string resource id or a literal
 * message.
 */
package br.com.fennobex.framework.video.user.exception;

import android.content.res.Resources;

public class VerifyUserExistException extends Throwable {

    private int mErrorId = 0;

    public VerifyUserExistException(final int errorId) {
        this.mErrorId = errorId;
    }

    public VerifyUserExistException(final String message) {
        super(message);
    }

    public int getErrorId() {
        return this.mErrorId;
    }

    /**
     * Prefers the resource id, with 0 marking that none was set, and otherwise falls back to the
     * literal message.
     */
    public String getMessage(final Resources resources) {
        if (this.mErrorId != 0) {
            return resources.getString(this.mErrorId);
        } else {
            return super.getMessage();
        }
    }

}
