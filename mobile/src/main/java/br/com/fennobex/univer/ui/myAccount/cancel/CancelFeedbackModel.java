/*
 * Plain mutable holder of three values with no checks. A new instance has result 0, a null message
 * and message id 0.
 */
package br.com.fennobex.univer.ui.myAccount.cancel;

/**
 * Outcome of a cancel request as the cancel screens read it: the server result and message, or
 * result -1 with a string resource id when the request itself failed.
 */
public class CancelFeedbackModel {

    private int mResult;
    private String mMessage;
    /**
     * 0 on a new instance, which is not a valid resource id.
     */
    private int mMessageId;

    public int getResult() {
        return mResult;
    }

    public void setResult(int result) {
        mResult = result;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public int getMessageId() {
        return mMessageId;
    }

    public void setMessageId(int messageId) {
        mMessageId = messageId;
    }
}
