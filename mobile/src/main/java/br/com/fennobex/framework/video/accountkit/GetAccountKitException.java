/*
 * Carries a failure either as server message text or as a string resource id.
 * getMessage(Resources) resolves the id when it is non-zero and otherwise returns the text. It
 * extends Throwable directly, so catch blocks for Exception do not catch it.
 */
package br.com.fennobex.framework.video.accountkit;

import android.content.res.Resources;

public class GetAccountKitException extends Throwable {

    /**
     * 0 means no resource id; the String constructor leaves it at 0.
     */
    private int mErrorId = 0;

    public GetAccountKitException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * Leaves the detail message null, so only getMessage(Resources) yields readable text.
     */
    public GetAccountKitException(int errorStringId) {
        mErrorId = errorStringId;
    }

    public int getErrorId() {
        return mErrorId;
    }

    public String getMessage(Resources resources) {
        if (mErrorId != 0) {
            return resources.getString(mErrorId);
        } else {
            return super.getMessage();
        }
    }

}
